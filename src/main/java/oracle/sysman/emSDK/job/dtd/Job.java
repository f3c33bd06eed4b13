package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Used to execute a user defined job as a step of a job type.
 */
public class Job extends SchedulableEntity implements XmlPrintable,XmlParseable
{
  /**
   * Job type
   */
  private String m_nestedJobType = null;

  /**
   * Target type
   */
  private String m_targetType = null;


  /**
   * Job parameters
   */
  ParameterList m_params = null;

  /**
   * Target information
   */
  TargetList m_targets = null;
  
  
  /**
   * Override credentials
   */
  private OverrideCreds m_overrideCreds = null;
  

  /**
   * Log4j category.
   */
  private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("em.jobs");

  /**
   * The attribute names are shared by init, which reads them, and printXml, which writes them, so
   * renaming one changes both the parse and the output.
   */
  private static  final  String ATTR_jobType="type";
  private static  final  String ATTR_targetType="targetType";

  /**
   * This is the PL/SQL variable name declared in the generated DECLARE section; every
   * appendVariable that uses this constant must match the declaration exactly.
   */
  private static final String GENERATED_ITERATE_PARAM_NAME = "l_gen_iterate_param";
  private static final String GENERATED_STEPSET_NAME = "l_gen_stepset_name";
  
  /**
   * This column list has the same shape as the flatten step insert below, but writeSQL builds its
   * statements inline and does not use this constant.
   */
  protected static final String insertSQL = "INSERT INTO MGMT_JOB_EXECPLAN(" +
                                            "job_type_id, " +
                                            "step_name, " +
                                            "step_type, " +
                                            "nested_job_type, " +
                                            "nested_job_target_type, " +
                                            "incoming_edge_type, " +
                                            "origin_step_name, " +
                                            "origin_step_type, " +
                                            "switch_var_name, " +
                                            "switch_var_index, " +
                                            "switch_case_val, " +
                                            "iterate_param, " +
                                            "iterate_param_filter, " +
                                            "num_children, " +
                                            "stepset_name, " +
                                            "stepset_status, " +
                                            "command_name, " +
                                            "restart_mode, " +
                                            "all_params, " +
                                            "all_targets, " +
                                            "halt_on_failure," +
                                            "step_nlsid ," +
                                            "step_default, " +
                                            "flattened_targets" +
                                            ") ";
  /**
   * Constructor.
   * @param jobType a <code>JobType</code> the job step runs within
   * @param parent the <code>StepSet</code> the new job step is a part of
   */
  public Job(JobType jobType, StepSet parent)
  {
    super(jobType, parent);

    m_params = new ParameterList(jobType);
    m_targets = new TargetList(jobType);
  }
  
  /**
   * Constructor.
   * @param jobType a <code>JobType</code> the job step runs within
   * @param parent the <code>StepSet</code> the new job step is a part of
   * @param name the name of the step
   * @param type the type of the step
   * @param params the parameters passed to the step
   * @param targets the effective targets of the step
   */  
  public Job(JobType jobType, StepSet parent, String name, int type, ParameterList params, TargetList targets)
  {
    super(jobType, parent, name, "job", type);
    
    m_params = params;
    m_targets = targets;
  }
  
  /**
   * Constructor.
   * @param jobType a <code>JobType</code> the job step runs within
   * @param parent the <code>StepSet</code> the new job step is a part of
   * @param name the name of the step
   * @param type the type of the step
   * @param params the parameters passed to the step
   * @param targets the effective targets of the step
   * @throws SAXException if the superclass rejects the input
   */
  public Job(JobType jobType, StepSet parent, String name, String type, ParameterList params, TargetList targets)
      throws SAXException
  {
    super(jobType, parent, name, "job", type);
    
    m_params = params;
    m_targets = targets;
  }


  public void setParams( ParameterList params )
  {
    m_params = params;
  }

  public ParameterList getParams()
  {
    return m_params;
  }

  public void setTargetType( String targetType )
  {
    m_targetType = targetType;
  }
  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargets( TargetList targets )
  {
    m_targets = targets;
  }

