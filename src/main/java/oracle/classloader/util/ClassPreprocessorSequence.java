package oracle.classloader.util;

import java.security.ProtectionDomain;

/**
 * A class preprocessor delegating to one or more
 * class preprocessors. The order of transformation
 * is the order the preprocessors were added.
 */
public class ClassPreprocessorSequence implements ClassPreprocessor
{
  private int count;
  private ClassPreprocessor[] list;

  /**
   * Constructs a preprocessor using two other preprocessor
   * instances. Transformations invoked in the receiver
   * will first call the first preprocessor, then the second.
   *
   *@param first the first preprocessor in the sequence
   *@param second the second preprocessor in the sequence
   */
  public ClassPreprocessorSequence(ClassPreprocessor first, ClassPreprocessor second)
  {
    // Propagate any sequence.
    if (first instanceof ClassPreprocessorSequence) {
      ClassPreprocessorSequence sequence = (ClassPreprocessorSequence) first;
      for (int i=0; i<sequence.count; i++) {
        // Members of an existing sequence are copied in one by one, so the result stays a flat
        // list. Only the first count entries of that sequence are copied.
        list = (ClassPreprocessor[]) ArrayUtils.append(preprocessorClass == null ? (preprocessorClass=classForName("oracle.classloader.util.ClassPreprocessor")) : preprocessorClass, list, count++, sequence.list[i]);
      }
    } else {
      list = (ClassPreprocessor[]) ArrayUtils.append(preprocessorClass == null ? (preprocessorClass=classForName("oracle.classloader.util.ClassPreprocessor")) : preprocessorClass, list, count++, first);
    }
    if (second instanceof ClassPreprocessorSequence) {
      ClassPreprocessorSequence sequence = (ClassPreprocessorSequence) second;
      for (int i=0; i<sequence.count; i++) {
        list = (ClassPreprocessor[]) ArrayUtils.append(preprocessorClass == null ? (preprocessorClass=classForName("oracle.classloader.util.ClassPreprocessor")) : preprocessorClass, list, count++, sequence.list[i]);
      }
    } else {
      list = (ClassPreprocessor[]) ArrayUtils.append(preprocessorClass == null ? (preprocessorClass=classForName("oracle.classloader.util.ClassPreprocessor")) : preprocessorClass, list, count++, second);
    }
  }

  /**
   * Constructs a preprocessor using the given preprocessor array.
   *
   *@param sequence a sequence of preprocessors
   *@param sequenceCount the number of items in the sequence
   */
  public ClassPreprocessorSequence(ClassPreprocessor[] sequence, int sequenceCount)
  {
    // The array is used as given, not copied. Entries beyond sequenceCount are ignored everywhere
    // in this class.
    list = sequence;
    count = sequenceCount;
  }

  /**
   * {@inheritDoc}
   */
  public ClassPreprocessor initialize(ClassLoader cl)
  {
    for (int i=0; i<count; i++) {
      // Each member may return a different instance tailored for this loader, so the slot is
      // replaced with what initialize returns.
      list[i] = list[i].initialize(cl);
    }
    // Replace duplicates by null.
    for (int i=0; i<count; i++) {
      for (int j=0; j<count; j++) {
        if (j == i) continue;
        // Identity duplicates after the first occurrence become null, so a shared instance runs
        // only once. The earliest occurrence survives because later slots are cleared first.
        // processClass skips the null slots; toString prints them as "null".
        if (list[i] == list[j]) list[j] = null;
      }
    }
    return this;
  }

  /**
   * {@inheritDoc}
   */
  public byte[] processClass(String classname,
                             byte[] classbytes,
                             int offset,
                             int length,
                             ProtectionDomain pd, 
                             ClassLoader definingLoader)
  {
    for (int i=0; i<count; i++) {
      if (list[i] == null) continue;
      byte[] result = list[i].processClass(classname, classbytes, offset, length, pd, definingLoader);
      // A replacement array is taken to hold exactly one class starting at index 0. Later members
      // therefore get offset 0 and the full length of that array.
      if (result != classbytes) {
        offset = 0;
        length = result.length;
        classbytes = result;
      }
    }
    return classbytes;
  }

  /**
   * {@inheritDoc}
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    
    for (int i=0; i<count; i++) {
      if (i>0) buffer.append(" --> ");
      buffer.append(list[i]);
    }
    return buffer.toString();
  }

  /**
   * Returns the members of the preprocessor sequence.
   */
  public ClassPreprocessor[] getMembers()
  {
    return (ClassPreprocessor[]) ArrayUtils.copy(list, count);
  }

  /**
   * The ClassPreprocessor class, resolved lazily.
   */
  static Class preprocessorClass;
  static Class classForName(String className) { 
    try { 
      return Class.forName(className); 
    } catch (ClassNotFoundException x) { 
      throw (NoClassDefFoundError) (new NoClassDefFoundError().initCause(x)); 
    } 
  }
}
