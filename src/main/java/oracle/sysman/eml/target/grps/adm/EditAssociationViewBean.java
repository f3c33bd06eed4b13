package oracle.sysman.eml.target.grps.adm;

import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;

import org.apache.log4j.Category;

/**
 * The Class EditAssociationViewBean.
 */
public class EditAssociationViewBean {

	/** The m_log. */
	private static final Category m_log                              = Category.getInstance(EditAssociationViewBean.class);
	
	
	/** The sort value. */
	private String                sortValue                          = "";

	/** The sort state. */
	private String                sortState                          = "";
	
	/** The value. */
	private String                value                              = "";
	
	/** The return url. */
	private String                returnURL                          = "";
	
	/** The sorted. */
	private boolean sorted=true;
	
	/** The goto flag. */
	private boolean gotoFlag=false;
	
	/** The view object list. */
	private GenDataObjectList viewObjectList = null;
	
	/** The model bean. */
	private EditAssociationsDataBean modelBean=null;
	
	
	
	
	/**
	 * Instantiates a new edit association view bean.
	 */
	public EditAssociationViewBean() {

		if (m_log.isDebugEnabled()) {
			m_log.debug("Constructor of EditAssociationViewBean");
		}			
	
	}
	
	/**
	 * Sets the sort value.
	 * 
	 * @param sortValue the new sort value
	 */
	public void setSortValue(String sortValue) {
		this.sortValue = sortValue;
	}
	
	/**
	 * Gets the sort value.
	 * 
	 * @return the sort value
	 */
	public String getSortValue() {
		return sortValue;
	}
	
	/**
	 * Sets the sort state.
	 * 
	 * @param sortState the new sort state
	 */
	public void setSortState(String sortState) {
		this.sortState = sortState;
	}
	
	/**
	 * Gets the sort state.
	 * 
	 * @return the sort state
	 */
	public String getSortState() {
		return sortState;
	}
	
	/**
	 * Sets the sorted.
	 * 
	 * @param inSort the new sorted
	 */
	public void setSorted(boolean inSort) {
		sorted = inSort;
	}

	/**
	 * Ge sorted.
	 * 
	 * @return true, if successful
	 */
	public boolean geSorted() {
		return sorted;
	}
	
	/**
	 * Sets the view list.
	 * 
	 * @param aObjectList the new view list
	 */
	public void  setViewList(GenDataObjectList aObjectList) {
		viewObjectList = aObjectList;		
	}

	/**
	 * Gets the view list.
	 * 
	 * @return the view list
	 */
	public GenDataObjectList  getViewList() {
		return viewObjectList ;		
	}
	
	/**
	 * Sets the value.
	 * 
	 * @param value the new value
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Gets the value.
	 * 
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Sets the goto flag.
	 * 
	 * @param gotoFlag the new goto flag
	 */
	public void setGotoFlag(boolean gotoFlag) {
		this.gotoFlag = gotoFlag;
	}
	
	/**
	 * Gets the goto flag.
	 * 
	 * @return the goto flag
	 */
	public boolean getGotoFlag() {
		return gotoFlag;
	}

	/**
	 * Sets the model bean.
	 * 
	 * @param beanVal the new model bean
	 */
	public void setModelBean(EditAssociationsDataBean beanVal) 	{
		modelBean = beanVal;
	}
	
	/**
	 * Gets the model bean.
	 * 
	 * @return the model bean
	 */
	public EditAssociationsDataBean getModelBean() 	{
		return modelBean;
	}
	

	
	
