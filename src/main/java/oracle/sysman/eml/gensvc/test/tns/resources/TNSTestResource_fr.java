/*
 * French labels for the TNS ping test, selected through the _fr suffix. Each row pairs a
 * TNSTestResourceID key with the text shown for that field.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource_fr extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Letters such as ô are stored directly as literals, so the source must be compiled with an
     * encoding that matches the file.
     */
    static final Object[][] contents =
    {
        /*Generic ping test messages*/
        { TNSTestResourceID.TNS, "Commande ping TNS" },
        { TNSTestResourceID.TNS_CONNECTSTRING, "Chaîne de connexion"},
        { TNSTestResourceID.TNS_HOST, "Hôte"},
        { TNSTestResourceID.TNS_PORT, "Port"},
        { TNSTestResourceID.TNS_SID, "SID"},
        { TNSTestResourceID.TNS_NUMTRIES, "Nombre de commandes ping"},
        { TNSTestResourceID.TNS_COLLECTION_INTERVAL, "Intervalle de collecte (minutes)"},

    };
}
