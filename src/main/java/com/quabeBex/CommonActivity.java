/*
 * Base activity that AboutActivity and MainActivity extend to get a banner ad, the four-button
 * bottom menu, the options menu and a shared logged-out check. Inside MainActivity the menu
 * buttons switch a ViewFlipper in place. From any other subclass they start MainActivity with a
 * screen_id extra, which MainActivity turns back into the chosen screen. Switching screens
 * highlights the pressed button by swapping its drawable names between _act and _inact forms.
 */
package com.quabeBex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

abstract class CommonActivity extends Activity {
		  
	
    /**
     * Requires the current layout to hold a LinearLayout with id banerLayout, and each call
     * appends another AdView to it.
     */
    void setBaner(){
    	// Create the adView
    	
         LinearLayout layout = (LinearLayout)findViewById(R.id.banerLayout);
             AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
             // Add the adView to it
             layout.addView(adView);

             // Initiate a generic request to load it with an ad
             AdRequest request = new AdRequest();
             adView.loadAd(request);
    	
    }
    
    /**
     * Must run after setContentView, because both steps find views in the inflated layout.
     */
    void init(){
    	setBaner();
		
        setMenuButtonListeners();
        }
    
    /**
     * Same as init() but also marks v as the selected menu button.
     */
    void init(View v){
    	 setBaner();
         setMenuButtonListeners();
         
         handleMenuButtons(v);
    }
	    
