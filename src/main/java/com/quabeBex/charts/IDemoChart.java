package com.quabeBex.charts;

import android.content.Context;

import org.achartengine.GraphicalView;

/**
 * A chart exposes a name and a description, and builds its own view from a context.
 */
public interface IDemoChart {
	public static final String NAME = "name";
	public static final String DESC = "desc";

	/**
	 * Returns the chart name.
	 * 
	 * @return the chart name
	 */
	String getName();

	/**
	 * Returns the chart description.
	 * 
	 * @return the chart description
	 */
	String getDesc();

	/**
	 * Builds the chart view.
	 * 
	 * @param context
	 *            the context
	 * @return the chart view
	 */
	GraphicalView execute(Context context);
}
