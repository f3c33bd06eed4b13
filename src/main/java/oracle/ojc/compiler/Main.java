/*
 * Runs the compiler with a system log and exits with its return code if that is nonzero. Otherwise
 * it prints an error and warning count summary and exits with 1 if there were errors, else 0.
 */
package oracle.ojc.compiler;

public class Main {
  public static void main(String[] args) {
    SystemLog log = new SystemLog();
    int retCode = Compiler.main(args, log);

    if (retCode != 0)
      System.exit(retCode);

    int errors = log.nerrors();

    if (errors > 0)
      log.print(errors + " " +
                (errors > 1 ? Message.errorsString : Message.errorString));

    int warnings = log.nwarnings();

    if (warnings > 0)
    {
      if (errors > 0)
        log.print(", ");
      log.print(warnings + " " +
                (warnings > 1 ? Message.warningsString : Message.warningString));
    }

    if (errors > 0 || warnings > 0)
      log.println("");

    // Warnings alone still give exit status 0.
    System.exit(errors > 0 ? 1 : 0);
  }
}
