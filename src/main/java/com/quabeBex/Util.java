/*
 * Looks up app resources by name at run time, with drawable as the default type. The package is
 * taken from the Java package of the given Context's class.
 */
package com.quabeBex;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class Util {

	static Drawable getDrawableResourceByName(Context c, String resName) {
		Resources resources = c.getResources();
		int resourceId = resources.getIdentifier(resName, "drawable", c
				.getClass().getPackage().getName());
		// getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
		// Resources.NotFoundException.
		return resources.getDrawable(resourceId);
	}

	static int getResourceByName(Context c, String resName) {
		Resources resources = c.getResources();
		return resources.getIdentifier(resName, "drawable", c.getClass()
				.getPackage().getName());
	}
	
	static Drawable getDrawableResourceByName(Context c, String resType,
			String resName) {
		Resources resources = c.getResources();
		int resourceId = resources.getIdentifier(resName, resType, c.getClass()
				.getPackage().getName());
		return resources.getDrawable(resourceId);
	}

	static int getResourceByName(Context c, String resType, String resName) {
		Resources resources = c.getResources();
		return resources.getIdentifier(resName, resType, c.getClass()
				.getPackage().getName());
	}
	
	static String getResourceEnrtry(Context c,int resId) {
		Resources resources = c.getResources();
		
		// Works the other way from the lookups above: gives the bare entry name for a resource id.
		return resources.getResourceEntryName(resId);
	}

}
