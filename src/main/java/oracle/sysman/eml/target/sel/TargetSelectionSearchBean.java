/*
 * Builds the target search page from a TargetSelectionUIBean. The search descriptor declares five
 * filters: a target-type choice and two text fields on both layouts, and a child-type choice and a
 * child-name field on the advanced layout only. When the search framework needs the options for a
 * choice filter, getChoiceQueryFilterQuery returns SQL built from the UI bean's configured target
 * or child types, a marker for whether an "all" entry is offered, and the message bundle name.
 * Changing the target-type choice triggers onFilterChange, which refreshes the child-type choices
 * so the child query drops the newly picked type. The UI bean is fixed at construction and read
 * again on every later call.
 */
package oracle.sysman.eml.target.sel;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelValueFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

import org.apache.log4j.Category;

/**
 * Search Implementation for the UIBean data.
 * 
 */
public class TargetSelectionSearchBean extends AbstractSearchIntegratorAdvanced
{
	/**
	 * Supplies the type lists and the show flags that drive every query and layout decision here;
	 * it is never null after construction.
	 */
	private TargetSelectionUIBean targetSelectionUIBean;
	/**
	 * Set true in the constructor and not changed in this class; together with a non-empty type
	 * list it decides whether the choice queries are narrowed.
	 */
	private boolean isValidTargetType;
	private static final Category m_log = Category.getInstance(TargetSelectionSearchBean.class);
	/**
	 * stores the ui bean (or a default one) and creates the search descriptor
	 * @param targetSelectionUIBean
	 */
	public TargetSelectionSearchBean(TargetSelectionUIBean targetSelectionUIBean)
	{
		// A null argument is replaced by a default bean, so later methods can dereference the
		// field without checks.
		if (targetSelectionUIBean != null)
		{
			this.targetSelectionUIBean = targetSelectionUIBean;
		}
		else
			this.targetSelectionUIBean=new TargetSelectionUIBean();
		// Runs only after the field is assigned, because createSearchDescriptor reads isShowClear
		// and getTargetTypes from the UI bean.
		createSearchDescriptor(null,null,null);
		isValidTargetType = true ;
	}

