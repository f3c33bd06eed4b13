package oracle.sysman.eml.jobs.results;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

/**
 * Steps form a tree: each node links to its parent and holds its child steps, and nodes order by
 * start time through compareTo.
 */
class StepInfoNode implements Comparable
{
  String m_executionId;
  String m_jobId;
  long m_stepId;
  String m_stepName;
  int m_stepType;
  int m_stepStatus;
  Map m_targets;
  Timestamp m_startTime;
  Timestamp m_endTime;
  /**
   * Its unit is set by whoever calls setElapsedTime. This class never derives it from the start
   * and end times.
   */
  long m_elapsedTime;
  /**
   * A value of -1 marks the top execution node, as getStepTypeString shows.
   */
  long m_parentStepId;
  private String m_timeZone;
  ArrayList m_childNodes = new ArrayList();
  StepInfoNode m_parent;
  public static final int MAX_TOOLTIP_CHARS = 80;
  private String m_singleStepJobOutput;
  private String m_stepNlsId;
  private String m_stepNlsDefault;
  private boolean m_stepOutputTruncted;
  private String m_jobType;

  /**
   * Compares the start time of this StepInfoNode with that of another
   * StepInfoNode. A missing start time sorts before a present one.
   *
   * @param  node Object that has to be compared
   *
   * @return integer indicating result of comparation
   */
  public int compareTo(Object node)
  {
    int i = 0;

    // A null argument is treated like a node without a start time, so it is equal to a node that
    // also has none and sorts before one that has one.
    if (node == null)
    {
      if (m_startTime == null) {
        i = 0;
      } else {
        i = 1;
      }
    }
    else
    {
      if (((StepInfoNode) node).getStartTime() == null) {
        if (m_startTime == null) {
          i = 0;
        } else {
          i = 1;
        }
      }
      else
      {
        // A missing start time sorts first. For example, a null start time before one at 10:00
        // gives -1.
        if (m_startTime == null) {
          i = -1;
        } else {
          i = m_startTime.compareTo(((StepInfoNode) node).getStartTime());
        }
      }
    }
    return i;
  }

  public String toString()
  {
    // Child nodes are printed recursively through their own toString, so deep trees give long
    // output.
    String stepInfoNode = "{ step name :" + m_stepName + ", step type : " + m_stepType + ", start time : " + m_startTime + ", m_parentStepId : " + m_parentStepId +

      ", children { " + m_childNodes + "}" + "} \n";

    return stepInfoNode;
  }

  public String getStepNlsId()
  {
    return this.m_stepNlsId;
  }

  public void setStepNlsId(String nlsid)
  {
    this.m_stepNlsId = nlsid;
  }

  public String getStepNlsDefault()
  {
    return this.m_stepNlsDefault;
  }

  public void setStepNlsDefault(String stepDefault)
  {
    this.m_stepNlsDefault = stepDefault;
  }

  /**
   * @return job type String
   */
  public String getJobType()
  {
    return this.m_jobType ;
  }
  
  /**
   * Set the jobType string
   *
   * @param jobType String
   */
  public void setJobType(String jobType)
  {
    this.m_jobType = jobType ;
  }
  
  
  /**
   * @return single step job output
   */
  public String getSingleStepJobOutput()
  {
    return this.m_singleStepJobOutput ;
  }

  /**
   * Set the single step job output
   *
   * @param output output data from job execution
   */
  public void setSingleStepJobOutput(String output)
  {
    this.m_singleStepJobOutput = output;
  }

  /**
   * @return Return HashMap
   */
  public Map getTargets()
  {
    // This returns the live map, not a copy, so changes made by callers alter this node's targets.
    return m_targets;
  }

  /**
   * @return Return A String
   */
  public String getStepName()
  {
    return m_stepName;
  }

  /**
   * @return Return type of step int
   */
  public int getStepType()
  {
    return m_stepType;
  }

  /**
   * @return Return step id
   */
  public long getStepId()
  {
    return m_stepId;
  }

  /**
   * @return Return step status
   */
  public int getStepStatus()
  {
    return m_stepStatus;
  }

  /**
   * @return Return start time
   */
  public java.sql.Timestamp getStartTime()
  {
    return m_startTime;
  }

  /**
   * @return Return end time
   */
  public java.sql.Timestamp getEndTime()
  {
    return m_endTime;
  }

  /**
   * @return Return job id
   */
  public String getJobId()
  {
    return m_jobId;
  }

  /**
   * set step name
   *
   * @param stepName step name
   */
  public void setStepName(String stepName)
  {
    m_stepName = stepName;
  }

  /**
   * set step type
   *
   * @param stepType step type
   */
  public void setStepType(int stepType)
  {
    m_stepType = stepType;
  }

  /**
   * @param stepId step id
   */
  public void setStepId(long stepId)
  {
    m_stepId = stepId;
  }

  /**
   * @param stepStatus step status
   */
  public void setStepStatus(int stepStatus)
  {
    m_stepStatus = stepStatus;
  }

  /**
   * @param startTime Start time
   */
  public void setStartTime(java.sql.Timestamp startTime)
  {
    m_startTime = startTime;
  }

  /**
   * @param endTime End time
   */
  public void setEndTime(java.sql.Timestamp endTime)
  {
    m_endTime = endTime;
  }

  /**
   * @param jobId Job id
   */
  public void setJobId(String jobId)
  {
    m_jobId = jobId;
  }

  /**
   * @param parentStepId Parent step id
   */
  public void setParentStepId(long parentStepId)
  {
    m_parentStepId = parentStepId;
  }

