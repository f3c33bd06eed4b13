package oracle.spatial.sdovis3d;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.spatial.sdovis3d.db.DbTheme;

/**
 * Iterates over the tuples of a stream of serialized Sdo3dTuple objects, which a null object or the
 * end of the stream ends.
 */
public class SdoIteratorFromStream extends SdoIterator {

  private final ObjectInputStream m_in;

  private Sdo3dTuple m_next;

  public SdoIteratorFromStream(DbTheme theme, ObjectInputStream in) {
    super(theme);
    m_in = in;
  }

  public boolean hasNext() {
    try {
      m_next = (Sdo3dTuple) m_in.readObject();
    } catch (EOFException e) {
      m_next = null;
    } catch (IOException e) {
      throw new RuntimeException(e);
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
    if (m_next == null) {
      try {
        m_in.close();
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
    return m_next != null;
  }

  public Object next() {
    return m_next;
  }
}
