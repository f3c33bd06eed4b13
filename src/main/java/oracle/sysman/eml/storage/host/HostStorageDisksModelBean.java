/*
 * Fetches a host's disk storage rows and the list of disk resource types from the repository. It
 * does this through one stored procedure call and turns both returned result sets into lists of
 * Object arrays for the view bean. setModelData must run before either getter returns data.
 * Resource-type labels "All", "Disk" and "Disk Partition" are replaced by localized text only when
 * the bundle was loaded, and only the constructor taking a PageInfo loads it.
 */
package oracle.sysman.eml.storage.host;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.storage.common.StorageBaseModelBean;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HostStorageDisksModelBean extends StorageBaseModelBean {

    /**
     * Stays null unless the PageInfo constructor was used, in which case string columns are
     * returned untranslated.
     */
    private ResourceBundle storageUIResourceBundle = null;

    private ArrayList m_disksStorageData;
    private ArrayList m_disksResourceTypesData;
    /**
     * Passed as the third input of the stored procedure; null when the no-argument constructor was
     * used.
     */
    private String m_resourceTypeSelected;

    HostStorageDisksModelBean()      //Constructor for this class
    {
    }

    HostStorageDisksModelBean(String p_resourceTypeSelected)      //Constructor for this class
    {
        m_resourceTypeSelected = p_resourceTypeSelected;
    }

    HostStorageDisksModelBean(String p_resourceTypeSelected, PageInfo p_pageInfo)      //Constructor for this class
    {
        HttpServletRequest httpservletrequest = p_pageInfo.getServletRequest();
        m_resourceTypeSelected = p_resourceTypeSelected;

	    // get the storage UI resource bundle
	    storageUIResourceBundle = NLSUtil.getBundle(
		    StorageResourceBundle.class.getName(),
		    httpservletrequest);
    }

    /**
     * Fetches the disks storage of the host and the list of
     * disk resource types from the repository.
     */
    public void setModelData(Connection jdbcConnection,
			     String p_targetName, String p_targetType)
	throws SQLException, RepositoryOperationException
    {
	if (s_logger.isDebugEnabled())
	{
	    s_logger.debug("Inside HostStorageDisksModelBean.setModelData");
	}

	// The cast requires an Oracle JDBC connection; any other Connection fails with
	// ClassCastException.
	OracleConnection oracleConnection = (OracleConnection)jdbcConnection;

	ResultSet hostDisksStorageRset = null;
	ResultSet hostDisksResourceTypesRset = null;

	OracleCallableStatement stmt1 = null;

	try
	{
	    stmt1 = 
		(OracleCallableStatement)oracleConnection.prepareCall(
               "begin storage_ui_host_pkg.get_host_disks_storage(  ?, ?, ?, ?, ? ); end;");	

	    // The three inputs are bound to positions 1 to 3, and the outputs at positions 4 and 5
	    // come back in that order in outputParams.
	    Object outputParams[] = StorageUtil.executeStatement( 
		    oracleConnection, 
		    stmt1, 
		    new int[] { 1,1,1 },
		    new Object[] { p_targetName, p_targetType, m_resourceTypeSelected},
		    new int[] { 1, 2, 3 },
		    new int[] { 6, 6 },
		    new int[] { 4,5 },
		    null);
	    // parameter 4 : Hosts Disk Storage Information
	    hostDisksStorageRset = (ResultSet) outputParams[0];      // RS for Disks Storage
	    hostDisksResourceTypesRset = (ResultSet) outputParams[1];      // RS for Disks Resource Types
        
        // Ten type codes: columns 1-4 strings, 5 an integer, 6-8 doubles and 9-10 strings,
        // following the switch in getDisksResultsFromResultSet.
        m_disksStorageData = getDisksResultsFromResultSet(hostDisksStorageRset, new int[] {1,1,1,1,2,7,7,7,1,1});
        
        // Each resource-type row holds a single string column.
        m_disksResourceTypesData = StorageUtil.getResultsFromResultSet(hostDisksResourceTypesRset, new int[] {1});
	}
	finally
	{
	    // The statement and both result sets are closed even when the call or the conversion
	    // throws.
	    JDBCUtil.close(stmt1);
	    JDBCUtil.close(hostDisksStorageRset);
	    JDBCUtil.close(hostDisksResourceTypesRset);
	}
    }

	
    /**
     * Reads every remaining row into an Object array, taking element i from column i+1 and
     * converting it by the type code at position i.
     */
    private ArrayList getDisksResultsFromResultSet(ResultSet p_ResultSet, 
						   int[] p_resultSetColumnTypes)
	throws SQLException
    {
        // Convert the result set into the array list. Used for Hosts Storage
	ArrayList resultList = new ArrayList();

	while (p_ResultSet.next())
	{
	    Object[] result = new Object[p_resultSetColumnTypes.length];
	    for (int i=0; i<p_resultSetColumnTypes.length; i++)
	    {
                // There is no default branch, so a code not listed here, such as 6, leaves that
                // element null.
                switch (p_resultSetColumnTypes[i])
                {
                    case 1:
                        result[i] = p_ResultSet.getString(i + 1);
                	    // Translation applies only to exact matches of the three labels; any other
                	    // string is kept as returned.
                	    if(storageUIResourceBundle != null)
                	    {
                    	    if(result[i] != null && result[i].equals("All"))
                    	    {   
                    	        result[i] = storageUIResourceBundle.getString("STORAGE_DISK_ALL");
                    	    }
                        	else if(result[i] != null && result[i].equals("Disk"))
                            {       
                                result[i] = storageUIResourceBundle.getString("STORAGE_DISK_DISK");
                            }
                    	    else if(result[i] != null && result[i].equals("Disk Partition"))
                            {       
                                result[i] = storageUIResourceBundle.getString("STORAGE_DISK_PARTITION");
                            }
                	    }
                	    break;
                    case 2:
                        // getInt returns 0 for SQL NULL, so the string is checked first to keep
                        // NULL as null rather than 0.
                        if (p_ResultSet.getString(i + 1) != null)
                        {
		            result[i] = new Integer(p_ResultSet.getInt(i + 1));
                        }
			else result[i] = null;
			break;
                    case 3:
			if (p_ResultSet.getString(i + 1) != null)
                        {
			    result[i] = new Long(p_ResultSet.getLong(i + 1));
                        }
			else result[i] = null;
			break;
                    case 4:
			result[i] = p_ResultSet.getTimestamp(i + 1);
			break;
                    case 5:
			// Needs an Oracle result set; the cast fails for any other implementation.
			result[i] = ((OracleResultSet)p_ResultSet).getRAW(i + 1);
			break;
		    case 7:
			// getDouble likewise returns 0 for NULL, and wasNull tells a stored zero apart from a
			// missing value.
			double dabc = p_ResultSet.getDouble(i + 1);
			if (!p_ResultSet.wasNull())
                        {
		            result[i] = new Double(dabc);
			}         
			else result[i] = null;
			break;

		}
	    }

	    // Rows are kept in the order the result set returns them.
	    resultList.add(result);
	}

	return resultList;
    }

    /**
     * Null until setModelData has completed.
     */
    public ArrayList getDisksStorageData()
    {
    	return m_disksStorageData;
    }

    public ArrayList getDisksResourceTypesData()
    {
    	return m_disksResourceTypesData;
    }

    private static final Category s_logger = 
        Category.getInstance(HostStorageDisksModelBean.class);

}
