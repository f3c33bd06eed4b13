/*
 * Holds one column of a credential set and builds it from Oracle JDBC objects. extractRow reads
 * six positional STRUCT attributes: it turns the two index numbers from BigDecimal into int, and
 * turns the sixth attribute, an ARRAY, into CredentialColumnVals through that class's fromARRAY.
 * fromARRAY here applies extractRow to every element and keeps their order.
 */
package oracle.sysman.eml.jobs.create;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

/**
 * Class which corresponds to an ecm table column
 */
public class CredentialSetColumn
{
  String m_name;
  String m_displayName;
  String m_typeColumnName;
  /**
   * Kept as read from the database; nothing here checks this value or m_currentValueIndex against
   * the length of m_allowableValues.
   */
  int m_defaultValueIndex;
  int m_currentValueIndex;
  CredentialColumnVals[] m_allowableValues;

  /**
   * @param name
   * @param displayName
   * @param typeColumnName
   * @param defaultValueIndex
   * @param currentValueIndex
   * @param allowableValues
   */
  public CredentialSetColumn(String name, String displayName, String typeColumnName,
        int defaultValueIndex, int currentValueIndex, CredentialColumnVals[] allowableValues)
  {
    super();
    m_name = name;
    m_displayName = displayName;
    m_typeColumnName = typeColumnName;
    m_defaultValueIndex = defaultValueIndex;
    m_currentValueIndex = currentValueIndex;
    m_allowableValues = allowableValues;
  }

  static CredentialSetColumn extractRow(STRUCT struct) throws SQLException
  {
    CredentialSetColumn row = null;
    Object[] fields = struct.getAttributes();
    String name = (String)fields[0];
    String displayName = (String)fields[1];
    String typeColumnName = (String)fields[2];
    // Numeric attributes arrive as BigDecimal; intValue drops any fraction and keeps only the low
    // 32 bits, so 2.7 becomes 2.
    int defaultValueIndex = ((BigDecimal)fields[3]).intValue();
    int currentValueIndex = ((BigDecimal)fields[4]).intValue();

    ARRAY allowableArr = (ARRAY)fields[5];
    CredentialColumnVals[] columnsVals = CredentialColumnVals.fromARRAY(allowableArr);

    row = new CredentialSetColumn(name, displayName, typeColumnName, defaultValueIndex,
          currentValueIndex, columnsVals);
    return row;
  }

  static CredentialSetColumn[] fromARRAY(ARRAY arr) throws SQLException
  {
    CredentialSetColumn[] rows = null;
    Object[] elements = (Object[])arr.getArray();
    rows = new CredentialSetColumn[elements.length];
    for (int i = 0; i < elements.length; i++)
    {
      STRUCT struct = (STRUCT)elements[i];
      CredentialSetColumn row = extractRow(struct);
      rows[i] = row;
    }
    return rows;
  }

}
