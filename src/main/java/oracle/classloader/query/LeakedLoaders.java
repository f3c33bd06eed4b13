/*
 * Drives the shared LoaderLeakDetector from a query. With no argument it reports whether detection
 * is on, and a single case-insensitive command activates it, deactivates it, or lists leaked
 * loaders. Leaks are listed only while detection is active. For activate and deactivate, the
 * boolean result tells whether the state actually changed. Unknown commands and extra arguments
 * are reported in the output rather than thrown.
 */
package oracle.classloader.query;

import java.util.Map;

import oracle.classloader.util.LoaderLeakDetector;

public class LeakedLoaders extends ReportQuery {
  public String getDescription() {
    return
      "Control detection of class loader leaks and inspect results." + EOL +
      EOL +
      "Args: [activate|list|deactivate]";
  }

  public void createQueryReport(String[] args) throws Exception {
    if (args.length == 0) {
      append("Loader leak detection is ");
      if (LoaderLeakDetector.isActive()) {
        appendln("active. " +
                 "Specify 'list' to see leaks, or 'deactivate' to disable.");
      }
      else {
        appendln("not active. Specify 'activate' to enable.");
      }
    }
    else if (args.length == 1) {
      String cmd = args[0];
      if (cmd.equalsIgnoreCase("activate")) {
        if (LoaderLeakDetector.activate()) {
          appendln("Loader leak detection activated.");
        }
        else {
          appendln("Loader leak detection was already active.");
        }
      }
      else if (cmd.equalsIgnoreCase("list")) {
        if (LoaderLeakDetector.isActive()) {
          list();
        }
        else {
          appendln("Loader leak detection has not been activated. " +
                   "Specify 'activate' to enable.");
        }
      }
      else if (cmd.equalsIgnoreCase("deactivate")) {
        if (LoaderLeakDetector.deactivate()) {
          appendln("Loader leak detection deactivated.");
        }
        else {
          appendln("Loader leak detection was not active.");
        }
      }
      else {
        appendln("Unknown argument: " + cmd);
      }
    }
    else {
      appendln("Unexpected arguments.");
    }
  }

  private void list() {
    // The map's values are printed as the loader names. A null map gets its own message, even
    // though the caller checked isActive first.
    Map leaked = LoaderLeakDetector.getDestroyedButNotFinalized(true);
    if (leaked == null) {
      appendln("Loader leak detection must be activated.");
    }
    else {
      Object[] names = leaked.values().toArray();
      int count = names.length;
      if (count == 0) {
        appendln("No leaked loaders found.");
      }
      else if (count == 1) {
        append("The '");
        append(names[0]);
        appendln("' appears to have been leaked.");
      }
      else {
        appendln("The following loaders appear to have been leaked:");
        appendNumberedList(names);
      }
    }
  }
}
