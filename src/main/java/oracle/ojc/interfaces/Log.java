package oracle.ojc.interfaces;

/**
 * Where the compiler sends its output: plain text, and errors and warnings tied to a position in
 * a source storage. The log keeps the error and warning counts.
 */
public interface Log {
    /** Sends all later output to the named file. */
    void redirect(String fileName);

    void print(String string);

    void println(String line);

    void printError(Storage source, int position, ErrorInfo errorInfo);

    void printWarning(Storage source, int position, ErrorInfo warningInfo);

    int nerrors();

    int nwarnings();
}
