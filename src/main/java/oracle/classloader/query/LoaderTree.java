/*
 * Renders the class loader hierarchy as an indented text tree, either into the query report
 * (createQueryReport) or into a standalone string (getLoaderTreeAsString). Both paths go through
 * appendTree, which runs periodic loader-set maintenance, replaces a null root with the root
 * loader and starts the recursive appendLoaderInfo walk. The walk shares one boolean array
 * recording, per ancestor level, whether that ancestor was a last child. newLine, newNodeLine and
 * indent read that array to draw either a vertical bar or blanks in each column. In verbose mode
 * each node also lists its parent, scope, creation stack, policies, code sources, imports, and
 * loaded packages and classes.
 */
package oracle.classloader.query;

import java.util.Collection;
import java.util.Iterator;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.ConfigurationType;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.PolicyClassLoaderSet;
import oracle.classloader.SharedCodeSource;
import oracle.classloader.SubscriberSet;
import oracle.classloader.util.ClassLoadMonitor;

public class LoaderTree extends ClassLoaderQuery
{
  /**
   * Initial capacity reserved for the output; a StringBuffer still grows past it for larger trees.
   */
  static private final int
    BUFFER_SIZE = 256 * 1024;
  /**
   * Indexed directly by SharedCodeSource.getState(), so a state's position in this array picks the
   * marker printed after a code source's subscriber count.
   */
  static private final char[]
    CODE_SOURCE_STATES = {'.', '-', '+', '*', '!', '~'};
  private PolicyClassLoader
    root;
  private boolean
    verbose;

  public String getDescription()
  {
    return "List the class loader tree.\n\n" +
           "Args: [rootLoaderName] [-verbose]\n\n" +
           "Specify a root loader name to list only that loader and it's " +
           "children; defaults to the jre.bootstrap loader.";
  }

  public void createQueryReport(String[] args)
    throws Exception
  {
    // Later arguments override earlier ones, so with two loader names the last becomes the root.
    // An unknown name throws IllegalArgumentException before anything is written. With no name,
    // root stays null and appendTree substitutes the root loader.
    for (int i = 0; i < args.length; ++i)
    { String arg = args[i];
      if (arg.equals("-v") || arg.equals("-verbose"))
        verbose = true;
      else
      { root = findLoader(arg);
        if (root == null)
          throw new IllegalArgumentException("Loader \""+arg+"\" not found.");
      }
    }
    StringBuffer buffer = getReportBuffer();
    // Writes into the shared report buffer directly, so the tree ends up in the same text the base
    // class returns from execute.
    buffer.ensureCapacity(BUFFER_SIZE);
    appendTree(root, verbose, buffer);
    appendln();
  }

  /**
   *  Builds a textual representation of the class loader hierarchy.
   *
   *  @param  root     root of the tree; null defaults to the root loader.
   *  @param  verbose  verbose output
   */

  public static String getLoaderTreeAsString(PolicyClassLoader root, boolean verbose)
  {
    // Uses its own buffer, independent of any query instance's report.
    StringBuffer buffer = new StringBuffer(BUFFER_SIZE);
    appendTree(root, verbose, buffer);
    return buffer.toString();
  }

  private static void appendTree(PolicyClassLoader rootLoader, boolean verbose, StringBuffer buffer)
  {
    // Periodic maintenance for the loader set, given the last maintenance tick, runs before any
    // node is read.
    PolicyClassLoaderSet.doPeriodicMaintenance(ClassLoadMonitor.getLastMaintenanceTick());
    if (rootLoader == null)
      rootLoader = getRootLoader();
    // Entry i is true when the ancestor at depth i+1 was the last child of its parent, so column i
    // is drawn blank instead of with a bar. The fixed length of 128 bounds the nesting depth the
    // walk can index.
    boolean[] parentDepth = new boolean[128];
    appendLoaderInfo(buffer, verbose, rootLoader, false, parentDepth, 0);
  }

