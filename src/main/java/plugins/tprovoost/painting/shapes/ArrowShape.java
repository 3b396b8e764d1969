/*
 * Draws a line with two head strokes meeting at its end B, both sized by the stroke width.
 */
package plugins.tprovoost.painting.shapes;

import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Path2D;

import plugins.tprovoost.painting.PaintingTools;

/** A line with a head sized to the thickness. */
public class ArrowShape extends LineShape
{
	/** An arrow from (x1, y1) to (x2, y2). */
	public ArrowShape(PaintingTools tools, int x1, int y1, int x2, int y2)
	{
		super(tools, x1, y1, x2, y2);
	}

	@Override
	protected Shape getShape()
	{
		Point a = points.get(0), b = points.get(1);
		double angle = Math.atan2(b.y - a.y, b.x - a.x);
		// A thickness of 3 gives 3 * 3 + 3 = 12 pixels per head stroke.
		double size = 3 * getStroke().getLineWidth() + 3;
		Path2D path = new Path2D.Double(super.getShape());
		// Each head stroke runs back from B at 0.5 radians either side of the shaft's angle, on
		// the same path as the line.
		path.moveTo(b.x - size * Math.cos(angle - 0.5), b.y - size * Math.sin(angle - 0.5));
		path.lineTo(b.x, b.y);
		path.lineTo(b.x - size * Math.cos(angle + 0.5), b.y - size * Math.sin(angle + 0.5));
		return path;
	}
}
