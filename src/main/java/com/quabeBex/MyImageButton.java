/*
 * Keeps the id last passed to setImageResource so callers can read back which image a button
 * shows; other setters such as setImageDrawable leave it unchanged, and it starts at 0.
 */
package com.quabeBex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An ImageButton that remembers the resource id of its image, so the menu can read its name back.
 */
public class MyImageButton extends ImageButton {

	private int imageResource;

	public MyImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageResource(int resId) {
		imageResource = resId;
		super.setImageResource(resId);
	}

	public int getImageResource() {
		return imageResource;
	}
}
