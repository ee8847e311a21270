/*
 * Shows the splash layout for 1.5 seconds, then closes it and opens MainActivity from a Timer
 * task. onResume marks the user logged in through MoonUtil, and onDestroy cancels the timer.
 */
package com.quabeBex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity
{

	private long splashDelay = 1500; // 1.5 second
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		TimerTask task = new TimerTask() {
			@Override
			public void run()
			{
				// Finishing keeps the splash off the back stack, so back from MainActivity does
				// not return here.
				finish();

				Intent intent = new Intent().setClass(SplashActivity.this, MainActivity.class);
				startActivity(intent);

			}
		};

		timer = new Timer();
		timer.schedule(task, splashDelay);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MoonUtil.setLoggedIn(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash early drops the pending start, and the timer's thread ends.
		timer.cancel();
	}
}
