/*
 * Rotates a tip into the tips view every 20 seconds. The tip count is read once in startCounting,
 * and each tip's text is read from MoonDietDB by id.
 */
package com.quabeBex;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

public class TipsHandler {
	private Activity activity;
	private static long DELAY = 20000; // 20 seconds
	private boolean runningFlag = true;
	private Handler tasksHandler = new Handler();
	private Runnable timeTickRunnable = new Runnable() {

		@Override
		public void run() {

			executeTask();

		}
	};
	/**
	 * Static, so the rotation continues where it left off across instances.
	 */
	static int currentTipId = 0;
	int tipCount = 0;

	public TipsHandler(Activity activity) {
		this.activity = activity;
	}

	boolean isRunning() {
		return runningFlag;
	}

	public void startCounting() {
		tasksHandler.removeCallbacks(timeTickRunnable);
		tipCount = MoonDietDB.getTipsCount(activity);
		tasksHandler.postDelayed(timeTickRunnable, 0);
		runningFlag = true;
	}

	public void stopCounting() {
		runningFlag = false;
		tasksHandler.removeCallbacks(timeTickRunnable);

	}

	/**
	 * tipCount must be above zero before the first tick, because the modulo divides by it. With 3
	 * tips the ids run 1, 2, 3, then 3 % 3 + 1 = 1.
	 */
	void setTip() {

		// tip ids cycle through 1..tipCount
		currentTipId = currentTipId % tipCount + 1;

		String tip = MoonDietDB.getTip(activity, currentTipId);
		TextView tips = (TextView) activity.findViewById(R.id.tips);
		tips.setText(tip);
	}

	private void executeTask() {
		if (runningFlag) {
			setTip();
			tasksHandler.postDelayed(timeTickRunnable, DELAY);

		}

	}
}