	@Override
	public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("TargetSelectionSearchBean.createSearchDescriptor: IN");
		}
		SearchDescriptor searchDescriptor = null;
		searchDescriptor = new SearchDescriptor(searchType, searchVersion);

		// The Clear control is dropped from the simple layout unless the UI bean asks for it.
		if (!(targetSelectionUIBean.isShowClear()))
		{
			searchDescriptor.setAddClearToSimpleLayout(false);
		}
		// Filter and header ids such as LBL_SEARCH_CRITERIA are looked up as keys in this bundle,
		// and locale variants like TargetSelectionMsg_zh_TW supply their translations through
		// ListResourceBundle lookup.
		searchDescriptor.setResourceBundleName("oracle.sysman.eml.target.sel.TargetSelectionMsg");
		searchDescriptor.setSearchHeaderId("LBL_SEARCH_CRITERIA");
		searchDescriptor.setInnerQuery("");
		searchDescriptor.addReturnColumnIds(new String[] { "LBL_HOMELOCATION" });
		ArrayList filters = new ArrayList();
		Filter filter;
		
		String TARGET_TYPE_QUERY="SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' "
			+ "|| t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg'" 
			+" FROM mgmt_targets t, mgmt_target_types tt"
			+" WHERE t.target_type = tt.target_type ";
		String [] targetTypes = targetSelectionUIBean.getTargetTypes();
		boolean isAllTargeTypes=true;
		if(m_log.isDebugEnabled()) m_log.debug("TARGET_TYPE_QUERY"+ TARGET_TYPE_QUERY);
		
		// No option list is given here; the framework fetches it through getChoiceQueryFilterQuery
		// using this id. Detecting user change is what makes the framework call onFilterChange
		// when the value changes.
		filter=new LabelChoiceQueryFilter("LBL_TARGET_TYPE", null, 1, null );
		filter.setDetectUserChange(true);
		filter.setAddFilterToSimpleLayout();
		filter.setAddFilterToAdvancedLayout();
		filters.add(filter);
		
		filter=new LabelValueFilter("LBL_HOSTNAME");
		filter.setAddFilterToSimpleLayout();
		filter.setAddFilterToAdvancedLayout();
		filters.add(filter);
		
		filter=new LabelValueFilter("LBL_PRODUCTNAME");
		filter.setAddFilterToSimpleLayout();
		filter.setAddFilterToAdvancedLayout();
		filters.add(filter);
		
		// This filter appears on the advanced layout only, and its options depend on the current
		// target-type value (see getChildTypeQuery).
		filter=new LabelChoiceQueryFilter("LBL_CHILD_TYPE", null, 1, null );		
		filter.setAddFilterToAdvancedLayout();
		filters.add(filter);
		
		filter=new LabelValueFilter("LBL_CHILDNAME");
		filter.setAddFilterToAdvancedLayout();
		filters.add(filter);
		
		searchDescriptor.setFilters(filters);
		if (m_log.isDebugEnabled())
		{
			m_log.debug("TargetSelectionSearchBean.createSearchDescriptor: OUT");
		}
		
		return searchDescriptor;
	} // End of method.

	@Override
	public String [] getChoiceQueryFilterQuery(SearchBean searchBean, String filterId)
	{
		/*
		 * Method to compute the query for the choice filters based on ui bean.
		 */
		String[] returnString=new String[2];
		// For any other filter id, both slots stay null, so the result is {null, null, bundle}.
		if (filterId.equals("LBL_TARGET_TYPE"))
		{	
			
			returnString[0]=getTargetTypeQuery(searchBean);
			if(targetSelectionUIBean.isShowAllTargetType())
			{
				returnString[1]="ALL_CHOICE";
			} else
			{
				returnString[1]=null;
			}	
			

		}
		if (filterId.equals("LBL_CHILD_TYPE"))
		{
			
			returnString[0]=getChildTypeQuery(searchBean);
			if(targetSelectionUIBean.isShowAllChildType()){
				returnString[1]="ALL_CHOICE";
			}	
				else{
					returnString[1]=null;				
				}	
		}
		// The result always has three slots: the option query, "ALL_CHOICE" or null, and the name
		// of the message bundle handed to the framework.
		return new String[] {returnString[0],returnString[1] , "oracle.sysman.resources.eml.ecm.sc.SearchMsg" };
	} // End of method.

	
	
	 
	/**
	 * Returns the base join of targets and target types, restricted to the UI bean's target types
	 * when that list is non-empty. For example, {"host","oracle_database"} appends " and
	 * t.target_type IN ('host','oracle_database')". With a single type the loop is skipped and
	 * only ('host') is appended. A null or empty list leaves the query covering every type.
	 */
	public String getTargetTypeQuery(SearchBean searchBean){
		
	String TARGET_TYPE_QUERY = "SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' "
		+ "|| t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg'" 
		+" FROM mgmt_targets t, mgmt_target_types tt"
		+" WHERE t.target_type = tt.target_type ";
	String [] targetTypes = targetSelectionUIBean.getTargetTypes();
	boolean isAllTargeTypes=true;
		
	if(targetTypes!=null && isValidTargetType && targetTypes.length>=1) 
		
	{			isAllTargeTypes = false;
				TARGET_TYPE_QUERY += " and t.target_type IN (";
				//loop for the targetType List
				if(targetTypes.length > 1)
				{
				for(int i = 0; i < (targetTypes.length-1); i++)
				{				
					TARGET_TYPE_QUERY += "'" + targetTypes[i] + "'" + "," ;
				}
				}
				TARGET_TYPE_QUERY += "'" + targetTypes[targetTypes.length-1] + "')";
	}
	if(m_log.isDebugEnabled()) m_log.debug("TARGET_TYPE_QUERY"+ TARGET_TYPE_QUERY);
	
	return TARGET_TYPE_QUERY;
	}
	
	/**
	 * Same base query, restricted by the UI bean's child types rather than its target types. It
	 * also excludes the type currently selected in the target-type filter, so a type is not
	 * offered as its own child.
	 */
	public String getChildTypeQuery(SearchBean searchBean){
		
		String TARGET_TYPE_QUERY = "SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' "
			+ "|| t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg'" 
			+" FROM mgmt_targets t, mgmt_target_types tt"
			+" WHERE t.target_type = tt.target_type ";
		//Get Child Types From TSUIBean
		String [] targetTypes = targetSelectionUIBean.getChildTypes();
		boolean isAllTargeTypes=true;
		
		 //Check the Target Type Filter
		 String targetTypeValue=searchBean.getFilterValue("LBL_TARGET_TYPE");
		 
		 // No exclusion is added when the selected value is null, empty or "composite". For
		 // example, a value of O'X is appended as != 'O''X'.
		 if (targetTypeValue!=null &&	!( targetTypeValue.equals("composite"))) {
				String excludedchildTargetType = targetTypeValue;
				if(!excludedchildTargetType.equals("")){
					// the filter value is user input; double quotes to keep it a literal
					TARGET_TYPE_QUERY += " and t.target_type !='"+ excludedchildTargetType.replace("'", "''") +"'  ";					
					}
			}
		
		if(targetTypes!=null && isValidTargetType && targetTypes.length>=1) 			
		{			isAllTargeTypes = false;
					TARGET_TYPE_QUERY += " and t.target_type IN (";
					//loop for the targetType List
					if(targetTypes.length > 1)
					{
					for(int i = 0; i < (targetTypes.length-1); i++)
					{				
						TARGET_TYPE_QUERY += "'" + targetTypes[i] + "'" + "," ;
					}
					}
					TARGET_TYPE_QUERY += "'" + targetTypes[targetTypes.length-1] + "')";
		}
		if(m_log.isDebugEnabled()) m_log.debug("TARGET_TYPE_QUERY"+ TARGET_TYPE_QUERY);
		
		return TARGET_TYPE_QUERY;
		}
	
	/**
	 * Callback from search integrator when a filter value is changed and DetectUserChanges is set for the filter.
	 * 
	 * @param searchBean
	 * @param filterId
	 * @param filterInstanceIndex
	 */
	@Override
	public void onFilterChange(SearchBean searchBean, String filterId, int filterInstanceIndex)
	{

		// The focus is set first, then choice list 0 of the child-type filter is refreshed. That
		// refresh calls getChildTypeQuery again, which reads the new target-type value.
		if ("LBL_TARGET_TYPE".equals(filterId))
		{
			// Onchange of the TargetType filter value, keep the focus on it and
			// refresh the choices for the Childtype.
			searchBean.getDescriptor().getFilter("LBL_TARGET_TYPE").setInitialFocus(true);			
			searchBean.refreshChoiceValueDisplayPairs("LBL_CHILD_TYPE",0);	
	
		}
		}
	
	
} // End of class.
