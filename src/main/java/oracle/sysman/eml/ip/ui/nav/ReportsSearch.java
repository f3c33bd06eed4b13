/*
 * Serves the Reports search form. It builds a descriptor with eight fixed return columns and four
 * filters: title, owner, target type and target name. For each search it picks one of three inner
 * SQL queries, and the matching extra return columns, depending on which target filters hold a
 * value. getInnerQuery and getReturnColumnIds apply the same non-empty test to the same two filter
 * values, so the REPORTS_FILTER_TARGET_* columns present in the chosen query agree with the column
 * list returned. Every query selects the same report columns and excludes internal_only reports;
 * they differ only in which target rows they join.
 */
package oracle.sysman.eml.ip.ui.nav;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelValueFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/**
 * Search integrator for report definitions. Filters are looked up on the descriptor reached
 * through the SearchBean, using the names createSearchDescriptor gives them; those names also
 * appear as column aliases in the query texts.
 */
class ReportsSearch extends AbstractSearchIntegratorAdvanced
{
  /**
   * Shared select list: report guid, system flag, four texts from mgmt_message.get_message keyed
   * by their nlsid columns, owner and last publish time. prior_copies counts distinct version_guid
   * values stored for the report, so a report with three stored versions gives 3 and one never
   * stored gives 0. ver_guid is the version_guid of the stored rows with the greatest
   * generated_date_utc; nvl turns the empty result of a never-stored report into '0'.
   */
  static final String SELECT_LIST_COMMON = 
    "rd.report_guid, " +
    "rd.system_report, " +
    "mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, " +
    "mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, " +
    "mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, " +
    "mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, " +
    "rd.owner REPORTS_FILTER_OWNER, " +
    "rd.LAST_PUBLISHED_UTC     last_published_utc, " +
    "(select count (distinct version_guid) from " +
    "    mgmt_ip_stored_report where " +
    "    report_guid = rd.report_guid)     prior_copies, " +
    "nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr " +
    "      where rd.report_guid = sr.report_guid " +
    "            and generated_date_utc = " +
    "(select max(generated_date_utc) " +
    "                               from MGMT_IP_STORED_REPORT " +
    "                              where report_guid = rd.report_guid) ), '0')  ver_guid ";

  // select-list prefix carrying the element target type
  static final String ELEM_TARGETS_QUERY_PART1 = 
    "SELECT DISTINCT et.target_type REPORTS_FILTER_TARGET_TYPE, ";
  /**
   * Appended after ELEM_TARGETS_QUERY_PART1 as the fourth UNION branch of
   * innerQueryByNoTargetName. It joins each report to its elements and to element-target rows
   * matched on both report_guid and element_guid, yielding the target types those elements name.
   * The earlier branches cover JIT reports with listed types, JIT reports of 'any_type' paired
   * with every type in MGMT_TARGETS, and non-JIT reports whose target row has element_guid equal
   * to report_guid. UNION removes rows repeated across branches.
   */
  static final String ELEM_TARGETS_QUERY_PART2 = 
    "rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd,      MGMT_IP_REPORT_DEF_ELEMENTS elem,      MGMT_IP_REPORT_ELEM_TARGETS et WHERE rd.report_guid = elem.report_guid   AND et.report_guid = elem.report_guid   AND et.element_guid = elem.element_guid   AND rd.internal_only = 0";
    /**
     * Fifth and last UNION branch of innerQueryByNoTargetName, also prefixed by
     * ELEM_TARGETS_QUERY_PART1. Here the target type comes from MGMT_IP_ELEM_TARGET_TYPES, matched
     * on the element's element_type_nlsid rather than on stored element-target rows. A report can
     * therefore match by the kind of its elements even when no specific target is recorded for
     * them.
     */
    static final String ELEM_TARGETS_QUERY_PART3 = 
    "rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd,      MGMT_IP_REPORT_DEF_ELEMENTS elem,      MGMT_IP_ELEM_TARGET_TYPES et WHERE rd.report_guid = elem.report_guid   AND et.element_type_nlsid = elem.element_type_nlsid   AND rd.internal_only = 0";    
  // reports with their target types, used when only a target type is given
  static final String innerQueryByNoTargetName =                                                                                                     
     "SELECT DISTINCT et.target_type REPORTS_FILTER_TARGET_TYPE, rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd,      MGMT_IP_REPORT_DEF_JIT_TYPES et WHERE rd.report_guid = et.report_guid   AND rd.internal_only = 0   AND rd.is_jit_target = 1   AND et.target_type != 'any_type' ".concat(
      "UNION ".concat(
     "SELECT DISTINCT tgt.target_type REPORTS_FILTER_TARGET_TYPE, rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd,      MGMT_IP_REPORT_DEF_JIT_TYPES et,      MGMT_TARGETS tgt WHERE rd.report_guid = et.report_guid   AND rd.internal_only = 0   AND rd.is_jit_target = 1   AND et.target_type = 'any_type' ".concat(
     "UNION ".concat(
     "SELECT DISTINCT etgt.target_type REPORTS_FILTER_TARGET_TYPE, rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd,      MGMT_IP_REPORT_ELEM_TARGETS etgt WHERE rd.report_guid = etgt.report_guid   AND rd.report_guid = etgt.element_guid   AND rd.is_jit_target = 0   AND rd.internal_only = 0 ".concat(
     "UNION ".concat(ELEM_TARGETS_QUERY_PART1.concat(ELEM_TARGETS_QUERY_PART2.concat(
     "UNION ".concat(ELEM_TARGETS_QUERY_PART1.concat(ELEM_TARGETS_QUERY_PART3))))))))));
  
