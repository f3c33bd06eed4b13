package oracle.sysman.emdrep.rca;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The RcaTrace contains all the steps recorded in an RCA. These steps may be
 * nested and the RcaTrace contains the entire structure.
 *
 *
 * RcaSteps can be added to the RcaTrace API one at a time or they can be
 * added as children of the current RcaStep.
 */

public class RcaTrace
{

  /**
   * The constructor takes no arguments.
   */

  private RcaTrace()
  {
  }


  /**
   * Creates a trace for the given root cause analysis.
   */

  protected RcaTrace(RootCauseAnalysis r)
  {
    this();
    this.rca=r;
  }


  /**
   * Add a step at the current level. The caller should fully populate
   * the step and then pass it to this method.
   */

  protected RcaStep addStep(RcaStep step)
  {

    //
    // Add the step to the stack and append the top level counter
    //

    if (currentStep != null)
    {
      // A nested step goes to the current step's children and never into this trace's top-level
      // stack.
      currentStep.addStep(step);
    }
    else
    {
      stack.add(step);
      // Only top-level steps get an ID here, taken from the stack size after the add, so the first
      // top-level step is "1", the third "3". Nested steps get their IDs from the outer RcaStep's
      // own addStep.
      step.setId(Integer.toString(stack.size()));
    }

    //
    // The current step gets saved as the outer step value for this step
    // before resetting the value of the current step to this new step.
    //

    step.setOuterStep(currentStep);
    // The previous current step becomes the outer step, so endStep can pop back to it. Every
    // addStep must be paired with an endStep, or later steps nest under the wrong parent.
    currentStep = step;

    if (s_log.isDebugEnabled())
    {
      s_log.debug("RCA Step ["+step.getLogString()+"] starting for: "+getStepContext(step));
    }

    //
    // Notify trace listener of the step add
    //

    if(traceListener!=null)
    {
      // The listener is told after the step is linked into the tree and made current, so it sees
      // the step in place.
      traceListener.stepAdded(step);
    }

    return step;
  }


  /**
   * Builds a "[svc:..] [tgt:..] [met:name;column;key] " prefix for debug lines. It returns null
   * when debug logging is off, so callers must check debug first or the null is concatenated as
   * text.
   */
  private String getStepContext(RcaStep step)
  {

    //
    // If not debug logging, don't generate context since it is just for debug
    //

    if(!s_log.isDebugEnabled()) return null;

    //
    // Build the context string
    //

    StringBuffer buf = new StringBuffer();
    if(step.getTrace()!=null
    && step.getTrace().getRca()!=null
    && step.getTrace().getRca().getService()!=null)
    {
      buf.append("[svc:"+step.getTrace()
                             .getRca()
                             .getService()
                             .getName()+"] ");
    }
    if(step.getTargetName()!=null)
    {
      buf.append("[tgt:"+step.getTargetName()+"] ");
    }
    // Metric context is written only when both name and column are set. The key is appended only
    // when present.
    if(step.getMetricName()!=null
     &&step.getMetricColumn()!=null)
    {
      if(step.getKeyValue()!=null)
      {
        buf.append("[met:"+step.getMetricName()+";"+step.getMetricColumn()+";"+step.getKeyValue()+"] ");
      }
      else
      {
        buf.append("[met:"+step.getMetricName()+";"+step.getMetricColumn()+"] ");
      }
    }

    return buf.toString();
  }



  /**
   * Add a step of the given type at the current level for a target.
   */

  protected RcaStep addStep(String type, Target targ)
  {

    RcaStep step = makeStep(type);
    step.setTarget(targ);
    // Context type 0 marks a target step and 1 a metric step. printStepXml writes the type only
    // when it is above -1.
    step.setContextType(0);

    return addStep(step);
  }



  /**
   * Add a step of the given type at the current level for a metric.
   */

  protected RcaStep addStep(String type, Metric met)
  {
    RcaStep step = makeStep(type);
    step.setMetric(met);
    step.setContextType(1);

    return addStep(step);
  }



  /**
   * Add a step of the given type at the current level for a target metric
   * and key.
   */

  protected RcaStep addStep(String type, Target targ, Metric met, String keyStr, String keyGuid)
  {

    RcaStep step = makeStep(type);
    step.setTarget(targ);
    step.setMetric(met);
    step.setKeyValue(keyStr);
    step.setKeyGuid(keyGuid);
    step.setContextType(1);

    return addStep(step);
  }



