/*
 * Backs a page's beacon table for one service target's configuration, which is held in a
 * GenServiceTargetConfigData and passed to the constructor. Table rows are DictionaryData entries
 * that hold a display copy of each Beacon and, under "data", the Beacon itself, so edits to the
 * key and selection flags reach the configuration. prepareData drives each request: one-time
 * column setup, a one-time load of rows from the configuration, localized labels, status, OS and
 * version from two database procedures, and the local-beacon choice list. Event handlers call
 * addBeacon, removeSelectedBeacons, setIsKeyBeacon and the other setters between renders, and
 * validate enforces the key-beacon rule in create mode.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.Beacon;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.HostResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Keeps page state in two places: the inherited bean dictionary through put/get (display flags,
 * table, choice lists), and the fields below. The flags read back through get are Booleans written
 * by the setShow* methods.
 */
public class BeaconsPageViewBean extends PageViewBean
{
  
  // Events
  public static final String ADD_EVENT           = "bcnAdd";
  /**
   * Event names that the page's controls fire and the handlers dispatch on.
   */
  public static final String CREATE_EVENT        = "bcnCreate";
  public static final String PROCESS_CREATED_BEACON_EVENT = "bcnProcessCreatedBeacon";
  public static final String REMOVE_EVENT        = "bcnRemove";
  public static final String INTERACTIVE_TEST_EVENT = "bcnInteractiveTest";
  public static final String DESELECT_ALL_KEY_BCNS_EVENT = "bcnDeselectAllKeyBeacons";
  public static final String SELECT_ALL_KEY_BCNS_EVENT = "bcnSelectAllKeyBeacons";
  public static final String CHANGE_LOCAL_BEACON_EVENT = "bcnChangeLocalBeacon";
  public static final String PROCESS_TARGETS_EVENT = "processSelectedTargets";
  
  // Keys
  public static final String BEACONS_KEY                 = "beacons";
  /**
   * Keys into each table row's dictionary and into the bean dictionary.
   */
  public static final String NAME_KEY                    = "name";
  public static final String NAME_DEST_KEY               = "nameDest";
  public static final String STATUS_ICON_KEY             = "statusIcon";
  public static final String STATUS_LABEL_KEY            = "statusLabel";
  public static final String STATUS_CLICKABLE_ICON_KEY   = "statusClickableIcon";
  public static final String STATUS_DEST_KEY             = "statusDest";
  public static final String KEY_BEACON_KEY              = "keyBeacon";
  public static final String SELECTED_KEY                = "selected";
  public static final String LOCAL_BEACON_KEY            = "localBeacon";
  public static final String LOCAL_BEACON_VALUE_KEY      = "localBeaconValue";
  public static final String SHOW_KEY_COLUMN_KEY         = "showKeyColumn";
  public static final String SHOW_READONLY_KEY_COLUMN_KEY = "showReadOnlyKeyColumn";
  public static final String SHOW_MUTABLE_KEY_COLUMN_KEY = "showMutableKeyColumn";
  public static final String SHOW_SELECTION_COLUMN_KEY   = "showSelectionColumn";
  public static final String SHOW_LOCAL_BEACONS_KEY      = "showLocalBeacons";
  public static final String SHOW_BUTTONS_ABOVE_TABLE_KEY = "showButtonsAboveTable";
  public static final String OS_KEY                      = "os";
  public static final String VER_KEY                     = "ver";
  
  // Private variables
  private static final String STATUS_KEY               = "status";
  private static final String KEY_BEACON_STRING_KEY   = "keyBeaconString";
  private static final String BEACON_STATE_KEY         = "beaconState";
  
  /**
   * Edit states stored under BEACON_STATE_KEY: rows loaded from the configuration are unmodified,
   * and rows created by addBeacon are added. getAddedBeacons reads this state.
   */
  private static final String ADDED_KEY = "added";
  private static final String UNMODIFIED_KEY = "unmodified";
  
  /**
   * Rows of the beacon table; each row's "data" entry is the Beacon from the configuration's
   * beacon list.
   */
  private GenDataObjectList tableData = new GenDataObjectList();
  /**
   * Format and width entries for the table's five columns, built once in prepareInit.
   */
  private ArrayList columnFormatsData = new ArrayList();
  /**
   * Options for the local-beacon choice list, rebuilt by each prepareLocalBeacons call.
   */
  private ArrayList localBeacons = new ArrayList();
  private GenServiceTargetConfigData data;
  /**
   * Both flags start true. prepareInit and populateData clear them after their first run, so
   * column setup and row loading happen once per bean unless setDoPopulateData turns loading back
   * on.
   */
  private boolean m_doPopulateData;
  private boolean m_doInit;
  
