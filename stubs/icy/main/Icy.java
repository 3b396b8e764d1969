// Stand-in for Icy: the host and its start.
package icy.main;

import icy.canvas.IcyCanvas2D;
import icy.gui.frame.IcyFrame;
import icy.gui.main.MainInterface;
import icy.image.IcyBufferedImage;
import icy.sequence.Sequence;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import plugins.tprovoost.painting.Painting;
import plugins.tprovoost.painting.PaintingTools;

/** The host program. */
public class Icy
{
	private static final MainInterface mainInterface = new MainInterface();

	/** The main window. */
	public static MainInterface getMainInterface()
	{
		return mainInterface;
	}

	/** Opens the image args[0] as the active sequence, and runs the plug-in. */
	public static void main(String[] args) throws IOException
	{
		Sequence sequence = new Sequence(IcyBufferedImage.createFrom(ImageIO.read(new File(args[0]))));
		JFrame window = new JFrame("Icy");
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.add(mainInterface.getDesktopPane());
		window.setSize(1200, 800);
		window.setVisible(true);
		IcyFrame viewer = new IcyFrame();
		viewer.add(new IcyCanvas2D(sequence));
		viewer.pack();
		viewer.setVisible(true);
		mainInterface.getDesktopPane().add(viewer);
		mainInterface.setActiveSequence(sequence);
		new Painting().run();
		viewer.setLocation(PaintingTools.instance.getWidth(), 0);
	}
}
