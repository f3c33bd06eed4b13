package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.SystemMemberTargetData;
import oracle.sysman.eml.gensvc.admin.data.SystemServiceAssoc;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * View bean for the system association page.
 * Is based on a {@link GenServiceTargetConfigData} object.
 *
 */
public class SystemAssocPageViewBean extends PageViewBean
{
  /**
   * Keys list
   */
  public static final String SYSTEM_NAME_KEY = "systemName";
  public static final String SYSTEM_TIME_ZONE_KEY = "systemTimeZone";
  public static final String SYSTEM_COMPONENTS_KEY = "systemComponents";
  public static final String SELECT_SYSTEM_BUTTON_TEXT_KEY = "selectSystemButtonText";
  public static final String SHOW_ALLOW_MEMBER_EDIT_KEY = "ALLOW_MEMBER_EDIT";
  public static final String COMPONENT_KEY = "component";
  public static final String TYPE_KEY = "type";
  public static final String KEY_COMPONENT_KEY = "keyComponent";
  public static final String SELECT_SYSTEM_EVENT = "initializeTargetSelection";
  public static final String PROCESS_TARGETS_EVENT = "processSelectedTargets";
  public static final String REMOVE_SYSTEM_EVENT = "removeSystemEvent";
  public static final String DESELECT_ALL_KEY_COMPS_EVENT = "deselectAllKeyComps";
  public static final String SELECT_ALL_KEY_COMPS_EVENT = "selectAllKeyComps";
  public static final String SHOW_TIP_KEY = "showTip";
  public static final String SHOW_SYSTEM_INFO_KEY = "showSystemInfo";
  public static final String SHOW_PAGE_TEXT_KEY = "showPageText";
  public static final String SHOW_HEADER_KEY = "showHeader";
  public static final String HIDE_HEADER_KEY = "hideHeader";
  public static final String SHOW_REMOVE_BUTTON_KEY = "showRemoveButton";
  public static final String SHOW_BUTTONS_ABOVE_TABLE_KEY = "showButtonsAboveTable";
  public static final String ALTERNATE_TEXT_KEY = "alternateTableText";
  private static final String KEY_COMPONENT_STRING_KEY = "keyComponentString";

  private GenServiceTargetConfigData m_service;
  private boolean m_doPopulateData;
  private boolean m_doInit;
  private boolean m_isRemoveSystem; // set when the system has been removed from the service.

  private GenDataObjectList tableData = new GenDataObjectList();

  /**
   * Create a new SystemAssocPageViewBean.
   * @param service The {@link GenServiceTargetConfigData} associated with this Bean.
   */
  public SystemAssocPageViewBean(GenServiceTargetConfigData service)
  {
    m_service = service;
    m_doPopulateData = true;
    m_doInit = true;
    m_isRemoveSystem = false;
    showHeader();
  }

  /**
   * Create the SystemAssocPageViewBean.
   */
  public SystemAssocPageViewBean()
  {
    // Gives an empty service; hasSystem decides whether the page shows the system or the "none"
    // state.
    this(new GenServiceTargetConfigData("", ""));
  }

  /**
   * Return the system associated with this view bean's service.
   * @return The {@link SystemServiceAssoc} of the service.
   */
  public SystemServiceAssoc getSystem()
  {
     return m_service.getSystemServiceAssoc();
  }

  /**
   * Show the page header.
   */
  public void showHeader()
  {
    // Both flags are always set as a pair, so each one is always the opposite of the other.
    put(SHOW_HEADER_KEY, Boolean.TRUE);
    put(HIDE_HEADER_KEY, Boolean.FALSE);
  }

  /**
   * Hide the page header.
   */
  public void hideHeader()
  {
    put(SHOW_HEADER_KEY, Boolean.FALSE);
    put(HIDE_HEADER_KEY, Boolean.TRUE);
  }

  // do initial setup of data in the bean.
  //
  protected void prepareInit()
  {
    // Runs once per bean, so the same tableData and column formats last across requests.
    if (m_doInit)
    {
      // These three formats line up by position with the three ColumnInfo entries below; their
      // widths add up to 80%.
      ArrayList columnFormatsData = new ArrayList();
      DictionaryData column = null;

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "35%");
      columnFormatsData.add( column );
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "30%");
      columnFormatsData.add( column );
      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      column.put("width", "15%");
      columnFormatsData.add( column );

      ColumnInfo[] columnInfoArray = null;
      columnInfoArray = new ColumnInfo[3];
      columnInfoArray[0] =
          new ColumnInfo("", new NamedStringComparator(COMPONENT_KEY), true);
      columnInfoArray[1] = new ColumnInfo("", new NamedStringComparator(TYPE_KEY), true);
      columnInfoArray[2] =
          new ColumnInfo("", new NamedStringComparator(KEY_COMPONENT_STRING_KEY), true);

