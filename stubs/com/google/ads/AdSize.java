/*
 * Stand-in for the ad service's banner sizes, in dp.
 */
package com.google.ads;

public enum AdSize {
	BANNER(320, 50);

	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
