/*
 * Builds the display data for a host configuration page from one stored snapshot and stores it in
 * the session for rendering. doLoad calls loadConfigDataFromRepository, which resolves the
 * snapshot guid, reads the snapshot header and its component statuses, then runs up to four
 * component loaders in a fixed display order. Every loader puts its own keys into the shared page
 * dictionary and appends one per-component dictionary to the component block list. The class also
 * serves as the row bean for the OS summary table. createHWDetailsLink and createOSDetailsLink
 * build detail URLs and use replaceStr to move them under "/view/em2go/".
 */
package oracle.sysman.eml.ecm.track.view.em2go;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.bean.BeanArrayDataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.CommonSnapshotInterface;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.Home;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentTypeInterface;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.TypeRegistry;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.hc.view.ViewConstants;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.track.view.SnapshotComponentInfo;
import oracle.sysman.eml.ecm.track.view.SnapshotPageInfo;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Has two roles. Its static methods load and link the page data, and its instances are rows of the
 * OS summary table: loadOSInfo fills the public fields and wraps the array in a
 * BeanArrayDataObjectList.
 */
public class HostConfigEventHandlerEm2go implements Constants {
  /**
   * This is a static variable to log4j logging.
   */
  private final static Category s_log = Category.getInstance(HostConfigEventHandlerEm2go.class.getName());

  private static int[] m_uiMappingTable;

  // Components that are displayed in the UI, in display order
  private static final String[] UI_COMPONENT_TYPES =
  {
    "oracle.hardware", "oracle.os_software",
    "oracle.oracle_inventory", "oracle.vendor_software"
  };

  // row properties of the OS summary table
  public String id;
  /**
   * Row label, taken from column 0 of the name/value/link/image rows built in loadOSInfo.
   */
  public String summaryNameStr;
  /**
   * Stays null when a row has no value, for example on the warning row.
   */
  public String summaryValueStr;
  /**
   * Set only when the row has a link, and each link set adds one to summaryRowType.
   */
  public String summaryValueLink;
  public String summaryValueImage;
  /**
   * Counts how many of link and image are present, as a string: "0" is plain text, "1" has one of
   * them and "2" has both.
   */
  public String summaryRowType;