  // reports with target types and names; each ? is replaced by the entered target name
  static final String innerQueryByTargetName =                                                                                                     
     "SELECT DISTINCT et.target_type REPORTS_FILTER_TARGET_TYPE, " +
     " ? REPORTS_FILTER_TARGET_NAME, rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd,      MGMT_IP_REPORT_DEF_JIT_TYPES et WHERE rd.report_guid = et.report_guid   AND rd.internal_only = 0   AND rd.is_jit_target = 1   AND et.target_type != 'any_type' ".concat(
      "UNION ".concat(
     "SELECT DISTINCT tgt.target_type REPORTS_FILTER_TARGET_TYPE,  ? REPORTS_FILTER_TARGET_NAME, rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd,      MGMT_IP_REPORT_DEF_JIT_TYPES et,      MGMT_TARGETS tgt WHERE rd.report_guid = et.report_guid   AND rd.internal_only = 0   AND rd.is_jit_target = 1   AND et.target_type = 'any_type' ".concat(
     "UNION ".concat(
     "SELECT DISTINCT etgt.target_type REPORTS_FILTER_TARGET_TYPE, etgt.target_name REPORTS_FILTER_TARGET_NAME, rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd,      MGMT_IP_REPORT_ELEM_TARGETS etgt WHERE rd.report_guid = etgt.report_guid   AND rd.report_guid = etgt.element_guid   AND rd.internal_only = 0   AND rd.is_jit_target = 0 ".concat(
     "UNION ".concat(
     "SELECT DISTINCT et.target_type REPORTS_FILTER_TARGET_TYPE, et.target_name REPORTS_FILTER_TARGET_NAME, rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd,      MGMT_IP_REPORT_DEF_ELEMENTS elem,      MGMT_IP_REPORT_ELEM_TARGETS et WHERE rd.report_guid = elem.report_guid   AND et.report_guid = elem.report_guid   AND et.element_guid = elem.element_guid   AND rd.internal_only = 0"))))));
       
  /**
   * Used when the target name is empty and either no target type was entered or the other tests
   * fail. It yields one DISTINCT row per non-internal report and carries no target type or name
   * column. For that reason getReturnColumnIds adds neither target column when both target filters
   * are empty.
   */
  static final String innerQueryByOwnerTitleOrNofilters =                                                                                                     
     "SELECT DISTINCT rd.report_guid, rd.system_report, mgmt_message.get_message (rd.category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.category_nlsid) category, mgmt_message.get_message (rd.sub_category_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.sub_category_nlsid) sub_category, mgmt_message.get_message (rd.title_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.title_nlsid) REPORTS_FILTER_TITLE, mgmt_message.get_message (rd.description_nlsid, 'REPORTS', 'SCP%lLanguage', 'SCP%lCountry', rd.description_nlsid) description, rd.owner REPORTS_FILTER_OWNER, rd.LAST_PUBLISHED_UTC     last_published_utc, (select count (distinct version_guid) from     mgmt_ip_stored_report where     report_guid = rd.report_guid)     prior_copies, nvl( (select distinct version_guid from MGMT_IP_STORED_REPORT sr       where rd.report_guid = sr.report_guid             and generated_date_utc = (select max(generated_date_utc)                                from MGMT_IP_STORED_REPORT                               where report_guid = rd.report_guid) ), '0')  ver_guid FROM MGMT_IP_REPORT_DEF rd WHERE rd.internal_only = 0";
        
