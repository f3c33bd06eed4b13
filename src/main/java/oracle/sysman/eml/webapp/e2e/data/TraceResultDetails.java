/*
 * Builds the table data behind trace result pages that list JDBC, EJB or servlet/JSP components,
 * either for a whole traced transaction or for one URL of it. A caller constructs the object with
 * a detail type and then calls init, which builds the shared link parameters. init then merges
 * components of equal name and type into one row each, under "tableDataKey" in j2eeDetailData, and
 * for JDBC types also builds a data source/schema connection table. j2eeCompTableEntryList keeps,
 * at each row index, the components merged into that row. The third constructor takes that list so
 * a new instance of a *_DETAIL type can list those components one per row. The remaining getters
 * read the built tables for headers, formats, sorting, paging and drill-down links.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.WebappStr;

import org.apache.log4j.Category;

/**
    The purpose of this class is to provide all the data needed by the
    wa:txnplayback* series of tags for a particular
    transaction or URL.  It will determine what to do based on
    whether a particular transaction or URL was selected and what
    component.
 */
public class TraceResultDetails
{

  private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * Object contains all the data based on the parameters at this index in the
   * results.
   */
  private DataObject j2eeDetailData          = null;
  /**
   * Connection summary table, built only by populateConnTableData for TXN_JDBC and URL_JDBC; for
   * every other type it stays null and both getConnTableData and getConnTableDataKey return null.
   */
  private DataObject connDetailTableData     = null;
  /**
   * Built lazily on the first getColumnFormats call and then reused, so the format list is fixed
   * by the detail type at that moment.
   */
  private GenDataObjectList columnFormatsData= null;
  /**
   * Index into traceResults.getURLList() of the URL being shown; URL_* types read that entry, and
   * it is also copied into link parameters.
   */
  protected int urlIndex           = 0;
  protected int detailType         = 0;
  /**
   * Source of the URL list, the components and the SQL text lookup; every populate method reads
   * from it, so it must be non-null before init.
   */
  protected TraceResults traceResults      = null;
  protected String basePath            = "";

  /**
   * Filled by setupColumnNames; its length sets how many ColumnInfo entries populateColHeaderData
   * creates.
   */
  private String[] columnNames             = null;
  /**
   * The following data structure is used to hold the combined data of all
   * components of the same type bearing the same name and diagnose relevant 
   * data, such as count and timing. This data structure will be used to 
   * draw a table of these aggregate types.  The top level j2eeCompDataList
   * will have aggregate information about like components, 
   * substatements of jdbc statements,  etc based on the detail type being 
   * viewed.  It will have one un-weighted entry for each unique substatement 
   * or sub component.
   */
  private ArrayList j2eeCompDataList        = null;

  /**
   * The following data structure is used to hold the combined data of all
   * components of the same type bearing the same name and diagnose relevant 
   * data, such as count and timing. This data structure will be used to 
   * draw a table of these aggregate types.  The top level is an arraylist
   * because each top level index will represent one unique substatement
   * or whatever is viewed based on the detail type.  The next level down
   * will be ArrayList which represents each occurrence of different type
   * of j2eecomponent which use to fall into the same category.  The ArrayList
   * at the (j2eeCompTableEntryList.get(n)) matches up with 
   * (j2eeCompDataList.get(n)).
   */
  private ArrayList j2eeCompTableEntryList  = null;

  /**
   * The components of the selected table row, used to draw a component
   * detail table.
   */
  private ArrayList j2eeParentCompList      = null;
  /**
   * Cached link to the components page; getComponentsPageDest builds it once, so later changes to
   * detailType or urlIndex do not alter it.
   */
  protected String compPageDest      		= null;
  /**
   * Built in init and shared by every setTableRowData call, which overwrites rowIndex (and
   * urlIndex for URL types) before building each row link, so a link reflects the row being
   * written at that moment.
   */
  private HashMap params             		= null;
  /**
   * Decides whether links carry "txn" or "url" as drillDownSrc and whether
   * getTraceDetailPageParams adds urlIndex.
   */
  protected int drillDownSrc               = TXN_DRILLDOWN; 
  /**
   * Base of every row link; init sets it before populateTableData because setTableRowData builds
   * links from it.
   */
  private String detailPageUrl			   = null; 
  /**
   * request
   */
  protected HttpServletRequest request     = null;
  /**
   * Cached by getPageHeader and replaceable through setPageHeader; getTxnPlayBackResultsHeader
   * returns "" while it is still null.
   */
  private  String header					= null; 

  /**
   * Sub statement data type
   */
  public static final int TXN_JDBC        = 0;
  public static final int TXN_EJB         = 1;
  public static final int TXN_SVLTJSP     = 2;
  public static final int URL_JDBC        = 3;
  public static final int URL_EJB         = 4;
  public static final int URL_SVLTJSP     = 5;
  /**
   * The three *_DETAIL types list the individual components behind one merged row, one row per
   * component, instead of merging them again.
   */
  public static final int JDBC_DETAIL     = 6;
  public static final int EJB_DETAIL      = 7;
  public static final int SVLTJSP_DETAIL  = 8;
 

  /**
   * kinds of drill downs 
   */ 
  
  public static final int TXN_DRILLDOWN  = 9;
  public static final int URL_DRILLDOWN  = 10; 

  /**
   * Array items.
   */
  public static final int TABLE_DATA      = 0;
  public static final int TREE_DATA       = 1;

  /**
   * One-based start row reported when the table holds no list; it matches the +1 shift in
   * getTableStartIndex.
   */
  private final int DEFAULT_START_INDEX  = 1;
  /**
   * Column reported as sorted while the table has not been sorted.
   */
  private final int DEFAULT_COL_INDEX    = 2;
  
  protected static final String DB_CONNECT_STRING = "ConnStr";
  /**
   * Set only by the PageInfo constructor; under the other constructors it stays null, and putData
   * then stores "" as detailsDesc.
   */
  private String detailsIcon				  = null;
  private String url						  = null;

  /**
   * Only the PageInfo constructor sets this, so getSqlLink and getPageInfo need an instance built
   * with it.
   */
  private PageInfo pageInfo		  = null;
  
  
  /**
   * Creates the details for a transaction or URL and additionally sets up
   * the details icon and the url query parameter from the page info.
   */
  public TraceResultDetails (PageInfo pageInfo, HttpServletRequest request,TraceResults inTraceResults,
                      int detailType, String basePath, int row) 
  {
  	
  	// Delegation must come first in a Java constructor, so the shared fields and drillDownSrc are
  	// set before the page-specific fields below.
  	this(request, inTraceResults, detailType, basePath, row);
  	// For a context path "/em" the icon becomes "/em/images/eyeglasses.gif".
  	String contextPath = EMServletUtil.getContextPath(pageInfo.getServletContext())+"/";
  	detailsIcon = contextPath+ "images/eyeglasses.gif";
  	url = (String)pageInfo.getQueryParams().get("url");
  	this.pageInfo = pageInfo;
  }
    
  public TraceResultDetails (HttpServletRequest request, TraceResults inTraceResults,
                      int detailType, String basePath, int row) 
  {
  	

    this.request  = request;
    this.detailType   = detailType;
    this.basePath = basePath;
    traceResults = inTraceResults;
    urlIndex = row;
    // Only the three TXN_* types count as a transaction drill-down; the URL_* and all *_DETAIL
    // types built through this constructor count as URL drill-downs.
    if ((detailType == TXN_SVLTJSP) || (detailType == TXN_EJB)|| (detailType == TXN_JDBC))
        drillDownSrc = TXN_DRILLDOWN;
    else
        drillDownSrc = URL_DRILLDOWN;

  }
  
  
  /**
   * This constructor is for calls which require getting detailed component
   * information for an instance of TraceResults along with a parent 
   * component and one of the types outlined above based on whether it is
   * to draw a table or not based on a set of components which are of like
   * type and bear the same name.
   * </br>
   * @param inTraceResults
   * parent tracing object describing the transaction
   * @param detailType
   * integer value which should be set to one of the declared constants
   * with the word detail.
   * @param inJ2eeTableEntryList - list whose entry at rowIdx holds the
   * components to show
   */
  public TraceResultDetails (HttpServletRequest request, TraceResults inTraceResults,
                      int detailType, int drillFrom, String basePath, 
                      int rowIdx, ArrayList inJ2eeTableEntryList, int urlIdx) 
  {
    this.request  = request;
    this.detailType   = detailType;
    this.basePath = basePath;
    traceResults = inTraceResults;
    drillDownSrc = drillFrom; 
    urlIndex = urlIdx;

    // rowIdx must name an existing entry of the list, which j2eeCompTableEntryList from an earlier
    // instance supplies; a null list or a row at or past its end is rejected.
    if ((inJ2eeTableEntryList == null) || (inJ2eeTableEntryList.size() <= rowIdx)) 
    {
      throw new IllegalArgumentException ("Invalid Argumemnt: inJ2eeTableEntryList");
    }


    // The components merged into the chosen row become the rows of this instance's detail table
    // through populateTableWithRefList.
    j2eeParentCompList = (ArrayList)inJ2eeTableEntryList.get(rowIdx);

  }


