/*
 * Command-line entry point that runs the compiler with an OutOfProcessLog and an IdeEnv that
 * approves every parse, check and write request. The source path of each parse and write request
 * is logged as a tagged line. A started marker is printed before compiling. The process then exits
 * with the compiler's nonzero return code, or with 1 if any error was logged.
 */
package oracle.ojc.compiler;

import oracle.ojc.interfaces.IdeEnv;
import oracle.ojc.interfaces.Storage;

public class OutOfProcessMain {

  public static void main (final String[] args) {
    final OutOfProcessLog log = new OutOfProcessLog();
    IdeEnv ideEnv = new IdeEnv () {
      public boolean authorizeParsing(Storage source, String className) {
        log.println(OutOfProcessMain.AUTHORIZE_PARSE_PREFIX, source.getPath());
        return true;
      }

      public boolean authorizeChecking(Storage source, String className) {
        return true;
      }

      public boolean authorizeWriting(Storage source, String fullyQualifiedClassName, byte[] classData, int offset, int length) {
        log.println(OutOfProcessMain.AUTHORIZE_WRITE_PREFIX, source.getPath());
        return true;
      }
    };
    log.println(OutOfProcessMain.OJC_STARTED, "");
    int retCode = Compiler.main (args, log, ideEnv);
    if (retCode != 0) {
      System.exit(retCode);
    }
    // Even with a zero return code the process exits with 1 when errors were printed through the
    // log.
    if (log.nerrors() > 0) {
      System.exit(1);
    }
  }

  public static final String WORD_PREFIX = "OutOfProcessWord:";
  public static final String LINE_PREFIX = "OutOfProcessLine:";
  /**
   * The error and warning prefixes have no colon because getDiagnostic follows them with a comma.
   */
  public static final String ERROR_PREFIX = "OutOfProcessError";
  public static final String WARNING_PREFIX = "OutOfProcessWarning";

  public static final String AUTHORIZE_PARSE_PREFIX = "OutOfProcessAuthorizeParse:";
  public static final String AUTHORIZE_WRITE_PREFIX = "OutOfProcessAuthorizeWrite:";

  public static final String OJC_STARTED = "OutOfProcessOjcStarted";
}
