package oracle.sysman.eml.ecm.generic;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.generic.jpub.EcmGendiffCompkeysRec;
import oracle.sysman.eml.ecm.generic.jpub.EcmGendiffCompkeysTable;
import oracle.sysman.eml.ecm.snap.Metadata;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This is the base table class.
 *
 * <br><b>Private Data </b><br>
 * <ul>
 * <li>m_compareBean - to hold the application compare bean.</li>
 * <li>m_dataSource - to the table data.</li>
 * <li>m_topLink - to hold link to use to return to the top of the page.</li>
 *</ul>
 *
 * <br><b>Private Methods </b><br>
 * <ul>
 * <li>getDiffs() - to get the differences</li>
 *</ul>
 */
public abstract class BaseCompPageSegBean extends BasePageSegBean
{

  protected CompareBean            m_compareBean       = null;
  protected BaseCompTableDataSource m_dataSource        = null;
  private String                   m_topLink           = null;
  protected static final boolean S_SHOW_DIFFS_DEFAULT = true;
  private static final String    S_SHOW_DIFFS_INDEX   = "0";
  private static final String    S_SHOW_ALL_INDEX     = "1";
  public String					 m_showAllDiff        = S_SHOW_DIFFS_INDEX;
  private DictionaryData m_dataFormat = null;
  public static final String S_TABLE_DATA_SOURCE = "tableDataSource";

  /**
 * This is the BaseCompTable constructor
 *
 * @param segID The page segment ID
 * @param compareBean The Compare Bean
 * @param table The table
 */
  public BaseCompPageSegBean(String segID, CompareBean compareBean, Table table)
  {
	// compareBean must be non-null here, since its first target type is read before the field is
	// assigned.
	super(segID, table, compareBean.getFirstTargetType());
	m_compareBean = compareBean;
  }

  /**
 * This method populates the page with the results of this
 * compare
 * @param request The http request
 * @param reposConn the connection to the repository
 */
  public void populate(
      HttpServletRequest request, OracleConnection reposConn,
		String[] keyNames, String[] keyVals) throws SQLException
  {
	  setLocale(request);
	  // The query string is appended as is, so a request without one produces "?null#top".
	  m_topLink = request.getRequestURI() + "?" + request.getQueryString() + "#top";
  }

	@Override
	public String	getTableSummary()
	{
		String retVal = null;
    String[] args = {getTableDisplayName()};
    retVal = formatString("COMP_TABLE_SUMMARY", args);
    	return retVal;
	}

  /**
 * This method gets the table data source.
 */
  @Override
  public BaseTableDataSource getTableDataSource()
  {
	  return m_dataSource;
  }
  /**
 * Prepare data in preparation for serving the page.
 * @param psc The page segment context
 */
  public void prepareData(PageSegmentContext psc)
  {
  	BaseTableDataSource tds = getTableDataSource();
    if (tds != null)
	  psc.setAttribute(S_TABLE_DATA_SOURCE, getTableDataSource());
  }
  /**
 * This method gets the header for the first target.
 *
 * @return string representing the first target.
 */
  public String getTarget1Header()
  {
    return m_compareBean.getTarget1Header();
  }
  /**
 * This method gets the header for the second target.
 *
 * @return string representing the second target
 */
  public String getTarget2Header()
  {
    return m_compareBean.getTarget2Header();
  }
  /**
 * This is the generic method to get the existence
 * differences for a table without a key
 *
 * @param reposConn The connection to the repository
 * @param table The ECM Table metadata
 * @return ResultSet representing the differences
 */
  protected ResultSet getDiffs(OracleConnection reposConn, Table table) throws SQLException
  {
    // A table without a key is compared by passing null for both key name and key value.
    return getDiffs(reposConn, table, (String) null, (String) null);
  }

	protected Object[] getDiffsAndStatement(OracleConnection reposConn, Table table) throws SQLException
	{
	return getDiffsAndStatement(reposConn, table, (String) null, (String) null);
	}

