/*
 * Builds a time chart of the stored weight entries. It draws three series that share the entry
 * dates: the start weight as a flat red line, the recorded weights in dark gray and the goal
 * weight as a flat green line. Renderer, axis settings and dataset come from helpers inherited
 * from AbstractDemoChart. The y range is taken from the start and goal weights, and the x range
 * runs from the first entry's date to the last.
 */
package com.quabeBex.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.quabeBex.MoonDietDB;
import com.quabeBex.MoonUtil;
import com.quabeBex.WeightEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class WeightChart extends AbstractDemoChart {
	/**
	 * Returns the chart name.
	 * 
	 * @return the chart name
	 */
	public String getName() {
		return "";
	}

	/**
	 * Returns the chart description.
	 * 
	 * @return the chart description
	 */
	public String getDesc() {
		return "Weight progress (time chart)";
	}

	/**
	 * Builds the weight progress time chart.
	 * 
	 * @param context
	 *            the context
	 * @return the chart view
	 */
	public GraphicalView execute(Context context) {
		
		List<WeightEntry> weightEntries = MoonDietDB.getWightEntries(context);
		
		SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");

		String[] titles = new String[] { "Start weight", "Weight ", "Goal weight" };

		List<Date[]> dates = new ArrayList<Date[]>();
		List<double[]> values = new ArrayList<double[]>();

		// Every array has one slot per entry, so no entries gives empty series.
		Date[] dateValues = new Date[weightEntries.size()];

		double[] valuesSW = new double[weightEntries.size()];

		double[] valuesE = new double[weightEntries.size()];

		double[] valuesGW = new double[weightEntries.size()];

		for (int i = 0; i < weightEntries.size(); i++) {
			dateValues[i] = weightEntries.get(i).getDate();
			valuesE[i] = weightEntries.get(i).getWeight();
			// Repeating the fixed weights at each date draws them as horizontal lines.
			valuesGW[i] = MoonUtil.getGoalWeight(context);
			valuesSW[i] = MoonUtil.getStartWeight(context);
		}

		// The three series share one date array; titles, values and colors must stay in the same
		// order.
		dates.add(dateValues);
		dates.add(dateValues);
		dates.add(dateValues);
		values.add(valuesSW);
		values.add(valuesE);
		values.add(valuesGW);

		int[] colors = new int[] { Color.RED, Color.DKGRAY, Color.GREEN };
		PointStyle[] styles = new PointStyle[] { PointStyle.POINT, PointStyle.POINT, PointStyle.POINT };
		XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
		int length = renderer.getSeriesRendererCount();
		for (int i = 0; i < length; i++) {
			((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setFillPoints(true);
			((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setLineWidth(5);
		}
		
		renderer.setShowGrid(true);
		renderer.setXLabelsAlign(Paint.Align.RIGHT);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setBackgroundColor(Color.WHITE);
		renderer.setMarginsColor(Color.WHITE);
		
		// an unset (zero) weight falls back to the other one
		// If both weights are 0, both stay 0 and the axis runs from -10 to 10.
		double gw = MoonUtil.getGoalWeight(context) == 0 ? MoonUtil.getStartWeight(context) : MoonUtil.getGoalWeight(context);
		double sw = MoonUtil.getStartWeight(context) == 0 ? MoonUtil.getGoalWeight(context) : MoonUtil.getStartWeight(context);

		int max = 0;
		int min = 0;
		
		// The larger weight plus 10 is the top and the smaller minus 10 is the bottom: start 80
		// and goal 70 give 60 to 90. The cast drops fractions, so 80.7 + 10 becomes 90.
		if (sw > gw) {
			max = (int) (sw + 10);
			min = (int) (gw - 10);
		} else {
			max = (int) (gw + 10);
			min = (int) (sw - 10);
		}

		// Axis ranges are set only when there is at least one entry.
		if(dateValues.length > 0){
			setChartSettings(renderer, "", "Date", MoonUtil.getMetric(context), dateValues[0].getTime(), dateValues[dateValues.length - 1]
					.getTime(), min, max, Color.GRAY, Color.GRAY);
		}
		
		 renderer.setYLabels(10);

		// Dates on the x axis are labelled as day.month.year.
		return ChartFactory.getTimeChartView(context, buildDateDataset(titles, dates, values), renderer, "dd.MM.yyyy");
	}
}
