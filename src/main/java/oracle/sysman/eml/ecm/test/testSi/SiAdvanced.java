/*
 * Builds the descriptor for an advanced search over software components, then answers the
 * per-request callbacks that adjust it. createSearchDescriptor sets the inner query, the return
 * columns, the custom operators and operator sets, and the filter list. The three filters marked
 * with setDetectUserChange are LBL_COMPNAME, LBL_TARGET_TYPE and LBL_TOP_LEVEL, which are exactly
 * the ids onFilterChange handles. Those handlers show or hide other filters and refresh the
 * LBL_USERNAME choices, which getChoiceQueryFilterQuery rebuilds from the current target type.
 * getInnerQuery reads the LBL_TOP_LEVEL_IH checkbox, so that filter must stay registered under
 * that id.
 */
package oracle.sysman.eml.ecm.test.testSi;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.CheckBoxLabelFilter;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelDateFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorDateFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelValueFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.Operator;
import oracle.sysman.eml.ecm.sc.OperatorSet;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class SiAdvanced extends AbstractSearchIntegratorAdvanced
{
  /**
   * onFilterChange tests LBL_TOP_LEVEL against the literal "", so UNCHECKED_VALUE must stay equal
   * to it.
   */
  private static final String CHECKED_VALUE = "Y";
  private static final String UNCHECKED_VALUE = "";
  /**
   * The inner hide/show checkbox reports "N" when unchecked, not the empty string used by
   * LBL_TOP_LEVEL.
   */
  private static final String UNCHECKED_VALUE_IH = "N";

  /**
   * Sets the inherited search type and version; the type string differs from SiBasic's.
   */
  public SiAdvanced()
  {
    m_searchType = "eml.ecm.test.testSi.testSearch";
    m_searchVersion = "1.0";
  }

  @Override
  public SearchDescriptor createSearchDescriptor(String searchType,
                                                 String searchVersion,
                                                 Connection connection)
  {
    SearchDescriptor sd = null;

    sd = new SearchDescriptor(searchType, searchVersion);      // get the search descriptor

    sd.setResourceBundleName("oracle.sysman.eml.ecm.test.testSi.SiMsg");    
    sd.setSearchHeaderId("LBL_SEARCH_CRITERIA");

    // Several columns are aliased twice, for example host_name as LBL_HOSTNAME and
    // LBL_EXACT_HOSTNAME, so separate filters can bind to the same data. Joining the one-row dual
    // table adds no rows and supplies d.dummy as a placeholder for the user, schema and LOV
    // columns. substr takes the single character at position 10 of base_version.
    sd.setInnerQuery("SELECT 'host' as LBL_TARGET_TYPE, d.dummy as LBL_USERNAME, " +
                     "m.external_name as LBL_PRODUCTNAME, m.external_name as LBL_PRODUCTNAME_TOP_IS_NOT, " +
                     "m.host_name as LBL_HOSTNAME, m.host_name as LBL_EXACT_HOSTNAME, m.base_version as LBL_BASEVERSION, " +
                     "m.name as LBL_COMPNAME, m.name as LBL_COMPNAME_NO_OPR, " +
                     "m.home_location as LBL_HOMELOCATION, " +
                     "m.is_top_level as LBL_TOP_LEVEL, " +
                     "d.dummy as LBL_SCHEMANAME, " +
                     "d.dummy as LBL_DB_LOV, " +
                     "354 as LBL_SOME_NUMBER, substr(m.base_version, 10, 1) as LBL_ALPHAUMERIC, m.install_timestamp as LBL_INSTALL_DATE " +
                     "FROM MGMT$SOFTWARE_COMPONENTS m, dual d");

    sd.setAddAllAnyRadioToLayout();
    sd.addReturnColumnIds(new String[]{"LBL_HOMELOCATION"});
    // These flags are set alongside this class's getInnerQuery and getReturnColumnIds overrides,
    // which append to the query and the column list fixed here.
    sd.setCallForInnerQuery(true);
    sd.setCallForReturnColumnIds(true);

    ArrayList filters = new ArrayList();
    // The single variable f is reused for every filter, so each setter call applies to the filter
    // constructed most recently.
    Filter f;

    f = new LabelValueFilter("LBL_HOSTNAME");

    f.setAddFilterToSimpleLayout();               // Add to both layouts
    f.setAddFilterToAdvancedLayout();

    filters.add(f);

    f = new LabelValueFilter("LBL_PRODUCTNAME");

    f.setAddFilterToSimpleLayout();               // Add to both layouts
    f.setAddFilterToAdvancedLayout();

    filters.add(f);

    f = new LabelValueFilter("LBL_BASEVERSION");

    f.setAddFilterToSimpleLayout();               // Add to both layouts
    f.setAddFilterToAdvancedLayout();

    f.addHideShowToLayout();
    filters.add(f);

    // The inner query aliases external_name a second time as LBL_PRODUCTNAME_TOP_IS_NOT, so unlike
    // SiBasic this filter needs no setColumnName.
    f = new LabelOperatorValueFilter("LBL_PRODUCTNAME_TOP_IS_NOT");

    f.setTopOperator("NSCPSI");

    f.setAddFilterToAdvancedLayout();

    filters.add(f);
    
    ArrayList idSqlPairs = new ArrayList();

    idSqlPairs.add(new String[]{"RDBMS_NAME", "oracle.rdbms"});
    idSqlPairs.add(new String[]{"ANY_NAME",   ""});
    idSqlPairs.add(new String[]{"DATABASE_NAME",  "oracle.server"});

    // onFilterChange compares this filter's value to "oracle.server", the SQL side of the
    // DATABASE_NAME pair.
    f = new LabelOperatorChoiceFilter("LBL_COMPNAME", idSqlPairs);

    f.setAddNullOperators(false);
    f.setAddFilterToAdvancedLayout();
    f.setDetectUserChange(true);
    f.setInitialFocus(true);
    
    filters.add(f);

    idSqlPairs = new ArrayList();

    idSqlPairs.add(new String[]{"Any Name",   ""});
    idSqlPairs.add(new String[]{"DB Name",  "oracle.server"});
    idSqlPairs.add(new String[]{"RDBMS Name", "oracle.rdbms"});

    f = new LabelChoiceFilter("LBL_COMPNAME_NO_OPR", idSqlPairs, false);       // LABEL CHOICE

    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    // Its value is read by both getChoiceQueryFilterQuery and onFilterChange, and each of them
    // treats "host" specially.
    f = new LabelOperatorChoiceQueryFilter("LBL_TARGET_TYPE", 
              "SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' || t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' FROM mgmt_targets t, mgmt_target_types tt WHERE t.target_type = tt.target_type",
                1, true);
    f.setAddFilterToAdvancedLayout(); 
    f.setDetectUserChange(true);
    filters.add(f);

    f = new LabelChoiceQueryFilter("LBL_USERNAME",
                         null,
                         0,
                         null);       // query supplied by getChoiceQueryFilterQuery

    f.setTopOperator("NSCPSI");
    f.setAddFilterToAdvancedLayout(); 
    filters.add(f);

    // LBL_TARGET_PICKER is not a column alias, so setColumnName binds this LOV filter to the
    // LBL_HOSTNAME column.
    LabelOperatorValueLovFilter flov = new LabelOperatorValueLovFilter("LBL_TARGET_PICKER",
        "LBL_LIST_TARGETS");
    flov.setAddFilterToAdvancedLayout();
    flov.setLovTargetPickerEvent("initializeMyTargetSelection");
    flov.setAddFilterToAdvancedLayout();
    flov.setColumnName("LBL_HOSTNAME");
    filters.add(flov);

    f  = new LabelOperatorValueLovFilter("LBL_DB_LOV",
    				"ListManagedDatabase", "LBL_LIST_MANAGED_DATABASE");
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    f  = new LabelValueLovFilter("LBL_SCHEMANAME", 
	"ListSchema", "LBL_LISTSCHEMANAME");
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    f = new LabelOperatorDateFilter("LBL_INSTALL_DATE", true);
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    // Three date filters share install_timestamp: LBL_INSTALL_DATE by its alias, and this filter
    // and LBL_INSTALLED_WITHIN through setColumnName.
    f = new LabelDateFilter("LBL_INSTALL_DATE_NO_OPR");
    f.setColumnName("LBL_INSTALL_DATE");
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    f = new LabelValueChoiceFilter("LBL_INSTALLED_WITHIN");
    f.setAddFilterToAdvancedLayout();
    f.setColumnName("LBL_INSTALL_DATE");

    f.setValueFieldWidth(10);
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_SOME_NUMBER"); 
    f.setOperatorSetType("SCPnumeric");
    f.setValueType(2);          // numeric                                	
    f.setAddFilterToAdvancedLayout();

    f.setCheckValue(true);
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_ALPHAUMERIC");
    f.setOperatorSetType("SCPalphanumeric");
    f.setValueType(1);          // alphanumeric                                	
    f.setAddFilterToAdvancedLayout();

    f.setCheckValue(true);
    filters.add(f);

    // Target chooser test...
    f = new LabelOperatorValueFilter("LBL_HOSTNAME$LBL_TARGET_TYPE");
    f.setOperatorSetType("SCPtargetInGroup");
    f.setAddFilterToAdvancedLayout();
    f.startNewColumn();
    f.setIgnoreInnerHideShow(true);               // ignore the inner hide-show
    filters.add(f);

    // Testing a custom OperatorSet...
    final String CUSTOM_SET_NAME = "customSet1";
    // Filters refer to a custom set only by its name string, so the name given to OperatorSet and
    // the one given to setOperatorSetType must match.
    ArrayList oprs = new ArrayList();
    oprs.add("SCPGC");
    oprs.add("SCPGI");
    oprs.add("NSCPGI");
    oprs.add("NSCPGC");
    OperatorSet ops = new OperatorSet(CUSTOM_SET_NAME, oprs);
    sd.addCustomOperatorSet(ops);
    f = new LabelOperatorValueFilter("LBL_HOSTNAME$$host$");
    f.setOperatorSetType(CUSTOM_SET_NAME);
    f.setReturnColumn(false);
    f.setAddFilterToAdvancedLayout();
    f.setIgnoreInnerHideShow(true);               // ignore the inner hide-show

    f.addVerticalSpacerToLayout(20);

    filters.add(f);

    final String CUSTOM_SET_NAME2 = "customSet2";
    oprs = new ArrayList();
    oprs.add("SCPGC");
    oprs.add("NSCPGC");
    ops = new OperatorSet(CUSTOM_SET_NAME2, oprs);
    sd.addCustomOperatorSet(ops);
    
    f = new LabelOperatorValueFilter("LBL_HOSTNAME$");    // Custom hostname op
    f.setOperatorSetType(CUSTOM_SET_NAME2);
    f.setReturnColumn(false);
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    //
    // Test custom operators
    //
    HashMap customOprs = new HashMap();        // Define SQL format strings for CUSTOM operators (only)

    // getNotIdForId derives the negated id from the base id, so customSet3 can list both forms
    // without spelling out the negated strings.
    String CONTAINS_EXACT = "containsExact";
    String NOT_CONTAINS_EXACT = Operator.getNotIdForId(CONTAINS_EXACT);

    // The two custom operators differ in their SQL pattern (a LIKE with wildcards on both sides
    // versus plain equality) and in the final boolean argument.
    String opData3 = "SCP%fCol LIKE '%SCP%fVal%'";
    Operator opr;
    opr = new Operator(CONTAINS_EXACT, 
                       "OPR_CONTAINS_EXACT", "OPR_NOT_CONTAINS_EXACT", 
		       1, opData3, null, true);

    // Both operators are registered into customOprs before the map is passed to the descriptor by
    // addCustomOperators.
    Operator.registerOperator(customOprs, opr);

    String IS_EXACT = "isExact";
    String NOT_IS_EXACT = Operator.getNotIdForId(IS_EXACT);
    String opData4 = "SCP%fCol = 'SCP%fVal'";
    opr = new Operator(IS_EXACT, 
                       "OPR_IS_EXACT", "OPR_NOT_IS_EXACT", 
    		1, opData4, null, false);
    Operator.registerOperator(customOprs, opr);
    
    sd.addCustomOperators(customOprs);
    
    // Create the custom view on the operator set
    final String CUSTOM_SET_NAME3 = "customSet3";
    oprs = new ArrayList();
    oprs.add(CONTAINS_EXACT);
    oprs.add(NOT_CONTAINS_EXACT);
    oprs.add(IS_EXACT);
    oprs.add(NOT_IS_EXACT);
    // The list mixes the two custom operators and their negations with two built-in ids, six
    // entries in all, and all six are offered by the LBL_EXACT_HOSTNAME filter.
    oprs.add("SCPSC");
    oprs.add("NSCPSC");
    ops = new OperatorSet(CUSTOM_SET_NAME3, oprs);
    sd.addCustomOperatorSet(ops);
   
    f = new LabelOperatorValueFilter("LBL_EXACT_HOSTNAME");    // Custom hostname op
    f.setOperatorSetType(CUSTOM_SET_NAME3);
    f.setAddFilterToAdvancedLayout();
    filters.add(f);  

    // Unlisted label -- Test top checkbox reset
    f = new CheckBoxLabelFilter("LBL_TOP_LEVEL", CHECKED_VALUE, UNCHECKED_VALUE);
    ((CheckBoxLabelFilter)f).setDefaultState(true);
    f.setAddFilterToAdvancedLayout();
    f.setDetectUserChange(true);
    filters.add(f);

    // Unlisted label -- Test inner hide/show
    f = new CheckBoxLabelFilter("LBL_TOP_LEVEL_IH", CHECKED_VALUE, UNCHECKED_VALUE_IH, false);
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    // The three LBL_TARGET_PROP variants differ only in the last argument: the LBL_TARGET_TYPE
    // column, the SQL literal 'host', or null.
    f = new LabelValueChoiceFilter("LBL_TARGET_PROP", LabelValueChoiceFilter.S_GTP_CHOICES,
                          "LBL_HOSTNAME", "LBL_TARGET_TYPE");  
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    f = new LabelValueChoiceFilter("LBL_TARGET_PROP_HOST", 
                          LabelValueChoiceFilter.S_GTP_CHOICES, 
                          "LBL_HOSTNAME", "'host'");  
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    f = new LabelValueChoiceFilter("LBL_TARGET_PROP_ANY", 
                          LabelValueChoiceFilter.S_GTP_CHOICES, 
                          "LBL_HOSTNAME", null);  
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    // getFilterLabelInfo supplies literal display text for this id and for the next two ids.
    f = new LabelOperatorValueFilter("LBL_EXACT_HOSTNAME$LBL_TARGET_TYPE");
    f.setOperatorSetType("SCPtargetInOrIsGroup");           // Use target and label group operator set only
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_EXACT_HOSTNAME$$host$");
    f.setOperatorSetType("SCPtargetInOrIsGroup");           // Use target and label group operator set only
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_EXACT_HOSTNAME$");
    f.setOperatorSetType("SCPtargetInOrIsGroup");           // Use target and label group operator set only
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    sd.setFilters(filters);

    return sd;
  }

  /**
   * The counter is static, so the rotation below is shared by every instance and every call rather
   * than kept per search.
   */
  private static int allChoiceCounter = 0;

  @Override
  public String[] getChoiceQueryFilterQuery(SearchBean searchBean,
                                            String filterId)
  {
    // This is true only when a request is present and carries a justUsersWithE parameter of any
    // value; with no request it is false.
    boolean justUsersWithE = null != searchBean.getRequest()
                             ?
                             null != searchBean.getRequest().getParameter("justUsersWithE") 
                             : 
                             false; 

    // Conditional choice query test...
    String targetType = null;
    // Any Throwable from the lookup is swallowed and targetType stays null, so a missing or
    // failing LBL_TARGET_TYPE filter just yields the unrestricted query.
    try 
    { targetType = searchBean.getFilterValue("LBL_TARGET_TYPE"); }
    catch (Throwable t)
    {}

    boolean isHostType = null != targetType && "host".equals(targetType);

    String query = null;

    // Either condition narrows the list to user names containing E.
    if (justUsersWithE || isHostType)
      query = "SELECT DISTINCT user_name FROM mgmt_created_users WHERE user_name LIKE '%E%' ORDER BY user_name";
    else
      query = "SELECT DISTINCT user_name FROM mgmt_created_users ORDER BY user_name";

    // Vary the first item for testing
    String allChoice = null;
    String bundle = null;
    // Each call advances the cycle by one. A count of 0 gives ANY_NAME, 1 gives ALL_CHOICE, 2
    // gives literal text with bundle "", and 3 gives null. The fifth call wraps back to ANY_NAME.
    int count = (allChoiceCounter++)%4;
    if (0 == count)
      allChoice = "ANY_NAME";
    if (1 == count)
      allChoice = "ALL_CHOICE";
    else if (2 == count)
    {
      allChoice = "Some all-choice text";
      bundle = "";
    }
    else if (3 == count)
    	allChoice = null;

    // The array is ordered query, first-item choice, bundle; bundle is null except in case 2.
    return new String[] {query, allChoice, bundle};
  }

  @Override
  public Connection getDbConnection(SearchBean searchBean,
                                    String filterLabelId)
  {
    // The static test flag in SiControllerAdvanced decides whether the inherited connection or one
    // from ScTester is used.
    if (!SiControllerAdvanced.s_testingTestApi)
      return super.getDbConnection(searchBean, filterLabelId);
    else
    // Create connection for standalone SC test...
      return new ScTester().getDbConnection(searchBean, filterLabelId);
  }

  @Override
  public String[] getFilterIconInfo(SearchBean searchBean,
                                    String filterId)
  {
    // LBL_SCHEMANAME is answered before the cast; every other id is cast to
    // LabelOperatorValueLovFilter and yields its LOV search descriptor id with a null second
    // element.
    if (filterId.equals("LBL_SCHEMANAME"))
      return new String[] {"test lov icon alternate text", ""};
    else
    {
      LabelOperatorValueLovFilter f = (LabelOperatorValueLovFilter)searchBean.getDescriptor().getFilter(filterId);
      return new String[] {f.getLovSearchDescId(), null};
    }
  }

  @Override
  public String[] getFilterLabelInfo(SearchBean searchBean,
                                     String filterId)
  {
    // Hostname gets another label key. The three composite ids get literal text with "" as the
    // second element. All other ids return {filterId, null}.
    if (filterId.equals("LBL_HOSTNAME"))
        return new String[] {"LBL_HOSTNAME_DYNAMIC", null}; 

    if (filterId.equals("LBL_EXACT_HOSTNAME$LBL_TARGET_TYPE"))
        return new String[] {"<TYPE>s in/or group w/name", ""}; 

    if (filterId.equals("LBL_EXACT_HOSTNAME$$host$"))
        return new String[] {"'host's in/or group w/name", ""}; 

    if (filterId.equals("LBL_EXACT_HOSTNAME$"))
        return new String[] {"Targets in/or group w/name", ""}; 

    return new String[] {filterId, null};    // Let this fall through to default 
  }

  @Override
  public String getInnerQuery(SearchBean searchBean)
  {
    String query;

    int dbEntryIndex = 0;


    Filter querySwitcherFilter = searchBean.getDescriptor().getFilter("LBL_TOP_LEVEL_IH");
    // Index 0 reads the first instance of the checkbox.
    FormFilterInfo ffi = querySwitcherFilter.getFormFilterInfo(searchBean, dbEntryIndex);

    // Switch the query by the selected top-level value
    if ((0 == ffi.getSelectedValueIndex()) && !searchBean.inSimpleMode())
    {
      query = searchBean.getDescriptor().getInnerQuery() + " /* the Y query */";
      return query;
    }

    if ((1 == ffi.getSelectedValueIndex()) || searchBean.inSimpleMode())
    {
      query = searchBean.getDescriptor().getInnerQuery() + " /* the N query */";
      return query;
    }

    query = searchBean.getDescriptor().getInnerQuery();

    return query;
  }

  @Override
  public ArrayList getReturnColumnIds(SearchBean searchBean)
  {
    // With only LBL_HOMELOCATION in the descriptor, the result is that id followed by the
    // TAGGED_HOSTNAME expression, two entries in all.
    String[] rcar = searchBean.getDescriptor().getReturnColumnIds();

    ArrayList rcal = new ArrayList();

    for (int j = 0; j < rcar.length; j++) 
      rcal.add(rcar[j]);

    // Test expression addition
    rcal.add("'Host Name = ' || LBL_HOSTNAME as TAGGED_HOSTNAME");

    return rcal;       
  }

  @Override
  public void onFilterChange(SearchBean searchBean, String filterId, int filterInstanceIndex)
  {
    if ("LBL_COMPNAME".equals(filterId))                // Test unlisted label with same prefix as listed filter -- LBL_COMPNAME & LBL_COMPNAME_NO_OPR
    {
      // A value other than "oracle.server", including null, shows LBL_COMPNAME_NO_OPR again.
      if ("oracle.server".equals(searchBean.getFilterValue(filterId)))
        searchBean.setFilterShowInstance("LBL_COMPNAME_NO_OPR", false);
      else
        searchBean.setFilterShowInstance("LBL_COMPNAME_NO_OPR", true);
    }
    else if ("LBL_TARGET_TYPE".equals(filterId))
    {
      // Only show the (unqualified) target list for host...
      if (!"host".equals(searchBean.getFilterValue(filterId)))
        searchBean.setFilterShowInstance("LBL_HOSTNAME$", false);
      else
        searchBean.setFilterShowInstance("LBL_HOSTNAME$", true);

      // Redo list query based on new condition 
      searchBean.refreshChoiceValueDisplayPairs("LBL_USERNAME", 0);
    }
    else if ("LBL_TOP_LEVEL".equals(filterId))
    {
      // Unchecking LBL_TOP_LEVEL reports UNCHECKED_VALUE (""), which hides LBL_TOP_LEVEL_IH, the
      // checkbox that getInnerQuery switches on.
      if ("".equals(searchBean.getFilterValue(filterId)))
        searchBean.setFilterShowInstance("LBL_TOP_LEVEL_IH", false);
      else
      {
        searchBean.setFilterShowInstance("LBL_TOP_LEVEL_IH", true);
      }
    }
  }
}
