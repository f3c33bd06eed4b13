/*
 * Supplies the group form of the storage summary call to StorageCommonSectionModelBean through
 * getSQLProcedureName. After the inherited data load, it makes a second repository call to fetch
 * whether storage history is enabled for the target and passes that flag to the superclass.
 */
package oracle.sysman.eml.storage.group;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.storage.common.StorageCommonSectionModelBean;

public class GroupStorageCommonSectionModelBean extends StorageCommonSectionModelBean
{
	public String getSQLProcedureName( )
	{
		// Fourteen placeholders; this class does not bind them itself.
		return "begin storage_ui_common_pkg.get_storage_summary( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
	}
	
	public void setModelData(Connection conn, String targetName, String targetType)
	   					     throws SQLException,  
						     		RepositoryOperationException
	{

	    // Runs the inherited load first; the history flag is fetched only after it returns.
	    super.setModelData( conn, targetName, targetType );
		
		// The function result is bound at position 1 and the target name and type at positions 2
		// and 3; out[0] holds the returned string.
		Object [ ] out = TrackUtilities.executeCallableStatement( (OracleConnection) conn, 
		                                                   		  "begin ? := storage_ui_common_pkg.get_storage_hist_enabled( ?, ? ); end;",  
		                                                   		  new int [ ] { 1, 1 }, 
		                                                   		  new Object [ ] { targetName, targetType }, 
		                                                   		  new int [ ] { 2, 3 },  
		                                                   		  new int [ ] { 1 }, 
		                                                          new int [ ] { 1 } );  
		String historyEnabledFlag = (String) out[0];
		super.setStorageHistoryEnabledFlag(historyEnabledFlag);
	}
}
