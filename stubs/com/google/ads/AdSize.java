/*
 * Stand-in for the ad service's banner sizes.
 */
package com.google.ads;

public enum AdSize {
	BANNER
}
