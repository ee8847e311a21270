/*
 * Replaces AChartEngine's chart view: draws a time chart of the dataset as its renderer says,
 * with the background, grid, axes, labels, titles and one line per series.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GraphicalView extends View {

	/**
	 * Fixed at 5 here, while AChartEngine takes the x label count from the renderer's getXLabels.
	 */
	private static final int X_LABELS = 5;
	/**
	 * All text uses this one size, whereas AChartEngine uses the renderer's separate label, title
	 * and legend sizes.
	 */
	private static final float TEXT_SIZE = 16;
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final String format;
	private float left, top, right, bottom;
	private double minX, maxX, minY, maxY;

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, String format) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
		this.format = format;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		left = 4 * TEXT_SIZE;
		top = 4 * TEXT_SIZE;
		right = getWidth() - TEXT_SIZE;
		bottom = getHeight() - 6 * TEXT_SIZE;
		computeRanges();
		canvas.drawColor(renderer.getMarginsColor());
		Paint paint = new Paint();
		paint.setColor(renderer.getBackgroundColor());
		canvas.drawRect(left, top, right, bottom, paint);

		Paint labels = new Paint();
		labels.setAntiAlias(true);
		labels.setTextSize(TEXT_SIZE);
		labels.setColor(renderer.getLabelsColor());
		Paint grid = new Paint();
		grid.setColor(renderer.getLabelsColor());
		grid.setAlpha(80);
		int yLabels = Math.max(1, renderer.getYLabels());
		labels.setTextAlign(renderer.getYLabelsAlign());
		for (int i = 0; i <= yLabels; i++) {
			double value = minY + (maxY - minY) * i / yLabels;
			float y = toY(value);
			if (renderer.isShowGrid())
				canvas.drawLine(left, y, right, y, grid);
			canvas.drawText(String.format("%.1f", value), left - 4, y + TEXT_SIZE / 3, labels);
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		labels.setTextAlign(renderer.getXLabelsAlign());
		for (int i = 0; i <= X_LABELS; i++) {
			double value = minX + (maxX - minX) * i / X_LABELS;
			float x = toX(value);
			if (renderer.isShowGrid())
				canvas.drawLine(x, top, x, bottom, grid);
			canvas.save();
			// Always turned -45 degrees, ignoring the renderer's x label angle, which AChartEngine
			// applies.
			canvas.rotate(-45, x, bottom + TEXT_SIZE);
			canvas.drawText(dateFormat.format(new Date((long) value)), x, bottom + TEXT_SIZE, labels);
			canvas.restore();
		}

		Paint axes = new Paint();
		axes.setColor(renderer.getAxesColor());
		canvas.drawLine(left, bottom, right, bottom, axes);
		canvas.drawLine(left, top, left, bottom, axes);

		labels.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(renderer.getChartTitle(), (left + right) / 2, TEXT_SIZE, labels);
		canvas.drawText(renderer.getXTitle(), (left + right) / 2, getHeight() - 4, labels);
		labels.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(renderer.getYTitle(), 4, top - TEXT_SIZE / 2, labels);

		float legendX = left;
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			TimeSeries series = dataset.getSeriesAt(s);
			XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
			Paint line = new Paint();
			line.setAntiAlias(true);
			line.setColor(seriesRenderer.getColor());
			line.setStrokeWidth(seriesRenderer.getLineWidth());
			line.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
			for (int i = 0; i < series.getItemCount(); i++) {
				float x = toX(series.getX(i));
				float y = toY(series.getY(i));
				if (i > 0)
					canvas.drawLine(toX(series.getX(i - 1)), toY(series.getY(i - 1)), x, y, line);
				// Only POINT draws a marker here, as a circle with line-width radius. AChartEngine
				// also draws X, circle, triangle, square and diamond markers.
				if (seriesRenderer.getPointStyle() == PointStyle.POINT)
					canvas.drawCircle(x, y, seriesRenderer.getLineWidth(), line);
			}
			Paint legend = new Paint(labels);
			legend.setColor(seriesRenderer.getColor());
			canvas.drawText(series.getTitle(), legendX, 2 * TEXT_SIZE, legend);
			legendX += legend.measureText(series.getTitle()) + TEXT_SIZE;
		}
	}

	/**
	 * Takes each range from the renderer, or from the data where the renderer leaves it unset.
	 */
	private void computeRanges() {
		double dataMinX = Double.MAX_VALUE, dataMaxX = -Double.MAX_VALUE;
		double dataMinY = Double.MAX_VALUE, dataMaxY = -Double.MAX_VALUE;
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			TimeSeries series = dataset.getSeriesAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				dataMinX = Math.min(dataMinX, series.getX(i));
				dataMaxX = Math.max(dataMaxX, series.getX(i));
				dataMinY = Math.min(dataMinY, series.getY(i));
				dataMaxY = Math.max(dataMaxY, series.getY(i));
			}
		}
		if (dataMinX > dataMaxX) {
			dataMinX = System.currentTimeMillis();
			dataMaxX = dataMinX;
			dataMinY = 0;
			dataMaxY = 0;
		}
		minX = Double.isNaN(renderer.getXAxisMin()) ? dataMinX : renderer.getXAxisMin();
		maxX = Double.isNaN(renderer.getXAxisMax()) ? dataMaxX : renderer.getXAxisMax();
		minY = Double.isNaN(renderer.getYAxisMin()) ? dataMinY : renderer.getYAxisMin();
		maxY = Double.isNaN(renderer.getYAxisMax()) ? dataMaxY : renderer.getYAxisMax();
		if (maxX <= minX)
			maxX = minX + 24 * 60 * 60 * 1000;
		if (maxY <= minY)
			maxY = minY + 1;
	}

	private float toX(double x) {
		return (float) (left + (x - minX) * (right - left) / (maxX - minX));
	}

	private float toY(double y) {
		return (float) (bottom - (y - minY) * (bottom - top) / (maxY - minY));
	}
}
