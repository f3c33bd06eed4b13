/*
 * Prints the class path seen by one loader, either as a numbered list or as a single appended
 * path. parseArgs sets the list flag and the root loader before either form is built, and falls
 * back to the main loader when no name is given.
 */
package oracle.classloader.query;

import java.util.Iterator;
import java.util.List;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;

public class ClassPath extends ClassLoaderQuery
{

  public ClassPath()
  {
    super();
  }
  
  public String
  getDescription()
  {
    return "List the code-sources in use.\n\n" +
           "Args: [-list] [loaderName]\n\n" +
           "Use the -list option to get a line-separated, numbered list. " +
           "A loader name can be specified from which to compute the classpath; " +
           "if not specified, it defaults to the main loader.";
  }
  
  public void
  createQueryReport(String [] args) throws Exception
  {
    parseArgs(args);
    if (list)
    {
      int lineNumber = 1;
      appendln("Class path:");
      appendln();
      final List list = getClassPathAsList(root, true);
      for (Iterator i = list.iterator(); i.hasNext();)
      {
        String path = (String) i.next();
        indentLineNumber(lineNumber++);
        appendln(path);
      }
      appendln();
    }
    else
    {
      appendClassPath(root, true, true, getReportBuffer());
    }
  }

  private void
  parseArgs(final String [] args)
  {
    for (int i = 0; i < args.length; i++)
    {
      final String arg = args[i];
      if (arg.equals("-list"))
      {
        list = true;
      }
      else
      {
        // When several names are given the last one wins; an unknown name aborts with an
        // IllegalArgumentException.
        this.root = findLoader(arg);
        if (this.root == null)
        {
          throw new IllegalArgumentException("Loader \"" + arg + "\" not found.");
        }
      }
    }
    
    if (this.root == null)
    {
      this.root = getMainLoader();
    }
  }
  
  /**
   * Loader whose class path is reported; stays null until parseArgs resolves it.
   */
  private PolicyClassLoader      root;
  private boolean                list;

}
