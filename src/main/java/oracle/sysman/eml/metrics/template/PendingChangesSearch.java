/*
 * Defines a search over template apply operations for the search framework. createSearchDescriptor
 * declares the result columns and the filters: template name, target name, target type chosen from
 * a query, and a pending/past view choice. getFilterLabelInfo maps each filter id to a TemplateMsg
 * key, and getInnerQuery picks the SQL to run. The view filter's value does not become a condition
 * itself; it selects which execution_status clause is appended to the shared inner query. Column
 * aliases in that query line up with the filter and return column ids in the descriptor.
 */
package oracle.sysman.eml.metrics.template;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.OperatorSet;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

import org.apache.log4j.Category;

class PendingChangesSearch extends AbstractSearchIntegratorAdvanced{
        /** Logger */
        private static final Category m_log = Category.getInstance(PendingChangesSearch.class);
        
        /* Filter or return column constants */
        static final String TEMPLATE_NAME_COL               = "template_name";
        static final String TARGET_NAME_COL                 = "target_name";
        static final String TARGET_TYPE_COL                 = "target_type";
        static final String VIEW_FILTER_ID                       = "execution_status";
        
        /**
         * Lists only types of targets that are destinations of operations with data_set_type 4. It
         * returns the type, its display NLS id, two strings built from type_resource_bundle and
         * the type, and a display name that falls back to the raw type. The (+) outer join keeps
         * types that have no mgmt_target_types row.
         */
        private static final String TARGET_TYPE_QUERY = 
          "SELECT DISTINCT tgt.target_type, tt.type_display_nlsid,"
         +"                 tt.type_resource_bundle || '.' || tgt.target_type || 'Msg',"
         +"                 NVL(tt.type_display_name, tgt.target_type),"
         +"                 tt.type_resource_bundle || '.' || tgt.target_type || '_ExtMsg'"
 +"   FROM mgmt_targets tgt,"
     +"        mgmt_target_types tt,"
    +"        mgmt_update_operations_data dat,"
     +"        mgmt_update_operations_details det"                         
   +"  WHERE tgt.target_guid=det.destination_target_guid"           
    +"    AND det.operation_guid=dat.operation_guid"               
    +"    AND dat.data_set_type=4"                                            
    +"    AND tgt.target_type=tt.target_type(+)"; 
        
        /**
         * Yields one row per destination target of each operation with data_set_type 4. The agent
         * subquery and template join are outer joins, so rows remain when the agent or source
         * template is missing. Aliases such as template_name, target_name, target_type and
         * execution_status match the filter and return column ids.
         */
        private static final String INNER_QUERY_PART_1 = 
          "SELECT DISTINCT tmp.template_name as template_name,"
         +"        det.destination_target_guid,"
         +"        det.execution_status as execution_status,"
         +"        det.error_message as error_message,"
         +"        det.execution_id as execution_id,"
         +"        tgt.target_name as target_name,"
         +"        tgt.target_type as target_type,"
         +"        emd.target_name as agent_name,"
         +"        map.template_copy_guid as template_copy_guid,"
         +"        op.job_owner as job_owner,"
         +"        op.submission_timestamp as submission_timestamp"
 +"  FROM mgmt_update_operations_data dat,"
+"        mgmt_update_operations_details det,"
+"        mgmt_update_template_data_map map,"
+"        mgmt_update_operations op,"
+"        mgmt_templates tmp,"
+"        mgmt_targets tgt,"
+"        (SELECT target_guid, target_name"
+"           FROM mgmt_targets"
+"          WHERE target_type = 'oracle_emd') emd"
+"  WHERE tgt.target_guid = det.destination_target_guid"
+"    AND det.agent_guid = emd.target_guid (+)"
+"    AND dat.operation_guid = det.operation_guid"
+"    AND dat.operation_guid = op.operation_guid"
+"    AND dat.data_set_type = 4"
+"    AND dat.source_target_guid = tmp.template_guid (+)"
+"    AND dat.data_set_guid = map.data_set_guid";
    
/**
 * Appended directly after the last WHERE condition, so it must begin with AND; the pending and
 * past status code sets share no value.
 */
private static final String INNER_QUERY_PENDING_PART = 
" AND det.execution_status IN (1,2,6) ";
private static final String INNER_QUERY_PAST_PART = 
" AND det.execution_status IN (3,4,5,8) ";

public PendingChangesSearch() {
                m_searchType = "eml.metrics.template.PendingChangesSearch";
                m_searchVersion = "1.0";
        }

