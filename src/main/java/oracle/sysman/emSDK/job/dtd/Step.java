package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Class representing a <code>step</code> element in the job type XML file
 */
public class Step extends SchedulableEntity implements XmlPrintable, XmlParseable {
  private static final String ATTR_command = "command";
  private static final String ATTR_TRUSTED = "trusted";

  ParameterList m_params = null;
  String m_command = null;
  /**
   * -1 means the trusted attribute was absent; 1 and 0 mean true and false. The value is written
   * to the trusted column as is.
   */
  private int m_trusted = -1;

  private static final Category m_log = Category.getInstance("em.jobs"); 

  /**
   * Get the name of the step
   */
  @Override
  public String getName() {
    return m_name;
  }

  /**
   * Construct an empty object with a JobType
   */
  public Step(JobType jobType, StepSet parent) {
    super(jobType, parent);
    m_params = new ParameterList(jobType);
  }
  
  /**
   * Constructor
   * @param jobType   JobType in which this object is included
   * @param parent    StepSet to which this entity belongs
   * @param name      Name of the step
   * @param type      Type of the step
   * @param command   Command executed by the step
   * @param params    Parameter list
   * @exception       org.xml.sax.SAXException  if an error occurs while initializing the object
   */
  public Step(JobType jobType, StepSet parent, String name, String type, 
                                                      String command, ParameterList params) throws SAXException 
  {
    super(jobType, parent, name, "step", type);
     m_command = command;
     // The parameter list passed in is copied into a new ParameterList, unlike setParams, which
     // keeps the caller's object.
     m_params = new ParameterList(params);
  }
  
  /**
   * Set the parameter list for the step
   * @param params  The parameter list
   */
  public void setParams (ParameterList params)
  {
    m_params = params;
  }
  
  public String getCommand () {
    return m_command;
  }


  public void setCommand(String command) { 
    m_command = command;
   }
  
  public ParameterList getParameterList () {
    return m_params;
  }
  
  /**
   * Define the corresponding elements for the XML attributes
   * @see org.xml.sax.DocumentHandler#startElement
   * @param atts  XML attributes
   */
  public void init(Attributes atts) throws SAXException {
    super.init("step", atts); // initialize common stuff
    String command = atts.getValue(ATTR_command);
    // Rejects a null or empty command before it is registered with the job type; validateParams
    // also stores it in m_command.
    validateParams(command);
    m_jobType.registerCommand(command);
    String trusted = atts.getValue(ATTR_TRUSTED);
    if(trusted != null)
        m_trusted = trusted.equalsIgnoreCase("true") ? 1 : 0;
  }

  private void validateParams (String command) throws SAXException {
    if (command != null && command.length() != 0)
      m_command = command;
    else
      throw new SAXException("Step " + m_name + ":" + "command cannot be empty");
  }
  
  /**
   * Write out to database
   * @param w  Database output stream for storeing jobtypes
   */
  @Override
  public void writeSQL(Writer w) throws IOException {
    // The superclass output is written before this step's execplan row.
    super.writeSQL(w);
    StringBuffer sql = new StringBuffer();
    JobType.comment(sql, "ENTRIES FOR STEP " + m_name, 0);
    
    // The column list and the appendValue calls below must stay in the same order and number, 24
    // in all.
    sql.append("INSERT INTO mgmt_job_execplan("
               + "job_type_id, step_name, step_type, " +
               "nested_job_type," +
               " nested_job_target_type," +
               " incoming_edge_type, origin_step_name, origin_step_type, " +
               "switch_var_name, switch_var_index, switch_case_val," +
               " iterate_param, iterate_param_filter, num_children," +
	       " stepset_name, stepset_status," +
               " command_name, restart_mode, all_params,"+
               " all_targets, halt_on_failure,step_nlsid ,step_default,trusted"
                                    +") ");
    
    sql.append(" VALUES\n\t( ");
    
    boolean comma = true;
    JobType.appendVariable(sql,"l_job_type_id", comma);
    JobType.appendValue(sql, m_name, comma);
    JobType.appendValue(sql, m_type,comma);
    JobType.appendValue(sql, null, comma);
    JobType.appendValue(sql, null, comma);
    JobType.appendValue(sql, m_incomingEdgeType, comma);
    // Requires an originating entity and a parent stepset to be set, otherwise this throws
    // NullPointerException.
    JobType.appendValue(sql, m_originatingEntity.getName(), comma);
    JobType.appendValue(sql, getOriginatingEntityType(), comma);
    JobType.appendValue(sql, null, comma);
    JobType.appendValue(sql, null, comma);
    JobType.appendValue(sql, m_switchCaseVal, comma);
    JobType.appendValue(sql, null, comma);
    JobType.appendValue(sql, null, comma);
    JobType.appendValue(sql, 0, comma);
    JobType.appendValue(sql, m_parentStepset.getName(), comma);
    JobType.appendValue(sql, null, comma);
    JobType.appendValue(sql, m_command, comma);
    JobType.appendValue(sql,m_restartMode, comma);
    JobType.appendValue(sql,m_params.passAllParams(), comma);
    JobType.appendValue(sql,0,comma); // all_targets
    JobType.appendValue(sql,false,comma);  // halt_on_failure
    // step_nlsid and step_default come from the step's NLS value, if any
    NlsValue l_tmp_NlsValue = getNlsValue();
    if (l_tmp_NlsValue != null)
    {
      JobType.appendValue(sql, l_tmp_NlsValue.getNlsId(), comma);
      JobType.appendValue(sql, l_tmp_NlsValue.getNlsTextValue(), comma);
    }
    else
    {
	 JobType.appendValue(sql, null, comma);
       JobType.appendValue(sql, null, comma);
    }
    JobType.appendValue(sql, m_trusted, false);
    sql.append(" );\n\n");
    w.write(sql.toString());

    // The parameters are written after the execplan row, keyed by the step name.
    m_params.writeSQL(w, m_name);
  }
  
  /**
   * @see oracle.sysman.emSDK.xml.XmlPrintable
   * @param pw  Underlying XML print writer
   */
  @Override
  public void printXml(XmlPrintWriter pw) {
    pw.printIndent();
    pw.print('<');
    pw.print("step");
    // The trusted flag is not written back, so printing and then re-parsing a step loses it.
    printName(pw);
    printSwitchInfo(pw);
    pw.printAttr(ATTR_command, m_command);
    printEdgeInfo(pw);
    pw.println('>');
    pw.indentIn();
    super.printXml(pw);
    pw.printXml(m_params);
    pw.indentOut();
    pw.printIndent();
    pw.endTag("step");
  }
}
