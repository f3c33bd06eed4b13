/*
 * Backs a host log-file alerts page. It holds the list of monitored log files, the user's file and
 * time-interval choices, and a paged, sortable table of alert rows. The constructor loads
 * localized column headers and builds an empty table. addAllTableRows then refills that table from
 * a map of raw alert rows, turning severity codes into icon paths and timestamps into
 * client-formatted text. Paging and sorting events move or reorder the shared table, and getters
 * expose it to the page. setPurgeRows marks rows by timestamp, and getClearRows reads back the
 * keys of marked or request-selected rows.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * LogFileAlertsViewBean is used to provide data to the corresponding jsp.
 */
public class LogFileAlertsViewBean 
{
	/**
	 * Rows per page: returned by getBlockSize and given to the row list built in resetTableRows.
	 */
	private static final int BLOCK_SIZE = 25;

	/**
	 * Keys under which addAllTableRows stores each row's values. The comparators in resetTableRows
	 * look values up by these same keys, so a renamed key must be changed in both places.
	 */
	private static final String ROW_KEY             = "RowKey";
	private static final String FILENAME_KEY        = "Filename";
	private static final String MATCHPATTERN_KEY    = "matchPattern";
	private static final String IGNOREPATTERN_KEY   = "ignorePattern";
	private static final String FILENAME_COLUMN_HEADER = "Log File";
	private static final String MATCHPATTERN_COLUMN_HEADER = "Match Pattern in Perl";

	private static final String IGNOREPATTERN_COLUMN_HEADER = "Ignore Pattern in Perl";
    /**
     * Not final: the constructor overwrites it from the resource bundle, so each instance holds
     * the text localized for the request that built it.
     */
    private String NOT_AVAILABLE = "Not available";
	
	/**
	 * CollTimestamp holds the raw Timestamp used for sorting. Timestamp holds the client-formatted
	 * string that setPurgeRows parses back into a Date.
	 */
	private static final String TIMESTAMP_DATE_KEY    = "CollTimestamp";
	private static final String TIMESTAMP_KEY         = "Timestamp";
	private static final String SEVERITY_KEY          = "Severity";
	private static final String SEVERITY_CODE_KEY     = "Severity_Code";
	private static final String MESSAGE_KEY  	 	  = "Message";
	/**
	 * Name of the request data set and prefix of the per-row RowKey parameters read in
	 * getClearRows and setPurgeRows.
	 */
	private static final String TABLE_NAME            = "logFileAlertsTable";
	private static final String LOG_FILE_ALERTS_CACHE 	= "logFileAlertsCache";
	private static final String TABLE_NAV_VALUE_KEY 	= "tableNavValue";
	
  private Locale             locale;
	/**
	 * Names offered in the log file chooser; setLogFileNames replaces the whole list.
	 */
	private ArrayList          logFileNameList;
	private String             selectedLogFileName;
	private String             selectedTimeInterval = "All";
	private GenDataObjectList  tableRows;
	
	 private static final Category m_log = Category.getInstance(LogFileAlertsViewBean.class);
	 /**
	  * Raw rows keyed by row key, kept so getCollectionTimestamp can look up a row's original
	  * Timestamp.
	  */
	 private HashMap  allTableRows;
   private String confirmMsg = null;
	 
	 /**
	  * Holds the purge confirmation text set by setPurgeRows; it is null until then.
	  */
	 public void setConfirmMsg(String msg){
     this.confirmMsg = msg;
   }
   
   
   public String getConfirmMsg(){
     return this.confirmMsg;
   }
  
    /**
     * Localized headers in table column order. resetTableRows reads all six, so they must be
     * filled before it runs.
     */
    private String[] columnNames;
    private String viewLogFile;