        @Override
        public SearchDescriptor createSearchDescriptor(String searchType,String searchVersion,Connection connection) {
                SearchDescriptor sd = new SearchDescriptor(searchType,searchVersion);
                sd.setFormName("pendingChangesForm");
                sd.setResourceBundleName("oracle.sysman.eml.metrics.template.TemplateMsg");
                sd.addReturnColumnIds(new String[] {
                "agent_name",
                "job_owner",
                "submission_timestamp",
                VIEW_FILTER_ID,
                "template_copy_guid",
                "error_message",
                "execution_id"});
                
                ArrayList filters = new ArrayList();
                Filter f = null;

                // Both text filters refer to this two-operator set by its name, so it must be
                // added to the descriptor before they are used.
                String CUSTOM_SET_NAME = "eml.metrics.template.PendingChanges";
                ArrayList oprs = new ArrayList();

                oprs.add("SCPSC");
                oprs.add("SCPSIE");
                OperatorSet ops = new OperatorSet(CUSTOM_SET_NAME,oprs);
                sd.addCustomOperatorSet(ops);

                f = new LabelOperatorValueFilter(TEMPLATE_NAME_COL);
                f.setOperatorSetType(CUSTOM_SET_NAME);
                f.setValueFieldWidth(28);
                f.setAddFilterToSimpleLayout();
                filters.add(f);

                f = new LabelOperatorValueFilter(TARGET_NAME_COL);
                f.setOperatorSetType(CUSTOM_SET_NAME);
                f.setValueFieldWidth(28);
                f.setAddFilterToSimpleLayout();
                filters.add(f);

                // Target type choices come from TARGET_TYPE_QUERY rather than a fixed list;
                // startNewColumn places this filter in a new layout column.
                f = new LabelChoiceQueryFilter(TARGET_TYPE_COL, TARGET_TYPE_QUERY, 1, true);
                f.startNewColumn();
                f.setAddFilterToSimpleLayout();
                filters.add(f);

                ArrayList idSqlPairs = new ArrayList();
                idSqlPairs.add(new String[] {"PENDING_STATUS", //$NON-NLS-1$
                              "pending"}); 
                idSqlPairs.add(new String[] {"PAST_STATUS", //$NON-NLS-1$
                              "past"}); 
                // Its values pending and past are exactly the strings getInnerQuery compares
                // against, so renaming either side breaks the view switch.
                f = new LabelChoiceFilter(VIEW_FILTER_ID, idSqlPairs);
                f.setReturnColumn(false);
                f.setGenerateSql(false);
                filters.add(f);

                sd.setFilters(filters);

                return sd;
                }
        


        @Override
        public String[] getFilterLabelInfo(SearchBean searchBean, String filterId) {
          
                String[] ret = null;
                if (filterId.equals(TEMPLATE_NAME_COL)) {
                        ret = new String[] { "TEMPLATE_NAME_PROMPT", null};
                } else if (filterId.equals(TARGET_NAME_COL)) {
                        ret = new String[] { "TARGET_NAME", null};
                }else if (filterId.equals(TARGET_TYPE_COL)) {
                        ret = new String[] {"TARGET_TYPE", null};
                }else if (filterId.equals(VIEW_FILTER_ID)) {
                  ret = new String[] {"VIEW_APPLY_OPERATIONS_DROPDOWN_LABEL", null};
                }else {
                        // Unknown filter ids fall back to the id itself as the label key; the
                        // second element is null in every branch.
                        ret = new String[] { filterId, null };
                }
              
                return ret;
        }

        @Override
        public String getInnerQuery(SearchBean searchBean) {
          String iq = null;
          // The constant is on the left of equals, so a missing filter value gives no
          // NullPointerException; any value other than pending or past, including none, leaves iq
          // null.
          String filterValue = searchBean.getFilterValue(VIEW_FILTER_ID);
          
          if ("pending".equals(filterValue))
          {
            iq =INNER_QUERY_PART_1 + INNER_QUERY_PENDING_PART;
          }
          else if ("past".equals(filterValue))
          {
            iq = INNER_QUERY_PART_1 + INNER_QUERY_PAST_PART;
          }
          
          return iq;
        }
}
