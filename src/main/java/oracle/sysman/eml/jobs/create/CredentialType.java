/*
 * Holds a credential type decoded from a database object value. extractRow reads six attributes by
 * position: five strings and then an ARRAY of column descriptors. It hands that ARRAY to
 * CredentialTypeColumn.fromARRAY and passes everything to the constructor.
 */
package oracle.sysman.eml.jobs.create;

import java.sql.SQLException;

public class CredentialType {
    String         m_name; 
    String         m_displayName;
    String         m_nls_id; 
    String         m_targetType;
    String         m_targetTypeMetaVer;
    CredentialTypeColumn[] m_credentialTypeColumn;
    
    public CredentialType (String     name,
                           String     displayName,
                            String    nls_id, 
                            String    targetType,
                            String    targetTypeMetaVer,
                            CredentialTypeColumn[] credentialTypeColumn)
    {
        m_name                 = name;
        m_displayName          = displayName;
        m_nls_id               = nls_id; 
        m_targetType           = targetType;
        m_targetTypeMetaVer    = targetTypeMetaVer;
        m_credentialTypeColumn = credentialTypeColumn;
    }
    
    static CredentialType extractRow (oracle.sql.STRUCT rowStm)
        throws SQLException
    {
        // The indexes must follow the attribute order of the database object type; a mismatch
        // shows up as a ClassCastException or as values landing in the wrong fields.
        Object datum[] = (Object[]) rowStm.getAttributes();
        String name         = (String) datum[0];   
        String displayName  = (String) datum[1];   
        String nls_id       = (String) datum[2];   
        String targetType       = (String) datum[3];   
        String targetTypeMetaVer  = (String) datum[4]; 
        oracle.sql.ARRAY       typeColsArr     = (oracle.sql.ARRAY)  datum[5];
         
        // CredentialTypeColumn.fromARRAY calls getArray on this value without a null check, so a
        // null column array attribute makes the whole type extraction fail with a
        // NullPointerException.
        CredentialTypeColumn[]      typeColumns    = CredentialTypeColumn.fromARRAY (typeColsArr);     
        
        return new CredentialType(name, 
                                  displayName, 
                                  nls_id, 
                                  targetType, 
                                  targetTypeMetaVer, 
                                  typeColumns);
    }

    
}
