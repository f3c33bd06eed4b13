/*
 * Describes one PDP parameter by name, with a description and a message id for it; the STRUCT
 * constructor reads these from a database object, and getPdpMetadataParamList builds a list of
 * them from a database array.
 */
package oracle.sysman.emSDK.creds;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

public class PdpMetadataParam
{
    String m_pdpParamName;
    String m_descriptionNlsId;
    String m_description;


    public PdpMetadataParam(String pdpParamName, String descriptionNlsId, String description)
    {
        m_pdpParamName = pdpParamName;
        m_descriptionNlsId = descriptionNlsId;
        m_description = description;
    }

    /**
     * Attributes are taken by position: name, description message id, then description text, the
     * same order as the three-argument constructor.
     */
    public PdpMetadataParam(STRUCT struct) throws SQLException
    {
        Object fields[] = struct.getAttributes();
        m_pdpParamName = (String) fields[0];
        m_descriptionNlsId = (String) fields[1];
        m_description = (String) fields[2];
    }

    public String getPdpParamName()
    {
        return m_pdpParamName;
    }


    public String getDescription()
    {
        return m_description;
    }



    public String getDescriptionNlsId()
    {
        return m_descriptionNlsId;
    }



    /**
     * Each element is cast to STRUCT and converted in array order; an empty array yields an empty
     * list.
     */
    static java.util.List getPdpMetadataParamList(ARRAY arr) throws java.sql.SQLException
    {
        Object list[] =(Object [])arr.getArray();

        java.util.ArrayList pdpMetadataParamList = new java.util.ArrayList();

        for (int i = 0; i < list.length; i++)
        {
            Object obj = list[i];

            pdpMetadataParamList.add(new PdpMetadataParam((STRUCT) obj));
        }
        return pdpMetadataParamList;

    }

    public void print()
    {
        System.out.println("PARAM " + m_pdpParamName + " " + m_descriptionNlsId + " " + m_description);

    }
}
