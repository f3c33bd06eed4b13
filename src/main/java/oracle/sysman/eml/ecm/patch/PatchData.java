/*
 * Supplies the data and event handlers behind a six-step patch wizard rendered by the cabo UI
 * framework. Methods taking (RenderingContext, namespaceURI, name) return a DataObject whose keys
 * the page templates read, and methods taking (BajaContext, Page, PageEvent) handle a button click
 * and return an EventResult built on the current page. Nearly all of them share one
 * PatchWizardObject kept in the HTTP session, which holds the chosen patch, the destination list,
 * cached credential and summary tables, script options and block visibility flags. Getters mostly
 * read that state, add localized text from PatchResourceBundle and query the repository through a
 * Connection; some also write back, such as getJobData storing default job text and getTitle
 * recording the step-2 page or starting fresh wizard state. Event handlers copy submitted form
 * fields into the session object through the capture methods before flipping a block's show flag,
 * so values typed into a block survive the redisplay.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.DateTimePageHandler;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.cabo.PageUtil;

/**
 * This class contains all the methods needed for the Patch Wizard page and the
 * methods are called based on the DynaXML tags when the Patch Wizard is rendered.
 */
public class PatchData
{
  // ARU product id of the RDBMS server
  private static final long S_RDBMS_SERVER = 9481;

  /**
   * Retrieves the flag to determine the wizard type.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name getIsEMDPatch
   * @return flag isEMDPatch set to true or false
   */
  public static DataObject isEMDPatch(RenderingContext rc, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    Page      page        = BajaRenderingContext.getPage(rc);

    // The wizard state is fetched from the session on every call rather than held in a field, so
    // each render sees the choices made by earlier requests; most getters in this class follow the
    // same pattern.
    HttpSession      httpSess  = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo       = PatchWizardObject.getHandle(httpSess);
    DictionaryData   data      = new DictionaryData();
    final String     S_EMDPATCH    = "isEMDPatch";

    // The flag is unboxed directly, so it must already be set in the session object. Both branches
    // store text rather than a Boolean, so the template compares against the strings "true" and
    // "false".
    if (pwo.getIsEMD())
      data.put(S_EMDPATCH, "true");
    else
      data.put(S_EMDPATCH, "false");

    return data;
  }

  /**
   * Retrieves the flag for the Select All Hosts/Targets link.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name getSelectFlags
   * @return flag set to true or false
   */
  public static DataObject getSelectFlags(RenderingContext rc, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    Page      page        = BajaRenderingContext.getPage(rc);

    HttpSession      httpSess = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo     = PatchWizardObject.getHandle(httpSess);
    DictionaryData   data     = new DictionaryData();
    final String     S_SELECTALL  = "isSelected";

    // Same text-valued convention as isEMDPatch: the select-all flag becomes "true" or "false"
    // under the isSelected key.
    if (pwo.getSelectFlag())
      data.put(S_SELECTALL, "true");
    else
      data.put(S_SELECTALL, "false");

    return data;
  }

  /**
   * Retrieves the flag for the type of credentials used for patching.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name isPrefCredentials
   * @return flag isPreferred set to true or false
   */
  public static DataObject isPrefCredentials(RenderingContext rc, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    Page      page        = BajaRenderingContext.getPage(rc);

    HttpSession      httpSess  = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo       = PatchWizardObject.getHandle(httpSess);
    DictionaryData   data      = new DictionaryData();
    final String     S_PREFERRED   = "isPreferred";
    final String     S_EMDSHARED   = "isAgentSharedHome";
    final String     S_OVERRIDE    = "isOverride";
    final String     S_EACHHOME    = "isEach";
    final String     S_ALLHOMES    = "isAll";
    final String     S_UNAME       = "uname";
    final String     S_PWD         = "pwd";
    String           uname         = "";
    String           pwd           = "";

    // The agent result is only present for agent patching; it may be null for every other flow,
    // which is why it is checked before getMaster is called.
    AgentResult agentResult = pwo.getAgentResult();

    // A non-null master home takes precedence over the credential choice: only isAgentSharedHome
    // is set, and the preferred, override and homes keys are left absent so the template shows the
    // shared-home variant.
    if ((agentResult != null) && (agentResult.getMaster() != null))
    {
      data.put(S_EMDSHARED, "true");
    }
    else
    {
      // The preferred flag is matched against two exact literals and must be non-null; any other
      // value leaves isPreferred and isOverride both unset.
      if (pwo.getPreferredFlag().equals("preferred credentials"))
      {
        data.put(S_PREFERRED, "true");
        data.put(S_OVERRIDE, "false");
      }
      else if (pwo.getPreferredFlag().equals("explicit credentials"))
      {
        data.put(S_PREFERRED, "false");
        data.put(S_OVERRIDE, "true");
        // Within explicit credentials the homes flag decides whether one username and password
        // cover every home. Only the "All Homes" case copies the shared credentials into the
        // result, turning nulls into empty strings so the input fields render blank instead of
        // failing.
        if (pwo.getHomesFlag().equals("Each Home"))
        {
          data.put(S_EACHHOME, "true");
          data.put(S_ALLHOMES, "false");
        }
        else if (pwo.getHomesFlag().equals("All Homes"))
        {
          data.put(S_EACHHOME, "false");
          data.put(S_ALLHOMES, "true");
          uname = pwo.getAllTargetUname() != null? pwo.getAllTargetUname() : "";
          pwd   = pwo.getAllTargetPwd() != null? pwo.getAllTargetPwd() : "";
          data.put(S_UNAME, uname);
          data.put(S_PWD, pwd);
        }
        else
        {
          // An unrecognised homes flag stores the literal four-letter string "null", not a Java
          // null, and leaves isAll unset, so a template test on isEach sees a non-"true" value.
          data.put(S_EACHHOME, "null");
        }
      }
    }

    return data;
  }

  /**
   * Retrieves the link of the Patch Wizard to which requests are bouncing back
   * for wizard sequence changes.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name setLinkforApplyPatch
   * @return link of the Patch Wizard.
   */
  public static DataObject setLinkforApplyPatch(RenderingContext rc, String namespaceURI, String name)
  {
    final String APPLYPATCH              = "applyPatch";
    final String TARGET_PAGE_PROPERTY    = "target";
    final String TARGET_TYPE_PAGE_PROPERTY = "type";

    DictionaryData data = new DictionaryData();
    Page      page  = BajaRenderingContext.getPage(rc);

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    // The servlet context is obtained as a framework service because IntegrationManager needs it
    // both to find its instance and to build the page URL.
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    // The target and type page properties of the current page are passed on, URL-encoded first so
    // names with spaces or reserved characters survive inside the generated query string.
    String targetName = page.getProperty(TARGET_PAGE_PROPERTY);
    HttpServletRequest req = bajaContext.getServletRequest();
    String typeName   = page.getProperty(TARGET_TYPE_PAGE_PROPERTY);
    HashMap properties = new HashMap(3);
    properties.put(TARGET_PAGE_PROPERTY, URLUtil.encode(targetName));
    properties.put(TARGET_TYPE_PAGE_PROPERTY, URLUtil.encode(typeName));
    // getTitle reads this init property back: on the patchWiz_Patch page any non-empty init value
    // replaces the session wizard state with a fresh object, and the value targetFirst selects the
    // target-first sequence.
    properties.put("init", URLUtil.encode("targetFirst"));

    IntegrationManager imanager = IntegrationManager.getInstance(servletContext);

    // PATCH_WIZARD is the page key looked up through IntegrationManager; the returned URL carries
    // the three encoded properties and is exposed under applyPatch.
    String patchWizardPage = imanager.getPageURL(servletContext, req, "PATCH_WIZARD", properties);

    data.put(APPLYPATCH, patchWizardPage);
    return data;
  }