  public TargetList getTargets()
  {
    return m_targets;
  }
  public String getNestedJobType()
  {
    return m_nestedJobType;
  }
  /**
   * This sets the nested type without the checks in validateParams, so an empty type or a
   * self-reference is accepted here.
   */
  public void setNestJobType( String type )
  {
    m_nestedJobType = type;

    // Register the nested job type with the owning job type.
    m_jobType.registerNestedJobType( m_nestedJobType );
  }
  /**
   * The value is stored by validateParams, not here. On a SAXException the previously stored
   * nested type stays and nothing is registered.
   */
  public void setNestedJobType( String type )
      throws SAXException
  {
    // This throws on a null or empty type, or on the owning job type's own name, before any state
    // changes.
    validateParams(type);

    // Register the nested job type with the owning job type.
    m_jobType.registerNestedJobType( m_nestedJobType );
  }
  public void init(Attributes atts)
    throws SAXException
  {
    // The superclass must run first, because m_name, used in validateParams error messages, is
    // presumably set from the attributes there.
    super.init( "job", atts );

    String type = atts.getValue( ATTR_jobType );
    validateParams(type);

    // Register the nested job type with the owning job type.
    m_jobType.registerNestedJobType( m_nestedJobType );

    // A missing targetType attribute leaves m_targetType null, and null is then written into the
    // nested_job_target_type column.
    m_targetType = atts.getValue(ATTR_targetType);
  }
  
  /**
   * sets override creds list, also set parent job
   * @param overrideCreds - list of credentials for step
   */
  public void setOverrideCreds(OverrideCreds overrideCreds)
  {
    m_overrideCreds = overrideCreds;
    // An existing parent job is kept, so a credentials object shared between steps stays bound to
    // its first job.
    if (m_overrideCreds != null && m_overrideCreds.getParentJob() == null)
    {
      m_overrideCreds.setParentJob(this);
    }
  }
  
  /**
   * gets override creds list
   * @return OverrideCreds
   */
  public OverrideCreds getOverrideCreds()
  {
    return m_overrideCreds;
  }
    
  /**
   * Validates the nested job type and stores it in m_nestedJobType only when it passes.
   */
  private void validateParams(String type)
      throws SAXException
  {
    if ( type == null || type.length() == 0)
    {
      throw new SAXException("Job "+m_name+":"+"type cannot be empty");
    }

    // A job type cannot nest itself
    if ( type.equals(m_jobType.getName()) )
    {
      throw new SAXException("A job type cannot reference itself");
    }
    m_nestedJobType = type;
  }

