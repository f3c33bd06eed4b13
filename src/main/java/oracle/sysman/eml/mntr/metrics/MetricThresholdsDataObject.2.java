package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Static event handlers for the Edit Metric Thresholds, Edit Key Column and Rearrange Key Columns
 * pages. The class holds no state of its own. Work in progress lives in named cache entries
 * between requests, and each handler ends by building the next Page and loading it through doLoad,
 * except the successful save, which redirects.
 */
public class MetricThresholdsDataObject implements Constants
{
  private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

  //=============================================================================================
  /**
   * Removes a filter from a filters list and returns to the Edit Key Column page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult removeFilter(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.removeFilter(): IN");
    }

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    Page newPage = page;
    
    //Get the input params
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    String numOccurences = page.getProperty("no");

    //Set input params to empty string if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }
    if (metricName == null)
    {
      metricName = "";
    }
    if (metricColumn == null)
    {
      metricColumn = "";
    }
    if (numOccurences == null)
    {
      // A missing "no" defaults to "1", while the other parameters default to empty strings.
      // rearrangeFilters and doRearrangeFilters use the same default.
      numOccurences = "1";
    }

    //Reset the Edit Key Column page cache
    String cacheName = getEditKeyColumnPageCacheName(page);
    // The Edit Key Column cache is cleared first and then rebuilt by the save call below, without
    // the removed filter. Swapping the two calls would wipe out the rebuilt data.
    resetCachedObject(context, cacheName);

    /**
     * Remove the filter from the cache
     */
    saveEditKeyColumnDataToCacheForRemoveFilter(context, page, event, cacheName);

    //Get ready for display of the Edit Key Column page
    newPage = new Page("monitoring/editKeyColumn");

