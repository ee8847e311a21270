/*
 * The four moon phases: toString gives a drawable name stem, which HomeTab extends with _home, and
 * getName gives the readable label.
 */
package com.quabeBex;

enum MoonChange{
	
	newMoon("New moon"){	
		 public String toString() { return "new_moon"; }
		},
	firstQuarter("First quarter"){
		 public String toString() { return "moon_half1"; }
		},
	fullMoon("Full moon"){
		 public String toString() { return "full_moon"; }
		},
	secondQuarter("Second quarter"){
		 public String toString() { return "moon_half2"; }
		};
	
	
	String change_name;	
	
	MoonChange(String change_name){
    	
    	this.change_name = change_name;   	
    
    }
	
	public  String getName() { return change_name; }
    
	}
