/*
 * Loads the service tests defined on one target and builds a two-column table of test names with
 * an edit or view icon for each. load fills three parallel arrays with test entries that hold only
 * an id and a name, each marked untouched. getTransactionData and getBeaconList fetch an entry's
 * details the first time it is asked for. setTransactionData replaces an entry and marks it
 * modified, and save writes modified entries back. prepareData sets up the column layout once,
 * refreshes the localized labels on every call, and rebuilds the rows only after a load.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MonitoringTestsBean extends PageViewBean
{
	private static final Category m_log = Category.getInstance("oms.core.gensvc.test");

	public static final String   EDIT_EVENT = "editTest";
	public static final String   VIEW_EVENT = "viewTest";
	public static final String   PROCESS_MODIFIED_EVENT = "processModifiedTxnData";

	public static final String   NAME_KEY = "name";
	public static final String   EDIT_SOURCE_KEY = "editSource";
	public static final String   EDIT_ON_CLICK_KEY = "editOnClick";

	public static final String   ID_KEY = "tests";

	/**
	 * Entry states: untouched holds only id and name, loaded has had its details fetched or saved,
	 * and modified was replaced through setTransactionData and waits for save.
	 */
	private static final String  UNTOUCHED_STATE = "untouched";
	private static final String  LOADED_STATE = "loaded";
	private static final String  MODIFIED_STATE = "modified";

	/**
	 * Set by each load so that the next prepareData rebuilds the rows, and cleared once they are
	 * rebuilt.
	 */
	private boolean              m_doPopulateData = true;
	/**
	 * Column formats and column info are built only on the first prepareData; later calls reuse
	 * them.
	 */
	private boolean              m_doInit = true;

	/**
	 * Index i in all three arrays describes the same test, so load always sizes them together.
	 */
	private TransactionData[]    m_txnDatas;
	private String[]             m_txnDataStates;
	/**
	 * A slot is filled only when its entry is still untouched on first lookup, so an entry
	 * replaced before that keeps a null slot.
	 */
	private Beacon[][]           m_txnBeaconList;
	/**
	 * Inserted unquoted into the generated submitForm call, so it must be a valid script
	 * expression for the form.
	 */
	private String               m_formName;
	
	private GenDataObjectList    m_tableData = new GenDataObjectList();

	public MonitoringTestsBean()
	{
		super();
	}

	public void setFormName(String formName)
	{
		m_formName = formName;
	}

	/**
	 * Binds target name, then target type, and returns the id and name of each test defined on
	 * that target.
	 */
	private static final String sql = 
		" SELECT d.txn_guid, d.name" +
		"    FROM mgmt_bcn_txn_defn d," +
		"         mgmt_targets t" +
		"   WHERE d.target_guid = t.target_guid" +
		"     AND t.target_name = ?" +
		"    AND t.target_type = ?";
		
	/**
	 * Replaces every earlier entry and state, so modifications not yet saved are dropped. Rows
	 * with a null id or null name are skipped, and the arrays are sized by the rows kept.
	 */
	public void load(HttpServletRequest request, OracleConnection conn, String targetName, String targetType)
		throws GenSvcException
	{
		if (conn == null)
			throw new GenSvcException(9);


		ResultSet cursor = null;
		OracleCallableStatement stmt = null;

		try
		{
			// The statement and cursor are closed in finally, but the connection stays open for
			// the caller.
			stmt = (OracleCallableStatement)conn.prepareCall(sql);

			int iBind = 1;
			stmt.setString(iBind++, targetName);
			stmt.setString(iBind++, targetType);

			cursor = stmt.executeQuery();
			if (cursor != null)
			{
				ArrayList txnIds  = new ArrayList();
				ArrayList names = new ArrayList();

				while (cursor.next())
				{
					String txnId = cursor.getString (1);
					String name = cursor.getString (2);

					if (txnId != null && name != null)
					{
						txnIds.add (txnId);
						names.add (name);
					}
				}

				// Sized only after the cursor is drained, because the row count is not known in
				// advance.
				m_txnDatas = new TransactionData[txnIds.size()];
				m_txnDataStates = new String[txnIds.size()];
				m_txnBeaconList = new Beacon[txnIds.size()][];

				TransactionData       txnData;
				int n = txnIds.size();
				for (int i = 0; i < n; i++)
				{
					txnData = new TransactionData(targetName, targetType);

					txnData.setId ( (String) txnIds.get (i) );
					txnData.setName ( (String) names.get (i) );
					// Each entry takes its locale from this request.
					txnData.setLocaleFromRequest(request);

					m_txnDatas[i] = txnData;
					m_txnDataStates[i] = UNTOUCHED_STATE;
				}

				m_doPopulateData = true;
			}
		}
		catch (SQLException ex)
		{
			throw new GenSvcException(ex);
		}
		catch (InvalidArgumentException ex)
		{
			throw new GenSvcException(ex);
		}
		finally
		{
			JDBCUtil.close(cursor);
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Writes only entries in the modified state, in array order, and marks each one loaded after
	 * its write. Before any load the arrays are null and nothing is written.
	 */
	public void save(OracleConnection conn)
		throws GenSvcException
	{
		if (conn == null)
			throw new GenSvcException(9);

		if (m_txnDatas != null)
		{
			TransactionData         txnData;
			TxnPersistenceInterface txnPI;
	
			int n = m_txnDatas.length;
			for (int i = 0; i < n; i++)
			{
				txnData = m_txnDatas[i];
				if (MODIFIED_STATE.equals(m_txnDataStates[i]))
				{
					txnPI = txnData.getPersistenceInterface();
					txnPI.modifyTxnData(conn);
					m_txnDataStates[i] = LOADED_STATE;
				}
			}
		}
	}

	/**
	 * Matches by id and does not stop at the first match, so every entry with that id is replaced.
	 * A null entry, a null id, an unknown id, or no prior load is ignored without error.
	 */
	public void setTransactionData(TransactionData newTxnData)
	{
		if (newTxnData == null) return;
		String txnId = newTxnData.getId();
		if (txnId == null) return;

		if (m_txnDatas != null)
		{
			TransactionData txnData;
			int n = m_txnDatas.length;
			for (int i = 0; i < n; i++)
			{
				txnData = m_txnDatas[i];
				if (txnId.equals(txnData.getId()))
				{
					m_txnDatas[i] = newTxnData;
					m_txnDataStates[i] = MODIFIED_STATE;
				}
			}
		}
	}


	/**
	 * The first lookup of an untouched entry retrieves its details and beacons over the given
	 * connection. It returns getCopy of the entry rather than the stored object, so changes are
	 * recorded only when passed back through setTransactionData.
	 */
	public TransactionData getTransactionData(String txnId, OracleConnection conn)
	{
		if (txnId == null) return null;

		if (m_txnDatas != null)
		{
			TransactionData         txnData;
			TxnPersistenceInterface txnPI;
			int n = m_txnDatas.length;
			for (int i = 0; i < n; i++)
			{
				txnData = m_txnDatas[i];
				if (txnId.equals(txnData.getId()))
				{
					if (UNTOUCHED_STATE.equals(m_txnDataStates[i]))
					{
						txnPI = txnData.getPersistenceInterface();
						txnPI.retrieveTxnDetails(conn);

						m_txnBeaconList[i] = txnPI.getBeacons();
						m_txnDataStates[i] = LOADED_STATE;
					}
				}

				// Returns on the first match, so with duplicate ids the later entries are never
				// read.
				if (txnId.equals(txnData.getId()))
					return txnData.getCopy();
			}
		}
		return null;
	}

	/**
	 * Uses the same lazy fetch as getTransactionData, then returns the stored beacon array for the
	 * first matching entry. This is null for an entry that was modified before it was ever loaded.
	 */
	public Beacon[] getBeaconList(String txnId, OracleConnection conn)
	{
		if (txnId == null) return null;

		if (m_txnDatas != null)
		{
			TransactionData         txnData;
			TxnPersistenceInterface txnPI;
			int n = m_txnDatas.length;
			for (int i = 0; i < n; i++)
			{
				txnData = m_txnDatas[i];
				if (txnId.equals(txnData.getId()))
				{
					if (UNTOUCHED_STATE.equals(m_txnDataStates[i]))
					{
						txnPI = txnData.getPersistenceInterface();
						txnPI.retrieveTxnDetails(conn);

						m_txnBeaconList[i] = txnPI.getBeacons();
						m_txnDataStates[i] = LOADED_STATE;
					}
				}

				if (txnId.equals(txnData.getId()))
					return m_txnBeaconList[i];
			}
		}
		return null;
	}

	public void removeFromCache(HttpServletRequest request)
	{
		GenSvcUtil.clearPageViewBean(request, MonitoringTestsBean.class.getName());
	}

	public void validate(HttpServletRequest request)
	{
	}

	/**
	 * Labels must be set before the table is prepared, and the rows are rebuilt only when a load
	 * has set the flag.
	 */
	public void prepareData(HttpServletRequest request)
		throws GenSvcException
	{
		prepareInit(request);
		populateData(request);

		prepareTableData(m_tableData);
	}

	private void prepareInit(HttpServletRequest request)
	{
		if (m_doInit)
		{
			ArrayList columnFormatsData = new ArrayList();
			DictionaryData column = null;

			column = new DictionaryData();
			column.put("columnDataFormat", "textFormat");
			column.put("width", "90%");
			columnFormatsData.add(column);

			column = new DictionaryData();
			column.put("columnDataFormat", "iconButtonFormat");
			column.put("width", "10%");
			columnFormatsData.add(column);

			put("columnFormatsData", columnFormatsData);

			ColumnInfo[] columnInfoArray = null;

			columnInfoArray = new ColumnInfo[2];
			// Only the name column is sortable, through a comparator on the name key. The icon
			// column has no comparator.
			columnInfoArray[0] = new ColumnInfo("", new NamedStringComparator(NAME_KEY), true);
			columnInfoArray[1] = new ColumnInfo("", null, true);
			m_tableData.setColumnInfo(columnInfoArray);

			m_doInit = false;
		}

		// Looked up on every call, so the labels follow the current request's locale even though
		// the column info is built once.
		ResourceBundle grb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);

		ColumnInfo[] columnInfoArray = m_tableData.getColumnInfo();
		columnInfoArray[0].label = grb.getString("SERVICE_TESTS");
		columnInfoArray[1].label = grb.getString("MONITORING_SETTINGS");
	}

	/**
	 * For example, form f, event editTest and id A1 give submitForm(f, false,
	 * {'event':'editTest_A1'});return false; with the event and id joined by an underscore.
	 */
	private String constructOnClickString(String event, String txnId)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("submitForm(");
		buffer.append(m_formName);
		buffer.append(", false, {'event':'");
		buffer.append(event);
		buffer.append("_");
		buffer.append(txnId);
		buffer.append("'});return false;");

		return buffer.toString();
	}

	/**
	 * Opens its own connection and closes it in finally. A MetaDataException or GenSvcException is
	 * logged and treated as no edit right.
	 */
	private boolean showEdit(HttpServletRequest request)
	{
		String targetName = GenSvcUtil.getTargetName(request);
		String targetType = GenSvcUtil.getTargetType(request);
		OracleConnection conn = null;
		try
		{
			conn = GenSvcUtil.getConnection(request);
			// A null error string means the user passed the privilege check at level 4.
			String privError = GenSvcUtil.checkUserPrivs(request, targetName, targetType, 4, conn);
			return (privError == null ? true : false);
		}
		catch (MetaDataException ex)
		{
			m_log.error(ex, ex);
			return false;
		}
		catch (GenSvcException ex)
		{
			m_log.error(ex, ex);
			return false;
		}
		finally
		{
			JDBCUtil.close(conn);
		}
	}

	private void populateData(HttpServletRequest request)
	{
		String contextPath = request.getContextPath();
		// Skipped unless a load has happened since the last rebuild. The table is cleared first so
		// no rows are left over from a previous load.
		if (m_doPopulateData && m_txnDatas != null)
		{
			// One privilege check per rebuild picks the event and the icon for every row.
			boolean showEdit = showEdit(request);
			String event = showEdit ? EDIT_EVENT : VIEW_EVENT;
			String image = showEdit ? "images/updateicon_enabled.gif" : "images/eyeglasses.gif";

			m_tableData.clear();
			DictionaryData row;
			TransactionData txnData;
			int n = m_txnDatas.length;
			for (int i = 0; i < n; i++)
			{
				row = new DictionaryData();
				
				txnData = m_txnDatas[i];

				// name
				row.put(NAME_KEY, txnData.getName());

				// edit icon and the link url
				row.put(EDIT_ON_CLICK_KEY, constructOnClickString(event, txnData.getId()));

				// The icon path is built from the application's context path.
				row.put(EDIT_SOURCE_KEY, contextPath + "/" + image);

				m_tableData.addItem(row);
			}
			put("tableData", m_tableData);
			m_doPopulateData = false;
		}
	}

	public GenDataObjectList getTableData( )  
	{
		return m_tableData;
	}

    /**
     * Runs the same query and builds the same untouched entries as the request-based load, but it
     * takes a plain Connection and sets no locale on the entries.
     */
    public void load(String availableCountry, String availableLang, Connection availableConn, String targetName, String targetType) 
		throws GenSvcException 
	{
        if (availableConn == null) {
            throw new GenSvcException(9);
        }


        ResultSet cursor = null;
        OracleCallableStatement stmt = null;
      
        try {
            stmt = (OracleCallableStatement) availableConn.prepareCall(sql);
           
            int iBind = 1;
            stmt.setString(iBind++, targetName);
            stmt.setString(iBind++, targetType);
            
            cursor = stmt.executeQuery ();
            if (cursor != null) {
                ArrayList txnIds = new ArrayList();
                ArrayList names = new ArrayList();

                while (cursor.next()) {
                    String txnId = cursor.getString(1);
                    String name = cursor.getString(2);
                    
                     if (txnId != null && name != null) {
                        txnIds.add (txnId);
                        names.add (name);
                    }
                }

                m_txnDatas = new TransactionData[txnIds.size()];
                m_txnDataStates = new String[txnIds.size()];
                m_txnBeaconList = new Beacon[txnIds.size()][];

                TransactionData         txnData;
                 
                int n = txnIds.size();
                for (int i = 0; i < n; i++) {
                    txnData = new TransactionData(targetName, targetType);
                    
                    txnData.setId( (String) txnIds.get(i) );
                    txnData.setName( (String) names.get(i) );
                    
                    m_txnDatas[i] = txnData;
                    m_txnDataStates[i] = UNTOUCHED_STATE;
                }

                m_doPopulateData = true;
            }
        } catch (SQLException ex) {
            throw new GenSvcException(ex);
        } catch (InvalidArgumentException ex) {
            throw new GenSvcException(ex);
        } finally {
            JDBCUtil.close(cursor);
            JDBCUtil.close(stmt); 
        } 
	}
}
