/*
 * Tests the plug-in as the host would run it. Each case makes a black 40 by 40 sequence with a
 * canvas, makes it active and runs Painting with a cleared frame. It picks tools by clicking
 * buttons and sends mouse events through the canvas, which hands them to the overlays. Keys go
 * straight to the first overlay. Checks read single pixels from a fresh image the canvas paints
 * into, or the sequence's channel data.
 */
package plugins.tprovoost.painting;

import static java.awt.event.KeyEvent.*;
import static java.awt.event.MouseEvent.*;
import static java.awt.image.BufferedImage.*;
import static org.junit.Assert.*;
import static plugins.tprovoost.painting.PaintingTools.PaintingTool.*;

import icy.canvas.IcyCanvas2D;
import icy.image.IcyBufferedImage;
import icy.main.Icy;
import icy.sequence.Sequence;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

/** The painting jobs as the host runs them. */
public class PaintingTest
{
	/**
	 * Colours as getRGB returns them, with full alpha; undo is Ctrl+Z and redo is Ctrl+Shift+Z.
	 */
	private static final int RED = 0xFFFF0000, BLACK = 0xFF000000, UNDO = CTRL_DOWN_MASK, REDO = UNDO | SHIFT_DOWN_MASK;

	private IcyCanvas2D canvas;

	@Before
	public void open()
	{
		open(TYPE_INT_RGB);
	}

	private void open(int type)
	{
		// A new image is all zeros, hence black.
		Sequence sequence = new Sequence(IcyBufferedImage.createFrom(new BufferedImage(40, 40, type)));
		canvas = new IcyCanvas2D(sequence);
		canvas.setSize(40, 40);
		Icy.getMainInterface().setActiveSequence(sequence);
		// Cleared so this test gets a frame of its own, not one left by an earlier test.
		PaintingTools.instance = null;
		new Painting().run();
	}

	// tools first, then draw on painter at 12, the channel at 13
	private static Object control(int index)
	{
		// The index follows the add order in the PaintingTools constructor.
		return PaintingTools.instance.getContentPane().getComponent(index);
	}

	private void draw(Enum<?> tool, int x1, int y1, int x2, int y2)
	{
		((AbstractButton) control(tool.ordinal())).doClick(0);
		mouse(MOUSE_PRESSED, x1, y1);
		// With no movement no drag is sent, so the press and release make a click.
		if (x1 != x2 || y1 != y2)
			mouse(MOUSE_DRAGGED, x2, y2);
		mouse(MOUSE_RELEASED, x2, y2);
	}

	private void mouse(int id, int x, int y)
	{
		canvas.dispatchEvent(new MouseEvent(canvas, id, 0, 0, x, y, 1, false));
	}

	// headless, keys reach no focus: hand them on as the viewer does
	private void key(int modifiers, int code)
	{
		// Assumes the painting overlay is the sequence's first and only one.
		canvas.getSequence().getOverlays().get(0).keyPressed(new KeyEvent(canvas, 0, 0, modifiers, code, 'z'), null,
				canvas);
	}

	private int shown(int x, int y)
	{
		BufferedImage image = new BufferedImage(40, 40, TYPE_INT_RGB);
		// Paints the image and then the overlays, so the pixel shows what a user would see.
		canvas.paint(image.getGraphics());
		return image.getRGB(x, y);
	}

	@Test
	public void oneFrameOneOverlayClicksAndPreview()
	{
		PaintingTools frame = PaintingTools.instance;
		new Painting().run();
		assertSame(frame, PaintingTools.instance);
		draw(NONE, 5, 20, 35, 20);
		// A click with the rectangle tool gives a shape of zero size.
		draw(RECTANGLE, 20, 20, 20, 20);
		// A click with the pen gives a dot, which is checked at (10, 10).
		draw(PEN, 10, 10, 10, 10);
		mouse(MOUSE_MOVED, 30, 30);
		assertEquals(RED, shown(10, 10));
		assertEquals(0xFF500000, shown(30, 30));
		// After the frame is closed, the line drag below leaves (20, 20) black.
		frame.doDefaultCloseAction();
		draw(LINE, 5, 20, 35, 20);
		assertEquals(BLACK, shown(20, 20));
		// Running again brings back the same frame, and the sequence still has one overlay.
		new Painting().run();
		assertTrue(frame.isVisible());
		assertEquals(1, canvas.getSequence().getOverlays().size());
	}

