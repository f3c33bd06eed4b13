package oracle.sysman.eml.storage.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class is the Model bean for getting Storage Vendor Distribution data from database.
 */
public class StorageVendorDistModelBean extends StorageBaseModelBean
{

    /**
     * Sets the model data from database.
     * This method obtains Storage Vendor Distribution data from database.
     * @param conn Connection to the repository database.
     * @param targetName Internal name of the target whose data is to be set.
     * @param targetType Internal type of the target whose data is to be set. 
     * @throws SQLException
     * @throws RepositoryOperationException
     */
    @Override
    public void setModelData(Connection conn, String targetName, String targetType)
                             throws SQLException, RepositoryOperationException
    {
        ResultSet vendorDistRset = null;

        OracleCallableStatement stmt = null;
        try
        {
            stmt =
                (OracleCallableStatement)conn.prepareCall("begin storage_ui_common_pkg.get_storage_vendor_distrib(  ?, ?, ? ); end;");
            // Both IN parameters go to positions 1 and 2, and the single OUT parameter at position
            // 3 is the result set returned as objects[0].
            Object[] objects =
                StorageUtil.executeStatement((OracleConnection)conn, stmt,
                                             new int[] { 1, 1 }, new Object[] { targetName, targetType },
                                             new int [] { 1, 2 },
                                             new int [] { 6 }, // types of OUT parameters.
                                             new int [] { 3 }, // index of RSET argument (starts from 1)
                                             null);
            vendorDistRset = (ResultSet)objects[0];
            // The type codes are applied per result column, in order; the result set must have at
            // least three columns.
            m_vendorDistData =
                StorageUtil.getResultsFromResultSet(vendorDistRset,
                                                    new int [] { 1, 1, 7 });
        }
        finally
        {
            // Both are closed in finally so that a failure in the call or in reading rows still
            // releases the statement and cursor.
            JDBCUtil.close(stmt);
            JDBCUtil.close(vendorDistRset);
        }
    }

    /**
     * Returns Vendor Distribution data.
     * @return ArrayList containing Vendor Distribution data.
     */
    public ArrayList getVendorDistData()
    {
        // This is null until setModelData has run successfully.
        return(m_vendorDistData);
    }

    private ArrayList m_vendorDistData;

}
