/*
 * Holds one column of a credential type decoded from a database object value. fromARRAY walks an
 * SQL ARRAY and passes each STRUCT to extractRow. extractRow reads nine attributes by position:
 * strings, three numbers converted to int, and a nested ARRAY of allowable values passed to
 * CredentialColumnVals.fromARRAY.
 */
package oracle.sysman.eml.jobs.create;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

public class CredentialTypeColumn {
    String m_name; 
    String m_displayName;
    String m_baseColumnName;
    String m_nls_id;
    String m_value;
    String m_confirm_value;
    int    m_defaultValueIndex;
    int    m_currentValueIndex;
    int    m_key;
    CredentialColumnVals[]   m_allowableValues;
    
    /**
     * Copies every argument into its field; m_confirm_value is not among them and stays null.
     */
    public CredentialTypeColumn (String name, 
                                    String displayName, 
                                    String baseColumnName, 
                                    String nls_id,
                                    String value,
                                    int defaultValueIndex,
                                    int currentValueIndex,
                                    int key,
                                    CredentialColumnVals[]   allowableValues)
    {
        m_name            = name;
        m_displayName     = displayName;
        m_baseColumnName  = baseColumnName;
        m_nls_id          = nls_id;
        m_value           = value;
        m_defaultValueIndex  = defaultValueIndex;
        m_currentValueIndex  = currentValueIndex;
        m_key = key;
        m_allowableValues = allowableValues;
    }

    static CredentialTypeColumn extractRow (oracle.sql.STRUCT rowStm)
        throws SQLException
    {
      Object datum[] = (Object[]) rowStm.getAttributes();
      String name            = (String) datum[0];   
      String displayName     = (String) datum[1];   
      String baseColumnName   = (String) datum[2];   
      String nls_id          = (String) datum[3];   
      String value           = (String) datum[4];   
      // The three numeric attributes must be non-null BigDecimal values, or the unboxing call
      // fails; intValue drops any fraction, so 2.7 becomes 2, and values outside int range wrap
      // around.
      int  defaultValueIndex = ((java.math.BigDecimal)datum[5]).intValue();
      int  currentValueIndex = ((java.math.BigDecimal)datum[6]).intValue();
      int  key               = ((java.math.BigDecimal)datum[7]).intValue();
      oracle.sql.ARRAY       allowableArr   =  (oracle.sql.ARRAY)   datum[8];
      
      // The nested ARRAY is passed on as read, including when it is null.
      CredentialColumnVals[]      columnsVals    = CredentialColumnVals.fromARRAY (allowableArr);     
        
      return new CredentialTypeColumn(name, 
                                  displayName, 
                                  baseColumnName, 
                                  nls_id,  
                                  value,      
                                  defaultValueIndex,
                                  currentValueIndex,
                                  key,
                                  columnsVals);
    }

    /**
     * Preserves element order, so array[i] comes from the i-th STRUCT; arr must be non-null, and
     * an empty ARRAY gives an empty result.
     */
    static CredentialTypeColumn[] fromARRAY (ARRAY arr) throws SQLException
    {
        Object[] objArray = (Object[]) arr.getArray();
        CredentialTypeColumn[] array = new CredentialTypeColumn[objArray.length];
        for (int i = 0; i < objArray.length; i++)
        {
            // Every element must be a STRUCT, otherwise the cast throws ClassCastException and no
            // partial array is returned.
            STRUCT rec = (STRUCT)objArray[i];
            CredentialTypeColumn elem = CredentialTypeColumn.extractRow (rec);

            array[i] = elem;
        }
        return array;
    }
}
