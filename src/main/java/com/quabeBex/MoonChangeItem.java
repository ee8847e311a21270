/*
 * Mutable pair of a moon phase and the Date it happens, the type MoonDietDB.getNextMoonChange
 * hands to HomeTab.
 */
package com.quabeBex;

import java.util.Date;

public class MoonChangeItem {

	MoonChange moonChange;
	Date date;
	
	public MoonChangeItem(MoonChange moonChange, Date date){
		this.moonChange = moonChange;
		this.date = date;
	}

	public MoonChange getMoonChange() {
		return moonChange;
	}

	public void setMoonChange(MoonChange moonChange) {
		this.moonChange = moonChange;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
}
