/*
 * Maps compliance pages, icons and compliance-standard objects to online help topic IDs and hands
 * them to the shared Help utility. setComplianceHelpTopic picks a topic from the page file name,
 * unless the session marks the edit-job page. The context-help methods look up a topic's value for
 * one request and response. For objects owned by "<SYSTEM>", getCSSpecificHelpDesc builds a topic
 * ID from the standard's author, name, version and object; otherwise it returns the caller's
 * detail link.
 */
package oracle.sysman.eml.ecm.compliance;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

import org.apache.log4j.Category;

/**
 * This class to has the online help information
 * and some helper methods
 */
public class OnlineHelp
{
   private static Category logger = 
       Category.getInstance(OnlineHelp.class.getName());

   /**
    * These prefixes start every CS-specific help ID built by genCSSpecificHelpId, one per object
    * kind.
    */
   private static final String ORASTD_STD = "orastd_std_";
   private static final String ORASTD_RULEFOLDER = "orastd_rulefolder_";
   private static final String ORASTD_RULE = "orastd_rule_";

   // Compliance Top Level/Library
   public static final String COMPLIANCE_RESULTS_HELP = 
     "comp_gc_cs_cfgstd_eval_results";
   public static final String COMPLIANCE_LIBRARY_HELP = 
     "comp_gc_cs_cfgstd_lib";
   private static final String COMPLIANCE_ERRORS_HELP = 
     "comp_gc_cs_cfgstd_eval_errors";
   private static final String COMPLIANCE_SCHEDULE_EVAL_HELP = 
     "comp_gc_cs_cfgstd_lib_sched_eval2";
   private static final String COMPLIANCE_DETAIL_BROWSER_HELP = 
     "comp_gc_cs_cfgstd_lib_cfgstd";
   private static final String COMPLIANCE_JOBS_HELP = 
     "comp_gc_cs_cfgstd_lib_sched_eval";
   public static final String EDIT_SCHEDULED_EVAL_HELP = 
     "comp_gc_cs_cfgstd_lib_edit_sched_eval";

   public static final String COMPLIANCE_RESULTS_WRAPPER_HELP = 
     "comp_gc_cs_cfgstd_eval_results_wrapper";
   public static final String COMPLIANCE_LIBRARY_WRAPPER_HELP = 
     "comp_gc_cs_cfgstd_lib_wrapper";
   public static final String AVG_COMPL_SCORE_HELP =
     "comp_gc_cs_cfgstd_compliance_score";

   /**
    * Used as the topic for page names that match no entry.
    */
   private static final String COMPLIANCE_NO_HELP = null;

  /** 
   * Set the help topic based on the page name
   * @param pageInfo supplies the page name and the servlet request
   */
  public static void setComplianceHelpTopic(PageInfo pageInfo)
  {
    String pageName = pageInfo.getFileName();
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // getSession(true) creates a session when the request has none, so the attribute read always
    // has a session to read from.
    String helpAttr = (String)request.getSession(true).getAttribute("helpPage");

    // Without a page name the help topic is left unchanged
    if (pageName == null)
      return;

    // This check comes after the null-name return, so the "editJob" session marker wins over any
    // page name but not over a missing one.
    if (helpAttr != null && helpAttr.equals("editJob"))
    {
       Help.setHelpTopic(request, EDIT_SCHEDULED_EVAL_HELP);       
    }
    else if (pageName.equals("/ecm/compliance/complianceResults"))
      Help.setHelpTopic(request, COMPLIANCE_RESULTS_HELP);
    else if (pageName.equals("/ecm/compliance/complianceLibrary"))
      Help.setHelpTopic(request, COMPLIANCE_LIBRARY_HELP);
    else if (pageName.equals("/ecm/compliance/complianceErrors"))
      Help.setHelpTopic(request, COMPLIANCE_ERRORS_HELP);
    else if (pageName.equals("/ecm/compliance/scheduleComplianceJob"))
      Help.setHelpTopic(request, COMPLIANCE_SCHEDULE_EVAL_HELP);
    else if (pageName.equals("ecm/compliance/complianceDetailiBrowser"))
      Help.setHelpTopic(request, COMPLIANCE_DETAIL_BROWSER_HELP);
    else if (pageName.equals("ecm/compliance/complianceJobs"))
      Help.setHelpTopic(request, COMPLIANCE_JOBS_HELP);
    else 
    {
      // An unmatched page name is logged as an error and the topic is set to null.
      logger.error("No Help Topic for " + pageName);
      Help.setHelpTopic(request, COMPLIANCE_NO_HELP);
    }
  }

