package com.quabeBex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

public class SimpleAlert extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.simple_dialog);
		handleButtons();

	}

	private void handleButtons() {
		// The code arrives as a string, and non-numeric text throws in parseInt. Only METRIC_CHANGE
		// replaces the text. Other codes, or no extra at all, keep the layout's text.
		String requestCode = getIntent().getStringExtra("requestCode");
		if (requestCode != null) {
			int code = Integer.parseInt(requestCode);
			switch (code) {
			case Config.METRIC_CHANGE:
				TextView alert_text = (TextView) findViewById(R.id.alert_text);
				alert_text.setText(R.string.metric_change);
			}
		}
		ImageButton btnOK = (ImageButton) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes without setting a result.
				finish();
			}
		});		
	}

}