  // Partial Actions
  private static final FirePartialAction CHANGE_LOCAL_BEACON_ACTION = new FirePartialAction(CHANGE_LOCAL_BEACON_EVENT, true, new String [] { "localBeacon", "beacons", "gensvcMessageBox" });
  private static final FirePartialAction REMOVE_BEACONS_ACTION = new FirePartialAction(REMOVE_EVENT, true, new String [] { "beacons", "gensvcMessageBox" });
  
  /**
   * SQL strings
   */
  
  private static String GET_BEACONS_STATUS_SQL =
    "begin " +
    "MGMT_BCN_TXN_VIEW.GET_CUR_BEACONS_STATUS(?, ?); " +
    "end;";

  /**
   * Both blocks take a string array of beacon GUIDs as parameter 1 and return a cursor in
   * parameter 2; the status cursor yields (id, status) and the info cursor yields (id, platform,
   * version).
   */
  private static String GET_BEACONS_INFO_SQL =
    "begin " +
    "MGMT_BCN_TXN_VIEW.GET_CUR_BEACONS_AGENT_INFO(?, ?); " +
    "end;";
  
  /**
   * Defaults are an editable key column, a selection column and buttons above the table; the
   * local-beacon choice is shown only when the target type is exactly "website".
   */
  public BeaconsPageViewBean(GenServiceTargetConfigData data)
  {
    // Every later method dereferences data, so a null argument is rejected here.
    if (data == null)
    { 
      throw new NullPointerException(
              "Parameer to BeaconsPageViewBean constructor must be not null");
    }
    this.data = data;
    
    // Set m_doInit and m_doPopulateData to true.
    m_doInit = true;
    m_doPopulateData = true;
    
    setShowKeyColumn(true);
    setShowReadOnlyKeyColumn(false);
    setShowSelectionColumn(true);
    setShowButtonsAboveTable(true);
    if (data != null)
    {
      if ("website".equals(data.getTargetType()))
      {
        setShowLocalBeacons(true);
      }
      else
      {
        setShowLocalBeacons(false);
      }
    }
  }
  
  /****************************************************************
   * validates entered data for beacons.
   *
   * @EXCEPTION  GenSvcException
   ****************************************************************/
  @Override
  public void validate(HttpServletRequest rqst) throws GenSvcException
  {
    // Only create mode with availability testing enabled is checked; a null beacon list counts as
    // having no key beacon and fails.
    String mode = getMode();
    
    // Only validate in case of create
    if ("createMode".equals(mode))
    {
      // Do not validate if availability monitoring is not available
      if (data.getIsTestAvailability())
      {
        // Check if there is atleast one Key beacon.
        ArrayList beacons = data.getBeacons();
        boolean foundKeyBeacon = false; // Key beacon found ?
        if (beacons != null)
        {
          int n = beacons.size();
          for (int i = 0; i < n; i++)
          {
            Beacon bcn = (Beacon) beacons.get(i);
            
            if (bcn.getIsKey())
            {
              foundKeyBeacon = true;
              break;
            }
          }
        }
        
        if (!foundKeyBeacon)
        {
          // Throw a generic exception showing that atleast one beacon should be a key beacon
          throw (new GenSvcException(27));
        }
      }
    } 
  }
  
  /**
   * Sets the key flag of the row at a visible index. The call does nothing when the key column is
   * hidden or read-only; a flag that was never set does not block the call.
   */
  public void setIsKeyBeacon(int index, boolean b)
  {
    Boolean showKeyColumn = (Boolean) get(SHOW_KEY_COLUMN_KEY);
    // If Key column is set to be invisible then return
    if (showKeyColumn != null && showKeyColumn == false)
    {
      return;
    }
    
    Boolean showReadOnlyKeyColumn = (Boolean) get(SHOW_READONLY_KEY_COLUMN_KEY);
    if (showReadOnlyKeyColumn != null && showReadOnlyKeyColumn == true)
    {
      return;
    }
    
    // Out-of-range indexes are ignored, as are rows without a Beacon.
    if (0 <= index && index < tableData.getLength())
    {
      DictionaryData row = (DictionaryData) tableData.getItem(index);
      
      if (row != null)
      {
        Beacon beacon = (Beacon) row.selectValue(null, "data");
        if (beacon != null)
        {
          // Updates the shared Beacon and both row copies. The string copy feeds the key column's
          // string comparator, and the Boolean copy is what the row displays.
          beacon.setIsKey(b);
          row.put(KEY_BEACON_KEY, b ? Boolean.TRUE : Boolean.FALSE);
          row.put(KEY_BEACON_STRING_KEY, b ? "true" : "false");
        }
      }
    }
  }
  
