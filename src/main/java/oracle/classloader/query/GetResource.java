/*
 * Reports what a chosen loader returns from getResource, or from getResources with -all, for one
 * path. parseArgs takes the path from the first argument, then the optional loader name and flag
 * in any order, falling back to the main loader. createQueryReport writes the call being made,
 * then its result; any Throwable from the lookup is printed as a failure instead of propagating.
 */
package oracle.classloader.query;

import java.net.URL;
import java.util.Enumeration;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;

public class GetResource extends ClassLoaderQuery {
  private String resourcePath;
  private PolicyClassLoader loader;
  private boolean all;

  public String getDescription() {
    return
      "Call getResource() or getResources() on a specified loader and " +
      "report the results.\n\n" +
      "Args: resourcePath [loaderName] [-all]\n\n" +
      "Uses getResource() unless -all is specified. Uses main loader " +
      "if not specified.";
  }

  public void createQueryReport(String[] args) throws Exception {
    parseArgs(args);
    append("Calling getResource");
    if (all) {
      append('s');
    }
    append("(\"");
    append(resourcePath);
    append("\") on ");
    append(loader.getDisplayName());
    try {
      if (all) {
        Enumeration result = loader.getResources(resourcePath);
        if (!result.hasMoreElements()) {
          appendln(" returns an empty set.");
        }
        else {
          appendln(" returns:");
          appendln();
          int line = 1;
          // Each URL is numbered from 1 in the order the enumeration yields them.
          while (result.hasMoreElements()) {
            indentLineNumber(line++);
            append(". ");
            appendln(result.nextElement());
          }
        }
      }
      else {
        URL result = loader.getResource(resourcePath);
        if (result == null) {
          appendln(" returns null.");
        }
        else {
          appendln(" returns:");
          appendln();
          append("    ");
          appendln(result);
        }
      }
    }
    catch (Throwable e) {
      appendln(" failed:");
      append("    ");
      appendln(e.toString());
    }
  }

  private void parseArgs(String[] args) {
    // The path must come first; with no arguments this line throws ArrayIndexOutOfBoundsException.
    // If several loader names are given, the last one is used.
    resourcePath = args[0];
    for (int i = 1; i < args.length; i++) {
      String arg = args[i];
      if (arg.equalsIgnoreCase("-all")) {
        all = true;
      }
      else {
        // An unknown loader name stops parsing with IllegalArgumentException before anything is
        // reported.
        loader = findLoader(arg);
        if (loader == null) {
          throw new IllegalArgumentException("Loader \"" +
                                             arg +
                                             "\" not found.");
        }
      }
    }
    if (loader == null) {
      loader = getMainLoader();
    }
  }
}
