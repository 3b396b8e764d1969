/*
 * Plugin entry point that lazily creates the single shared PaintingTools frame, then shows it and
 * registers it only if it is hidden.
 */
package plugins.tprovoost.painting;

import icy.plugin.abstract_.PluginActionable;

/**
 * Opens the painting tools frame
 */
public class Painting extends PluginActionable
{
	public Painting()
	{
	}

	/**
	 * Main run method
	 */
	@Override
	public void run()
	{
		if (PaintingTools.instance == null)
			PaintingTools.instance = new PaintingTools();
		if (!PaintingTools.instance.isVisible())
		{
			PaintingTools.instance.setVisible(true);
			addIcyFrame(PaintingTools.instance);
		}
	}
}
