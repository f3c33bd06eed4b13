package oracle.javatools.icons;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The controls' icons, by file name under /oracle/javatools/icons/images.
 */
public final class OracleIcons {
  private OracleIcons() {
  }

  /** @return the icon, or null when there is no image of that name */
  public static Icon getIcon(String name) {
    URL url = OracleIcons.class.getResource("/oracle/javatools/icons/images/" + name);
    return url != null ? new ImageIcon(url) : null;
  }
}
