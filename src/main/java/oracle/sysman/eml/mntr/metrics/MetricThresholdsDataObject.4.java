package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetSelectionData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Data and event handlers for the metric thresholds pages: adding and removing
 * targets in the copy-thresholds flow, the header data for the manage metrics
 * page, and the saving of the response action.
 */
public class MetricThresholdsDataObject implements Constants {

  /**
   * A log4j Category object for logging.
   */
  private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

  /**
   * This method is called to go to the add target page.
   * 
   * @param    context    The BAJA context.
   * @param    page    Page associated with the event.
   * @param    event   Handle event.
   */
  public static EventResult addTargets(BajaContext context, Page page, PageEvent event){
    HttpServletRequest request = context.getServletRequest();

    GenDataObjectList tableData = null;
    HashMap pageProperties = null;

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String copyMode = page.getProperty("copyMode");

    //Get the data for this page from cache.
    if (copyMode.equals("copyTo")){
      String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
      //update tableData with selected data
      HashMap copyThresholdsCacheData = (HashMap)getCachedObject(context, copyThresholdsCacheName);
      if (copyThresholdsCacheData == null){
        copyThresholdsCacheData = new HashMap();
      }
      else{
        tableData = (GenDataObjectList)copyThresholdsCacheData.get("tableDataKey");
      }

      //updating selected data from table
      if (tableData != null){
        String tableLengthString = event.getParameter("selectedTargetsTable:length");

        if (tableLengthString != null && tableLengthString.trim().length() > 0){
          int tableLength = Integer.parseInt(tableLengthString);
          int selectedInt = -1;
          String selected = "";
          String radioButtonSelection = "";
          for (int i = 0;i < tableLength;i++){
            selected = request.getParameter("selectedTargetsTable:selected:" + i);
            radioButtonSelection = event.getParameter("selectedTargetsTable:copyOptionRadioButton:" + i);
            DictionaryData rowData = (DictionaryData)tableData.getItem(i);
            if (selected != null && selected.trim().length() > 0){
              selectedInt = Integer.parseInt(selected);
            }
            if (selectedInt == i){
              rowData.updateValue(null, "selected", "true");
            }
            if (radioButtonSelection.equals("0")){
              rowData.updateValue(null, "selectCopyCommon",(new Boolean("true")));
              rowData.updateValue(null, "selectCopyAll", (new Boolean("false")));
            }
            else if (radioButtonSelection.equals("1")){
              rowData.updateValue(null, "selectCopyCommon",(new Boolean("false")));
              rowData.updateValue(null, "selectCopyAll", (new Boolean("true")));
            }
          }
        }
        copyThresholdsCacheData.put("tableDataKey", tableData);
        setCachedObject(context, copyThresholdsCacheName, copyThresholdsCacheData, Long.MAX_VALUE);
      }

      pageProperties = new HashMap(3);
      pageProperties.put("target", targetName);
      pageProperties.put("type", targetType);
      pageProperties.put("copyMode", copyMode);
    }
    else if (copyMode.equals("copyFrom")){
      String selectCopyOption = "";

      String copyRadioButton = event.getParameter("copyRadioButton");

      if (copyRadioButton == null){
        copyRadioButton = "0";
      }
      if (copyRadioButton.equals("0")){
        selectCopyOption = "singleTargetCopy";
      }else{
        selectCopyOption = "copyAll";
      }

      String searchString = event.getParameter("searchStringCopyFrom");

      pageProperties = new HashMap(5);
      pageProperties.put("target", targetName);
      pageProperties.put("type", targetType);
      pageProperties.put("copyMode", copyMode);
      pageProperties.put("selectCopyOption", selectCopyOption);
      pageProperties.put("searchStringCopyFrom", searchString);
    }

    HashMap eventParams = new HashMap(1);
    eventParams.put("event", "doLoad");

    String targetSelectionPageName = BajaUtil.getServletContextPath(context, "monitoring/targetSelection");
    String targetSelectionPageURL = URLUtil.getURL(targetSelectionPageName, pageProperties, eventParams);

    HttpSession session = request.getSession();
    session.setAttribute("pageEvent", event);
    Page newPage = RedirectUtils.getRedirectPage(targetSelectionPageURL);

    return new UIEventResult(newPage);
  }

