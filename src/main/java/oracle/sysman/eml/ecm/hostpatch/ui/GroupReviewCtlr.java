/*
 * Drives the final review step of a wizard that creates or edits a host patch group. prepareData
 * copies the choices stored in the shared Steps object onto the current StepPage as display
 * values, using localized YES, NO and NONE strings and paging figures for the host, repository and
 * per-host credential tables. handleEvent handles paging and sorting of those tables locally and
 * passes every other event to the parent controller. doFinish writes the stored choices to the
 * repository over one connection: group, hosts, repositories, rogue-package rules and an optional
 * update schedule. It then gathers the group's job IDs into name/link pairs and attaches a
 * confirmation or error message to the wizard's return URL.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.hostpatch.HostPatchRepos;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * Review-page controller. It reads only what earlier wizard steps left in Steps under fixed keys
 * such as "selTargets", "repURLTable", "credsToUse" and "complChkBx".
 */
public class GroupReviewCtlr extends GroupTrainWizCtlr
{
  /**
   * StepPage keys for the selected-hosts table's paging values. Current and min are shifted to be
   * 1-based, while max is stored as returned by getMax.
   */
  private static final String SEL_TARGETS_MIN_VALUE = "selTargetsMinValue";
  private static final String SEL_TARGETS_MAX_VALUE = "selTargetsMaxValue";
  private static final String SEL_TARGETS_CURR_VALUE = "selTargetsCurrValue";
  private static final String SEL_TARGETS_BLOCK_SIZE = "selTargetsBlockSize";

  /**
   * StepPage keys for the repository URL table's paging values, filled the same way as the
   * selected-hosts keys.
   */
  private static final String REP_URL_MIN_VALUE = "repURLMinValue";
  private static final String REP_URL_MAX_VALUE = "repURLMaxValue";
  private static final String REP_URL_CURR_VALUE = "repURLCurrValue";
  private static final String REP_URL_BLOCK_SIZE = "repURLBlockSize";

  /**
   * StepPage keys for review display values. Most hold a localized YES or NO string rather than a
   * Boolean.
   */
  private static final String SCHEDULE_INFO = "scheduleInfo";
  private static final String CONSIDER_ROGUE_PKGS = "considerRoguePkgs";
  private static final String MARK_HIGHER_VER = "markHigherVer";
  private static final String CREDS_TYPE = "credsType";
  /**
   * PREF_CREDS and OVERRIDE_CREDS are the two values stored under CREDS_TYPE. PREF_CREDS is used
   * for credsToUse 0 or 1, OVERRIDE_CREDS for 2.
   */
  private static final String PREF_CREDS = "prefCreds";
  private static final String OVERRIDE_CREDS = "overrideCreds";
  private static final String CREDS_TYPE_TEXT = "credsTypeText";
  private static final String OVERRIDEN_CRED_TYPE = "overridenCredType";
  /**
   * ALL_HOSTS and EACH_HOST are the values stored under OVERRIDEN_CRED_TYPE, and only when
   * credentials are overridden.
   */
  private static final String ALL_HOSTS = "allHosts";
  private static final String EACH_HOST = "eachHost";
  private static final String APPLY_PRE_SCRIPT = "applyPreScript";
  private static final String PRE_SCRIPT_LOC = "preScriptLoc";
  private static final String APPLY_PRE_AS_ROOT = "applyPreAsRoot";
  private static final String APPLY_POST_SCRIPT = "applyPostScript";
  private static final String POST_SCRIPT_LOC = "postScriptLoc";
  private static final String APPLY_POST_AS_ROOT = "applyPostAsRoot";


