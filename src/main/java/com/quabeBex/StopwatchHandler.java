/*
 * Refreshes the countdown to the next moon change once a minute on the UI handler. Each tick reads
 * the next change from MoonDietDB, shows its time, and switches the indicator and phase label.
 * startCounting and stopCounting control the repeating tick.
 */
package com.quabeBex;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StopwatchHandler {

	private Activity activity;
	private static long DELAY = 60000; // 1 minute
	private boolean runningFlag = true;
	private Handler tasksHandler = new Handler();
	private Runnable timeTickRunnable = new Runnable() {
		@Override
		public void run() {

			executeTask();

		}
	};
	private TextView safeTime;
	private LinearLayout ll_ind;
	private TextView moon_phase_text;
	private MoonChangeItem moonChangeItem;
	long startTimePoint;

	public StopwatchHandler(Activity activity) {
		this.activity = activity;
		safeTime = (TextView) activity.findViewById(R.id.diet_time);
		ll_ind = (LinearLayout) activity.findViewById(R.id.ll_ind);
		moon_phase_text= (TextView)  activity.findViewById(R.id.moon_phase_text);
	}

	void setSafeTime(String time) {
		safeTime.setText(time);
	}



	public void startCounting() {
		// Dropping any queued tick first keeps a repeated call from running two loops at once.
		tasksHandler.removeCallbacks(timeTickRunnable);
		tasksHandler.postDelayed(timeTickRunnable, 0);
		runningFlag = true;
	}

	public void stopCounting() {
		runningFlag = false;
		tasksHandler.removeCallbacks(timeTickRunnable);

	}

	boolean isRunning() {
		return runningFlag;
	}

	private void executeTask() {
		// A tick already dispatched after stopCounting sees the cleared flag and does not
		// reschedule.
		if (runningFlag) {
			moonChangeItem = MoonDietDB.getNextMoonChange(activity);
			setSafeTime(MoonChangesHandler.getMoonChangeTime(moonChangeItem));
			handleDietStatus(moonChangeItem);
			tasksHandler.postDelayed(timeTickRunnable, DELAY);

		}
	}

	void handleDietStatus(MoonChangeItem mci) {
		// During a moon change the indicator shows and the label names the current phase;
		// otherwise the indicator is hidden.
		if (MoonChangesHandler.moonChangeTime(mci)) {
			ll_ind.setVisibility(View.VISIBLE);
			moon_phase_text.setText("Current moon phase:");
		} else {
			moon_phase_text.setText("Next moon phase:");
			ll_ind.setVisibility(View.GONE);
		}

	}

}
