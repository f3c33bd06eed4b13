/*
 * Reports which code sources hold a resource given as a path or a class name, and with -list shows
 * each matching entry. createQueryReport first has parsePath turn the single argument into a
 * normalized path and one of five match modes. findMatchingCodeSources then walks every code
 * source, and checkCodeSource tests each one either by a direct containsResource lookup (exact
 * mode) or by scanning its listed entries. Each hit goes into a Match, which adds itself to the
 * shared result list on its first entry, so a code source appears at most once and in scan order.
 */
package oracle.classloader.query;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.SharedCodeSource;
import oracle.classloader.util.ArrayUtils;

public class FindResource extends ClassLoaderQuery {
  /**
   * Match modes chosen by parsePath and passed through findMatchingCodeSources to checkCodeSource;
   * only EQUALS_MATCH uses a direct lookup, and every other mode scans each code source's listing.
   */
  private static final int EQUALS_MATCH = 0;
  private static final int STARTS_WITH_MATCH = 1;
  private static final int ENDS_WITH_MATCH = 2;
  private static final int PACKAGE_MATCH = 3;
  private static final int PATTERN_MATCH = 4;

  /**
   * Normalized search string set by parsePath; it stays null until an argument is parsed, and
   * parseArgs relies on that both to reject a second path and to require one.
   */
  private String path;
  private int matchType = EQUALS_MATCH;
  private boolean list;
  /**
   * The argument exactly as typed, echoed at the start of the report so wildcards and '~' show as
   * entered.
   */
  private String originalArg;

  public String getDescription() {
    return
      "List the code-sources containing the specified resource.\n\n" +
      "Args: [-list] resourcePath | className \n\n" +
      "A leading or trailing '*' can be used for a simple wildcard " +
      "search, or a leading '~' may be used to indicate that the " +
      "argument should be treated as a regular expression.\n\n" +
      "The -list option can be used with wildcard or regex searches " +
      "to see all matching resources.\n\n" +
      "To search for classes with no package, the resourcePath form " +
      "must be used. For example, use:\n\n" +
      "    Foo.class\n\n" +
      "to find class 'Foo'. " +
      "To search for resources with no package (no '/'), where the " +
      "resource name contains a '.', a leading '*' must be used. For example, " +
      "use:\n\n" +
      "    *myconfig.xml\n\n" +
      "to find the 'myconfig.xml' file at the root of a code-source.";
  }

  public void createQueryReport(String[] args) throws Exception {
    parseArgs(args);

    // With list false, checkCodeSource stops each code source at its first hit, so each Match then
    // holds a single resource.
    List sources = findMatchingCodeSources(path, matchType, list);

    append(originalArg);
    int count = sources.size();
    if (count == 0) {
      append(" not found.");
    }
    else {
      append(" found in: ");
      // Several hits start after a blank line and are numbered; a single hit gets one line break
      // and no number.
      if (count > 1) {
        appendln();
      }
      appendln();
      int lineNumber = 1;
      for (Iterator iter = sources.iterator(); iter.hasNext(); ) {
        Match match = (Match) iter.next();
        if (count > 1) {
          indentLineNumber(lineNumber++);
        }
        appendDisplayPath(match.codeSource);
        if (list) {
          appendln();
          appendln();
          for (int i = 0; i < match.resourceCount; i++) {
            String path = match.resources[i];
            // Entries get one extra indent when numbered lines are used, keeping them under their
            // code source.
            if (count > 1) {
              indent();
            }
            indent();
            appendln(path);
          }
        }
        appendln();
      }
    }
  }

  public static List findMatchingCodeSources(String resourcePath,
                                             int matchType,
                                             boolean listAllMatching) {
    List result = new ArrayList();
    List codeSources = getAllCodeSources();
    Pattern pattern = null;
    // The regex is compiled once for all code sources, so a bad expression throws
    // PatternSyntaxException here, before any scanning.
    if (matchType == PATTERN_MATCH) {
      pattern = Pattern.compile(resourcePath);
    }
    for (Iterator iter = codeSources.iterator(); iter.hasNext(); ) {
      SharedCodeSource cs = (SharedCodeSource) iter.next();
      // A code source that throws IOException while being listed or searched is skipped, and the
      // search carries on with the rest.
      try {
        checkCodeSource(cs, resourcePath, pattern, matchType,
                        listAllMatching, result);
      }
      catch (IOException e) {
        // ignored.
      }
    }
    return result;
  }

