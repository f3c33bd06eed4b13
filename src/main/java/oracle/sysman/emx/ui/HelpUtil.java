/*
 * Picks an online help topic for a page and stores it on the request with Help.setHelpTopic. The
 * PageInfo overload takes the page's file name and servlet request and hands them to the String
 * overload. That overload compares the name against a fixed set of emx page names and passes the
 * matching topic ID. A null name does nothing, and a name with no match sets no topic and only
 * writes a debug log line.
 */
package oracle.sysman.emx.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

import org.apache.log4j.Category;

/**
 * static util class to set the help topic
 * The topics are based on the pageInfo object
 */
public class HelpUtil
{
    
    /**
     * Help topic IDs passed to Help.setHelpTopic, each used by the page-name mapping below; some
     * topics cover more than one page.
     */
    public static final String TOOL_CENTER_PAGE_HELPID = "oem_admin_cs_mp_home_page";
    public static final String DELETE_PAGE_HELPID = "oem_admin_cs_mp_delete_page";
    public static final String DETAILS_PAGE_HELPID = "oem_admin_cs_mp_details_page";
    public static final String IMPORT_PAGE_HELPID = "oem_admin_cs_mp_import_page";
    public static final String DEPLOY_PAGE_HELPID = "oem_admin_cs_mp_deploy_select_page";
    public static final String DEPLOY_VERIFY_PAGE_HELPID = "oem_admin_cs_mp_deploy_verification_page";
    public static final String DEPLOY_PLAN_PAGE_HELPID = "oem_admin_cs_mp_deploy_plan_page";
    public static final String DEPLOY_REVIEW_PAGE_HELPID = "oem_admin_cs_mp_deploy_review_page";
    public static final String DEPLOY_RESULTS_PAGE_HELPID = "oem_admin_cs_mp_deploy_status_page";
    public static final String DEPLOY_ERRORS_PAGE_HELPID = "oem_admin_cs_mp_deploy_errors_page";
    public static final String UNDEPLOY_PAGE_HELPID = "oem_admin_cs_mp_undeploy_page";
    
            
    public static void setPageHelpTopic(PageInfo pageInfo)
    {
        setPageHelpTopic(pageInfo.getFileName(), pageInfo.getServletRequest());
    }

    public static void setPageHelpTopic(String pageName, HttpServletRequest request)
    {
        // Guards the equals calls below against a null name.
        if (pageName == null)
        {
            return;
        }

        if (pageName.equals("emx/home"))
        {
            Help.setHelpTopic(request, TOOL_CENTER_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/confirmDelete"))
        {
            Help.setHelpTopic(request, DELETE_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/details"))
        {
            Help.setHelpTopic(request, DETAILS_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/import"))
        {
            Help.setHelpTopic(request, IMPORT_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/deploy"))
        {
            Help.setHelpTopic(request, DEPLOY_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/deployVerify"))
        {
            Help.setHelpTopic(request, DEPLOY_VERIFY_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/deployReview") || pageName.equals("emx/deployProcessing") )
        {
            Help.setHelpTopic(request, DEPLOY_REVIEW_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/deploymentStatus"))
        {
            Help.setHelpTopic(request, DEPLOY_RESULTS_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/deploymentErrors"))
        {
            Help.setHelpTopic(request, DEPLOY_ERRORS_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/deploymentPlan"))
        {
            Help.setHelpTopic(request, DEPLOY_PLAN_PAGE_HELPID);            
        }
        else if (pageName.equals("emx/undeploy") || pageName.equals("emx/undeployProcessing") )
        {
            Help.setHelpTopic(request, UNDEPLOY_PAGE_HELPID);            
        }
        else
        {
            // The level check skips building the message string when debug logging is off.
            if ( s_log.isDebugEnabled() ) 
            {
                s_log.debug("No Help Topic for " + pageName);
            }
        }
    }
    
    /**
     * Static final, so it is set when the class loads and is ready for both static methods even
     * though it is declared after them.
     */
    private static final Category s_log = Category.getInstance(HelpUtil.class);
 
}
