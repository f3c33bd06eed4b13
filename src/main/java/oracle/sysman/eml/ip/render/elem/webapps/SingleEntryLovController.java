/*
 * Serves a single-selection list-of-values page whose rows come from a SingleSelectionLOVData
 * carried as the body of the inter-page message on the request. The instance handleEvent reads the
 * event parameter and passes it to the static handleEvent. For each known event, that method
 * fetches the message body and edits its DictionaryData for startup, full or partial text
 * toggling, filtering, sorting or paging. It then calls setPageAttributes to publish the data as
 * the entryData attribute with a destination and title. The keys tableData, tableDataBackup,
 * tableViewType, onClickAction and textAlteringButtons in that DictionaryData are the state shared
 * by these branches.
 */
package oracle.sysman.eml.ip.render.elem.webapps;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.ui.edit.IPSetParametersController;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

public class SingleEntryLovController extends PageHandler
{

  /*
   * Request parameter identifying the event. The value is "event" to avoid collision with any other
   * handlers returning directly back to this Handler.
   */
  public static final String EVENT = "event";

  /**
   * Event value that routes to handleSort, where the value and state request parameters give the
   * column and direction.
   */
  public static final String SORT = "sort";

  public static final String GOTO = "goto";

  public static final String LOV_SELECT = "lovSelect";
  // Return to the Lov bean.

  public static final String LOV_UPDATE = "lovUpdate";
  // Perform an automatic update of the value from the Lov bean subdata.

  public static final String LOV_FILTER = "lovFilter";
  // Return to the Lov bean for filtering.

  public static final String LOV_STARTUP = "lovStartup";

  /**
   * Used both as an event value and as the stored tableViewType, which names the view the toggle
   * requests next, so FULL_TEXT there means the shortened rows are on screen.
   */
  public static final String FULL_TEXT = "FullText";

  public static final String PARTIAL_TEXT = "PartialText";

  public static final String ACTION_PATH = "/em/console/ip/render/elem/webapps/entrySelector";

  public static final String PAGE_PATH = "ip/render/elem/webapps/entrySelector.jsp";

  public static final String ACTION_MAPPING = "ip/render/elem/webapps/entrySelector";

  private static final Category m_log;

  static
  {
    m_log = Category.getInstance(SingleEntryLovController.class);
  }

  /**
   * Handles the request event for this page by delegating to the static event handler.
   * 
   * @param inPageInfo
   *          The util package encapsulated request wrapper.
   * @return the page forward, or null to stay on this page.
   */
  protected PageForward handleEvent(PageInfo inPageInfo) throws ServletException, IOException
  {
    PageForward pageForward = null;
    HttpServletRequest request = inPageInfo.getServletRequest();
    String event = request.getParameter(EVENT);
    inPageInfo.getPath();

    // The static handler never assigns a forward, so this returns null and the request stays on
    // this page.
    pageForward = handleEvent(inPageInfo, event);
    if (pageForward != null) return pageForward;

    return null;
  }