  /**
   * Picks a table from the "source" parameter before acting on the event, so "goto" means table
   * paging when a known table is named and wizard navigation otherwise.
   */
  protected PageForward handleEvent(final PageInfo pageInfo) throws ServletException, IOException
  {
    Map params = pageInfo.getQueryParams();
    String event = (String) params.get("event");
    String eventSrc = (String) params.get("source");

    GenDataObjectList table = null;
    PageForward pageForward = null;

    Steps steps = getSteps(pageInfo);

    // An unknown or missing source leaves table null, which sends a "goto" to the parent's doGoto.
    if ((eventSrc != null) && (eventSrc.equals("selTargets")))
    {
      table = (GenDataObjectList)steps.getData("selTargets");
    }
    else if ((eventSrc != null) && (eventSrc.equals("repURLTable")))
    {
      table = (GenDataObjectList)steps.getData("repURLTable");
    }
    else if ((eventSrc != null) && (eventSrc.equals("setCred")))
    {
      table = (GenDataObjectList)steps.getData("setCred");
    }

    if ("goto".equals(event))
    {
      if (table == null)
      {
        pageForward = super.doGoto(pageInfo);
      }
      else
      {
        doTableGoto(params, table);
        // A null forward keeps the user on this page, so the table redraws with its new start
        // index.
        pageForward = null;
      }
    }
    else if ("sort".equals(event))
    {
      // Sort is handled here whatever the source was, using whichever table the source selected.
      doTableSort(params, table);
      pageForward = null;
    }
    else
    {
      // Every event other than goto and sort, such as next, previous or finish, is left to the
      // parent controller.
      pageForward = super.handleEvent(pageInfo);
    }

    return pageForward;
  }

  /**
   * Switches both tables to show-all mode before going back, while prepareData on this page
   * switches them to piecemeal paging.
   */
  protected PageForward doPrev(final PageInfo pageInfo) throws IOException, ServletException
  {
    Steps steps = getSteps(pageInfo);
    GenDataObjectList selTargets = (GenDataObjectList)steps.getData("selTargets");
    GenDataObjectList repURLTable = (GenDataObjectList)steps.getData("repURLTable");

    selTargets.setShowAll(true);
    repURLTable.setShowAll(true);

    return super.doPrev(pageInfo);
  }

