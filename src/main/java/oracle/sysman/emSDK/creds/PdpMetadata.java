/*
 * Holds the metadata for one PDP as read from a database object: its name, a credential type, and
 * lists of column, setting and param descriptors. getPdpMetadataList builds these objects from a
 * database array through the STRUCT constructor, which hands each nested array to the sibling list
 * builders. validatePdpValues checks a caller's name/value rows against the column list and the
 * stored PDP name, and throws CredException at the first mismatch.
 */
package oracle.sysman.emSDK.creds;

import java.sql.SQLException;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

public class PdpMetadata
{

    public static final String PDP_NAME_SUDO = "SUDO";
    public static final String PDP_NAME_POWERBROKER = "POWERBROKER";

    /**
     * Column name the caller must use for the row that carries the PDP name; validatePdpValues
     * looks up this key and counts it as the one row beyond the metadata columns.
     */
    public static final String PDP_ROW_NAME_PDP = "PDP";
    public static final String PDP_ROW_NAME_RUNAS = "RUNAS";
    public static final String PDP_ROW_NAME_PROFILE = "PROFILE";

    public static final String PDP_ROW_SEPERATOR = ":";
    public static final String PDP_ROW_NAME_VALUE_SEPERATOR = "=";


    String m_pdpName;
    String m_credntialType;



    /**
     * Raw lists that the builders fill with PdpMetadataColumn, PdpMetadataSetting and
     * PdpMetadataParam objects, as the casts in validatePdpValues and print expect.
     */
    List m_pdpMetadataColumns;
    List m_pdpMetadataSettings;
    List m_pdpMetadataParams;

    public PdpMetadata()
    {
        m_pdpMetadataColumns = null;
        m_pdpMetadataSettings = null;
        m_pdpMetadataParams = null;
    }

    public PdpMetadata(STRUCT struct) throws SQLException
    {
        // Attributes are read by position, so their order must match the database object: name,
        // credential type, then the column, setting and param arrays.
        Object fields[] = struct.getAttributes();

        m_pdpName = (String)fields[0];


        m_credntialType = (String)fields[1];
        m_pdpMetadataColumns = PdpMetadataColumn.getPdpMetadataColumnList((ARRAY) fields[2]);
        m_pdpMetadataSettings = PdpMetadataSetting.getPdpMetadataSettingList((ARRAY) fields[3]);
        m_pdpMetadataParams = PdpMetadataParam.getPdpMetadataParamList((ARRAY) fields[4]);
    }



    public String getPdpName()
    {
        return m_pdpName;
    }



    public String getCredntialType()
    {
        return m_credntialType;
    }




    public List getPdpMetadataColumns()
    {
        return m_pdpMetadataColumns;
    }




    public List getPdpMetadataSettings()
    {
        return m_pdpMetadataSettings;
    }




    public List getPdpMetadataParams()
    {
        return m_pdpMetadataParams;
    }



    private int getNoOfColumns()
    {
        return m_pdpMetadataColumns.size();
    }

    private int getNoOfRequiredColumns()
    {
        int ret = 0;
        for(int i = 0; i < m_pdpMetadataColumns.size(); i++)
        {
            PdpMetadataColumn pdpMetadataColumn = (PdpMetadataColumn) m_pdpMetadataColumns.get(i);
            if(pdpMetadataColumn.getIsRequired())
                ret++;
        }

        return ret;

    }

