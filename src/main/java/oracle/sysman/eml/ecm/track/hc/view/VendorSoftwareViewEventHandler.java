/*
 * Loads the data for a page that shows one vendor software entry of a snapshot and puts it in the
 * session for rendering. The public handler gets the snapshot, publishes its properties on the
 * request, builds a DictionaryData and stores it under a key made from the page name. The
 * dictionary holds a title, a file-or-snapshot flag, the common snapshot header, summary
 * name-value pairs and a stack of one header per component type. The vendor software GUID is
 * looked up from four event parameters plus the snapshot GUID, and both the summary and component
 * helpers repeat that lookup. Any failure returns an error display that points back to the
 * previous page.
 */
package oracle.sysman.eml.ecm.track.hc.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.track.view.SnapshotPageInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

public class VendorSoftwareViewEventHandler
{

  /**
   * Returns a result that renders the same page, or an error display on failure. The
   * IllegalArgumentException catch must stay before the Exception catch, because Java rejects a
   * catch of a subtype after its supertype. It picks the HC_NO_VIEW_OBJ_ERROR message instead of
   * the generic ERROR one.
   */
  public static EventResult viewVendorSoftwarePageDetails(
    BajaContext context,
    Page page,
    PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle bundle = CommonUtility.getHCResourceBundle(request);
    try
    {
      OracleConnection conn = TrackUtilities.getConnection(context);
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
      RAW sGuid = spInfo.getSnapshotGuid(conn);
      // The snapshot is loaded without components because it is used here only to publish its
      // properties on the request in the next step.
      Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(sGuid, spInfo.getSessionId(), conn);
      SnapshotUrls.setSnapshotProperties(request, snapshot, page, null, null);
      // get data to display on view page
      DictionaryData data = _getVendorSoftwarePageDetails(conn, context, page, event, spInfo, sGuid);
      // The key joins "dataHandlerResult" with the page name, so a page named osView stores under
      // dataHandlerResultosView and each page keeps its own slot.
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
    }
    catch (IllegalArgumentException iae)
    {
      return EcmUtil.displayError(bundle.getString("HC_NO_VIEW_OBJ_ERROR"),
                             EcmSessionUtil.getPreviousPage(context, page), iae,
                             context.getServletRequest());
    }
    catch (Exception e)
    {
      return EcmUtil.displayError(bundle.getString("ERROR"),
          EcmSessionUtil.getPreviousPage(context, page), e,
          context.getServletRequest());
    }

    // Reached only when nothing was thrown, because both catch blocks return.
    OnlineHelp.setHelpTopic(context, page);
    return new UIEventResult(page);
  }
  
  /**
   * Creates the instance lazily on first call; the second null check inside the lock stops a
   * thread that waited on the lock from building another one.
   */
  public static VendorSoftwareViewEventHandler getInstance()
  {
    if (s_eventHandler == null)
     {
       synchronized (VendorSoftwareViewEventHandler.class)
       {
         if (s_eventHandler == null)
           s_eventHandler = new VendorSoftwareViewEventHandler();
       }
     }
     return s_eventHandler;
  }
  
  // retrieve vendor software details of the selected snapshot for the host.
  private static DictionaryData _getVendorSoftwarePageDetails(
    Connection conn,
    BajaContext bajaContext,
    Page page,
    PageEvent event,
    SnapshotPageInfo spInfo,
    RAW snapshot_guid) throws SQLException, ParseException, SnapshotStaleException, RepositoryOperationException
  {
    DictionaryData data = new DictionaryData();

    // set General Vendor SW Info Page Title
    
    String msg = EcmUIUtil.getResourceString(bajaContext,
        HCResourceBundle.class.getName(),"HC_VIEW_OTHER_SOFTWARE_TITLE", null);

    data.put(ViewConstants.TITLE, EcmUIUtil.getPageTitle(bajaContext, msg));

    // We need to know if we just have a component or a snapshot
    if (spInfo.isFile())
    {
      // The flag is stored as the strings "yes" or "no", not as a boolean.
      data.put(ViewConstants.IS_FILE_BEING_VIEWED, ViewConstants.YES);
    }
    else
    {
      data.put(ViewConstants.IS_FILE_BEING_VIEWED, ViewConstants.NO);
    }
    // append common snapshot details to the data
    PersistenceUtil.appendCommonSnapshotHeader
        (bajaContext, (OracleConnection) conn, data,
          " SELECT s.display_target_name, s.start_timestamp,  t.timezone_region  FROM MGMT_ECM_SNAPSHOT s,  mgmt_targets t  WHERE s.snapshot_guid = HEXTORAW(?)  AND s.target_name = t.target_name(+) and s.target_type = t.target_type(+) ",
          snapshot_guid.stringValue(), null, ViewConstants.TARGET_NAME, ViewConstants.TIME_STAMP);


    // system config information for Vendor Software
    data.put(ViewConstants.VENDOR_SOFTWARE_GENERAL_INFO,
        _getVendorSoftwareSummaryDetails(conn, bajaContext, page, event, spInfo, snapshot_guid));

    data.put(ViewConstants.UI_NODE,
        _getVendorSoftwareDetails(conn, bajaContext, page, event, spInfo, snapshot_guid));

    return data;
  }
  
