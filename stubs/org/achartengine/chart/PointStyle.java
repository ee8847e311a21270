/*
 * Replaces AChartEngine's point styles with the one the weight chart uses.
 */
package org.achartengine.chart;

public enum PointStyle {
	/**
	 * Only POINT here; AChartEngine also has X, CIRCLE, TRIANGLE, SQUARE and DIAMOND.
	 */
	POINT
}
