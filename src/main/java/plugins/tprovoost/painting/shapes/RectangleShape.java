/*
 * Draws a rectangle spanned by the two points, outlined or filled, rebuilt from the corners each
 * time it is drawn.
 */
package plugins.tprovoost.painting.shapes;

import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

import plugins.tprovoost.painting.PaintingTools;

/** A rectangle, outlined or filled. */
public class RectangleShape extends PaintingShape
{
	/** The shape framed by the corners. */
	protected RectangularShape frame = new Rectangle2D.Double();

	/** A rectangle from (x1, y1) to (x2, y2). */
	public RectangleShape(PaintingTools tools, int x1, int y1, int x2, int y2, boolean filled)
	{
		super(tools, new Point(x1, y1), new Point(x2, y2));
		this.filled = filled;
	}

	@Override
	protected Shape getShape()
	{
		// The frame is normalized from either diagonal, so a drag from (32, 24) back to (8, 8)
		// still gives x 8, y 8, width 24, height 16.
		frame.setFrameFromDiagonal(points.get(0), points.get(1));
		return frame;
	}
}
