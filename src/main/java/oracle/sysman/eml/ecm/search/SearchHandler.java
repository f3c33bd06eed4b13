package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.PatchWizardHandler;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Static event handlers for the search pages. Each returns null only inside helper steps to mean
 * "no error so far"; the public handlers always return a result to render.
 */
public class SearchHandler
{
  /**
   * Column width passed to Formatter.formatSQL when the generated statement is shown on the SQL
   * page.
   */
  public static final int S_SQL_WIDTH   = 120;

  /**
   * Runs a search from the submitted filters. On the first entry to the CSA collections page it
   * only builds the UI and skips the query. Otherwise it saves the filters, runs the lookup and
   * redisplays the same page with any error or info message.
   */
  public static EventResult doSearch(BajaContext context, Page page, PageEvent event)
  {
    EventResult res = null;

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);

    // If the search is already being performed we don't need to reinitialize
    // the UI. isInit is a page property, true for initial load.
    boolean exists = SearchObject.exists(httpSess);
    // INIT must be present on the page, because it is dereferenced below without a null check.
    String isInit = page.getProperty("INIT");
    try
    {
      // A missing help topic is only traced, so it never blocks the search.
      OnlineHelp.setSearchHelpTopic(context, page);
    }
    catch (HelpNoTopicFoundException h)
    {
      Trace.println(h.getMessage());
    }

    // On entry into the CSA collections page only set up the UI and
    // do not perform the search. The !exists check allows this if the
    // search object does not exist yet.
    if (page.getName().equals("ecm/csa/searchCSACollections")
        && (!exists || isInit.equals("true")))
    {
      // This tells the page that the search still has to run, since none is done on this pass.
      page.setProperty("doSearch", "true");
      if (isInit.equals("true"))   // make sure we don't initialize
      {                                               // subsequent accesses.
        // A new search object is created only on a true initial load. Without that check, later
        // visits would wipe the user's filters.
        SearchObject.createNew(httpSess);
      }
      // INIT becomes false so that the next submission takes the normal search path.
      page.setProperty("INIT", "false");
      res = new UIEventResult(page);
      return res;
    }

    // The search runs here, so the page must not ask for another one.
    page.setProperty("doSearch", "false");
    SearchObject sObj = SearchObject.getHandle(httpSess);
    Connection conn = EcmSessionUtil.getConnection(context);

    // The page properties may be encoded, so decode them first so we don't
    // lose / override existing page properties.
    PageUtil.decodePageProperties(page);

    // Row numbers start at 1, so a new search always shows the first page of results.
    String rowNum = "1";

    // Always start the search at the first page
    page.setProperty("rowNum", rowNum);

    // Force the search to always occur by nulling the search results.
    sObj.setLookupResults(null);

    // First, save selections
    res = saveSearchSelections(context, sObj, event, page);

