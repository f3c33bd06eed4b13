/*
 * Backs a list-of-values search page: request parameters pick an LOV descriptor, set display flags
 * and supply filter and pre-filter values, which getBindings turns into bind values for a lazily
 * built RangeAccessResultSet over either a plain Oracle or an EM connection. The bean serves the
 * renderer as its own data object: selectValue decodes keys, many with a numeric suffix such as
 * hasColumn2 or filter1, into labels, flags, filter values and the cells of the current row. Row
 * reads advance the iRowIndex and iRowSelectIndex cursors as each row is rendered, so cells must
 * be requested in row order, and setStartIndex rewinds both cursors. A new identifier replaces the
 * descriptor and calls reset, dropping the result set so that the next access rebuilds it with the
 * current bindings.
 */
package oracle.sysman.eml.page.lov;

import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.page.lov.util.LovMsg;
import oracle.sysman.eml.page.lov.util.LovUtils;
import oracle.sysman.eml.page.lov.util.RangeAccessResultSet;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * LovBean. The logic to do sql search.
 */
public class LovBean extends AbstractTwoDDataSource
                     implements DataSet
{
	/* filter request parameter prefix */
  private static final String FILTER     = "filter";
	/* pre filter request parameter prefix */
  private static final String PREFILTER  = "preFilter";

	/* Start navigation attributes */
  private static final String ATTRIBUTE_CELL_VALUE_COL           = "cellValueCol";
  /**
   * Matched by selectValue; keys tested with indexOf(...) == 0 take a numeric suffix, e.g.
   * labelFilter2 asks for the label of filter element 2.
   */
  private static final String ATTRIBUTE_FILTER_LABEL             = "labelFilter";
  private static final String ATTRIBUTE_PREFILTER_LABEL          = "labelPreFilter";
  private static final String ATTRIBUTE_HAS_COLUMN               = "hasColumn";
  private static final String ATTRIBUTE_HAS_FILTER               = "hasFilter";
  private static final String ATTRIBUTE_HAS_PREFILTER            = "hasPreFilter";

  public static final String ATTRIBUTE_APPEND_DATA              = "appendData";
  public static final String ATTRIBUTE_BLOCK_SIZE               = "blockSize";
  public static final String ATTRIBUTE_BODY_TEXT                = "bodyText";
  public static final String ATTRIBUTE_COLUMN_FORMAT            = "columnFormat";
  public static final String ATTRIBUTE_COLUMN_HEADER            = "columnHeaders";
  public static final String ATTRIBUTE_COLUMN_HEADER_NAME       = "headerNameCol";
  public static final String ATTRIBUTE_COLUMN_SORT              = "sortColumn";
  public static final String ATTRIBUTE_HEADER                   = "header";
  public static final String ATTRIBUTE_IS_SELECTED              = "isSelected";
  public static final String ATTRIBUTE_LENGTH                   = "length";
  public static final String ATTRIBUTE_PRESERVE_CASE            = "preserveCase";
  public static final String ATTRIBUTE_SELECT_VALUE             = "selectValue";
  public static final String ATTRIBUTE_SET_UPPER_CASE           = "convertToUpperCase";
  public static final String ATTRIBUTE_SELECT_MULTIPLE          = "selectMultiple";
  public static final String ATTRIBUTE_SELECT_MULTIPLE_DATA     = "selectMultipleData";
  public static final String ATTRIBUTE_SHOWALL                  = "showAll";

  public static final String ATTRIBUTE_START_INDEX              = "startIndex";
  public static final String ATTRIBUTE_TARGET_FIELD_NAME        = "targetFieldName";
  public static final String ATTRIBUTE_TABLE_DATA               = "tableData";
  public static final String ATTRIBUTE_TITLE                    = "title";

  /* filter field index constants
   */
  public static final String FILTER_0 = FILTER + 0;
  public static final String FILTER_1 = FILTER + 1;
  public static final String FILTER_2 = FILTER + 2;
  public static final String FILTER_3 = FILTER + 3;

  /* HTTP request parameter name keys */
  public static final String LOV_IDENTIFIER = "lovID";
  /**
   * Used as a StringTokenizer delimiter set in refreshDataAt, so a comma and a space each split
   * tokens on their own, not only the two-character sequence.
   */
  public static final String FIELD_SEPARATOR = ", ";
	private static final String TIMESTAMP     = "timestamp";

  /**
   * Default page size that getBlockSize returns without a descriptor; getRangeAccessResultSet
   * passes this constant, not the descriptor's block size, to a new result set.
   */
  public static final int blockSize      = 25;
  /**
   * iStartIndex is the 1-based first row of the current block; iRowIndex feeds cell and isSelected
   * reads, iRowSelectIndex feeds selectValue reads, and each advances by one per row rendered.
   */
  private int iStartIndex    = 1;
  private int iRowIndex      = 1;
  private int iRowSelectIndex = 1;

	/* LOV information */
	private ResourceBundle   rsMsg = null;
	private LovDescriptor lovDescriptor = null;
	private String        sTimeStamp = "";
	private String        sTargetFieldName = "";
	private String        sLovIdentifier = "";
	private String        sMultipleSelectionData = "";
	private String        sRowDataSelectedValue = "";
	/**
	 * Replaced by arrays sized to the descriptor's filter and pre-filter counts once request
	 * values are read; values are trimmed and may be upper-cased by convertSearchFilter.
	 */
	private String        saFilter[] = new String[] {"", "", "", ""};
	private String        saPreFilter[] = new String[] {"", "", "", ""};

	/* row information */
	private String []    saRowData = null;
	private String       s = null;
	private int          m_choiceIndex = 0;
	/**
	 * Alternates between 0 and 1 across isSelected requests and is cleared whenever the start
	 * index changes.
	 */
	private int          iFixUixBugCount = 0;

	/* result set information */
	private RangeAccessResultSet rangeResultSet = null;

	/* properties */
	private boolean bAppendData = false;
	private boolean bMultipleSelection = false;
	private boolean bRowSelected = false;
	/**
	 * When both connections are set, m_sqlconnection wins in setQuery and getRangeAccessResultSet.
	 */
	private EMConnection m_emconnection = null;
	private OracleConnection m_sqlconnection = null;
	private boolean bShowAll = false;
  private boolean bPreserveCase = false;
	private boolean bUpperCaseConversion = false;

	/**
	 * setProperty must run first because it loads the descriptor whose pre-filter count
	 * setPreFilter reads; in the other order a new bean would keep the default empty pre-filters.
	 */
	public LovBean(HttpServletRequest request)
	{
		/* description: set properties and filter values for a new search instance
		 * arguments:
		 *      HttpServletRequest
		 * return: none
		 */
		setProperty(request);
		setPreFilter(request);
	}

	/**
	 * Binds the connection, then reads the filters and fetches block 1 if a result set can be
	 * built.
	 */
	public void setLovConnection(HttpServletRequest request, OracleConnection connection)
	{
		/* description: set connection and new search criteria for current search
		 * arguments:
		 *      OracleConnection connection
		 * return: none
		 */
		setConnection(connection);
		setNewSearchCriteria(request, true);
	}

	public void setLovConnection(HttpServletRequest request, EMConnection emconnection)
	{
		/* description: set connection and new search criteria for current search
		 * arguments:
		 *      EMConnection emconnection
		 * return: none
		 */
		setEMConnection(emconnection);
		setNewSearchCriteria(request, true);
	}

	/**
	 * Row and column counts report zero and getDataAt returns an empty string; table content is
	 * served through selectValue and getRowData.
	 */
	@Override
	public int getColumnCount()
  {
		/* description: the implementation of the getColumnCount abstract method in AbstractTwoDDataSource
		 * arguments: none
		 * return: 0
		 */
		return 0;
  }

	@Override
	public int getRowCount()
  {
		/* description: the implementation of the getRowCount abstract method in AbstractTwoDDataSource
		 * arguments: none
		 * return: 0
		 */
		return 0;
  }

	@Override
	public Object getDataAt(int rowIndex, int columnIndex)
  {
		/* description: the implementation of the getDataAt abstract method in AbstractTwoDDataSource
		 * arguments: row and column index (ignored)
		 * return: empty string
		 */
		return "";
  }

	public void setProperty(HttpServletRequest request)
  {
		/* description: set properties for a new search instance,
		 * arguments:
		 *      HttpServletRequest request
		 * return: none
		 */
		String lovIdentifer = request.getParameter(LOV_IDENTIFIER);
		// A missing or blank lovID never counts as the same, so setLovDescriptor runs and resets
		// the search state.
		if ( !isSameLovIdentifier(lovIdentifer) )
      setLovDescriptor(lovIdentifer);

    setTargetFieldName(request.getParameter(ATTRIBUTE_TARGET_FIELD_NAME));
    // A flag is true only for exactly 1: appendData=1 sets it, while absent, 0, 2 or non-numeric
    // text give the default 0 and false.
    setAppendData(stringToInt(request.getParameter(ATTRIBUTE_APPEND_DATA), 0) == 1);
    setMultipleSelection(stringToInt(request.getParameter(ATTRIBUTE_SELECT_MULTIPLE), 0) == 1);
    setPreserveCase(stringToInt(request.getParameter(ATTRIBUTE_PRESERVE_CASE), 0) == 1);
    setConvertToUpperCase(stringToInt(request.getParameter(ATTRIBUTE_SET_UPPER_CASE), 0) == 1);
    setMultipleSelectionData(stringToString(request.getParameter(ATTRIBUTE_SELECT_MULTIPLE_DATA)));
    setTimeStamp(request.getParameter(TIMESTAMP));
    // setResourceBundle ignores null, so a failed bundle lookup keeps any bundle set earlier.
    setResourceBundle(NLSUtil.getBundle(LovMsg.class.getName(), request));
  }

	/**
	 * Refreshes only the accumulated multiple-selection string, leaving descriptor, filters and
	 * cursors alone; absent or blank data becomes empty, which stops refreshDataAt from marking
	 * rows.
	 */
	public void saveSelectionItem(HttpServletRequest request)
  {
		/* description: prepare for move on to the next page segment data
		 * arguments:
		 *      HttpServletRequest request
		 * return: none
		 */

    setMultipleSelectionData(stringToString(request.getParameter(ATTRIBUTE_SELECT_MULTIPLE_DATA)));
  }

  public void reset()
  {
		/* description: reset the original calculated data for current search criteria
		 * arguments: none
		 * return: none
		 */

		rangeResultSet = null;
		saFilter = new String[4];
		saPreFilter = new String[4];
		// setStartIndex(0) clamps to 1; with rangeResultSet already null, the next
		// getRangeAccessResultSet builds a new one from the current descriptor and bindings.
		setStartIndex(0);
		iFixUixBugCount = 0;
	}

  public void setEMConnection(EMConnection emConnection)
	{
		/* description: set or replace the connection
		 * arguments:
		 *      EMConnection connection
		 * return: none
		 */
		m_emconnection = emConnection;
		/* if RangeResultSet exists and its old connection in different from new connection, reset RangeResultSet */
		if ( rangeResultSet != null )
		{
			// Compares references: the same object leaves the query alone, while a different one
			// is handed to the result set and the query text is chosen again, since the EM branch
			// of setQuery depends on the database version.
			if ( m_emconnection != rangeResultSet.getConnection() )
			{
				rangeResultSet.setConnection(m_emconnection);
				setQuery();
			}
		}
	}

  public void setConnection(OracleConnection connection)
	{
		/* description: set or replace the connection
		 * arguments:
		 *      OracleConnection connection
		 * return: none
		 */
		m_sqlconnection = connection;
		/* if RangeResultSet exists and its old connection in different from new connection, reset RangeResultSet */
		if ( rangeResultSet != null )
		{
			// As in setEMConnection, only a different connection object triggers a handover and a
			// new query choice.
			if ( connection != rangeResultSet.getConnection() )
			{
				rangeResultSet.setConnection(m_sqlconnection);
				setQuery();
			}
		}
	}

	public OracleConnection getConnection()
	{
		/* description: get connection
		 * arguments: none
		 * return: connection
		 */
		return m_sqlconnection;
	}

	public OracleConnection getEMConnection()
	{
		/* description: get connection
		 * arguments: none
		 * return: connection
		 */
		return m_emconnection;
	}

	private boolean isConnSet()
	{
		if ( getConnection() == null && getEMConnection() == null )
			return false;
		return true;
	}

 	/**
 	 * Closing goes through the result set, so nothing is closed while none has been built.
 	 */
 	public void closeConnection()
	{
		/* description: close the connection of the result set
		 * arguments: none
		 * return: none
		 */
		if ( isConnSet() && rangeResultSet != null )
		{
			rangeResultSet.closeConnection();
		}
	}

	/**
	 * A plain Oracle connection always gets getQuery; an EM connection gets getQueryFor10g when
	 * the database reports version 10.0.0 or higher. Nothing happens until the result set, a
	 * connection and a descriptor all exist.
	 */
	public void setQuery()
	{
		/* description: set new sql query to result set
		 * arguments: none
		 * return: none
		 */
		if ( rangeResultSet != null && isConnSet() && isValidLovDescriptor() )
		{
			if ( m_sqlconnection != null )
				rangeResultSet.setSqlQuery(lovDescriptor.getQuery());
			else if ( m_emconnection != null )
			{
				rangeResultSet.setSqlQuery(isVersion10gOrHigher() ? lovDescriptor.getQueryFor10g() : lovDescriptor.getQuery());
			}
		}
	}

	/**
	 * False without an EM connection, so a plain Oracle connection never selects the 10g query.
	 */
	public boolean isVersion10gOrHigher()
	{
		return (m_emconnection != null)  &&  ( m_emconnection.isVersionEqualOrHigher("10.0.0")  );
	}


	public void setTimeStamp(String TimeStamp)
  {
		sTimeStamp = stringToString(TimeStamp);
  }

	public String getTimeStamp()
  {
    return sTimeStamp;
  }

  /**
   * A blank stored or requested timestamp never matches, so two requests that both lack one are
   * not treated as the same.
   */
  public boolean isSameTimeStamp(HttpServletRequest request)
  {
		if ( request != null && isValidString(sTimeStamp))
    {
      String s = request.getParameter(TIMESTAMP);
      if (isValidString(s) && sTimeStamp.equals(s))
	      return true;
    }

    return false;
  }

  public void setTargetFieldName(String targetFieldName)
  {
		sTargetFieldName = stringToString(targetFieldName);
  }

	public String getTargetFieldName()
  {
    return sTargetFieldName;
  }

	public void setResourceBundle(ResourceBundle resourceBundle)
  {
		if (resourceBundle != null)
		{
       rsMsg = resourceBundle;
		}
  }

  /**
   * Always resets the search state, even for an unchanged identifier; whatever LovCollection
   * returns becomes the descriptor, and most methods guard its use with isValidLovDescriptor.
   */
  public void setLovDescriptor(String lovIdentifer)
  {
		sLovIdentifier = lovIdentifer;
		lovDescriptor = LovCollection.getLovDescriptor(lovIdentifer);
		reset();
	}

	public LovDescriptor getLovDescriptor()
  {
		return lovDescriptor;
	}

	public String getLovIdentifier()
  {
		return sLovIdentifier;
	}

	/**
	 * Blank identifiers never match, which makes setProperty reload the descriptor.
	 */
	public boolean isSameLovIdentifier(String lovIdentifer)
  {
		if (isValidString(sLovIdentifier) && isValidString(lovIdentifer) && sLovIdentifier.equals(lovIdentifer))
			return true;
		return false;
	}

	public boolean isValidLovDescriptor()
  {
		if ( null != lovDescriptor)
    {
			return true;
    }
		return false;
	}

	public void setShowAll(boolean bShowAll)
  {
    this.bShowAll = bShowAll;
  }

	public boolean isShowAll()
  {
    return bShowAll;
  }

	public void setPreserveCase(boolean bPreserveCase)
  {
    this.bPreserveCase = bPreserveCase;
  }

	public boolean isPreserveCase()
  {
    return bPreserveCase;
  }

	public boolean isConvertToUpperCase()
  {
    return bUpperCaseConversion;
  }

	public void setConvertToUpperCase(boolean bUpperCaseConversion)
  {
    this.bUpperCaseConversion = bUpperCaseConversion;
  }

	public void setAppendData(boolean bAppendData)
  {
		this.bAppendData = bAppendData;
	}

	public boolean isAppendData()
  {
		return bAppendData;
	}

	public void setMultipleSelection(boolean bMultipleSelection)
  {
		this.bMultipleSelection = bMultipleSelection;
	}

	public boolean isMultipleSelection()
  {
		return bMultipleSelection;
	}

	public void setMultipleSelectionData(String sData)
  {
		sMultipleSelectionData = sData;
  }

	public String getMultipleSelectionData()
  {
    return sMultipleSelectionData;
  }

  /**
   * Values of zero or less clamp to 1, e.g. 0 gives 1 and 26 stays 26. Both row cursors rewind to
   * the block start and the isSelected counter clears, so a new block renders from its first row.
   * Calling getRangeAccessResultSet may build the result set as a side effect.
   */
  public void setStartIndex(int startIndex)
  {
    iStartIndex     = (startIndex > 0) ? startIndex : 1;
    iRowIndex       = iStartIndex ;
    iRowSelectIndex = iStartIndex ;
    iFixUixBugCount = 0;
    if ( getRangeAccessResultSet() != null )
      rangeResultSet.setStartIndex(iStartIndex);
  }

  public int getStartIndex()
  {
		return iStartIndex;
	}

  public int getBlockSize()
  {
		return (isValidLovDescriptor()) ? lovDescriptor.getBlockSize() : blockSize;
	}

	/**
	 * Reads through getStartIndex after clamping, so a request for 0 fetches from row 1; returns
	 * null when no result set can be built.
	 */
	public List getBlockResultSet(int iStartIndex)
  {
    setStartIndex(iStartIndex);
    return (getRangeAccessResultSet() != null) ? rangeResultSet.getBlockResultSet(getStartIndex()) : null;
  }

	public void setNewSearchCriteria(HttpServletRequest request, OracleConnection connection, boolean bExecuteQuery)
  {
		setConnection(connection);
		setNewSearchCriteria(request, bExecuteQuery);
	}

	public void setNewSearchCriteria(HttpServletRequest request, EMConnection connection, boolean bExecuteQuery)
  {
		setEMConnection(connection);
		setNewSearchCriteria(request, bExecuteQuery);
	}

	/**
	 * Reads filter0 up to filterN-1 for the descriptor's filter count, e.g. a count of 2 reads
	 * filter0 and filter1. Without a descriptor nothing changes.
	 */
	public void setNewSearchCriteria(HttpServletRequest request, boolean bExecuteQuery)
  {
		String [] binding = null;

    if (isValidLovDescriptor())
    {
			int len = lovDescriptor.getFilterCount();
			binding = new String [len];

			/* get request filter elements based on filter element definition
			 */
			saFilter = new String [len];
			for (int i = 0; i < saFilter.length; i++)
			{
				saFilter[i] = convertSearchFilter(request.getParameter(FILTER + i));
			}
			// An existing result set is kept and given new bindings and a refresh instead of being
			// rebuilt; the first block is fetched only when bExecuteQuery is true.
			if (getRangeAccessResultSet() != null)
			{
				/* replace the bindings
				 */
				rangeResultSet.setBindings(getBindings());
				/* refresh the query
				 */
				rangeResultSet.refresh();
				/* execute query if bExecuteQuery is set to true
				 */
				if ( bExecuteQuery )
					getBlockData(1);
			}
		}
	}

	/**
	 *	set prefilter values
	 */
	public void setPreFilter(HttpServletRequest request)
	{
		int len = 0;

		// With no descriptor or a zero count, saPreFilter keeps its previous contents.
		if ( isValidLovDescriptor() && (len = lovDescriptor.getPreFilterCount()) > 0 )
    {
			saPreFilter = new String[len];
			for (int i = 0; i < len; i++)
			{
				saPreFilter[i] = convertSearchFilter(request.getParameter(PREFILTER + i));
			}
		}
	}


	/**
	 *	get Bindings array based on filter elements and binding arrays
	 *  arguments:
	 *			none
	 */
	private String [] getBindings()
	{
		// Each descriptor binding code is classified by LovCollection as a filter or pre-filter
		// reference plus an index, and the referenced value becomes the bind value, e.g. a code
		// for filter 1 with saFilter {"AB", "CD"} takes "CD". An index past the array, or a code
		// of neither kind, yields an empty string. Without a descriptor binding array an empty
		// array is returned.
		int indexValue = 0, index = 0;
		int [] iaBinding = null;
		String [] binding = new String [0];

		if ( isValidLovDescriptor() )
			iaBinding = lovDescriptor.getBinding();
    if ( iaBinding != null )
    {
			int len = iaBinding.length;
			String s = "";

			binding = new String [len];

			for (int i = 0; i < len; i++)
			{
				s = "";
				indexValue = iaBinding[i];
				if ( LovCollection.isFilterBinding(indexValue) )
				{
					index = LovCollection.getBindingValue(indexValue);
					s = ( index < saFilter.length ) ? saFilter[index] : "";
				}
				else if ( LovCollection.isPreFilterBinding(indexValue) )
				{
					index = LovCollection.getBindingValue(indexValue);
					s = ( index < saPreFilter.length ) ? saPreFilter[index] : "";
				}
        // Equal bindings keep the value as entered; others are turned into a search key by
        // LovUtils, with upper-casing when convertToUpperCase is set.
        if (LovCollection.isEqualBinding(indexValue))
	        binding[i] = s;
        else
			    binding[i] = LovUtils.convertSearchKey(s, isConvertToUpperCase());
			}
		}

		return binding;
	}

	/**
	 * The returned list is not kept; the call only moves the result set to the block that starts
	 * at the given row.
	 */
	public void getBlockData(int iStartIndex)
  {
		setStartIndex(iStartIndex);
		if ( getRangeAccessResultSet() != null )
			rangeResultSet.getBlockResultSet(iStartIndex);
  }

	/**
	 * Re-sorting restarts at row 1 so the first page of the new order is shown.
	 */
	public void setOrderBy(int columnIndex, boolean bAscending)
  {
		if ( getRangeAccessResultSet() != null )
     	{
			rangeResultSet.setOrderBy(columnIndex, bAscending);
			getBlockData(1);
		}
  }

	/**
	 * Binds the connection first, so a result set built by the following call uses it.
	 */
	public void setExecuteQuery(boolean doSqlQuery, OracleConnection connection)
  {
		setConnection(connection);
		if ( getRangeAccessResultSet() != null )
			rangeResultSet.setExecuteQuery(doSqlQuery);
	}

	public void setExecuteQuery(boolean doSqlQuery, EMConnection connection)
  {
		setEMConnection(connection);

		if ( getRangeAccessResultSet() != null )
			rangeResultSet.setExecuteQuery(doSqlQuery);
	}

	/**
	 * Loads the row into saRowData and marks it selected when the multiple-selection data equals
	 * the row's select value or holds it as one token. For example, with data "A.1, B.2" a row
	 * whose select value is "B.2" matches the second token. Without multiple selection, or with
	 * blank data, no row is marked.
	 */
	private void refreshDataAt(int rowIndex)
  {
		bRowSelected = false;
		saRowData = rangeResultSet.getDataAt(rowIndex);
    if ( isMultipleSelection() && isValidString(sMultipleSelectionData))
    {
			String s = getSelectRowValue(saRowData);
  		if ( sMultipleSelectionData.equals(s) )
	      bRowSelected = true;
      else if ( isValidString(s))
      {
        StringTokenizer st = new StringTokenizer(sMultipleSelectionData, FIELD_SEPARATOR);
		    while (st.hasMoreTokens() )
        {
	        if ( s.equals(st.nextToken() ) )
          {
            bRowSelected = true;
            break;
          }
        }
      }
    }
	}

	private boolean isValidSeparator(char cData)
  {
    return ( (cData == ',') || (cData == ' ') );
  }

	private String getSelectRowValue(String [] rowData)
  {
    // Joins the descriptor's select columns with '.', skipping indexes past the row, e.g. indexes
    // {0, 2} on row {"x", "y", "z"} give "x.z". With no row, descriptor or select indexes the
    // result is empty.
    String sResult = "";
    String sFieldSeparator = "";
    int [] iaSelect = null;
    int i;

    if ( rowData != null && isValidLovDescriptor() && (iaSelect = lovDescriptor.getColumnSelectIndex() ) != null )
    {
	    for(i = 0; i < iaSelect.length; i++)
			{
        if (iaSelect[i] < rowData.length)
        {
            sResult += sFieldSeparator + rowData[iaSelect[i]];
            sFieldSeparator = ".";
        }
      }
    }

    return sResult;
	}

	/**
	 * Every index maps to this bean, so the paged list sees one object for each row, and the row
	 * cursors decide which data each read returns.
	 */
	public DataObject getItem(int index)
  {
		return this;
	}

	/**
	 * Total row count from the result set, or 0 when none can be built; it also sizes the show-all
	 * page and drives the showAll key.
	 */
	public int getLength()
  {
		return (getRangeAccessResultSet() != null) ? rangeResultSet.getTotalRowCount() : 0;
	}

	/**
	 * Builds the result set lazily once a connection and a descriptor exist, using the current
	 * bindings, the descriptor's column count and the fixed block size. An exception while
	 * building leaves the method returning whatever rangeResultSet holds at that point, possibly
	 * null, so callers test for null.
	 */
	public RangeAccessResultSet getRangeAccessResultSet()
  {
		try
		{
			if (rangeResultSet == null && isConnSet() && isValidLovDescriptor())
			{
				if ( m_sqlconnection != null )
					rangeResultSet = new RangeAccessResultSet(m_sqlconnection, lovDescriptor.getQuery(), getBindings(), lovDescriptor.getColumnCount(), blockSize);
				else if ( m_emconnection != null )
					rangeResultSet = new RangeAccessResultSet(m_emconnection, lovDescriptor.getQuery(), getBindings(), lovDescriptor.getColumnCount(), blockSize);
				rangeResultSet.setFetchSize(lovDescriptor.getFetchSize());
				// For an EM connection this can replace the getQuery text given to the constructor
				// with the 10g query.
				setQuery();
			}
		}
    catch(Exception e)
    {
			e.getMessage();
		}

		return rangeResultSet;
	}

	/**
	 * Keys are tested in a fixed order; prefix keys parse the rest of the key as an integer, with
	 * -1 when it is not a number, e.g. "cellValueCol3" reads column 3 of the current row. Unknown
	 * or blank keys return an empty string.
	 */
	public Object selectValue(RenderingContext context, Object selectValue)
  {
    String select = (String) selectValue;
    int iValue = 0, sortColumn = -1;
    String sResult = "";

    if ( !isValidString(select) )
      return sResult;

    if ( select.indexOf(ATTRIBUTE_HAS_COLUMN) == 0)
    {
			iValue = stringToInt(select.substring(ATTRIBUTE_HAS_COLUMN.length()));
			return new Boolean(isValidLovDescriptor() && lovDescriptor.isValidColumnAt(iValue));
		}

    if ( select.indexOf(ATTRIBUTE_CELL_VALUE_COL) == 0)
    {
			iValue = stringToInt(select.substring(ATTRIBUTE_CELL_VALUE_COL.length()));

			// A new row is loaded when column 0 is asked for in single-selection mode, or when no
			// row is loaded yet; in multiple-selection mode the isSelected key advances the row
			// instead. Later columns reuse saRowData.
			if ( (iValue == 0 && !isMultipleSelection() ) || saRowData == null)
				refreshDataAt(iRowIndex++);
			return (saRowData.length > iValue) ? saRowData[iValue] : "";
		}
    if ( ATTRIBUTE_SELECT_VALUE.equals(select))
    {
			// Reads the row through its own cursor, independent of the cell reads; it relies on
			// the result set already existing.
			return getSelectRowValue(rangeResultSet.getDataAt(iRowSelectIndex++));
		}

    if ( ATTRIBUTE_IS_SELECTED.equals(select))
    {
			/* refresh the row data only on the first of each pair of calls
			 */
			if ( iFixUixBugCount == 0 )
				refreshDataAt(iRowIndex++);
			// Example: the first isSelected for a row loads it and sets the counter to 1; the
			// second reuses the row and sets it back to 0.
			iFixUixBugCount++;
			if ( iFixUixBugCount >= 2 )
				iFixUixBugCount = 0;
			return new Boolean(bRowSelected);
		}

    // Gives "ascending" or "descending" only for the column currently sorted, e.g. sortColumn2
    // while the result set is sorted on column 2 in descending order gives "descending"; any other
    // column gives an empty string.
    if ( select.indexOf(ATTRIBUTE_COLUMN_SORT) == 0)
    {
			sResult = "";
			/* find current sort column and column order */
			sortColumn = rangeResultSet.getSortingColumnIndex();
			/* retrieve passed column value */
			iValue = stringToInt(select.substring(ATTRIBUTE_COLUMN_SORT.length()));

			if ( sortColumn >= 0 && sortColumn == iValue )
				sResult = (rangeResultSet.isSortedByAscending() ) ? "ascending" : "descending";

			return sResult;
		}

		if (select.indexOf(ATTRIBUTE_HAS_FILTER) == 0 )
    {
			iValue = stringToInt(select.substring(ATTRIBUTE_HAS_FILTER.length()));
			return new Boolean(isValidLovDescriptor() && lovDescriptor.isValidFilterElementAt(iValue));
		}

		if (select.indexOf(ATTRIBUTE_FILTER_LABEL) == 0)
    {
			String s = null;

			iValue = stringToInt(select.substring(ATTRIBUTE_FILTER_LABEL.length()));
			return ( isValidLovDescriptor() && isValidString(s = lovDescriptor.getFilterLabelElementAt(iValue)) ) ? getMessage(s) : "";
		}

		// Returns the value setNewSearchCriteria read for that filter, so the search field shows
		// it again; an index past the array gives an empty string.
		if (select.indexOf(FILTER) == 0 )
    {
			iValue = stringToInt(select.substring(FILTER.length()));
			return (saFilter != null && saFilter.length > iValue) ? saFilter[iValue] : "";
		}

		if (select.indexOf(ATTRIBUTE_HAS_PREFILTER) == 0 )
    {
			iValue = stringToInt(select.substring(ATTRIBUTE_HAS_PREFILTER.length()));
			return new Boolean(isValidLovDescriptor() && lovDescriptor.isValidPreFilterElementAt(iValue));
		}

		if (select.indexOf(ATTRIBUTE_PREFILTER_LABEL) == 0)
    {
			String s = null;

			iValue = stringToInt(select.substring(ATTRIBUTE_PREFILTER_LABEL.length()));
			return ( isValidLovDescriptor() && isValidString(s = lovDescriptor.getPreFilterLabelElementAt(iValue)) ) ? getMessage(s) : "";
		}

		if (select.indexOf(PREFILTER) == 0 )
    {
			iValue = stringToInt(select.substring(PREFILTER.length()));
			return (saPreFilter != null && saPreFilter.length > iValue) ? saPreFilter[iValue] : "";
		}

    if ( select.indexOf(ATTRIBUTE_COLUMN_HEADER_NAME) == 0)
    {
			String s = null;

			iValue = stringToInt(select.substring(ATTRIBUTE_COLUMN_HEADER_NAME.length()));
			return ( isValidLovDescriptor() && (s = lovDescriptor.getColumnHeaderAt(iValue) ) != null ) ? getMessage(s) : "";
		}

    if (ATTRIBUTE_HEADER.equals(select))
    {
			String s = null;

			// The descriptor's header is itself a message key looked up in the bundle;
			// TITLE_GENERIC is used when it has none.
			return getMessage( ( isValidLovDescriptor() && (s = lovDescriptor.getHeader()) != null ) ? s : "TITLE_GENERIC");
		}

    if (ATTRIBUTE_TITLE.equals(select) )
    {
			String s = null;

			return getMessage( ( isValidLovDescriptor() && (s = lovDescriptor.getTitle()) != null ) ? s : "TITLE_GENERIC");
		}

    if (ATTRIBUTE_BODY_TEXT.equals(select) )
    {
			String s = null;

			return (isValidLovDescriptor() && isValidString(s = lovDescriptor.getBodyText()) ) ? getMessage(s) : "";
		}

    if (ATTRIBUTE_COLUMN_FORMAT.equals(select) )
    {
			return (isValidLovDescriptor()) ? lovDescriptor.getColumnFormatList() : null;
		}

    if (ATTRIBUTE_BLOCK_SIZE.equals(select) )
    {
			return new Integer(getBlockSize());
		}

		if (ATTRIBUTE_START_INDEX.equals(select) )
    {
			return new Integer(getStartIndex());
		}

    if (ATTRIBUTE_LENGTH.equals(select) )
    {
			return new Integer(getLength());
		}

    // Wraps this bean in a paged list that the table component iterates.
    if (ATTRIBUTE_TABLE_DATA.equals(select) )
    {
			return getRowData();
		}

		if (ATTRIBUTE_TARGET_FIELD_NAME.equals(select) )
    {
			return getTargetFieldName();
		}

		if (LOV_IDENTIFIER.equals(select) )
    {
			return getLovIdentifier();
		}

		if (ATTRIBUTE_APPEND_DATA.equals(select) )
    {
			return ( isAppendData() ) ? "1" : "0";
		}

    if (ATTRIBUTE_SELECT_MULTIPLE.equals(select) )
    {
			return (isMultipleSelection()) ? "1" : "0";
		}

    if (ATTRIBUTE_PRESERVE_CASE.equals(select) )
    {
			return (isPreserveCase()) ? "1" : "0";
		}

    if (ATTRIBUTE_SET_UPPER_CASE.equals(select) )
    {
			return (isConvertToUpperCase()) ? "1" : "0";
		}

    if (ATTRIBUTE_SELECT_MULTIPLE_DATA.equals(select) )
    {
			return getMultipleSelectionData();
		}

    if (ATTRIBUTE_SHOWALL.equals(select) )
    {
			// "yes" when the total row count is at or below the descriptor's threshold, e.g. 40
			// rows with a threshold of 50; getLength may build the result set to answer.
			return (isValidLovDescriptor() && (getLength() <= lovDescriptor.getShowAllThreshold() ) ) ? "yes" : "no";
		}
		return sResult;
	}

  private DataObjectList getRowData()
  {
    // The page length is all rows in show-all mode, otherwise one block; the offset is 0-based, so
    // start index 26 becomes 25.
    PagedDataObjectList pdol = new PagedDataObjectList(this, isShowAll() ? getLength() : getBlockSize(), iStartIndex-1);
    return pdol;
  }

	/* private methods */
 	private static boolean isValidString(String sValue)
  {
		// Strings of only whitespace count as blank.
		if ( sValue != null && sValue.trim().length() > 0 )
			return true;
		return false;
	}

	private String stringToString(String sValue)
  {
    String s = null;

		if ( sValue != null && (s = sValue.trim()).length() > 0 )
			return s;
		return "";
	}

	private static int stringToInt(String sValue)
  {
		return stringToInt(sValue, -1);
	}

	/**
	 * Blank or unparsable text gives the default, e.g. "7" gives 7 while null, "" or "x" give
	 * iDefaultValue; untrimmed text such as " 7" fails to parse and also gives the default.
	 */
	private static int stringToInt(String sValue, int iDefaultValue)
  {
		int iValue = -1;

    if ( isValidString(sValue) )
    {
			try
      {
				iValue = Integer.parseInt(sValue);
			}
      catch(Exception e)
      {
				iValue = iDefaultValue;
			}
		}
		else
			iValue = iDefaultValue;

		return iValue;
	}

  private String convertSearchFilter(String newFilterValue)
  {
		// Trimmed, and null becomes empty; with upper-casing on, " abc " becomes "ABC" while a
		// value containing a quotation mark keeps its case.
		String sFilter = stringToString(newFilterValue);
    /* upper-case the filter unless it contains a quotation mark */
    if (isConvertToUpperCase() && sFilter.indexOf("\"") < 0)
      sFilter = sFilter.toUpperCase();
    return sFilter;
  }

  /* translate based on resource file */
	private String getMessage(String msgID)
  {
    // Blank keys give an empty string without touching the bundle; any other key needs rsMsg to
    // have been set by setProperty.
    return isValidString(msgID) ? rsMsg.getString(msgID) : "";
  }
}