  /**
   * This method is called to remove target from selected targets table in 
   * copy thresholds page.
   * 
   * @param    bajaContext    The BAJA context.
   * @param    page    Page associated with the event.
   * @param    event   Handle event.
   */
  public static EventResult removeTargets(BajaContext bajaContext, Page page,
          PageEvent event) {
    GenDataObjectList tableData = null;

    ArrayList targetsInCache = null;
    int numberOfTargetsInCache = -1;

    int tableLength = -1;
    String currentTargetName = page.getProperty("target");
    String currentTargetType = page.getProperty("type");

    String cacheName = getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
    //Get data from cache.
    HashMap cacheData = (HashMap)getCachedObject(bajaContext, cacheName);
    if (cacheData != null){
      tableData = (GenDataObjectList)cacheData.get("tableDataKey");
    }

    //update tableData with selected data
    String tableLengthString = event.getParameter("selectedTargetsTable:length");
    if (tableLengthString != null && tableLengthString.trim().length() > 0){
      String selectedString = "";
      String radioButtonSelection = "";
      int selected = -1;
      int counter = 0;
      tableLength = Integer.parseInt(tableLengthString);
      for (int i = 0;i < tableLength;i++){
        selectedString = event.getParameter("selectedTargetsTable:selected:" + i);
        radioButtonSelection = event.getParameter("selectedTargetsTable:copyOptionRadioButton:" + i);
        //reset selected block
        DictionaryData rowData = (DictionaryData)tableData.getItem(i);
        rowData.updateValue(null, "selected", "false");

        if (selectedString != null && selectedString.trim().length() > 0){
          selected = Integer.parseInt(selectedString);
          if (selected == i){
            rowData.updateValue(null, "selected", "true");
          }
          else{
            rowData.updateValue(null, "selected", "false");
          }
        }
        else{
          rowData.updateValue(null, "selected", "false");
        }

        if (radioButtonSelection.equals("0")){
          rowData.updateValue(null, "selectCopyCommon",(new Boolean("true")));
          rowData.updateValue(null, "selectCopyAll", (new Boolean("false")));
        }
        else if (radioButtonSelection.equals("1")){
          rowData.updateValue(null, "selectCopyCommon",(new Boolean("false")));
          rowData.updateValue(null, "selectCopyAll", (new Boolean("true")));
        }

      }
    }

    //remove the selected data and put back into cache
    GenDataObjectList newList = new GenDataObjectList(true, 3);
    for (int j = 0;j < tableData.getMax();j++){
      DictionaryData finalRowData = (DictionaryData)tableData.getActualItem(j);
      String selection = (String)finalRowData.selectValue(null, "selected");
      if (selection.equals("false")){
        newList.addItem(finalRowData);
      }
    }
    tableData = newList;
    cacheData.put("tableDataKey", tableData);
    setCachedObject(bajaContext, cacheName, cacheData, Long.MAX_VALUE);
    return doLoad(bajaContext, page, event);
  }

  /**
   * This method provides the selected targets table data for the copy thresholds page.
   */
  public static DataObject getSelectedTargetsData(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getSelectedTargetsData(): IN");
    }
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    DictionaryData data = new DictionaryData();
    GenDataObjectList list = new GenDataObjectList(false);

    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String targetName = URLUtil.decode(page.getProperty("target"));
    String targetType = URLUtil.decode(page.getProperty("type"));

    String cacheName = getCopyThresholdsPageCacheName(targetName, targetType);
    //Get data from cache.
    HashMap cacheData = (HashMap)getCachedObject(bajaContext, cacheName);

    // Create Column info to be set to the GenDataObjectList.
    ColumnInfo[] columnInfoArray = new ColumnInfo[2];
    columnInfoArray[0] = new ColumnInfo(mntrBundle.getString("NAME_COLHDR_LABEL"),
            new NamedStringComparator("targetName"), true);
    columnInfoArray[1] = new ColumnInfo(mntrBundle.getString("COPY_OPTIONS"), null, false);

    if (cacheData == null){
      cacheData = new HashMap();
      //Set data to GenDataObjectList.
      list = new GenDataObjectList();
      list.setBlockSize(10);
      list.setColumnInfo(columnInfoArray);

      data.put("column", list.getColumnData());
      data.put("node", "okNode");
      data.put("row", list);
    }