  /**
   * Must run before the page renders. Every value the review page shows is taken from Steps here,
   * and nothing is written back to Steps.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    Steps steps = getSteps(pageInfo);
    StepPage page = getCurrentPage(pageInfo);

    //set the offline packages that need reboot to the StepPage
    String needRebootPkgs = (String)steps.getData("needRebootPkgs");

    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

    // A null or blank list is shown as the localized NONE text rather than as an empty field.
    if ((needRebootPkgs == null) || (needRebootPkgs.trim().length() == 0))
    {
      needRebootPkgs = hpRB.getString("NONE");
    }

    page.setData("needRebootPkgs", needRebootPkgs);

    //set the group's selected hosts to the StepPage
    GenDataObjectList selTargets = (GenDataObjectList)steps.getData("selTargets");
    DataObjectList selTargetsColHeader = selTargets.getColumnData();

    // The column header is built only the first time, when the table has none yet, so later
    // renders keep any header already set.
    if (selTargetsColHeader == null)
    {
      setSelTargetsColHeader(pageInfo, selTargets);
    }

    selTargets.setPieceMeal(true);
    page.setData("selTargetsColHeader", selTargets.getColumnData());
    // Paging values are 1-based for display. For example, a table with start 10 and min 0
    // publishes current 11 and min 1.
    page.setData(SEL_TARGETS_CURR_VALUE, new Integer(getCurrValue(selTargets)));
    page.setData(SEL_TARGETS_MIN_VALUE, new Integer(getMinValue(selTargets)));
    page.setData(SEL_TARGETS_MAX_VALUE, new Integer(getMaxValue(selTargets)));
    page.setData(SEL_TARGETS_BLOCK_SIZE, new Integer(selTargets.getBlockSize()));

    //set the repository URLs of the group to the StepPage
    GenDataObjectList repURLTable = (GenDataObjectList)steps.getData("repURLTable");

    repURLTable.setPieceMeal(true);
    page.setData("repURLColHeader", repURLTable.getColumnData());
    page.setData(REP_URL_CURR_VALUE, new Integer(this.getCurrValue(repURLTable)));
    page.setData(REP_URL_MIN_VALUE, new Integer(this.getMinValue(repURLTable)));
    page.setData(REP_URL_MAX_VALUE, new Integer(this.getMaxValue(repURLTable)));
    page.setData(REP_URL_BLOCK_SIZE, new Integer(repURLTable.getBlockSize()));

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Boolean isRoguePkgUnChkd = (Boolean)steps.getData("isRoguePkgUnChkd");

    // The stored flag is inverted. FALSE means the option was chosen and shows YES, while null or
    // TRUE shows NO and skips the nested package lists.
    if ((isRoguePkgUnChkd != null) && (isRoguePkgUnChkd.equals(Boolean.FALSE)))
    {
      //rogue packages have been selected to be considered
      page.setData(CONSIDER_ROGUE_PKGS, hpRB.getString("YES"));

      //set the higher version packages considered for marking to the StepPage
      Boolean isHigherVerUnChkd = (Boolean)steps.getData("isHigherVerUnChkd");
      String ignorePkgList = (String)steps.getData("ignoreUnknownPkgList");

      if ((ignorePkgList == null) || (ignorePkgList.trim().length() == 0))
      {
        ignorePkgList = hpRB.getString("NONE");
      }

      page.setData("ignoreUnknownPkgList", ignorePkgList);

      // The higher-version and strict-check details are shown only inside the rogue-package
      // branch, so they are absent from the page when rogue packages are off.
      if ((isHigherVerUnChkd != null) && (isHigherVerUnChkd.equals(Boolean.FALSE)))
      {
        page.setData(MARK_HIGHER_VER, hpRB.getString("YES"));

        String strictVerPkgList = (String)steps.getData("strictVerChkPkgList");

        if ((strictVerPkgList == null) || (strictVerPkgList.trim().length() == 0))
        {
          strictVerPkgList = hpRB.getString("NONE");
        }

        page.setData("strictVerChkPkgList", strictVerPkgList);
      }
      else
      {
        page.setData(MARK_HIGHER_VER, hpRB.getString("NO"));
      }
    }
    else
    {
      page.setData(CONSIDER_ROGUE_PKGS, hpRB.getString("NO"));
    }

    Boolean hidePageForComplOnly = (Boolean)steps.getData("complChkBx");

    // Schedule and pre/post script details are published only when complChkBx is TRUE. Otherwise
    // the page gets none of these keys.
    if (hidePageForComplOnly.equals(Boolean.TRUE))
    {
      //set the update schedule information to the StepPage
      Schedule schedule = (Schedule)steps.getData("schedule");
      // The schedule is rendered as one string with "<br>" between its parts, ready for HTML
      // display.
      String scheduleInfo = schedule.toString(request, context, "<br>");

      page.setData(SCHEDULE_INFO, scheduleInfo);

      //set the "Apply Pre-Script" information to the StepPage
      Boolean isPreScriptUnChkd = (Boolean)steps.getData("isPreScriptUnChkd");

      // Same inverted-flag convention as the rogue option: FALSE means a pre-script was chosen.
      // Its location is shown as stored, and "as root" is YES only for an explicit TRUE.
      if ((isPreScriptUnChkd != null) && (isPreScriptUnChkd.equals(Boolean.FALSE)))
      {
        page.setData(APPLY_PRE_SCRIPT, hpRB.getString("YES"));

        Boolean applyPreAsRoot = (Boolean)steps.getData("applyPreAsRootChkBx");
        String preScriptLoc = (String)steps.getData("preScriptLocation");
        page.setData(PRE_SCRIPT_LOC, preScriptLoc);

        if ((applyPreAsRoot != null) && (applyPreAsRoot.equals(Boolean.TRUE)))
        {
          page.setData(APPLY_PRE_AS_ROOT, hpRB.getString("YES"));
        }
        else
        {
          page.setData(APPLY_PRE_AS_ROOT, hpRB.getString("NO"));
        }
      }
      else
      {
        page.setData(APPLY_PRE_SCRIPT, hpRB.getString("NO"));
      }

      //set the "Apply Post-Script" information to the StepPage
      Boolean isPostScriptUnChkd = (Boolean)steps.getData("isPostScriptUnChkd");

      // The post-script block mirrors the pre-script block, using its own Steps keys.
      if ((isPostScriptUnChkd != null) && (isPostScriptUnChkd.equals(Boolean.FALSE)))
      {
        page.setData(APPLY_POST_SCRIPT, hpRB.getString("YES"));

        Boolean applyPostAsRoot = (Boolean)steps.getData("applyPostAsRootChkBx");
        String postScriptLoc = (String)steps.getData("postScriptLocation");
        page.setData(POST_SCRIPT_LOC, postScriptLoc);

        if ((applyPostAsRoot != null) && (applyPostAsRoot.equals(Boolean.TRUE)))
        {
          page.setData(APPLY_POST_AS_ROOT, hpRB.getString("YES"));
        }
        else
        {
          page.setData(APPLY_POST_AS_ROOT, hpRB.getString("NO"));
        }
      }
      else
      {
        page.setData(APPLY_POST_SCRIPT, hpRB.getString("NO"));
      }
    }

    //set the preferred credential for connection and other preferred credentials to the StepPage
    int credsToUse = ((Integer)steps.getData("credsToUse")).intValue();
    String credsTypeText = null;

    switch (credsToUse)
    {
      case 0 : credsTypeText = hpRB.getString("PREF_NORMAL_HOST_CRED");
               page.setData(CREDS_TYPE, PREF_CREDS);
               page.setData(CREDS_TYPE_TEXT, credsTypeText);
               break;
      case 1 : credsTypeText = hpRB.getString("PREF_PRIV_HOST_CRED");
               page.setData(CREDS_TYPE, PREF_CREDS);
               page.setData(CREDS_TYPE_TEXT, credsTypeText);
               break;
      // For overridden credentials, isEachHostSelected TRUE also publishes the per-host credential
      // table's paging values, 1-based as with the other tables.
      case 2 : Boolean eachHostOptn = (Boolean)steps.getData("isEachHostSelected");

               if (eachHostOptn.equals(Boolean.TRUE))
               {
                 credsTypeText = hpRB.getString( "OVERRIDDEN_PREF_CREDS_EACH_HOST");

                 page.setData(OVERRIDEN_CRED_TYPE, EACH_HOST);
                 //set the Set Credentials Per Host information to the StepPage
                 GenDataObjectList setCred = (GenDataObjectList)steps.getData("setCred");

                 page.setData("setCredCurrValue", new Integer(setCred.getStart()+1));
                 page.setData("setCredMinValue", new Integer(setCred.getMin()+1));
                 page.setData("setCredMaxValue", new Integer(setCred.getMax()));
                 page.setData("setCredBlockSize", new Integer(setCred.getBlockSize()));
               }
               else
               {
                 credsTypeText = hpRB.getString( "OVERRIDDEN_PREF_CREDS_ALL_HOSTS");

                 page.setData(OVERRIDEN_CRED_TYPE, ALL_HOSTS);
               }

               page.setData(CREDS_TYPE, OVERRIDE_CREDS);
               page.setData(CREDS_TYPE_TEXT, credsTypeText);
               break;
    }

    // Repeats the store after the switch. For a credsToUse value outside 0 to 2, this leaves
    // CREDS_TYPE_TEXT set to null and CREDS_TYPE unset.
    page.setData(CREDS_TYPE_TEXT, credsTypeText);

    return super.prepareData(pageInfo);
  }

  /**
   * Persists the wizard's choices, then returns to the caller's page. The parent's doFinish runs
   * only when no IllegalArgumentException occurred; in that case this returns null and the error
   * is shown in place.
   */
  protected PageForward doFinish(final PageInfo pageInfo) throws IOException, ServletException
  {
    boolean anError = false;
    int jobsNumber = 0;
    HashMap msgInfo = new HashMap();
    String msgType  = null;
    String msgText = null;
    String[][] jobsNamesAndLinks = null;

    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    Steps steps = getSteps(pageInfo);

    String groupName = (String)steps.getData("groupName");
    String needRebootPkgs = (String)steps.getData("needRebootPkgs");
    String maturitySelValue = (String)steps.getData("maturitySelValue");
    GenDataObjectList selTargets = (GenDataObjectList)steps.getData("selTargets");
    // Both tables are reset to start 0 before their rows are read by index. getMax is then used as
    // the row count.
    selTargets.setStart(0);
    GenDataObjectList repURLTable = (GenDataObjectList)steps.getData("repURLTable");
    repURLTable.setStart(0);

    int hostCount = selTargets.getMax();
    String[] hostNames = new String[hostCount];
    DictionaryData aDict = null;

    for (int i=0; i<hostCount; i++)
    {
      aDict = (DictionaryData)selTargets.getItem(i);
      // Only the "targetName" value of each row is kept, in table order, as the host list passed
      // to the group.
      hostNames[i] = (String)aDict.selectValue(null, "targetName");
    }

    int repURLCount = repURLTable.getMax();
    String[] repURLs = new String[repURLCount];

    for (int i=0; i<repURLCount; i++)
    {
      aDict = (DictionaryData)repURLTable.getItem(i);
      repURLs[i] = (String)aDict.selectValue(null, "repURL");
    }

    Connection conn = HostPatchUtil.getConnection(pageInfo);
    HostPatchManager hpm = HostPatchManager.getInstance();
    HostPatchGroup hpGroup = null;

    String action = (String)steps.getData("action");
    Boolean hidePageForComplOnly = (Boolean)steps.getData("complChkBx");
    JobCredRecord[] jcr = (JobCredRecord[]) steps.getData("jobCredRecord");
    int credsToUse = ((Integer)steps.getData("credsToUse")).intValue();

    try
    {
      // Any action other than "createGroup" is treated as editing an existing group by name. Only
      // the edit path passes the credential choice and records along with the hosts.
      if (action.equals("createGroup"))
      {
        hpGroup = hpm.createHostPatchGroup(conn, groupName, hostNames);

        Object[] args = {groupName};

        msgType = "confirmation";
        msgText = MessageFormat.format( hpRB.getString ("GROUP_CREATION_CFM_MSG"),
                                         args);
      }
      else //it's editGroup
      {
        hpGroup = hpm.findHostPatchGroup(conn, groupName);
        hpGroup.setHosts(conn, hostNames, credsToUse, jcr);

        Object[] args = {groupName};

        msgType = "confirmation";
        msgText = MessageFormat.format( hpRB.getString ("GROUP_MODIFICATION_CFM_MSG"),
                                         args);
      }

      // Maturity level and reboot packages are set on the group after it exists, on both the
      // create and edit paths.
      hpGroup.setMaturityLevel(conn, maturitySelValue);
      hpGroup.setNeedRebootPkgs(conn, needRebootPkgs);

      HostPatchRepos[] hpRepos = new HostPatchRepos[repURLCount];

      // Each URL is looked up first and added only when absent. hpRepos keeps the same order as
      // repURLs, which the refresher job IDs rely on later.
      for (int i=0; i<repURLCount; i++)
      {
        HostPatchRepos aRep = null;

        aRep = hpm.findHostPatchRepos(conn, repURLs[i]);

        if (aRep == null)
        {
          aRep = hpm.addHostPatchRepos(conn, repURLs[i]);
        }

        hpRepos[i] = aRep;
      }

      hpGroup.setRepos(conn, hpRepos);

      // After the group's repositories are replaced, any repository with no groups left is
      // removed, including ones this edit just detached.
      if (action.equals("editGroup"))
      {
        // If it's a group modification, remove all the unused
        // patch repository URLs
        HostPatchRepos[] allRepos = hpm.getHostPatchRepos(conn);

        if (allRepos != null)
        {
          for (int i=0; i<allRepos.length; i++)
          {
            HostPatchGroup[] groupOfRep = allRepos[i].getGroups(conn);

            if (groupOfRep.length == 0)
            {
              hpm.removeHostPatchRepos(conn, allRepos[i].getURL(conn));
            }
          }
        }
      }

      //Set rogue packages settings for the group
      Boolean isRoguePkgUnChkd    = (Boolean)steps.getData("isRoguePkgUnChkd");
      Boolean isHigherVerUnChkd   = (Boolean)steps.getData("isHigherVerUnChkd");
      String ignorePkgList        = (String)steps.getData("ignoreUnknownPkgList");
      String strictVerPkgList     = (String)steps.getData("strictVerChkPkgList");

      /////////////////////////////////////////////////////////////////////
      //NOTE THAT [isRoguePkgUnChkd] IS TO BE TREATED AS 1's COMPLEMENT!!//
      /////////////////////////////////////////////////////////////////////
      hpGroup.setMarkRoguePackages(conn, !isRoguePkgUnChkd.booleanValue());
      hpGroup.setMarkHigherVersionPackageRogue(conn, Boolean.TRUE.equals(isHigherVerUnChkd));
      hpGroup.setIgnoredUnknownPackages(conn, ignorePkgList);
      hpGroup.setStrictVersionCheckPackages(conn, strictVerPkgList);

      // The update schedule is saved only when complChkBx is TRUE. This choice also sets how many
      // group-level job IDs come before the repository ones: 3 with a schedule, 2 without.
      if (hidePageForComplOnly.equals(Boolean.TRUE))
      {
        Schedule schObj = (Schedule)steps.getData("schedule");
        String preAsRoot = null;
        String postAsRoot = null;
        String preScriptLoc = null;
        String postScriptLoc = null;

        //update the job schedules
        Boolean isPreScriptUnChkd = (Boolean)steps.getData("isPreScriptUnChkd");
        // An unchosen pre-script still sends "no" for as-root but leaves its location null. The
        // post-script block below follows the same rule.
        if (isPreScriptUnChkd != null && isPreScriptUnChkd.booleanValue() == false)
        {
          Boolean applyPreAsRoot = (Boolean)steps.getData("applyPreAsRootChkBx");
          if (applyPreAsRoot != null && applyPreAsRoot.booleanValue() == true)
            preAsRoot = "yes";
          else
            preAsRoot = "no";
          preScriptLoc = (String)steps.getData("preScriptLocation");
        }
        else
          preAsRoot = "no";

        Boolean isPostScriptUnChkd = (Boolean)steps.getData("isPostScriptUnChkd");
        if (isPostScriptUnChkd != null && isPostScriptUnChkd.booleanValue() == false)
        {
          Boolean applyPostAsRoot = (Boolean)steps.getData("applyPostAsRootChkBx");
          if (applyPostAsRoot != null && applyPostAsRoot.booleanValue() == true)
            postAsRoot = "yes";
          else
            postAsRoot = "no";
          postScriptLoc = (String)steps.getData("postScriptLocation");
        }
        else
          postAsRoot = "no";

        hpGroup.setUpdateSchedule(conn, schObj, credsToUse, jcr, preScriptLoc, postScriptLoc, preAsRoot, postAsRoot);
        jobsNumber = 3;
      }
      else
      {
        jobsNumber = 2;
      }

      //call configureHostsForPatching() to get its job id and
      //from the rest of the job ids of the group
      String[] jobsIDs = new String[repURLCount + jobsNumber];
      if (jobsNumber == 3)
      {
        jobsIDs[0] = hpGroup.configureHostsForPatching(conn, credsToUse, jcr);
        jobsIDs[1] = hpGroup.getUpdaterJobId(conn);
        jobsIDs[2] = hpGroup.getCollectorJobId(conn);
      }
      else
      {
        jobsIDs[0] = hpGroup.getCollectorJobId(conn);
        jobsIDs[1] = hpGroup.configureHostsForPatching(conn, credsToUse, jcr);
      }

      for (int i=0; i<hpRepos.length; i++)
      {
        jobsIDs[i+jobsNumber] = hpRepos[i].getRefresherJobId(conn);
      }

      String[][] jobsInfo = new String[jobsIDs.length][2];

      for (int i=0; i<jobsInfo.length; i++)
      {
        // Each job's info array is read by position: 0 is the job name, 1 is passed on to
        // getJobLink, and 2 is the job type.
        jobsInfo[i] = HostPatchManager.getJobInfo(conn, jobsIDs[i]);
      }

      jobsNamesAndLinks = new String[jobsIDs.length][2];

      for (int i=0; i<jobsNamesAndLinks.length; i++)
      {
        jobsNamesAndLinks[i][0] = jobsInfo[i][0]; //set the name of the job

        String targetType = null;
        String jobType = jobsInfo[i][2];

        // Compliance-gathering and package-refresh jobs get the target type "0" for their link.
        // All other job types pass null.
        if (  (jobType.equals("GatherComplianceInfo")) ||
              (jobType.equals("RefreshPackagesInfo"))
           )
        {
          targetType = String.valueOf(0);
        }

        jobsNamesAndLinks[i][1] = HostPatchUtil.getJobLink( pageInfo, jobsInfo[i][0], jobsInfo[i][1], targetType);

        msgInfo.put("jobsNamesAndLinks", jobsNamesAndLinks);
      }
    }
    catch (IllegalArgumentException iae)
    {
      anError = true;

      String error = iae.getMessage();

      showMessageWithDetails ( pageInfo, "error", error,
                               HostPatchUtil.getStackTrace(iae),
                               "HIDE_TRACE", "SHOW_TRACE");
    }
    catch (SQLException se)
    {
      Object[] args = {groupName};

      msgType = "error";

      if (action.equals("createGroup"))
      {
        msgText = MessageFormat.format( hpRB.getString ("GROUP_CREATION_ERR_MSG"),
                                         args);
      }
      else
      {
        msgText = MessageFormat.format( hpRB.getString ("GROUP_MODIFICATION_ERR_MSG"),
                                         args);
      }

      String stackTrace = HostPatchUtil.getStackTrace(se);

      msgInfo.put("stackTrace", stackTrace);

      HostPatchUtil.logError( "GroupReviewCtlr.doFinish: ", se);
    }
    finally
    {
      // The message is passed back only on the non-error path; the connection is closed on every
      // path.
      if (anError == false)
      {
        //pass back the message for display later in the Group Home page
        msgInfo.put("msgType", msgType);
        msgInfo.put("msgText", msgText);

        HttpServletRequest request = pageInfo.getServletRequest();

        InterPageMessage ipMsg = new InterPageMessage();
        ipMsg.setBody(msgInfo);

        MessageManager messageManager = MessageManager.getInstance(request);
        String returnURL = steps.getReturnURL();
        String returnURLWithMsg = messageManager.appendToURL(returnURL, ipMsg);
        steps.setReturnURL(returnURLWithMsg);
      }

      try
      {
        // release the connection before forwarding
        conn.close();
      }
      catch (SQLException se)
      {
        // A failure to close is only logged, so it cannot replace the outcome already decided
        // above.
        HostPatchUtil.logError( "GroupReviewCtlr.doFinish: close conn ", se);
      }
    }

    PageForward pageForward = null;

    if (anError == false)
    {
      pageForward = super.doFinish(pageInfo);
    }

    return pageForward;
  }

