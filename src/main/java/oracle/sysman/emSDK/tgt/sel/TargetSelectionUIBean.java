/*
 * Carries the options a caller sets for the target selection page and, on the way back, the
 * targets the user chose. TargetSelectionUtil wraps an instance in an inter-page message, so the
 * same object carries settings to the selection page and results back to the calling page. The
 * field initializers and constructor set the defaults. These are simple search, columns for name,
 * type, host and status, popup display, and show-on-host on. Every show-by option is on, single
 * selection is off, and the privilege is MGMT_USER.VIEW_TARGET.
 */
package oracle.sysman.emSDK.tgt.sel;

import java.util.ArrayList;

public class TargetSelectionUIBean
{

  /**
   * Values for searchType; SIMPLE_AND_ADVANCE is the other two names joined by a comma.
   */
  public static final String ADVANCE_SEARCH = "ADVANCE_SEARCH";
  public static final String SIMPLE_SEARCH = "SIMPLE_SEARCH";
  public static final String SIMPLE_AND_ADVANCE = "SIMPLE_SEARCH,ADVANCE_SEARCH";
  /**
   * Column keys for tableColumns. The constructor uses TARGET_NAME, TARGET_TYPE, HOST_NAME and
   * CURRENT_STATUS as the default column order.
   */
  public static final String CURRENT_STATUS = "CURRENT_STATUS";
  public static final String DISPLAY_NAME = "DISPLAY_NAME";
  public static final String DISPLAY_TYPE = "DISPLAY_TYPE";
  public static final String TARGET_GUID = "TARGET_GUID";
  public static final String TARGET_NAME = "TARGET_NAME";
  public static final String TARGET_TYPE = "TARGET_TYPE";
  public static final String LOAD_TIMESTAMP = "LOAD_TIMESTAMP";
  public static final String TIMEZONE_DELTA = "TIMEZONE_DELTA";
  public static final String TIMEZONE_REGION = "TIMEZONE_REGION";
  public static final String TYPE_DISPLAY_NAME = "TYPE_DISPLAY_NAME" ;
  public static final String SERVICE_TYPE = "SERVICE_TYPE";
  public static final String HOST_NAME = "HOST_NAME";
  public static final String EMD_URL = "EMD_URL";
  public static final String LAST_LOAD_TIME = "LAST_LOAD_TIME";
  public static final String IS_GROUP = "IS_GROUP";
  public static final String BROKEN_STR = "BROKEN_STR";
  public static final String BROKEN_REASON = "BROKEN_REASON";
  public static final String LAST_RT_LOAD_TIME = "LAST_RT_LOAD_TIME";
  public static final String CUR_STATUS = "CUR_STATUS";
  public static final String TIMEZONE = "TIMEZONE";
  public static final String GROUP_NAME = "GROUP_NAME";

  private String returnURL;	//URL of the page now that selection has been done
  private boolean allowOnlySingleSelection = false;
  /**
   * Default privilege, which both privilege getters restore whenever the field is null or blank.
   */
  private String targetPrivilege = "MGMT_USER.VIEW_TARGET";
  /**
   * Each option object starts non-null, so its getter returns an instance unless a setter has
   * passed null.
   */
  private TargetTypesOption targetTypesOption = new TargetTypesOption();
  private TargetTypesOption parentTypesOption = new TargetTypesOption();
  private TargetTypesOption childTypesOption = new TargetTypesOption();
  private boolean showByNone = true;
  private boolean showByMembership = true;
  private boolean showByMembers = true;
  private boolean showByHosts = true;
  private String[] applicableLicensePacks;
  /**
   * Initialized false here but set true by the constructor, so a new bean has show-on-host on.
   */
  private boolean showOnHost = false;
  private String[] targetTypes;
  private String[] parentTypes;
  private String[] childTypes;
  private String[] associationTypes;
  private String[] excludedTargetTypes;
  private SearchParamBean searchParamBean;
  private boolean searchOnLoad;
  private boolean showChild;
  private boolean showAssociation;
  private boolean showParents;
  private String[] excludedParentTypes;
  private boolean isSelectClicked;
  private String searchType;
  private String[] tableColumns;
  /**
   * The chosen targets. For example, TargetSelectionUtil.processWebtesterRequest fills it with the
   * lists TargetSelectionDataBean returns.
   */
  private ArrayList selectedTargets;
  private boolean preSelectOn;
  private boolean showClear;
  private String targetSelectionPageHeader;
  /**
   * Set only together with its single-selection flag, through SetTargetSelectionTypes.
   */
  private String [] targetTypesForSelection;
  private boolean singleSelectionForTargetTypesForSelection;
  private boolean showAsPopup;
  private boolean keepPreviousSelection;
  private boolean showAllTargetType;
  private boolean showAllChildType;
  /**
   * Backing field for the SqlToRestrictSelection accessors.
   */
  private String sqlQuery;
  private String tooltipForSQL;
  private boolean SQLforAggregateOnly;