  /**
   * Must run before any table getter: it builds the link parameters and detailPageUrl first,
   * because populateTableData uses both while writing each row link.
   */
  public void init ()
  {


	params = new HashMap ();


	// Every row link carries the drill-down source, "txn" or "url".
	params.put ("drillDownSrc", getDrillDownSrcStr());
    
	String j2eeCompDetailParam = null;
	// The TXN_* and URL_* types map to the string getTxnPlayBackDetailType gives for the matching
	// *_DETAIL type, so row links name the component list one level below; *_DETAIL types add no
	// j2eecomp entry.
	switch (detailType)
	{
        case TXN_JDBC:
	    case URL_JDBC:
	      j2eeCompDetailParam = "jdbc_detail";
	      break;
	
	    case TXN_EJB:
	    case URL_EJB:
	      j2eeCompDetailParam = "ejb_detail";
	      break;
	
	    case TXN_SVLTJSP:
	    case URL_SVLTJSP:
	      j2eeCompDetailParam = "svltjsp_detail";
	      break;

        default:
          break;

	}
	if (j2eeCompDetailParam != null)
	{
    	params.put ("j2eecomp", j2eeCompDetailParam);
	}

	// GenSvcUtil adds its request-based entries to the same map before any link is built from it.
	GenSvcUtil.prepareDefaultProperties(request, params);
	detailPageUrl = basePath +  "webapp/e2e/trace/traceNodeStack"; 
    
    // Fills j2eeDetailData; it must follow the two steps above because setTableRowData reads
    // params and detailPageUrl.
    populateTableData ();
    
    
    
    // The connection summary is built for TXN_JDBC and URL_JDBC only, not for JDBC_DETAIL.
    if (detailType == TXN_JDBC || detailType == URL_JDBC)
    {
    	populateConnTableData();
    }
  }
  
  
  protected PageInfo getPageInfo() {
  	return pageInfo;
  }


  /**
   * Sums connection data per data source and schema into four-string rows (data source, schema,
   * new connection count, connection time) and wraps them under "tableDataKey".
   */
  private void populateConnTableData() {
  	
  	
  	ArrayList urlList = traceResults.getURLList ();
  	ArrayList uniqueConnList = new ArrayList();
  	// A transaction view sums over every URL; URL_JDBC sums only the URL at urlIndex, and an index
  	// outside the list throws IndexOutOfBoundsException.
  	if (detailType == TXN_JDBC)
  	{
	  	for (int index = 0; index < urlList.size(); index++)
	  	{
	  		URLDataItem urlData = (URLDataItem)urlList.get(index);
	  		populateUrlConnDetails(urlData, uniqueConnList);
	  	}
  	}
  	else
  	{
  		URLDataItem urlData = (URLDataItem)urlList.get(urlIndex);
  		populateUrlConnDetails(urlData, uniqueConnList);
  	}
  	
  	GenDataObjectList tableData = new GenDataObjectList (false);
  	
	for (int i=0; i < uniqueConnList.size(); i++)
	{
		String [] row = (String[])uniqueConnList.get(i);
		// Only complete four-field rows become table rows; populateUrlConnDetails always creates
		// rows of this length.
		if (row != null && row.length == 4)
		{
			// set up the data objects to hold the table data for the
			// main table
			DictionaryData rowData = new DictionaryData ();
			
			// Key order matches the column order of getConnTableColHeaders and
			// getConnTableColFormats.
			putData (rowData, "connDataSourceKey", row[0]);
			putData (rowData, "schemaKey", row[1]);
			putData (rowData, "newConnKey", row[2]);
			putData (rowData, "connTimeKey", row[3]);


			tableData.addItem (rowData);
			
		}
	}
	// Uses the same "tableDataKey" key as the main table, so the page can read both tables the
	// same way.
	connDetailTableData = new DictionaryData ("tableDataKey", tableData);
	
	
	
  }
  
  
  public DataObject getConnTableData()
  {
  	return connDetailTableData;
  }
  
  /**
   * Sums up the new connections and connection time of the url's jdbc
   * connections per data source and schema into uniqueConnList.
   */
  private void populateUrlConnDetails(URLDataItem urlData, ArrayList uniqueConnList)
  {
  	// Merges into uniqueConnList, which the caller owns and passes again for each URL, so rows for
  	// one data source and schema add up across URLs. Example: connections on "A"/"S" with 1 and 2
  	// new connections and times 10 and 5 give one row {"A","S","3","15"}.
  	if (urlData == null ||
  			uniqueConnList == null)
  		return;
  	
  	
  	// Each entry of this list is itself a list whose elements are cast to JDBCConnection below.
  	ArrayList connList = urlData.getJ2EEComponentList(4);

  	if (connList == null)
  		return;
  	for (int i = 0; i < connList.size(); i++)
  	{
  		
  		ArrayList j2eeConnRefList = (ArrayList)connList.get(i);

  		if (j2eeConnRefList != null)
  		{
  			JDBCConnection connItem = null;
	  		for (int j = 0; j < j2eeConnRefList.size(); j++)
	  		{
	  			connItem 	= (JDBCConnection)j2eeConnRefList.get(j);
		  		String ds 		= connItem.getDataSource();
		  		String schema 	= connItem.getConnSchema();
		  		// Connections without a data source are skipped entirely and add nothing to any
		  		// row.
		  		if (ds == null)
		  			continue;
		  		
		  		if (uniqueConnList == null)
		  			uniqueConnList = new ArrayList();
		  		String [] row = null;
		  		boolean found = false;
		  		for (int srIdx = 0; srIdx < uniqueConnList.size(); srIdx++)
		  		{
		  			row = (String[])uniqueConnList.get(srIdx);
		  			if (row != null && row.length == 4)
		  			{
		  				
		  				// A row matches only when both data source and schema are equal; the same
		  				// data source with another schema gets its own row.
		  				if (ds.equals(row[0]) && 
		  						schema.equals(row[1]))
		  				{
		  					int count = connItem.getNumNewConns();
		  					// Counts and times are kept as decimal strings in the row, so each
		  					// merge parses the stored value, adds to it and writes it back.
		  					int newConnCount = Integer.parseInt(row[2]);
		  					newConnCount += count;
		  					row[2] = Integer.toString(newConnCount);
				  			// Time is added only for connections whose parent is not itself a
				  			// JDBCConnection; such child entries still add their new connection
				  			// count.
				  			if (!(connItem.getParent() instanceof JDBCConnection))
							{
								long time  = connItem.getTotalTime();
				  				long connTime = Long.parseLong(row[3]);
				  				connTime += time;
				  				row[3] = Long.toString(connTime);
							}
		  					found = true;
		  					break;
		  				}
		  			}
		  		} // for srIdx ds and schema  array 
		  		
		  		// No row yet for this data source and schema, so a new one starts from this
		  		// connection's values.
		  		if (found == false)
		  		{
		  			// need to create a row for this data source and schema
		  			row = new String[4];
		  			row[0] = ds;
		  			row[1] = schema;
		  			int count = connItem.getNumNewConns();
		  			row[2] = Integer.toString(count);
		  			
		  			if (!(connItem.getParent() instanceof JDBCConnection))
					{
						long time = connItem.getTotalTime();
						row[3] = Long.toString(time);
					}
		  			else
		  				row[3] = Integer.toString(0);
		  			uniqueConnList.add(row);
		  			
		  		}
		  		
	  		} // for j
  		}
  	}
  }
    

  /**
   * Returns the destination of the components page.
   */
  public String getComponentsTableDest()
  {
    // Same value as getComponentsPageDest, built and cached on first use.
    return getComponentsPageDest();
  }

