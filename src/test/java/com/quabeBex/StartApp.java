/*
 * A runner rather than a check. It starts the splash screen, waits up to about 5 seconds for the
 * MainActivity intent it launches, then builds MainActivity from that intent. It prints the moon
 * image's resource name and the text of five home-page views. It asserts nothing, so it fails only
 * when a start, lookup or cast throws.
 */
package com.quabeBex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does and prints the home page: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ImageButton phase = (ImageButton) main.findViewById(R.id.moonPhase);
		String[] shown = { "moon_phase_text", "next_moon_phase_date", "next_moon_phase_time", "diet_time", "tips" };
		System.out.println("Home page of " + main.getString(R.string.app_name) + ":");
		System.out.println("  moonPhase: " + Util.getResourceEnrtry(main, shadowOf(phase.getDrawable()).getCreatedFromResId()));
		for (String name : shown) {
			// Each name is looked up as an id resource, so the names must match the layout's ids.
			TextView view = (TextView) main.findViewById(Util.getResourceByName(main, "id", name));
			System.out.println("  " + name + ": " + view.getText());
		}
	}
}