  /**
 * This method gets the existence differences of a table
 * with a single key.
 *
 * @param reposConn The connection to the repository
 * @param table The ECM Table metadata
 * @param keyName Name of the key column
 * @param keyVal Value of the key column
 * @return ResultSet representing the diferences
 *
 */
  protected ResultSet getDiffs(OracleConnection reposConn, Table table, String keyName,
                               String keyVal) throws SQLException
  {
    OracleCallableStatement stmt = null;
    // Parameters are table name, compare GUID, key name, key value, and an OUT cursor in position
    // 5.
    String sql = "begin MGMT_ECM_SNAPSHOT_PKG.GET_GENERIC_COMPARISON_RESULTS(?,?,?,?,?); end;";
    ResultSet rs = null;
	try
	{
		stmt = (OracleCallableStatement) reposConn.prepareCall(sql);
		stmt.setString(1,table.getName());
		stmt.setString(2, m_compareBean.getCompareGuid());
		stmt.setString(3,keyName);
		stmt.setString(4,keyVal);
		stmt.registerOutParameter(5, OracleTypes.CURSOR);
		stmt.execute();
		rs = stmt.getCursor(5);
	}
	finally
	{
		// The statement stays open while the returned cursor is read; it is closed here only when
		// no cursor was obtained.
		if (rs == null)
			JDBCUtil.close(reposConn, stmt);
	}
	return rs;
  }

	protected Object[] getDiffsAndStatement(OracleConnection reposConn, Table table, String keyName,
                               String keyVal) throws SQLException
	{
    OracleCallableStatement stmt = null;
    String sql = "begin MGMT_ECM_SNAPSHOT_PKG.GET_GENERIC_COMPARISON_RESULTS(?,?,?,?,?); end;";
    ResultSet rs = null;

		stmt = (OracleCallableStatement) reposConn.prepareCall(sql);
		stmt.setString(1,table.getName());
		stmt.setString(2, m_compareBean.getCompareGuid());
		stmt.setString(3,keyName);
		stmt.setString(4,keyVal);
		stmt.registerOutParameter(5, OracleTypes.CURSOR);
		stmt.execute();
		rs = stmt.getCursor(5);

	// Element 0 is the ResultSet and element 1 the statement; the caller must close the statement
	// once it is done with the cursor.
	return new Object[]{rs, stmt};
	}
  /**
 * This is the general method for getting the differences in a table,
 * where we don't know whether or not it has a key.  If it doesn't,
 * we pass in null for the key.  If there's one key, then we call the
 * method across for a single key.  If there are multiple keys, we call
 * the stored procedure that deals with multiple keys.
 *
 * @param reposConn The repository connection.
 * @param table The ECM Table metadata
 * @param keyNames Array of the key names.
 * @param keyVals Array of the key values.
 */

  protected ResultSet getDiffs(OracleConnection reposConn, Table table, String[] keyNames,
                               String[] keyVals) throws SQLException
  {
	int numKeys = 0;

	if (keyNames != null)
	{
		numKeys = keyNames.length;
	}

	// keyVals is indexed in step with keyNames, so it must be at least as long; an empty or null
	// keyNames is treated as having no key.
	if (numKeys == 1)
		return getDiffs(reposConn, table, keyNames[0], keyVals[0]);
	else if (numKeys == 0)
		return getDiffs(reposConn, table, (String) null, (String) null);

	OracleCallableStatement stmt = null;
	String sql = "begin MGMT_ECM_SNAPSHOT_PKG.GET_GENERIC_COMP_WITH_KEYS(?,?,?,?); end;";
	ResultSet rs = null;
	try
	{
		// Each name and value pair becomes one record of the table-typed parameter passed to the
		// multi-key procedure.
		EcmGendiffCompkeysRec[] keys = new EcmGendiffCompkeysRec[numKeys];
		for (int i = 0; i < numKeys; i++)
		{
			keys[i] = new EcmGendiffCompkeysRec(keyNames[i], keyVals[i]);
		}
		EcmGendiffCompkeysTable keyTable = new EcmGendiffCompkeysTable(keys);
		stmt = (OracleCallableStatement) reposConn.prepareCall(sql);
		stmt.setString(1,table.getName());
		stmt.setString(2, m_compareBean.getCompareGuid());
		stmt.setORAData(3,keyTable);
		stmt.registerOutParameter(4, OracleTypes.CURSOR);
		stmt.execute();
		rs = stmt.getCursor(4);
	}
	finally
	{
		if (rs == null)
			JDBCUtil.close(reposConn, stmt);
	}
	return rs;
  }

