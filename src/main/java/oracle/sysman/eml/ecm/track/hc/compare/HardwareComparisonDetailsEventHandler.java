/*
 * Builds the data for the hardware comparison page of two host snapshots.
 * showHardwareComparisonDetails opens a repository connection, wraps the page event in a
 * SnapshotComparisonPageInfo and returns early when the target check produces a result. Otherwise
 * it creates one DictionaryData, registers it in the session and fills it with a common header
 * plus four tables: system details, built here from a PL/SQL cursor, and CPU, I/O card and NIC
 * tables, built by a shared utility. Static moniker arrays are loaded into lowercase-keyed maps
 * when the class initializes, and those maps turn database column names into localized labels.
 */
package oracle.sysman.eml.ecm.track.hc.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonConstants;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonPageInfo;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class HardwareComparisonDetailsEventHandler
{

  // Column indexes of the two hosts in the system details table
  private static final int HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_FIRST_HOST_INDEX = 1;
  /**
   * Column 1 and column 2 of the system table receive the first and second target names as headers
   * in _appendUITableForHardwareComparisonSystemDetails.
   */
  private static final int HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_SECOND_HOST_INDEX = 2;
  
  // Event invoked to show hardware comparison details
  public static EventResult showHardwareComparisonDetails(BajaContext context,
                                                          Page page,
                                                          PageEvent event) throws Throwable 
  {
    // Never reassigned, so a successful run returns null; every other outcome leaves through the
    // early return or the catch block.
    EventResult uiEventResult = null;
    
    try
    {
      // retrieve the target name and guid of image
      OracleConnection connection = TrackUtilities.getConnection(context);
      // Every later step reads the target names and the comparison GUID from this object, so it
      // must be built before any table.
      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, 
                                                                                             context, 
                                                                                             page, 
                                                                                             event);                                                                                                                                                                                                                 
      // These names feed the target check and, later, the result text and the system table
      // headers.
      String firstTarget = snapshotComparisonPageInfo.getFirstTargetName();
      String secondTarget = snapshotComparisonPageInfo.getSecondTargetName();      
      HttpServletRequest request = context.getServletRequest(); 
      // A non-null result ends the handler before any session data is created or any comparison
      // query runs, and that result is returned as is.
      EventResult e = SnapshotComparisonUtil.checkDbAndAsConfigOnTargets(request,
                                                                         firstTarget,
                                                                         secondTarget,
                                                                         page,
                                                                         context);                                                                                                                                                            
         
      if(e != null)
      {
        return e;
      } 

      // The single container for everything the page shows; each append call below adds entries to
      // it.
      DictionaryData data = new DictionaryData();
      // The key is the fixed prefix followed directly by the page name, e.g. a page named
      // hwDetails gives dataHandlerResulthwDetails, so each page has its own session entry.
      String pageResultID = "dataHandlerResult" + page.getName();

      // Save the results in DictionaryData object 'data'.
      CommonUtility.setSessionData(context, pageResultID, data);
    
      String calledFromURL = EcmSessionUtil.getPreviousPageURL(context, page);
      // Stored under calledFrom next to the tables.
      data.put("calledFrom", calledFromURL); 

      SnapshotComparisonUtil.appendSnapshotComparisonCommonPageHeader(context,
                                                                      snapshotComparisonPageInfo,
                                                                      data);
    
      // Runs before the CPU, I/O card and NIC tables; an SQLException or
      // RepositoryOperationException here skips those three and goes to the catch block.
      _appendUITableForHardwareComparisonSystemDetails(context, connection, snapshotComparisonPageInfo, data);
    
      // -- CPU
      SnapshotComparisonUtil.appendUITableForConcatenatedColumnsDiffCase(context, 
                                                                         connection, 
                                                                         snapshotComparisonPageInfo,
                                                                         "begin host_config_comparison.get_cpu_comparison_dtls( ?, ? ); end;", 
                                                                         10, 
                                                                         "hwComparisonCPUDetailsTable", 
                                                                         s_cpuComparisonDetailsColumnInfo, 
                                                                         s_cpuColumnNamesAndResourceBundleInfoTable, 
                                                                         data);
    
      // -- IO Card
      SnapshotComparisonUtil.appendUITableForConcatenatedColumnsDiffCase(context, 
                                                                         connection, 
                                                                         snapshotComparisonPageInfo,
                                                                         "begin host_config_comparison.get_iocard_comparison_dtls( ?, ? ); end;", 
                                                                         10, 
                                                                         "hwComparisonIOCardDetailsTable", 
                                                                         s_iocardComparisonDetailsColumnInfo, 
                                                                         s_iocardColumnNamesAndResourceBundleInfoTable, 
                                                                         data);

      // -- NIC
      SnapshotComparisonUtil.appendUITableForConcatenatedColumnsDiffCase(context, 
                                                                         connection, 
                                                                         snapshotComparisonPageInfo,
                                                                         "begin host_config_comparison.get_nic_comparison_dtls( ?, ? ); end;", 
                                                                         10, 
                                                                         "hwComparisonNICDetailsTable", 
                                                                         s_nicComparisonDetailsColumnInfo, 
                                                                         s_nicColumnNamesAndResourceBundleInfoTable, 
                                                                         data);
                                                                               
    // Set the help topic
    OnlineHelp.setHelpTopic(context, page);
    }
    catch(Exception e)
    {
      // Any Exception from the steps above, including SQL failures, is reported with the
      // ERROR_SHOWING_COMPARISON_DETAILS message and the previous page; Throwables that are not
      // Exceptions propagate to the caller.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                  EcmSessionUtil.getPreviousPage(context, page),
                                  e,
                                  context.getServletRequest());    
    }

    return uiEventResult;
  }

  // -----------------------------------------------------------------------------------------
  // Helper methods
  // -----------------------------------------------------------------------------------------
  private static SimpleDataObjectList _constructUITableForHardwareComparisonSystemDetails(BajaContext context,
                                                                                          OracleConnection connection,
                                                                                          SnapshotComparisonPageInfo snapshotComparisonPageInfo)
                                                                                          throws SQLException, RepositoryOperationException
  {
    // Receives one KeyedDisplayItem per cursor row in the loop below.
    Vector list = new Vector();
    ColumnInfo columnInfo = ColumnInfo.createColumnInfo(SnapshotComparisonConstants.GENERAL_IMAGE_BASED_DIFF_UI_TABLE_COLUMNS);
    // Column layout comes from the shared general image-based diff columns; its headers at indexes
    // 1 and 2 are replaced later by the caller.
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, 10);

    // The comparison GUID is the only input passed to the PL/SQL call.
    RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();

    ResultSet rset = null;
    OracleCallableStatement stmt = null;
    try
    {  
      // The result pairs an array of output objects with the statement that produced them.
      Object[] stmtResult = SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(connection,
                                                                                                "begin host_config_comparison.get_hw_master_comparison_dtls( ?, ? ); end;",
                                                                                                new Object[]{comparisonGUID},
                                                                                                new int[]{5},
                                                                                                new int[]{1},
                                                                                                new int[]{2});

      // The first output object is the cursor and is read as a ResultSet; the statement is kept
      // only so the finally block can close it.
      Object[] results = (Object[])stmtResult[0];
      rset = (ResultSet)results[0];
      stmt = (OracleCallableStatement)stmtResult[1];
      // Each row has four columns in fixed order: comparison result code, attribute name, value on
      // the first host and value on the second host; the post-increment index reads them at
      // positions 1, 2, 3 and 4.
      while(rset.next())
      {
        int i = 1;
        String result = rset.getString(i++);                
        String name = rset.getString(i++);                
        String lhs = rset.getString(i++);                
        String rhs = rset.getString(i);                
        
        // The name is lowercased before lookup, e.g. CPU_COUNT becomes cpu_count and yields
        // HARDWARE_DETAILS.NUMBER_OF_CPUS with HCResourceBundle. Every name the procedure returns
        // must appear in s_hwMasterColumnNamesAndResourceBundleInfo, because a null lookup makes
        // the array access below throw, and that ends in the caller's error page.
        String[] resourceBundleInfo = (String[])s_hwMasterColumnNamesAndResourceBundleInfoTable.get(name.toLowerCase()); 
        // The map value is read as resource key at index 0 and bundle class name at index 1.
        String resourceBundleString = resourceBundleInfo[0];
        String resourceBundleClassName = resourceBundleInfo[1];
        // Turns the attribute name into the label shown in the first column of the row.
        String nameDisplay = EcmUIUtil.getResourceString(context,
                                                         resourceBundleClassName,
                                                         resourceBundleString,
                                                         null);                 
        // Row keys are columnName, result, resultImage, resultImageToolTip, lhs and rhs.
        Hashtable row = new Hashtable();
        row.put("columnName", nameDisplay);
           
        // Get the result string and corresponding image
        String[] resultInfo = SnapshotComparisonUtil.getComparisonResultDisplayStringAndImage(context, 
                                                                                              result, 
                                                                                              snapshotComparisonPageInfo.getFirstTargetName(), 
                                                                                              snapshotComparisonPageInfo.getSecondTargetName(), 
                                                                                              false);                                             
        // The helper returns display text, image and tooltip at indexes 0, 1 and 2, and builds
        // them from the result code and both target names.
        row.put("result", resultInfo[0]);
        row.put("resultImage", resultInfo[1]);
        row.put("resultImageToolTip", resultInfo[2]);   
           
        // Host values are stored exactly as the cursor returned them: lhs holds the first host and
        // rhs the second.
        row.put("lhs", lhs);
        row.put("rhs", rhs);

        KeyedDisplayItem item = new KeyedDisplayItem(row);
        list.add(item);
      }    
    }
    finally
    {
      // Runs even when building a row throws, so the cursor and statement are closed before the
      // exception reaches the caller.
      JDBCUtil.close(stmt, rset);
    }
  
    // Returns the list even when the cursor yields no rows.
    return uiTable;           
  }

  private static void _appendUITableForHardwareComparisonSystemDetails(BajaContext context, 
                                                                       OracleConnection connection,
                                                                       SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                                       DictionaryData data)
  throws SQLException, RepositoryOperationException
  {   
    // The table and its ColumnInfo must exist before the headers can be replaced.
    SimpleDataObjectList uiTable = _constructUITableForHardwareComparisonSystemDetails(context, 
                                                                                        connection, 
                                                                                        snapshotComparisonPageInfo);
  
    // Replaces the headers at columns 1 and 2 of this table's ColumnInfo with the first and second
    // target names.
    SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.getFirstTargetName(),
                                                         snapshotComparisonPageInfo.getSecondTargetName(),
                                                         uiTable.getColumnInfo(),
                                                         HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_FIRST_HOST_INDEX ,
                                                         HARDWARE_COMPARISON_SYSTEM_DETAILS_UI_TABLE_SECOND_HOST_INDEX);
                                                           
    // Stored in the same data object that the caller then fills with the CPU, I/O card and NIC
    // tables.
    data.put("hwComparisonSystemDetailsTable", uiTable);                                                           
  }

    //------------------------------------------------------------------------------------------------------/ 
    // Static private data for hardware comparison tables
    //------------------------------------------------------------------------------------------------------/
  private static final String[][] s_cpuComparisonDetailsColumnInfo =
  {
    {"concatenatedKeysColumnName", HCResourceBundle.class.getName(), "SUBCOMPONENT.CPU", "yes" },    
    {"lhs", HCResourceBundle.class.getName(), "DIFF_FIRST_HOST", "no" },    
    {"rhs", HCResourceBundle.class.getName(), "DIFF_SECOND_HOST", "no" }
  };

  /**
   * Each row is data key, bundle class, resource key and a yes or no flag; only the concatenated
   * keys column carries yes. The lhs and rhs columns use the shared first and second host labels,
   * as they do in the CPU and NIC layouts.
   */
  private static final String[][] s_iocardComparisonDetailsColumnInfo =
  {
    {"concatenatedKeysColumnName", HCResourceBundle.class.getName(), "SUBCOMPONENT.IO_DEVICES", "yes" },    
    {"lhs", HCResourceBundle.class.getName(), "DIFF_FIRST_HOST", "no" },    
    {"rhs", HCResourceBundle.class.getName(), "DIFF_SECOND_HOST", "no" }
  };
  
  /**
   * Same three-column layout as the CPU and I/O card tables, labeled with
   * SUBCOMPONENT.NETWORK_INTERFACE_CARD.
   */
  private static final String[][] s_nicComparisonDetailsColumnInfo =
  {
    {"concatenatedKeysColumnName", HCResourceBundle.class.getName(), "SUBCOMPONENT.NETWORK_INTERFACE_CARD", "yes" },    
    {"lhs", HCResourceBundle.class.getName(), "DIFF_FIRST_HOST", "no" },    
    {"rhs", HCResourceBundle.class.getName(), "DIFF_SECOND_HOST", "no" }
  };

  // -------------------------------------------------------------------------
  // CPU monikers:
  // -------------------------------------------------------------------------
  private static String[][] s_cpuColumnNamesAndResourceBundleInfo =
  {
    {"VENDOR_NAME",   "CPU.VENDOR", HCResourceBundle.class.getName() }, 
    {"FREQ_IN_MHZ",   "CPU.CPU_SPEED_IN_MHZ", HCResourceBundle.class.getName() }, 
    {"ECACHE_IN_MB",  "CPU.ECACHE_IN_MB", HCResourceBundle.class.getName() }, 
    {"IMPL",          "CPU.CPU_IMPLEMENTATION", HCResourceBundle.class.getName()  }, 
    {"REVISION",      "CPU.REVISION", HCResourceBundle.class.getName() }, 
    {"MASK",          "CPU.MASK", HCResourceBundle.class.getName() }        
  };

  // -------------------------------------------------------------------------
  // I/O Card monikers:
  // -------------------------------------------------------------------------
  private static String[][] s_iocardColumnNamesAndResourceBundleInfo =
  {
    {"NAME",          "IO_DEVICES.NAME", HCResourceBundle.class.getName() },
    {"VENDOR_NAME",   "IO_DEVICES.VENDOR", HCResourceBundle.class.getName() }, 
    {"FREQ_IN_MHZ",   "IO_DEVICES.FREQUENCY_IN_MHZ", HCResourceBundle.class.getName() }, 
    {"BUS",           "IO_DEVICES.BUS_TYPE", HCResourceBundle.class.getName() }, 
    {"REVISION",      "CPU.REVISION", HCResourceBundle.class.getName() }        
  };

  // -------------------------------------------------------------------------
  // Hardware Master monikers:
  // -------------------------------------------------------------------------
  private static String[][] s_hwMasterColumnNamesAndResourceBundleInfo =
  {
    {"VENDOR_NAME",          "HARDWARE_DETAILS.HARDWARE_PROVIDER", HCResourceBundle.class.getName() },
    {"SYSTEM_CONFIG",        "HARDWARE_DETAILS.SYSTEM_CONFIGURATION", HCResourceBundle.class.getName() },
    {"MACHINE_ARCHITECTURE", "HARDWARE_DETAILS.MACHINE_ARCHITECTURE", HCResourceBundle.class.getName() }, 
    {"CLOCK_FREQ_IN_MHZ",    "HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ", HCResourceBundle.class.getName() }, 
    {"MEMORY_SIZE_IN_MB",    "HARDWARE_DETAILS.MEMORY_SIZE_IN_MB", HCResourceBundle.class.getName() }, 
    {"CPU_COUNT",            "HARDWARE_DETAILS.NUMBER_OF_CPUS", HCResourceBundle.class.getName() }, 
    {"CPU_BOARD_COUNT",      "HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS", HCResourceBundle.class.getName() }, 
    {"IOCARD_COUNT",         "HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES", HCResourceBundle.class.getName() }, 
    {"LOCAL_DISK_SPACE_IN_GB","HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB", HCResourceBundle.class.getName() },
    {"FAN_COUNT",            "HARDWARE_DETAILS.NUMBER_OF_FANS", HCResourceBundle.class.getName() },
    {"POWER_SUPPLY_COUNT",   "HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES", HCResourceBundle.class.getName() }
  };

  // -------------------------------------------------------------------------
  // NIC monikers:
  // -------------------------------------------------------------------------
  private static String[][] s_nicColumnNamesAndResourceBundleInfo =
  { 
    {"NAME",                "NETWORK_INTERFACE_CARD.NAME", HCResourceBundle.class.getName() },
    {"MAX_TRANSFER_UNIT",   "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", HCResourceBundle.class.getName() },
    {"MASK",                "NETWORK_INTERFACE_CARD.MASK", HCResourceBundle.class.getName() },
    {"FLAGS",               "NETWORK_INTERFACE_CARD.FLAGS", HCResourceBundle.class.getName() }        
  };
  
  /**
   * Filled in the static block and read once per cursor row in
   * _constructUITableForHardwareComparisonSystemDetails.
   */
  private static HashMap s_hwMasterColumnNamesAndResourceBundleInfoTable = new HashMap();
  /**
   * The CPU, I/O card and NIC maps go to appendUITableForConcatenatedColumnsDiffCase together with
   * their column layouts. VENDOR_NAME appears in the CPU and I/O card arrays, but each category
   * has its own map, so it gets CPU.VENDOR in one and IO_DEVICES.VENDOR in the other; the I/O
   * REVISION entry reuses the CPU.REVISION key.
   */
  private static HashMap s_cpuColumnNamesAndResourceBundleInfoTable = new HashMap();
  private static HashMap s_iocardColumnNamesAndResourceBundleInfoTable = new HashMap();
  private static HashMap s_nicColumnNamesAndResourceBundleInfoTable = new HashMap();

  /**
   * Java runs static initializers in textual order, so this block must stay below the array and
   * map fields; above them it would find those fields still null. Lookups lowercase the name
   * first, e.g. VENDOR_NAME is looked up as vendor_name.
   */
  static 
  {
    // -- Hardware Master
    SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_hwMasterColumnNamesAndResourceBundleInfoTable, 
                                                                  s_hwMasterColumnNamesAndResourceBundleInfo);
     
    // -- CPU
    SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_cpuColumnNamesAndResourceBundleInfoTable, 
                                                                  s_cpuColumnNamesAndResourceBundleInfo);  

    // -- IO Card
    SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_iocardColumnNamesAndResourceBundleInfoTable, 
                                                                  s_iocardColumnNamesAndResourceBundleInfo);  

    // -- NIC
    SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_nicColumnNamesAndResourceBundleInfoTable, 
                                                                  s_nicColumnNamesAndResourceBundleInfo);              
  }
}