      tableData.setColumnInfo(columnInfoArray);
      put("tableData", tableData);
      put("columnFormatsData", columnFormatsData);

      m_doInit = false;
    }
  }
  /**
   * Loads the components of the selected system and drops the system based metrics.
   * @param request The HttpServletRequest.
   * @throws GenSvcException
   */
  public void selectSystem(
    HttpServletRequest request,
    OracleConnection conn,
    String systemName,
    String systemType)
    throws GenSvcException
  {
    SystemServiceAssoc system;
    try
    {
      system = m_service.getSystemServiceAssoc();

      // the service may have no system association yet
      if(system==null)
      {
        system = new SystemServiceAssoc();
        m_service.setSystemServiceAssoc(system);
      }

      system.getSystemCompsForAvailSel( conn, systemName, systemType);
      // The system-based metrics are dropped every time a system is chosen, so choosing the same
      // system again still throws them away.
      m_service.removeSystemBasedMetrics();

      //populate the table
      setDoPopulateData(true);
    }
    catch (SQLException ex)
    {
      // The SQLException is wrapped so callers only ever have to handle GenSvcException.
      throw new GenSvcException (ex);
    }
  }

  public void setIsKeyComponent(int index, boolean value)
  throws GenSvcException
  {
    // An index outside 0 to length-1 is ignored without error, leaving the data unchanged.
    if ( index >= 0 && index < tableData.getLength())
    {
      DictionaryData row = (DictionaryData) tableData.getItem(index);
      // Each row keeps its SystemMemberTargetData under "data", so the member target and the row
      // display are updated together.
      SystemMemberTargetData component = (SystemMemberTargetData) row.selectValue(null, "data");
      component.setIsCritical( value);
      row.put( KEY_COMPONENT_KEY, value?Boolean.TRUE:Boolean.FALSE);
      row.put( KEY_COMPONENT_STRING_KEY, value?"true":"false");
    }
  }

  /**
   * Returns the component list for this bean's service.
   * @return Component List
   */
  public GenDataObjectList getTableData()
  {
    return tableData;
  }

  /**
   * Fill in the component list
   */
  protected void populateData(HttpServletRequest request)
  {
    if (m_doPopulateData)
    {
      tableData.clear();
      SystemServiceAssoc system = m_service.getSystemServiceAssoc();
      if( system != null)
      {
        ArrayList components = system.getMemberTargets();
        for(int i=0; i<components.size(); i++)
        {
          SystemMemberTargetData component = (SystemMemberTargetData) components.get(i);
          DictionaryData column = new DictionaryData();

          // get the type in nls lang
          String type = TargetMetricUtil.getLocalizedTargetTypeLabel(request, component.getTargetType());

          column.put(COMPONENT_KEY, component.getTargetName());

          // if type is null, put the unlocalized value
          if (type != null)
            column.put(TYPE_KEY, type);
          else if (component.getTargetType() != null)
            column.put(TYPE_KEY, component.getTargetType());

          column.put( KEY_COMPONENT_KEY, component.getIsCritical()?Boolean.TRUE:Boolean.FALSE);
          column.put( KEY_COMPONENT_STRING_KEY, component.getIsCritical()?"true":"false");
          column.put( "data", component);

          tableData.addItem(column);
        }
      }


      // sort by the key component column
      tableData.sort(2, false);
      // Cleared only after a full rebuild, so later requests reuse the rows and keep any
      // key-component edits until selectSystem or setDoPopulateData(true) asks for a rebuild.
      m_doPopulateData = false;
    }

    // make it readonly in view mode
    String mode = getMode();
    Boolean readOnly = Boolean.FALSE;
    if( "viewMode".equals(mode))
      readOnly = Boolean.TRUE;

    // Runs on every request, not just on a rebuild, so switching the mode makes existing rows
    // read-only or editable again.
    for(int i=0; i<tableData.getLength(); i++)
    {
      DictionaryData column = (DictionaryData) tableData.getItem(i);
      column.put("readOnly" , readOnly);
    }

  }

  /**
   * Initialize the view bean. Fill in values like system name,
   * time zone, button texts and column labels.
   * @throws GenSvcException
   */
  @Override
  public void prepareData(
    HttpServletRequest request)
    throws GenSvcException
  {
    //Do Initialization for this page
    prepareInit();

    //To get the resource bundle
    ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

    if (m_service.hasSystem())
    {
      SystemServiceAssoc system = m_service.getSystemServiceAssoc();
      put(SYSTEM_NAME_KEY, system.getTargetName());
      String timeZoneId = system.getTimeZone();
      // getTZLabels is given one time-zone id, so the label for it is read from index 0.
      String timeZoneLabel[] = NLSUtil.getTZLabels(
        NLSUtil.getClientLocale(request),
        new String[]{timeZoneId});
      put(SYSTEM_TIME_ZONE_KEY, timeZoneLabel[0]);

      put(SELECT_SYSTEM_BUTTON_TEXT_KEY, rb.getString("CHANGE_SYSTEM"));

      put(SHOW_REMOVE_BUTTON_KEY, Boolean.TRUE);
      put(SHOW_BUTTONS_ABOVE_TABLE_KEY, Boolean.TRUE);

      put(ALTERNATE_TEXT_KEY, rb.getString("NO_COMPONENTS_HAVE_AVAIL_METRIC"));
    }
    else
    {
      put(SHOW_REMOVE_BUTTON_KEY, Boolean.FALSE);
      put(SHOW_BUTTONS_ABOVE_TABLE_KEY, Boolean.FALSE);
      put(SYSTEM_NAME_KEY, rb.getString("NONE"));
      put(SYSTEM_TIME_ZONE_KEY, "");
      put(SELECT_SYSTEM_BUTTON_TEXT_KEY, rb.getString("SELECT_SYSTEM"));
      put(ALTERNATE_TEXT_KEY, rb.getString("NO_SYSTEM_SELECTED"));

      // With no system selected, the rows are cleared here as well, so stale rows never show even
      // when populateData skips its rebuild.
      tableData.clear();
    }


    // initialize the column text from the resource bundle
    ColumnInfo[] columnInfoArray = tableData.getColumnInfo();

    // Component (column header)
    columnInfoArray[0].label = rb.getString("COMPONENT");
    // Type (column header) - common
    columnInfoArray[1].label = crb.getString("TYPE");
    // Key Component (column header)
    columnInfoArray[2].label = rb.getString("KEY_COMPONENT");

    // populateData must run after the column labels are set and before prepareTableData gets the
    // table.
    populateData(request);
    prepareTableData(tableData);
  }



  /**
   * Set the flag indicating the remove system button was pressed.
   */
  public void setIsRemoveSystem()
  {
    m_isRemoveSystem = true;
    // Removing the association makes getSystem return null, and populateData then builds an empty
    // table.
    m_service.setSystemServiceAssoc( null);
  }

  /**
   * Get the flag indicating the remove system button was pressed.
   * @return true if the remove system button was pressed (and the service now has no system).
   */
  public boolean isRemoveSystem()
  {
    return m_isRemoveSystem;
  }

  /**
   * Set the Populate Data flag.
   * @param populateData True to force a re-population of the bean's data.
   */
  public void setDoPopulateData(boolean populateData)
  {
    m_doPopulateData = populateData;
  }
  /**
   * Validates the current data in the bean.
   *
   * @throws GenSvcException
   */
  @Override
  public void validate(
    HttpServletRequest request)
  throws GenSvcException
  {
    SystemServiceAssoc system = m_service.getSystemServiceAssoc();
    // With no system, nothing is checked and validation passes.
    if( system != null)
    {
      system.validate();

      // In edit mode the service's system availability is checked; in create mode the key
      // components are checked instead.
      if ("editMode".equals(getMode()))
      {
        m_service.validateSystemAvailability();
      }
      else if ("createMode".equals(getMode()))
      {
        system.validateKeyComponents();
      }
    }
  }

  public void setAllowMemberEdit( boolean allowEdit)
  {
    put(SHOW_ALLOW_MEMBER_EDIT_KEY, allowEdit?Boolean.TRUE:Boolean.FALSE );
  }
  public void setShowSystemInfo( boolean show)
  {
    put(SHOW_SYSTEM_INFO_KEY, show?Boolean.TRUE:Boolean.FALSE);
  }
  public void setShowPageText( boolean show)
  {
    put(SHOW_PAGE_TEXT_KEY, show?Boolean.TRUE:Boolean.FALSE);
  }
  public void setAllKeyComps( boolean keyComp)
  {
    // Unlike setIsKeyComponent, this walks getMin to getMax through getActualItem, and it skips
    // any row that has no "data" entry.
    for ( int i = tableData.getMin(); i < tableData.getMax(); i++)
    {
      DictionaryData cur = (DictionaryData) tableData.getActualItem( i);
      SystemMemberTargetData sysComp = (SystemMemberTargetData) cur.selectValue(null, "data");
      if( sysComp != null)
      {
        sysComp.setIsCritical( keyComp);
        cur.put( KEY_COMPONENT_KEY, keyComp?Boolean.TRUE:Boolean.FALSE);
        cur.put( KEY_COMPONENT_STRING_KEY, keyComp?"true":"false");
      }
    }
  }
}
