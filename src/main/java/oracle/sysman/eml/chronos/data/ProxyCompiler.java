/*
 * Runs the whole job from the constructor. compile gathers sources and calls javac with the
 * current class path and the directory as output. Only if that leaves status 0 does findClasses
 * scan for .class files, turn each path into a class name, record its package and load it through
 * the thread's context class loader. Both scans walk the tree recursively, adding one array for
 * each directory that holds matching files, and the getters expose these lists and the package map
 * afterwards.
 */
package oracle.sysman.eml.chronos.data;

import com.sun.tools.javac.Main;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Category;

/**
 * Compiles every .java file under a directory into that same directory, then loads the classes it
 * finds there. Status: 0 for success, 1 for no sources, 2 for a failed compile or no class files.
 */
public class ProxyCompiler 
{
  private static final Category m_log =Category.getInstance(AxisProxyGenerator.class);
  /**
   * Each element is a File[] holding one directory's matches, not a single File.
   */
  ArrayList allJavaFiles;	
  ArrayList allClassFiles;
  ArrayList allClasses;	
  /**
   * Maps a fully qualified class name to its package; classes in the root directory get no entry.
   */
  private HashMap packageNames;
  static String FILE_SEPARATOR = System.getProperty("file.separator");
  private int error_code;  

  public int getErrorCode()
  {
    return error_code;
  }

  public ArrayList getClassFiles()
  {
    return allClassFiles;	
  }	

  public ArrayList getClasses()
  {
    return allClasses;
  }
  public HashMap getPackageNames()
  {
    return packageNames;
  }	
  
  public ProxyCompiler(String path) throws IOException,ClassNotFoundException
  {
    allJavaFiles = new ArrayList();
    allClassFiles = new ArrayList();
    allClasses = new ArrayList();
    packageNames = new HashMap();
    error_code = 0; 
    compile(path);
    if(error_code == 0)
      findClasses(path);
  }
  
 
  public void findClasses(String path) 
	throws IOException, ClassNotFoundException
  {	    
	findClassFiles(new File(path));		
	// Status 2 is set, but the loop below then runs zero times, so no exception follows.
	if (allClassFiles.size() == 0 )
      error_code = 2;
    int rootPathLen = new File(path).getAbsolutePath().length();
    ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
    for (int i = 0; i < allClassFiles.size();i++)
    {
      File classFiles[] = (File[])((File[])allClassFiles.get(i));
  	  for (int j = 0; j < classFiles.length; j++)
  	  {
  	    String classFileName = classFiles[j].getAbsolutePath();
  	    // Worked path: with root /tmp/p and file /tmp/p/a/b/C.class, cutting the root plus one
  	    // separator gives a/b/C.class, dropping the six characters of .class gives a/b/C, and
  	    // replacing separators gives a.b.C with package a.b.
  	    classFileName = classFileName.substring(rootPathLen + 1);
  	  	classFileName = classFileName.substring(0, classFileName.length() - 6);
  	  	String className = substringReplace(classFileName, FILE_SEPARATOR, ".");
  	  	m_log.debug("Loading -- " + className);
  	  	int endIndex = className.lastIndexOf(".");
  	    m_log.debug("proxycompiler endindex"+endIndex);
  	    if(endIndex != -1)
  	    {
  	      String packageName = className.substring(0,endIndex);
  	      packageNames.put(className, packageName);
  	      m_log.debug("proxycompiler part packageName"+packageName);
  	    }
  	  	// The context class loader must be able to see the output directory; a class it cannot
  	  	// find throws ClassNotFoundException out of the constructor and stops the remaining loads.
  	  	Class tempClass = threadClassLoader.loadClass(className);
  	  	allClasses.add(tempClass);	
  	  }
    }
  }

  
  public void compile(String path) throws IOException
  {
	File rootdir = new File(path);	
    findJavaFiles(rootdir);	
    if (allJavaFiles.size() == 0)
    {
      error_code = 1;  
      return;
    }
    m_log.debug("Compiling following.........");	
    Main m = new Main();
    ArrayList javacArgs = new ArrayList();
    // -d points at the source root, so compiled classes land in the tree that findClasses scans
    // afterwards.
    javacArgs.add(0,"-classpath");
    javacArgs.add(1, System.getProperty("java.class.path"));
    javacArgs.add(2,"-d");
    javacArgs.add(3,path);
    for (int i = 0; i < allJavaFiles.size();i++)
    {
      File[] javaFiles = (File[])((File[])allJavaFiles.get(i));
      for (int j = 0; j < javaFiles.length; j++)
      {
        javacArgs.add(javaFiles[j].getAbsolutePath());
        m_log.debug(javaFiles[j].getAbsolutePath());
      }
    }
    // The compiler's result is checked here, so a failed compile gives status 2 and no class is
    // loaded.
    if (m.compile((String[])javacArgs.toArray(new String[0])) != 0)
      error_code = 2;
  }
  
  public static FilenameFilter filter(final String extension)
  {
    return new FilenameFilter()
    {
      String suffix = extension;
      public boolean accept(File dir, String n)
      {
        // The name is reduced to its last path component before the suffix test.
        String fileName = new File(n).getName();
        // Matches only names that end with the suffix.
        return fileName.endsWith(suffix);
      }
    };
  }

  public void findJavaFiles(File name) throws IOException
  {   
    if (name == null)
      throw new IOException("Null file passed!");
	File[] javaFiles;
    m_log.debug(name.getAbsolutePath());
    if (name.isDirectory()) 
    {
      javaFiles = name.listFiles(filter(".java"));
      if (javaFiles != null && javaFiles.length > 0)
        allJavaFiles.add(javaFiles);
      // Every entry is recursed into, not only subdirectories; plain files fail the isDirectory
      // test and end there.
      File[] tmp=name.listFiles();
      for(int j=0;j<tmp.length;j++)
        findJavaFiles(tmp[j]);
    }
  }
  
  public void findClassFiles(File name) throws IOException
  {   
    if (name == null)
      throw new IOException("Null file passed!");
	File[] classFiles;
    m_log.debug(name.getAbsolutePath());
    if (name.isDirectory()) 
    {
      classFiles = name.listFiles(filter(".class"));
      if (classFiles != null && classFiles.length > 0)
        allClassFiles.add(classFiles);
      File[] tmp=name.listFiles();
      for(int j=0;j<tmp.length;j++)
        findClassFiles(tmp[j]);
    }
  }


  static String substringReplace(String source, String pattern, String replace)
  {
    int start = 0;
    int index = 0;
    StringBuffer result = new StringBuffer();
 
    // Replaces non-overlapping matches from left to right, copying the text between them; e.g.
    // a/b/C with / and . yields a.b.C.
    while((index = source.indexOf(pattern, start)) >= 0)
    {
      result.append(source.substring(start, index));
      result.append(replace);
      start = index + pattern.length();
    }
    result.append(source.substring(start));
    return result.toString();
  }		
}
