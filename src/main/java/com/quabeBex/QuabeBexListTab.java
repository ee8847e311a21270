/*
 * Holds a reference to an activity and has no other state or behaviour.
 */
package com.quabeBex;

import android.app.Activity;

public class QuabeBexListTab {
	Activity mainActivity;
	
	public QuabeBexListTab(Activity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
