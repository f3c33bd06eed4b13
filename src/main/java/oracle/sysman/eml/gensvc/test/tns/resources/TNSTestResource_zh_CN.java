/*
 * Simplified Chinese labels for the TNS ping test, loaded by ResourceBundle for the zh_CN locale
 * through the class name suffix.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource_zh_CN extends ListResourceBundle {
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
        { TNSTestResourceID.TNS, "TNS 试通" },
        { TNSTestResourceID.TNS_CONNECTSTRING, "连接字符串"},
        { TNSTestResourceID.TNS_HOST, "主机"},
        { TNSTestResourceID.TNS_PORT, "端口"},
        { TNSTestResourceID.TNS_SID, "SID"},
        { TNSTestResourceID.TNS_NUMTRIES, "试通数"},
        { TNSTestResourceID.TNS_COLLECTION_INTERVAL, "收集时间间隔 (分钟)"},

    };
}
