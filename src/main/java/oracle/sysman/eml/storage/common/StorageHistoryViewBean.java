package oracle.sysman.eml.storage.common;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

public class StorageHistoryViewBean
{

  /**
   * Returns the name of the resource bundle key for the page title. Subclasses
   * may override this method. 
   * 
   * @return resource key
   */
  public String getPageTitleResourceBundle()
  {
    return "HOST_STORAGE_HISTORY";
  }

  public void setViewData(PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String ctxType = request.getParameter("ctxType");
    String eventName = request.getParameter("event");
    
    // The title resource key comes from getPageTitleResourceBundle, so subclasses can change the
    // title without overriding this method.
    m_pageTitle = 
      StorageUtil.constructPageTitle(
        request,
        StorageResourceBundle.class.getName(),
        getPageTitleResourceBundle());

    ResourceBundle storageUIBundle =
      NLSUtil.getBundle(StorageResourceBundle.class.getName(), request);
    
    // Construct the choice options for the history periods.
    
    GenDataObjectList periodSelectorList = new GenDataObjectList(false);
    DictionaryData oneRow = null;
    oneRow = new DictionaryData();
    oneRow.put("text", storageUIBundle.getString(
      "LAST_MONTH"));
    // The values 1M, 3M and 12M are the period codes passed on to the history procedures.
    oneRow.put("value", "1M");            
    periodSelectorList.addItem(oneRow);
    
    oneRow = new DictionaryData();
    oneRow.put("text", storageUIBundle.getString(
      "LAST_THREE_MONTHS"));
    oneRow.put("value", "3M");            
    periodSelectorList.addItem(oneRow);

    oneRow = new DictionaryData();
    oneRow.put("text", storageUIBundle.getString(
    "LAST_YEAR"));
    oneRow.put("value", "12M");            
    periodSelectorList.addItem(oneRow);

    m_periodSelector = periodSelectorList;
    m_selectedPeriod = 
      StorageUtil.getSelectedPeriod(request);
        
    //  Retrieve the provisioning summary chart labels cached in the session.
    String[] provisioningSummaryChartLabels = 
      (String[])StorageUtil.getObjectFromSessionCache(
        pageInfo, 
        "provisioningSummaryChartLabels");
    
    // Only these two events set the focus script; for any other event the value set earlier, or
    // null, is kept.
    if ("viewHistoryByResource".equals(eventName))
    {
      // set the period selector to have the focus
      m_focusJavaScript = MessageFormat.format(
        "document.forms[0].{0}.focus();", 
        new String[] {"viewPeriodChoice"});
    }
    else
    if ("viewHistoryOf".equals(eventName))
    {
      // set the history type selector to have the focus
      m_focusJavaScript = MessageFormat.format(
        "document.forms[0].{0}.focus();", 
        new String[] {"viewStorageChoice"});
    }

    // This check comes after the focus script is set, so a missing session entry stops rendering
    // before any of the selectors are built.
    if (provisioningSummaryChartLabels == null)
    {
      if (s_logger.isDebugEnabled())
      { 
        s_logger.debug("First time access to session during rendering of storage history failed - session expired.");
      }
      
      // A null here is treated as an expired session; the labels are stored in the session by an
      // earlier page.
      throw new IllegalStateException(
        "Session has expired. Please navigate to this page again.");
    }
    
    // retrieve the consumption summary chart labels (if applicable)
    String[] consumptionSummaryChartLabels = 
      (String[])StorageUtil.getObjectFromSessionCache(
        pageInfo, 
        "consumptionSummaryChartLabels");

    
    // The consumption labels may be null when the page has no consumption data.
    String[] summaryChartLabels = 
      StorageUtil.combineStringArrays(
        provisioningSummaryChartLabels, 
        consumptionSummaryChartLabels);


    // prepend the SUMMARY option to the chart label options
    m_historyTypeSelector = 
      StorageUtil.constructUIChoiceElementWithFixedOptionsPrepended(
        pageInfo, 
        null, // selectedValue
        new String[][] {
          {"SUMMARY", StorageResourceBundle.class.getName()}
        }, // fixedOptions
          summaryChartLabels);


    m_selectedHistoryType = 
      StorageUtil.getSelectedHistoryType(pageInfo);

    m_selectedHistoryTypeText =
      StorageUtil.getChoiceSelectedValue(
        pageInfo,
        "viewStorageChoice",
        StorageResourceBundle.class.getName(),
        "SUMMARY");


    // The readable period text fills the placeholder in both header strings.
    String selectedPeriodDisplayStr =
      StorageUtil.getSelectedPeriodDisplayStr(storageUIBundle, m_selectedPeriod);
    
    // Constants and data for the chart headers
    StorageUtil.setHashMapWithResourceBundleValues(
      request,
      new String[] {
        "HISTORY_STATISTICS_HEADER",
        "HISTORY_UTILIZATION_HEADER",
      },
      new String[] {
        "historyStatsHeader",
        "historyUtilHeader",
        
      },
      new String[] { selectedPeriodDisplayStr },
      m_headers
    );

  }

  /**
   * @return A data object with the periods for which storage history can be displayed. <br>
   * For example: Choice options like "Last month", "Last 3 months", "Last year".
   */
  public GenDataObjectList getPeriodSelector()
  {
    return m_periodSelector;
  }
  
  /**
   * @return A data object with the history types that can be displayed.
   */
  public GenDataObjectList getHistoryTypeSelector()
  {
    return m_historyTypeSelector;
  }
  
  /** @return the page title of the storage history pages. */
  public String getPageTitle()
  {
    return m_pageTitle;
  }
  
  /**
   * @return The currently selected time period.
   *         For example : 1M, 3M, 12M
   */
  public String getSelectedPeriod()
  {
    return m_selectedPeriod;
  }

  /**
   * @return The currently selected History Type text.
   */
  public String getSelectedHistoryTypeText()
  {
    return m_selectedHistoryTypeText;
  }
  /** @return JavaScript extension to position the cursor. */
  public String getFocusJavaScript()
  { 
    return m_focusJavaScript;
  }
  
  /** Sets the JavaScript extension to position the cursor. */
  public void setFocusJavaScript(String focusJavaScript)
  { 
    m_focusJavaScript = focusJavaScript; 
  }
  
  /** @return the selected history type value. */
  public String getSelectedHistoryType()
  { 
    return m_selectedHistoryType; 
  } 

  /** @return the headers. */
  public HashMap getHeaders()
  { 
    return m_headers; 
  } 

  // HashMap containing the chart headers.
  private HashMap m_headers = new HashMap();
  
  /** Stores the selected period. */
  private String m_selectedPeriod;
  
  /**
   * Stores the different time periods for which history can be displayed.
   */
  private GenDataObjectList m_periodSelector;

  /**
   * Stores the different history type for which history can be displayed.
   */
  private GenDataObjectList m_historyTypeSelector;

  /**
   * Stores the selected choice entry on the page.
   */
  private String m_selectedHistoryTypeText;

  /** The page title for the storage history page. */
  private String m_pageTitle;

  /**
   * Stores the selected choice entry value on the page.
   */
  private String m_selectedHistoryType;
  
  /**
   * Stores the JavaScript extension to position the cursor.
   */
  private String m_focusJavaScript;

  private static final Category s_logger = Category.getInstance(StorageHistoryViewBean.class);
}
