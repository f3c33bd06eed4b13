/*
 * Records one node of an RCA trace: its id, type, target and metric context, status and message,
 * exceptions, and start and end times taken from the trace's repository clock, plus nested child
 * steps. Children are appended with addStep, which derives each child's id from the parent's id.
 * endStep stamps the end time and returns the outer step, so callers can climb back out of the
 * nesting. flattenSteps turns the tree into a depth-first list. The string methods turn the stored
 * ids and params into descriptions, context labels, status icons and localized messages, using the
 * RCA bundle and the metric utilities.
 */
package oracle.sysman.emdrep.rca;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.resources.RCAResourceBundle;

import org.apache.log4j.Category;

/** RcaStep
 * Every interesting step that occurs during an RCA run is made a part of the RcaStep of the RCA trace.
 * Steps may be nested.  A step is ended with endStep(), which returns the outer step.
 */
public class RcaStep
{
  /**
   * Status values that getStatusImage and getLocalizedStatusMessage compare against; any other
   * status gets no image.
   */
  public static final String STATUS_CAUSE = "RcaCause";
  public static final String STATUS_ERROR = "RcaError";
  public static final String STATUS_OK = "RcaOk";

  public static final int CTX_NONE = -1;    // full context is in description
  public static final int CTX_TARGET = 0;   // context is target
  public static final int CTX_TEST = 1;     // context is target+metric

  /**
   * Step type codes; getDescription uses the type as a key for the trace's getRca().getString
   * lookup when no description is set.
   */
  static protected String UNDEFINED = "UNDEFINED_STEP";
  static protected String GET_CONNECTION = "GET_CONNECTION";
  static protected String INIT_CONTEXT = "INIT_CONTEXT";
  static protected String LOOKUP_SEVERITY = "LOOKUP_SEVERITY";
  static protected String CLOSE_RCA = "CLOSE_RCA";
  static protected String LOOKUP_RCA_BY_SEV = "LOOKUP_RCA_BY_SEV";
  static protected String ANALYZE = "ANALYZE";
  static protected String LOOKUP_IN_PROGRESS = "LOOKUP_IN_PROGRESS";
  static protected String COLLECT_TEST_REP = "COLLECT_TEST_REP";
  static protected String COLLECT_TEST_EMD = "COLLECT_TEST_EMD";
  static protected String STORE_RESULTS = "STORE_RESULTS";
  static protected String EVALUATE_TEST = "EVALUATE_TEST";
  static protected String TEST_CURRENT_VALUE = "TEST_CURRENT_VALUE";
  static protected String TEST_LAST_VALUE = "TEST_LAST_VALUE";
  static protected String GET_THRESHOLDS = "GET_THRESHOLDS";
  static protected String WAIT_FOR_DEPENDENT = "WAIT_FOR_DEPENDENT";
  static protected String ANALYZE_DEPENDENTS = "ANALYZE_DEPENDENTS";
  static protected String ANALYZE_TARGET = "ANALYZE_TARGET";
  static protected String COLLECT_ON_DEMAND = "COLLECT_ON_DEMAND";
  static protected String GET_DEPENDENTS = "GET_DEPENDENTS";
  static protected String GET_PREVIOUS_FAULTS = "GET_PREVIOUS_FAULTS";
  static protected String GET_TESTS = "GET_TESTS";
  static protected String TEST_SERVICE = "TEST_SERVICE";
  static protected String CHECK_TOPOLOGY_DATE = "CHECK_TOPOLOGY_DATE";
  static protected String ANALYZE_SERVICE = "ANALYZE_SERVICE";
  static protected String ANALYZE_COMPONENT_HOST = "ANALYZE_COMPONENT_HOST";

  private String id;            // step id
  private String type;          // step type (special description ID)
  private String targetName;    // context
  private String targetType;
  private String targetGuid;
  private String metricName;
  private String metricGuid;
  private String metricNlsId;   
  private String metricColumn;
  private String keyValue;
  private String keyGuid;
  private String description;   // overrides the bundle lookup by type when set
  private String statusMessageNlsId;
  private String statusMessageNlsParams;
  /**
   * RcaException objects added by addException; null until the first one is added.
   */
  private ArrayList exceptions;
  /**
   * Child steps in the order added; null while the step has none, which flattenSteps checks before
   * iterating.
   */
  private ArrayList stack;
  private Date startTime;
  private Date endTime;
  private RcaStep outerStep;
  private RcaTrace trace;
  private String statusMessage;
  private String status;
  private String severityGuid;
  private String targetIsService;
  private String depSvcUpdateId;
  /**
   * Defaults to CTX_NONE, so getContextString returns null until setContextType is called.
   */
  private int contextType = CTX_NONE;

  protected RcaStep(Date time)
  {
    startTime = time;
  }

  /**
   * The start time comes from the trace's repository time rather than the local clock, the same
   * source endStep uses.
   */
  protected RcaStep(RcaTrace t)
  {
    this(t.getRepositoryTime());
    trace = t;
  }

  protected void setId(String i)
  {
    id = i;
  }