  /**
   * Add a step at the current level based on a metric test.
   */

  protected RcaStep addStep(String type, FaultTest test)
  {

    //
    // Create the step to be added
    //

    RcaStep step = makeStep(type);
    step.setTarget(test.getTarget());
    step.setMetric(test.getMetric());
    step.setContextType(1);

    //
    // Set the key info and description into the step
    //

    try
    {
      step.setKeyValue(test.getKeyString());
      // The raw key GUID is kept only for metrics with more than one key. A single-key metric
      // relies on the key string alone.
      if(test.getMetric().getNumKeys()>1)
      {
        step.setKeyGuid(test.getRawKey());
      }
      // The step type doubles as the message key for the localized description, with the test's
      // display string as its one parameter.
      String desc = getRca().getString(type, new String[]{test.getDisplayString(true)});
      step.setDescription(desc);

    }

    //
    // SQLExceptions here are suppressed. The step will get added without
    // the description set.
    //

    catch (SQLException sqlEx)
    {
    }

    // If a SQLException is caught above, the step is still added. The key value may or may not be
    // set, and the description is missing.
    return addStep(step);
  }



  /**
   * Ends the current step and sets the current step back to the outer
   * step that contains the step that was ended.
   */

  protected void endStep()
  {
    // Calling endStep with no open step does nothing, so extra calls are harmless.
    if(currentStep!=null)
    {

      //
      // Log debug info
      //

      if (s_log.isDebugEnabled())
      {
        s_log.debug("RCA Step ["+currentStep.getLogString()+"] ending for: "+getStepContext(currentStep));
      }

      //
      // Notify trace listener of the step end
      //

      if(traceListener!=null)
      {
        // The listener gets the ending step before currentStep moves to its outer step.
        traceListener.stepEnded(currentStep);
      }

      //
      // End the current step
      //

      currentStep = currentStep.endStep();
    }
  }



  /**
   * Gets the current repository time.
   */

  protected Date getRepositoryTime()
  {
    // Returns null when no analysis or manager is attached, as for a trace built by
    // parseTraceDocument.
    if(getRca()!=null && 
    getRca().getRcaMgr()!=null)
    { 
      return getRca().getRcaMgr().getRepositoryTime(getRca().getConnection());
    }
    else
    {
      return null;
    }
  }



  /**
   * Gets the current step
   */

  protected RcaStep getCurrentStep()
  {
    return currentStep;
  }


  /**
   * Allocates a step of the specified type and adds it to the step stack. If
   * there is an outer step, it is added to that step. If the step is added
   * to the top level, it is given an ID at that level.
   */

  protected RcaStep addStep(String type)
  {
    return addStep(makeStep(type));
  }


  /**
   * Allocates a step of the specified type.
   */

  private RcaStep makeStep(String type)
  {
    RcaStep step = new RcaStep(this);
    step.setType(type);
    return step;
  }


  /**
   * Get the top level step stack in this trace. If the trace is empty, it is
   * populated at the first addStep call.
   */

  public ArrayList getStack()
  {
    return stack;
  }


  /**
   * Get the step stack in this trace as a flat array list containing all inner
   * steps at the top level sequentially instead of inside their outer steps. If
   * the trace is empty, it is populated at the first addStep call.
   */

  public ArrayList getFlattenedSteps()
  {
    // The stack is created with the field, so this null check never fires for an existing trace.
    if(getStack()==null) return null;

    ArrayList flatList = new ArrayList();
    Iterator si = getStack().iterator();
    while(si.hasNext())
    {
      RcaStep step = (RcaStep)si.next();
      // Each step is listed before its descendants, giving a depth-first pre-order: 1, 1's
      // children in order, then 2.
      flatList.add(step);
      step.flattenSteps(flatList);
    }
    return flatList;
  }


  /**
   * Returns true if this exception has already been recorded. If it has not
   * been recorded, it is remembered for later calls.
   */

  private boolean isExceptionLogged(Throwable thr)
  {
    // Matching uses the Throwable's equals, which by default is identity. The same object passed
    // twice is counted once, but two equal-looking exceptions are both kept.
    if(allExceptions!=null)
    {
      if(allExceptions.contains(thr))
      {
        return true;
      }
    }
    else
    {
      allExceptions = new ArrayList();
    }
    allExceptions.add(thr);
    return false;
  }


  /**
   * Set a status message on the current trace step.
   */

