/*
 * Japanese labels for the TNS ping test, used for Japanese locales through the _ja suffix.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource_ja extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * All seven keys are present, so no lookup reaches the parent bundle. The literal characters
     * depend on the compiler reading the file in its actual encoding.
     */
    static final Object[][] contents =
    {
        /*Generic ping test messages*/
        { TNSTestResourceID.TNS, "TNS Ping" },
        { TNSTestResourceID.TNS_CONNECTSTRING, "接続文字列"},
        { TNSTestResourceID.TNS_HOST, "ホスト"},
        { TNSTestResourceID.TNS_PORT, "ポート"},
        { TNSTestResourceID.TNS_SID, "SID"},
        { TNSTestResourceID.TNS_NUMTRIES, "ping数"},
        { TNSTestResourceID.TNS_COLLECTION_INTERVAL, "収集間隔(分)"},
    };
}