   /*= NEXT CONSTRUCTOR
     =============================================================================*/
  public ReportsSearch() 
  {

    //NEXT initiate the type fields
    //-----------------------------------------------------------
    m_searchType = "eml.ip.ReportsSearch";
    // Neither field is declared in this class, so both belong to AbstractSearchIntegratorAdvanced;
    // the constructor only gives them this integrator's type and version strings.
    m_searchVersion = "1.0";
    //=END initiate the type fields
  } //= END ReportsSearch()
  
   /*= NEXT FUNCTION createSearchDescriptor
     ===============================================================
     Creates the search descriptor with its return columns and filters.
   */
  public SearchDescriptor createSearchDescriptor(String searchType,
            String searchVersion,
            Connection connection) 
  {
    // The descriptor takes the type and version passed in by the caller, not the fields set in the
    // constructor.
    SearchDescriptor sd = new SearchDescriptor(searchType, searchVersion);
    // Form name and message bundle are set before any columns or filters are added.
    sd.setFormName("Reports");
    sd.setResourceBundleName("oracle.sysman.resources.eml.ip.IPMsg");

     // mark this SearchIntegrator as capable of returning column values 
    //   in the results set of a query
    sd.setCallForReturnColumnIds(true);
    
    //= NEXT Return column ids
    //----------------------------------------------------------------
    sd.addReturnColumnIds(new String[] {"report_guid","system_report","category",
                                        "sub_category","description",
                                        "last_published_utc","prior_copies","ver_guid"});

    //= END Return column ids

    //= NEXT Filters
    //-----------------------------------------------------------------
    ArrayList filters = new ArrayList();
    // A single variable is reused for every filter. Each filter must be added to the list before f
    // is reassigned, or the previous filter would be lost.
    Filter f;
    //-----------------------------------------------------------------
    // create labeled value filter for report title (do not need value range list)
    f = new LabelValueFilter("REPORTS_FILTER_TITLE");
    // Filter works on NVARCHAR2 datatype
    f.setOnNvarchar2(true);
    // Filters stay in the order added: title, owner, target type, target name.
    filters.add(f);
 
    //-----------------------------------------------------------------    
    f = new LabelChoiceQueryFilter("REPORTS_FILTER_OWNER",
                    "SELECT DISTINCT OWNER FROM MGMT_IP_REPORT_DEF ORDER BY OWNER",0,true);
    // Owner choices are the distinct owners in MGMT_IP_REPORT_DEF, sorted by owner.
    filters.add(f);

    //-----------------------------------------------------------------
     f = new LabelChoiceQueryFilter("REPORTS_FILTER_TARGET_TYPE",
                    "SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' || t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' " +
                    "FROM mgmt_targets t, mgmt_target_types tt " +
                    "WHERE t.target_type = tt.target_type", 1, true);
    //-----------------------------------------------------------------                    
    f.startNewColumn();
    // Marked as not a return column. getReturnColumnIds adds REPORTS_FILTER_TARGET_TYPE itself,
    // and only when the form holds a type, because only two of the three inner queries select that
    // column.
    f.setReturnColumn(false);
        // The choice list joins mgmt_targets to mgmt_target_types, so only types with at least one
        // target row are offered, each once because of DISTINCT.
        filters.add(f);
    
    //-----------------------------------------------------------------
    f = new LabelValueFilter("REPORTS_FILTER_TARGET_NAME");
    
    //-----------------------------------------------------------------                    
    f.setReturnColumn(false);
        // Free-text target name, also not a return column. Its value decides in getInnerQuery
        // whether the name-carrying query is used.
        filters.add(f);
        
     // The descriptor takes the whole list of four filters at once.
     sd.setFilters(filters);
     //= END Filters
     
    return sd;
    //= END createSearchDescriptor()

  } //= END createSearchDescriptor (searchType, searchVersion, connection)


    /*= NEXT FUNCTION getInnerQuery
    ==============================================================
    getInnerQuery
    Picks the inner query according to which of the target type and
    target name filters have a value. */

