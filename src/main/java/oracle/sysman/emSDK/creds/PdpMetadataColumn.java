/*
 * Describes one column a PDP accepts: its name and whether validatePdpValues must find a value for
 * it, read either from a database STRUCT or given directly.
 */
package oracle.sysman.emSDK.creds;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

public class PdpMetadataColumn
{
    String m_pdpColumnName;
    boolean m_isRequired;

    public PdpMetadataColumn(STRUCT struct) throws SQLException
    {
        Object fields[] = struct.getAttributes();
        m_pdpColumnName = (String) fields[0];
        // Any nonzero number marks the column required, so 2 counts as required just as 1 does.
        m_isRequired = ((java.math.BigDecimal) fields[1]).intValue() != 0;
    }

    public PdpMetadataColumn(String pdpColumnName, boolean isRequired)
    {
        m_pdpColumnName = pdpColumnName;
        m_isRequired = isRequired;
    }


    public String getPdpColumnName()
    {
        return m_pdpColumnName;
    }



    public boolean getIsRequired()
    {
        return m_isRequired;
    }

    /**
     * Builds one column per array element, keeping the database order; an empty array gives an
     * empty list.
     */
    static java.util.List getPdpMetadataColumnList(ARRAY arr) throws java.sql.SQLException
    {
        Object list[] =(Object [])arr.getArray();

        java.util.ArrayList pdpMetadataColumnList = new java.util.ArrayList();

        for (int i = 0; i < list.length; i++)
        {
            Object obj = list[i];

            pdpMetadataColumnList.add(new PdpMetadataColumn((STRUCT) obj));
        }
        return pdpMetadataColumnList;

    }

    public void print()
    {
        System.out.println("COLUMN " + m_pdpColumnName + " " + m_isRequired);
    }
}
