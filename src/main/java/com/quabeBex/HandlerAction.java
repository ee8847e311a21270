/*
 * Two named actions with no fields or behaviour of their own.
 */
package com.quabeBex;

enum HandlerAction{
	getSafeTime,
	getTimeUntilNextSolarChange
}