  /**
   * get all query parameters needed to evaluate this data page.
   */
  protected HashMap getTraceDetailPageParams ()
  {
    HashMap urlparams = new HashMap ();
    
    // The j2eecomp value here is the current type's own string, for example "url_ejb" for URL_EJB,
    // unlike init, which names the *_DETAIL type below.
    urlparams.put ("j2eecomp", getTxnPlayBackDetailType(detailType));
    
    // urlIndex goes into the link for URL_* types and for any instance whose drill-down source is
    // a URL, including *_DETAIL instances created from one.
    if (detailType == TraceResultDetails.URL_SVLTJSP || detailType == TraceResultDetails.URL_EJB
    		|| detailType == TraceResultDetails.URL_JDBC || drillDownSrc == TraceResultDetails.URL_DRILLDOWN)
    {
      urlparams.put ("urlIndex", Integer.toString (urlIndex));
    }

    urlparams.put ("drillDownSrc", getDrillDownSrcStr ());
    GenSvcUtil.prepareDefaultProperties(request, urlparams);
    return urlparams;
  }

  public String getComponentsPageDest() 
  {
    // Built on the first call only; later calls return the cached string even if fields used to
    // build it have changed.
    if (compPageDest == null)
    {
      HashMap urlparams = getTraceDetailPageParams ();
      String traceDetailPage = basePath + "webapp/e2e/trace/tracedetails";
      compPageDest = URLUtil.getURL (traceDetailPage, urlparams);
    }
    
    return compPageDest;
  }
  
  /**
   * Returns an empty component index by default.
   */
  public String getJ2eeCompIdx()
  {
  	// Fixed empty index; this class gives no per-row component index.
  	return "";
  }

  public void sort (String colIndexStr, String currSortState)
  {
    
    // A string that is not a number leaves colIndex at -1, and that value is still passed to the
    // table's sort.
    int colIndex = -1;
    try
    {
      colIndex = Integer.parseInt (colIndexStr);
    }
    catch (Exception e)
    {

    }

    // Reads the list created by populateTableData, so sort can only run after init.
    GenDataObjectList tableData = 
        (GenDataObjectList)j2eeDetailData.selectValue (null, 
                                "tableDataKey");

    // TraceResultsOverview turns the current sort state string into the ascending flag for the new
    // sort.
    boolean ascending = TraceResultsOverview.getIsAscendingRequired (currSortState);

    tableData.sort(colIndex, ascending);

  }
  

  /**
   * Gives every column a header name and a comparator, so sorting a column compares by that
   * column's key.
   */
  private void populateColHeaderData (GenDataObjectList tableData)
  {
    if (tableData == null)
    {
      return;
    }

    // Must run first: it sizes columnNames, and the array built next has the same length.
    setupColumnNames ();
    ColumnInfo [] columnInfoArray = new ColumnInfo [columnNames.length];

    ColumnInfo colInfo = null;
    String key = null;
    int i = 0;

    // *_DETAIL tables start with a row-number column, which gets a ResponseTimeComparator on the
    // first key, "compNameKey".
    if (detailType == JDBC_DETAIL ||
        		detailType == EJB_DETAIL ||
        		detailType == SVLTJSP_DETAIL)
    {
	    key = getColumnKey (i);
	    colInfo = new ColumnInfo (columnNames[i], 
	                          new ResponseTimeComparator (key), false);
	
	
	    columnInfoArray[i] = colInfo;
	    ++i;
    }
    
    // The name-like column gets a NamedStringComparator: the component name (index 0) in merged
    // tables, or the URL (index 1) in *_DETAIL tables.
    key = getColumnKey (i);
    colInfo = new ColumnInfo (columnNames[i], 
                              new NamedStringComparator (key), false);


    columnInfoArray[i] = colInfo;
    ++i;

    // Every remaining column is a count or time and uses ResponseTimeComparator on the key from
    // getColumnKey.
    while (i < columnNames.length)
    {
      key = getColumnKey (i);
      colInfo = new ColumnInfo (columnNames[i], 
                              new ResponseTimeComparator (key), false);
      columnInfoArray[i] = colInfo;
      ++i;
    }

    tableData.setColumnInfo (columnInfoArray);
  }

  
  /**
   * Four formats in the order of the connection rows: data source and schema as text, new
   * connections and connection time as numbers.
   */
  public DataObjectList getConnTableColFormats()
  {
  	GenDataObjectList list = new GenDataObjectList (false);
  	
  	DictionaryData column = new DictionaryData ();
    column.put ("columnDataFormat", "textFormat");
    column.put ("cellNoWrapFormat", "false");
    list.addItem (column);

    column = new DictionaryData ();
    column.put ("columnDataFormat", "textFormat");
    list.addItem (column);

    column = new DictionaryData ();
    column.put ("columnDataFormat", "numberFormat");
    list.addItem (column);


    column = new DictionaryData ();
    column.put ("columnDataFormat", "numberFormat");
    list.addItem (column);
  	
  	return list;
  } 
   
	/**
	 * Header texts, in the same order as the four connection row keys written by
	 * populateConnTableData.
	 */
	public DataObjectList getConnTableColHeaders()
   {
	    GenDataObjectList list = new GenDataObjectList (false);	
	    
	    DictionaryData column = new DictionaryData ();
	
	    String hdr = WebappStr.getMessage(request, "DATASOURCE_HDR");
	    
	    column.put("cellNoWrapFormat", "false");
	    column.put ("text", hdr);
	
	    list.addItem (column);
	
	    column = new DictionaryData ();
	
	    hdr = WebappStr.getMessage(request, "SCHEMA_HDR");
	    column.put ("text", hdr);
	    list.addItem (column);
	
	    
	    column = new DictionaryData ();
	    hdr = WebappStr.getMessage(request, "NUM_NEW_CONN_HEADER");
	    column.put ("text", hdr);
	    list.addItem (column);
	    
	    column = new DictionaryData ();
	    hdr = WebappStr.getMessage(request, "TOTAL_CONN_TIME");
	    column.put ("text", hdr);
	    list.addItem (column);
	    
	    return list;
   }
  

  public DataObject getConnTableDataKey()
  {
    return connDetailTableData;
  }
  
  /**
   * Returns null before init has built j2eeDetailData; afterwards returns the column data set by
   * populateColHeaderData.
   */
  public DataObjectList getColumnHeaderData()
  {
    if (j2eeDetailData != null)
    {
      GenDataObjectList tableData = (GenDataObjectList)
          j2eeDetailData.selectValue (null, "tableDataKey");

      return tableData.getColumnData (); 
    }

    return null;
  }

  /**
   * Maps a column position to the row key setTableRowData writes for it. Example: for JDBC_DETAIL,
   * column 1 gives "urlKey" and column 3 gives "totalTimeKey"; column 0 is always "compNameKey".
   */
  private String getColumnKey (int colIndex)
  {
    if (colIndex == 0)
    {
      return "compNameKey";
    }
    else if (detailType == TXN_JDBC || detailType == URL_JDBC)
    {
      switch (colIndex) 
      {
        case 1: return "countKey";
        case 2: return "totalTimeKey";
        case 3: return "execTimeKey";
        case 4: return "fetchTimeKey";
      }
    }
    else if (detailType == TXN_EJB || detailType == URL_EJB)
    {
      switch (colIndex)
      {
        case 1: return "countKey";
        case 2: return "totalTimeKey";
        case 3: return "compTimeKey";
        case 4: return "jdbcTimeKey";
      }
    }
    else if (detailType == TXN_SVLTJSP || detailType == URL_SVLTJSP)
    {
      switch (colIndex)
      {
        case 1: return "countKey";
        case 2: return "totalTimeKey";
        case 3: return "compTimeKey";
        case 4: return "ejbTimeKey";
        case 5: return "jdbcTimeKey";
      }
    }
    else if (detailType == JDBC_DETAIL)
    {
      switch (colIndex)
      {
        case 1: return "urlKey";
        case 2: return "countKey";
        case 3: return "totalTimeKey";
        case 4: return "execTimeKey";
        case 5: return "fetchTimeKey";
      }
    }
    else if (detailType == EJB_DETAIL)
    {
      switch (colIndex)
      {
        case 1: return "urlKey";
        case 2: return "countKey";
        case 3: return "totalTimeKey";
        case 4: return "compTimeKey";
        case 5: return "jdbcTimeKey";
      }
    }
    else if (detailType == SVLTJSP_DETAIL)
    {
      switch (colIndex)
      {
        case 1: return "urlKey";
        case 2: return "countKey";
        case 3: return "totalTimeKey";
        case 4: return "compTimeKey";
        case 5: return "ejbTimeKey";
        case 6: return "jdbcTimeKey";
      }
    }


    // Positions not listed for the type, such as a trailing details column, fall back to
    // "totalTimeKey".
    return "totalTimeKey";
  }

