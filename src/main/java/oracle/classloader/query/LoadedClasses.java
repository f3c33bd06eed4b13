/*
 * Prints, one per line and loader by loader, the name of every class that getLoadedClasses reports
 * for each loader from getAllLoaders. reportAvailableClasses instead derives class names from the
 * .class entries in each code source's file paths.
 */
package oracle.classloader.query;

import java.util.Iterator;
import java.util.List;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SharedCodeSource;

public class LoadedClasses extends ClassLoaderQuery {
  public String getDescription() {
    return "List the names of all loaded classes (if available).";
  }

  public void createQueryReport(String[] args) throws Exception {
    reportLoadedClasses();
  }

  private void reportAvailableClasses() throws Exception {
    List codeSources = getAllCodeSources();
    for (Iterator iter = codeSources.iterator(); iter.hasNext(); ) {
      SharedCodeSource cs = (SharedCodeSource) iter.next();
      String[] filePaths = cs.listFilePaths();
      for (int i = 0; i < filePaths.length; i++) {
        String filePath = filePaths[i];
        if (filePath.endsWith(".class")) {
          // For example, 'a/b/C.class' loses its six-character suffix and its slashes become dots,
          // giving 'a.b.C'.
          String className = filePath.substring(0, filePath.length() - 6);
          className = className.replaceAll("/", "\\.");
          appendln(className);
        }
      }
    }
  }

  private void reportLoadedClasses() throws Exception {
    for (Iterator loaders = getAllLoaders().iterator();
         loaders.hasNext(); ) {
      PolicyClassLoader loader = (PolicyClassLoader) loaders.next();
      for (Iterator classes =
             getLoadedClasses(loader).iterator();
           classes.hasNext(); ) {
        Class loadedClass =(Class) classes.next();
        appendln(loadedClass.getName());
      }
    }
  }
}
