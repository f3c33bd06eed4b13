package oracle.sysman.eml.storage.host;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.storage.common.StorageBaseModelBean;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 The host storage volumes model bean that holds the
 volumes storage data retrieved from the repository
*/
public class HostStorageVolumesModelBean extends StorageBaseModelBean 
{
    /**
     * Constructor
     *
     * @throws none
     */
    HostStorageVolumesModelBean()
    {
    }
    
    /**
     * Constructor
     * 
     * @param resType - String - selected resource type. Default null.
     * @throws none
     */
    HostStorageVolumesModelBean(String resType)
    {
        // A null type is passed to the procedure as is; the view bean's "All" choice also maps to
        // null.
        m_resourceTypeSelected = resType;
    }
    
    /**
     * Sets the model data.
     *
     * Query the database to retrieve the model data
     *
     * @param conn -- repository connection
     * @param targetName -- String
     *                  the name of the host target
     * @param targetType -- String
     *                  the type of the host target
     * @throws RepositoryOperationException
     * @throws SQLException
     */
    @Override
    public void setModelData(Connection conn,
                             String targetName, String targetType)
        throws SQLException, RepositoryOperationException
    {
        if ( s_logger.isDebugEnabled() )
        {
            s_logger.debug("Inside HostStorageVolumesModelBean.setModelData");
        }
        
        // the callable statement needs an OracleConnection
        OracleConnection connection = (OracleConnection)conn;
        
        // define variables to get data from results.
        ResultSet hostVolumesVendorProductCombinationsRset = null;
        ResultSet hostVolumesStorageRset = null;
        ResultSet hostVolumesResourceTypesRset = null;
        OracleCallableStatement stmt = null;
        
        // call proc to get the volumes storage data for this host
        stmt = (OracleCallableStatement )
           connection.prepareCall(
                    "begin storage_ui_host_pkg.get_host_volumes_storage( ?, ?, ?, ?, ?, ?, ? ); end;");

        try { 
            
            // The first three bound parameters are IN values at positions 1 to 3; positions 4 to 7
            // are OUT values: a count read as an Integer, then three cursors, in the order read
            // below.
            Object storederrmsg[] = StorageUtil.executeStatement(
                                         connection,
                                         stmt,
                                         new int [] {1, 1, 1},// the 1st 3 bound params are IN params
                                         new Object []
                                         {targetName, targetType, m_resourceTypeSelected},
                                         new int [] {1, 2, 3},
                                         new int [] {2, 6, 6, 6}, // out variable types
                                         new int [] {4, 5, 6, 7}, // out variable positions
                                         null);

             // The count decides the column layout of the storage cursor, so it must be read
             // before that cursor is parsed.
             m_vendorProdCombinations = ((Integer)storederrmsg[0]).intValue();

             //get the requested result sets
             hostVolumesVendorProductCombinationsRset = (ResultSet)storederrmsg[1];
             hostVolumesStorageRset = (ResultSet)storederrmsg[2];
             hostVolumesResourceTypesRset = (ResultSet)storederrmsg[3];
             // store the result set data in an Arraylist
             m_volumesVendorProductData =
                 StorageUtil.getResultsFromResultSet(
                         hostVolumesVendorProductCombinationsRset,
                         new int[] {1, 1});

             // if more than one vendor-product combination, then use case 2 as defined in proc 
             // storage_ui_host_pkg.get_host_volumes_storage.
             if (m_vendorProdCombinations <= 1)
             {
                m_volumesStorageData =
                    StorageUtil.getResultsFromResultSet(
                            hostVolumesStorageRset,
                            new int[] {1, 1, 1, 1,
                                       2, 7, 7, 7,
                                       1, 1});
             }
             else
             {
                 // The two extra leading string columns are vendor and product; the view bean's
                 // case 2 column lists expect the same order.
                 m_volumesStorageData =
                     StorageUtil.getResultsFromResultSet(
                             hostVolumesStorageRset,
                             new int[] {1, 1, 1, 1,
                                        1, 1,
                                        2, 7, 7, 7,
                                        1, 1});
             }
             // for all resource types given so far by the proc.
             // store the result set data in an Arraylist
             m_volumesResourceTypesData =
                 StorageUtil.getResultsFromResultSet(
                                         hostVolumesResourceTypesRset,
                                         new int[] {1});
        }
        finally { // finally close the cursors.
             // All cursors are closed even if parsing fails partway; those never assigned stay
             // null.
             JDBCUtil.close(stmt);
             JDBCUtil.close(hostVolumesVendorProductCombinationsRset);
             JDBCUtil.close(hostVolumesStorageRset);
             JDBCUtil.close(hostVolumesResourceTypesRset);
        }
    }
    
    /**
     * Method to return the data that lists the volumes storage assets 
     * of the host
     *
     * @return ArrayList
     */
    public ArrayList getVolumesStorageData()
    {
        return m_volumesStorageData;
    }

    /**
     * Method to return the data that lists the vendor -product combinations
     *
     * @return ArrayList
     */
    public ArrayList getVolumesVendorProductData()
    {
        return m_volumesVendorProductData;
    }

    /**
     * Method to return the data that lists the resoure types
     *
     * @return ArrayList
     */
    public ArrayList getVolumesResourceTypesData()
    {
        return m_volumesResourceTypesData;
    }

    /**
     * Method to return the vendor product combination cnt
     *
     * @return int
     */
    public int getVendorProductCombinations()
    {
        return m_vendorProdCombinations;
    }
    
    /**
     * Data retrieved from the repository
     */
    private ArrayList m_volumesStorageData;
    private ArrayList m_volumesVendorProductData;
    private ArrayList m_volumesResourceTypesData;
    private String    m_resourceTypeSelected;
    // to be used in cases of all resources.
    private int m_vendorProdCombinations;
    
    // Logging used while debuging/testing
    private static final Category s_logger = Category.getInstance(HostStorageVolumesModelBean.class);
}