	/**
	 * To data object.
	 * 
	 * @param request the request
	 * 
	 * @return the hash map
	 */
	public HashMap toDataObject(HttpServletRequest request)
	{
		if (m_log.isDebugEnabled()) {
			m_log.debug("EditAssociationViewBean : toDataObject");
		}			
		
		HttpSession session = request.getSession();  
		ServletContext context = session.getServletContext();
		
		
		HashMap assocsMap=new HashMap();

		NLSUtil.getBundle(GroupsMsg.class.getName(), request) ;
		GenDataObjectList viewList = null;
		DictionaryData rowData=null;
		
		// A cached list is reused as is, so the "addButton" and "removeButton" keys are only put
		// on the call that builds the list; later calls leave them out of the map.
		if (getViewList() != null) { //viewlist already exists - reuse it
			viewList = getViewList();
		}
		else
		{
			boolean addbutton = false;
			boolean removebutton = false;

			viewList = new GenDataObjectList();
			populateColumnHeaderData(viewList, request);


			List assocsElementList= modelBean.getAssocsElementList();

			
			// The list is cached only when it has rows. An empty or null result is rebuilt, with
			// its headers, on every call until a row appears.
			if (assocsElementList != null && assocsElementList.size()>0)
			{
				Association assoc=null;
				int size = assocsElementList.size();

				for (int i=0;i<size;i++)
				{
					assoc=(Association)assocsElementList.get(i);
					rowData=new DictionaryData();

					rowData.put("SourceTargetName", assoc.getSourceTargetName());
					rowData.put("SourceTargetType", getTargetType(assoc.getSourceTargetType(), request));
					rowData.put("AssociatedTargetName", assoc.getAssociatedTargetName());
					rowData.put("AssociatedTargetType", getTargetType(assoc.getAssociatedTargetType(), request));




					viewList.addItem(rowData);

				}
				// Remove is offered only when at least one row exists. The initial sort is on
				// column 0, the source target name, using the comparators set in
				// populateColumnHeaderData.
				removebutton=true;
				viewList.sort(0, true);
				
				setViewList(viewList);
			}

			List members= modelBean.getMembers(request, session, context);
			
			// Add is offered only for more than one member, since an association needs two
			// distinct targets. A group with exactly one member shows no add button.
			if (members != null && members.size() >1)
			{
				addbutton = true;
			}
			
			assocsMap.put("addButton", new Boolean(addbutton));
			assocsMap.put("removeButton", new Boolean(removebutton));

		}
		
	
		// The sort runs before pagination, so a goto page index applies to the newly ordered rows
		// and not to the previous order.
		if(sorted == false) 
		{
			sortListData(viewList);
		}

		if(gotoFlag == true) 
		{
			paginateListData(viewList);
		}

		assocsMap.put("list", viewList);
		assocsMap.put("columnHeader", getColumnHeaderData(request));	
		// The list start is zero-based but the page shows it one-based. For example, a start of 0
		// is sent as value 1.
		assocsMap.put("value", new Long(viewList.getStart()+1));
		assocsMap.put("max", new Long(viewList.getMax())); 
		
		assocsMap.put("searchName", modelBean.getSearchName());
		assocsMap.put("searchType", modelBean.getSearchType());
		// The selection is always reset to the first row, whatever row was selected before.
		assocsMap.put("selectedIndex", "0");
		
		return assocsMap;
	}

	
	/**
	 * Gets the target type.
	 * 
	 * @param targetType the target type
	 * @param request the request
	 * 
	 * @return the target type
	 */
	private String getTargetType(String targetType, HttpServletRequest request) {
		String returnTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
		// When no localized label exists, the raw type string is shown instead, so the cell is
		// never null.
		if(returnTargetType == null) {
			returnTargetType = targetType;
		}	
		return returnTargetType;
	}	
	


	/**
	 * Populate column header data.
	 * 
	 * @param viewList the view list
	 * @param request the request
	 */
	private void populateColumnHeaderData(GenDataObjectList viewList, HttpServletRequest request)
	{
		if (m_log.isDebugEnabled()) 
		{
			m_log.debug("EditAssociationViewBean : populateColumnHeaderData");
		}			

		ResourceBundle grpsResourceBundle =NLSUtil.getBundle(GroupsMsg.class.getName(), request) ;   


		// The bundle is still looked up when viewList is null, and only then does the method
		// return with no columns set.
		if (viewList == null){
			return;  
		}

		ColumnInfo[] columnInfoArray =null;

		columnInfoArray=new ColumnInfo[4];


		// The column order fixes the indexes that sortListData parses from sortValue: 0 is the
		// source name, 1 the source type, 2 the associated name and 3 the associated type.
		columnInfoArray[0]=new ColumnInfo(grpsResourceBundle.getString("SOURCE_TARGET_NAME"), new NamedStringComparator("SourceTargetName"),true);
		columnInfoArray[1]=new ColumnInfo(grpsResourceBundle.getString("SOURCE_TARGET_TYPE"), new NamedStringComparator("SourceTargetType"),true);
		columnInfoArray[2]=new ColumnInfo(grpsResourceBundle.getString("ASSOCIATED_TARGET_NAME"), new NamedStringComparator("AssociatedTargetName"),true);
		columnInfoArray[3]=new ColumnInfo(grpsResourceBundle.getString("ASSOCIATED_TARGET_TYPE"), new NamedStringComparator("AssociatedTargetType"),true);
		


		viewList.setColumnInfo(columnInfoArray);

	}
	

