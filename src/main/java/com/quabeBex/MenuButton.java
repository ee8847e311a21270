/*
 * Menu screens whose ordinals double as ViewFlipper child indexes and screen_id values.
 */
package com.quabeBex;

enum MenuButton{
	HOME,
	DIAT_LIST,
	MOON_CHANGES,
	WEIGHT

}