  /**
   * @param parent Parent step object
   */
  public void setParent(StepInfoNode parent)
  {
    m_parent = parent;
  }

  /**
   * @param eid Execution id
   */
  public void setExecutionId(String eid)
  {
    m_executionId = eid;
  }

  /**
   * @param elapsedTime Elapsed time
   */
  public void setElapsedTime(long elapsedTime)
  {
    m_elapsedTime = elapsedTime;
  }

  /**
   * @return Returns parent step id
   */
  public long getParentStepId()
  {
    return m_parentStepId;
  }

  /**
   * @return Returns execution id
   */
  public String getExecutionId()
  {
    return m_executionId;
  }

  /**
   * @return Returns elapsed time
   */
  public long getElapsedTime()
  {
    return m_elapsedTime;
  }

  /**
   * @return Returns children steps of this step
   */
  public ArrayList getChildNodes()
  {
    // This returns the live child list, not a copy. Callers add children here, and any sorting
    // they do reorders this node's children.
    return m_childNodes;
  }

  /**
   * Returns time zone string
   *
   * @return tz String
   */
  public String getTimeZone()
  {
    return m_timeZone;
  }

  /**
   * Sets time zone string
   *
   * @param  tz String
   */
  public void setTimeZone(String tz)
  {
    m_timeZone = tz;
  }

  /**
   * @param val StepOutputTruncated
   */
  public void setStepOutputTruncted(boolean val)
  {
    m_stepOutputTruncted = val;
  }
  /**
   * @return whether the step output was truncated
   */
  public boolean isStepOutputTruncted()
  {
    return m_stepOutputTruncted ;
  }

  public StepInfoNode()
  {
    // The constructor creates m_targets, so the target methods never see a null map. Callers fill
    // it through getTargets().
    m_targets = new HashMap();
  }

  /**
   * Returns "EXECUTION" if this node has no parent step (parent step id -1),
   * "STEP" for step type 1, "JOB" for step type 7, otherwise "UNKNOWN".
   *
   * @return Return step type as a string
   */
  String getStepTypeString()
  {
    // The parent check comes first, so the top node reports "EXECUTION" whatever its step type is.
    if (m_parentStepId == -1) {
      return "EXECUTION";
    } else if (m_stepType == 1) {
      return "STEP";
    } else if (m_stepType == 7) {
      return "JOB";
    } else {
      return "UNKNOWN";
    }
  }

  /**
   * Return Targets information for display purposes
   *
   * @param  request Servlet request
   *
   * @return Return string containg display information
   */
  protected String getTargetDisplayInfo(HttpServletRequest request)
  {
    int sz = m_targets.size();
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    if (sz == 1)
    {
      Set keys = m_targets.keySet();
      Iterator itr = keys.iterator();
      String keyname = null;

      // With exactly one entry the loop leaves keyname at that single key. The map value is
      // returned, not the key.
      while ((itr != null) && itr.hasNext()) {
        keyname = (String) itr.next();
      }

      return (String) m_targets.get(keyname);
    }
    // Any count other than one, including zero, is shown as a localized count such as "3 targets"
    // rather than a list of names.
    String targets = bundle.getString("RESULTS_TARGETS_LOWER_FMT");

    return MessageFormat.format(targets, Integer.toString(sz));
  } // getTargetDisplayInfo

  /**
   * Return Targets information for display purposes
   *
   * @return Return string containg display information
   */
  protected String getTargetDisplayInfo()
  {
    int sz = m_targets.size();

    // With no targets this returns "0", not an empty string.
    if (sz == 1)
    {
      Set keys = m_targets.keySet();
      Iterator itr = keys.iterator();
      String keyname = null;

      while ((itr != null) && itr.hasNext()) {
        keyname = (String) itr.next();
      }

      return (String) m_targets.get(keyname);
    }

    return Integer.toString(sz);
  } // getTargetDisplayInfo

  /**
   * Return tool information string
   *
   * @return Return string
   */
  public String getTargetToolTip()
  {
    int count = 0;
    StringBuffer sb = new StringBuffer();
    Set keys = m_targets.keySet();
    Iterator itr = keys.iterator();
    String keyname = null;

    // An empty target map gives an empty tooltip. Names follow the map's iteration order, which a
    // HashMap does not fix.
    while ((itr != null) && itr.hasNext())
    {
      keyname = (String) itr.next();

      if (count == 0) {
        sb.append((String) m_targets.get(keyname));
      } else {
        sb.append(",").append((String) m_targets.get(keyname));
      }

      // The length is checked only after an entry has been appended, so the result can pass 80
      // characters by one whole entry plus "...". For example, two names of 45 characters give 91
      // characters, then 94 with "...". The check uses the literal 80, which has the same value as
      // MAX_TOOLTIP_CHARS.
      if (sb.length() > 80)
      {
        sb.append("...");

        break;
      }

      count++;
    } // while

    return sb.toString();
  } // getTargetToolTip

  /**
   * Return target names as String array
   *
   * @return Returns array of String objects
   */
  public String[] getTargetNames()
  {
    int count = 0;
    Set keys = m_targets.keySet();
    Iterator itr = keys.iterator();
    String keyname = null;
    // The array is sized before the loop and fills every slot, because the loop visits each key
    // exactly once.
    String[] nameArray = new String[m_targets.size()];

    while ((itr != null) && itr.hasNext())
    {
      keyname = (String) itr.next();
      // This stores the values (display names), not the keys, in the map's iteration order.
      nameArray[count++] = (String) m_targets.get(keyname);
    }

    return nameArray;
  }
} // end of StepInfoNode