  protected void setStatusMessage(String msg, String msgNlsId, String msgNlsParams)
  {
    if(this.currentStep==null) return;
    this.currentStep.setStatusMessage(msg);
    this.currentStep.setStatusMessageNlsId(msgNlsId);
    this.currentStep.setStatusMessageNlsParams(msgNlsParams);

    //
    // Notify trace listener of the step status set
    //

    if(traceListener!=null)
    {
      traceListener.stepStatusSet(currentStep, msg);
    }
  }


  /**
   * Set a status icon on the current trace step.
   */

  protected void setStatusIcon(String icon)
  {
    if(this.currentStep==null) return;
    this.currentStep.setStatus(icon);
  }


  /**
   * Creates an RcaException and adds it to the current RcaStep.  Also logs
   * an error message about the exception.
   */

  protected void addException(Throwable thr)
  {

    //
    // Checks to see if the execption has been logged already. If true, ignore
    // this exception.
    //

    if(isExceptionLogged(thr))
    {
      // Duplicates return before counting, logging or the listener, so every later effect happens
      // once per Throwable.
      return;
    }

    //
    // Turn the exception into an RcaException
    //

    RcaException exc=null;
    if(thr instanceof RcaException)
    {
      exc = (RcaException)thr;
    }
    else
    {
      // Non-RCA throwables are wrapped. The original thr is still what the listener gets and what
      // the log message is built from.
      exc = new RcaException(thr);
    }

    //
    // Bump the exception count (for reporting purpose)
    //

    this.exceptionCount++;

    //
    // Add the exception to the current step
    //

    exc.setStep(currentStep);
    if(currentStep!=null)
    {
      currentStep.addException(exc);

    //
    // Notify trace listener of the exception being added to a step
    //

      if(traceListener!=null)
      {
        // The listener is told only when a current step exists. Orphan exceptions reach no
        // listener.
        traceListener.stepException(currentStep, thr);
      }
    }
    else
    {
      if(orphanExceptions==null)
      {
        orphanExceptions = new ArrayList();
      }
      // Exceptions raised outside any step are kept here, and are not written by getTraceDocument.
      orphanExceptions.add(exc);
    }

    //
    // Create the message for the exception and log it
    //

    String msg=null;
    if(currentStep!=null)
    {
      msg = "Exception during RCA at step "+currentStep.getDescription()+": "+thr.getMessage();
    }
    else
    {
      msg = "Exception during RCA at unspecified step: "+thr.getMessage();
    }
    // RcaExceptions flagged noLogAsError are logged at info level, and only when info is enabled.
    // Everything else logs as an error.
    if(thr instanceof RcaException && ((RcaException)thr).noLogAsError)
    {
      if(s_log.isInfoEnabled())
      {
        s_log.info(msg);
      }
    }
    else
    {
      s_log.error(msg);
    }

    //
    // Count up exceptions by message
    //

    String exceptionId = null;
    if(currentStep!=null)
    {
      // Identical messages at the same step context share one counter. For example, three
      // identical failures give "RCAEX:<context>:<msg>" with count 3.
      exceptionId = "RCAEX:"+currentStep.getContextDump()+":"+thr.getMessage();
    }
    else
    {
      exceptionId = "RCAEX:NO_STEP_SPECIFIED:"+thr.getMessage();
    }
    if(exceptionMap==null)
    {
      exceptionMap = new HashMap();
    }
    Integer excCount = (Integer)exceptionMap.get(exceptionId);
    if(excCount==null)
    {
      excCount = new Integer(1);
    }
    else
    {
      // Integer values are replaced rather than changed, since Integer is immutable.
      excCount = new Integer(excCount.intValue()+1);
    }
    exceptionMap.put(exceptionId, excCount);
  }


  /**
   * Returns "id:count" strings in HashMap order, so the order is not stable. Returns null, not an
   * empty list, when nothing was recorded.
   */
  protected ArrayList getExceptionMapList()
  {
    if(exceptionMap==null
    || exceptionMap.size()==0)
    {
      return null;
    }
    ArrayList mapList = new ArrayList();
    Iterator e = exceptionMap.keySet().iterator();
    while(e.hasNext())
    {
      String id = (String)e.next();
      String ct = ((Integer)exceptionMap.get(id)).toString();
      mapList.add(id+":"+ct);
    }
    return mapList;
  }


  public int getExceptionCount()
  {
    return this.exceptionCount;
  }

