/*
 * Turns a sequence of feature iterators into one, moving to the next iterator when the current one
 * is used up.
 */
package oracle.spatial.sdovis3d;

import java.util.Iterator;

/**
 * Chains iterators: iterates over the features of each iterator in turn.
 */
public class SdoIteratorFromSdoIterators extends SdoIterator {

  private final Iterator<SdoIterator> m_iterators;

  private SdoIterator m_current;

  public SdoIteratorFromSdoIterators(Iterator<SdoIterator> iterators) {
    super(null);
    m_iterators = iterators;
  }

  public boolean hasNext() {
    // Skips iterators that are empty.
    while (m_current == null || !m_current.hasNext()) {
      if (!m_iterators.hasNext()) {
        m_current = null;
        return false;
      }
      m_current = m_iterators.next();
    }
    return true;
  }

  public Object next() {
    // Uses the m_current that hasNext() last chose.
    return m_current.next();
  }
}
