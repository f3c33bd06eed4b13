/*
 * Tracks one message, how often it repeated and when it was last seen. setMessage resets the count
 * to zero and stamps the time; incrementCount adds one and restamps.
 */
package oracle.sysman.emdrep.dbjava.loader;

class RepeatError                          
{
  private String m_message= null;
  private int m_count = 0;
  private long m_lastOccurrence = 0;

  public RepeatError(String msg)
  {
    setMessage(msg);
  }

  public int incrementCount()
  {
    m_count++;
    m_lastOccurrence = System.currentTimeMillis();
    return m_count;
  }

  public void setMessage(String msg)
  {
    m_message = msg;
    m_count = 0;
    m_lastOccurrence = System.currentTimeMillis();
  }

  public String getMessage()
  {
    return m_message;
  }

  public long getLastOccurrence()
  {
    return m_lastOccurrence;
  }
}
