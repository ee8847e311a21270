/*
 * Robolectric tests of moving between screens: menu buttons flipping MainActivity's pages and
 * swapping their images, the screen_id extra choosing a page, a diet row opening its description,
 * the phases page for a chosen month, and the About screen and its link. The static helpers
 * nextStarted, image and mainOn are shared by the other tests in the package. The default time
 * zone is restored after each test because phasesPageListsTheChosenMonth switches it to UTC.
 */
package com.quabeBex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Read when JUnit creates the instance, which happens before each test body runs.
	 */
	TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	static Intent nextStarted() {
		// Takes the oldest activity start Robolectric recorded for the app, or null if none
		// remain. Each call uses that start up.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String image(MainActivity main, int id) {
		// The entry name of the button's last set image, such as phases_act. Only MyImageButton
		// keeps that id.
		return Util.getResourceEnrtry(main, ((MyImageButton) main.findViewById(id)).getImageResource());
	}

	static MainActivity mainOn(MenuButton page) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		// The extra is the page's ordinal as a string, so WEIGHT gives "3". A null page leaves it
		// out and the default page opens.
		if (page != null)
			intent.putExtra("screen_id", Integer.toString(page.ordinal()));
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void menuButtonsFlipThePageInMainAndStartMainElsewhere() {
		MainActivity main = mainOn(null);
		main.findViewById(R.id.btnPhases).performClick();
		// Flipper children follow MenuButton order, so the displayed child equals the pressed
		// button's ordinal.
		assertEquals(MenuButton.MOON_CHANGES.ordinal(), ((ViewFlipper) main.findViewById(R.id.ViewFlipper01)).getDisplayedChild());
		assertEquals("phases_act", image(main, R.id.btnPhases));
		assertEquals("home_inact", image(main, R.id.btnHome));
		assertEquals("diets_inact", image(main, R.id.btnDiets));
		assertEquals("weight_inact", image(main, R.id.btnWeight));

		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// Outside MainActivity a menu button starts MainActivity instead, passing the diets page
		// as screen_id "1".
		about.findViewById(R.id.btnDiets).performClick();
		Intent started = nextStarted();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1", started.getStringExtra("screen_id"));
	}

	@Test
	public void screenIdOpensThatPage() {
		MainActivity main = mainOn(MenuButton.WEIGHT);
		assertEquals(3, ((ViewFlipper) main.findViewById(R.id.ViewFlipper01)).getDisplayedChild());
		assertEquals("weight_act", image(main, R.id.btnWeight));
	}

	@Test
	public void dietRowOpensItsDescription() {
		MainActivity main = mainOn(MenuButton.DIAT_LIST);
		main.findViewById(R.id.rl_detoxing_md).performClick();
		MoonDietDetailActivity detail = Robolectric.buildActivity(MoonDietDetailActivity.class, nextStarted()).setup().get();
		assertEquals(main.getString(R.string.detoxing_md), ((TextView) detail.findViewById(R.id.diet_header)).getText().toString());
		assertEquals(main.getString(R.string.detoxing_md_text), ((TextView) detail.findViewById(R.id.diet_text)).getText().toString());
	}

	static String row(LinearLayout changes, int index) {
		// Each change row's second child is a column of two texts, the phase name and its date and
		// time. Both are trimmed and joined with one space.
		LinearLayout column = (LinearLayout) ((LinearLayout) changes.getChildAt(index)).getChildAt(1);
		return ((TextView) column.getChildAt(0)).getText().toString().trim() + " " + ((TextView) column.getChildAt(1)).getText().toString().trim();
	}

	@Test
	public void phasesPageListsTheChosenMonth() {
		// UTC makes the listed times match the expected text; restoreZone puts the old zone back.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		MainActivity main = mainOn(MenuButton.MOON_CHANGES);
		// Idling lets work posted to the main looper, such as spinner selection callbacks, fill
		// the list.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Spinner month = (Spinner) main.findViewById(R.id.spinnerMonth);
		Spinner year = (Spinner) main.findViewById(R.id.spinnerYear);
		assertEquals(MoonUtil.getCurrentMonth(), month.getSelectedItem());
		assertEquals(Integer.toString(MoonUtil.getCurrentYear()), year.getSelectedItem());
		LinearLayout changes = (LinearLayout) main.findViewById(R.id.ll_changes);
		assertEquals(MoonDietDB.getMoonChanges(main, MoonUtil.getCurrentYear(), MoonUtil.getCurrentMonthInt()).size(), changes.getChildCount());

		// Month position 2 and year position 6 must select the month and year in the expected
		// rows, which fixes the order of the spinners' entries.
		month.setSelection(2);
		year.setSelection(6);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(4, changes.getChildCount());
		// Rows run in date order across all phases and are written as dd/MM/yyyy HH:mm.
		assertEquals("Full moon 03/03/2026 11:39", row(changes, 0));
		assertEquals("Second quarter 11/03/2026 09:39", row(changes, 1));
		assertEquals("New moon 19/03/2026 01:24", row(changes, 2));
		assertEquals("First quarter 25/03/2026 19:18", row(changes, 3));
	}

	@Test
	public void aboutOpensFromTheMenuAndItsLinkOpensTheSite() {
		MainActivity main = mainOn(null);
		// Picks the options item directly without opening the menu.
		shadowOf(main).clickMenuItem(R.id.mnuAbout);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted()).setup().get();
		about.findViewById(R.id.web_url).performClick();
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The link must start a plain ACTION_VIEW for the site address.
		assertEquals("http://www.app-maker.example", view.getDataString());
	}
}