  /**
   * Builds the format list once and caches it: a leading text column, a second text column for
   * *_DETAIL types, four number columns, and a last column that is text unless the type is a
   * servlet/JSP type.
   */
  public DataObjectList getColumnFormats()
  {
    if (columnFormatsData == null)
    {
    	columnFormatsData = new GenDataObjectList (false);
      DictionaryData column = new DictionaryData ();
      column.put ("columnDataFormat", "textFormat");
      columnFormatsData.addItem (column);


      if (detailType == JDBC_DETAIL || detailType == EJB_DETAIL
      		|| detailType == SVLTJSP_DETAIL)
      {
        column = new DictionaryData ();
        column.put ("columnDataFormat", "textFormat");
        columnFormatsData.addItem (column);
      }

      column = new DictionaryData ();
      column.put ("columnDataFormat", "numberFormat");
      columnFormatsData.addItem (column);


      column = new DictionaryData ();
      column.put ("columnDataFormat", "numberFormat");
      columnFormatsData.addItem (column);


      column = new DictionaryData ();
      column.put ("columnDataFormat", "numberFormat");
      columnFormatsData.addItem (column);

      
      column = new DictionaryData ();
      column.put ("columnDataFormat", "numberFormat");
      columnFormatsData.addItem (column);

      
      // For the servlet/JSP types the last column holds a time and so is a number; for the other
      // types it is text.
      if (detailType != TXN_SVLTJSP && detailType != URL_SVLTJSP &&
      	detailType != SVLTJSP_DETAIL)
      {
        column = new DictionaryData ();
        column.put ("columnDataFormat", "textFormat");
        columnFormatsData.addItem (column);
      }
      else
      {
        column = new DictionaryData ();
        column.put ("columnDataFormat", "numberFormat");
        columnFormatsData.addItem (column);
      }
    }
    
    return columnFormatsData;
  }
  
  /**
   * Column counts follow from the branches below: TXN_JDBC/URL_JDBC have name, count, total,
   * execute, fetch and details (6); TXN_EJB/URL_EJB have name, count, total, EJB and JDBC time
   * (5); SVLTJSP_DETAIL has call stack, URL, count, total and three times (7).
   */
  private void setupColumnNames () 
  {
    int numCols = 0;
    int colIndex = 0;
    
    switch (detailType)
    {
        case TXN_JDBC:
        case TXN_SVLTJSP:
        case URL_JDBC:
        case URL_SVLTJSP:
        case JDBC_DETAIL:
        case EJB_DETAIL:
        	numCols = 6;
        	break;
        	
        case TXN_EJB:
        case URL_EJB:
        	numCols = 5;
        	break;
        case SVLTJSP_DETAIL:
        	numCols = 7;
        	break;
        	
        default:
        	numCols = 7;
        	break;

    }
    // columnNames is rebuilt on each call, so repeated calls give a fresh array.
    columnNames = new String [numCols];
    if (detailType == JDBC_DETAIL || detailType == EJB_DETAIL
    		|| detailType == SVLTJSP_DETAIL)
    {
    	columnNames[colIndex++] = WebappStr.getMessage(request, "CALL_STACK_HDR");
    	columnNames[colIndex++] = WebappStr.getMessage(request, "URL_HDR");
    }
    else if (detailType == TXN_EJB || detailType == URL_EJB)
    {
      	columnNames[colIndex++] = WebappStr.getMessage(request, "EJB_METHOD_COL");
    }
    else if (detailType == TXN_JDBC || detailType == URL_JDBC)
    {
      	columnNames[colIndex++] = WebappStr.getMessage(request, "SQL_COL");
    }
    else if (detailType == TXN_SVLTJSP || detailType == URL_SVLTJSP)
    {
      	columnNames[colIndex++] = WebappStr.getMessage(request, "SVLTJSP_COL");
    }

    // Count and total time come in every type, right after the name columns.
    columnNames[colIndex++] = WebappStr.getMessage(request, "COUNT_HDR");

    columnNames[colIndex++] = WebappStr.getMessage(request, "TOTAL_TIME_HDR");

    if (detailType == TXN_JDBC || detailType == URL_JDBC ||
    		detailType == JDBC_DETAIL)
    {
      	columnNames[colIndex++] = WebappStr.getMessage(request, "SQL_EXEC_TIME_HDR");
      	columnNames[colIndex++] = WebappStr.getMessage(request, "SQL_FETCH_TIME_HDR");
      	// Only the merged JDBC tables get a details column; JDBC_DETAIL rows carry no details
      	// link.
      	if (detailType == TXN_JDBC || detailType == URL_JDBC)
      		columnNames[colIndex++] = WebappStr.getMessage(request, "DETAILS_HDR");
    }
    else if (detailType == TXN_EJB || detailType == URL_EJB ||
    		detailType == EJB_DETAIL)
    {
      	columnNames[colIndex++] = WebappStr.getMessage(request, "EJB_TIME_HDR");
      	columnNames[colIndex++] = WebappStr.getMessage(request, "JDBC_TIME_HDR");
    }
    else if (detailType == TXN_SVLTJSP || detailType == URL_SVLTJSP ||
    		detailType == SVLTJSP_DETAIL)
    {
      	columnNames[colIndex++] = WebappStr.getMessage(request, "SVLT_JSP_TIME_HDR");
      	columnNames[colIndex++] = WebappStr.getMessage(request, "EJB_TIME_HDR");
      	columnNames[colIndex++] = WebappStr.getMessage(request, "JDBC_TIME_HDR");
    }
  }

  /**
   * When the detail type is JDBC, EJB or SVLTJSP then the table data will
   * be for all urls; a detail type fills the table from the parent
   * components and otherwise the indicated url is used.
  */
  private void populateTableData () 
  {
    // Builds the main table. TXN_* types merge components over every URL, *_DETAIL types list the
    // parent row's components, and URL_* types use only the URL at urlIndex.
    URLDataItem urlData = null;
    
    // create and initilize the data objects to hold the table data for the
    // main table
    GenDataObjectList tableData = new GenDataObjectList (true);

    // Column headers and comparators are attached before rows are added.
    populateColHeaderData (tableData);
    if (detailType == TXN_SVLTJSP || detailType == TXN_EJB || detailType == TXN_JDBC)
    {
      ArrayList urlList = traceResults.getURLList ();
      // With no URLs the method returns with an empty table, so the getters that call
      // selectValue still find the table data.
      if (urlList == null || urlList.size() == 0)
      {
        // An empty transaction still leaves an empty table under "tableDataKey", so sort and the
        // paging getters find a list.
        j2eeDetailData = new DictionaryData ("tableDataKey", tableData);
        return;
      }

      for (int i=0; i < urlList.size(); i++)
      {

        // Every URL adds to the same tableData and to the instance lists j2eeCompDataList and
        // j2eeCompTableEntryList, so a component name seen in several URLs ends up in one row.
        urlData = (URLDataItem)traceResults.getURLList ().get(i);
        populateTableData (urlData, tableData);
      }
    }
    else if (detailType == JDBC_DETAIL || detailType == EJB_DETAIL ||
                    		detailType == SVLTJSP_DETAIL)
    {
      // A detail instance whose parent list is empty keeps an empty table.
      if (j2eeParentCompList != null && j2eeParentCompList.size() > 0)
        populateTableWithRefList (tableData);
    }
    else
    {
      // URL_* types read the single URL at urlIndex.
      urlData = (URLDataItem)traceResults.getURLList ().get(urlIndex);
      populateTableData (urlData, tableData);
    }

    j2eeDetailData = new DictionaryData ("tableDataKey", tableData);
  }


  /**
   * Picks the component list of the URL that matches the detail type and merges it into tableData;
   * a null URL or table adds nothing.
   */
  private void populateTableData (URLDataItem urlData, GenDataObjectList tableData)
  {
    if (urlData == null || tableData == null)
    {
      return;
    }

    ArrayList compList = null;

    // Each detail family reads its own list code; these codes match the type codes
    // isDetailTypeNode accepts for each family, and any other type falls back to the JDBC list.
    switch (detailType)
    {
        case TXN_JDBC:
        case URL_JDBC:
          compList = urlData.getJ2EEComponentList (5);
          break;
    
        case TXN_EJB:
        case URL_EJB:
          compList = urlData.getJ2EEComponentList (2);
          break;
    
        case TXN_SVLTJSP:
        case URL_SVLTJSP:
          compList = urlData.getJ2EEComponentList (1);
          break;

        default:
          compList = urlData.getJ2EEComponentList (5);
          break;
    
    }

    populateTableWithList (compList, tableData);
  }
  
