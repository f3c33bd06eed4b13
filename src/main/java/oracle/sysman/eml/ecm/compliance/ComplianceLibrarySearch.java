/*
 * Builds the search description for the compliance library. The constructor fixes the search type
 * and version. createSearchDescriptor then assembles a SearchDescriptor from the static inner
 * query, a list of return column ids and three filters. The inner query returns one row per
 * configuration standard, with a count of compliance evaluation jobs for each. For the name,
 * description and each keyword it takes the localized message when one exists, then the English
 * message, then the stored value. Its six bind placeholders form three pairs, each a language code
 * followed by a country code.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

// This class is responsible for creating the SearchDescriptor that
// describes all the filters and properties for a Compliance Library search.
public class ComplianceLibrarySearch extends AbstractSearchIntegratorAdvanced {
  public ComplianceLibrarySearch() {
    m_searchType = "eml.ecm.compliance.ComplianceLibrary";

    m_searchVersion = "1.0";
  }

  public SearchDescriptor createSearchDescriptor(String searchType,
    String searchVersion, Connection connection) {
    SearchDescriptor sd = null;

    // The descriptor is keyed by the type and version passed in, not by the fields set in the
    // constructor.
    sd = new SearchDescriptor(searchType, searchVersion);
    sd.setFormName("eml_ecm_ComplianceLibrary_form");

    sd.setResourceBundleName(
    "oracle.sysman.eml.ecm.compliance.ComplianceMsg");

    // The inner query orders rows by the resolved standard name. It outer-joins the job counts, so
    // a standard with no matching jobs reports '0' instead of being dropped.
    sd.setInnerQuery(m_innerQuery);

    // Return column ids are added one at a time in the same order as the inner query's aliases,
    // leaving out the name, author and target type aliases.
    sd.addReturnColumnIds(new String[] 
      {"LBL_STANDARDGUID"});
    sd.addReturnColumnIds(new String[] 
      {"LBL_VERSION"});
    sd.addReturnColumnIds(new String[] 
      {"LBL_KEYWORDS"});
    sd.addReturnColumnIds(new String[] 
      {"LBL_DESCRIPTION"});
    sd.addReturnColumnIds(new String[] 
      {"LBL_DETAIL_LINK"});
    sd.addReturnColumnIds(new String[] 
      {"LBL_JOBCOUNT"});
    sd.addReturnColumnIds(new String[] 
      {"LBL_OWNER"});
    sd.addReturnColumnIds(new String[] 
      {"LBL_STANDARDINAME"});

    // Create filters for the searchable fields.
    ArrayList filters = new ArrayList();

    // The name filter is the only one placed in both the simple and advanced layouts, the only one
    // given a go button, and the only one flagged with setOnNvarchar2.
    Filter f = new LabelOperatorValueFilter("LBL_STANDARDNAME");
    
    f.addGoButtonToFilter();
    f.setAddFilterToAdvancedLayout();
    f.setAddFilterToSimpleLayout();
    f.setOnNvarchar2(true);
    filters.add(f);

    // Choices come from the distinct target types that have at least one target. Each row also
    // carries the display NLS id, a bundle name built as the type's bundle, '.', the type and
    // 'Msg', the display name, and a second bundle name ending in '_ExtMsg'.
    f = new LabelChoiceQueryFilter("LBL_TARGETTYPE",
            "SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' || t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' "
            +
            "FROM mgmt_targets t, mgmt_target_types tt " +
            "WHERE t.target_type = tt.target_type",
            1, true);

    // This filter appears only in the advanced layout, and startNewColumn begins a new layout
    // column with it.
    f.setAddFilterToAdvancedLayout();
    f.setTopOperator("SCPSI");
    
    // Start a new column in the layout
    f.startNewColumn();
    filters.add(f);

    // Author can be searched only from the advanced layout.
    f = new LabelOperatorValueFilter("LBL_AUTHOR");
    f.setAddFilterToAdvancedLayout();

    filters.add(f);

    // Filters are laid out in list order: name, target type, author.
    sd.setFilters(filters);

    return sd;
  }
  
  // This is the inner query for the search.
  
  private static String m_innerQuery = "SELECT " +
      " NVL(nm.message, NVL(nem.message, cs.cs_dname)) as LBL_STANDARDNAME" +
      ", cs.cs_guid as LBL_STANDARDGUID" +
      ", cs.version as LBL_VERSION" +
      ", ecm_util.concat_col( " +
      "'NVL(km.message, NVL(kem.message, k.keyword))', " +
      "'mgmt_cs_keyword k, " +
      "(select message, message_id from mgmt_messages where subsystem = ''CONFIG_STD'' " +
      "and language_code ='''|| ? ||''' and country_code = '''|| ? ||''') km, " +
      "(select message, message_id from mgmt_messages where subsystem = ''CONFIG_STD'' " +
      "and language_code = ''en'' and country_code = '' '') kem', " +
      "'k.cs_guid = HEXTORAW( ''' || cs.cs_guid || ''' ) and " +
      "k.keyword = km.message_id(+) and k.keyword = kem.message_id(+)', " +
      "';') as LBL_KEYWORDS" +
      ", cs.author as LBL_AUTHOR" +
      ", NVL(dm.message, NVL(dem.message, cs.description)) as LBL_DESCRIPTION" +
      ", cs.reference_url as LBL_DETAIL_LINK" +
      ", NVL(jc.job_count, '0') as LBL_JOBCOUNT" +
      ", cs.target_type as LBL_TARGETTYPE" +
      ", cs.owner as LBL_OWNER" + 
      ", cs.cs_iname as LBL_STANDARDINAME " +
      "FROM mgmt_cs_config_standard cs, " +
      "(select cs.cs_guid, count(j.job_id) as job_count " +
      "from mgmt_cs_config_standard cs, " +
      "mgmt_job j, " +
      "mgmt_job_parameter p " +
      "where j.job_type = 'ComplianceEvaluation' " +
      "and p.job_id = j.job_id " +
      "and p.execution_id = hextoraw('0000000000000000') " +
      "and p.parameter_name = 'standard_guid' " +
      "and cs.cs_guid = HEXTORAW(p.scalar_value) " +
      "group by cs.cs_guid) jc, " +
      "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
      "and language_code = ? and country_code = ?) nm, " +
      "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
      "and language_code = 'en' and country_code = ' ') nem, " + 
      "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
      "and language_code = ? and country_code = ?) dm, " +
      "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
      "and language_code = 'en' and country_code = ' ') dem " + 
      "WHERE cs.cs_dname = nm.message_id(+) " +
      "and cs.cs_dname  = nem.message_id(+) " +
      "and cs.description = dm.message_id(+) " +
      "and cs.description = dem.message_id(+) " +
      "and cs.cs_guid = jc.cs_guid(+) " +
      "order by LBL_STANDARDNAME";
}
