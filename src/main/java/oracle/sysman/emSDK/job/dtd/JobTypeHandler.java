package oracle.sysman.emSDK.job.dtd;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;

import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * SAX content handler that builds a JobType object from a job type XML
 * definition. Opening tags create and attach the corresponding objects,
 * closing tags complete them.
 */

public class JobTypeHandler extends HandlerImpl {
  private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("eml.jobs");
  /** This is the member data that receives the results of the parsing */
  private JobType m_jobType = null;

  ParameterList m_currentParamList = null;
  TargetList m_currentTargetList = null;
  Parameter m_currentParam = null;
  ParameterValue m_currentParamValue = null;

  /** Stack of StepSet objects. The top of stack is the current StepSet being created */
  Stack m_stepSets = new Stack();
  DisplayInfo m_currentDisplayInfo = null;

  private OverrideCreds m_currentOverrideCreds = null;
  private CredSet m_currentCredSet = null;
  List m_currentCredSetColumns = new ArrayList();

  ParameterUriSource m_current_parameterUriSource = null;
  ParameterDisplayInfo m_current_ParameterDisplayInfo = null;
  NlsValue m_current_NlsValue = null;
  JobTypeDisplayInfo m_current_JobTypeDisplayInfo = null;
  ParameterLabel m_current_parameterLabel = null;
  ParameterHint m_current_parameterHint = null;
  ParameterTextBox m_current_parameterTextBox = null;
  DefaultText m_current_defaultText = null;
  Options m_current_Options = null;
  ParameterDropDownValues m_current_parameterDropDownValues = null;
  StepDisplayInfo m_current_StepDisplayInfo = null;
  ErrorCodes m_errorCodes = null;

  /** Used to store the text between tags */
  private String m_text = null;

  ParamInfo m_pinfo = null;
  ParamSource m_psource = null;

  SecurityInfo m_sinfo = null;

  Privilege m_priv = null;

  LockInfo m_lockInfo = null;
  Lock m_lock = null;

  CallbackList m_callbackList = null;

  /** Stack of schedulable entity objects. The current entity is at the TOS */
  Stack m_schEntities = new Stack();

  private String getText() {
    return m_text;
  }

  private void clearText() {
    m_text = null;
  }

  public JobTypeHandler() {
    super();
    addTag("jobtype");
  }

  /**
   * static method for creating a MultiHandler with a JobTypeHandler
   * registered. Any outer (parent) handlers need to register the
   * return value.
   *
   * @return newly created MultiHandler with a JobTypeHandler registered.
   *         A suitable handler to use as a main content handler for the
   *         xml parser.
   */
  public static MultiHandler createJobTypeHandler() {
    // create the multi handler
    MultiHandler hdlr = new MultiHandler();

    // create a job type handler
    JobTypeHandler jtypeHandler = new JobTypeHandler();

    try {
      hdlr.registerHandler(jtypeHandler);
    } catch (AlreadyRegisteredException are) {
      // A fresh MultiHandler cannot already hold this handler, so the exception is only logged.
      m_log.debug(are, are);
    }

    return(hdlr);
  }

  /**
   * Implementations should restore their startup state and clear all
   * constructed objects.
   *
   * Intention is that the system environment be restored to the state it was
   * when it was started.
   */
  public void init() {
    // m_schEntities and the lock, privilege, paramInfo, callback, display and credential fields
    // are not reset here, so a handler reused after a failed parse can keep leftover state.
    m_stepSets = new Stack();
    m_jobType = null;
    m_text = null;

    m_currentTargetList = null;
    m_currentDisplayInfo = null;
    m_currentParamList = null;
    m_currentParam = null;
  }

