/*
 * Controls the topology step of system group administration. On submit, updateForm reads a
 * multipart form, caches the layout and icon-size preferences and any uploaded background image in
 * the group admin object, and stores the submitted event value as a request attribute. handleEvent
 * acts on that value only if updateForm stored it earlier in the same request. prepareData picks
 * the create or edit JSP from the admin mode and exposes the layout, icon size and uploaded file
 * name as request attributes. validate and cleanup set and clear a "no components" info message
 * when the group has no members. Each method finds the admin object from the "target" and "type"
 * request parameters.
 */
package oracle.sysman.eml.target.grps.sys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.topo.TopoUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.adm.GroupAdminObject;
import oracle.sysman.eml.target.grps.adm.GroupAdminUtil;
import oracle.sysman.eml.target.grps.adm.GroupAttribute;
import oracle.sysman.eml.target.grps.adm.GroupViewBean;

import org.apache.log4j.Category;

/**
 * HttpSegment Handler for the System Admin Topo Page Segment.
 * This is the main controller for the Topo page segment.
 */
public class SysAdminTopoSegHandler extends PageSegmentHandler 
{
  /**
   * Names of the request attributes that prepareData sets for the page.
   */
  private static final String USES_UPLOAD_KEY = "webapps.em.target.groups.admin.usesUpload";
	private static final String LAYOUT_VALUE_KEY = "oracle_sysman_eml_target_grps_sys_layout_value";
	private static final String ICON_SIZE_VALUE_KEY = "oracle_sysman_eml_target_grps_sys_icon_size_value";
	private static final String FILE_NAME_KEY = "oracle_sysman_eml_target_grps_sys_file_name_key";
	private static final String FILE_UPLOADED_KEY = "oracle_sysman_eml_target_grps_sys_file_uploaded_key";
	
	/**
	 * Request attribute that holds the submitted "event" form value; it is set in updateForm and
	 * read in handleEvent.
	 */
	public static final String EVENT_KEY = "oracle_sysman_eml_target_grps_sys_SysAdminTopoSegHandler_event_key";

	private static final int BG_IMAGE_ERROR_SIZE  = 250000;    
	private static final Category log = Category.getInstance(SysAdminTopoSegHandler.class);


	/**
	 * Handles form submission
	 */
	protected void updateForm(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
    
		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request, targetName, targetType);
		GroupViewBean grpViewBean = GroupAdminUtil.getViewBean(request, targetName, targetType);

