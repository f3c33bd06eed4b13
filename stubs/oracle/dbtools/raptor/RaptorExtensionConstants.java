// Stand-in for the database tool's extension constants: whether it runs as its own product rather than inside the general IDE.
package oracle.dbtools.raptor;

public class RaptorExtensionConstants {
    /** True unless the system property raptor.standalone is "false". */
    public static boolean isStandAlone() {
        return !"false".equals(System.getProperty("raptor.standalone"));
    }
}
