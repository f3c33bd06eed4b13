/*
 * Converts Oracle JDBC object values into simple holders: fromARRAY unpacks an ARRAY of STRUCTs,
 * and extractRow maps each STRUCT's first two attributes, by position, to m_value and m_nls_id.
 */
package oracle.sysman.eml.jobs.create;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

/**
 * Class which corresponds to an ecm table column's allowable values
 */
public class CredentialColumnVals
{
  String m_value;
  String m_nls_id;

  /**
   * @param value
   * @param nls_id
   */
  public CredentialColumnVals(String value, String nls_id)
  {
    super();
    m_value = value;
    m_nls_id = nls_id;
  }

  static CredentialColumnVals extractRow(STRUCT struct) throws SQLException
  {
    CredentialColumnVals row = null;
    // Attribute order must match the database object type: fewer than two attributes throws
    // ArrayIndexOutOfBoundsException, and a non-string attribute throws ClassCastException.
    Object[] fields = struct.getAttributes();
    String value = (String)fields[0];
    String nls_id = (String)fields[1];

    row = new CredentialColumnVals(value, nls_id);
    return row;
  }

  static CredentialColumnVals[] fromARRAY(ARRAY arr) throws SQLException
  {
    CredentialColumnVals[] rows = null;
    // The result keeps the array's element order, and an empty ARRAY gives an empty result.
    Object[] elements = (Object[])arr.getArray();
    rows = new CredentialColumnVals[elements.length];
    for (int i = 0; i < elements.length; i++)
    {
      STRUCT struct = (STRUCT)elements[i];
      CredentialColumnVals row = extractRow(struct);
      rows[i] = row;
    }
    return rows;
  }

}