    //Set the target and type as properties on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    //Set the input params from the page
    newPage.setProperty("metricName", metricName);
    newPage.setProperty("metricColumn", metricColumn);
    // The parameters are copied onto the new page so the reloaded Edit Key Column page shows the
    // same metric column and occurrence.
    newPage.setProperty("no", numOccurences);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.removeFilter(): OUT");
    }

    result = doLoad(context, newPage, event);

    return (result);
  }

  //=============================================================================================
  /**
   * Cancels the add/edit of a filter for key column and returns to the
   * Edit Metric Thresholds page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult doCancel(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;

    HttpServletRequest request = context.getServletRequest();

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Page newPage = page;
    
    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    //Set the input params to empty string if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }

    // Reset the cache of the Edit Key Column page
    String cacheName = getEditKeyColumnPageCacheName(page); 
    // This discards only the pending filter edits for the key column. The thresholds cache is not
    // reset, so other threshold edits made before opening the filter page remain.
    resetCachedObject(context, cacheName);
    
    //Get ready for display of the Edit Metric Thresholds page
    newPage = new Page("monitoring/editMetricThresholds");

    //Set the input params on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    result = doLoad(context, newPage, event);

    return (result);
  }

//=============================================================================================
  /**
   * Saves the added/modified filter for a key column into the cache and returns to the
   * Edit Metric Thresholds page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult saveFilters(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.saveFilters(): IN");
    }

    // The servlet context is obtained as a Baja service and is used only for the column metadata
    // lookup.
    ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    
    Page newPage = page;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");

    //Set the input params to empty strings if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }
    if (metricName == null)
    {
      metricName = "";
    }
    if (metricColumn == null)
    {
      metricColumn = "";
    }

    //Get the metric column label for the page
    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(servletContext, request, targetName, targetType,
                                                                             metricName, metricColumn);
    String temp = "";
    String metricColumnLabel = "";
    if (metadata != null)
    {
      temp = metadata.getLabel();
    }
    // The label falls back to the raw column name when there is no metadata or the label is null
    // or blank. For example, a label of "  " shows metricColumn instead.
    if ((temp == null) || ((temp.trim()).length() == 0))
    {
      metricColumnLabel = metricColumn;
    }
    else
    {
      metricColumnLabel = temp;
    }

    //Read thresholds data from the cache
    String cacheName = getEditMetricThresholdsPageCacheName(page);
    // Both the cached dictionary and its "row" list are required. If either is missing, the
    // filters cannot be merged into the thresholds data. The Edit Key Column cache is then left as
    // it is, and the edit page shows the cache-loss message.
    DictionaryData cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
    GenDataObjectList cachedList = null;
    // Get the list of metric columns
    if (cachedThrData != null)
    {
      cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");
    }

    // If the value of cachedThrData is null and/or cachedList is null, then no update can be done
    // Go to Edit Metric Thresholds page
    if ((cachedThrData == null) || (cachedList == null))
    {
      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      // The column label is passed as argument {0} to both message patterns, so the user sees
      // which column failed.
      request.setAttribute("updateMessage",
                           MessageFormat.format(rb.getString("SAVE_FILTERS_ERR_MSG"), metricColumnLabel));
      request.setAttribute("updateFailedMessage",
                           MessageFormat.format(rb.getString("SAVE_FILTERS_CACHE_LOSS_ERR_MSG"), metricColumnLabel));

      //Proceed with navigation to the Edit Metric Thresholds page
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.saveFilters(): OUT");
      }
      result = doLoad(context, newPage, event);

      return (result);
    }

    /**
     * Reset cache to clear the Add Filters page data
     */
    cacheName = getEditKeyColumnPageCacheName(page);
    // The Edit Key Column cache is cleared only once the thresholds cache is known to be present.
    resetCachedObject(context, cacheName);

    /**
     * Save the filters data into the cached thresholds data
     */
    saveFiltersDataToCachedThresholdsData(context, page, event);

    //Get ready for navigation to the Edit Metric Thresholds page
    newPage = new Page("monitoring/editMetricThresholds");

    //Set the target and type as properties on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    //Set other detail page params that are used
    request.setAttribute("updateSucceeded", "true");
    // On success the request carries the generic information heading plus a prompt message about
    // the added filters.
    request.setAttribute("updateMessage", cb.getString("INFORMATION"));
    request.setAttribute("updateSucceededMessage", rb.getString("ADD_FILTERS_FOR_EDIT_THR_PROMPT_MSG"));

    //Proceed with navigation to the Edit Metric Thresholds page
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.saveFilters(): OUT");
    }
    result = doLoad(context, newPage, event);

    return (result);
  }

  //=============================================================================================
  /**
   * Rearranges the order of filters in the filter list.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult rearrangeFilters(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    Page newPage = page;
    
    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    String numOccurences = page.getProperty("no");

    //Set the input params to empty strings if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }
    if (metricName == null)
    {
      metricName = "";
    }
    if (metricColumn == null)
    {
      metricColumn = "";
    }
    if (numOccurences == null)
    {
      numOccurences = "1";
    }

    /**
     * Reset the Edit Key Column page cache and then re-save it
     */
    String cacheName = getEditKeyColumnPageCacheName(page);
    // Same reset-then-save order as removeFilter: the entry is emptied and then refilled from the
    // current view before the Rearrange Key Columns page is loaded.
    resetCachedObject(context, cacheName);

    /**
     * Re-save the filter lists from the view
     */
    saveEditKeyColumnDataToCacheForRearrangeFilters(context, page, event);

    //Get ready for display of the Rearrange Key Columns page
    newPage = new Page("monitoring/rearrangeKeyColumns");

    //Set the input params as properties on the page for the next page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("metricName", metricName);
    newPage.setProperty("metricColumn", metricColumn);
    newPage.setProperty("no", numOccurences);

    //Proceed with navigation to the Rearrange Key Columns page
    result = doLoad(context, newPage, event);

    return (result);
  }

  //=============================================================================================
  /**
   * Handles the case when the "Done" button is clicked on the Rearrange Key Columns page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult doRearrangeFilters(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    Page newPage = page;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metricName");
    String metricColumn = page.getProperty("metricColumn");
    String numOccurences = page.getProperty("no");

    //Set input params to empty string if they are null
    if (targetName == null)
    {
      targetName = "";
    }
    if (targetType == null)
    {
      targetType = "";
    }
    if (metricName == null)
    {
      metricName = "";
    }
    if (metricColumn == null)
    {
      metricColumn = "";
    }
    if (numOccurences == null)
    {
      numOccurences = "1";
    }

    //Read filter data from the cache
    String cacheName = getEditKeyColumnPageCacheName(page);
    // If the key column cache or its "row" list is missing, there is nothing to rearrange into.
    // The user is sent back to Edit Metric Thresholds with the cache-loss message instead of to
    // Edit Key Column.
    DictionaryData cachedKeyColData = (DictionaryData) getCachedObject(context, cacheName);
    GenDataObjectList cachedKeyColList = null;
    // Get the list of key columns
    if (cachedKeyColData != null)
    {
      cachedKeyColList = (GenDataObjectList) cachedKeyColData.selectValue(null, "row");
    }

    // If the value of cachedKeyColList is null, then no update can be done
    // Go to Edit Metric Thresholds Page
    if (cachedKeyColData == null || cachedKeyColList == null)
    {
      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", rb.getString("SAVE_FILTERS_ERR_MSG"));
      request.setAttribute("updateFailedMessage", rb.getString("SAVE_FILTERS_CACHE_LOSS_ERR_MSG"));

      return (doLoad(context, newPage, event));
    }

    /**
     * Save the filter list from the rearrange view into the cache
     */
    saveRearrangeKeyColumnsDataToCache(context, page, event);

    //Get ready for navigation to the Edit Key Column page
    newPage = new Page("monitoring/editKeyColumn");

    //Set the input params as properties on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("metricName", metricName);
    newPage.setProperty("metricColumn", metricColumn);
    newPage.setProperty("no", numOccurences);

    // On success the same target, type, metric, column and occurrence values carry back to the
    // Edit Key Column page.
    return (doLoad(context, newPage, event));
  }

  //=============================================================================================
  /**
   * Saves the threshold values in edit metric thresholds page.
   * On an error, navigates to the Edit Metric Thresholds Error page for the "Submit" event
   * and to the Edit Metric Thresholds page otherwise.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult saveThresholds(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.saveThresholds(): IN");
    }

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    // getSession() creates the HTTP session if the request has none. Its return value is not kept.
    request.getSession();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    
    Page newPage = page;
    String redirectUrl = "";
    Exception ex = null;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    //Get the event which was clicked
    String eventName = event.getName();

    // The same cache name is used for the save above and, on success only, for the reset.
    String cacheName = getEditMetricThresholdsPageCacheName(page);

    /**
     * Save the Edit Thresholds data to the cache
     */
    saveThresholdsDataToCache(context, page, event, cacheName);

    /**
     * Save data to the back end
     */
    //This returns null if it succeeds and the exception if it fails
    ex = saveThresholdsDataToBackEnd(context, page, event);

    // If the data can be saved to the back end without exception,
    // then an informational message should be displayed to the end user.
    if (ex == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("no exception occurred in save thresholds data ...");
      }

      /**
       * Reset cache to clear the Edit Thresholds page data
       */
      resetCachedObject(context, cacheName);

      // Get the return URL
      redirectUrl = getManageMetricsDest(context, page);

      //Redirect to the right place
      newPage = RedirectUtils.getRedirectPage(redirectUrl);
      // The success path ends in a redirect, which starts a new request, so request attributes set
      // here would be lost. The status messages go into the "pageErrorCache" entry instead. An
      // existing entry is reused and only these three keys are overwritten.
      DictionaryData cacheData = (DictionaryData) getCachedObject(context, "pageErrorCache");
      if (cacheData == null)
      {
        cacheData = new DictionaryData();
      }
      cacheData.put("updateSucceeded", "true");
      cacheData.put("updateMessage", cb.getString("INFORMATION"));
      cacheData.put("updateSucceededMessage", rb.getString("UPDATE_SUCCEEDED_MESSAGE"));
      setCachedObject(context, "pageErrorCache", cacheData, Long.MAX_VALUE);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
      }
      // Returned as a redirect page directly, not through doLoad like the other outcomes.
      return (new EventResult(newPage));
    }
    else
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("an exception occurred in save thresholds data ...");
      }

      /**
       * If the data cannot be saved to the back end, then a detailed error message is appropriate
       */

      String updateMsgValue = rb.getString("EDIT_THRESHOLDS_ERR_MSG");
      String updateFailedMsg = "";

      int sqlCode = 0;
      if (ex instanceof SQLException)
      {
        // Get the sql code from the SQLException object
        sqlCode = ((SQLException) ex).getErrorCode();

        if (m_log.isDebugEnabled())
        {
          m_log.debug("sqlCode: " + sqlCode);
        }

        // The SQL error codes map to messages as follows: 20206 gives the target-not-found message
        // with the target name appended, 20303 gives the privileges message, and any other code
        // gives the internal message followed by the driver text on a new line.
        if (sqlCode == 20206)
        {
          updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
        }
        else if (sqlCode == 20303)
        {
          updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
        }
        else
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
        }
      }
      else if (ex instanceof SetCollectionException)
      {
        // The SetCollectionException text is shown as is, followed by its item name, rather than a
        // bundle message. A null item name appears as the text "null" in the message.
        String scExErrMsg = ((SetCollectionException) ex).getMessage();
        String scExItemNames = ((SetCollectionException) ex).getItemName();
        updateFailedMsg = scExErrMsg + " " + scExItemNames;
      }
      else if (ex instanceof CommException)
      {
        updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
      }
      else if (ex instanceof NoSuchTargetException)
      {
        updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_NST_EX_ERR_MSG");
      }
      else if (ex instanceof SAXException)
      {
        updateFailedMsg = rb.getString("EDIT_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
      }
      else
      {
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      }

      //Error handling depends on whether the data submit was through submit or apply button
      if (eventName.equals("Submit"))
      {
        //Get ready for navigation to the edit metric thresholds error page
        newPage = new Page("monitoring/editMetricThresholdsError");

        //Set the target and type as properties on the page
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);

        // Get the return URL
        redirectUrl = getEditMetThrSubmitButtonDest(context, page);
        
        //Set other detail page params that are used
        request.setAttribute("returnUrl", redirectUrl);
        // Only the Submit event goes to the separate error page and carries a returnUrl for it.
        // Any other event name returns to the Edit Metric Thresholds page itself.
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", updateMsgValue);
        request.setAttribute("updateFailedMessage", updateFailedMsg);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
        }
        return (doLoad(context, newPage, event));
      }
      else
      {
        //Get ready for navigation to the original edit thresholds page from
        //where the set of edits originated
        newPage = new Page("monitoring/editMetricThresholds");

        //Set the target and type as properties on the page
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);

        //Set other detail page params that are used
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateMessage", updateMsgValue);
        request.setAttribute("updateFailedMessage", updateFailedMsg);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("MetricThresholdsDataObject.saveThresholds(): OUT");
        }
        return (doLoad(context, newPage, event));
      }
    }
  }

  //=============================================================================================
  /**
   * Navigates to the Manage Metrics page without saving anything.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult cancelSaveThresholds(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    Page newPage = page;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    //Get ready for navigation to the Manage Metrics page
    newPage = new Page("monitoring/manageMetrics");

    //Set the target and type as properties on the page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);

    //Reset cache to clear the Edit Thresholds page data
    String cacheName = getEditMetricThresholdsPageCacheName(page);
    // This discards all cached threshold edits, and nothing is written to the back end. The Edit
    // Key Column cache is not reset here.
    resetCachedObject(context, cacheName);

    result = doLoad(context, newPage, event);

    return (result);
  }

  //=============================================================================================
  /**
   * Compares the metrics of the source target with those of the selected target and
   * navigates to the copy confirmation page.
   * @param context the BAJA context
   * @param page the page object associated with the event
   * @param event the PageEvent object
   * @see doLoad
   */
  public static EventResult copyThresholds(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholds(): IN");
    }

    EventResult result = null;
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    Page newPage = page;
    String redirectUrl = "";

    Exception ex = null;

    //Get the input params from the page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String copyMode = page.getProperty("copyMode");

    //Get the field values 
    String selectedTargetName = event.getParameter("tgtChoice");
    // The destination is taken to be of the source's type; only its name comes from the form.
    String selectedTargetType = targetType;
    String selectCopyOption = "";
    String copyRadioButton = "";
    //A missing radio button value defaults to "copyCommon"
    copyRadioButton = event.getParameter("copyRadioButton");
    // A missing copyRadioButton counts as "0". A value of "0" selects copyCommon, and any other
    // value, including an unexpected one, selects copyAll.
    if (copyRadioButton == null)
    {
      copyRadioButton = "0";
    }
    if (copyRadioButton.equals("0"))
    {
      selectCopyOption = "copyCommon";
    }
    else
    {
      selectCopyOption = "copyAll";
    }

    /**
     * Read Edit Thresholds data from the cache to check if the data is present
     */
    String cacheName = getEditMetricThresholdsPageCacheName(page);
    // Two cache entries must both be present: the "row" list under the Edit Metric Thresholds
    // cache name, and the object array under a separate cache name. Losing either gives the same
    // cache-loss message and a return to the edit page.
    DictionaryData cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
    GenDataObjectList cachedList = null;
    // Get the list of metric columns
    if (cachedThrData != null)
    {
      cachedList = (GenDataObjectList) cachedThrData.selectValue(null, "row");
    }

    // If the value of cachedThrData is null, then no copy can be done
    // Go to Edit Metric Thresholds Page
    if ((cachedThrData == null) || (cachedList == null))
    {
      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", rb.getString("COPY_THRESHOLDS_ERR_MSG"));
      request.setAttribute("updateFailedMessage", rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));

      //Proceed with navigation to the Edit Metric Thresholds page
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      }
      return (doLoad(context, newPage, event));
    }

    /**
     * Read the Edit Thresholds object array from the cache
     */
    cacheName = getEditThresholdsObjArrayCacheName(page);
    cachedThrData = (DictionaryData) getCachedObject(context, cacheName);
    Object[][] thresholdsDataObj = null;
    if (cachedThrData != null)
    {
      // This is a two-dimensional array read from its own cache entry, not from the "row" list
      // checked above. Both are needed before the diff can run.
      thresholdsDataObj = (Object[][]) cachedThrData.selectValue(null, "editThresholdsObjArray");
    }

    // if the value of threshold data object is null, error ...
    if ((cachedThrData == null) || (thresholdsDataObj == null))
    {
      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", rb.getString("COPY_THRESHOLDS_ERR_MSG"));
      request.setAttribute("updateFailedMessage", rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));

      //Proceed with navigation to the Edit Metric Thresholds page
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      }
      return (doLoad(context, newPage, event));
    }

    /**
     * Obtain the metrics differences between source and dest targets
     */
    DictionaryData diffData = new DictionaryData();
    ex = null;
    ex = getSourceDestTgtDiffMetrics(context, page, event, thresholdsDataObj, diffData);

    if (ex != null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("an exception occurred in copy thresholds data ...");
      }

      String updateMsgValue = rb.getString("COPY_THRESHOLDS_ERR_MSG");
      String updateFailedMsg = "";

      int sqlCode = 0;
      if (ex instanceof SQLException)
      {
        // Get the sql code from the SQLException object
        sqlCode = ((SQLException) ex).getErrorCode();

        if (m_log.isDebugEnabled())
        {
          m_log.debug("sqlCode: " + sqlCode);
        }

        // Only 20206 is special-cased here. Code 20303 and every other code get the internal
        // message with the driver text.
        if (sqlCode == 20206)
        {
          updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
        }
        else
        {
          updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException) ex).getMessage();
        }
      }
      else
      {
        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      }

      //Get ready for navigation to the Edit Metric Thresholds page
      newPage = new Page("monitoring/editMetricThresholds");

      //Set the target and type as properties on the page
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);

      //Set other detail page params that are used
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", updateMsgValue);
      request.setAttribute("updateFailedMessage", updateFailedMsg);

      //Proceed with navigation to the Edit Metric Thresholds page
      if (m_log.isDebugEnabled())
      {
        m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
      }
      return (doLoad(context, newPage, event));
    }

    GenDataObjectList sourceMetricList = (GenDataObjectList) diffData.selectValue(null, "sourceMetricList");
    GenDataObjectList destMetricList = (GenDataObjectList) diffData.selectValue(null, "destMetricList");
    GenDataObjectList commonMetricList = (GenDataObjectList) diffData.selectValue(null, "commonMetricList");
    // Any list the diff did not put into diffData is replaced by an empty one. The confirmation
    // page therefore always receives three non-null lists.
    if (sourceMetricList == null)
    {
      sourceMetricList = new GenDataObjectList(false);
    }
    if (destMetricList == null)
    {
      destMetricList = new GenDataObjectList(false);
    }
    if (commonMetricList == null)
    {
      commonMetricList = new GenDataObjectList(false);
    }

    //Get ready for navigation to the copy metric thresholds confirmation page
    newPage = new Page("monitoring/copyMetricThresholdsConf");

    //Set the input params as properties on the page for the next page
    newPage.setProperty("target", targetName);
    newPage.setProperty("type", targetType);
    newPage.setProperty("copyMode", copyMode);
    newPage.setProperty("selectedTarget", selectedTargetName);
    newPage.setProperty("selectCopyOption", selectCopyOption);

    //Set the list of metrics as params
    request.setAttribute("sourceMetricList", sourceMetricList);
    request.setAttribute("destMetricList", destMetricList);
    request.setAttribute("commonMetricList", commonMetricList);

    //Proceed with navigation to the copy metric thresholds confirmation page
    if (m_log.isDebugEnabled())
    {
      m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
    }
    return (doLoad(context, newPage, event));
  }

}
