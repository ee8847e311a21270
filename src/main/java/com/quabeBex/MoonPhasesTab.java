/*
 * Fills a month-by-month list of moon phase changes inside an activity's layout. The constructor
 * sets the month and year spinners to today and attaches listeners. Each selection reads both
 * spinners and calls refreshForm, which fetches that month's changes from MoonDietDB and rebuilds
 * the rows in date order.
 */
package com.quabeBex;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Date;
import java.util.Map;

public class MoonPhasesTab {
/**
 * The activity whose layout holds the spinners and the ll_changes list; every view here is found
 * through it.
 */
Activity mainActivity;
Spinner spinnerMonth;
Spinner spinnerYear;

public MoonPhasesTab(Activity mainActivity) {
	this.mainActivity = mainActivity;
	
	this.handleSpinners();
}

/**
 * month runs from 1 to 12, as MoonUtil.getMonth(String) returns it for a UK month name.
 */
void refreshForm(int month, int year){
	Map <Date, MoonChange> tmap = MoonDietDB.getMoonChanges(mainActivity, year, month);
	
	LinearLayout ll = (LinearLayout)mainActivity.findViewById(R.id.ll_changes);
	LayoutParams blParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
	// Clearing first stops rows from an earlier selection from piling up.
	ll.removeAllViews();
	for (java.util.Iterator<Date> iterator = tmap.keySet().iterator(); iterator.hasNext();) {
		LinearLayout row = new LinearLayout(mainActivity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		
		Date date = iterator.next();
		MoonChange mc = tmap.get(date);
		
		ImageView iv = new ImageView(mainActivity);
		// The icon is the drawable named after the enum constant.
		iv.setImageDrawable(MoonUtil.getDrawableResourceByName(mainActivity, mc.toString()));
		row.addView(iv, blParams);
		
		LinearLayout column = new LinearLayout(mainActivity);
		column.setOrientation(LinearLayout.VERTICAL);
		
		TextView tv = new TextView(mainActivity);
		tv.setPadding(0, 10, 0, 0);
		tv.setText("  " + mc.getName());
		tv.setTextSize(15);
		tv.setTextColor(mainActivity.getResources().getColor(R.color.grey));
		column.addView(tv, blParams);
		
		TextView tvDate = new TextView(mainActivity);
		tvDate.setText("  " + MoonUtil.formatDate(date));
		tvDate.setTextSize(17);
		tvDate.setTextColor(mainActivity.getResources().getColor(R.color.grey));
		column.addView(tvDate, blParams);
		
		row.addView(column, blParams);
		ll.addView(row, blParams);
	}
}

void handleSpinners(){
	spinnerMonth = (Spinner) mainActivity.findViewById(R.id.spinnerMonth);
	// Selects the current month by its full UK name, such as March, so the adapter items must
	// match that text exactly.
	setSpinnerSelection(spinnerMonth, MoonUtil.getCurrentMonth());
	spinnerYear = (Spinner) mainActivity.findViewById(R.id.spinnerYear);
	setSpinnerSelection(spinnerYear, Integer.toString(MoonUtil.getCurrentYear()));
	spinnerMonth.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			String value = parentView.getItemAtPosition(position).toString();
			// The year comes from the other spinner's current item, which must parse as an int.
			refreshForm(MoonUtil.getMonth(value), Integer.parseInt(spinnerYear.getSelectedItem().toString()));
		}
		public void onNothingSelected(AdapterView<?> parentView) {}			
	});
	spinnerYear.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			String value = parentView.getItemAtPosition(position).toString();
			refreshForm(MoonUtil.getMonth(spinnerMonth.getSelectedItem().toString()), Integer.parseInt(value));
		}
		public void onNothingSelected(AdapterView<?> parentView) {}			
	});
}

private void setSpinnerSelection(Spinner spinner, String value) {
	ArrayAdapter myAdap = (ArrayAdapter) spinner.getAdapter();
	// ArrayAdapter.getPosition gives -1 when the value is not among the items.
	int spinnerPosition = myAdap.getPosition(value);
	spinner.setSelection(spinnerPosition);
} 
}
