/*
 * Adapts a Vector of HomesSql rows to a DataObjectList. Each row is wrapped in an
 * OracleHomeDataObject only when getItem first asks for it, and the wrapper is cached for later
 * calls.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.eml.ecm.patch.OracleHomeDataObject;
import oracle.sysman.eml.ecm.patch.repaccess.HomesSql;

/**
 * Vector backed Data Object list
 */
public class OracleHomesVectorDOL implements DataObjectList
{

  // input Vector object
  private Vector m_inputVector = null;
  private OracleHomeDataObject m_objects [] = null;
      
  public OracleHomesVectorDOL(Vector input)
  {
    m_inputVector = input;
    // The cache is sized once here, so the vector must not grow after construction.
    m_objects = new OracleHomeDataObject[input.size()];
  }

  public DataObject getItem(int index)
  {
    // Each index is wrapped at most once; repeated calls return the same cached object.
    if ( m_objects[index] == null ) {
      OracleHomeDataObject item = null;
      HomesSql obj = (HomesSql) m_inputVector.elementAt(index);
      item = new OracleHomeDataObject(obj);
      m_objects[index] = item;
    }
    return m_objects[index];
  }

  public int getLength()
  {
    return m_inputVector.size();
  }
}
