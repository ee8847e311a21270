/*
 * The application object, holding one in-memory logged-out flag that every screen reaches through
 * MoonUtil.
 */
package com.quabeBex;

import android.app.Application;

public class QuabeBexApp extends Application {
	
	Boolean isLoggedOut = false;
	
	public Boolean isLoggedOut() {
		
		return isLoggedOut;
	}

	public void setLoggedOut() {
		this.isLoggedOut = true;
	}
	
	public void setLoggedIn() {
		this.isLoggedOut = false;
	}

}