  public static String getReturnURL(HttpServletRequest request)
  {
    String console = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext());
    // Builds the elementParameters page URL under the console servlet path, carrying only the
    // set-parameters bean id taken from this request.
    String returnPage = console + "/"
                        + "reports/edit/elementParameters";
    HashMap pageParams = getPageParams(request);
    return URLUtil.getURL(returnPage, pageParams, null);
  }

  private static HashMap getPageParams(HttpServletRequest request)
  {
    HashMap pageParams = new HashMap();
    String id = request.getParameter(IPSetParametersController.SET_PARAMETERS_BEAN_ID);
    pageParams.put(IPSetParametersController.SET_PARAMETERS_BEAN_ID, id);
    return pageParams;
  }

  /**
   * Get the data for display.
   */
  private static SingleSelectionLOVData getLovData(HttpServletRequest request)
  {
    InterPageMessage ipm = MessageManager.peekMessage(request);
    SingleSelectionLOVData lovData = null;
    if (ipm != null)
    {
      // The body must be a SingleSelectionLOVData or the cast fails. With no message the result is
      // null, and each event branch dereferences it unchecked, so every event needs a message on
      // the request.
      lovData = (SingleSelectionLOVData) ipm.getBody();
    }
    return lovData;
  }

  /**
   * Common code to diplay the table.
   */
  private static void setPageAttributes(DictionaryData lovPageData, HttpServletRequest request, HttpSession session)
  {
    request.setAttribute("entryData", lovPageData);
    MessageManager mm = MessageManager.getInstance(session);
    InterPageMessage ipm = MessageManager.peekMessage(request);

    String url = ACTION_PATH;
    // When a message is present it is appended to the action path through MessageManager, so the
    // destination refers to the same message as this request; otherwise the bare path is used.
    if (ipm != null)
    {
      url = mm.appendToURL(url, ipm);
    }

    lovPageData.put("destination", url);

    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
    rb.getString("TRANSACTION");

    Object[] args = { lovPageData.selectValue(null, "headerBy") };
    String title = MessageFormat.format(rb.getString("LOV_TITLE"), args);

    lovPageData.put("title", title);
  }

  /**
   * Builds a shortened copy of tableData in which each textKey longer than 90 characters becomes
   * its first 90 characters plus "..." (a 120-character entry shows as 93 characters, while one of
   * exactly 90 is kept). tableData must be present and every textKey a non-null String.
   */
  public static void initPartialText(DictionaryData lovPageData, boolean showPartialText)
  {

    GenDataObjectList tableData = (GenDataObjectList) lovPageData.selectValue(null, "tableData");
    GenDataObjectList partialTextTableData = new GenDataObjectList(true, tableData.getMax());

    partialTextTableData.setColumnInfo(tableData.getColumnInfo());

    // Convert each row in the tableData to the partial text format.
    boolean showButtons = false;
    for (int i = 0; i < tableData.getMax(); i++)
    {
      DictionaryData rowData = (DictionaryData) tableData.getActualItem(i);
      String columnData = (String) rowData.selectValue(null, "textKey");

      // Only rows over 90 characters get a new DictionaryData, which holds textKey and valueKey
      // alone; shorter rows are reused as the same object in both lists.
      if (columnData.length() > 90)
      {
        // Convert.
        DictionaryData newRowData = new DictionaryData();

        String shortenedText = columnData.substring(0, 90) + "...";

        newRowData.put("textKey", shortenedText);
        newRowData.put("valueKey", rowData.selectValue(null, "valueKey"));
        partialTextTableData.addItem(newRowData);
        // The buttons to toggle display will be shown only if there is at least one
        // row for which partial to full text conversion is done.
        showButtons = true;
      }
      else
      {
        partialTextTableData.addItem(rowData);
      }
    }

    // If no row was shortened, both lists hold the same rows, so no backup is stored and the
    // toggle buttons are turned off.
    if (showButtons)
    {
      lovPageData.put("textAlteringButtons", new Boolean(true));

      // With showPartialText false, tableData stays full text and the prepared partial list
      // becomes the backup.
      if (showPartialText)
      {
        lovPageData.put("tableData", partialTextTableData);
        lovPageData.put("tableDataBackup", tableData);
      }
      else
      {
        lovPageData.put("tableDataBackup", partialTextTableData);
      }
    }
    else
    {
      // Set the key to hide the table buttons.
      lovPageData.put("textAlteringButtons", new Boolean(false));
    }
  }

  /**
   * Swap the data in the table and the backup table.
   */
  public static void swapTableText(DictionaryData lovPageData)
  {
    GenDataObjectList tableData1 = (GenDataObjectList) lovPageData.selectValue(null, "tableData");
    GenDataObjectList tableData2 = (GenDataObjectList) lovPageData.selectValue(null, "tableDataBackup");

    // After initPartialText the pair holds one full and one shortened list, so each call flips
    // which one is displayed and two calls restore the original.
    lovPageData.put("tableData", tableData2);
    lovPageData.put("tableDataBackup", tableData1);

  }

  /**
   * Dispatches on the event string; a null or unrecognized event changes no data and skips
   * setPageAttributes, yet the file name is still set. Always returns null.
   */
  public static PageForward handleEvent(PageInfo pageInfo, String event)
  {
    PageForward returnVal = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    pageInfo.getServletContext();

    pageInfo.setFileName(PAGE_PATH);

    if (event != null)
    {
      if (LOV_STARTUP.equals(event))
      {
        // First Time here, so initialize it.
        SingleSelectionLOVData data = getLovData(request);
        DictionaryData lovPageData = data.getLOVPageData();

        GenDataObjectList tableData = (GenDataObjectList) lovPageData.selectValue(null, "tableData");

        // An empty or missing table skips initPartialText, which would throw on a null tableData,
        // and hides the text toggle.
        if ((tableData == null) || (tableData.getMax() <= 0))
        {
          // Sorry , no data.
          // Do not format.
          lovPageData.put("textAlteringButtons", Boolean.FALSE);
        }
        else
        {
          // The first display shows shortened rows, so tableViewType and the click action name
          // FullText, the event that reveals the full rows.
          initPartialText(lovPageData, true);
          lovPageData.put("tableViewType", FULL_TEXT);
          lovPageData.put("onClickAction", "javascript:submitLov('FullText');");
        }

        setPageAttributes(lovPageData, request, session);
      }
      else if (FULL_TEXT.equals(event))
      {
        SingleSelectionLOVData data = getLovData(request);
        DictionaryData lovPageData = data.getLOVPageData();

        // Swap the tabledata with tabledatabackup
        // Put the page back.
        swapTableText(lovPageData);
        lovPageData.put("onClickAction", "javascript:submitLov('PartialText');");
        lovPageData.put("tableViewType", PARTIAL_TEXT);

        setPageAttributes(lovPageData, request, session);
      }
      else if (PARTIAL_TEXT.equals(event))
      {
        SingleSelectionLOVData data = getLovData(request);
        DictionaryData lovPageData = data.getLOVPageData();

        swapTableText(lovPageData);
        lovPageData.put("tableViewType", FULL_TEXT);
        lovPageData.put("onClickAction", "javascript:submitLov('FullText');");

        setPageAttributes(lovPageData, request, session);
      }
      else if (LOV_FILTER.equals(event))
      {
        SingleSelectionLOVData data = getLovData(request);
        DictionaryData lovPageData = data.getLOVPageData();

        // The filtered page data returned by the LOV object replaces the one just read, and the
        // later steps work on it.
        lovPageData = data.filter(request);

        // Keeps the view the user had: tableViewType FULL_TEXT means shortened rows were showing,
        // so the filtered rows are shortened too.
        boolean showPartialText = FULL_TEXT.equals(lovPageData.selectValue(null, "tableViewType"));

        GenDataObjectList tableData = (GenDataObjectList) lovPageData.selectValue(null, "tableData");

        if ((tableData == null) || (tableData.getMax() <= 0))
        {
          // Sorry , no data.
          // No need to toggle text for this data.
          lovPageData.put("textAlteringButtons", Boolean.FALSE);
        }
        else
        {
          initPartialText(lovPageData, showPartialText);
        }

        setPageAttributes(lovPageData, request, session);
      }
      else if (event.equals(SORT))
      { // handle sort command
        SingleSelectionLOVData data = getLovData(request);
        DictionaryData lovPageData = data.getLOVPageData();

        handleSort(lovPageData, request);

        setPageAttributes(lovPageData, request, session);
      }

      else if (event.equals(GOTO))
      { // handle goto command
        SingleSelectionLOVData data = getLovData(request);
        DictionaryData lovPageData = data.getLOVPageData();

        handleGoTo(lovPageData, request);

        setPageAttributes(lovPageData, request, session);
      }
    }
    return returnVal;
  }

  public static String getSelected(PageInfo pageInfo)
  {
    Map params = pageInfo.getQueryParams();
    // For example, selected 3 gives the key lovEntryTable:entry:3. With no selection the key ends
    // in null, and an absent key yields an empty string.
    String key = "lovEntryTable:entry:" + params.get("lovEntryTable:selected");
    Object value = params.get(key);
    String selectedValue;
    if (value == null)
    {
      selectedValue = "";
    }
    else
    {
      selectedValue = (String) value;
    }
    return selectedValue;
  }

  public static void handleSort(DictionaryData cacheData, HttpServletRequest request)
  {
    String sortValue = request.getParameter("value");
    String sortState = request.getParameter("state");
    GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "tableData");
    boolean order = false;
    int sortColumn = 0;

    // Missing parameters default to column 0 ascending; a non-numeric column also falls back to 0.
    if (sortValue == null)
    {
      sortValue = "0";
    }

    if (sortState == null)
    {
      sortState = "ascending";
    }

    try
    {
      sortColumn = Integer.parseInt(sortValue);
    }
    catch (RuntimeException ex)
    {
      sortColumn = 0;
    }

    order = sortState != null && sortState.equals("ascending");

    // The sort-state column is shifted by one from the requested one: 3 gives 2, while 0 and 1
    // give 1 and 2. sort receives the requested column with the inverted order flag.
    list.setSortState(sortColumn > 1 ? sortColumn - 1 : sortColumn + 1, order);
    list.sort(sortColumn, !order);
    // A new sort goes back to the first row, so currValue is reset to 1 and the headers are
    // refreshed from the list's column data.
    list.setStart(0);
    cacheData.put("currValue", new Integer(1));
    cacheData.put("headers", (GenDataObjectList) list.getColumnData());
  }

  public static void handleGoTo(DictionaryData cacheData, HttpServletRequest request)
  {
    String navValue = request.getParameter("value");

    GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "tableData");
    int nav = 0;
    if (navValue == null)
    {
      navValue = "0";
    }
    try
    {
      // Parsing "all" throws NumberFormatException, which is caught here with nav left at 0, so
      // the all check below still runs.
      nav = Integer.parseInt(navValue);
    }
    catch (RuntimeException ex)
    {
    }

    // The value all shows every row from the start. A positive n starts at index n-1 in piecemeal
    // mode, so 11 starts at index 10 and currValue becomes 11. Zero, negatives and other text
    // leave the list as is.
    if (navValue.equals("all"))
    {
      list.setStart(0);
      list.setShowAll(true);
    }
    else if (nav > 0)
    {
      list.setStart(nav - 1);
      list.setPieceMeal(true);
    }
    cacheData.put("currValue", new Integer(list.getStart() + 1));
    cacheData.put("headers", (GenDataObjectList) list.getColumnData());
  }
}