  /**
   * Writes one new row per parent component, in list order, with no merging; the row index passed
   * is the component's position.
   */
  private void populateTableWithRefList (GenDataObjectList tableData)
  {
    if (j2eeParentCompList == null || tableData == null)
    {
      return;
    }

    J2EECompJDBCEJBData j2eeCompData = null;
    J2EEComponent j2eeComp = null;
    
    for (int i=0; i < j2eeParentCompList.size (); i++)
    {
      j2eeComp = (J2EEComponent)j2eeParentCompList.get(i);
      j2eeCompData = getJ2EEComponentDataObj (j2eeComp);
      setTableRowData (j2eeCompData, tableData, null, i);
    }
  }
  
  /**
   * Walks up the parent chain to the first "RequestBegin" component and returns its name, or ""
   * when the chain ends without one.
   */
  private static String getUrl(J2EEComponent j2eeComp)
  {
  	J2EEComponent temp = j2eeComp;
  	
  	while (temp != null && !temp.getTypeString().equals ("RequestBegin"))
  	{
  		temp = (J2EEComponent)temp.getParent();
  	}
  	if (temp == null)
  		return "";
  	
  	return temp.getName();
  }

  /**
   * Wraps one component's count, total time and own time; JDBC_DETAIL statements also get execute
   * and fetch times, while other detail types get their EJB and JDBC sub-times.
   */
  private J2EECompJDBCEJBData getJ2EEComponentDataObj (J2EEComponent j2eeComp)
  {
    if (j2eeComp == null)
    {
      return null;
    }

    J2EECompJDBCEJBData j2eeCompData =
        new J2EECompJDBCEJBData (j2eeComp.getName (), j2eeComp.getTypeString());

    // set the url name for later
    j2eeCompData.setUrl(getUrl(j2eeComp));
    // The count is added before the times because addTotalTime and addPureNodeTime divide by count
    // to update the averages.
    j2eeCompData.addCount (j2eeComp.getCount()); 
    j2eeCompData.addTotalTime (j2eeComp.getTotalTime());
    j2eeCompData.addPureNodeTime (j2eeComp.getPureNodeTime());
    if (detailType == JDBC_DETAIL)
    {
      // Only components whose type code is 5 are cast to JDBCStatement; other components in a JDBC
      // detail keep zero execute and fetch times.
      if (J2EEComponent.getType (j2eeComp.getTypeString()) == 5)
      {
        JDBCStatement jdcbStmt = (JDBCStatement)j2eeComp;
        j2eeCompData.addExecuteTime (jdcbStmt.getTotalSQLTime());
        j2eeCompData.addFetchTime (jdcbStmt.getTotalFetchTime());
      }
    }
    else
    {
      // update the ejb and jdbc times
      updateJDBCEJBTime (j2eeCompData, j2eeComp);
    }

    return j2eeCompData;
  }

  /**
   * Aggregates the components of the detail type bearing the same name
   * into one table row each.
   */
  private void populateTableWithList (ArrayList compList, 
                                    GenDataObjectList tableData)
  {
    if (compList == null || compList.size() == 0 || tableData == null)
    {
      return;
    }

    J2EECompJDBCEJBData j2eeCompData = null;
    J2EEComponent j2eeComp = null;
    ArrayList j2eeCompRefList = null;

    boolean found = false;
    int row = 0;
    for (int listIndex = 0; listIndex < compList.size(); listIndex++)
    {
      j2eeCompRefList = (ArrayList)compList.get (listIndex);
      if (j2eeCompRefList != null && j2eeCompRefList.size () > 0)
      {
        // Only the first component of each list is checked; the rest of the list is merged with it
        // without its own type check.
        j2eeComp = (J2EEComponent)j2eeCompRefList.get (0);

	    if (isDetailTypeNode(J2EEComponent.getType(j2eeComp.getTypeString())))
	    {
          j2eeCompData = null;
          found = false;

		  // looop throught the entries to see if this entry already exists
	      if (j2eeCompDataList != null && j2eeCompDataList.size () > 0)
	      {
	      	for (int j=0; j < j2eeCompDataList.size(); j++)
	      	{
		        j2eeCompData = (J2EECompJDBCEJBData)j2eeCompDataList.get(j);
		        if (j2eeCompData.isEqual (j2eeComp.getName().trim(), 
		                                    j2eeComp.getTypeString ()))
		        {
		          found = true;
		          // A match's index in j2eeCompDataList is used as the table row, which holds
		          // because new entries are always added to both lists at the same position.
		          row = j;
		          break;
		        }
	      	}
	      }

          ArrayList j2eeMatchingNodeList = null;
          
	      // if not in the table add it and make a map for it
	      if (!found)
	      {
          	j2eeCompData = 
        		new J2EECompJDBCEJBData (j2eeComp.getName(), j2eeComp.getTypeString());
          	if (j2eeCompDataList == null)
              j2eeCompDataList = new ArrayList ();
            
          	j2eeCompDataList.add (j2eeCompData);

		    // A new row's index is the current row count, so it lines up with the table row
		    // setTableRowData is about to add.
		    row = tableData.getMax ();

		    // create a pair arraylist entry.
            j2eeMatchingNodeList = new ArrayList ();

          	if (j2eeCompTableEntryList == null)
              j2eeCompTableEntryList = new ArrayList ();

            // The component list for this row goes at the same index, keeping
            // j2eeCompTableEntryList.get(n) paired with j2eeCompDataList.get(n) and table row n.
            j2eeCompTableEntryList.add (row, j2eeMatchingNodeList);
          }
          else
          {
            j2eeMatchingNodeList = (ArrayList)j2eeCompTableEntryList.get (row);
          }

          // update the table values with the new entry
          for (int i=0; i < j2eeCompRefList.size (); i++)
          {
          	// Each merged component is kept for later drill-down and adds its count and times; the
          	// count is added before the times because the average updates divide by it.
          	j2eeComp = (J2EEComponent)j2eeCompRefList.get (i);
		    j2eeMatchingNodeList.add (j2eeComp);
            j2eeCompData.addCount (j2eeComp.getCount()); 
            j2eeCompData.addTotalTime (j2eeComp.getTotalTime());
            
            
            
            if (detailType == TXN_JDBC || detailType == URL_JDBC)
            {
              // In JDBC tables statement components give execute and fetch times, and others give
              // their own node time; EJB and servlet/JSP tables take own time plus EJB and JDBC
              // sub-times.
              if (J2EEComponent.getType (j2eeComp.getTypeString()) == 5)
              {
              	JDBCStatement jdcbStmt = (JDBCStatement)j2eeComp;
              	j2eeCompData.addExecuteTime (jdcbStmt.getTotalSQLTime());
            	j2eeCompData.addFetchTime (jdcbStmt.getTotalFetchTime());
              }
              else
              {
                j2eeCompData.addPureNodeTime(j2eeComp.getPureNodeTime());
              }
            }
            else
            {
              j2eeCompData.addPureNodeTime(j2eeComp.getPureNodeTime());
              updateJDBCEJBTime (j2eeCompData, j2eeComp);
            }
            
          } // j2eeCompRefList
          
          // A matched row is rewritten in place with the new totals; an unmatched one is appended
          // as a new row. Example: a statement found twice in URL 1 and once in URL 2 ends as one
          // row with three components.
          if (found)
          {
          	setTableRowData (j2eeCompData, tableData, (DictionaryData)tableData.getActualItem(row), row);
          }
          else
          {
          	setTableRowData (j2eeCompData, tableData, null, row);
          }
	    } // if j2eetype is a node
	  } // if j2eeCompRefList != null
    } // end for (int 
  }
  
  /**
   * Returns the first component merged into the given row; getSqlLink relies on this being a JDBC
   * statement.
   */
  protected J2EEComponent getComponent(int row) {
  	ArrayList j2eeParentCompList = (ArrayList)j2eeCompTableEntryList.get (row);
	J2EEComponent comp = (J2EEComponent)j2eeParentCompList.get(0);
	
	return comp;
  	
  }
  
