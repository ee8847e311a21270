package com.quabeBex;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

public class NewWeightActivity extends CommonActivity {
	Spinner diats;
	
    /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_weight);
        init(findViewById(R.id.btnWeight));
        
        TextView unit = (TextView) findViewById(R.id.unit);
        unit.setText(MoonUtil.getMetric(this));
        
        setButtonListeners();
        
        TextView date = (TextView) findViewById(R.id.date);
        date.setText(DateUtil.getCurrentDate());
        
        TextView time = (TextView) findViewById(R.id.time);
        time.setText(DateUtil.getCurrentTime());
        
    }
	
	void setButtonListeners() {
		ImageButton btnSave = (ImageButton) findViewById(R.id.btnSave);
		diats = (Spinner) findViewById(R.id.diets);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText weightEntry = (EditText) findViewById(R.id.weightEntry);
				// The adapter's item id becomes diat_id and must equal a diat._ID for the entry to
				// appear in getWightEntries. Empty or non-numeric input saves nothing and stays here.
				// The weight is stored as typed, in the unit shown, with no conversion.
				try {
					MoonDietDB.insertWeightEntry((int)diats.getSelectedItemId(),
							Float.parseFloat(weightEntry.getText().toString()),
							NewWeightActivity.this);
				} catch (NumberFormatException e) {
					return;
				}
				startMainActivity(MenuButton.WEIGHT);
			}
		});
	}
	
	/**
	 * Back goes to the weight tab of the main activity instead of just finishing.
	 */
	@Override
    public void onBackPressed() {
		startMainActivity(MenuButton.WEIGHT);
	}
}
