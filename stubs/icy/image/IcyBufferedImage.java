// Stand-in for Icy.
package icy.image;

import java.awt.image.BufferedImage;

/** An image of one grey or three colour channels of 8 bits. */
public class IcyBufferedImage extends BufferedImage
{
	IcyBufferedImage(int width, int height, int sizeC)
	{
		// Only 8-bit, one or three channels, unlike Icy's many types.
		super(width, height, sizeC == 1 ? TYPE_BYTE_GRAY : TYPE_3BYTE_BGR);
	}

	/** A copy: one channel if grey, else three. */
	public static IcyBufferedImage createFrom(BufferedImage image)
	{
		IcyBufferedImage result = new IcyBufferedImage(image.getWidth(), image.getHeight(), image.getColorModel()
				.getNumColorComponents());
		result.createGraphics().drawImage(image, 0, 0, null);
		return result;
	}

	/** Channel c's values, row by row. */
	public int[] getDataXY(int c)
	{
		return getRaster().getSamples(0, 0, getWidth(), getHeight(), c, (int[]) null);
	}

	/** Sets channel c's values. */
	public void setDataXY(int c, int[] data)
	{
		getRaster().setSamples(0, 0, getWidth(), getHeight(), c, data);
	}
}
