/*
 * Traditional Chinese labels for the TNS ping test, loaded by ResourceBundle for the zh_TW locale
 * through the class name suffix.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource_zh_TW extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * All seven keys are present, so no lookup resolves through the base bundle. The literal
     * characters depend on the compiler reading the file in its actual encoding.
     */
    static final Object[][] contents =
    {
        /*Generic ping test messages*/
        { TNSTestResourceID.TNS, "TNS 偵測" },
        { TNSTestResourceID.TNS_CONNECTSTRING, "連線字串"},
        { TNSTestResourceID.TNS_HOST, "主機"},
        { TNSTestResourceID.TNS_PORT, "連接埠"},
        { TNSTestResourceID.TNS_SID, "SID"},
        { TNSTestResourceID.TNS_NUMTRIES, "偵測數目"},
        { TNSTestResourceID.TNS_COLLECTION_INTERVAL, "收集間隔 (分鐘)"},

    };
}