  public void startElement(String uri, String localName, String qName, Attributes attribs)
    throws SAXException {
    try {
      // clear out any text
      clearText();
      startElementSAX(uri, localName, qName, attribs);
    } catch (SAXException e) {
      // The wrapped exception carries the locator's line and column, which main prints when
      // reporting errors.
      throw new SAXParseException(null, m_locator, e);
    }
  }      
  private void startElementSAX(String uri, String localName, String qName, Attributes attribs)
    throws SAXException {
    if (qName.equalsIgnoreCase("jobtype"))       {
      m_jobType = new JobType();
      m_jobType.init(attribs);
    } else if (qName.equalsIgnoreCase("stepset")) {
      StepSet parentStepSet = null;
      if (!m_stepSets.isEmpty())
        parentStepSet = (StepSet)m_stepSets.peek();
      // The first stepset seen with no stepset open becomes the job type's initial step set, so a
      // second top-level stepset is rejected here instead of silently replacing it. A stepset
      // before the jobtype tag fails here, because m_jobType is still null.
      if (parentStepSet == null && m_jobType.getInitialStepSet() != null) {
        throw new SAXException("A job type can have only one top-level stepset");
      }
      // create the step set under its parent set
      StepSet stepSet = new StepSet(m_jobType, parentStepSet);
      // now populate the object from the xml attributes
      stepSet.init(attribs);
      // save it on stack of step sets
      m_stepSets.push(stepSet);
      // If envelope step set then assign initial step set
      if (parentStepSet == null) {
        m_jobType.setInitialStepSet(stepSet);
      }
      // Stepsets go on both stacks: m_stepSets finds the enclosing set for steps and jobs, while
      // m_schEntities finds the owner for paramInfo, paramSource and overrideCreds. The stepset
      // end tag pops both, so the two pushes must stay paired.
      m_schEntities.push(stepSet);
    } else if (qName.equalsIgnoreCase("step"))    {
      // get the enclosing parent from the top of stack
      StepSet parentStepSet = (StepSet)m_stepSets.peek();
      // create the step under its parent set
      Step step = new Step(m_jobType, parentStepSet);
      // now populate the object from the xml attributes
      step.init(attribs);
      m_schEntities.push(step);
    } else if (qName.equalsIgnoreCase("job"))     {
      // get the enclosing parent from the top of stack
      StepSet parentStepSet = (StepSet)m_stepSets.peek();
      // create the job under its parent set
      Job job = new Job(m_jobType, parentStepSet);
      // now populate the object from the xml attributes
      job.init(attribs);
      m_schEntities.push(job);
    } else if (qName.equalsIgnoreCase("paramList")) {
      ParameterList paramList = new ParameterList(m_jobType);
      paramList.init(attribs);
      m_currentParamList = paramList;
      // get the enclosing parent from the top of stack
      StepSet topOfStack = (StepSet)m_stepSets.peek();
      // Get the enclosing job/step and assign paramlist
      SchedulableEntity e = topOfStack.getLastStep();
      if (e == null) {
        throw new SAXException("Paramlist encountered but enclosing step/job not found");
      }
      if (e instanceof Job) {
        ((Job)e).setParams(paramList);
      } else if (e instanceof Step) {
        ((Step)e).setParams(paramList);
      } else {
        throw new SAXException("Paramlist encountered but enclosing step/job not found");
      }
    } else if (qName.equalsIgnoreCase("param")) {
      Parameter param = new Parameter();
      param.init(attribs);
      // assign it to current global var
      m_currentParam = param;
      // The Parameter is built and made current before the enclosing list is checked. When the
      // check fails, the parse aborts anyway.
      if (m_currentParamList == null) {
        throw new SAXException("Param tag encountered but no enclosing paramList specified");
      }
      m_currentParamList.addParam(param);
    }

    // Possible values tag encountered
    else if (qName.equalsIgnoreCase("paramValue")) {
      // create a value tag
      ParameterValue paramValue = new ParameterValue();
      paramValue.init(attribs);
      m_currentParamValue = paramValue;
      if (m_currentParam == null) {
        throw new SAXException("ParamValue tag encountered but no enclosing param tag specified");
      }
      // Just add the possible value to the current param
      // it is expected we won't come here for scalar params
      m_currentParam.addVectorValue(paramValue);
    } else if (qName.equalsIgnoreCase("targetList")) {
      TargetList targetList = new TargetList(m_jobType);
      targetList.init(attribs);
      m_currentTargetList = targetList;
      // While a lock is open, a targetList belongs to that lock and not to a job, so lock handling
      // must take priority over the stepset lookup.
      if (m_lock != null) {
        // We have a lock (locktype)
        m_lock.setTargets(m_currentTargetList);
      } else {
        // get the enclosing job from the top of stack
        StepSet topOfStack = (StepSet)m_stepSets.peek();
        // Get the enclosing job and assign the target list
        SchedulableEntity e = topOfStack.getLastStep();
        if (e == null) {
          throw new SAXException("targetList specified but no enclosing job/lock tag detected");
        }
        if (e instanceof Job) {
          ((Job)e).setTargets(targetList);
        } else {
          throw new SAXException("targetList can only be applied to Job's/Lock's");
        }
      }
    } else if (qName.equalsIgnoreCase("target")) {
      Target target = new Target();
      target.init(attribs);
      // An open target list takes precedence over an open privilege, so a target inside a
      // targetList that is itself inside a privilege is added to the list only.
      if (m_currentTargetList != null) {
        m_currentTargetList.addTarget(target);
      } else {
        if (m_priv != null) {
          m_priv.addTarget(target);
        } else {
          throw new SAXException("Target provided but no enclosing target list or privilege");
        }
      }
    } else if (qName.equalsIgnoreCase("paramInfo")) {
      SchedulableEntity owningEntity = null;
      // With no step, job or stepset open, the paramInfo belongs to the job type itself.
      if (!m_schEntities.empty())
        owningEntity = (SchedulableEntity)m_schEntities.peek();
      ParamInfo paramInfo = new ParamInfo(m_jobType, owningEntity);
      paramInfo.init(attribs);
      // The new ParamInfo is built before the nesting check, but it is attached only after the
      // check, so a nested tag adds nothing before the parse fails.
      if (m_pinfo != null) {
        throw new SAXException("<paramInfo> tags cannot be nested");
      }
      if (owningEntity != null)
        owningEntity.addParamInfo(paramInfo);
      else
        m_jobType.setParamInfo(paramInfo);
      m_pinfo = paramInfo;
    } else if (qName.equalsIgnoreCase("paramSource")) {
      SchedulableEntity owningEntity = null;
      if (!m_schEntities.empty())
        owningEntity = (SchedulableEntity)m_schEntities.peek();
      if (m_pinfo == null) {
        throw new SAXException("paramSource specified but no enclosing paramInfo");
      }
      ParamSource paramSource = new ParamSource(m_jobType);
      // The owning entity comes from the schedulable stack, not from the paramInfo, so both should
      // name the same entity when the file is well formed.
      paramSource.init(attribs, owningEntity);
      m_pinfo.addParamSource(paramSource);
      m_psource = paramSource;
    } else if (qName.equalsIgnoreCase("sourceParam")) {
      if (m_psource == null) {
        throw new SAXException("sourceParam specified but no enclosing paramSource");
      }
      SourceParam sp = new SourceParam(m_jobType);
      sp.init(attribs);
      m_psource.addSourceParam(sp);
    } else if (qName.equalsIgnoreCase("securityInfo")){
      if (m_sinfo != null) {
        throw new SAXException("<securityInfo> tags cannot be nested");
      }
      SecurityInfo secInfo = new SecurityInfo(m_jobType);
      secInfo.init(attribs);
      m_sinfo = secInfo;
      m_jobType.setSecurityInfo(m_sinfo);
    } else if (qName.equalsIgnoreCase("privilege")) {
      if (m_sinfo == null) {
        throw new SAXException("privilege specified but no enclosing securityInfo");
      }
      Privilege p = new Privilege(m_jobType);
      p.init(attribs);
      m_sinfo.addPrivilege(p);
      m_priv = p;
    } else if (qName.equalsIgnoreCase("lockInfo")) {
      if (m_lockInfo != null) {
        throw new SAXException("<lockInfo> tags cannot be nested");
      }
      LockInfo lockInfo = new LockInfo(m_jobType);
      lockInfo.init(attribs);
      m_lockInfo = lockInfo;
      m_jobType.setLockInfo(m_lockInfo);
    } else if (qName.equalsIgnoreCase("lock")) {
      if (m_lockInfo == null) {
        throw new SAXException("lock specified but no enclosing lockInfo");
      }
      Lock l = new Lock(m_jobType);
      l.init(attribs);
      m_lockInfo.addLock(l);
      m_lock = l;
    }

    else if (qName.equalsIgnoreCase("displayInfo")) {
      DisplayInfo displayInfo = new DisplayInfo(m_jobType.getName());
      displayInfo.init(attribs);
      m_currentDisplayInfo = displayInfo;
    }    
    else if (qName.equalsIgnoreCase("uriSource")) {
      UriSource uriSource = new UriSource();
      uriSource.init(attribs);
      if (m_currentDisplayInfo != null) {
        m_currentDisplayInfo.addUriSource(uriSource);
      } else {
        TagException.missingParentTag("uriSource", "displayInfo");
      }
    }
    else if (qName.equalsIgnoreCase("parameterUriSource")) {
      ParameterUriSource paramUriSource = new ParameterUriSource(m_jobType.getName());
      paramUriSource.init(attribs);
      // Only one parameterUriSource is kept for the whole parse, because this field is never
      // cleared at the end tag. A second one in the same file is therefore reported as a
      // duplicate.
      if (m_current_parameterUriSource == null ) {
        m_current_parameterUriSource = paramUriSource;
      } else {
        TagException.duplicateChildTag("parameterDisplayInfo", "displayInfo", "parameterDisplayInfo");
      }
    } else if (qName.equalsIgnoreCase("parameterDisplayInfo")) {
      ParameterDisplayInfo parameterDisplayInfo = new ParameterDisplayInfo(m_jobType.getName());
      parameterDisplayInfo.init(attribs);
      m_current_ParameterDisplayInfo = parameterDisplayInfo;
    } else if (qName.equalsIgnoreCase("nlsValue")) {
      NlsValue nlsValue = new NlsValue();
      nlsValue.init(attribs);
      m_current_NlsValue = nlsValue;
    } else if (qName.equalsIgnoreCase("parameterLabel")) {
      ParameterLabel p_parameterLabel = new ParameterLabel();
      p_parameterLabel.init(attribs);
      m_current_parameterLabel = p_parameterLabel;
    } else if (qName.equalsIgnoreCase("parameterHint")) {
      ParameterHint p_parameterHint = new ParameterHint();
      p_parameterHint.init(attribs);
      m_current_parameterHint = p_parameterHint;
     } else if (qName.equalsIgnoreCase("defaultText")) {
      DefaultText p_defaultText = new DefaultText();
      p_defaultText.init(attribs);
      m_current_defaultText = p_defaultText;
     } else if (qName.equalsIgnoreCase("parameterTextBox")) {
      ParameterTextBox p_ParameterTextBox = new ParameterTextBox();
      p_ParameterTextBox.init(attribs);
      m_current_parameterTextBox = p_ParameterTextBox;
     } else if (qName.equalsIgnoreCase("option")) {
      Options p_Options = new Options();
      p_Options.init(attribs);
      m_current_Options = p_Options;
     } else if (qName.equalsIgnoreCase("stepDisplayInfo")) {
      StepDisplayInfo p_StepDisplayInfo = new StepDisplayInfo();
      p_StepDisplayInfo.init(attribs);
      m_current_StepDisplayInfo = p_StepDisplayInfo;
     }    
    else if (qName.equalsIgnoreCase("createInstructionText")) {
      CreateInstructionText createInstructionText = new CreateInstructionText();
      createInstructionText.init(attribs);
      if (m_currentDisplayInfo != null) {
        m_currentDisplayInfo.setCreateInstructionText(createInstructionText);
      }
    }
    else if (qName.equalsIgnoreCase("deleteInstructionText")) {
      DeleteInstructionText deleteInstructionText = new DeleteInstructionText();
      deleteInstructionText.init(attribs);
      if (m_currentDisplayInfo != null) {
        m_currentDisplayInfo.setDeleteInstructionText(deleteInstructionText);
      }
    }
    else if (qName.equalsIgnoreCase("jobTypeDisplayInfo")) {
      JobTypeDisplayInfo p_JobTypeDisplayInfo = new JobTypeDisplayInfo(m_jobType.getName());
      p_JobTypeDisplayInfo.init(attribs);
      m_current_JobTypeDisplayInfo = p_JobTypeDisplayInfo;
     }
    else if (qName.equalsIgnoreCase("parameterDropDownValues")) {
      // This requires an open parameterDisplayInfo; the parent's name is read here when the object
      // is created.
      ParameterDropDownValues l_parameterDropDownValues = new ParameterDropDownValues(m_jobType.getName(),m_current_ParameterDisplayInfo.getName());
      l_parameterDropDownValues.init(attribs);
      m_current_parameterDropDownValues = l_parameterDropDownValues;
     }    

    else if (qName.equalsIgnoreCase("callbackList")) {
      CallbackList cblist = new CallbackList(m_jobType);
      m_callbackList = cblist;
      m_callbackList.init(attribs);
      m_jobType.setCallbackList(m_callbackList);
    }    
    else if (qName.equalsIgnoreCase("callback")) {
      if (m_callbackList == null) {
        throw new SAXException("callback defined but no enclosing callbackList detected");
      }
      Callback cb = new Callback(m_jobType);
      cb.init(attribs);
      m_callbackList.addCallback(cb);
    }
    else if (qName.equalsIgnoreCase("errorCodes")) {
      // m_errorCodes is never reset, so one errorCodes section is allowed per handler, and that
      // includes any later parse with the same instance, since init does not clear it.
      if (m_errorCodes != null) {
        throw new SAXException("Only one errorCodes section can be defined in a job type");
      }
      m_errorCodes = new ErrorCodes(m_jobType);
      m_errorCodes.init(attribs);
      // The section is attached only when it is inside a displayInfo. Otherwise its errorCode
      // children are still collected but never reach the job type.
      if (m_currentDisplayInfo != null) {
        m_currentDisplayInfo.setErrorCodes(m_errorCodes);
      }
    }    
    else if (qName.equalsIgnoreCase("errorCode")) {
      ErrorCode errorCode = new ErrorCode();
      errorCode.init(attribs);
      if (m_errorCodes == null) {
        throw new SAXException("errorCode tag without outer errorCodes tag encountered");
      }
      m_errorCodes.addErrorCode(errorCode);
    } 
    else if (qName.equalsIgnoreCase("overrideCreds")) {
      // get the enclosing job from the top of stack
      Job parent = (Job)m_schEntities.peek();
      m_currentOverrideCreds = new OverrideCreds(parent);
    }
    else if (qName.equalsIgnoreCase("credSet")) 
    {
      m_currentCredSet = new CredSet();
      m_currentCredSet.init(attribs);
      // credSet needs an enclosing overrideCreds; otherwise this dereferences null.
      m_currentOverrideCreds.addCredSet(m_currentCredSet);
    }
    else if (qName.equalsIgnoreCase("credSetColumn")) 
    {
      CredSetColumn curCredSetColumn = new CredSetColumn();
      curCredSetColumn.init(attribs);
      // Columns gather in one handler-wide list until the credSet end tag hands them over and
      // clears it.
      m_currentCredSetColumns.add(curCredSetColumn);
    }

    else
      // ERROR
      throw new SAXException("Unexpected tag " + qName + " encountered");
  }

