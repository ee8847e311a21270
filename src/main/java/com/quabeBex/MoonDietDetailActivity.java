/*
 * Shows the title and scrollable text of one moon diet, chosen by an index passed in the launching
 * intent.
 */
package com.quabeBex;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.TextView;

public class MoonDietDetailActivity extends CommonActivity {
	
    /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.diet_detail);
        
        this.init(findViewById(R.id.btnDiets));
        showData();
    }
	
    void showData() {
    	Intent i = getIntent();
		String moonDietId = i.getStringExtra("moonDietId");  
		// The extra is the diet's position as text; it must parse as an int within
		// MoonDiet.values(), or the activity throws.
		MoonDiet moonDiet = MoonDiet.values()[Integer.parseInt(moonDietId)];
        
        TextView dietHeader = (TextView) findViewById(R.id.diet_header);
        // Both strings are looked up by the enum constant's name, and by that name plus _text for
        // the body.
        dietHeader.setText(getResources().getIdentifier(moonDiet.toString(), "string", getPackageName()));
        
        TextView dietText = (TextView) findViewById(R.id.diet_text);
        dietText.setMovementMethod(new ScrollingMovementMethod());
        dietText.setText(getResources().getIdentifier(moonDiet.toString() + "_text", "string", getPackageName()));
    }
	
}
