/*
 * Robolectric tests of start-up and the home page. They cover the splash screen, the next moon
 * change and its image, the rotating tip, the diet countdown around a change, the reading of
 * times, the roll-over to the next month and back handling. Several tests rewrite the MOON_CHANGES
 * table through MoonDietDB.getDatebase, relying on Robolectric giving each test fresh app data.
 * firstTip resets TipsHandler's static tip counter before each test, because a static value
 * survives from one test to the next in the same run.
 */
package com.quabeBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
	/**
	 * Milliseconds in an hour. As a long, products such as 48 * HOUR stay in long arithmetic.
	 */
	static final long HOUR = 60 * 60 * 1000;
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void firstTip() {
		TipsHandler.currentTipId = 0;
	}

	@Test
	public void splashClearsTheLogoutAndOpensMainActivity() throws Exception {
		MoonUtil.setLogegdOut(app);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertFalse(MoonUtil.isLogegdOut(app));
		Intent next = null;
		// Polls every 50 ms, for at most 100 tries (about 5 s), until the splash screen has
		// started its next activity. It sleeps for real rather than idling the looper.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = ScreensTest.nextStarted();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homePageShowsTheNextMoonChangeAndRotatesTips() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(main.findViewById(R.id.ViewFlipper01).getHeight() > 0);
		// the last menu button is not squeezed by the screen's edge
		assertEquals(main.findViewById(R.id.btnHome).getWidth(), main.findViewById(R.id.btnWeight).getWidth());
		MoonChangeItem next = MoonDietDB.getNextMoonChange(main);
		long ahead = next.getDate().getTime() - System.currentTimeMillis();
		// The returned change may lie up to a day in the past, since one that just began can still
		// be returned. Nine days bounds the gap, as quarter phases fall about a week apart.
		assertTrue(ahead > -24 * HOUR && ahead < 9 * 24 * HOUR);
		assertEquals(DateUtil.getDateFromDate(next.getDate()), WeightLogTest.text(main, R.id.next_moon_phase_date));
		assertEquals(DateUtil.getTimeFromDate(next.getDate()), WeightLogTest.text(main, R.id.next_moon_phase_time));
		ImageButton phase = (ImageButton) main.findViewById(R.id.moonPhase);
		// The moon image must be the drawable named after the change's code plus _home. The check
		// uses the resource id Robolectric recorded when the drawable was created.
		assertEquals(Util.getResourceByName(main, next.getMoonChange() + "_home"), shadowOf(phase.getDrawable()).getCreatedFromResId());

		assertEquals(MoonDietDB.getTip(main, 1), WeightLogTest.text(main, R.id.tips));
		// With currentTipId reset to 0 the first tip shown is 1. Twenty seconds of looper time
		// must bring exactly one change, to tip 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals(MoonDietDB.getTip(main, 2), WeightLogTest.text(main, R.id.tips));
	}

	/** Leaves a single new moon at the given time in the test's copy of the moon table. */
	void onlyChangeAt(long time) {
		// Rows hold the year, a US-locale "MMM d" day and an "HH:mm" time, all in UT. Seconds are
		// dropped, so the stored change falls on the whole minute.
		SimpleDateFormat day = new SimpleDateFormat("MMM d", Locale.US), hour = new SimpleDateFormat("HH:mm");
		Calendar ut = Calendar.getInstance(TimeZone.getTimeZone("UT"));
		ut.setTimeInMillis(time);
		day.setTimeZone(ut.getTimeZone());
		hour.setTimeZone(ut.getTimeZone());
		SQLiteDatabase db = MoonDietDB.getDatebase(app);
		// Clearing every row first makes this change the only one the app can find. The six
		// trailing columns are blank, so only the new-moon phase has an entry.
		db.execSQL("DELETE FROM MOON_CHANGES");
		db.execSQL("INSERT INTO MOON_CHANGES VALUES(?, ?, ?, '', '', '', '', '', '')",
				new Object[] { ut.get(Calendar.YEAR), day.format(ut.getTime()), hour.format(ut.getTime()) });
		db.close();
	}

	@Test
	public void dietTimerCountsDownTheDayAfterAChange() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A change two days ahead means no diet day is running: the timer reads 00:00 and the
		// indicator row is hidden.
		onlyChangeAt(System.currentTimeMillis() + 48 * HOUR);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals("00:00", WeightLogTest.text(main, R.id.diet_time));
		assertEquals("Next moon phase:", WeightLogTest.text(main, R.id.moon_phase_text));
		assertEquals(View.GONE, main.findViewById(R.id.ll_ind).getVisibility());

		// six hours ago, rounded up to the minute the table holds; the timer is paused meanwhile
		main.stopwatchHandler.stopCounting();
		// With the clock at 10:30:20 this gives 10:31:00 less 6 h, which is 04:31:00. So 5 h 59
		// min 20 s have passed and 18 h 0 min 40 s of the day remain.
		onlyChangeAt(System.currentTimeMillis() / 60000 * 60000 + 60000 - 6 * HOUR);
		main.stopwatchHandler.startCounting();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		// Shows 18:00, or 17:59 once the minute of idling has been counted.
		assertTrue(WeightLogTest.text(main, R.id.diet_time).matches("18:00|17:59"));
		assertEquals("Current moon phase:", WeightLogTest.text(main, R.id.moon_phase_text));
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_ind).getVisibility());
	}

	@Test
	public void timesAreReadOnTheTwentyFourHourClock() {
		Calendar cal = Calendar.getInstance();
		// 12:28 must come back as hour 12. A 12-hour "hh" pattern would read 12 without an AM/PM
		// marker as hour 0.
		cal.setTime(DateUtil.getDateFromString("2026Dec 24 12:28"));
		assertEquals(12, cal.get(Calendar.HOUR_OF_DAY));
		assertEquals(28, cal.get(Calendar.MINUTE));
	}

	@Test
	public void nextMoonChangeIsTakenFromTheFollowingMonthWhenThisOneHasNoneLeft() {
		Calendar cal = Calendar.getInstance();
		// Going back a day means that on the 1st the emptied month is the previous one, and the
		// expected change is the first of the current month.
		cal.add(Calendar.DATE, -1);
		SQLiteDatabase db = MoonDietDB.getDatebase(app);
		for (String phase : new String[] { "NM", "FQ", "FM", "SQ" }) {
			// Blanks every phase in that year whose month-day starts with the prefix
			// DateUtil.getUTMonth gives for the month. The whole month then has no change left.
			db.execSQL("UPDATE MOON_CHANGES SET " + phase + "_MONTH_DAY='', " + phase + "_TIME='' WHERE YEAR=? AND " + phase + "_MONTH_DAY LIKE ?",
					new Object[] { cal.get(Calendar.YEAR), DateUtil.getUTMonth(cal.get(Calendar.MONTH) + 1) + "%" });
		}
		db.close();
		cal.add(Calendar.MONTH, 1);
		// Relies on getMoonChanges listing keys in date order, so that the first key is the
		// month's earliest change.
		Date first = MoonDietDB.getMoonChanges(app, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1).keySet().iterator().next();
		MoonChangeItem next = MoonDietDB.getNextMoonChange(app);
		assertNotNull(next);
		assertEquals(first, next.getDate());
	}

	@Test
	public void backStopsTheHandlersAndClosesScreensThatComeBack() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		assertTrue(main.isFinishing());
		// Back must stop both handlers so that nothing keeps posting after the activity finishes.
		assertFalse(main.tipsHandler.isRunning() || main.stopwatchHandler.isRunning());
		// After back, a newly built AboutActivity finishes during setup, so screens that are
		// reopened close as well.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(about.isFinishing());
	}
}
