package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/** Generic comparison class relying on ComparatorInterface object parameters for
 * the comparison operation, so that it can be used for different kinds of object types
 * in a sort when needed, by specifying the operation mode.
 */
public class GenericComparator implements Comparator
{
  private int m_mode = 0;

  /** Create a generic comparator for the given ComparatorInterface compareKey mode.
   * @param mode operation mode (see ComparatorInteface.compareKey(int) for details) */
  public GenericComparator(int mode)
  {
    super();
    m_mode = mode;
  }

  /**
   * Compares two objects, given that both are ComparatorInterface objects.
   * @param o1 the first object
   * @param o2 the second object
   * @return the comparison
   * @see Comparator#compare(Object, Object)
   */
  public int compare(final Object o1, final Object o2)
  {
    if (o1 == null || o2 == null)
      throw new ClassCastException("Internal Error: Tried to compare two objects " +
                                   "at least one of which is null...");
    // Both checks throw ClassCastException, as Comparator.compare may for arguments it can't
    // compare.
    if (!(o1 instanceof ComparatorInterface) || !(o2 instanceof ComparatorInterface))
      throw new ClassCastException("Internal Error: Tried to compare two objects " +
                                   "at least one of which does not implement ComparatorInterface...");
    String key1 = ((ComparatorInterface)o1).compareKey(m_mode);
    String key2 = ((ComparatorInterface)o2).compareKey(m_mode);
    if (key1 == null || key2 == null)
    {
      // Casts to ObjectDescriptionBuilderInterface, so objects lacking it throw ClassCastException
      // here before the key message is built.
      String description1 = BaseTrackUtilities.buildObjectDescription((ObjectDescriptionBuilderInterface)o1);
      String description2 = BaseTrackUtilities.buildObjectDescription((ObjectDescriptionBuilderInterface)o2);
      throw new ClassCastException("Internal Error: Tried to compare two objects " +
                                   "but at least one of their keys is null.\n" +
                                   (description1 != null ? ("Description of first object: " + description1 + "\n") : "") +
                                   (description2 != null ? ("Description of second object: " + description2 + "\n") : ""));
    }
    // Plain String order on the keys, so it is case-sensitive and "10" sorts before "9".
    return key1.compareTo(key2);
  }

  /**
   * Helper method which creates a new ArrayList and sorts it according to the given mode.
   * @param list the list of objects to sort
   * @param mode the mode in which to sort (see ComparatorInterface.compareKey()).
   * @return the new, sorted in the given order, ArrayList, or null if the list is null
   */
  static public ArrayList sort(Collection list, int mode)
  {
    if (list == null) {return null;}
    // Sorts a copy; the caller's collection is left unchanged.
    ArrayList result = new ArrayList(list);
    Collections.sort(result, new GenericComparator(mode));
    return result;
  }

  /**
   * Helper method which creates a new ArrayList and sorts it according to the natural order.
   * @param list the list of objects to sort
   * @return a naturally ordered list, or null if the list itself is null
   */
  static public ArrayList sortByNaturalOrder(Collection list)
  {
    if (list == null) {return null;}
    ArrayList result = new ArrayList(list);
    // Elements must be mutually Comparable, else ClassCastException.
    Collections.sort(result);
    return result;
  }

  /**
   * Shorthand for sort(list, 0)
   * @param list the list of objects to sort
   * @return a new ArrayList sorted with compare mode 0, or null if the list is null
   */
  static public ArrayList sort(Collection list)
  {
    return sort(list, 0);
  }
}