  /**
   * The "value" parameter is the 1-based row the user asked for. A non-numeric value makes
   * parseInt throw NumberFormatException.
   */
  private void doTableGoto(Map params, GenDataObjectList table)
  {
    String currentValue = (String)params.get("value");
    int startIdx = Integer.parseInt(currentValue);

    setStart(table, startIdx);
  }

  /**
   * A null or blank state and "descending" both call sort with true. Any other state, such as
   * "ascending", calls it with false.
   */
  private void doTableSort( Map params, GenDataObjectList table)
  {
    String sortState = (String)params.get("state");
    String value     = (String)params.get("value");

    int colIdx = Integer.parseInt(value);

    if ((sortState == null) || (sortState.trim().equals("")))
    {
      table.sort(colIdx, true);
    }
    else
    {
      if (sortState.equals("descending"))
      {
        table.sort(colIdx, true);
      }
      else
      {
        table.sort(colIdx, false);
      }
    }
  }

  /**
   * A start of 0 or below is ignored and leaves the table where it was. For example, a requested
   * 11 becomes index 10.
   */
  private void setStart  (GenDataObjectList table, int start)
  {
    //Set the start index of the table to the index before the specified one.
    if (start > 0)
    {
      //Track the offset and subtract 1 because display is 1 based but object is 0 based
      table.setStart( start -1);

      //Force loading of next block of data so that we can get right number of items
      table.setPieceMeal(true);
    }
  }

  private int getCurrValue(GenDataObjectList table)
  {
    return table.getStart()+1; //increased by 1 because display is 1 based but object is 0 based
  }

  private int getMinValue(GenDataObjectList table)
  {
     return table.getMin()+1; //increased by 1 because display is 1 based but object is 0 based
  }

  /**
   * Returns getMax unchanged. doFinish also treats this value as the table's row count.
   */
  public int getMaxValue(GenDataObjectList table)
  {
    return table.getMax();
  }

  /**
   * Builds the one sortable column for the host table, titled with the localized NAME and ordered
   * by each row's "targetName" value.
   */
  private void setSelTargetsColHeader(PageInfo pageInfo, GenDataObjectList selTargets)
  {
    final String SEL_TARGET_KEY = "targetName";

    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    ColumnInfo[] colInfo = new ColumnInfo[1];
    colInfo[0] = new ColumnInfo( hpRB.getString("NAME"),
                                 new NamedStringComparator(SEL_TARGET_KEY), true);
    selTargets.setColumnInfo(colInfo);
  }
}
