// Stand-in for Icy.
package icy.sequence;

import icy.image.IcyBufferedImage;
import icy.painter.Overlay;

import java.util.ArrayList;
import java.util.List;

/** An image and the overlays on it. */
public class Sequence
{
	private final IcyBufferedImage image;

	private final List<Overlay> overlays = new ArrayList<Overlay>();

	/** A sequence of the image. */
	public Sequence(IcyBufferedImage image)
	{
		this.image = image;
	}

	/** The image. */
	public IcyBufferedImage getImage()
	{
		return image;
	}

	/** Puts the overlay on. */
	public void addOverlay(Overlay overlay)
	{
		overlays.add(overlay);
	}

	/** Whether an overlay of the class is on. */
	public boolean hasOverlay(Class<? extends Overlay> type)
	{
		return overlays.stream().anyMatch(type::isInstance);
	}

	/** The overlays. */
	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	/** The viewer reads the pixels at each repaint anyway. */
	public void dataChanged()
	{
	}
}