	/**
	 * Constructs LogFileAlertsViewBean object.
	 */  										
	public LogFileAlertsViewBean(PageInfo pi)
	{
		logFileNameList    = new ArrayList();
    
    ResourceBundle hostBundle =
          NLSUtil.getBundle(HostConfigResourceBundle.class.getName(),
                            pi.getServletRequest());
    // Filled before the resetTableRows call below, which reads every entry.
    columnNames = new String[6];             
    columnNames[0] = hostBundle.getString("LOG_FILE_NAME");
    columnNames[1] = hostBundle.getString("LOG_FILE_ALERT_MATCH_PATTERN");
    columnNames[2] = hostBundle.getString("LOG_FILE_ALERT_IGNORE_PATTERN");
    columnNames[3] = hostBundle.getString("LOG_FILE_ALERT_TIMESTAMP");
    columnNames[4] = hostBundle.getString("LOG_FILE_ALERT_SEVERITY");
    columnNames[5] = hostBundle.getString("LOG_FILE_ALERT_MESSAGE");
    
    viewLogFile = hostBundle.getString("VIEW_LOG_FILE");
    NOT_AVAILABLE = hostBundle.getString("LOG_FILE_NOT_AVAILABLE");
    // The default selection is the localized ALL text rather than a file name.
    selectedLogFileName = hostBundle.getString("ALL");
    
    resetTableRows();
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("From LogFileAlertsViewBean constructor");
      m_log.debug(columnNames[0]);  
      m_log.debug(columnNames[1]);  
      m_log.debug(columnNames[2]);  
      m_log.debug(columnNames[3]);  
      m_log.debug(columnNames[4]);  
      m_log.debug(columnNames[5]);
    }
    
	}
		
	/**
	 * Initializes instance variables values after the constructor
	 * has been called and before calling the getters.
	 */  										
	public void initData(PageInfo pi) {
    ServletContext ctx = pi.getServletContext();
		HttpServletRequest request = pi.getServletRequest();

		// Only the locale is kept here. getTimeStamp formats with it, so initData must run before
		// that getter.
		locale = NLSUtil.getClientLocale(request);
		
		HttpSession session = request.getSession();

	}
	
	/**
	 * Set by the page from the user's choice; getSelectedLogFileName returns it unchanged.
	 */
	public void setSelectedLogFileName(String tempSelectedLogFileName) 
	{
		this.selectedLogFileName = tempSelectedLogFileName;
	}

	public void setSelectedTimeInterval(String tempSelectedTimeInterval) 
	{
		this.selectedTimeInterval = tempSelectedTimeInterval;
	}

	public String getSelectedLogFileName() 
	{
		  return selectedLogFileName;
	}
	
	public String getSelectedTimeInterval() 
	{
			return selectedTimeInterval;
	} 	
    
    public DataObjectList getColumnFormats()
    {
        // Four fixed formats, wrapped as a data set whose items are named columnDataFormat.
        String[] columnFormatsArray = {"textFormat", "textFormat","iconButtonFormat", "textFormat"};
        DataObjectList arrayDataSet = (DataObjectList) new ArrayDataSet(columnFormatsArray, "columnDataFormat");
        return arrayDataSet;
    }
		
		public boolean isValidLogFile(String selectedLogFileName)
		{
				boolean logFileStatus = false;
				// Exact equals match against the names last given to setLogFileNames.
				logFileStatus = logFileNameList.contains(selectedLogFileName);
				return logFileStatus;
		}

	/**
	 * Returns logfileNames list.
	 */
   	public DataObject getLogFileNames() 
	{
		  DictionaryData data = new DictionaryData();
      Object[] tempArray    = logFileNameList.toArray();
			String[] finalArray   = new String[tempArray.length];
			
			Boolean multipleFiles = Boolean.FALSE;
			String defaultLogFileName = "";
			
			for(int i=0; i<tempArray.length; i++)
			{
					finalArray[i] = (String)tempArray[i];
			}
			
			// More than two names counts as multiple files. With exactly one name, the default
			// shown is the localized not-available text. With two, for example [a, b], the default
			// is the last name, b.
			if(finalArray.length > 2)
			{
					multipleFiles = Boolean.TRUE;
			}
			else
			{
					multipleFiles = Boolean.FALSE;
					if(finalArray.length == 1)
					{
							defaultLogFileName = NOT_AVAILABLE;
					}
			  	else
			  	{
                defaultLogFileName = finalArray[finalArray.length - 1];
              }
					
			}
			
			DataObjectList arrayDataSet = (DataObjectList) new ArrayDataSet(finalArray, "LogFileName");
			
			data.put("logFileNamesList", arrayDataSet);
			// selectedIndex carries the selected name string, not a numeric position.
			data.put("selectedIndex", selectedLogFileName);
			data.put("multipleLogFiles", multipleFiles);
			data.put("defaultLogFile", defaultLogFileName);
			return data;
			
		
	}
	
	public void setLogFileNames(ArrayList logFileList, PageInfo pi) 
	{
		// Keeps the caller's list itself, so later changes to that list show in getLogFileNames
		// and isValidLogFile.
		logFileNameList = logFileList;
	}
	
	// ============================================== TABLE RELATED METHODS =======================================
	
	/**
	 * Recreates the table rows list with its column definitions.
	 */
	
	private void resetTableRows() 
	  { 
     if(m_log.isDebugEnabled())
      {
        m_log.debug("From resetTableRows()");
        m_log.debug(columnNames[0]);  
        m_log.debug(columnNames[1]);  
        m_log.debug(columnNames[2]);  
        m_log.debug(columnNames[3]);  
        m_log.debug(columnNames[4]);  
        m_log.debug(columnNames[5]);
      }

      // A new list each time, so any rows and paging or sort state held by the previous list are
      // dropped.
      tableRows = new GenDataObjectList(true, BLOCK_SIZE);
      ColumnInfo[] columnInfo = new ColumnInfo[6];
      // Array positions must line up with columnNames. Timestamp sorting uses the raw Timestamp
      // under CollTimestamp rather than the formatted text.
      columnInfo[0] = new ColumnInfo(columnNames[0], new NamedStringComparator(FILENAME_KEY), true);
      // The two pattern columns sort by their own values.
      columnInfo[1] = new ColumnInfo(columnNames[1], new NamedStringComparator(MATCHPATTERN_KEY), true);
      columnInfo[2] = new ColumnInfo(columnNames[2], new NamedStringComparator(IGNOREPATTERN_KEY), true);
      columnInfo[3] = new ColumnInfo(columnNames[3], new TimestampComparator(TIMESTAMP_DATE_KEY), true);
      // Severity sorts by numeric code through SeverityComparator.
      columnInfo[4] = new ColumnInfo(columnNames[4], new SeverityComparator(), false);
      columnInfo[5] = new ColumnInfo(columnNames[5], new NamedStringComparator(MESSAGE_KEY), true);
      tableRows.setColumnInfo(columnInfo);
	} 
			
	public void addAllTableRows(HashMap tempAllTableRows, PageInfo pi) 
	{
	
			ServletContext ctx = pi.getServletContext();
			HttpServletRequest request = pi.getServletRequest();
		
			// Replaces the stored map that getCollectionTimestamp later reads.
			allTableRows =   (HashMap)tempAllTableRows;
			// Resetting first means each call replaces the table contents rather than appending to
			// them.
			resetTableRows();
			// Rows are added in the map's iteration order; any display order comes from later
			// sorting.
			Collection  coll_allRows       = allTableRows.values();
			Object[] allRows                = coll_allRows.toArray();
      for(int i=0;i<allRows.length;i++)
      {
    			HashMap  hashMap = (HashMap) allRows[i];
    			DictionaryData data = new DictionaryData();
    			String  severity_code = (String)hashMap.get(SEVERITY_CODE_KEY);
    			String  severity      =   getStatus(severity_code, pi);
    			// Each row must carry a non-null Timestamp under CollTimestamp, or getTime throws.
    			Timestamp CollTimestamp   =    (Timestamp)hashMap.get(TIMESTAMP_DATE_KEY);
    			String Timestamp =  NLSUtil.getFormattedDate(ctx,
                                           request,
                                           new Date(CollTimestamp.getTime()));

    			data.put(ROW_KEY,hashMap.get(ROW_KEY));
    			data.put(FILENAME_KEY,hashMap.get(FILENAME_KEY));
    			data.put(MATCHPATTERN_KEY,hashMap.get(MATCHPATTERN_KEY));
    			data.put(IGNOREPATTERN_KEY,hashMap.get(IGNOREPATTERN_KEY));
    			// Both forms are kept: the raw value for sorting, and the formatted text for
    			// display and for setPurgeRows.
    			data.put(TIMESTAMP_DATE_KEY,CollTimestamp);
    			data.put(TIMESTAMP_KEY,Timestamp);
    			data.put(SEVERITY_CODE_KEY,severity_code);
    			data.put(SEVERITY_KEY,severity);
    			data.put(MESSAGE_KEY,hashMap.get(MESSAGE_KEY));
    			tableRows.addItem(data);
			}
	}
	
	
 /**
  * Turns a severity code string into the severity icon path supplied by MetricUtil for this
  * request.
  */
 private String getStatus(String severityCodeStr, PageInfo pageInfo) 
  {
      HttpServletRequest request  = pageInfo.getServletRequest();
      
      int severityCode = 0;

	try 
    {
	        severityCode  = Integer.parseInt(severityCodeStr);
	}
	catch (NumberFormatException nfe)
    {
        if(m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error(nfe.getMessage());
        }
		// Unparseable codes, including null or empty text, are logged and then fall back to code
		// 15.
		severityCode = 15;
	}
    
    String severity = MetricUtil.getSeverityIconDest(request, severityCode);
			
    return severity;
  }
	
	/**
	 * startValue is the 1-based row the user jumped to. For example, "26" sets the list start to
	 * 25 and turns on piecemeal mode, while a non-numeric, zero or negative value returns to the
	 * first row.
	 */
	public void processGotoEvent(PageInfo pageInfo, String startValue) 
	{
      if(m_log.isDebugEnabled()) m_log.debug("startValue : " + startValue);

      int startIndex = 0;
			boolean showAll = false;
			
      try 
		{
        startIndex = Integer.parseInt(startValue);
      } 
		catch (NumberFormatException ex) 
		{
        startIndex = 0;
      }

      if (startIndex > 0) 
	  {	
			  tableRows.setStart(startIndex - 1);
    		tableRows.setPieceMeal(true); 
      } 
		else
        	tableRows.setStart(0);
	}
  
	/**
	 * Nothing happens when sortValue is null, and a non-numeric sortValue sorts column 1. With an
	 * empty or blank sortState the list uses its one-argument sort; otherwise a direction flag is
	 * passed.
	 */
	public void processSortEvent(PageInfo pageInfo, String sortValue, String sortState) 
	{
      if(m_log.isDebugEnabled()) {
        m_log.debug("sortValue : " + sortValue);
        m_log.debug("sortState : " + sortState);
      }

      int columnIndex = 1;
      if (sortValue != null)
			{
        try 
				{
          columnIndex = Integer.parseInt(sortValue);
        } 
				catch (NumberFormatException e)
        {
  		     columnIndex = 1;
        }

      if (sortState == null || sortState.trim().equals(""))
          tableRows.sort(columnIndex);
      else 
	  {	
			boolean ascending = true;
			if (sortState.equals("ascending")) 
	    	ascending = false;

			  tableRows.sort(columnIndex, ascending);
      }
		}	
	}
	
	public String getTimeStamp() 
	{
     Date date = new Date();
     // Formats the current time in the locale set by initData.
     DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, locale);
     return dateFormat.format(date);
	}

	/**
	 * Returns data for table rows
	 */
	public DataObjectList  getRows() 
	{
			return tableRows;
    }
	
	/**
	 * Gets column headers 
	 */
	public DataObjectList  getColumns() 
	{
			return tableRows.getColumnData();
	}
	
	/**
	 * Gets the block size for the table
	 */
	public int getBlockSize() 
	{
			return BLOCK_SIZE;
	}
	
	/**
	 * Gets the maximum number of rows for the table
	 */
	public int getMaxValue() 
	{
		return tableRows.getMax();
	}

	/**
	 * Gets the current length of the table
	 */
	public int getLength() 
	{
		return tableRows.getLength();
	}
	
	/**
	 * Gets the current value for the table
	 */
	public int getCurrentValue()
	{
		// The list's start is 0-based; adding 1 gives the 1-based value that processGotoEvent
		// expects back.
		return tableRows.getStart() + 1;
	}
	
	/**
	 * Gets the selected log file alert keys.
	 */
	
		public String[] getClearRows(PageInfo pb) {
	
		HttpServletRequest request = pb.getServletRequest();
		ServletContext ctx = pb.getServletContext();
		 HttpSession session = request.getSession();
		String[] allSelectedRowKeys = null;
		// When the session flag showClearedAlertButton is FALSE, keys come from rows marked by
		// setPurgeRows. Otherwise, including when the flag is absent, they come from the rows
		// selected in the request.
		Boolean flag = (Boolean)session.getAttribute("showClearedAlertButton");
		
		String event = request.getParameter("event");
		if((flag!=null) && ("false".equals(flag.toString())))
		{
	 
		 // Walks every row by actual position, not only the current page.
		 int listLength = getMaxValue();
		 ArrayList keysList = new ArrayList();
		 for(int j=0;j<listLength;j++)
		 {
				 DictionaryData data = (DictionaryData)tableRows.getActualItem(j);
				 Boolean selectFlag = (Boolean) data.selectValue(null, "selectionBinding");
				 if(selectFlag != null && "true".equals(selectFlag.toString()) ) 
				 {
					  String key = (String) data.selectValue(null, "RowKey");
					  // Drops the last || and everything after it, so key k||x becomes k.
					  key = key.substring(0, key.lastIndexOf("||"));
					  keysList.add(key);
				 }
		 
		 }
		allSelectedRowKeys  = (String[])keysList.toArray(new String[keysList.size()]);
		return allSelectedRowKeys;
		}
		else		
		{

		ServletRequestDataSet dataSet = new ServletRequestDataSet(request, TABLE_NAME);
		int[] selectedRowIndices =	MultipleSelectionBean.getSelectedIndices(dataSet);
		int length = selectedRowIndices.length;
		// One slot per selected index; a slot stays null when that row's RowKey parameter is
		// missing.
		String[] selectedRowKeys = new String[length];
		for(int i=0; i<length; i++)
		{
		int t = selectedRowIndices[i];
		// Reads the row key posted for that row index under the table's name.
		String s = request.getParameter("logFileAlertsTable:RowKey:" +selectedRowIndices[i]);
		if(s !=null)
		{
					String rowKey = s.substring(0, s.lastIndexOf("||"));
		selectedRowKeys[i] = rowKey;
		}
		}
		if(m_log.isDebugEnabled())
		{
		m_log.debug("selectedRowKeys : " + selectedRowKeys);
				}
		return selectedRowKeys;
		}

		
	}

	/**
	 * Marks every row whose timestamp is at or before the latest timestamp among the selected
	 * rows, using each row's selectionBinding, and throws when nothing is selected.
	 */
	public void setPurgeRows(PageInfo pb,String startValue) throws Exception {
		HttpServletRequest request = pb.getServletRequest();
		ServletContext ctx = pb.getServletContext();
		 if(startValue == null || "".equals(startValue))
			  startValue = "1";

		// A non-numeric startValue makes parseInt throw out of this method.
		int valueForDateComparison =   Integer.parseInt(startValue);
		ServletRequestDataSet dataSet = new ServletRequestDataSet(request, TABLE_NAME);
		int[] selectedRowIndices =	MultipleSelectionBean.getSelectedIndices(dataSet);
		int length = selectedRowIndices.length;
		if(length >0)
		{
		String s = request.getParameter("logFileAlertsTable:RowKey:" +selectedRowIndices[0]);
		if(s !=null)
						{
							s.substring(0, s.lastIndexOf("||"));
						}
		if(m_log.isDebugEnabled())
		{
			m_log.debug("selected Row  Indices are : " + selectedRowIndices[0]);
		}
		}
		else
		{
			// With no selection, a plain Exception tells the caller there is nothing to mark.
			throw new Exception();
		}
		int listLength = getMaxValue();
	       
		   if(m_log.isDebugEnabled())
		   {
				m_log.debug("selected Row  Indices are : " + selectedRowIndices[0]);
		        m_log.debug("size of list is  : " + tableRows.getLength());
		   } 
		 java.util.ArrayList vDate = new java.util.ArrayList();
		 java.util.ArrayList vTimestamp = new java.util.ArrayList();
		 for(int i=0;i<length;i++)
		 {
			 // Selected indices address items through getItem, while the marking loop below uses
			 // getActualItem over all rows.
			 DictionaryData refData = (DictionaryData)tableRows.getItem(selectedRowIndices[i]);
            String refRowKey = (String) refData.selectValue(null, "RowKey");
            String refTimeStamp = (String) refData.selectValue(null, "Timestamp");

			 // Dates are parsed back from the formatted display text, so comparisons have only
			 // that format's precision.
			 Date date =  NLSUtil.parseDate(ctx,
                                                   request,
                                                   refTimeStamp);
			 vDate.add(date);
			 vTimestamp.add(refTimeStamp);
		 }
	   	 Date[] myDateArray = (java.util.Date[])vDate.toArray(new java.util.Date[vDate.size()]);
         // Sorted ascending so the last entry is the latest; selected rows at 10:00 and 12:00 give
         // a limit of 12:00.
         Arrays.sort(myDateArray);
		 int len = myDateArray.length;
		 
		 // the latest selected timestamp marks the purge limit
		 Date refDate = myDateArray[len-1];
         for(int j=0;j<listLength;j++){
			 
		 DictionaryData data = (DictionaryData)tableRows.getActualItem(j);
		 String rowKey = (String) data.selectValue(null, "RowKey");
		 String timeStampStr = (String) data.selectValue(null, "Timestamp");
          Date d1 =  NLSUtil.parseDate(ctx,
                                                   request,
                                                   timeStampStr);
		
		 int flag = 0;
		 // The row whose timestamp equals the limit supplies the timestamp text in the
		 // confirmation message.
		 if((refDate.compareTo(d1) == 0) && (flag == 0))
		{
			setConfirmMsg("Following  alerts with timestamp less than " + timeStampStr + " are ready to purge. Are you sure you want to purge? ");
		flag = 1;
		}
		
		 // Rows at or before the limit are marked and later ones are cleared; getClearRows reads
		 // these marks.
		 if(refDate.compareTo(d1) >= 0)
		 {
         data.put("selectionBinding", Boolean.TRUE);
		 }
		 else
		 {
         data.put("selectionBinding", Boolean.FALSE);
		 
		 }
		 }

		 
}
	
	public String getCollectionTimestamp(String logFileKeyValue)
	{
		
		// The key must be present in the map last given to addAllTableRows.
		HashMap singleRow =  (java.util.HashMap)allTableRows.get(logFileKeyValue);
		java.sql.Timestamp collectionTimeStamp = (java.sql.Timestamp)singleRow.get("CollTimestamp");
		
		String collectionTimeStampStr = collectionTimeStamp.toString();
		// Timestamp.toString always includes a fractional part, so cutting at the dot keeps
		// yyyy-mm-dd hh:mm:ss.
		String s = collectionTimeStampStr.substring(0, collectionTimeStampStr.indexOf('.'));
		
		return s;
	}
	
	public String getViewLogFile(){
	  return this.viewLogFile;
	}
	

}
