package oracle.sysman.eml.target.grps.adm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.FlattenedDataSet;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.tgt.Association;
import oracle.sysman.emSDK.topo.TopoUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;

import org.apache.log4j.Category;

/**
 * The Class EditAssociationsSegmentHandler.
 */
public class EditAssociationsSegmentHandler extends PageSegmentHandler {


	/** The m_log. */
	private static final Category m_log                              = Category.getInstance(EditAssociationsSegmentHandler.class);

	private static final String MESSAGE_NODE_REF_ID = "oracle_sysman_eml_target_grps_adm_EditAssociationsSegmentHandler_message_node_ref_ID";
	
	/*
	 * Handles the add, remove, sort, goto and Go events.
	 * 
	 * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#handleEvent(oracle.sysman.emSDK.page.seg.PageSegmentContext)
	 */
	@Override
	protected PageForward handleEvent(PageSegmentContext pageSegmentContext) {
		
		if (m_log.isDebugEnabled()) {
			m_log.debug(" EditAssociationsSegmentHandler : handleEvent");
		}		
		
		// get the http servlet request
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		// get the http session
		HttpSession session = request.getSession();
		
		// get the servlet context
		session.getServletContext();
		
		// get the event
		String eventName = request.getParameter("event");	
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		
		PageForward pageForward = null;
		
		// if the event is null then proceed as normal.
		if (eventName != null)
		{
			GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
			// The view bean may be null if prepareData has not run yet. The sort and goto branches
			// dereference it without a check.
			EditAssociationViewBean editAssociationViewBean = (EditAssociationViewBean)viewBean.getAttribute("editAssociationViewBean");
		
			
			if ("add".equals(eventName))
			{
				// Clearing the cached view bean makes the next prepareData rebuild the model and
				// list from current data.
				viewBean.setAttribute("editAssociationViewBean", null);
				Map prop = new HashMap();
				prop.put("target", targetName);
				prop.put("type", targetType);
				// The target and type are carried through the URL, so the create page acts on the
				// same group.
				String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath()+"/" + "target/groups/admin/createAssociation", prop);
				return new PageForward(dest  , true);
			}
			else if ("remove".equals(eventName))
			{
				FlattenedDataSet dataSet = new ServletRequestDataSet(request, "AssocTable");
			    // The row comes from the table's submitted selection. Its four keys match the
			    // rowData keys set in EditAssociationViewBean.
			    int index = SingleSelectionBean.getSelectedIndex((DataObject) dataSet);
			   
			    DataObject dtObject = dataSet.getItem(index);
			 
				
				String sourceTargetName= (String) dtObject.selectValue(null, "SourceTargetName");
				String sourceTargetType = (String) dtObject.selectValue(null, "SourceTargetType");
				
				String associatedTargetName= (String)dtObject.selectValue(null, "AssociatedTargetName");
				String associatedTargetType = (String)dtObject.selectValue(null, "AssociatedTargetType");
				
			
				GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
				
				List assocs=grpAdmObj.getAssociations();
				
				
				// Rows are matched by source and associated name and type, as the table shows them. If
				// there is no match, nothing is removed. The list is modified in place.
				int removalIndex = getIndexForRemoval(request, assocs, sourceTargetName, sourceTargetType, associatedTargetName, associatedTargetType);
				if (removalIndex >= 0)
					assocs.remove(removalIndex);
				
				// The cached list no longer matches the removal, so it is dropped and rebuilt on
				// the next render.
				viewBean.setAttribute("editAssociationViewBean", null);
				
			}
			else if ("sort".equals(eventName))
			{
				String sortValue = request.getParameter("value");
				String sortState = request.getParameter("state");
				
				String previousSortValue = editAssociationViewBean.getSortValue();
				String previousSortState = editAssociationViewBean.getSortState();

				// A re-sort happens only when the column or direction changes. The same header
				// clicked twice with the same state is not resorted.
				if ((previousSortValue == null) || (previousSortState == null))
				{
					editAssociationViewBean.setSorted(false);
				}
				else if ((!previousSortValue.equals(sortValue)) || (!previousSortState.equals(sortState)))
				{
					editAssociationViewBean.setSorted(false);
				}
				
				editAssociationViewBean.setSortValue(sortValue);
				editAssociationViewBean.setSortState(sortState);
				}
			else if ("goto".equals(eventName))
			{
				String value = request.getParameter("value");
				editAssociationViewBean.setValue(value);
				editAssociationViewBean.setGotoFlag(true);
			}
			
			else if ("Go".equals(eventName)) 
			{
				// Search: dropping the cached bean makes prepareData re-run init with the new
				// search parameters.
				viewBean.setAttribute("editAssociationViewBean", null);
			} 
		
		}
		 
		
		

