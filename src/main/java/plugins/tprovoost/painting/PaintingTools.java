/*
 * Holds the painting settings in a frame: a toggle button per tool in enum order, then a
 * "Thickness" label, the thickness spinner, the colour button, the draw-on-painter box and the
 * channel list. Shapes read colour and thickness through the getters when they are made, so later
 * changes leave finished shapes as they are. Clicking a tool button also adds a PaintingOverlay to
 * the active sequence if it has none of that class, so repeated clicks still leave one overlay.
 * Code that reaches the controls by index depends on the order of the add calls: tools 0 to 8, box
 * 12, list 13.
 */
package plugins.tprovoost.painting;

import icy.gui.frame.IcyFrame;
import icy.main.Icy;
import icy.sequence.Sequence;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;

/** The tool, thickness, colour and target that the overlay draws with. */
public class PaintingTools extends IcyFrame
{
	/** The frame, made by Painting. */
	public static PaintingTools instance;

	/** The tools. */
	public enum PaintingTool
	{
		/**
		 * The buttons follow this declaration order, so a tool's ordinal is also its button's
		 * index in the content pane.
		 */
		NONE, PEN, RECTANGLE, PLAIN_RECTANGLE, OVAL, PLAIN_OVAL, LINE, CURVE, ARROW
	}

	/**
	 * Starts as NONE, so the NONE button is the one selected at first.
	 */
	private PaintingTool tool = PaintingTool.NONE;

	/**
	 * Starts at 3 and stays in 1 to 100 in steps of 1; the model holds Integer values, which is
	 * what makes the cast in getThickness hold.
	 */
	private final JSpinner thickness = new JSpinner(new SpinnerNumberModel(3, 1, 100, 1));

	private final JButton color = new JButton("Colour");

	private final JCheckBox drawOnPainter = new JCheckBox("Draw on painter", true);

	/**
	 * The first entry stands for all channels, so entry i + 1 names channel i.
	 */
	private final JComboBox<Object> channel = new JComboBox<Object>(new Object[] {"All channels", 0, 1, 2});

	/** Builds the frame; a tool's button puts an overlay on the active sequence if it has none. */
	public PaintingTools()
	{
		setTitle("Painting");
		setClosable(true);
		// Zero rows lets the grid grow to as many rows of three as the components need.
		setLayout(new GridLayout(0, 3));
		ButtonGroup group = new ButtonGroup();
		for (PaintingTool t : PaintingTool.values())
		{
			JToggleButton button = new JToggleButton(t.name(), t == tool);
			button.addActionListener(e ->
			{
				tool = t;
				Sequence sequence = Icy.getMainInterface().getActiveSequence();
				// With no active sequence only the tool changes; the class check keeps a second
				// click from stacking another overlay.
				if (sequence != null && !sequence.hasOverlay(PaintingOverlay.class))
					sequence.addOverlay(new PaintingOverlay("Painting"));
			});
			group.add(button);
			add(button);
		}
		// The colour is kept as the button's background, which getForegroundColor reads back.
		color.setBackground(Color.RED);
		color.addActionListener(e ->
		{
			Color c = JColorChooser.showDialog(color, "Colour", color.getBackground());
			// The chooser gives null when cancelled, and the colour then stays as it was.
			if (c != null)
				color.setBackground(c);
		});
		add(new JLabel("Thickness"));
		add(thickness);
		add(color);
		add(drawOnPainter);
		add(channel);
		pack();
	}

	/** The chosen tool. */
	public PaintingTool getTool()
	{
		return tool;
	}

	/** The line thickness in pixels. */
	public int getThickness()
	{
		return (Integer) thickness.getValue();
	}

	/** The foreground colour. */
	public Color getForegroundColor()
	{
		return color.getBackground();
	}

	/** Whether shapes stay on the painter, not drawn into the pixels. */
	public boolean getDrawOnPainter()
	{
		return drawOnPainter.isSelected();
	}

	/** The channel drawn into, or -1 for all. */
	public int getChannelAffected()
	{
		// Index 0, "All channels", gives -1; the entry 1, at index 2, gives channel 1.
		return channel.getSelectedIndex() - 1;
	}
}
