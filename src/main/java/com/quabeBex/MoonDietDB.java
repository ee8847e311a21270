/*
 * Reads and writes the app's SQLite data: moon phase times, tips and weight entries. Every method
 * opens its own connection through getDatebase, runs one query or change, and closes it again, so
 * no connection is shared between calls. getNextMoonChange builds on getMoonChanges, which turns
 * rows of universal-time phase columns into a date-sorted map of local times. Weight entries are
 * stored with a date text that getWightEntries parses back, and are reported relative to the start
 * weight kept in preferences.
 */
package com.quabeBex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("deprecation")
public class MoonDietDB {

	/**
	 * Builds a new helper on each call and lets createDataBase prepare the file before a writable
	 * handle is opened; an IOException there becomes an unchecked Error. Callers close the
	 * returned database.
	 */
	public static SQLiteDatabase getDatebase(Context context) {
		DatabaseHelper myDbHelper = new DatabaseHelper(context);

		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		return myDbHelper.getWritableDatabase();
	}

	public static MoonChangeItem getNextMoonChange(Context context) {
		Calendar cal = Calendar.getInstance();
		// Starting from now minus one day lets a change up to 24 hours old still count: on 1 March
		// 10:00 the search starts after 28 February 10:00 and queries February, with +1 because
		// Calendar.MONTH is zero-based.
		cal.add(Calendar.DATE, -1);
		Map <Date, MoonChange> tmap = getMoonChanges(context, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1);
		for (java.util.Iterator<Date> iterator = tmap.keySet().iterator(); iterator.hasNext();) {
			Date date = iterator.next();
			MoonChange moonChange = tmap.get(date);
			if (date.after(cal.getTime())){
				return new MoonChangeItem(moonChange, date);
			}
		}

		// The month after cal's, in its own year, for when the current month has no change left.
		Calendar next = (Calendar) cal.clone();
		// Calendar turns a December start into January of the next year, and the year is read back
		// from next.
		next.add(Calendar.MONTH, 1);
		tmap = getMoonChanges(context, next.get(Calendar.YEAR), next.get(Calendar.MONTH)+1);
		for (java.util.Iterator<Date> iterator = tmap.keySet().iterator(); iterator.hasNext();) {
			Date date = iterator.next();
			MoonChange moonChange = tmap.get(date);
			if (date.after(cal.getTime())){
				return new MoonChangeItem(moonChange, date);
			}
		}

		return null;
	}

