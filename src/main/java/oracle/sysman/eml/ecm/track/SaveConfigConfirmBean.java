package oracle.sysman.eml.ecm.track;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.eml.ecm.track.SaveConfigMsg;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;

/*
 * SaveConfigConfirmBean
 * This class specifies the success and error table data shown after
 * saving the configurations of a composite target's members.
 */
public class SaveConfigConfirmBean
{
  public static final String CONFIG_SUMMARY_NAME_COLUMN = "targetName";
  public static final String CONFIG_SUMMARY_TYPE_COLUMN = "targetType";
  public static final String CONFIG_SUMMARY_COLLECTED_COLUMN = "collectedTime";
  public static final String CONFIG_SUMMARY_MESSAGE_COLUMN = "errorMessage";

  /**
   * Longest error text shown in the table. Longer text is cut to 97 characters plus "...", which
   * gives exactly 100.
   */
  public final static int MAX_MSG_SIZE = 100;

  protected GenDataObjectList m_successRows = null;
  protected GenDataObjectList m_errorRows = null;

  // Source names identifying the two tables in table events.
  private static final String SUCCESS_TABLE_UI_NAME = "successSaveConfigTable";
  private static final String ERROR_TABLE_UI_NAME = "errorSaveConfigTable";

  private PageInfo m_pageInfo = null;
  private Locale m_locale = Locale.getDefault();
  private ResourceBundle m_bundle = null;
  private boolean m_showConfirmDetails;
  private String m_membersString = null;
  private String m_displayTargetName = null;
  private String m_displayTargetType = null;
  private String m_returnUrl = null;
  private ArrayList m_saveResult = null;
  private int m_totalCount = 0;
  private int m_successCount = 0;
  private int m_errorCount = 0;


  public SaveConfigConfirmBean()
  {
    m_showConfirmDetails = false;
    // Both tables share the same construction: GenDataObjectList with true and a block size of 10.
    m_successRows = new GenDataObjectList(true, 10);
    m_errorRows = new GenDataObjectList(true, 10);
  }

  /**
   * Initializes the bean with the data and resources associated to the provided page.
   * @param pageInfo The PageInfo object associated with the request.
   */
  public void initPageData(PageInfo pageInfo)
  {
    HttpServletRequest request =
      pageInfo.getServletRequest();
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    if (ipMsg != null) {

      Object msgObj = ipMsg.getBody();
      ProcessBean pb = null;
      if (msgObj instanceof ProcessBean) {
        pb = (ProcessBean) msgObj;
      }
      if (pb != null) {
        SaveConfigProgressPage saveConfigObject =
          (SaveConfigProgressPage) pb.getProcessingObject();
        if (saveConfigObject != null) {
          m_displayTargetName = saveConfigObject.getDisplayTargetName();
          m_displayTargetType =
              saveConfigObject.getDisplayTargetType();
          m_membersString = saveConfigObject.getDisplayMemberString();
          m_returnUrl = saveConfigObject.getCancelUrl();
          m_saveResult = saveConfigObject.getSaveCompositeResult();
        }
      }
    }

    // Blank or non-local return URLs are replaced so the page's return link never leaves this
    // server.
    if (m_returnUrl == null || m_returnUrl.trim().equals("") ||
        !isLocalUrl(request, m_returnUrl)) {
      m_returnUrl = SnapshotUrls.getSavedConfigPageURL(request);
    }

    // Headers are set before rows are added, and each table gets its own ColumnInfo array.
    setColumnHeaders();
    setDetailsTables(m_saveResult, request);
  }

