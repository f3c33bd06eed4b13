/*
 * Models a stepset: a container of child steps whose type code selects serial (2), switch (3),
 * parallel (4), iterative serial (5) or iterative parallel (6) behaviour, as printType maps them.
 * init reads the XML attributes and validateParams checks them against the type before storing
 * them. process() then moves collected parameter info into the first child of a serial stepset and
 * checks the stepsetStatus step and the children's dependency edges. writeSQL emits
 * mgmt_job_execplan INSERTs for this stepset (two rows when iterative) and then recurses into each
 * child. printXml writes the element back with its children nested, in the insertion order kept by
 * m_steps.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Stepset consists of a group of steps that may be scheduled either
 * sequentially or in parallel.
 */
public class StepSet extends SchedulableEntity
  implements XmlPrintable, XmlParseable
{
  private final static String ATTR_iterateParam = "iterateParam";

  private final static String ATTR_iterateParamFilter = "iterateParamFilter";


  /**
   * The XML attribute is spelled iterateHaltOnFailure even though the constant is named for
   * haltOnFailure; init reads it through this constant.
   */
  private final static String ATTR_haltOnFailure = "iterateHaltOnFailure"; 

  private final static String ATTR_stepsetStatus = "stepsetStatus"; 
  
  private final static String ATTR_switchVarName = "switchVarName";
  private final static String ATTR_switchVarIndex = "switchVarIndex";



  /**
   * Raw list of child steps in insertion order; every reader casts elements to SchedulableEntity,
   * and addStep only accepts that type. Index 0 receives parameter info for serial stepsets, and
   * the last element is what getLastStep returns.
   */
  List m_steps = new ArrayList();
  String m_iterateParam = null;
  String m_iterateParamFilter = null;
  String m_switchVarName = null;
  String m_switchVarIndex = null;
  /**
   * Name of a child step; process() requires a child with this name to exist. writeSQL puts it on
   * the stepset row only for non-iterative stepsets, and on the second row otherwise.
   */
  String m_stepsetStatus = null;
  
  /**
   * Stays false unless the attribute equals "true" ignoring case or a setter passes true; written
   * as the halt_on_failure column.
   */
  private boolean  m_iterateHaltOnFailure = false;

  private static final Category m_log =
    Category.getInstance("em.jobs");

  public StepSet(JobType jobType, StepSet parent)
  {
    super(jobType, parent);
  }

  public StepSet(JobType jobType, StepSet parent, String name, int type)
  {
    super(jobType, parent, name, "stepset", type);
  }

  public StepSet(JobType jobType, StepSet parent, String name, String type)
    throws SAXException
  {
    super(jobType, parent, name, "stepset", type);
  }

  /**
   * validateParams decides by m_type, so the stepset type must already be set, by the constructor
   * or the superclass init, before these checks run.
   */
  public void init(Attributes atts)
    throws SAXException
  {
    super.init("stepset", atts);

    String iterateParam = atts.getValue(ATTR_iterateParam);
    String iterateParamFilter = atts.getValue(ATTR_iterateParamFilter);
    String stepSetStatus = atts.getValue(ATTR_stepsetStatus);
    String switchVarName = atts.getValue(ATTR_switchVarName);
    // Unlike the other attributes, the switch index is stored at once without checks. The rest are
    // stored only after validateParams passes, so a failed check leaves them unchanged.
    m_switchVarIndex     = atts.getValue(ATTR_switchVarIndex) ;
    String haltOnFailure = atts.getValue(ATTR_haltOnFailure);

    // Validate the contents
    validateParams(iterateParam,iterateParamFilter,switchVarName,stepSetStatus,haltOnFailure);
  }


  /**
   * Stores the three values without the type checks that setIterate and validateParams apply.
   */
  public void setIterateParams(String iterateParam, String iterateParamFilter,boolean haltOnFailure)
  {
    m_iterateParam = iterateParam;
    m_iterateParamFilter = iterateParamFilter;
    m_iterateHaltOnFailure = haltOnFailure;
  }


  /**
   * Sets the iterate parameter, its filter and whether the iterations
   * halt on failure, after checking them against the stepset type.
   */
  public void setIterate(String iterateParam, String iterateParamFilter, boolean haltOnFailure)
          throws SAXException
  {
    // Example: an iterative stepset (type 5) with iterateParam "" throws here. A serial stepset
    // (type 2) given any non-null iterateParam, even an empty one, throws at the next check.
    if(isIterativeStepSet() && (iterateParam == null || iterateParam.length()==0))
      throw new SAXException("iterateParam undefined in iterative stepset "
                             + m_name);
    if(iterateParam != null && !isIterativeStepSet())
      throw new SAXException("Cannot specify iterateParam in " +
                             " non-iterative stepset " + m_name);
    m_iterateParam = iterateParam;
    m_iterateParamFilter = iterateParamFilter;
    m_iterateHaltOnFailure = haltOnFailure;

  }

  public boolean isHaltOFailure()
  {
    return m_iterateHaltOnFailure;
  }


  /**
   * A switch stepset (type 3) needs a non-empty name. Any other type must pass null, so an empty
   * string on a serial stepset is also rejected.
   */
  public void setSwitchVarName(String switchVarName)
          throws SAXException
  {
    if(isSwitchStepSet() && (switchVarName == null || switchVarName.length()==0))
      throw new SAXException("switchVarName undefined in switch stepset "
                             + m_name);
    if(!isSwitchStepSet() && switchVarName != null)
      throw new SAXException("switchVarName can be specified only for switch stepsets");
    m_switchVarName = switchVarName;
  }
  
  public String getSwitchVarName()
  {
    return m_switchVarName;
  }
  
  public void setStepsetStatus(String stepsetStatus)
  {
    m_stepsetStatus = stepsetStatus;
  }

  public String getStepsetStatus()
  {
    return m_stepsetStatus;
  }

  
  /**
   * True for types 5 and 6, which printType writes as iterativeSerial and iterativeParallel.
   */
  private boolean isIterativeStepSet() {
    return (m_type == 5 || m_type == 6);
  }

  private boolean isSwitchStepSet() {
    return (m_type == 3);
  }


  /**
   * Checks run in order and throw on the first failure, so nothing is stored unless all pass.
   * iterateParamFilter and stepsetStatus are not checked here; the status step is checked later by
   * process().
   */
  private void validateParams(String iterateParam, String iterateParamFilter, String switchVarName, String stepsetStatus, String haltOnFailure) throws SAXException {
    if(isIterativeStepSet() && (iterateParam == null || iterateParam.length()==0))
        throw new SAXException("iterateParam undefined in iterative stepset "
                               + m_name);
      if(iterateParam != null && !isIterativeStepSet())
        throw new SAXException("Cannot specify iterateParam in " +
                               " non-iterative stepset " + m_name);

      // Any non-null value is rejected on a non-iterative stepset, including "false".
      if(!isIterativeStepSet() && haltOnFailure != null)
        throw new SAXException("iterateHaltOnFailure can be specified only for iterative serial stepsets");

      if(isSwitchStepSet() && (switchVarName == null || switchVarName.length()==0))
        throw new SAXException("switchVarName undefined in switch stepset "
                               + m_name);
      if(!isSwitchStepSet() && switchVarName != null)
        throw new SAXException("switchVarName can be specified only for switch stepsets");

      // Success. Ok Save them all
      m_iterateParam = iterateParam;
      m_iterateParamFilter = iterateParamFilter;
      m_stepsetStatus = stepsetStatus;
      m_switchVarName = switchVarName;

      int ABORTED_STATUS = 3;
      int FAILED_STATUS = 4;


      // Example: "TRUE" sets true, while "yes" or "1" sets false. A missing attribute keeps the
      // current value, false by default.
      if(haltOnFailure != null)
        m_iterateHaltOnFailure = haltOnFailure.equalsIgnoreCase("true");
  }

  /**
   * Linear scan that stops at the first child whose name equals stepName; a null stepName never
   * matches.
   */
  boolean containsStep(String stepName)
  {
    int numSteps = m_steps.size();
    for (int i =0; i < numSteps; i++)
    {
      if (((SchedulableEntity)m_steps.get(i)).getName().equals(stepName))
        return true;
    }
    return false;
  }

  /**
   * Once a serial stepset has a first child, further parameter info goes straight to that child.
   * Info added before any child exists stays on this stepset until process() moves it.
   */
  public void addParamInfo(ParamInfo pinfo)
  {
    // For a serial stepset with steps, hand the param info to the first step
    if ((m_type == 2) && (m_steps.size() > 0))
    {
      SchedulableEntity s = (SchedulableEntity) m_steps.get(0);
      s.addParamInfo(pinfo);
    }
    else
      super.addParamInfo(pinfo);
  }

  void process() throws SAXException
  {

    boolean isSwitch = isSwitchStepSet();

    // Moves parameter info collected on this stepset into the first child and clears it here, so
    // it is not held twice.
    if ((m_type == 2) && (m_steps.size() > 0))
    {
      SchedulableEntity s = (SchedulableEntity)m_steps.get(0);
      s.addParamInfo(m_paramInfos);
      m_paramInfos.clear();
    }
    
    // With no status step named and no switch type, there is nothing left to check.
    if (m_stepsetStatus == null && !isSwitch)
      return; // We don't set the stepsetStatus
    
    // Make sure the step referred to in stepsetStatus is
    // 1. must be in this stepset.
    // 2. Cannot have a successOf or failureOf dependency on another step
    // Also, make sure that we dont have any successOf/FailureOf/abortOf dependency
    // within switch stepsets
    int numSteps = m_steps.size();
    // Starts true when no status step is named, so only a named status step with no matching child
    // fails after the loop.
    boolean stepsetStatusValidated = (m_stepsetStatus == null);
    
    for (int i = 0; i < numSteps; i ++)
    {
      SchedulableEntity e = (SchedulableEntity)m_steps.get(i);
      // Every child whose name matches is checked, so duplicate names are each tested for
      // forbidden edges.
      if (m_stepsetStatus != null && 
          ((SchedulableEntity)m_steps.get(i)).getName().equals(m_stepsetStatus))
      {
        int edgeType = e.getEdgeType();
        // Edge types 7, 8 and 9 are the dependencies the messages call successOf, failureOf and
        // abortOf.
        if (edgeType == 7   ||
            edgeType == 8   ||
            edgeType == 9)
          
          throw new SAXException("The step specified in \"" + ATTR_stepsetStatus +
                                 "\" cannot have a successOf or failureOf dependency on another step");

        stepsetStatusValidated = true;

      }

      // Check we dont have successOf etc within switch stepsets
      if (isSwitch)
      {
        // In a switch stepset every child is checked, not only the status step. A child with edge
        // type 8, for example, throws whether or not stepsetStatus is set.
        int edgeType = e.getEdgeType();
        if (edgeType == 7   ||
            edgeType == 8   ||
            edgeType == 9)
          throw new SAXException("Cannot have successOf, failureOf, or abortOf" +
                                 " dependencies within switch stepsets;" +
                                 " they have to be enclosed in another stepset");

      }
    }
    // Reached with false only when stepsetStatus named a step that no child matched.
    if (!stepsetStatusValidated)
    {
      throw new SAXException("Undefined step \"" + m_stepsetStatus + "\"" +
                             " specified as " + ATTR_stepsetStatus +
                             ". The step must be in the same stepset.");
    }
  }



  public void addStep(SchedulableEntity step)
  {
    m_steps.add(step);
  }

  /**
   * Returns null for an empty stepset rather than throwing.
   */
  public SchedulableEntity getLastStep()
  {
    if (m_steps.isEmpty())
      return null;
    return (SchedulableEntity)m_steps.get(m_steps.size() - 1);
  }

  public SchedulableEntity[] getSteps()
  {
    // Returns a new array on each call, in insertion order; the step objects themselves are shared
    // with this stepset.
    return (SchedulableEntity[])m_steps.toArray(new SchedulableEntity[0]);
  }

  public String getIterateParam()
  {
    return m_iterateParam;
  }


  public String getIterateParamFilter()
  {
    return m_iterateParamFilter;
  }


  public void writeSQL(Writer w) throws IOException
  {
    // The superclass output is written before this stepset's own row, and child rows follow after
    // it.
    super.writeSQL(w);

    StringBuffer sql = new StringBuffer();
    JobType.comment(sql, "ENTRIES FOR STEPSET " + m_name, 0);

    // 24 columns; the values appended below must follow this exact order. The boolean flag is true
    // on every value except the last, the same pattern TargetList uses to mark the last vector
    // element.
    sql.append("INSERT INTO mgmt_job_execplan"+
               "(job_type_id, step_name, step_type, " +
               "nested_job_type, nested_job_target_type, " +
               "incoming_edge_type, origin_step_name, origin_step_type, " +
               "switch_var_name, switch_var_index, switch_case_val, " +
               "iterate_param, iterate_param_filter, " +
               "num_children, stepset_name," +
               " stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure,step_nlsid ,step_default,trusted) ");
    
    int numChildren = m_steps.size();

    sql.append(" VALUES\n\t( ");

    // The stepset record
    JobType.appendVariable(sql, "l_job_type_id", true);
    JobType.appendValue(sql, m_name, true);
    JobType.appendValue(sql, m_type, true);
    JobType.appendValue(sql, null, true);
    JobType.appendValue(sql, null, true);
    JobType.appendValue(sql, m_incomingEdgeType, true);
    JobType.appendValue(sql, (m_originatingEntity==null ? null : m_originatingEntity.getName()), true);
    JobType.appendValue(sql, getOriginatingEntityType(), true);
    JobType.appendValue(sql, m_switchVarName, true);
    JobType.appendValue(sql, m_switchVarIndex, true);
    JobType.appendValue(sql, m_switchCaseVal, true);
    JobType.appendValue(sql, m_iterateParam, true);
    JobType.appendValue(sql, m_iterateParamFilter, true);
    // The stepset row always records 1 child. The real child count goes only on the second row
    // written for iterative stepsets.
    JobType.appendValue(sql, 1, true);
    JobType.appendValue(sql, (m_parentStepset==null ?
                              null : m_parentStepset.getName()), true);
    // Iterative stepsets leave stepset_status null here; their status is written on the second row
    // instead.
    JobType.appendValue(sql, (isIterativeStepSet() ?null:m_stepsetStatus), true);
    JobType.appendValue(sql, null, true);
    JobType.appendValue(sql, m_restartMode, true);
    JobType.appendValue(sql, 0, true);// all_params
    JobType.appendValue(sql, 0, true);// all_targets
     JobType.appendValue(sql, m_iterateHaltOnFailure, true);

    // With no NLS value, two nulls are appended so the number of values still matches the column
    // list.
    NlsValue l_tmp_NlsValue = getNlsValue();
    
    if(l_tmp_NlsValue != null)
    {
      JobType.appendValue(sql, l_tmp_NlsValue.getNlsId(),true);
      JobType.appendValue(sql, l_tmp_NlsValue.getNlsTextValue(), true);
    }
    else
    {
      JobType.appendValue(sql, null, true);
      JobType.appendValue(sql, null, true);
    }
    JobType.appendValue(sql, -1,false);

    sql.append(" );\n\n");
    w.write(sql.toString());

    // If iterative step, add an entry for the parent step in mgmt_job_execplan
    if (isIterativeStepSet()) {

      // Iterative stepsets get a second row with the same step name, step type 2, the stepset as
      // its own origin and enclosing stepset, and the real child count. Example: iterativeParallel
      // stepset S with 3 children writes (S, type 6, num_children 1) then (S, type 2, edge 6,
      // origin S, origin type 6, num_children 3, stepset S).
      StringBuffer parentSql = new StringBuffer("INSERT INTO mgmt_job_execplan"+
                 "(job_type_id, step_name, step_type, " +
                 "nested_job_type, nested_job_target_type, " +
                 "incoming_edge_type, origin_step_name, origin_step_type, " +
                 "switch_var_name, switch_var_index, switch_case_val, " +
                 "iterate_param, iterate_param_filter, " +
                 "num_children, stepset_name," +
                 " stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure,step_nlsid ,step_default,trusted) ");

      parentSql.append(" VALUES\n\t( ");

      JobType.appendVariable(parentSql, "l_job_type_id", true);
      JobType.appendValue(parentSql, m_name, true);  // step name
      JobType.appendValue(parentSql, 2, true);  // step type
      JobType.appendValue(parentSql, null, true);
      JobType.appendValue(parentSql, null, true);
      // Always equals m_type here, since only types 5 and 6 reach this branch.
      JobType.appendValue(parentSql, ((m_type == 5)? 5 : 6), true);
      JobType.appendValue(parentSql, m_name, true);

      JobType.appendValue(parentSql, m_type, true);
      JobType.appendValue(parentSql, m_switchVarName, true);
      JobType.appendValue(parentSql, m_switchVarIndex, true);
      JobType.appendValue(parentSql, m_switchCaseVal, true);
      JobType.appendValue(parentSql, m_iterateParam, true);
      JobType.appendValue(parentSql, m_iterateParamFilter, true);
      JobType.appendValue(parentSql, numChildren, true);
      JobType.appendValue(parentSql, m_name, true);

      JobType.appendValue(parentSql, m_stepsetStatus, true);
      JobType.appendValue(parentSql, null, true);
      // Unlike the first row, restart_mode and halt_on_failure are fixed at 1 and false rather
      // than taken from the fields.
      JobType.appendValue(parentSql, 1, true);  // restart_mode
      JobType.appendValue(parentSql, 0, true);// all_params
      JobType.appendValue(parentSql, 0, true);// all_targets
      JobType.appendValue(parentSql, false, true);  // halt_on_failure
      NlsValue l_tmp_NlsValuel_tmp_NlsValue = getNlsValue();
      if (l_tmp_NlsValuel_tmp_NlsValue != null)
      {
        JobType.appendValue(parentSql, l_tmp_NlsValuel_tmp_NlsValue.getNlsId(), true);
        JobType.appendValue(parentSql, l_tmp_NlsValuel_tmp_NlsValue.getNlsTextValue(), true);
      }
      else
      {
        JobType.appendValue(parentSql, null, true);
        JobType.appendValue(parentSql, null, true);
      }
      JobType.appendValue(parentSql, -1, false);
      parentSql.append(" );\n\n");

      w.write(parentSql.toString());
    }


    // Write out all children
    for (int i = 0; i < numChildren; i++)
    {
      // Children are written after both stepset rows, in insertion order, and each child's
      // writeSQL recurses for nested stepsets.
      SchedulableEntity se = (SchedulableEntity) m_steps.get(i);
      se.writeSQL(w);
    }
  }

  /**
   * Type codes outside 2 to 6 print as "(null)" rather than failing.
   */
  private void printType(XmlPrintWriter pw)
  {
    String typeString = null;
    if (m_type == 2)
      typeString = "serial";
    else if (m_type == 3)
      typeString = "switch";
    else if (m_type == 4)
      typeString = "parallel";
    else if (m_type == 5)
      typeString = "iterativeSerial";
    else if (m_type == 6)
      typeString = "iterativeParallel";
    else typeString = "(null)";
    pw.printAttr("type", typeString);
  }

  private void printSwitchVarName(XmlPrintWriter pw)
  {
    // Written only for switch stepsets, whatever m_switchVarName holds.
    if(isSwitchStepSet()) {
      pw.printAttr("switchVarName",m_switchVarName);
    }
  }
  
  private void printStepsetStatus(XmlPrintWriter pw)
  {
    if(m_stepsetStatus != null) {
      pw.printAttr("stepsetStatus",m_stepsetStatus);
    }
  }  
  
  
  
  /**
   * Attribute order is name, type, iterateParam when set, switch info, switch variable, status,
   * then edges. Superclass content is printed inside the element before the child steps.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print("stepset");
    printName(pw);
    printType(pw);
    if(m_iterateParam != null)
    {
      pw.printAttr(ATTR_iterateParam, m_iterateParam);
    }
    printSwitchInfo(pw);
    printSwitchVarName(pw);
    printStepsetStatus(pw);
    printEdgeInfo(pw);

    pw.println('>');
    pw.indentIn();
    super.printXml(pw);

    for (int i = 0; i < m_steps.size(); i ++)
    {
      pw.printXml((XmlPrintable)m_steps.get(i));
    }

    pw.indentOut();
    pw.printIndent();
    pw.endTag("stepset");
  }
}
