/*
 * Full-screen activity without a title bar that shows the weight progress chart: onCreate inflates
 * the layout and hands the weight button to the inherited init. It then builds a chart view from
 * WeightChart and adds it to the chart container so it fills it. Pressing back opens the main
 * screen with the weight menu selected.
 */
package com.quabeBex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;

import com.quabeBex.charts.WeightChart;

import org.achartengine.GraphicalView;

public class WeightChartActivity extends CommonActivity {
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.weight_chart);

		init(findViewById(R.id.btnWeight));

		populateChart();

	}

	void populateChart() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
		GraphicalView mChartView = new WeightChart().execute(this);
		mChartView.setBackgroundColor(Color.WHITE);
		layout.addView(mChartView, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
	}

	@Override
	public void onBackPressed() {
		startMainActivity(MenuButton.WEIGHT);
	}

}
