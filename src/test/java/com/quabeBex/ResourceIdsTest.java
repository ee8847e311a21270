/*
 * Walks every nested class of R by reflection. For each field the resource table also knows by
 * that name and type, it checks that getIdentifier gives the same id as the R constant. Fields
 * with no such resource (id 0, such as styleable entries) are skipped. The count above 100 stops
 * the test from passing while checking almost nothing.
 */
package com.quabeBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void everyShippedResourceHasTheIdThatRGivesIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		int checked = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				int id = context.getResources().getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName());
				if (id != 0) {
					assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
					checked++;
				}
			}
		}
		assertTrue(checked > 100);
	}
}