		// read form if multipart form submitted
		if (MultipartFormHandler.isMultipartRequest(request))
		{
			try
			{                            
                MultipartFormHandler handler = null;
                handler = new MultipartFormHandler(request);

                // Form parts are decoded with the request's character encoding.
                handler.setCharacterEncoding(request.getCharacterEncoding());
                MultipartFormItem item = null;
				// Parts are handled in stream order, and fields with other names are ignored. The
				// iconSize value is cached unchecked, and SysAdminTopoDataSource later parses it
				// with Integer.parseInt.
				while ((item = handler.getNextPart()) != null)   // Processes the form items
				{
					String name = item.getName();
					String value = item.getValue();

					if ("layout".equals(name))
					{
						grpAdmObj.setTopoPref("layout", value);   // Cache it in GroupAdminObject
					}
					else if ("iconSize".equals(name))
					{
						grpAdmObj.setTopoPref("iconSize", value);   // Cache it in GroupAdminObject
					}
					else if ("bgImageFile".equals(name))
					{
						handleImageUpload(request, item, grpAdmObj, grpViewBean);   // Handle the background image  
					}
					else if ("event".equals(name))
					{
						request.setAttribute(EVENT_KEY, value);                   // store name/value into request scope for other places to read
					}
						
				}
			}
			catch (IOException e)
			{
				// An IOException is logged and reported as an error; preferences cached from earlier
				// parts stay in the admin object.
				log.error(e.getMessage(), e);
				ResourceBundle rb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
				grpViewBean.setError(rb.getString("GROUP_ADMIN_ASSOCIATION"), e.toString());
			}
		}
	}

	/**
	 * An empty or absent file name means no file was chosen, so the stored image stays as it is.
	 * The file type is checked on the trimmed name before any bytes are read, but the untrimmed
	 * name is what gets stored. The whole file is then buffered in memory and rejected if it
	 * exceeds 256000 bytes: a 300000-byte file sets the size warning and keeps the old image. An
	 * IOException from writeFile reaches the catch in updateForm.
	 */
	private void handleImageUpload(HttpServletRequest request, MultipartFormItem item, GroupAdminObject grpAdmObj, GroupViewBean grpViewBean) throws IOException
	{
		String fileName = item.getFilename();

		if (fileName != null && fileName.length() > 0)
		{
			ResourceBundle rb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
			ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
			if (!TopoUtil.isValidBgImageFileType(fileName.trim()))
			{
				grpViewBean.setError(rb.getString("GROUP_ADMIN_ASSOCIATION"), sdkRB.getString("BACKGROUND_IMAGE_TYPE_ERROR"));
				return;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			item.writeFile(out);
			if (out.size() > 256000)
			{
				grpViewBean.setError(rb.getString("GROUP_ADMIN_ASSOCIATION"), sdkRB.getString("BACKGROUND_IMAGE_SIZE_WARNING"));
				return;
			}
			// store image file into GroupAdminObject
			byte[] imageBytes = out.toByteArray();
			// Zero-length content also leaves the previous image in place.
			if (imageBytes.length != 0)
			{
				grpAdmObj.setTopoBgImage(fileName, imageBytes);
			}
		}
	}  

	/**
	 * An empty group only gets an informational message; validation does not fail. The member list
	 * must be non-null.
	 */
	protected void validate(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request, targetName, targetType);
		List members = grpAdmObj.getMembers();

		if(members.size() == 0)
		{
			GroupViewBean grpViewBean = GroupAdminUtil.getViewBean(request, targetName, targetType);
			ResourceBundle rb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
			grpViewBean.setInfo(rb.getString("NO_COMPONENTS"));
		}
	}
  
	/**
	 * Clears the info message under the same empty-group condition that validate uses to set it.
	 */
	protected void cleanup(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request, targetName, targetType);
		List members = grpAdmObj.getMembers();

		if(members.size() == 0)
		{
			GroupViewBean grpViewBean = GroupAdminUtil.getViewBean(request, targetName, targetType);
			grpViewBean.clearInfo();
		}
	}
  
	/* 
   * process events raised by the segment other than update and validate
   */
  protected PageForward handleEvent(PageSegmentContext psc)
  {
		// Only the event value "remove" is acted on, and it clears the stored background image;
		// the method never returns a forward.
		HttpServletRequest request = psc.getHttpServletRequest();
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request, targetName, targetType);
		String event = (String)request.getAttribute(EVENT_KEY);
		
		if("remove".equals(event))
		{
			grpAdmObj.setTopoBgImage(null);
		}
    
		return null;
  }

    protected PageForward prepareData(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();

		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");

		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request, targetName, targetType);

		// Mode 0 selects the create JSP and mode 1 the edit JSP; any other mode throws.
		int mode = grpAdmObj.getMode();
		if (mode == 0)  
		{
			psc.setFileName("target/groups/admin/topoSysCreateSeg.jsp");
		}
		else if (mode == 1)
		{
			psc.setFileName("target/groups/admin/topoSysEditSeg.jsp");
		}
		else   // unexpected
		{
			throw new IllegalStateException("Unexpected value of mode " + mode);
		}

		// Any layout preference other than "manual", including none, is shown as "automatic", just
		// as the data source treats every non-manual value as hierarchical.
		String layout = grpAdmObj.getTopoPref("layout");
		if ("manual".equals(layout))
			request.setAttribute(LAYOUT_VALUE_KEY, "manual");
		else
			request.setAttribute(LAYOUT_VALUE_KEY, "automatic");
			
		String iconSize = grpAdmObj.getTopoPref("iconSize");
		if(iconSize == null)
		{
			// With no stored preference the page shows icon size 4.
			request.setAttribute(ICON_SIZE_VALUE_KEY, String.valueOf(4));
		}
		else
		{
			request.setAttribute(ICON_SIZE_VALUE_KEY, iconSize);
		}
    
		String fileName = null;
		GroupAttribute.TopoBgImage topoBgImage = grpAdmObj.getTopoBgImage();
		// Defaults to "false" and becomes "true", together with the file name, only when a stored
		// image has a non-null file name.
		request.setAttribute(FILE_UPLOADED_KEY, "false");
    	
		if (topoBgImage != null)
			fileName = topoBgImage.fileName;
	
		if (fileName != null)
		{    		
			request.setAttribute(FILE_NAME_KEY, fileName);    		
			request.setAttribute(FILE_UPLOADED_KEY, "true");    		
		}
		   
		request.setAttribute(USES_UPLOAD_KEY, "true");
        
		return super.prepareData(psc);
    }

}
