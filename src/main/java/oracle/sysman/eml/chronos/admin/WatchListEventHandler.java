/*
 * Serves the watch list screens of a monitored target: event handlers add, modify and delete watch
 * list items, and data providers build what the list, detail and delete-warning pages render. To
 * add or modify, showAddPage or showModifyPage stages the item's fields as "chronos.admin" context
 * properties through addInputToContext and forwards to the detail page. getWatchListItemDetail
 * then reads those properties and resets them, and addModifyWatchListItem stores the submitted
 * item through WatchListDBHelper. Deleting goes through deleteWatchListWarning, which stages the
 * item, then getWatchlistDeleteWarningData, which reads it, then deleteWatchListItem, which
 * deletes it on "Yes". Each handler opens its own connection and closes it in a finally block, and
 * failures become resource-bundle messages shown through MetaDataCaboUtil.sendErrorPage.
 */
package oracle.sysman.eml.chronos.admin;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.UrlPerfTable;
import oracle.sysman.eml.chronos.data.WatchListData;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Contains all the event handlers related to Watch List
 */


public class WatchListEventHandler implements MetaDataConstants
{
  /**
   * Shared logger for every method here: debug output traces request parameters and item fields,
   * and failures are logged at error level.
   */
  private static final Category m_log = Category.getInstance ("eml.chronos.admin.WatchListDBHelper");
  /**
   * Used only as the resource bundle base name for the table column titles and empty-table text in
   * populateColumnTitles.
   */
  private static final String CLASS_NAME = UserMntrMsg.class.getName();
  /**
   * Bundle base name for every error and prompt string, read through UserMntrUtil.getStr and, for
   * the delete prompt, loaded directly.
   */
  private static final String CH_RES_BUNDLE = ChronosResourceBundle.class.getName();

