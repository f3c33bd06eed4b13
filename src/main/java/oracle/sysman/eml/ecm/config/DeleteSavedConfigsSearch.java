/*
 * Builds the search definition for deleting saved configurations. It creates a SearchDescriptor
 * over the inner query held by DeleteSavedConfigsBean, bound to the savedConfigForm form. The
 * descriptor gets six filters, all placed in the simple layout. It also lists ten return columns
 * in the same order as the row positions DeleteSavedConfigsResult.getRows reads, from the config
 * GUID through the saved time.
 */
package oracle.sysman.eml.ecm.config;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelDateFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class DeleteSavedConfigsSearch extends AbstractSearchIntegratorAdvanced{

    /**
     * Public constructor for the DeleteSavedConfigsSearch class.
     */
    public DeleteSavedConfigsSearch(){
       // The search type and version are fixed at construction, so every instance describes the
       // same search.
       m_searchType="eml.ecm.config.deleteSavedConfigsController";
       m_searchVersion="1.0";
    }


    /**
     * Returns a new descriptor on each call, built from the given searchType and searchVersion
     * plus fixed settings.
     */
    @Override
    public SearchDescriptor createSearchDescriptor(String searchType,
      String searchVersion,
      Connection connection){

          SearchDescriptor sd=null;
          ArrayList returnColumnIds=new ArrayList();

          sd= new SearchDescriptor(searchType,
                                   searchVersion);

          sd.setResourceBundleName("oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg");
          // The inner query text is shared with DeleteSavedConfigsBean, so both use the same
          // saved-configuration query.
          sd.setInnerQuery(DeleteSavedConfigsBean.m_savedConfigInnerQuery);

          String formName="savedConfigForm";
          sd.setFormName(formName);

          sd.setSearchHeaderId("SEARCH_CONFIG_LBL");

          //add search filters
          ArrayList filters=new ArrayList();
          LabelValueLovFilter flov=null;
          ArrayList idSqlPairs=null;
          Filter f=null;

            //add target name filter
            flov=new LabelValueLovFilter("LBL_TARGET_NAME","LBL_LIST_TARGETS");
            flov.setAddFilterToSimpleLayout();
            // Names the event raised when the target list of values is opened for picking.
            flov.setLovTargetPickerEvent("initializeMyTargetSelection");
            flov.setColumnName("LBL_TARGET_NAME");

            filters.add(flov);

            //add target type popup
            f=new LabelChoiceQueryFilter("LBL_TARGET_TYPE",SavedConfigSearch.TARGET_TYPE_QUERY,1,true);
            f.addVerticalSpacerToLayout(5);
            f.setAddFilterToSimpleLayout();

            filters.add(f);

            //add description filter
            f=new LabelOperatorValueFilter("LBL_DESC");
            f.addVerticalSpacerToLayout(5);
            f.setAddFilterToSimpleLayout();
            filters.add(f);

            //add owner filter
            f=new LabelOperatorValueFilter("LBL_OWNER");
            f.addVerticalSpacerToLayout(5);
            f.setAddFilterToSimpleLayout();
            filters.add(f);

            //add collected time before filter
            f=new LabelDateFilter("LBL_COLLECTED_BEFORE");
            f.addVerticalSpacerToLayout(5);
            // Starts a new layout column, so both collected-time filters sit together apart from
            // the text filters.
            f.startNewColumn();
            f.setColumnName("LBL_COLLECTED_TIME");
            // The before and after filters are both bound to the collected time column and differ
            // only in label and in top operator, SCPDB here and SCPDA below.
            f.setTopOperator("SCPDB");
            f.setAddFilterToSimpleLayout();
            filters.add(f);

            //add collected time after filter
            f=new LabelDateFilter("LBL_COLLECTED_AFTER");
            f.addVerticalSpacerToLayout(5);
            f.setColumnName("LBL_COLLECTED_TIME");
            f.setTopOperator("SCPDA");
            f.setAddFilterToSimpleLayout();
            filters.add(f);

            sd.setFilters(filters);

            //add return columns
           returnColumnIds.add("LBL_CONFIG_GUID");
           // Order matters: GUID, snapshot type, target name and type, display name and type,
           // description, owner, collected time, saved time, matching positions 0 to 9 in getRows.
           returnColumnIds.add("LBL_SNAPSHOT_TYPE");
           returnColumnIds.add("LBL_TARGET_NAME");
           returnColumnIds.add("LBL_TARGET_TYPE");           
           returnColumnIds.add("LBL_DISPLAY_TARGET_NAME");
           returnColumnIds.add("LBL_DISPLAY_TARGET_TYPE");
           returnColumnIds.add("LBL_DESC");
           returnColumnIds.add("LBL_OWNER");
           returnColumnIds.add("LBL_COLLECTED_TIME");
           returnColumnIds.add("LBL_SAVED_TIME");

           // The descriptor now carries bundle, query, form, header, filters and return columns.
           sd.setReturnColumnIds(returnColumnIds);

           return sd;
        }

}
