/*
 * Describes one PDP setting: its name, whether it is required, and a display name and a hint, each
 * with a message id. Objects come either from the six-argument constructor or from a database
 * STRUCT, and getPdpMetadataSettingList builds them from a database array; print writes them to
 * standard output.
 */
package oracle.sysman.emSDK.creds;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

public class PdpMetadataSetting
{
    /**
     * Database type names for a single setting object and for an array of them.
     */
    public static String PDP_SETTING_META = "MGMT_PDP_SETTING_META";
    public static String PDP_SETTING_META_ARRAY = "MGMT_PDP_SETTING_META_ARRAY";

    String m_pdpSettingName;
    boolean m_required = false;
    String m_displayNlsId;
    String m_displyName;

    String m_hintNlsId;
    String m_hint;

    public PdpMetadataSetting(String pdpSettingName, boolean required, String displayNlsId, String displyName, String hintNlsId, String hint)
    {
        m_pdpSettingName = pdpSettingName;
        m_required = required;
        m_displayNlsId = displayNlsId;
        m_displyName = displyName;
        m_hintNlsId = hintNlsId;
        m_hint = hint;
    }

    /**
     * The counter walks the six attributes in order, so the database object must list name,
     * required flag, display message id, display name, hint message id and hint in that order.
     */
    public PdpMetadataSetting(STRUCT struct) throws SQLException
    {
        Object fields[] = struct.getAttributes();

        int counter = 0;
        m_pdpSettingName = (String) fields[counter++];
        // Only a value whose integer part is exactly 1 marks the setting required; 0 and 2 both
        // give false.
        m_required = ((java.math.BigDecimal) fields[counter++]).intValue() == 1;
        m_displayNlsId = (String) fields[counter++];
        m_displyName = (String) fields[counter++];
        m_hintNlsId = (String) fields[counter++];
        m_hint = (String) fields[counter++];
    }


    public String getPdpSettingName()
    {
        return m_pdpSettingName;
    }



    public String getDisplyName()
    {
        return m_displyName;
    }


    public String getDisplayNlsId()
    {
        return m_displayNlsId;
    }


    public String getHint()
    {
        return m_hint;
    }

    public String getHintNlsId()
    {
        return m_hintNlsId;
    }

    public boolean isRequired()
    {
        return m_required;
    }

    static java.util.List getPdpMetadataSettingList(ARRAY arr) throws java.sql.SQLException
    {
        Object list[] =(Object [])arr.getArray();

        java.util.ArrayList pdpMetadataSettingList = new java.util.ArrayList();

        for (int i = 0; i < list.length; i++)
        {
            Object obj = list[i];

            pdpMetadataSettingList.add(new PdpMetadataSetting((STRUCT) obj));
        }
        return pdpMetadataSettingList;

    }


    public void print()
    {
        System.out.println("SETTING " + m_pdpSettingName + " " + m_required + " " + m_displayNlsId + " " + m_displyName + " " + m_hintNlsId + " " + m_hint + " " + m_required);
    }
}
