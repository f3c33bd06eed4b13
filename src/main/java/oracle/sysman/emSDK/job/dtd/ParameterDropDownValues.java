/*
 * Holds the ordered options of one dropdown parameter and turns them into SQL and XML. addOptions
 * appends to a list that writeSQL walks, emitting one INSERT into MGMT_JOB_TYPE_PARAM_DROPDOWNS
 * for each non-null option, with the list index as param_order. printXml wraps each option's own
 * XML in a parameterDropDownValues element. ParameterDisplayInfo.writeSQL calls writeSQL right
 * after writing the parameter's display row.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class ParameterDropDownValues
  implements XmlPrintable,XmlParseable
{
  /**
   * XML Tag Name
   */
  public static final String TAGNAME = "parameterDropDownValues";

  /**
   * Tracing logger
   */
  private static final Category m_log = Category.getInstance("em.jobs");
  /**
   * Only the two-argument constructor sets these; after the no-arg constructor, writeSQL passes a
   * null parameter name into every statement.
   */
  private String m_Job_Type_Name = null;
  private String m_ParameterName = null;

  /**
   * Holder for Options, this is an array list.
   */
  private ArrayList arlist_options_Container = new ArrayList();

  /**
   * This method adds another option to the array list.
   */
  public void addOptions(Options pOptions)
  {
    arlist_options_Container.add(pOptions);
  }

  /**
   * Getter for the options array list
   */
  public ArrayList getOptions()
  {
    // Returns the live list itself, so changes made through it alter what writeSQL and printXml
    // produce.
    return arlist_options_Container;
  }

  public ParameterDropDownValues()
  {
  }

  public ParameterDropDownValues(String p_Job_Type_Name, String p_ParameterName)
  {
    m_Job_Type_Name = p_Job_Type_Name;
    m_ParameterName = p_ParameterName;
  }

  public void init(Attributes atts)
    throws SAXException
  {
  }

  /**
   * Holds only the column list; the seven values appended in writeSQL follow this order.
   */
  private final String PARAMETERDROPDOWNSSQL =
      "insert into MGMT_JOB_TYPE_PARAM_DROPDOWNS (  job_type_id , parameter_name , " +
        "is_default , option_value, option_text_nlsid , option_text_default, param_order ) ";

  /**
   * Buffers every statement and writes them in one call at the end. Null entries are skipped but
   * still use up an index, so options [A, null, B] get param_order 0 and 2. An empty list writes
   * only what JobType.comment added.
   */
  public void writeSQL(Writer w)
    throws IOException
  {
    StringBuffer sql = new StringBuffer();
    JobType.comment(sql, "PARAMETERDROPDOWNS ENTRIES ", 0);

    for (int loopCounter = 0; loopCounter < (arlist_options_Container.size()); loopCounter++)
    {
      Options l_tmpOptions = (Options) arlist_options_Container.get(loopCounter);

      if (l_tmpOptions != null)
      {
        sql.append(PARAMETERDROPDOWNSSQL);
        sql.append(" VALUES\n\t( ");
        JobType.appendVariable(sql, "l_job_type_id", true);
        JobType.appendValue(sql, m_ParameterName, true);        // parameter name
        // The default flag is stored as 1 or 0; an option without an NLS value gets null for both
        // text columns.
        JobType.appendValue(sql, (l_tmpOptions.getIsDefault() == true ? 1 : 0), true);        // is default

        JobType.appendValue(sql, l_tmpOptions.getValue(), true);        // value of option

        if ((l_tmpOptions != null) && (l_tmpOptions.getNlsValue() != null))
        {
          JobType.appendValue(sql, l_tmpOptions.getNlsValue().getNlsId(), true);
          JobType.appendValue(sql, l_tmpOptions.getNlsValue().getNlsTextValue(), true);
        }
        else
        {
          JobType.appendValue(sql, null, true);
          JobType.appendValue(sql, null, true);
        }

        JobType.appendValue(sql, loopCounter, false);
        // param_order
        sql.append(" );\n\n");
      }
    }

    w.write(sql.toString());
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.println(">");

    for (int counter_options = 0;counter_options < (arlist_options_Container.size());counter_options++)
    {
      Options l_tmp_Options = (Options) arlist_options_Container.get(counter_options);
      l_tmp_Options.printXml(pw);
    }

    pw.endTag(TAGNAME);
  }
}
