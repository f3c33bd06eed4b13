package oracle.ojc.compiler;

/**
 * Debugging aids of the compiler. No debugging state is kept, so releasing it after a compilation
 * has nothing to do.
 */
final class OJCDEBUG {
    static void releaseStatics() {
    }
}
