/*
 * Gathers helpers shared by the screens: resource lookup by name, UK month-name conversions and
 * date formatting, the weight and unit settings kept in the default shared preferences, and the
 * logged-out flag kept on the QuabeBexApp instance. Each setter writes through an editor and
 * commits at once. resetPreferences clears everything and then writes the three defaults back.
 */
package com.quabeBex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MoonUtil {
	
	/**
	 * Keys in the default shared preferences; the getters fall back to the _DEF values below when
	 * a key is unset.
	 */
	private static final String OPT_START_WEIGHT = "start_weight";
	private static final String OPT_GOAL_WEIGHT = "goal_weight";
	private static final String OPT_METRIC = "metric";
	private static float OPT_GOAL_WEIGHT_DEF = 0;
	private static float OPT_START_WEIGHT_DEF = 0;
	private static String OPT_METRIC_DEF = "kg";
	
	protected static String getStringResourceByName(Context context, String aString) {
		Resources resources = context.getResources();
		// The package comes from the Context's class, not from getPackageName. getIdentifier
		// returns 0 for an unknown name, and getString(0) then throws Resources.NotFoundException.
		String namePackage = context.getClass().getPackage().getName();
		int resId = resources.getIdentifier(aString, "string", namePackage);
		return resources.getString(resId);
	}
	
	protected static Drawable getDrawableResourceByName(Context context, String aString) {
		Resources resources = context.getResources();
		String namePackage = context.getClass().getPackage().getName();
		int resId = resources.getIdentifier(aString, "drawable", namePackage);
		// Drawables are found the same way, and an unknown name fails the same way.
		return resources.getDrawable(resId);
	}
	
	static String getCurrentMonth(){
		// Gives the full UK month name, such as March, which matches the month spinner's items.
		return new SimpleDateFormat("MMMM", Locale.UK).format(new Date());
	}
	
	static int getCurrentMonthInt(){
		String month = new SimpleDateFormat("MM", Locale.UK).format(new Date());
		return Integer.parseInt(month);
	}
	
	static int getCurrentYear(){
		String year = new SimpleDateFormat("yyyy", Locale.UK).format(new Date());
		return Integer.parseInt(year);
	}
	
	static String getMonth(int month) {
		String result = null;
		try {
			// Reads the number as a month, so 3 gives March; when parsing fails the result stays
			// null.
			Date date = new SimpleDateFormat("MM", Locale.UK).parse(Integer.toString(month));
			result = new SimpleDateFormat("MMMM", Locale.UK).format(date);
		} catch (ParseException e) {}
		return result;
	}
	
	static int getMonth(String month) {
		int result = 0;
		try {
			Date date = new SimpleDateFormat("MMMM", Locale.UK).parse(month);
			// The reverse of getMonth(int): March becomes 03 and then 3, and text that is not a UK
			// month name gives 0.
			result = Integer.parseInt(new SimpleDateFormat("MM", Locale.UK).format(date));
		} catch (ParseException e) {}
		return result;
	}
	
	static String formatDate(Date date){
		// Uses the default locale, unlike the month helpers.
		return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(date);
	}
	
	public static float getGoalWeight(Context context){
		SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
		return config.getFloat(OPT_GOAL_WEIGHT, OPT_GOAL_WEIGHT_DEF);
	}
	
	public static float getStartWeight(Context context){
		SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
		return config.getFloat(OPT_START_WEIGHT, OPT_START_WEIGHT_DEF);
	}
	
	public static String getMetric(Context context){
		SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
		return config.getString(OPT_METRIC, OPT_METRIC_DEF);
	}

	public static void setGoalWeight(Context context, float value){
		SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor cfgEditor = config.edit();
		cfgEditor.putFloat(OPT_GOAL_WEIGHT, value);
		cfgEditor.commit();	
	}
	
	public static void setStartWeight(Context context, float value){
		SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor cfgEditor = config.edit();
		cfgEditor.putFloat(OPT_START_WEIGHT, value);
		cfgEditor.commit();	
	}
	
	public static void setMetric(Context context, String value){
		SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor cfgEditor = config.edit();
		cfgEditor.putString(OPT_METRIC, value);
		cfgEditor.commit();	
	}

	public static void resetPreferences(Context context){
		SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
		// Clearing removes every key, not only the three written back below.
		config.edit().clear().commit();
		SharedPreferences.Editor cfgEditor = config.edit();
		cfgEditor.putFloat(OPT_GOAL_WEIGHT, OPT_GOAL_WEIGHT_DEF);
		cfgEditor.putFloat(OPT_START_WEIGHT, OPT_START_WEIGHT_DEF);
		cfgEditor.putString(OPT_METRIC, OPT_METRIC_DEF);
		cfgEditor.commit();	
	}
	
	/**
	 * The application class must be QuabeBexApp, or the cast throws ClassCastException.
	 */
	public static boolean isLogegdOut(Context context){
		QuabeBexApp appState = ((QuabeBexApp)context.getApplicationContext());
		return appState.isLoggedOut();
	}

	public static void setLogegdOut(Context context){
		QuabeBexApp appState = ((QuabeBexApp)context.getApplicationContext());
		// The flag lives only in memory on the application object and is lost when the process
		// ends.
		appState.setLoggedOut();
	}
	
	public static void setLoggedIn(Context context){
		QuabeBexApp appState = ((QuabeBexApp)context.getApplicationContext());
		appState.setLoggedIn();
	}
 
}
