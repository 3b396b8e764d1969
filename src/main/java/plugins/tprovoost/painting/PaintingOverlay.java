/*
 * Overlay that turns mouse gestures into painted shapes and keeps them in a list that is redrawn
 * on every 2D paint. A press records the start point: the pen starts a Cloud at once, and other
 * tools create their shape on the first drag through createShape. Later drags update that shape,
 * and a release finalizes it. Each handler reads the static PaintingTools.instance for the tool,
 * colour, thickness and target, and does nothing while that frame is absent or hidden. When
 * drawing on the image rather than the overlay, a release moves the finished shape out of the list
 * into the pixel data. Ctrl+Z and Ctrl+Shift+Z move shapes between the shapes list and the undo
 * list.
 */
package plugins.tprovoost.painting;

import icy.canvas.IcyCanvas;
import icy.canvas.IcyCanvas2D;
import icy.image.IcyBufferedImage;
import icy.image.IcyBufferedImageUtil;
import icy.painter.Overlay;
import icy.sequence.Sequence;
import icy.type.point.Point5D;
import icy.util.EventUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import plugins.tprovoost.painting.PaintingTools.PaintingTool;
import plugins.tprovoost.painting.shapes.ArrowShape;
import plugins.tprovoost.painting.shapes.Cloud;
import plugins.tprovoost.painting.shapes.CurveShape;
import plugins.tprovoost.painting.shapes.LineShape;
import plugins.tprovoost.painting.shapes.Oval;
import plugins.tprovoost.painting.shapes.PaintingShape;
import plugins.tprovoost.painting.shapes.RectangleShape;

/**
 * Overlay holding and drawing the painted shapes
 */
public class PaintingOverlay extends Overlay
{
	/**
	 * Shapes drawn
	 */
	private final LinkedList<PaintingShape> shapes = new LinkedList<PaintingShape>();

	/**
	 * Undo history
	 */
	private final LinkedList<PaintingShape> undo = new LinkedList<PaintingShape>();

	/**
	 * Mouse start position
	 */
	private Point startPoint = null;

	/**
	 * Mouse current position
	 */
	private Point currentPoint = null;

	/**
	 * Mouse Move current position
	 */
	private Point mouseMovePoint = null;

	/**
	 * Current shape
	 */
	private PaintingShape currentShape = null;

	/**
	 * Painting Overlay
	 * 
	 * @param name
	 *            Name of the Overlay
	 */
	public PaintingOverlay(String name)
	{
		super(name);
	}

	/**
	 * Handles "press" events
	 */
	@Override
	public void mousePressed(MouseEvent e, Point5D.Double imagePoint, IcyCanvas canvas)
	{
		// An event already consumed by another overlay must not start a second shape.
		if (e.isConsumed())
			return;

		if (imagePoint == null) // means we are not in the canvas
		{
			return;
		}
		final PaintingTools paintingTools = PaintingTools.instance;
		if (paintingTools == null || !paintingTools.isVisible())
			return;

		final PaintingTool currentTool = paintingTools.getTool();
		if (currentTool == PaintingTool.NONE)
			return;

		// Image coordinates are truncated toward zero, so 12.9 gives pixel 12.
		final int x = (int) imagePoint.x;
		final int y = (int) imagePoint.y;

		// While a shape is unfinished, a new press either ends it or is swallowed so that the
		// shape is not replaced.
		if (currentShape != null) // there are other Shapes currently added
		{
			// An unfinished curve is only abandoned when the user has switched to another tool;
			// its current form is kept in the list.
			if (currentShape instanceof CurveShape && currentTool != PaintingTool.CURVE)
			{
				currentShape.setEditable(false);
				currentShape = null;
			}
			// a shape is still being edited: keep it
			else
			{
				// Consuming here makes the next drag update the kept shape, because startPoint is
				// still set from the earlier press.
				e.consume();
				return;
			}
		}

		// Only the pen creates its shape on press; the other tools need a second point, so they
		// wait for the first drag.
		startPoint = new Point(x, y);
		if (currentTool == PaintingTool.PEN)
		{
			shapes.add(new Cloud(paintingTools, startPoint));
			// Adding a new shape discards the redo history.
			undo.clear();
			currentShape = shapes.getLast();
			this.painterChanged();
		}
		e.consume();
	}