  public String getId()
  {
    return id;
  }

  protected void setType(String t)
  {
    type = t;
  }

  public String getType()
  {
    return type;
  }

  protected void setDescription(String d)
  {
    description = d;
  }

  /**
   * An explicit description wins. Otherwise the type is looked up through the trace, so a trace
   * and a type must both be set.
   */
  public String getDescription()
  {
    if (description != null)
       return description;
    return getTrace().getRca().getString(getType());
  }

  protected void setTarget(Target t)
  {
    // A null target leaves all three fields unchanged, whereas setMetric dereferences its argument
    // and needs a non-null metric.
    if (t != null)
    {
      setTargetName(t.getName());
      setTargetType(t.getType());
      setTargetGuid(t.getGuid());
    }
  }

  protected void setTargetName(String t)
  {
    targetName = t;
  }

  public String getTargetName()
  {
    return targetName;
  }

  protected void setTargetType(String t)
  {
    targetType = t;
  }

  public String getTargetType()
  {
    return targetType;
  }

  protected void setMetric(Metric m)
  {
    setMetricName(m.getName());
    setMetricColumn(m.getColumn());
    setMetricGuid(m.getGuid());
    setMetricNlsId(m.getColumnNlsId());
  }

  protected void setMetricName(String m)
  {
    metricName = m;
  }

  public String getMetricName()
  {
    return metricName;
  }

  protected void setMetricColumn(String m)
  {
    metricColumn = m;
  }

  public String getMetricColumn()
  {
    return metricColumn;
  }

  protected void setKeyValue(String k)
  {
    keyValue = k;
  }

  public String getKeyValue()
  {
    return keyValue;
  }

  protected void setKeyGuid(String g)
  {
    keyGuid = g;
  }

  public String getKeyGuid()
  {
    return keyGuid;
  }

  protected void addException(RcaException e)
  {
    if (exceptions == null)
      exceptions = new ArrayList();
    exceptions.add(e);
  }

  public ArrayList getExceptions()
  {
    return exceptions;
  }

  protected void setTrace(RcaTrace t)
  {
    trace = t;
  }

  public RcaTrace getTrace()
  {
    return trace;
  }

  protected void setTargetGuid(String targetGuid)
  {
    this.targetGuid = targetGuid;
  }

  public String getTargetGuid()
  {
    return targetGuid;
  }

  protected void setMetricGuid(String metricGuid)
  {
    this.metricGuid = metricGuid;
  }

  public String getMetricGuid()
  {
    return metricGuid;
  }

  protected void setMetricNlsId(String metricNlsId)
  {
    this.metricNlsId = metricNlsId;
  }

  public String getMetricNlsId()
  {
    return metricNlsId;
  }

  /**
   * Appends a child and, if the child has no id, names it from this step's id and its position
   * counted from 1. For example, a parent "1.2" gaining its third child gives "1.2.3". The child's
   * outer step and trace are not set here.
   */
  protected void addStep(RcaStep step)
  {
    if (stack == null)
      stack = new ArrayList();
    stack.add(step);
    if (step.getId() == null)
      step.setId(getId()+"."+stack.size());
  }

  // this returns the outer step (or null)
  protected RcaStep endStep()
  {
    // Needs a trace, since the end time is read from it; a step built with the Date constructor
    // must have setTrace called first.
    endTime = trace.getRepositoryTime();
    return outerStep;
  }

  protected void setStatusMessage(String statusMessage)
  {
    this.statusMessage = statusMessage;
  }

  public String getStatusMessage()
  {
    return statusMessage;
  }

  protected void setStatus(String status)
  {
    this.status = status;
  }

  public String getStatus()
  {
    return status;
  }

  protected void setOuterStep(RcaStep step)
  {
    outerStep = step;
  }

  protected RcaStep getOuterStep()
  {
    return outerStep;
  }

  public ArrayList getStack()
  {
    return stack;
  }

  // return context of this step as "[tgt=<target>;<type> key=<key> keyGuid=<key-guid> met=<metric> col=<column>]"
  protected String getContextDump()
  {
    // For target db1 of type host with metric Load and column cpu, this gives "[tgt=db1;host
    // met=Load col=cpu]". With no target, the text after the bracket starts with a space, as in "[
    // key=k1]".
    StringBuffer buf = new StringBuffer("[");
    if (getTargetName() != null)
       buf.append("tgt="+getTargetName()+";"+getTargetType());
    if (getKeyValue() != null)
       buf.append(" key="+getKeyValue());
    if (getKeyGuid() != null)
       buf.append(" keyGuid="+getKeyGuid());
    if (getMetricName() != null)
       buf.append(" met="+getMetricName());
    if (getMetricColumn() != null)
       buf.append(" col="+getMetricColumn());
    buf.append("]");
    return buf.toString();
  }

  protected void setSeverityGuid(String severityGuid)
  {
    this.severityGuid = severityGuid;
  }

  public String getSeverityGuid()
  {
    return severityGuid;
  }

  protected void setTargetIsService(String targetIsService)
  {
    this.targetIsService = targetIsService;
  }