  /**
   * Same rule as SaveConfigBean.isLocalUrl: relative URLs pass, and absolute URLs pass only with
   * http/https and a host equal to the server name.
   */
  private static boolean isLocalUrl(HttpServletRequest request, String url)
  {
    try {
      URI uri = new URI(url.trim());
      if (uri.getScheme() == null && uri.getRawAuthority() == null) {
        return true;
      }
      String scheme = uri.getScheme();
      return scheme != null &&
        ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) &&
        uri.getHost() != null &&
        uri.getHost().equalsIgnoreCase(request.getServerName());
    } catch (URISyntaxException e) {
      return false;
    }
  }

  /**
   * Column order here fixes the 0-based sort index that doSort receives. Index 2 is the collection
   * time in the success table and the message in the error table.
   */
  private void setColumnHeaders()
  {
    ColumnInfo[] colInfo;

    colInfo = new ColumnInfo[3];

    colInfo[0] =
        new ColumnInfo(getString("COL_TARGET_NAME"), new NamedStringComparator(CONFIG_SUMMARY_NAME_COLUMN), true);

    colInfo[1] =
        new ColumnInfo(getString("COL_TARGET_TYPE"), new NamedStringComparator(CONFIG_SUMMARY_TYPE_COLUMN), true);
    colInfo[2] =
        new ColumnInfo(getString("COL_COLLECTION_TIME"), new TimestampComparator(CONFIG_SUMMARY_COLLECTED_COLUMN), true);

    m_successRows.setColumnInfo(colInfo);
    colInfo = new ColumnInfo[3];

    colInfo[0] =
        new ColumnInfo(getString("COL_TARGET_NAME"), new NamedStringComparator(CONFIG_SUMMARY_NAME_COLUMN), true);
    colInfo[1] =
        new ColumnInfo(getString("COL_TARGET_TYPE"), new NamedStringComparator(CONFIG_SUMMARY_TYPE_COLUMN), true);
    colInfo[2] =
        new ColumnInfo(getString("COL_ERROR_MSG"), new NamedStringComparator(CONFIG_SUMMARY_MESSAGE_COLUMN), true);

    m_errorRows.setColumnInfo(colInfo);

  }

  /**
   * Splits rows by the status in each row's last element. Only FAIL goes to the error table; SUC
   * and any other value count as success. The column count is taken from the first row, so every
   * row must have the same length.
   */
  private void setDetailsTables(ArrayList result,
                                HttpServletRequest request)
  {

    DictionaryData data = null;
    String message = null;
    String displayMessage = null;
    Object[] row = null;
    Hashtable uiRow = null;
    int rowCount = 0;
    int columnCount = 0;

    if (result != null) {
      rowCount = result.size();
      // Total is the number of member rows. The success and error counts add up to it.
      m_totalCount = rowCount;

      if (rowCount > 0) {
        columnCount = ((Object[]) result.get(0)).length;
      }

      for (int i = 0; i < rowCount; i++) {
        row = (Object[]) result.get(i);

        if (((Integer) row[columnCount - 1]).intValue() ==
            SaveConfigBean.SAVE_COMPOSITE_FAIL) {
          m_errorCount = m_errorCount + 1;
          data = new DictionaryData();
          // row[2] and row[3] hold the display target name and type
          data.put(CONFIG_SUMMARY_NAME_COLUMN, (String) row[2]);
          data.put(CONFIG_SUMMARY_TYPE_COLUMN, (String) row[3]);

          message = (String) row[columnCount - 2]; // -2 not including the status column

          displayMessage = null;
          // An empty or missing message is shown as "not available", with the display target type
          // as the argument.
          if (message == null || message.length() == 0) {
            String[] arguments = { m_displayTargetType };
            displayMessage =
                EcmUIUtil.getResourceString(request,
                                            SavedConfigMsg.class.getName(),
                                            "MSG_NOT_AVAILABLE",
                                            arguments);
          } else if (message.length() > MAX_MSG_SIZE) {
            // append "..." to the end.
            displayMessage = message.substring(0, MAX_MSG_SIZE - 3) + "...";
          } else {
            displayMessage = message;
          }

          data.put(CONFIG_SUMMARY_MESSAGE_COLUMN, displayMessage);
          m_errorRows.addItem(data);
        } else {
          // put row in success table
          m_successCount = m_successCount + 1;
          data = new DictionaryData();
          data.put(CONFIG_SUMMARY_NAME_COLUMN, (String) row[2]);
          data.put(CONFIG_SUMMARY_TYPE_COLUMN, (String) row[3]);
          // row[5] holds the collection time
          data.put(CONFIG_SUMMARY_COLLECTED_COLUMN, (Timestamp) row[5]);
          m_successRows.addItem(data);
        }
      }
    }
  }


  /**
   * Gets the PageInfo object associated with the current page & request.
   * @return The PageInfo object.
   */
  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  /**
   * Sets the PageInfo object associated with the current page & request.
   * @param pageInfo The PageInfo object associated with the request.
   */
  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  /**
   * Gets the Locale to use.
   * @return The Locale to use.
   */
  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Sets the Locale to use.
   */
  public void setLocale(Locale l)
  {
    m_locale = l;
  }

  public String getString(String MsgID)
  {
    return getBundle().getString(MsgID);
  }

  private ResourceBundle getBundle()
  {
    // Loaded once with the locale current at first use.
    if (m_bundle == null) {
      m_bundle = ResourceBundle.getBundle(SaveConfigMsg.class.getName(),
                                          getLocale());
    }
    return m_bundle;
  }


  private void setErrorMessage(HttpServletRequest request, String title, String msg)
  {
      Hashtable errorTable = new Hashtable();
      errorTable.put("titleText", title);
      errorTable.put("mainText", msg);
      request.setAttribute("errors", errorTable);
  }

  public boolean getShowConfirmDetails()
  {
    return m_showConfirmDetails;
  }


  public void setShowConfirmDetails(boolean value)
  {
    m_showConfirmDetails = value;
  }

  /**
   * get showHide confirmation text
   * @return String
   */
  public String getConfirmHideShowHeader()
  {
    Object successCountMsg = null;
    if (m_successCount == 0) {
      successCountMsg = getString("NONE_COUNT_MSG");
    } else if (m_successCount == m_totalCount) {
      successCountMsg = getString("ALL_COUNT_MSG");
    } else {
      successCountMsg = new Integer(m_successCount);
    }
    // Placeholders: {0} success count or word, {1} total, {2} member label, {3} type, {4} name.
    Object[] args =
    { successCountMsg, new Integer(m_totalCount), m_membersString,
      m_displayTargetType, m_displayTargetName };
    return MessageFormat.format(getString("HDR_COMPOSITE_CONFIG_SAVE_CONFIRM"),
                                args);
  }

  /**
   * get show hide error header
   * @return String
   */
  public String getErrorHideShowHeader()
  {
    // Same placeholders as the confirm header, with {0} always the numeric error count.
    Object[] args =
    { new Integer(m_errorCount), new Integer(m_totalCount), m_membersString,
      m_displayTargetType, m_displayTargetName };
    return MessageFormat.format(getString("HDR_COMPOSITE_CONFIG_SAVE_ERROR"),
                                args);
  }

  /**
   * show error message
   * @return boolean
   */
  public boolean getShowErrorMesg()
  {
    if (m_errorCount > 0) {
      return true;
    }
    return false;
  }

  public String getReturnUrl()
  {
    return m_returnUrl;
  }

  public void setShowAll(boolean showAll,
                         GenDataObjectList m_rows)
  {
    m_rows.setShowAll(showAll);
  }

  /**
   * The table sends a 1-based row number and the list stores it 0-based. For example, 11 becomes
   * start 10. Values of 0 or less are ignored.
   */
  public void setStart(int start,
                       GenDataObjectList m_rows)
  {
    if (start > 0)
    {
      m_rows.setStart(start - 1);
      m_rows.setPieceMeal(true);
    }
  }

  public void setPieceMeal(boolean pieceMeal,
                           GenDataObjectList m_rows)
  {
    m_rows.setPieceMeal(pieceMeal);
  }

  public DataObjectList getSuccessTableColumnHeaders()
  {
    return m_successRows.getColumnData();
  }

  public DataObjectList getSuccessTableRows()
  {
    return m_successRows;
  }

  /**
   * Current and min values are converted back to the table's 1-based numbering.
   */
  public int getSuccessTableCurrentValue()
  {
    return m_successRows.getStart() + 1;
  }

  public int getSuccessTableMinValue()
  {
    return m_successRows.getMin() + 1;
  }

  public int getSuccessTableBlockSize()
  {
    return m_successRows.getBlockSize();
  }

  public int getSuccessTableMaxValue()
  {
    return m_successRows.getMax();
  }

  public DataObjectList getErrorTableColumnHeaders()
  {
    return m_errorRows.getColumnData();
  }

  public DataObjectList getErrorTableRows()
  {
    return m_errorRows;
  }

  public int getErrorTableCurrentValue()
  {
    return m_errorRows.getStart() + 1;
  }

  public int getErrorTableMinValue()
  {
    return m_errorRows.getMin() + 1;
  }

  public int getErrorTableBlockSize()
  {
    return m_errorRows.getBlockSize();
  }

  public int getErrorTableMaxValue()
  {
    return m_errorRows.getMax();
  }


  /**
   * Called when a sort link is clicked.
   * Identifies the table being sorted and sorts its rows.
   * Three parameters are checked for in the request:
   *   source - indicates which table the sort was clicked on
   *   value - indicates which column on the table is being sorted (0 based)
   *   state - indicates the next sorting direction ("ascending" or "descending")
   * If value is missing from the request, no operation is performed.
   * The state is optional.
   * @param pageInfo The current page's PageInfo instance.
   */
  public void doSort(PageInfo pageInfo)
  {
    // The table is chosen by the "source" name. The column index is 0-based, and a non-numeric
    // value sorts column 0.
    boolean ascending_flag;
    HttpServletRequest request =
      pageInfo.getServletRequest();
    String tableSource = request.getParameter("source");
    String sortValue = request.getParameter("value");
    String sortState = request.getParameter("state");
    int columnIndex = 0;
    GenDataObjectList m_rows = null;

    // table source is required
    if (tableSource != null) {
      if (tableSource.equals(SUCCESS_TABLE_UI_NAME)) {
        m_rows = m_successRows;
      } else if (tableSource.equals(ERROR_TABLE_UI_NAME)) {
        m_rows = m_errorRows;
      }
    }

    // sort index is required
    if (sortValue != null) {
      try {
        columnIndex = Integer.parseInt(sortValue);
      } catch (NumberFormatException e) {
        columnIndex = 0;
      }

      // sort state is optional
      if ((sortState != null) && (!sortState.trim().equals(""))) {
        //Table will pass in the NEXT sort state not the current.
        ascending_flag = true;
        if (sortState.equals("ascending")) {
          ascending_flag = false;
        }
        m_rows.sort(columnIndex, ascending_flag);
      } else {
        // With no state, the list's own default sort direction is used.
        m_rows.sort(columnIndex);
      }
    }
  }



  /**
   * Called by the table when its page is changed.
   * Identifies the table whose page changed and moves it to the requested page.
   * Two parameters are checked for in the request:
   *   source - indicates which table the page change action was triggered on
   *   value - indicates which page to move to, or "all" to show all rows
   * @param pageInfo The current page's PageInfo instance.
   */
  public void doGoto(PageInfo pageInfo)
  {
    int startIdx = 0;
    HttpServletRequest request =
      pageInfo.getServletRequest();
    String tableSource = request.getParameter("source");
    String currentValue = request.getParameter("value");
    GenDataObjectList m_rows = null;
    if (tableSource != null) {
      if (tableSource.equals(SUCCESS_TABLE_UI_NAME)) {
        m_rows = m_successRows;
      } else if (tableSource.equals(ERROR_TABLE_UI_NAME)) {
        m_rows = m_errorRows;
      }
    }

    // "all" shows every row. Any other value is read as a 1-based start row and turns on piecemeal
    // paging.
    if (currentValue != null && currentValue.equalsIgnoreCase("all")) {
      setShowAll(true, m_rows);
    } else {
      startIdx = Integer.parseInt(currentValue);
      setStart(startIdx, m_rows);
      setPieceMeal(true, m_rows);
    }
  }
}
