/*
 * Builds the configuration-history search: it lays out the search form's filters, supplies
 * locale-aware choice lists and filter summaries, and produces the inner SQL query, its bind
 * values and its return columns. createSearchDescriptor reads table metadata through
 * ConfigHistoryUtil to decide how many key, attribute and value filters to add and where the date
 * filters begin a second column. The query-time methods read per-request state from the
 * ConfigHistoryBean that the controller returns for the request. getInnerQuery,
 * getInnerQueryBindVars and getReturnColumnIds therefore all depend on the same selected category,
 * custom-specific flag and key count. getInnerQuery and getInnerQueryBindVars must stay in step,
 * because each placeholder the first writes is filled, in order, by the second.
 */
package oracle.sysman.eml.ecm.history;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.ecm.history.util.ConfigHistoryUtil;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelDateFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueChoiceFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/**
 *  ConfigHistorySearch class for defining a Configuration History search component
 *  
 */
public class ConfigHistorySearch extends AbstractSearchIntegratorAdvanced
{
  // finals used for SQL WHERE clauses
  private static final String SQL_ESCAPE_CHAR      = "#";
  /**
   * Written after a LIKE pattern so that '#' marks the character after it as literal; the
   * resulting text is " ESCAPE '#'".
   */
  private static final String SQL_ESCAPE_CLAUSE    = " ESCAPE '"+SQL_ESCAPE_CHAR+"'";
  private static final String SQL_WILD_CHAR_SINGLE = "_";
  /**
   * "#_" replaces each underscore in a category before it enters a LIKE pattern, so "OS_INFO"
   * matches only the literal text and "_" does not stand for any one character.
   */
  private static final String SQL_WILD_CHAR_S_ESCAPED = SQL_ESCAPE_CHAR + SQL_WILD_CHAR_SINGLE;
  private static final String SQL_WILD_CHAR_MULTI  = "%";
  private static final String SQL_WILD_CHAR_M_ESCAPED = SQL_ESCAPE_CHAR + SQL_WILD_CHAR_MULTI;
  // finals used for search fixed size parameters
  private static final int I_GENERIC_PIXELS = 22;
  /**
   * Vertical spacer given to the first filter of the key/attribute group for non-host targets;
   * I_NO_HOST_PIXELS takes its place for host targets, while I_GENERIC_PIXELS is the spacer put
   * before the operation filter when the host name filter is left out.
   */
  private static final int I_SPECIFIC_PIXELS = -2;
  private static final int I_NO_HOST_PIXELS = -4;
  private static final int I_AFTER_DATE_PIXELS = 10;

  // controller for this component
  ConfigHistoryController m_controller = null;



  /**
   * Constructor
   */
  public ConfigHistorySearch(ConfigHistoryController controller)
  {
    super();
    // The search type is left unset here and arrives later as the searchType argument of
    // createSearchDescriptor; the controller is kept so each callback can look up the
    // ConfigHistoryBean for its request.
    m_searchType = null;
    m_searchVersion = "1.0";
    m_controller = controller;
  }

