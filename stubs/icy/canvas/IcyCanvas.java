// Stand-in for Icy.
package icy.canvas;

import icy.image.IcyBufferedImage;
import icy.sequence.Sequence;

import javax.swing.JPanel;

/** A viewer of a sequence. */
public abstract class IcyCanvas extends JPanel
{
	private final Sequence sequence;

	/** A viewer of the sequence. */
	public IcyCanvas(Sequence sequence)
	{
		this.sequence = sequence;
	}

	/** The sequence. */
	public Sequence getSequence()
	{
		return sequence;
	}

	/** The image shown. */
	public IcyBufferedImage getCurrentImage()
	{
		// The single image here; Icy picks it by the viewer's z and t.
		return sequence.getImage();
	}
}