  /**
   * Sets or clears the key flag on every row. Only the key-column visibility flag is checked here;
   * the read-only flag is not.
   */
  public void setAllKeyBeacons(boolean b)
  {
    Boolean showKeyColumn = (Boolean) get(SHOW_KEY_COLUMN_KEY);
    // If Key column is set to be invisible then return
    if (showKeyColumn != null && showKeyColumn == false)
    {
      return;
    }
    
    // Cannot use for loop from 0 - Length because the data in tableData may shift.
    for (int i = tableData.getMin(); i < tableData.getMax(); i++)
    {
      DictionaryData row = (DictionaryData) tableData.getActualItem(i);
      
      Beacon beacon = (Beacon) row.selectValue(null, "data");
      if (beacon != null)
      {
        beacon.setIsKey(b);
        row.put(KEY_BEACON_KEY, b ? Boolean.TRUE : Boolean.FALSE);
        row.put(KEY_BEACON_STRING_KEY, b ? "true" : "false");
      }
    }
  }
  
  /**
   * Marks the row at a visible index as selected or not, only when the selection column is visible
   * and the row holds a Beacon. removeSelectedBeacons and getSelectedBeacons read this mark.
   */
  public void setIsSelected(int index, boolean b)
  {
    
    Boolean showSelectionColumn = (Boolean) get(SHOW_SELECTION_COLUMN_KEY);
    // If Selection column is set to be invisible then return
    if (showSelectionColumn != null && showSelectionColumn == false)
    {
      return;
    }
    
    if (0 <= index && index < tableData.getLength())
    {
      DictionaryData row = (DictionaryData) tableData.getItem(index);
      
      if (row != null)
      {
        Beacon beacon = (Beacon) row.selectValue(null, "data");
        if (beacon != null)
        {
          row.put(SELECTED_KEY, b ? Boolean.TRUE: Boolean.FALSE);
        }
      }
    }
  }
  
  /**
   * Adds a beacon to the configuration and to the table. The call returns without change if the
   * beacon is null, the configuration's list is null, the name is null, or a beacon with the same
   * target name is already listed. Example: adding a beacon named B when B is already listed
   * leaves both unchanged.
   */
  public void addBeacon(Beacon newBeacon, Locale locale)
  {
    if (newBeacon != null)
    {
      ArrayList beacons = (ArrayList) data.getBeacons();
      
      if (beacons != null)
      {
        // Look for a target by the same name.
        String newBeaconName = newBeacon.getTargetName();
        
        if (newBeaconName == null)
        {
          return;
        }
        
        for (int i = 0; i < beacons.size(); i++)
        {
          Beacon beacon = (Beacon) beacons.get(i);
          if (beacon != null &&
              newBeaconName.equals(beacon.getTargetName()))
          {
            // Already present. Do nothing.
            return;
          }
        }
        
        // Add the beacon at the top of the list.
        beacons.add(0, newBeacon);
        // Marking the row as added lets getAddedBeacons report beacons created during this edit.
        addBeaconRow(newBeacon, ADDED_KEY, locale);
      }
    }
  }
  