  /* Does nothing */
  public static void setFrameRequestHelpTopic
                       (PageInfo pageInfo,
                        int complianceType, 
                        String viewType)
  {
  }
  
  /*
   * Got a icon help. Get the title if there is one.
   */
  public static String getContextHelpForIcon(HttpServletRequest req,
                                             HttpServletResponse resp,
                                             String iconName)
  {
      String helpTopic = null;

      // Only "avgCompScoreIcon" has a topic; any other icon name passes a null topic on. iconName
      // must be non-null because equals is called on it.
      if (iconName.equals("avgCompScoreIcon"))
      helpTopic = AVG_COMPL_SCORE_HELP;
      return Help.selectHelpTopicsValue(req, resp, helpTopic);
  }

  public static String getContextHelpTopic(HttpServletRequest req,
                                             HttpServletResponse resp,
                                             String helpTopic)
  {
      return Help.selectHelpTopicsValue(req, resp, helpTopic);
  }

  ///////////////////////////////////////////////////////
  // CS Specific Help methods
  ///////////////////////////////////////////////////////

  private static String genCSSpecificHelpId(String csAuthor,
                                            String csName,
                                            int    csVersion,
                                            int    objectType,
                                            String objectName)
  {
    String helpID = "";
    // The standard part is author, name and version joined by underscores.
    String csPortion = csAuthor + "_" + csName + "_" + csVersion;
    
    // Type 0 ignores objectName; types 2 and 3 append it after another underscore; any other type
    // leaves the ID empty before the cleanup below.
    switch (objectType)
    {
      case 0: // Compliance Standard
                 helpID = helpID + ORASTD_STD + csPortion;
                 break;
      case 2: // Rulefolder
                 helpID = helpID + ORASTD_RULEFOLDER + csPortion + '_' + objectName;
                 break;
      case 3: // Compliance Rule
                 helpID = helpID + ORASTD_RULE + csPortion + '_' + objectName;
                 break;
    }
    // Spaces become underscores and everything is lower-cased, e.g. author "Std Team", name "Basic
    // Security", version 2, type 3, object "Rule One" gives
    // "orastd_rule_std_team_basic_security_2_rule_one"; other characters are kept.
    helpID = helpID.replace(' ','_').toLowerCase();

    return helpID;
  }

  /*
   * This method should not be called for locally atomic CS objects
   */
  public static String getCSSpecificHelpDesc(PageInfo pageInfo,
                                             String csAuthor,
                                             String csName,
                                             int    csVersion,
                                             int    objectType,
                                             String objectName,
                                             String owner,
                                             String detailLink)
  {
      String helpDesc = null;

      // owner must be non-null. Only "<SYSTEM>" owners get a generated help ID looked up through
      // the help utility.
      if (owner.equals("<SYSTEM>"))
      {
         // Has to be a Compliance Standard object of a standard
         // that is unmodified
         String helpId = genCSSpecificHelpId(csAuthor, csName, csVersion,
                                             objectType, objectName);

         helpDesc = getContextHelpTopic(pageInfo.getServletRequest(),
                                        pageInfo.getServletResponse(),
                                        helpId);
      }
      else
      {
          // Compliance Standard Object is imported or originally created.
          // Return the detail link set by calling function
          if (detailLink != null) 
              helpDesc = detailLink;

      }
      // For other owners the result is the detail link, or null when no link was given.
      return helpDesc;
  }
} /* End of class OnlineHelp */
