/*
 * Stand-in for DSJ's event helpers: an event carries its type as the old value and its value as
 * the new value.
 */
package de.humatic.dsj;

import java.beans.PropertyChangeEvent;

public class DSJUtils {

	public static int getEventType(PropertyChangeEvent event) {
		return ((Number) event.getOldValue()).intValue();
	}

	public static int getEventValue_int(PropertyChangeEvent event) {
		return ((Number) event.getNewValue()).intValue();
	}
}