	/**
	 * Handles "move" events
	 */
	@Override
	public void mouseMove(MouseEvent e, Point5D.Double imagePoint, IcyCanvas canvas)
	{
		if (imagePoint == null) // means we are not in the canvas
			return;

		final PaintingTools paintingTools = PaintingTools.instance;
		if (paintingTools == null || !paintingTools.isVisible())
			return;

		// Stored only for the brush preview drawn in paint, so it is refreshed on every move.
		mouseMovePoint = new Point((int) imagePoint.x, (int) imagePoint.y);
		this.painterChanged();
	}

	/**
	 * Handles "drag" events
	 */
	@Override
	public void mouseDrag(MouseEvent e, Point5D.Double imagePoint, IcyCanvas canvas)
	{
		if (e.isConsumed())
			return;

		if (imagePoint == null) // means we are not in the canvas
			return;

		final PaintingTools paintingTools = PaintingTools.instance;
		if (paintingTools == null || !paintingTools.isVisible())
			return;

		// A drag that arrives without a recorded press, for example one that began outside the
		// image, is treated as the press.
		if (startPoint == null)
		{
			// we consider this as a mouse press event.
			mousePressed(e, imagePoint, canvas);
			return;
		}

		final int x = (int) imagePoint.x;
		final int y = (int) imagePoint.y;
		currentPoint = new Point(x, y);

		// startPoint and currentPoint are both set at this point, as createShape requires.
		if (currentShape == null)
		{
			// The first drag after a press builds the shape from startPoint and the first drag
			// position.
			final PaintingTool currentTool = paintingTools.getTool();
			shapes.add(createShape(paintingTools, currentTool));
			undo.clear();
			currentShape = shapes.getLast();
		}

		else
		{
			// Later drags reshape the existing shape from its own stored points.
			currentShape.update(currentPoint);
		}
		this.painterChanged();
	}

