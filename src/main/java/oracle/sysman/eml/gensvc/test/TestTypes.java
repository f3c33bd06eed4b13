/*
 * Holds the string codes used to name each kind of test, from DHTML and HTTP through DNS, FTP, OS,
 * PING, PORT, SQLT, TNS, FORMS and SIEBEL. The class is final and has only static String
 * constants, so callers read these fields directly instead of creating an instance.
 */
package oracle.sysman.eml.gensvc.test;

/** List of test types.
 */
public final class TestTypes
{

    /***************************************************************************
     * Constants
     **************************************************************************/
    public static final String DHTML_TEST_TYPE  = "DHTML";
    public static final String HTTP_TEST_TYPE   = "HTTP";
    public static final String DNS_TEST_TYPE    = "DNS";
    public static final String FTP_TEST_TYPE    = "FTP";
    public static final String OS_TEST_TYPE     = "OS";
    public static final String PING_TEST_TYPE   = "PING";
    public static final String PORT_TEST_TYPE   = "PORT";
    public static final String SQLT_TEST_TYPE   = "SQLT";
    public static final String TNS_TEST_TYPE    = "TNS";
    public static final String FORMS_TEST_TYPE  = "FORMS";
    public static final String SIEBEL_TEST_TYPE = "SIEBEL";
}
