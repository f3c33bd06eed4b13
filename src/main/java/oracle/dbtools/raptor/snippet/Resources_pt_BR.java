/*
 * Brazilian Portuguese counterpart of Resources: the same five entries in the same positions,
 * returned through getContents.
 */
package oracle.dbtools.raptor.snippet;

import oracle.ide.util.ArrayResourceBundle;

/**
 * <p>This class is used to store resource strings and other non-Java-source objects.</p>
 *
 */

public final class Resources_pt_BR extends ArrayResourceBundle {
    protected Object[] getContents() {
        return contents;
    }
    
    
    /**
     * Positions must line up with the index constants below; both image paths match the base
     * bundle.
     */
    private static final Object[] contents = {
        "Snippets", 
        "Snip&pets",
        "snippet.png",
        "Adicionar Snippets do Usuário",
        "/oracle/jdeveloper/resource/images/add_file.png", 
        };
        
    public static final int SNIPPET_TITLE             =  0;
    public static final int SNIPPET_VIEW_MENU         =  1;
    
    public static final int SNIPPET_ICON            = 2;
    public static final int NEW_SNIPPET          = 3;
    public static final int NEW_ICON  = 4;
}