  /**
   * Event Handler to Add a new WatchList Item/Modify a Watch List Item
   */
  public static EventResult addModifyWatchListItem (BajaContext context, Page page, PageEvent event) throws Throwable
  {

    m_log.debug ("********************************");
    m_log.debug ("Got the request addModifyWatchListItem");
    m_log.debug ("Next Page : " + page.getName ());
    m_log.debug ("********************************");

    String tgt, tgttype;
    String tgtId = null;

    // Target name and type come from the page properties, and each handler refuses to go on
    // without both.
    tgt = PageUtil.getDecodedProperty (page, "target");
    tgttype = PageUtil.getDecodedProperty(page,"type");
    
    if (tgt == null || tgttype == null)
    {
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                              "TGT_NAME_TYPE_MISSING_MSG");
      // With no target there is no page to return to, so the error is sent with a null page and
      // field, unlike later errors that go back to the current page under ProcessingError.
      return MetaDataCaboUtil.sendErrorPage (msg, null, null);
    }
    
    
    // Decides later whether the URL is validated and whether the help topic gets the "Forms"
    // suffix.
    boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),tgt,tgttype);

    // The success result is built up front and points at the main watch list page; it is only
    // returned once the whole try block completes.
    Page newPage = MetaDataCaboUtil.getPageWithMntrProps (page, "monitoring/watchlistmain");
    newPage.setProperty("ctxType", "Web Applications");
    UIEventResult result = new UIEventResult (newPage);

    // Retrieve the parameters from the request
    String id = event.getParameter ("WLIId");
    String name = event.getParameter ("WLIName");
    String url = event.getParameter ("WLIUrl");
    String desc = event.getParameter ("WLIDesc");
    String opType = event.getParameter ("OperationType");
    // Starts as true so that any error raised before the operation type is read restages the input
    // as an Add.
    boolean isAdd = true;

    WatchListItem wlItem = null;
    Connection conn = null;

    m_log.debug ("Id = " + id);
    m_log.debug ("Name = " + name);
    m_log.debug ("Url = " + url);
    m_log.debug ("desc = " + desc);
    m_log.debug ("opType = " + opType);

    try
    {
      // The connection is opened before the operation type is checked because target id lookup and
      // URL validation both need it.
      conn = MetaDataUtil.getConnection(context);
      tgtId = MetaDataUtil.getTargetId (tgt, tgttype, conn);
      boolean isValid = true;
      // Forms targets skip URL validation entirely, so isValid stays true for them.
      if(!isFormType)
        isValid= MetaDataUtil.validateURL(conn, tgtId, url);
      wlItem = new WatchListItem (tgt, tgttype, tgtId, id,name,url,desc );

      // A missing operation type still restages the entered values, marked as an Add, before the
      // error page is shown.
      if (opType == null){
          addInputToContext (context,true,wlItem);
          String msg = UserMntrUtil.getStr(context,CH_RES_BUNDLE,"INVALID_OPERATION_TYPE");
          return MetaDataCaboUtil.sendErrorPage (msg,page, "ProcessingError");
      }
      else if (opType.equalsIgnoreCase ("Modify"))
      {
        isAdd = false;
        // This request attribute is separate from the CTXOperationType context property, which
        // addInputToContext sets on error paths.
        context.getServletRequest().setAttribute("OperationType", "Modify");
      }
      else{
        context.getServletRequest().setAttribute("OperationType", "Add");
      }
     
      // The URL check is acted on only after the operation type is known, so the restaged input
      // keeps the correct Add or Modify mode.
      if (!isValid)
      {
         addInputToContext (context, isAdd, wlItem);
         String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                     "INVALID_WATCHLIST_ITEM_MSG");
         return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
        
      }
      m_log.debug ("Id = " + wlItem.getId ());
      m_log.debug ("Name = " + wlItem.getName ());
      m_log.debug ("Url = " + wlItem.getUrl ());
      m_log.debug ("Description = " + wlItem.getDescription ());
      // The helper works on the connection opened above; isAdd alone picks between insert and
      // update.
      WatchListDBHelper wlDBHelper = new WatchListDBHelper (conn);
      if (isAdd)
        wlDBHelper.add (wlItem);
      else
        wlDBHelper.modify (wlItem);

      /**
       * Invalidate the cached watch list data and url performance table
       */
      WatchListData.invalidateWatchListData (context, tgt, tgttype);
      UrlPerfTable.invalidateUrlPerfTable (context, tgt, tgttype);
    }
    catch (MetaDataException ex)
    {
      m_log.error (ex.getMessage (), ex);
      String msg = null;
      
      // Error code 4 shows the duplicate-item text, 6 the privileges text, 1 the not-available
      // text and 8 the name-too-long text; any other code falls back to the generic storage error.
      if (ex.getErrorCode () == 4)
        msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                   "DUPLICATE_WATCHLIST_ITEM_MSG");
      else
      if (ex.getErrorCode () == 6)
        msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                   "INSUFFICIENT_PRIVILEGES_MSG");
      else
      if (ex.getErrorCode () == 1)
          msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                     "ITEM_NOT_AVAILABLE_MSG");
      else
      if (ex.getErrorCode () == 8)
          msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                      "NAME_TOO_LONG_MSG");
      else
          msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                     "STORAGE_ERROR_MSG");
      // wlItem is still null when the exception came before it was built, for example from
      // getTargetId, so it is rebuilt from the raw parameters to refill the form; tgtId may be
      // null in that case.
      if (wlItem == null)
        wlItem = new WatchListItem (tgt, tgttype, tgtId, id,name,url,desc);
      addInputToContext (context, isAdd, wlItem);
      return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
    }
    catch (InvalidArgumentException ex)
    {
      m_log.error (ex);
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "UNKNOWN_ERROR");
      // wlItem can be null here, and addInputToContext then stores empty strings instead of the
      // submitted values.
      addInputToContext (context, isAdd, wlItem);
      return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
    }
    catch (Exception ex)
    {
      m_log.error (ex);
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "UNKNOWN_ERROR");
      addInputToContext (context, isAdd, wlItem);
      return MetaDataCaboUtil.sendErrorPage (msg, newPage, "ProcessingError");
    }
    finally
    {
      // Runs on every path, including the returns from inside the try and catch blocks.
      JDBCUtil.close (conn);
    }
    // The help topic is set only on success; for a Forms target a page named "P" gets topic
    // "PForms".
    if(isFormType)
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName() + "Forms");
    else
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
    return result;
  }



  /**
   * Returns the DataObject for watch list item detail based on the current page
   * properties and selectedRow in watch list table
   * 
   * 
   * @param RenderingContext
   *          Context for rendering
   * @param namespaceURI
   * @param name
   * @returns DataObject
   * 
   */

  public static DataObject getWatchListItemDetail (RenderingContext context,
                                                   String namespaceURI,
                                                   String name)
    throws Exception
  {
      
      
    m_log.debug ("****getWatchListItemDetail***********");
    m_log.debug ("Name Space URI " + namespaceURI);
    m_log.debug ("Name" + name);

    // The item fields come from context properties staged by an earlier handler, not from the
    // current request.
    BajaContext ctx = BajaRenderingContext.getBajaContext (context);
    // The header and the id are read from their own keys, as left by addInputToContext.
    String header = (String)ctx.getProperty("chronos.admin", "WLCTXHeader");
    // Each missing property becomes an empty string so the form fields render blank instead of
    // "null".
    if (header == null)
      header = "";

    
    String id = (String) ctx.getProperty ("chronos.admin", "WLCTXId");
    if (id == null)
      id = "";

    String nameStr = (String) ctx.getProperty ("chronos.admin",
                                               "WLCTXName");
    if (nameStr == null)
      nameStr = "";
    
    String url = (String) ctx.getProperty ("chronos.admin", "WLCTXUrl");
    if (url == null)
       url = "";

    String desc = (String) ctx.getProperty ("chronos.admin",
                                            "WLCTXDesc");
    if (desc == null)
      desc = "";

    String opType = (String) ctx.getProperty ("chronos.admin",
                                              "CTXOperationType");
    if (opType == null)
        opType = "";



    // Used only to read the target name and type for the Forms flag below.
    Page page = BajaRenderingContext.getPage (context);

    // A watchListUrl request parameter, when present, overrides the staged URL.
    String comp1 = ctx.getServletRequest().getParameter("watchListUrl");
    if (comp1 != null)
      url = comp1;

    m_log.debug ("header = " + header);
    m_log.debug ("Id = " + id);
    m_log.debug ("Name = " + nameStr);
    m_log.debug ("Url = " + url);
    m_log.debug ("desc = " + desc);
    m_log.debug ("opType = " + opType);
    m_log.debug ("*************************************");

    // Keys ending in Value feed the detail form fields; PageHeader carries the staged header,
    // which addInputToContext fills with the target name.
    DictionaryData data = new DictionaryData ();
    data.put ("PageHeader",header);
    data.put ("WLIIdValue", id);
    data.put ("WLINameValue", nameStr);
    data.put ("WLIUrlValue", url);
    data.put ("WLIDescValue", desc);
    data.put ("OperationTypeValue", opType);
    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
    String tgt = PageUtil.getDecodedProperty (page, "target");
    String tgttype = PageUtil.getDecodedProperty(page,"type");
    // WLIsFormsType is added only when both target properties exist; otherwise the key is absent
    // from the data.
    if(tgt != null && tgttype != null)
    {
      boolean isFormType = FormsappUtil.isFormsEUM(bajaContext.getServletRequest(),tgt,tgttype);
      data.put("WLIsFormsType",String.valueOf(isFormType));
    }
     
    // Reset properties in context
    addInputToContext (ctx, false,null);
    return data;
  }



  /**
   * Builds the watch list table for the target on the current page: one row per stored item plus
   * column titles, flags and, for non-Forms targets, the base URL. It returns null when the target
   * name or type is missing, and returns a ProcessingError entry instead of throwing when
   * retrieval fails.
   */
  public static DataObject getAllWatchListItems (RenderingContext context, String namespaceURI, String name)
                                          throws Exception
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);

    Page page = BajaRenderingContext.getPage (context);
    String tgt = PageUtil.getDecodedProperty (page, "target");
    if(tgt == null)
      return null;
    String tgttype = PageUtil.getDecodedProperty(page,"type");
     if(tgttype == null)
      return null;
 
    Connection conn = null;
    // The connection is opened before the try block, but the finally block below still closes it
    // on every path through the try.
    conn = MetaDataUtil.getConnection (bajaContext);

    try
    {
      TargetContext tgtCtx = new TargetContext (tgt, tgttype);
      WatchListDBHelper wlHelper = new WatchListDBHelper (conn);

      WatchListItem[] wItems = (WatchListItem[]) wlHelper.retrieveAll (tgtCtx);
      DataObject[] dataArray = new DataObject[wItems.length];
      String tgtId = "";
      ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
      // The link target is the console servlet path joined to the main page, for example
      // "/console" becomes "/console/monitoring/watchlistmain".
      String destPage = new StringBuilder().append(EMServletUtil.getConsoleServletPath(servletContext)).append("/").append("monitoring/watchlistmain").toString();
      // One table with event=modifywatchlistitem is shared by every row's link.
      Hashtable eventParams = new Hashtable(1);
      eventParams.put("event", "modifywatchlistitem");
      m_log.debug ("Number of Watch List Items = " + wItems.length);
      for (int i = 0; i < wItems.length; i++)
      {
        Hashtable table = new Hashtable ();

        // Stored as a Boolean object rather than a string so the page can test it directly.
        if (wItems[i].isRepresentative ())
            table.put ("WLIIsRepresentative", Boolean.TRUE);
        else
            table.put ("WLIIsRepresentative", Boolean.FALSE);

        table.put ("WLINameValue", wItems[i].getName ());
        table.put ("WLIUrlValue", wItems[i].getUrl ());
        table.put ("WLIIdValue", wItems[i].getId ());

        // A missing description becomes a single space, not an empty string.
        if (wItems[i].getDescription () != null)
          table.put ("WLIDescValue", wItems[i].getDescription ());
        else
          table.put ("WLIDescValue", " ");

        
         // WLIId is overwritten in this dictionary for each row before the destination is built,
         // so each row's name link carries that row's id.
         Dictionary props = page.getProperties();
         props.put("WLIId", wItems[i].getId()); 
         table.put("WLINameDest", PageUtil.getDestination(destPage, props, eventParams));

        DictionaryData rowData = new DictionaryData (table);

        dataArray [i] = rowData;
      }


      // Decides both the second column title and whether WLBaseURL is added.
      boolean isFormType = FormsappUtil.isFormsEUM(bajaContext.getServletRequest(),tgt,tgttype);
      DictionaryData data = new DictionaryData ("row", new ArrayDataSet(dataArray));

      populateColumnTitles (bajaContext, data,isFormType);
      // Marks the first row as the initial selection, even when there are no rows.
      data.put("WLSelectedIndex","0");
      data.put("WLIsFormsType",String.valueOf(isFormType));
      
      // Only non-Forms targets get a base URL, looked up on the still-open connection.
      if(!isFormType)
        data.put ("WLBaseURL", MetaDataUtil.getURLBase(conn, tgt, tgttype));
      return data;
    }
    catch(MetaDataException ex)
    {
      m_log.error (ex);
      int err = ex.getErrorCode ();
      String msg;
      // Error code 5 shows the missing target name or type text; every other code shows the table
      // error text.
      if (err == 5)
        msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                   "TGT_NAME_TYPE_MISSING_MSG");
      else
        msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                   "WL_TABLE_ERROR_MSG");

      Hashtable table = new Hashtable ();
      table.put ("ProcessingError", msg);
      DictionaryData data = new DictionaryData (table);
      return data;
    }
    catch(InvalidArgumentException ex)
    {
      m_log.error (ex);
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "WL_TABLE_ERROR_MSG");

      Hashtable table = new Hashtable ();
      table.put ("ProcessingError", msg);
      DictionaryData data = new DictionaryData (table);
      return data;
    }
    catch(Exception  ex)
    {
     m_log.error (ex);
     String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                       "WL_TABLE_ERROR_MSG");

     Hashtable table = new Hashtable ();
     table.put ("ProcessingError", msg);
     DictionaryData data = new DictionaryData (table);
     return data;
    }
    finally
    {
     JDBCUtil.close (conn);
    }


  }

  /**
   * Helper method to set the column title information in custom builder Data
   * Object
   * 
   * @param context
   *          Baja Context
   * @param data
   *          Data Object to populate
   * 
   */
  private static void populateColumnTitles (BajaContext context, DictionaryData data)
  {
     // Defaults to the non-Forms titles.
     populateColumnTitles (context,data,false);
  }
  
  /**
   * Fills two parallel lists, so entry i of columnFormats describes column i of column: name 15%,
   * URL or action 30%, description 55%, which adds up to 100%.
   */
  private static void populateColumnTitles (BajaContext context, DictionaryData data,boolean isFormType)
  {
    // A null data object is ignored and nothing is added.
    if (data == null) return;

    GenDataObjectList columnTitleList = new GenDataObjectList (false);
         GenDataObjectList columnFormatList = new GenDataObjectList (false);
    DictionaryData colData = null;
    colData = new DictionaryData();
             colData.put("columnDataFormat","textFormat");
             colData.put("width","15%");
             columnFormatList.addItem (colData);
    
    
    colData = new DictionaryData ();
    colData.put ("columnName", UserMntrUtil.getStr (context, CLASS_NAME,
                                                   "WATCHLIST_NAME_TEXT"));
    columnTitleList.addItem (colData);

    
    colData = new DictionaryData();
             colData.put("columnDataFormat","textFormat");
             colData.put("width","30%");
             columnFormatList.addItem (colData);
    colData = new DictionaryData ();
    // The second column is titled as a Forms action for Forms targets and as a relative URL
    // otherwise.
    if(isFormType)
      colData.put ("columnName", UserMntrUtil.getStr (context, CLASS_NAME,"FORMS_ACTION"));
    else
      colData.put ("columnName", UserMntrUtil.getStr (context, CLASS_NAME,"RELATIVE_URL"));
    columnTitleList.addItem (colData);

    colData = new DictionaryData();
    colData.put("columnDataFormat","textFormat");
    colData.put("width","55%");
    columnFormatList.addItem(colData);
    colData = new DictionaryData ();
    colData.put ("columnName", UserMntrUtil.getStr (context, CLASS_NAME,
                                                   "MNG_TRANS_DESCRIPTION"));
    columnTitleList.addItem (colData);
    
    data.put ("column", columnTitleList);
    data.put ("columnFormats",columnFormatList);
    // Text the table shows when it has no rows.
    data.put ("alternateText", UserMntrUtil.getStr (context, CLASS_NAME,
                                                   "NO_WATCHLIST_URLS"));
  }


  /**
   * Displays the delete warning page for watchList Item
   */

  public static EventResult deleteWatchListWarning (BajaContext context,
                                                    Page page,
                                                    PageEvent event)
    throws Throwable
  {
    String tgt, tgttype;

    tgt = PageUtil.getDecodedProperty (page, "target");
    tgttype = PageUtil.getDecodedProperty(page,"type");
    
    if (tgt == null || tgttype == null)
    {
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "TGT_NAME_TYPE_MISSING_MSG");
      return MetaDataCaboUtil.sendErrorPage (msg, null, null) ;
    }

    Connection conn = null;

    try
    {
      conn = MetaDataUtil.getConnection (context);
      // Privilege code 11 is checked for the target, and any nonzero result is treated as a
      // refusal.
      if (MetaDataUtil.getHasPrivilege (tgt, tgttype,
                                        11,conn) != 0)
      {
          String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                            "INSUFFICIENT_PRIVILEGES_MSG");
          return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
      }
    }
    catch(MetaDataException ex)
    {
      // This branch shows the storage error without logging, unlike the generic branch below.
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "STORAGE_ERROR_MSG");
      return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
    }
    catch(Exception ex)
    {
     m_log.error (ex);
     String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                       "UNKNOWN_ERROR");
     return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
    }
    finally
    {
      // This first connection serves only the privilege check; a second one is opened below to
      // read the item.
      JDBCUtil.close (conn);
    }
      
    // The id comes from the row selected in WatchListTable, read from its WLIId column.
    String id = MetaDataUtil.getSelectedItem(context,
                                             "WatchListTable",
                                             "WLIId");

    if (m_log.isDebugEnabled())
      m_log.debug ("Selected Item id = " + id);

    // Both a null and an empty id mean no row was selected.
    if (id == null || id.equals (""))
    {
      
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "SELECT_ITEM_FOR_ACTION_MSG");
      return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
    }

    Page newPage = MetaDataCaboUtil.getPageWithMntrProps (page, "monitoring/wlistdeletewarn");
    newPage.setProperty("ctxType", "Web Applications");
    UIEventResult result = new UIEventResult (newPage);


    WatchListItem wlItem = new WatchListItem ();

    // The target id is taken from the event and may be null; the item is identified by target
    // name, type and item id.
    String tgtId = event.getParameter ("TargetId");

    try
    {
      wlItem.setTargetName (tgt);
      wlItem.setTargetType (tgttype);
      wlItem.setTargetId (tgtId);
      wlItem.setId (id);
      // conn is reassigned here after the earlier close, and the finally block below closes this
      // new connection.
      conn = MetaDataUtil.getConnection (context);
      WatchListDBHelper  wlDBHelper = new WatchListDBHelper (conn);
      wlItem = (WatchListItem)wlDBHelper.retrieve (wlItem);
      // Stages the stored item so getWatchlistDeleteWarningData can read its id and name.
      addInputToContext (context, false, wlItem);

    }
    catch (MetaDataException ex)
    {
       m_log.error (ex);
       int err = ex.getErrorCode ();

       // Error code 1 returns null instead of an error page.
       if (err == 1
          )
          return null;
      else
      if (ex.getErrorCode () == 6)
      {
        String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                          "INSUFFICIENT_PRIVILEGES_MSG");
        return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
      }
      else
      {
        String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                          "STORAGE_ERROR_MSG");
        return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
      }
    }
    catch(InvalidArgumentException ex)
    {
      m_log.error (ex);
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "UNKNOWN_ERROR");
      return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
    }
    catch(Exception ex)
    {
     m_log.error (ex);
     String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                       "UNKNOWN_ERROR");
     return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
    }
    finally
    {
      JDBCUtil.close (conn);
    }
    boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),tgt,tgttype);
    if(isFormType)
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName() + "Forms");
    else
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
    return result;
  }

  /**
   * Returns the DataObject for watchlist delete warning page based on the
   * the selected Row id in watch list table
   *  
   * @param RenderingContext Context for rendering
   * @param namespaceURI
   * @param name
   * @returns DataObject
   * 
   */


  public static DataObject getWatchlistDeleteWarningData (RenderingContext context, String namespaceURI, String name)
                                        throws Exception
  {

    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
    Page page = BajaRenderingContext.getPage (context);
    
    // Both values are staged by deleteWatchListWarning; if either is null no data is returned.
    String wlID = (String)bajaContext.getProperty ("chronos.admin", "WLCTXId");
    String wlName = (String)bajaContext.getProperty ("chronos.admin", "WLCTXName");
    if(wlID == null || wlName == null)
      return null;
 
    DictionaryData data = new DictionaryData();
    // The warning icon path is resolved against the application context path.
    data.put ("image", BajaUtil.getContextPath(bajaContext, "images/warning.gif"));
    data.put ("WLIIdValue", wlID);
 
    String[] args = new String[1];
    args[0] = wlName;
    Locale locale = NLSUtil.getClientLocale (bajaContext.getServletRequest());
    // The bundle is loaded directly with the client's locale because the raw pattern is needed for
    // MessageFormat, for example "Delete {0}?" with name "Home" gives "Delete Home?".
    String resStr = ResourceBundle.getBundle (CH_RES_BUNDLE, locale).getString ("WL_DEL_WARN_PMPT");
    // The cast passes the array as the whole argument list instead of as a single argument.
    String msg = MessageFormat.format (resStr,(Object[])args);
 
    data.put ("WLdeleteWarnMsg", msg);
    // Clears the staged item once the warning data is built.
    addInputToContext (bajaContext, false,null);
    return data;
  }
  
  
  /**
   * Event Handler to Delete the Watch List Item.
   */

  public static EventResult deleteWatchListItem (BajaContext context,
                                                 Page page,
                                                 PageEvent event)
    throws Throwable
  {
    String tgt, tgttype;

    tgt = PageUtil.getDecodedProperty (page, "target");
    tgttype = PageUtil.getDecodedProperty(page,"type");
    if (tgt == null || tgttype == null)
    {
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                              "TGT_NAME_TYPE_MISSING_MSG");
      return MetaDataCaboUtil.sendErrorPage (msg, null, null);
    }

    // Only the "Yes" event deletes; any other event name skips straight to returning the main
    // watch list page with nothing changed.
    if (event.getName ().equals ("Yes"))
    {
      // The id comes from the event parameters here, not from the table selection used by
      // deleteWatchListWarning.
      String id = event.getParameter ("WLIId");
      

      m_log.debug ("Selected Item id = " + id);

      if (id == null || id.equals (""))
      {
          String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                            "SELECT_ITEM_FOR_ACTION_MSG");
          return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
      }

      WatchListItem wlItem = new WatchListItem ();

      String tgtId = event.getParameter ("TargetId");

      Connection conn = null;
      try
      {

        wlItem.setTargetName (tgt);
        wlItem.setTargetType (tgttype);
        wlItem.setTargetId (tgtId);
        wlItem.setId (id);
        conn = MetaDataUtil.getConnection (context);
        WatchListDBHelper  wlDBHelper = new WatchListDBHelper (conn);
        wlDBHelper.delete (wlItem);
            // Both the watch list cache and the URL performance table are invalidated after a delete.
        WatchListData.invalidateWatchListData (context, tgt, tgttype);
        UrlPerfTable.invalidateUrlPerfTable (context, tgt, tgttype);
      }
      catch (MetaDataException ex)
      {
         String s = ex.getMessage ();
         m_log.error (ex.getMessage (), ex);
         int err = ex.getErrorCode ();

         // Error code 1 returns null instead of an error page, as in deleteWatchListWarning.
         if (err == 1)
            return null;

         else
         if (ex.getErrorCode () == 6)
          {
            String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                              "INSUFFICIENT_PRIVILEGES_MSG");
            return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
          }
         else
         {
            String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                              "STORAGE_ERROR_MSG");
            return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
         }
      }
      catch(InvalidArgumentException ex)
      {
        m_log.error (ex);
        String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                          "UNKNOWN_ERROR");
        return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
      }
      catch(Exception ex)
      {
       m_log.error (ex);
       String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                         "UNKNOWN_ERROR");
       return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
      }
      finally
      {
        JDBCUtil.close (conn);
      }
    }

    // Reached after a successful delete or a non-Yes event; both go back to the main watch list
    // page.
    Page newPage = MetaDataCaboUtil.getPageWithMntrProps (page, "monitoring/watchlistmain");
    newPage.setProperty("ctxType", "Web Applications");
    UIEventResult result = new UIEventResult (newPage);
    boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),tgt,tgttype);
    if(isFormType)
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName() + "Forms");
    else
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
    return result;
  }

  /**
   * Event Handler for Modify Watch List Item Menu of Action list. On success
   * it forwards the rendering control to the watch list detail page
   * 
   */
   public static EventResult showModifyPage (BajaContext context,
                                               Page page,
                                               PageEvent event)
        throws Throwable
  {
      
    m_log.debug ("********************************");
    m_log.debug ("Got the request showModifyPage");
    m_log.debug ("Next Page : " + page.getName ());
    m_log.debug ("********************************");

   
    String tgt, tgttype;

    tgt = PageUtil.getDecodedProperty (page, "target");
    tgttype = PageUtil.getDecodedProperty(page,"type");
    
    // The attribute is set before the target check, so it is present on the error path too.
    context.getServletRequest().setAttribute("OperationType","Modify");
    
    if (tgt == null || tgttype == null)
    {
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                              "TGT_NAME_TYPE_MISSING_MSG");
      return MetaDataCaboUtil.sendErrorPage (msg, null, null);
    }

    Page newPage = MetaDataCaboUtil.getPageWithMntrProps (page, "monitoring/watchlistdetail");
    newPage.setProperty("ctxType", "Web Applications");
    UIEventResult result = new UIEventResult (newPage);

    // A WLIId page property takes precedence; the table selection is used only when that property
    // is absent.
    String id = PageUtil.getDecodedProperty (page, "WLIId");
    if(id == null)                                      
      id = MetaDataUtil.getSelectedItem(context,
                                             "WatchListTable",
                                             "WLIId");

    m_log.debug ("Selected Item id = " + id);

    if (id == null || id.equals (""))
    {
      
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "SELECT_ITEM_FOR_ACTION_MSG");
      return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");

    }

    WatchListItem wlItem = new WatchListItem ();

    String tgtId = event.getParameter ("TargetId");
    Connection conn = null;
    try
    {
      wlItem.setTargetName (tgt);
      wlItem.setTargetType (tgttype);
      wlItem.setTargetId (tgtId);
      wlItem.setId (id);
      conn = MetaDataUtil.getConnection (context);
      // Here the privilege check shares one connection with the retrieval, unlike
      // deleteWatchListWarning which uses two.
      if (MetaDataUtil.getHasPrivilege (tgt, tgttype,
                                        11,conn) != 0)
      {

        String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                          "INSUFFICIENT_PRIVILEGES_MSG");
        return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
      }

      WatchListDBHelper  wlDBHelper = new WatchListDBHelper (conn);
      // retrieve returns the stored item filled in from its target and id, and it replaces the
      // partly built one.
      wlItem = (WatchListItem)wlDBHelper.retrieve (wlItem);

      // The request attribute carries the item name, while the header staged by addInputToContext
      // is the target name.
      context.getServletRequest().setAttribute ("pageHeader", wlItem.getName());
      addInputToContext (context, false, wlItem);
    }
    catch (InvalidArgumentException ex)
    {
      m_log.error (ex);
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "UNKNOWN_ERROR");

      return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");

    }
    catch (MetaDataException ex)
    {
       m_log.error (ex);
       int err = ex.getErrorCode ();

       // Error code 1 shows the not-available text and 2 the inconsistent-storage text; other
       // codes show the storage error.
       if (err == 1)
       {
          String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                            "ITEM_NOT_AVAILABLE_MSG");
          return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
       }
       else
       if (err == 2)
       {
          String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                            "INCONSISTENT_DATA_STORAGE_MSG");
          return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
       }
       else
       {
          String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                            "STORAGE_ERROR_MSG");
          return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");

       }
    }
    catch(Exception ex)
    {
      m_log.error (ex);
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "UNKNOWN_ERROR");
     return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");

    }
    finally
    {
      JDBCUtil.close (conn);
    }
    
    boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),tgt,tgttype);
    if(isFormType)
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName() + "Forms");
    else
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
    return result;
  }

  /**
   * Event Handler for Add Watch List Item Menu of Action list
   */
  public static EventResult showAddPage (BajaContext context,
                                         Page page,
                                         PageEvent event)
      throws Throwable
  {
    String tgt, tgttype;

    
    tgt = PageUtil.getDecodedProperty (page, "target");
    tgttype = PageUtil.getDecodedProperty(page,"type");

    // Set before the target check, so it is present on the error path too.
    context.getServletRequest().setAttribute("OperationType","Add");
    
    if (tgt == null || tgttype == null)
    {
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                              "TGT_NAME_TYPE_MISSING_MSG");
      return MetaDataCaboUtil.sendErrorPage (msg, null, null);
    }
    Connection conn = null;
    try
    {
      conn = MetaDataUtil.getConnection (context);
      // Same privilege code 11 check as the other handlers; the connection is used for nothing
      // else.
      if (MetaDataUtil.getHasPrivilege (tgt, tgttype,
                                        11,conn) != 0)
      {
          String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                            "INSUFFICIENT_PRIVILEGES_MSG");
          return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");
      }
    }
    catch(MetaDataException ex)
    {
      String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                        "STORAGE_ERROR_MSG");

      return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");

    }
    catch(Exception ex)
    {
     m_log.error (ex);
     String msg = UserMntrUtil.getStr (context, CH_RES_BUNDLE,
                                       "UNKNOWN_ERROR");
     return MetaDataCaboUtil.sendErrorPage (msg, page, "ProcessingError");

    }
    finally
    {
      JDBCUtil.close (conn);
    }

    Page newPage = MetaDataCaboUtil.getPageWithMntrProps (page, "monitoring/watchlistdetail");
    newPage.setProperty("ctxType", "Web Applications");
    UIEventResult result = new UIEventResult (newPage);

    // Stages empty fields marked Add, so the detail page renders a blank form in Add mode.
    addInputToContext (context,true,null);
    boolean isFormType = FormsappUtil.isFormsEUM(context.getServletRequest(),tgt,tgttype);
    if(isFormType)
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName() + "Forms");
    else
        WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
    return result;
  }

  