    if (cacheData != null){
      list = (GenDataObjectList)cacheData.get("tableDataKey");
      if (list != null){
        list.setBlockSize(10);
        list.setColumnInfo(columnInfoArray);

        // Sort LIst.
        String sortValue = page.getProperty("value");
        String sortState = page.getProperty("state");
        if (sortValue != null){
          int columnIndex = getSortColumn(sortValue);
          boolean ascending = !(getSortState(sortState));
          if (sortState != null && !("".equals(sortState.trim()))){
            list.sort(columnIndex, ascending);
          }
          else{
            list.sort(columnIndex);
          }
        }
        else{
          list.setSortState(0, true);
        }

        //Setting the data such that only one block is shown on the UI. 
        if (list.getMax() > list.getBlockSize()){
          data.put("blockSize", ("" + list.getBlockSize()));
          data.put("minValue", "1");
          data.put("maxValue", "" + list.getMax());
          data.put("value", "" + (list.getStart() + 1));
        }

        data.put("column", list.getColumnData());
        data.put("node", "okNode");
        data.put("row", list);
      }
      else{
        list = new GenDataObjectList();
        list.setBlockSize(10);
        list.setColumnInfo(columnInfoArray);

        data.put("column", list.getColumnData());
        data.put("node", "okNode");
        data.put("row", list);
      }
    }
    //reset cache for target selections
    String targetSelectionCacheName = TargetSelectionData.getCacheName(targetName, targetType);
    resetCachedObject(bajaContext, targetSelectionCacheName);