		// pageForward is never assigned, so every event except "add" falls through to the
		// superclass.
		if(pageForward == null) {
			return super.handleEvent(pageSegmentContext);
		} else {
			return pageForward;
		}
		
	}
	
	
	/**
	 * Gets the index for removal.
	 * 
	 * @param request the request
	 * @param assocs the assocs
	 * @param sourceName the source name
	 * @param sourceType the source type, as the table shows it
	 * @param destName the dest name
	 * @param destType the dest type, as the table shows it
	 * 
	 * @return the index for removal, or -1 when no association matches
	 */
	public int getIndexForRemoval(HttpServletRequest request, List assocs, String sourceName, String sourceType, String destName, String destType)
	{
		Association assoc = null;
		int size = assocs.size();
		
		for(int i =0; i< size; i++){
		assoc = (Association)assocs.get(i);
			if (assoc.getSourceTargetName().equals(sourceName) && assoc.getAssociatedTargetName().equals(destName)
				&& getTypeLabel(request, assoc.getSourceTargetType()).equals(sourceType)
				&& getTypeLabel(request, assoc.getAssociatedTargetType()).equals(destType))
			{
				return i;
		}
		}
		
		return -1;
	}
	
	// The table shows, and posts back, each type by its localized label (EditAssociationViewBean).
	private static String getTypeLabel(HttpServletRequest request, String type)
	{
		String label = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
		return (label == null) ? type : label;
	}
	
	
	
	
	 /* (non-Javadoc)
 	 * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#validate(oracle.sysman.emSDK.page.seg.PageSegmentContext)
 	 */
 	@Override
 	protected void validate(PageSegmentContext psc) 
 	{
		
		HttpServletRequest request = psc.getHttpServletRequest();

		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");

		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request,targetName,targetType);

		List members=grpAdmObj.getMembers();

		// An empty group is flagged as an error but not blocked here. members must be non-null.
		if((members.size() == 0) ){
			GroupViewBean grpViewBean =  GroupAdminUtil.getViewBean(request,targetName,targetType);
			ResourceBundle rb = NLSUtil.getBundle(GroupsMsg.class.getName(),request);

			grpViewBean.setError(rb.getString("GROUP_ADMIN_MEMBERSHIP"),rb.getString("NO_MEMBERS"));
		}
	}
	
	
	/**
	 * Prepare data.
	 * 
	 * @param pageSegmentContext the page segment context
	 * 
	 * @return the page forward
	 */
	@Override
	protected PageForward prepareData(PageSegmentContext pageSegmentContext) {
		
		if (m_log.isDebugEnabled()) {
			m_log.debug(" EditAssociationsSegmentHandler : prepareData");
			}		
		
		// get the http servlet request
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		// get the http session
		HttpSession session = request.getSession();

		// get the servlet context
		session.getServletContext();

		// get parameters
		request.getParameter("target");
		request.getParameter("type");

		String searchType = request.getParameter("searchType");   
		String searchName = request.getParameter("searchName");

		setInstructionMessage( request);
		

		pageSegmentContext.setFileName("target/groups/admin/editAssociationsSegment.jsp");
		
		
		/* creating viewbean object
		 * data bean::setting values  into  data bean to create a model object
		 * passing model object to the EditAssociationViewBean to get a viewlist
		 */
		GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
		
		// get the edit association view bean
		EditAssociationViewBean editAssociationViewBean = null; 

		// The view bean persists across requests, so its sort, page and search state survives.
		// Events reset it by clearing this attribute.
		if (viewBean.getAttribute("editAssociationViewBean") == null)
		{
			EditAssociationsDataBean editAssociationsDataBean = new EditAssociationsDataBean();
			editAssociationsDataBean.setSearchName(searchName);
			editAssociationsDataBean.setSearchType(searchType);

			editAssociationsDataBean.init(request,searchName,searchType);
			editAssociationsDataBean.getAssocsElementList();
			
			editAssociationViewBean = new EditAssociationViewBean();


			editAssociationViewBean.setModelBean(editAssociationsDataBean);
			viewBean.setAttribute("editAssociationViewBean",editAssociationViewBean);

		} else {
			editAssociationViewBean = (EditAssociationViewBean)viewBean.getAttribute("editAssociationViewBean");

		}

		//return data object
		HashMap selectAssocsMap = editAssociationViewBean.toDataObject(request);

		pageSegmentContext.setAttribute("selectAssocsMap", selectAssocsMap);

		
		return super.prepareData(pageSegmentContext);
	}

	 /**
 	 * Sets the instruction message.
 	 * 
 	 * @param request the new instruction message
 	 */
 	private static void setInstructionMessage(ServletRequest request)
	 {
		 ResourceBundle grpRB =  NLSUtil.getBundle(GroupsMsg.class.getName(), (HttpServletRequest)request);

		 int renderingCase = TopoUtil.getRenderingCase(request);
		 String customMsg = grpRB.getString("EDIT_TEXTUAL_TOPOLOGY_MSG");
		 UINode msgNode = TopoUtil.getAlternativePageMessageNode(request,renderingCase,customMsg);
		 // The JSP reads the topology message node under this key.
		 request.setAttribute(MESSAGE_NODE_REF_ID,msgNode);	  
	 }
}
