/*
 * Robolectric tests of the weight log and the settings screen. They cover saving entries and
 * listing them with their difference to the start weight, deleting an entry through ConfirmAlert,
 * switching units only while the log is empty, storing typed weights on back, and resetting with
 * or without confirmation. Results of the alert screens are passed back by hand through the
 * activity shadow's receiveResult, because Robolectric does not pass on the result of a separately
 * built activity. The text helpers are shared with the other tests in the package.
 */
package com.quabeBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class WeightLogTest {
	Context app = RuntimeEnvironment.getApplication();

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Searches from the window's decor view, so it finds a view anywhere in the activity.
	 */
	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/**
	 * Fills and saves one NewWeightActivity, with diet as the spinner position, and returns the
	 * activity it then started, or null when none was started. Position 2 is saved as the 3-day
	 * moon diet and position 0 with an empty diet text.
	 */
	Intent save(String weight, int diet) {
		NewWeightActivity entry = Robolectric.buildActivity(NewWeightActivity.class).setup().get();
		((EditText) entry.findViewById(R.id.weightEntry)).setText(weight);
		((Spinner) entry.findViewById(R.id.diets)).setSelection(diet);
		entry.findViewById(R.id.btnSave).performClick();
		return ScreensTest.nextStarted();
	}

	static View row(MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(R.id.lstMain);
		// Builds a fresh row view from the adapter, so rows can be read whether or not the
		// ListView has laid them out.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void savedEntriesAreListedWithTheirDifferenceToTheStartWeight() {
		MoonUtil.setStartWeight(app, 80);
		MoonUtil.setGoalWeight(app, 70);
		// An empty weight is not saved, and no screen starts.
		assertNull(save("", 2));
		save("78.5", 2);
		Intent weightPage = save("81", 0);
		// After a save the weight page opens; 3 is MenuButton.WEIGHT's ordinal.
		assertEquals("3", weightPage.getStringExtra("screen_id"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, weightPage).setup().get();
		assertEquals("Goal weight: 70.0 kg", text(main, R.id.goalWeight));
		assertEquals(2, ((ListView) main.findViewById(R.id.lstMain)).getAdapter().getCount());
		// Neither the settings button nor a row's date may run past the screen or under the row's
		// delete button.
		assertTrue(main.findViewById(R.id.btnSettings).getRight() <= main.getWindow().getDecorView().getWidth());
		View shown = ((ListView) main.findViewById(R.id.lstMain)).getChildAt(0);
		assertTrue(shown.findViewById(R.id.weightDate).getRight() <= shown.findViewById(R.id.btnDel).getLeft());

		View first = row(main, 0);
		assertEquals("78.5 kg", text(first, R.id.weight));
		// 78.5 minus the start weight of 80 is -1.5 and shows green for a loss. The 81 entry gives
		// +1, with no decimal, in red.
		assertEquals("-1.5 kg", text(first, R.id.weightDiff));
		assertEquals(main.getResources().getColor(R.color.green), ((TextView) first.findViewById(R.id.weightDiff)).getCurrentTextColor());
		assertEquals("3-day moon diet", text(first, R.id.diat));
		assertTrue(text(first, R.id.weightDate).matches("\\w+ \\| \\d\\d/\\d\\d/\\d{4} \\| \\d\\d:\\d\\d"));

		View second = row(main, 1);
		assertEquals("+1 kg", text(second, R.id.weightDiff));
		assertEquals(main.getResources().getColor(R.color.red), ((TextView) second.findViewById(R.id.weightDiff)).getCurrentTextColor());
		// Spinner position 0 saved an empty diet text.
		assertEquals("", text(second, R.id.diat));
	}

	/** Taps the entry's delete button and answers the confirmation. */
	static void delete(MainActivity main, int position, int answer) {
		row(main, position).findViewById(R.id.btnDel).performClick();
		// The delete button starts ConfirmAlert for a result, and its intent is built into a real
		// activity here.
		Intent confirm = shadowOf(main).getNextStartedActivityForResult().intent;
		ConfirmAlert alert = Robolectric.buildActivity(ConfirmAlert.class, confirm).setup().get();
		assertEquals(main.getString(R.string.delete_text), text(alert, R.id.alert_text));
		alert.findViewById(answer).performClick();
		// Hands the alert's result code and data back to MainActivity, as Android would once the
		// alert finishes.
		shadowOf(main).receiveResult(confirm, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
	}

	@Test
	public void deleteAsksFirstAndRemovesTheEntryOnYes() {
		MoonDietDB.insertWeightEntry(1, 79, app);
		MoonDietDB.insertWeightEntry(2, 78, app);
		MainActivity main = ScreensTest.mainOn(MenuButton.WEIGHT);
		// No keeps both entries. Yes then removes row 0, the 79 entry, leaving 78.
		delete(main, 0, R.id.btnNo);
		assertEquals(2, MoonDietDB.getWightEntries(app).size());
		delete(main, 0, R.id.btnYes);
		assertEquals(1, ((ListView) main.findViewById(R.id.lstMain)).getAdapter().getCount());
		assertEquals(78f, MoonDietDB.getWightEntries(app).get(0).getWeight(), 0);
	}

	static int image(ImageButton button) {
		// The resource id Robolectric recorded when the button's drawable was loaded.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void unitChangesOnlyWhileNoWeightIsLogged() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// With nothing logged, tapping US switches the unit to lbs at once and swaps both unit
		// buttons' images.
		settings.findViewById(R.id.btnUs).performClick();
		assertEquals("lbs", MoonUtil.getMetric(app));
		assertEquals("lbs", text(settings, R.id.goalWeightMetric));
		assertEquals(R.drawable.us_act, image((ImageButton) settings.findViewById(R.id.btnUs)));
		assertEquals(R.drawable.metric_inact, image((ImageButton) settings.findViewById(R.id.btnMetric)));

		// Once a weight exists, tapping metric keeps lbs and opens SimpleAlert with the
		// metric_change text instead.
		MoonDietDB.insertWeightEntry(0, 170, app);
		settings.findViewById(R.id.btnMetric).performClick();
		assertEquals("lbs", MoonUtil.getMetric(app));
		SimpleAlert alert = Robolectric.buildActivity(SimpleAlert.class, ScreensTest.nextStarted()).setup().get();
		assertEquals(app.getString(R.string.metric_change), text(alert, R.id.alert_text));
	}

	@Test
	public void typedWeightsAreStoredWhenBackGoesUp() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		((EditText) settings.findViewById(R.id.startWeight)).setText("82.5");
		((EditText) settings.findViewById(R.id.goalWeight)).setText("72");
		// Only the key-up of BACK is sent, and that event saves both fields.
		settings.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(82.5f, MoonUtil.getStartWeight(app), 0);
		assertEquals(72f, MoonUtil.getGoalWeight(app), 0);

		// a cleared field keeps its stored weight, and the other one is still saved
		((EditText) settings.findViewById(R.id.startWeight)).setText("81");
		((EditText) settings.findViewById(R.id.goalWeight)).setText("");
		settings.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(81f, MoonUtil.getStartWeight(app), 0);
		assertEquals(72f, MoonUtil.getGoalWeight(app), 0);
	}

	@Test
	public void resetAsksFirstWhenEntriesExist() {
		MoonUtil.setStartWeight(app, 80);
		MoonUtil.setMetric(app, "lbs");
		MoonDietDB.insertWeightEntry(0, 79, app);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(R.id.btnReset).performClick();
		Intent confirm = shadowOf(settings).getNextStartedActivityForResult().intent;
		// With an entry logged, reset first opens a confirmation for a result, tagged with
		// requestCode "2".
		assertEquals("2", confirm.getStringExtra("requestCode"));
		shadowOf(settings).receiveResult(confirm, Activity.RESULT_CANCELED, null);
		assertEquals(1, MoonDietDB.getWightEntries(app).size());

		settings.findViewById(R.id.btnReset).performClick();
		// OK clears the entries, sets the unit back to kg and shows 0.0 as the start weight.
		shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertTrue(MoonDietDB.noWeightEntries(app));
		assertEquals("kg", MoonUtil.getMetric(app));
		assertEquals("0.0", text(settings, R.id.startWeight));
	}

	@Test
	public void resetWithoutEntriesClearsAtOnce() {
		MoonUtil.setStartWeight(app, 80);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(R.id.btnReset).performClick();
		// With no entries, reset starts no confirmation and zeroes the start weight at once.
		assertNull(ScreensTest.nextStarted());
		assertEquals(0f, MoonUtil.getStartWeight(app), 0);
		assertEquals("0.0", text(settings, R.id.startWeight));
	}
}
