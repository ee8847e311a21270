/*
 * Settings screen where the user picks US (lbs) or metric (kg) units, edits start and goal
 * weights, and resets all data. onCreate fills the unit buttons and weight fields from MoonUtil
 * preferences. Click listeners change units only while MoonDietDB holds no weight entries, and the
 * typed weights are saved when the back key is released. Reset runs at once when there are no
 * entries; otherwise it runs after ConfirmAlert returns RESULT_OK through onActivityResult.
 */
package com.quabeBex;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class SettingsActivity extends CommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		init(this.findViewById(R.id.btnWeight));
		// Button images are set before the listeners are attached, so the screen shows the stored
		// unit from the start.
		handleMessureButtons();
		setButtonListeners();
	}

	
	
	void handleMessureButtons(String messure) {
		ImageButton btnUs = (ImageButton) findViewById(R.id.btnUs);
		ImageButton btnMetric = (ImageButton) findViewById(R.id.btnMetric);
		if (messure.equalsIgnoreCase("US")) {
			btnUs.setImageDrawable(MoonUtil.getDrawableResourceByName(
					SettingsActivity.this, "us_act"));
			btnMetric.setImageDrawable(MoonUtil.getDrawableResourceByName(
					SettingsActivity.this, "metric_inact"));
		} else {
			btnUs.setImageDrawable(MoonUtil.getDrawableResourceByName(
					SettingsActivity.this, "us_inact"));
			btnMetric.setImageDrawable(MoonUtil.getDrawableResourceByName(
					SettingsActivity.this, "metric_act"));
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the back key saves; any other key passes straight to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Saving has to happen before super.onKeyUp, because that call dispatches
			// onBackPressed and leaves the screen. A field with empty or non-numeric text keeps
			// its stored weight.
			try {
				MoonUtil.setGoalWeight(this, Float.parseFloat(((EditText) findViewById(R.id.goalWeight)).getText().toString()));
			} catch (NumberFormatException e) {}
			try {
				MoonUtil.setStartWeight(this, Float.parseFloat(((EditText) findViewById(R.id.startWeight)).getText().toString()));
			} catch (NumberFormatException e) {}
		}
		return super.onKeyUp(keyCode, event);	
	}



	/**
	 * The stored unit string decides the highlight: "lbs" in any case marks US active, and every
	 * other value, including "kg", marks metric active.
	 */
	void handleMessureButtons() {
		ImageButton btnUs = (ImageButton) findViewById(R.id.btnUs);
		ImageButton btnMetric = (ImageButton) findViewById(R.id.btnMetric);
		if (MoonUtil.getMetric(SettingsActivity.this).equalsIgnoreCase("lbs")) {
			btnUs.setImageDrawable(MoonUtil.getDrawableResourceByName(
					SettingsActivity.this, "us_act"));
			btnMetric.setImageDrawable(MoonUtil.getDrawableResourceByName(
					SettingsActivity.this, "metric_inact"));
		} else {
			btnUs.setImageDrawable(MoonUtil.getDrawableResourceByName(
					SettingsActivity.this, "us_inact"));
			btnMetric.setImageDrawable(MoonUtil.getDrawableResourceByName(
					SettingsActivity.this, "metric_act"));
		}
	}

	void setButtonListeners() {
		ImageButton btnUs = (ImageButton) findViewById(R.id.btnUs);
		btnUs.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Switching units is only allowed before any weight is logged. Otherwise
				// SimpleAlert opens with METRIC_CHANGE, passed as a string because it reads the code
				// with getStringExtra and parses it.
				if (MoonDietDB.noWeightEntries(SettingsActivity.this)) {

					// The unit, both button images and both unit labels change together, so the
					// screen matches the stored preference.
					MoonUtil.setMetric(SettingsActivity.this, "lbs");
					handleMessureButtons();
					((TextView) findViewById(R.id.startWeightMetric))
							.setText("lbs");
					((TextView) findViewById(R.id.goalWeightMetric))
							.setText("lbs");
				} else {
					Intent i = new Intent(SettingsActivity.this,
							SimpleAlert.class);
					i.putExtra("requestCode",
							Integer.toString(Config.METRIC_CHANGE));
					startActivity(i);
				}

			}

		});

		ImageButton btnMetric = (ImageButton) findViewById(R.id.btnMetric);
		btnMetric.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same rule as the US button, storing "kg" instead.
				if (MoonDietDB.noWeightEntries(SettingsActivity.this)) {
					MoonUtil.setMetric(SettingsActivity.this, "kg");
					handleMessureButtons();
					((TextView) findViewById(R.id.startWeightMetric))
							.setText("kg");
					((TextView) findViewById(R.id.goalWeightMetric))
							.setText("kg");
				} else {
					Intent i = new Intent(SettingsActivity.this,
							SimpleAlert.class);
					i.putExtra("requestCode",
							Integer.toString(Config.METRIC_CHANGE));
					startActivity(i);
				}
			}

		});

		EditText startWeight = (EditText) findViewById(R.id.startWeight);
		// Stored weights are shown with Float.toString, so 70f appears as "70.0"; onKeyUp parses
		// this text back on exit.
		startWeight.setText(Float.toString(MoonUtil
				.getStartWeight(SettingsActivity.this)));
		EditText goalWeight = (EditText) findViewById(R.id.goalWeight);
		goalWeight.setText(Float.toString(MoonUtil
				.getGoalWeight(SettingsActivity.this)));

		ImageButton btnReset = (ImageButton) findViewById(R.id.btnReset);
		btnReset.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Confirmation is only asked for when there are entries to lose.
				if (!MoonDietDB.noWeightEntries(SettingsActivity.this)) {
					Intent i = new Intent(SettingsActivity.this,
							ConfirmAlert.class);
					i.putExtra("requestCode",
							Integer.toString(Config.RESET_REQUEST));
					// The answer comes back to onActivityResult under RESET_REQUEST.
					startActivityForResult(i, Config.RESET_REQUEST);
				} else
					reset();
			}
		});

	}

	/**
	 * Clears all weight entries and preferences, then refreshes the labels, unit buttons and
	 * weight fields. Preferences are reset before any of them are read, so the screen shows the
	 * defaults rather than the old values.
	 */
	void reset() {
		MoonDietDB.deleteAllWeightEntries(this);
		MoonUtil.resetPreferences(this);
		TextView startWeightMetric = ((TextView) findViewById(R.id.startWeightMetric));
		// The labels take whatever unit the reset preferences now hold.
		startWeightMetric.setText(MoonUtil.getMetric(SettingsActivity.this));
		TextView goalWeightMetric = ((TextView) findViewById(R.id.goalWeightMetric));
		goalWeightMetric.setText(MoonUtil.getMetric(SettingsActivity.this));

		handleMessureButtons();
		TextView startWeight = ((TextView) findViewById(R.id.startWeight));
		startWeight.setText(Float.toString(MoonUtil
				.getStartWeight(SettingsActivity.this)));
		TextView goalWeight = ((TextView) findViewById(R.id.goalWeight));
		goalWeight.setText(Float.toString(MoonUtil
				.getGoalWeight(SettingsActivity.this)));
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESET_REQUEST answered with RESULT_OK resets; cancelling the confirmation keeps
		// the entries and settings.
		switch (requestCode) {
			case Config.RESET_REQUEST: { 
				if(resultCode == RESULT_OK ) {
					reset();
				}					
			}
		}
	}



	@Override
	public void onBackPressed() {
		// Back does not simply finish this screen; it goes through startMainActivity with the
		// WEIGHT menu entry.
		startMainActivity(MenuButton.WEIGHT);
	}

}