  /**
   * Sets the defaults that differ from the field initializers, giving each bean its own new
   * default columns array.
   */
  public TargetSelectionUIBean()
  {
    String[] strTableColumns = {TARGET_NAME, TARGET_TYPE, HOST_NAME, CURRENT_STATUS};
    tableColumns = strTableColumns;
    showOnHost = true;
    showAsPopup = true;
    searchType = SIMPLE_SEARCH;
    showAllTargetType = true;
    showAllChildType = true;
    keepPreviousSelection = false;
  }

  public String[] getTableColumns( )
  {
    return tableColumns;
  }

  /**
   * Stores the caller's array reference as is, so later changes to that array show through
   * getTableColumns.
   */
  public void setTableColumns(String[] s)
  {
    tableColumns = s;
  }

  public void setChildTypes(String[] s)
  {
    childTypes = s;
  }

  public String[] getChildTypes()
  {
    return childTypes;
  }


  public void setTargetTypes(String[] s)
  {
    targetTypes = s;
  }

  public String[] getTargetTypes()
  {
    return targetTypes;
  }

  public void setexcludedTargetTypes(String[] s)
  {
    excludedTargetTypes = s;
  }

  public String getTargetSelectionPageHeader()
  {
    return targetSelectionPageHeader;
  }

  public void setTargetSelectionPageHeader(String pageHeader)
  {
    targetSelectionPageHeader = pageHeader;
  }
  public SearchParamBean getSearchParamBean() {
    return searchParamBean;
  }

  public void setSearchParamBean(SearchParamBean searchParamBean)
  {
    this.searchParamBean = searchParamBean;
  }

  public boolean isSearchOnLoad()
  {
    return searchOnLoad;
  }

  public void setSearchOnLoad(boolean searchOnLoad)
  {
    this.searchOnLoad = searchOnLoad;
  }

  public void setReturnURL(String returnURL)
  {
    this.returnURL = returnURL;
  }

  public String getReturnURL()
  {
    return returnURL;
  }

  public void setSearchType(String type)
  {
    searchType  = type;
  }

  public void setShowOnHost(boolean show)
  {
    showOnHost  = show;
  }
  
  public boolean isShowOnHost()
  {
    return showOnHost;
  }

  public void setShowParents(boolean show)
  {
    showParents  = show;
  }
  
  public boolean isShowParents()
  {
    return showParents;
  }

  public String getSearchType()
  {
    return searchType;
  }

  public void setAllowOnlySingleSelection(boolean single)
  {
    allowOnlySingleSelection = single;
  }

  public boolean isAllowOnlySingleSelection()
  {
    return allowOnlySingleSelection;
  }
  public void setTargetPrivilege(String privLevel)
  {
    targetPrivilege = privLevel;
  }

  /**
   * A null or whitespace-only value such as '  ' is replaced by MGMT_USER.VIEW_TARGET and stored
   * back, so this getter never returns a blank value.
   */
  public String getTargetPrivilege()
  {
    if (targetPrivilege == null || (targetPrivilege.trim().length() == 0))
    {
      targetPrivilege = "MGMT_USER.VIEW_TARGET";
    }
    return targetPrivilege;
  }
  /**
   * Alternate spelling of setTargetPrivilege. Both accessor pairs read and write the same
   * targetPrivilege field, with the same blank-value fallback.
   */
  public void setTargetPriveledge(String privLevel)
  {
    targetPrivilege = privLevel;
  }

  public String getTargetPriveledge()
  {
    if (targetPrivilege == null || (targetPrivilege.trim().length() == 0))
    {
      targetPrivilege = "MGMT_USER.VIEW_TARGET";
    }
    return targetPrivilege;
  }

