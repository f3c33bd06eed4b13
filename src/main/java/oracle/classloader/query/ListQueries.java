/*
 * Prints the available query classes with their descriptions, as one padded summary line each or,
 * with -l, as full wrapped text. When no names are given, it gathers class names by scanning the
 * query code sources for top-level .class entries under the default query packages; otherwise it
 * uses the names passed in. ClassLoadEnvironment.getQueryDescriptions turns those names into a
 * name-to-description map, whose keys are sorted before printing.
 */
package oracle.classloader.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.SharedCodeSource;
import oracle.classloader.util.ClassLoadEnvironment;

public class ListQueries extends ClassLoaderQuery {
  /**
   * True unless an argument starting with -l appears, so '-long' also switches to full
   * descriptions.
   */
  private boolean summary = true;
  private List classNames = new ArrayList();
  /**
   * Length of the longest description key; it is computed only in summary mode and used to pad
   * keys so the dashes line up.
   */
  private int maxKeyLength;

  private static final String SUFFIX =
    "Specify the query name for a full description, or use " +
    "the '-l' option to see full descriptions for all.";

  public String getDescription() {
    return
      "List built-in subclasses of the " +
      "\"oracle.classloader.query.Query\" class.\n\n" +
      "Args: [-l] [queryclass]... \n\n" +
      "List each query with a single line description. " +
      "Use the -l option for full descriptions. Pass one or more query " +
      "class name to list only those queries.";
  }

  public void createQueryReport(String[] args) throws Exception {
    parseArgs(args);

    if (classNames.isEmpty()) {
      List codeSources = new ArrayList();
      ClassLoadEnvironment.addQueryCodeSources(codeSources);
      String[] packageNames =
        ClassLoadEnvironment.getDefaultQueryPackageNames();
      // Package names become path prefixes, e.g. 'a.b' becomes 'a/b/', so they can be compared
      // with code-source entry names.
      String[] packagePrefixes = new String[packageNames.length];
      for (int i = 0; i < packageNames.length; i++) {
        packagePrefixes[i] = packageNames[i].replace('.', '/') + "/";
      }
      for (Iterator iter = codeSources.iterator(); iter.hasNext(); ) {
        SharedCodeSource cs = (SharedCodeSource) iter.next();
        addQueryClassNames(cs, packagePrefixes, classNames);
      }
    }

    String key;
    String value;

    Map descriptions = ClassLoadEnvironment.getQueryDescriptions(classNames);

    List keys = new ArrayList(descriptions.keySet());
    if (summary) {
      for (Iterator iter = keys.iterator(); iter.hasNext(); ) {
        key = (String) iter.next();
        int length = key.length();
        if (length > maxKeyLength) {
          maxKeyLength = length;
        }
      }
    }

    appendln();
    Collections.sort(keys);
    for (Iterator iter = keys.iterator(); iter.hasNext(); ) {
      key = (String) iter.next();
      value = (String) descriptions.get(key);
      if (summary) {
        // Summary mode keeps only the first line of each description, or the whole text if it has
        // no newline.
        int eol = value.indexOf('\n');
        if (eol < 0) {
          eol = value.length();
        }
        value = value.substring(0, eol);
        append(key);
        // For example, key 'Foo' with a longest key of 8 gets 5 spaces before ' - '.
        int padding = maxKeyLength - key.length();
        for (int i = 0; i < padding; i++) {
          append(' ');
        }
        append(" - ");
        appendln(value);
      }
      else {
        appendln();
        appendln(key);
        appendln();
        appendWrapped("", 4, 80, value);
        appendln();
      }
    }

    // The hint about -l and query names is shown only when more than one query was listed.
    if (keys.size() > 1) {
      appendln();
      appendln(SUFFIX);
    }
  }

  private void parseArgs(String[] args) {
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];
      if (arg.startsWith("-l")) {
        summary = false;
      }
      else {
        classNames.add(arg);
      }
    }
  }

  private static void addQueryClassNames(SharedCodeSource codeSource,
                                         String[] packagePrefixes,
                                         List queryClassNames)
    throws Exception {

    String[] contents = codeSource.list();
    for (int i = 0; i < contents.length; i++) {
      String path = contents[i];
      for (int j = 0; j < packagePrefixes.length; j++) {
        String prefix = packagePrefixes[j];
        // Names containing '$' are left out, so only top-level classes qualify. The kept name is
        // relative to the prefix, with the 6-character '.class' removed: prefix 'a/b/' and entry
        // 'a/b/Foo.class' give 'Foo', while a subpackage keeps its slashes.
        if (path.startsWith(prefix) &&
            path.endsWith(".class") &&
            path.indexOf('$') < 0) {
          String className = path.substring(prefix.length());
          className = className.substring(0, className.length() - 6);
          queryClassNames.add(className);
        }
      }
    }
  }
}