  /**
   * Method to create SearchDescriptor
   * @param searchType
   * @param searchVersion
   * @param conn
   * @return SearchDescriptor
   */
  @Override
  public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion,
                                                 Connection conn)
  {
    // Builds the filter list in display order. Target name, target property, host name (except for
    // host targets), target-in-group and operation come first. Then come up to six key filters, an
    // attribute choice and new/old value filters. The start/end date filters and a ghost filter
    // are inserted wherever the first column should end, or appended at the end.
    SearchDescriptor sd = new SearchDescriptor(searchType, searchVersion);
    sd.setResourceBundleName("oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg");
    sd.setAddHideShowToSearchHeader();
    sd.setCallForInnerQuery(true);
    sd.setCallForReturnColumnIds(true);
    sd.setAddClearToSimpleLayout(true);
    sd.setShowSeparatorSimple(true);
    sd.setShowSeparatorAdvanced(true);

    Filter f = null;
    ArrayList filters = new ArrayList();
    ArrayList choicePairs = null;

    choicePairs = ConfigHistoryUtil.getCategoryPairs(conn);

    // Add a custom "operator set" if the app needs it.
    ConfigHistoryUtil.createCustomOperatorSet(sd);

    // setup filters
    int breakPoint = 0;
    int filterCount = 0;
    int totalFilters = 0;
    int pixels = I_GENERIC_PIXELS;
    boolean isAdvanced = false;
    // isWrapped records that the date filters have already been placed, so every later break-point
    // test is skipped; isHeader records that the key/attribute group header is already set.
    boolean isWrapped = false;
    boolean isHeader = false;
    // Only the exact string "GENERIC" counts; for it the attribute choice filter is never added,
    // though the new/old value filters still depend on numAttrs alone.
    boolean isGeneric = "GENERIC".equals(searchType);
    // The table metadata is read once, and the key count, attribute count and target type for this
    // search type all come from it; together they decide which optional filters exist and how many
    // filters the layout counts.
    HashMap tableMap = ConfigHistoryUtil.getTableMap(conn);
    int numKeys = ConfigHistoryUtil.getNumKeys(tableMap, searchType);
    int numAttrs = ConfigHistoryUtil.getNumAttrs(tableMap, searchType);
    String targetType = ConfigHistoryUtil.getTargetType(tableMap, searchType);

    // Target name filter with a list-of-values picker; onFilterChange switches its operator once
    // the filter holds a value.
    f = new LabelOperatorValueLovFilter("LBL_TARGETNAME", "ListHistoryTarget", "LBL_LISTTARGETNAME");
    f.setTopOperator("SCPSC");
    f.setAddFilterToSimpleLayout();
    if (isAdvanced)
    {
      f.setAddFilterToAdvancedLayout();
    }
    filters.add(f);
    filterCount++;

    // target property filter
    f = new LabelValueChoiceFilter("LBL_TARGETPROP", LabelValueChoiceFilter.S_GTP_CHOICES,
                                   "LBL_TARGETNAME", "LBL_TARGETTYPE");
    f.setAddFilterToSimpleLayout();
    if (isAdvanced)
    {
      f.setAddFilterToAdvancedLayout();
    }
    filters.add(f);
    filterCount++;

    // host name filter is omitted for host targets
    if (!"host".equals(targetType))
    {
       // Skipped for host targets, so those start with one fixed filter fewer; the spacer before
       // the operation filter and the host branch of the break-point arithmetic both account for
       // this.
       f = new LabelOperatorValueLovFilter("LBL_HOSTNAME",
                                                       "ListHistoryHost",
                                                       "LBL_LISTHOSTNAME");
      f.setTopOperator("SCPSC");
      f.setAddFilterToSimpleLayout();
      if (isAdvanced)
      {
        f.setAddFilterToAdvancedLayout();
      }
      filters.add(f);
      filterCount++;
    }

    // target in group filter
    f = new LabelOperatorValueLovFilter("LBL_TARGETNAME$",
                                                    "ListHistoryGroup",
                                                    "LBL_LISTGROUPNAME");
    // Its id, LBL_TARGETNAME$, is one of the three ids onFilterChange reacts to, and it uses its
    // own operator set rather than the default one.
    f.setOperatorSetType("SCPtargetInGroup");
    f.setTopOperator("SCPGC");
    f.setAddFilterToSimpleLayout();
    if (isAdvanced)
    {
      f.setAddFilterToAdvancedLayout();
    }
    filters.add(f);
    filterCount++;


    choicePairs = ConfigHistoryUtil.getOperationPairs(conn);
    f = new LabelChoiceFilter("LBL_OPERATION",
                              ConfigHistoryUtil.buildOptionList(choicePairs), false);
    // With the host name filter left out, a vertical spacer of I_GENERIC_PIXELS is put before the
    // operation filter in the place that filter would take.
    if ("host".equals(targetType))
    {
      // add a spacer for host targets, which have no host name filter
      f.addVerticalSpacerToLayout(pixels, 0);
    }
    f.setSearchDescriptor(sd);
    f.setOperatorSetType("configHistoryIsSet");
    f.setTopOperator("isExact");
    f.setAddFilterToSimpleLayout();
    if (isAdvanced)
    {
      f.setAddFilterToAdvancedLayout();
    }
    filters.add(f);
    filterCount++;

    // count the filters still to be added, including the fixed date filters
    totalFilters = filterCount + 4;
    // Keys are counted only when numKeys is 1 to 6, the same range the key filter blocks below
    // accept, so a larger count adds neither filters nor count.
    if (numKeys > 0 && numKeys <= 6)
    {
      totalFilters += numKeys;
    }
    // Same condition as the attribute choice block further down; if the two differ, the break
    // point no longer matches the filters actually added.
    if (!isGeneric && numAttrs > 1)
    {
      // add 1 for potential attribute filter
      totalFilters += 1;
    }
    if (numAttrs > 0)
    {
      // add 2 for the new and old value filters
      totalFilters += 2;
    }

    // the break point is where the date filters start the second column
    pixels = I_SPECIFIC_PIXELS;
    // Worked example for a non-host target with 3 keys and 2 attributes: filterCount is 5 after
    // the fixed filters, totalFilters = 5 + 4 + 3 + 1 + 2 = 15, and breakPoint = (15 + 1) / 2 = 8.
    // For a host target with the same table, filterCount is 4, totalFilters is 14, and breakPoint
    // = 14 / 2 = 7.
    if ("host".equals(targetType))
    {
      pixels = I_NO_HOST_PIXELS;
      breakPoint = (int)(totalFilters / 2);
    }
    else
    {
      breakPoint = ((int)(totalFilters + 1)/ 2);
    }

    // Only the first key filter opens the key group: it carries the spacer and the group header
    // and sets isHeader, so the attribute and new-value filters add no second header. With zero
    // keys every key block is skipped, and the header falls to whichever later filter comes first.
    if (numKeys >= 1 && numKeys <= 6)
    {
      // add a group separator
      f = new LabelOperatorValueFilter("LBL_KEY1");
      isHeader = true;
      if (isAdvanced)
      {
        f.addVerticalSpacerToLayout(pixels, 1);
        f.setGroupHeaderId(1, "LBL_ADVANCED_GROUP_HEADER");
        f.setAddFilterToAdvancedLayout();
      }
      else
      {
        f.addVerticalSpacerToLayout(pixels, 0);
        f.setGroupHeaderId(0, "LBL_ADVANCED_GROUP_HEADER");
        f.setAddFilterToSimpleLayout();
      }
      filters.add(f);
      filterCount++;
    }
    if (numKeys >= 2 && numKeys <= 6)
    {
      // Like KEY1, KEY2 has no break-point test, so the date column can start no earlier than
      // before KEY3.
      f = new LabelOperatorValueFilter("LBL_KEY2");
      if (isAdvanced)
      {
        f.setAddFilterToAdvancedLayout();
      }
      else
      {
        f.setAddFilterToSimpleLayout();
      }
      filters.add(f);
      filterCount++;
    }
    if (numKeys >= 3 && numKeys <= 6)
    {
      f = new LabelOperatorValueFilter("LBL_KEY3");
      // Continuing the example with breakPoint 8: KEY1 and KEY2 raise filterCount to 7, the test
      // fails here, and KEY3 brings it to 8, so the date filters go in front of the attribute
      // filter. With breakPoint 7 they would go in front of KEY3. addDateFilters runs before f is
      // added, so the date filters land ahead of f in the list, and filterCount does not count
      // them.
      if (breakPoint == filterCount && !isWrapped)
      {
        isWrapped = true;
        addDateFilters(filters, isAdvanced, f);
      }
      if (isAdvanced)
      {
        f.setAddFilterToAdvancedLayout();
      }
      else
      {
        f.setAddFilterToSimpleLayout();
      }
      filters.add(f);
      filterCount++;
    }
    if (numKeys >= 4 && numKeys <= 6)
    {
      f = new LabelOperatorValueFilter("LBL_KEY4");
      if (breakPoint == filterCount && !isWrapped)
      {
        isWrapped = true;
        addDateFilters(filters, isAdvanced, f);
      }
      if (isAdvanced)
      {
        f.setAddFilterToAdvancedLayout();
      }
      else
      {
        f.setAddFilterToSimpleLayout();
      }
      filters.add(f);
      filterCount++;
    }
    if (numKeys >= 5 && numKeys <= 6)
    {
      f = new LabelOperatorValueFilter("LBL_KEY5");
      if (breakPoint == filterCount && !isWrapped)
      {
        isWrapped = true;
        addDateFilters(filters, isAdvanced, f);
      }
      if (isAdvanced)
      {
        f.setAddFilterToAdvancedLayout();
      }
      else
      {
        f.setAddFilterToSimpleLayout();
      }
      filters.add(f);
      filterCount++;
    }
    if (numKeys >= 6 && numKeys <= 6)
    {
      f = new LabelOperatorValueFilter("LBL_KEY6");
      if (breakPoint == filterCount && !isWrapped)
      {
        isWrapped = true;
        addDateFilters(filters, isAdvanced, f);
      }
      if (isAdvanced)
      {
        f.setAddFilterToAdvancedLayout();
      }
      else
      {
        f.setAddFilterToSimpleLayout();
      }
      filters.add(f);
      filterCount++;
    }
    if (!isGeneric && numAttrs > 1)
    {
      // Options come from the attribute pairs for this search type; getChoiceFilterStrings builds
      // a locale-aware list for the same filter id.
      choicePairs = ConfigHistoryUtil.getAttributePairs(conn, searchType);
      f = new LabelChoiceFilter("LBL_ATTRIBUTE",
                                           ConfigHistoryUtil.buildOptionList(choicePairs),
                                           false);
      f.setSearchDescriptor(sd);
      f.setOperatorSetType("configHistoryIsSet");
      f.setTopOperator("isExact");
      if (isAdvanced)
      {
        // If no key filter opened the group, this filter opens it and skips the break-point test;
        // otherwise it may be the filter the date column is placed before.
        if (!isHeader)
        {
          // add a group separator
          isHeader = true;
          f.addVerticalSpacerToLayout(pixels, 1);
          f.setGroupHeaderId(1, "LBL_ADVANCED_GROUP_HEADER");
        }
        else if (breakPoint == filterCount && !isWrapped)
        {
          isWrapped = true;
          addDateFilters(filters, isAdvanced, f);
        }
        f.setAddFilterToAdvancedLayout();
      }
      else
      {
        if (!isHeader)
        {
          // add a group separator
          isHeader = true;
          f.addVerticalSpacerToLayout(pixels, 0);
          f.setGroupHeaderId(0, "LBL_ADVANCED_GROUP_HEADER");
        }
        else if (breakPoint == filterCount && !isWrapped)
        {
          isWrapped = true;
          addDateFilters(filters, isAdvanced, f);
        }
        f.setAddFilterToSimpleLayout();
      }
      filters.add(f);
      filterCount++;
    }
    if (numAttrs > 0)
    {
      f = new LabelOperatorValueFilter("LBL_NEWVALUE");
      f.setOperatorSetType("SCPalphanumeric");
      f.setValueType(1);
      if (isAdvanced)
      {
        if (!isHeader)
        {
          // add a group separator
          isHeader = true;
          f.addVerticalSpacerToLayout(pixels, 1);
          f.setGroupHeaderId(1, "LBL_ADVANCED_GROUP_HEADER");
        }
        else if (breakPoint == filterCount && !isWrapped)
        {
          isWrapped = true;
          addDateFilters(filters, isAdvanced, f);
        }
        f.setAddFilterToAdvancedLayout();
      }
      else
      {
        if (!isHeader)
        {
          // add a group separator
          isHeader = true;
          f.addVerticalSpacerToLayout(pixels, 0);
          f.setGroupHeaderId(0, "LBL_ADVANCED_GROUP_HEADER");
        }
        else if (breakPoint == filterCount && !isWrapped)
        {
          isWrapped = true;
          addDateFilters(filters, isAdvanced, f);
        }
        f.setAddFilterToSimpleLayout();
      }
      filters.add(f);
      filterCount++;
      // The old value filter has no break-point test, so it always stays directly after the new
      // value filter in the same column.
      f = new LabelOperatorValueFilter("LBL_OLDVALUE");
      f.setOperatorSetType("SCPalphanumeric");
      f.setValueType(1);
      if (isAdvanced)
      {
        f.setAddFilterToAdvancedLayout();
      }
      else
      {
        f.setAddFilterToSimpleLayout();
      }
      filters.add(f);
      filterCount++;
    }

    // date filters go last if the break point was not reached
    if (!isWrapped)
    {
      // No next filter is passed, so no ghost group header is set. This happens when the break
      // point lay past the last optional filter; for example, a non-host table with no keys and no
      // attributes gives breakPoint 5, and no break-point test ever runs.
      addDateFilters(filters, isAdvanced, (Filter)null);
    }

    // set filters on the descriptor
    sd.setFilters(filters);
    return sd;
  }


  /**
   * Adds the start and end date filters and a ghost filter in a new column.
   *
   */
  private void addDateFilters(ArrayList filters, boolean isAdvanced, Filter nextFilter)
  {
    // Adds exactly three filters: start date, end date and a ghost filter. nextFilter is the
    // filter the caller adds right after them, and it receives the ghost group header on layout
    // index 1 when advanced and 0 when simple, matching the layout the caller adds it to.
    Filter f = null;
    int pixels = I_AFTER_DATE_PIXELS;

    f = new LabelDateFilter("LBL_STARTDATE", true);
    // startNewColumn is set only on the start date, so the column break falls exactly where this
    // method is called in the filter list.
    f.startNewColumn();
    f.setTopOperator("SCPDA");
    f.setAddFilterToSimpleLayout();
    if (isAdvanced)
    {
      f.setAddFilterToAdvancedLayout();
    }
    // Both date filters act on the same LBL_DELTATIME column, one for each bound of the range.
    f.setColumnName("LBL_DELTATIME");
    f.showHintText(true);
    filters.add(f);
    f = new LabelDateFilter("LBL_ENDDATE", true);
    f.setTopOperator("SCPDB");
    f.setAddFilterToSimpleLayout();
    if (isAdvanced)
    {
      f.setAddFilterToAdvancedLayout();
    }
    f.setColumnName("LBL_DELTATIME");
    f.showHintText(true);
    filters.add(f);
    f = new LabelOperatorValueFilter("LBL_GHOST_FILTER");
    f.setAddFilterToSimpleLayout();
    if (isAdvanced)
    {
      f.setAddFilterToAdvancedLayout();
    }
    filters.add(f);
    // the filter following the date filters gets the ghost group header
    if (nextFilter != null)
    {
      if (isAdvanced)
      {
        nextFilter.setGroupHeaderId(1, "LBL_GHOST_GROUP_HEADER");
      }
      else
      {
        nextFilter.setGroupHeaderId(0, "LBL_GHOST_GROUP_HEADER");
      }
    }
  }


  /**
   * Method to build the summary for a set filter instance.
   *
   * The ConfigHistoryBean drives this method.
   * @param sb
   * @param filterId
   * @return String[]
   */
  @Override
  public String[] getFilterLabelInfo(SearchBean sb, String filterId)
  {
    // The summary comes entirely from the request's bean; whatever array it returns, null
    // included, is passed on unchanged.
    String[] filterLabelInfo = null;
    HttpServletRequest request = sb.getRequest();
    Object bean = m_controller.getBean(request);
    filterLabelInfo = ((ConfigHistoryBean)bean).getFilterLabelInfo(filterId);
    return filterLabelInfo;
  }


  /**
   * Method to populate choice lists
   * @param sb
   * @param filterId
   * @return ArrayList
   */
  @Override
  public ArrayList getChoiceFilterStrings(SearchBean sb, String filterId)
  {
    // Unlike createSearchDescriptor, which builds option lists without a locale, this builds them
    // for the client locale taken from the request. Only LBL_OPERATION and LBL_ATTRIBUTE have
    // lists here, and the search type read from the descriptor picks the attribute set.
    HttpServletRequest request = sb.getRequest();
    Connection conn = getDbConnection(sb, filterId);
    Locale clientLocale = ConfigHistoryUtil.getClientLocale(request);
    String searchType = sb.getDescriptor().getType();
    ArrayList choicePairs = null;
    ArrayList idSqlPairs = null;
    if ("LBL_OPERATION".equals(filterId))
    {
      choicePairs = ConfigHistoryUtil.getOperationPairs(conn, clientLocale);
    }
    else if ("LBL_ATTRIBUTE".equals(filterId))
    {
      choicePairs = ConfigHistoryUtil.getAttributePairs(conn, searchType, clientLocale);
    }
    idSqlPairs = ConfigHistoryUtil.buildOptionList(choicePairs, clientLocale, true);
    return idSqlPairs;
  }

  /**
   * Build the inner query
   * @param sb
   * @return String
   */
  @Override
  public String getInnerQuery(SearchBean sb)
  {
    // The selected category, the custom-specific flag and the group-by-category flag from the
    // request's bean together choose the SELECT and its WHERE clause.
    HttpServletRequest request = sb.getRequest();
    Object bean = m_controller.getBean(request);
    String selectedCategory = ((ConfigHistoryBean)bean).getSelectedCategory();
    boolean isCustomSpecific = ((ConfigHistoryBean)bean).isCustomSpecific();
    boolean isGroupbyCategory = ((ConfigHistoryBean)bean).isGroupbyCategory();
    // always start in simple mode
    sb.inSimpleMode();

    // check if this is a sql page event, if so we won't set up the bind vars
    String pageEvent = ConfigHistoryUtil.getParameter(request, "event");
    // On the SQL page the values are written as literals, because getInnerQueryBindVars returns no
    // bind values for the same event.
    boolean susPage = false;
    if ("searchUsingSql".equals(pageEvent))
    {
      susPage = true;
    }

    // FIRST_ROWS hint sized to the maximum number of rows
    int maxNumRows = ((ConfigHistoryBean)bean).getMaxNumRows();
    String iQuerySimple =  "SELECT /*+FIRST_ROWS("+maxNumRows+")*/ "+
                            "DELTATIME as LBL_DELTATIME,TIMEZONE as LBL_TIMEZONE,TARGET_NAME as LBL_TARGETNAME,"+
                            "TARGET_TYPE as LBL_TARGETTYPE,HOSTNAME as LBL_HOSTNAME,CATEGORY as LBL_CATEGORY,"+
                            "DELTAGUID as LBL_DELTAGUID,OPERATION as LBL_OPERATION "+
                          "FROM MGMT$ECM_CONFIG_HISTORY";

    // simple return columns plus the row, snapshot, collection and value columns
    String iQueryDefault =  "SELECT /*+FIRST_ROWS("+maxNumRows+")*/ "+
                             "DELTATIME as LBL_DELTATIME,TIMEZONE as LBL_TIMEZONE,TARGET_NAME as LBL_TARGETNAME,"+
                             "TARGET_TYPE as LBL_TARGETTYPE,HOSTNAME as LBL_HOSTNAME,CATEGORY as LBL_CATEGORY,"+
                             "DELTAGUID as LBL_DELTAGUID,OPERATION as LBL_OPERATION,"+
                             "ROWGUID as LBL_ROWGUID,SNAPSHOTTYPE as LBL_SNAPSHOTTYPE, "+
                             "COLLECTIONTYPE as LBL_COLLECTIONTYPE,ATTRIBUTE as LBL_ATTRIBUTE,"+
                             "NEWVALUE as LBL_NEWVALUE,OLDVALUE as LBL_OLDVALUE "+
                             "FROM MGMT$ECM_CONFIG_HISTORY";

    // Each keyed query selects KEY1 up to KEYn from the view whose name ends in that count; the
    // zero-key query reads the base view without the row, snapshot and collection columns.
    String iQueryKey0 =  "SELECT /*+FIRST_ROWS("+maxNumRows+")*/ "+
                          "DELTATIME as LBL_DELTATIME,TIMEZONE as LBL_TIMEZONE,TARGET_NAME as LBL_TARGETNAME,"+
                          "TARGET_TYPE as LBL_TARGETTYPE,HOSTNAME as LBL_HOSTNAME,CATEGORY as LBL_CATEGORY,"+
                          "DELTAGUID as LBL_DELTAGUID,OPERATION as LBL_OPERATION,"+
                          "ATTRIBUTE as LBL_ATTRIBUTE,NEWVALUE as LBL_NEWVALUE,OLDVALUE as LBL_OLDVALUE "+
                         "FROM MGMT$ECM_CONFIG_HISTORY";

    String iQueryKey1 =  "SELECT /*+FIRST_ROWS("+maxNumRows+")*/ "+
                          "DELTATIME as LBL_DELTATIME,TIMEZONE as LBL_TIMEZONE,TARGET_NAME as LBL_TARGETNAME,"+
                          "TARGET_TYPE as LBL_TARGETTYPE,HOSTNAME as LBL_HOSTNAME,CATEGORY as LBL_CATEGORY,"+
                          "DELTAGUID as LBL_DELTAGUID,OPERATION as LBL_OPERATION,"+
                          "KEY1 as LBL_KEY1,ATTRIBUTE as LBL_ATTRIBUTE,"+
                          "NEWVALUE as LBL_NEWVALUE,OLDVALUE as LBL_OLDVALUE "+
                         "FROM MGMT$ECM_CONFIG_HISTORY_KEY1";

    String iQueryKey2 =  "SELECT /*+FIRST_ROWS("+maxNumRows+")*/ "+
                          "DELTATIME as LBL_DELTATIME,TIMEZONE as LBL_TIMEZONE,TARGET_NAME as LBL_TARGETNAME,"+
                          "TARGET_TYPE as LBL_TARGETTYPE,HOSTNAME as LBL_HOSTNAME,CATEGORY as LBL_CATEGORY,"+
                          "DELTAGUID as LBL_DELTAGUID,"+
                          "OPERATION as LBL_OPERATION,"+
                          "KEY1 as LBL_KEY1,KEY2 as LBL_KEY2,"+
                          "ATTRIBUTE as LBL_ATTRIBUTE,"+
                          "NEWVALUE as LBL_NEWVALUE,OLDVALUE as LBL_OLDVALUE "+
                         "FROM MGMT$ECM_CONFIG_HISTORY_KEY2";

    String iQueryKey3 =  "SELECT /*+FIRST_ROWS("+maxNumRows+")*/ "+
                          "DELTATIME as LBL_DELTATIME,TIMEZONE as LBL_TIMEZONE,TARGET_NAME as LBL_TARGETNAME,"+
                          "TARGET_TYPE as LBL_TARGETTYPE,HOSTNAME as LBL_HOSTNAME,CATEGORY as LBL_CATEGORY,"+
                          "DELTAGUID as LBL_DELTAGUID,"+
                          "OPERATION as LBL_OPERATION,"+
                          "KEY1 as LBL_KEY1,KEY2 as LBL_KEY2,KEY3 as LBL_KEY3,"+
                          "ATTRIBUTE as LBL_ATTRIBUTE,"+
                          "NEWVALUE as LBL_NEWVALUE,OLDVALUE as LBL_OLDVALUE "+
                         "FROM MGMT$ECM_CONFIG_HISTORY_KEY3";

    String iQueryKey4 =  "SELECT /*+FIRST_ROWS("+maxNumRows+")*/ "+
                          "DELTATIME as LBL_DELTATIME,TIMEZONE as LBL_TIMEZONE,TARGET_NAME as LBL_TARGETNAME,"+
                          "TARGET_TYPE as LBL_TARGETTYPE,HOSTNAME as LBL_HOSTNAME,CATEGORY as LBL_CATEGORY,"+
                          "DELTAGUID as LBL_DELTAGUID,"+
                          "OPERATION as LBL_OPERATION,"+
                          "KEY1 as LBL_KEY1,KEY2 as LBL_KEY2,KEY3 as LBL_KEY3,"+
                          "KEY4 as LBL_KEY4,"+
                          "ATTRIBUTE as LBL_ATTRIBUTE,"+
                          "NEWVALUE as LBL_NEWVALUE,OLDVALUE as LBL_OLDVALUE "+
                         "FROM MGMT$ECM_CONFIG_HISTORY_KEY4";

    String iQueryKey5 =  "SELECT /*+FIRST_ROWS("+maxNumRows+")*/ "+
                          "DELTATIME as LBL_DELTATIME,TIMEZONE as LBL_TIMEZONE,TARGET_NAME as LBL_TARGETNAME,"+
                          "TARGET_TYPE as LBL_TARGETTYPE,HOSTNAME as LBL_HOSTNAME,CATEGORY as LBL_CATEGORY,"+
                          "DELTAGUID as LBL_DELTAGUID,"+
                          "OPERATION as LBL_OPERATION,"+
                          "KEY1 as LBL_KEY1,KEY2 as LBL_KEY2,KEY3 as LBL_KEY3,"+
                          "KEY4 as LBL_KEY4,KEY5 as LBL_KEY5,"+
                          "ATTRIBUTE as LBL_ATTRIBUTE,"+
                          "NEWVALUE as LBL_NEWVALUE,OLDVALUE as LBL_OLDVALUE "+
                         "FROM MGMT$ECM_CONFIG_HISTORY_KEY5";

    String iQueryKey6 =  "SELECT /*+FIRST_ROWS("+maxNumRows+")*/ "+
                          "DELTATIME as LBL_DELTATIME,TIMEZONE as LBL_TIMEZONE,TARGET_NAME as LBL_TARGETNAME,"+
                          "TARGET_TYPE as LBL_TARGETTYPE,HOSTNAME as LBL_HOSTNAME,CATEGORY as LBL_CATEGORY,"+
                          "DELTAGUID as LBL_DELTAGUID,"+
                          "OPERATION as LBL_OPERATION,"+
                          "KEY1 as LBL_KEY1,KEY2 as LBL_KEY2,KEY3 as LBL_KEY3,"+
                          "KEY4 as LBL_KEY4,KEY5 as LBL_KEY5,KEY6 as LBL_KEY6,"+
                          "ATTRIBUTE as LBL_ATTRIBUTE,"+
                          "NEWVALUE as LBL_NEWVALUE,OLDVALUE as LBL_OLDVALUE "+
                         "FROM MGMT$ECM_CONFIG_HISTORY_KEY6";

    String iWhereClause = " WHERE ";
    // Newest deltas come first, with target name, category and delta id as tie-breakers.
    String iOrderByClause = " ORDER BY DELTATIME DESC,TARGET_NAME,CATEGORY,DELTAGUID";

    // Select query based on options selected
    String iQuery = iQuerySimple;
    // Grouping by category without a custom-specific category keeps the narrow simple query;
    // otherwise the default query adds the row, snapshot, collection, attribute and value columns.
    if (isCustomSpecific || !isGroupbyCategory)
    {
      iQuery = iQueryDefault;
    }
    if (isCustomSpecific)
    {
      String targetType = ConfigHistoryUtil.getTargetType(selectedCategory);
      String snapshotType = ConfigHistoryUtil.getSnapshotType(selectedCategory);
      String tableName = ConfigHistoryUtil.getTableName(selectedCategory);
      String tableMapName = ConfigHistoryUtil.getTableMapName(selectedCategory);
      int numKeys = -1;

      // A key count outside 0 to 6 hits the default case and keeps iQueryDefault.
      numKeys = ConfigHistoryUtil.getNumKeys(tableMapName);

      // pick the view by the number of keys
      switch (numKeys)
      {
        case 0:
          iQuery = iQueryKey0;
          break;
        case 1:
          iQuery = iQueryKey1;
          break;
        case 2:
          iQuery = iQueryKey2;
          break;
        case 3:
          iQuery = iQueryKey3;
          break;
        case 4:
          iQuery = iQueryKey4;
          break;
        case 5:
          iQuery = iQueryKey5;
          break;
        case 6:
          iQuery = iQueryKey6;
          break;
        default:
          break;
      }
      // With no table name, no condition is added; getInnerQueryBindVars then also returns null,
      // so placeholders and values stay equal in number.
      if (tableName != null)
      {
        // None of the fixed queries contains " WHERE ", so this yields WHERE; the test switches to
        // AND only if a WHERE is already present.
        int whereIdx = iQuery.indexOf(iWhereClause);
        if (whereIdx  != -1)
        {
          iWhereClause = " AND ";
        }
        if (susPage)
        {
          // literal values for the SQL page
          iQuery += iWhereClause + "(TARGET_TYPE = '"+escapeQuotes(targetType)+"')" +
                                " AND (SNAPSHOTTYPE = '"+escapeQuotes(snapshotType)+"')" +
                                " AND (COLLECTIONTYPE = '"+escapeQuotes(tableName)+"')";
        }
        else
        {
          // values are passed as bind variables
          iQuery += iWhereClause + "(TARGET_TYPE = ? )" +
                                " AND (SNAPSHOTTYPE = ? )" +
                                " AND (COLLECTIONTYPE = ? )";
        }
      }
    }
    else if (selectedCategory.length() > 0)
    {
      int whereIdx = iQuery.indexOf(iWhereClause);
      if (whereIdx  != -1)
      {
        iWhereClause = " AND ";
      }

      // Example: category OS_INFO on the SQL page gives CATEGORY LIKE 'OS#_INFO%' ESCAPE '#', a
      // prefix match on the literal text. Otherwise the same pattern is passed as the single bind
      // value. An empty category adds no condition at all.
      if (susPage)
      {
        // literal value for the SQL page
        // _ is a wildcard for a single character in Oracle SQL and will need to be escaped.
        iQuery += iWhereClause + " (CATEGORY LIKE '"+
                   escapeQuotes(ConfigHistoryUtil.replaceAll(selectedCategory,SQL_WILD_CHAR_SINGLE,SQL_WILD_CHAR_S_ESCAPED))+
                   SQL_WILD_CHAR_MULTI+"'"+SQL_ESCAPE_CLAUSE+")";
      }
      else
      {
        // value is passed as a bind variable
        iQuery += iWhereClause + " (CATEGORY LIKE ? "+SQL_ESCAPE_CLAUSE+")";
      }
    }
    // newest changes first
    iQuery += iOrderByClause;
    return iQuery;
  }

  /**
   * Doubles single quotes so the value can be placed inside a SQL string literal.
   * @param value
   * @return String
   */
  private static String escapeQuotes(String value)
  {
    if (value == null)
    {
      return null;
    }
    // Doubling each quote lets the value sit inside '...'; for example, it's becomes it''s, which
    // Oracle reads back as it's.
    return value.replace("'", "''");
  }

  /**
   * Method to build the inner query bind variables
   * @param sb
   * @return String[]
   */
  public String[] getInnerQueryBindVars(SearchBean sb)
  {
    // Returns null when the query has no placeholders: on the SQL page, for a custom-specific
    // category without a table name, or for an empty category. Each branch mirrors the matching
    // branch of getInnerQuery.
    String[] bVars = null;
    HttpServletRequest request = sb.getRequest();

    // the SQL page query has no bind vars
    String pageEvent = ConfigHistoryUtil.getParameter(request, "event");
    if ("searchUsingSql".equals(pageEvent))
    {
      return bVars;
    }

    Object bean = m_controller.getBean(request);
    String selectedCategory = ((ConfigHistoryBean)bean).getSelectedCategory();
    boolean isCustomSpecific = ((ConfigHistoryBean)bean).isCustomSpecific();
    if (isCustomSpecific)
    {
      String targetType = ConfigHistoryUtil.getTargetType(selectedCategory);
      String snapshotType = ConfigHistoryUtil.getSnapshotType(selectedCategory);
      String tableName = ConfigHistoryUtil.getTableName(selectedCategory);
      if (tableName != null)
      {
        // The order must match the placeholders in getInnerQuery: TARGET_TYPE, then SNAPSHOTTYPE,
        // then COLLECTIONTYPE.
        bVars = new String[]{targetType, snapshotType, tableName};
      }
    }
    else if (selectedCategory.length() > 0)
    {
      // _ is a wildcard for a single character in Oracle SQL and will need to be escaped.
      String bval = ConfigHistoryUtil.replaceAll(selectedCategory,SQL_WILD_CHAR_SINGLE,SQL_WILD_CHAR_S_ESCAPED);
      // The trailing % makes the bind value a prefix pattern, read under the ESCAPE '#' clause
      // that getInnerQuery writes after the placeholder.
      bval += SQL_WILD_CHAR_MULTI;
      bVars = new String[]{bval};
    }
    return bVars;
  }

  /**
   * Method to determine the return column list from the page dynamically
   * @param sb
   * @return ArrayList
   */
  @Override
  public ArrayList getReturnColumnIds(SearchBean sb)
  {
    HttpServletRequest request = sb.getRequest();
    Object bean = m_controller.getBean(request);
    String selectedGroupby = ((ConfigHistoryBean)bean).getSelectedGroupby();
    boolean isCustomSpecific = ((ConfigHistoryBean)bean).isCustomSpecific();
    int numKeys = ((ConfigHistoryBean)bean).getNumKeys();
    ArrayList al = new ArrayList();

    // The group-by choice "0" returns "*", meaning all columns of the inner query; any other value
    // lists the columns explicitly.
    if ("0".equals(selectedGroupby))
    {
      al.add("*");
    }
    else
    {
      al.add("LBL_DELTATIME");
      al.add("LBL_TIMEZONE");
      al.add("LBL_TARGETNAME");
      al.add("LBL_TARGETTYPE");
      al.add("LBL_HOSTNAME");
      al.add("LBL_CATEGORY");
      al.add("LBL_OPERATION");

      // Custom-specific searches show KEY1 through KEYn (numKeys 3 gives KEY1 to KEY3), matching
      // the keyed query getInnerQuery picks, and a count of 0 adds no key column. Other searches,
      // and counts above 6, instead get one descriptor column computed by
      // MGMT_VIEW_UTIL.GET_DELTA_KEY_NLS_STRING from the row, target type, snapshot and collection
      // columns.
      if (isCustomSpecific && numKeys <= 6)
      {
        if (numKeys >= 1 && numKeys <= 6)
        {
          al.add("LBL_KEY1");
        }
        if (numKeys >= 2 && numKeys <= 6)
        {
          al.add("LBL_KEY2");
        }
        if (numKeys >= 3 && numKeys <= 6)
        {
          al.add("LBL_KEY3");
        }
        if (numKeys >= 4 && numKeys <= 6)
        {
          al.add("LBL_KEY4");
        }
        if (numKeys >= 5 && numKeys <= 6)
        {
          al.add("LBL_KEY5");
        }
        if (numKeys >= 6 && numKeys <= 6)
        {
          al.add("LBL_KEY6");
        }
      }
      else
      {
        al.add("MGMT_VIEW_UTIL.GET_DELTA_KEY_NLS_STRING(LBL_ROWGUID,LBL_TARGETTYPE,LBL_SNAPSHOTTYPE,LBL_COLLECTIONTYPE,'SCP%locale') AS LBL_DESCRIPTOR");
      }
      al.add("LBL_ATTRIBUTE");
      al.add("LBL_NEWVALUE");
      al.add("LBL_OLDVALUE");
      al.add("LBL_DELTAGUID");
    }
    return al;
  }

  /*
   * Method to set the selected operator of a target or host filter instance once it has a value
   * @param sb
   * @param filterId
   * @param filterInstanceIndex
   */
  @Override
  public void onFilterChange(SearchBean sb, String filterId,
                                         int filterInstanceIndex)
  {
    // Only the target name, target-in-group and host name filters react, and only once their value
    // is non-empty. filterInstanceIndex must be a valid position in the form's instances for that
    // filter id, and the instance found there gets operator SCPSIE.
    String value = sb.getFilterValue(filterId);
    if (value != null && value.length() > 0 &&
        ("LBL_TARGETNAME".equals(filterId) ||
         "LBL_TARGETNAME$".equals(filterId) ||
         "LBL_HOSTNAME".equals(filterId)))
    {
      HashMap formFilters = sb.getFormFilterInstances();
      ArrayList formFilterInfos = (ArrayList)formFilters.get(filterId);
      FormFilterInfo ffi = (FormFilterInfo)formFilterInfos.get(filterInstanceIndex);
      ffi.setSelectedOperator("SCPSIE");
    }
  }

}
