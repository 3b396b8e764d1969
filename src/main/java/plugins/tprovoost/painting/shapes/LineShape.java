/*
 * Draws a straight line between two points; the inherited update moves the second point while the
 * first stays where the press was.
 */
package plugins.tprovoost.painting.shapes;

import java.awt.Point;

import plugins.tprovoost.painting.PaintingTools;

/** A straight line. */
public class LineShape extends PaintingShape
{
	/** A line from (x1, y1) to (x2, y2). */
	public LineShape(PaintingTools tools, int x1, int y1, int x2, int y2)
	{
		super(tools, new Point(x1, y1), new Point(x2, y2));
	}
}
