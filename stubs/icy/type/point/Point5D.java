// Stand-in for Icy.
package icy.type.point;

import java.awt.geom.Point2D;

/** A point of an image. */
public class Point5D
{
	/** A point (x, y). */
	public static class Double extends Point2D.Double
	{
		/** The point (x, y). */
		public Double(double x, double y)
		{
			// Icy's Point5D also holds z, t and c.
			super(x, y);
		}
	}
}