  /**
   * Doubles single quotes so the value can be placed inside a
   * PL/SQL string literal.
   * @param value the value to place inside the literal
   * @return the value with each single quote doubled
   */
  private static String quoteLiteral(String value)
  {
    // String.valueOf turns null into the text "null". For example, O'Brien becomes O''Brien.
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Construct the INSERT INTO mgmt_job_execplan statements for
   * the steps in this job.<br>
   * @param w the writer to output the SQL
   */

  public void writeSQL( Writer w )
      throws IOException
  {
    // The superclass SQL is written straight to w, before this step's PL/SQL block, which is
    // buffered and written later.
    super.writeSQL(w);

    // Generates a PL/SQL block. If the nested job is a flatten candidate,
    // it inserts (for an incoming edge type of 4, first a generated serial
    // step set) the flatten step, a collector step, a step set, the iterated
    // nested job step and a row in mgmt_nested_job_targets. Otherwise a single
    // nested job step is inserted.
    //
    // FORMAT:
    //   DECLARE
    //     l_gen_iterate_param RAW(16) := SYS_GUID();
    //     l_temp_stepset_name VARCHAR(96) := SYS_GUID() || '<step name>';
    //     l_gen_stepset_name VARCHAR(64) := substr(l_temp_stepset_name, 1, 64);
    //   BEGIN
    //     IF MGMT_JOB_ENGINE.is_nested_flatten_candidate(...) THEN
    //       INSERT INTO mgmt_job_execplan(...) ...;
    //       INSERT INTO mgmt_nested_job_targets(...) ...;
    //     ELSE
    //       INSERT INTO mgmt_job_execplan(...) ...;
    //     END IF;
    //   END;
    //
    boolean insertSerialStepset = false;

    // This assumes SYS_GUID() as text is 32 hex characters. With that, a step named "copy" gives a
    // 36-character value, and substr keeps the first 64 characters, so step set names longer than
    // 32 characters are cut off.
    final String[] TYPE_ARRAY={GENERATED_ITERATE_PARAM_NAME +" RAW(16) := SYS_GUID()",
                               "l_temp_stepset_name VARCHAR(96) := SYS_GUID() || '"+ quoteLiteral(m_name) + "'",
                               GENERATED_STEPSET_NAME +" VARCHAR(64) := substr(l_temp_stepset_name, 1, 64)"};
    StringBuffer sql = new StringBuffer();

    m_log.info("Job target type: " + m_targetType );

    // Comment
    JobType.comment(sql,"ENTRY FOR NESTED JOB "+m_name,0);

    // BEGIN, DECLARE
    JobType.beginPLSQLBlock(sql,TYPE_ARRAY,null,0);

    // If the nested job is a candidate for flattening, add in the steps directly into the execution plan.
    JobType.indent(sql, 1);
    sql.append("IF MGMT_JOB_ENGINE.is_nested_flatten_candidate(");
    JobType.appendVariable(sql, "l_job_type_id", true);
    JobType.appendValue(sql, m_nestedJobType, true);
    // passAllTargets is evaluated when the SQL is generated and written as a literal into the
    // PL/SQL. A null target list counts as FALSE.
    sql.append((m_targets != null && m_targets.passAllTargets() ? "TRUE" : "FALSE"));
    sql.append(") THEN").append("\n");

    // Insert a generated serial step set to run the flattened job in
    if (m_incomingEdgeType == 4)
    {      
      insertSerialStepset = true;
      JobType.indent(sql, 2);
      sql.append("INSERT INTO mgmt_job_execplan(job_type_id, step_name, step_type, nested_job_type, nested_job_target_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_var_index, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure,step_nlsid ,step_default,trusted) ");
      sql.append(" VALUES\n\t( ");
      JobType.appendVariable(sql, "l_job_type_id", true);
      JobType.appendVariable(sql, GENERATED_STEPSET_NAME, true); // step name is the generated step set name
      JobType.appendValue(sql, 2, true); // step type
      JobType.appendValue(sql, null, true); // nested job type 
      JobType.appendValue(sql, null, true); // nested job target type
      JobType.appendValue(sql, m_incomingEdgeType, true); // incoming edge type of the job step
      JobType.appendValue(sql, (m_originatingEntity != null ? m_originatingEntity.getName() : null), true); // originating step name            
      JobType.appendValue(sql, getOriginatingEntityType(), true); // originating step type
      JobType.appendValue(sql, null, true); // switch_var_name: null
      JobType.appendValue(sql, null, true); // switch_var_index: null
      JobType.appendValue(sql, m_switchCaseVal, true); // Switch Case Value                    
      JobType.appendValue(sql, null, true); // iterate_param: null      
      JobType.appendValue(sql, null, true); // iterate_param_filter: null
      JobType.appendValue(sql, 2, true); // num_children
      JobType.appendValue(sql, m_parentStepset.getName(), true); // stepset_name
      JobType.appendValue(sql, null, true); // Step set status: null for step sets
      JobType.appendValue(sql, null, true); // Command Name: null
      
      JobType.appendValue(sql, m_restartMode, true); // RESTART_MODE
      JobType.appendValue(sql, null, true); // all_params: null
      JobType.appendValue(sql, null, true); // all_targets: null
      // Unlike the other inserts in this block, this statement fills the trusted column instead of
      // flattened_targets.
      JobType.appendValue(sql, false, true); // Halt on failure
      
      // step_nlsid and step_default: null
      JobType.appendValue(sql, null, true);
      JobType.appendValue(sql, null, true);

      // trusted
      JobType.appendValue(sql, -1, false);
      sql.append(" );\n\n");
    }

    // Insert the flatten job into the step set
    JobType.indent(sql, 2);
    sql.append("INSERT INTO MGMT_JOB_EXECPLAN(job_type_id, step_name, step_type, nested_job_type, nested_job_target_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_var_index, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure,step_nlsid ,step_default, flattened_targets) ");
    sql.append(" VALUES\n\t( ");
    JobType.appendVariable(sql, "l_job_type_id", true);
    JobType.appendValue(sql, m_name, true);
    JobType.appendValue(sql, 12, true); // step type

    // Set the nested job information
    JobType.appendValue(sql, m_nestedJobType, true);
    JobType.appendValue(sql, m_targetType, true);
    if (insertSerialStepset)
    {
      JobType.appendValue(sql, 1, true); // incoming edge type
      JobType.appendVariable(sql, GENERATED_STEPSET_NAME, true); // originate from the generated step set name     
      JobType.appendValue(sql, 2, true); // originating step type
    }
    else
    {
      JobType.appendValue(sql, m_incomingEdgeType, true); // incoming edge type of the job step
      JobType.appendValue(sql, (m_originatingEntity != null ? m_originatingEntity.getName() : null), true); // originating step name
      JobType.appendValue(sql, getOriginatingEntityType(), true); // originating step type
    }
    JobType.appendValue(sql, null, true); // switch_var_name: null
    JobType.appendValue(sql, null, true); // switch_var_index: null
    JobType.appendValue(sql, m_switchCaseVal, true); // Switch Case Value
    // The iterate_param is the same generated GUID used by the type 6 row and the
    // MGMT_NESTED_JOB_TARGETS row, which ties these rows together.
    JobType.appendVariable(sql, GENERATED_ITERATE_PARAM_NAME,true); // iterate_param
    JobType.appendValue(sql, null, true); // iterate_param_filter: null
    JobType.appendValue(sql, 0, true); // num_children
    if (insertSerialStepset)
    {
      JobType.appendVariable(sql, GENERATED_STEPSET_NAME, true); // stepset name is the generated step set
    }
    else
    {
      JobType.appendValue(sql, m_parentStepset.getName(), true); // stepset name
    }
    JobType.appendValue(sql, null, true); // Step set status: null in entry
    JobType.appendValue(sql, null, true); // Command Name: null

    JobType.appendValue(sql, m_restartMode, true); // RESTART_MODE
    JobType.appendValue(sql, null, true); // all_params: null
    if (m_targets != null)
    {
      JobType.appendValue(sql, m_targets.passAllTargets(), true); // all_targets column
    }
    else
    {
      JobType.appendValue(sql, null, true); // all_targets column
    }
    // This is the only row in the block with halt on failure set to true.
    JobType.appendValue(sql, true, true); // Halt on failure
  
    // nls name and value
    NlsValue nlsValue = this.getNlsValue();
    if (nlsValue != null)
    {
      JobType.appendValue(sql, nlsValue.getNlsId(), true);
      JobType.appendValue(sql, nlsValue.getNlsTextValue(), true);
    }
    else
    {
      JobType.appendValue(sql, null, true);
      JobType.appendValue(sql, null, true);
    }
    
    // flattened_targets depends on the parent step set type
    if (m_parentStepset.getType() == 6)
    {
      JobType.appendValue(sql, 1, false); 
    }
    else
    {
      JobType.appendValue(sql, 0, false);
    }
    sql.append(" );\n\n");
    
    JobType.indent(sql, 2);
    sql.append("INSERT INTO mgmt_job_execplan(job_type_id, step_name, step_type, nested_job_type, nested_job_target_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_var_index, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure,step_nlsid ,step_default,trusted) ");
    sql.append(" VALUES\n\t( ");
    JobType.appendVariable(sql, "l_job_type_id", true);
    JobType.appendValue(sql, m_name, true); // step name
    JobType.appendValue(sql, 6, true); // step type
    JobType.appendValue(sql, null, true); // nested job type
    JobType.appendValue(sql, null, true); // nested job target type
    JobType.appendValue(sql, 7, true); // incoming edge type
    JobType.appendValue(sql, m_name, true); // originating step name
    JobType.appendValue(sql, 12, true); // originating step type
    JobType.appendValue(sql, null, true); // switch_var_name: null
    JobType.appendValue(sql, null, true); // switch_var_index: null
    JobType.appendValue(sql, m_switchCaseVal, true); // Switch Case Value            
    JobType.appendVariable(sql, GENERATED_ITERATE_PARAM_NAME,true); // iterate_param
    JobType.appendValue(sql, null, true); // iterate_param_filter: null    
    JobType.appendValue(sql, 1, true); // num_children
    if (insertSerialStepset)
    {
      JobType.appendVariable(sql, GENERATED_STEPSET_NAME, true); // step_set name is the generated step set
    }
    else
    {
      JobType.appendValue(sql, m_parentStepset.getName(), true); // step_set name of the parent
    }
    JobType.appendValue(sql, null, true); // Step Set Status, null
    JobType.appendValue(sql, null, true); // Command Name: null

    JobType.appendValue(sql, m_restartMode, true); // RESTART_MODE
    JobType.appendValue(sql, null, true); // all_params: null
    JobType.appendValue(sql, null, true); // all_targets: null
    JobType.appendValue(sql, false, true); // Halt on failure
  
    // nls name and value, use that of 'parent' nested job
    if (nlsValue != null)
    {
      JobType.appendValue(sql, nlsValue.getNlsId(), true);
      JobType.appendValue(sql, nlsValue.getNlsTextValue(), true);
    }
    else
    {
      JobType.appendValue(sql, null, true);
      JobType.appendValue(sql, null, true);
    }
    
    JobType.appendValue(sql, -1, false);
    sql.append(" );\n\n");
    
    JobType.indent(sql, 2);
    sql.append("INSERT INTO mgmt_job_execplan(job_type_id, step_name, step_type, nested_job_type, nested_job_target_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_var_index, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure,step_nlsid ,step_default,trusted) ");
    sql.append(" VALUES\n\t( ");
    JobType.appendVariable(sql, "l_job_type_id", true);
    JobType.appendValue(sql, m_name, true); // step name
    JobType.appendValue(sql, 2, true); // step type
    
    JobType.appendValue(sql, null, true); // nested job type
    JobType.appendValue(sql, null, true); // nested job target type
    JobType.appendValue(sql, 6, true); // incoming edge type
    JobType.appendValue(sql, m_name, true); // originating step name
    
    JobType.appendValue(sql, 6, true); // originating step type
    JobType.appendValue(sql, null, true); // switch_var_name: null
    JobType.appendValue(sql, null, true); // switch_var_index: null    
    JobType.appendValue(sql, m_switchCaseVal, true); // Switch Case Value    
    JobType.appendValue(sql, null, true); // iterate_param: null 
    JobType.appendValue(sql, null, true); // iterate_param_filter: null
    JobType.appendValue(sql, 1, true); // num_children: 1
    JobType.appendValue(sql, m_name, true); // stepset name itself
    JobType.appendValue(sql, null, true); // Step set status: null for step sets
    JobType.appendValue(sql, null, true); // Command Name: null

    JobType.appendValue(sql, m_restartMode, true); // RESTART_MODE
    JobType.appendValue(sql, null, true); // all_params: null
    JobType.appendValue(sql, null, true); // all_targets: null
    JobType.appendValue(sql, false, true); // Halt on failure    
  
    // nls name and value
    if (nlsValue != null)
    {
      JobType.appendValue(sql, nlsValue.getNlsId(), true);
      JobType.appendValue(sql, nlsValue.getNlsTextValue(), true);
    }
    else
    {
      JobType.appendValue(sql, null, true);
      JobType.appendValue(sql, null, true);
    }
    
    JobType.appendValue(sql, -1, false);
    sql.append(" );\n\n");

    JobType.indent(sql, 2);
    sql.append("INSERT INTO MGMT_JOB_EXECPLAN(job_type_id, step_name, step_type, nested_job_type, nested_job_target_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_var_index, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure,step_nlsid ,step_default, flattened_targets) ");
    sql.append(" VALUES\n\t( ");
    JobType.appendVariable(sql, "l_job_type_id", true);
    JobType.appendValue(sql, m_name, true);
    JobType.appendValue(sql, m_type, true);

    // Set the nested job information
    JobType.appendValue(sql, m_nestedJobType, true);
    JobType.appendValue(sql, m_targetType, true);
    JobType.appendValue(sql, 1, true); // incoming edge type
    JobType.appendValue(sql, m_name, true); // originating step name
    JobType.appendValue(sql, 2, true); // originating step type
    JobType.appendValue(sql, null, true); // switch_var_name: null
    JobType.appendValue(sql, null, true); // switch_var_index: null    
    JobType.appendValue(sql, m_switchCaseVal, true); // Switch Case Value    
    JobType.appendVariable(sql, GENERATED_ITERATE_PARAM_NAME,true); // iterate_param
    JobType.appendValue(sql, null, true); // iterate_param_filter: null 
    JobType.appendValue(sql, 0, true); // num_children
    JobType.appendValue(sql, m_name, true); // stepset name itself
    JobType.appendValue(sql, null, true); // Step set status: null in entry
    JobType.appendValue(sql, null, true); // Command Name: null

    JobType.appendValue(sql, m_restartMode, true); // RESTART_MODE
    if (m_params != null)
    {
      JobType.appendValue(sql, m_params.passAllParams(), true); // all_params column
    }
    else
    {
      JobType.appendValue(sql, null, true); // all_params column
    }
    if (m_targets != null)
    {
      JobType.appendValue(sql, m_targets.passAllTargets(), true); // all_targets column
    }
    else
    {
      JobType.appendValue(sql, null, true); // all_targets column
    }
    JobType.appendValue(sql, false, true); // Halt on failure
  
    // nls name and value
    if (nlsValue != null)
    {
      JobType.appendValue(sql, nlsValue.getNlsId(), true);
      JobType.appendValue(sql, nlsValue.getNlsTextValue(), true);
    }
    else
    {
      JobType.appendValue(sql, null, true);
      JobType.appendValue(sql, null, true);
    }
    // In the flatten branch, the nested job row always gets flattened_targets 1, regardless of the
    // parent step set type.
    JobType.appendValue(sql, 1, false);
    sql.append(" );\n\n");

    // Record the nested job targets for the flatten step.
    JobType.indent(sql,2);
    // target_name receives the generated iterate param GUID, not a real target name. This matches
    // the iterate_param of the flatten rows.
    sql.append("INSERT INTO MGMT_NESTED_JOB_TARGETS(job_type_id, step_name, step_type, target_name, target_type)");
    sql.append(" VALUES\n\t( ");
    JobType.appendVariable(sql, "l_job_type_id", true);
    JobType.appendValue(sql, m_name, true); // step name
    JobType.appendValue(sql, 12 , true); // step type
    JobType.appendVariable(sql, GENERATED_ITERATE_PARAM_NAME,true); // use the same input iterate param
    JobType.appendValue(sql, m_targetType, false); // Target of the nested job
    sql.append(" );\n\n");

    JobType.indent(sql, 1);
    sql.append("ELSE").append("\n");
    
    // Insert the nested job
    JobType.indent(sql, 2);
    // The ELSE branch is a single ordinary nested job row, which keeps the original edge, origin
    // and parent step set.
    sql.append("INSERT INTO mgmt_job_execplan(job_type_id, step_name, step_type, nested_job_type, nested_job_target_type, incoming_edge_type, origin_step_name, origin_step_type, switch_var_name, switch_var_index, switch_case_val, iterate_param, iterate_param_filter, num_children, stepset_name, stepset_status, command_name, restart_mode, all_params, all_targets, halt_on_failure,step_nlsid ,step_default,trusted) ");
    sql.append(" VALUES\n\t( ");
    JobType.appendVariable(sql, "l_job_type_id", true);
    JobType.appendValue(sql, m_name, true);
    JobType.appendValue(sql, m_type, true);

    // Set the nested job information
    JobType.appendValue(sql, m_nestedJobType, true);
    JobType.appendValue(sql, m_targetType, true);
    JobType.appendValue(sql, m_incomingEdgeType, true); // incoming edge type
    JobType.appendValue(sql, (m_originatingEntity != null ? m_originatingEntity.getName() : null), true); // originating step name
    JobType.appendValue(sql, getOriginatingEntityType(), true); // originating step type
    JobType.appendValue(sql, null, true); // switch_var_name: null
    JobType.appendValue(sql, null, true); // switch_var_index: null
    JobType.appendValue(sql, m_switchCaseVal, true); // Switch Case Value
    JobType.appendValue(sql, null, true); // iterate_param: null
    JobType.appendValue(sql, null, true); // iterate_param_filter: null
    JobType.appendValue(sql, 0, true); // num_children: 0
    JobType.appendValue(sql, m_parentStepset.getName(), true); // stepset name
    JobType.appendValue(sql, null, true); // Step set status: null for nested steps
    JobType.appendValue(sql, null, true); // Command Name: null

    JobType.appendValue(sql, m_restartMode, true); // RESTART_MODE
    if (m_params != null)
    {
      JobType.appendValue(sql, m_params.passAllParams(), true); // all_params column
    }
    else
    {
      JobType.appendValue(sql, null, true); // all_params column
    }
    if (m_targets != null)
    {
      JobType.appendValue(sql, m_targets.passAllTargets(), true); // all_targets column
    }
    else
    {
      JobType.appendValue(sql, null, true); // all_targets column
    }
    JobType.appendValue(sql, false, true); // Halt on failure
  
    // nls name and value
    nlsValue = this.getNlsValue();
    if (nlsValue != null)
    {
      JobType.appendValue(sql, nlsValue.getNlsId(), true);
      JobType.appendValue(sql, nlsValue.getNlsTextValue(), true);
    }
    else
    {
      JobType.appendValue(sql, null, true);
      JobType.appendValue(sql, null, true);
    }
    JobType.appendValue(sql, -1, false);
    sql.append(" );\n\n");

    JobType.indent(sql, 1);
    sql.append("END IF;").append("\n");
    
    JobType.endPLSQLBlock(sql);

    // The block is buffered whole and written in one call, so a failure while building it writes
    // none of this step's SQL.
    w.write(sql.toString());

    // write out override creds
    if (m_overrideCreds != null)
    {
      m_overrideCreds.writeSQL(w);
    }
    
    // Write out job parameters
    if( m_params != null )
    {
      m_params.writeSQL(w, m_name);
    }

    // Write out entry for jobs-accessible target data
    if ( m_targets != null )
    {
      m_targets.writeSQL( w, m_name );
    }    
  }


  /**
   * Prints out a human readable XML representation of this object.
   * @param pw the writer to write XML to
   */
  public void printXml( XmlPrintWriter pw )
  {
    pw.printIndent();
    pw.print('<');
    pw.print( "job" );
    printName(pw);
    pw.printAttr( ATTR_jobType, m_nestedJobType );
    printSwitchInfo(pw);
    printEdgeInfo(pw);
    pw.printAttr( ATTR_targetType, m_targetType );
    pw.println('>');
    pw.indentIn();

    // Print data in superclass
    super.printXml(pw);

    // The parameter and target lists are passed as they are, even when they are null.
    pw.printXml( m_params );
    pw.printXml( m_targets );
    
    // print override creds
    if (m_overrideCreds != null)
    {
      m_overrideCreds.printXml(pw);
    }    

    pw.indentOut();
    pw.printIndent();
    pw.endTag( "job" );
  }

}
