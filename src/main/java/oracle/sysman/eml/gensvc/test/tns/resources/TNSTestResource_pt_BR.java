/*
 * Brazilian Portuguese labels for the TNS ping test. The _pt_BR suffix matches language pt with
 * country BR, so a plain pt locale passes over it and uses the base bundle.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource_pt_BR extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Keys must match TNSTestResourceID exactly for lookups to find these labels.
     */
    static final Object[][] contents =
    {
        /*Generic ping test messages*/
        { TNSTestResourceID.TNS, "Ping em TNS" },
        { TNSTestResourceID.TNS_CONNECTSTRING, "String de Conexão"},
        { TNSTestResourceID.TNS_HOST, "Host"},
        { TNSTestResourceID.TNS_PORT, "Porta"},
        { TNSTestResourceID.TNS_SID, "SID"},
        { TNSTestResourceID.TNS_NUMTRIES, "Número de Pings"},
        { TNSTestResourceID.TNS_COLLECTION_INTERVAL, "Intervalo de Coleta (minutos)"},

    };
}
