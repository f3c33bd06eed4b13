package oracle.sysman.emSDK.targetData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.emd.dtd.Blackout;

/**
 * This represents basic data for a target.
 */
public class Target
{

  /**
   * Creates a target.
   * @param name the target name
   * @param type the target type
   */
  public Target(String name, String type)
  {
    setTargetKey(new TargetKey(name, type));
  }

  /**
   * Creates a target.
   * @param tKey the target key for this target
   */
  public Target(TargetKey tKey)
  {
    setTargetKey(tKey);
  }

  /**
   * Sets the target key.
   * @param tk the target key
   */
  public void setTargetKey(TargetKey tk) { m_tKey = tk; }

  /**
   * Gets the target key.
   * @return the target key
   */
  public TargetKey getTargetKey() { return m_tKey; }

  /**
   * Sets the display name for this target.
   * @param dn the target display name
   */
  public void setTargetDisplayName(String dn) { m_tgtDispName = dn; }

  /**
   * Gets the display name for this target.
   * @return the target display name
   */
  public String getTargetDisplayName() { return m_tgtDispName; }

  /**
   * Sets the target type display name for this target.
   * @param tn the target type display name
   */
  public void setTargetTypeDisplayName(String tn) { m_tgtTypeDispName = tn; }

  /**
   * Gets the target type display name for this target.
   * @return the target type display name
   */
  public String getTargetTypeDisplayName() { return m_tgtTypeDispName; }

  /**
   * Sets the critical alert count for this target.
   * @param ct the critical alert count
   */
  public void setCriticalCount(int ct) { m_criticalCt = ct; }

  /**
   * Gets the critical alert count for this target.
   * @return the critical alert count
   */
  public int getCriticalCount() { return m_criticalCt; }

  /**
   * Sets the warning alert count for this target.
   * @param ct the warning alert count
   */
  public void setWarningCount(int ct) { m_warnCt = ct; }

  /**
   * Gets the warning alert count for this target.
   * @return the warning alert count
   */
  public int getWarningCount() { return m_warnCt; }

  /**
   * Sets the status for this target.
   * @param s the target status
   */
  public void setStatus(int s) { m_status = s; }

  /**
   * Gets the status for this target.
   * @return the target status
   */
  public int getStatus() { return m_status; }

  /**
   * Gets the localized status for this target
   * @return the target status string
   */
  public String getStatusString()
  {
    // get the resource bundle
    ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName(),
      Locale.getDefault());

    // Status codes 0 to 6 map to their own message keys; any other value falls back to the
    // combined-unknown key.
    String msgID = "";
    switch(getStatus())
    {
      case 0: msgID = "AVAIL_DOWN"; break;
      case 1: msgID = "AVAIL_UP"; break;
      case 2: msgID = "AVAIL_ERROR"; break;
      case 3: msgID = "AVAIL_AGENT_DOWN"; break;
      case 4: msgID = "AVAIL_UNREACHABLE"; break;
      case 5: msgID = "AVAIL_BLACKOUT"; break;
      case 6: msgID = "AVAIL_UNKNOWN"; break;
      default: msgID = "AVAIL_COMBINED_UNKNOWN";
    }
    // Throws MissingResourceException if the bundle lacks the key.
    return rb.getString(msgID);
  }

  /**
   * Gets the blackout for this target
   * @return the blackout for this target
   */
  public Blackout getBlackout() { return m_blackout; }

  /**
   * Sets the blackout that exists for this target
   * @param b the blackout for this target
   */
  public void setBlackout(Blackout b) { m_blackout = b; }

  /**
   * Adds a metric for this target.
   * @param m The metric to add.
   */
  public void addMetric(Metric m)
  {
    // The map is created on first use, so getMetrics returns null until a metric is added.
    if (m_metrics == null) m_metrics = new HashMap();
    // Metrics are keyed by name; adding a metric with an existing name replaces the old one.
    m_metrics.put(m.getMetricName(), m);
  }

  /**
   * This method takes a metric and adds the columns to an existing metric
   * based on the metric name, or just adds the metric if it does not already
   * exist.  The metric parameter passed in is assumed to have the same
   * target key as the target.
   * @param m the metric info to add
   */
  public void mergeMetric(Metric m)
  {
    // When a metric with this name already exists, its columns are merged into the existing metric
    // instead of replacing it.
    if (m_metrics != null && m_metrics.get(m.getMetricName()) != null)
    {
      Metric oldM = (Metric)m_metrics.get(m.getMetricName());
      // A null column map here would throw when its key set is read.
      HashMap columns = m.getColumns();

	  // get the iterator for the columns
	  Set colKeys = columns.keySet();
	  Iterator colIter = colKeys.iterator();
	  while (colIter.hasNext())
      {
		String cn = (String)colIter.next();
		Column col = (Column)columns.get(cn);

        // if for some reason this column does not exist just continue
        if (col == null) continue;

		// add the column to the old metric
        oldM.mergeColumn(col);
      }

      // put the merged metric information back into the target
      m_metrics.put(oldM.getMetricName(), oldM);
    }
    else addMetric(m);
  }

  /**
   * Removes a metric from a target.
   * @param m the metric to remove from the target
   */
  public void removeMetric(Metric m) { removeMetric(m.getMetricName()); }

  /**
   * Removes a metric from a target by metric name.
   * @param metricName the metric name to remove from the target
   */
  public void removeMetric(String metricName)
  {
    // Removing from a target that has no metrics does nothing.
    if (m_metrics == null) return;
    m_metrics.remove(metricName);
  }

  /**
   * Gets a metric from this target matching the specified metric name.
   * @param metricName the name of the metric to get
   * @return the metric with the name specified or null if none exist
   */
  public Metric getMetric(String metricName)
  {
    // Returns null both when no map exists and when the name is absent.
    if (m_metrics == null || m_metrics.get(metricName) == null) return null;
    return (Metric)m_metrics.get(metricName);
  }

  /**
   * Gets a hash map of all of the metric objects
   * @return a hash map of <code>Metric</code> objects
   */
  public HashMap getMetrics() { return m_metrics; }

  /**
   * Adds an alert to this target.
   * @param a The alert to add.
   */
  public void addAlert(Alert a)
  {
    // The list is created on first use; getAlerts returns null until an alert is added.
    if (m_alerts == null) m_alerts = new ArrayList();
    m_alerts.add(a);
  }

  /**
   * Gets a collection of alerts from this target
   * @return an array list of <code>Alert</code> objects
   */
  public ArrayList getAlerts() { return m_alerts; }

  // private data members
  private TargetKey m_tKey;
  private String m_tgtDispName;
  private String m_tgtTypeDispName;
  private HashMap m_metrics = null;
  private ArrayList m_alerts = null;
  /**
   * A new target starts with status 1, which getStatusString shows as AVAIL_UP.
   */
  private int m_status = 1;
  private Blackout m_blackout = null;
  private int m_criticalCt = 0;
  private int m_warnCt = 0;
}
