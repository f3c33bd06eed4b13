package oracle.classloader.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * An implementation independent way to get indirect and direct class
 * dependencies of a given class.
 */
public class ClassDependencies {

  private static final int CONSTANT_Utf8               = 1;
  private static final int CONSTANT_Integer            = 3;
  private static final int CONSTANT_Float              = 4;
  private static final int CONSTANT_Long               = 5;
  private static final int CONSTANT_Double             = 6;
  private static final int CONSTANT_Class              = 7;
  private static final int CONSTANT_String             = 8;
  private static final int CONSTANT_Fieldref           = 9;
  private static final int CONSTANT_Methodref          = 10;
  private static final int CONSTANT_InterfaceMethodref = 11;
  private static final int CONSTANT_NameAndType        = 12;
  private static final int CONSTANT_MethodHandle       = 15;
  private static final int CONSTANT_MethodType         = 16;
  private static final int CONSTANT_Dynamic            = 17;
  private static final int CONSTANT_InvokeDynamic      = 18;
  private static final int CONSTANT_Module             = 19;
  private static final int CONSTANT_Package            = 20;

  /**
   * Get all transitive dependencies.
   */
  public static List getDependencies(final String className,
                                     final ClassLoader loader, 
                                     final boolean recurse,
                                     final String[] ignorePackages)
    throws IOException {
    if (recurse) {
      Set checked = new HashSet(); 
      checked.add(className);
      // Transitive dependency list
      recursiveAddDependencies(className, loader, ignorePackages, checked);
      // Remove the original class that we introspected.
      checked.remove(className);
      // The set includes every name seen, including those from ignored packages and classes whose
      // bytes could not be found; only the starting class is removed.
      return new ArrayList(checked); 
    } else {
      return getDependencies(className, loader);
    }
  }
  
  private static void recursiveAddDependencies(final String className,
                                               final ClassLoader loader,
                                               final String[] ignorePackages,
                                               final Set checked)
    throws IOException {
    final String resourceName = 
      new StringBuffer().append(className.replace('.', '/')).append(".class").toString() ;
    // A null stream, from a class not visible to the loader, adds no further names and is not an
    // error.
    InputStream is = loader.getResourceAsStream(resourceName);   
    if (is != null) {
      List deps = getDependencies(is);
      Iterator iterator = deps.iterator();
      while (iterator.hasNext()) {
        // Need a dotted class name as the return result
        final String dependentClassName = ((String)iterator.next()).replace('/', '.');
        // Don't look up further dependencies for classes already checked
        // or in packages that are explicitly ignored
        if ( shouldRecurse(dependentClassName, checked, ignorePackages) ) {
          recursiveAddDependencies(dependentClassName, loader, ignorePackages, checked);
        }
      }
    }
  }
  
  /**
   *  Return true if we should look up the dependent classes of the specified 
   * dependentClassName.
   * 
   * @param dependentClassName dotted notation of the class name 
   * @param checked Once we have determined a dependency and checked it once,
   * we never check it again and go recurse
   */
  private static boolean shouldRecurse(String dependentClassName, Set checked, String[] ignorePackages) {
    // Adding to checked before recursing is what stops cycles such as A needing B and B needing A.
    if ( checked.contains(dependentClassName) ) {
      // Already checked
      return false;
    }

    // this is needed so that if the dependency 2 levels down shows up at this level
    // too, we don't end up with an infinite recursion
    checked.add(dependentClassName);
    if ( ignorePackages == null ) {
      // No packages to ignore.
      return true;
    }
    
    for (int i=0; i<ignorePackages.length; i++) {
      // A plain prefix match, so "java" also matches "javax.swing"; passing "java." limits it to
      // that package.
      if ( dependentClassName.startsWith(ignorePackages[i]) ) {
        // Don't find dependencies
        return false;
      }
    }
    return true;
  }

  /**
   * Get all the dependencies for the given class. The dependent classes
   * are returned using the dotted notation rather than the notation used
   * in the class file contant pool e.g. java.lang.Object rather than
   * java/lang/Object.
   */
  public static List getDependencies(final String className,
                                     final ClassLoader loader) 
    throws IOException {
    final String resourceName = 
      new StringBuffer().append(className.replace('.', '/')).append(".class").toString() ;
    InputStream is = loader.getResourceAsStream(resourceName);   
    if (is != null) {
      return getDependencies(is);
    } else {
      return Collections.EMPTY_LIST;
    }
  }
  
  public static List getDependencies(final Class clz)
    throws IOException {
    InputStream is = null;
    final String resourceName = 
      new StringBuffer().append(clz.getName().
      replace('.', '/')).append(".class").toString() ;
    ClassLoader loader = clz.getClassLoader();
    if (loader == null) {
      is = ClassLoader.getSystemResourceAsStream(resourceName);
    } else {
      is = loader.getResourceAsStream(resourceName);
    }
    // When the class file cannot be found, is is null, and an empty list is returned.
    if (is == null) {
      return Collections.EMPTY_LIST;
    }
    return ClassDependencies.getDependencies(new DataInputStream(is));
  }   

