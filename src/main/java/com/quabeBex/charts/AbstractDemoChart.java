/*
 * Gives chart classes three AChartEngine builders: a multi-series renderer with one coloured,
 * styled series renderer per entry, the shared titles, axis ranges and colours, and a dataset of
 * time series. The arrays given to the two builders are read by matching index. A chart's colours,
 * styles, titles and data lists must therefore line up series for series.
 */
package com.quabeBex.charts;

import java.util.Date;
import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Helpers that charts share to build their renderer and dataset.
 */
public abstract class AbstractDemoChart implements IDemoChart {

	/**
	 * One series renderer per colour, in that colour and the point style at the same index.
	 */
	protected XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		for (int i = 0; i < colors.length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			// styles must be at least as long as colors, or this throws
			// ArrayIndexOutOfBoundsException.
			r.setPointStyle(styles[i]);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	protected void setChartSettings(XYMultipleSeriesRenderer renderer, String title, String xTitle,
			String yTitle, double xMin, double xMax, double yMin, double yMax, int axesColor,
			int labelsColor) {
		renderer.setChartTitle(title);
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
	}

	/**
	 * One time series per title, holding the dates and values at the same index.
	 */
	protected XYMultipleSeriesDataset buildDateDataset(String[] titles, List<Date[]> xValues,
			List<double[]> yValues) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		for (int i = 0; i < titles.length; i++) {
			TimeSeries series = new TimeSeries(titles[i]);
			// xValues and yValues need at least titles.length entries, or get throws
			// IndexOutOfBoundsException.
			Date[] dates = xValues.get(i);
			double[] values = yValues.get(i);
			// Each values array must be at least as long as its dates array; extra values are
			// ignored.
			for (int k = 0; k < dates.length; k++) {
				series.add(dates[k], values[k]);
			}
			dataset.addSeries(series);
		}
		return dataset;
	}
}
