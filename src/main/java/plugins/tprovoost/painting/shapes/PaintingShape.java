/*
 * Serves as the base of all shapes: it keeps the points, with the dragged one last, and takes
 * colour and stroke from the tools when made. update replaces the last point, getShape turns the
 * points into a path, and drawShape fills or outlines that path, then marks each point while the
 * shape is editable. The caller sets the colour and stroke on g beforehand.
 */
package plugins.tprovoost.painting.shapes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import plugins.tprovoost.painting.PaintingTools;

/** A shape, in the tools' colour and thickness when made. */
public abstract class PaintingShape
{
	/** The points, the dragged one last. */
	protected final List<Point> points;

	/** Filled, not outlined. */
	protected boolean filled;

	private final Color color;

	private final BasicStroke stroke;

	private boolean editable = true;

	/** A shape through the points. */
	protected PaintingShape(PaintingTools tools, Point... points)
	{
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
		// pen and the curve append to it.
		this.points = new ArrayList<Point>(Arrays.asList(points));
		color = tools.getForegroundColor();
		// Round caps let a one-point path, such as a pen click, show as a dot of the stroke's
		// width.
		stroke = new BasicStroke(tools.getThickness(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	}

	/** What to draw: by default, the points joined. */
	protected Shape getShape()
	{
		Path2D path = new Path2D.Double();
		// lineTo also runs for the first point, giving a zero-length segment that the round caps
		// still draw.
		path.moveTo(points.get(0).x, points.get(0).y);
		for (Point p : points)
			path.lineTo(p.x, p.y);
		return path;
	}

	/** The thickness, with round caps and joins. */
	public BasicStroke getStroke()
	{
		return stroke;
	}

	/** The colour. */
	public Color getShapeColor()
	{
		return color;
	}

	/** Whether the shape is still edited, its points marked. */
	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	/** Moves the dragged point to the mouse. */
	public void update(Point p)
	{
		points.set(points.size() - 1, p);
	}

	/** Draws with g's stroke and colour, marking the points while edited. */
	public void drawShape(Graphics2D g)
	{
		// filled is only ever set by RectangleShape and its Oval; other shapes keep false and are
		// outlined.
		if (filled)
			g.fill(getShape());
		else
			g.draw(getShape());
		if (editable)
		{
			// This leaves g's stroke at 1 pixel, so set the stroke again before drawing another
			// shape with g.
			g.setStroke(new BasicStroke(1));
			// Each mark is a 6-pixel square centred on its point, from p.x - 3 to p.x + 3.
			for (Point p : points)
				g.drawRect(p.x - 3, p.y - 3, 6, 6);
		}
	}
}
