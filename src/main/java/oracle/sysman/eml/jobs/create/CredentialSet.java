/*
 * Builds CredentialSet objects from Oracle JDBC ARRAY and STRUCT values. fromARRAY walks the array
 * elements in order, and extractRow reads six positional attributes. The last attribute is itself
 * an ARRAY, which is handed to CredentialSetColumn.fromARRAY, so one call converts a whole nested
 * tree of sets, their columns and each column's allowable values.
 */
package oracle.sysman.eml.jobs.create;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

/**
 * Class which corresponds to a credential set
 */
public class CredentialSet
{
  String m_name;
  String m_displayName;
  String m_nls_id;
  String m_targetType;
  String m_targetTypeMetaVer;

  /**
   * Holds the set's columns in the same order as the nested ARRAY they were read from.
   */
  CredentialSetColumn[] m_credentialSetColumn;

  /**
   * @param name
   * @param displayName
   * @param nls_id
   * @param targetType
   * @param targetTypeMetaVer
   * @param credentialSetColumn
   */
  public CredentialSet(String name, String displayName, String nls_id, String targetType,
        String targetTypeMetaVer, CredentialSetColumn[] credentialSetColumn)
  {
    super();
    m_name = name;
    m_displayName = displayName;
    m_nls_id = nls_id;
    m_targetType = targetType;
    m_targetTypeMetaVer = targetTypeMetaVer;
    m_credentialSetColumn = credentialSetColumn;
  }

  static CredentialSet extractRow(STRUCT struct) throws SQLException
  {
    CredentialSet row = null;
    Object[] fields = struct.getAttributes();
    String name = (String)fields[0];
    String displayName = (String)fields[1];
    String nls_id = (String)fields[2];
    String targetType = (String)fields[3];
    String targetTypeMetaVer = (String)fields[4];
    // Field 5 must be an ARRAY of column STRUCTs; if it is null, CredentialSetColumn.fromARRAY
    // calls getArray on null and throws NullPointerException.
    ARRAY setColsArr = (ARRAY)fields[5];
    CredentialSetColumn[] setColumns = CredentialSetColumn.fromARRAY(setColsArr);

    row = new CredentialSet(name, displayName, nls_id, targetType, targetTypeMetaVer, setColumns);
    return row;
  }

  static CredentialSet[] fromARRAY(ARRAY arr) throws SQLException
  {
    CredentialSet[] rows = null;
    Object[] elements = (Object[])arr.getArray();
    rows = new CredentialSet[elements.length];
    for (int i = 0; i < elements.length; i++)
    {
      STRUCT struct = (STRUCT)elements[i];
      CredentialSet row = extractRow(struct);
      rows[i] = row;
    }
    return rows;
  }

}