  /**
   * Builds the SQL details link for a merged row, taking the data source, schema and SQL text from
   * the row's first statement and sending them as an inter-page message appended to the link.
   */
  public String getSqlLink(int row) {
  		HashMap params = getQueryParamWithDefaultValues();
  		// FM_SOURCE marks whether the link came from a merged JDBC table or from another view.
  		if (detailType == URL_JDBC || detailType == TXN_JDBC)
  			params.put ("FM_SOURCE", "ShowTraceResults");
  		else
  			params.put ("FM_SOURCE", "ShowDetailsIT");
  		
  		params.put ("rowIndex", ""+row);
  		params.put ("urlIndex", ""+urlIndex);

	    // Needs pageInfo, which only the PageInfo constructor sets.
	    String detailsLink = HomeUtil.getPageLink ("webapp/webappSqlDtls", pageInfo, params);
	    JDBCStatement jdbcStmt = (JDBCStatement) getComponent(row);
	    
	    MessageManager mm=MessageManager.getInstance(request.getSession());      
	
	    InterPageMessage messageIPM = new InterPageMessage();
	    HashMap map = new HashMap();
	    map.put("connString",jdbcStmt.getConnDataSource());
	    map.put("schema",jdbcStmt.getConnSchema());
	    // The statement name is looked up in traceResults to get the full SQL text for the
	    // message.
	    String sqlStmt = traceResults.getSQLStmt(jdbcStmt.getName());
	    map.put("stmt",sqlStmt);
	    messageIPM.setBody(map);
	    return mm.appendToURL(detailsLink, messageIPM);
     		
  }
  
  /**
   * Writes one table row from merged data: a null rowData creates and appends a new row, while an
   * existing row is overwritten key by key and not appended again.
   */
  private void setTableRowData (J2EECompJDBCEJBData j2eeCompData,
                                    GenDataObjectList tableData, DictionaryData rowData, int row)
  {
    if (j2eeCompData == null || tableData == null)
    {
      return;
    }
    boolean isNewRow = false;

    if (rowData == null)
    {
      rowData = new DictionaryData ();
      isNewRow = true;
    }
    
    putData (rowData, "countKey", 
                                Integer.toString(j2eeCompData.getCount()));

    putData (rowData, "totalTimeKey", 
                                Long.toString (j2eeCompData.getTotalTime ()));

    // Merged tables show the component or SQL name with a drill-down link; *_DETAIL tables show
    // the one-based row number and the URL instead.
    if (!(detailType == JDBC_DETAIL || detailType == EJB_DETAIL ||
            detailType == SVLTJSP_DETAIL))
    {
      String compName = j2eeCompData.getName().trim();
      // The shared params map is changed here, so the link built below carries this row's index.
      params.put("rowIndex", Integer.toString(row));
      if (detailType == URL_JDBC || detailType == URL_EJB || detailType == URL_SVLTJSP)
      {
        params.put ("urlIndex", Integer.toString (urlIndex));
      }
      
      String linkStr = URLUtil.getURL(detailPageUrl, params);
      if (detailType == URL_JDBC || detailType == TXN_JDBC )
      {
        // JDBC rows show the full SQL text when traceResults has it, and otherwise the statement
        // name.
        String sqlText =  traceResults.getSQLStmt(j2eeCompData.getName());
        if (sqlText != null && sqlText.length() > 0)
          compName = sqlText;
          
          // The details icon and link appear only for SQL that isSupportedType accepts; the check
          // runs on the displayed text, which may be the statement name.
          if (isSupportedType(compName))
          {
            putData (rowData, "detailsDesc", detailsIcon);
            // The event parameters go into a copy, so "event" and "sqlDrillSrc" do not reach the
            // shared map used for later row links.
            HashMap eventParam = new HashMap(params);
            eventParam.put("event", "sqlDrilldown");
            eventParam.put("sqlDrillSrc", "all");
            String detailsLink = URLUtil.getURL(detailPageUrl, eventParam);
          	putData (rowData, "detailsDest", detailsLink);
          }
      }
      
      
      putData (rowData, "compNameKey", compName);
      putData (rowData, "compDestKey", linkStr);
    }
    else
    {
      // Example: the third parent component, row 2, is shown as "3".
      putData (rowData, "compNameKey", Integer.toString (row + 1));
      putData (rowData, "urlKey", j2eeCompData.getUrl());
    }

    if (detailType == TXN_JDBC || detailType == URL_JDBC ||
                    		detailType == JDBC_DETAIL)
    {
	    // Only statements, type code 5, get execute and fetch time columns; other JDBC components
	    // fill compTimeKey instead.
	    if (J2EEComponent.getType (j2eeCompData.getType()) == 5)
	    {
            
	      putData (rowData, "execTimeKey", 
	                                Long.toString (j2eeCompData.getExecuteTime ()));

	
	      putData (rowData, "fetchTimeKey", 
	                                Long.toString (j2eeCompData.getFetchTime ()));
	    }
	    else
	    {
          putData (rowData, "compTimeKey", 
                Long.toString (j2eeCompData.getPureNodeTime ()));
	    }

    }
    else
    {
      // EJB and servlet/JSP rows always get own, JDBC and EJB time keys, even where the table
      // shows no column for one of them.
      putData (rowData, "compTimeKey", 
                                Long.toString (j2eeCompData.getPureNodeTime ()));


      putData (rowData, "jdbcTimeKey", 
                                Long.toString (j2eeCompData.getJDBCTime ()));

      putData (rowData, "ejbTimeKey", 
                                Long.toString (j2eeCompData.getEJBTime ()));
    }
    // Rows that already exist are already in the list, so only new ones are appended.
    if (isNewRow)
    {
      tableData.addItem (rowData);
    }
  }

  /**
   * Null values are stored as "" so a cell never holds null; a null row or key writes nothing.
   */
  private void putData (DictionaryData data, String key, Object value)
  {
    if (data == null || key == null)
    {
      return;
    }

    if (value == null)
    {
      data.put (key, "");
    }
    else
    {
      data.put (key, value);
    }
  }
 
  /**
   * Adds the component's total EJB and JDBC sub-times to the merged data; the add methods ignore
   * values of zero or below.
   */
  private void updateJDBCEJBTime (J2EECompJDBCEJBData j2eeCompData, 
                                                                        J2EEComponent j2eeComp)
  {
    if (j2eeCompData == null || j2eeComp == null)
    {
      return;
    }
    

    long totalSubCompTime = j2eeComp.getTotalEJBTime();
    
    j2eeCompData.addEJBTime (totalSubCompTime);

    totalSubCompTime = j2eeComp.getTotalJDBCTime();
    j2eeCompData.addJDBCTime (totalSubCompTime);
  }


  /**
   * Says whether a component type code belongs to the current detail type's family: 5 for JDBC
   * types, 2 for EJB types, 1 for servlet/JSP types.
   */
  private boolean isDetailTypeNode (int type)
  {
    switch (detailType)
    {
        case TXN_JDBC:
        case URL_JDBC:
        case JDBC_DETAIL:
          if (type == 5)

          {
            return true;
          }

          return false;
    
        case TXN_EJB:
        case URL_EJB:
        case EJB_DETAIL:
          if (type == 2)
          {
            return true;
          }
    
          return false;
    
        case TXN_SVLTJSP:
        case URL_SVLTJSP:
        case SVLTJSP_DETAIL:
          if (type == 1)
          {
            return true;
          }
    
          return false;
    
        default:
          return false;
    }

  }
    
  /**
   * True for the three *_DETAIL types, which list single components instead of merged rows.
   */
  public boolean isDetailTypeComponent ()
  {
		  
    if (this.detailType == JDBC_DETAIL || this.detailType == EJB_DETAIL ||
                	this.detailType == SVLTJSP_DETAIL)
    {
      return true;
    } 

    return false;
  }
  

  public ArrayList getJ2EECompTableEntryList ()
  {
    return j2eeCompTableEntryList;
  }

  public String getMainPageLink()
  {
	    HashMap urlparams = new HashMap ();
	    GenSvcUtil.prepareDefaultProperties(request, urlparams);
	    String mainPage = basePath + "webapp/e2e/trace/mainresults";
	    String mainPageLink = URLUtil.getURL (mainPage, urlparams);
  		return mainPageLink;
  }