    public String getInnerQuery(SearchBean searchBean) 
    {
        
        // Both lookups use the same names as the column aliases in the inner queries and in
        // getReturnColumnIds, so renaming a filter means changing all of them together.
        Filter targetNameFilter = searchBean.getDescriptor().getFilter("REPORTS_FILTER_TARGET_NAME");        
        Filter targetTypeFilter = searchBean.getDescriptor().getFilter("REPORTS_FILTER_TARGET_TYPE");
        // The FormFilterInfo objects hold the values entered for this search; an empty string and
        // null count alike as no value everywhere below.
        FormFilterInfo ffiTargetName = targetNameFilter.getFormFilterInfo(searchBean);
        FormFilterInfo ffiTargetType = targetTypeFilter.getFormFilterInfo(searchBean); 
        
        // Case table. Type "host" with an empty name returns innerQueryByNoTargetName. Name "db1"
        // returns innerQueryByTargetName whether or not a type is set, since the name test comes
        // second and ignores the type. Both empty returns innerQueryByOwnerTitleOrNofilters.
        if (null != ffiTargetType.getValue() && ffiTargetType.getValue().length() > 0 && (null == ffiTargetName.getValue() || ffiTargetName.getValue().length() == 0))
            return ReportsSearch.innerQueryByNoTargetName;
        
        // fill the entered target name into the query as a column value
        else if(null != ffiTargetName.getValue() && ffiTargetName.getValue().length() != 0)
        {             
            // The name query has no branch based on MGMT_IP_ELEM_TARGET_TYPES. Its two JIT
            // branches report the entered name as a constant column, while its two element-target
            // branches report the stored target_name instead.
            String iq = ReportsSearch.innerQueryByTargetName;
            // quote the name as an SQL literal and as a regex replacement
            String targetName = Matcher.quoteReplacement(ffiTargetName.getValue().replace("'", "''"));
            // replaceAll fills both placeholders of innerQueryByTargetName, in its first and
            // second SELECT, in one pass over the original text, so inserted names are never
            // searched again. Example: a name O'Brien becomes 'O''Brien' in the SQL.
            iq = iq.replaceAll(" \\? ", " \'" + targetName + "\' ");
            // Doubling quotes keeps the SQL literal intact, and quoteReplacement keeps the regex
            // engine from reading $ or \ in the name. For example, a name a$1 stays 'a$1' rather
            // than being taken as a group reference.
            return iq;
        }
        else
            return ReportsSearch.innerQueryByOwnerTitleOrNofilters;
        
    } // END of getInnerQuery()
    

    /*= NEXT FUNCTION getReturnColumnIds
    ==============================================================
    getReturnColumnIds
    Returns the descriptor's return column ids, followed by the target
    name and target type columns when those filters have a value.
     */
    public ArrayList getReturnColumnIds(SearchBean searchBean) 
    {
      //NEXT copy the descriptor's return column ids
      //------------------------------------------------------------------------
      String[] rcar = searchBean.getDescriptor().getReturnColumnIds();
      // A fresh list is built on each call, so the extra ids added below never go into the
      // descriptor's own array.
      ArrayList rcal = new ArrayList();
      // Copying in array order keeps the eight descriptor ids first, at indexes 0 to 7.
      for (int j=0; j<rcar.length; j++) { 
          rcal.add(rcar[j]); 
      }
      
      //NEXT check the filter values for target_name and target_type
      //------------------------------------------------------------------------
      Filter targetNameFilter = searchBean.
        getDescriptor().getFilter("REPORTS_FILTER_TARGET_NAME");
        
      // Same two lookups and the same null-or-empty tests as getInnerQuery, so the added ids match
      // the columns the chosen query selects.
      Filter targetTypeFilter = searchBean.
        getDescriptor().getFilter("REPORTS_FILTER_TARGET_TYPE");
      
      // Values are read from the SearchBean on each call, so the result follows the form state of
      // the current search.
      FormFilterInfo ffiTargetName = targetNameFilter.getFormFilterInfo(searchBean);
      FormFilterInfo ffiTargetType = targetTypeFilter.getFormFilterInfo(searchBean);
      
      // A non-empty name always selects innerQueryByTargetName, which carries
      // REPORTS_FILTER_TARGET_NAME.
      if ( (null != ffiTargetName.getValue()) &&
            (0 != ffiTargetName.getValue().length()) ) {         
        rcal.add("REPORTS_FILTER_TARGET_NAME");
      } 
      
      // The type id is added after the name id. With both filled, the list has 10 entries, with
      // the name at index 8 and the type at 9. With only a type, it has 9 entries, the type at 8.
      if ( (null != ffiTargetType.getValue()) &&
            (0 != ffiTargetType.getValue().length()) ) {
        rcal.add("REPORTS_FILTER_TARGET_TYPE");
      }
           
      // With both target filters empty the list holds exactly the eight descriptor ids, matching
      // innerQueryByOwnerTitleOrNofilters.
      return rcal;

    } // END of getReturnColumnIds

  //========================================================
  private Locale m_locale = null;
  private String m_languageCode = null;
  private String m_countryCode = null;
  private String m_msgClass = null;
}
