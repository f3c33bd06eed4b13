/*
 * Extends CredRecord with a target name and type. toSTRUCT builds a STRUCT of the type named by
 * getType whose third attribute nests the STRUCT that CredRecord builds, and bindArray hands an
 * array of these records to CredRecord.bindArray under this class's array type name.
 */
package oracle.sysman.emSDK.creds;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;

public class TargetCredRecord  extends CredRecord
{
    public String   m_targetName;
    public String   m_targetType;

    public TargetCredRecord(String targetName, String targetType, String userName,
                            String setName, CredRowRecord  values[])
    {
        super(userName, setName, values);
        m_targetName = targetName;
        m_targetType = targetType;
    }

    /**
     * Passes the PDP rows on to the superclass constructor, whose CredException this constructor
     * declares and propagates.
     */
    public TargetCredRecord(String targetName, String targetType, String userName,
                     String setName, CredRowRecord  values[], CredRowRecord pdpValues[]) throws CredException
    {
        super(userName, setName, values, pdpValues);
        m_targetName = targetName;
        m_targetType = targetType;
    }

    static String getType()
    {
        String TYPE_NAME = "MGMT_TARGET_CRED_RECORD";
        return TYPE_NAME;
    }

    static String getArrayType()
    {
        String TYPE_NAME = "MGMT_TARGET_CRED_ARRAY";
        return TYPE_NAME;
    }



    /**
     * The attribute order target name, target type, nested record must match the database type
     * returned by getType.
     */
    public STRUCT toSTRUCT(Connection conn) throws SQLException
    {
        Object vals[] = new Object[3];
        vals[0] = m_targetName;
        vals[1] = m_targetType;
        vals[2] = super.toSTRUCT(conn);

        return oracle.sysman.util.jdbc.JDBCUtil.getStruct(conn, getType(),
                                                          vals);
    }


    static void bindArray(Connection conn,
                          OracleCallableStatement stmt,
                          int pos,
                          TargetCredRecord rows[])
        throws SQLException
    {
        // Supplies the target array type name, so the rows are bound as that database array type
        // rather than the base record's.
        CredRecord.bindArray(conn, stmt, pos, getArrayType(), rows);
    }
}
