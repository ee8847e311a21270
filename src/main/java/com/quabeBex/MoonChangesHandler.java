/*
 * Static helpers around moon change dates. One sorts a list of Dates and prints it. Two test
 * whether the current time lies in the day after a change: one answers true or false, and the
 * other gives the hours and minutes left.
 */
package com.quabeBex;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

public class MoonChangesHandler {

	public static ArrayList<Date> orderMoonChangeDataSet(MoonChangeDataSet moonChangeDataSet) {
		
		ArrayList<Date> dates = new ArrayList<Date>();
		
		Date today = new Date();
		Date next = new Date(2004, 79, 12);
		Date next1 = new Date(2004, 9, 13);
		
		dates.add(today);
		dates.add(next);
		dates.add(next1);


		 // Sorts ascending by Date.compareTo, then prints each date to standard output before
		 // returning the list.
		 Collections.sort(dates, 
				new Comparator() {
				
				public int compare(Object o1, Object o2) {
						Date x1 = (Date)o1;
						Date x2 = (Date)o2;
						return x1.compareTo(x2);
				}});
		 
		 
		 Iterator it = dates.listIterator();
		 
		 while(it.hasNext()){
			 Date date = (Date)it.next();
			 System.out.println(" Date is :"+date);
		 }
		return dates;
	}
	
	/**
	 * The window runs from the change time to one calendar day after it. Inside it the result is
	 * the time left until that end: a change at 10:00 seen at 16:30 gives 17:30. Outside it the
	 * result is 00:00.
	 */
	public static String getMoonChangeTime(MoonChangeItem item){
		Date currentTime = Calendar.getInstance().getTime();
		Calendar moonChangeTime = Calendar.getInstance();
		moonChangeTime.setTime(item.getDate());
		moonChangeTime.add(Calendar.DATE, 1);
		long hours24 = 24*60*60*1000;
		long diff = moonChangeTime.getTimeInMillis() - currentTime.getTime();
		String result = "00:00";
		
				if(diff>0 && diff <= hours24){
					result = DateUtil.getDateDifference(currentTime, moonChangeTime.getTime());
					
		}
		
		return result;		
	}
	
	/**
	 * Same window test as getMoonChangeTime: true when now is at or after the change and before
	 * one day later.
	 */
	public static boolean moonChangeTime(MoonChangeItem item){
		Date currentTime = Calendar.getInstance().getTime();
		Calendar moonChangeTime = Calendar.getInstance();
		moonChangeTime.setTime(item.getDate());
		moonChangeTime.add(Calendar.DATE, 1);
		
		long diff = moonChangeTime.getTimeInMillis() - currentTime.getTime();
		long hours24 = 24*60*60*1000;
		
		if(diff >0 && diff <=hours24)
			return true;
		return false;
	}
}
