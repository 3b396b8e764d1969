/*
 * The pen: each update appends the mouse point rather than moving the last one, so the inherited
 * path traces the whole drag.
 */
package plugins.tprovoost.painting.shapes;

import java.awt.Point;

import plugins.tprovoost.painting.PaintingTools;

/** The pen: the mouse's points, joined. */
public class Cloud extends PaintingShape
{
	/** A dot at the start. */
	public Cloud(PaintingTools tools, Point start)
	{
		super(tools, start);
	}

	@Override
	public void update(Point p)
	{
		points.add(p);
	}
}