  /**
   * Maps a type constant to the j2eecomp string used in links; unknown values fall back to "jdbc".
   */
  public static String getTxnPlayBackDetailType(int inDetailType)
  {
    String detailTypeStr = null;
    switch (inDetailType)
    {
        case TXN_JDBC:
          detailTypeStr = "jdbc";
          break;
    
        case TXN_EJB:
          detailTypeStr = "ejb";
          break;
    
        case TXN_SVLTJSP:
          detailTypeStr = "svltjsp";
          break;

        case URL_JDBC:
          detailTypeStr = "url_jdbc";
          break;
    
        case URL_EJB:
          detailTypeStr = "url_ejb";
          break;
    
        case URL_SVLTJSP:
          detailTypeStr = "url_svltjsp";
          break;

        case JDBC_DETAIL:
          detailTypeStr = "jdbc_detail";
          break;
    
        case EJB_DETAIL:
          detailTypeStr = "ejb_detail";
          break;
    
        case SVLTJSP_DETAIL:
          detailTypeStr = "svltjsp_detail";
          break;
          
        default:
          detailTypeStr = "jdbc";
          break;

    }

    return detailTypeStr;
  }

  /**
   * Names the table style by family; unknown types use the JDBC table.
   */
  public String getTableType()
  {
  	switch (detailType)
  	{
  	    case TXN_JDBC:
        case URL_JDBC:
        case JDBC_DETAIL:
            return "jdbcTable";
            
        case TXN_EJB:
        case URL_EJB:
        case EJB_DETAIL:
          
            return "ejbTable";
            
        case TXN_SVLTJSP:
        case URL_SVLTJSP:
        case SVLTJSP_DETAIL:
            return "svltjspTable";
        	
        default:
        	return "jdbcTable";
  	}
  }
  
  /**
   * Resolves the header once from the type and caches it, so a header given to setPageHeader is
   * returned instead.
   */
  public String getPageHeader ()
  {
  	if (header != null)
  		return header;
  	
  	switch (detailType)
  	{
        case TXN_JDBC:
        case URL_JDBC:
            header = WebappStr.getMessage(request, "TRACE_RESULTS_JDBC");
            return header;
            
        case TXN_EJB:
        case URL_EJB:
          
            header = WebappStr.getMessage(request, "TRACE_RESULTS_EJB");
            return header;
            
        case TXN_SVLTJSP:
        case URL_SVLTJSP:
	
            header = WebappStr.getMessage(request, "TRACE_RESULTS_SVLTJSP");
            return header;
          
        case JDBC_DETAIL:
            header = WebappStr.getMessage(request, "JDBC_COMP_DETAIL_SUB_HEADER");
            return header;
            
        case EJB_DETAIL:
          
            header = WebappStr.getMessage(request, "EJB_COMP_DETAIL_SUB_HEADER");
            return header;
            
        case SVLTJSP_DETAIL:
            header = WebappStr.getMessage(request, "SVLTJSP_COMP_DETAIL_SUB_HEADER");
            return header;
        default:
        	header = WebappStr.getMessage(request, "TRACE_RESULTS_JDBC");
        	return header;
  	}

  }
  /**
   * Only TXN_* and URL_* types have their own table headers; *_DETAIL and unknown types get the
   * JDBC header.
   */
  public String getTableHeader()
  {
  	switch (detailType)
  	{
  	    case TXN_JDBC:
        case URL_JDBC:
            return WebappStr.getMessage(request, "TRACE_TABLE_HEADER_JDBC");
            
        case TXN_EJB:
        case URL_EJB:
          
            return WebappStr.getMessage(request, "TRACE_TABLE_HEADER_EJB");
            
        case TXN_SVLTJSP:
        case URL_SVLTJSP:
	
            return WebappStr.getMessage(request, "TRACE_TABLE_HEADER_SVLTJSP");
          
        default:
        	return WebappStr.getMessage(request, "TRACE_TABLE_HEADER_JDBC");
  	}
  }
  
  public void setPageHeader (String inHeader)
  {
  	header = inHeader;
  }

  public String getTxnPlayBackResultsHeader ()
  {
    if (header == null)
      return "";

    return header;

  }

  /**
   * Gives the resource text for the drill-down level, transaction, URL or component; it returns
   * null for the drill-down constants and other values.
   */
  public static String getDrilldownTypeRsrc1 (HttpServletRequest request, int ddType)
  {
    String rsrc = null;

    if (ddType == TXN_JDBC || ddType == TXN_EJB ||
            ddType == TXN_SVLTJSP)
    {
      rsrc = WebappStr.getMessage(request, "TRANSACTION_HDR");
    }
    else if (ddType == URL_JDBC || ddType == URL_EJB ||
                ddType == URL_SVLTJSP)
    {
      rsrc = WebappStr.getMessage(request, "URL_HDR");
    }
    else if (ddType == JDBC_DETAIL || ddType == EJB_DETAIL ||
            ddType == SVLTJSP_DETAIL)
    {
      rsrc = WebappStr.getMessage(request, "J2EE_COMP_HDR");
    }

    return rsrc;
  }


  /**
   * Gives the component family resource text, or null for types outside the nine constants.
   */
  public static String getDrilldownTypeRsrc2 (HttpServletRequest request, int ddType)
  {

    String rsrc = null;

    if (ddType == TXN_JDBC || ddType == URL_JDBC ||
            ddType == JDBC_DETAIL)
    {
      rsrc = WebappStr.getMessage(request, "JDBC_COMP_HDR");
    }
    else if (ddType == TXN_EJB || ddType == URL_EJB ||
                ddType == EJB_DETAIL)
    {
      rsrc = WebappStr.getMessage(request, "EJB_COMP_HDR");
    }
    else if (ddType == TXN_SVLTJSP || ddType == URL_SVLTJSP ||
            ddType == SVLTJSP_DETAIL)
    {
      rsrc = WebappStr.getMessage(request, "SVLTJSP_COMP_HDR");
    }

    return rsrc;

  }

  /**
   * "show" for all three JDBC types so the page can show the connection table, and "" otherwise.
   */
  public String getShowConnDetails()
  {
        if (detailType == TXN_JDBC || detailType == URL_JDBC ||
                detailType == JDBC_DETAIL)
        {
        	return "show";
        }
        return "";
  }

  public DataObject getTableData ()
  {
    return j2eeDetailData;
  }

  /**
   * The table keeps a zero-based start while the page uses one-based positions, so a start of 10
   * is reported as 11.
   */
  public int getTableStartIndex ()
  {
    GenDataObjectList tableData = (GenDataObjectList)j2eeDetailData.selectValue (null, "tableDataKey");    

    if (tableData != null)
    {
      return tableData.getStart() + 1;
    }

    return DEFAULT_START_INDEX;
  }

  public String getTableStartIndexString ()
  {
    return new Integer (getTableStartIndex ()).toString ();
  }

  /**
   * Takes a one-based start from the page and stores it zero-based: "11" sets start 10; a
   * non-numeric string leaves the start unchanged.
   */
  public void setTableStartIndex (String startValStr)
  {
    GenDataObjectList tableData = (GenDataObjectList)j2eeDetailData.selectValue (null, "tableDataKey");    

    if (tableData != null)
    {
      int startIndex = -1;

      try
      {
        startIndex = Integer.parseInt (startValStr);

        tableData.setStart (startIndex - 1);
      }
      catch (Exception e)
      {

      }
    }
  }

  /**
   * Returns the index of the sorted column, or the default column index
   * when the table is not sorted.
   */
  public int getSortedColumnIndex ()
  {
    // Needs init to have run, since j2eeDetailData is read directly.
    GenDataObjectList tableData = (GenDataObjectList)j2eeDetailData.selectValue (null, "tableDataKey");    

    if (tableData != null && tableData.isSorted())
    {
      return tableData.getSortedColumnIndex ();
    }

    return DEFAULT_COL_INDEX;
  }

  public String getSortedColumnIndexString ()
  {
    return new Integer (getSortedColumnIndex ()).toString ();
  }

  /**
   * Returns null while the table is unsorted, so the page shows no sort state.
   */
  public String getSortedColumnStateString ()
  {
    GenDataObjectList tableData = (GenDataObjectList)j2eeDetailData.selectValue (null, "tableDataKey");    

    if (tableData != null && tableData.isSorted())
    {
      if (tableData.isSortedColumnAscending ())
      {
        return "ascending";
      }
      else
        return "descending";
    }
    return null;
  }