  public static List getDependencies(final InputStream in)
    throws IOException {
    return getDependencies(new DataInputStream(in));
  }

  /**
   * Get the dependencies for the given class. The dependencies are keyed
   * in the dot notation e.g. java.lang.Object rather than java/lang/Object
   */
  public static List getDependencies(final DataInputStream in)
    throws IOException {
    // The return value is a list,
    // so the dups aren't bad - they may even be useful.
    Collector c = new Collector();
    visitDependencies(in, c);
    // Duplicates are kept and the order follows the constant pool.
    return c.list;
  }

  /**
   * Private constructor to prevent instantiation.
   */
  private ClassDependencies() {
    // no-op
  }


  public interface Visitor {
    /**
     * @return whether or not to continue visiting.
     */
    public boolean visitDependency(String dependentClassName);
  }

  public static void visitDependencies(final DataInputStream in, final Visitor visitor)
    throws IOException {
    try {
      // Read the class descriptor.
      if (in.readInt() != 0xcafebabe) {
        throw new IllegalStateException("NOT A CLASS FILE");
      }
      in.readUnsignedShort(); // minor...
      in.readUnsignedShort(); // major
      // Read the 'real' constant pool.
      int pool_count = in.readUnsignedShort();
      // Constant pool indices start at 1, so slot 0 stays null and pool_count slots hold every
      // valid index.
      Object[] cp = new Object[pool_count];
      // Track the entries in the constant pool that are for
      // a class. Note that pool_count is very rough upper bound
      // so this is just making a very quick pass at the List
      List classRefs = new ArrayList(pool_count/4);
      // Tags not listed fall to the default branch and read no operand bytes, so an unknown tag
      // desynchronises the stream.
      for (int i=1; i<pool_count; i++) {
        switch(in.readUnsignedByte()) {
        case CONSTANT_Utf8:
          cp[i] = in.readUTF();
          break;

        case CONSTANT_Integer:
        case CONSTANT_Float:
          in.readInt();
          break;

        case CONSTANT_Long:
        case CONSTANT_Double:
          in.readInt();
          in.readInt();
          // Long and Double use two pool slots, so the index skips one; without it every later
          // index would be off by one.
          i++; // take up two spots.
          break;

        // The slot holds the Integer index of the name entry, which is resolved only after the
        // whole pool is read, because it may refer forward.
        case CONSTANT_Class: {
            Integer idx = new Integer(in.readUnsignedShort());
            cp[i] = idx;
            classRefs.add(idx);
            break;
          }

        case CONSTANT_String:
          in.readUnsignedShort();
          break;

        case CONSTANT_Fieldref:
        case CONSTANT_Methodref:
        case CONSTANT_InterfaceMethodref:
          in.readUnsignedShort();
          in.readUnsignedShort();
          break;

        case CONSTANT_NameAndType:
          in.readUnsignedShort();
          in.readUnsignedShort();
          break;

        case CONSTANT_MethodHandle:
          in.readUnsignedByte();
          in.readUnsignedShort();
          break;

        case CONSTANT_MethodType:
        case CONSTANT_Module:
        case CONSTANT_Package:
          in.readUnsignedShort();
          break;

        case CONSTANT_Dynamic:
        case CONSTANT_InvokeDynamic:
          in.readUnsignedShort();
          in.readUnsignedShort();
          break;

        default:
          break;
        } // end switch
      }
      // Skip the access flags.
      in.readUnsignedShort();
      // The this_class entry resolves to the Integer name index stored for it, so it is compared
      // against the name indices in classRefs.
      int thisClassIdx =((Integer)cp[in.readUnsignedShort()]).intValue();
      Iterator it = classRefs.iterator();
      while (it.hasNext()) {
        int idx = ((Integer)it.next()).intValue();
        // Skips the class itself; any other entry naming the same class would also share this name
        // index.
        if(idx != thisClassIdx) {
          String className = ((String)cp[idx]);
          // Is this an array?
          if (!className.startsWith("[")) {
            if (!visitor.visitDependency(className.replace('/', '.'))) {
              // A false return from the visitor stops the walk early; the stream is still closed
              // in the finally block.
              break;
            }
          }
        }
      }
    }
    finally {
      // The stream is always closed, even when the magic check fails, so the caller's stream
      // cannot be reused afterwards.
      in.close();
    }
  }

  private static class Collector implements Visitor {
    List list = new ArrayList();
    public boolean visitDependency(String dependentClassName) {
      list.add(dependentClassName);
      return true;
    }
  }
}
