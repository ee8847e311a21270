/*
 * Mutable holder for one Date per moon phase: new moon, first quarter, full moon and second
 * quarter. Each field stays null until its setter is called.
 */
package com.quabeBex;

import java.util.Date;

public class MoonChangeDataSet {

	private Date newMoon;
	private Date firstQuarter;
	private Date foolMoon;
	private Date secondQuarter;
	
	public Date getNewMoon() {
		return newMoon;
	}
	public void setNewMoon(Date newMoon) {
		this.newMoon = newMoon;
	}
	public Date getFirstQuarter() {
		return firstQuarter;
	}
	public void setFirstQuarter(Date date) {
		this.firstQuarter = date;
	}
	public Date getFoolMoon() {
		return foolMoon;
	}
	public void setFoolMoon(Date foolMoon) {
		this.foolMoon = foolMoon;
	}
	public Date getSecondQuarter() {
		return secondQuarter;
	}
	public void setSecondQuarter(Date secondQuarter) {
		this.secondQuarter = secondQuarter;
	}
	
	
}
