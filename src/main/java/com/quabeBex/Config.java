/*
 * Request codes matched by ConfirmAlert and MainActivity.onActivityResult; the values must stay
 * distinct.
 */
package com.quabeBex;

public class Config {

	public final static int DELETE_REQUEST = 1;
	public final static int RESET_REQUEST = 2;
	public final static int METRIC_CHANGE = 3;
}
