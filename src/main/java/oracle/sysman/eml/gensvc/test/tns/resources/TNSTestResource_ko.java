/*
 * Korean labels for the TNS ping test, chosen for Korean locales by the _ko suffix.
 */
package oracle.sysman.eml.gensvc.test.tns.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the TNS ping test
 */
public class TNSTestResource_ko extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * This covers all seven keys. The Hangul literals rely on the compiler reading the file in its
     * actual encoding.
     */
    static final Object[][] contents =
    {
        /*Generic ping test messages*/
        { TNSTestResourceID.TNS, "TNS 핑" },
        { TNSTestResourceID.TNS_CONNECTSTRING, "접속 문자열"},
        { TNSTestResourceID.TNS_HOST, "호스트"},
        { TNSTestResourceID.TNS_PORT, "포트"},
        { TNSTestResourceID.TNS_SID, "SID"},
        { TNSTestResourceID.TNS_NUMTRIES, "핑 수"},
        { TNSTestResourceID.TNS_COLLECTION_INTERVAL, "수집 간격(분)"},
 
    };
}
