// Stand-in for Icy.
package icy.gui.frame;

import javax.swing.JInternalFrame;

/** A frame on the host's desktop. */
public class IcyFrame extends JInternalFrame
{
}