  /**
   * Row count of the main table, taken from the list's maximum index value.
   */
  public int getNumRows ()
  {
    GenDataObjectList tableData = (GenDataObjectList)j2eeDetailData.selectValue (null, "tableDataKey");

    if (tableData != null)
    {
      return tableData.getMax ();
    }

    return 0; // we do this since there are no rows in a table
  }

  /**
   * </br>
   * @return
   * String "url" for a url drill down, "txn" otherwise
   */
  protected String getDrillDownSrcStr ()
  {
    // Any value other than URL_DRILLDOWN, including unexpected ones, gives "txn".
    if (drillDownSrc == TXN_DRILLDOWN)
    {
      return "txn";
    }
    else if (drillDownSrc == URL_DRILLDOWN)
    {
      return "url";
    }
    
    return "txn";
  }
  
  public String getShowUrlName() 
  {
    if (detailType == URL_JDBC || detailType == URL_SVLTJSP
    		|| detailType == URL_EJB)
    {
      return "show";
    }
    else
    {
      return "hide";
    }
  }
  
  /**
   * URL_* types show the URL at urlIndex; all other types show the "all URLs" text.
   */
  public String getUrlName()
  {
    if (detailType == URL_JDBC || detailType == URL_SVLTJSP
    		|| detailType == URL_EJB)
    {
      return ((URLDataItem)traceResults.getURLList ().get(urlIndex)).getURL();
    }
    else 
    {
    	return WebappStr.getMessage(request, "ALL_URLS");
    }
  }

  /**
   * Running totals for one merged row or one component: counts, total, own, execute, fetch, EJB
   * and JDBC times, plus the name and type used to match rows.
   */
  public class J2EECompJDBCEJBData
  {
      
    private String name                 = null;
    private String url                  = null;
    private String type                 = null;
    private long jdbcTime               = 0l; 
    private long ejbTime                = 0l; 
    private long executeTime            = 0l; 
    private long fetchTime              = 0l; 
    private long pureNodeTime          = 0l; 
    private long totalTime              = 0l;
    private long avgTotalTime           = 0l;
    private long avgCompTime            = 0l;
    private int count                   = 0;
    
    /**
     * With a null name or type the fields stay null, so isEqual never matches this entry.
     */
    public J2EECompJDBCEJBData (String name, String type)
    {
      if (name == null || type == null)
      {
          return;
      }
      
      this.name = name;
      this.type = type;
    }
    
    public void setUrl (String url)
    {
      this.url = url;
    }

    /**
     * Own-time values of zero or below are ignored; each accepted value also adds the running
     * total divided by the current count to avgCompTime, so count must be set first.
     */
    public void addPureNodeTime (long inTime)
    {
    	if (inTime > 0)
        {
    		pureNodeTime += inTime;
          	avgCompTime += pureNodeTime/count;
        }
    }

    
    public String getUrl ()
    {
    	return url;
    }
    
    public long getPureNodeTime ()
    {
      return pureNodeTime;
    }


    /**
     * Like the other add methods, only positive times are summed.
     */
    public void addExecuteTime (long inTime)
    {
      if (inTime > 0)
      {
        executeTime += inTime;
      }
    }

    public long getExecuteTime ()
    {
      return executeTime;
    }

    public void addFetchTime (long inTime)
    {
      if (inTime > 0)
      {
        fetchTime += inTime;
      }
    }

    public long getFetchTime ()
    {
      return fetchTime;
    }

    public void addJDBCTime (long inTime)
    {
      if (inTime > 0)
      {
        jdbcTime += inTime;
      }
    }

    public void addEJBTime (long inTime)
    {
      if (inTime > 0)
      {
        ejbTime += inTime;
      }
    }

    /**
     * Example: with count 2, adding 10 makes totalTime 10 and adds 10 / 2 = 5 to avgTotalTime; a
     * later add of 4 makes totalTime 14 and adds 7 more.
     */
    public void addTotalTime (long inTime)
    {
      if (inTime > 0)
      {   
      	totalTime += inTime;
        avgTotalTime += totalTime/count;
      }
    }


    public String getName ()
    {
      return name;
    }
    
    public String getType ()
    {
      return type;
    }
    
    public long getJDBCTime ()
    {
      return jdbcTime;
    }

    public long getEJBTime ()
    {
      return ejbTime;
    }
    
    public long getTotalTime ()
    {
      return totalTime;
    }

    public void updateCount ()
    {
      ++count;
    }
    
    /**
     * Adds a component's own count to the total shown in the count column.
     */
    public void addCount (int inCount)
    {
      count += inCount;
    }
    
    public int getCount ()
    {
      return count;
    }
    
    public long getAvgTotalTime ()
    {
      return avgTotalTime;
    }
 
    public long getAvgCompTime ()
    {
      return avgCompTime;
    }
    

    /**
     * Matches on exact name and type; a null argument never matches.
     */
    public boolean isEqual (String inName, String inType)
    {
      if (inName == null || inType == null)
      {
        return false;
      }

      if (inName.equals (name) && inType.equals (type))
      {
        return true;
      }

      return false;
    }
  }

  /**
   * get all query parameters needed to evaluate this data page.
   */

  protected HashMap getQueryParamWithDefaultValues ()
  {
    // Builds fresh link parameters for getSqlLink with the current type's j2eecomp string; the
    // default branch always assigns one, so the entry is always added.
    HashMap params = new HashMap ();

    params.put ("drillDownSrc", getDrillDownSrcStr());
    
    String j2eeCompDetailParam = null;
    switch (detailType)
    {
        case TXN_JDBC:
          j2eeCompDetailParam = "jdbc";
          break;
    
        case TXN_EJB:
          j2eeCompDetailParam = "ejb";
          break;
    
        case TXN_SVLTJSP:
          j2eeCompDetailParam = "svltjsp";
          break;

        case URL_JDBC:
          j2eeCompDetailParam = "url_jdbc";
          break;
    
        case URL_EJB:
          j2eeCompDetailParam = "url_ejb";
          break;
    
        case URL_SVLTJSP:
          j2eeCompDetailParam = "url_svltjsp";
          break;

        case JDBC_DETAIL:
          j2eeCompDetailParam = "jdbc_detail";
          break;
    
        case EJB_DETAIL:
          j2eeCompDetailParam = "ejb_detail";
          break;
    
        case SVLTJSP_DETAIL:
          j2eeCompDetailParam = "svltjsp_detail";
          break;
          
        default:
          j2eeCompDetailParam = "jdbc";
          break;

    }
    if (j2eeCompDetailParam != null)
	{
    	params.put ("j2eecomp", j2eeCompDetailParam);
	}
    
    GenSvcUtil.prepareDefaultProperties(request, params);
    return params;
  }
  
  /**
   * Determine if a particular sql statement string is a DML statement.
   * <pre>
   * Purpose:
   * Check if the sql statement string is a DML(select,insert,update, delete) statement
   * Parameters:
   *   sqlText - the sql statement
   * Return Types:
   *  boolean
   *  true if the first keyword is select, insert, update or delete.
   * 
   * </pre>
   */    
  private boolean isSupportedType(String sqlText)
   {
     if (sqlText == null) return false;

     String sql=sqlText.trim();
     int length=sql.length();
     // Text shorter than six characters after trimming is refused before comments are stripped.
     if (length < 6) return false;
     
     //sqlstmt can have a comments block in the front of SQL statement:
     //'/* ... */' and we'll take off this comments block firstly,
     //repeated to take off consecutive comment blocks.
     while ((length > 2) && (sql.charAt(0) == '/') && (sql.charAt(1) == '*'))
     {
          int index = sql.indexOf("*/", 2);
          if (index  == -1) 
             return false;
          sql = sql.substring(index+2);
          sql = sql.trim();
          length = sql.length();
     }
     
     //then we look for first string from this sqlstmt.
     StringBuffer strbuf = new StringBuffer();
     // The keyword runs up to the first whitespace, so "SELECT(" or "select*" would not match the
     // list.
     for (int i = 0; i < length; i++)
     {
       char c = sql.charAt(i);
       if (Character.isWhitespace(c)) break;
       strbuf = strbuf.append(c);
     }
     
     //check if this keyword is in the list: select,insert,update,delete
     String lstr=strbuf.toString().toLowerCase();
     // The keyword is lowercased first, so "Delete" and "DELETE" both match.
     if ((!"select".equals(lstr)) && 
           (!"insert".equals(lstr)) &&
           (!"update".equals(lstr)) &&
           (!"delete".equals(lstr))) 
          return false;
     
     return true;
  }



}
