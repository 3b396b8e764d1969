/*
 * Draws a quadratic curve from A to B whose control point is the last point: until B is locked
 * that point is B itself, so the curve is straight; after the lock, update moves an appended
 * control point while B stays.
 */
package plugins.tprovoost.painting.shapes;

import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.QuadCurve2D;

import plugins.tprovoost.painting.PaintingTools;

/** A quadratic curve to B, bent by its control point once B is locked. */
public class CurveShape extends LineShape
{
	/** A straight curve from (x1, y1) to B at (x2, y2). */
	public CurveShape(PaintingTools tools, int x1, int y1, int x2, int y2)
	{
		super(tools, x1, y1, x2, y2);
	}

	/** Whether B is locked, and update moves the control point. */
	public boolean isPointBLocked()
	{
		// Only lockPointB adds a third point, so a size above two marks the lock.
		return points.size() > 2;
	}

	/** Locks B; the control point is dragged from it. */
	public void lockPointB()
	{
		// The appended entry is B's own Point; update later replaces that entry, leaving B
		// unchanged.
		points.add(points.get(1));
	}

	@Override
	protected Shape getShape()
	{
		Point a = points.get(0), b = points.get(1), control = points.get(points.size() - 1);
		return new QuadCurve2D.Double(a.x, a.y, control.x, control.y, b.x, b.y);
	}
}
