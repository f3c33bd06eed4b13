package oracle.sysman.emSDK.page.msg;

/**
 * A message one page hands to the next: the body travels in the session, the URL of the next
 * page carries only its id (see MessageManager).
 */
public class InterPageMessage
{
  private Object m_body;

  public InterPageMessage()
  {
  }

  public Object getBody()
  {
    return m_body;
  }

  public void setBody(Object body)
  {
    m_body = body;
  }
}
