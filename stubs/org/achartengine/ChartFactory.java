/*
 * Replaces AChartEngine's chart factory with the time chart the weight chart uses.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

	/**
	 * A line chart over dates; x labels are written with the given SimpleDateFormat pattern.
	 */
	public static GraphicalView getTimeChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, String format) {
		// No series-count check here, while AChartEngine throws when dataset and renderer counts
		// differ.
		return new GraphicalView(context, dataset, renderer, format);
	}
}
