/*
 * Holds the AccessPageBean and form name for one access segment; the controller reads both and
 * passes the form name to the view bean it creates.
 */
package oracle.sysman.eml.jobs.create;

public class AccessSegmentBean {
  private AccessPageBean m_accessBean = null;
  private String  m_formName    = null;

  AccessSegmentBean ( AccessPageBean accessBean )
  {
    m_accessBean  = accessBean;
  }

  public AccessPageBean getAccessBean() {
    return m_accessBean;
  }

  public void setAccessBean( AccessPageBean accessBean ) {
    m_accessBean = accessBean;
  }

  public String getFormName() {
    return m_formName;
  }

  public void setFormName( String formName ) {
    m_formName = formName;
  }
}
