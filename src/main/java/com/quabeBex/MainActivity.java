/*
 * Hosts the four menu screens in one ViewFlipper, opening on the one named by a screen_id extra or
 * on home, and starts the tips and stopwatch handlers. Back stops both handlers, sets the
 * logged-out flag that CommonActivity.onResume checks, and finishes. Diet rows open a detail
 * activity. A confirmed delete removes a weight entry and redraws the weight screen.
 */
package com.quabeBex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class MainActivity extends CommonActivity {
	TipsHandler tipsHandler;
	StopwatchHandler stopwatchHandler;
	/**
	 * Id of the weight entry deleted when a delete confirmation returns RESULT_OK; it is static,
	 * so every instance shares it.
	 */
	static int currentId = 0;
	
	/** Called when the activity is first created. */
     @Override
	protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        init();
        
        if(getIntent().getStringExtra("screen_id")!=null){
        	
	        	
        	// The extra holds MenuButton ordinal text from startMainActivity, and a value outside
        	// 0 to 3 makes values()[...] throw.
        	int screen_id = Integer.parseInt(getIntent().getStringExtra("screen_id"));
        	
        	MenuButton mb = MenuButton.values()[screen_id];

	        displayScreen(mb);
	        }
        else{
        	 new HomeTab(this);
        }
        
        tipsHandler = new TipsHandler(this);
        tipsHandler.startCounting();
        stopwatchHandler = new StopwatchHandler(this);
        stopwatchHandler.startCounting();
        
        
        
   }
    
    
    @Override
    public void onBackPressed(){
    	
    	if(tipsHandler!=null && tipsHandler.isRunning())
			tipsHandler.stopCounting();
		if(stopwatchHandler!=null && stopwatchHandler.isRunning())
			stopwatchHandler.stopCounting();
		
		MoonUtil.setLogegdOut(this);
		finish();

    	
    }
    
    /**
     * Handles only the six diet rows listed; any other view leaves moonDiet null. The diet's
     * ordinal is sent as text under moonDietId.
     */
    public void onDietClick(View v){
    	MoonDiet moonDiet = null;
    	 if(v.getId() == R.id.rl_md_24_hour) 
    		 moonDiet = MoonDiet.MoonDiet24Hours;
    		 else if(v.getId() == R.id.rl_md_3_day)
    			 moonDiet = MoonDiet.MoonDietThreeDays;
    				 else if(v.getId() == R.id.rl_detoxing_md)
    					 moonDiet = MoonDiet.DetoxingMoonDiet;
    					 else if(v.getId() == R.id.rl_short_detoxing_md)
    						 moonDiet = MoonDiet.ShortDetoxingMoonDiet;
    						 else if(v.getId() == R.id.rl_full_moon_and_new_md)
    							 moonDiet = MoonDiet.FoolMoonAndNewMoonDiet;
    							 else if(v.getId() == R.id.rl_zodiacal_stelar_d)
    								 moonDiet = MoonDiet.ZodiacStellarMoonDiet;
    	
    	Intent i = new Intent(this, MoonDietDetailActivity.class);
    	i.putExtra("moonDietId", Integer.toString(moonDiet.ordinal()));
    	startActivity(i);
    }
    
   
   
    @Override
    protected void onActivityResult( int requestCode,int resultCode, Intent data ){
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// RESULT_OK means the user confirmed.
    	if(requestCode == Config.DELETE_REQUEST && resultCode == RESULT_OK){
    		MoonDietDB.deleteWeightEntry(currentId, this);
    		displayScreen(MenuButton.WEIGHT);
    	}
    }

    	
}
