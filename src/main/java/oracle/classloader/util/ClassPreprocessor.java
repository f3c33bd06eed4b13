package oracle.classloader.util;

import java.security.ProtectionDomain;

/**
 * This SPI allows a class transformation step. A class
 * preprocessor is associated with a particular custom class loader. The
 * preprocessor instance will be given a chance to transform the bytes for
 * every class being loaded by its associated class loader. The preprocessor
 * instance is initialized through initialize() for the loader it is
 * associated with.
 * <br>
 * Note: <b>it is not thread safe</b> to manipulate class loaders in calls to this 
 * interface (neither via classLoader.loadClass(...) or via reflection). 
 *<pre>
 *{@code
 * public class TestPreprocessor implements ClassPreprocessor {
 * 
 * private ClassLoader cl;
 * ...
 * public ClassPreprocessor initialize(ClassLoader cl)
 * {
 *   this.cl = cl;
 *   return this;
 * }
 * 
 * public byte[] processClass(String name,
 *                            byte[] code,
 *                            int offset,
 *                            int length,
 *                            ProtectionDomain domain, 
 *                            ClassLoader cl)
 * {
 *   if (name.startsWith("javax.one")) {
 *     // transform the byte array here
 *     ...
 *   }
 *   return code;
 * }
 *}
 *</pre>
 *
 */
public interface ClassPreprocessor
{
  /**
   * The name of the property that is used to register class preprocessors with a custom
   * class loader. The property value is a list of class preprocessor class names separated by ':' or ';'.
   */
  static final String PROPERTY_NAME = ClassLoadEnvironment.getClassPreprocessorKey();

  /**
   * The name of a resource that can be used to register class preprocessors (using
   * PolicyClassLoader).
   */
  static final String RESOURCE_NAME = "META-INF/services/" + PROPERTY_NAME;

  /**
   * Initializes state associated with the class loader that this
   * class preprocessor is to be associated with.
   * Implementations may return the same instance each time.
   *
   *@param cl the class loader
   *@return a preprocessor instance tailored for this class loader (may return the same instance)
   */
  public ClassPreprocessor initialize(ClassLoader cl);

  /**
   * Optionally returns a replacement byte array for the parameter
   * byte array passed in for the class name and whose definition is
   * being loaded by a custom class loader.
   *
   *@param classname the name of the Java class being defined
   *@param classbytes the original bytes being used to define the class
   *@param offset the offset into the classbytes
   *@param length the length from the offset to read classbytes for the class definition
   *@param pd the security protection domain being used to define the class
   *@param definingLoader the (custom) class loader defining the class
   *@return the class bytes to use, either classbytes itself or a replacement
   */
  public byte[] processClass(String classname,
                             byte[] classbytes,
                             int offset,
                             int length,
                             ProtectionDomain pd,
                             ClassLoader definingLoader);
}
