/*
 * Describes how one job-type parameter is shown in the UI: its name, whether it appears on create
 * and results pages, a label, a hint, and either a text box or a dropdown. Instances built from
 * XML get their attributes through init and their child elements through the setters. printXml
 * writes such an instance back out as XML, and writeSQL writes it as an INSERT script, with
 * dropdown rows delegated to ParameterDropDownValues.writeSQL after its own statement. Rows read
 * from the database take a separate path: fromARRAY and extractRow feed the 16-argument
 * constructor, which fills display mode, order, the required and encrypted flags, and a Vector of
 * Options used by getDefaultValue.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ParameterDisplayInfo
  implements XmlPrintable,XmlParseable
{
  /**
   * XML Tag Name
   */
  public static final String TAGNAME = "parameterDisplayInfo";
  /**
   * Attribute names shared by init and printXml; the two must match for a printed element to parse
   * back.
   */
  private static final String ATTR_NAME = "name";
  private static final String ATTR_SHOWINCREATE = "showInCreate";
  private static final String ATTR_SHOWINRESULTS = "showInResults";
  private String m_name = null;
  /**
   * Both flags start true, which only holds for instances that never go through init, since init
   * overwrites them.
   */
  private boolean m_showInCreate = true;
  private boolean m_showInResults = true;
  /**
   * Set by every constructor except the no-arg one; writeSQL does not use it and refers to the job
   * type through appendVariable instead.
   */
  private String m_jobTypeName = null;
  /**
   * Dropdown definition for the XML and SQL-writing path; the 16-argument constructor never sets
   * it, so database-loaded instances keep their options in m_dropdown_Values instead.
   */
  private ParameterDropDownValues m_parameterDropDownValues = null;
  /**
   * Codes stored in the display_mode column; writeSQL picks 1 when a text box is present, 2 for
   * dropdown values without a text box, else 3, and extractRow reads the same codes back.
   */
  public static final int DISPLAYMODE_TEXTBOX = 1;
  public static final int DISPLAYMODE_DROPDOWN = 2;
  public static final int DISPLAYMODE_UNKNOWN = 3;
  private ParameterLabel m_parameterLabel = null;
  private ParameterHint m_parameterHint = null;
  private ParameterTextBox m_parameterTextBox = null;
  /**
   * Stays 0 unless the 16-argument constructor or setDisplayMode sets it; 0 matches none of the
   * constants, so getDefaultValue returns null for instances built from XML.
   */
  private int m_displayMode;
  /**
   * Order read from the database; writeSQL ignores it and writes its paramCounter argument
   * instead.
   */
  private int m_paramOrder;
  // Order for the Param
  private boolean m_parameter_required;
  private boolean m_parameter_encrypted;
  // encrypted  property.
  Vector m_dropdown_Values;
  /**
   * Cleared by the 16-argument constructor when the parameter is required; setParameterRequired
   * does not update it.
   */
  private boolean m_canReset = true;
  private static final Category m_log = Category.getInstance("em.jobs");

  public ParameterDropDownValues getParameterDropDownValues()
  {
    return m_parameterDropDownValues;
  }

  public void setParameterDropDownValues(ParameterDropDownValues p_parameterDropDownValues)
  {
    m_parameterDropDownValues = p_parameterDropDownValues;
  }

  public ParameterLabel    getParameterLabel()
  {
    return m_parameterLabel;
  }

  public void              setParameterLabel(ParameterLabel p_parameterLabel)
  {
    m_parameterLabel = p_parameterLabel;
  }

  public ParameterHint     getParameterHint()
  {
    return m_parameterHint;
  }

  public void              setParameterHint(ParameterHint p_parameterHint)
  {
    m_parameterHint = p_parameterHint;
  }

  public ParameterTextBox  getParameterTextBox()
  {
    return m_parameterTextBox;
  }

  public void              setParameterTextBox(ParameterTextBox p_parameterTextBox)
  {
    m_parameterTextBox = p_parameterTextBox;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String p_name)
  {
    m_name = p_name;
  }

  public boolean getShowInCreate()
  {
    return m_showInCreate;
  }

  public void setShowInCreate(boolean p_showInCreate)
  {
    m_showInCreate = p_showInCreate;
  }

  public boolean getShowInResults()
  {
    return m_showInResults;
  }

  public void setShowInResults(boolean p_showInResults)
  {
    m_showInResults = p_showInResults;
  }

  public ParameterDisplayInfo()
  {
  }

  /**
   * A null job type name is rejected with IllegalArgumentException.
   */
  public ParameterDisplayInfo(String jobTypeName)
  {
    if (jobTypeName == null)
    {
      throw new IllegalArgumentException("jobTypeName cannot be null");
    }

    m_jobTypeName = jobTypeName;
  }

  public ParameterDisplayInfo(String param_Display_Job_Type, String param_Display_str_Param_Name, boolean param_showInCreate, boolean param_showInResults)
  {
    m_jobTypeName = param_Display_Job_Type;
    m_name = param_Display_str_Param_Name;
    m_showInResults = param_showInResults;
    m_showInCreate = param_showInCreate;
  }

  /**
   * Runs during XML parsing; a missing name attribute is handed to TagException.missingAttribute.
   * Both flags are read through JobType.getBoolean with false as its third argument, unlike the
   * true field initializers.
   */
  public void init(Attributes atts)
    throws SAXException
  {
    if ((m_name = atts.getValue(ATTR_NAME)) == null)
    {
      TagException.missingAttribute(TAGNAME, ATTR_NAME);
    }

    setShowInCreate(JobType.getBoolean(atts, ATTR_SHOWINCREATE, false));
    setShowInResults(JobType.getBoolean(atts, ATTR_SHOWINRESULTS, false));
  }

  /**
   * Writes one INSERT for MGMT_JOB_TYPE_PARAM_DSPLY_INFO with 13 values in the column order of
   * parameterDisplayInfoSQL. The job type id is emitted through appendVariable, not as a literal.
   * paramCounter becomes param_order, so a parameter written with paramCounter 2 gets param_order
   * 2.
   */
  public void writeSQL(Writer w, int paramCounter)
    throws IOException
  {
    StringBuffer sql = new StringBuffer();
    JobType.comment(sql, "PARAMETERDISPLAYINFO ENTRIES ", 0);
    sql.append(parameterDisplayInfoSQL);
    sql.append(" VALUES\n\t( ");
    JobType.appendVariable(sql, "l_job_type_id", true);
    JobType.appendValue(sql, m_name, true);
    // show in create
    JobType.appendValue(sql, (m_showInCreate ? 1 : 0), true);
    // show in Results
    JobType.appendValue(sql, (m_showInResults ? 1 : 0), true);

    // A missing label, or a label without an NLS value, writes null for both label columns so the
    // value count still matches the column list; the hint below follows the same rule.
    if ((m_parameterLabel != null) && (m_parameterLabel.getNlsValue() != null))
    {
      JobType.appendValue(sql, m_parameterLabel.getNlsValue().getNlsId(), true);
      // Label NLSID
      JobType.appendValue(sql, m_parameterLabel.getNlsValue().getNlsTextValue(), true);
      // Label default
    }
    else
    {
      JobType.appendValue(sql, null, true);
      // Label NLSID
      JobType.appendValue(sql, null, true);
      // Label default
    }

    if ((m_parameterHint != null) && (m_parameterHint.getNlsValue() != null))
    {
      JobType.appendValue(sql, m_parameterHint.getNlsValue().getNlsId(), true);
      // Hint NLSID
      JobType.appendValue(sql, m_parameterHint.getNlsValue().getNlsTextValue(), true);
      // Hint default
    }
    else
    {
      JobType.appendValue(sql, null, true);
      // HINT NLSID
      JobType.appendValue(sql, null, true);
      // Hint Default
    }

    // check for display mode
    if ((m_parameterTextBox != null))
    {
      // The text box takes precedence. If both a text box and dropdown values are set, mode 1 is
      // written, yet the dropdown rows are still inserted after this statement.
      JobType.appendValue(sql, DISPLAYMODE_TEXTBOX, true);
    }
    else if (m_parameterDropDownValues != null)
    {
      JobType.appendValue(sql, DISPLAYMODE_DROPDOWN, true);
    }
    else
    {
      JobType.appendValue(sql, DISPLAYMODE_UNKNOWN, true);
    }

    // Text box columns follow the column list: lines, then default text, then its NLS id. Without
    // a text box all three are null.
    if (m_parameterTextBox != null)
    {
      JobType.appendValue(sql, m_parameterTextBox.getLines(), true);

      if (m_parameterTextBox.getDefaultText() != null)
      {
        // A default text element without an NLS value yields null for both the text and the id.
        JobType.appendValue(sql, (m_parameterTextBox.getDefaultText().getNlsValue() != null
            ? m_parameterTextBox.getDefaultText().getNlsValue().getNlsTextValue() : null), true);
        // Default text
        if (m_parameterTextBox.getDefaultText().getNlsValue() != null)
        {
          JobType.appendValue(sql, m_parameterTextBox.getDefaultText().getNlsValue().getNlsId(), true);
          // NLS ID for the default text
        }
        else
        {
          JobType.appendValue(sql, null, true);
        }
      }
      else
      {
        JobType.appendValue(sql, null, true);
        // Default text . Default will be null always
        JobType.appendValue(sql, null, true);
        // NLS ID for the default text . It will be null always.
      }
    }
    else
    {
      JobType.appendValue(sql, null, true);
      // Number of lines
      JobType.appendValue(sql, null, true);
      // Default text . Default will be null always
      JobType.appendValue(sql, null, true);
      // NLS ID for the default text . It will be null always.
    }

    JobType.appendValue(sql, paramCounter, false);
    // Appending the parameter ORDER
    sql.append(" );\n\n");
    // The display row is written before any dropdown rows, so dropdown inserts for this parameter
    // follow it in the script.
    w.write(sql.toString());

    if (m_parameterDropDownValues != null)
    {
      m_parameterDropDownValues.writeSQL(w);
    }
  }

  /**
   * Prints the element with its three attributes, then the child elements in a fixed order (label,
   * hint, text box, dropdown values), skipping any that are null.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_SHOWINCREATE, m_showInCreate);
    pw.printAttr(ATTR_SHOWINRESULTS, m_showInResults);
    pw.println(">");

    if (m_parameterLabel != null)
    {
      m_parameterLabel.printXml(pw);
    }

    if (m_parameterHint != null)
    {
      m_parameterHint.printXml(pw);
    }

    if (m_parameterTextBox != null)
    {
      m_parameterTextBox.printXml(pw);
    }

    if (m_parameterDropDownValues != null)
    {
      m_parameterDropDownValues.printXml(pw);
    }

    pw.endTag(TAGNAME);
  }

  /**
   * Converts an Oracle ARRAY into one ParameterDisplayInfo per element, keeping the order. Each
   * element must be a STRUCT laid out as extractRow expects; an empty array gives an empty result.
   */
  public static ParameterDisplayInfo[] fromARRAY(ARRAY arr) throws SQLException
  {
    // initialize the passed array() object
    Object[]      elements = null;
    elements = (Object[]) arr.getArray();
    // create the output array with the same number of elements
    ParameterDisplayInfo[] rows;
    rows = new ParameterDisplayInfo[elements.length];

    for (int i = 0; i < elements.length; i++)
    {
      STRUCT struct = null;
      ParameterDisplayInfo row = null;
      // cast to STRUCT. The struct contains for each row the columns in order
      // of the Sequence.
      struct = (STRUCT) elements[i];
      row = extractRow(struct);
      // and put it in the output array.
      rows[i] = row;
    }

    return rows;
  }

  /**
   * Reads STRUCT attributes by position: 0 job type, 1 name, 2–3 flags, 4–7 label and hint, 8
   * display mode, 9 lines, 10–11 default text and id, 12 order, 13 dropdown array, 14 required, 15
   * encrypted.
   */
  private static ParameterDisplayInfo extractRow(STRUCT struct) throws SQLException
  {
    ParameterDisplayInfo p_Display_Info_Extracted;
    // initialize the passed struct object
    Object[]              fields = null;
    fields = struct.getAttributes();
    // extract  the fields
    String job_type = (String) fields[0];
    String parameter_name = (String) fields[1];
    // Only the number 1 maps to true; 0, 2 or any other value gives false. These number attributes
    // are unboxed without a null check, so the row must supply them.
    boolean show_in_create = ((BigDecimal) fields[2]).intValue() == 1 ? true : false;
    boolean show_in_results = ((BigDecimal) fields[3]).intValue() == 1 ? true : false;
    String label_nlsid = (String) fields[4];
    String label_default = (String) fields[5];
    String hint_nlsid = (String) fields[6];
    String hint_default = (String) fields[7];
    int display_mode = ((BigDecimal) fields[8]).intValue();
    // A null line count or order becomes 0. The line count is passed on as a string, so 4 becomes
    // "4" and a null becomes "0".
    int num_lines = (fields[9] != null ? ((BigDecimal) fields[9]).intValue() : 0);
    String default_text = (String) fields[10];
    String default_nlsid = (String) fields[11];
    int param_order = (fields[12] != null ? ((BigDecimal) fields[12]).intValue() : 0);
    boolean parameter_required = ((BigDecimal) fields[14]).intValue() == 1 ? true : false;
    boolean parameter_encrypted = ((BigDecimal) fields[15]).intValue() == 1 ? true : false;
    Vector dropdown_Values = null;

    // Attribute 13 is read only for dropdown rows; for other modes dropdown_Values stays null.
    if (display_mode == DISPLAYMODE_DROPDOWN)
    {
      ARRAY array_dropdowns = null;
      array_dropdowns = ((ARRAY) fields[13]);
      dropdown_Values = fromDropdownARRAY(array_dropdowns);
    }

    p_Display_Info_Extracted = new ParameterDisplayInfo(job_type, parameter_name, show_in_create,
        show_in_results, label_nlsid, label_default, hint_nlsid,
        hint_default, display_mode, "" + num_lines, default_text, default_nlsid,
        param_order, parameter_required, parameter_encrypted, dropdown_Values);
    return p_Display_Info_Extracted;
  }

  /**
   * Text box mode returns the default text. Dropdown mode returns the value of the first option
   * flagged as default, or null if none is flagged or no options were loaded. Any other mode,
   * including the 0 of XML-built instances, returns null.
   */
  public String getDefaultValue()
  {
    if (m_displayMode == DISPLAYMODE_TEXTBOX)
    {
      return getDefaultText();
    }
    else if (m_displayMode == DISPLAYMODE_DROPDOWN)
    {
      if (m_dropdown_Values != null)
      {
        for (int i = 0; i < m_dropdown_Values.size(); i++)
        {
          if (((Options) m_dropdown_Values.get(i)).getIsDefault())
          {
            System.out.println("\n\n\n\n DEFAULT VALUES IS %" + ((Options) m_dropdown_Values.get(i)).getValue() + "$");
            return ((Options) m_dropdown_Values.get(i)).getValue();
          }
        }
      }

      return null;
    }
    else
    {
      return null;
    }
  }

  /**
  This Method takes in the Array of structs and then iterates and gets new options.
  */
  public static Vector fromDropdownARRAY(ARRAY arr) throws SQLException
  {
    // initialize the passed array() object
    Object[]      elements = null;

    // A null array returns null, not an empty Vector, which is why getDefaultValue checks for
    // null. Each element becomes one Options, in array order.
    Vector rows = null;

    if (arr != null)
    {
      elements = (Object[]) arr.getArray();
      rows = new Vector();

      for (int i = 0; i < elements.length; i++)
      {
        STRUCT struct = null;
        Options options = null;
        // cast to STRUCT. The struct contains for each row the columns in order
        // of the Sequence.
        struct = (STRUCT) elements[i];
        options = extractOptionRow(struct);
        // and put it in the output array.
        rows.add(options);
      }
    }

    return rows;
  }

  /**
   * Reads four attributes by position: 0 is the default flag (1 means true), 1 the value, 2 the
   * text NLS id, 3 the default text. The Options constructor takes them in a different order:
   * value, default text, NLS id, flag.
   */
  private static Options extractOptionRow(STRUCT struct) throws SQLException
  {
    Options p_Display_Info_DropDown_Row;
    // initialize the passed struct object
    Object[]              fields = null;
    fields = struct.getAttributes();
    boolean m_is_default = ((BigDecimal) fields[0]).intValue() == 1 ? true : false;
    String option_value = (String) fields[1];
    String option_text_nlsid = (String) fields[2];
    String option_text_default = (String) fields[3];
    System.out.println("Option Value $" + option_value + "$ isDefault $" + m_is_default + "$");
    p_Display_Info_DropDown_Row = new Options(option_value, option_text_default, option_text_nlsid, m_is_default);
    return p_Display_Info_DropDown_Row;
  }

  /**
   * Builds an instance from a database row. Label and hint objects are always created, even when
   * their ids and texts are null, so the label and hint getters can dereference them. A text box
   * is created only for display mode 1, so getDefaultText and getNumLines treat every other mode
   * as having none.
   */
  public ParameterDisplayInfo(String job_type, String parameter_name, boolean show_in_create, boolean show_in_results, String label_nlsid, String label_default,
      String hint_nlsid, String hint_default, int display_mode, String num_lines, String default_text, String default_nlsid, int param_order,
      boolean parameter_required, boolean parameter_encrypted, Vector dropdown_Values)
  {
    m_jobTypeName = job_type;
    m_name = parameter_name;
    m_showInResults = show_in_results;
    m_showInCreate = show_in_create;
    m_parameterLabel = new ParameterLabel(label_nlsid, label_default);
    m_parameterHint = new ParameterHint(hint_nlsid, hint_default);
    setDisplayMode(display_mode);

    if (display_mode == DISPLAYMODE_TEXTBOX)
    {
      m_parameterTextBox = new ParameterTextBox(num_lines, default_nlsid, default_text);
    }

    setParamOrder(param_order);
    m_parameter_required = parameter_required;

    if (parameter_required == true)
    {
      m_canReset = false;
    }

    m_parameter_encrypted = parameter_encrypted;
    m_dropdown_Values = dropdown_Values;
  }

  public int getDisplayMode()
  {
    return m_displayMode;
  }

  public void setDisplayMode(int displayMode)
  {
    this.m_displayMode = displayMode;
  }

  public int getParamOrder()
  {
    return m_paramOrder;
  }

  public void setParamOrder(int paramOrder)
  {
    this.m_paramOrder = paramOrder;
  }

  public Vector getDropdownMetaInfo()
  {
    return m_dropdown_Values;
  }

  public String getJobType()
  {
    return m_jobTypeName;
  }

  public String getParameterName()
  {
    return m_name;
  }

  /**
   * Dereferences the label without checks. The 16-argument constructor always creates one; the
   * other constructors leave it null until setParameterLabel is called. The hint getters below
   * have the same precondition.
   */
  public String getLabelNlsId()
  {
    return m_parameterLabel.getNlsValue().getNlsId();
  }

  public String getLabelDefault()
  {
    return m_parameterLabel.getNlsValue().getNlsTextValue();
  }

  public String getHintNlsId()
  {
    return m_parameterHint.getNlsValue().getNlsId();
  }

  public String getHintDefault()
  {
    return m_parameterHint.getNlsValue().getNlsTextValue();
  }

  /**
   * Handles only a missing text box, returning null. A present text box must have a default text
   * with an NLS value; the same holds for getDefaultNlsId.
   */
  public String getDefaultText()
  {
    if (m_parameterTextBox != null)
    {
      return m_parameterTextBox.getDefaultText().getNlsValue().getNlsTextValue();
    }
    else
    {
      return null;
    }
  }

  public String getDefaultNlsId()
  {
    if (m_parameterTextBox != null)
    {
      return m_parameterTextBox.getDefaultText().getNlsValue().getNlsId();
    }
    else
    {
      return null;
    }
  }

  /**
   * "-1" marks a missing text box, distinct from the "0" that extractRow produces for a null line
   * count.
   */
  public String getNumLines()
  {
    if (m_parameterTextBox != null)
    {
      return m_parameterTextBox.getLines();
    }
    else
    {
      return "-1";
    }
  }

  /**
  Getter for the Required property for parameters.
  If the property is set then we need the user to enter some value for the property.
  */
  public boolean getParameterRequired()
  {
    return m_parameter_required;
  }

  /**
  Getter for the Encrypted property for Parameters.
  */
  public boolean getParameterEncrypted()
  {
    return m_parameter_encrypted;
  }

  public void setParameterRequired(boolean req)
  {
    m_parameter_required = req;
  }

  public void setParameterEncrypted(boolean enc)
  {
    m_parameter_encrypted = enc;
  }

  public boolean canReset()
  {
    return m_canReset;
  }

  /**
   * SQL Statement INSERT for this Entity
   */
  private static final String parameterDisplayInfoSQLDB = "INSERT INTO  MGMT_JOB_TYPE_PARAM_DSPLY_INFO (job_type_id   , parameter_name ,"
      + "show_in_create ,    show_in_results ,label_nlsid ,    label_default , hint_nlsid  ,"
      + "    hint_default ,    display_mode ,    num_lines ,    default_text , default_nlsid ,param_order ) values   (?, ?, ?, ?,?, ?, ?, ?,?,?,?,?)";
  /**
   * Holds only the column list; writeSQL appends the VALUES clause, and its value order must
   * follow these columns.
   */
  private static final String parameterDisplayInfoSQL = "INSERT INTO  MGMT_JOB_TYPE_PARAM_DSPLY_INFO (job_type_id   , parameter_name ,"
      + "show_in_create ,    show_in_results ,label_nlsid ,    label_default , hint_nlsid  ,"
      + "    hint_default ,    display_mode ,    num_lines ,    default_text , default_nlsid , param_order) ";
}
