package oracle.sysman.emx;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A class that contains information about processing a ManagementPlugin
 * for Deployment to a destination.
 * It describes the outcome of the deployment operation for one destination.
 */
public class StatusInfo
{

  /**
   * The ManagementPlugin the status is for.
   */
  private ManagementPluginKey m_key = null;


  /**
   * The time at which the ManagementPlugin was processed.
   */
  private Date m_date = null;


  /**
   * An identifier uniquely identifying the deployment destination. The name is "EM_REPOSITORY" or an agent name.
   */
  private String m_agent = null;


  /**
   * The deployment status.
   */
  private int m_status;


  /**
   * The StatusErrors associated with this StatusInfo.
   */
  private Set m_errors = null;


  /**
   * Create a new StatusInfo.
   * @param k the ManagementPlugin this StatusInfo is for.
   * @param agent the name of the deployment destination. It is "EM_REPOSITORY" if the destination is the repository.
   * @param date the Date when the destination finished processing the ManagementPlugin.
   * @param status the deployment status.
   * @param err A Set of StatusErrors describing how the deployment failed if it did.
   */
  public StatusInfo(ManagementPluginKey k, String agent, Date date, int status, Set err)
  {
    m_key = k;
    m_agent = agent;
    m_date = date;
    m_status = status;
    // The set is stored by reference, so the caller and this object share it; a null set makes
    // addStatusError and the counts throw.
    m_errors = err;
  }


  /**
   * This is the same as calling {@link #StatusInfo(ManagementPluginKey, String, Date, int, Set)} with an
   * empty <code>err</code> parameter.
   */
  public StatusInfo(ManagementPluginKey k, String agent, Date date, int status)
  {
    // Each instance gets its own mutable set so addStatusError works without the caller supplying
    // one.
    this(k, agent, date, status, new HashSet());
  }


  /**
   * Get the key for the ManagementPlugin associated with this StatusInfo.
   * @return The key for the ManagementPlugin associated with this StatusInfo.
   */
  public ManagementPluginKey getKey()
  {
    return m_key;
  }


  /**
   * Get the identifier of the deployment destination this StatusInfo is associated with.
   * @return the identifier of the deployment destination this StatusInfo is associated with. It is "EM_REPOSITORY" if associated with the repository.
   */
  public String getAgent()
  {
    return m_agent;
  }


  /**
   * Get the date when the deployment operation finished.
   * @return The date when the deployment operation finished.
   */
  public Date getDate()
  {
    return m_date;
  }


  /**
   * Get the status of the deployment operation.
   * @return the deployment status.
   */
  public int getStatus()
  {
    return m_status;
  }


  /**
   * Change the status.
   * @param status the new status.
   */
  void setStatus(int status)
  {
    m_status = status;
  }


  /**
   * Add a StatusError to the Set contained within this StatusInfo.
   * @param se the StatusError to add.
   * @see StatusError
   */
  public void addStatusError(StatusError se)
  {
    m_errors.add(se);
  }


  /**
   * Get a Set of all StatusErrors associated with this StatusInfo.
   * @return a Set of all StatusErrors associated with this StatusInfo.
   * @see StatusError
   */
  public Set getErrors()
  {
    return m_errors;
  }


  /**
   * Specify the errors.
   * @param e a Set of StatusError.
   */
  public void setErrors(Set e)
  {
    m_errors = e;
  }


  /**
   * Return the number of StatusErrors in this StatusInfo Set whose
   * severity is error.
   * @return the number of errors.
   */
  public int getErrorCount()
  {
    return getCount(StatusError.SEVERITY_ERROR);
  }


  /**
   * Return the number of StatusErrors in this StatusInfo Set whose
   * severity is warning.
   * @return the number of warnings.
   */
  public int getWarningCount()
  {
    return getCount(StatusError.SEVERITY_WARNING);
  }


  /**
   * Counts errors whose severity equals sev exactly; any other value simply counts nothing.
   */
  public int getCount(int sev)
  {
    int ct = 0;
    Iterator i = m_errors.iterator();

    while (i.hasNext())
    {
      // Every element of the set must be a StatusError, or this cast fails.
      StatusError se = (StatusError) i.next();

      if (se.getSeverity() == sev)
      {
        ct++;
      }
    }

    return ct;
  }


  /**
   * Return true if 2 StatusInfo objects are considered identical:
   * same key, same agent, same date.
   * @param o the StatusInfo to compare with this one.
   * @return true whether they are identical.
   */
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }

    if (!(o instanceof StatusInfo))
    {
      return false;
    }

    StatusInfo that = (StatusInfo) o;

    // Status and errors take no part in equality, so infos that differ only in outcome are equal;
    // key, agent and date must be non-null.
    if (!this.m_key.equals(that.m_key))
    {
      return false;
    }

    if (!this.m_agent.equals(that.m_agent))
    {
      return false;
    }

    if (!this.m_date.equals(that.m_date))
    {
      return false;
    }

    return true;
  }


  /**
   * Return an integer that can be used as hashCode.
   * @return the hash code.
   */
  public int hashCode()
  {
    // Doesn't need to be unique-by-contract for distinct StatusInfo objects
    return (m_key.hashCode() ^ (m_agent + m_date).hashCode());
  }


  /**
   * Errors are not included in this text.
   */
  public String toString()
  {
    String newl = System.getProperty("line.separator");
    String out =
      "TE: " + this.m_key + newl +
      "Date: " + this.m_date + newl +
      "Agent: " + this.m_agent + newl +
      "Status: " + this.m_status + newl;

    return out;
  }


  /**
   * Get a StatusInfo object with status 0 describing a ManagementPlugin deployment failure
   * for a particular destination, holding a single error built from the given message.
   * @param teKey The pluginKey that failed deployment.
   * @param agentName The name of the destination that deployment failed for.
   * @param bundle The message bundle containing messages and associated substitution keys.
   * @param msgId The message ID in C{bundle} associated with the deployment failure.
   * @param subs A possibly {@code null} array containing the substitution text to apply to the message associated
   *  with C{msgId} in C{bundle}.
   * @return StatusInfo object describing a ManagementPlugin deployment failure for a particular destination.
   */
  public static StatusInfo getErrorStatusInfo(ManagementPluginKey teKey, String agentName, String bundle, String msgId, String[] subs)
  {
    // Status 0 marks the failure; the date is the time this method is called.
    StatusInfo info = new StatusInfo(teKey, agentName, new Date(), 0);
    StatusError sErr = new StatusError(StatusError.SEVERITY_ERROR, bundle, msgId, subs);
    info.addStatusError(sErr);
    return info;
  }


  /**
   * Get a StatusInfo object with status 0 describing a ManagementPlugin deployment failure
   * for a particular destination, holding the given error.
   * @param teKey The pluginKey that failed deployment.
   * @param agentName The name of the destination that deployment failed for.
   * @param sErr the StatusError object that contains the error that occurred
   * @return StatusInfo object describing a ManagementPlugin deployment failure for a particular destination.
   */
  public static StatusInfo getErrorStatusInfo(ManagementPluginKey teKey, String agentName, StatusError sErr)
  {
    // Same as the other factory, but the given StatusError is added as is.
    StatusInfo info = new StatusInfo(teKey, agentName, new Date(), 0);
    info.addStatusError(sErr);
    return info;
  }

}
