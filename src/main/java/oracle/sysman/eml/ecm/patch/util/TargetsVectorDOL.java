package oracle.sysman.eml.ecm.patch.util;

import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.eml.ecm.patch.TargetDataObject;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;

/**
 * Vector backed Data Object list of the targets (TargetsSql) shown in the
 * patch wizard's target shuttle.
 */
public class TargetsVectorDOL implements DataObjectList
{
  // input Vector object
  private Vector m_inputVector = null;
  /**
   * Wrappers built lazily, one slot per input element.
   */
  private TargetDataObject m_objects [] = null;

  public TargetsVectorDOL(Vector input)
  {
    m_inputVector = input;
    m_objects = new TargetDataObject[input.size()];
  }

  /**
   * Builds and caches the wrapper on first access. Each element must be a
   * TargetsSql.
   */
  public DataObject getItem(int index)
  {
    if ( m_objects[index] == null ) {
      m_objects[index] = new TargetDataObject((TargetsSql) m_inputVector.elementAt(index));
    }
    return m_objects[index];
  }

  public int getLength()
  {
    return m_inputVector.size();
  }
}
