package oracle.sysman.emgc.provision.component;

import oracle.sysman.eml.swlib.LibraryEntity;

/**
 * The state a component of the library is in, as the library stores it.
 */
public class StateType
{
  public static final StateType ACTIVE = new StateType(LibraryEntity.STATUS_ACTIVE);

  private final int m_code;

  private StateType(int code)
  {
    m_code = code;
  }

  /**
   * The library's status code for this state.
   */
  public int getCode()
  {
    return m_code;
  }
}
