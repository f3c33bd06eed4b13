/*
 * Builds credential source descriptions from Oracle database object values. fromARRAY unpacks an
 * SQL ARRAY of STRUCTs, and extractRow reads each STRUCT's eleven attributes by position. It hands
 * the two nested type STRUCTs to CredentialType.extractRow, the column-name ARRAY to
 * extractColsArray and the set ARRAY to CredentialSet.fromARRAY. Each result records its index in
 * the source array and a preferred set name, and getCredSet finds a set by name among those read.
 */
package oracle.sysman.eml.jobs.create;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredRowRecord;

public class CredentialSource { 
    String         m_csNameVar;
    String         m_csTargetTypeVar;
    CredentialType m_baseCredentialType;
    CredentialType m_actualCredentialType;
    CredentialSet[] m_credentialSet;
    boolean        m_bNameVar;
    boolean        m_bTargetTypeVar;
    String[]       m_baseCredentialTypeCols;
    String         m_credColumnParam;
    String         m_guid;
   
    /**
     * Preferred set name. Through extractRow it holds the row's set name, or the first set's name
     * when the row gives none; it can still be null when there are no sets.
     */
    String         m_prefSetName;

    int            m_credSourceIndex = 0;  // position of this source in the array it was read from
    /**
     * Neither the constructor nor extractRow fills this, so it stays null until setPdpValues is
     * called.
     */
    private CredRowRecord[]    m_pdpValues;
    
    public oracle.sysman.emSDK.creds.CredRowRecord[] getPdpValues()
    {
        return m_pdpValues;
    }

    public void setPdpValues(oracle.sysman.emSDK.creds.CredRowRecord[] v)
    {
        this.m_pdpValues = v;
    }    
    
    public CredentialSource (String guid,
                            String csNameVar,           String csTargetTypeVar,
                            CredentialType baseCredentialType,
                            CredentialType actualCredentialType,
                            CredentialSet[] credentialSet,
                            boolean bNameVar,
                            boolean bTargetTypeVar,
                            String[] baseCredentialTypeCols,
                            String credColumnParam,
                            String jobCredSetName)
    {
        m_guid                      = guid;
        m_csNameVar                 = csNameVar;
        m_csTargetTypeVar           = csTargetTypeVar;
        m_baseCredentialType        = baseCredentialType;
        m_actualCredentialType      = actualCredentialType;
        m_credentialSet             = credentialSet;
        m_bNameVar                  = bNameVar;
        m_bTargetTypeVar            = bTargetTypeVar;
        m_baseCredentialTypeCols       = baseCredentialTypeCols;
        m_credColumnParam           = credColumnParam;

        m_prefSetName               = jobCredSetName;
    }

    /**
     * Linear search that returns the first set whose name equals setName exactly (case-sensitive),
     * or null if none matches; setName must be non-null because equals is called on it.
     */
    public CredentialSet getCredSet(String setName)
    {
        for (int i = 0; i < m_credentialSet.length; i++)
        {
            if(setName.equals(m_credentialSet[i].m_name))
            {
                return m_credentialSet[i];
            }
        }
        return null;
    }

    
    private static CredentialSource extractRow (oracle.sql.STRUCT rowStm)
        throws SQLException
    {
        // Attributes are read by position, so the order of indexes below must match the attribute
        // order of the database object type.
        Object datum[] = (Object[]) rowStm.getAttributes();
        String csNameVar         = (String) datum[0];      
        String csTargetTypeVar   = (String) datum[1];      
        // Flags arrive as numbers and only a value whose integer part is 1 counts as true: 1 gives
        // true, while 0 and 2 give false, and 1.5 also gives true because intValue drops the
        // fraction.
        boolean bNameVar         = ((java.math.BigDecimal)datum[2]).intValue() == 1;
        boolean bTargetTypeVar   = ((java.math.BigDecimal)datum[3]).intValue() == 1;            
        oracle.sql.STRUCT        baseStruct            = (oracle.sql.STRUCT) datum[4];       
        oracle.sql.STRUCT        derStruct             = (oracle.sql.STRUCT) datum[5];       
        oracle.sql.ARRAY         baseTypeColsArr       = (oracle.sql.ARRAY)  datum[6];
        oracle.sql.ARRAY         setArr                = (oracle.sql.ARRAY)  datum[7];
        String                   credColumnParam       = (String)datum[8];
        String                   jobCredSetName        = (String)datum[9];
        String                   guid                  = (String)datum[10];

        CredentialType                  baseCredentialType    = CredentialType.extractRow (baseStruct);
        CredentialType                  actualCredentialType  = CredentialType.extractRow (derStruct);
        String[]                        baseCredentialTypeCols
                                                                 = extractColsArray (baseTypeColsArr);
        CredentialSet[]                 credentialSet         = CredentialSet.fromARRAY (setArr);

        // with no set name given, fall back to the first credential set
        if(jobCredSetName == null && credentialSet != null && credentialSet.length > 0)
        {
            jobCredSetName = credentialSet[0].m_name;
        }
        return new CredentialSource(guid, csNameVar, csTargetTypeVar, baseCredentialType, actualCredentialType, credentialSet,
                                        bNameVar, bTargetTypeVar, baseCredentialTypeCols, credColumnParam, jobCredSetName);
    }

    /**
     * Expects a non-null ARRAY, since getArray is called on it directly; an empty ARRAY yields an
     * empty result.
     */
    static CredentialSource[] fromARRAY (ARRAY arr) throws SQLException
    {
        Object[] objArray = (Object[]) arr.getArray();
        CredentialSource[] array = new CredentialSource[objArray.length];

        for (int i = 0; i < objArray.length; i++)
        {
            // Every element must be a STRUCT, otherwise the cast throws ClassCastException.
            STRUCT rec = (STRUCT)objArray[i];
            CredentialSource elem = CredentialSource.extractRow (rec);
            // The index is assigned after construction because the constructor does not take it;
            // it keeps each source's position in the database array.
            elem.m_credSourceIndex = i;
            array[i] = elem;

        }
        return array;
    }

    /**
     * Copies the ARRAY's elements into a String array in the same order; a null ARRAY yields null
     * instead of an empty array.
     */
    static String[] extractColsArray (oracle.sql.ARRAY  arrayStm) throws SQLException
    {
        if (arrayStm == null)
            return null;
        Object[]   rsStmtArray = (Object[]) arrayStm.getArray();         
        String   jobStmtArray[] = new String[ rsStmtArray.length ];
        
        for (int j=0; j<rsStmtArray.length; j++) 
          {
            // Each element must be a String or null, otherwise the cast throws ClassCastException.
            String colName = (String) rsStmtArray[j];       
            jobStmtArray[j] = colName;
          }
      return jobStmtArray;
    }

}
