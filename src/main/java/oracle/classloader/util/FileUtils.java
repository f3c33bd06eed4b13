package oracle.classloader.util;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import oracle.classloader.ConfigurationOrigin;

/**
 * File and path utilities used to canonicalize class path entries.
 */

public class FileUtils
{
  public static final boolean ON_WINDOWS = onWindows();
  /**
   * Native canonicalization resolves symbolic links, and it may fail with an IOException. It is
   * applied only when the environment enables it.
   */
  private static final boolean USE_NATIVE_CANONICALIZATION = ClassLoadEnvironment.shouldUseNativeCanonicalization();


  private static boolean onWindows()
  {
    return (File.separatorChar == '\\');
  }

  public static File getCanonicalFile(File file)
  {
    return getCanonicalFile(file, (ConfigurationOrigin)null);
  }

  public static File getCanonicalFile(File file, ConfigurationOrigin configOrigin)
  {
    File result = canonicalizeFileExceptForLinks(file);

    if (USE_NATIVE_CANONICALIZATION)
    {
      try
      {
        // On failure, the link preserving result is kept and the failure is logged at INFO.
        result = result.getCanonicalFile();
      }
      catch (IOException e)
      {
        // we are not going to worry about this
        if (ClassLoadLogger.willLog(Level.INFO))
        {
          StringBuffer buf = new StringBuffer();
          buf.append("Could not canonicalize '");
          buf.append(file);
          buf.append("' (");
          buf.append(e.getMessage());
          buf.append(").");
          if (configOrigin != null)
          {
            buf.append(" From ");
            buf.append(configOrigin);
            buf.append('.');
          }
          ClassLoadLogger.log(Level.INFO, buf.toString());
        }
      }
    }

    return result;
  }

  public static File canonicalizeFileExceptForLinks(File file)
  {
    // Dot segments are removed before the separators are normalized to the platform separator.
    String path = removeDottedPathEntries(file.getAbsolutePath());

    if (ON_WINDOWS)
      path = path.replace('/', '\\');
    else
      path = path.replace('\\', '/');

    return new File(path);
  }

  private static String removeDottedPathEntries(String path)
  {
    if (path.indexOf('.') >= 0)
    {
      if (path.indexOf('\\') >= 0)
        path = path.replace('\\', '/');

      int i;

      // remove entries that are just "."
      int limit;
      // Each "/./" becomes "/", for example "a/./b" becomes "a/b".
      while ((i = path.indexOf("/./")) >= 0)
        path = path.substring(0, i) + path.substring(i + 2);

      // remove blocks A/../B and replace with just B
      i = 0;
      // Folds "x/../" into its parent. For example, "/a/b/../c" becomes "/a/c". A ".." with no
      // earlier "/" is skipped and left in the path. The search starts over from 0 after each
      // change.
      while ((i = path.indexOf("/../", i)) > 0)
      {
        if ((limit = path.lastIndexOf('/', i - 1)) < 0)
        {
          i = i + 3;
          continue;
        }
        path = path.substring(0, limit) + (path.substring(i + 3));
        i = 0;
      }

      // remove "/.." when that is the end of the path
      while ((path.endsWith("/..")) && ((limit = path.lastIndexOf('/', (i = path.lastIndexOf("/..")) - 1)) >= 0))
        path = path.substring(0, limit + 1);

      if (path.startsWith("./") && path.length() > 2)
        path = path.substring(2);

      if (path.endsWith("/."))
        path = path.substring(0, path.length() - 1);
    }

    return path;
  }

  /**
   * Get a list containing the canonical paths represented by a list of 
   * path elements
   * 
   * @param parentName Name of the parent
   * @param pathMap List of paths
   * @return List of canonical paths
   * @throws MalformedURLException
   */
  public static List getCanonicalPaths(String parentName, List pathMap)
    throws MalformedURLException
  {
    if (pathMap == null || pathMap.size() == 0)
      return Collections.EMPTY_LIST;

    List result = new ArrayList();
    // Resolves the parent name itself, so relative entries are taken relative to the canonical
    // parent directory.
    File parentDir = getCanonicalFile(null, parentName);

    for (int i = 0; i < pathMap.size(); i++)
    {
      PathElement elem = (PathElement)pathMap.get(i);

      File file = getCanonicalFile(parentDir, elem.getPathName());
      result.add(file.getAbsolutePath());

      // process any zips or archives provided with this URL
      if (elem.getIncludeArchivesFlag() && file.isDirectory())
        addArchivePaths(file, result);
    }
    return result;
  }

  public static File getCanonicalFile(File parentDir, String pathName)
    throws MalformedURLException
  {
    if (pathName == null)
      throw new MalformedURLException("null path");

    // Check property substitution and modify pathName to replace
    // system properties of the form ${<property_name>} with the
    // property value.
    pathName = doPropertyReplacement(pathName);

    File file;
    if (pathName.startsWith("file:"))
    {
      // Parse the file URL to extract the file path.
      URL url = new URL(pathName);
      pathName = url.getPath().replace('/', File.separatorChar);

      // Decode URL if it is escaped
      try
      {
        // Only a '%' after the first character triggers decoding.
        if (pathName.indexOf('%') > 0)
          pathName = URLDecoder.decode(pathName.replaceAll("\\+", "%2B"), "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        ClassLoadLogger.logException("Could not decode " + pathName, e, false);
      }
    }

    file = new File(pathName);
    if (!file.isAbsolute())
      file = new File(parentDir, pathName);

    return getCanonicalFile(file);
  }

  /**
   * Do property replacement of the form ${<property_name>}
   * @param path the value in which to replace properties
   * @return the value with all properties replaced
   * @throws MalformedURLException if a property is not found
   */
  public static String doPropertyReplacement(String path)
    throws MalformedURLException
  {
    if (path != null)
    {
      int first = path.indexOf("${");
      if (first >= 0)
      {
        int last = path.indexOf('}', first+1);
        // Replaces the first ${name} and then recurses on the result, so a property value that
        // contains ${...} is expanded as well. An unclosed "${" is left as is, and an undefined
        // property throws.
        if (last > first)
        {
          StringBuffer buf = new StringBuffer();
          if (first > 0)
            buf.append(path.substring(0, first));
          String property = path.substring(first+2, last);
          String value = ClassLoadEnvironment.getProperty(property);
          if (value == null)
          {
            throw new MalformedURLException(path + ". '" + property + 
                                            "' not found in system properties.");
          }
          buf.append(value);
          buf.append(path.substring(last+1));
          return doPropertyReplacement(buf.toString());
        }
      }
    }
    return path;
  }

  private static void addArchivePaths(File rootDir, List result)
  {
    if (rootDir == null || !rootDir.isDirectory())
      return;

    File[] filelist = rootDir.listFiles();
    // listFiles can return null if the directory cannot be read.
    if (filelist == null)
      return;
    for (int i = 0; i < filelist.length; i++)
    {
      File archive = filelist[i];
      String filename = archive.getName();
      if (filename.endsWith(".zip") || filename.endsWith(".jar"))
        result.add(getCanonicalFile(archive).getPath());
    }
  }

}
