// Stand-in for the IDE's Assert: the IDE's trace output, printed when the system property
// ide.trace is true.
package oracle.ide.util;

public final class Assert {
    private Assert() {
    }

    public static void println(String message) {
        if (Boolean.getBoolean("ide.trace"))
            System.err.println(message);
    }
}
