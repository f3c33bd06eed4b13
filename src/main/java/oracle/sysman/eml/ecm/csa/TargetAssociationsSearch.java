/*
 * Defines the search behind the associations page. createSearchDescriptor declares the form,
 * resource bundle, returned snapshot column and three filters shown in the simple layout: target
 * name, target type and application ID. getInnerQuery supplies the base query, joining CSA general
 * info to the application ID-to-target map, targets and current snapshots. It sizes an optimizer
 * hint from the controller's maximum row count, so it depends on controller state set during
 * handleEvent.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelOperatorChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class TargetAssociationsSearch extends AbstractSearchIntegratorAdvanced
{
  //Search Type and Version 
  final static String SEARCH_TYPE         = "eml.ecm.csa.searchAssociations";
  final static String SEARCH_VERSION      = "1.0";


  /**
   * Controller whose getMaxRows value sizes the query hint in getInnerQuery.
   */
  private TargetAssociationsController m_controller = null;

  public TargetAssociationsSearch(TargetAssociationsController  controller)
  {
    super();

    m_searchType    = SEARCH_TYPE;
    m_searchVersion = SEARCH_VERSION;
    m_controller = controller;
  }

  public SearchDescriptor createSearchDescriptor(String   searchType,
                                                 String   searchVersion,
                                                 Connection connection)
  {
    SearchDescriptor  sd  = null;

    sd = new SearchDescriptor(searchType, searchVersion);
    
    sd.setFormName("eml_ecm_csa_searchAssociations");
    sd.setResourceBundleName("oracle.sysman.eml.ecm.csa.CSAResourceBundle");
    sd.setSimpleSearchHeaderId("BTN_SIMPLE");
    sd.setAddHideShowToSearchHeader();
    // The descriptor gets the static query, which has no row hint; getInnerQuery returns the
    // hinted form.
    sd.setInnerQuery(m_innerQuery);
    // The snapshot ID column is returned because the controller's grouping query counts distinct
    // snapshot IDs per application ID.
    sd.addReturnColumnIds(new String[]{"LBL_SNAPSHOTID"});
    
    ArrayList filters = new ArrayList();
    Filter f = null;
    
    //filter on target name
    f = new LabelOperatorValueLovFilter("LBL_TARGET_NAME",
                                        "ListTargetsAll",
                                        "LBL_TARGET_NAME");
    f.setAddFilterToSimpleLayout();
    filters.add(f);
    
    //filter on target type
    String sql = "SELECT DISTINCT t.target_type, tt.type_display_nlsid, " +
			     "tt.type_resource_bundle || '.' || t.target_type || 'Msg', tt.type_display_name, " +
			     "tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' " +
			     "FROM mgmt_targets t, mgmt_target_types tt WHERE t.target_type = tt.target_type";
    
    f = new LabelOperatorChoiceQueryFilter("LBL_TARGET_TYPE",
    									sql,
    									1,
    									true);
    f.setAddFilterToSimpleLayout();
    filters.add(f);
    

    //filter on app id
    f = new LabelOperatorValueLovFilter("LBL_APPLICATIONID",
                                        "ListCSAAppID",
                                        "LBL_APPLICATIONID");
    f.setAddFilterToSimpleLayout();
    filters.add(f);

    sd.setFilters(filters);

    return sd;
  } // createSearchDescriptor



  /**
   * Maps two filter IDs to other label IDs, and every other filter ID maps to itself; the second
   * element is always null.
   */
  public String[] getFilterLableInfo(SearchBean searchBean, String filterId)
  {
    if(filterId.equals("LBL_NONCOMPLIANTSINCE")) {
      return new String[] {"LBL_NONCOMPLIANTFOR", null};
    }
    else if(filterId.equals("LBL_RECENTVIOLATION")) {
      return new String[] {"LBL_MOSTRECENTWITHIN", null};
    }
    else
      return new String[] {filterId, null};
  }

  /**
   * The outer joins keep application IDs that have no mapped target. Such rows appear only when
   * the current user has the SUPER_USER privilege, and only current snapshots are included.
   */
  private static String m_innerQuery = "SELECT info.appid as LBL_APPLICATIONID, " +
    									"t.target_name as LBL_TARGET_NAME, " +
    									"t.target_type as LBL_TARGET_TYPE, " +
    									"info.ecm_snapshot_id as LBL_SNAPSHOTID " + 
      "FROM " +
    	"mgmt_ecm_csa_general_info info, " +
    	"mgmt_ecm_csa_appid_target_map map, " +
    	"mgmt_targets t, " +
        "mgmt_ecm_gen_snapshot s " + 
      "WHERE " +
    	"info.appid = map.appid(+) " +
    	"and s.snapshot_guid = info.ecm_snapshot_id " +
    	"and s.is_current = 'Y' " +
    	"and map.target_guid = t.target_guid(+) " +
    	"and (t.target_guid is not null or " + 
    		  "mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1)";

  public String getInnerQuery(SearchBean  sb)
  {
    sb.getRequest();
    
    int maxRows = m_controller.getMaxRows().intValue();
    
    String innerQuery = "SELECT /*+FIRST_ROWS(" + maxRows + ")*/ " +
    						"info.appid as LBL_APPLICATIONID, " +
    						"t.target_name as LBL_TARGET_NAME, " +
    						"t.target_type as LBL_TARGET_TYPE, " +
    						"info.ecm_snapshot_id as LBL_SNAPSHOTID " + 
						"FROM " +
						"mgmt_ecm_csa_general_info info, " +
						"mgmt_ecm_csa_appid_target_map map, " +
						"mgmt_targets t, " +
					    "mgmt_ecm_gen_snapshot s " + 
						"WHERE " +
						"info.appid = map.appid(+) " +
						"and s.snapshot_guid = info.ecm_snapshot_id " +
						"and s.is_current = 'Y' " +
						"and map.target_guid = t.target_guid(+) " +
						"and (t.target_guid is not null or " + 
						     "mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1)";
    				
    return innerQuery;
  }

} // TargetAssociationsSearch