  public TargetTypesOption getTargetTypesOption()
  {
    return this.targetTypesOption;
  }
  public void setTargetTypesOption(TargetTypesOption targetTypesOption)
  {
   this.targetTypesOption = targetTypesOption;
  }

  public TargetTypesOption getParentTypesOption()
  {
      return this.parentTypesOption;
  }
  public void setParentTypesOption(TargetTypesOption parentTypesOption)
  {
    this.parentTypesOption = parentTypesOption;
  }

  public TargetTypesOption getChildTypesOption()
  {
    return this.childTypesOption;
  }
  public void setChildTypesOption(TargetTypesOption childTypesOption)
  {
    this.childTypesOption = childTypesOption;
  }

  public void setShowByNone(boolean show)
  {
    showByNone  = show;
  }

  public boolean isShowByNone()
  {
    return showByNone;
  }

  public void setShowClear(boolean show)
  {
    showClear  = show;
  }

  public boolean isShowClear()
  {
    return showClear;
  }

  public void setPreSelectOn(boolean value)
  {
    this.preSelectOn = value;
  }
  
  public boolean isPreSelectOn()
  {
    return preSelectOn;
  }

  public void setIsSelectClicked(boolean value)
  {
    this.isSelectClicked = value;
  }

  public boolean IsSelectClicked()
  {
    return isSelectClicked;
  }

  public void setShowByMembership(boolean show)
  {
    showByMembership = show;
  }

  public boolean isShowByMembership()
  {
    return showByMembership;
  }

  public void setShowByMembers(boolean show)
  {
    showByMembers = show;
  }

  public boolean isShowByMembers()
  {
    return showByMembers;
  }

  public void setShowByHosts(boolean show)
  {
    showByHosts = show;
  }

  public boolean isShowByHosts()
  {
    return showByHosts;
  }

  public void setSelectedTargets(ArrayList targets)
  {
    selectedTargets = targets;
  }

  public ArrayList getSelectedTargets()
  {
    return selectedTargets;
  }

  /**
   * Sets the selectable types and whether only one target may be picked among them in a single
   * call, so the two values are always assigned together.
   */
  public void SetTargetSelectionTypes(String[] types, boolean IsSingleSelection)
  {
    targetTypesForSelection = types;
    singleSelectionForTargetTypesForSelection = IsSingleSelection;
  }

  public void setKeepPreviousSelection(boolean value)
  {
    keepPreviousSelection = value;
  }

  public boolean isKeepPreviousSelection()
  {
    return keepPreviousSelection;
  }

  public void setShowAsPopup(boolean value)
  {
    showAsPopup = value;
  }

  public boolean isShowAsPopup()
  {
    return showAsPopup;
  }

  /**
   * Returns the flag that was passed with the types to SetTargetSelectionTypes, or false if that
   * was never called.
   */
  public boolean isSingleSelectionForTargetTypesForSelection( )
  {
    return singleSelectionForTargetTypesForSelection;
  }

  public String[] getTargetTypesForSelection( )
  {
    return targetTypesForSelection;
  }

  public void setShowAllTargetType(boolean value)
  {
    showAllTargetType = value;
  }

  public boolean isShowAllTargetType()
  {
    return this.showAllTargetType;
  }

  public void setShowAllChildType(boolean value)
  {
    showAllChildType = value;
  }

  public boolean isShowAllChildType()
  {
    return this.showAllChildType;
  }

  /**
   * Returns the SQL text stored by setSqlToRestrictSelection unchanged, or null when it was never
   * set.
   */
  public String getSqlToRestrictSelection( )
  {
    return sqlQuery;
  }

  public void setSqlToRestrictSelection(String sql)
  {
    this.sqlQuery = sql;
  }

  public String getTooltipForSQL()
  {
    return tooltipForSQL;
  }


  public void setTooltipForSQL(String tooltip)
  {
    this.tooltipForSQL = tooltip;
  }


  /**
   * The backing field begins with a capital SQL, while the accessors are isSQLforAggregateOnly and
   * setSQLforAggregateOnly.
   */
  public boolean isSQLforAggregateOnly()
  {
    return SQLforAggregateOnly;
  }


  public void setSQLforAggregateOnly(boolean sQLforAggregateOnly)
  {
    SQLforAggregateOnly = sQLforAggregateOnly;
  }



}
