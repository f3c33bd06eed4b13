/*
 * Wraps a Log so callers can always use the Log2 string-only error and warning calls. When the
 * wrapped log also implements Log2, those calls go straight to it; otherwise they become println
 * lines with an error or warning prefix. Every other call is forwarded unchanged to the wrapped
 * log.
 */
package oracle.ojc.compiler;

import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Log;
import oracle.ojc.interfaces.Log2;
import oracle.ojc.interfaces.Storage;

class LogProxy implements Log2  {
    private Log log;
    private Log2 log2;

    LogProxy (Log log) {
        this.log = log;
        
        // Cached once here so each string-only print call needs only a null test rather than a
        // type check.
        log2 = (log instanceof Log2) ? (Log2) log:null;
    }

    Log getLog() {
        return log;
    }

    public void printError(String errorMessage) {
        if (log2 != null) {
            log2.printError(errorMessage);
        } else {
            log.println(Message.errorColonString + errorMessage);
        }
    }

    public void printWarning(String warningMessage) {
        if (log2 != null) {
            log2.printWarning(warningMessage);
        } else {
            log.println(Message.warningColonString + warningMessage);
        }
    }

    public void redirect(String fileName) {
        log.redirect(fileName);
    }

    public void print(String string) {
        log.print(string);
    }

    public void println(String line) {
        log.println(line);
    }

    public void printError(Storage source, int position, ErrorInfo errorInfo) {
        log.printError(source, position, errorInfo);
    }

    public void printWarning(Storage warning, int position, ErrorInfo warningInfo) {
        log.printWarning(warning, position, warningInfo);
    }

    public int nerrors() {
        return log.nerrors();
    }

    public int nwarnings() {
        return log.nwarnings();
    }
}
