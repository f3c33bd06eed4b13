/*
 * Loads a named class through a chosen loader, by loadClass or by Class.forName with
 * initialization, and reports which loader defined it and from which code source. With -depends or
 * -r, load also gets dependency names from ClassDependencies, loads each through the same loader
 * and appends them after the requested class, optionally sorted by name. The report treats element
 * 0 as the requested class and numbers the rest as dependencies. Any Throwable from loading is
 * printed as a failure instead of propagating.
 */
package oracle.classloader.query;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.util.ClassDependencies;

public class LoadClass extends ClassLoaderQuery {
  /**
   * Passed to ClassDependencies as the packages not to recurse into, which matches the 'java.*'
   * wording in the report heading.
   */
  private static final String[] IGNORE_PACKAGES = new String[] { "java." };

  private String className;
  private PolicyClassLoader loader;
  private boolean useClassForName;
  private boolean checkDependencies;
  private boolean recurse;
  private boolean sort;
  /**
   * Set by the -invokeMain argument, which getDescription does not mention.
   */
  private boolean invokeMain;

  public String getDescription() {
    return
      "Call loadClass() or Class.forName() using a specified loader " +
      "and report the results.\n\n" +
      "Args: className [loaderName] [-forName] [-depends] [-r] [-sort]\n\n" +
      "Uses loadClass() unless -forName is specified. Uses main loader " +
      "if not specified. If -depends is specified, all direct dependencies of " +
      "the class will be loaded and listed. Use -r to recursively load all " +
      "dependencies (will not recurse into java.* classes). Use -sort to sort " +
      "the dependency list by class name.";
  }

  public void createQueryReport(String[] args) throws Exception {
    parseArgs(args);
    if (useClassForName) {
      append("Calling Class.forName(\"");
      append(className);
      append("\", true, ");
      append(loader.getDisplayName());
      append(")");
    }
    else {
      append("Calling loadClass(\"");
      append(className);
      append("\") on ");
      append(loader.getDisplayName());
    }
    try {
      List list =
        load(className, loader, useClassForName, checkDependencies,
             recurse, sort, invokeMain);
      appendln(" succeeded:");
      appendln();
      // Index 0 is the requested class; with -sort, load sorts only the dependencies after it.
      Class clz = (Class) list.get(0);
      append("    Defining loader: ");
      appendln(getLoaderNameFor(clz));
      append("        Code-Source: ");
      appendln(getCodeSourceDescriptionFor(clz));
      int size = list.size();
      if (size > 1) {
        appendln();
        if (recurse) {
          appendln("All dependencies ('java.*' only if direct dependencies):");
        }
        else {
          appendln("Direct dependencies:");
        }
        appendln();
        // Numbering starts at 1 because index 0 holds the requested class.
        for (int i = 1; i < size; i++) {
          indentLineNumber(i);
          clz = (Class) list.get(i);
          append(clz.getName());
          append(". Loader: ");
          append(getLoaderNameFor(clz));
          append(". Code-Source: ");
          appendln(getCodeSourceDescriptionFor(clz));
        }
      }
      appendln();
    }
    catch (Throwable e) {
      appendln(" failed: ");
      append("    ");
      appendln(e.toString());
    }
  }

  public static List load(String className, PolicyClassLoader loader,
                          boolean useClassForName,
                          boolean checkDependencies,
                          boolean recurse,
                          boolean sort,
                          boolean invokeMain) throws Exception {
    List result = new ArrayList();
    Class clz = null;
    if (useClassForName) {
      // The true flag runs static initializers here, whereas loadClass alone does not initialize
      // the class.
      clz = Class.forName(className, true, loader);
    }
    else {
      clz = loader.loadClass(className);
    }
    // main must be declared on the class itself. It is called statically with an empty argument
    // array, and a missing method or an exception thrown from main propagates to
    // createQueryReport, which prints it as a failure.
    if (invokeMain) {
      Method main = clz.getDeclaredMethod("main", String[].class);
      main.invoke(null, new Object[] { new String[0] });
    }
    result.add(clz);

    if (checkDependencies) {
      List deps = ClassDependencies.getDependencies(className, loader,
                                              recurse,
                                              IGNORE_PACKAGES);
      for (Iterator iter = deps.iterator(); iter.hasNext(); ) {
        String name = (String) iter.next();
        // Dependencies are loaded with loadClass on the given loader, even when -forName was used
        // for the requested class.
        clz = loader.loadClass(name);
        result.add(clz);
      }
    }
    if (sort) {
      // Only the dependencies are sorted; the requested class stays first.
      Collections.sort(result.subList(1, result.size()), new ClassNameComparator());
    }
    return result;
  }

  private void parseArgs(String[] args) {
    // The class name must come first; flags and a loader name follow in any order, and a later
    // loader name replaces an earlier one.
    className = args[0];
    for (int i = 1; i < args.length; i++) {
      String arg = args[i];
      if (arg.equalsIgnoreCase("-forName")) {
        useClassForName = true;
      }
      else if (arg.equalsIgnoreCase("-depends")) {
        checkDependencies = true;
      }
      else if (arg.equalsIgnoreCase("-r")) {
        // -r implies -depends, so recursion never happens without dependency checking.
        checkDependencies = true;
        recurse = true;
      }
      else if (arg.equalsIgnoreCase("-sort")) {
        sort = true;
      }
      else if (arg.equalsIgnoreCase("-invokeMain")) {
        invokeMain = true;
      }
      else {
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

  /**
   * Orders Class objects by fully qualified name with String.compareTo, so uppercase names sort
   * before lowercase ones.
   */
  public static class ClassNameComparator implements Comparator {
    public int compare(Object o1, Object o2) {
      String name1 = ((Class) o1).getName();
      String name2 = ((Class) o2).getName();
      return name1.compareTo(name2);
    }
  }
}
