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
 * Loads the file system list and its resource type choices for one host in a single database
 * procedure call.
 */
public class HostStorageFSListModelBean extends StorageBaseModelBean {
	HostStorageFSListModelBean() {
	}

	/**
	 * A null selection is passed through to the procedure as the third input unchanged.
	 */
	HostStorageFSListModelBean(String resourceTypeSelected) {
		m_resourceTypeSelected = resourceTypeSelected;
	}

	/**
	 * Sets model data
	 * 
	 * @param conn
	 *            DB connection
	 * @param targetName
	 *            name of host target
	 * @param targetType
	 *            type of host target
	 * @throws SQLException
	 * @throws RepositoryOperationException
	 */
	public void setModelData(Connection conn, String targetName,
			String targetType) throws SQLException,
			RepositoryOperationException {
		if (s_logger.isDebugEnabled())
			s_logger.debug("Inside HostStorageFSListModelBean.setModelData");

		OracleConnection connection = (OracleConnection) conn;

		ResultSet fsListRset = null, fsResourceTypesRset = null;
		OracleCallableStatement stmt = null;

		try {
			// Five placeholders: three inputs at positions 1 to 3, two result set outputs at 4 and
			// 5.
			String procName = "begin storage_ui_host_pkg.get_host_fs_storage( ?, ?, ?, ?, ? ); end;";

			stmt = (OracleCallableStatement) connection
					.prepareCall(procName);

			// Parallel arrays; each index i gives the type, value and position of one bind, so all
			// three must stay the same length.
			int inputParameterTypes[] = new int[] { 1, 1, 1 };
			Object inputParameterValues[] = new Object[] { targetName,
					targetType, m_resourceTypeSelected };
			int inputParameterPositions[] = new int[] { 1, 2, 3 };

			// Both outputs share the same type code; the two result sets come back in position
			// order, 4 then 5.
			int outputParameterTypes[] = new int[] { 6, 6 };
			int outputParameterPositions[] = new int[] { 4, 5 };

			Object[] objects = StorageUtil.executeStatement(connection, stmt,
					inputParameterTypes, inputParameterValues,
					inputParameterPositions, outputParameterTypes,
					outputParameterPositions, null);
			// No return parameter in the procedure, so null has been passed

			// first element is the ordered result set - this result set itself
			// looks like
			// (Resource Name, Resource Type, Mount Point, Size, Used, Shared
			// Count, Writeable, Global Unique Id)

			fsListRset = (ResultSet) objects[0];
			// Second element is the result set holding the resource types
			fsResourceTypesRset = (ResultSet) objects[1];

			// Eight type codes, one per returned column in the order listed above; the size and
			// used columns share one code.
			m_fsStorageData = StorageUtil.getResultsFromResultSet(fsListRset,
					new int[] { 1, 1, 1, 7, 7, 2, 1, 1 });

			m_fsResourceTypesData = StorageUtil.getResultsFromResultSet(
					fsResourceTypesRset, new int[] { 1 });
		} finally {
			// Runs on success and failure alike, so the statement and both result sets are closed
			// even if reading fails partway.
			JDBCUtil.close(stmt);
			JDBCUtil.close(fsListRset);
			JDBCUtil.close(fsResourceTypesRset);
		}
	}

	public ArrayList getFSStorageData() {
		return m_fsStorageData;
	}

	public ArrayList getFSResourceTypesData() {
		return m_fsResourceTypesData;
	}

	private ArrayList m_fsStorageData;

	private ArrayList m_fsResourceTypesData;

	private String m_resourceTypeSelected;

	private static final Category s_logger = Category.getInstance(HostStorageFSListModelBean.class);
}