  /**
   * Retrieves the total number of steps in a particular sequence.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name getWizardStep
   * @return maximum step value
   */
  public static DataObject getWizardStep(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_TRAIN_INDEX    = "trainIndex";
    final String S_STEPOF_INDEX   = "stepOfIndex";
    final String S_MAXVAL_INDEX   = "maxValue";
    final String S_FINALSTEP      = "finalStep";
    final String S_SKIPVALIDATE   = "skipValidate";

    DictionaryData data           = new DictionaryData();
    Page      page            = BajaRenderingContext.getPage(rc);
    HttpSession      httpSess        = EcmSessionUtil.getHttpSession(rc);
    String           max             = null;
    String           trainIdx        = null;
    String           stepIdx         = null;
    Boolean          skipValidate    = Boolean.TRUE;

    PatchWizardObject   pwo            = null;

    String pageOn = page.getName();
    pwo = PatchWizardObject.getHandle(httpSess);

    // Maps the current page name to a zero-based train index and a one-based step number, so
    // trainIdx is always stepIdx minus one. All step-2 variants (targets, homes, dest, agents, add
    // multiple hosts) share one stop, as do both credential pages. Example: patchWiz_Operation
    // gives trainIndex "3" and stepOfIndex "4" of maxValue "6".
    if (pageOn.equals("ecm/patch/patchWiz_Patch"))
    {
      trainIdx = "0";
      stepIdx  = "1";
    }
    else if ((pageOn.equals("ecm/patch/patchWiz_Targets")) ||
             (pageOn.equals("ecm/patch/patchWiz_Homes"))   ||
             (pageOn.equals("ecm/patch/patchWiz_Dest"))    ||
             (pageOn.equals("ecm/patch/patchWiz_Agents"))  ||
             (pageOn.equals("ecm/patch/patchAddMultipleHosts")))
    {
      trainIdx = "1";
      stepIdx  = "2";
    }
    else if ((pageOn.equals("ecm/patch/patchWiz_Credentials")) ||
             (pageOn.equals("ecm/patch/patchWiz_EMDCredentials")))
    {
      trainIdx = "2";
      stepIdx  = "3";
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Operation"))
    {
      trainIdx = "3";
      stepIdx  = "4";
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Schedule"))
    {
      trainIdx = "4";
      stepIdx  = "5";
      // Only the Schedule page turns validation on (skipValidate FALSE); every other page, listed
      // or not, keeps the default Boolean.TRUE.
      skipValidate = Boolean.FALSE;
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Summary"))
    {
      trainIdx = "5";
      stepIdx  = "6";
      // finalStep is put only for the Summary page, so on every other page the key is absent
      // rather than "false".
      data.put(S_FINALSTEP, "true");
    }


    // The step count is fixed at six whatever the page. A page not in the chain above leaves both
    // indexes null while still reporting status success.
    max = "6";

    data.put(S_SKIPVALIDATE, skipValidate);
    data.put(S_TRAIN_INDEX, trainIdx);
    data.put(S_STEPOF_INDEX, stepIdx);
    data.put(S_MAXVAL_INDEX, max);
    data.put("status", "success");

    return data;
  }

  /**
   * Retrieves the current time and date used when scheduling
   * the job.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name getDateTime
   * @return returns the current time and date
   */
  public static DataObject getDateTime(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_CURDATE  = "currentDate";
    final String S_CURTIME  = "currentTime";
    final String S_DATETIP  = "dateTip";
    final String S_TIMETIP  = "timeTip";

    BajaContext     context = BajaRenderingContext.getBajaContext(rc);
    Page            page    = BajaRenderingContext.getPage(rc);
    HttpSession     httpSess = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo      = PatchWizardObject.getHandle(httpSess);
    // A null execute time means no schedule has been chosen yet; otherwise it holds a date and a
    // time separated by a space.
    String          dateTime = pwo.getExecuteTime();

    DictionaryData data = new DictionaryData();

    data.put(S_DATETIP, Formatter.getDateTip(context));
    data.put(S_TIMETIP, Formatter.getTimeTip(context));

    try
    {
      // With no stored time, both fields are prefilled with the current date and time formatted
      // for the request's locale by Formatter.
      if (dateTime == null)
      {
        data.put(S_CURDATE, Formatter.getLocaleDate(rc));
        data.put(S_CURTIME, Formatter.getLocaleTime(rc));
      }
      else
      {
        // The stored value is split at its first space: everything before becomes the date and
        // everything after, including any further spaces, becomes the time. Example: "dateText
        // timeText PM" yields date "dateText" and time "timeText PM". A value with no space gives
        // index -1, so substring throws and the catch below takes over.
        int sep = dateTime.indexOf(" ");
        String datestr = dateTime.substring(0, sep);
        String timestr = dateTime.substring(sep + 1);

        data.put(S_CURDATE, datestr);
        data.put(S_CURTIME, timestr);
      }
    }
    catch (Throwable t)
    {
      // Any failure replaces the whole result, including the date and time tips already added,
      // with an error DataObject built from the localized header and message.
      ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_GETDATETIME"),
                                                rb.getString("ERRMSG_GETDATETIME"), t);
    }

    return data;
  }

  /**
   * Retrieves the patch data needed to populate the Operation page of the Patch Wizard.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name populateOperationData
   * @return patch data needed to populate the Operation page of the Patch Wizard
   */
  public static DataObject populateOperationData(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_ISPATCH    = "isApply";
    final String S_STAGEPATCHINSTR = "stagePatchInstr";
    final String S_DATABASE_TARGET = "isDatabaseTargetPatching";
    final String S_SELPATCH   = "selPatch";
    final String S_SELTARGETS = "selTargets";
    final String S_ISEMD      = "isEMD";
    final String S_SCRIPT     = "script";
    final String S_SCRIPTINSTR= "scriptInstr";
    final String S_LBLAPPLY   = "lblApply";
    final String S_PATCH_BY_DB_TARGETS = "dbByTargets";
    final String S_APPLY_PATCH_PRESCRIPT             = "isApplyPatchPrescript";
    final String S_APPLY_PATCH_PRESCRIPT_LOC         = "disablePatchPrescriptLoc";
    final String S_APPLY_PATCH_PRESCRIPT_SUMODE      = "isApplyPatchPrescriptSumode";
    final String S_PATCH_PRESCRIPT_LOCATION          = "patchPrescriptLocation";

    final String S_APPLY_PATCH_POSTSCRIPT            = "isApplyPatchPostscript";
    final String S_APPLY_PATCH_POSTSCRIPT_LOC        = "disablePatchPostscriptLoc";
    final String S_APPLY_PATCH_POST_SCRIPT_SUMODE    = "isApplyPatchPostscriptSumode";
    final String S_PATCH_POSTSCRIPT_LOCATION         = "patchPostscriptLocation";

    final String S_DB_TO_STARTED                     = "isDbToBeStarted";
    final String S_DB_To_SHUTDOWN                    = "isDbToBeShutdown";

    final String S_APPLY_RUNSQL_PRESCRIPT            = "isApplyRunSqlPrescript";
    final String S_APPLY_RUNSQL_PRESCRIPT_LOC        = "disableRunSqlPrescriptLoc";
    final String S_APPLY_RUNSQL_PRESCRIPT_SUMODE     = "isApplyRunSqlPrescriptSumode";
    final String S_RUNSQL_PRESCRIPT_LOCATION         = "runsqlPrescriptLocation";

    final String S_APPLY_RUNSQL_POSTSCRIPT           = "isApplyRunSqlPostscript";
    final String S_APPLY_RUNSQL_POSTSCRIPT_LOC       = "disableRunSqlPostscriptLoc";
    final String S_APPLY_RUNSQL_POSTSCRIPT_SUMODE     = "isApplyRunSqlPostscriptSumode";
    final String S_RUNSQL_POSTSCRIPT_LOCATION        = "runsqlPostscriptLocation";

    final String S_RUNSQL_APPLY_SCRIPT               = "isApplyRunSqlScript";
    final String S_DEFSQL_APPLY_SCRIPT               = "isDefaultSqlScript";
    final String S_RUNSQL_APPLY_SCRIPT_LOC           = "disableRunSqlScriptLoc";
    final String S_RUNSQL_SCRIPT_LOCATION            = "runsqlScriptLocation";

    final String S_RUNSQL_DB_TO_STARTED              = "isRunSqlDbToBeStarted";
    final String S_RUNSQL_DB_TO_SHUTDOWN             = "isRunSqlDbToBeShutdown";

    final String S_HIDE_SHOW_RUNSQL_BLOCK            = "showRunSqlBlock";

    final String S_HIDE_SHOW_PATCH_PRESCRIPT         = "showPatchPrescriptBlock";
    final String S_HIDE_SHOW_PATCH_POSTSCRIPT        = "showPatchPostscriptBlock";
    final String S_HIDE_SHOW_PATCH_STEP              = "showPatchStepBlock";
    final String S_HIDE_SHOW_TARGET_PROPERTIES       = "showTargetProperties";

    final String S_STAGE_PATCH                       = "stagePatch";
    final String S_APPLY_PATCH                       = "applyPatch";

    final String S_EDIT_DEFAULT_APPLY_SCRIPT         = "isEditDefaultApplyScript";
    final String S_EDIT_APPLY_SCRIPT_FLAG            = "editApplyScript";

    final String S_IS_UNIX_PLATFORM                  = "isUnixPlatform";

    final String S_APPLY_PATCH_STAGE                 = "isApplyPatchStage";
    final String S_PATCH_STAGE_LOCATION              = "patchStageLocation";

    // CCR variables
    final String S_SHOW_CCR_AGENT_PATCHSET           = "showCCRAgentPatchSet";
    final String S_CCR_LICENSE                       = "CCRLicense";
    final String S_DISPLAY_CCR_LICENSE               = "displayCCRLicense";

    final String S_AGENT_DEFAULT_SCRIPT              = "defAgentScript";
    final String S_AGENT_CUSTOM_SCRIPT               = "customAgentScript";

    BajaContext  bajaContext  = BajaRenderingContext.getBajaContext(rc);

    Page           page       = BajaRenderingContext.getPage(rc);
    HttpSession    httpSess   = EcmSessionUtil.getHttpSession(rc);

    PatchWizardObject   pwo        = PatchWizardObject.getHandle(httpSess);
    // The connection is used only at the end of this method, to look up the platform of the first
    // destination host.
    Connection          conn       = EcmSessionUtil.getConnection(rc, bajaContext);
    ResourceBundle      rb         = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
    String              ccatTargets = "";
    DictionaryData      data       = new DictionaryData();
    String              apply      = pwo.getOpApply();
    String              msg        = null;
    String              lbl        = null;

    // The EMD flag picks the wording: EMD patching uses the apply-patch header and button label
    // and also exposes the default-versus-custom agent script choice, while every other patch uses
    // the stage-patch header and run-script label and exposes only the script and its
    // instructions.
    if (pwo.getIsEMD())
    {
      msg                      = rb.getString("HDR_APPLYPATCHINSTR");
      lbl                      = rb.getString("LBL_APPLYPATCH");

      String instr                    = pwo.getApplyScriptInstr(rb);
      String script                   = pwo.getApplyScript(rb, false);

      data.put(S_SCRIPTINSTR, instr);
      data.put(S_SCRIPT, script);

      // getDefAgentScript must return a non-null string; only the literal "true" selects the
      // default script and hides the CCR block.
      String isDefault           = pwo.getDefAgentScript();
      if (isDefault.equals("true"))
      {
        data.put(S_AGENT_DEFAULT_SCRIPT, "true");
        data.put(S_SHOW_CCR_AGENT_PATCHSET, "false");
      }
      else
      {
        data.put(S_AGENT_CUSTOM_SCRIPT, "true");

        // For a custom script the CCR agent patch set block, with its license text, appears only
        // when the CCR flag is "true" in any letter case; otherwise showCCRAgentPatchSet is left
        // unset rather than "false".
        String ccrSelected     = pwo.getCCRAgentPatchSet();
        if ("true".equalsIgnoreCase(ccrSelected))
        {
          data.put(S_SHOW_CCR_AGENT_PATCHSET, "true");
          data.put(S_CCR_LICENSE, pwo.getCCRLicense());
          data.put(S_DISPLAY_CCR_LICENSE, pwo.getDisplayCCRLicense());
        }
      }
    }
    else
    {
      msg                      = rb.getString("HDR_STAGEPATCHINSTR");
      lbl                      = rb.getString("LBL_RUNSCRIPT");

      String instr                    = pwo.getApplyScriptInstr(rb);
      String script                   = pwo.getApplyScript(rb, false);

      data.put(S_SCRIPTINSTR, instr);
      data.put(S_SCRIPT, script);
    }
    data.put(S_STAGEPATCHINSTR, msg);
    // A null apply choice falls through to the apply branch, so only an explicit value other than
    // "true" marks the operation as stage. Exactly one of stagePatch or applyPatch is put.
    if ((apply != null) && (!apply.equals("true")))
    {
      data.put(S_STAGE_PATCH, "true");
    }
    else
    {
      data.put(S_APPLY_PATCH, "true");
    }
    data.put(S_LBLAPPLY, lbl);
    // selPatch holds the bug number of the chosen patch as text; the patch must already be set in
    // the session when this page renders.
    data.put(S_SELPATCH, Long.toString(pwo.getARUPatchToApply().getBugNo()));
    Vector destList = pwo.getDestinationList();
    // At most five destinations are named; getTargetList clamps the count to the list size and
    // appends "..." when more exist.
    int    size     = 5;
    ccatTargets = getTargetList(bajaContext, destList, size);

    data.put(S_SELTARGETS, ccatTargets);
    data.put(S_ISEMD, pwo.getIsEMD().toString());

    // The Boolean stored here lets the template show database-specific blocks only when patching
    // by database targets.
    boolean dbPatchingByTargets = pwo.isDatabasePatchingByTargets();
    if (!dbPatchingByTargets)
    {
      data.put(S_DATABASE_TARGET, Boolean.FALSE);
    }
    else
    {
      data.put(S_DATABASE_TARGET, Boolean.TRUE);
    }

    // Each script block gets a paired disable...Loc key holding the inverse of its apply flag, so
    // the location field is disabled whenever the script box is unchecked. Example:
    // applyPatchPrescript "true" gives disablePatchPrescriptLoc "false". Each of these getters
    // must return a non-null string for equals to succeed.
    data.put(S_APPLY_PATCH_PRESCRIPT, pwo.getApplyPatchPrescript());
    data.put(S_APPLY_PATCH_PRESCRIPT_LOC, (pwo.getApplyPatchPrescript().equals("true") ? "false":"true"));
    data.put(S_APPLY_PATCH_PRESCRIPT_SUMODE, pwo.getApplyPatchPrescriptSumode());
    data.put(S_PATCH_PRESCRIPT_LOCATION, pwo.getPatchPrescriptLocation());
    data.put(S_APPLY_PATCH_POSTSCRIPT, pwo.getApplyPatchPostscript());
    data.put(S_APPLY_PATCH_POSTSCRIPT_LOC, (pwo.getApplyPatchPostscript().equals("true") ? "false" : "true"));
    data.put(S_APPLY_PATCH_POST_SCRIPT_SUMODE, pwo.getApplyPatchPostscriptSumode());
    data.put(S_PATCH_POSTSCRIPT_LOCATION, pwo.getPatchPostscriptLocation());

    // The database start and shutdown choices are passed through as stored; they are captured from
    // the form by the prescript and postscript capture methods.
    data.put(S_DB_TO_STARTED, pwo.getDbTobeStarted());
    data.put(S_DB_To_SHUTDOWN, pwo.getDbTobeShutdown());

    data.put(S_APPLY_RUNSQL_PRESCRIPT, pwo.getApplyRunsqlPrescript());
    data.put(S_APPLY_RUNSQL_PRESCRIPT_LOC, (pwo.getApplyRunsqlPrescript().equals("true") ? "false" : "true"));
    data.put(S_APPLY_RUNSQL_PRESCRIPT_SUMODE, pwo.getApplyRunsqlPrescriptSumode());
    data.put(S_RUNSQL_PRESCRIPT_LOCATION, pwo.getRunsqlPrescriptLocation());

    data.put(S_APPLY_RUNSQL_POSTSCRIPT, pwo.getApplyRunsqlPostscript());
    data.put(S_APPLY_RUNSQL_POSTSCRIPT_LOC, (pwo.getApplyRunsqlPostscript().equals("true") ? "false" : "true"));
    data.put(S_APPLY_RUNSQL_POSTSCRIPT_SUMODE, pwo.getApplyRunsqlPostscriptSumode());
    data.put(S_RUNSQL_POSTSCRIPT_LOCATION, pwo.getRunsqlPostscriptLocation());

    // The run-SQL script has its own apply flag, default-script flag and location, with the same
    // inverse disable key as the other script blocks.
    data.put(S_RUNSQL_APPLY_SCRIPT, pwo.getApplyRunsqlScript());
    data.put(S_DEFSQL_APPLY_SCRIPT, pwo.getIsDefaultSqlScript());
    data.put(S_RUNSQL_APPLY_SCRIPT_LOC, (pwo.getApplyRunsqlScript().equals("true") ? "false" : "true"));
    data.put(S_RUNSQL_SCRIPT_LOCATION, pwo.getRunsqlScriptLocation());
    data.put(S_RUNSQL_DB_TO_STARTED,pwo.getRunsqlDbtobeStarted());
    data.put(S_RUNSQL_DB_TO_SHUTDOWN, pwo.getRunsqlDbtobeShutdown());

    // hide/show state of the individual blocks
    data.put(S_HIDE_SHOW_RUNSQL_BLOCK, pwo.getHideShowRunsqlFlag());
    data.put(S_HIDE_SHOW_PATCH_PRESCRIPT, pwo.getHideShowPatchPrescript());
    data.put(S_HIDE_SHOW_PATCH_POSTSCRIPT, pwo.getHideShowPatchPostscript());
    data.put(S_HIDE_SHOW_PATCH_STEP, pwo.getHideShowPatchStep());
    data.put(S_HIDE_SHOW_TARGET_PROPERTIES, pwo.getHideShowTargetProperties());

    data.put(S_EDIT_DEFAULT_APPLY_SCRIPT, pwo.getEditDefaultApplyScript());
    // editApplyScript is added only when editing the default script was requested, in any letter
    // case; otherwise the key stays absent rather than "false".
    if( pwo.getEditDefaultApplyScript().equalsIgnoreCase("true") )
      data.put(S_EDIT_APPLY_SCRIPT_FLAG, "true");

    // get the platform type of the first target host and determine if it is Unix
    Vector selDests = pwo.getDestinationList();
    // Only the first destination's host is checked, so a selection spanning several platforms is
    // judged by its first host. The destination list must hold at least one entry, or elementAt(0)
    // throws.
    PatchDestinationObject destObj     = (PatchDestinationObject) selDests.elementAt(0);
    String                 hostName    = destObj.getHostName();
    String                 platform    = PatchWizardObject.getPlatformType(conn, hostName);
    // Both unix and aix, trimmed and compared without regard to case, count as Unix; any other
    // value or a null platform leaves isUnixPlatform unset.
    if ( platform != null && ( (platform.trim()).equalsIgnoreCase("unix") || (platform.trim()).equalsIgnoreCase("aix")) )
    {
      data.put(S_IS_UNIX_PLATFORM, "true");
    }

    // patch stage location parameters
    data.put(S_APPLY_PATCH_STAGE, pwo.getApplyPatchStage());
    data.put(S_PATCH_STAGE_LOCATION, pwo.getPatchStageLocation());

    return data;
  }

  /**
   * Retrieves the patch data needed to populate the Summary page of the Patch Wizard.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name populateSummaryData
   * @return patch data needed to populate the Summary page of the Patch Wizard
   */
  public static DataObject populateSummaryData(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_TITLESUMMARY      = "titleSummary";
    final String S_JOBTYPE           = "jobType";
    final String S_SCHEDULED         = "scheduled";
    final String S_JOBNAME           = "jobName";
    final String S_DESC              = "desc";
    final String S_IS64BIT           = "is64Bit";
    final String S_TABLEPATCHDATA    = "tablePatchData";
    final String S_TABLEPATCHSETDATA = "tablePatchSetData";
    final String S_TABLETARGETDATA   = "tableTargetData";
    final String S_TARGETS           = "targets";
    final String S_TARGETTYPE        = "targetType";
    final String S_PLATFORM          = "platform";
    final String S_RELEASE           = "release";
    final String S_ISPATCHES         = "isPatches";
    final String S_PATCHES           = "patches";
    final String S_SEQUENCE          = "sequence";
    final String S_PATCHDETAILS      = "patchDetails";
    final String S_STAGETEXT           = "stageText";
    final String S_STAGESPACE          = "stageSpace";
    final String S_APPLYTEXT           = "applyText";
    final String S_APPLYSPACE          = "applySpace";
    final String S_ISAPPLY             = "isApply";

    BajaContext  bajaContext  = BajaRenderingContext.getBajaContext(rc);

    Page     page       = BajaRenderingContext.getPage(rc);
    HttpSession    httpSess   = EcmSessionUtil.getHttpSession(rc);

    PatchWizardObject pwo        = PatchWizardObject.getHandle(httpSess);
    Connection        conn       = EcmSessionUtil.getConnection(rc, bajaContext);
    ResourceBundle    rb         = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
    DictionaryData    data       = new DictionaryData();

    try
    {
      // Everything is built inside one try so that any failure, such as a missing patch, an empty
      // destination list or a repository error, swaps the whole result for a localized error
      // message.
      data.put(S_JOBTYPE, rb.getString("JOBTYPE_PATCH"));
      data.put(S_SCHEDULED, DateTimePageHandler.getExecuteDisplayTime(bajaContext, "ecm/patch/patchWiz_Schedule"));
      data.put(S_JOBNAME, pwo.getPatchJobName());
      data.put(S_DESC, pwo.getPatchJobDesc());
      data.put(S_SEQUENCE, pwo.getWizardSequence());

      String ccatPatches = "";
      String ccatTargets = "";
      ARUPatchData         patch  = null;
      TargetsSql           target = null;
      String               stageMsg     = "";
      String               applyMsg     = "";
      patch = pwo.getARUPatchToApply();
      // The type is lowercased because it is inserted into the details message below; the bug
      // number becomes the displayed patch name.
      String     patchType = patch.getType().toLowerCase();
      String     patchName = Long.toString(patch.getBugNo());
      long       patchProduct = patch.getProduct();
      final long OracleSize = 33666048L;
      // Stage space is estimated as three times the patch size, and stageMeg is that figure in
      // whole mebibytes, truncated by integer division. Example: a patch of 20,000,000 bytes needs
      // 60,000,000 bytes to stage, which is 57 mebibytes.
      long       spaceForZip = patch.getSize()*3;
      long       neededForStage = spaceForZip;
      long       neededForApply = 0;
      long       stageMeg = neededForStage/1048576;
      // Only a patch whose type matches JOBTYPE_PATCH, ignoring case, and whose product is
      // S_RDBMS_SERVER gets the extra twice-OracleSize apply space; any other patch needs the same
      // space to apply as to stage. Example: 60,000,000 + 2 × 33,666,048 = 127,332,096 bytes,
      // shown as 121.
      if (patchType.equalsIgnoreCase( rb.getString ("JOBTYPE_PATCH") ) && patchProduct == S_RDBMS_SERVER)
      {
        // Also add space for the current RDBMS size
        neededForApply = spaceForZip + 2*OracleSize;
      }
      else
      {
        neededForApply = neededForStage;
      }

      long       applyMeg = neededForApply/1048576;
      // The patch list starts with a single space before the bug number, and that leading space is
      // carried into the details message.
      ccatPatches = ccatPatches + " "  + patchName;

      // A size under one mebibyte would show as 0, so it falls back to the raw byte count through
      // PW_INBYTES instead of PW_INMEG. Example: 300,000 bytes gives stageMeg 0 and is shown in
      // bytes.
      if (stageMeg > 0)
      {
        Object[] s_args = { Long.toString(stageMeg) };
        String   msg    = rb.getString("PW_INMEG");
        stageMsg = MessageFormat.format(msg, s_args);
      }
      else
      {
       Object[] s_args = { Long.toString(neededForStage) };
       String msg      = rb.getString("PW_INBYTES");
       stageMsg = MessageFormat.format(msg, s_args);
      }

      // The apply size follows the same rule: whole mebibytes when at least one, otherwise bytes.
      if (applyMeg > 0)
      {
       Object[] s_args = { Long.toString(applyMeg) };
        String msg    = rb.getString("PW_INMEG");
        applyMsg = MessageFormat.format(msg, s_args);
      }
      else
      {
       Object[] s_args = { Long.toString(neededForApply) };
       String msg      = rb.getString("PW_INBYTES");
       applyMsg = MessageFormat.format(msg, s_args);
      }

      // This comparison uses the type as returned and is case-sensitive, while the space check
      // above ignores case; any type that does not match exactly gets the ARG_PATCHSET wording in
      // both texts.
      if (patch.getType().equals(rb.getString("JOBTYPE_PATCH")))
      {
        String arg = rb.getString("ARG_PATCH");
        Object[] patchType_args = { arg };

        String msg = rb.getString("PW_STAGETEXT");
        data.put(S_STAGETEXT, MessageFormat.format(msg, patchType_args));
        msg = rb.getString("PW_APPLYTEXT");
        data.put(S_APPLYTEXT, MessageFormat.format(msg, patchType_args));
      }
      else
      {
        String arg = rb.getString("ARG_PATCHSET");
        Object[] patchType_args = { arg };
        String msg = rb.getString("PW_STAGETEXT");
        data.put(S_STAGETEXT, MessageFormat.format(msg, patchType_args));
        msg = rb.getString("PW_APPLYTEXT");
        data.put(S_APPLYTEXT, MessageFormat.format(msg, patchType_args));
      }

      data.put(S_STAGESPACE, stageMsg);
      data.put(S_APPLYSPACE, applyMsg);

      // The target type is looked up from the patch's product id, then turned into display text by
      // getDisplayTargetType below.
      String tType          = ARUSearchCriteriaSql.getTargetType(conn, patch.getProduct());

      // handle an unknown target type
      if (tType.toLowerCase().equals("Unknown"))
          tType = "Unknown";

      // The platform name comes from the patch's platform id, and its bit length decides is64Bit,
      // which is "true" only when the lookup returns exactly "64"; a value such as "ALL" gives
      // "false".
      long   p              = patch.getPlatform();
      String platformString = ARUSearchCriteriaSql.getPlatformName(conn, p);
      String bitLen         = TargetsSql.platformBitLen(conn, platformString);
      String is64           = String.valueOf(bitLen.equals("64"));

      data.put(S_IS64BIT, is64);

      String releaseString = patch.getRelease();
      String targetType    = pwo.getDisplayTargetType(conn, tType);
      data.put(S_TARGETTYPE, targetType);
      data.put(S_PLATFORM, platformString);
      data.put(S_RELEASE, releaseString);

      Vector                 destList    = pwo.getDestinationList();
      int                    size        = 5;
      // The first destination decides the wording: a destination with no target name selects the
      // DIRHOST details message, otherwise the TARGETS message is used. The list must be
      // non-empty.
      PatchDestinationObject destObj     = (PatchDestinationObject) destList.elementAt(0);
      String                 msg         = null;

      if (destObj.getTargetName() == null)
        msg = rb.getString("PW_SUMMARYPATCHDETAILSDIRHOST");
      else
        msg = rb.getString("PW_SUMMARYPATCHDETAILSTARGETS");
      String                 dest        = pwo.getSubDirectory(rb);
      String                 opArg       = getOpArg(bajaContext, pwo);
      // The details message receives its five arguments in this order: operation text (apply or
      // stage), lowercased patch type, patch list, target list and staging subdirectory.
      Object[]               c_args      = { opArg, patchType, ccatPatches, ccatTargets, dest };
      String                 applyPatch  = MessageFormat.format(msg, c_args);

      String setApply = "";
      // getOpApply is compared with equals here, so it must be non-null; a null would throw and be
      // reported through the error message, unlike populateOperationData, which treats null as
      // apply.
      if (pwo.getOpApply().equals("true"))
      {
        setApply = rb.getString("OPT_YES");
      }
      else
      {
        setApply = rb.getString("OPT_NO");
      }

      data.put(S_ISAPPLY, setApply);

      // status success is added only when every step above completed; the error path returns the
      // error object without it.
      data.put("status", "success");
      data.put(S_PATCHDETAILS, applyPatch);
    }
    catch (Throwable t)
    {
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATESUMMARYDATA"),
                                                rb.getString("ERRMSG_POPULATESUMMARYDATA"), t);
    }

    return data;
  }

  /**
   * Builds the summary page's target table, one row per distinct host and home pair, with links to
   * the host and home pages and, for target-based patching, the other database targets and
   * listeners found in that home. The table is cached in the session object on first build and
   * then sliced into a ten-row page, or into one block of all rows, based on the rowNum page
   * property.
   */
  public static DataObject populateSummaryTargetTable(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_TARGETHOME = "targetHome";
    final String S_HOMEDEST   = "homeDest";
    final String S_DBIMAGE    = "databaseImage";
    final String S_ADDTARGETS = "addTargets";
    final String S_LISTENERIMG = "listenerImage";
    final String S_ADDLISTENERS = "addListeners";
    final String S_HOSTNAME  = "hostName";
    final String S_HOSTDEST  = "hostDest";
    final String S_RDBTARGETS = "renderDBTargets";
    final String S_RLISTENERS = "renderListeners";
    final String S_TTDATA  = "tableTargetData";

    DictionaryData sumData = new DictionaryData();

    BajaContext      bajaContext  = BajaRenderingContext.getBajaContext(rc);
    Page             page         = BajaRenderingContext.getPage(rc);
    Connection       conn         = EcmSessionUtil.getConnection(rc, bajaContext);
    ResourceBundle   rb           = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());

    HttpSession      httpSess     = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo         = PatchWizardObject.getHandle(httpSess);

    ARUPatchData     patch        = pwo.getARUPatchToApply();
    AgentResult      agentResult  = pwo.getAgentResult();
    TableDOL objSumTargets = null;

    try
    {
      // For a shared agent master home the table holds a single row for that home and is rebuilt
      // on each call; the database target and listener columns are switched off.
      if ((agentResult != null) && (agentResult.getMaster() != null))
      {
        MasterHome master = agentResult.getMaster();
        OracleHome masterHome = master.getOracleHome();

        objSumTargets = new TableDOL(1);

        // get the host name and the oracle home location
        String   hostName     = masterHome.getHost();
        String   oracleHome   = masterHome.getDirectory();
        DictionaryData rowData = new DictionaryData();

        rowData.put(S_TARGETHOME, oracleHome);
        String homeDest = getHomeDest(bajaContext, hostName, oracleHome);
        rowData.put(S_HOMEDEST, homeDest);

        // the hostname is the main target
        rowData.put(S_HOSTNAME, hostName);
        String hostDest = getHostDest(bajaContext, hostName);
        rowData.put(S_HOSTDEST, hostDest);

        objSumTargets.addItem(rowData);

        sumData.put(S_RDBTARGETS, Boolean.FALSE);
        sumData.put(S_RLISTENERS, Boolean.FALSE);
      }
      else
      {
        // The destination list drives the rows; the arrays below are sized to it so row data can
        // be looked up by destination index.
        Vector         selDestinations = pwo.getDestinationList();
        LoginUtil.getUserName(bajaContext);
        int            arr             = selDestinations.size();
        String []      oracleTargets   = new String [arr];
        String []      oracleListeners   = new String [arr];
        Vector         cmprHostHome    = new Vector();
        String         targetName;
        String         hostName;
        String         oracleHome;
        boolean        isTargets       = false;
        boolean        isListeners = false;
        boolean        isError = false;
        // Target-based patching is recognised by the step-2 page that getTitle recorded; only then
        // are the other-target and listener columns filled. getWizStep2 must be non-null here.
        boolean        isTargetPatching = pwo.getWizStep2().equals("ecm/patch/patchWiz_Targets");
        int            index;

        Vector         choiceAll       = null;

        if (!isTargetPatching)
        {
          sumData.put(S_RDBTARGETS, Boolean.FALSE);
          sumData.put(S_RLISTENERS, Boolean.FALSE);
        }
        // A table already stored in the session is reused as it is, so rows are built once per
        // session object and stay until setSummaryTargetTable is given a different table.
        objSumTargets   = pwo.getSummaryTargetTable();
        NLSUtil.getClientLocale(bajaContext.getServletRequest());

        if ((selDestinations != null) && (objSumTargets == null))
        {
          objSumTargets = new TableDOL();

          if (isTargetPatching)
          {
            choiceAll           = pwo.getChoiceAllTargets();
            // The listener array is read by destination index below, one entry per destination;
            // outside target patching it stays the freshly allocated all-null array, so every row
            // gets an empty listener column.
            oracleListeners     = TargetsSql.getListenersInOracleHome(conn, pwo);

          }
          for (int i = 0; i < arr; i++)
          {
            PatchDestinationObject destObj   = (PatchDestinationObject) selDestinations.elementAt(i);

            // skip destinations flagged as not being patched
            if (destObj.getSkipTarget())
              continue;

            targetName  = destObj.getTargetName();
            hostName    = destObj.getHostName();
            String targetType  = destObj.getTargetType();
            oracleHome  = destObj.getOracleHome();

            if (isTargetPatching)
            {
              // getTargetIndex maps the destination's target name to its position in the full
              // choice list, from which the other targets sharing the same home are read.
              index       = pwo.getTargetIndex(targetName);
              TargetsSql targetsSql = (TargetsSql) choiceAll.get(index);

              // determine if the targets are listed as those requiring patching
              oracleTargets[i] = targetsSql.getOtherTargetsInHome();
            }

            // Host name and home are concatenated into one key so a second destination in the same
            // home on the same host is skipped. Example: host h1 with home /u01/a appears once
            // whether one or three targets in that home were selected.
            String  hostHometoCompare =  hostName + oracleHome;
            boolean addHome = !cmprHostHome.contains(hostHometoCompare);
            if (!addHome)
              continue;

            cmprHostHome.add(hostHometoCompare);
            // now, save the data
            DictionaryData rowData = new DictionaryData();

            rowData.put(S_TARGETHOME, oracleHome);
            String homeDest = getHomeDest(bajaContext, hostName, oracleHome);
            rowData.put(S_HOMEDEST, homeDest);

            String selTarg = null;
            if (oracleTargets[i] != null)
            {
              // check if there is more than one target
              for (int k = 0; k < arr; k++)
              {
                destObj         = (PatchDestinationObject) selDestinations.elementAt(k);
                String chkName  = destObj.getTargetName();
                if ((chkName != null) && (oracleTargets[i].indexOf(chkName) > 0))
                {
                  selTarg = selTarg + chkName;
                }
              }
            }

            if (selTarg == null )
            {
              selTarg = targetName;
            }

            // put the targets, if any
            if (oracleTargets[i] != null)
            {
              // When the home has other targets, a database icon and their names are shown;
              // otherwise the column gets an empty string so the template still finds a value.
              isTargets = true;
              rowData.put(S_DBIMAGE, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/oracle_sysman_database.gif"));
              rowData.put(S_ADDTARGETS, oracleTargets[i]);
            }
            else
            {
              rowData.put(S_ADDTARGETS, "");
            }

            // put the listeners, if any
            if (oracleListeners[i] != null)
            {
              // Listeners follow the same rule, with a listener icon when the destination's entry
              // is non-null and an empty string otherwise.
              isListeners = true;

              rowData.put(S_LISTENERIMG, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/oracle_sysman_listener.gif"));
              rowData.put(S_ADDLISTENERS, oracleListeners[i]);
            }
            else
            {
              rowData.put(S_ADDLISTENERS, "");
            }

            // the hostname is the main target
            rowData.put(S_HOSTNAME, hostName);
            String hostDest = getHostDest(bajaContext, hostName);
            rowData.put(S_HOSTDEST, hostDest);

            // Rows are added in destination order, so the table keeps the order in which
            // destinations were selected.
            objSumTargets.addItem(rowData);
          }  // for loop

          // save it in the object
          pwo.setSummaryTargetTable(objSumTargets);
        }
      }

      // a row number of -2577 requests all rows at once
      String          valueParam    = (page.getProperty("rowNum") != null ? page.getProperty("rowNum") : "1");
      // rowNum is 1-based, and -2577 switches to one block holding every row. Example: rowNum 11
      // gives value 10 and blockSize 10, so rows 10 to 19 are copied, clipped to the table size. A
      // non-numeric rowNum throws and is reported through the error message.
      int             start         = Integer.parseInt(valueParam);
      int             value         = (start != -2577 ? start - 1 : 0);
      int             blockSize     = (start != -2577 ? 10 : objSumTargets.getMax());

      TableDOL tableData    = new TableDOL(blockSize);
      int             st            = value;
      // The end index is clamped to the table size, so the last page can hold fewer than ten rows,
      // and a start past the end yields an empty page.
      int             ed            = (((value+blockSize) > objSumTargets.getMax()) ? objSumTargets.getMax() : value+blockSize);

      for (int i=st; i<ed; i++)
        tableData.addItem(objSumTargets.getItem(i));

      // The value, block size and maximum attributes drive the table's navigation control; value
      // is reported 1-based again.
      sumData.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value + 1));
      sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize));
      sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(objSumTargets.getMax()));
      sumData.put(S_TTDATA, tableData);
    }
    catch (Throwable t)
    {
      sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATESUMMARYTARGETTABLE"),
                                                  rb.getString("ERRMSG_POPULATESUMMARYTARGETTABLE"), t);
    }

    return sumData;
  }

  /**
   * Retrieves the local file system location, in case of single patches, to
   * populate the Destination page.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name populateDestTable
   * @return patch data needed to populate the Destination page.
   */
  public static DataObject populateDestTable(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData        sumData       = new DictionaryData();
    int                   rowNum        = 0;
    Page                  page          = BajaRenderingContext.getPage(rc);
    String                startRow      = page.getProperty("rowNum");
    HttpSession           httpSess      = EcmSessionUtil.getHttpSession(rc);

    // A missing rowNum keeps row 0, and a value that does not parse also falls back to the first
    // row instead of failing.
    if (startRow != null)
    {
      try
      {
        // The page property is 1-based, so it is shifted to a 0-based row index.
        rowNum = Integer.parseInt(startRow) - 1;
      }
      catch (Exception e)
      {
        rowNum = 0;
      }
    }

    // The host and directory table itself is built by loadDest.
    return loadDest(rowNum, rc);
  }

  /**
   * Loads the Destination page table showing the stage destination directories.
   *
   * @param rowNum row number from which the information is being retrieved
   * @param rc RenderingContext
   * @return DataObject containing the destination information
   */
  public static DataObject loadDest(int rowNum, RenderingContext rc)
  {
    final String S_HOSTNAME     = "hostName";
    final String S_DIRECTORY    = "directory";
    final String S_TABLEIDX     = "tableIdx";
    final String S_IDXVALUE     = "idxValue";
    final String S_HOMENAME     = "homeName";
    final String S_TABLEDATA    = "tableData";
    final String S_ADDDESTROW    = "addDestRow";

    DictionaryData sumData    = new DictionaryData();
    BajaContext      bajaContext  = BajaRenderingContext.getBajaContext(rc);
    Page             page         = BajaRenderingContext.getPage(rc);
    Connection       conn         = EcmSessionUtil.getConnection(rc, bajaContext);
    HttpSession      httpSess     = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject   pwo          = PatchWizardObject.getHandle(httpSess);
    ARUPatchData        patch        = pwo.getARUPatchToApply();

    LoginUtil.getUserName(bajaContext);
    DictionaryData      rowData      = new DictionaryData();
    // blockSize is read once from this first ten-row TableDOL and is not re-read after the table
    // is replaced below.
    TableDOL tableDOL       = new TableDOL(10);
    int                 blockSize    = tableDOL.getBlockSize();
    boolean             addRow       = false;
    int                 addMore      = 0;
    String              isAddRow     = page.getProperty(S_ADDDESTROW);
    int                 currListSize = 0;
    ArrayList           currList     = new ArrayList();
    int                 cntList      = 0;
    // An addDestRow page property of "true" asks for ten more blank rows on this render.
    if ( (isAddRow != null) && (isAddRow.equals("true")) )
    {
      // reset the request so the rows are added only once
      addRow   = true;
      page.setProperty(S_ADDDESTROW, "false");
    }

    try
    {
      // The session remembers the row count shown last time and the rows entered so far; together
      // they decide the new table size.
      cntList = pwo.getHostDirRowCount();

      currList = pwo.getHostDirList();
      int filledIn = 0;
      int tblSize  = 0;
      if ((currList != null) && (currList.size() > 0))
      {
        filledIn = currList.size();

        // Size rules: no remembered count, or a remembered ten with fewer than ten filled rows,
        // gives the default ten; otherwise the larger of the remembered count and the filled rows
        // is used. Example: remembered 20 with 12 filled gives 20; remembered 10 with 14 filled
        // gives 14.
        if ( ((cntList == 0) || ((cntList == 10) && filledIn < 10)) )
        {
          tblSize = 10;
        }
        else if (cntList > filledIn)
        {
          tblSize = cntList;
        }
        else
        {
          tblSize = filledIn;
        }

        // The add-rows request grows the table by ten beyond the size chosen above, for example
        // from 20 to 30.
        if (addRow)
        {
          tblSize += 10;
        }

        // cntList now holds the final table size and is what gets stored back in the session at
        // the end.
        tableDOL       = new TableDOL(tblSize);
        cntList        = tblSize;

        // Rows with both host and directory empty or null are dropped, so only filled rows count
        // toward currListSize and the padding below refills the table to its size.
        for (int i=0; i<currList.size(); i++)
        {
          rowData = new DictionaryData();

          rowData = (DictionaryData) currList.get(i);
          String hostName   = (String) rowData.selectValue(null, S_HOSTNAME);
          String directory  = (String) rowData.selectValue(null, S_DIRECTORY);

          if ((hostName == null || hostName.length() <= 0) &&
              (directory == null || directory.length() <= 0))
            continue;

          tableDOL.addItem(rowData);
          currListSize++;
        }
      }
      else  // fresh set - initial setting of rows
      {
        // With no stored rows the table starts with ten blank rows.
        tableDOL       = new TableDOL(10);
        cntList        = 10;
      }

      // pad the table with empty rows
      addMore = cntList - currListSize;
      // Padding appends blank host and directory rows so the table always shows cntList input
      // rows. Example: a size of 20 with 12 filled rows adds 8 blank rows.
      if (addMore > 0)
      {
        for (int i=0; i< addMore; i++)
        {
          rowData = new DictionaryData();
          rowData.put(S_HOSTNAME, "");
          rowData.put(S_DIRECTORY, "");
          tableDOL.addItem(rowData);
        }
      }

      // rowNum is read again from the page and made 0-based; PagedDataObjectList is given the
      // table, the block size and that offset.
      String          valueParam    = (page.getProperty("rowNum") != null ? page.getProperty("rowNum") : "1");
      int             value         = Integer.parseInt(valueParam) - 1;
      DataObjectList  tableData     = new PagedDataObjectList(tableDOL, blockSize, value);

      sumData.put(S_TABLEDATA, tableData);

      // get the total number of rows
      int total = tableDOL.getMax();

      sumData.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value + 1));
      sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize));
      // The maximum reported is cntList, the padded size, so navigation also covers the blank
      // rows.
      sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(cntList));
      sumData.put("status", "success");
      // Storing the final size lets the next render keep a grown table instead of shrinking back
      // to ten rows.
      pwo.setHostDirRowCount(cntList);
    }
    catch (Throwable t)
    {
      ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
      sumData           = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATEHOSTDIRTABLE"),
                            rb.getString("ERRHDR_POPULATEHOSTDIRTABLE"), t);
    }

    return sumData;
  }

  /**
   * Retrieves necessary information to display targets on the
   * credentials page. While information about targets is displayed
   * on the intermediate pages, it is not displayed on the Credentials
   * page.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name getShowTargets
   * @return DataObject containing the necessary information
   */
  public static DataObject getShowTargets(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData data         = new DictionaryData();

    BajaContext      bajaContext  = BajaRenderingContext.getBajaContext(rc);
    HttpSession    httpSess   = EcmSessionUtil.getHttpSession(rc);
    ResourceBundle   rb           = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());

    PatchWizardObject   pwo          = PatchWizardObject.getHandle(httpSess);

    AgentResult      agentResult  = pwo.getAgentResult();
    ARUPatchData        patch        = pwo.getARUPatchToApply();

    String           patchName    = "";
    String           destLoc      = "";
    String             msg_cred              = null;
    String             msg_stage             = null;
    String             msg_apply             = null;

    try
    {
      if (patch != null)
        patchName = Long.toString(patch.getBugNo());
      // The staging subdirectory fills argument {0} of every message below, and destLoc fills
      // argument {1}.
      String   dest        = pwo.getSubDirectory(rb);

      // The step-2 page recorded by getTitle decides the wording: the dest, homes and agents flows
      // hide the targets list, while any other step-2 page, the targets page included, shows it.
      // getWizStep2 must be non-null.
      if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Dest"))
      {
        data.put("showTargets", "false");
        destLoc = rb.getString("PW_STAGINGDIR");
      }
      else if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Homes"))
      {
        data.put("showTargets", "false");
        destLoc = rb.getString("PW_ORACLEHOME");
      }
      else if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Agents"))
      {
        data.put("showTargets", "false");
        destLoc = rb.getString("PW_AGENTHOMES");
      }
      else
      {
        data.put("showTargets", "true");
        destLoc = rb.getString("PW_ORACLEHOME");
      }
      Object[] args = {dest, destLoc};

      String mesg_cred = null;
      String mesg_stage = null;
      String mesg_apply = null;
      // Only a shared agent master home switches to the EMD credential message; a missing agent
      // result and a null master both use the general one.
      if (agentResult != null)
      {
        if (agentResult.getMaster() != null)
        {
          mesg_cred = rb.getString("PW_EMDCREDMSG");
        }
        else
        {
          mesg_cred = rb.getString("PW_CREDMSG");
        }
      }
      else
      {
         mesg_cred = rb.getString("PW_CREDMSG");
      }
      mesg_stage = rb.getString("PW_PATCH_STAGE_MESG");
      mesg_apply = rb.getString("PW_PATCH_APPLY_MESG");

      // All three messages are formatted with the same two arguments, so each bundle text may use
      // {0} and {1}.
      msg_cred = MessageFormat.format(mesg_cred, args);
      msg_stage = MessageFormat.format(mesg_stage, args);
      msg_apply = MessageFormat.format(mesg_apply, args);

      data.put("destLoc", destLoc);
      data.put("credMsg", msg_cred);
      data.put("stageMesg", msg_stage);
      data.put("applyMesg", msg_apply);

      // The targets label depends only on the EMD flag: agents for EMD patching, affected targets
      // otherwise.
      if (pwo.getIsEMD())
        data.put("targets", rb.getString("SUM_AGENTS"));
      else
        data.put("targets", rb.getString("SUM_TARGETSAFFECTED"));
    }
    catch (Throwable t)
    {
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECREDENTIALSTABLE"),
                                                rb.getString("ERRMSG_POPULATECREDENTIALSTABLE"), t);
    }

    return data;
  }

  /**
   * Retrieves data required to populate the Credentials Page of the Patch Wizard.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name populateCredentialsTable
   * @return data required to populate the Credentials page of the Patch Wizard
   */
  public static DataObject populateCredentialsTable(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_TABLEDATA    = "tableData";

    DictionaryData   sumData        = new DictionaryData();
    BajaContext      bajaContext    = BajaRenderingContext.getBajaContext(rc);
    EventResult      er             = EventResult.getEventResult(bajaContext);
    Page             page           = BajaRenderingContext.getPage(rc);
    Connection       conn           = EcmSessionUtil.getConnection(rc, bajaContext);
    HttpSession      httpSess       = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject   pwo            = null;
    TableDOL         tableDOL       = null;

    try
    {
      // Get the Patch Wizard object and credential table.
      // If the credential table has not yet been created, create it now.

      pwo = PatchWizardObject.getHandle(httpSess);
      // The table is built once from the destination list and cached in the session so edits and
      // sort order survive later requests; false selects each destination's explicit credentials.
      tableDOL = pwo.getCredsTableDOL();
      if (tableDOL == null)
      {
        tableDOL = initCredsTable(bajaContext, conn, pwo, false);
        pwo.setCredsTableDOL(tableDOL);
      }

      // Re-set the pagination parameters, in case the user
      // has changed the # of records shown per page.

      int tableLength = tableDOL.getMax();
      tableDOL.setBlockSize(tableLength); // will be used by all()

      // If the eventResult not null, need to sort the table data.

      if ( er != null )
      {
        // A sort click carries a non-null state along with the column key in value; an event with
        // no state is treated as a refresh or page move. The casts assume both properties are
        // strings.
        Object    state = er.getProperty("state");
        Object    key   = er.getProperty("value");

        // Save the current sort key and sort state in the page.
        // Then sort the content in the PatchWizardObject

        if ( state != null )
        {
          page.setProperty("value", (String) key);
          page.setProperty("state", (String) state);

          tableDOL.sort(rc);
        }
        else // Refresh and Page Fwd operations -
          // retrieve the sort key and state, and if
          // the key is not null, put it in the sumData
        {
            String sortKey = page.getProperty("value");
            state = page.getProperty("state");

            if (sortKey != null)
            {
              // The remembered key becomes a SORT_<key> entry holding the direction so the
              // template can mark the sorted column. Example: key targetHost yields
              // SORT_targetHost.
              String sortBy = "SORT_" + sortKey;
              sumData.put(sortBy, state);
            }
        }
      }
      // a row number of -2577 requests all rows at once
      String          valueParam    = (page.getProperty("rowNum") != null ? page.getProperty("rowNum") : "1");
      // Same slicing as the summary table: 1-based rowNum, ten rows per page, -2577 for every row.
      // Example: 23 rows with rowNum 21 gives value 20 and end min(30, 23), so three rows.
      int             start         = Integer.parseInt(valueParam);
      int             value         = (start != -2577 ? start - 1 : 0);
      int             blockSize     = (start != -2577 ? 10 : tableDOL.getMax());

      TableDOL tableData    = new TableDOL(blockSize);
      int             st            = value;
      int             ed            = (((value+blockSize) > tableDOL.getMax()) ? tableDOL.getMax() : value+blockSize);

      for (int i=st; i<ed; i++)
        tableData.addItem(tableDOL.getItem(i));

      sumData.put(S_TABLEDATA, tableData);

      sumData.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value + 1));
      sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize));
      sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(tableDOL.getMax()));
    }
    catch (Throwable t)
    {
      ResourceBundle   rb         = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
      sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECREDENTIALSTABLE"),
                                                  rb.getString("ERRMSG_POPULATECREDENTIALSTABLE"), t);
    }

    return sumData;
  }

  /**
   * Retrieves data required to populate the Read Only Credentials Page of the Patch Wizard.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name populateReadOnlyCredentialsTable
   * @return data required to populate the Credentials page of the Patch Wizard
   */
  public static DataObject populateReadOnlyCredentialsTable(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_TABLEDATA    = "tableData";

    DictionaryData   sumData        = new DictionaryData();
    BajaContext      bajaContext    = BajaRenderingContext.getBajaContext(rc);
    EventResult      er             = EventResult.getEventResult(bajaContext);
    Page             page           = BajaRenderingContext.getPage(rc);
    Connection       conn           = EcmSessionUtil.getConnection(rc, bajaContext);
    HttpSession      httpSess       = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject   pwo            = null;
    TableDOL         tableDOL       = null;

    try
    {
      // Get the Patch Wizard object and the read only credential table.
      // If the credential table has not yet been created, create it now.

      pwo = PatchWizardObject.getHandle(httpSess);
      // This table is cached apart from the editable one and built with isPreferred true, so it
      // shows the preferred usernames and only a mask for passwords.
      tableDOL = pwo.getReadOnlyCredsTableDOL();
      if (tableDOL == null)
      {
        tableDOL = initCredsTable(bajaContext, conn, pwo, true);
        pwo.setReadOnlyCredsTableDOL(tableDOL);
      }

      // Re-set the pagination parameters, in case the user
      // has changed the # of records shown per page.

      int tableLength = tableDOL.getMax();
      tableDOL.setBlockSize(tableLength);  // will be used by all()

      // If the eventResult not null, need to sort the table data.

      if ( er != null )
      {
        // Sort handling matches the editable table: a non-null state is a sort click, otherwise
        // the remembered key and state are re-exposed as SORT_<key>.
        Object    state = er.getProperty("state");
        Object    key   = er.getProperty("value");

        // Save the current sort key and sort state in the page.
        // Then sort the content in the PatchWizardObject

        if ( state != null )
        {
          page.setProperty("value", (String) key);
          page.setProperty("state", (String) state);

          tableDOL.sort(rc);
        }
        else // Refresh and Page Fwd operations -
          // retrieve the sort key and state, and if
        // the key is not null, put it in the sumData
        {
            String sortKey = page.getProperty("value");
            state = page.getProperty("state");

            if (sortKey != null)
            {
              String sortBy = "SORT_" + sortKey;
              sumData.put(sortBy, state);
            }
        }
      }

      // a row number of -2577 requests all rows at once
      String          valueParam    = (page.getProperty("rowNum") != null ? page.getProperty("rowNum") : "1");
      // Paging matches populateCredentialsTable: 1-based rowNum, blocks of ten, and -2577 for all
      // rows in one block.
      int             start         = Integer.parseInt(valueParam);
      int             value         = (start != -2577 ? start - 1 : 0);
      int             blockSize     = (start != -2577 ? 10 : tableDOL.getMax());

      TableDOL tableData    = new TableDOL(blockSize);
      int             st            = value;
      int             ed            = (((value+blockSize) > tableDOL.getMax()) ? tableDOL.getMax() : value+blockSize);

      for (int i=st; i<ed; i++)
        tableData.addItem(tableDOL.getItem(i));

      sumData.put(S_TABLEDATA, tableData);

      sumData.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value + 1));
      sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize));
      sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(tableDOL.getMax()));
    }
    catch (Throwable t)
    {
      ResourceBundle   rb         = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
      sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECREDENTIALSTABLE"),
                                                  rb.getString("ERRMSG_POPULATECREDENTIALSTABLE"), t);
    }

    return sumData;
  }


  /**
   * Builds the Credentials table information for the table on
   * the Credentials page.
   */
  public static TableDOL initCredsTable(BajaContext bajaContext, Connection conn, PatchWizardObject pwo, boolean isPreferred)
  {
    final String S_TABLEDATA    = "tableData";

    Vector        selDestinations = pwo.getDestinationList();
    int           destSize        = selDestinations.size();
    // idx counts only the rows actually added, so each row's usernameIdx is its 0-based position
    // in the table even when destinations are skipped.
    TableDOL      credsTable      = new TableDOL();
    Vector        cmprHostHome    = new Vector();
    int           idx             = 0;
    LoginUtil.getUserName(bajaContext);
    // The full target choice list is where each destination's target is looked up to find the
    // other targets in its home.
    Vector        allTargets      = pwo.getChoiceAllTargets();
    boolean       firstFlag       = true;
    Vector        targetNamesVector = new Vector();

    if (selDestinations != null)
    {
      for (int i =0; i < destSize; i++)
      {
        PatchDestinationObject destObj       = (PatchDestinationObject) selDestinations.elementAt(i);
        String         targetName    = destObj.getTargetName();
        if (targetName == null)
          targetName = "";

        String         hostName      = destObj.getHostName();
        String         oracleHome    = destObj.getOracleHome();

        // credentials
        String   username = null;
        String   password = null;
        // check which set of credentials we should fetch

        if (isPreferred)
        {
          // isPreferred selects which stored pair is shown: the preferred credentials for the
          // read-only table, the explicitly entered ones otherwise.
          username  = destObj.getPreferredUsername();
          password  = destObj.getPreferredPassword();
        }
        else
        {
          username  = destObj.getUsername();
          password  = destObj.getPassword();
        }

        // Rows are keyed by host name plus home, so the first destination in a home supplies that
        // row's credentials and target name and later ones in the same home are skipped.
        String  hostHometoCompare = hostName + oracleHome;
        boolean addHome = !cmprHostHome.contains(hostHometoCompare);
        if (addHome)
        {
          cmprHostHome.add(hostHometoCompare);
          // now, save the data
          DictionaryData rowData = new DictionaryData();
          rowData.put("targetHost", hostName);
          rowData.put("hostDest", getHostDest(bajaContext, hostName));
          rowData.put("targetHome", oracleHome);
          rowData.put("homeDest", getHomeDest(bajaContext, hostName, oracleHome));
          rowData.put("targetName", targetName);

          String targets = null;
          // Destinations without a target name, such as plain host directories, skip the lookup
          // and show an empty target list.
          if (targetName.trim().length() != 0)
          {
              // determine which targets needs patching; these will be the default selections;
              int index       = pwo.getTargetIndex(targetName);
              TargetsSql curr_target = (TargetsSql) allTargets.get(index);

              // The selected target names are collected once, on the first row that has a target,
              // and reused for every later row.
              if (firstFlag)
              {
                // create a list of target names from the selected destinations
                for (int l = 0; l < destSize; l++)
                {
                  PatchDestinationObject obj = (PatchDestinationObject) selDestinations.elementAt(l);
                  targetNamesVector.add(obj.getTargetName());
                }
                firstFlag = false;
              }

              // The result lists, comma-separated, those targets in the home that are also among
              // the selected names; a null result falls back to the row's own target name.
              targets         = getTargetsInOracleHome(conn, targetName, curr_target, targetNamesVector);
          }
          rowData.put("targetsName", (targets != null ? targets : targetName));
          // Username and passwords default to empty strings and are overwritten only with
          // non-empty values, so null credentials render as blank fields.
          rowData.put("username", "");
          rowData.put("usernameIdx", Integer.toString(idx++));
          rowData.put("password", "");
          rowData.put("hiddenpassword", "");

          // indicates whether or not the prefcred should be saved
          rowData.put("saveCred", "false");
          if (username != null && username.length() > 0)
            rowData.put("username", username);
          if (password != null && password.length() > 0)
          {
            // the read-only table of the preferred credentials shows their mask alone
            rowData.put("hiddenpassword", isPreferred ? "" : password);
            // Whatever its length, a stored password is displayed as the fixed six-character mask.
            rowData.put("password", "******");
          }
          // saveCred starts as "false" on every row built here.
          credsTable.addItem(rowData);
        }
      }
    }
    // Return the table now

    return credsTable;
  }

  /**
   * The default name and default description for the scheduled job.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name getJobData
   * @return default job name and job description
   */
  public static DataObject getJobData(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData        data        = new DictionaryData();
    HttpSession           httpSess    = EcmSessionUtil.getHttpSession(rc);
    BajaContext           bajaContext = BajaRenderingContext.getBajaContext(rc);

    String                    jobName  = "";
    String                    jobDesc  = "";
    String                    pId         = "";

    PatchWizardObject            pwo         = PatchWizardObject.getHandle(httpSess);

    // Values stored earlier are reused only when both name and description are set; if either is
    // missing, both are regenerated.
    if ( (pwo.getPatchJobDesc() != null) && (pwo.getPatchJobName() != null) )
    {
      jobName = pwo.getPatchJobName();
      jobDesc = pwo.getPatchJobDesc();
    }
    else
    {
      // get default job name and description
      String ccatPatches = "";
      String ccatDate    = "";
      String ccatTargets = "";
      ARUPatchData        patch   = null;
      TargetsSql          target  = null;

      patch       = pwo.getARUPatchToApply();
      ccatPatches = ccatPatches + Long.toString(patch.getBugNo());

      Vector   destList   = pwo.getDestinationList();
      int      size       = 0;
      // Up to five destinations are named in the description, matching the limit used on the
      // operation page.
      if (destList.size() > 5)
        size = 5;
      else
        size = destList.size();
      ccatTargets = getTargetList(bajaContext, destList, size);

      // PW_JOBNAME is formatted with the current locale date and time, so each freshly generated
      // default name differs from the last.
      Object[] j_args = { Formatter.getLocaleDateTime(rc) };
      ResourceBundle rb  = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
      String   msg       = rb.getString("PW_JOBNAME");
      jobName            = MessageFormat.format(msg, j_args);

      String opArg = getOpArg(bajaContext, pwo);
      // The description arguments are, in order, the apply or stage text, the bug number and the
      // target list.
      Object[] d_args = { opArg, ccatPatches, ccatTargets };
      msg = rb.getString("PW_JOBDESC");
      jobDesc = MessageFormat.format(msg, d_args);
    }

    data.put("jobName", jobName);
    data.put("jobDesc", jobDesc);
    // Writing the values back means the next render takes the reuse branch instead of producing a
    // new time-stamped name.
    pwo.setPatchJobName(jobName);
    pwo.setPatchJobDesc(jobDesc);

    return data;
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////////
  //
  // Method Name: getTargetList
  //
  // Description: Returns a list of target names or host name/Oracle Home paths as labels
  //              of a maximum specified size. NLS variants of 'identifier' are used.
  //
  // Parameters: bajaContext - Context used to look up the resource bundle.
  //             destList    - Vector of destination objects containing target and destination (host) information.
  //             size        - Maximum number of targets/destinations to show in list
  //
  ////////////////////////////////////////////////////////////////////////////////////////////////////

  public static String getTargetList(BajaContext bajaContext, Vector destList, int size)
  {
    String ccatTargets = "";

    // size is clamped to the list length so the loop never reads past the end.
    if (size > destList.size())
      size = destList.size();

    if (destList != null)
    {
      for (int i = 0; i < size; i++)
      {
        PatchDestinationObject destObj   = (PatchDestinationObject) destList.elementAt(i);
        String         targetName  = destObj.getTargetName();
        String         hostName    = destObj.getHostName();
        String         directory   = destObj.getOracleHome();

        String         dest        = "";

        // A destination without a target name is labelled with LBL_DEST formatted from its host
        // name and directory; otherwise the target name itself is used.
        if ( ((targetName == null) || (targetName.length() == 0)))
        {
          Object[]       args    = { hostName, directory };
          ResourceBundle rb      = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
          String         msg     = rb.getString("LBL_DEST");

          dest                   = MessageFormat.format(msg, args);
        }
        else
          dest                   = targetName;

        // A ", " follows every entry except the last element of the whole list, so a shortened
        // list ends with ", " before the ellipsis. Example: seven destinations with size 5 gives
        // "a, b, c, d, e, ...".
        ccatTargets = ccatTargets + dest;

        // append , ...
        if (destList.size() - 1 > i)
          ccatTargets = ccatTargets + ", ";
      }
    }

    // The ellipsis is added only when entries were left out.
    if (destList.size() > size)
      ccatTargets = ccatTargets + "...";

    return ccatTargets;
  }

  /**
   * Retrieves the URL of the page from which the user traversed to
   * the Wizard.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name returnCaller
   * @return URL of the page from which the user traversed to the Wizard.
   */
  public static DataObject returnCaller(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_CALLEDFROM         = "calledFrom";

    DictionaryData data               = new DictionaryData();
    HttpSession    httpSess           = EcmSessionUtil.getHttpSession(rc);
    Page           page               = BajaRenderingContext.getPage(rc);
    Page           caller             = null;

    String         pageOn             = page.getName();

    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
    // The caller URL is captured once, and only when the previous page lies outside the wizard
    // (its URL lacks "patchWiz"); until then calledFrom stays unset. Once stored, the same URL is
    // returned on every later render.
    if (pwo.getReturnURL() == null)
    {
      String     calledFromURL         = EcmSessionUtil.getPreviousPage(rc);
      if (calledFromURL.indexOf("patchWiz") == -1)
      {
        pwo.setReturnURL(calledFromURL);
        data.put(S_CALLEDFROM, calledFromURL);
      }
    }
    else
    {
      data.put(S_CALLEDFROM, pwo.getReturnURL());
    }
    return data;
  }

  /**
   * Retrieves the URL of the page from which the user traversed to
   * the Wizard for launching readme wizard.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name returnReadmeCaller
   * @return URL of the page from which the user traversed to the Wizard.
   */
  public static DataObject returnReadmeCaller(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_CALLEDFROM               = "calledFrom";

    DictionaryData data               = new DictionaryData();
    HttpSession    httpSess           = EcmSessionUtil.getHttpSession(rc);
    Page           page               = BajaRenderingContext.getPage(rc);
    Page           caller             = null;

    String         pageOn             = page.getName();

    // Unlike returnCaller, nothing is stored in the session and the previous page is returned even
    // when it lies inside the wizard.
    String     calledFromURL         = EcmSessionUtil.getPreviousPage(rc);

    data.put(S_CALLEDFROM, calledFromURL);

    return data;
  }

  /**
   * Get prop value for patch type
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name setPatchType
   * @return radio button selection for the patch type
   */
  public static DataObject setPatchType(RenderingContext rc, String namespaceURI, String name)
  {
    final String RADIO_SO        = "s0";
    final String RADIO_S1        = "s1";
    final String RADIO_S2        = "s2";

    DictionaryData data               = new DictionaryData();
    HttpSession    httpSess           = EcmSessionUtil.getHttpSession(rc);

    // get the patch type
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

    // A missing target type selects the first radio button, s0, just like oracle_database; an
    // unrecognised type selects none of the three.
    String patchType = pwo.getPatchTargetType();
    if ((patchType == null) || (patchType.equals("oracle_database")))
    {
      data.put(RADIO_SO, "true");
    }
    else if (patchType.equals("oracle_emd"))
    {
      data.put(RADIO_S1, "true");
    }
    else if (patchType.equals("oracle_ias"))
    {
      data.put(RADIO_S2, "true");
    }

    return data;
  }

  /**
   * Retrieves the page title used for the Patch Wizard.
   * Called from Wizard Skeleton page as a level HxGetter as
   * well as by each individual wizard page as the title
   * needs customization.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name getPageTitle
   * @return the page title used for the Patch Wizard.
   */
  public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_PAGETITLE = "pageTitle";
    final String S_PAGEHDR   = "pageHeader";

    boolean   doInit   = true;
    // The getHeaderTitle name turns off init handling, so rendering the header cannot reset the
    // wizard state or change its sequence; every other name lets getTitle honour the init
    // property.
    if (name.equals("getHeaderTitle"))
      doInit = false;
    String pageName = getTitle(rc, doInit);
    // The step title goes into pageHeader as it is, while pageTitle wraps it in the full page
    // title built by EcmSessionUtil.
    String title = EcmSessionUtil.getFullOEMPageTitle(rc, pageName);
    DictionaryData data = new DictionaryData();
    data.put(S_PAGETITLE, title);
    data.put(S_PAGEHDR, pageName);

    return data;
  }

  /**
   * Supplies the dirHdr header naming the staging subdirectory (PW_ALLADDED formatted with
   * getSubDirectory) once a patch is chosen, and defDir when the session holds a default
   * directory; each key is left out when its condition fails.
   */
  public static DataObject getDefaultDirectory(RenderingContext rc, String namespaceURI, String name)
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

    DictionaryData data = new DictionaryData();

    ARUPatchData        patch   = null;
    patch = pwo.getARUPatchToApply();
    String              patchName  = "";

    String             msg        = null;
    if (patch != null)
      patchName = Long.toString(patch.getBugNo());
    ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
    // the subdirectory the patch is staged to, once one is chosen
    if (patch != null)
    {
      String dest  = pwo.getSubDirectory(rb);
      Object[] args = {dest};
      msg   = MessageFormat.format(rb.getString("PW_ALLADDED"), args);
      data.put("dirHdr", msg);
    }
    if (pwo.getDefaultDirectory() != null)
      data.put("defDir", pwo.getDefaultDirectory());
    return data;
  }

  /**
   * Supporting method for fixed title or HxGetter, this is used
   * for determining which title to display for each page of the
   * Patch Wizard.
   *
   * @param rc RenderingContext
   * @param doInit boolean stating whether or not the "init" page
   *               property is honored
   * @return the correct title for the page.
   */
  public static String getTitle(RenderingContext rc, boolean doInit)
  {
    BajaContext      bajaContext       = BajaRenderingContext.getBajaContext(rc);
    HttpSession      httpSess          = EcmSessionUtil.getHttpSession(rc);
    ResourceBundle   rb                = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
    // Every title starts with the wizard header followed by ": ", then gets the current step's
    // label; a page not listed below gets only the prefix.
    String           pageName          = rb.getString("PW_HDR_PATCHWIZARD") + ": ";
    Page             page              = BajaRenderingContext.getPage(rc);
    String           pageOn            = page.getName();
    PatchWizardObject   pwo               = PatchWizardObject.getHandle(httpSess);
    String           initFirst         = page.getProperty("init");

    if (!doInit)
    {
      initFirst = null;
    }
    // A non-empty init on the patch-selection page replaces the session's PatchWizardObject with a
    // new one; the local pwo is switched so the sequence and step-2 settings below go to the new
    // object.
    if ((pageOn.equals("ecm/patch/patchWiz_Patch")) &&
        (initFirst != null) && (initFirst.length() > 0))
    {
      // reset data in case it has been lingering
      pwo = PatchWizardObject.createNew(httpSess);
    }

    // Only targetFirst and patchFirst change the sequence; any other init value, or none, keeps
    // the current sequence.
    if ((initFirst != null) && (initFirst.equals("targetFirst")))
    {
      pwo.setWizardSequence("targetFirst");
    }
    else if ((initFirst != null) && (initFirst.equals("patchFirst")))
    {
      pwo.setWizardSequence("patchFirst");
    }

    // Both credential pages share the PW_SETCREDENTIALS label, and the add-multiple-hosts page has
    // its own label while counting as step 2 in getWizardStep.
    if (pageOn.equals("ecm/patch/patchWiz_Patch"))
    {
      pageName = pageName + rb.getString("PW_SELPATCH");
    }
    else if ((pageOn.equals("ecm/patch/patchWiz_Targets")) ||
             (pageOn.equals("ecm/patch/patchWiz_Homes"))   ||
             (pageOn.equals("ecm/patch/patchWiz_Agents"))  ||
             (pageOn.equals("ecm/patch/patchWiz_Dest")))
    {
      // remember which destination page is used for step 2
      pwo.setWizStep2(pageOn);
      // The page stored here is what getShowTargets and populateSummaryTargetTable later compare
      // against to choose their wording and columns.
      pageName = pageName + rb.getString("PW_SELTARGETS");
    }
    else if ((pageOn.equals("ecm/patch/patchWiz_Credentials")))
    {
      pageName = pageName + rb.getString("PW_SETCREDENTIALS");
    }
    else if ((pageOn.equals("ecm/patch/patchWiz_EMDCredentials")))
    {
      pageName = pageName + rb.getString("PW_SETCREDENTIALS");
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Operation"))
    {
      pageName = pageName + rb.getString("PW_STAGEORAPPLY");
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Schedule"))
    {
      pageName = pageName + rb.getString("PW_SCHEDULE");
    }
    else if (pageOn.equals("ecm/patch/patchWiz_Summary"))
    {
      pageName = pageName + rb.getString("PW_SUMMARY");
    }
    else if (pageOn.equals("ecm/patch/patchAddMultipleHosts"))
    {
      pageName = pageName + rb.getString("PW_ADDMULTHOSTS");
    }

    return pageName;
  }

  /**
   * Publishes the current sequence as a key whose value is "true", for example targetFirst gives
   * targetFirst = "true", so the template tests for a sequence by looking that key up.
   */
  public static DataObject getWizardSequence(RenderingContext rc, String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();

    Page             page      = BajaRenderingContext.getPage(rc);
    HttpSession      httpSess  = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject   pwo       = PatchWizardObject.getHandle(httpSess);

    data.put(pwo.getWizardSequence(), "true");
    return data;
  }

  /**
   * Retrieves labels for the Pane buttons used for navigation
   * through the Patch Wizard.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name populateTrainLabels
   * @return labels for the Pane buttons
   */
  public static DataObject populateTrainLabels(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_STEP        = "step";
    final String S_TRAINSTEPS  = "trainSteps";
    final String S_DISABLED    = "disabled";

    DictionaryData           data     = new DictionaryData();
    BajaContext        bajaContext    = BajaRenderingContext.getBajaContext(rc);
    VectorDOL        stepList       = new VectorDOL();

    Page             page           = BajaRenderingContext.getPage(rc);
    HttpSession      httpSess       = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject   pwo            = PatchWizardObject.getHandle(httpSess);

    DictionaryData   step           = new DictionaryData();

    // if the workflow of the page is disabled, then it's a greyed and disabled train

    String isDisabled = "false";
    ResourceBundle rb             = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());

    step = new DictionaryData();
    // On the add-multiple-hosts page every stop except select targets is disabled, keeping the
    // user inside step 2; on any other page all six stops are enabled.
    if (page.getName().equals("ecm/patch/patchAddMultipleHosts"))
      isDisabled = "true";
    step.put(S_STEP, rb.getString("PW_SELPATCH"));
    step.put(S_DISABLED, isDisabled);
    stepList.addItem(step);

    step = new DictionaryData();

    // The select-targets stop is always enabled.
    step.put(S_STEP, rb.getString("PW_SELTARGETS"));
    step.put(S_DISABLED, "false");
    stepList.addItem(step);

    step = new DictionaryData();
    step.put(S_STEP, rb.getString("PW_SETCREDENTIALS"));
    step.put(S_DISABLED, isDisabled);
    stepList.addItem(step);

    step = new DictionaryData();
    step.put(S_STEP, rb.getString("PW_STAGEORAPPLY"));
    step.put(S_DISABLED, isDisabled);
    stepList.addItem(step);

    step = new DictionaryData();
    step.put(S_STEP, rb.getString("PW_SCHEDULE"));
    step.put(S_DISABLED, isDisabled);
    stepList.addItem(step);

    step = new DictionaryData();
    step.put(S_STEP, rb.getString("PW_SUMMARY"));
    step.put(S_DISABLED, isDisabled);
    stepList.addItem(step);

    // The six steps are added in wizard order, matching the indexes getWizardStep assigns.
    data.put(S_TRAINSTEPS, stepList);
    return data;
  }

  /**
   * Retrieves the patch and destination/target information
   * based on the sequence selected.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name getSequenceInfo
   * @return hash table containing the patch and destination/target sequence information
   */
  public static DataObject getSequenceInfo(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_PATCHID        = "patchId";
    final String S_RELEASE        = "release";
    final String S_PLATFORM       = "platform";
    final String S_SELPATCH       = "selPatch";
    final String S_SELTARGET      = "selTarget";
    final String S_TARGETTYPE     = "targetType";
    final String S_TARGETTYPEOPT  = "targetTypeOpt";
    final String S_PWPROTECTED    = "isPWProtected";
    final String S_PWPATCH        = "pwPatch";
    final String S_ARULINK        = "aruLink";
    final String S_ADDRSIZE       = "addrSize";
    final String S_SHOW32TIP      = "show32BitTip";
    final String S_SHOW64TIP      = "show64BitTip";

    // CCR variables
    final String S_EM_PRODUCT     = "emProduct";
    final String S_OMS_EM         = "EMGridControl";
    final String S_OMS_OTHER      = "Other";

    DictionaryData      data         = new DictionaryData();
    BajaContext         bajaContext  = BajaRenderingContext.getBajaContext(rc);
    Page                page         = BajaRenderingContext.getPage(rc);
    HttpSession         httpSess     = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject   pwo          = PatchWizardObject.getHandle(httpSess);
    Connection          conn         = EcmSessionUtil.getConnection(rc, bajaContext);
    ResourceBundle      rb           = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
    String              patchName    = null;
    String              release      = null;
    String              platform     = null;
    String              addrSize     = null;

    String              emProduct    = null;
    PageUtil.decodePageProperties(page);

    try
    {
      ARUPatchData patch = pwo.getARUPatchToApply();
      // Patch details are filled only once a patch with a non-zero bug number is chosen; the
      // target details below are filled independently of that.
      if ((patch != null) && (patch.getBugNo() != 0))
      {
        patchName   = Long.toString(patch.getBugNo());
        release     = patch.getRelease();
        platform    = ARUSearchCriteriaSql.getPlatformName(conn, patch.getPlatform());

        // The ARU password, when the patch has one, is passed under pwPatch.
        String retPW = patch.getARUPassword();
        long   prod = patch.getProduct();
        String pType = patch.getType();
        // 12383 is the ARU product id of the EM Grid Control
        if ((prod == 12383L) && (pType.equals("Patchset")))
          emProduct = S_OMS_EM;
        else
          emProduct = S_OMS_OTHER;

        data.put(S_EM_PRODUCT, emProduct);

        if (retPW != null)
          data.put(S_PWPATCH, retPW);

        // The status must be non-null; "password protected", in any case, sets isPWProtected and
        // appends the PW_PWPROTECTED text to the displayed patch name.
        if ((patch.getStatus().toLowerCase()).equals("password protected"))
        {
          data.put(S_PWPROTECTED, "true");
          patchName = patchName + rb.getString("PW_PWPROTECTED");
        }

        // generate the link
        String aruURL  = ParametersSql.getParameterValue(conn, "Patch_Search_URL");
        // The download link appends the bug number as the aru query parameter to the
        // Patch_Search_URL value read from the repository parameters.
        String genLink = aruURL + "/ARU/Download/get_form?aru=" + Long.toString(patch.getBugNo());
        data.put(S_ARULINK, genLink);

        if (patchName != null)
          data.put(S_SELPATCH, patchName);
        if (release != null)
          data.put(S_RELEASE, release);
        if (platform != null)
        {
          // The bit length is looked up only when the platform name is known.
          addrSize = TargetsSql.platformBitLen(conn, platform);
          data.put(S_PLATFORM, platform);

          // handle the display of the correct tip
          if (addrSize.equalsIgnoreCase("ALL"))
            addrSize = "32 OR 64";

          // An "ALL" bit length is shown as "32 OR 64" and sets neither tip; exactly "32" or "64"
          // selects the matching tip and turns the other off.
          Object[] args = { addrSize };
          String msg = rb.getString("MSG_BITDISPLAY");
          data.put(S_ADDRSIZE, MessageFormat.format(msg, args));

          if (addrSize.equals("32"))
          {
            data.put(S_SHOW32TIP, "true");
            data.put(S_SHOW64TIP, "false");
          }
          else if (addrSize.equals("64"))
          {
            data.put(S_SHOW32TIP, "false");
            data.put(S_SHOW64TIP, "true");
          }
        }
      }

      // keep track of the selected target
      TargetsSql selTarget = pwo.getTargetToPatch();
      // The selected target, when one exists, is exposed by name so the page can keep it selected.
      if (selTarget != null)
      {
        String targetName = selTarget.getTargetName();
        if (targetName != null)
          data.put(S_SELTARGET, targetName);
      }

      // The stored patch target type is turned into display text and also formatted into
      // OPT_TARGETTYPETARGETS; both keys are skipped when the display text is null.
      String     targetType =  pwo.getDisplayTargetType(conn, pwo.getPatchTargetType());

      if (targetType != null)
      {
        Object[]  args = { targetType };
        String msg = rb.getString("OPT_TARGETTYPETARGETS");
        String targetTypeOpt  = MessageFormat.format(msg, args);

        data.put(S_TARGETTYPEOPT, targetTypeOpt);
        data.put(S_TARGETTYPE, targetType);
      }
    }
    catch (Throwable t)
    {
      data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_GETSEQUENCEINFO"),
                                                rb.getString("ERRMSG_GETSEQUENCEINFO"), t);
      // On failure the error object gets status failure and returns at once, so the success status
      // below is never added to it.
      data.put("status", "failure");
      return data;
    }
    data.put("status", "success");

    return data;
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////////
  //
  // Method Name: getOpArg
  //
  // Description: Provides a NLS string value of the string and comparitor used when the decision
  //              is to stage or apply a patch. Currently this should be stage or apply.
  //
  // Parameters: bajaContext - Context used to look up the resource bundle.
  //             pwo         - Patch Wizard object holding the stage/apply choice.
  //
  ////////////////////////////////////////////////////////////////////////////////////////////////////

  private static String getOpArg(BajaContext bajaContext, PatchWizardObject pwo)
  {
    // Only the exact string "true" selects PW_APPLY; any other value, including "TRUE", selects
    // PW_STAGE, and a null value throws.
    String         isApply    = pwo.getOpApply();
    String         opArg      = "";
    ResourceBundle rb         = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());

    if (isApply.equals("true"))
      opArg = rb.getString("PW_APPLY");
    else
      opArg = rb.getString("PW_STAGE");

    return opArg;
  }

  /**
   * Returns, comma-separated, the targets from the home's other-targets list that are also among
   * the selected names; a single-entry list is returned as it is without that check, and a blank
   * targetName returns "". Example: "db1,db2,db3" with db1 and db3 selected gives "db1, db3".
   * Tokens are compared untrimmed, and any exception returns the text gathered so far.
   */
  private static String getTargetsInOracleHome(Connection conn, String targetName, TargetsSql targetsSql, Vector targetNames)
  {
    boolean            addFlag = false;

    // no target then nothing to add
    if (targetName.trim().length() == 0)
      return "";

    String listeners = new String("");

    String oracleTargets = null;
    try
    {
      oracleTargets = targetsSql.getOtherTargetsInHome();
      if (oracleTargets == null)
        return listeners;

      StringTokenizer st = new StringTokenizer(oracleTargets, ",");
      int count = st.countTokens();
      if (count == 1)
      {
        listeners = st.nextToken();
        return listeners;
      }

      while (st.hasMoreTokens())
      {
        String target = st.nextToken();

        addFlag = targetNames.contains(target);

        if (addFlag)
        {
          if (listeners.length() == 0)
            listeners = listeners + target;
          else
            listeners = listeners + ", " + target;
        }
      }

    }
    catch (Exception e)
    {

    }

    return listeners;
  }

  /**
   * Queries the database targets for targetName and keeps each one whose trimmed name matches a
   * selected destination's trimmed target name, joined by ", ". Returns null when nothing matches
   * or the query returns null, and "" for a blank name; each database target is added at most once
   * because the inner scan stops at its first match.
   */
  private static String getTargetsInOracleHome(Connection conn, String targetName, Vector selDestinations)
  {
    String listeners = null;

    // no target then nothing to add
    if (targetName.trim().length() == 0)
      return "";

    String oracleTargets = null;
    try
    {
      oracleTargets = TargetsSql.getdbTargets(conn, targetName);

      if (oracleTargets == null)
        return listeners;

      // loop through the stringtokenizer to determine which of the dbtargets
      // has actually been selected to patch
      StringTokenizer st = new StringTokenizer(oracleTargets, ",");
      while (st.hasMoreTokens())
      {
        String target = st.nextToken();

        int l       = 0;
        for (l = 0; l < selDestinations.size(); l++)
        {
          PatchDestinationObject destObj  = (PatchDestinationObject) selDestinations.elementAt(l);
          String selTargetName = destObj.getTargetName();

          // if the db target name is among any of the selected patching destinations,
          // then the db target is also selected.
          if ( selTargetName != null && target.trim().equals( selTargetName.trim() ) )
          {
            if (listeners == null)
              listeners = target;
            else
              listeners = listeners + ", " + target;

            break;
          }

        }  // for: selected destinations

      }  // while: dbtargets
    }
    catch (Exception e)
    {

    }

    return listeners;
  }

  // get the host dest
  private static String getHostDest(BajaContext bajaContext, String hostName)
  {
      final String CTXTYPE_PAGE_PROPERTY = "ctxType";
      final String TARGET_PAGE_PROPERTY  = "target";
      final String TARGET_TYPE_PAGE_PROPERTY = "type";
      // The link points at the host overview page with target set to the host name, type host and
      // ctxType AllTargets, then gets the servlet context path prefixed so it works from any page.
      String hPage="monitoring/hostOverview";
      String hostDest = null;
      HashMap hp = new HashMap();
      hp.put(TARGET_PAGE_PROPERTY, hostName);
      hp.put(CTXTYPE_PAGE_PROPERTY, "AllTargets");
      hp.put(TARGET_TYPE_PAGE_PROPERTY, "host");
      hostDest = URLUtil.getUixURL(bajaContext, hPage, hp, null);
      hostDest = EcmSessionUtil.getServletContextPath(bajaContext, hostDest);
      return hostDest;
  }

    // get the home dest; links to the host summary page
    private static String getHomeDest(BajaContext bajaContext, String hostName, String oracleHome)
    {
        String homeDest = null;
        String type = "host";
        // The summary URL is requested with the type fixed to host and no extra parameters.
        homeDest = SnapshotUrls.getSummaryPageURL(bajaContext, hostName, type, null);

        return homeDest;
      }

  /**
   * Returns one shared DataObject; its lookups read the current request's event each time, so
   * sharing it across requests keeps no per-user data.
   */
  public static DataObject getSortColumnHeader(RenderingContext rc, String namespaceURI, String name)
  {
    return _SORT_COLUMN_HEADER;
  }

  /**
   * For a column key, returns the sort state from the current event when that key is the event's
   * sorted column, and null otherwise or when there is no sort event. Only the current event
   * counts, while the credentials tables also remember the sort in page properties.
   */
  private static final DataObject _SORT_COLUMN_HEADER =
        new DataObject()
  {
    public Object selectValue (RenderingContext rc, Object key)
    {
      // Get the server side Cabo Event
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);
      if (er == null || er.getProperty("value") == null)
      {
        return null;
      }
      else
      {
        if (key.equals(er.getProperty("value")))
          return er.getProperty("state");
        else
          return null;
      }
    }
  };

  /**
   * Builds the Credentials table row for the agent Master Home.
   * If no credentials are stored with the master home yet, the
   * preferred host credentials are fetched and saved in it.
   *
   * @param rc RenderingContext
   * @param namespaceURI ecm:patchdata
   * @param name populateAgentMasterHomeTable
   * @return data required to populate the Credentials page
   *         for the agent Master Home.
   */
  public static DataObject populateAgentMasterHomeTable(RenderingContext rc, String namespaceURI, String name)
  {
    final String S_TABLEDATA    = "tableData";

    DictionaryData   sumData        = new DictionaryData();
    BajaContext      bajaContext    = BajaRenderingContext.getBajaContext(rc);
    EventResult      er             = EventResult.getEventResult(bajaContext);
    Page             page           = BajaRenderingContext.getPage(rc);
    Connection       conn           = EcmSessionUtil.getConnection(rc, bajaContext);
    HttpSession      httpSess       = EcmSessionUtil.getHttpSession(rc);
    try
    {
       PatchWizardObject pwo            = PatchWizardObject.getHandle(httpSess);
       Vector selDestinations           = pwo.getDestinationList();
       AgentResult  agentResult         = pwo.getAgentResult();
       // An agent result with a master home is required; without one the resulting exception is
       // caught and reported as the credentials error.
       MasterHome master                = agentResult.getMaster();

       String username                  = master.getCredentialUsername();
       String password                  = master.getCredentialPassword();
       String credIndex                 = master.getCredentialTypeIndex();

       OracleHome home                  = master.getOracleHome();
       String hostName                  = home.getHost();
       String oracleHome                = home.getDirectory();
       String targetName                = hostName;

       // When either stored credential is missing or empty, the host's preferred credentials for
       // the current repository user and this home are fetched; cred[0] is the username and
       // cred[1] the password.
       if ((username == null) || (username.length() == 0) ||
           (password == null) || (password.length() == 0))
       {
         // get the preferred credentials
          String repUser = LoginUtil.getUserName(bajaContext);
          String[] cred = TargetsSql.getTargetCredentials(conn, hostName, "host", repUser, oracleHome);

          username = cred[0];
          password = cred[1];

         // save this in the agent master object
          master.setCredentialUsername(username);
          master.setCredentialPassword(password);
       }

       DictionaryData rowData = new DictionaryData();
       rowData.put("targetHost", hostName);
       rowData.put("hostDest", getHostDest(bajaContext, hostName));
       rowData.put("targetHome", oracleHome);
       rowData.put("homeDest", getHomeDest(bajaContext, hostName, oracleHome));
       rowData.put("targetName", targetName);

       // targetName is the host name here, so the lookup matches that host's database targets
       // against the selected destinations; a null result falls back to the host name.
       String targets = getTargetsInOracleHome(conn, targetName, selDestinations);
       rowData.put("targetsName", (targets != null ? targets : targetName));
       // The table has one row, so usernameIdx is fixed at 0 and value, block size and maximum are
       // all 1. A null password shows blank, while any non-null one, even empty, shows the mask.
       rowData.put("username", username == null ? "" :  username);
       rowData.put("usernameIdx", "0");
       rowData.put("password", password == null ? "" : "******");
       rowData.put("hiddenpassword", password == null ? "" : password);
       rowData.put("saveCred", "false");

       TableDOL tableDOL       = new TableDOL();
       tableDOL.addItem(rowData);

       sumData.put(S_TABLEDATA, tableDOL);
       sumData.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(1));
       sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(1));
       sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(1));
    }
    catch (Throwable t)
    {
      ResourceBundle   rb         = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());
      sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECREDENTIALSTABLE"),
                                                  rb.getString("ERRMSG_POPULATECREDENTIALSTABLE"), t);
    }

    return sumData;
  }

  public static EventResult hidePatchPostscript(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);

    // The postscript fields are captured before the flag is cleared because
    // capturePatchPostscriptParameters reads them only while the block is shown or when not
    // patching by targets; clearing first would drop the edits.
    capturePatchPostscriptParameters(pageEvent, pwo);
    captureDataForAllApplyBlocks(pageEvent, pwo);

    // The hidden state is stored in the session and read by populateOperationData on the
    // redisplay.
    pwo.setHideShowPatchPostscript(Boolean.FALSE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }

  public static EventResult showPatchPostscript(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);
    // Showing needs no block-specific capture: captureDataForAllApplyBlocks already saves the
    // blocks marked as shown before the flag flips.
    captureDataForAllApplyBlocks(pageEvent, pwo);

    pwo.setHideShowPatchPostscript(Boolean.TRUE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }

  public static EventResult hideTargetProperties(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);
    // Target properties have no capture method of their own, so only the visibility flag changes
    // after the shared capture.
    captureDataForAllApplyBlocks(pageEvent, pwo);

    pwo.setHideShowTargetProperties(Boolean.FALSE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }

  public static EventResult showTargetProperties(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);
    captureDataForAllApplyBlocks(pageEvent, pwo);

    pwo.setHideShowTargetProperties(Boolean.TRUE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }

  public static EventResult hidePatchPrescript(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);
    captureDataForAllApplyBlocks(pageEvent, pwo);

    // The prescript capture runs again while its flag is still shown, so its fields are read a
    // second time from the same event before the block is hidden.
    capturePatchPrescriptParameters(pageEvent, pwo);

    pwo.setHideShowPatchPrescript(Boolean.FALSE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }

  public static EventResult showPatchPrescript(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);
    captureDataForAllApplyBlocks(pageEvent, pwo);

    pwo.setHideShowPatchPrescript(Boolean.TRUE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }

  public static EventResult hidePatchStep(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);
    // As with the prescript, the step capture runs while the block is still marked shown, so the
    // script text is saved before hiding.
    captureDataForAllApplyBlocks(pageEvent, pwo);

    capturePatchStepParameters(pageEvent, pwo);

    pwo.setHideShowPatchStep(Boolean.FALSE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }

  public static EventResult editApplyScript(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    // Script changes are saved by PatchWizardHandler before the block capture; the result simply
    // redisplays the same page.
    PatchWizardHandler.preserveScriptChanges(bajaContext, pageEvent, page);

    EventResult result = null;
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);
    captureDataForAllApplyBlocks(pageEvent, pwo);

    result = new EventResult(page);
    return result;
  }

  public static EventResult toggleBetweenStageAndApply(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    // This handler saves the script edits and every shown block and then redisplays the page; it
    // does not itself change the stored stage or apply choice.
    PatchWizardHandler.preserveScriptChanges(bajaContext, pageEvent, page);
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);

    EventResult result = null;
    captureDataForAllApplyBlocks(pageEvent, pwo);

    result = new EventResult(page);
    return result;
  }

  public static EventResult toggleBetweenDefAndCustomAgentPatchScript(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    // Same pattern as the stage/apply toggle: edits and shown blocks are saved, and the page is
    // redisplayed with the refreshed session state.
    PatchWizardHandler.preserveScriptChanges(bajaContext, pageEvent, page);
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);

    EventResult result = null;
    captureDataForAllApplyBlocks(pageEvent, pwo);

    result = new EventResult(page);
    return result;
  }

  public static EventResult showPatchStep(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);
    // The shared capture runs before the flag flips, so values from other shown blocks are kept.
    captureDataForAllApplyBlocks(pageEvent, pwo);

    pwo.setHideShowPatchStep(Boolean.TRUE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }


  public static EventResult hideRunSqlSection(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo      = PatchWizardObject.getHandle(httpSess);
    // The run-SQL fields are captured while the block is still shown; captureRunSqlParameters
    // reads nothing once the flag is cleared.
    captureDataForAllApplyBlocks(pageEvent, pwo);

    captureRunSqlParameters(pageEvent, pwo);

    pwo.setHideShowRunsqlFlag(Boolean.FALSE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }

  public static EventResult showRunSqlSection(BajaContext bajaContext, Page page, PageEvent pageEvent)
  {
    HttpSession httpSess       = bajaContext.getServletRequest().getSession();
    PatchWizardObject pwo                = PatchWizardObject.getHandle(httpSess);
    // As with the other show handlers, only the shared capture runs before the visibility flag
    // changes.
    captureDataForAllApplyBlocks(pageEvent, pwo);

    pwo.setHideShowRunsqlFlag(Boolean.TRUE);

    EventResult result = null;
    result = new EventResult(page);

    return result;
  }

  public static void capturePatchStepParameters(PageEvent event, PatchWizardObject pwo)
  {
    // Fields are read only while the patch step block is shown. For EMD, a missing
    // defaultAgentApplyPatch parameter means the default script ("true"), while on the other path
    // a missing editDefaultApplyScript becomes "false". The script text is stored as submitted,
    // null included.
    if (pwo.getIsEMD())
    {
      final String S_DEFAULT_APPLY_SCRIPT         = "defaultAgentApplyPatch";
      final String S_SCRIPT                       = "script";

      if (pwo.getHideShowPatchStep())
      {
        String defaultApplyScript = event.getParameter(S_DEFAULT_APPLY_SCRIPT);
        pwo.setDefAgentScript((defaultApplyScript == null ? "true" : defaultApplyScript));

        String scriptVal = event.getParameter(S_SCRIPT);
        pwo.setApplyScript(scriptVal);
      }
    }
    else
    {
      final String S_EDIT_DEFAULT_APPLY_SCRIPT    = "editDefaultApplyScript";
      final String S_SCRIPT                       = "script";

     if (pwo.getHideShowPatchStep())
     {
       String editDefaultApplyScript = event.getParameter(S_EDIT_DEFAULT_APPLY_SCRIPT);
       pwo.setEditDefaultApplyScript((editDefaultApplyScript == null ? "false" : editDefaultApplyScript));

      String scriptVal = event.getParameter(S_SCRIPT);
      pwo.setApplyScript(scriptVal);
     }
    }
  }

   public static void capturePatchPrescriptParameters(PageEvent event, PatchWizardObject pwo)
   {
    final String S_APPLY_PATCH_PRESCRIPT        = "applyPatchPrescript";
    final String S_APPLY_PATCH_PRESCRIPT_SUMODE = "applyPatchPrescriptSumode";
    final String S_PATCH_PRESCRIPT_LOCATION     = "patchPrescriptLocation";

    final String S_DB_TO_SHUTDOWN               = "dbToShutdown";
    final String S_DB_TO_HIDDEN_SHUTDOWN        = "dbToShutdownHidden";


    // Fields are read only while the prescript block is shown. An unchecked HTML checkbox sends no
    // parameter, so each missing flag becomes "false" and a missing location becomes "".
    if (pwo.getHideShowPatchPrescript())
    {
      String applyPatchPrescript = event.getParameter(S_APPLY_PATCH_PRESCRIPT);
      pwo.setApplyPatchPrescript((applyPatchPrescript == null ? "false" : applyPatchPrescript));

      String  applyPatchPrescriptSumode = event.getParameter(S_APPLY_PATCH_PRESCRIPT_SUMODE);
      pwo.setApplyPatchPrescriptSumode((applyPatchPrescriptSumode == null ? "false" : applyPatchPrescriptSumode));

      String patchPrescriptLocation      = event.getParameter(S_PATCH_PRESCRIPT_LOCATION);
      pwo.setPatchPrescriptLocation((patchPrescriptLocation == null ? "" : patchPrescriptLocation));

      String dbTobeShutdown = event.getParameter(S_DB_TO_SHUTDOWN);
      if (dbTobeShutdown == null)
        dbTobeShutdown = "false";
      pwo.setDbTobeShutdown(dbTobeShutdown);
    }
   }


   public static void capturePatchPostscriptParameters(PageEvent event, PatchWizardObject pwo)
   {
     final String S_APPLY_PATCH_POSTSCRIPT        = "applyPatchPostscript";
     final String S_APPLY_PATCH_POST_SCRIPT_SUMODE = "applyPatchPostscriptSumode";
     final String S_PATCH_POSTSCRIPT_LOCATION     = "patchPostscriptLocation";
     final String S_DB_TO_STARTED                 = "dbToStarted";

     // The postscript is captured when its block is shown or whenever patching is not by database
     // targets; in the latter case the fields are read even while hidden, and missing values reset
     // to "false" or "".
     boolean captureData = pwo.getHideShowPatchPostscript() || ! pwo.isDatabasePatchingByTargets();
     if (captureData)
     {
      String applyPatchPostscript = event.getParameter(S_APPLY_PATCH_POSTSCRIPT);
      pwo.setApplyPatchPostscript((applyPatchPostscript == null ? "false" : applyPatchPostscript));

      String patchPostscriptLocation      = event.getParameter(S_PATCH_POSTSCRIPT_LOCATION);
      pwo.setPatchPostscriptLocation((patchPostscriptLocation == null ? "" : patchPostscriptLocation));

      String  applyPatchPostscriptSumode = event.getParameter(S_APPLY_PATCH_POST_SCRIPT_SUMODE);
      pwo.setApplyPatchPostscriptSumode((applyPatchPostscriptSumode == null ? "false" : applyPatchPostscriptSumode));

      String dbTobeStarted = event.getParameter(S_DB_TO_STARTED);
      pwo.setDbTobeStarted(dbTobeStarted == null ? "false" : dbTobeStarted);
     }
   }

  public static void captureRunSqlParameters(PageEvent event, PatchWizardObject pwo)
  {
    final String S_APPLY_RUNSQL_PRESCRIPT      = "applyRunSqlPrescript";
    final String S_APPLY_RUNSQL_PRESCRIPT_SUMODE      = "applyRunSqlPrescriptSumode";
    final String S_RUNSQL_PRESCRIPT_LOCATION   = "runsqlPrescriptLocation";

    final String S_APPLY_RUNSQL_POSTSCRIPT       = "applyRunSqlPostscript";
    final String S_APPLY_RUNSQL_POSTSCRIPT_SUMODE      = "applyRunSqlPostscriptSumode";
    final String S_RUNSQL_POSTSCRIPT_LOCATION   = "runsqlPostscriptLocation";

    final String S_RUNSQL_APPLY_SCRIPT         = "applyRunSqlScript";
    final String S_DEFSQL_APPLY_SCRIPT         = "applyDefaultSql";
    final String S_RUNSQL_SCRIPT_LOCATION      = "runsqlScriptLocation";

    final String S_RUNSQL_DB_TO_STARTED        = "runSqlDbToStarted";
    final String S_RUNSQL_DB_TO_SHUTDOWN       = "runSqlDbToShutdown";

    // Every run-SQL field is read only while the run-SQL block is shown; a missing value resets
    // checkboxes to "false" and paths to "", which is why hideRunSqlSection captures before
    // clearing the flag.
    if (pwo.getHideShowRunsqlFlag())
    {
      String applyRunsqlPrescript = event.getParameter(S_APPLY_RUNSQL_PRESCRIPT);
      pwo.setApplyRunsqlPrescript((applyRunsqlPrescript == null ? "false" : applyRunsqlPrescript));

      String runsqlPrescriptLocation      = event.getParameter(S_RUNSQL_PRESCRIPT_LOCATION);
      pwo.setRunsqlPrescriptLocation((runsqlPrescriptLocation == null ? "" : runsqlPrescriptLocation));

      String  applyRunsqlPrescriptSumode = event.getParameter(S_APPLY_RUNSQL_PRESCRIPT_SUMODE);
      pwo.setApplyRunsqlPrescriptSumode((applyRunsqlPrescriptSumode == null ? "false" : applyRunsqlPrescriptSumode));

      String runsqlDbtobeStarted = event.getParameter(S_RUNSQL_DB_TO_STARTED);
      pwo.setRunsqlDbtobeStarted((runsqlDbtobeStarted == null ? "false" : runsqlDbtobeStarted));

      // run sql script
      String applyRunsqlScript = event.getParameter(S_RUNSQL_APPLY_SCRIPT);
      pwo.setApplyRunsqlScript((applyRunsqlScript == null ? "false" : applyRunsqlScript));

      String isDefaultSqlScript = event.getParameter(S_DEFSQL_APPLY_SCRIPT);
      pwo.setIsDefaultSqlScript((isDefaultSqlScript == null ? "false" : isDefaultSqlScript));

      String runsqlScriptLocation      = event.getParameter(S_RUNSQL_SCRIPT_LOCATION);
      pwo.setRunsqlScriptLocation((runsqlScriptLocation == null ? "" : runsqlScriptLocation));


      String applyRunsqlPostscript = event.getParameter(S_APPLY_RUNSQL_POSTSCRIPT);
      pwo.setApplyRunsqlPostscript((applyRunsqlPostscript == null ? "false" : applyRunsqlPostscript));


      String runsqlPostscriptLocation      = event.getParameter(S_RUNSQL_POSTSCRIPT_LOCATION);
      pwo.setRunsqlPostscriptLocation((runsqlPostscriptLocation == null ? "" : runsqlPostscriptLocation));

      String  applyRunsqlPostscriptSumode = event.getParameter(S_APPLY_RUNSQL_POSTSCRIPT_SUMODE);
      pwo.setApplyRunsqlPostscriptSumode((applyRunsqlPostscriptSumode == null ? "false" : applyRunsqlPostscriptSumode));

      String runsqlDbtobeShutdown = event.getParameter(S_RUNSQL_DB_TO_SHUTDOWN);
      pwo.setRunsqlDbtobeShutdown((runsqlDbtobeShutdown == null ? "false" : runsqlDbtobeShutdown));
    }
   }

  private static void captureDataForAllApplyBlocks(PageEvent event, PatchWizardObject pwo)
  {
    final String S_APPLY_BLOCK = "applyBlockDefined";
    // The form field applyBlockDefined set to "yes" signals that the Operation page's apply blocks
    // were part of this submission; without it nothing is captured and the stored values stay as
    // they were. The captures then run in order: patch step, prescript, run SQL, postscript, each
    // still gated by its own show flag.
    String applyBlockDefined = event.getParameter(S_APPLY_BLOCK);

    if ((applyBlockDefined != null) && (applyBlockDefined.equals("yes")))
    {
      capturePatchStepParameters(event, pwo);
      capturePatchPrescriptParameters(event, pwo);
      captureRunSqlParameters(event, pwo);
      capturePatchPostscriptParameters(event, pwo);
    }
  }

  public static void capturePatchStageParameters(PageEvent event, PatchWizardObject pwo)
  {
    final String S_APPLY_PATCH_STAGE = "applyPatchStage";
    final String S_PATCH_STAGE_LOCATION = "patchStageLocation";

    // Unlike the block captures this is not gated by a show flag: every call overwrites both
    // values, resetting them to "false" and "" when the parameters are absent.
    String applyPatchStage = event.getParameter(S_APPLY_PATCH_STAGE);
    pwo.setApplyPatchStage((applyPatchStage == null ? "false" : applyPatchStage));

    String patchStageLocation = event.getParameter(S_PATCH_STAGE_LOCATION);
    pwo.setPatchStageLocation((patchStageLocation == null ? "" : patchStageLocation));
  }
}