	/**
	 * Gets the column header data.
	 * 
	 * @param request the request
	 * 
	 * @return the column header data
	 */
	public DataObjectList getColumnHeaderData(HttpServletRequest request) 
	{
		GenDataObjectList viewList = null; 
		if (getViewList() != null) { //viewlist already exists - reuse it
			viewList = getViewList();
		}
		else
		{
			// Here the list is used only to derive header data. It is neither cached nor filled
			// with rows.
			viewList = new GenDataObjectList( false );
			populateColumnHeaderData(viewList, request);
		}

		return viewList.getColumnData();
	}
	
	
	
	
	

	/**
	 * Sort list data.
	 * 
	 * @param viewList the view list
	 */
	private void sortListData(GenDataObjectList viewList) 
	{
		if (m_log.isDebugEnabled()) 
		{
			m_log.debug("EditAssociationViewBean : sortListData");
		}		

		int columnIndex = -1;			

		// Blank strings are turned into null so that one null check covers both "absent" and
		// "empty".
		if(sortValue != null && sortValue.trim().length() <= 0){
			sortValue = null;
		}
		if(sortState != null && sortState.trim().length() <= 0){
			sortState = null;
		}

		if( viewList != null ) {
			if( sortValue != null ){
				try {
					// A non-numeric value is logged, and columnIndex stays at -1, which is then
					// passed to sort.
					columnIndex = Integer.parseInt(sortValue);
				} catch (NumberFormatException e){
					e.printStackTrace();
				}
				if( sortState != null && !sortState.trim().equals("") ){
					boolean ascending = false;
					if( "ascending".equals(sortState)){
						ascending = true;
					}
					// Note the inversion: the second argument is true when the state is anything
					// other than "ascending".
					viewList.sort(columnIndex, !ascending);
				}  else {
					viewList.sort(columnIndex);
				}
			} else {
				viewList.sort(0);
			}
		}
		// The flag is always cleared, even when viewList is null, so the same sort request is not
		// repeated on the next render.
		sorted = true;
	}

	/**
	 * Paginate list data.
	 * 
	 * @param viewList the view list
	 */
	private void paginateListData(GenDataObjectList viewList) 
	{
		if (m_log.isDebugEnabled()) 
		{
			m_log.debug("EditAssociationViewBean : paginateListData");
		}		

		// Paginate the Data.
		int start = 0;
		boolean showAll = false;

		// "all" takes precedence over a numeric start. A null, empty or unparseable value means
		// start 0, which changes nothing.
		if( value != null && "all".equals(value) ) {
			showAll = true;
		} else {
			try {
				if( value != null && value.length() != 0 ) {
					start = Integer.parseInt(value);
				} else {
					start = 0;
				}
			} catch (NumberFormatException e) {	
				e.printStackTrace();
				start = 0;
			}
		}

		if ((viewList != null && start > 0) || (viewList != null && showAll)) {
			if (start > 0){
				// The value is one-based, matching "value" in toDataObject. For example, a value
				// of 11 sets start 10.
				viewList.setStart(start - 1);
				viewList.setPieceMeal(true);
			} else if (showAll) {
				viewList.setShowAll(true);
			}
		}
		// The flag is reset whatever the outcome, so one goto event paginates exactly once.
		gotoFlag = false;

	}


}
