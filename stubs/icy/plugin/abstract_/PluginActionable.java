// Stand-in for Icy.
package icy.plugin.abstract_;

import icy.gui.frame.IcyFrame;
import icy.main.Icy;

/** A plug-in run from the host's menu. */
public abstract class PluginActionable
{
	/** Runs the plug-in. */
	public abstract void run();

	/** Puts the frame on the host's desktop. */
	public void addIcyFrame(IcyFrame frame)
	{
		Icy.getMainInterface().getDesktopPane().add(frame);
	}
}