  private static void checkCodeSource(SharedCodeSource cs,
                                      String path, Pattern pattern,
                                      int matchType,
                                      boolean listMatches,
                                      List results) throws IOException {
    // Scanning modes build one Match per code source; it joins the results only when add sees its
    // first resource, so a code source with no hits leaves no entry.
    if (matchType != EQUALS_MATCH) {
      Match match = new Match(cs);
      String[] resources = cs.list();
      for (int i = 0; i < resources.length; i++) {
        String resource = resources[i];
        switch (matchType) {
        case STARTS_WITH_MATCH:
          if (resource.startsWith(path)) {
            match.add(resource, results);
          }
          break;
        case ENDS_WITH_MATCH:
          if (resource.endsWith(path)) {
            match.add(resource, results);
          }
          break;
        // Here the path is the package name with its dots turned to slashes: 'com.foo*' becomes
        // 'com/foo', so .class entries under com/foo and deeper match, as does any .class entry
        // whose name merely starts with com/foo, such as com/foobar/X.class.
        case PACKAGE_MATCH:
          if (resource.endsWith(".class") &&
              resource.startsWith(path)) {
            match.add(resource, results);
          }
          break;
        case PATTERN_MATCH:
          // matches() requires the whole entry name to fit the pattern, not just a part of it.
          if (pattern.matcher(resource).matches()) {
            match.add(resource, results);
          }
        }
        // Without -list, the scan of this code source ends as soon as it has one hit.
        if (match.resourceCount != 0 && !listMatches) {
          return;
        }
      }
    }
    else {
      // Exact mode asks the code source directly and records a Match that already holds its single
      // path.
      if (cs.containsResource(path)) {
        results.add(new Match(cs, path));
      }
    }
  }

  private void parseArgs(String[] args) {
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];
      if (arg.equals("-list")) {
        list = true;
      }
      else if (arg.startsWith("-")) {
        throw new IllegalArgumentException("Unknown argument: " + arg);
      }
      else if (path != null) {
        throw
          new IllegalArgumentException(
            "Only one resourcePath or className can be specified.");
      }
      else {
        parsePath(arg);
      }
    }
    if (path == null) {
      throw new IllegalArgumentException(
        "resourcePath or className required.");
    }
  }

  /**
   * The leading character is checked before the trailing one. '~' selects regex and a leading '*'
   * selects suffix; otherwise a trailing '*' selects prefix or package, and anything else is
   * exact. So '*foo*' is a suffix search for 'foo*'.
   */
  private void parsePath(String path) {
    originalArg = path;
    if (path.startsWith("~")) {
      this.path = path.substring(1);
      matchType = PATTERN_MATCH;
    }
    else if (path.startsWith("*")) {
      this.path = path.substring(1);
      matchType = ENDS_WITH_MATCH;
    }
    else if (path.endsWith("*")) {
      path = path.substring(0, path.length() - 1);
      if (path.indexOf('.') > 0) {
        this.path = path.replace('.', '/');
        matchType = PACKAGE_MATCH;
      }
      else {
        this.path = removeLeadingSlash(path);
        matchType = STARTS_WITH_MATCH;
      }
    }
    else {
      // A name with no slash is treated as a class name, so 'a.b.C' becomes 'a/b/C.class'. A name
      // already ending in .class is kept as is, which is how 'Foo.class' finds a class with no
      // package.
      if (path.indexOf('/') < 0) {
        if (!path.endsWith(".class")) {
          this.path = path.replace('.', '/') + ".class";
        }
        else {
          this.path = path;
        }
      }
      else {
        this.path = removeLeadingSlash(path);
      }
      matchType = EQUALS_MATCH;
    }
  }

  private static String removeLeadingSlash(String path) {
    if (path.startsWith("/")) {
      return path.substring(1);
    }
    return path;
  }


  /**
   * One code source and the resources found in it; resourceCount, not resources.length, is the
   * number of entries to read, as the report loop does.
   */
  public static class Match {
    public SharedCodeSource codeSource;
    public int resourceCount;
    public String[] resources;

    Match(SharedCodeSource cs, String path) {
      this.codeSource = cs;
      resourceCount = 1;
      resources = new String[]{path};
    }

    Match(SharedCodeSource cs) {
      codeSource = cs;
    }

    /**
     * The first added path puts this Match into the given list, so later adds only grow the
     * resource array.
     */
    void add(String path, List addSelfIfFirstPath) {
      if (resourceCount == 0) {
        addSelfIfFirstPath.add(this);
      }
      resources =
        (String[]) ArrayUtils.append(String.class, resources,
                                     resourceCount++,
                                     path);
    }
  }
}
