/*
 * Static helpers that format Dates as day/month/year or hour:minute text, parse one fixed
 * US-locale pattern, move a wall-clock time read as UT into the default zone, and measure the gap
 * between two Dates. Each call builds its own SimpleDateFormat, so the methods share no state.
 * Parse failures are caught and give null.
 */
package com.quabeBex;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
	
	
	/**
	 * Parses the number with pattern M and reformats it with MMM in the US locale, so 3 gives Mar.
	 * Returns null if parsing fails.
	 */
	public static String getUTMonth(int monthMumber){
		SimpleDateFormat smp = new SimpleDateFormat("M");
		String month = null;
		try {
			SimpleDateFormat formater = new SimpleDateFormat ("MMM", Locale.US);
			month = formater.format(smp.parse(Integer.toString(monthMumber)));
		}
		catch(ParseException e){
			
		}
		return month;
	}
	
	public static String getDateFromDate(Date date){
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		return sdf.format(date);
	}

	public static String getTimeFromDate(Date date){
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(date);
	}
	
	public static String getCurrentDate(){
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date date = new Date();
		return sdf.format(date);
	}
	
	public static String getCurrentTime(){
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date date = new Date();
		return sdf.format(date);
		
	}
	
	/**
	 * Expects year digits joined directly to a US month abbreviation, then the day and H:mm.
	 * Returns null when the text does not match.
	 */
	public static Date getDateFromString(String date){
		Date date1 = null;
		  try{
			  date1 = new SimpleDateFormat("yyyyMMM d H:mm",Locale.US).parse(date);
		  }catch(ParseException e){
			  
		  }
		return date1;
	}
	
	/**
	 * Reads the input's fields in the default zone, sets the same fields on a UT calendar and
	 * returns the instant they name. For example, 12:00 shown locally becomes 14:00 local when the
	 * default zone is two hours ahead of UT.
	 */
	public static Date getLocalTimeFromUTTime (Date UTDate){
		
		
		if(UTDate == null) return null; 
		
	     Calendar UTTime = new GregorianCalendar (TimeZone.getTimeZone("UT"));
	     Calendar cal = Calendar.getInstance ();
	     cal.setTime(UTDate);
	     UTTime.set(Calendar.YEAR,cal.get(Calendar.YEAR));
	     UTTime.set(Calendar.MONTH,cal.get(Calendar.MONTH));
	     UTTime.set(Calendar.DAY_OF_MONTH,cal.get(Calendar.DAY_OF_MONTH));
	     UTTime.set(Calendar.HOUR_OF_DAY,cal.get(Calendar.HOUR_OF_DAY));
	     UTTime.set(Calendar.MINUTE,cal.get(Calendar.MINUTE));
	     UTTime.set(Calendar.SECOND,cal.get(Calendar.SECOND));

	     
	     
	     Calendar localTime = Calendar.getInstance ();
	     localTime.setTimeInMillis(UTTime.getTimeInMillis());
	     
	     int year = localTime.get(Calendar.YEAR);
	     int month = localTime.get(Calendar.MONTH) + 1;
	     int day = localTime.get(Calendar.DAY_OF_MONTH);
	     int hour = localTime.get(Calendar.HOUR_OF_DAY);
	     int minute = localTime.get(Calendar.MINUTE);
	     int seconds = localTime.get(Calendar.SECOND);

	     // The format-and-parse round trip keeps whole seconds only, so milliseconds are dropped.
	     // A parse failure is printed and gives null.
	     Date date1 = null;
	     SimpleDateFormat sdf = new SimpleDateFormat("d.M.yyyy H:mm:ss"); 
		 try {
			date1 = sdf.parse(day+"."+month+"."+year+" "+hour+":"+minute+":"+seconds);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date1;
				
	   }
	
	/**
	 * Returns date2 minus date1 as zero-padded hours:minutes:seconds, with hours not wrapped at
	 * 24; a gap of 26 h 5 min 9 s gives 26:05:09. Sub-second parts are truncated.
	 */
	public static String getDateDifferenceHour(Date date1, Date date2){
		
		         
	          Calendar cal1 = Calendar.getInstance();
	          cal1.setTime(date1);
	         
	          Calendar cal2 = Calendar.getInstance();
	          cal2.setTime(date2);
	         
	          long milisecond1 = cal1.getTimeInMillis();
	         
	          long milisecond2 = cal2.getTimeInMillis();
	         
	          long diffInMSec = milisecond2 - milisecond1;

	          long diffOfHours = diffInMSec/(60*60*1000);
	          long diffOfMinutes = (diffInMSec - diffOfHours * 60 * 60 * 1000)/(60*1000);
	          long diffOfSecondes = (diffInMSec - diffOfHours * 60 * 60 * 1000 - diffOfMinutes * 60 * 1000) / 1000;
	          
	          String result;
	          // For a non-negative diff every part is non-negative, so in effect this only tests
	          // diffInMSec >= 0; a negative gap gives zeros.
	          if(diffOfHours >= 0 && diffOfMinutes >=0 && diffOfSecondes >=0 && diffInMSec >=0){
	        	  DecimalFormat df = new DecimalFormat("00");
	        	  result = df.format(diffOfHours)+":"+df.format(diffOfMinutes)+":"+df.format(diffOfSecondes);
		        }
		            else{
		        	 result = "00:00:00";
		         }
	          return result;
	}

	/**
	 * Same arithmetic as getDateDifferenceHour without seconds, so leftover seconds are dropped:
	 * 90 min 59 s gives 01:30, and a negative gap gives 00:00.
	 */
	public static String getDateDifference(Date date1, Date date2){
		
        
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
       
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
       
        long milisecond1 = cal1.getTimeInMillis();
       
        long milisecond2 = cal2.getTimeInMillis();
       
        long diffInMSec = milisecond2 - milisecond1;

        long diffOfHours = diffInMSec/(60*60*1000);
        long diffOfMinutes = (diffInMSec - diffOfHours * 60 * 60 * 1000)/(60*1000);
        
        String result;
        if(diffOfHours >= 0 && diffOfMinutes >=0 && diffInMSec >=0){
        	  DecimalFormat df = new DecimalFormat("00");
        	  result = df.format(diffOfHours)+":"+df.format(diffOfMinutes);
	        }
	            else{
	        	 result = "00:00";
	         }
        return result;
}
	
	
	/**
	 * Signed date2 minus date1 in milliseconds, positive when date2 is later.
	 */
	public static long getDateDifferenceInMils(Date date1, Date date2){
        
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
       
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
       
        long milisecond1 = cal1.getTimeInMillis();
       
        long milisecond2 = cal2.getTimeInMillis();
       
        long diffInMSec = milisecond2 - milisecond1;
      
        return diffInMSec;
}
	
	
}