  protected void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return this.targetName;
  }

  protected void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  protected void setAnalysisTime(String analysisTime)
  {
    this.analysisTime = analysisTime;
  }

  public String getAnalysisTime()
  {
    return this.analysisTime;
  }

  protected void setTargetGuid(String targetGuid)
  {
    this.targetGuid = targetGuid;
  }

  public String getTargetGuid()
  {
    return this.targetGuid;
  }

  protected void setSevereError(String err)
  {
    this.severeError = err;
  }

  public String getSevereError()
  {
    return severeError;
  }

  protected RootCauseAnalysis getRca()
  {
    return this.rca;
  }


  /**
   * Set the target to listen for notifications from this trace.
   */

  protected void setTraceListener(RcaTraceListener listener)
  {
    this.traceListener = listener;
  }


  /**
   * Debug method for dumping the RCA trace to stdout.
   */

  protected void dump()
  {
    Iterator stack = getStack().iterator();
    while(stack.hasNext())
    {
      RcaStep step = (RcaStep)stack.next();
      dumpStep(step, 0);
    }
  }

  /**
   * Sixty spaces, two per level. Nesting deeper than level 28 makes substring throw when
   * exceptions are printed, and deeper than 30 when a step line is printed.
   */
  private static String spaces = "                                                            ";

  /**
   * Prints a step, its exceptions one level deeper, then its inner steps recursively.
   */
  protected void dumpStep(RcaStep step, int depth)
  {
    String context = step.getContextDump();
    String desc = step.getDescDump();
    System.out.println(spaces.substring(0, (depth*2))+"["+step.getId()+":"+step.getType()+"]"+context+": "+desc);

    if(step.getExceptions()!=null)
    {
      System.out.println(spaces.substring(0, ((depth+1)*2))+"[EXCEPTIONS]");
      Iterator ex = step.getExceptions().iterator();
      while(ex.hasNext())
      {
        RcaException e = (RcaException)ex.next();
        System.out.println(spaces.substring(0,((depth+2)*2))+e.getMessage());
        if(e.getTrace()!=null)
        {
          System.out.println(e.getTrace());
        }
      }
    }

    if(step.getStack()!=null)
    {
      Iterator stack = step.getStack().iterator();
      while(stack.hasNext())
      {
        RcaStep innerStep = (RcaStep)stack.next();
        dumpStep(innerStep, (depth+1));
      }
    }
  }


  /**
   * Parse an RCA trace document.
   */

  public static RcaTrace parseTraceDocument(Reader traceReader)
  {
    RcaTrace rcaTrace=null;

    ReaderFactory readerFactory = ReaderFactory.instance();

    try
    {
      // The private constructor leaves rca null. A parsed trace cannot use getRca-based methods
      // such as getTraceDocument.
      rcaTrace = new RcaTrace();
      XMLReader reader = readerFactory.getReader();
      InputSource inputSource = new InputSource(traceReader);

      DefaultHandler defaultHandler
        = new TraceContentHandler(rcaTrace);

      reader.setContentHandler(defaultHandler);
      reader.setDTDHandler(defaultHandler);
      reader.setErrorHandler(defaultHandler);
      reader.setEntityResolver(defaultHandler);

      reader.parse(inputSource);
    }
    catch(SAXException sae)
    {
      sae.printStackTrace();
    }
    catch(IOException ioe)
    {
      ioe.printStackTrace();
    }

    // On a parse error the trace is still returned, holding whatever was read before the failure.
    return rcaTrace;
  }


  /**
   * Builds the RCA trace document as an XML string.
   */

  public String getTraceDocument()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    XmlPrintWriter pw = new XmlPrintWriter(out, true);

    pw.print("<");
    pw.print(TRACE_ELEMENT);
    // Requires an analysis with a service and start time. A parsed trace throws
    // NullPointerException here.
    pw.printAttr(TARGET_NAME_ATTR, rca.getService().getName());
    pw.printAttr(TARGET_TYPE_ATTR, rca.getService().getType());
    pw.printAttr(ANALYSIS_TIME_ATTR, rca.getStartTime().toString());
    if(rca.getService().getRcaEvent()!=null)
    {
      pw.printAttr(EVENT_GUID_ATTR, rca.getService().getRcaEvent().getGuid());
      if(rca.getService().getRcaEvent().getSeverity()!=null)
      {
        pw.printAttr(SEVERITY_GUID_ATTR, rca.getService().getRcaEvent().getSeverity().getGuid());
      }
    }
    // The event and severity attributes are written only when present. The update ID and service
    // GUID are always written.
    pw.printAttr(UPDATE_ID_ATTR, rca.getUpdateId());

    pw.printAttr(TARGET_GUID_ATTR, rca.getService().getGuid());

    pw.print(">");

    // A trace-level exception element comes before all steps. TraceContentHandler reads an
    // exception outside any step back as the severe error.
    if(this.severeError != null)
    {
      pw.print("<");
      pw.print(EXCEPTION_ELEMENT);
      pw.printAttr(MESSAGE_ATTR, this.severeError);
      pw.print("/>");
    }

    Iterator stack = getStack().iterator();
    while(stack.hasNext())
    {
      RcaStep step = (RcaStep)stack.next();
      printStepXml(step, pw);
    }

    pw.endTag(TRACE_ELEMENT);

    pw.flush();
    pw.close();

    return out.toString();
  }


  /**
   * Print trace elements for each step in an RCA trace.
   */
  protected void printStepXml(RcaStep step, XmlPrintWriter pw)
  {
    pw.print("<");
    pw.print(STEP_ELEMENT);
    pw.printAttr(ID_ATTR, step.getId());
    pw.printAttr(TYPE_ATTR, step.getType());
    // ID, type and description are written with no null check, unlike the optional attributes
    // below.
    pw.printAttr(DESC_ATTR, step.getDescription());
    if(step.getTargetName()!=null)
    {
      pw.printAttr(TARGET_NAME_ATTR, step.getTargetName());
    }
    if(step.getTargetType()!=null)
    {
      pw.printAttr(TARGET_TYPE_ATTR, step.getTargetType());
    }
    if(step.getMetricName()!=null)
    {
      pw.printAttr(METRIC_NAME_ATTR, step.getMetricName());
    }
    if(step.getKeyValue()!=null)
    {
      pw.printAttr(KEY_VALUE_ATTR, step.getKeyValue());
    }
    if(step.getKeyGuid()!=null)
    {
      pw.printAttr(KEY_GUID_ATTR, step.getKeyGuid());
    }
    if(step.getTargetGuid()!=null)
    {
      pw.printAttr(TARGET_GUID_ATTR, step.getTargetGuid());
    }
    if(step.getMetricGuid()!=null)
    {
      pw.printAttr(METRIC_GUID_ATTR, step.getMetricGuid());
    }
    if(step.getMetricNlsId()!=null)
    {
      pw.printAttr(METRIC_NLSID_ATTR, step.getMetricNlsId());
    }
    if(step.getMetricColumn()!=null)
    {
      pw.printAttr(METRIC_COLUMN_ATTR, step.getMetricColumn());
    }
    if(step.getStatus()!=null)
    {
      pw.printAttr(STATUS_ATTR, step.getStatus());
    }
    if(step.getStatusMessage()!=null)
    {
      pw.printAttr(STATUS_MESSAGE_ATTR, step.getStatusMessage());
    }
    if(step.getStatusMessageNlsId()!=null)
    {
      pw.printAttr(STATUS_MESSAGE_NLSID_ATTR, step.getStatusMessageNlsId());
    }
    if(step.getStatusMessageNlsParams()!=null)
    {
      pw.printAttr(STATUS_MESSAGE_NLSPARAMS_ATTR, step.getStatusMessageNlsParams());
    }
    if(step.getSeverityGuid()!=null)
    {
      pw.printAttr(SEVERITY_GUID_ATTR, step.getSeverityGuid());
    }
    if(step.getTargetIsService()!=null)
    {
      pw.printAttr(IS_SERVICE_ATTR, step.getTargetIsService());
    }
    if(step.getDepSvcUpdateId()!=null)
    {
      pw.printAttr(DEP_SERVICE_ID_ATTR, step.getDepSvcUpdateId());
    }
    if(step.getContextType()>-1)
    {
      pw.printAttr(CONTEXT_TYPE_ATTR, step.getContextType());
    }

    pw.print(">");

    if(step.getExceptions()!=null)
    {
      Iterator excIter = step.getExceptions().iterator();
      while(excIter.hasNext())
      {
        RcaException exc = (RcaException)excIter.next();
        pw.print("<");
        pw.print(EXCEPTION_ELEMENT);
        // The message is the exception's toString, not getMessage, so a parsed exception may carry
        // a longer text than the original message.
        pw.printAttr(MESSAGE_ATTR, exc.toString());
        pw.printAttr(MESSAGE_NLSID_ATTR, exc.getMessageNlsId());
        pw.printAttr(MESSAGE_NLSPARAMS_ATTR, exc.getMessageNlsParams());
        pw.print("/>");
      }
    }

    if(step.getStack()!=null)
    {
      Iterator stack = step.getStack().iterator();
      while(stack.hasNext())
      {
        RcaStep innerStep = (RcaStep)stack.next();
        printStepXml(innerStep, pw);
      }
    }

    pw.endTag(STEP_ELEMENT);
  }


  protected static final String TRACE_ELEMENT = "rcaTrace";
  protected static final String TARGET_NAME_ATTR = "targetName";
  protected static final String TARGET_TYPE_ATTR = "targetType";
  protected static final String TARGET_GUID_ATTR = "targetGuid";
  protected static final String ANALYSIS_TIME_ATTR = "analysisTime";
  protected static final String SEVERITY_GUID_ATTR = "severityGuid";
  protected static final String EVENT_GUID_ATTR = "eventGuid";
  protected static final String UPDATE_ID_ATTR = "updateId";
  protected static final String STEP_ELEMENT = "step";
  protected static final String ID_ATTR = "id";
  protected static final String TYPE_ATTR = "type";
  protected static final String DESC_ATTR = "description";
  protected static final String METRIC_NAME_ATTR = "metricName";
  protected static final String METRIC_COLUMN_ATTR = "metricColumn";
  protected static final String METRIC_GUID_ATTR = "metricGuid";
  protected static final String METRIC_NLSID_ATTR = "metricNlsId";
  protected static final String KEY_VALUE_ATTR = "keyValue";
  protected static final String KEY_GUID_ATTR = "keyGuid";
  protected static final String STATUS_ATTR = "status";
  protected static final String STATUS_MESSAGE_ATTR = "statusMessage";
  protected static final String STATUS_MESSAGE_NLSID_ATTR = "statusMessageNlsId";
  protected static final String STATUS_MESSAGE_NLSPARAMS_ATTR = "statusMessageNlsParams";
  protected static final String IS_SERVICE_ATTR = "isService";
  protected static final String DEP_SERVICE_ID_ATTR = "depSvcId";
  protected static final String CONTEXT_TYPE_ATTR = "ctxType";
  protected static final String EXCEPTION_ELEMENT = "exception";
  protected static final String MESSAGE_ATTR = "message";
  protected static final String MESSAGE_NLSID_ATTR = "messageNlsId";
  protected static final String MESSAGE_NLSPARAMS_ATTR = "messageNlsParams";

  private RcaStep currentStep;
  private int exceptionCount;
  private ArrayList allExceptions;
  private ArrayList orphanExceptions;
  private ArrayList stack = new ArrayList();
  private String severeError;
  private RootCauseAnalysis rca;
  private RcaTraceListener traceListener;

  private String targetName;
  private String targetType;
  private String analysisTime;
  private String targetGuid;

  private HashMap exceptionMap;

  static final Category s_log = Category.getInstance("em.rca");

  /**
   * SAX handler that rebuilds steps in document order. Its currentStep mirrors element nesting, as
   * the trace's does during analysis.
   */
  static class TraceContentHandler extends DefaultHandler
  {

    public TraceContentHandler(RcaTrace trcObj)
    {
      rcaTrace = trcObj;
    }

    public void startElement(String uri, String localName, String elementName,
                          Attributes attributes) throws SAXException
    {
      if(TRACE_ELEMENT.equals(elementName))
      {
        // A missing attribute gives getIndex of -1. getValue(-1) returns null under SAX, so absent
        // attributes become null fields.
        String targetName = attributes.getValue(attributes.getIndex(TARGET_NAME_ATTR));
        String targetType = attributes.getValue(attributes.getIndex(TARGET_TYPE_ATTR));
        String analysisTime = attributes.getValue(attributes.getIndex(ANALYSIS_TIME_ATTR));
        this.rcaTrace.setTargetName(targetName);
        this.rcaTrace.setTargetType(targetType);
        this.rcaTrace.setAnalysisTime(analysisTime);
      }
      else if(STEP_ELEMENT.equals(elementName))
      {
        RcaStep outer = this.currentStep;
        currentStep = new RcaStep(rcaTrace);
        currentStep.setOuterStep(outer);
        currentStep.setId(attributes.getValue(attributes.getIndex(ID_ATTR)));
        currentStep.setType(attributes.getValue(attributes.getIndex(TYPE_ATTR)));
        currentStep.setDescription(attributes.getValue(attributes.getIndex(DESC_ATTR)));
        currentStep.setTargetName(attributes.getValue(attributes.getIndex(TARGET_NAME_ATTR)));
        currentStep.setTargetGuid(attributes.getValue(attributes.getIndex(TARGET_GUID_ATTR)));
        currentStep.setTargetType(attributes.getValue(attributes.getIndex(TARGET_TYPE_ATTR)));
        currentStep.setMetricName(attributes.getValue(attributes.getIndex(METRIC_NAME_ATTR)));
        currentStep.setMetricColumn(attributes.getValue(attributes.getIndex(METRIC_COLUMN_ATTR)));
        currentStep.setMetricGuid(attributes.getValue(attributes.getIndex(METRIC_GUID_ATTR)));
        currentStep.setMetricNlsId(attributes.getValue(attributes.getIndex(METRIC_NLSID_ATTR)));
        currentStep.setKeyValue(attributes.getValue(attributes.getIndex(KEY_VALUE_ATTR)));
        currentStep.setKeyGuid(attributes.getValue(attributes.getIndex(KEY_GUID_ATTR)));
        currentStep.setStatus(attributes.getValue(attributes.getIndex(STATUS_ATTR)));
        currentStep.setStatusMessage(attributes.getValue(attributes.getIndex(STATUS_MESSAGE_ATTR)));
        currentStep.setStatusMessageNlsId(attributes.getValue(attributes.getIndex(STATUS_MESSAGE_NLSID_ATTR)));
        currentStep.setStatusMessageNlsParams(attributes.getValue(attributes.getIndex(STATUS_MESSAGE_NLSPARAMS_ATTR)));
        currentStep.setSeverityGuid(attributes.getValue(attributes.getIndex(SEVERITY_GUID_ATTR)));
        currentStep.setTargetIsService(attributes.getValue(attributes.getIndex(IS_SERVICE_ATTR)));
        currentStep.setDepSvcUpdateId(attributes.getValue(attributes.getIndex(DEP_SERVICE_ID_ATTR)));
        String ctx = attributes.getValue(attributes.getIndex(CONTEXT_TYPE_ATTR));
        if(ctx!=null)
        {
          // A non-numeric ctxType throws NumberFormatException out of the parse, and
          // parseTraceDocument does not catch it.
          currentStep.setContextType(Integer.parseInt(ctx));
        }
      }
      else if(EXCEPTION_ELEMENT.equals(elementName))
      {
        currentException = new RcaException(attributes.getValue(attributes.getIndex(MESSAGE_ATTR)),
                                            attributes.getValue(attributes.getIndex(MESSAGE_NLSID_ATTR)),
                                            attributes.getValue(attributes.getIndex(MESSAGE_NLSPARAMS_ATTR)));
      }
    }

    public void characters(char[] ch, int start, int length) throws SAXException
    {
    }

    public void endElement(String uri, String localName, String elementName) throws SAXException
    {
      // Attach the finished step to its outer step or to the trace

      if(STEP_ELEMENT.equals(elementName))
      {
        if(currentStep.getOuterStep()==null)
        {
          // Top-level steps go through RcaTrace.addStep, which renumbers their ID from the stack
          // size, and the trace's current step is then cleared. The stored ID is overwritten.
          rcaTrace.addStep(currentStep);
          rcaTrace.currentStep = null;
        }
        else
        {
          currentStep.getOuterStep().addStep(currentStep);
        }
        // Restores the outer step so that following siblings and exceptions attach to the right
        // parent.
        currentStep = currentStep.getOuterStep();
      }
      else if(EXCEPTION_ELEMENT.equals(elementName))
      {
        if(currentStep==null)
        {
          // An exception outside any step is the trace-level severe error. Only its message is
          // kept.
          rcaTrace.setSevereError(currentException.getMessage());
        }
        else
        {
          currentStep.addException(currentException);
        }
      }
    }

    // External entities are never loaded while parsing a trace document
    public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException
    {
      return new InputSource(new StringReader(""));
    }

    private RcaStep currentStep;
    private RcaException currentException;
    private RcaTrace rcaTrace;
  }
}