  /**
   * Builds one table row. A local beacon's displayed name gets a localized suffix while the Beacon
   * keeps its plain name. The current show-column flags are copied into each row, so a row
   * reflects the flags in force when it was built.
   */
  private void addBeaconRow(Beacon beacon, String state, Locale locale)
  {
    ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), locale);
    if (beacon != null)
    {
      DictionaryData row = new DictionaryData();
      if (beacon.getIsLocal())
      {
        String name = beacon.getTargetName() + gensvcRB.getString("LOCAL_BCN_APPEND");
        row.put(NAME_KEY, name);
      }
      else
      {
        row.put(NAME_KEY, beacon.getTargetName());
      }
      
      row.put(KEY_BEACON_KEY, beacon.getIsKey() ? Boolean.TRUE : Boolean.FALSE);
      row.put(KEY_BEACON_STRING_KEY, beacon.getIsKey() ? "true" : "false");
      row.put(BEACON_STATE_KEY, state);
      row.put(SHOW_KEY_COLUMN_KEY, get(SHOW_KEY_COLUMN_KEY));
      row.put(SHOW_READONLY_KEY_COLUMN_KEY, get(SHOW_READONLY_KEY_COLUMN_KEY));
      row.put(SHOW_MUTABLE_KEY_COLUMN_KEY, get(SHOW_MUTABLE_KEY_COLUMN_KEY));
      row.put("data", beacon);
      tableData.addItem(row);
    }
  }
  
  /**
   * Removes every selected row whose Beacon is found in the configuration's list (indexOf compares
   * with equals). A selected row whose Beacon is not found stays in the table. Test-based metrics
   * are then recalculated from the reduced list.
   */
  public void removeSelectedBeacons()
  {
    ArrayList beacons = (ArrayList) data.getBeacons();
    
    if (beacons == null)
    {
      return;
    }
    
    // Cannot use for loop from 0 - Length because the data in tableData may shift.
    for (int i = tableData.getMin(); i < tableData.getMax(); i++)
    {
      DictionaryData row = (DictionaryData) tableData.getActualItem(i);
      
      Boolean selected = (Boolean) row.selectValue(null, SELECTED_KEY);
      String beaconState = (String) row.selectValue(null, BEACON_STATE_KEY);
      Beacon beacon = (Beacon) row.selectValue(null, "data");
      
      if (selected != null && selected == true)
      {
        if (!ADDED_KEY.equals(beaconState))
        {
        }
        
        // Remove the Beacon from Data bean.
        int arrayIndex = beacons.indexOf(beacon);
        if (arrayIndex != -1)
        {
          // Remove the beacon from data and its row from the table.
          beacons.remove(arrayIndex);
          // The post-decrement keeps i at the same actual index after the removal, so a row that
          // shifts down into that slot is still examined; getMax is read again on each pass.
          tableData.removeActualItem(i--);
        }
      }
    }
    
    if (data != null)
    {
      data.updateTestBasedMetrics();
    }
  }
  
  public GenDataObjectList getTableData()
  {
    return tableData;
  }
  
  /**
   * Keeps the configuration's local beacon and the choice list's selected value in step.
   */
  public void setLocalBeacon(String beaconName)
  {
    if (data != null)
    {
      data.setLocalBeacon(beaconName);
    }
    put(LOCAL_BEACON_VALUE_KEY, beaconName);
  }
  
  public void setShowKeyColumn(boolean b)
  {
    put(SHOW_KEY_COLUMN_KEY, b ? Boolean.TRUE: Boolean.FALSE);
  }
  
  /**
   * The read-only and mutable flags are always set as opposites, so the page shows exactly one of
   * the two key columns.
   */
  public void setShowReadOnlyKeyColumn(boolean b)
  {
    put(SHOW_READONLY_KEY_COLUMN_KEY, b ? Boolean.TRUE : Boolean.FALSE);
    // Show the mutable key column only when readOnly is false;
    put(SHOW_MUTABLE_KEY_COLUMN_KEY, b ? Boolean.FALSE : Boolean.TRUE);
  }
  
  public void setShowSelectionColumn(boolean b)
  {
    put(SHOW_SELECTION_COLUMN_KEY, b ? Boolean.TRUE : Boolean.FALSE);
  }
  
  public void setShowLocalBeacons(boolean b)
  {
    put(SHOW_LOCAL_BEACONS_KEY, b ? Boolean.TRUE : Boolean.FALSE);
  }
  
  public void setShowButtonsAboveTable(boolean b)
  {
    put(SHOW_BUTTONS_ABOVE_TABLE_KEY, b ? Boolean.TRUE : Boolean.FALSE);
  }
  
  /**
   * Returns the Beacons in rows marked added, in table order, or null rather than an empty list
   * when there are none.
   */
  public ArrayList getAddedBeacons()
  {
    ArrayList result = null;
    for (int i = tableData.getMin(); i < tableData.getMax(); i++)
    {
      DictionaryData row = (DictionaryData) tableData.getActualItem(i);
      
      String beaconState = (String) row.selectValue(null, BEACON_STATE_KEY);
      Beacon beacon = (Beacon) row.selectValue(null, "data");
      
      if (ADDED_KEY.equals(beaconState))
      {
        if (result == null)
        {
          // Create a list if there is at least one added beacon.
          result = new ArrayList();
        }
        result.add(beacon);
      }
    }
    return result;
  }
  
  /**
   * Returns the Beacons in selected rows, or null when none is selected, so callers must check for
   * null.
   */
  public ArrayList getSelectedBeacons()
  {
    ArrayList result = null;
    for (int i = tableData.getMin(); i < tableData.getMax(); i++)
    {
      DictionaryData row = (DictionaryData) tableData.getActualItem(i);
      
      Boolean selected = (Boolean) row.selectValue(null, SELECTED_KEY);
      Beacon beacon = (Beacon) row.selectValue(null, "data");
      if (selected != null && selected == true)
      {
        if (result == null)
        {
          // Create a list if there is at least one selected beacon.
          result = new ArrayList();
        }
        result.add(beacon);
      }
    }
    return result;
  }
  
  /**
   * Builds the five column formats and the comparators used for sorting. Column indexes are 0
   * name, 1 status, 2 key, 3 OS and 4 version, and these same indexes are relabeled in
   * prepareData. The widths 40, 10, 10, 20 and 20 percent add up to 100.
   */
  private void prepareInit()
  {
    // Call init only once
    if (m_doInit)
    {
      // Construct dictionary of column header and its
      // corresponding width
      DictionaryData column = null;
      
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "40%");
      columnFormatsData.add(column);
      
      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      column.put("width", "10%");
      columnFormatsData.add(column);
      
      // key icon
      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      column.put("width", "10%");
      columnFormatsData.add(column);
      
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "20%");
      columnFormatsData.add(column);
      
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "20%");
      columnFormatsData.add(column);
      
      ColumnInfo[] columnInfoArray = null;
      columnInfoArray = new ColumnInfo[5];
      // NAME COLUMN
      columnInfoArray[0] = new ColumnInfo("",
          new NamedStringComparator(NAME_KEY), true);
      // STATUS UP/DOWN
      columnInfoArray[1] = new ColumnInfo("",
          new NamedIntValueComparator(STATUS_KEY), true);
      // KEY_BEACON
      columnInfoArray[2] = new ColumnInfo("",
          new NamedStringComparator(KEY_BEACON_STRING_KEY),true);
      columnInfoArray[3] = new ColumnInfo("",
          new NamedStringComparator(OS_KEY),true);
      columnInfoArray[4] = new ColumnInfo("",
          new NamedStringComparator(VER_KEY),true);
      
      tableData.setColumnInfo(columnInfoArray);
      put("tableData", tableData);
      put("columnFormatsData", columnFormatsData);
      put("removeBeaconsAction", REMOVE_BEACONS_ACTION);
      put("changeLocalBeaconAction", CHANGE_LOCAL_BEACON_ACTION);
      m_doInit = false;
    }
  }

  /**
   * Rebuilds the rows from the configuration's beacon list, all marked unmodified. The table is
   * cleared only when that list is non-null. The flag is reset either way, so a later call does
   * nothing until setDoPopulateData(true); a rebuild then drops added states and selections.
   */
  private void populateData(HttpServletRequest rqst)
  {
    // Call populateData only once when the page is first laoded, not during button clicks
    if (m_doPopulateData)
    {
      // Construct an ArrayList of DictionaryData for table
      // Each DictionaryData will have a name and status for a single target
      if (data != null)
      {
        ArrayList beacons = data.getBeacons();
        if (beacons != null)
        {
          // CLEAR before adding
          tableData.clear();
        
          for (int i = 0; i < beacons.size(); i++)
          {
            Beacon b = (Beacon) beacons.get(i);
            addBeaconRow(b, UNMODIFIED_KEY, NLSUtil.getClientLocale(rqst));
          }
        }
      }
  
      m_doPopulateData = false;
    }
  }
  
  public void setDoPopulateData(boolean populateData)
  {
    m_doPopulateData = populateData;
  }
  
  /**
   * Builds the local-beacon options: first a localized "none" entry with an empty value, then one
   * option per table beacon with its name as both text and value. When several beacons are local,
   * the selected value ends up as the last one in table order.
   */
  public void prepareLocalBeacons(HttpServletRequest rqst)
  {
    localBeacons.clear();
    ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), rqst);
    
    DictionaryData row = new DictionaryData();
    row.put("text", rb.getString("NONE"));
    row.put("value", "");
    localBeacons.add(row);
    
    for (int i = tableData.getMin(); i < tableData.getMax(); i++)
    {
      // The loop variable row first holds the table row, then is replaced by a new option
      // dictionary; the table row itself is not changed.
      row = (DictionaryData) tableData.getActualItem(i);
      
      Beacon beacon = (Beacon) row.selectValue(null, "data");
      if (beacon != null)
      {
        row = new DictionaryData();
        row.put("text", beacon.getTargetName());
        row.put("value", beacon.getTargetName());
        
        if (beacon.getIsLocal())
        {
          put(LOCAL_BEACON_VALUE_KEY, beacon.getTargetName());
        }
        localBeacons.add(row);
      }
    }
    
    put(LOCAL_BEACON_KEY, localBeacons);
  }
  
  /**
   * Each render follows a fixed order: column setup and row loading come first, because the label
   * step below writes into the ColumnInfo array that prepareInit installed.
   */
  @Override
  public void prepareData(HttpServletRequest rqst)
                      throws GenSvcException
  {
    // Call prepareInit only once
    prepareInit();
    
    // Call populateData only once when the page is first laoded, not during button clicks
    populateData(rqst);
    
    // Labels are set on every request, so they follow the client's locale even though the columns
    // are built only once.
    ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), rqst);
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), rqst);
    ResourceBundle hrb = NLSUtil.getBundle(HostResourceBundle.class.getName(), rqst);
    
    // Set the column labels for the current locale
    ColumnInfo[] columnInfoArray = (ColumnInfo[]) tableData.getColumnInfo();
    columnInfoArray[0].label = crb.getString("NAME");
    columnInfoArray[1].label = crb.getString("STATUS");
    columnInfoArray[2].label = rb.getString("KEY_BEACON");
    columnInfoArray[3].label = hrb.getString("OPERATING_SYSTEM");
    columnInfoArray[4].label = crb.getString("VERSION");
    
    // Prepare the table
    prepareTableData(tableData);
    
    String mode = getMode();
    
    // ViewMode
    if ("viewMode".equals(mode))
    {
      // In view mode the key column switches to read-only, which also blocks setIsKeyBeacon.
      setShowReadOnlyKeyColumn(true);
    }
    
    // Status errors are passed to GenSvcUtil.handleException instead of being thrown, so the table
    // and local-beacon list are still prepared.
    try 
    {
      prepareBeaconStatus(rqst);
    }
    catch(GenSvcException e)
    {
      GenSvcUtil.handleException(rqst, e);
    }
    
    // Prepare the combo box for local beacons
    Boolean showLocalBeacons = (Boolean) get(SHOW_LOCAL_BEACONS_KEY);
    // A missing flag is treated as showing the list.
    if (showLocalBeacons == null || showLocalBeacons == true)
    {
      prepareLocalBeacons(rqst);
    }
  }
  
  /**
   * Fetches status, OS and version of the beacons in the table
   * and stores them in the table rows.
   */
  private void prepareBeaconStatus(HttpServletRequest rqst) throws GenSvcException
  {
    HashMap bcnId2Row = new HashMap();
    
    if (tableData.getLength() > 0)
    {
      // The array has one slot per row; a slot stays null when its row has no Beacon.
      String[] beaconIds = new String[tableData.getLength()]; 
            
      int n = tableData.getLength();
      for (int i = 0; i < n; i++)
      {
        DictionaryData row = (DictionaryData) tableData.getItem(i);
            
        Beacon beacon = (Beacon) row.selectValue(null, "data");
        if (beacon != null)
        {
          beaconIds[i] = beacon.getGuid();
          bcnId2Row.put(beaconIds[i], row);
        }               
      }

      ResultSet cursor = null;
      OracleCallableStatement stmt = null;
      OracleConnection conn = null;
      try 
      { 
        conn = GenSvcUtil.getConnection(rqst);
        stmt = (OracleCallableStatement) conn.prepareCall(GET_BEACONS_STATUS_SQL);
                
        ARRAY beaconArray = JDBCUtil.getArray(conn, "SMP_EMD_STRING_ARRAY", beaconIds);
        // index goes 1 for the array and 2 for the cursor, ends at 3, and the decrement brings it
        // back to 2 to read the cursor parameter.
        int index = 1;
        stmt.setARRAY(index++, beaconArray);
        stmt.registerOutParameter(index++, OracleTypes.CURSOR);
        stmt.execute();
        index--;
        cursor = stmt.getCursor(index);
        if (cursor != null)
        {
          while (cursor.next()) // move cursor to next row
          {
            String beaconId = cursor.getString(1);
            int    beaconStatus = cursor.getInt(2);

            // Pick up a row from the HashMap and process it.
            DictionaryData row = (DictionaryData) bcnId2Row.get(beaconId);
                    
            if (row != null)
            {
              Beacon bcn = (Beacon) row.selectValue(null, "data");
                      
              // The status is stored on the shared Beacon and, below, as an Integer in the row for
              // the status column's numeric comparator.
              bcn.setStatus(beaconStatus);
   
              Map props = new HashMap(3);
              props.put("target", bcn.getTargetName());
              props.put("type", bcn.getTargetType());
              props.put("pageType", "byDay");
              
              // The same props map is used as the first map argument for the name link and as the
              // second for the status link.
              String url1 = HomeUtil.getDestination(
                rqst, 
                "monitoring/beacon/beaconHomePg",
                null,
                props);
              row.put(NAME_DEST_KEY, url1);
                
              row.put(STATUS_KEY, new Integer(beaconStatus));

              row.put(STATUS_ICON_KEY, MetricUtil.getAvailShortIconDest(rqst,beaconStatus));
              row.put(STATUS_CLICKABLE_ICON_KEY, MetricUtil.getAvailClickableShortIconDest(rqst,beaconStatus));
              row.put(STATUS_LABEL_KEY, MetricUtil.getAvailabilityLabel(rqst,beaconStatus));
              String contextPath = rqst.getContextPath();
              row.put("isKeyImageSource", contextPath + "/" + "images/true.gif");
              String url2 = HomeUtil.getDestination(
                rqst,
                "monitoring/availOverview",
                props, 
                null);
              row.put(STATUS_DEST_KEY, url2);
              
              // OS and version get interim values here; the info query below replaces them for
              // every row it returns.
              row.put(OS_KEY, "OS");
              row.put(VER_KEY, "Ver");
            }
          }
        }
      } 
      catch (SQLException e)
      {
        throw new GenSvcException(e);
      }
      catch (GenSvcException e)
      {
        throw e;
      }
      finally
      {
        // Each query gets its own connection, and the finally block closes cursor, statement and
        // connection whether the query succeeds or fails.
        JDBCUtil.close(cursor);
        JDBCUtil.close(stmt);
        JDBCUtil.close(conn);
      }
      
      // Runs only if the status query did not throw, since an exception above leaves the method.
      try 
      {
        conn = GenSvcUtil.getConnection(rqst);
        stmt = (OracleCallableStatement) conn.prepareCall(GET_BEACONS_INFO_SQL);
                
        ARRAY beaconArray = JDBCUtil.getArray(conn, "SMP_EMD_STRING_ARRAY", beaconIds);
        int index = 1;
        stmt.setARRAY(index++, beaconArray);
        stmt.registerOutParameter(index++, OracleTypes.CURSOR);
        stmt.execute();
        index--;
        cursor = stmt.getCursor(index);
        if (cursor != null)
        {
          while (cursor.next()) // move cursor to next row
          {
            String beaconId = cursor.getString(1);
            String platform = cursor.getString(2);
            String version = cursor.getString(3);
            
            // Pick up a row from the HashMap and process it.
            DictionaryData row = (DictionaryData) bcnId2Row.get(beaconId);
            if (row != null)
            {
              // A null platform or version is shown as "N/A".
              if (platform != null)
              {
                row.put(OS_KEY, platform);
              }
              else
              {
                row.put(OS_KEY, "N/A");
              }
              
              if (version != null)
              {
                row.put(VER_KEY, version);
              }
              else
              {
                row.put(VER_KEY, "N/A");
              }
            }
          }
        }
      } 
      catch (SQLException e)
      {
        throw new GenSvcException(e);
      }
      catch (GenSvcException e)
      {
        throw e;
      }
      finally
      {
        // Closes the second query's resources on both the success and failure paths.
        JDBCUtil.close(cursor);
        JDBCUtil.close(stmt);
        JDBCUtil.close(conn);
      }
    } 
  }
}
