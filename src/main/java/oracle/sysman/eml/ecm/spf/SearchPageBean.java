package oracle.sysman.eml.ecm.spf;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.track.TrackComparator;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SearchPageBean
{

	private String								m_contextPath		= null;
	private PageInfo								m_pageInfo			= null;
	private String								m_sqlStatement		= null;
	private String								m_sqlUrl				= null;
	private SearchPageFrameworkInterface	m_searchObject		= null;
	private static Category						logger				= Category.getInstance(SearchPageBean.class);
	protected ResourceBundle					m_searchRb			= null;
	protected ResourceBundle					m_searchPageRb		= null;
	private int										m_currentListValue = 1;
	protected GenDataObjectList   			m_searchList       = null;
	protected Map									m_columnFormatsData = null;
	protected DictionaryData					m_columnFormat     = null;
	private String 								m_imagePath 		   = null;
	private int										m_showColumnCount  = 0;
	private int[]									m_linkOnCols		   = null;
	private int[]									m_imageOnCols		   = null;
	private int[]									m_processOnCols	   = null;
	private Locale									m_locale			   = null;
	private String[]								m_colNames			   = null;
	private int										m_columnCount		   = 0;
	private boolean								m_isMethodCalled	   = false;
	private String                             m_message              = "ALT_NODATA";
	public final static String      		  HYPHENATE_CHARS 		  = ":.,_/" ;
	private final static int 					  WORD_LENGTH_LIMIT			= 50 ;
	
	
	public void setSqlStatement(String sqlStatement)
	{
		m_sqlStatement = sqlStatement;
	}

	public String getSqlStatement()
	{
		return m_sqlStatement;
	}

	public void setLocale(Locale p_locale)
	{
		m_locale = p_locale;
	}
	
	public void setSearchObject(SearchPageFrameworkInterface searchObject)
	{
		m_searchObject = searchObject;
	}

	public SearchPageFrameworkInterface getSearchObject()
	{
		return m_searchObject;
	}

	public void setContextPath(String contextPath)
	{
		m_contextPath = contextPath;
	}

	public void setPageInfo(PageInfo pageInfo)
	{
		m_pageInfo = pageInfo;
	}

	/**
	 * This method is used to reset variable value to false.
	 */
	public void resetIsMethodCalled() 
	{
		m_isMethodCalled = false;
	}

	/*
	 * This method is used to display table indirectly on the web page.
	 * */	 
	private UINode  getStackNode()
	{
	  TableBean   searchResultTable			= (TableBean)getTableBean()	;
	  if (searchResultTable != null)
	    searchResultTable.setWidth("100%");
		
	  StackLayoutBean  stack                =  new StackLayoutBean()                    ;
	  stack.addIndexedChild(new FormattedTextBean());
	  SpacerBean labelSpacer                = new SpacerBean()                          ;
	  labelSpacer.setHeight(10);
	  stack.addIndexedChild (labelSpacer)	;
	  stack.addIndexedChild (searchResultTable)   ;
	  // The tip is shown only when the search object provides tip text.
	  if(m_searchObject.getTableTipText()!=null)
	  {
	   TipBean tipBean             =  new TipBean(m_searchObject.getTableTipText());
	   stack.addIndexedChild(tipBean);
	  }
	  return stack;
	}		

	/**
	* Creates and returns the TableBean object for the current search results.
	*
	* @return the table bean, or null if there are no results or the table
	*         cannot be built
	*/
	public UINode	getTableBean()
	{
		// With no results yet there is no table. getStackNode then adds a null child for the
		// table.
		if (m_searchList == null)
			return null;
		try
		{
			TableBean tablebean = new TableBean ("resultTable", m_searchList) ;
			tablebean.setShowAll("yes")																											;
			tablebean.setSummary(m_searchPageRb.getString("TBLSUM_RESULTSTABLE"))														;
			for (int cnt = 1; cnt <= m_showColumnCount; cnt++){
				ColumnBean  colBean  = new ColumnBean();
				colBean.setRendered(true);
				SortableHeaderBean header = new SortableHeaderBean();
				header.setText(checkGenericString(m_colNames[cnt-1]));
				// check for the column which is sorted last time and set
				// its current sort order
				if (m_searchList.getSortedColumnIndex() == cnt-1)
					header.setSortable(m_searchList.isSortedColumnAscending() ? "ascending" : "descending");
				else
					header.setSortable("yes");
				colBean.setColumnHeader(header);
				DictionaryData colRow = new DictionaryData();
				colRow.put("width", "10%");
				colRow.put("soft",  Boolean.TRUE);
				// Send the column data format to the columnBean
				colRow.put("columnDataFormat",m_columnFormatsData.get("COLUMN_FORMAT"+cnt));
				colBean.setColumnFormat(colRow);
				// Check if value of the column is a link or an image. Depending upon the 
				// column being a link or image add the value. If column is neither link nor
				// image, add styled text bean. This addition handles both cases where entry exists
				// and entry doesn't exist in the array. If entry doesn't exist in the array, we are
				// simply adding styledtextuibean to the TableBean columns.
				if (Arrays.binarySearch(m_linkOnCols, cnt) < 0 && Arrays.binarySearch(m_imageOnCols, cnt) < 0)
				{
					StyledTextBean stb = new StyledTextBean();
					stb.setTextBinding("columnKey"+cnt);
					colBean.addIndexedChild(stb);
				}
       	   else if(Arrays.binarySearch(m_linkOnCols, cnt) < 0)
				{
				   ImageBean  Image		= new ImageBean();
					Image.setSource(m_imagePath);
					colBean.addIndexedChild(Image);
				}
				else
				{
					LicenseCheckBean lcBean = new LicenseCheckBean();

					LinkBean linkbean = new LinkBean();
					linkbean.setTextBinding("columnKey"+cnt);
					linkbean.setDestinationBinding("columnLink"+cnt);
					
					lcBean.addIndexedChild(linkbean);
          			colBean.addIndexedChild(lcBean);
				}
				tablebean.addIndexedChild(colBean);
			}
			tablebean.setMinValue(1);
			// The table range runs from 1 to the list size, while m_searchList.setStart is
			// 0-based. setStartIndex subtracts one to convert the table's 1-based value into a
			// list start.
			tablebean.setMaxValue(m_searchList.getMax());
			// current position in the list
			tablebean.setValue(m_currentListValue);
			// A block size equal to the full list size means "show all" was chosen (see
			// setStartIndex). The table still gets the standard 25 in that case.
			if(m_searchList.getBlockSize() != m_searchList.getMax())
				tablebean.setBlockSize(m_searchList.getBlockSize());
			else
				// set the blocksize to standard uiframework size of 25
				tablebean.setBlockSize(25);
			tablebean.setFormSubmitted(true);
			tablebean.setWidth("100%");
			DictionaryData tablebandformat = new DictionaryData();
			tablebandformat.put("tableBanding", "rowBanding");
			tablebean.setTableFormat(tablebandformat);
			// m_message selects either the prompt or the no-data text, depending on which method
			// last ran.
			tablebean.setAlternateText
			(ResourceBundle.
			  getBundle("oracle.sysman.eml.ecm.search.util.SearchResourceBundle", m_locale).
			    getString(m_message));
			return tablebean;
		}

		catch (Exception e)
		{
			logException(e);
			return null;
		}
	}

	public void setSqlUrl(String sqlUrl)
	{
		m_sqlUrl = sqlUrl;
	}

	/**
	*
	* Get the rows of the table in matrix format
	*
	* @return List rowData				: The table in matrix format
	*/
	public List getRowData()
	{
		int length = m_searchList.getMax();
		List rowData = new ArrayList(length);
		DictionaryData dictdata = null;
		String rowDataString[] = null;
		for (int i = 0; i < length; i++)
		{
			// The index passed to getItem is offset by the list's current start. If setStartIndex
			// has moved the start away from 0, this reads a shifted window of rows.
			dictdata = (DictionaryData) m_searchList.getItem(i - m_searchList.getStart());
			rowDataString = new String[m_showColumnCount];
			for (int j = 1; j <= m_showColumnCount; j++)
			{
				rowDataString[j-1] = (String) dictdata.selectValue(null, "columnKey"+j);
			}
			rowData.add(rowDataString);
		}
		return rowData;
	}

	/**
	*
	* Get the Column names of the table
	*
	* @return String[] colnames			: Column names of the table
	*/
	public String[] getColumnNames()
	{
		// Returns the translated label for each shown column, in display order.
		int Count = m_colNames.length;
		String[] colNamesArray = new String[Count];
		for (int i = 0; i < Count; i++)
		{
			colNamesArray[i] = checkGenericString(m_colNames[i]);
		}
		return colNamesArray;	
	}

	/**
	* sortDataList sorts the GenDataObjectList.
	*
	* @param pageInfo					: PageInfo object
	* @param columnIndex				: index of the column to be sorted
	* @param bAscending				: Need sorting to be ascending or descending
	*/
	public void sortDataList(PageInfo pageInfo, int columnIndex, boolean bAscending)
	{
		// The date comparators are rebuilt with each sort's request: an earlier request, once
		// answered, has no session to give the client's locale.
		ColumnInfo[] columnInfoArray = m_searchList.getColumnInfo();
		columnInfoArray = getFreshRequestColumnInfoArray(pageInfo, columnInfoArray);
		m_searchList.setColumnInfo(columnInfoArray);
		m_searchList.sort(columnIndex, bAscending);
	}

	/**
	* setStartIndex provides the start index of the list to be shown,
	* and the total entries to be shown in the list.
	*
	* @param index						: 1-based start index of the list
	* @param all							: whether all entries are to be shown
	*/
	public void setStartIndex(int index, boolean all)
	{
		m_currentListValue = index;
		// index is 1-based, for example index 26 sets the list start to 25. A false value for all
		// gives 25-row pages, and true shows every row.
		m_searchList.setStart(m_currentListValue - 1);
		if(! all)
			m_searchList.setBlockSize(25); // standard page size
		else
			m_searchList.setBlockSize(m_searchList.getMax());
	}

	public UINode getResultTable()
	{
		UINode resultTableNode = null ;
		try
		{
			if (m_searchList == null)
			{
			   resultTableNode = getStackNode();
			}
			else
			{
				// An integrator table replaces the generated table completely.
				if(m_searchObject.IsIntegratorTable())
				{
					resultTableNode = m_searchObject.getIntegratorTable() ;
				}
				else
				{
						/*
						 * Creating a stacklayout bean, into which the table node is added and
						 * this stacklayoutbean is returned.
						 * */
						resultTableNode = getStackNode();
				}
			}
		}

		catch (Exception e)
		{
			logException(e);
		}

		return resultTableNode;
	}/*end of the getResultTable*/

	public String getSearchPageTitle()
	{
	  MessageFormat mf = new MessageFormat(ResourceBundle.
		getBundle("oracle.sysman.emSDK.eml.SDKUIMsg" , m_locale).getString
		 ("TITLE_WITH_USER"));
		String userName = LoginUtil.getUserName(m_pageInfo.getServletRequest());
		String[] s = {userName, m_searchObject.getPageHeader()};
		String title = mf.format(s);
		return title;
	}
	
	public String getSearchPageHeader()
	{
		 return m_searchObject.getPageHeader();
	}

	/**
	* Adds a button to the page, which executes SQL search and returns the
	*	resultant set of data. Also puts a time stamp to display when the page
	* was last refreshed.
	*/
	public UINode getSqlButtonNode()
	{
		RowLayoutBean rowLayoutBean	= null											;
		rowLayoutBean						   = new RowLayoutBean("100%")		;
		// The refresh time uses the server's default time zone, not the user's.
		String timezone 						= TimeZone.getDefault().getID();
		StyledTextBean timestb		      = new StyledTextBean(NLSUtil.getFormattedDateWithTZ(m_locale,new Date(),timezone) + "  ",
													"OraTipLabel")	  	;
		StyledTextBean messagestb		   = new StyledTextBean(ResourceBundle.
													getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",m_locale).getString("PAGE_REFRESHED_TIME") + " ",
													"OraTipText");
		CellFormatBean cellBean = new CellFormatBean();
		cellBean.addIndexedChild(messagestb);
		cellBean.addIndexedChild(timestb);
		if (m_searchObject.IsSearchUsingSqlButton()) {
				cellBean.setHAlign("right");
				SubmitButtonBean sqlSearchButton = new SubmitButtonBean(m_searchPageRb.getString("BTN_SEARCHSQL"));
				sqlSearchButton.setName("event");
				sqlSearchButton.setEvent("sqlsearch");
				cellBean.addIndexedChild(sqlSearchButton);
		}
		rowLayoutBean.addIndexedChild(cellBean);
		return rowLayoutBean;
	}
	
	public UINode getSaveButtonNode()
	{
		RowLayoutBean rowLayoutBean	= null											;
		rowLayoutBean						   = new RowLayoutBean("100%")		;
		if(m_searchObject.IsSaveToFileButton()){
			CellFormatBean cellBean = new CellFormatBean();
			cellBean.setHAlign("right");
			SubmitButtonBean saveToFileButton = new SubmitButtonBean(m_searchPageRb.getString("BTN_SAVETOFILE"));
			saveToFileButton.setName("event");
			saveToFileButton.setEvent("savetofile");
			cellBean.addIndexedChild(saveToFileButton);
			rowLayoutBean.addIndexedChild(cellBean);
		}

		return rowLayoutBean;
	}

	/**
	*	getIndexedArrayofImageAndLinkColumns fetches the columns which are
	*  image columns or columns having links from the classes provided 
	*	by the developer, and creates a sorted array of the values, so that match
	*  for the column index can later be done using binary search.
	*
	* @return indexArray : Sorted array of columns having image/links
	*/
	private int[] getIndexedArrayofImageAndLinkColumns(String[] colsHavingLinks)
	{
			int[] linkOnCols;

			if (colsHavingLinks.length == 0)
				linkOnCols = new int[0];
			else
				linkOnCols = new int[colsHavingLinks.length];

			// m_colNames must already hold the shown column names. Callers therefore fill it
			// before calling this method.
			for (int j = 0; j < m_colNames.length; j++)
			{
				for(int i = 0; i < colsHavingLinks.length; i++)
				{
					// search index for every column name
					if (m_colNames[j].equals(colsHavingLinks[i]))
						// add one to the index since column numbers start from 1
						linkOnCols[i] = j+1;
				}				
			}
			// sort the array
			java.util.Arrays.sort(linkOnCols);
			return linkOnCols;
	}

	/**
	* Logs the exception in the log file.
	* @param t the throwable that is to be logged
	*/
	protected static void logException(Throwable t)
	{
		StringWriter stack = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(stack));
		logger.error(stack.toString());
	}

	/**
	* prepareEmptyResultTable prepares an empty table object
	*
	* @param pageInfo	: PageInfo object
	*/
	protected void prepareEmptyResultTable(PageInfo pageInfo)
	{
		OracleConnection conn   = null                              ;
		PreparedStatement stmt  = null                              ;
		ResultSet rs            = null                              ;
		ResultSetMetaData rsmd  = null                              ;
		int colno		         = 0								           ;
		Hashtable errors			= new Hashtable()								;
		// Only the first columnInfoArray.length columns are shown. Formats are still computed for
		// every query column.
		ColumnInfo[] columnInfoArray = m_searchObject.getTableColumnInfo();
		m_imagePath					= m_searchObject.getImagePath(pageInfo) 	;
		m_searchList				= new GenDataObjectList()						;
		m_columnFormatsData	   = new HashMap()                           ;
		m_showColumnCount		   = columnInfoArray.length                  ;
		m_searchPageRb = ResourceBundle.getBundle("oracle.sysman.eml.ecm.search.util.SearchResourceBundle", m_locale);
		ResourceBundle errorBundle = ResourceBundle.getBundle("oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg", m_locale);
		try
		{
			HttpServletRequest request	= pageInfo.getServletRequest()		;
			ServletContext context		= pageInfo.getServletContext()		;
			conn						= TrackUtilities.getConnection(context, request);

			m_searchRb = ResourceBundle
			.getBundle(m_searchObject.getResourceBundleName(), m_locale);
			// After this point an empty table shows the "press search" prompt instead of the
			// no-data message. prepareResultData switches it back to ALT_NODATA.
			m_message = "MSG_PRESSSEARCH";
			String query				= getSqlStatement();
			logger.debug("Sql Query for Search Page :" + query);
			stmt						= conn.prepareStatement(query);
			rs								= stmt.executeQuery();
			rsmd							= rs.getMetaData();
			m_columnCount				= rsmd.getColumnCount();
			m_colNames					= new String[m_showColumnCount];
			

			for (int cnt = 0; cnt < m_showColumnCount; cnt++)
				m_colNames[cnt] = rsmd.getColumnName(cnt + 1);
				
			m_searchList.setColumnInfo(columnInfoArray);
			
			m_linkOnCols				= getIndexedArrayofImageAndLinkColumns(m_searchObject.getColsRequiringUrls());
			m_imageOnCols				= getIndexedArrayofImageAndLinkColumns(m_searchObject.getColsRequiringImages());
			m_processOnCols			= getIndexedArrayofImageAndLinkColumns(m_searchObject.getColsRequireProcessing());
			
			// Prepare Formatfor Timestamps and other types of columns
			for (colno=1; colno <= m_columnCount; colno++)
			{
				// Date and time columns get the "iconButtonFormat" column format. NUMERIC columns
				// get numberFormat, and all other types get textFormat.
				if (rsmd.getColumnType(colno) == Types.DATE
					|| rsmd.getColumnType(colno) == Types.TIMESTAMP
					|| rsmd.getColumnType(colno) == Types.TIME)
				{
					m_columnFormatsData.put("COLUMN_FORMAT" + colno, "iconButtonFormat");
				}
				else if (rsmd.getColumnType(colno) == Types.NUMERIC) {
					m_columnFormatsData.put("COLUMN_FORMAT" + colno, "numberFormat");
				}
				else {
					m_columnFormatsData.put("COLUMN_FORMAT" + colno, "textFormat");
				}
			}
		}
		catch(SQLException e)
		{
			errors.put("titleText", errorBundle.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			pageInfo.getServletRequest().setAttribute("messageType", "error");
			pageInfo.getServletRequest().setAttribute("errors", errors);
			logException(e);
		}
		catch(Exception e)
		{			
			logException(e);
		}
		finally
		{
			 // Runs on success and on failure, so the connection, statement and result set are
			 // released in every case.
			 JDBCUtil.close(conn, stmt, rs);
		}
	}
	
	/**
	* executeSqlQuery executes the database query for generating the data
	* for the table on search page.
	*
	* @param pageInfo	: PageInfo object
	*/
	public void executeSqlQuery(PageInfo pageInfo)
	{
		OracleConnection conn   = null                              ;
		PreparedStatement stmt  = null                              ;
		ResultSet rs            = null                              ;
		Hashtable errors			= new Hashtable()								;
		ResourceBundle errorBundle = ResourceBundle.getBundle("oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg", m_locale);
		try
		{
			HttpServletRequest request	= pageInfo.getServletRequest()		;
			ServletContext context		= pageInfo.getServletContext()		;
			String query				= getSqlStatement();
			conn						= TrackUtilities.getConnection(context, request);
			stmt						= conn.prepareStatement(query);
			rs								= stmt.executeQuery();
			// The result set is consumed here, before the finally block closes it.
			// prepareResultData must not keep rs.
			prepareResultData(pageInfo, rs);
		}
		catch(SQLException e)
		{
			// If an exception takes place, add the exception details to hashtable
			errors.put("titleText", errorBundle.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			pageInfo.getServletRequest().setAttribute("messageType", "error");
			pageInfo.getServletRequest().setAttribute("errors", errors);
			logException(e);
		}
		catch(Exception e)
		{
				logException(e);
		}
		finally
		{
			 JDBCUtil.close(conn, stmt, rs);
		}
	}

	private ArrayList  getRowObjectValueList(HttpServletRequest request,ResultSetMetaData rsmd, ResultSet rs) throws SQLException
	{
		Object dataValue = null;
		ArrayList rowdata = new ArrayList(7);
		for(int colno = 1; colno <= m_columnCount; colno++){
	   		if(rsmd.getColumnType(colno) == Types.CLOB) {
				Clob cb = rs.getClob(colno);
				// The whole CLOB is read into memory. The cast to int assumes the length fits in
				// an int.
				dataValue = (cb == null) ? " " : cb.getSubString(1,(int)cb.length());
			}
			else if(rsmd.getColumnType(colno) == Types.DATE
				|| rsmd.getColumnType(colno) == Types.TIMESTAMP
				|| rsmd.getColumnType(colno) == Types.TIME)
			{
				Timestamp ts = rs.getTimestamp(colno);
				dataValue = TrackUtilities.convertValidTimetoUIFormat(request,ts);
			}
			else {
			 	if(rs.getString(colno)!=null){
					dataValue = new String((rs.getString(colno)));
				}
				else {
					 dataValue = " ";
				}
			}
			rowdata.add(dataValue);
			}
		return rowdata;
	}
	
	/**
	* prepareResultData populates the result list with the rows of the
	* query execution. Errors are stored in the request attribute "errors".
	*
	* @param pageInfo	: PageInfo object
	* @param rs		   : ResultSet object created on executing the query
	*/
	public void prepareResultData(PageInfo pageInfo, ResultSet rs)
	{
		// maximum number of rows to be displayed
		int maxRows						= SearchUtil.getMaxNumRows(pageInfo.getServletContext());
		ResultSetMetaData rsmd  = null 														;
		Hashtable errors			= new Hashtable()									   ;
		ColumnInfo[] columnInfoArray = m_searchObject.getTableColumnInfo()          ;
		m_searchList				= new GenDataObjectList()							;
		m_message					= "ALT_NODATA"                ;
		m_showColumnCount	   	= columnInfoArray.length							;
		m_searchRb = ResourceBundle.getBundle(m_searchObject.getResourceBundleName(), m_locale);
		ResourceBundle errorBundle = ResourceBundle.getBundle("oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg", m_locale);		
		try
		{
			HttpServletRequest request	= pageInfo.getServletRequest()					;
			boolean isContinue			= true	                                    ;
			int rowCount					= 0												;
			String cellValue 				= null											;
			rsmd							= rs.getMetaData();
			m_columnCount				= rsmd.getColumnCount();
			m_colNames					= new String[m_showColumnCount];

			for (int cnt = 0; cnt < m_showColumnCount; cnt++)
			{
				m_colNames[cnt] = rsmd.getColumnName(cnt + 1);
			}

			m_linkOnCols				= getIndexedArrayofImageAndLinkColumns(m_searchObject.getColsRequiringUrls());
			m_searchList.setColumnInfo(columnInfoArray);
			// If the query fetches more than maxrows, restrict the display
			// to the number of rows specified in the properties
			List rowdata = null;
			// Stops after maxRows rows. The row that reaches the limit is still added, so the list
			// holds at most maxRows rows.
			while(isContinue && rs.next())
			{
				DictionaryData 	oneRow		= new DictionaryData()					;
				rowdata = new ArrayList(m_columnCount);
				// rowdata holds every query column in ResultSet order, not only the shown ones. It
				// is passed to doExtraColumnProcessing and getUrlForColumns so they can read
				// hidden columns. Null non-CLOB, non-date values become a single space.
				rowdata = getRowObjectValueList(request,rsmd, rs);
				for (int columnCount = 1; columnCount <= m_showColumnCount; columnCount++)
				{
					// A null value in a shown column is stored as a single space. That cell skips
					// processing, hyphenation and link building, so no columnLink key is set for
					// it.
					String columnDataAtCnt = rs.getString(columnCount);
					if (columnDataAtCnt == null)
					{
						oneRow.put("columnKey" + columnCount, " ");
					} else
					{
						cellValue = null;
							// Columns listed in m_processOnCols take their text from the search
							// object instead of the type-based conversion below.
							if (Arrays.binarySearch(m_processOnCols, columnCount) < 0) {
								if(rsmd.getColumnType(columnCount) == Types.CLOB) {
									Clob cb = rs.getClob(columnCount);
									cellValue = (cb == null) ? null : cb.getSubString(1,(int)cb.length());
								}
								else if(rsmd.getColumnType(columnCount) == Types.DATE
									|| rsmd.getColumnType(columnCount) == Types.TIMESTAMP
									|| rsmd.getColumnType(columnCount) == Types.TIME)
								{
									Timestamp ts = rs.getTimestamp(columnCount);
									cellValue = TrackUtilities.convertValidTimetoUIFormat(request,ts);
								}
								else {
									cellValue = new String((rs.getString(columnCount)));
								}
							}
							else {
								cellValue = m_searchObject.doExtraColumnProcessing(pageInfo, rowdata, m_colNames[columnCount - 1], rowCount);
							}
							// Hyphenation runs on every non-null cell value, including link text
							// and dates.
							if (cellValue != null) {
								cellValue  = hyphenate(request,cellValue,HYPHENATE_CHARS,WORD_LENGTH_LIMIT);
							}
							// check whether the column has link or does not
							if (Arrays.binarySearch(m_linkOnCols, columnCount) < 0)
								oneRow.put("columnKey" + columnCount, cellValue     );
							else
							{
								String Link  = m_searchObject.getUrlForColumns(pageInfo, rowdata, m_colNames[columnCount - 1]);
								oneRow.put("columnKey" + columnCount, cellValue);
								oneRow.put("columnLink" + columnCount, Link)                 ;
							}
					}
				} // End for
				m_searchList.addItem(oneRow);
				++rowCount;

				// Hitting the limit reports an info message through the "errors" attribute rather
				// than an error.
				if(rowCount >= maxRows)
				{
					errors.put("mainText",
						SearchUtil.getMaxRowsExceededMsg(pageInfo.getServletContext(), request, null));

					pageInfo.getServletRequest().setAttribute("messageType", "info");
					isContinue = false;
				}
			}
		}
	   	catch(SQLException e)
		{
			errors.put("titleText", errorBundle.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			pageInfo.getServletRequest().setAttribute("messageType", "error");
			logException(e);
		}
		catch(Exception e)
		{
		  ResourceBundle trkBundle = ResourceBundle.getBundle("oracle.sysman.eml.ecm.resources.TrackResourceBundle", m_locale);
			errors.put("titleText", trkBundle.getString("ERROR"));
			errors.put("mainText", e.getMessage());
			pageInfo.getServletRequest().setAttribute("messageType", "error");
			logException(e);
		}
		finally
		{
			// The "errors" attribute is always set, even when empty, so the page can read it
			// without a null check.
			pageInfo.getServletRequest().setAttribute("errors", errors);
		}
		// set the table to sort with the first column as default
		m_searchList.sort(0, true);
		// set the current list value to 1, so that the start comes from 0
		m_currentListValue = 1;
		// set the initial pagesize set to a standard value of 25 always
		m_searchList.setBlockSize(25);
		// set start to 0, so that the list starts from 1 at initial 
		m_searchList.setStart(0);
	}
	
	private String checkGenericString(String label) {
		// These three labels come from the shared search bundle. All other labels are looked up in
		// the search object's own bundle.
		if (label.equals("LBL_HOSTNAME")
			|| label.equals("LBL_MEMBEROF")
			|| label.equals("LBL_TARGETTYPE")
		)
			return m_searchPageRb.getString(label);
		return m_searchRb.getString(label);
	}

/**
 * Copies the array and replaces each FormattedTimestampComparator with a new one bound to this
 * request's context and request. Other entries are shared with the input array, not copied. The
 * keys are 1-based, so element i compares "columnKey"+(i+1).
 */
private ColumnInfo[] getFreshRequestColumnInfoArray(PageInfo pageinfo, ColumnInfo[] columnInfoArray) {
		//for sorting support
		ColumnInfo[] newArray = new ColumnInfo[columnInfoArray.length];

		//mark that the comparators have been refreshed for this request;
		//reset by resetIsMethodCalled
		m_isMethodCalled = true;
		for(int i = 0; i < columnInfoArray.length; i++) {
			if (columnInfoArray[i].comparator instanceof TrackComparator.FormattedTimestampComparator) {
				HttpServletRequest request	= pageinfo.getServletRequest();
				ServletContext context = pageinfo.getServletContext();
				String label = columnInfoArray[i].label;
								Comparator comparator = new TrackComparator.FormattedTimestampComparator("columnKey" + (i + 1), context, request);
				newArray[i] = new ColumnInfo(label, comparator, true);
			}
			else
				newArray[i] = columnInfoArray[i];
		}
		return newArray;
	}
	
	
	public static String hyphenate(HttpServletRequest request, String text, String breakChars, int wordLengthLimit)
	{
		Agent agentApplication			= HttpAgents.getAgent(request)	 ;
		int agentApp							= agentApplication.getAgentApplication();
		char breakHint;
		
		// Agent application codes 1, 2 and 3 get the hyphenation point (U+2027) as the break hint.
		// Every other agent gets a zero width space (U+200B), so the break is invisible there.
		if (agentApp != 2 &&
			 agentApp != 3 &&
		 	 agentApp != 1) {
		 	breakHint = '\u200b';// zero width space
		}
		else{
			breakHint = '\u2027';// hyphenation point
		}
		  if (text.indexOf(" ") == -1){
			int sz = text.length();
			StringBuffer sb = new StringBuffer( sz );
			for( int i=0; i<sz; ++i ){
				char curr = text.charAt(i);
				sb.append(curr);
				// Inserts breakHint after the characters at indexes 1+L, 1+2L, ... where L is
				// wordLengthLimit. With L = 50, the first break follows index 51, which is the
				// 52nd character, and later breaks follow every 50 characters after that. Text
				// that contains any space is returned unchanged.
				if(i>1 && ((i-1)%wordLengthLimit == 0)){
					sb.append(breakHint);
				}
			}
			return (sb.toString());
		  }			
		else
			return text;
	}
	
	
	
}
