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
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

public class CSAClientRulesBean extends UIXDataSource
{
  /** index of status array element. */
  public final static int S_COLIDX_STATUS = 0;

  /** index of Name array element. */
  public final static int S_COLIDX_NAME = 1;

  /** index of Description array element. */
  public final static int S_COLIDX_DESC = 2;
  
  /** index of Additional information array element. */
  public final static int S_COLIDX_MOREINFO = 3;

  /** index of Status image array element. */
  public final static int S_COLIDX_STATUS_IMAGE = 4;
  
  /** The logger for this bean */
  private static Category logger = Category.getInstance("em.ecm.searchCSAClient.bean");

  /** Number of columns in the table. */
  public final static int S_NUM_COLS = 5;

  /** Resource bundle */
  private ResourceBundle m_csaRB = null;
  
  /** Resource bundle to get the common strings. */
  private ResourceBundle m_trkRB = null;

  /** Column types for comparators: 1 = long, 2 = date, other = string */
  private static int[] m_colTypes = {1, 0,
            0, 0, 101};

  private String m_destination = null;

  /** Storing PageInfo object. */
  private PageInfo m_pageInfo = null;

  /* locale */
  private Locale m_locale = Locale.getDefault();

  /**
   * Constructor - sets up the columns, comparators and resource bundles.
   **/
  public CSAClientRulesBean(HttpServletRequest httpRequest)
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
    m_trkRB = NLSUtil.getBundle(TrackResourceBundle.class.getName(), httpRequest);

  }

  public Hashtable populateTable(ResultSet results)
  {
    // counter of rows retrieved
    int numRowsRetrieved = -1;

    // table to store errors
    Hashtable errors = new Hashtable();

    try
    {

      int nameIdx  = results.findColumn("name");
      int statIdx = results.findColumn("status");
      int descIdx = results.findColumn("description");
      int moreInfoIdx = results.findColumn("moreinfo");

      // each rule
      while ((results != null) && (results.next()))
      {
        numRowsRetrieved ++;

        // create new row
        addRows(1);

        // find out the column values of the rule
        String name = results.getString(nameIdx);
        String desc = results.getString(descIdx);
        String moreInfo = results.getString(moreInfoIdx);
        int status = results.getInt(statIdx);

        // populate the rule name
        setDataAt(numRowsRetrieved, S_COLIDX_NAME, name);
        
        setDataAt(numRowsRetrieved, S_COLIDX_DESC, desc );
           
        setDataAt(numRowsRetrieved, S_COLIDX_MOREINFO, moreInfo);

        ImageBean compImage = new ImageBean(); 
        // populate the status and pick its image: 15 ok, 18 info, 20 warning, 25 critical
        setDataAt(numRowsRetrieved, S_COLIDX_STATUS, new Long(status));
        if (status == 15)
        {
          compImage.setSource("/em/images/ok.gif");
          setDataAt(numRowsRetrieved,S_COLIDX_STATUS_IMAGE ,compImage);
        }
        else if ( status == 18)
        {
          compImage.setSource("/em/images/infoseverityind_status.gif");
          setDataAt(numRowsRetrieved,S_COLIDX_STATUS_IMAGE ,compImage);
        }
        else if ( status == 20)
        {
          compImage.setSource("/em/images/warningind_status.gif");
          setDataAt(numRowsRetrieved,S_COLIDX_STATUS_IMAGE ,compImage);
        }
        else if ( status == 25)
        {
          compImage.setSource("/em/images/criticalind_status.gif");
          setDataAt(numRowsRetrieved,S_COLIDX_STATUS_IMAGE ,compImage);
       }
        else
        {
          StyledTextBean naBean = new StyledTextBean();
          naBean.setText(m_trkRB.getString("NA"));
          setDataAt(numRowsRetrieved, S_COLIDX_STATUS_IMAGE, naBean);
        }
        

      }
      sort(S_COLIDX_STATUS, true);
      // mark the status column as sorted ascending
      setColumnSortingStatus(S_COLIDX_STATUS, 2 );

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

    if (select.equals("S_LBL_STATUS"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_STATUS);

    else if (select.equals("S_SORT_STATUS"))
      retVal = getColumnSortingStatusString(S_COLIDX_STATUS);

    else if (select.equals("S_LBL_STATUS_IMAGE"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_STATUS_IMAGE);

    else if (select.equals("S_LBL_DESC"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_DESC);

    else if (select.equals("S_SORT_DESC"))
      retVal = getColumnSortingStatusString(S_COLIDX_DESC);

    else if (select.equals("S_LBL_NAME"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_NAME);

    else if (select.equals("S_SORT_NAME"))
      retVal = getColumnSortingStatusString(S_COLIDX_NAME);

    else if (select.equals("S_LBL_MOREINFO"))
      retVal = getDataAt(m_rowIndex, S_COLIDX_MOREINFO);

    else if (select.equals("S_SORT_MOREINFO"))
      retVal = getColumnSortingStatusString(S_COLIDX_MOREINFO);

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
