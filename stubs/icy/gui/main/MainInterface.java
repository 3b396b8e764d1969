// Stand-in for Icy.
package icy.gui.main;

import icy.sequence.Sequence;

import javax.swing.JDesktopPane;

/** The desktop and the active sequence. */
public class MainInterface
{
	private final JDesktopPane desktopPane = new JDesktopPane();

	private Sequence activeSequence;

	/** The active sequence. */
	public Sequence getActiveSequence()
	{
		return activeSequence;
	}

	/** Sets the active sequence. */
	public void setActiveSequence(Sequence sequence)
	{
		activeSequence = sequence;
	}

	/** The desktop. */
	public JDesktopPane getDesktopPane()
	{
		return desktopPane;
	}
}
