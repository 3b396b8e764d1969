// Stand-in for Icy.
package icy.canvas;

import icy.painter.Overlay;
import icy.sequence.Sequence;
import icy.type.point.Point5D;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/** Shows the image with the overlays, handing them its mouse and key events. */
public class IcyCanvas2D extends IcyCanvas
{
	/** A viewer of the sequence. */
	public IcyCanvas2D(Sequence sequence)
	{
		super(sequence);
		setPreferredSize(new Dimension(getCurrentImage().getWidth(), getCurrentImage().getHeight()));
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
	}

	@Override
	protected void processEvent(AWTEvent e)
	{
		super.processEvent(e);
		int id = e.getID();
		MouseEvent m = e instanceof MouseEvent ? (MouseEvent) e : null;
		// Image points equal canvas points here; Icy's viewer converts for zoom and scroll.
		Point5D.Double point = m == null ? null : new Point5D.Double(m.getX(), m.getY());
		if (id == MouseEvent.MOUSE_PRESSED)
			requestFocusInWindow();
		for (Overlay overlay : getSequence().getOverlays())
			if (id == MouseEvent.MOUSE_PRESSED)
				overlay.mousePressed(m, point, this);
			else if (id == MouseEvent.MOUSE_MOVED)
				overlay.mouseMove(m, point, this);
			else if (id == MouseEvent.MOUSE_DRAGGED)
				overlay.mouseDrag(m, point, this);
			else if (id == MouseEvent.MOUSE_RELEASED)
				overlay.mouseReleased(m, point, this);
			else if (id == KeyEvent.KEY_PRESSED)
				overlay.keyPressed((KeyEvent) e, point, this);
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.drawImage(getCurrentImage(), 0, 0, null);
		for (Overlay overlay : getSequence().getOverlays())
			overlay.paint((Graphics2D) g, getSequence(), this);
	}
}