	public static String getTip(Context context, int id){
		SQLiteDatabase database = MoonDietDB.getDatebase(context);
		String sqlString = "SELECT tip from tips WHERE _ID="+id; 
		Cursor cursor = database.rawQuery(sqlString, null);
		// An unknown id returns the empty string rather than null.
		String tip = "";
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				tip = cursor.getString(0);
			}
			cursor.close();
			database.close();
		}
		return tip;
	}

	public static int getTipsCount(Context context){
		SQLiteDatabase database = MoonDietDB.getDatebase(context);
		String sqlString = "SELECT count(*) from tips"; 
		Cursor cursor = database.rawQuery(sqlString, null);
		int count = 0;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
			cursor.close();
			database.close();
		}
		return count;
	}

	public static Map <Date, MoonChange> getMoonChanges(Context context, int year, int month){
		// The month's prefix, matched against the start of each phase's month-day column.
		String UT_month = DateUtil.getUTMonth(month);
		SQLiteDatabase database = MoonDietDB.getDatebase(context);
		// Each column joins the year, the trimmed month-day and the time into one text per phase;
		// a row is kept when any of its four phases starts in the month.
		String sqlString = "SELECT " +
				"YEAR||TRIM(NM_MONTH_DAY)||' '||NM_TIME NM, " +
				"YEAR||TRIM(FQ_MONTH_DAY)||' '||FQ_TIME FQ, " +
				"YEAR||TRIM(FM_MONTH_DAY)||' '||FM_TIME FM, " +
				"YEAR||TRIM(SQ_MONTH_DAY)||' '||SQ_TIME SQ " +
				" FROM MOON_CHANGES where year= " +year+
				" AND (NM_MONTH_DAY LIKE '"+UT_month+"%'" +
				" OR FQ_MONTH_DAY LIKE '"+UT_month+"%'" +
				" OR FM_MONTH_DAY LIKE '"+UT_month+"%'" +
				" OR SQ_MONTH_DAY LIKE '"+UT_month+"%')" ;
		// A TreeMap keeps keys in date order, which getNextMoonChange and MoonPhasesTab rely on;
		// two phases at the same instant leave only the later one.
		Map <Date, MoonChange> tmap = new TreeMap <Date, MoonChange>();
		Cursor cursor = database.rawQuery(sqlString, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do{
					// A matching row can also hold phases from other months, so each column is
					// checked again and only those containing the month prefix are added, after
					// conversion from universal to local time.
					if (cursor.getString(0).contains(UT_month)){
						tmap.put(DateUtil.getLocalTimeFromUTTime(DateUtil.getDateFromString(cursor.getString(0))), MoonChange.newMoon);
					}
					if (cursor.getString(1).contains(UT_month)){
						tmap.put(DateUtil.getLocalTimeFromUTTime(DateUtil.getDateFromString(cursor.getString(1))), MoonChange.firstQuarter);
					}
					if (cursor.getString(2).contains(UT_month)){
						tmap.put(DateUtil.getLocalTimeFromUTTime(DateUtil.getDateFromString(cursor.getString(2))), MoonChange.fullMoon);
					}
					if (cursor.getString(3).contains(UT_month)){
						tmap.put(DateUtil.getLocalTimeFromUTTime(DateUtil.getDateFromString(cursor.getString(3))), MoonChange.secondQuarter);
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
			database.close();
		}
		return tmap;
	}

	public static ArrayList<WeightEntry> getWightEntries(Context context){
		ArrayList<WeightEntry> weightEntries = new ArrayList<WeightEntry>();
		SQLiteDatabase database = MoonDietDB.getDatebase(context);
		// With the default of 0, each difference equals the weight itself.
		float startWeight = MoonUtil.getStartWeight(context);
		// The inner join leaves out entries whose diat_id has no diat row.
		String sqlString = "SELECT we._ID, d.name, we.weight, we.date from weight_entries we, diat d where we.diat_id=d._ID order by we._ID";
		Cursor cursor = database.rawQuery(sqlString, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					WeightEntry we = new WeightEntry();
					we.set_id(cursor.getInt(0));
					we.setDiat(cursor.getString(1));
					we.setWeight(cursor.getFloat(2));
					// Start 80 and weight 78.5 give a difference of -1.5.
					we.setWeightDiff(cursor.getFloat(2)-startWeight);
					try {
						// A date text that fails to parse leaves the date unset, and the entry is
						// still added.
						we.setDate(new SimpleDateFormat("dd.MM.yyyy HH:mm").parse(cursor.getString(3)));
					} catch (ParseException e) {}
					weightEntries.add(we);
				} while (cursor.moveToNext());
			}
			cursor.close();
			database.close();
		}
		return weightEntries;
	}

	public static boolean noWeightEntries(Context context){
		SQLiteDatabase database = MoonDietDB.getDatebase(context);
		String sqlString = "SELECT * from  weight_entries";
		// Only whether a first row exists matters; true is also returned when no cursor comes
		// back.
		Cursor cursor = database.rawQuery(sqlString, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				cursor.close();
				database.close();
				return false;
			}
			else{
				cursor.close();
				database.close();
			}

		}
		return true;
	}

	/**
	 * The date format must stay the one getWightEntries parses. Insert failures are logged, not
	 * thrown.
	 */
	public static void insertWeightEntry(int diatId, float weight, Context context){
		SQLiteDatabase database = MoonDietDB.getDatebase(context);
		ContentValues values = new ContentValues();
		values.put("diat_id", diatId);
		values.put("weight", weight);
		values.put("date", new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date()));
		try {
			// insertOrThrow raises on failure so the catch can log it; the connection is closed
			// either way.
			database.insertOrThrow("weight_entries", null, values);
		} catch (Exception e) {
			Log.d("com.moonDiat", e.getMessage());
		}
		database.close();
	}

	public static void deleteAllWeightEntries(Context context){
		SQLiteDatabase database = MoonDietDB.getDatebase(context);
		database.delete("weight_entries", null, null);
		database.close();
	}

	public static void deleteWeightEntry(int row_id, Context context){
		SQLiteDatabase database = MoonDietDB.getDatebase(context);
		// The id is bound to _id as a parameter; an id with no row deletes nothing.
		database.delete("weight_entries", "_id=?", new String[] { Integer.toString(row_id) });
		database.close();
	}	

}