	@Test
	public void eachToolDrawsWhereDragged()
	{
		// from PEN on, a point drawn and one left black
		int[][] points = {{20, 16, 30, 10}, {8, 16, 20, 16}, {20, 16, 4, 16}, {20, 8, 9, 9}, {20, 16, 9, 9},
				{20, 16, 8, 24}, {20, 16, 8, 24}, {26, 23, 8, 24}};
		for (int tool = 1; tool < 9; tool++)
		{
			// A fresh sequence each time, so earlier tools' shapes cannot hide the result.
			open();
			draw(values()[tool], 8, 8, 32, 24);
			// Row tool - 1: for RECTANGLE that is row 1, red on the left edge at (8, 16) and black
			// inside at (20, 16).
			assertEquals(RED, shown(points[tool - 1][0], points[tool - 1][1]));
			assertEquals(BLACK, shown(points[tool - 1][2], points[tool - 1][3]));
		}
	}

	@Test
	public void escapeKeepsTheCurveAndTheNextBendsOnItsSecondDrag()
	{
		draw(CURVE, 5, 10, 35, 10);
		// Escape leaves the first curve straight along y = 10.
		key(0, VK_ESCAPE);
		draw(CURVE, 5, 30, 35, 30);
		// The second drag moves the control point to (20, 10); the curve's middle is then 0.25 *
		// 30 + 0.5 * 10 + 0.25 * 30 = 20, so (20, 20) is red and (20, 30) is black.
		draw(CURVE, 20, 30, 20, 10);
		assertEquals(RED, shown(20, 10));
		assertEquals(RED, shown(20, 20));
		assertEquals(BLACK, shown(20, 30));
	}

	@Test
	public void undoRedoAndANewShapeDropsTheRedoHistory()
	{
		draw(LINE, 5, 10, 35, 10);
		draw(LINE, 5, 20, 35, 20);
		// Undo removes the last line and keeps the first.
		key(UNDO, VK_Z);
		assertEquals(BLACK, shown(20, 20));
		assertEquals(RED, shown(20, 10));
		key(REDO, VK_Z);
		assertEquals(RED, shown(20, 20));
		key(UNDO, VK_Z);
		// A new shape after an undo, so the redo below finds nothing to bring back.
		draw(LINE, 5, 30, 35, 30);
		key(REDO, VK_Z);
		assertEquals(BLACK, shown(20, 20));
	}

	@Test
	public void pixelsTakeTheColourOnTheChosenChannelsForGood()
	{
		// image type, channel, then each channel's value
		int[][] cases = {{TYPE_INT_RGB, -1, 255, 0, 0}, {TYPE_INT_RGB, 1, 0, 76, 0}, {TYPE_BYTE_GRAY, -1, 76}};
		for (int[] c : cases)
		{
			// Box 12 starts checked, so one click draws into the pixels; list index 0 is all
			// channels, hence c[1] + 1.
			open(c[0]);
			((AbstractButton) control(12)).doClick(0);
			((JComboBox<?>) control(13)).setSelectedIndex(c[1] + 1);
			draw(PLAIN_RECTANGLE, 5, 5, 15, 15);
			// Pixels stay changed after an undo.
			key(UNDO, VK_Z);
			for (int channel = 2; channel < c.length; channel++)
			{
				// Index 410 is row 10, column 10, inside the square from 5 to 15; 1230 is row 30,
				// column 30, outside it.
				assertEquals(c[channel], canvas.getCurrentImage().getDataXY(channel - 2)[410]);
				assertEquals(0, canvas.getCurrentImage().getDataXY(channel - 2)[1230]);
			}
		}
	}
}
