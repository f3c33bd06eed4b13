/*
 * Maps each TNSTestResourceID key to an English label for the TNS ping test. ResourceBundle
 * lookups in other locales fall back to these rows for any key they lack.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Each row is a key followed by its label, and the trailing comma adds no empty row.
     */
    static final Object[][] contents =
    {
        /*Generic ping test messages*/
        { TNSTestResourceID.TNS, "TNS Ping" },
        { TNSTestResourceID.TNS_CONNECTSTRING, "Connect String"},
        { TNSTestResourceID.TNS_HOST, "Host"},
        { TNSTestResourceID.TNS_PORT, "Port"},
        { TNSTestResourceID.TNS_SID, "SID"},
        { TNSTestResourceID.TNS_NUMTRIES, "Number of Pings"},
        { TNSTestResourceID.TNS_COLLECTION_INTERVAL, "Collection Interval (minutes)"},

    };
}
