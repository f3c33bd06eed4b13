/*
 * Holds the snippet UI strings and image paths in an array, read by index through static getters
 * that delegate to a bundle loaded once.
 */
package oracle.dbtools.raptor.snippet;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * <p>This class is used to store resource strings and other non-Java-source objects.</p>
 *
 */

public final class Resources extends ArrayResourceBundle {
    /**
     * Loaded once, by this class's name and class loader, when the class initializes; every static
     * getter reads from it.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle( Resources.class.getName(),
            Resources.class.getClassLoader() );



    public static final ArrayResourceBundle getInstance() {
        return resources;
    }



    protected Object[] getContents() {
        return contents;
    }
    
    
    public static String getString( int id ) {
        return resources.getStringImpl( id );
    }

    public static char getChar( int id ) {
        return resources.getCharImpl( id );
    }

    public static Integer getInteger( int id ) {
        return resources.getIntegerImpl( id );
    }

    /**
     * Entries are read by position, so each index constant below must match its slot, and the
     * locale-suffixed classes in this package keep the same order.
     */
    private static final Object[] contents = {
        "Snippets", // 0
        "Snip&pets",
        "snippet.png",
        "Add User Snippets",
        "/oracle/jdeveloper/resource/images/add_file.png", // 4
        };
        
    /**
     * Each constant is an index into contents, e.g. NEW_ICON is 4, the add_file.png path.
     */
    public static final int SNIPPET_TITLE             =  0;
    public static final int SNIPPET_VIEW_MENU         =  1;
    
    public static final int SNIPPET_ICON            = 2;
    public static final int NEW_SNIPPET          = 3;
    public static final int NEW_ICON  = 4;

    /**
     * Meant for image entries such as SNIPPET_ICON and NEW_ICON, not the text entries.
     */
    public static Icon getIcon( int id ) {
        return resources.getIconImpl( id );
    }



    public static Image getImage( int id ) {
        return resources.getImageImpl( id );
    }
}
