/*
 * Walks the array from index 0, advancing m_next by one on each nextElement call.
 */
package oracle.sysman.emSDK.jsp;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * The elements of an array, in order, as an Enumeration.
 */
public class ArrayEnumeration implements Enumeration
{
  private final Object[] m_array;
  private int m_next = 0;

  public ArrayEnumeration(Object[] array)
  {
    m_array = array;
  }

  public boolean hasMoreElements()
  {
    return m_next < m_array.length;
  }

  public Object nextElement()
  {
    if (m_next >= m_array.length)
      throw new NoSuchElementException();
    // Returns the element, then increments. For a two-element array, calls give [0], then [1],
    // then throw.
    return m_array[m_next++];
  }
}
