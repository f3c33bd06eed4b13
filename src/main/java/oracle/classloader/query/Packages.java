/*
 * Lists package names found in a set of code sources, narrowed by an optional single argument
 * naming a code-source path or a loader. parseArgs turns that argument into the codeSource or
 * loader field, then initCodeSources builds the codeSources list that createQueryReport passes to
 * getPackages. getPackages derives package names from each source's file paths and maps each name
 * to the ascending, duplicate-free indices of the sources that contain it. The report prints the
 * searched sources as a 1-based numbered list, then each package in sorted order, followed by its
 * source numbers unless only one source was searched.
 */
package oracle.classloader.query;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SharedCodeSource;

/**
 *  Displays a list of packages within the specified code-sources.
 */

public class Packages extends ClassLoaderQuery
{
  private SharedCodeSource
    codeSource;
  private PolicyClassLoader
    loader;
  /**
   * Ordered list of SharedCodeSource; its positions are the indices stored in the package map.
   */
  private List
    codeSources;

  public String getDescription()
  {
    return "List the package names contained within the specified code-source(s).\n\n" +
           "Args: [loaderName | codeSourcePath]\n\n" +
           "If no argument is specified, searches all available code-sources. " +
           "If a loader name is specified, only code-sources within "+
           "that loader are searched.";
  }

  public void createQueryReport(String[] args)
    throws Exception
  {
    parseArgs(args);
  
    Map map = getPackages(codeSources);
    String packages[] = getSortedKeys(map);
  
    // Source numbers are omitted when only one source was searched, either because a path was
    // given or because the loader or global search yielded a single source.
    boolean singleCodeSource = false;
    if (codeSource == null)
    {
      appendln("Code-sources searched:\n");
      appendNumberedList(codeSources);
      appendln();
      singleCodeSource = codeSources.size() == 1;
    }
  
    if (codeSource != null)
    {
      append("Packages found in code-source '");
      append(codeSource.getLocation().getPath());
      appendln("':");
      singleCodeSource = true;
    }
    else if (loader != null)
    {
      append("Packages found in loader '");
      append(loader.getDisplayName());
      appendln("':");
    }
    else
      appendln("Packages found in all available code-sources:");
    appendln();
  
    for (int i = 0; i < packages.length; ++i)
    {
      String key = packages[i];
      indent();
      append(key);
      if (!singleCodeSource)
      {
        // Indices are 0-based list positions, and printing index+1 matches the numbered list
        // above; a package in sources 0 and 2 prints as 'name (code-sources: 1, 3)'.
        int[] indices = (int[])map.get(key);
        int count = indices.length;
        if (count == 1)
          append(" (code-source: ");
        else
          append(" (code-sources: ");
        boolean first = true;
        for (int j = 0; j < indices.length; j++) 
          {
          if (!first) append(", ");
          first = false; 
          append( (indices[j]+1));
          }
        append(")");
      }
      appendln();
    }
  }

  private static String[] getSortedKeys(Map map)
  {
    Set keys = map.keySet();
    int size = keys.size();
    String result[] = new String[size];
    keys.toArray(result);
    // Plain String ordering, so 'a.b' sorts before 'a.b.c' and uppercase letters before lowercase.
    Arrays.sort(result);
    return result;
  }
   
  /**
   *  Searches for packages located in the argument codeSources.
   *  The result maps each package name to the indices of the
   *  code-sources that contain it.
   */

  public static Map getPackages(List codeSources)
  {
    Map result = new HashMap();
    int count = codeSources.size();
    for (int i = 0; i < count; ++i)
    {
      SharedCodeSource cs = (SharedCodeSource)codeSources.get(i);
      // An unreadable source is recorded under the pseudo-package 'errors' and the scan moves on,
      // so later sources are still listed.
      try
      {  
        String[] paths = cs.listFilePaths();
        for (int j = 0; j < paths.length; ++j)
        { 
          String packageName = paths[j];
          // For a path such as 'a/b/C.class', the text before the last slash, 'a/b', becomes
          // 'a.b'. Paths with no slash contribute no package.
          int lastSlash = packageName.lastIndexOf("/");
          if (lastSlash >= 0)
          {
            packageName = packageName.substring(0,lastSlash);
            packageName = packageName.replace('/','.');
            // Anything whose dotted name begins with META-INF, including its nested directories,
            // is excluded.
            if (!packageName.startsWith("META-INF"))
              addEntry(result,packageName,i);
          }
        }
      }
      catch (IOException ioe) {addEntry(result,"errors",i);}
    }
    return result;
  }

  private static void addEntry(Map map, String key, int index)
  {
    int[] indices = (int[])map.get(key);
    if (indices == null)
      indices = new int[]{index};
    else
    {
      int count = indices.length;
      // Many files in one package hit the same index again and again; this scan keeps each index
      // once. Because getPackages adds indices in increasing order, each array stays sorted
      // ascending.
      for (int i = 0; i < count; ++i)
        if (index == indices[i])
          return;
      // Grows by one copy per new source, so the stored value stays a plain int[] that
      // createQueryReport casts back.
      int[] newIndices = new int[count + 1];
      System.arraycopy(indices, 0, newIndices, 0, count);
      newIndices[count] = index;
      indices = newIndices;
    }
    map.put(key, indices);
  }
  
  private void parseArgs(String[] args)
  {
    int count = args.length;
    if (count == 1)
    { String arg = args[0];
      // An argument containing either slash style is treated as a code-source path; anything else
      // is taken as a loader name.
      if ((arg.indexOf('/') >= 0) || (arg.indexOf('\\') >= 0))
      { codeSource = findCodeSource(arg);
        if (codeSource == null)
          throw new IllegalArgumentException("Code-source not found: "+arg);
      }
      else
      { loader = findLoader(arg);
        if (loader == null)
          throw new IllegalArgumentException("Loader not found: "+arg);
      }
    }
    else if (count > 1)
      throw new IllegalArgumentException("Only 1 argument allowed.");

    // Runs for every argument count, including zero, where both fields stay null and all available
    // code sources are used.
    initCodeSources();
  }

  private void initCodeSources()
  {
    if (codeSource != null)
    {
      codeSources = new ArrayList();
      codeSources.add(codeSource);
    }
    else if (loader != null)
    {
      // The loader's sources are copied in array order, so report numbering follows getCodeSources
      // order.
      SharedCodeSource[] sources = loader.getCodeSources(true);
      codeSources = new ArrayList(sources.length);
      for (int i = 0; i < sources.length; ++i)
        codeSources.add(sources[i]);
    }
    else
      codeSources = getAllCodeSources();
  }
}
