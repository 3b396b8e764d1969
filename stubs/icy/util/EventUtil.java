// Stand-in for Icy.
package icy.util;

import java.awt.event.InputEvent;

/** Modifier keys of events. */
public class EventUtil
{
	/** Whether Ctrl was down. */
	public static boolean isControlDown(InputEvent e)
	{
		return e.isControlDown();
	}

	/** Whether Shift was down. */
	public static boolean isShiftDown(InputEvent e)
	{
		return e.isShiftDown();
	}
}
