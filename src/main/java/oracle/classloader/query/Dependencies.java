/*
 * Lists the classes that the named class depends on, as resolved through a loader, sorted and
 * numbered one per line. parseArgs requires the class name as the first argument. It treats -r in
 * any letter case as the recursion flag and any other argument as a loader name, and defaults to
 * the main loader. getDependencies then does the lookup with no packages ignored.
 */
package oracle.classloader.query;

import java.util.Arrays;
import java.util.List;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;

public class Dependencies extends ClassLoaderQuery
{
  private String                            className;
  private PolicyClassLoader                 loader;
  private boolean                           recurse;
  private String []                        ignorePackages;
  
  public Dependencies()
  {
    super();
  }
 
  public String
  getDescription()
  {
    return "List the dependencies of the specified class.\n\n" +
           "Args: className [loaderName] [-r].\n\n" +
           "If not supplied, loader defaults to the main loader. " +
           "Use of the recursion flag can cause long execution times.";
  }
  
  public void
  createQueryReport(String [] args) throws Exception
  {
    parseArgs(args);
    List dependencies = getDependencies(className,
                                        loader,
                                        recurse,
                                        ignorePackages);
    // Sorting uses each element's natural ordering, so the printed order does not depend on the
    // order the lookup returned.
    Object [] deps = dependencies.toArray();
    Arrays.sort(deps);
    append("Class ");
    append(className);
    appendln(" has the following dependencies:");
    int lineNumber = 1;
    for (int i = 0; i < deps.length; i++)
    {
      indentLineNumber(lineNumber++);
      appendln(deps[i]);
    }
  }

  private void
  parseArgs(final String [] args) throws Exception
  {
    if (args.length == 0)
    {
      throw new IllegalArgumentException("className required.");
    }

    this.className = args[0];
    this.ignorePackages = null;
    for (int i = 1; i < args.length; i++)
    {
      if (args[i].equalsIgnoreCase("-r"))
      {
        this.recurse = true;
      }
      else
      {
        // A later loader name replaces an earlier one, and an unknown name aborts the query with
        // an IllegalArgumentException.
        this.loader = findLoader(args[i]);
        if (this.loader == null)
        {
          throw new IllegalArgumentException("Loader \"" + 
                                             args[i] + 
                                             "\" not found.");
        }
      }
    }
    if (this.loader == null)
    {
      this.loader = getMainLoader();
    }
  }
}
