/*
 * Chooses the help topic ID for the current request and stores it through Help.setHelpTopic.
 * setIPPageHelpTopic derives the topic from the page's file name by exact, case-sensitive
 * comparison against twelve page paths, and leaves the topic unset for any other page.
 * setIPReportHelpTopic and setHelpTopic store a topic the caller passes in, taking the request
 * from a PageInfo or a PageSegmentContext. The remaining constants are not matched by file name
 * here and reach the help system only when passed to those two methods.
 */
package oracle.sysman.eml.ip.render.util;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

import org.apache.log4j.Category;

/**
 * 
 * IPHelp contains the helper functions for setting various ID's that
 * are used with the help system.
 * 
 */
public class IPHelp
{
  ////////////////////////////////////////////////////////////
  // Load up the variables for the help information.
  ////////////////////////////////////////////////////////////

  // These are logically bound to the setIPPageHelpTopic method.

  // If you add variables here make sure to also add the variable to the method "setIPPageHelpTopic"

  public final static String REPORTS_RENDER_REQUEST_PAGE_HELPID		  =  "info_pub_gc_cs_specify_target";
  public final static String REPORTS_PREVIOUS_COPIES_PAGE_HELPID		=  "info_pub_gc_cs_saved_copies";
  public final static String REPORTS_EDIT_GENERAL_PAGE_HELPID		    =  "info_pub_gc_cs_rd_general";
  public final static String REPORTS_EDIT_ELEMENTS_PAGE_HELPID		  =  "info_pub_gc_cs_rd_elements";  
  public final static String REPORTS_EDIT_PUBLISH_PAGE_HELPID		    =  "info_pub_gc_cs_rd_publish";	   
  public final static String REPORTS_EDIT_ACCESS_PAGE_HELPID	  	  =  "info_pub_gc_cs_rd_access";
  public final static String REPORTS_ADMIN_PAGE_HELPID		  	      =  "info_pub_gc_cs_report_definitions";  
  public final static String REPORTS_PUBLIC_PAGE_HELPID	    =  "info_pub_gc_cs_public_reports";
  public static final String REPORTS_EDIT_ELEMENT_SELECTION_PAGE_HELPID   =  "info_pub_gc_cs_add_elements";
  public static final String REPORTS_EDIT_ELEMENT_PARAMETERS_PAGE_HELPID  =  "info_pub_gc_cs_set_parameters";
  public static final String REPORTS_EDIT_ELEMENT_LAYOUT_PAGE_HELPID      =  "info_pub_gc_cs_layout";
  public static final String REPORTS_EDIT_GENERAL_ADD_CATEGORY_PAGE_HELPID      =  "info_pub_gc_cs_add_category";
  public static final String REPORTS_EDIT_GENERAL_ADD_SUBCATEGORY_PAGE_HELPID   =  "info_pub_gc_cs_add_subcategory";
  /**
   * setIPPageHelpTopic never picks this topic or the add-subcategory topic above.
   */
  public static final String REPORTS_CONTENT_DEFAULT                            =  "info_pub_gc_cs_rep_defn_default";
  
//  Element Parameters Help Pages
  public static final String ELEM_PARAMS_CHART_FROM_SQL	= "info_pub_gc_cs_params_chart_from_sql";
  /**
   * One topic per element type; setIPPageHelpTopic never picks any of them.
   */
  public static final String ELEM_PARAMS_TABLE_FROM_SQL	= "info_pub_gc_cs_params_table_from_sql";
  public static final String ELEM_PARAMS_METRIC_DETAILS	= "info_pub_gc_cs_params_metric_details";
  public static final String ELEM_PARAMS_ALERTS	= "info_pub_gc_cs_params_alerts";
  public static final String ELEM_PARAMS_AVAIL_TIMELINE	= "info_pub_gc_cs_params_avail_timeline";
  public static final String ELEM_PARAMS_STYLED_TEXT	= "info_pub_gc_cs_params_styled_text";
  public static final String ELEM_PARAMS_IMAGE	= "info_pub_gc_cs_params_image";
  
