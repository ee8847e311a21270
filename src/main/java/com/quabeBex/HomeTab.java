/*
 * Fills the home screen of the given activity with the next moon change from MoonDietDB: its date,
 * its time and a phase image. It also makes the tips text scrollable. All the work happens in the
 * constructor, so building an instance is enough to refresh the views.
 */
package com.quabeBex;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

public class HomeTab{
	
Activity mainActivity;

	
	public HomeTab(Activity mainActivity){
		this.mainActivity = mainActivity;
		fillView();
	}

   void fillView(){
   			
		 		MoonChangeItem mci = MoonDietDB.getNextMoonChange(mainActivity);
			    TextView next_moon_phase_date = (TextView)mainActivity.findViewById(R.id.next_moon_phase_date);
			    next_moon_phase_date.setText(DateUtil.getDateFromDate(mci.getDate()));
			    
			    TextView next_moon_phase_time = (TextView)mainActivity.findViewById(R.id.next_moon_phase_time);
			    next_moon_phase_time.setText(DateUtil.getTimeFromDate(mci.getDate()));
			    Log.i("Next moonChange",  mci.getMoonChange()+":"+mci.getDate());
			    ImageButton moonPhase = (ImageButton)mainActivity.findViewById(R.id.moonPhase);
			    // The drawable is looked up by name, MoonChange.toString plus _home, as in
			    // full_moon_home. getIdentifier returns 0 when no such drawable exists.
			    moonPhase.setImageResource(mainActivity.getResources().getIdentifier(mci.getMoonChange().toString()+"_home", "drawable",mainActivity.getPackageName()));
			   
			  
			   
			   
			   TextView tips = (TextView)mainActivity.findViewById(R.id.tips);
			   tips.setMovementMethod(ScrollingMovementMethod.getInstance());
			 }
	

}