  public void characters(char[] ch, int start, int length) throws SAXException {
    String text = new String(ch, start, length);
    // SAX can deliver the text of a single element in several chunks, so the chunks are
    // concatenated rather than replaced.
    if (m_text != null) {
      m_text += text;
    } else {
      m_text = text;
    }
  }

  public void endElement(String uri, String localName, String qName) throws SAXException {
    try {
      endElementSAX(uri, localName, qName);
    } catch (SAXException e) {
      throw new SAXParseException(null, m_locator, e);
    }
  }
  private void endElementSAX(String uri, String localName, String qName) throws SAXException {
    if (qName.equalsIgnoreCase("jobtype")) {
      m_jobType.process();
    } else if (qName.equalsIgnoreCase("stepset")) {
      // Process the stepset only after all of its children have been attached, then pop the
      // matching schedulable entry so the two stacks stay aligned.
      StepSet s = (StepSet)m_stepSets.pop();
      s.process();
      m_schEntities.pop();
    } else if (qName.equalsIgnoreCase("step")) {
      m_schEntities.pop();
    } else if (qName.equalsIgnoreCase("job")) {
      m_schEntities.pop();
    } else if (qName.equalsIgnoreCase("paramList")) {
      m_currentParamList = null;
    } else if (qName.equalsIgnoreCase("param")) {
      String scalarValue = getText();
      if (scalarValue != null) {
        // type 1 keeps its text as is, other types ignore whitespace-only text
        if (m_currentParam.getParamType() != 1)
        {      
          if (scalarValue.trim().length() > 0)
            m_currentParam.setScalarValue(getText());
        }
        else
        {
          m_currentParam.setScalarValue(getText());                
        }
      }    
      // Clearing m_currentParam here means a paramValue after the param has closed is rejected.
      m_text = null;
      m_currentParam = null;
    }
    // Possible values tag ended
    else if (qName.equalsIgnoreCase("paramValue")) {
      // Set the value in the current XML data element
      m_currentParamValue.setValue(getText());
      m_text = null;
      m_currentParamValue = null;
    } else if (qName.equalsIgnoreCase("targetList")) {
      m_currentTargetList = null;
    } else if (qName.equalsIgnoreCase("target")) {
      ; // Do nothing at present
    } else if (qName.equalsIgnoreCase("paramInfo")) {
      m_pinfo = null;
    } else if (qName.equalsIgnoreCase("paramSource")) {
      // get text of paramSource
      String text = getText();
      // If text then do something
      if (text != null) {
        m_psource.setText(text);
        m_text = null;
      }
      // now complete parameter source data
      m_psource.process();
      m_psource = null;
    } else if (qName.equalsIgnoreCase("securityInfo")) {
      m_sinfo = null;
    } else if (qName.equalsIgnoreCase("privilege")) {
      m_priv = null;
    } else if (qName.equalsIgnoreCase("lockInfo")) {
      m_lockInfo = null;
    } else if (qName.equalsIgnoreCase("lock")) {
      m_lock = null;
    } else if (qName.equalsIgnoreCase("sourceParam")) {
      ;//at present there is nothing to do
    }

     else if (qName.equalsIgnoreCase("displayInfo")) {
	// Validation runs before the info is attached, so an invalid displayInfo is never set on the
	// job type.
	m_currentDisplayInfo.validateOrCondition();
        m_currentDisplayInfo.validate();    
        m_jobType.setDisplayInfo(m_currentDisplayInfo);
	m_currentDisplayInfo = null;
    }    
    else if (qName.equalsIgnoreCase("parameterUriSource")) {
      if (m_currentDisplayInfo != null) {
        m_currentDisplayInfo.setParameterUriSource(m_current_parameterUriSource);
      } else {
        TagException.missingParentTag("parameterUriSource", "displayInfo");
      }
    } else if (qName.equalsIgnoreCase("parameterDisplayInfo")) {
      if (m_current_ParameterDisplayInfo != null){
        // A parameter may have a text box or drop-down values, but not both.
        if( m_current_ParameterDisplayInfo.getParameterTextBox() != null  && 
            m_current_ParameterDisplayInfo.getParameterDropDownValues() != null) {
          // Raise Exception
           throw new SAXException(" Tags parameterTextBox and parameterDropDownValues can not appear in the same XML ");
        }
      }  
      
      // The parameter display info is added on every end tag, but the current field is never
      // cleared. Later stray label, hint or textbox tags would modify the last one.
      if (m_currentDisplayInfo != null) {
        m_currentDisplayInfo.addParameterDisplayInfo(m_current_ParameterDisplayInfo);
      } 

      
    } else if (qName.equalsIgnoreCase("nlsValue")) {
      m_current_NlsValue.setNlsTextValue(getText());
    } else if (qName.equalsIgnoreCase("createInstructionText")) {
      if (m_currentDisplayInfo != null && m_currentDisplayInfo.getCreateInstructionText() != null){
        m_currentDisplayInfo.getCreateInstructionText().setNlsValue(m_current_NlsValue);
      }
      // The NLS value is cleared once used, so it cannot carry over to the next element that
      // reads it.
      m_current_NlsValue = null;
    } else if (qName.equalsIgnoreCase("deleteInstructionText")) {
      if (m_currentDisplayInfo != null && m_currentDisplayInfo.getDeleteInstructionText() != null) {
        m_currentDisplayInfo.getDeleteInstructionText().setNlsValue(m_current_NlsValue);
      }
      m_current_NlsValue = null;
    } else if (qName.equalsIgnoreCase("jobTypeDisplayInfo")) {
      m_current_JobTypeDisplayInfo.setNlsValue(m_current_NlsValue);
      // This requires an enclosing displayInfo; without one the call fails with a null reference.
      m_currentDisplayInfo.setJobTypeDisplayInfo(m_current_JobTypeDisplayInfo);
      if (m_jobType != null) {
        m_jobType.setJobTypeDisplayInfo(m_current_JobTypeDisplayInfo);
      }
      m_current_JobTypeDisplayInfo = null;
      m_current_NlsValue = null;
    } else if (qName.equalsIgnoreCase("stepDisplayInfo")) {
      m_current_StepDisplayInfo.setNlsValue(m_current_NlsValue);
      m_currentDisplayInfo.addStepDisplayInfo(m_current_StepDisplayInfo);
      m_current_StepDisplayInfo = null;
      m_current_NlsValue = null;
    } else if (qName.equalsIgnoreCase("parameterLabel")) {
      m_current_parameterLabel.setNlsValue(m_current_NlsValue);
      m_current_ParameterDisplayInfo.setParameterLabel(m_current_parameterLabel);
      m_current_parameterLabel = null;
      m_current_NlsValue = null;

    } else if (qName.equalsIgnoreCase("parameterHint")) {
      m_current_parameterHint.setNlsValue(m_current_NlsValue);
      m_current_ParameterDisplayInfo.setParameterHint(m_current_parameterHint);
      m_current_parameterHint = null;
      m_current_NlsValue = null;

    } else if (qName.equalsIgnoreCase("defaultText")) {
      m_current_defaultText.setNlsValue(m_current_NlsValue);
      m_current_NlsValue = null;

    } else if (qName.equalsIgnoreCase("parameterTextBox")) {
      m_current_parameterTextBox.setDefaultText(m_current_defaultText);
      m_current_ParameterDisplayInfo.setParameterTextBox(m_current_parameterTextBox);
      m_current_defaultText = null;
      m_current_parameterTextBox = null;
    } else if (qName.equalsIgnoreCase("option")) {
      m_current_Options.setNlsValue(m_current_NlsValue);
      m_current_parameterDropDownValues.addOptions(m_current_Options);
      // m_current_Options is not cleared, but a new option tag replaces it before its next use.
      m_current_NlsValue = null;
    } else if (qName.equalsIgnoreCase("parameterDropDownValues")) {

      // make sure at least one of the options is marked as default

      boolean l_ParameterDropDownValues_Options_isDefault = false;

      if(m_current_parameterDropDownValues != null){

      ArrayList tmp_ArrayList_test_isDefault = m_current_parameterDropDownValues.getOptions();
      Options tmp_Options = null;

      // Stop at the first option marked default. If none is marked, the first option is promoted
      // below. For example, with options [A, B] both not default, A becomes the default, while [A,
      // B(default)] stays unchanged.
      for(int loopCount = 0; loopCount < m_current_parameterDropDownValues.getOptions().size(); loopCount++){

         tmp_Options = (Options)tmp_ArrayList_test_isDefault.get(loopCount);

        if(tmp_Options != null){

         l_ParameterDropDownValues_Options_isDefault = tmp_Options.getIsDefault();

         if(l_ParameterDropDownValues_Options_isDefault) break;
        }
      }

      if(!l_ParameterDropDownValues_Options_isDefault && m_current_parameterDropDownValues.getOptions().size() > 0){
         // get the first entry
         tmp_Options = (Options)tmp_ArrayList_test_isDefault.get(0);
        // mark it default
         tmp_Options.setIsDefault(true);
        // add it to the list to replace the one with same index
         tmp_ArrayList_test_isDefault.set(0,tmp_Options);
      }

      }

      // This is done even when m_current_parameterDropDownValues is null; only the default check
      // is skipped.
      m_current_ParameterDisplayInfo.setParameterDropDownValues(m_current_parameterDropDownValues);
    } else if (qName.equalsIgnoreCase("uriSource")) {
    }

     else if (qName.equalsIgnoreCase("callbackList")) {
      m_callbackList = null;
    } else if (qName.equalsIgnoreCase("callback")) {
      ;
    } else if (qName.equalsIgnoreCase("overrideCreds")) {
        m_currentOverrideCreds = null;
    } else if (qName.equalsIgnoreCase("credSet")) {


        // The columns are handed over whenever at least one is collected. With no columns the
        // set gets no values.
        if (m_currentCredSetColumns != null && m_currentCredSetColumns.size() > 0)
        {
            //Push the stored CredSetColumns over to the CredRowRecord class.
            CredRowRecord[] values= (CredRowRecord[])m_currentCredSetColumns.toArray(new CredRowRecord[0]);
            m_currentCredSet.setValues(values);
            m_currentCredSetColumns.clear();
        }
        m_currentCredSet = null;
    } else if (qName.equalsIgnoreCase("credSetColumn")) {}
  }