/**
   * Helper method to upload the context with properties of watch list item to be
   * modified as part of Modify operation or set the properties to empty values
   * when no item is given
   * 
   * @param context BajaContext
   * @param isAdd true if Add Operation else false 
   * @param wlItem Watch List Item to be Added/Modified
   */
   private static void addInputToContext (BajaContext context,boolean isAdd, WatchListItem wlItem)
  {
    // Defaults used when no item is given, so a null wlItem clears every staged field.
    String id = "";
    String name = "";
    String url = "";
    String desc = "";
    String header = "";
    if (wlItem != null)
    {
        id = wlItem.getId();
        name = wlItem.getName();
        url = wlItem.getUrl();
        // The description is stored as the item returns it, so it can be null here, unlike the
        // other defaults.
        desc = wlItem.getDescription();
        // The header is filled with the item's target name, not the item name.
        header = wlItem.getTargetName();
    }

    // The header is kept under its own key, and WLCTXId holds the item id.
    context.setProperty ("chronos.admin","WLCTXHeader",header);
    context.setProperty ("chronos.admin","WLCTXId",id);

    context.setProperty ("chronos.admin","WLCTXName", name);
    context.setProperty ("chronos.admin","WLCTXUrl", url);
    context.setProperty ("chronos.admin","WLCTXDesc", desc);
    // Only the context property is set here; the OperationType request attribute is set separately
    // by the handlers.
    if (isAdd)
      context.setProperty ("chronos.admin","CTXOperationType",
                           "Add");
    else
      context.setProperty ("chronos.admin","CTXOperationType",
                           "Modify");

  }
}