    return data;
  }

  /**
   * This method provides header data for manage metrics page.
   * @param   context     The rendering context.
   * @param   namespaceURI   NamespaceURI containing the adapter.
   * @param   name    Name of the adapter.
   * @return  DataObject containing the page title and subtab destinations for the current page.
   */
  public static DataObject getManageMetricsHeaderData(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getManageMetricsHeaderData(): IN");
    }

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // Set page title - for headers.
    String temp = rb.getString("MANAGE_METRICS_HEADER");
    data.put("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));

    ArrayMap eventParameters = new ArrayMap(1);
    eventParameters.put("event", "doLoad");

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    // Get the subtab Edit Metric Thresholds page destination and apply the
    // necessary properties to it.
    ArrayMap properties = new ArrayMap(2);
    properties.put("type", targetType);
    properties.put("target", targetName);
    String editMetricThresholdsPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/editMetricThresholds");
    PageUtil.getDestination(editMetricThresholdsPageName, properties, eventParameters);

    data.put("thresholdsSubtab", rb.getString("THRESHOLDS"));
    String manageMetricsPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/manageMetrics");
    String thresholdsSubtabDest = PageUtil.getDestination(manageMetricsPageName, properties, eventParameters);
    data.put("thresholdsSubtabDest", thresholdsSubtabDest);

    // Get the subtab baselines page destination and apply the necessary
    // properties to it.
    data.put("baselinesSubtab", rb.getString("METRIC_BASELINES"));
    String baselinesPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/targetBaselines");
    String baselinesSubtabDest = PageUtil.getDestination(baselinesPageName, properties, null);
    data.put("baselinesSubtabDest", baselinesSubtabDest);

    HashMap pageProperties = new HashMap(2);
    pageProperties.put("target", targetName);
    pageProperties.put("type", targetType);

    HashMap queryParams = new HashMap(1);
    queryParams.put("event", "doLoad");

    String metricThresholdsPendingChangesPageName = BajaUtil.getServletContextPath(bajaContext,
            "monitoring/metricThresholdsPendingChanges");
    String metricThresholdsPendingChangesPageURL = URLUtil.getURL(metricThresholdsPendingChangesPageName,
            pageProperties, queryParams);
    data.put("viewPendingChangesDest", metricThresholdsPendingChangesPageURL);

    String metricThresholdsPastChangesPageName = BajaUtil.getServletContextPath(bajaContext,
            "monitoring/metricThresholdsPastChanges");
    String metricThresholdsPastChangesPageURL = URLUtil.getURL(metricThresholdsPastChangesPageName, pageProperties,
            queryParams);
    data.put("viewPastChangesDest", metricThresholdsPastChangesPageURL);

    if (m_log.isDebugEnabled()) {
      m_log.debug("MetricThresholdsDataObject.getManageMetricsHeaderData(): OUT");
    }

    return data;
  }

  /**
   * <pre>
   * Method   : updateAvailResponseAction
   * Function : updates the Target's Response action in MGMT repository as well as 
   *            call the EMD client and update this in the EMD. 
   * </pre>
   * @param   context        The BAJA context, used for getting the servlet context.
   * @param   page           Context from the page.
   * @param   event          Handle the event.
   * @return  Reference to the next page.
   */
  public static EventResult updateAvailResponseAction(BajaContext context, Page page, PageEvent event) {

    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();
    Map map = ContextUtil.getContext(page);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    Page newPage = null;

    boolean success = false;

    String eventName = event.getName();
    String responseAction = event.getParameter("responseAction");
    String collName = event.getParameter("cn");
    String returnUrl = event.getParameter("returnUrl");

    if (responseAction != null) {
      responseAction = responseAction.trim();
    }

    if (returnUrl == null) {
      newPage = new Page("monitoring/editMetricThresholds");
      ContextUtil.setContext(newPage, map);
      newPage.setProperty("target", targetName);
      newPage.setProperty("type", targetType);
    }
    else {
      // Redirect to the return URL rooted at the context path.
      newPage = RedirectUtils.getRedirectPage(BajaUtil.getServletContextPath(context, returnUrl));
    }

    if (eventName.equals("OK")) {
      success = updateAvailResponseAction(servletContext,
              request,
              targetName,
              targetType,
              collName,
              responseAction);

      if (!success) {
        newPage = page;

        // Need the returnUrl to be passed into the page if the update did not succeed
        if (returnUrl != null && returnUrl.trim().length() > 0) {
          request.setAttribute("returnUrl", returnUrl);
        }
      }
    }

    return new EventResult(newPage);
  }

  /**
   * <pre>
   * Method   : updateAvailResponseAction
   * Function : updates the Target's Response action in MGMT repository as well as 
   *            call the EMD client and update this in the EMD. 
   * </pre>
   * @param   servletContext   The servlet context.
   * @param   request          represents HttpServletRequest.
   * @param   targetName       Target name for which Response action has to be modified.
   * @param   targetType       Target type.
   * @param   collName         Collection name.
   * @param   responseAction   updates the specified targets Response action.
   * @return  return indication of success. On failure the error message is set on the request.
   */
  private static boolean updateAvailResponseAction(ServletContext servletContext,
          HttpServletRequest request,
          String targetName,
          String targetType,
          String collName,
          String responseAction) {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    boolean commit = false;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,
            ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    String errMsg = "";
    try {
      // Obtain database connection
      conn = (OracleConnection)connSrv.getConnection(request);
      // Update the MGMT repository

      /*
       * updating the fixit job of the Response Status metric of the specified target
       * any changes in the schema of mgmt_metric_thresholds,mgmt_targets,
       * mgmt_metrics need to be chnaged in this statement
       */
      stmt = (OracleCallableStatement)conn.prepareCall(" UPDATE mgmt_metric_thresholds "
              + "   SET fixit_job = ? "
              + " WHERE target_guid = (SELECT target_guid "
              + "                        FROM mgmt_targets "
              + "                       WHERE target_name = ? "
              + "                         AND target_type = ?) "
              + "   AND metric_guid = (SELECT DISTINCT metric_guid "
              + "                        FROM mgmt_metrics "
              + "                       WHERE target_type = ? "
              + "                         AND metric_name = 'Response' "
              + "                         AND metric_column = 'Status') "
              + "   AND coll_name = ?");
      stmt.clearParameters();
      stmt.setString(1, responseAction);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);
      stmt.setString(4, targetType);
      stmt.setString(5, collName);
      stmt.execute();

      // Update the EMD through EMDClient
      SetCollectionException[] scException = null;
      Exception ex = null;
      try {
        scException = saveAvailResponseActionToEMD(servletContext,
                request,
                targetName,
                targetType,
                collName,
                responseAction);
        if (scException != null && scException.length > 0) {
          String itemNames = "";

          int count = scException.length;
          for (int i = 0; i < count; i++) {
            itemNames = itemNames
                    + (scException[i]).getItemName();
            if (i < count - 1) {
              itemNames = itemNames + " ";
            }
          }

          errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG")
                  + itemNames;

          m_log.error(errMsg);
        }
      }
      catch (CommException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
      }
      catch (NoSuchTargetException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_NST_EX_ERR_MSG");
      }
      catch (NoSuchMetricException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = e.getErrMsg();
      }
      catch (SAXException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = mntrRB.getString("EDIT_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
      }
      catch (SQLException e) {
        ex = e;
        m_log.error(e.getMessage(), e);
        errMsg = MessageFormat.format(mntrRB
                .getString("ERR_RETRIEVING"), new Object[]{e.getMessage()});
      }

      if ((scException != null && scException.length != 0) || ex != null) {
        commit = false;
        request.setAttribute("updateFailedMessage", errMsg);
      }
      else {
        commit = true;
        conn.commit();
      }
    }
    catch (SQLException e) {
      m_log.error(e.getMessage(), e);
      // failure
      errMsg = MessageFormat.format(mntrRB.getString("ERR_RETRIEVING"), new Object[]{e.getMessage()});
      request.setAttribute("updateFailedMessage", errMsg);
      return (commit);
    }
    finally {
      // Rollback the transaction incase of failure
      if (!commit) {
        JDBCUtil.forceTransactionRollback(conn);
      }

      JDBCUtil.close(conn, stmt);
    }

    // success
    return (commit);
  }

  /**
   * <pre>
   * Method   : saveAvailResponseActionToEMD
   * Function : Open the connection and set the Response action in EMD repository. 
   * </pre>
   * @param   servletContext   The servlet context.
   * @param   request          represents HttpServletRequest.
   * @param   targetName       Target name for which Response action has to be modified.
   * @param   targetType       Target type.
   * @param   collName         Collection name.
   * @param   responseAction   updates the specified targets Response action.
   * @return  the collection exceptions reported by the EMD, if any.
   */
  private static SetCollectionException[] saveAvailResponseActionToEMD(ServletContext servletContext,
          HttpServletRequest request,
          String targetName,
          String targetType,
          String collName,
          String responseAction) throws CommException,
          NoSuchTargetException,
          NoSuchMetricException,
          SAXException,
          SQLException {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String emdLocStr = EMDLocator.locateEMD(servletContext, request, targetName, targetType);
    EMDClient emdClient = EMDClient.createRemoteEMDClient(emdLocStr);

    TargetCollection targetCollection = emdClient.getActiveTargetCollection(targetType, targetName);
    if (targetCollection == null) {
      throw new NoSuchMetricException(mntrRB.getString("NO_TARGET_COLLECTION_ERR"));
    }
    CollectionItem collectionItem = targetCollection.getCollectionItem(collName);
    if (collectionItem == null) {
      throw new NoSuchMetricException(mntrRB.getString("NO_COLLECTION_ITEM_ERR"));
    }
    // get Metric collections for availability status of the specified
    // target
    MetricColl metricCollection = collectionItem.getMetricColl("Response");
    if (metricCollection == null) {
      throw new NoSuchMetricException(mntrRB.getString("NO_METRIC_COLLECTION_ERR"));
    }

    // update the fixit job on the condition
    Vector conditions = metricCollection.getConditions();
    Condition condition = null;
    if (conditions != null) {
      for (int i = 0; i < conditions.size(); i++) {
        Condition cond = (Condition)conditions.elementAt(i);
        if (cond.getColumnName().equals("Status")) {
          condition = cond;
          break;
        }
      }
    }
    if (condition == null) {
      throw new NoSuchMetricException(mntrRB.getString("NO_CONDITION_ERR"));
    }
    FixitJob fixitJob = new FixitJob("OSCommand");

    // update the FixJob property for the condition object here
    Property property = new Property("COMMAND", 0);
    property.setContents(responseAction);
    fixitJob.addProperty(property);

    // setting the save the above set FixitJob values to condition object
    condition.setFixitJob(fixitJob);

    return emdClient.saveTargetCollection(targetCollection);
  }

}
