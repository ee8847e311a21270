/*
 * Robolectric tests of WeightChartActivity's chart. They draw the chart onto a bitmap-backed
 * canvas and read back the lines Robolectric's legacy canvas shadow recorded, picked out by paint
 * colour. With a start weight of 80 and a goal of 70, the red start line and the green goal line
 * must be level. The dark grey weight line must sit where its weights put it. With no entries, the
 * chart must still open and draw no weight line.
 */
package com.quabeBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowCanvas.LinePaintHistoryEvent;

@RunWith(RobolectricTestRunner.class)
public class WeightChartTest {
	Context app = RuntimeEnvironment.getApplication();

	/** Draws the activity's chart and returns the lines it drew in the given colour. */
	static List<LinePaintHistoryEvent> linesOf(WeightChartActivity activity, int color) {
		View chart = ((LinearLayout) activity.findViewById(R.id.chart)).getChildAt(0);
		assertTrue(chart instanceof GraphicalView);
		// Laid out by hand at 480 by 400 pixels, so the drawing has a size without relying on the
		// activity's layout pass.
		chart.layout(0, 0, 480, 400);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888));
		chart.draw(canvas);
		// Only the legacy canvas shadow keeps a history of drawn lines; under native graphics mode
		// this cast fails.
		ShadowLegacyCanvas shadow = Shadow.extract(canvas);
		List<LinePaintHistoryEvent> lines = new ArrayList<LinePaintHistoryEvent>();
		for (int i = 0; i < shadow.getLinePaintHistoryCount(); i++) {
			if (shadow.getDrawnLine(i).paint.getColor() == color)
				lines.add(shadow.getDrawnLine(i));
		}
		return lines;
	}

	@Test
	public void chartDrawsWeightsBetweenStartAndGoalLines() {
		MoonUtil.setStartWeight(app, 80);
		MoonUtil.setGoalWeight(app, 70);
		MoonDietDB.insertWeightEntry(1, 78, app);
		MoonDietDB.insertWeightEntry(1, 76, app);
		SQLiteDatabase db = MoonDietDB.getDatebase(app);
		// Moves the first entry to an earlier time so the two weights get different x positions.
		// The text uses the day.month.year hour:minute form the table holds.
		db.execSQL("UPDATE weight_entries SET date = ? WHERE _ID = 1", new Object[] { "01.12.2026 08:00" });
		db.close();
		WeightChartActivity activity = Robolectric.buildActivity(WeightChartActivity.class).setup().get();

		// The first line of each colour is taken: the start and goal lines' own segment, and the
		// weight series' segment from 78 to 76.
		LinePaintHistoryEvent start = linesOf(activity, Color.RED).get(0);
		LinePaintHistoryEvent weight = linesOf(activity, Color.DKGRAY).get(0);
		LinePaintHistoryEvent goal = linesOf(activity, Color.GREEN).get(0);
		assertEquals(start.startY, start.stopY, 0);
		assertEquals(goal.startY, goal.stopY, 0);
		assertTrue(weight.startX < weight.stopX);
		// y is linear in the weight: 78 and 76 lie 2 and 4 tenths of the way from 80 down to 70
		assertEquals(0.2, (weight.startY - start.startY) / (goal.startY - start.startY), 0.01);
		assertEquals(0.4, (weight.stopY - start.startY) / (goal.startY - start.startY), 0.01);
		// The weight line must be drawn with stroke width 5, which comes from the activity's
		// series renderer.
		assertEquals(5, weight.paint.getStrokeWidth(), 0);
	}

	@Test
	public void chartOpensWithoutEntries() {
		WeightChartActivity activity = Robolectric.buildActivity(WeightChartActivity.class).setup().get();
		// With no entries the chart must still draw, but no dark grey weight segment.
		assertTrue(linesOf(activity, Color.DKGRAY).isEmpty());
	}
}
