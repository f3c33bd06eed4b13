// Stand-in for the cluster tools' trace facility: writes to standard error when the system property
// "srvm.trace" is true.
package oracle.ops.mgmt.trace;

public class Trace {
    private static final boolean ON = Boolean.getBoolean("srvm.trace");

    public static void out(String message) {
        if (ON)
            System.err.println("[srvm] " + message);
    }

    public static void out(Throwable t) {
        if (ON && t != null)
            t.printStackTrace();
    }
}