  // get vendor software component details, one header per component type
  private static UINode _getVendorSoftwareDetails(Connection conn, BajaContext bajaContext,
      Page page, PageEvent event, SnapshotPageInfo spInfo, RAW snapshot_guid)
      throws SQLException, SnapshotStaleException, RepositoryOperationException
  {
    // The GUID is found from the event parameters; when there is no match,
    // RepositoryOperationException ends the page load before any header is built.
    RAW vsGUID = _getVendorSoftwareGUID(conn, bajaContext, page, event, snapshot_guid);
    // Each row pairs a component type in column 0 with a label argument in column 1, and the
    // headers are stacked in row order.
    String[][] componentMapping =
        HCUIUtil.getOSAndVendorSWComponentTypesInCorrectOrder((OracleConnection)conn, bajaContext,
            SqlConstants.getVendorSoftwareComponentTypesStmt, vsGUID.stringValue());

    StackLayoutBean stkBean = new StackLayoutBean();
    // A null mapping leaves the stack empty instead of failing.
    if (componentMapping != null)
    {
      for (int i = 0; i < componentMapping.length; i++)
      {
        String type = componentMapping[i][0];
        // compInfo[0] is the header label and compInfo[1] is the body text, which is shown raw
        // under that header.
        String[] compInfo =
            _getVendorSoftwareComponentInfo(conn, bajaContext, type, componentMapping[i][1], vsGUID);
        final String headerText = compInfo[0];
        HeaderBean hBean = new HeaderBean(headerText);
        RawTextBean rawBean = new RawTextBean(compInfo[1]);
        hBean.addIndexedChild(rawBean);
        stkBean.addIndexedChild(hBean);
      }
    }
    return stkBean;
  }

  /**
   * Runs the summary query for the chosen vendor software and turns its rows into name-value pairs
   * keyed by the three names below.
   */
  private static DictionaryData _getVendorSoftwareSummaryDetails(
      Connection conn,
      BajaContext bajaContext,
      Page page,
      PageEvent event,
      SnapshotPageInfo spInfo,
      RAW snapshot_guid)
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    DictionaryData data = null;
    
    // This repeats the GUID query that _getVendorSoftwareDetails also runs, so each page load runs
    // it twice.
    RAW vsGUID = _getVendorSoftwareGUID(conn, bajaContext, page, event, snapshot_guid);

    // add params to the list
    ArrayList list = new ArrayList();
    // The binds follow placeholder order: the vendor software GUID, then the snapshot GUID. Both
    // are typed 5, the code these calls pair with RAW values.
    Object[] objArray =
    { vsGUID, snapshot_guid };
    list.add((Object[]) objArray);
    