  private static void appendLoaderInfo(StringBuffer buffer, boolean verbose, PolicyClassLoader loader, boolean parentsLastChild, boolean[] parentDepth, int depth)
  {
    // For a child at depth 1 this writes a connector line ending in '  |  ', and newNodeLine then
    // starts a second line with '  +- name'. For the root (depth 0) only one line break is written
    // and there is no connector prefix.
    newLine(buffer, parentDepth, depth);
    newNodeLine(buffer, parentDepth, depth);

    if (verbose) buffer.append("Name: ");
    buffer.append(loader.getDisplayName());

    // Identity comparison: only the exact instance the JVM reports as the system loader is marked.
    if (loader == ClassLoader.getSystemClassLoader())
      buffer.append(" (returned by ClassLoader.getSystemClassLoader())");

    if (verbose)
    { newLine(buffer, parentDepth, depth);
      buffer.append("Parent: ");
      String parentName = "none";
      PolicyClassLoader parent = loader.parent();
      if (parent != null)
        parentName = parent.getDisplayName();
      buffer.append(parentName);

      newLine(buffer, parentDepth, depth);
      buffer.append("Scope: ");
      buffer.append(loader.getScope());

      newLine(buffer, parentDepth, depth);
      buffer.append("Creator: ");
      // Each creation stack frame goes on its own line, four spaces past the node's column.
      StackTraceElement[] trace = loader.getCreationStack();
      for (int i = 0; i < trace.length; ++i)
      { newLineIndent(buffer, parentDepth, depth);
        buffer.append(trace[i].toString());
      }

      newLine(buffer, parentDepth, depth);
      buffer.append("Search-Policy: ");
      buffer.append(loader.getSearchPolicy());

      newLine(buffer, parentDepth, depth);
      buffer.append("Supported-Configurations: ");
      ConfigurationType[] configs = loader.getConfigurationPolicy().getTypes();
      for (int i = 0; i < configs.length; ++i)
      { newLineIndent(buffer, parentDepth, depth);
        buffer.append(configs[i].toString());
      }

      newLine(buffer, parentDepth, depth);
      buffer.append("Buffer-Size: ");
      buffer.append(loader.getBufferSize());

      newLine(buffer, parentDepth, depth);
      buffer.append("Code-Sources:");
      appendCodeSources(buffer, parentDepth, depth, loader.getCodeSources(true), loader);

      newLine(buffer, parentDepth, depth);
      buffer.append("Native-Code-Sources:");
      appendCodeSources(buffer, parentDepth, depth, loader.getNativeCodeSources(), loader);

      newLine(buffer, parentDepth, depth);
      buffer.append("Imported-Shared-Libraries:");
      PolicyClassLoader[] shared = loader.getImports();
      // A null import array prints the heading with no entries.
      if (shared != null)
        for (int i = 0; i < shared.length; ++i)
        { newLineIndent(buffer, parentDepth, depth);
          buffer.append(shared[i].getDisplayName());
        }

      newLine(buffer, parentDepth, depth);
      buffer.append("Loaded-Packages: ");
      // Reading a loader's packages or classes may throw; the exception text is written in place
      // of the list so the rest of the tree is still produced.
      try { appendCollection(buffer, parentDepth, depth, getLoadedPackages(loader).keySet()); }
      catch (Exception e) { buffer.append("Cannot access. Caught "+e.toString()); }

      newLine(buffer, parentDepth, depth);
      buffer.append("Loaded-Classes: ");
      try { appendCollection(buffer, parentDepth, depth, getLoadedClasses(loader)); }
      catch (Exception e) { buffer.append("Cannot access. Caught "+e.toString()); }
    }

    if (verbose)
    { newLine(buffer, parentDepth, depth);
      buffer.append("Children:");
    }

    // Set only after this node's own lines are written, so its detail lines still show the
    // parent's bar while every line of its subtree gets blanks in that column. depth-1 is never
    // negative here because the root is always called with false.
    if (parentsLastChild)
      parentDepth[depth-1] = true;

    PolicyClassLoader[] children = loader.getChildren();
    int childCount = children.length;
    // Last-child status comes from array position, so null slots, which are skipped below, still
    // count.
    int lastChild = childCount - 1;

    for (int i = 0; i < childCount; ++i)
    { PolicyClassLoader child = children[i];
      if (child != null)
        appendLoaderInfo(buffer, verbose, child, i == lastChild, parentDepth, depth+1);
    }

    // Cleared on the way back up, so later nodes at this depth under a different parent start with
    // the column open.
    if (parentsLastChild)
      parentDepth[depth-1] = false;
  }

  private static void appendCollection(StringBuffer buffer, boolean[] parentDepth, int depth, Collection c)
  {
    // Numbering here is 1-based, unlike the 0-based code-source numbering in appendCodeSources.
    int index = 0;
    for (Iterator iterator=c.iterator(); iterator.hasNext();)
    {
      Object o = iterator.next();
      newLineIndent(buffer, parentDepth, depth);
      ++index;
      buffer.append(index);
      buffer.append(". ");
      buffer.append(o.toString());
    }
  }
  
  private static void appendCodeSources(StringBuffer buffer, boolean[] parentDepth, int depth, SharedCodeSource[] sources, PolicyClassLoader loader)
  {
    buffer.append(" (# of subscribers) '.' = created, '-' = closed, '+' = open, '*' = suspended, '!' = orphaned");
    if (sources != null)
      for (int i = 0; i < sources.length; ++i)
      {
        SharedCodeSource source = sources[i];
        SubscriberSet subscribers = source.getSubscribers();
  
        newLineIndent(buffer, parentDepth, depth);
        // Code sources are numbered from 0, in array order.
        buffer.append(i);

        buffer.append(". (");
        buffer.append(subscribers.getCount());
        buffer.append(')');
        buffer.append(CODE_SOURCE_STATES[source.getState()]);
        buffer.append(' ');

        String path = source.getLocation().getPath();
        // The origins are the ones the subscriber set records for this loader, so one code source
        // can render differently under different loaders.
        SharedCodeSource.append(path, subscribers.getOriginsFor(loader), buffer);
      }
  }

  private static void newLineIndent(StringBuffer buffer, boolean[] parentDepth, int depth)
  {
    newLine(buffer, parentDepth, depth);
    buffer.append("    ");
  }

  private static void newNodeLine(StringBuffer buffer, boolean[] parentDepth, int depth)
  {
    // Non-root nodes get an extra line break, so each node line follows its connector line.
    if (depth > 0)
      buffer.append(EOL);
    // Indents only the ancestor columns (depth-1) because '  +- ' fills the node's own column; at
    // depth 0 the loop runs zero times.
    indent(buffer, parentDepth, depth-1);
    if (depth > 0)
      buffer.append("  +- ");
  }

  private static void indent(StringBuffer buffer, boolean[] parentDepth, int depth)
  {
    // Each column is five characters wide, the width of '  +- ', so bars line up under the
    // connector that opened them.
    for (int i = 0; i < depth; ++i)
      if (parentDepth[i])
        buffer.append("     ");
      else
        buffer.append("  |  ");
  }

  private static void newLine(StringBuffer buffer, boolean[] parentDepth, int depth)
  {
    buffer.append(EOL);
    indent(buffer, parentDepth, depth);
  }
}