	    /**
	     * Each listener checks the runtime class, so a MainActivity flips its own screens while
	     * other subclasses launch MainActivity.
	     */
	    void setMenuButtonListeners(){
	    	
	    	ImageButton  btnHome = (ImageButton) findViewById(R.id.btnHome);
	    	btnHome.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	
			    	if(CommonActivity.this instanceof MainActivity)
		    			displayScreen(MenuButton.HOME);
		    		else startMainActivity(MenuButton.HOME);

			    }
			});
	    	
	    	
	    	ImageButton  btnDiets =  (ImageButton)findViewById(R.id.btnDiets);
	    	
	    	btnDiets.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	
			    	if(CommonActivity.this instanceof MainActivity)
			    		displayScreen(MenuButton.DIAT_LIST);
			    	else startMainActivity(MenuButton.DIAT_LIST);
			        }
			});
	    	
	    	ImageButton  btnPhases = (ImageButton)findViewById(R.id.btnPhases);
	    	
	    	btnPhases.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	
			    	if(CommonActivity.this instanceof MainActivity)
			    		displayScreen(MenuButton.MOON_CHANGES);
			    	else startMainActivity(MenuButton.MOON_CHANGES);
			        }
			});
	    	
	    	ImageButton  btnWeight = (ImageButton) findViewById(R.id.btnWeight);
	    	btnWeight.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	
			    	if(CommonActivity.this instanceof MainActivity)
			    		displayScreen(MenuButton.WEIGHT);
			    	else
			    		startMainActivity(MenuButton.WEIGHT);
			    	
			}});
	    }
	    
	    /**
	     * The screen travels as the enum ordinal in text form, which MainActivity.onCreate parses
	     * back through MenuButton.values(); for example, WEIGHT is sent as "3".
	     */
	    void startMainActivity(MenuButton menuButton){
	    	Intent i = new Intent();
    		i.setClass(CommonActivity.this, MainActivity.class);
    		i.putExtra("screen_id",  Integer.toString(menuButton.ordinal()));
    		startActivity(i);
	    }
	    
	    /**
	     * The ordinal is used directly as the flipper child index, so the layout's children must
	     * follow MenuButton order. Each case then highlights its button and builds the tab object,
	     * whose constructor fills the views at once.
	     */
	    void displayScreen(MenuButton menuButton){
	    	
	    	MyViewFlipper VF = (MyViewFlipper)findViewById(R.id.ViewFlipper01);
	    	VF.setDisplayedChild(menuButton.ordinal());
	    	
	    	switch(menuButton){
	    	case  HOME: handleMenuButtons(findViewById(R.id.btnHome));
	    		new HomeTab(this);
	    		break;
	    	case DIAT_LIST: handleMenuButtons(findViewById(R.id.btnDiets));
	    		new QuabeBexListTab(this);
	    		break;
	    	case MOON_CHANGES:  handleMenuButtons(findViewById(R.id.btnPhases));
	    						new MoonPhasesTab(this);
	    						break;
	    	case WEIGHT:	handleMenuButtons(findViewById(R.id.btnWeight));
							new WeightTab(this);
							break;
	    	}
	    	
	    }
	    
	    /**
	     * Unlike the menu listener, this starts MainActivity without a screen_id extra, so it
	     * opens on the home tab.
	     */
	    void setHomeButtonListeners(){
	    	ImageButton  btnHome =  (ImageButton)findViewById(R.id.btnHome);
	    	

	  	    	
	    	btnHome.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	Intent i = new Intent();
			    	i.setClass(CommonActivity.this, MainActivity.class);
			    	startActivity(i);		        
			    	
			       }
			});
	       }
	    
	    /**
	     * Sets all four buttons to their _act images, so handleMenuButtons reads known resource
	     * names from them.
	     */
	    void initMenuButtons(){
	      ((MyImageButton)findViewById(R.id.btnHome)).setImageResource(R.drawable.home_act);
		  ((MyImageButton)findViewById(R.id.btnDiets)).setImageResource(R.drawable.diets_act);
		  ((MyImageButton)findViewById(R.id.btnPhases)).setImageResource(R.drawable.phases_act);
		  ((MyImageButton)findViewById(R.id.btnWeight)).setImageResource(R.drawable.weight_act);
    	}
	    
	    // Shows the "_act" image on the pressed button and the "_inact" image on its siblings
	    void handleMenuButtons(View v){
		    
    	
	    	initMenuButtons();
	    	
	    	// Every child of the pressed button's RelativeLayout must be a MyImageButton, because
	    	// each one is cast.
	    	RelativeLayout rl  = (RelativeLayout) v.getParent();
	    	
	    	for(int i = 0; i < rl.getChildCount(); i++){
	    		
	    		MyImageButton child = ((MyImageButton)rl.getChildAt(i));
	    		String origName =  Util.getResourceEnrtry(this, child.getImageResource());
	    		// The base name is the entry name up to its first underscore: diets_act gives
	    		// diets and then diets_inact. A name without an underscore makes indexOf return
	    		// -1, and substring then throws.
	    		String baseName = origName.substring(0, origName.indexOf("_"));
	    		if(child.equals(v)){
	    			child.setImageResource(Util.getResourceByName(this, baseName+"_act"));
	    		}
	    		else{
	    			child.setImageResource( Util.getResourceByName(this, baseName+"_inact"));
	    		}
	    		
	    	}
	    	   
	    	
	    	
	    }
   
	    
	    
	    /**
	     * Inflates R.menu.menu. onOptionsItemSelected handles mnuAbout and passes every other item
	     * to Activity.
	     */
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.menu, menu);
	        return true;
	    }
	    
	    @Override
	    public void onConfigurationChanged(Configuration newConfig){
	    	super.onConfigurationChanged(newConfig);
	    	
	    	
	    }	 
	    
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	        	case R.id.mnuAbout:
	        						Intent i = new Intent();
			    					i.setClass(this, AboutActivity.class);
			    			        startActivity(i);
			    			        return true;
	            		
	            default:
	                return super.onOptionsItemSelected(item);
	        }
	    }
	    
	    /**
	     * MainActivity.onBackPressed sets this flag before finishing, so any CommonActivity that
	     * comes back to the front afterwards closes itself too.
	     */
	    @Override
	    protected void onResume(){
	    	super.onResume();
	    	if(MoonUtil.isLogegdOut(this))
	    		finish();
	    }
}