    // params types to execute statement with
    int[] paramTypes =
    { 5, 5 };
    // column names
    String[] names =
    { ViewConstants.VENDOR_SOFTWARE_NAME, ViewConstants.VENDOR_NAME, ViewConstants.VENDOR_SOFTWARE_VERSION };
    // The three output codes of 1 and the sizes of 1024 describe the three returned columns, whose
    // order must match names.
    ArrayList resultList =
        TrackUtilities
            .executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn,
                SqlConstants.getVendorSoftwareSummaryDetailsStmt,
                paramTypes, list, new int[]{1, 1, 1},
                new int[]
                { 1024, 1024, 1024 }, false, snapshot_guid.stringValue());
    // With a null result the method returns null, and that null is what the page data stores under
    // VENDOR_SOFTWARE_GENERAL_INFO.
    if (resultList != null)
    {
      data = EcmUIUtil.createUINameValuePairsFromQueryResults(resultList, names);
    }    
    return data;
  }
  
  /**
   * Finds the GUID of one vendor software entry in the snapshot from the event's softwareName,
   * vendorName, softwareVersion and installedLocation parameters.
   */
  private static RAW _getVendorSoftwareGUID(Connection conn,
                                             BajaContext bajaContext,
                                             Page page,
                                             PageEvent event,
                                             RAW snapshot_guid)
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    String vendorSoftwareName = EcmUtil.getEventParameterString(event, "softwareName");
    String vendorName = EcmUtil.getEventParameterString(event, "vendorName");
    String vendorSoftwareVersion = EcmUtil.getEventParameterString(event, "softwareVersion");
    String vendorSoftwareInstLocation = EcmUtil.getEventParameterString(event, "installedLocation");

    RAW vendorSoftwareGUID = null;

    // add params to the list
    ArrayList list = new ArrayList();
    Object[] objArray = null;
    // The order must match both the statement placeholders and the types {1, 1, 1, 1, 5}: four
    // strings, then the RAW snapshot GUID.
    objArray = new Object[] {vendorSoftwareName, vendorName, vendorSoftwareVersion, vendorSoftwareInstLocation, snapshot_guid };
    list.add(objArray);
    
    // params types to execute statement with
    int[] paramTypes = {1, 1, 1, 1, 5 };

    ArrayList resultList = null;
    // One output column of type 5, the RAW GUID, is read back.
    resultList =
        TrackUtilities
            .executePreparedStatementWithStaleSnapshotCheck(
                (OracleConnection)conn, SqlConstants.getVendorSoftwareGUIDStmt,
                paramTypes, list, new int[]
                {5}, new int[]
                {1024}, false, snapshot_guid.stringValue());
    if (resultList != null)
    {
      // Only the first column of the first row is used, and any further rows are ignored.
      Object[] oArray = (Object[]) resultList.get(0);
      vendorSoftwareGUID = (RAW)oArray[0];
    }
    
    // if the guid is null, throw repository operation exception
    if (vendorSoftwareGUID == null)
    {
      // Both a null result list and a row whose GUID is null end up here.
      String msg =
          EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName(),
                                      "ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID", null);
      throw new RepositoryOperationException(msg);
    }
    return vendorSoftwareGUID;
  }
  
  /**
   * Returns a two-element array. Element 0 is the header label formatted from VENDOR_TYPES with
   * resourceString as its argument, and element 1 is the text that generateWernersViewString
   * builds from the component rows.
   */
  private static String[] _getVendorSoftwareComponentInfo(Connection conn,
                                                          BajaContext bajaContext,
                                                          String type,
                                                          String resourceString,
                                                          RAW guid)
    throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    String[] s = new String[2];
    String[] array = { resourceString };
    s[0] =
        EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName(), "VENDOR_TYPES",
                                    array);

    // add params to the list
    ArrayList list = new ArrayList();
    // The component type string and the vendor software GUID bind as codes 1 and 5. Two string
    // columns of up to 1024 come back.
    Object[] objArray = { type, guid };
    list.add(objArray);
    // params types to execute statement with
    int[] paramTypes = { 1, 5 };
    // get multirow data
    ArrayList resultList =
        TrackUtilities
            .executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn,
                SqlConstants.getVendorSoftwareComponentDetailsStmt,
                paramTypes, list, new int[]
                { 1, 1 }, new int[]
                { 1024, 1024 }, false, guid.stringValue());
    s[1] = HCUIUtil.generateWernersViewString(resultList);
    return s;
  }
  
  /**
   * The shared instance that getInstance hands out; it stays null until the first call.
   */
  private static VendorSoftwareViewEventHandler s_eventHandler = null;
  
  /**
   * It is private so that outside code gets the instance only through getInstance.
   */
  private VendorSoftwareViewEventHandler()
  {
    
  }
}
