package oracle.sysman.eml.target.grps.adm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.tgt.Association;

import org.apache.log4j.Category;

public class EditAssociationsDataBean {
	
	private static final Category m_log               = Category.getInstance(EditAssociationsDataBean.class);
	
	
	/** The search name. */
	private String searchName =null;
	
	/** The search type. */
	private String searchType =null;
	
	private String displayMessage = null;
	
	private List assocsElementList = null;
	
	private boolean displayBoolean=false;
	
	
	/**
	 * Instantiates a new edit associations data bean.
	 */
	public EditAssociationsDataBean()
	{
		if (m_log.isDebugEnabled()) {
			m_log.debug("Constructor of EditAssociationsDataBean");
		}			
		
	}
	
	
	/**
	 * Sets the search name.
	 * 
	 * @param aName the new search name
	 */
	public void setSearchName(String aName)
	{
		searchName = aName;
	}
	
	
	/**
	 * Gets the search name.
	 * 
	 * @return the search name
	 */
	public String getSearchName()
	{
		return searchName;
	}
	
	
	/**
	 * Sets the search type.
	 * 
	 * @param aSearchType the new search type
	 */
	public void setSearchType(String aSearchType)
	{
		searchType = aSearchType;
	}
	
	/**
	 * Gets the search type.
	 * 
	 * @return the search type
	 */
	public String getSearchType()
	{
		return searchType;
	}
	

	
	/**
	 * Sets the assocs element list.
	 * 
	 * @param list the new assocs element list
	 */
	public void setAssocsElementList(List list)	{
		assocsElementList = list;
	}

	/**
	 * Gets the assocs element list.
	 * 
	 * @return the assocs element list
	 */
	public List getAssocsElementList()	{
		return assocsElementList;
	}

	
	/**
	 * Gets the associations.
	 * 
	 * @param request the request
	 * @param session the session
	 * @param context the context
	 * 
	 * @return the associations
	 */
	public List getAssociations(HttpServletRequest request, HttpSession session, ServletContext context) {
		if (m_log.isDebugEnabled()) {
			m_log.debug("EditAssociationsDataBean : getAssociations");
		}			

		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
		return grpAdmObj.getAssociations();

	}
	

	/**
	 * Gets the filtered association records.
	 * 
	 * @param request the request
	 * @param session the session
	 * @param context the context
	 * @param aSearchName the a search name
	 * @param aSearchType the a search type
	 * 
	 * @return the filtered association records
	 */
	private List getFilteredAssociationRecords(HttpServletRequest request,HttpSession session, ServletContext context, String aSearchName, String aSearchType){

		if (m_log.isDebugEnabled()) {
			m_log.debug("EditAssociationsDataBean : getFilteredAssociationRecords");
		}			
		// This is the same list that GroupAdminObject holds. Only the filtered copy is new.
		List assocs = getAssociations(request,session,context);
		List filteredAssocs = new ArrayList();
		
		Association assoc = null;
		int size = assocs.size();

		String finalSourceTargetName = null;
		String finalDestTargetName = null;
		String finalSearchName = null;
		// A null search name leaves finalSearchName null, and indexOf then throws on the first
		// association. Callers pass the name together with the type.
		if(aSearchName != null){
			finalSearchName = aSearchName.trim().toUpperCase();
		}
		int sourceIndex = -1;
		int destinationIndex = -1;
		
		for(int i = 0; i < size; i++){
			assoc = (Association) assocs.get(i);
			// The match is a case-insensitive substring test on both names. For example, "db"
			// matches "PRODDB1".
			finalSourceTargetName = assoc.getSourceTargetName().toUpperCase();
			finalDestTargetName = assoc.getAssociatedTargetName().toUpperCase();
			sourceIndex = finalSourceTargetName.indexOf(finalSearchName);
			destinationIndex = finalDestTargetName.indexOf(finalSearchName);

			// Only "Source", "Destination" and "All" are recognized. Any other type, including
			// null, yields an empty list.
			if("Source".equals(aSearchType)){
				if(sourceIndex >= 0){
					filteredAssocs.add(assoc);
				}
			} else if("Destination".equals(aSearchType)){
				if(destinationIndex >= 0){
					filteredAssocs.add(assoc);
				}			
			} else if("All".equals(aSearchType)){
				if(sourceIndex >= 0 || destinationIndex >= 0){
					filteredAssocs.add(assoc);
				}
			}

		}

		return filteredAssocs;

	}
	
	/**
	 * Gets the members.
	 * 
	 * @param request the request
	 * @param session the session
	 * @param context the context
	 * 
	 * @return the members
	 */
	public List getMembers(HttpServletRequest request, HttpSession session, ServletContext context) 
	{
		if (m_log.isDebugEnabled()) 
		{
			m_log.debug("EditAssociationsDataBean : getMembers");
		}			
	
		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
		return grpAdmObj.getMembers();
		
	}
	
	
	/**
	 * Inits the.
	 * 
	 * @param request the request
	 * @param aSearchName the a search name
	 * @param aSearchType the a search type
	 */
	public void init(HttpServletRequest request, String aSearchName, String aSearchType)
	{
		if (m_log.isDebugEnabled()) {
			m_log.debug("EditAssociationsDataBean : init");
		}			

		

		HttpSession session = request.getSession(); 
		
		ServletContext context = session.getServletContext();
		
		// Filtering is skipped only when both the name and the type are null. If either is
		// present, the filtered path is taken.
		if(aSearchName == null && aSearchType == null){
			assocsElementList = getAssociations(request, session, context);
				}
		else{
			// The filtered result is a new list, unlike the unfiltered path, which keeps a
			// reference to the group's own associations list.
			assocsElementList = getFilteredAssociationRecords(request, session, context, aSearchName, aSearchType);

		}
		
	}
}
