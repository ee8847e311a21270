/*
 * Shows the About screen without a title bar, with the shared banner and menu from CommonActivity.
 * Tapping the web_url text opens a web page in whichever app handles ACTION_VIEW.
 */
package com.quabeBex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class AboutActivity extends CommonActivity {
		  
	/** Called when the activity is first created. */
     @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature must come before setContentView, and init() must come after it
        // because it looks up views in the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about);
        init();
        
        TextView web =  (TextView)findViewById(R.id.web_url);
        
        web.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v){
        		Uri uri = Uri.parse("http://www.app-maker.example");
        			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        			startActivity(intent);					
        	}});
     }


}