  /** Returns the JobType object after the parsing is done */
  public JobType getJobType() {
    return(m_jobType);
  }

  public Hashtable getParsedObjects() {
    Hashtable retHash = new Hashtable();

    retHash.put("jobtype", m_jobType);
    return(retHash);
  }

  public void addParsedObject(String tagName, XmlParseable parsedObj) {
    ;//does nothing
  }

  /** Document locator used for error reporting */
  private Locator m_locator = null;

  public void setDocumentLocator(Locator locator) {
    this. m_locator = locator;
  }

  Locator getLocator() {
    return(m_locator);
  }
  
  /**
   * Command line entry point: parses a job type XML file and either writes
   * the SQL to a file or registers the job type over JDBC.
   */
  public static void main(String[] args) {
    org.apache.log4j.BasicConfigurator.configure();
    org.apache.log4j.Category rootCategory = org.apache.log4j.Category.getRoot();

    FileInputStream fis = null;
    String fileName = null;
    boolean jdbcOption = false;
    boolean jdbcReposOption = false;
    String outFileName = "out.sql";
    String repUser = null;
    String repPassword = null;
    String repos = null;
    String repHost = null;
    String repPort = null;
    String repSid = null;
    Connection conn = null;
    boolean debug = false;
    // format is
    // 0 = no echo of the SQL commands
    // 1 = echo SQL commands
    // 2 = echo explicitly set off
    int echo = 0;
    String debugFlag = null;

    try {
      // The argument count selects the mode. 1 to 3 arguments write SQL to a file. 5 or 6 connect
      // with a host string after "-jdbc". 7 or 8 connect with a host, port and sid. A trailing
      // debug flag is allowed in every mode except the single-argument one.
      switch(args.length)
      {
        case(1) : // Write to file 
          fileName = args[0];
          break;
        case(2) : // Write to SQL script 
          fileName = args[0];
          outFileName = args[1];          
          break;
          
        case(3) : // Write to SQL script
          fileName = args[0];
          outFileName = args[1];
          debugFlag = args[2];
          break;
          
        case(5) : // Write to JDBC using jdbc url passed
          jdbcOption = true;
          jdbcReposOption = true;
          fileName = args[0];
          if (!args[1].equals("-jdbc"))
            throw(new Exception());
          repUser = args[2];
          repPassword = args[3];                    
          repos = args[4];
          break;
          
        case(6) : // Write to JDBC using JDBC URL  with debugFlag
          jdbcOption = true;
          jdbcReposOption = true;
          fileName = args[0];
          if (!args[1].equals("-jdbc"))
            throw(new Exception());
          repUser = args[2];
          repPassword = args[3];                    
          repos = args[4];
          debugFlag = args[5];
          break;

        case(7) : // Write to JDBC using flexible url
          jdbcOption = true;
          fileName = args[0];
          if (!args[1].equals("-jdbc"))
            throw(new Exception());
          repUser = args[2];
          repPassword = args[3];                    
          repHost = args[4];
          repPort = args[5];          
          repSid = args[6];                    
          break;
          
        case(8) : // Write to JDBC using flexible url
          jdbcOption = true;
          fileName = args[0];
          if (!args[1].equals("-jdbc"))
            throw(new Exception());
          repUser = args[2];
          repPassword = args[3];                    
          repHost = args[4];
          repPort = args[5];          
          repSid = args[6];                    
          debugFlag = args[7];
          break;
          
        default : // error
          throw(new Exception());
      }
      
      // Parse the debug flag 
      if (debugFlag != null) {
        debugFlag = debugFlag.trim().toLowerCase();
        if (debugFlag.equals("debug")) // debug on and echo on
        {
          debug = true;
          echo = 1;
        }
        else if (debugFlag.equals("nodebug")) // debug offf and echo off
        {
          debug = false;
          echo = 2;        
        }
        else if (debugFlag.equals("echo")) // echo on
        {
          debug = false;
          echo = 1;        
        }
        else if (debugFlag.equals("noecho")) // echo off and debug off
        {
          debug = false;
          echo = 0;        
        }
        else
        {
          throw(new Exception());
        }
      }
    }

    catch(Exception e) {
      System.out.println("Usage: <XML Filename> [<output file> [{debug flag}]]");
      System.out.println("                      [-jdbc <repUser> <repPassword> <repHost> <port> <sid> [{debug flag}]]");
      System.out.println("                      [-jdbc <repUser> <repPassword> <repos> [{debug flag}]]");
      System.out.println("Output file defaults to out.sql");
      System.out.println("{debug flag} can have the following values:");
      System.out.println("    debug: set all the debug tracing on including setting echo on");
      System.out.println("    echo: no tracing on only echo is turned on in sql file ");      
      System.out.println("    nodebug: Set all the debug tracing off including explicitly setting echo off.");
      System.out.println("    noecho: no tracing on including no echo statements in the sql file. This is the default.");
      System.exit(1);
    }
    
    if (debug)
      rootCategory.setPriority(org.apache.log4j.Priority.DEBUG);
    else
      rootCategory.setPriority(org.apache.log4j.Priority.FATAL);      

    JobType jobType = null;
    MultiHandler jtHdlr = null;
    // ret stays 1 unless the SQL was written or the job type was registered, so any parse failure
    // exits with status 1.
    int ret = 1;
    try {
      // Create sax input source
      fis = new FileInputStream(fileName);
      InputSource is = new InputSource(fis);
      
      // create a new job type handler
      jtHdlr = createJobTypeHandler();
      // now create a SAX parser
      org.xml.sax.XMLReader rdr = XmlUtil.createrXMLReader();
      // associate the handler with the parser
      rdr.setContentHandler(jtHdlr);
      // now parse the file
      rdr.parse(is);
      
      // get the job type from the handler after the parsing is done.
      Hashtable parsedObjs = jtHdlr.getParsedObjects();
      jobType = (JobType)parsedObjs.get("jobtype");      
    }
    catch (org.xml.sax.SAXParseException e) {
      System.out.println("ERROR: file = " + fileName + ", Line = " + e.getLineNumber() + 
                         ", Pos = " + e.getColumnNumber() + ", Message = " + e.getMessage());
      if (debug)
        e.printStackTrace();      
    }
    catch (org.xml.sax.SAXException e) {
      // Attempt to find locator
      JobTypeHandler h = (JobTypeHandler)jtHdlr.getHandler("jobtype");
      org.xml.sax.Locator locator = h.getLocator();
      System.out.println("ERROR: file = " + fileName + ", Line = " + locator.getLineNumber() + 
                         ", Pos = " + locator.getColumnNumber() + ", Message = " + e.getMessage());
      if (debug)
        e.printStackTrace();      
    }
    catch (FileNotFoundException e) { // could not open file
      System.out.println("Could not open input file: " + e.getMessage());
    }
    catch(Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    finally {
      // Close the file stream
      if (fis != null)
        try {
          fis.close();
        }
        catch (IOException ioe) {}
    }
    // If job type parsed successfully 
    if (jobType != null) {
      System.out.println("File " + fileName + " successfully parsed");
      // If in debug mode then print it to stdout as well
      if (debug) {
        XmlPrintWriter pw = new XmlPrintWriter(System.out);
        jobType.printXml(pw);
        pw.flush();
      }
      // Write to output file
      java.io.FileWriter fw = null;
      java.io.BufferedWriter bw = null;
      try {
        if (!jdbcOption)
        {
          fw = new java.io.FileWriter(outFileName);
          bw = new java.io.BufferedWriter(fw);
          jobType.writeSQL(bw, echo);
          bw.flush();
          ret = 0;
        }
        else  // We are using SQL to register this new job type
        {
          JobTypeJdbcRegister jtr = null;
          if (jdbcReposOption)
          {
           Class.forName("oracle.jdbc.OracleDriver");
           String connectString = "jdbc:oracle:thin:@" + repos;
           conn = DriverManager.getConnection(connectString, repUser, repPassword);
           jtr = new JobTypeJdbcRegister(conn);
          }
          else
          {
           Class.forName("oracle.jdbc.OracleDriver");
           String connectString = "jdbc:oracle:thin:@" + repHost + ":" + repPort + ":" + repSid;
           conn = DriverManager.getConnection(connectString, repUser, repPassword);
           jtr = new JobTypeJdbcRegister(conn);
          }
          jtr.registerJobType(jobType, echo);
          // In JDBC mode the output file is written only in debug mode, and it holds the
          // registrar's text form.
          if (debug) // write SQL to output file
          {
            fw = new java.io.FileWriter(outFileName);
            bw = new java.io.BufferedWriter(fw);
            bw.write(jtr.toString());
            bw.flush();
            bw.close();

          }
          ret = 0;
        }        
      }
      catch(IOException e) { // could not open file
        System.out.println("Could not write output file: " + e.getMessage());
        if (debug)
          e.printStackTrace();
        // Write or registration errors exit with status 1, before the writers and connection are
        // closed in finally.
        System.exit(ret);
      }
      catch(Exception e) {
        e.printStackTrace();  
        System.exit(ret);
      }
      finally {
        // Close writers
        try {
          if (fw != null) fw.close();
        }
        catch(Exception e) {}
        try {
          if (bw != null) bw.close();
        }
        catch(Exception e) {}
        // The connection is closed here in every mode, including file mode where it stays null.
        JDBCUtil.close(conn);
      }
      if (debug) // If in debug mode then announce file generation
        System.out.println("Generated output file " + outFileName);
      
      System.exit(ret);
    }
    else {
      System.exit(ret);
    }
  }
}