  public String getTargetIsService()
  {
    return targetIsService;
  }

  protected String getDescDump()
  {
    // Gives "desc: [status] message", or "[status] message" when there is no description; a null
    // status or message is printed as null.
    if (getDescription() != null)
       return getDescription()+": ["+getStatus()+"] "+getStatusMessage();
    return "["+getStatus()+"] "+getStatusMessage();
  }


  protected void setDepSvcUpdateId(String depSvcUpdateId)
  {
    this.depSvcUpdateId = depSvcUpdateId;
  }

  public String getDepSvcUpdateId()
  {
    return depSvcUpdateId;
  }

  /**
   * Adds every descendant, but not this step, in depth-first pre-order. For children B (which has
   * child C) and D, the list gains B, C, D.
   */
  protected void flattenSteps(ArrayList flatList)
  {
    ArrayList steps;
    if ((steps = getStack()) == null)
      return;
    Iterator si = steps.iterator();
    while (si.hasNext())
    {
      RcaStep step = (RcaStep)si.next();
      flatList.add(step);
      step.flattenSteps(flatList);
    }
  }

  public String getStatusImage(HttpServletRequest req)
  {
    // Cause and error icons come from MetricUtil and OK uses a fixed image, each prefixed with the
    // request's context path; an unknown or null status gives null.
    if (STATUS_CAUSE.equals(getStatus()))
      return req.getContextPath()+"/"+MetricUtil.getSeverityIconSource(25);

    if (STATUS_ERROR.equals(getStatus()))
      return req.getContextPath()+"/"+MetricUtil.getSeverityIconSource(325);

    if (STATUS_OK.equals(getStatus()))
      return req.getContextPath()+"/"+"images/ok.gif";

    return null;
  }

  protected void setContextType(int ctx)
  {
    contextType = ctx;
  }

  public int getContextType()
  {
    return contextType;
  }

  public String getContextString(HttpServletRequest request)
  {
    // CTX_TARGET gives the target name. CTX_TEST gives the column label localized for the request,
    // or the raw column name when request is null, as getLogString passes. Any other type gives
    // null.
    if (contextType == CTX_TARGET)
      return getTargetName();
    else
    if (contextType == CTX_TEST)
    {
      if (request == null)
        return getMetricColumn();
      return TargetMetricUtil.getLocalizedLabel(request, getTargetType(), getMetricColumn(), getMetricNlsId());
    }
    else
      return null;
  }

  /**
   * Return a status message in the current user's locale.
   */
  public String getLocalizedStatusMessage(HttpServletRequest request)
  {
    String msg = null;
    // Cause statuses with an NLS id other than TARGET_AT_FAULT are localized as a severity message
    // for the target type. Every other case looks the NLS id up in the RCA bundle for the request.
    if (STATUS_CAUSE.equals(getStatus()) &&
        getStatusMessageNlsId() != null && !"TARGET_AT_FAULT".equals(getStatusMessageNlsId()))
    {
      msg = TargetMetricUtil.getLocalizedSeverityMessage(request, getTargetType(), getStatusMessage(), getStatusMessageNlsId(), getStatusMessageNlsParams());
    }
    else
    {
      ResourceBundle rcaBundle = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
      if (getStatusMessageNlsId() != null)
      {
        String nlsMsg = rcaBundle.getString(getStatusMessageNlsId());
        if (getStatusMessageNlsParams() != null)
        {
          String nlsParams = getStatusMessageNlsParams();
          // For this id the single param is an integer availability code, which is replaced by its
          // localized label before formatting; a non-numeric param throws NumberFormatException.
          if ("NO_RCA_FOR_TARGET_STATUS_SHORT".equals(getStatusMessageNlsId()))
          {
            nlsParams = MetricUtil.getAvailabilityLabel(request, Integer.parseInt(getStatusMessageNlsParams()));
          }
          // Params are separated by &, so "db1&5" fills {0} with db1 and {1} with 5.
          msg = MessageFormat.format(nlsMsg, nlsParams.split("&"));
        }
        else
          msg = nlsMsg;
      }
    }
    // Falls back to the raw status message whenever no localized text was produced.
    if (msg == null)
      msg = getStatusMessage();

    return msg;
  }

  protected String getLogString()
  {
    String desc = getDescription();
    // Descriptions without a {0} placeholder are returned as they are. Others have the context
    // string filled in, using a null request, so a test context shows the raw column name.
    if (desc.indexOf("{0}") == -1)
      return desc;
    else
    {
      String[] args = new String[1];
      args[0] = getContextString(null);
      return MessageFormat.format(desc, args);
    }
  }

  protected void setStatusMessageNlsId(String nlsid)
  {
    statusMessageNlsId = nlsid;
  }

  public String getStatusMessageNlsId()
  {
    return statusMessageNlsId;
  }

  protected void setStatusMessageNlsParams(String params)
  {
    statusMessageNlsParams = params;
  }

  public String getStatusMessageNlsParams()
  {
    return statusMessageNlsParams;
  }
  static final Category s_log = Category.getInstance("em.rca");
}
