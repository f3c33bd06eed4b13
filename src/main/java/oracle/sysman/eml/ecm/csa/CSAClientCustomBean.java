package oracle.sysman.eml.ecm.csa;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

public class CSAClientCustomBean extends UIXDataSource
{
  /** index of Category array element. */
  public final static int S_COLIDX_CATEGORY = 0;

  /** index of Name array element. */
  public final static int S_COLIDX_NAME = 1;
  /** index of Value array element. */
  public final static int S_COLIDX_VALUE = 2;

  /** The logger for this bean */
  private static Category logger = Category.getInstance("em.ecm.searchCSAClient.bean");

  /** Number of columns in the table. */
  public final static int S_NUM_COLS = 3;

  /** Resource bundle */
  private ResourceBundle m_csaRB = null;

  /** Column types for comparators: 1 = long, 2 = date, other = string */
  private static int[] m_colTypes = {0, 0, 0};

  private String m_destination = null;

  /** Storing PageInfo object. */
  private PageInfo m_pageInfo = null;

  /* locale */
  private Locale m_locale = Locale.getDefault();

  /**
   * Constructor - sets up the columns, comparators and resource bundle.
   **/
  public CSAClientCustomBean(HttpServletRequest httpRequest)
  {
    super(S_NUM_COLS);

    // set row block size to fetch
    setBlockSize(25);

    m_locale = NLSUtil.getClientLocale(httpRequest);

    // initialize column sorting status and comparator
    for (int ii = 0; ii < S_NUM_COLS; ++ii)
    {
      // starts out unsorted status
      setColumnSortingStatus(ii, 1);

      // compare according to data type
      switch (m_colTypes[ii])
      {
        case 1:
          setComparator(ii, new UIXDataSourceComparatorLong(ii));
          break;
        case 2:
          setComparator(ii, new UIXDataSourceComparatorDate(ii, m_locale));
          break;
        default:
          setComparator(ii, new UIXDataSourceComparatorString(ii));
          break;
      }
    }

    m_csaRB = ResourceBundle.getBundle(CSAResourceBundle.class.getName(),
                m_locale);

  }

  public Hashtable populateTable(ResultSet results)
  {
    // counter of rows retrieved
    int numRowsRetrieved = -1;

    // table to store errors
    Hashtable errors = new Hashtable();

    try
    {

      int propCatIdx  = results.findColumn("category");
      int propNameIdx  = results.findColumn("name");
      int propValIdx = results.findColumn("value");

      // each property
      while ((results != null) && (results.next()))
      {
        numRowsRetrieved ++;

        // create new row
        addRows(1);

        // find out the column values of the property
        String propType = results.getString(propCatIdx);
        String propName = results.getString(propNameIdx);
        String propVal = results.getString(propValIdx);

        // populate the property name
        setDataAt(numRowsRetrieved, S_COLIDX_NAME, propName);

        // populate the property value
        setDataAt(numRowsRetrieved, S_COLIDX_VALUE, propVal );

        setDataAt(numRowsRetrieved, S_COLIDX_CATEGORY, propType);

      }
      sort(S_COLIDX_CATEGORY, true);
      // mark the category column as sorted ascending
      setColumnSortingStatus(S_COLIDX_CATEGORY, 2 );

    }

    catch (SQLException se)
    {
      logException(se);
      errors.put("titleText", m_csaRB.getString("SQL_ERROR"));
      errors.put("mainText", se.getMessage());
    }

    return errors;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    Object retVal = null;

    if (select.equals("S_LBL_CATEGORY"))
       retVal = getDataAt(m_rowIndex, S_COLIDX_CATEGORY);

    else if (select.equals("S_SORT_CATEGORY"))
      retVal = getColumnSortingStatusString(S_COLIDX_CATEGORY);

    else if (select.equals("S_LBL_NAME"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_NAME);

    else if (select.equals("S_SORT_NAME"))
      retVal = getColumnSortingStatusString(S_COLIDX_NAME);

    else if (select.equals("S_LBL_VALUE"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_VALUE);

    else if (select.equals("S_SORT_VALUE"))
      retVal = getColumnSortingStatusString(S_COLIDX_VALUE);

    else
      retVal = super.selectValue(context, select);


    return retVal;
  }

  /**
   * setPageInfo -  set pageinfo.
   *
   * @param pageInfo - pageInfo Object
   */
  public void setPageInfo(PageInfo pageInfo)
  {
    // The PageInfo object
    this.m_pageInfo = pageInfo;
  }

  /**
   * getPageInfo -  retrieves pageInfo.
   *
   * @returns PageInfo which is the PageInfo instance stored in this class.
   */
  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  /**
   * Log an exception
   *
   * @param t The throwable.
   */
  protected static void logException(Throwable t)
  {
    // Trapped exception
    StringWriter stack = new StringWriter(1000);

    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

  protected ArrayList getRows()
  {
    return this.m_rows;
  }
}
