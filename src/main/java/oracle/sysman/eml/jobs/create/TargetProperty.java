package oracle.sysman.eml.jobs.create;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

/**
 * Target Property structure which includes property name, its display name,
 * and its nlsid
 */
public class TargetProperty
{
  private String m_property_name;
  private String m_property_display_name;
  private String m_property_display_nlsid;

  /**
   * Gets Property Name
   * @return propertyName
   */
  public String getPropertyName()
  {
    return m_property_name;
  }

  /**
   * Gets Property Display Name
   * @return propertyDisplayName
   */
  public String getPropertyDisplayName()
  {
    return m_property_display_name;
  }

  /**
   * Gets Property Display NlsId
   * @return propertyDisplayNlsId
   */
  public String getPropertyDisplayNlsID()
  {
    return m_property_display_nlsid;
  }

  /**
   * Sets Property Display Name
   * @param propDisplayName display name
   */
  public void setPropertyDisplayName(String propDisplayName)
  {
    // Lets the display name be replaced, e.g. after translation, while name and NLS ID stay fixed.
    m_property_display_name = propDisplayName;
  }

  /**
   * Property Constructor
   */
  public TargetProperty()
  {
    //Don't do anything;
  }

  /**
   * Property Constructor
   * @param name property name
   * @param displayName property display name
   * @param displayNlsId property display nlsid
   */
  public TargetProperty(String name, String displayName, String displayNlsId)
  {
    m_property_name = name;
    m_property_display_name = displayName;
    m_property_display_nlsid = displayNlsId;
  }

  /**
   * Converts from a DB object, with the oracle JDBC driver, to a sequence of properties
   * @param arr the ARRAY derived from the database
   * @return array of properties struct, or null if arr is null
   */
  public static TargetProperty[] fromARRAY(ARRAY arr) throws SQLException
  {
    if (arr == null)
    {
      // A null ARRAY gives null, not an empty array, so callers must check.
      return null;
    }
    // Each element must be a STRUCT laid out as name, display name, NLS ID, or the casts fail.
    Object[] elements = (Object[])arr.getArray();
    TargetProperty[] rows = new TargetProperty[elements.length];

    for (int i = 0; i < elements.length; i++)
    {
      STRUCT struct = (STRUCT)elements[i];
      TargetProperty row = extractRow(struct);
      rows[i] = row;
    }
    return rows;
  }

  /**
   * Converts from a DB object, with the oracle JDBC driver, to a Java object.
   * The property name is wrapped in '%' signs.
   * @param struct the STRUCT derived from the database
   * @return row Target Property
   * @throws SQLException
   */
  private static TargetProperty extractRow(STRUCT struct) throws SQLException
  {
    Object[] fields = struct.getAttributes();
    String propertyName = (String)fields[0];
    String parameter_display_name = (String)fields[1];
    String parameter_display_nls_id = (String)fields[2];
    // The name is wrapped in '%' so it can stand as a placeholder token, e.g. HOST becomes %HOST%;
    // a null name becomes "%null%".
    return new TargetProperty("%" + propertyName + "%",
    parameter_display_name,
    parameter_display_nls_id);
  }
}
