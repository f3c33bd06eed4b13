package oracle.ojc.compiler;

/**
 * Debugging aids of the compiler. This build keeps no debugging state, so releasing it after a
 * compilation has nothing to do.
 */
final class OJCDEBUG {
    static void releaseStatics() {
    }
}