  /*
   * This is a method which will capture all the event handler as well as the
   * data handler actions for all the ui elements of the page
   */
  public static EventResult doLoad(BajaContext context, Page page,
                                   PageEvent event) {
    // Declared outside the try so the catch blocks can still build the error destination from
    // whatever was read before the failure.
    String target = null;
    String type = null;
    String filename = null;
    HttpServletRequest request = context.getServletRequest();
    try {
      target = page.getProperty("target");
      type = page.getProperty("type");
      // get the filename
      filename = page.getProperty("importedFilename");

      // The same connection is passed to SnapshotPageInfo. The loaders fetch their own connection
      // again from the context.
      OracleConnection conn = TrackUtilities.getConnection(context);
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context,
        "host_configuration");
      // If this call throws SnapshotStaleException, none of the puts below run, and control goes
      // to the stale-snapshot handler.
      DictionaryData data = loadConfigDataFromRepository(context, page, event, spInfo);
      // Stored in the session under a key that includes the page name, so each page keeps its own
      // result.
      CommonUtility.setSessionData(context, "dataHandlerResult"+page.getName(), data);
      OnlineHelp.setHelpTopic(context,page);

      // Instantiate resource manager & get resource string
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                               "HOSTINVENTORY", null);
      // The page title uses the localized "HOSTINVENTORY" string.
      data.put("title_str", EcmUIUtil.getPageTitle(context, msg));
      data.put("exportInventoryData", SnapshotUrls.getExportConfigURL(context, target, type));
      // for imported snapshot show the file name
      if (filename == null || filename.equalsIgnoreCase("")) {
        data.put("refreshIcon",request.getContextPath() + "/" + "images/refresh.gif");
        data.put("importedSnapshot","false");

      } else {
        data.put("filename",filename);
        data.put("importedSnapshot","true");
      }
      // The three history links are built from the same basic page properties and differ only in
      // the target page name.
      String otherDest = EcmUIUtil.constructURLWithPageProperties(context,
        "ecm/track/history/historyOracleOther", spInfo.
        getBasicPageProperties(), null);
      data.put("HistOracleOtherDest",otherDest);
      String sofwareDest = EcmUIUtil.constructURLWithPageProperties(context,
        "ecm/track/history/historyOracleSoftware", spInfo.
        getBasicPageProperties(), null);
      data.put("HistOracleSoftwareDest",sofwareDest);
      String hostConfigDest = EcmUIUtil.constructURLWithPageProperties(context,
        "ecm/track/history/historyHostConfig", spInfo.
        getBasicPageProperties(), null);
      data.put("HistHostConfigDest",hostConfigDest);
      // "okNode" marks a successful load. The catch blocks use "errNode" instead.
      data.put("node","okNode");

    } catch (SnapshotStaleException e) {
      // the snapshot is no longer valid, so leave the current page
      DictionaryData data = new DictionaryData();
      data.put("node","errNode");
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                               "ERROR_VIEWING_COMPONENT", null);

      // A stale snapshot sends the user to a destination derived from target, type and filename,
      // rather than back to the previous page.
      return EcmUtil.displayError(msg,
                                  SnapshotUrls.getDestinationOnError(request,
          target, type, filename),
                                  e.getMessage());
    } catch (Exception e) {
      DictionaryData data = new DictionaryData();
      data.put("node","errNode");
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                "ERROR_VIEWING_COMPONENT", null);
      // Any other failure returns to the previous page, with the exception message as the detail.
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context,
          page),
                                  e.getMessage());
    }

    // On success the same page is rendered again with the data now in the session.
    return new UIEventResult(page);
  }

  // loads the page data from the repository
  public static DictionaryData loadConfigDataFromRepository(BajaContext context,
      Page page, PageEvent event,SnapshotPageInfo pageInfo) throws RepositoryOperationException,
      SQLException, ParseException, SnapshotStaleException {
    // Shared page dictionary. Every loader writes page-level keys into it.
    DictionaryData data = new DictionaryData();
    /* Setup the expand all componentblock VectorDOL */
    VectorDOL compsList = new VectorDOL();
    // The page dictionary itself is the first block, so "componentblocks" holds it first and then
    // one dictionary per loaded component, in display order.
    compsList.addItem(data);
    data.put("componentblocks",compsList);
    String url ="",dest="",target = null,type = null,filename = null;
    HttpServletRequest request = context.getServletRequest();
    // Page properties are decoded before they are read, so target, type and filename below are the
    // decoded values.
    PageUtil.decodePageProperties(page);
    target = page.getProperty("target");
    type = page.getProperty("type");
    filename = page.getProperty("importedFilename");
    OracleConnection conn = TrackUtilities.getConnection(context);
    String snapGuid = page.getProperty("snapshotguid");
    // Resolves the snapshot guid from the page's guid property, or from target, type and filename.
    // The string form of the result then replaces snapGuid, so every later query uses the resolved
    // guid.
    RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn,snapGuid,
      target,type,"host_configuration",filename);
    snapGuid = snapshotGuid.stringValue();
    // load the snapshot without its components, passing the session id of this page
    CommonSnapshotInterface snapshot =  SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid, pageInfo.getSessionId(), conn);
    // Kept as a string and converted to a Timestamp below for locale formatting.
    String start_ts = snapshot.getTimestamp();

    // get the display target name from the snapshot
    target = snapshot.getDisplayTargetName();

    // Get the source of the snapshot
    int source = snapshot.getSource();

    // display the time of capture for snapshot
    Timestamp ts = TrackUtilities.convertStringToTS(start_ts);
    // The capture time is formatted for the user's locale through NLSUtil.
    data.put("capturedTime",NLSUtil.getFormattedDate(context, ts));

    // snapshots of source 2 get a refresh link
    if (source == 2) {
      // The refresh URL uses the snapshot's target name, while the header below uses the display
      // target name.
      String tName = snapshot.getTargetName();
      data.put("updateInventoryCache",SnapshotUrls.getRefreshHostConfigURL(context, tName, type));
    }

    // set the snapshot header string for host configuration view page
        String[] args= { target };
    // The header message is filled with the display target name as its only argument.
    String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                              "HOSTN", args);
        data.put("header",msg);

    // Get component details for the components collected for this snapshot (ArrayList origcomps)
    // returned is componentName, collectionstatus, status message of component collection

    ArrayList origcomps = TrackUtilities.getSnapshotComponentsInfo(context, snapGuid);

    // Keyed by internal component name. A repeated name replaces the earlier entry.
    Hashtable reposComps = new Hashtable();
    // loop through origcomps and get component name and the status and message and display name
    for (int count=0; count < origcomps.size(); count++) {
      // Each entry is read as name, collection status and message, at indexes 0, 1 and 2.
      Object comp[] = (Object[])origcomps.get(count);
      String compName = (String)comp[0];
      String compStatus = (String)comp[1];
      String compMessage = (String)comp[2];
      SnapshotComponentTypeInterface ti = TypeRegistry.getInstance().getSnapshotComponentType(compName);
      // The external name becomes the block header shown for the component.
      String compExternalName = ti.getExternalName();
      SnapshotComponentInfo c = new SnapshotComponentInfo(compName,compExternalName, compStatus,compMessage);
      // Hashtable rejects null keys, so an entry without a name is left out.
      if (compName != null ) {
        reposComps.put(compName,c);
      }
    }
    // Slots line up with UI_COMPONENT_TYPES. Repository components not in that list are dropped,
    // and a type the snapshot lacks leaves its slot null.
    SnapshotComponentInfo[] uiComps = new SnapshotComponentInfo[UI_COMPONENT_TYPES.length];
    for (int compIndex=0; compIndex < UI_COMPONENT_TYPES.length; compIndex++) {
      String compInternalName = UI_COMPONENT_TYPES[compIndex];
      SnapshotComponentInfo c = (SnapshotComponentInfo)reposComps.get(compInternalName);
      if (c!=null) {
        uiComps[compIndex]=c;
      }
    }
    // Runs in UI_COMPONENT_TYPES order: hardware, OS software, Oracle inventory, then vendor
    // software. That order is the order of the blocks in compsList.
    for (int compIndex=0; compIndex < UI_COMPONENT_TYPES.length; compIndex++) {
      SnapshotComponentInfo comp = uiComps[compIndex];
      String compInternalName = (comp != null) ? comp.getCompName() : null;
      if (compInternalName != null ) {
        String compStatus = comp.getCompStatus();
        String compMessage = comp.getCompMessage();
        // skip components that were not found and carry no message
        if (compStatus.equals("NOT_FOUND") &&
            ((compMessage == null) || (compMessage != null && compMessage.equals("")))) {
          // A NOT_FOUND component with a null or empty message is not shown at all. So a NOT_FOUND
          // component reaches a loader only with a non-empty message.
          continue;
        } else {
          // Each internal name maps to exactly one loader.
          if (compInternalName.equals("oracle.hardware")) {
            loadHardwareInfo(context, page, event, compsList, data, snapGuid, comp);
          } else if (compInternalName.equals("oracle.os_software")) {
            loadOSInfo(context, page, event, compsList, data, snapGuid, comp);
          } else if (compInternalName.equals("oracle.oracle_inventory")) {
            loadOracleSoftwareInfo(context, page, event, compsList, data, snapGuid, comp);
          } else if (compInternalName.equals("oracle.vendor_software")) {
            loadOtherSoftwareInfo(context, page, event, compsList, data, snapGuid, comp);
          }
        }
      }
    } // end for loop
    return(data);
  } /*end load method*/

  public static void loadHardwareInfo(BajaContext context, Page page,
                                      PageEvent event, VectorDOL compsList,
                                      DictionaryData data, String snapGuid,
                                      SnapshotComponentInfo comp) throws
      RepositoryOperationException, SQLException, SnapshotStaleException{
    // Per-component block. It carries the header and the display type, and it is appended to
    // compsList.
    DictionaryData componentsData = new DictionaryData();
    String target,type,filename;
    target = page.getProperty("target");
    type = page.getProperty("type");
    filename = page.getProperty("importedFilename");
    // One parameter set, an Object[] holding the snapshot guid, for the single bind marker.
    ArrayList parameters = new ArrayList(1);
    ArrayList rows = null;
    parameters.add(new Object[]{snapGuid});
    // The result column codes 1,1,2,2 match the casts below, which read two strings and then two
    // Integers.
    rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
      SqlConstants.getHardwareInfo,
      new int[] {
      1}, parameters,
      new int[] {
      1, 1, 2, 2},
      new int[] { 4000, 128, 0, 0},false,snapGuid
      );
    String systemConfig = null;
    String hardwareProvider = null;
    Integer numberofCpus = null;
    Integer memory=null;
    // Only the first row is read.
    if (rows!=null) {
      systemConfig = (String)((Object[])rows.get(0))[0];
      hardwareProvider = (String)((Object[])rows.get(0))[1];
      numberofCpus = (Integer)((Object[])rows.get(0))[2];
      memory= (Integer)((Object[])rows.get(0))[3];
    }

    //Now start setting the data in the tables and details link and all
    // First set the hardware header and the details
    String hdrStr = comp.getCompExternalName();
    componentsData.put("headerStr",hdrStr);

    // Now this bit is for Hardware
    // Get the system config and the hardware provider and number of cpu and memory from the repository
    if (systemConfig!= null) {
      // The hardware values go into the shared page dictionary, not the block, and each key is
      // simply absent when its value is null.
      data.put("systemConfig",systemConfig);

    }
    if(hardwareProvider!=null){
      data.put("hardwareProvider",hardwareProvider);

    }
    if (numberofCpus !=null) {
      data.put("numberofCpus",numberofCpus.toString());
    }
    if (memory !=null) {
      data.put("memory",memory.toString());
    }
    String[] args1 ={hdrStr};
    // The "DETAILS" label takes the component's external name as its argument.
    String hwLinkLabel = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                           "DETAILS", args1);
    data.put("hwRelatedLink",hwLinkLabel);
    // This is the details link thta goes to the hardware component page
    String hwlink = SnapshotUrls.getHardwarePageURL(context, target, type, snapGuid);
    // The detail link uses the resolved guid, while createHWDetailsLink passes null.
    data.put("hwRelatedLinkDest",hwlink);
    String collectionStatus = comp.getCompStatus();
    // Get the collection message
    String collectionMessage = comp.getCompMessage();
    // The block is appended before its status keys are put into componentsData.
    compsList.addItem(componentsData);
    HttpServletRequest request = context.getServletRequest();
    String[] args = {hdrStr};
    //set message link, warning and error labels in the page
    String messageLink = SnapshotUrls.getMessageURL(context, target, type, snapGuid,
                                                    comp.getCompName());
    //set message link, warning and error labels in the page
    if(collectionStatus.equals("COLLECTION_FAILED")) {
      //set label, url to message page, and label
      String errMsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                               "DISPLAY_COLLECTION_ERROR", args);
      // A failed collection shows as an error block that links to the collection messages.
      componentsData.put("displayType", "error");
      componentsData.put("errorMsg",errMsg);
      componentsData.put("errorLink",messageLink);

    } else if( (collectionStatus != null) && (collectionStatus.equals("COLLECTED"))) {
      // hwWarnings codes: "0" is collected with a message, "2" is collected with none, and "1" is
      // not found with a message.
      componentsData.put("displayType", "hardwareDisplay");
      if (collectionMessage != null) {
        String warningLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                               "DISPLAY_COLLECTION_WARNING", args);

        // Warning label, link and icon are put into the shared page dictionary, not the block.
        data.put("hwWarnings","0");
        data.put("hwwarningLabel",warningLbl);
        data.put("hwWarningLink",messageLink);
        data.put("hwWarningImage",BajaUtil.getContextPath(context, "images/collectionError.gif"));
      } else {
        // The success message
        data.put("hwWarnings","2");
      }
    } else if ((collectionStatus != null) && (collectionStatus.equals("NOT_FOUND"))) {
      // NOT_FOUND reaches here only with a non-empty message, because of the filter in
      // loadConfigDataFromRepository.
      componentsData.put("displayType", "hardwareDisplay");
      if (collectionMessage != null) {
        String warningLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                              "DISPLAY_COLLECTION_WARNING", args);
        data.put("hwWarnings","1");
        data.put("hwwarningLabel",warningLbl);
        data.put("hwWarningLink",messageLink);
        data.put("hwWarningImage",BajaUtil.getContextPath(context, "images/collectionError.gif"));
      }
    } // end else if
  } // end loadHardwareInfo

  public static void loadOSInfo(BajaContext context, Page page, PageEvent event,
                                VectorDOL compsList, DictionaryData data,
                                String snapGuid, SnapshotComponentInfo comp) throws
      RepositoryOperationException, SQLException, SnapshotStaleException{
    // Per-component block for the OS software section.
    DictionaryData componentsData = new DictionaryData();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String filename = page.getProperty("importedFilename");
    String osName=null;
    ArrayList parameters = new ArrayList(1);
    ArrayList rows = null;
    parameters.add(new Object[]{snapGuid});
    // this results in the invalidation of the snapshot if it is stale
    rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
      SqlConstants.getOSSummaryDisplayStringStmt,
      new int[] {
      1}, parameters,
      new int[] {
      1},
      new int[] {
      2000},false,snapGuid
      );
    if (rows!=null) {
      // Only the first row's OS name is used.
      osName = (String)((Object[])rows.get(0))[0];
    }

    // Each row is read as three strings: index 0 picks the component page in the URL, index 1 is
    // the row label and index 2 the row value.
    String[][] rows1 = HCUIUtil.getOSComponentsWithCount(TrackUtilities.getConnection(context), context,
         SqlConstants.getCountOfEachOSComponentTypeStmt,snapGuid);
    //Now start setting the data in the tables and details link and all
    // First set the os header and the details
    String hdrStr = comp.getCompExternalName();
    String[] args1 = {hdrStr};
    String osLinkLabel = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                          "DETAILS", args1);
    String relatedLink = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                          "RELATED_LINK", null);
    String collectionStatus = comp.getCompStatus();
    // Get the collection message
    String collectionMessage = comp.getCompMessage();

    String[][] nameValuePairs = null;

    // NOT_FOUND reserves one row, for the warning row only.
    if (collectionStatus.equals("NOT_FOUND")) {
      //  No components are displayed, only a warning row
      int defaultSize=1;
      nameValuePairs = new String[defaultSize][4];
    } else if (collectionStatus.equals("COLLECTED")) {
      // set number of os components
      int defaultSize=2;
      // Stays 0 when there are no OS component rows.
      int dataRows = 0;
      if (rows1 != null) {
        dataRows = rows1.length;
      }

      // An empty message reserves no warning row. A null message reserves none either, and the
      // warning step below runs only for a non-empty message.
      if ((collectionMessage != null) && (!collectionMessage.equals(""))) {
        // Holds the header row, one row per component type, the details link row and, only for a
        // non-empty message, a warning row. With 3 types and a warning that is 3+2+1=6 rows.
        nameValuePairs = new String[dataRows+defaultSize+1][4];
      } else {
        nameValuePairs = new String[dataRows+defaultSize][4];
      } // end else for default
    }// end else for collectionStatys
    // Counts the filled rows. Only the first index rows become beans, so reserved slots that are
    // never filled are dropped.
    int index = 0;
    if (collectionStatus.equals("COLLECTED")) {
      // Header row: the component's external name with the OS summary string, with no link or
      // image.
      nameValuePairs[index][0] = hdrStr;
      nameValuePairs[index][1] = osName;
      nameValuePairs[index][2] = null;
      nameValuePairs[index][3] = null;
      index++;

      // First add the list of the os componet types that are found in the
      // for the snapshot collected
      if (rows1 != null ) {
        for (int count=0; count < rows1.length; count++) {
          nameValuePairs[index][0] = rows1[count][1];
          nameValuePairs[index][1] = rows1[count][2];
          // Component tabs follow the static OS sub-tabs, so row count opens tab staticTabs+count.
          // With N static tabs the first type opens tab N and the second N+1.
          int staticTabs = ViewConstants.OS_VIEW_SUB_TABS.length;
          String osComplink = SnapshotUrls.getOSComponentPageURL(context, target, type, snapGuid,
            rows1[count][0], staticTabs+count);
          nameValuePairs[index][2] = osComplink;
          nameValuePairs[index][3] = null;
          index++;
        }
      }
      // Create the details link to the OS page
      String oslink = SnapshotUrls.getOSPageURL(context, target, type, snapGuid);
      // Related-link row. The resource label is the name, "DETAILS" is the value, and the link
      // goes to the OS page.
      nameValuePairs[index][0] = relatedLink;
      nameValuePairs[index][1] = osLinkLabel;
      nameValuePairs[index][2] = oslink;
      nameValuePairs[index][3] = null;
      index++;
    }// end if collected
    componentsData.put("headerStr", hdrStr);

    // set message link, warning and error labels in the page
    String[] args = {hdrStr};
    HttpServletRequest request = context.getServletRequest();
    //set message link, warning and error labels in the page
    String messageLink = SnapshotUrls.getMessageURL(context, target, type, snapGuid, comp.getCompName());

    if(collectionStatus.equals("COLLECTION_FAILED")) {
      //set label, url to message page, and label
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                           "DISPLAY_COLLECTION_ERROR", args);
      // On failure no rows were filled above, so index stays 0 and no OS rows are built.
      componentsData.put("errorMsg", msg);
      componentsData.put("errorLink",messageLink);
      componentsData.put("displayType", "error");
    } else if((collectionStatus != null) && (collectionStatus.equals("COLLECTED") ||
                                             collectionStatus.equals("NOT_FOUND"))) {
      // For COLLECTED and NOT_FOUND the block shows the OS table. A warning row is added only for
      // a non-empty message.
      componentsData.put("displayType", "osDisplay");

      if ((collectionMessage != null) && (!collectionMessage.equals(""))) {

        String warningLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                           "DISPLAY_COLLECTION_WARNING", args);
        componentsData.put("osWarnings","true");
        componentsData.put("osWarningLink",messageLink);
        // Takes the slot reserved above. For NOT_FOUND that is the single row of the one-row
        // array.
        nameValuePairs[index][0] = warningLbl;
        nameValuePairs[index][1] = null;
        nameValuePairs[index][2] = messageLink;
        nameValuePairs[index][3] = BajaUtil.getContextPath(context, "images/collectionError.gif");
        index++;
      }
    } else {
      // Any other status shows the OS display with warnings off.
      componentsData.put("displayType", "osDisplay");
      componentsData.put("osWarnings","false");
    }
    // One bean per filled row, in the order they were added.
    HostConfigEventHandlerEm2go[] namevaluepairs = new HostConfigEventHandlerEm2go[index];
    for (int idx = 0; idx < index; idx++) {
      // Example: the header row ends as "0", each component row and the related-link row have a
      // link only and give "1", and the warning row has both link and image and gives "2".
      int rowType = 0;
      DictionaryData namePairValue = new DictionaryData();
      String name  = nameValuePairs[idx][0];
      String value = nameValuePairs[idx][1];
      String link  = nameValuePairs[idx][2];
      String imageSource  = nameValuePairs[idx][3];

      namevaluepairs[idx] = new HostConfigEventHandlerEm2go();
      // The id is the row's position as a string, starting at "0".
      namevaluepairs[idx].id = Integer.toString(idx);
      namevaluepairs[idx].summaryNameStr = name;
      if ( value != null) {
        namevaluepairs[idx].summaryValueStr = value;
      }
      if (link != null) {
        namevaluepairs[idx].summaryValueLink = link;
        rowType++;
      }
      if (imageSource != null) {
        namevaluepairs[idx].summaryValueImage = imageSource;
        rowType++;
      }
      namevaluepairs[idx].summaryRowType = Integer.toString(rowType);
    }
    BeanArrayDataObjectList treeBean = new BeanArrayDataObjectList(namevaluepairs);
    // The OS rows go into the shared page dictionary under "osRows", not the block.
    data.put("osRows", treeBean);
    compsList.addItem(componentsData);
  } // end loadOSInfo

  public static void loadOracleSoftwareInfo(BajaContext context, Page page,
      PageEvent event,
      VectorDOL compsList, DictionaryData data,
      String snapGuid, SnapshotComponentInfo comp) throws
      RepositoryOperationException, SQLException, ParseException{
    DictionaryData componentsData = new DictionaryData();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String filename = page.getProperty("importedFilename");
    // Each row is an Object[] read by index below. Index 7 is not read here.
    ArrayList rows =TrackUtilities.getInstalledOracleProductsInfo(context, snapGuid, target, type);
    // First set the oracle header and the details
    String hdrStr = comp.getCompExternalName();
    componentsData.put("headerStr", hdrStr);

    SimpleDataObjectList list = new SimpleDataObjectList();
    list.setBlockingSize(10);
    if (rows != null) {
      for (int count=0; count < rows.size(); count++) {
        Hashtable oneRow = new Hashtable();
        Object row[] = (Object[])rows.get(count);
        String compName = (String)row[0];
        String compExternalName = (String)row[1];
        String compVersion = (String)row[2];
        String compBaseVersion = (String)row[3];
        String compHomeLocation = (String)row[4];
        String compHomeName = (String)row[5];
        Timestamp compTime = (Timestamp)row[6];
        Integer hasAdvisory = (Integer)row[8];

        // Shown name is the external name and version joined by a space.
        oneRow.put("compName",compExternalName+" "+compVersion);
        // Home location text comes from Home, using the home name and the home location.
        oneRow.put("location",Home.getHomeLocationDisplayName(compHomeName,compHomeLocation));
        // Install time is formatted according to the current request.
        String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(),compTime);
        oneRow.put("compInstallTime", uiStr);
        // Both links keep the resolved guid. The component link also carries the base version and
        // the home location to select the product.
        String homedest = SnapshotUrls.getOracleHomePageURL(context, target, type, snapGuid,compHomeLocation);
        oneRow.put("locationDestination",homedest);
        String compdest = SnapshotUrls.getOracleCompPageURL(context, target, type, snapGuid,compName,compBaseVersion,compHomeLocation);
        oneRow.put("destination",compdest);

        // Each row's Hashtable becomes one list item, keyed by the column keys below.
        KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
        // store the object in a KeyedDisplay Item
        list.addItem(kdi1);
      } //end for()
    } //end if (rows != null)

    //
    // Now set column info characteristics
    //
    String[][] columnInfoArray = {
    {"compName", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT","yes"},
    {"location",TrackResourceBundle.class.getName(),"OHOME","yes"},
    {"compInstallTime",TrackResourceBundle.class.getName(), "INSTALLTIME","yes"}};
    // Each entry gives the row key, the resource bundle, the resource key for the header, and a
    // "yes" flag.
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
    list.setColumnInfo(c);
    // The product table goes into the shared page dictionary under "row".
    data.put("row", list);
    String collectionStatus = comp.getCompStatus();
    // Get the collection message
    String collectionMessage = comp.getCompMessage();

    String[] args = {hdrStr};
    HttpServletRequest request = context.getServletRequest();
    //set message link, warning and error labels in the page
    String messageLink = SnapshotUrls.getMessageURL(context, target, type, snapGuid,
                                                    comp.getCompName());

    //set message link, warning and error labels in the page
    if (collectionStatus.equals("COLLECTION_FAILED")) {
      //set label, url to message page, and label
      String errorMsg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                             "DISPLAY_COLLECTION_ERROR", args);
      // A failed collection shows an error block instead of the product table.
      componentsData.put("errorMsg",errorMsg);
      componentsData.put("displayType", "error");
      componentsData.put("errorLink",messageLink);
    } else {
      //make sure there is a warning message
      if ((collectionStatus != null) && (collectionMessage != null) &&
          (collectionStatus.equals("COLLECTED") ||
           collectionStatus.equals("NOT_FOUND"))) {
        //set label, url to message page, and label
        String warningLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                              "DISPLAY_COLLECTION_WARNING", args);
        // Warning label, link and icon go into the block, not the shared page dictionary.
        componentsData.put("displayType", "oracleSoftwareDisplay");
        componentsData.put("warningMsg",warningLbl);
        componentsData.put("oracleWarnings","true");
        componentsData.put("oracleWarningLink",messageLink);
        componentsData.put("oracleWarningImage",BajaUtil.getContextPath(context, "images/collectionError.gif"));

      } else {
        // Covers COLLECTED or NOT_FOUND with a null message, and any other status.
        componentsData.put("displayType", "oracleSoftwareDisplay");
        componentsData.put("oracleWarnings","false");
      }
    }
    compsList.addItem(componentsData);
  } // block loadOracleSoftwareInfo(...)


  public static void loadOtherSoftwareInfo(BajaContext context, Page page,
                                           PageEvent event,
                                           VectorDOL compsList,
                                           DictionaryData data,
                                           String snapGuid,
                                           SnapshotComponentInfo comp) throws
      RepositoryOperationException, SQLException, ParseException, SnapshotStaleException{

    // Per-component block for the vendor software section.
    DictionaryData componentsData = new DictionaryData();
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String filename = page.getProperty("importedFilename");
    ArrayList parameters = new ArrayList(1);
    ArrayList rows = null;
    parameters.add(new Object[]{snapGuid});
    // The result column codes 1,1,1,1,2,4 match the casts below: four strings, then an Integer
    // count, then a Timestamp.
    rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
      SqlConstants.getVendorSoftwareProductsListStmt,
      new int[] {
      1}, parameters,
      new int[] {
      1, 1, 1, 1, 2, 4},
      new int[] {
      1024, 1024, 1024, 1024, 0, 0},false,snapGuid
      );
    // First set the vendor software header and the details
    String hdrStr = comp.getCompExternalName();
    componentsData.put("headerStr", hdrStr);

    SimpleDataObjectList list = new SimpleDataObjectList();
    list.setBlockingSize(10);

    if( rows != null) {

      //
      // Get the localized version of N/A from resource bundle
      //
      String na = EcmUIUtil.getResourceString(context,
                                              TrackResourceBundle.class.getName(),
                                              "NA", null);

      for (int count=0; count < rows.size(); count++) {
        Hashtable oneRow = new Hashtable();
        Object row[] = (Object[])rows.get(count);
        String compName = (String)row[0];
        String vendorName = (String)row[1];
        String compVersion = (String)row[2];
        String compLocation = (String)row[3];
        Integer numberOfComps = (Integer)row[4];
        Timestamp compTime = (Timestamp)row[5];
        // A null product name leaves compName1 unset for that row.
        if (compName != null) {
          // The version is added only if it is present, is not the N/A text (case-insensitive),
          // and is not already at the end of the name. "Tool" with "2.1" gives "Tool 2.1", while
          // "Tool 2.1" with "2.1" stays "Tool 2.1".
          if ((compVersion != null) && (!compVersion.equalsIgnoreCase(na)) && !compName.endsWith(compVersion)) {
            oneRow.put("compName1", compName+" "+compVersion);
          } else {
            oneRow.put("compName1", compName);
          }
        }
        // A details link is given only when the product reports at least one component. Otherwise
        // the row is marked as having no link.
        if (numberOfComps.intValue() > 0) {
          String dest = SnapshotUrls.getOtherSoftwarePageURL(context, target, type,
            snapGuid, compName, compVersion, compLocation, vendorName);
          oneRow.put("destination", dest);
          oneRow.put("vendorDetailsLink","true");
        } else {
          oneRow.put("vendorDetailsLink","false");
        }
        // Hashtable rejects null values, so a missing vendor is stored as the N/A text.
        if (vendorName != null) {

          oneRow.put("vendorName",vendorName);
        } else {

          // map to N/A
          oneRow.put("vendorName", na);
        }
        // A missing location is mapped to N/A in the same way.
        if (compLocation != null ) {

          oneRow.put("vendorLocation", compLocation);
        } else {

          // map to N/A
          oneRow.put("vendorLocation", na);

        }

        // Install time is formatted according to the current request, as in the Oracle software
        // table.
        String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(),compTime);
        oneRow.put("vendorInstallTime", uiStr);
        KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
        // store the object in a KeyedDisplay Item
        list.addItem(kdi1);
      }
    } //end if (rows != null)

    //Now set column info characteristics
    String[][] columnInfoArray = {
    {"compName1", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT","yes"},
    {"vendorName", HCResourceBundle.class.getName(), "VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME", "yes"},
    {"vendorLocation",TrackResourceBundle.class.getName(),"LOCATION","yes"},
    {"vendorInstallTime",TrackResourceBundle.class.getName(),"INSTALLTIME","yes"}};
    // The vendor name header comes from HCResourceBundle. The other headers come from
    // TrackResourceBundle.
    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
    list.setColumnInfo(c);
    // The vendor table goes into the shared page dictionary under "otherSoftwareRows".
    data.put("otherSoftwareRows", list);
    String collectionStatus = comp.getCompStatus();
    // Get the collection message
    String collectionMessage = comp.getCompMessage();
    HttpServletRequest request = context.getServletRequest();
    String[] args = {hdrStr};
    //set message link, warning and error labels in the page
    String messageLink = SnapshotUrls.getMessageURL(context, target, type, snapGuid, comp.getCompName());

    // set message link, warning and error labels in the page
    if(collectionStatus.equals("COLLECTION_FAILED")) {
      //set label, url to message page, and label
      String errorMsg = EcmUIUtil.getResourceString(context,
                                                    TrackResourceBundle.class.getName(),
                                                    "DISPLAY_COLLECTION_ERROR", args);
      // A failed collection shows an error block that links to the collection messages.
      componentsData.put("errorLink",messageLink);
     componentsData.put("errorMsg",errorMsg);
      componentsData.put("displayType","error");
    } else {
      //make sure there is a warning message
      if ((collectionStatus != null)  && (collectionMessage != null) &&
          (collectionStatus.equals("COLLECTED") ||
           collectionStatus.equals("NOT_FOUND"))) {
        // get label, url to message page, and label
        String warningLbl = EcmUIUtil.getResourceString(context,
                                              TrackResourceBundle.class.getName(),
                                              "DISPLAY_COLLECTION_WARNING", args);
        // Same rule as the Oracle software block: any non-null message with COLLECTED or NOT_FOUND
        // shows the warning.
        componentsData.put("displayType","otherSoftwareDisplay");
        componentsData.put("warningMsg", warningLbl);
        componentsData.put("otherSWWarnings","true");
        componentsData.put("otherSWWarningsLink",messageLink);
        componentsData.put("otherSWWarningImage",BajaUtil.getContextPath(context, "images/collectionError.gif"));
      } else {
        // Covers a null message and any status other than the failure case.
        componentsData.put("displayType","otherSoftwareDisplay");
        componentsData.put("otherSWWarnings","false");
      }
    }
    compsList.addItem(componentsData);
  }


  /**
   * Create the Hardware detail link
   */
  public static DataObject createHWDetailsLink(RenderingContext context,
                                            String namespaceURI,
                                            String name) {
      // Data provider called during rendering. It reads target and type from the page being
      // rendered.
      String dest,target,type;
     BajaContext bcontext = BajaRenderingContext.getBajaContext(context);
     Page page = BajaRenderingContext.getPage(context);
     PageUtil.decodePageProperties(page);
     target = page.getProperty("target");
     type = page.getProperty("type");
     DictionaryData data = new DictionaryData();
     // Built with a null guid, unlike the link made in loadHardwareInfo.
     dest = SnapshotUrls.getHardwarePageURL(bcontext,target,type,null);
     // Every "/view/" segment becomes "/view/em2go/", so the link stays in this page set. For
     // example "a/view/b" becomes "a/view/em2go/b".
     dest=replaceStr(dest,"/view/","/view/em2go/");
     data.put("HWDetailsLink",dest);
     return data;
  }

   /**
     * Create the OS detail link
     */
   public static DataObject createOSDetailsLink(RenderingContext context,
                                             String namespaceURI,
                                             String name) {
      // Same steps as createHWDetailsLink, but for the OS page URL and the "OSDetailsLink" key.
      String dest,target,type;
     BajaContext bcontext = BajaRenderingContext.getBajaContext(context);
     Page page = BajaRenderingContext.getPage(context);
     PageUtil.decodePageProperties(page);
     target = page.getProperty("target");
     type = page.getProperty("type");
     DictionaryData data = new DictionaryData();
     dest = SnapshotUrls.getOSPageURL(bcontext,target,type,null);
     // Same URL rewrite as for the hardware link.
     dest=replaceStr(dest,"/view/","/view/em2go/");
     data.put("OSDetailsLink",dest);
     return data;
 }


   /**
    * Replaces every occurrence of pstrSearch in pstrSource with pstrReplace.
    */
   public static String replaceStr(String pstrSource,
                                   String pstrSearch,
                                   String pstrReplace)
   {
     // Copies the text between matches, with the replacement written in place of each match.
     StringBuffer lstrbDest = new StringBuffer();
     String lstrToken = null;
     int lintBeginIndex = 0;
     // Matches are found left to right and do not overlap.
     int lintEndIndex = pstrSource.indexOf(pstrSearch,
                                           lintBeginIndex);

     while (lintEndIndex >= 0)
     {
       lstrToken =
           pstrSource.substring(lintBeginIndex,
                                lintEndIndex);

       lstrbDest.append(lstrToken);
       lstrbDest.append(pstrReplace);

       // The search resumes after the matched text, so the inserted replacement is never searched
       // again. For "a/view/b" the match is at 1, "a" plus the replacement is written, and the
       // search resumes at 7.
       lintBeginIndex = lintEndIndex +
           pstrSearch.length();

       lintEndIndex = pstrSource.indexOf(pstrSearch,
                                         lintBeginIndex);
     }

     // Appends the text after the last match. With no match this is the whole source, so the
     // source comes back unchanged.
     lstrToken = pstrSource.substring(lintBeginIndex);
     lstrbDest.append(lstrToken);

     return lstrbDest.toString();
   }

}
