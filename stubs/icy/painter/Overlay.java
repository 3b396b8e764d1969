// Stand-in for Icy.
package icy.painter;

import icy.canvas.IcyCanvas;
import icy.sequence.Sequence;
import icy.type.point.Point5D;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/** Drawn over a sequence, taking the viewer's events. */
public abstract class Overlay
{
	/** A named overlay. */
	public Overlay(String name)
	{
	}

	/** A mouse press. */
	public abstract void mousePressed(MouseEvent e, Point5D.Double imagePoint, IcyCanvas canvas);

	/** A mouse move. */
	public abstract void mouseMove(MouseEvent e, Point5D.Double imagePoint, IcyCanvas canvas);

	/** A mouse drag. */
	public abstract void mouseDrag(MouseEvent e, Point5D.Double imagePoint, IcyCanvas canvas);

	/** A mouse release. */
	public abstract void mouseReleased(MouseEvent e, Point5D.Double imagePoint, IcyCanvas canvas);

	/** A key press. */
	public abstract void keyPressed(KeyEvent e, Point5D.Double imagePoint, IcyCanvas canvas);

	/** Draws the overlay. */
	public abstract void paint(Graphics2D g, Sequence sequence, IcyCanvas canvas);

	/** The viewer repaints after each event anyway. */
	public void painterChanged()
	{
	}
}