  /**
   * The first matching path wins. A page path with a different case or a leading slash matches
   * nothing and falls through to the debug log.
   */
  public static void setIPPageHelpTopic(PageInfo pageInfo)
  {
  	
  	//  We use the filename to determine what page we're coming from.
  	String  pageName = pageInfo.getFileName();
	 
  	// The request is fetched before the null check; it is only used once a path matches.
  	HttpServletRequest request = pageInfo.getServletRequest();


	// Without this check, pageName.equals below would throw a NullPointerException.
	if ( pageName == null )
	{
	  return;
	}
	
	// Example: a file name of "ip/edit/setLayout.jsp" fails each test until the setLayout branch,
	// which stores "info_pub_gc_cs_layout".
	if ( pageName.equals("ip/edit/editRepDefGeneralPage.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_EDIT_GENERAL_PAGE_HELPID);		
	}
	else if ( pageName.equals("ip/edit/editRepDefElementsPage.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_EDIT_ELEMENTS_PAGE_HELPID);		
	}
	else if ( pageName.equals("ip/edit/editRepDefPublishPage.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_EDIT_PUBLISH_PAGE_HELPID);		
	}
	else if ( pageName.equals("ip/edit/editRepDefAccessPage.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_EDIT_ACCESS_PAGE_HELPID);		
	}
	else if (pageName.equals("ip/reports.jsp"))
	{
	 // The reports list page maps to the report definitions admin topic.
	 Help.setHelpTopic(request, IPHelp.REPORTS_ADMIN_PAGE_HELPID);
	}
	else if ( pageName.equals("ip/nav/publicUser.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_PUBLIC_PAGE_HELPID);		
	}	
	else if ( pageName.equals("ip/edit/elementSelection.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_EDIT_ELEMENT_SELECTION_PAGE_HELPID);		
	}
	else if ( pageName.equals("ip/edit/setParameters.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_EDIT_ELEMENT_PARAMETERS_PAGE_HELPID);		
	}  
	else if ( pageName.equals("ip/edit/setLayout.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_EDIT_ELEMENT_LAYOUT_PAGE_HELPID);		
	}
	else if ( pageName.equals("ip/edit/addCategory.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_EDIT_GENERAL_ADD_CATEGORY_PAGE_HELPID);		
	}
	else if ( pageName.equals("ip/render/justInTimeSelectTargets.jsp") )
	{
	 // The target selection page maps to the render request topic.
	 Help.setHelpTopic( request, IPHelp.REPORTS_RENDER_REQUEST_PAGE_HELPID);		
	}      
	else if ( pageName.equals("ip/nav/published.jsp") )
	{
	 Help.setHelpTopic( request, IPHelp.REPORTS_PREVIOUS_COPIES_PAGE_HELPID);		
	}  
	else
	{
		// Checking the level first avoids building the message string when debug output is off.
		if (s_log.isDebugEnabled()) {
	     s_log.debug("No Help Topic for "+pageName);
		} 
	}
    

  }
  
  /**
   * This function is called to set the help topic id from report bean.
   * Since there is no page data
   * @param pageInfo
   * @param strHelpTopic
   */
  public static void setIPReportHelpTopic(PageInfo pageInfo, String strHelpTopic)
  {
    // Uses the topic as given, without looking at the page file name.
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic( request, strHelpTopic);

  }

  public static void setHelpTopic(
		  PageSegmentContext pageSegmentContext,
		  String             strHelpTopic)
  {
	  // Same as setIPReportHelpTopic, but for page segments, which supply the request through
	  // their segment context.
	  HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
	  Help.setHelpTopic( request,strHelpTopic);
  }
  private final static Category s_log = Category.getInstance (IPHelp.class);

}
