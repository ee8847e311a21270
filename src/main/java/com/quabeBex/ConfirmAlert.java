/*
 * Yes/no confirmation screen that is started for a result. The requestCode extra, a Config code in
 * text form, picks the reset or delete message. Yes sets RESULT_OK and No sets RESULT_CANCELED,
 * and either one then finishes. MainActivity.onActivityResult acts only on an OK answer to
 * DELETE_REQUEST.
 */
package com.quabeBex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class ConfirmAlert extends Activity {
	 /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_dialog);
        handleButtons();
        
    }
    private void handleButtons(){
    	String requestCode = getIntent().getStringExtra("requestCode");
    	// With no extra, or any other code, the layout's own alert text stays. Non-numeric text
    	// makes parseInt throw NumberFormatException.
    	if(requestCode!=null){
	    	if(Integer.parseInt(requestCode)==Config.RESET_REQUEST){
		    	TextView text = (TextView)findViewById(R.id.alert_text);
		    	text.setText(R.string.reset_text);
	    	}
	    	else if(Integer.parseInt(requestCode)==Config.DELETE_REQUEST){
		    	TextView text = (TextView)findViewById(R.id.alert_text);
		    	text.setText(R.string.delete_text);
	    	}
    	}
    	ImageButton btnYes = (ImageButton)findViewById(R.id.btnYes);
    	btnYes.setOnClickListener(new View.OnClickListener(){
    		
    		public void onClick(View v){
	    		
    			Intent in = new Intent();
	    		setResult(Activity.RESULT_OK, in);
	    		finish();
    		}});
    	
    	
    	ImageButton btnNo = (ImageButton)findViewById(R.id.btnNo);
    	btnNo.setOnClickListener(new View.OnClickListener(){
    		
    		public void onClick(View v){
	    		Intent in = new Intent();
	    		setResult(Activity.RESULT_CANCELED, in);
	    		finish();
    		}});
    	

    }
}
