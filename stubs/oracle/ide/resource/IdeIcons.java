// Stand-in for the IDE's IdeIcons: the IDE's stock icons. The stand-in has no icon set of its own:
// every index gives the same small plain square.
package oracle.ide.resource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class IdeIcons {
    private static Image sImage;

    private IdeIcons() {
    }

    public static synchronized Image getImage(int index) {
        if (sImage == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.GRAY);
            g.drawRect(2, 2, 11, 11);
            g.dispose();
            sImage = img;
        }
        return sImage;
    }

    public static Icon getIcon(int index) {
        return new ImageIcon(getImage(index));
    }
}