	/**
	 * Handles "release" events
	 */
	@Override
	public void mouseReleased(MouseEvent e, Point5D.Double imagePoint, IcyCanvas canvas)
	{
		final PaintingTools paintingTools = PaintingTools.instance;
		if (paintingTools == null || !paintingTools.isVisible())
			return;
		// Standards Shapes
		if (currentShape != null)
		{
			// A curve needs two drags: the first release locks its end point B and keeps the curve
			// editable, and the second release finalizes it.
			if (currentShape instanceof CurveShape && ((CurveShape) currentShape).isPointBLocked() == false)
			{
				((CurveShape) currentShape).lockPointB();
				// the curve stays editable for its control point
			}
			else
			{
				// Clearing both points makes the next press start a fresh shape.
				currentShape.setEditable(false);
				currentShape = null;
				startPoint = null;
				currentPoint = null;

				// Drawing on image data now
				if (!paintingTools.getDrawOnPainter())
				{
					// A value of -1 draws on the current image as a whole; any other value draws
					// on that single channel only.
					final int channelAffected =  paintingTools.getChannelAffected();
					IcyBufferedImage img;
					if (channelAffected != -1)
						img = IcyBufferedImageUtil.extractChannel(canvas.getCurrentImage(),
								channelAffected);
					else
						img = canvas.getCurrentImage();
					// The chosen channel is converted to an 8-bit grey BufferedImage so that
					// Java2D can draw on it.
					BufferedImage imgBuff = IcyBufferedImageUtil.toBufferedImage(img, new BufferedImage(img.getWidth(),
							img.getHeight(), BufferedImage.TYPE_BYTE_GRAY));
					Graphics2D g2d;
					if (channelAffected != -1)
						g2d = imgBuff.createGraphics();
					else
						g2d = img.createGraphics();

					// The finished shape leaves the overlay list, so it exists only in the pixels
					// and undo cannot reach it.
					PaintingShape shape = shapes.pollLast();
					if (shape != null)
					{
						// Pen strokes use round caps and joins; other shapes use a plain stroke.
						// Both use the tool's current thickness, not the shape's stored stroke.
						if(shape instanceof Cloud)
							g2d.setStroke(new BasicStroke(paintingTools.getThickness(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
						else
							g2d.setStroke(new BasicStroke(paintingTools.getThickness()));
						g2d.setColor(shape.getShapeColor());
						shape.drawShape(g2d);
					}
					g2d.dispose();
					
					// The grey image is converted back, and its only channel replaces the selected
					// channel's data.
					if(channelAffected != -1)
					{
						img = IcyBufferedImage.createFrom(imgBuff);
						canvas.getCurrentImage().setDataXY(channelAffected, img.getDataXY(0));
					}
					// Notifies the sequence that its pixel data changed, so that viewers refresh.
					canvas.getSequence().dataChanged();

				}
			}
		}
		this.painterChanged();
	}

	/**
	 * Handles key "press" events
	 */
	@Override
	public void keyPressed(KeyEvent e, Point5D.Double imagePoint, IcyCanvas canvas)
	{
		if (EventUtil.isControlDown(e))
		{
			if (e.getKeyCode() == KeyEvent.VK_Z)
			{
				if (EventUtil.isShiftDown(e)) // redo
				{
					// Redo takes the most recently undone shape, because undo pushes to the front
					// of the list.
					PaintingShape s = undo.pollFirst();
					if (s != null)
					{
						shapes.add(s);
						this.painterChanged();
					}
				}
				else // undo
				{
					// Undo pops the newest shape and pushes it onto the front of the undo list, so
					// repeated undos and redos keep stack order.
					PaintingShape s = shapes.pollLast();
					if (s != null)
					{
						undo.addFirst(s);
						this.painterChanged();
					}
				}
			}
		}
		else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			// Escape only ends editing; the shape stays in the list and is still drawn.
			startPoint = null;
			currentPoint = null;
			// remove editable points on current shape
			if (currentShape != null)
			{
				currentShape.setEditable(false);
				currentShape = null;
			}
		}
	}

	/**
	 * Painting all shapes in "shapes" list with the corresponding stroke and color.
	 */
	@Override
	public void paint(Graphics2D g, Sequence sequence, IcyCanvas canvas)
	{
		// Shapes are only drawn on 2D canvases.
		if (g == null || (canvas instanceof IcyCanvas2D) == false)
			return;

		// Works on a copy of the graphics so that stroke and colour changes do not leak to other
		// overlays.
		Graphics2D g2 = (Graphics2D) g.create();
		for (PaintingShape shape : shapes)
		{
			g2.setStroke(shape.getStroke());
			g2.setColor(shape.getShapeColor());
			shape.drawShape(g2);
		}

		final PaintingTools paintingTools = PaintingTools.instance;
		if (paintingTools != null && paintingTools.isVisible())
		{
			final PaintingTool currentTool = paintingTools.getTool();
			// The brush preview shows only while no shape is being edited and a tool is selected.
			if (mouseMovePoint != null && currentShape == null && currentTool != PaintingTool.NONE)
			{
				g2.setStroke(new BasicStroke(paintingTools.getThickness(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
				int fgColor = paintingTools.getForegroundColor().getRGB();
				// Keeps the RGB bits and sets alpha to 0x50; opaque red 0xFFFF0000 becomes
				// 0x50FF0000, about 31% opacity.
				fgColor &= 0x00FFFFFF;
				fgColor |= 0x50000000;
				g2.setColor(new Color(fgColor, true));
				// A zero-length line with round caps draws a dot as wide as the brush, previewing
				// its size at the cursor.
				g2.drawLine(mouseMovePoint.x, mouseMovePoint.y, mouseMovePoint.x, mouseMovePoint.y);
			}
		}
		g2.dispose();
	}

	/**
	 * Creates the shape matching the current tool
	 * 
	 * @param tools
	 *            painting tool
	 * @param currentTool
	 *            current tool selected
	 * @return the new shape, or null if the tool draws no shape
	 */
	private PaintingShape createShape(PaintingTools tools, PaintingTool currentTool)
	{
		PaintingShape toReturn = null;
		// Filled and outline variants share a class and differ only by the final boolean argument.
		switch (currentTool)
		{
			case RECTANGLE:
				toReturn = new RectangleShape(tools, startPoint.x, startPoint.y, currentPoint.x, currentPoint.y, false);
				break;
			case PLAIN_RECTANGLE:
				toReturn = new RectangleShape(tools, startPoint.x, startPoint.y, currentPoint.x, currentPoint.y, true);
				break;
			case OVAL:
				toReturn = new Oval(tools, startPoint.x, startPoint.y, currentPoint.x, currentPoint.y, false);
				break;
			case PLAIN_OVAL:
				toReturn = new Oval(tools, startPoint.x, startPoint.y, currentPoint.x, currentPoint.y, true);
				break;
			case LINE:
				toReturn = new LineShape(tools, startPoint.x, startPoint.y, currentPoint.x, currentPoint.y);
				break;
			case CURVE:
				toReturn = new CurveShape(tools, startPoint.x, startPoint.y, currentPoint.x, currentPoint.y);
				break;
			case ARROW:
				toReturn = new ArrowShape(tools, startPoint.x, startPoint.y, currentPoint.x, currentPoint.y);
				break;
			// Tools with no two-point shape, such as NONE, get no shape.
			default:
				return null;
		}
		return toReturn;
	}
}
