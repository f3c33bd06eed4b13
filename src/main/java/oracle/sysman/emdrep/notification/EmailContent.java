/*
 * Adds an email subject to the inherited notification content that Email sends.
 */
package oracle.sysman.emdrep.notification;

public class EmailContent extends NotificationContent
{
  private String m_subject = null;

  public void setEmailSubject(String subject)
  {
    m_subject = subject;
  }

  public String getEmailSubject()
  {
    return m_subject;
  }
}