    // If no errors do search
    if (res == null)
    {
      // The lookup runs only when every filter passed validation.
      res = doLookup(context, conn, sObj, page);
    }
    if (res == null)
    {
      // Setting INIT to false keeps the search details so that
      // the same search is shown when we return.
      page.setProperty("INIT", "false");
      // Reached only when the lookup produced no message to show.
      res = new UIEventResult(page);
    }
    return res;
  }

  /**
   * Rebuilds the object's filters from the request parameters, one per filterable column. Returns
   * the first validation error, or null when the dates and number are valid.
   */
  public static EventResult saveSearchSelections(BajaContext context, SearchObject sobj, PageEvent event,
                                                  Page page)
  {
    EventResult res = null;
    String value = null;
    // For Multi-host patching save the patch directory, in case it has been modified
    if (event.getParameter("defDir") != null) // separate the Multi-host patching with others
    {
      // The patch directory field appears only on the multi-host patching page, so its presence is
      // what marks that case.
      HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
      PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
      String defDir = (String) event.getParameter("defDir");
      pwo.setDefaultDirectory(defDir);
    }

    // Clear all filters. This will 'save' the filters for this
    // search based on user input. As a result the old values of
    // the filters are lost.
    sobj.clearFilters();

    // The original column key set, once recorded, is restored each time, so filters always cover
    // every column and not a subset left by an earlier step.
    String colkeys[] = sobj.getOrigColumnKeys();  // preserve all column keys.
    if( sobj.getOrigColumnKeys() == null)
    { // if orig keys is null then it is the first time.
      // The first pass has no original keys yet, so the current ones are used.
      colkeys = sobj.getColumnKeys();         // get column keys
    }
    else
    { // only need to set subset..
      sobj.setColumnKeys(colkeys);
    }

    if (colkeys != null)
    {
      for (int i = 0; i < colkeys.length; i++)
      {
        // get table data info for the column which specifies
        // the filters, both operator and value.
        String operatorKey =  (String) sobj.getColumnListInfo(colkeys[i], "filterOp");
        // For a between column this key packs two parameter names. It is split into its first and
        // second key below.
        String valueKey = (String) sobj.getColumnListInfo(colkeys[i], "filterVal");

        if (operatorKey != null) // is a filterable column
        {
          if( operatorKey.equals("OPT_BETWEEN"))
          {     //  is a date column
            // The begin and end date fields are read from the two request parameters named by the
            // split key.
            String beginDateKey = SearchObject.getFirstKey(valueKey);
            String endDateKey = SearchObject.getSecondKey(valueKey);
            String beginDate = (String) event.getParameter(beginDateKey);
            String endDate = (String) event.getParameter(endDateKey);

            // need to store the displayed tips date to be
            // displayed in wizard page.
            sobj.setDisplayBeginDate(beginDate);
            // The raw text is kept as the user typed it, so it can be redisplayed even when it
            // fails to parse.
            sobj.setDisplayEndDate(endDate);
            // check if the dates are valid and
            // compute the long value and store the date in the search object
            // for previous/next. TSBegin date is set here (else -1)
            res = validateDates(context, sobj, beginDate, endDate, page);

            // get the timestamp values stored by validateDates
            beginDate = sobj.getTSBeginDate();
            // validateDates leaves these at -1 when a date is blank or invalid. The between
            // operator and value are built from whatever was stored.
            endDate = sobj.getTSEndDate();
            // A date error in res is kept even though the filter is still added. The later
            // validateNumber check runs only when res is null, so the date error wins.
            operatorKey = SearchObject.getBetweenOperator(beginDate, endDate);
            value = SearchObject.getBetweenValues(beginDate, endDate);
          }
          else if (operatorKey.equals("OPT_ENUMERATION"))
          {
            // valFormat decides whether the enumeration values are combined with "or" or with
            // "and".
            String valueFormat = (String) sobj.getColumnListInfo(colkeys[i], "valFormat");
            // clarify the enumeration type (or/and)
            operatorKey = SearchObject.getEnumerationOperator(valueFormat);
            value = (String) event.getParameter(valueKey);
          }
          else // not a date column. Just get the neccessary info
          {
            // For other columns, filterOp names the request parameter that holds the chosen
            // operator, not the operator itself.
            operatorKey = (String) event.getParameter(operatorKey);
            value = (String) event.getParameter(valueKey);
          }

          // set the filter with the selected operator and value
          sobj.addFilter(colkeys[i], operatorKey, value); // set key values
        }
      }
    }
    if (res == null)
    {
      // The numeric check runs only when the date check found nothing, so only one error is
      // reported at a time.
      res = validateNumber(context, event, page);
    }
    return res;
  }
  /**
   * When the text filter uses one of the numeric comparison operators, its value must parse as an
   * int. For example, "12" passes, while "1.5" and "abc" both fail. Returns an error result or
   * null.
   */
  private static EventResult validateNumber(BajaContext context, PageEvent event, Page page)
  {
    EventResult res = null;
    String value = (String) event.getParameter("valueText");
    if(value != null && value.trim().length() > 0)
    {
      // Assumes valueQuery is sent whenever valueText is not blank, because choice is dereferenced
      // without a null check.
      String choice = (String) event.getParameter("valueQuery");

      // Perform a validity check on values associated to a text
      // such as greater than, greater than equal, less than, less than equal

      if (choice.equals("OPT_LT_TEXT_NUM")  || choice.equals("OPT_LTE_TEXT_NUM") ||
          choice.equals("OPT_GT_TEXT_NUM")  || choice.equals("OPT_GTE_TEXT_NUM"))
      {
        try
        {
          // Integer.parseInt rejects surrounding spaces, so " 5" fails even though the blank check
          // above trimmed before testing.
          Integer.parseInt(value);
        }
        catch (Exception e)
        {
          // INIT stays false so that the error page keeps the user's search.
          page.setProperty("INIT", "false");
          Object[] arg =
              {NLSUtil.getBundle(SearchResourceBundle.class.getName(), context.getServletRequest()).
               getString(choice)};
          res =
              EcmSessionUtil.createErrorMessage(page, "valueText",
                  NLSUtil.getBundle(SearchResourceBundle.class.getName(), context.getServletRequest()).
                  getString("ERRHDR_INVNUMBER"),
                  MessageFormat.format(NLSUtil.getBundle(SearchResourceBundle.class.getName(),
              context.getServletRequest()).getString("ERR_INVNUMBER"), arg),
                  null);
        }
      }
    }
    return res;
  }
  /**
   * Parses both dates with the locale's SHORT format in non-lenient mode, then stores their epoch
   * millis in sobj, using -1 when a date is blank or invalid. Messages from both fields are
   * joined. An order error replaces them all, and the field is marked endDate.
   */
  private static EventResult validateDates(BajaContext context, SearchObject sobj,
                                           String since, String until, Page page)
  {
    EventResult res = null;
    Date sinceDt = null;
    Date untilDt = null;

    // ecm resource bundle
    ResourceBundle rb =
      NLSUtil.getBundle(EcmResourceBundle.class.getName(),
                        context.getServletRequest());

    // patch resource bundle
    ResourceBundle patch_rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                                                context.getServletRequest());

    Locale locale = context.getLocaleContext().getLocale();
    String retMsg = "";
    String chkDate = null;
    String time = null;

    // initialize the search object dates; -1 marks them as unset
    long clrDate = -1l;
    // The dates are reset first, so values from a previous search never leak into this one.
    sobj.setTSBeginDate(clrDate);
    sobj.setTSEndDate(clrDate);

    String dateFormat = Formatter.getDateTip(context);

    // get date format specific to the client
    DateFormat client_df =
      DateFormat.getDateInstance(DateFormat.SHORT, locale);
    // With lenient parsing off, a date such as the 31st of February is rejected rather than rolled
    // into March.
    client_df.setLenient(false);

    // Now let's check the 'sinceInput' date is in valid date format or not.
    if (since != null && since.length() > 0)
    {
      try
      {
        sinceDt = client_df.parse(since);
        // The begin date stays at midnight of the parsed day, so the range is inclusive from the
        // start of that day.
        sobj.setTSBeginDate(sinceDt.getTime());
      }
      catch (ParseException e)
      {
        Object[] args = {
          since, dateFormat
        };
        String msg = rb.getString("XERR_INVDATEFORMAT");
        retMsg += MessageFormat.format(msg, args) + " ";
        chkDate = "beginDate";
      }
    }

    // Now, let's check the 'untilInput' date is in valid date format or not.
    if (until != null && until.length() > 0)
    {
      try
      {
        untilDt = client_df.parse(until);
        // since the time portion of the date is not specified, assume user
        // meant it to be 23:59:59 for that day
        Calendar untilCal = Calendar.getInstance(locale);
        untilCal.setTime(untilDt);
        // The until day is widened to 23:59:59, so a same-day range such as 5/1 to 5/1 covers the
        // whole day. Milliseconds stay at 0 because the parser leaves them at 0.
        untilCal.set(Calendar.HOUR_OF_DAY, 23);
        untilCal.set(Calendar.MINUTE, 59);
        untilCal.set(Calendar.SECOND, 59);

        untilDt = untilCal.getTime();
        sobj.setTSEndDate(untilDt.getTime());
      }
      catch (ParseException e)
      {
        Object[] args = {
          until, dateFormat
        };
        String msg = rb.getString("XERR_INVDATEFORMAT");
        retMsg += MessageFormat.format(msg, args) + " ";
        // When both dates are bad, the highlighted field is the end date, because it is checked
        // last.
        chkDate = "endDate";
      }
    }

    // Now check the sequence of dates still valid or not.
    if (sinceDt != null && untilDt != null)
    {
      // Equal dates pass this check, because until has already been moved to the end of the day.
      if (sinceDt.getTime() > untilDt.getTime())
      {
        // This overwrites the message rather than appending, since both dates have parsed by this
        // point.
        retMsg = patch_rb.getString("ERR_DATESEQ");
        chkDate = "endDate";
      }
    }

    // Display Error Message on the Search Page when dates are invalid
    if (retMsg != null && retMsg.trim().length() > 0)
    {
      page.setProperty("INIT", "false");
      res = EcmSessionUtil.createErrorMessage(page, chkDate,
                                              rb.getString("ERRHDR_INVDATE"),
                                                          retMsg, null);
    }
    return res;
  }

  /**
   * This is responsible for navigating to the different pages of the SearchTableData
   */
  public static EventResult tableGoto(BajaContext context, Page page, PageEvent event)
  {
    UIEventResult res = null;
    try // catch any exeptions
    {
      // The VALUE_ATTR parameter holds the first row of the requested page. It is stored as rowNum
      // without any check.
      String startStr = (String)event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
      page.setProperty("rowNum", startStr);
      page.setProperty("INIT", "false");    // indicate no initialization
      page.setProperty("doSearch", "false"); // indicate to not start search.
      // The multi-host patch page edits its directory per host, so it must be saved before paging
      // or the edits are lost.
      if (page.getName().equals("ecm/patch/patchAddMultipleHosts"))
         PatchWizardHandler.saveMultiHostSelections(context, page, event); // save customized default directory
       
      try
      {
        OnlineHelp.setSearchHelpTopic(context, page);
      }
      catch(HelpNoTopicFoundException h)
      {
        Trace.println(h.getMessage());
      }
      res = new UIEventResult(page);
      // The event name goes to the page so that the table can react to this navigation.
      res.setProperty("event", event.getName());  // pass the event name along
    }
    catch (Throwable t)
    {
      // Any failure leads to a generic error page that returns to the previous page.
      Object[] arg = new Object[]{"tableGoto"};
      ResourceBundle eng_rb = 
        NLSUtil.getBundle(EcmEnglishMessages.class.getName(), 
                          context.getServletRequest());
      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"),
                                        arg);
      return EcmUtil.displayError(msg,
                                  EcmSessionUtil.getPreviousPage(context,
                                                                 page), t,
                                  context.getServletRequest());
    }
    return res;
  }

  /**
   * Validates the filters the same way doSearch does, then redirects to the SQL page with the
   * generated statement. The caller page name, INIT and rowNum are stored in the session so that
   * the search page can be rebuilt on return.
   */
  public static EventResult doSQLSearch(BajaContext context, Page page, PageEvent event)
  {
    EventResult res = null;

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    SearchObject sobj = SearchObject.getHandle(httpSess);
    Connection conn = EcmSessionUtil.getConnection(context);

    // Force the search to always occur by nulling the search results.
    sobj.setLookupResults(null);

    // First, save selections
    res = saveSearchSelections(context, sobj, event, page);

    // If no errors do search
    if (res == null)
    {
      HttpServletRequest request = context.getServletRequest();
      // The statement is built even when sobj.getSql() is null, but it is sent only when that
      // value is set.
      String sqlStr = SearchObject.getSearchSqlStmt(context, conn, sobj);
      String sqlURL = EcmSessionUtil.getSQLPage(context);

      // Now to make the sql statement look pretty ...
      if (sqlStr != null && sqlStr.length() > 0)
      {
        // The statement is reflowed to S_SQL_WIDTH columns before being sent.
        sqlStr = Formatter.formatSQL(sqlStr, S_SQL_WIDTH);
      }

      String caller = page.getName();
      String init = page.getProperty("INIT");
      String rownum = page.getProperty("rowNum");
      String key = null;
      String redirTo = null;

      // Construct the redirect URL based on
      // whether there is an sql statement or not.
      if ( sobj.getSql()  != null )
      {
        HashMap hp = new HashMap();
        hp.put("pageName","/ecm/sql/sqlQuery");
        hp.put("sqlQueryText",sqlStr);
        redirTo = URLUtil.getURL(sqlURL,hp,null,true);
      }
      else
      {
        redirTo = URLUtil.getURL(sqlURL,null);
      }

      Page newPage = RedirectUtils.getRedirectPage(redirTo);

      // Save this information in the session so we can get back to the
      // search page with all the information when we run this query
      key = "SEARCH_SQLCALLER";
      // Null values are skipped, so an attribute from an earlier call stays in place.
      if (caller != null)
        httpSess.setAttribute(key, caller);

      key = "SEARCH_SQLCALLERINIT";
      if (init != null)
        httpSess.setAttribute(key, init);

      key = "SEARCH_SQLCALLERROWNUM";
      if (rownum != null)
        httpSess.setAttribute(key, rownum);

      try
      {
        OnlineHelp.setSearchHelpTopic(context, newPage);
      }
      catch(HelpNoTopicFoundException h)
      {
        Trace.println(h.getMessage());
      }
      res = new UIEventResult(newPage);
    }
    // Reached only when validation failed, so the search page is shown again with the error.
    if (res == null)
    {
      page.setProperty("INIT", "false");
      try
      {
        OnlineHelp.setSearchHelpTopic(context, page);
      }
      catch(HelpNoTopicFoundException h)
      {
        Trace.println(h.getMessage());
      }
      res = new UIEventResult(page);
    }
    return res;
  }

  /**
   * Runs the query and stores its rows in sobj. Returns an info message when there are no rows,
   * when the row limit is exceeded or when the query fails. Otherwise it returns null.
   */
  public static EventResult doLookup(BajaContext context, Connection conn, SearchObject sobj, Page page)
  {
    EventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    HttpServletRequest request = context.getServletRequest();
    try
    {
      // Cleared first, so that a failed query leaves no stale rows behind.
      sobj.setLookupResults(null);
      ArrayList searchData = SearchObject.getSearchDataAll(context, page, httpSess, conn, sobj);

      if (searchData != null && searchData.size() > 0)
      {
        // All rows are stored even past maxRows. The limit only triggers an informational notice.
        sobj.setLookupResults(searchData);
        
        ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
        int maxRows = SearchUtil.getMaxNumRows(servletContext);
        
        if (searchData.size() > maxRows)
        {
            String msg = SearchUtil.getMaxRowsExceededMsg( servletContext, request, null );
            page.setProperty("INIT", "false");
            res =  EcmSessionUtil.createInfoMessage(page, "tabledata",
                                                    "", 
                                                    msg, 
                                                    null);
        }
      }
      else
      {
        Trace.println("No Search Data Found ");

        // no search results
        String msg = NLSUtil.getBundle(SearchResourceBundle.class.getName(),
                                       request).
          getString("INFO_NORESULTS");
        page.setProperty("INIT", "false");
        res =
        EcmSessionUtil.createInfoMessage(page, "tabledata",
            NLSUtil.getBundle(SearchResourceBundle.class.getName(),
                                          request).
                               getString("MSG_EMPTYSEARCH"),
                               msg, null);
      }
    }
    catch (Exception e)
    {
      // Every exception is reported as an info message on the table, so the page still renders.
      Trace.println(e.getMessage());
      String msg;
      msg = NLSUtil.getBundle(SearchResourceBundle.class.getName(),
                              context.getServletRequest()).getString("ERR_SEARCH");
      page.setProperty("INIT", "false");
      res =
      EcmSessionUtil.createInfoMessage(page, "tabledata",
          NLSUtil.getBundle(SearchResourceBundle.class.getName(),
                                        context.getServletRequest()).
                             getString("MSG_EMPTYSEARCH"),
                             msg, e);
    }
    return res;
  }

  /**
   * Flips the sort direction for the chosen column and sorts the table data cached in the session.
   * Filters are saved first, but any validation error from that step is ignored.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    SearchObject sObj = SearchObject.getHandle(httpSess);
    EventResult res = new EventResult(page);
    EventResult saveRes = null;
    
    // The page properties may be encoded, so decode them first so we don't
    // lose / override existing page properties.
    PageUtil.decodePageProperties(page);
    // This result is overwritten straight away on the next line.
    saveRes = new UIEventResult(page);
    saveRes = saveSearchSelections(context, sObj, event, page);

    if (page.getName().equals("ecm/patch/patchAddMultipleHosts"))
      PatchWizardHandler.saveMultiHostSelections(context, page, event);
    res.setProperty("value", event.getParameter("value"));  // selected column
    res.setProperty("event", event.getName());  // sort event
    Object state = event.getParameter("state"); // ascending / descending
    // Any state other than "ascending", including null, sorts ascending.
    res.setProperty("state", "ascending".equals(state) ? "descending" : "ascending");

    // Get the table data from the session and sort it.
    DictionaryData data = 
    (DictionaryData) CommonUtility.getSessionData(context, 
        "dataHandlerResultHDR_SEARCH");
    // No cached data means nothing is sorted. The event still returns the flipped sort state.
    if (data != null)
    {
      TableDOL tableDOL = (TableDOL) data.selectValue(null, 
                                                        "tabledata");
      tableDOL.sort(context, res);
    }
    return res;
  }
}
