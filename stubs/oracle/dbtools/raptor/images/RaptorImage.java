// Stand-in for the database tool's image bundle: icons looked up by file name under /oracle/dbtools/raptor/images/.
package oracle.dbtools.raptor.images;

import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RaptorImage extends ResourceBundle {
    private static final RaptorImage s_instance = new RaptorImage();

    public static RaptorImage getInstance() {
        return s_instance;
    }

    /** The icon of that file, or null when the image is not on the class path. */
    public static Icon getIcon(String name) {
        URL u = RaptorImage.class.getResource(name);
        return u == null ? null : new ImageIcon(u);
    }

    protected Object handleGetObject(String key) {
        return getIcon(key);
    }

    public Enumeration<String> getKeys() {
        return Collections.emptyEnumeration();
    }
}
