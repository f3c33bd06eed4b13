/*
 * Spanish labels for the TNS ping test, picked through the _es suffix when the requested locale is
 * Spanish. Missing keys fall back to the base TNSTestResource.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource_es extends ListResourceBundle {
    /**
     * ListResourceBundle builds its lookup table from the rows returned here.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    static final Object[][] contents =
    {
        /*Generic ping test messages*/
        { TNSTestResourceID.TNS, "PIng a TNS" },
        { TNSTestResourceID.TNS_CONNECTSTRING, "Cadena de Conexión"},
        { TNSTestResourceID.TNS_HOST, "Host"},
        { TNSTestResourceID.TNS_PORT, "Puerto"},
        { TNSTestResourceID.TNS_SID, "SID"},
        { TNSTestResourceID.TNS_NUMTRIES, "Número de Ping"},
        { TNSTestResourceID.TNS_COLLECTION_INTERVAL, "Intervalo de Recopilación (minutos)"},

    };
}
