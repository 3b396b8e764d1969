// Stand-in for Icy.
package icy.image;

import java.awt.image.BufferedImage;

/** Copies of images and channels. */
public class IcyBufferedImageUtil
{
	/** A one-channel copy of channel c. */
	public static IcyBufferedImage extractChannel(IcyBufferedImage image, int c)
	{
		IcyBufferedImage result = new IcyBufferedImage(image.getWidth(), image.getHeight(), 1);
		result.setDataXY(0, image.getDataXY(c));
		return result;
	}

	/** Copies the pixel values into out unchanged. */
	public static BufferedImage toBufferedImage(IcyBufferedImage image, BufferedImage out)
	{
		out.getRaster().setRect(image.getRaster());
		return out;
	}
}
