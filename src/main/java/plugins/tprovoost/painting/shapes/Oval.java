/*
 * Draws an oval by reusing the rectangle's corner handling and swapping its frame for an ellipse,
 * which is fitted to the box the two corners span.
 */
package plugins.tprovoost.painting.shapes;

import java.awt.geom.Ellipse2D;

import plugins.tprovoost.painting.PaintingTools;

/** An oval, outlined or filled. */
public class Oval extends RectangleShape
{
	/** An oval in the box from (x1, y1) to (x2, y2). */
	public Oval(PaintingTools tools, int x1, int y1, int x2, int y2, boolean filled)
	{
		super(tools, x1, y1, x2, y2, filled);
		// Replaces the rectangle set by the field initializer; nothing reads the frame until
		// getShape is called.
		frame = new Ellipse2D.Double();
	}
}
