package oracle.sysman.emSDK.job;

/**
## NotifyStates wraps the job state ids to notify on.
*/

public class NotifyStates 
{
  /**
   * The array is stored as given, so changes made by the caller later are seen here.
   */
  private int[] m_states = null;

/**
## Add int[] array of Notification States Ids
*/

  public NotifyStates(int[] statesToNotify)
  { m_states = statesToNotify; }

/**
## Obtain int[] Notification States
*/

  public int[] getStatesToNotify()
  { return m_states; }
}
