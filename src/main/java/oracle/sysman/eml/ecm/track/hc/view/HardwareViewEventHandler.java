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
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackComparator;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.track.view.SnapshotPageInfo;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class HardwareViewEventHandler
{


  // *-----------------------------------------------------------------------*/
  // *                      P U B L I C   M E T H O D S                      */
  // *-----------------------------------------------------------------------*/

  // ------------------------------------------------------------------
  // Method: viewHardwarePageDetails()
  //   This is the core method, which makes necessary interaction with
  //  the persistence layer and the UI layer, and ups the details of 
  //  the Hardware Configuration data for viewing in the View Hardware page.
  // ------------------------------------------------------------------
  public static EventResult viewHardwarePageDetails(BajaContext context,
                                                    Page page,
                                                    PageEvent event)
  {
    // Get the request object associated with this page
   
    HttpServletRequest request = context.getServletRequest();
    // obtain the hardware resource bundle..
    ResourceBundle bundle   = CommonUtility.getHCResourceBundle(request);

    try
    {
      // DictionaryData's are the data structures used by 
      // UI Tags for binding the data to them..
      // Get a encapsulated connection object.. All database connections
      // should be obtained and used in this fashion.. 

      OracleConnection conn = TrackUtilities.getConnection(context);

      SnapshotPageInfo spInfo = new SnapshotPageInfo(page,
						      conn,
						      context,
						      "host_configuration");
      RAW sGuid = spInfo.getSnapshotGuid(conn);
      Snapshot snapshot= SnapshotFactory.getSnapshotWithoutComponentsFromRepository(sGuid,
									 spInfo.getSessionId(),
									 conn);

      // Set the values that will be used in the event handler methods
      // of the different portlets here.. 
      spInfo.setProperties(request,
		   page,
		   sGuid.stringValue(),
		   snapshot.isCurrent(),
		   snapshot.getTargetName(),
		   snapshot.getTargetType(),
		   snapshot.getFilename());
      
      // Pass the Result Quey and page object to the next funciton that gets the query results from the Hardware 
      //  config table..
      // Note: the pageName is passed around as session variable names are prefixed using it..

      DictionaryData data = _getHardwarePageDetails(conn, context, page, spInfo, sGuid );
      // Set the updated data object for possible future retrieval. 
  
      CommonUtility.setSessionData(context,"dataHandlerResult" + page.getName(), data);
    }
    catch (IllegalArgumentException iae)
    {  
      // Return the error
      return EcmUtil.displayError(bundle.getString("HC_NO_VIEW_OBJ_ERROR"),
                                EcmSessionUtil.getPreviousPage(context, page),
                                iae, context.getServletRequest());
    }
    catch (Exception e)
    {
      return EcmUtil.displayError(bundle.getString("ERROR"),
				    EcmSessionUtil.getPreviousPage(context, page),
				    e, context.getServletRequest());
      
    }
    
    // Setup the help topic for the page
    OnlineHelp.setHelpTopic(context, page);

    // Return and allow the page to render with the updated data.. 
    return new UIEventResult(page);
  }


  // *-----------------------------------------------------------------------*/
  // *                    P U B L I C  M E T H O D S */                                */
  // *-----------------------------------------------------------------------*/

  public static HardwareViewEventHandler getInstance()
  {
    if (s_eventHandler == null)
    {
      synchronized(HardwareViewEventHandler.class)
      {
        if (s_eventHandler == null)
          s_eventHandler = new HardwareViewEventHandler();
      }
    }
    return s_eventHandler;
  }


  // *-----------------------------------------------------------------------*/
  // *                   P R I V A T E  M E T H O D S */                                */
  // *-----------------------------------------------------------------------*/


  // Returns a data object enscapsulating the hardware configuration details 
  //    Used to bind the data to the View Hardware Page .. 
  private static DictionaryData _getHardwarePageDetails(Connection conn,
				                      BajaContext bajaContext, 
				                      Page page,
				                      SnapshotPageInfo spInfo,
                                      RAW snapshot_guid) 
          throws SQLException,
                 ParseException,
		         SnapshotStaleException,
                 RepositoryOperationException {
          
    DictionaryData data = new DictionaryData();

    // Set up the page title.
    String msg = EcmUIUtil.getResourceString(bajaContext,HCResourceBundle.class.getName(),"HC_VIEW_HARDWARE_TITLE", null);
    data.put("title", EcmUIUtil.getPageTitle(bajaContext,msg));

    if (spInfo.isFile()) {
      data.put("isFileBeingViewed","yes");
      // Need to handle links in a special manner when we are viewing a file
      // other than the current Snapshot. 
      data.put("renderNonImportedLinks","false");
    } 
    else {
      data.put("isFileBeingViewed","no");
      data.put("renderNonImportedLinks","true");
    }

    String SQL=" SELECT s.display_target_name, s.start_timestamp,  t.timezone_region "
      + " FROM MGMT_ECM_SNAPSHOT s,  mgmt_targets t "
      + " WHERE s.snapshot_guid = HEXTORAW(?) "
      + " AND s.target_name = t.target_name(+) and s.target_type = t.target_type(+) ";
    
    // Add all the common related Snapshot Parameters to the data Document..
    PersistenceUtil.appendCommonSnapshotHeader(bajaContext,(OracleConnection) conn, data,
					       SQL,					     
					       snapshot_guid.stringValue(),
					       null , "targetName", "capturedTime");

    // if hostname has changed to be something different from the endpoint name then show it
    String hostname=PersistenceUtil.
		executeQueryReturningSingleStringResultForASnapshot(((OracleConnection) conn),
								    SqlConstants.getCollectedHostNameInfoStmt,
								    snapshot_guid.stringValue());
    // if not the same set to displayname (hostname).
    if (hostname != null) {
      String targetName=(String) data.selectValue(null, "targetName");
      if (!hostname.equalsIgnoreCase(targetName)) {
	targetName = targetName + " (" +  hostname + ") ";
	data.put("targetName",targetName);
      }
    }

    // set the history target on the hostpage.. 
    String histURL=EcmUIUtil.getHostGenericHistoryURL(bajaContext,"ECM$HIST_HARDWARE|",spInfo.getTargetName()); 
    data.put("histHardwareDest",histURL);

    Object [] objects = loadHWInfoFromRepos(bajaContext, page, snapshot_guid.stringValue());
    // The order of columns in objects should be 
    // 1=> stale 2=> gen_data 3=> cpu_data   
    //   4=> iocard_data    5=> nic_data


    // Build the view data for each section from the returned arrays.
    
    data.put("generalHWInfo",_getGeneralHWDetails(conn, bajaContext, page, spInfo, snapshot_guid, (ARRAY) (objects[1])));
    
    data.put("hwViewCpuTable",_getCPUDetails(conn, bajaContext, page, spInfo, snapshot_guid, (ARRAY) (objects[2])));
    
    data.put("hwViewIoDeviceTable",_getIODeviceDetails(conn, bajaContext, page, spInfo, snapshot_guid, (ARRAY) (objects[3])));
    
    data.put("hwViewNicTable",_getNICDetails(conn, bajaContext, page, spInfo, snapshot_guid,  (ARRAY) (objects[4])));
    
    return data;
  }
    
  private static DictionaryData _getGeneralHWDetails(Connection conn,
						     BajaContext bajaContext, Page page,
						     SnapshotPageInfo spInfo,
						     RAW snapshot_guid,
						     ARRAY hwdata) 
          throws SQLException, RepositoryOperationException,
		 SnapshotStaleException {
    DictionaryData data =null;
    ArrayList  resultSets = new ArrayList();
    ArrayList resultList =null;

    // Column descriptors passed to the ARRAY reader.
    final int[] objectColumnTypes  = {
      1,
	  1,
          1,
          1,
          1,
          1,
          1,
          1,
          1,
          1,
          1
    };

    // The names by which the columns will be addressed while Handling
    final String[] columnNames = new String[] {
      "systemConfiguration",
      "machineArchitecture",
      "hardwareProvider",
      "memorySize",
      "totalLocalDiskSpace",
      "clockFrequency",
      "numberOfCPUs",
      "numberOfCPUBoards",
      "numberOfIODevices",
      "numberOfFans",
      "numberOfPowerSupplies"
    };
    
    resultList = TrackUtilities.getResultsGivenARRAY(objectColumnTypes,hwdata);

    // IF there are no results.. We simply dont add anything .. to the document.. Leaving it empty.. No design..

    if (resultList != null)
      data = EcmUIUtil.createUINameValuePairsFromQueryResults(resultList,columnNames); 

    return data;
    
  }
    
  
  private static SimpleDataObjectList _getCPUDetails(final Connection conn,
						     BajaContext bajaContext, 
						     Page page,
						     final SnapshotPageInfo spInfo,
						     RAW snapshot_guid,
						     ARRAY dt) 
	  throws SQLException, RepositoryOperationException,
		 SnapshotStaleException {
    ArrayList list = new ArrayList();
    Object[] objArray= {
      snapshot_guid
    };
    
    list.add(objArray);
    
    // Column descriptors passed to the ARRAY reader.
    final int[] objectColumnTypes = {
      1,
          1,
          1,
          1,
          1,
          1
    };

    // The names by which the columns will be addressed
    final String[] columnNames = new String[] {
      "cpuSpeed",
      "cpuVendor",
      "promRevision",
      "cpuEcache",
      "cpuImplementation",
      "cpuMask"
    };
    

    ArrayList resultList = TrackUtilities.getResultsGivenARRAY(objectColumnTypes,dt);

    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults(resultList,columnNames);
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.HW_CPU_COLUMN_HEADER);
    c.setColumnComparator(0,new TrackComparator(1,"cpuSpeed"));
    c.setColumnComparator(3,new TrackComparator(1,"cpuEcache"));
    sList.setColumnInfo(c);
    return sList;
  }

  private static SimpleDataObjectList _getIODeviceDetails(Connection conn,
							  BajaContext bajaContext, 
							  Page page,
							  final SnapshotPageInfo spInfo,
							  RAW snapshot_guid,
							  ARRAY dt)
          throws SQLException, RepositoryOperationException,
		 SnapshotStaleException {
    
    ArrayList list = new ArrayList();
    Object[] objArray= {
      snapshot_guid
    };
    
    list.add(objArray);

    // Column descriptors passed to the ARRAY reader.
    final int[] objectColumnTypes = {
      1,
          1,
          1,
          1,
          1
    };

    // The names by which the columns will be addressed
    final String[] columnNames = new String[] {
      "ioDeviceName",
      "ioDeviceVendor",
      "ioDeviceBusType",
      "ioDeviceFrequency",
      "ioDevicePromRevision"
    };
    
    ArrayList resultList = TrackUtilities.getResultsGivenARRAY(objectColumnTypes,dt);

    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults(resultList,columnNames);
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.HW_IO_DEVICE_COLUMN_HEADER);
    c.setColumnComparator(0,new NamedStringComparator("ioDeviceName"));
    c.setColumnComparator(3,new TrackComparator(1,"ioDeviceFrequency"));    
    sList.setColumnInfo(c);
    sList.setSorted("ioDeviceName",true);
    sList.sort("0",true);
    return sList;
  }

  private static SimpleDataObjectList _getNICDetails(Connection conn,
						     BajaContext bajaContext, 
						     Page page,
						     final SnapshotPageInfo spInfo,
						     RAW snapshot_guid,
						     ARRAY dt)
          throws SQLException, RepositoryOperationException,
		 SnapshotStaleException {
    
    ArrayList list = new ArrayList();
    Object[] objArray= {
      snapshot_guid
    };
    
    list.add(objArray);

    // Column descriptors passed to the ARRAY reader.
    final int[] objectColumnTypes  = {
      1,
          1,
          1,
          1,// Broadcast Address
          1,// Network Mask
          1,// Flags
          1,// MAC Address
          1// Host name aliases
    };

    // The names by which the columns will be addressed
    final String[] columnNames = new String[] {
      "nicName",
      "nicInetAddress",
      "nicMtu",
      "nicBroadcastAddress",
      "nicMask",
      "nicFlags",
      "nicMacAddress",
      "nicHostNameAliases"
    };
    
    ArrayList resultList = TrackUtilities.getResultsGivenARRAY(objectColumnTypes,dt);

    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults(resultList,columnNames);
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.HW_NIC_COLUMN_HEADER);
    sList.setColumnInfo(c);
    return sList;
  }


    // *-----------------------------------------------------------------------*/
    // *              P R I V A T E     V A R I A B L E S   */                               */
    // *-----------------------------------------------------------------------*/

    /**
     * The sole instance of this class..
     */
    private static HardwareViewEventHandler s_eventHandler = null;

    
    // *-----------------------------------------------------------------------*/
    // *                   C O N S T R U C T O R   A N D                       */
    // *                      I N I T I A L I Z E R S                          */
    // *-----------------------------------------------------------------------*/

    /**
     * Private constructor
     */
    private HardwareViewEventHandler() {}


    // Get the Hardware Information From the Repository..
    // Check to see if the snapshot is stale...
    private static Object [] loadHWInfoFromRepos( BajaContext context,Page page,
				   String snapGuid) throws
		 SQLException,  RepositoryOperationException,
		 SnapshotStaleException {
	// Get the connection from the request context
	OracleConnection connection = TrackUtilities.getConnection(context);

      String getconfigsql =
      "{call ECM_CT.GET_HW_INFO(?,?,?,?,?,?) }";

        // Execute the Callable Statement and get the results 
        // objects will contain a list or array for each out variable in the same order

        Object [] objects = 
	    TrackUtilities.executeCallableStatement
	    (connection,getconfigsql,
	     new int [] {1,7,7,7,7},
	     new Object [] {snapGuid},
         new int [] {1},
	     new int[] {1,7,7,7,7},
	     new int[] {2,3,4,5,6}, 
	     new String[]{"MGMT_HWGEN_LIST",
			  "MGMT_CPUDETAILS_LIST",
			  "MGMT_IOCARDDETAILS_LIST",
			  "MGMT_NICDETAILS_LIST"});
      String isStale=(String) objects[0];
      Boolean b_iss = new Boolean (isStale);
      TrackUtilities.isSnapshotStale(b_iss.booleanValue());
   
      return objects;
   }

   
}