	/**
	 * Same dispatch as getDiffs, but nothing is closed here; the caller owns the statement in the
	 * returned array.
	 */
	protected Object[] getDiffsAndStatement(OracleConnection reposConn, Table table, String[] keyNames,
                               String[] keyVals) throws SQLException
	{
	int numKeys = 0;

	if (keyNames != null)
	{
		numKeys = keyNames.length;
	}

	if (numKeys == 1)
		return getDiffsAndStatement(reposConn, table, keyNames[0], keyVals[0]);
	else if (numKeys == 0)
		return getDiffsAndStatement(reposConn, table, (String) null, (String) null);

	OracleCallableStatement stmt = null;
	String sql = "begin MGMT_ECM_SNAPSHOT_PKG.GET_GENERIC_COMP_WITH_KEYS(?,?,?,?); end;";
	ResultSet rs = null;

	EcmGendiffCompkeysRec[] keys = new EcmGendiffCompkeysRec[numKeys];
	for (int i = 0; i < numKeys; i++)
	{
		keys[i] = new EcmGendiffCompkeysRec(keyNames[i], keyVals[i]);
	}
	EcmGendiffCompkeysTable keyTable = new EcmGendiffCompkeysTable(keys);
	stmt = (OracleCallableStatement) reposConn.prepareCall(sql);
	stmt.setString(1,table.getName());
	stmt.setString(2, m_compareBean.getCompareGuid());
	stmt.setORAData(3,keyTable);
	stmt.registerOutParameter(4, OracleTypes.CURSOR);
	stmt.execute();
	rs = stmt.getCursor(4);

	return new Object[]{rs, stmt};

  }


  /*
 * Get the PPR action to use.   By default, the "Show All" event
 * is fired and the table and error panels are selected to be redrawn.
 */
  public Object getPPRAction()
  {
    String[] pprTargets = { getUIXTableID(), getUIXErrorID() };
    // The "allDiffEvent" event redraws both the table and the error region, whose IDs come from
    // the subclass.
    return new FirePartialAction("allDiffEvent", true, pprTargets);
  }

  public String getUIXChoiceID()
  {
    return getSegID() + "ecm_choice";
  }

  public String getSelectAllDiff()
  {
    return m_showAllDiff;
  }

  public void setShowDiffs(boolean showDiffs)
  {
	if (showDiffs)
      m_showAllDiff = S_SHOW_DIFFS_INDEX;
	else
	  m_showAllDiff = S_SHOW_ALL_INDEX;

    // This needs m_dataSource to have been created by populate, otherwise it throws
    // NullPointerException.
    m_dataSource.setShowDiffs(showDiffs);
  }

  public boolean getHasDiffs()
  {
    return m_dataSource.getHasDiffs();
  }

  public String getResultIcon()
  {
    if (getHasDiffs())
    {
      return "/em/ecm/images/compare/different_status.gif";
    }
    return "/em/ecm/images/compare/same_status.gif";
  }

  public String getResultDesc()
  {
    if (getHasDiffs())
	{
		return getString("DIFFERENT");
	}
	return getString("SAME");
  }

  public String getTopLink()
  {
	  return m_topLink;
  }

  @Override
  public void setLocale(HttpServletRequest request)
  {
    Locale locale = NLSUtil.getClientLocale(request);
    // The order is kept so the base class reloads messages before the data source receives the new
    // locale.
    if ((m_locale == null) ||
        !(locale.equals(m_locale)))
		{
      	super.setLocale(request);
        if (m_dataSource != null)
		{
          m_dataSource.setLocale(locale);
		}
	}
  }

    public void setLocale(HttpServletRequest request, Metadata metadata, String targetType, EMConnection reposConn)
    {
	    Locale locale = NLSUtil.getClientLocale(request);
	    if ((m_locale == null) ||
	        !(locale.equals(m_locale)))
    	{
		  super.setLocale(request);
		  if (m_dataSource != null)
		  {
		     m_dataSource.setLocale(locale);
		  }
		  // Display names are refreshed only on a locale change, along with the messages.
		  Util.setDisplayNames(m_table, metadata, targetType, request, reposConn);
	    }
    }

    public DictionaryData getDataFormat()
    {
    	// The format is computed once; a later change to the data source's numeric state is not
    	// seen.
    	if (m_dataFormat == null)
    	{
			m_dataFormat = new DictionaryData();
			String format = "textFormat";
			if (m_dataSource.isAllNumeric())
			{
				format = "numberFormat";
			}
			m_dataFormat.put("columnDataFormat", format);

    	}
		return m_dataFormat;
    }

  /**
   * Get the text to show when no rows found.  This is no differences here.
   *
   * @return String containing no diffs message.
   */
  @Override
  protected String getAlternateText()
  {
    // This returns a message ID, not localized text.
    return "NO_DIFFS";
  }

  /**
   * @param oCompBean The compareBean to set.
   */
  public void setCompareBean(CompareBean oCompBean)
  {
    m_compareBean = oCompBean;
  }

}
