/*
 * Italian labels for the TNS ping test, loaded for Italian locales through the _it suffix. Keys
 * absent here fall back to TNSTestResource.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource_it extends ListResourceBundle {
    /**
     * Returns the shared static table itself rather than a copy, and ListResourceBundle reads it
     * to answer getString calls.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    static final Object[][] contents =
    {
        /*Generic ping test messages*/
        { TNSTestResourceID.TNS, "Ping TNS" },
        { TNSTestResourceID.TNS_CONNECTSTRING, "Stringa di connessione"},
        { TNSTestResourceID.TNS_HOST, "Host"},
        { TNSTestResourceID.TNS_PORT, "Porta"},
        { TNSTestResourceID.TNS_SID, "SID"},
        { TNSTestResourceID.TNS_NUMTRIES, "Numero di ping"},
        { TNSTestResourceID.TNS_COLLECTION_INTERVAL, "Intervallo di raccolta (minuti)"},

    };
}
