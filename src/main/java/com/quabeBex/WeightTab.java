/*
 * Drives the weight tab inside a host activity rather than being an activity itself. The
 * constructor wires three buttons to start other activities, then loads weight entries from
 * MoonDietDB into the list through EventAdapter, then shows the goal weight. refreshList can be
 * called again to reload the list. Deleting a row stores its id in MainActivity.currentId and
 * opens ConfirmAlert for a result, which the host activity receives.
 */
package com.quabeBex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class WeightTab {

	protected ListView lstMain;
	Activity mainActivity;
	private List<WeightEntry> weightEntries;

	/**
	 * Keeps at most two decimals and drops trailing zeros: 72.456 prints as "72.46" and 72.50 as
	 * "72.5".
	 */
	DecimalFormat df = new DecimalFormat("#0.##");

	/**
	 * The host must already have set a layout holding every id looked up here; otherwise
	 * findViewById returns null and a call on it throws.
	 */
	public WeightTab(Activity mainActivity) {
		super();
		this.mainActivity = mainActivity;
		setButtonListeners();
		refreshList();
		TextView goalWeightTV = (TextView) mainActivity.findViewById(R.id.goalWeight);
		goalWeightTV.setText("Goal weight: " + MoonUtil.getGoalWeight(mainActivity) + " " + MoonUtil.getMetric(mainActivity));
	}

	void setButtonListeners() {

		ImageButton newWeight = (ImageButton) mainActivity.findViewById(R.id.newWeight);
		newWeight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(mainActivity, NewWeightActivity.class);
				mainActivity.startActivity(i);
			}
		});

		ImageButton showProgress = (ImageButton) mainActivity.findViewById(R.id.showProgress);
		showProgress.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(mainActivity, WeightChartActivity.class);
				mainActivity.startActivity(i);
			}
		});

		ImageButton btnSettings = (ImageButton) mainActivity.findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(mainActivity, SettingsActivity.class);
				mainActivity.startActivity(i);
			}
		});
	}

	/**
	 * Empties the previous list object, which the old adapter still refers to; on the first load
	 * the list is still null and nothing happens.
	 */
	void clean() {
		if (weightEntries != null) {
			weightEntries.clear();
		}
	}

	/**
	 * A fresh adapter is built on each call instead of notifying the old one.
	 */
	public void refreshList() {
		clean();
		weightEntries = MoonDietDB.getWightEntries(mainActivity);
		EventAdapter ea = new EventAdapter(mainActivity, weightEntries);
		lstMain = (ListView) mainActivity.findViewById(R.id.lstMain);
		// A null divider removes the separator lines between rows.
		lstMain.setDivider(null);
		lstMain.setAdapter(ea);
	}

	public class EventAdapter extends BaseAdapter {
		private Context context;
		private List<WeightEntry> items;

		public EventAdapter(Context c, List<WeightEntry> i) {
			context = c;
			items = i;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public WeightEntry getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position; the database id is written into the row's _id text
			// view instead.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			WeightEntry item = items.get(position);
			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(R.layout.weight_entry, parent, false);
			bindView(v, item);
			return v;
		}

		public void bindView(View view, final WeightEntry item) {

			TextView _id = ((TextView) view.findViewById(R.id._id));
			_id.setText(Integer.toString(item.get_id()));

			TextView weight = ((TextView) view.findViewById(R.id.weight));
			weight.setText(df.format(item.getWeight()) + " " + MoonUtil.getMetric(mainActivity));

			TextView weightDiff = ((TextView) view.findViewById(R.id.weightDiff));
			weightDiff.setText(df.format(item.getWeightDiff()) + " " + MoonUtil.getMetric(mainActivity));
			// A loss is green; zero or a gain is red with a "+" prefix, e.g. -1.5 shows "-1.5" and
			// 2 shows "+2".
			if (item.getWeightDiff() < 0) {
				weightDiff.setTextColor(mainActivity.getResources().getColor(R.color.green));
			} else {
				weightDiff.setTextColor(mainActivity.getResources().getColor(R.color.red));
				weightDiff.setText("+" + weightDiff.getText());
			}

			TextView weightDate = ((TextView) view.findViewById(R.id.weightDate));
			// Prints the full weekday name, day/month/year and 24-hour time, separated by bars.
			weightDate.setText(new SimpleDateFormat("EEEE | dd/MM/yyyy | HH:mm").format(item.getDate()));

			TextView diat = ((TextView) view.findViewById(R.id.diat));
			// Any diet text containing "no selection" is shown as an empty field.
			if (item.getDiat().contains("no selection")) {
				diat.setText("");
			} else {
				diat.setText(item.getDiat());
			}

			ImageButton btbDel = (ImageButton) view.findViewById(R.id.btnDel);
			btbDel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The id is read back from the row, so the delete button must sit directly in
					// a RelativeLayout that also holds the _id view, or the cast fails.
					RelativeLayout rl = (RelativeLayout) v.getParent();
					TextView _id = (TextView) rl.findViewById(R.id._id);
					// The id is kept in a static field so it is still there when the confirmation
					// result reaches the host activity.
					MainActivity.currentId = Integer.parseInt(_id.getText().toString());
					
					// ask for confirmation before deleting the weight record
					Intent i = new Intent(mainActivity, ConfirmAlert.class);
					i.putExtra("requestCode", Integer.toString(Config.DELETE_REQUEST));
					mainActivity.startActivityForResult(i, Config.DELETE_REQUEST);
				}
			});

		}
	}
}