    public void validatePdpValues(CredRowRecord pdpValues[]) throws CredException
    {
        // Rows are keyed by column name, so a repeated name keeps only its last value and lowers
        // the map size used by the checks below.
        java.util.HashMap<String, String> pdpData = new java.util.HashMap<String, String>();
        for(int i = 0; i < pdpValues.length; i++)
        {
            CredRowRecord credRowRecord = pdpValues[i];
            // A null or all-blank name or value rejects the whole input at once.
            if(credRowRecord.getCredentialSetColumn() == null || credRowRecord.getCredentialSetColumn().trim().equals("")
               || credRowRecord.getCredentialValue() == null || credRowRecord.getCredentialValue().trim().equals(""))
                throw new CredException("Pdp column name/values not provided " + credRowRecord.getCredentialSetColumn() + " " + credRowRecord.getCredentialValue());
            pdpData.put(credRowRecord.getCredentialSetColumn(), credRowRecord.getCredentialValue());
        }

        // Size bounds: with two columns, one of them required, a valid map holds 2 or 3 entries,
        // one of which is the PDP row.
        if(pdpData.size() < (getNoOfRequiredColumns() + 1))// +1 for pdp column
            throw new CredException("Some Required pdp columns missing");

        if(pdpData.size() > (getNoOfColumns() + 1))
            throw new CredException("Invalid pdp columns provided");

        //match pdp name
        String pdpName = (String) pdpData.get(PDP_ROW_NAME_PDP);
        if(pdpName == null)
            throw new CredException("PDP name not provided");
        if(!m_pdpName.equals(pdpName))
            throw new CredException("Invalid PDP name");


        int noRowRecordsProcessed = 0;
        // Counts provided names that match a metadata column, and fails at the first required
        // column that has no value.
        for(int i = 0; i < m_pdpMetadataColumns.size(); i++)
        {
            PdpMetadataColumn pdpMetadataColumn = (PdpMetadataColumn) m_pdpMetadataColumns.get(i);
            String rowValue = (String) pdpData.get(pdpMetadataColumn.getPdpColumnName());
            if(rowValue != null)
            {
                noRowRecordsProcessed++;
            }
            else
            {
                if(pdpMetadataColumn.getIsRequired())
                {
                    throw new CredException("Required pdp columns " + pdpMetadataColumn.getPdpColumnName() + " missing");
                }
            }
        }

        // Catches names that are neither PDP nor a metadata column: with columns A (required) and
        // B, the input PDP, A, C passes the size bounds with 3 entries, but only A matches, so 3
        // differs from 1 + 1 and it throws.
        if(pdpData.size()  != (noRowRecordsProcessed + 1)) //+ 1 for pdp name
        {
            throw new CredException("Some invalid pdp columns were provided");
        }
    }

    static String getArrayType()
    {
        String TYPE_NAME = "MGMT_PDP_META_ARRAY";
        return TYPE_NAME;
    }

    /**
     * Each array element must be a STRUCT of the metadata type; an empty array gives an empty
     * list.
     */
    static java.util.List getPdpMetadataList(ARRAY arr) throws java.sql.SQLException
    {
        Object list[] =(Object [])arr.getArray();

        java.util.ArrayList<PdpMetadata> pdpMetadataList = new java.util.ArrayList<PdpMetadata>();

        for (int i = 0; i < list.length; i++)
        {
            Object obj = list[i];

            pdpMetadataList.add(new PdpMetadata((STRUCT)obj));
        }
        return pdpMetadataList;

    }



    public void print()
    {
        System.out.println("PDP " + m_pdpName + " " + m_credntialType);
        for(int i = 0; i < m_pdpMetadataColumns.size(); i++)
        {
            PdpMetadataColumn col = (PdpMetadataColumn) m_pdpMetadataColumns.get(i);
            col.print();
        }

        for(int i = 0; i < m_pdpMetadataSettings.size(); i++)
        {
            PdpMetadataSetting set = (PdpMetadataSetting) m_pdpMetadataSettings.get(i);
            set.print();
        }

        for(int i = 0; i < m_pdpMetadataParams.size(); i++)
        {
            PdpMetadataParam prm = (PdpMetadataParam) m_pdpMetadataParams.get(i);
            prm.print();
        }

    }


    /**
     * Builds the message key by prefix, so a PDP named SUDO gives PDP_TYPE_SUDO.
     */
    public String getPdpNameNlsId()
    {
        return "PDP_TYPE_" + getPdpName();
    }
}
