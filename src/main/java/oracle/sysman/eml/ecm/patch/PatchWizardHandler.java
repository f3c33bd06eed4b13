package oracle.sysman.eml.ecm.patch;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.DateTimePageHandler;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.SubmitJobDateException;
import oracle.sysman.eml.ecm.cloneHome.HomeCloneJob;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.HomePlatformInfo;
import oracle.sysman.eml.ecm.patch.repaccess.HomesSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.search.SearchDataObject;
import oracle.sysman.eml.ecm.search.SearchObject;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.VectorDOL;

import org.apache.log4j.Category;

/**
 * Holds only static handlers and helpers; apart from the two static fields, all state lives in
 * session objects that are looked up on each request.
 */
public class PatchWizardHandler {
    /**
     * Debug output is written only when debug is enabled for the "eml.ecm.patch" category, so the
     * isDebugEnabled guards below skip building the strings otherwise.
     */
    private static  Category logger = Category.getInstance("eml.ecm.patch");
    /**
     * Set to true by stepNext and savePageData whenever the wizard routes to the agents page, and
     * to false when it routes to the targets page; scheduleJob reads it to force the oracle_emd
     * target type for product 9499 and to fill the stage_agent_patch_script job parameter. Because
     * it is static, the last value set by any session is the one every session sees.
     */
    private static boolean stage_agent_patch_script = false;
    /**
     * Launches the Patch Wizard by setting the first page.
     *
     * @param context BajaContext
     * @param page Page
     * @param event PageEvent
     *
     * @return EventResult
     *
     */
    public static EventResult createNew(BajaContext context, Page page, PageEvent event) {
        // The "init" property tells the patch page to start fresh; unlike redirectToPatchSearch,
        // this handler leaves the session's wizard object as it is.
        Page nextPage = new Page("ecm/patch/patchWiz_Patch");
        nextPage.setProperty("init", "patchFirst");
        EventResult res = new UIEventResult(nextPage);
        return res;
    }


    /**
     * Resets the wizard state and goes to the patch search page.
     *
     * @param context BajaContext
     * @param sourcePage Page
     * @param event PageEvent
     *
     * @return EventResult
     *
     */
    public static EventResult redirectToPatchSearch(BajaContext context, Page sourcePage, PageEvent event) {
        Page nextPage = new Page("ecm/patch/patchWiz_Patch");
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        // Replaces the session's wizard object, which drops any patch, destinations and
        // credentials chosen before.
        PatchWizardObject.createNew(httpSess);
        return new EventResult(nextPage);
    }


    //***********************************************************************
    //***********************************************************************
    //                  INTERMEDIATE PAGE HANDLING METHODS
    //***********************************************************************

    /**
     * Page handler to move to the Next Page
     * For patching, the wizard has step2 (i.e. destination selection) that can move
     * differently based on (1) target type of patch or (2) environment needs
     */
    public static EventResult stepNext(BajaContext context, Page page, PageEvent event) {
        // Holds the result; it stays null only if a save or load step returns no result for an
        // index it does not handle.
        EventResult res = null;
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        final String S_INIT = "init";
        final String S_PATCHTYPE = "patchType";
        final String S_VALUE = "value";

        Page nextPage = null;
        String nextPageName = null;
        int selPageIndex = -1;
        int curPageIndex = -1;

        // The wizard object, the connection and the current page name are the inputs every branch
        // below depends on.
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        Connection conn = EcmSessionUtil.getConnection(context);

        // A wizard object without a return URL counts as a broken wizard session, so the
        // invalid-page result is shown and no step data is read or saved.
        if (pwo.getReturnURL() == null) {
            res = EcmSessionUtil.showPageInvalid(context);
        } else {

            try {
                // clear the init flag of the page
                page.setProperty(S_INIT, null);

                // The "value" parameter is the requested step number; a missing or non-numeric
                // value throws NumberFormatException, which the Throwable handler below turns into
                // the generic step error.
                selPageIndex = Integer.parseInt(event.getParameter(S_VALUE));
                String pageName = page.getName();

                TableDOL tableDOL = null;
                String credsType = null;

                boolean isEMD = true;
                String[] pageNames = null;
                
                // pageNames refers to the PatchConsts array itself, not a copy, so the writes to
                // pageNames[1] below change the shared sequence that later requests see.
                pageNames = PatchConsts.S_WIZARDPATCHSEQ;
                
                // When leaving the patch search page the chosen row is stored first, so
                // getNextPageName and the step-2 routing below work with the newly chosen patch.
                if (pageName != null && pageName.equals(pageNames[0])) {
                    //if from patch name/number search, save form and reset page properties
                    //for selection table
                    preservePatchResultsSelection(context, event);
                }

                // The next page name is chosen from the step-2 page remembered before this
                // request; the block below may then change that remembered page for later
                // requests.
                nextPageName = getNextPageName(context, httpSess, pageName, selPageIndex, isEMD);
                nextPage = new Page(nextPageName);

                // The patch type posted with the form wins; without it the type stored in the
                // wizard object is looked up through the connection.
                String patchType = event.getParameter(S_PATCHTYPE);
 
               if (patchType == null) {
                    patchType = pwo.getPatchTargetType(conn);
                }
                    
                // This sections tailors the patch sequence based on
                // the user's input (patch type) and the users environment
              
                if (pageName.equals("ecm/patch/patchWiz_Dest") ||
                    pwo.getWizStep2().equals("ecm/patch/patchWiz_Dest")) {
                    // Once host/directory destinations are chosen, the Dest page stays as step 2
                    // for the rest of the wizard.
                    pageNames[1] = "ecm/patch/patchWiz_Dest";
                    pwo.setWizStep2("ecm/patch/patchWiz_Dest");
                } else if (!pageName.equals("ecm/patch/patchWiz_Targets") &&
                           !pwo.getWizStep2().equals("ecm/patch/patchWiz_Targets") &&
                         (patchType == null || patchType.equals("Unknown") || !pwo.getWizStep2().equals("ecm/patch/patchWiz_Agents")) &&
                         (patchType == null || patchType.equals("Unknown") || pwo.getWizStep2().equals("ecm/patch/patchWiz_Homes")) ) {
                   // Homes is chosen when neither the current page nor the remembered step 2 is
                   // Targets, and either the patch type is unknown or the remembered step 2 is
                   // already Homes; for example, with type "Unknown" and step 2 set to Agents,
                   // this branch still wins and switches to Homes.
                   pageNames[1] = "ecm/patch/patchWiz_Homes";
                   pwo.setWizStep2("ecm/patch/patchWiz_Homes");
                   pwo.makeHomesOptFilterSame();
                   pwo.makeTargetTypeFilterSame();
                  
                } else if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Agents")) {
                   // Reached when step 2 is Agents and the patch type is known; agent patching
                   // turns on the agent flag and the shared staging flag.
                   pageNames[1] = "ecm/patch/patchWiz_Agents";
                   pwo.setWizStep2("ecm/patch/patchWiz_Agents");
                   pwo.setUnknownTargetType("OPT_AGENT");
                   pwo.setIsEMD(true);
                   stage_agent_patch_script = true;
                   pwo.makeTargetsOptFilterSame();
               } else {

                    // Only Targets remains for this branch: either the current page or the
                    // remembered step 2 is Targets, or a known non-agent type reached here from
                    // another page.
                    if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Targets")) {

                        // An agent-type patch moves from Targets to Agents; the current page is
                        // renamed so that the index loop below finds it in the agents slot.
                        if (patchType.equals("oracle_emd")) {
                            pageNames[1] = "ecm/patch/patchWiz_Agents";
                            pageName="ecm/patch/patchWiz_Agents";
                            page.setName(pageName);
                            pwo.setWizStep2("ecm/patch/patchWiz_Agents");
                            pwo.setUnknownTargetType("OPT_AGENT");
                            pwo.setIsEMD(true);
                            stage_agent_patch_script = true;
                        } else {
                            pageNames[1] = "ecm/patch/patchWiz_Targets";
                            pwo.setWizStep2("ecm/patch/patchWiz_Targets");
                            pwo.setUnknownTargetType("OPT_TARGETS");
                            stage_agent_patch_script = false;
                        }
                    } else {
                        // An agent-type patch whose step 2 was Homes is also sent to Agents, with
                        // the current page renamed for the same reason.
                        if (patchType.equals("oracle_emd") && pwo.getWizStep2().equals("ecm/patch/patchWiz_Homes")){
                            pageNames[1] = "ecm/patch/patchWiz_Agents";
                            pageName="ecm/patch/patchWiz_Agents";
                            page.setName(pageName);
                            pwo.setWizStep2("ecm/patch/patchWiz_Agents");
                            pwo.setUnknownTargetType("OPT_AGENT");
                            pwo.setIsEMD(true);
                            stage_agent_patch_script = true;
                        } else {
                            // Any other patch goes to the Targets page and turns the shared
                            // staging flag off; pageNames[1] keeps whatever value it held before.
                            pwo.setWizStep2("ecm/patch/patchWiz_Targets");
                            pwo.setUnknownTargetType("OPT_TARGETS");
                            stage_agent_patch_script = false;
                        }
                    }
                    // Runs for both the Targets and the Agents outcome of this branch.
                    pwo.makeTargetsOptFilterSame();

               }

                // determine index for current and next pages
                for (int i=0; i < pageNames.length; i++) {
                    if (pageName.equals(pageNames[i])) {
                        curPageIndex = i;
                    }
                    if (nextPageName.equals(pageNames[i])) {
                        selPageIndex = i;
                    }
                }

                //if selPageIndex > curPageIndex, process Save Page data
                if (curPageIndex < selPageIndex) {
                    //only save if forward direction else program loads the new page and returns
                    //before validation errors can be caught
                    //Save Page Data
                    if (curPageIndex == 2) {
                      initTargetCredentials(page, event, context, pwo);
                    }
                    res = savePageData(curPageIndex, context, page, event, nextPage);
                }
                else {
                    // Going back (or staying) reloads without validation.
                    res = loadPageData(curPageIndex, context, page, event, nextPage);
                    // On return to the patch search page, the sort column and direction stored by
                    // doSort are put back on the result so the table looks as the user left it.
                    if (selPageIndex == 0) {
                        PatchGenericSessionObject pgso = PatchGenericSessionObject.getHandle(httpSess);
                        String value = pgso.getValue("patchSearchResultTableValue");
                        String state = pgso.getValue("patchSearchResultTableState");
                        
                        res.setProperty("value",value);
                        res.setProperty("state",state);
                    }
                }
            } catch (Throwable t) {
                t.getMessage();
                // Any failure in this step, including missing parameters and parse errors, becomes
                // one generic error shown on the current page, with the throwable attached.
                String msg = patch_rb.getString("ERRMSG_STEPNEXT");
                res = EcmSessionUtil.createErrorMessage(page, "",
                        patch_rb.getString("ERRHDR_STEPNEXT"), msg, t);
            }
        }
        return res;
    }



    /**
     * For the destination selection page of the wizard (step2),
     * determine which page of Step2 to forward.   Forwarding is
     * based on the selection in the Destination Type page.
     */

    public static EventResult handleStoreTypeEvent(BajaContext context, Page page, PageEvent event) {
        // Turns the destination-type choice into the step-2 page to show.
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        EventResult res = new EventResult(page);
        String nextPageName = null;
        Page nextPage = null;

        //get selected page from event and pageSelect must be in the list
        final String TARGET_TYPE_OPT = "SEL_DEST_TYPE";
        // The parameter must be present: a missing value makes equals throw NullPointerException,
        // which this handler does not catch.
        final String targetTypeOpt = event.getParameter(TARGET_TYPE_OPT);


        // Three known options each pick their own page and store the option as given; any other
        // value, including one not listed, goes to Targets with OPT_TARGETS stored.
        if (targetTypeOpt.equals("OPT_HOSTDIR")) {
            nextPageName = "ecm/patch/patchWiz_Dest";
            pwo.setUnknownTargetType(targetTypeOpt);
        } else if (targetTypeOpt.equals("OPT_ORAHOMES")) {
            nextPageName = "ecm/patch/patchWiz_Homes";
            pwo.setUnknownTargetType(targetTypeOpt);
        } else if (targetTypeOpt.equals("OPT_AGENT")) {
            nextPageName = "ecm/patch/patchWiz_Agents";
            pwo.setUnknownTargetType(targetTypeOpt);
        } else {
            nextPageName = "ecm/patch/patchWiz_Targets";
            pwo.setUnknownTargetType("OPT_TARGETS");
        }

        nextPage = new Page(nextPageName);
        res = new UIEventResult(nextPage);
        return res;
    }
    
    /**
     * Stores one username and password for all destinations, as used by the "All Homes"
     * explicit-credentials mode.
     */
    public static void saveAllTargetsCredential(BajaContext context,PageEvent event,PatchWizardObject pwo,Page page) {
        String uName = event.getParameter("userName");
        String pwd   = event.getParameter("passWord");

        // Six asterisks is the mask the page shows for a password that was already entered, so
        // getting it back unchanged keeps the stored password; the password parameter must be
        // present for this check.
        if (pwd.equals("******")) {
            pwd = pwo.getAllTargetPwd();
        }
        pwo.setAllTargetCredentials(uName,pwd);
    }

    /**
     * Handles a change of the credentials radio buttons: it records the new mode and redisplays
     * the same page.
     */
    public static EventResult getPreferredFlag(BajaContext context, Page page, PageEvent event) {
        UIEventResult res = null;
        EcmSessionUtil.getConnection(context);
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        String credentialsFlag = event.getParameter("SEL_CREDS_TYPE");
        String homesFlag = event.getParameter("SEL_HOME_CREDS_TYPE");

        // Save the all-targets credentials before the option change
        // reloads the page, otherwise the entered values are lost.
        if (pwo.getPreferredFlag() == "explicit credentials"
            && pwo.getHomesFlag() == "All Homes") {
                saveAllTargetsCredential(context,event,pwo,page);
        }

        // "1" selects preferred credentials and any other value explicit credentials; a missing
        // parameter leaves the mode unchanged.
        if (credentialsFlag != null) {
            if (credentialsFlag.equals("1")) {
                pwo.setPreferredFlag("preferred credentials");
            } else {
                pwo.setPreferredFlag("explicit credentials");
            }
        }

        // "2" selects one credential per home and any other value one credential for all homes; a
        // missing parameter leaves it unchanged.
        if (homesFlag != null) {
            if (homesFlag.equals("2")) {
                 pwo.setHomesFlag("Each Home");
            } else {
                pwo.setHomesFlag("All Homes");
            }
        }
        
        // Warnings about shared homes and platforms are attached to the redisplayed page when the
        // wizard object reports any.
        MessageData msgData = pwo.getWarningOnSharedHomeAndPlatform(patch_rb);
        res = new UIEventResult(page);
        if (msgData != null) {
            res.setDataProvider(msgData.toDataProvider());
        }
        return res;
    }


    /**
     * For the target credentials specification page of the wizard (step3),
     *   Initializes Target Credentials table in sequence pages that
     * require target credentials
     */
    private static void initTargetCredentials (Page page, PageEvent event, BajaContext context, PatchWizardObject pwo) throws SQLException{
        // Chosen destinations, filled in earlier by the destination page save, get their
        // credentials and skip flags here.
        Connection conn = EcmSessionUtil.getConnection(context);
        String repUser = LoginUtil.getUserName(context);
        EcmUtil.getPatchResourceBundle(context.getServletRequest());
        UIEventResult res = null;
        String hdrMsg = "";
        String labels = "";
        String errMsgs = "";
        String title = null;
        String label = null;
        String msgType = "warning";
        String targetType = "";
        String preferredType = "";
        Vector selDestinations = pwo.getDestinationList();
        int len = selDestinations.size();

        int credentialsType = 0;
        String credsType = event.getParameter("SEL_CREDS_TYPE");
        
        AgentResult agtResult = pwo.getAgentResult();
        // When agent validation found a master agent, shared-home mode (type 4) is used whatever
        // the radio buttons say.
        boolean sharedPatching = agtResult != null && agtResult.getMaster() != null;
        
        if(sharedPatching) {
           credentialsType = 4;
        }
        else if (credsType.equals("1")) {
           credentialsType = 1;
        } else {
          if (event.getParameter("SEL_HOME_CREDS_TYPE").equals("2")) {
             credentialsType = 2;
          } else {
             credentialsType = 3;
          }
        }

        // same for all target types
        targetType = "host";
        // The type chosen here is what savePageData, verifyTargetCredentials and the job
        // scheduling methods branch on later.
        pwo.setCredentialType(credentialsType);
        //initialize table parameters based on target type
        final String S_CREDLEN = "credentialsTable:length";
        final String S_CREDUNAME = "credentialsTable:username:";
        final String S_CREDPW = "credentialsTable:password:";
        final String S_SAVECRED = "credentialsTable:saveCred:";
        TableDOL tableDOL = null;
        int flag = 0;
        switch (credentialsType) {
            case 1:
                //preferred credentials: destinations without username/password are skipped
                Vector cmprHostHome = new Vector();
                String hostName = "";
                String oracleHome = "";
                
                // Destinations are grouped by host name joined to home path, for example "host1"
                // and "/u01/home" give "host1/u01/home"; only the first destination of each pair
                // gets its skip flag set from whether its stored preferred username and password
                // are both present.
                for (int i = 0; i < len; i++) {
                    PatchDestinationObject destObj = (PatchDestinationObject)selDestinations.elementAt(i);
                    hostName = destObj.getHostName();
                    oracleHome = destObj.getOracleHome();
                    String username = destObj.getUsername();
                    String password = destObj.getPassword();
                    String hostHome = hostName + oracleHome;

                    boolean existingHome = cmprHostHome.contains(hostHome);
                    destObj.setcredType(1);
                    if (!existingHome) {
                        cmprHostHome.add(hostHome);
                        if (username == null || username.length() == 0 ||
                            password == null || password.length() == 0) {
                            destObj.setSkipTarget(true);
                        } else {
                            destObj.setSkipTarget(false);
                        }
                    }
                }
                break;

            case 2:
                //one credential entry per unique host and Oracle home

                //initialize table parameters
            
                String valueParam = page.getProperty("rowNum") != null ? page.getProperty("rowNum") : "1";
                final int start = Integer.parseInt(valueParam);
                int idx= (start != -2577) ? (start - 1) : 0;
                // Counts only the rows shown on this block of the table, and must be present and
                // numeric.
                int tableLength = Integer.parseInt(event.getParameter(S_CREDLEN));

                cmprHostHome = new Vector();
                hostName = "";
                oracleHome = "";

                tableDOL = pwo.getCredsTableDOL();
                // rowIndex counts unique host/home pairs, which line up one-to-one with the rows
                // of the credentials table.
                int rowIndex=0;
                for (int i = 0; i < len; i++) {
                    PatchDestinationObject destObj = (PatchDestinationObject)selDestinations.elementAt(i);
                    hostName = destObj.getHostName();
                    oracleHome = destObj.getOracleHome();
                    String hostHome = hostName + oracleHome;

                    boolean existingHome = cmprHostHome.contains(hostHome);

                    if (!existingHome) {
                        cmprHostHome.add(hostHome);

                        // The saved row values are trimmed, so the table must hold non-null
                        // username and hiddenpassword for every row.
                        DataObject dO = tableDOL.getItem(rowIndex);
                        String savedPwd = ((String)dO.selectValue(null, "hiddenpassword")).trim();
                        String savedUname = ((String)dO.selectValue(null, "username")).trim();

                        // Rows inside the visible block take the values just posted; the others
                        // keep the values saved earlier.
                        if (rowIndex >= idx && rowIndex < (idx + tableLength)) {
                            int index = rowIndex - idx;

                            String username = (event.getParameter(S_CREDUNAME + index)) != null ?
                                (event.getParameter(S_CREDUNAME + index)) : "";
                            String password = (event.getParameter(S_CREDPW + index)) != null ?
                                (event.getParameter(S_CREDPW + index)) : "";
                            String saveCred = (event.getParameter(S_SAVECRED + index)) != null ?
                                (event.getParameter(S_SAVECRED + index)) : "false";

                            // A blank username or password marks the home as skipped instead of
                            // failing here; verifyTargetCredentials reports skipped homes when the
                            // user moves on.
                            if (username.length() == 0 || password.length() == 0) {
                                // If user enters blank then we will skip that home but
                                // catch it at the verify target credentials part
                                // as it helps us in case the user navigates to other
                                // pages.
                                destObj.setSkipTarget(true);
                                // The increment at the bottom of the loop is skipped by continue,
                                // so it is done here to keep rowIndex in step with the table.
                                rowIndex++;
                                continue;
                            } else {
                                // User Enter Credentials hence reset to create them.
                                destObj.setSkipTarget(false);
                            }

                            
                            destObj.setUsername(username);
                            // A masked password means "unchanged", so the real value is taken from
                            // the table's hidden column.
                            if(password.equals("******")) {
                               password = ((String)dO.selectValue(null, "hiddenpassword")).trim();
                            }
                            destObj.setPassword(password);
                            // Checking "save" also records the pair as the destination's preferred
                            // credentials.
                            if(saveCred != null && saveCred.equals("true")) {
                               destObj.setPreferredUsername(username);
                               destObj.setPreferredPassword(password);
                            }
                            destObj.setcredType(2);
                        } else {
                            // Rows outside the visible block are filled from the table, and are
                            // skipped if either saved value is empty.
                            destObj.setUsername(savedUname);
                            destObj.setPassword(savedPwd);
                            if((savedUname.length() == 0) || (savedPwd.length() ==0)) {
                               destObj.setSkipTarget(true);
                            }
                            destObj.setcredType(2);
                        }

                        rowIndex ++;
                    }
                }

                break;

            case 3:
                //all destinations share a single username/password entry
            	    String username = event.getParameter("userName") != null ?
                        event.getParameter("userName") : "";
                    String password = event.getParameter("passWord") != null ?
                        event.getParameter("passWord") : "";
                    if (password.equals("******")) {
                        password = pwo.getAllTargetPwd();
                    }
                    pwo.setAllTargetCredentials(username,password);
                    for (int i = 0; i < len; i++) {
                        PatchDestinationObject destObj = (PatchDestinationObject)selDestinations.elementAt(i);
                        destObj.setUsername(username);
                        destObj.setPassword(password);
                        destObj.setcredType(3);
                        destObj.setSkipTarget(false);
                    }
              
                break;

               
            case 4:
                //
                //  if destinations have agents that share home with master agent
                //      show only master agents credentials as may be different from agent on the node
                //
                
                AgentResult agentResult = pwo.getAgentResult();
                MasterHome master       = agentResult.getMaster();
                String masterHomeDir    = master.getOracleHome().getDirectory();
                String masterHomeHostName = master.getOracleHome().getHost();
                    
                
                // The page shows a single row for the master home.
                
                final int i = 0;
                
                // Take the username and password here.
                String username1 = event.getParameter(S_CREDUNAME + i) != null ?
                        event.getParameter(S_CREDUNAME + i) : "";
                String password1 = event.getParameter(S_CREDPW  + i)   != null ?
                        event.getParameter(S_CREDPW + i ) : "";

                // The username is set at once; the password is set only after the mask check and
                // the optional save below.
                master.setCredentialUsername(username1);

                String saveCred = (event.getParameter(S_SAVECRED + i)) != null ?
                                    (event.getParameter(S_SAVECRED + i)) : "false";

                // A masked password keeps the master's existing password.
                if (password1.equals("******")) {
                    password1  = master.getCredentialPassword();
                } 
                
                // With "save" checked, the master home's credentials are written to the repository
                // as host preferred credentials right away, not at job submission.
                if(saveCred.equals("true")) {
                    TargetsSql.setTargetCredentials(conn, masterHomeHostName, 
                                  targetType, repUser, username1, password1, masterHomeDir);
                }
                
                master.setCredentialPassword(password1);

                break;
            default:
        }
    }

    /**
     * Saves Page Specific data before moving to the next page
     *
     * @param i int
     * @param context BajaContext
     * @param page Page
     * @param event PageEvent
     * @param nextPage Page
     *
     * @return UIEventResult
     */
    private static UIEventResult savePageData(int i, BajaContext context, Page page,
                                           PageEvent event, Page nextPage) {
        // Validates and stores the data of the page at step position i, returning either an error
        // page that stays put or a result for nextPage.
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());
        final String S_TABLEDATA = "tabledata";
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        UIEventResult res = null;
        UIEventResult chkpw = null;
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        boolean isAgentPatch = pwo.getIsEMD();
        Connection conn = EcmSessionUtil.getConnection(context);
        String pageName = page.getName();
        // Positions: 0 patch choice, 1 destinations, 2 credentials, 3 script options, 4 name and
        // schedule, 5 summary; any other value returns null.
        switch (i) {
            case 0: //Patch Selection
                // Done again here so that a forward jump from the patch page stores the chosen row
                // even when stepNext did not.
                preservePatchResultsSelection(context,event);

                ARUPatchData patch = pwo.getARUPatchToApply();
                if (patch == null) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Patch was null");
                    }
                }
                if (patch != null && patch.getBugNo() == 0) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Patch's bug no was 0 ");
                    }
                }
                // A missing patch or a bug number of 0 both count as no choice, and the error is
                // attached to the results table.
                if(patch == null || patch.getBugNo() == 0) {
                   //Throw Error -- No Patch is selected
                    String msg = patch_rb.getString("MSG_NOSELECT");
                    res = EcmSessionUtil.createErrorMessage (page, S_TABLEDATA,
                    patch_rb.getString("MSGHDR_NOSELECT"), msg, null);
                } else {
                    //patch is selected, display Destination Page
                    setHelp (context, nextPage);
                    res = new UIEventResult(nextPage);
                }
                // job name and description are entered on a later page
                pwo.setPatchJobName(null);
                pwo.setPatchJobDesc(null);
                break;
            case 1: //DestinationSelection
                //get Destination data
                //for storage agents, destinations may be based on information
                // from both agents and prepatch information
                //in order to take advantage of prepatches

                ErrorObject error = new ErrorObject();
                error.setError(true);
                // The page being left decides which save method reads the destinations.
                if(pageName.equals("ecm/patch/patchWiz_Agents")) {
                   pwo.setWizStep2("ecm/patch/patchWiz_Agents");
                   pwo.setUnknownTargetType("OPT_AGENT");
                   pwo.setIsEMD(true);
                   isAgentPatch = true; 
                   res = saveShuttleSelection(conn, pwo, context, event, page, nextPage, error);
                } else if (pageName.equals("ecm/patch/patchWiz_Targets")) {
                   pwo.setWizStep2("ecm/patch/patchWiz_Targets");
                   pwo.setUnknownTargetType("OPT_TARGETS");
                   res = saveShuttleSelection(conn, pwo, context, event, page, nextPage, error);
                } else if (pageName.equals("ecm/patch/patchWiz_Dest")) {
                   pwo.setWizStep2("ecm/patch/patchWiz_Dest");
                   res = saveHostDirSelection (conn, pwo, context, event, httpSess,
                                            page, nextPage, error);
                } else {
                   pwo.setWizStep2("ecm/patch/patchWiz_Homes");
                   res = saveHomesShuttleSelection(conn, pwo, context, event,
                                                    page, nextPage, error);
                }
                
                // This signifies that the shuttle is valid and the right nodes been
                // selected, there it is now time to check for the right stuff
                
                if(isAgentPatch && !error.getError()) {
                   // Reset the error flag so the agents (shared home info)
                   // can be validated
                   error.setError(true);
                   SharedHomeUtil shUtil = new SharedHomeUtil();
                   AgentResult agentResult = shUtil.validateAgents(conn, pwo, context, page.getName().equals("ecm/patch/patchWiz_Dest"));
                   pwo.setAgentResult(agentResult);
                   
                   UIEventResult resp = agentResult.checkErrorOrInfo(page,nextPage,context,error);
                   if(error.getError()) {
                      // A shared-home error or notice stops here, before the ARU password check.
                      return resp;
                   }
                }
                
                // Now since shared home thing is dealt with lets check for the PW
                // protected thing.
                //
                if(!error.getError()) {
                   error.setError(true);
                   chkpw = checkPWProtected(conn, pwo, context, event, httpSess, page, error);
                    if(chkpw != null) {
                       res = chkpw;
                    }
                }
                // Only reached with the error flag cleared, when res is the forward result built
                // by a save method, so the warnings can be attached to it.
                if(!error.getError()) {
                  MessageData msgData = pwo.getWarningOnSharedHomeAndPlatform(patch_rb);
                  if (msgData != null) {
                      res.setDataProvider(msgData.toDataProvider());
                  }
                }
                //patch name is optional (auto generated if not specified)
                pwo.setPatchJobName(null);
                pwo.setPatchJobDesc(null);
                break;
            // For type 2 the visible rows are written to the table and the rows marked "save" are
            // stored as preferred credentials; type 3 stores the single pair; then all types are
            // checked.
            case 2: //Target credentials
                int credType = pwo.getCredentialType();
                if (credType == 2) {
                    saveTargetCredentials(context,event,pwo,page);
                    savePreferredCredentials(context,pwo);
                } else if (credType == 3) {
                    saveAllTargetsCredential(context,event,pwo,page);
                }

                // A null result from the check means the credentials are complete.
                res = verifyTargetCredentials(context,conn,pwo,page);
                if (res == null) {
                    pwo.setIsNewCreds(false);
                    setHelp (context, nextPage);
                    res = new UIEventResult(nextPage);
                    //patch name is optional (auto generated if not specified)
                    pwo.setPatchJobName(null);
                    pwo.setPatchJobDesc(null);
                }
                break;
            case 3:
                // A script-location error takes priority; verifyApplyScript then builds the
                // forward result.
                res = preserveScriptChanges(context,event,page);
                if (res == null) {
                  res = verifyApplyScript(pwo,context,event,page,nextPage);
                }
                break;
            case 4: // job name, description and schedule
                // Stored before the date check, so they are kept even when the date is rejected
                // and the page is shown again.
                String jobName = event.getParameter("jobName");
                String jobDesc = event.getParameter("jobDesc");
                
                pwo.setPatchJobName(jobName);
                pwo.setPatchJobDesc(jobDesc);
                
                try {
                    // A null result means the date and time were accepted.
                    res = DateTimePageHandler.handleDateTimeData(context, page, event);
                } catch(Throwable t) {
                    res = EcmSessionUtil.createErrorMessage(page, null,
                                    ecm_rb.getString("ERRHDR_FAILEDSAVE"),
                                    ecm_rb.getString("ERRMSG_FAILEDSAVE"), t);
                }
                
                if(res == null) {
                    setHelp(context,nextPage);
                    res = new UIEventResult(nextPage);
                }
                break;

            case 5:
                //no data being saved on this page
                setHelp(context, nextPage);
                res = new UIEventResult(nextPage);
                break;
            default:
        }      // end of Switch
        return res;
    }





    /**
     * Checks the host/directory rows entered on the Dest page, loads them as destinations and
     * returns the result to show; error.setError(false) happens only on success.
     */
    private static UIEventResult validateHostDirEntries(Connection conn,PatchWizardObject pwo,
                                                BajaContext context, PageEvent event,
                                                Page page, Page nextPage, ErrorObject error) {

        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        UIEventResult res = null;
        boolean emptyRows = true;
        
        final String S_HOSTNAME = "hostName";
        final String S_DIRECTORY = "directory";
        // The rows come from saveHostDirEntries, which runs just before this method.
        ArrayList hdList = pwo.getHostDirList();
        ARUPatchData pData = pwo.getARUPatchToApply();
        // A patch must already be chosen; its bug number and platform are used in messages and
        // checks.
        String patchNumber = Long.toString(pData.getBugNo());
        long patchPlatform = pData.getPlatform();
        Vector hosts     = new Vector();
        Vector dirs      = new Vector();
        int destinationsLen = 0;
        ARUSearchCriteriaSql.getPlatformName(conn,patchPlatform);
       
        // Destinations are rebuilt from the rows below, so the list is cleared first.
        pwo.clearDestinations();
        
        if ( hdList != null ) {
            MessageData msgData = new MessageData();

            for ( int i=0; i < hdList.size(); i++) {
                DictionaryData rowData = (DictionaryData)hdList.get(i);

                String hostName = (String)rowData.selectValue(null, S_HOSTNAME);

                String directory = (String)rowData.selectValue(null, S_DIRECTORY);

                // A row counts only when both fields hold non-blank text.
                if(hostName != null && hostName.trim().length() > 0 && directory != null && directory.trim().length() > 0) {
                    emptyRows = false;
                    String hostNameDisplay = hostName;
                    // The host lookup returns the host name as known to the repository, or null
                    // when the host is unknown, which stops the loop with an error.
                    hostName = TargetsSql.getHostExists(conn, hostName);
                    if (hostName == null) {
                        Object[] arg ={ hostNameDisplay };
                        String msg = patch_rb.getString("MSG_UNKNOWNHOST");
                        String errMsg = MessageFormat.format(msg, arg);
                        res = EcmSessionUtil.createErrorMessage (page, null,
                        patch_rb.getString("MSGHDR_UNKNOWNHOST"), errMsg, null);
                        break;
                    }

                    try {
                        // For two specific platform ids the platform check is skipped; otherwise a
                        // platform mismatch gives a warning keyed by host name, not an error.
                        if (patchPlatform != 2000 && patchPlatform != 1234) {
                            long hostPlatform = TargetsSql.getHostPlatformId(conn,hostName);
                            if (hostPlatform != patchPlatform) {
                               String unknown = patch_rb.getString("PW_UNKNOWN");
                               String srcPlatformName = TargetsSql.getHostPlatformName(conn,patchPlatform);
                               String destPlatformName = TargetsSql.getHostPlatformName(conn,hostPlatform);

                               if (srcPlatformName == null) {
                                   srcPlatformName = unknown;
                               }

                               if (destPlatformName == null) {
                                   destPlatformName = unknown;
                               }
                               //Add a warning for this host destination
                               Object[]  arg = {patchNumber, srcPlatformName, destPlatformName};
                               String msg = patch_rb.getString("WARNWRONGPLATFORM");
                               String wMsg = MessageFormat.format(msg, arg);
                               msgData.addInfo(hostName, wMsg, null);
                            }
                        }
                    } catch (Exception e) {
                            String errMsg = e.getMessage();
                            res = EcmSessionUtil.createErrorMessage(page, null,
                                  patch_rb.getString("MSGHDR_UNKNOWNHOST"),
                                   errMsg, null);
                            break;
                    }
                } else {
                    //missing required data
                    if (hostName != null && hostName.trim().length() > 0 && (directory == null || directory.trim().length() == 0)) {
                        Object[] arg ={ hostName };
                        String msg = patch_rb.getString("MSG_NODIRECTORY");
                        String errMsg = MessageFormat.format(msg, arg);
                        res = EcmSessionUtil.createErrorMessage (page, null,
                                    patch_rb.getString("ERRHDR_MISSINGDATA"), errMsg, null);
                        break;
                    } else if ((hostName == null || hostName.trim().length() == 0) && (directory != null && directory.trim().length() > 0)) {
                        Object[] arg ={ directory };
                        String msg = patch_rb.getString("MSG_NOHOST");
                        String errMsg = MessageFormat.format(msg, arg);
                        res = EcmSessionUtil.createErrorMessage(page, null,
                                    patch_rb.getString("ERRHDR_MISSINGDATA"), errMsg, null);
                        break;
                    }
                }

                // Every row with any non-null field is collected, with validated rows carrying the
                // repository host name.
                if ((hostName != null) || (directory != null)) {
                    hosts.add(hostName);
                    dirs.add(directory);
                    destinationsLen++;
                }
             }
            // Only when at least one complete row exists and no error occurred are destination
            // details loaded and the platforms checked.
            if (!emptyRows && res == null) {
                HomesSql.getDestinationDetails(conn, hosts, dirs, context, pwo);
                HomePlatformInfo data = checkPlatformInfoForDestinations(pwo, patch_rb, conn);
                pwo.setHomePlatformInfo(data);
                if (data != null) {
                    // An "ERR" level from the platform check is an error; an "INFO" level replaces
                    // the collected per-host warnings with that single message.
                    if (data.getMessageLevel() == "ERR") {
                        res = EcmSessionUtil.createErrorMessage(page, null,
                                                                data.getMessageHeader(),
                                                                data.getFormattedMessage(), null);
                    } else if (data.getMessageLevel() == "INFO") {
                        msgData = new MessageData();
                        msgData.addInfo(data.getMessageHeader(), data.getFormattedMessage(), null);
                    }
                }
            }

            // Success clears the caller's error flag and forwards, with any warnings attached.
            if (res == null) {
                error.setError(false);
                setHelp (context, nextPage);
                res = new UIEventResult(nextPage);
                if (msgData.getLength() > 0 ) {
                    res.setDataProvider(msgData.toDataProvider());
                }
            }
        }

        // When no row held both fields, the no-destination error is returned, replacing any
        // message set in the loop.
        if (emptyRows) {
            String msg = patch_rb.getString("MSG_NODEST");
            res = EcmSessionUtil.createErrorMessage (page, null,
                                patch_rb.getString("MSGHDR_NODEST"), msg, null);
        }

        return res;
    }

    /**
     * Merges the visible block of the destinations table into the full host/directory list kept on
     * the wizard object.
     */
    public static void saveHostDirEntries (Connection conn,PatchWizardObject pwo,
                                                 Page page, PageEvent event) {

        final String S_DESTLEN = "selectDestTable:length";
        final String S_DESTHOSTNAME = "selectDestTable:hostName:";
        final String S_DESTDIR = "selectDestTable:directory:";
        final String S_HOSTNAME = "hostName";
        final String S_DIRECTORY = "directory";
        ArrayList rmvIdx = new ArrayList();
        ArrayList hdList = pwo.getHostDirList();
        int hdListCount = 0;
        if (hdList != null) {
            hdListCount = hdList.size();
        } else {
            hdList = new ArrayList();
        }
        pwo.getSelectedHosts();
        // rowNum is the 1-based start of the visible block, so idx is the list position of visible
        // row 0; for example rowNum "6" gives idx 5.
        String start = page.getProperty("rowNum")!=null? page.getProperty("rowNum") : "1";
        int idx= Integer.parseInt(start)-1;
        int len = Integer.parseInt(event.getParameter(S_DESTLEN));
        pwo.getHostDirRowCount();

        //loop thru selDestTable and pick up selected hosts
        //merge user entered values with selected values
        for (int i = 0; i < len; i++) {
            // Each visible row's parameters must be present, since they are trimmed without a null
            // check.
            String hostName = event.getParameter(S_DESTHOSTNAME + i).trim();
            String directory = event.getParameter(S_DESTDIR + i).trim();
            DictionaryData rowData = new DictionaryData();
            rowData.put(S_HOSTNAME, hostName);
            rowData.put(S_DIRECTORY, directory);
            int listElem = idx + i;
            // A row with any text overwrites the list entry at its position, or is appended when
            // that position is past the old list end.
            if (hostName.length() > 0 || directory.length() > 0) {
                if (listElem < hdListCount) {
                    hdList.set(listElem, rowData);
                } else {
                    hdList.add(rowData);
                }
            } else {
                // if blank entry and entry is valid, remove value
                if (hostName.length() == 0 && directory.length() == 0) {
                    if (hdListCount > listElem) {
                        rmvIdx.add(Integer.toString(listElem));
                    }
                }
            }
        }
        //remove entries
        for (int i = 0; i < rmvIdx.size(); i++) {
            String itm = (String) (rmvIdx.get(i));
            hdList.remove(Integer.parseInt(itm) - i);
        }
        pwo.setHostDirList(hdList);
    }

    /**
     * Saves the posted rows before validating them, so the list is up to date even when validation
     * fails.
     */
    private static UIEventResult saveHostDirSelection (Connection conn,PatchWizardObject pwo,
                                                 BajaContext context, PageEvent event, HttpSession httpSess,
                                                Page page, Page nextPage, ErrorObject error) {
        UIEventResult res = null;
        saveHostDirEntries (conn, pwo, page, event);

        res = validateHostDirEntries (conn, pwo, context, event, page, nextPage, error);
        // A fallback forward result in case validation returned nothing.
        if (res == null) {
            setHelp (context, nextPage);
            res = new UIEventResult(nextPage);
        }
        return res;
    }




    /**
     * For the target credentials specification page of the wizard (step3),
     *   saveTargetCredentials:
     *          saves the entered credentials into the credentials table
     *
     * @param context BajaContext
     * @param event PageEvent
     * @param pwo PatchWizardObject
     * @param page Page
     */
    private static void saveTargetCredentials (BajaContext context, PageEvent event,
                                                    PatchWizardObject pwo,Page page) {
        // Copies the visible block of the per-home credentials table from the request into the
        // stored table.
        UIEventResult res = null;
        EcmUtil.getPatchResourceBundle(context.getServletRequest());
        final String S_CREDLEN = "credentialsTable:length";
        final String S_CREDUNAME = "credentialsTable:username:";
        final String S_CREDPW = "credentialsTable:password:";
        final String S_SAVECRED = "credentialsTable:saveCred:";
        EcmSessionUtil.getConnection(context);
        TableDOL tableDOL = pwo.getCredsTableDOL();
        Vector selDestinations = pwo.getDestinationList();
        String valueParam = page.getProperty("rowNum")!=null? page.getProperty("rowNum") : "1";
        final int start = Integer.parseInt(valueParam);
        //reset start index value
        int idx= (start != -2577) ? (start - 1) : 0;

        //total # of entries on table
        String tmp = event.getParameter(S_CREDLEN);
        int len = Integer.parseInt(tmp);
        // Cleared here and set again below when any row keeps a masked password.
        pwo.setIsNewCreds(false);

        Vector allTargets = null;

        // Target names are resolved against the chosen-targets list only when step 2 is Targets or
        // Agents.
        if(pwo.getWizStep2().equals("ecm/patch/patchWiz_Targets") ||
           pwo.getWizStep2().equals("ecm/patch/patchWiz_Agents") ) {
            allTargets = pwo.getChoiceAllTargets();
        }

        for (int i=0; i < len; i++) {
            String saveCred = "false";
            DataObject dO = tableDOL.getItem(idx + i);

            PatchDestinationObject destObj = (PatchDestinationObject)selDestinations.elementAt(i);
            String targetType = "host";
            String targetName = (String)dO.selectValue(null, "targetName");
            String hostname   = (String)dO.selectValue(null, "targetHost");
            String oracleHome = (String)dO.selectValue(null, "targetHome");
            String username = (event.getParameter(S_CREDUNAME + i) != null ?
                event.getParameter(S_CREDUNAME + i) : "");
            String password = (event.getParameter(S_CREDPW + i) != null ?
                event.getParameter(S_CREDPW + i) : "");
            saveCred = (event.getParameter(S_SAVECRED + i)) != null ?
                (event.getParameter(S_SAVECRED + i)) : "false";

            // for a named target, take host, type and home from the chosen targets

            if(targetName != null && targetName.length() > 0) {
               int index = pwo.getTargetIndex(targetName);
               TargetsSql selTarget = (TargetsSql)allTargets.get(index);
               hostname = selTarget.getHostName();
                targetType = selTarget.getTargetType();
                oracleHome = selTarget.getOracleHome();
            }

            DictionaryData rowData = new DictionaryData();
            rowData.put("targetType", targetType.trim() != null ? targetType.trim() : "");
            rowData.put("targetHost", hostname.trim() != null ? hostname.trim() : "");
            rowData.put("hostDest", (String)dO.selectValue(null, "hostDest") != null ?
                (String)dO.selectValue(null, "hostDest") : "");
            rowData.put("targetHome", oracleHome.trim() != null ? oracleHome.trim() : "");
            rowData.put("homeDest", (String)dO.selectValue(null, "homeDest") != null ?
                (String)dO.selectValue(null, "homeDest") : "");
            rowData.put("targetName", targetName.trim() != null ? targetName.trim() : "");
            rowData.put("targetsName", (String)dO.selectValue(null, "targetsName") != null ?
                (String)dO.selectValue(null, "targetsName") : "");
            rowData.put("username", username.trim());
            rowData.put("usernameIdx",(String)dO.selectValue(null,"usernameIdx") != null ?
                (String)dO.selectValue(null,"usernameIdx") : "");
            rowData.put("saveCred", saveCred);
            // The displayed password is masked whenever one was entered; the real value goes in
            // the hidden column.
            if(!password.equals("")) {
               rowData.put("password", "******");
            } else {
                rowData.put("password", password);
            }
            // A masked password posted back means unchanged, so the hidden value from the stored
            // row is kept; for example posting "******" keeps hiddenpassword as it was.
            if(!password.equals("******")) {
               rowData.put("hiddenpassword", password);
            } else {
                pwo.setIsNewCreds(true);
                //get the password for the creds table
                String hiddenpw = (String)dO.selectValue(null,"hiddenpassword");
                rowData.put("hiddenpassword",hiddenpw);
                password = hiddenpw;
            }

            int listElem = idx + i;
            // The rebuilt row replaces the stored row at its absolute position, idx plus the
            // visible index.
            tableDOL.setItem(rowData, listElem);
        }
    }


    /**
     * Drops destinations marked as skipped; k counts removals so that i - k indexes the shifted
     * list. For example with [A skipped, B, C skipped], A is removed at 0, B is read at 0, and C
     * is removed at 1; this holds when removeDestination removes from the same vector that
     * getDestinationList returned.
     */
    private static void removeSkipTargetFromDestList(PatchWizardObject pwo) {
        Vector selDestinations = pwo.getDestinationList();
        int len = selDestinations.size();
        int k = 0;
        for (int i = 0; i < len; i++) {
            PatchDestinationObject destObj = (PatchDestinationObject)selDestinations.elementAt(i-k);
            if(destObj.getSkipTarget()) {
                k++;
                pwo.removeDestination(destObj);
            }
        }
    }


    /**
     * Writes the rows marked "save" to the repository as host preferred credentials in one call,
     * reading the hidden column for the real password.
     */
    private static void savePreferredCredentials(BajaContext context,PatchWizardObject pwo) {
        TableDOL tableDOL = pwo.getCredsTableDOL();
        Connection conn = EcmSessionUtil.getConnection(context);
        String username, password, hostName, oracleHome, targetType, targetName;

        //total # of entries on table
        int len = tableDOL.getLength();
        Vector dest_oracleHomes = new Vector();
        Vector dest_hostNames = new Vector();
        Vector dest_usernames = new Vector();
        Vector dest_passwords = new Vector();
        try {
            for (int i = 0; i < len; i++) {
                DataObject dO = tableDOL.getItem(i);
                String saveCred = (String)dO.selectValue(null, "saveCred");
                if (saveCred != null && saveCred.equals("true")) {
                    targetType = "host";

                    targetName = (String)dO.selectValue(null, "targetName");
                    hostName = (String)dO.selectValue(null, "targetHost");
                    oracleHome = (String)dO.selectValue(null, "targetHome");
                    username = (String)dO.selectValue(null, "username");
                    password = (String)dO.selectValue(null, "hiddenpassword");

                    // Rows with an empty username or password are left out even when marked.
                    if (username != null && password != null &&
                        username.length() != 0 && password.length() != 0) {
                            dest_usernames.add(username);
                            dest_passwords.add(password);
                            dest_hostNames.add(hostName);
                            dest_oracleHomes.add(oracleHome);
                    }
                }
            }
            if (dest_oracleHomes.size() > 0) {
                String repUser = LoginUtil.getUserName(context);
                TargetsSql.setTargetCredentials(conn, dest_hostNames, "host", repUser,
                                        dest_usernames, dest_passwords, dest_oracleHomes);
                //clear table after setting values
                TableDOL prefCredTableDOL = pwo.getReadOnlyCredsTableDOL();
               prefCredTableDOL.clear();
            }
        } catch (Exception e) {
                e.printStackTrace();
                Trace.println("PATCH DEBUG: " + e.getMessage());
        }
    }

    /**
     * Rebuilds a table row with the same fields plus a skipTarget value, using empty strings for
     * missing fields.
     */
    private static void setSkipTarget (TableDOL tableDOL, int index, String skipVal) {
        DictionaryData rowData = new DictionaryData();
        DataObject dO = tableDOL.getItem(index);
        rowData.put("targetType", (String)dO.selectValue(null, "targetType") != null ?
            dO.selectValue(null, "targetType") : "");
        rowData.put("targetHost", (String)dO.selectValue(null, "targetHost") != null ?
            dO.selectValue(null, "targetHost") : "");

        rowData.put("hostDest", (String)dO.selectValue(null, "hostDest") != null ?
            dO.selectValue(null, "hostDest") : "");
        rowData.put("targetHome", (String)dO.selectValue(null, "targetHome") != null ?
            dO.selectValue(null, "targetHome") : "");
        rowData.put("homeDest", (String)dO.selectValue(null, "homeDest") != null ?
            dO.selectValue(null, "homeDest") : "");
        rowData.put("targetName", (String)dO.selectValue(null, "targetName") != null ?
            dO.selectValue(null, "targetName") : "");
        rowData.put("targetsName", (String)dO.selectValue(null, "targetsName") != null ?
            dO.selectValue(null, "targetsName") : "");
        rowData.put("username",(String)dO.selectValue(null, "username") != null ?
            dO.selectValue(null, "username") : "");
        rowData.put("usernameIdx",(String)dO.selectValue(null,"usernameIdx") != null ?
            dO.selectValue(null,"usernameIdx") : "");

        // A skip value equal by reference to the literal "true" empties both password fields; any
        // other value copies them.
        if(skipVal == "true") {
           rowData.put("password", "");
           rowData.put("hiddenpassword", "");
        } else {
          rowData.put("password", (String)dO.selectValue(null, "password") != null ?
             dO.selectValue(null, "password") : "");
          rowData.put("hiddenpassword", (String)dO.selectValue(null, "hiddenpassword") != null ?
             dO.selectValue(null, "hiddenpassword") : "");
        }
        rowData.put("skipTarget",skipVal);

        tableDOL.setItem(rowData, index);

    }


    /**
     * Returns null when the entered credentials are complete, otherwise an error result naming
     * what is missing.
     */
    private static UIEventResult verifyTargetCredentials (BajaContext context,Connection conn,
                                        PatchWizardObject pwo, Page page) {
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        UIEventResult res = null;
        String hdrMsg = "";
        String labels = "";
        String errMsgs = "";
        String title = null;
        String label = null;
        String msgType = "warning";
        NLSUtil.getClientLocale(context.getServletRequest());
        String eMsg = patch_rb.getString("ERRHDR_UNAMEPWREQ");

        int credType = pwo.getCredentialType();

        try {
            // Type 3 needs both the shared username and password; the stored values must be
            // non-null strings.
            if (credType == 3) {
                    String uname = pwo.getAllTargetUname();
                    String pwd = pwo.getAllTargetPwd();
                    if (uname.length() == 0 || pwd.length() == 0) {
                        msgType = "error";
                        hdrMsg = (String)patch_rb.getString("ERR_SETTARGETCREDS");
                        res = EcmSessionUtil.createErrorMessage(
                                page, null, hdrMsg, "", null);
                    }            
        } else if (credType == 4) {
             // In shared home credentials are not stored in the table
            AgentResult agentResult = pwo.getAgentResult();
            MasterHome  master       = agentResult.getMaster();
             
            // Take the username and password for the shared home.
                String  uname       = master.getCredentialUsername();
                String  pwd         = master.getCredentialPassword();
                String  mesgHeader  = "";
                String  mesg        = null;
                boolean error       = false;
                 

                // The username must also match the master agent's OS user when that user is known;
                // a mismatch or a missing value is an error, shown under an empty header.
                if (uname.length() != 0 && pwd.length() != 0) {
                     
                    // the entered user must match the OS user of the master agent
                   if(master.getUsername() != null
                     && !master.getUsername().equals(uname) ) {
                        error = true;
                        Object [] arg = { uname, master.getUsername() };
                        String msg = patch_rb.getString("ERR_AGENT_OSNAME_NOT_MATCHING");
                        mesg = MessageFormat.format(msg, arg);
                   }
                } else {
                    error = true;
                    mesg  = patch_rb.getString("ERR_SETTARGETCREDS");
                }

                if(error) {
                    res = EcmSessionUtil.createErrorMessage(
                              page, null, hdrMsg, mesg, null);
                }        
        } else {
                Vector selDestinations = pwo.getDestinationList();
                int len = selDestinations.size();
                int errCnt = 0;

                // For types 1 and 2, every skipped destination adds its label: the target name if
                // present, else "host:home".
                for (int i = 0; i < len; i++) {
                    PatchDestinationObject destObj = (PatchDestinationObject)selDestinations.elementAt(i);
                    String targetName = destObj.getTargetName();
                    String hostName = destObj.getHostName();
                    String oracleHome = destObj.getOracleHome();
                    boolean skipTarget = destObj.getSkipTarget();
                    if (targetName != null && targetName.length() > 0) {
                        label = targetName;
                    } else {

                        if (oracleHome != null && hostName.length() > 0) {
                            label = hostName + ":" + oracleHome;
                        }
                    }

                    if (skipTarget) {
                        labels += label + ",";
                        errMsgs += eMsg + "+";
                        // A line break follows every third label; for example three skipped homes
                        // give "a,b,c,\n".
                        if (((errCnt+1)%3) == 0) {
                            labels+="\n";
                        }
                        errCnt++;
                    }
               
                }      //End of for loop
                // An empty destination list also counts as a failure, because errCnt and len are
                // then both 0.
                if (errCnt == len || (errMsgs != null && errMsgs.length() > 0 )) {
                    msgType = "error";
                
                    // The header depends on the type; for other types it stays empty.
                    switch (credType) {
                      case 1:
                          hdrMsg = (String) patch_rb.getString("PW_PREFCREDSFAILED");
                          hdrMsg = hdrMsg + " ";
                          break;
                      case 2:
                          hdrMsg = (String) patch_rb.getString("ERR_ADDCREDENTIALS")
                             + patch_rb.getString("ERRMSG_ALLCREDSFAILED");
                          break;
                    }

                   res = EcmSessionUtil.createErrorMessage(
                          page, null, hdrMsg, labels, null);
                } 
            }         
        } catch (Throwable t) {
               res = EcmSessionUtil.createErrorMessage(
                 page, null, (String)patch_rb.getString("PW_FAILEDVERIFY"),
                 (String)patch_rb.getString("ERR_ADDCREDENTIALS"), t);
               Trace.println("saveCredentials "  + t.getMessage() );
        }
        return res;
    }



    private static UIEventResult verifyApplyScript (PatchWizardObject pwo,
                                 BajaContext context, PageEvent event, Page page, Page nextPage) {
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        UIEventResult res = null;
        final String S_APPLYPATCH = "applyPatch";
        final String S_SCRIPT = "script";
        String doApply ="";
        String scriptVal = event.getParameter(S_SCRIPT);
        
        if(doApply != null && doApply.equals("true") && !pwo.getIsEMD()) {
           String defScript = pwo.getApplyScript(patch_rb,true);
           if(defScript.equals(dosToUnix(scriptVal))) {
              String msg  =  patch_rb.getString("MSG_MODSCRIPT");
              res = EcmSessionUtil.createInfoMessage(page, null,
                    patch_rb.getString("MSGHDR_MODSCRIPT"), msg, null);
           }

        }

        // With no message to show, the user moves on to the next page.
        if(res == null) {
            setHelp (context, nextPage);
            res = new UIEventResult(nextPage);
        }

        return res;
    }

    /**
     * Stores the stage-or-apply choice and, when the script section was shown, checks that every
     * enabled script step has a location; returns null when nothing is wrong.
     */
    public static UIEventResult preserveScriptChanges (BajaContext context, PageEvent event, Page page) {
        final String S_STAGEORAPPLYPATCH = "stageApplyPatch";
        final String S_APPLY_BLOCK = "applyBlockDefined";
        UIEventResult res = null;
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

        String stageOrApply = event.getParameter(S_STAGEORAPPLYPATCH);

        // A missing choice counts as staging.
        if (stageOrApply == null) {
            stageOrApply = "stage";
        }
        String applyBlockDefined = event.getParameter(S_APPLY_BLOCK);
        // opApply holds "true" or "false" as text; getJobType and the job scheduling read it.
        pwo.setOpApply(stageOrApply.equalsIgnoreCase("apply") ? "true" : "false");

          
        // The editable section is only posted when it was rendered; otherwise the saved values
        // stay as they are.
        if (applyBlockDefined != null && applyBlockDefined.equals("yes")) {
            //if editable text field defined, get parameters
            //otherwise, are already in saved state
            PatchData.capturePatchStepParameters(event, pwo);
            PatchData.capturePatchPrescriptParameters(event, pwo);
            PatchData.captureRunSqlParameters(event,pwo);
            PatchData.capturePatchPostscriptParameters(event, pwo);
            PatchData.capturePatchStageParameters(event, pwo);

            String applyPrescript = pwo.getApplyPatchPrescript();
            String patchPrescriptLocation = pwo.getPatchPrescriptLocation();
            String applyPostscript = pwo.getApplyPatchPostscript();
            String patchPostscriptLocation = pwo.getPatchPostscriptLocation();
            
            String applyRunsqlPrescript = pwo.getApplyRunsqlPrescript();
            String runsqlPrescriptLocation  = pwo.getRunsqlPrescriptLocation();
            String applyRunsqlScript = pwo.getApplyRunsqlScript();
            String applyDefaultsqlScript = pwo.getIsDefaultSqlScript();
            String runsqlScriptLocation = pwo.getRunsqlScriptLocation();
            String applyRunsqlPostscript = pwo.getApplyRunsqlPostscript();
            String runsqlPostscriptLocation = pwo.getRunsqlPostscriptLocation();
                
            String applyPatchstage = pwo.getApplyPatchStage();            
            String stageLocation = pwo.getPatchStageLocation();
            
            int i = 0;
            StringBuffer mesg = new StringBuffer();
            
            // Choosing both a user SQL script and the default SQL script is an error that returns
            // at once; the getter values must be non-null.
            if (!applyRunsqlScript.equals("false") && !applyDefaultsqlScript.equals("false")) {
                String msgbody = patch_rb.getString("PW_ERR_SCRIPT_DEFAULT");
                String msghdr = patch_rb.getString("PW_HDR_ERR_SCRIPT_DEFAULT");
                res = EcmSessionUtil.createErrorMessage(page, null,
                                                        msghdr,
                                                        msgbody,
                                                        null);
                return res;
            }
            // Each enabled step without a location adds one list item, and the first item also
            // opens the "<html><ul>" list; i counts the items. For example staging and the
            // post-script both missing give "<html><ul><li> ...</li><li>...</li>" before the
            // closing tags.
            if (applyPatchstage.equals("true") && stageLocation.length() == 0) {
                mesg.append("<html><ul>" + "<li> " + patch_rb.getString("ERRMSG_NO_STAGE_LOCATION") + "</li>");
                i++;
            }
            if (applyPrescript.equals("true") && patchPrescriptLocation.length() == 0) {
                if (i==0) {
                     mesg.append("<html><ul>" + "<li> " + patch_rb.getString("ERRMSG_NO_PRESCRIPT_LOCATION") + "</li>");
                }else { 
                     mesg.append("<li> " + patch_rb.getString("ERRMSG_NO_PRESCRIPT_LOCATION") + "</li>");
                }
                i++;
            }
            
            if (applyRunsqlPrescript.equals("true") && runsqlPrescriptLocation.length() == 0) {
                if (i==0) {
                 mesg.append("<html><ul>" + "<li> " + patch_rb.getString("ERRMSG_NO_PRESQL_LOCATION") + "</li>");
                }else {
                     mesg.append("<li>" + patch_rb.getString("ERRMSG_NO_PRESQL_LOCATION") + "</li>");
                }
                i++;
            }
            if (applyRunsqlScript.equals("true") && runsqlScriptLocation.length() == 0) {
                if (i==0) {
                    mesg.append("<html><ul>" + "<li> " + patch_rb.getString("ERRMSG_NO_SQL_LOCATION") + "</li>");   
                } else {
                    mesg.append("<li>" + patch_rb.getString("ERRMSG_NO_SQL_LOCATION") + "</li>");
                }
                i++;
            }
            
            if (applyRunsqlPostscript.equals("true") && runsqlPostscriptLocation.length() == 0) {
                if (i == 0) {
                     mesg.append("<html><ul>" + "<li> " + patch_rb.getString("ERRMSG_NO_POSTSQL_LOCATION") + "</li>"); 
                } else {
                     mesg.append("<li>" + patch_rb.getString("ERRMSG_NO_POSTSQL_LOCATION") + "</li>");
                }
                i++;
            }
            
            if (applyPostscript.equals("true") && patchPostscriptLocation.length() == 0) {
                if (i==0) {
                     mesg.append("<html><ul>" +"<li> " + patch_rb.getString("ERRMSG_NO_POSTPATCH_LOCATION") + "</li>");
                } else {
                     mesg.append("<li>" + patch_rb.getString("ERRMSG_NO_POSTPATCH_LOCATION") + "</li>");
                }
                i++;
            }
            
            // The header is the PW_ERR_SCRIPT_LOCATION text and the body is the HTML list.
            if (i > 0) {   
                mesg.append("</ul></html>");
                
                Object[] args = { mesg.toString() };
                String msg = patch_rb.getString("PW_ERR_SCRIPT_LOCATION");
                MessageFormat.format(msg, args);
                res = EcmSessionUtil.createErrorMessage(page, null,
                                                        msg,
                                                        mesg.toString(),
                                                        null);

                return res;
            }
        }    
        
        
        return res;
     }  
    
    /**
     * Records which patch row the user chose in the sorted search results and makes it the patch
     * to apply.
     */
    public static void preservePatchResultsSelection (BajaContext context,PageEvent event) {
        final String S_SELECTED = "resultsTable:selected";

        //this is the starting index of the block being displayed on the page
        final String S_BLOCKSTART = "blockStart";

        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        Connection conn = EcmSessionUtil.getConnection(context);
        ArrayList patchData = pwo.getARULookupPatches();
        int selIdx =-1;
        int selStart =-1;
        try  {
            //notes:  index pointer into sorted table and start index are page
            // specific values

            selIdx = Integer.parseInt(event.getParameter(S_SELECTED));
            selStart = Integer.parseInt(event.getParameter(S_BLOCKSTART));

            // index of selected value in displayed patch search results on bug page
            pwo.setRowIdx(Integer.toString(selIdx));

            if (logger.isDebugEnabled()) {
                logger.debug("selIdx = " + selIdx + ": selStart = " + selStart);
            }

            TableDOL sortedPatchTable = pwo.getSortedPatchTable();
            PatchARUDataObject selectedDataObj = (PatchARUDataObject)sortedPatchTable.getItem(selStart+selIdx);
            // The sorted row's arrayIndex points back into the unsorted lookup list, for example
            // "5" selects patchData entry 5.
            String arrayIndex = (String)selectedDataObj.selectValue(null,"arrayIndex");
            int patchIdx = Integer.parseInt(arrayIndex);

            if (patchIdx >= 0) {
                ARUPatchData patch = (ARUPatchData)patchData.get(patchIdx);

                if (patch == null) {
                    //should not happen
                    if (logger.isDebugEnabled()) {
                        logger.debug("could not get patch from patchData");
                    }
                } else if (patch.getBugNo() == 0) {
                    //should not happen
                    if (logger.isDebugEnabled()) {
                        logger.debug("could not get patch from patchData");
                    }
                }

                //if this is a new patch choice, reset any patch specific data
                ARUPatchData prevSel = pwo.getARUPatchToApply();

                // Choosing a different patch clears the destinations, the host list, the shuttle
                // choices and the step-2 page, since these belong to the earlier patch.
                if (prevSel != null && !prevSel.equals(patch)) {
                    pwo.setHostDirList(null);
                    pwo.setWizStep2(null);
                    pwo.clearDestinations();
                    pwo.setselTargets(null);
                    pwo.setchcTargets(null);
                    pwo.setselOracleHomes(null);
                    pwo.setchcOracleHomes(null);
                }

                // The patch is stored through the connection, so the wizard object can load what
                // it needs for it.
                pwo.setARUPatchToApply(conn, patch);

                //set index of patch choice on Patch Data Information page
                pwo.setPatchIdx(Integer.toString(patchIdx));

                //set index of patch choice on bug Results page
                pwo.setPatchStart(Integer.toString(selStart));

                if (logger.isDebugEnabled()) {
                    logger.debug("set selIndx and selStart for patch to PWO");
                }
            }

        } catch (Exception e) {
            Trace.println("PATCH DEBUG: " + e.getMessage());
        }
    }




    private static void saveTargetType (PatchWizardObject pwo, PageEvent event) {
         // a single field on page
         final String S_PATCHTYPE = "patchType";
         // Stores the posted patch type as given, including null.
         String patchType = event.getParameter(S_PATCHTYPE);
         pwo.setPatchTargetType(patchType);
    }

    private static void saveSequence (PatchWizardObject pwo, PageEvent event) {
        // a single field on page
        final String S_SEQUENCE = "patchSequence";
        // Stores the posted sequence value as given, including null.
        String patchSequence = event.getParameter(S_SEQUENCE);
        pwo.setWizardSequence(patchSequence);
     }

    /**
     * For a password-protected patch, requires and checks its ARU password; clears the error flag
     * when the patch is not protected or the password is accepted.
     */
    private static UIEventResult checkPWProtected (Connection conn, PatchWizardObject pwo,
                        BajaContext context, PageEvent event, HttpSession httpSess, Page page, ErrorObject error) {
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        UIEventResult res = null;
        final String configURL = "ecm/patch/patchConfigParams";

        final String S_ARUPW = "pwPatch";
        ARUPatchData thePatch = pwo.getARUPatchToApply();
        // Any password from an earlier pass is cleared first, so only a password checked in this
        // request is kept.
        thePatch.setARUPassword(null);
        if (thePatch.getStatus().equals("password protected")) {
            String aruPW = event.getParameter(S_ARUPW);
            try {
                if (aruPW == null || aruPW.length() <= 0) {
                        //throw error message
                        String msg = patch_rb.getString("MSG_NOPASSWORD");
                        // An error tied to the password field, with the configuration page URL
                        // attached.
                        res = EcmSessionUtil.createErrorMessage(page, S_ARUPW, configURL,
                                    patch_rb.getString("MSGHDR_NOPASSWORD"), msg, null);
                        return res; 
                } else {
                      ARUConnection ARUconn = EcmSessionUtil.getARUConnection(context, conn, page);
                      if (ARUconn != null) {
                         String aruURL = ParametersSql.getParameterValue(conn, "Patch_Search_URL");
                         String patchURL = thePatch.getPatchUrl();
                         // The check URL is the Patch_Search_URL parameter, then the patch's URL,
                         // then the password, joined with nothing between them.
                         String fullURL = aruURL + patchURL + aruPW;

                         boolean isValid = ARUconn.authenticatePassword(fullURL);
                         if (isValid) {
                                //save password to local pwo
                                thePatch.setARUPassword(aruPW);
                                error.setError(false);
                                return res;
                         } else {
                          //throw error message
                            String msg = patch_rb.getString("MSG_INVPASSWORD");
                            res = EcmSessionUtil.createErrorMessage(page, S_ARUPW, configURL,
                                 patch_rb.getString("MSGHDR_INVPASSWORD"), msg, null);
                            return res;
                         }
                      } else {
                       // Without an ARU connection the page is shown again and the error flag
                       // stays set.
                       res = new UIEventResult(page);
                       return res;
                      }
                } 
            } catch (Exception e) {
              // Connection failures are flagged on the page by the configError property rather
              // than reported as an error message.
              page.setProperty("configError", "ERR_ARUCONNECT");
              res = new UIEventResult(page);
              return res;
            }

        }
        error.setError(false);
        return res;
    }


    /**
     * Saves the Oracle homes chosen in the homes shuttle as destinations
     * and checks their platforms against the patch.
     */

    private static UIEventResult saveHomesShuttleSelection (Connection conn, PatchWizardObject pwo,
                                     BajaContext context, PageEvent event, Page page, Page nextPage, ErrorObject error) {
        // Reads the homes shuttle: trailing items are the chosen homes, leading items are the
        // rest.
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        UIEventResult res = null;
        final String S_TRAILITEMS = "homesShuttle:trailing:items";
        final String S_LEADITEMS = "homesShuttle:leading:items";
        final String S_LEADING = "homesShuttle:leading";

          // get new selections for Patch/Target credentials table
        String homesList = event.getParameter(S_TRAILITEMS);
        String choiceList = event.getParameter(S_LEADITEMS);
        // The chosen list is looked up with storing on, which clears and rebuilds the
        // destinations; the rest is looked up only for display. Both lists must be present.
        VectorDOL shuttleTrailing = getHomesShuttleList (context, homesList, true, conn, pwo);
        VectorDOL shuttleLeading = getHomesShuttleList (context, choiceList, false, conn, pwo);



        pwo.setselOracleHomes(null);
        pwo.setchcOracleHomes(null);

        pwo.setselOracleHomes(shuttleTrailing);
        pwo.setchcOracleHomes(shuttleLeading);

        // At least one chosen home is required; then the chosen homes' platforms are checked
        // against the patch.
        if (shuttleTrailing != null && shuttleTrailing.getLength() > 0) {
            // check the platforms of the selected destinations
            HomePlatformInfo data = checkPlatformInfoForDestinations(pwo, patch_rb, conn);
            pwo.setHomePlatformInfo(data);

            if (data != null) {
                // "ERR" stays on this page with the error flag set; "INFO" moves on with the
                // message attached; no result moves on quietly.
                if (data.getMessageLevel() == "ERR") {
                    res = EcmSessionUtil.createErrorMessage(page, null,
                                                  data.getMessageHeader(),
                                                  data.getFormattedMessage(), null);
                } else if (data.getMessageLevel() == "INFO") {
                    error.setError(false);
                    MessageData msgData = new MessageData();
                    msgData.addInfo(data.getMessageHeader(), data.getFormattedMessage(), null);
                    setHelp (context, nextPage);
                    res = new UIEventResult(nextPage);
                    if (msgData.getLength() > 0 ) {
                        res.setDataProvider(msgData.toDataProvider());
                    }
                }
            } else {
                error.setError(false);
                setHelp (context, nextPage);
                res = new UIEventResult(nextPage);

            }
        } else {
            String msg = patch_rb.getString("MSG_NOORACLEHOMES");
            res = EcmSessionUtil.createErrorMessage(page, S_LEADING,
                                patch_rb.getString("MSGHDR_NOORACLEHOMES"), msg, null);
        }
        return res;
    }



    /**
     * Reads the targets shuttle, or the agents shuttle when on the Agents step without target
     * shuttle values, and stores the chosen targets as destinations.
     */
    private static UIEventResult saveShuttleSelection (Connection conn, PatchWizardObject pwo,
                                    BajaContext context, PageEvent event, Page page, Page nextPage, ErrorObject error) {
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
        UIEventResult res = null;
        String S_TRAILITEMS = "targetShuttle:trailing:items";
        String S_LEADITEMS = "targetShuttle:leading:items";
        String S_LEADING = "targetShuttle:leading";
        
        // on the agents page without target shuttle values, use the agent shuttle
        
        if(pwo.getWizStep2().equals("ecm/patch/patchWiz_Agents") &&
           event.getParameter(S_TRAILITEMS) == null &&
           event.getParameter(S_LEADITEMS) == null)  {
            S_TRAILITEMS = "agentShuttle:trailing:items";
            S_LEADITEMS = "agentShuttle:leading:items";
            S_LEADING = "agentShuttle:leading";
        }
        
        
        // get new selections for Patch/Target credentials table
        String targetList = event.getParameter(S_TRAILITEMS);
        String choiceList = event.getParameter(S_LEADITEMS);

        // The chosen list is looked up with storing on, which clears the destinations and rebuilds
        // them from the repository; the rest is only turned into display rows.
        VectorDOL shuttleTrailing = getShuttleList(context, targetList, true, conn, pwo);
        VectorDOL shuttleLeading = getShuttleList(context, choiceList, false, conn, pwo);


        pwo.setselTargets(null);
        pwo.setchcTargets(null);
        
        pwo.setselTargets(shuttleTrailing);
        pwo.setchcTargets(shuttleLeading);

        // The outcome rules match saveHomesShuttleSelection: "ERR" stays, "INFO" moves on with a
        // message, no result moves on.
        if (shuttleTrailing != null && shuttleTrailing.getLength() > 0) {
            // check the platforms of the selected destinations
            HomePlatformInfo data = checkPlatformInfoForDestinations(pwo, patch_rb, conn);
            pwo.setHomePlatformInfo(data);

            if (data != null) {
                if (data.getMessageLevel() == "ERR") {
                    res = EcmSessionUtil.createErrorMessage(page, null,
                                                  data.getMessageHeader(),
                                                  data.getFormattedMessage(), null);
                } else if (data.getMessageLevel() == "INFO") {
                    MessageData msgData = new MessageData();
                    msgData.addInfo(data.getMessageHeader(), data.getFormattedMessage(), null);
                    setHelp (context, nextPage);
                    error.setError(false);
                    res = new UIEventResult(nextPage);
                    if (msgData.getLength() > 0 ) {
                        res.setDataProvider(msgData.toDataProvider());
                    }
                }
            } else {
                error.setError(false);
                setHelp (context, nextPage);
                res = new UIEventResult(nextPage);
            }
        } else {
            String msg = patch_rb.getString("MSG_NOTARGET");
            res = EcmSessionUtil.createErrorMessage(page, S_LEADING,
                                patch_rb.getString("MSGHDR_NOTARGET"), msg, null);
        }
        return res;
    }



   
    //***********************************************************************
    //***********************************************************************
    //                  FINAL PAGE HANDLING METHODS
    //***********************************************************************


    /*
     * Finish handler for patchWiz_Summary page
     *
     * @param context
     * @param page
     * @param event
     * @return
    */
    public static EventResult finish (BajaContext context, Page page, PageEvent event) {
         //submit job - if all required information available
         //redirect to Job Confirmation page
        ResourceBundle ecm_rb = EcmUtil.getEcmResourceBundle(context.getServletRequest());
        EcmUtil.getPatchResourceBundle(context.getServletRequest());
        final String S_JOBNAME = "jobName";
        final String S_JOBID = "jobId";
        final String S_EXECID = "execId";
        final String S_JOBTYPE = "jobType";
        final String S_CALLEDFROM = "calledFrom";

        EventResult res = null;

        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

        // Same guard as stepNext: no return URL means a broken wizard session.
        if (pwo.getReturnURL() == null) {
            res = EcmSessionUtil.showPageInvalid(context);
        } else {
            try {
                String[] jobIds = new String[2];
                // Returns the job id and the execution id, or null when no job was scheduled.
                jobIds = scheduleJob(httpSess, context);
                if (jobIds != null) {
                //redirect to schedule job page
                    String nextPageName = "ecm/ecmConfirmJobMsg";
                    Page nextPage = new Page(nextPageName);

                    String jobName = pwo.getPatchJobName();
                    // The return URL is read before the wizard object is replaced below, since the
                    // new object is not known to carry it.
                    String calledFrom = pwo.getReturnURL();

                    nextPage.setProperty(S_JOBNAME, jobName);
                    nextPage.setProperty(S_JOBID, jobIds[0]);
                    nextPage.setProperty(S_EXECID, jobIds[1]);
                    nextPage.setProperty(S_JOBTYPE, "Patch");
                    nextPage.setProperty(S_CALLEDFROM, calledFrom);
                    setHelp (context, nextPage);
                    //remove patching wizard state object
                    pwo = PatchWizardObject.createNew(httpSess);
                    res = new UIEventResult(nextPage);
                } else {
                    String msgHdr = ecm_rb.getString("ERRHDR_SCHEDERR");
                    String msg = ecm_rb.getString("ERRMSG_SCHEDERR");
                    res = EcmSessionUtil.createErrorMessage(page, null, msgHdr, msg, null);
                }
            } catch (SubmitJobDateException e) {
                String msgHdr = ecm_rb.getString("ERRHDR_INVDATE");
                String errMsg = ecm_rb.getString("ERRMSG_SUBMITERR");
                res = EcmSessionUtil.createErrorMessage(page, null, msgHdr, errMsg, null);
            } catch (Throwable t) {
                String msgHdr = ecm_rb.getString("ERRHDR_SUBMITERR");
                String msg = ecm_rb.getString("ERRMSG_SUBMITERR");
                res = EcmSessionUtil.createErrorMessage(page, null, msgHdr, msg, t);
            }
        }
        return res;
    }

    //***********************************************************************
    //***********************************************************************
    //                  HANDLING METHODS FOR AN ENTRY PAGE
    //***********************************************************************


    /**
     * Loads wizard state for pages more than iterations of a page
     * Called from stepNext method
     *
     * @param i int
     * @param context BajaContext
     * @param page Page
     * @param event PageEvent
     * @param nextPage Page
     *
     * @return UIEventResult
     *
     */
    private static UIEventResult loadPageData(int i, BajaContext context, Page page,
                                           PageEvent event, Page nextPage) {
        // Prepares nextPage when moving backward from step position i; only position 2
        // (credentials) and position 3 do extra work.
        final String S_PATCHID = "patchId";
        final String S_PLATFORM = "platform";
        final String S_RELEASE = "release";

        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        UIEventResult res = null;
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        Connection conn = EcmSessionUtil.getConnection(context);
        switch (i) {
            case 2:
                //after returning from credentials, show Patch info of choice
                ArrayList patchData = pwo.getARULookupPatches();
                ARUPatchData patch = pwo.getARUPatchToApply();

                // Without a usable stored patch, the stored index into the lookup list is used.
                if (patch == null || patch.getBugNo() == 0) {
                    String strIdx = pwo.getPatchIdx();
                    if (strIdx != null) {
                        int selIdx = Integer.parseInt(strIdx);
                        patch = (ARUPatchData)patchData.get(selIdx);
                    }
                }

                String pId = "";
                String platform = "";
                String release = "";

                // A patch must be found by now; its bug number, platform name and release are
                // shown on the page.
                pId = Long.toString(patch.getBugNo());
                long platformId = patch.getPlatform();
                release = patch.getRelease();
                platform = ARUSearchCriteriaSql.getPlatformName(conn, platformId);

                nextPage.setProperty(S_PATCHID, pId);
                nextPage.setProperty(S_PLATFORM, platform);
                nextPage.setProperty(S_RELEASE, release);
                
                // getNextPageName has no agents case when moving back from credentials, so the
                // page it names is replaced by the Agents page here.
                if(pwo.getWizStep2().equals("ecm/patch/patchWiz_Agents")) {
                   nextPage.setName("ecm/patch/patchWiz_Agents");
                }
                boolean sharedAgtPatching = false;
                AgentResult agentResult = pwo.getAgentResult();
                if(agentResult != null) {
                   sharedAgtPatching = agentResult.isSharedHomePatching();
                }

                // Outside shared-home mode, explicit credentials typed on the credentials page are
                // saved before leaving, so they are shown again on return.
                if(!sharedAgtPatching) {
                    String credFlag = pwo.getPreferredFlag();
                    String homesFlag = pwo.getHomesFlag();
                    if (credFlag.equals("explicit credentials")) {
                        if (homesFlag.equals("Each Home")) {
                            saveTargetCredentials(context,event,pwo,page);
                        } else {
                            saveAllTargetsCredential(context,event,pwo,page);
                        }
                    }
                }
                break;
            case 0:
            case 1:
            default:
                break;
        }
        setHelp (context, nextPage);
        res = new UIEventResult(nextPage);
        // Position 3 is the script-options page; going back from it shows the shared-home and
        // platform warnings.
        if (i == 3 ) {
            ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());
            MessageData msgData = pwo.getWarningOnSharedHomeAndPlatform(patch_rb);
            if (msgData != null) {
                res.setDataProvider(msgData.toDataProvider());
            }
        }
        return res;   
    }


       /**
         * Gets shuttle list from selections made by user and returns VectorDOL for table
         * creation by the callee.
         *
         * @param context BajaContext
         * @param shuttleList String
         * @param storeHomes boolean
         * @param conn Connection
         * @param pwo PatchWizardObject
         *
         * @return VectorDOL
         */
        public static VectorDOL getHomesShuttleList (BajaContext context,  String shuttleList,
                                        boolean storeHomes, Connection conn, PatchWizardObject pwo) {
            // Splits the semicolon-separated list of homes and loads their details; storeHomes
            // clears the destinations first so that the lookup call rebuilds them. shuttleList
            // must be non-null.
            EcmUtil.getPatchResourceBundle(context.getServletRequest());
            if (storeHomes) {
                  pwo.clearDestinations();
            }
            final String S_HOMEINFO = "homeInfo";

            Vector homesInfo = new Vector();

            String home = null;
            String host = null;
            String curr_homeInfo = null;
            StringTokenizer st = new StringTokenizer(shuttleList, ";");
            while (st.hasMoreTokens()) {
                curr_homeInfo = st.nextToken();
                homesInfo.add(curr_homeInfo);
            }
            //next call gets destination details and stores homes in PWO
            VectorDOL dataList = HomesSql.getHomeDetailedInfo(conn, homesInfo, context, pwo, storeHomes);
            return dataList;
        }

        /**
         * Turns a semicolon-separated target list into table rows; with storeTargets set it also
         * clears the destinations and rebuilds them from the repository. A null list gives no
         * rows, but the destinations are still cleared.
         */
        public static VectorDOL getShuttleList (BajaContext context,  String shuttleList,
                                                        boolean storeTargets, Connection conn, PatchWizardObject pwo) {
                EcmUtil.getPatchResourceBundle(context.getServletRequest());
                
                if (storeTargets) {
                      pwo.clearDestinations();
                }
                final String S_TARGETNAME = "targetName";

                VectorDOL dataList = new VectorDOL();

                if (shuttleList != null) {
                      StringTokenizer st = new StringTokenizer(shuttleList, ";");
                      Vector selTargets = new Vector();
                      while (st.hasMoreTokens()) {
                          String target = st.nextToken();
                          DictionaryData rowData = new DictionaryData();
                          rowData.put(S_TARGETNAME, target);
                          dataList.addItem(rowData);
                          if (storeTargets) {
                              String paren = " ( ";
                              // A " ( " suffix is cut off for the repository lookup, for example
                              // "db1 ( host1 )" becomes "db1", while the table row keeps the full
                              // text.
                              if (target.indexOf(paren) != -1) {
                                int end = target.indexOf(paren);
                                target = target.substring(0, end);
                              }
                              selTargets.add(target);
                          }
                      }
                      if (storeTargets) {
                          int len = selTargets.size();
                          int i = 0;
                          String[] targets = new String[len];
                          targets = (String[])selTargets.toArray(targets);

                          //next call gets destination details and stores homes in PWO
                          TargetsSql.getTargetDetailedInfo(conn, targets, context, pwo);
                      }
                  }
                return dataList;
        }

    /**
     * Job scheduling routine that collects the PWO data and schedules job
     * through the Job Manager.
     *
     * @param httpSess HttpSession
     * @param context BajaContext
     *
     * @return String[]
     *
     * @throws Throwable
     */
    public static String[] scheduleJob(HttpSession httpSess, BajaContext context) throws Throwable {
        // Builds and submits the patch job from the wizard state, returning [job id, execution id]
        // as given by JobManager.
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        Connection conn = EcmSessionUtil.getConnection(context);
        ARUPatchData aruData = pwo.getARUPatchToApply();
        ResourceBundle patch_rb = EcmUtil.getPatchResourceBundle(context.getServletRequest());

        // JobManager call to display job
        String jobType = null;
        
        long prodId = aruData.getProduct();
        String s_prodId=Long.toString(prodId);
        
        // An agent patch that is staged by the agent script
        // is handled as an agent target type.
        if(stage_agent_patch_script && s_prodId.equals("9499"))
             pwo.setPatchTargetType("oracle_emd");
        
        String apply = pwo.getOpApply();
        jobType = getJobType(pwo);
        // Applying, or an unset choice, with database patching by targets goes to the dedicated
        // builder and returns its job.
        if (pwo.isDatabasePatchingByTargets() && (apply == null || apply.equals("true"))) {
            //do getDatabase patching by targets
            return scheduleDatabasePatchingByTargets(pwo, conn, aruData, patch_rb,context);
        }
        
        String[] job = null;

        String jobid = null;
        
        int patchCount = 1;

        int targetCount = 0;

        String[] patchName = new String[1];

        String[] patchType = new String[1];

        String[] patchSize = new String[1];

        String[] oracleSid = new String[1];

        String[] oracleLsnr = new String[1];

        String[] aruId = new String[1];

        String[] aruProtPW = new String[1];

        String script = null;

        Vector cmprHostHome = new Vector();
        String aruURL = null;
        Vector tmpUsernames = new Vector();
        Vector tmpPasswords = new Vector();

        String[] usernames = null;
        String[] passwords = null;
        aruURL = ParametersSql.getParameterValue(conn, "Patch_Search_URL");

        int credentialType = pwo.getCredentialType();

        String repUser = LoginUtil.getUserName(context);

        // Several values are wrapped in single-element arrays and passed as list-valued job
        // parameters.
        patchName[0] = Long.toString(pwo.getARUPatchToApply().getBugNo());

        aruId[0] = Long.toString(aruData.getAruId());
        patchType[0] = aruData.getType();
        
        //patchSize is a parameter value in job
        patchSize[0] = Long.toString(aruData.getSize());

        aruProtPW[0] = aruData.getARUPassword();

        // A script is sent for non-agent applies, and for agent applies only when the default
        // agent script is not used.
        if (pwo.getOpApply().equals("true") && !pwo.getIsEMD()) {
            
            //the script value parameter of the job should be in Unix format
            script = pwo.getApplyScript (patch_rb, false);
        }

        String applyDefAgentPatchScript = formatBooleanVal(pwo.getDefAgentScript());
        if (pwo.getOpApply().equals("true") && pwo.getIsEMD() && applyDefAgentPatchScript.equals("no")) {
            //the script value parameter of the job should be in Unix format
            script = pwo.getApplyScript (patch_rb, false);
        }

        Vector allHomes = new Vector();
        int tCount = 0;
        boolean sharedAgtPatching = false;
        AgentResult agentResult = pwo.getAgentResult();
        MasterHome master       = null;
        String masterHomeDir    = null;
        String masterHomeHostName = null;
        String mastertargetName = null;
        String[] targetValues = null;

        Target[] alljobTargets ;
        // In shared-home mode there is one job target: the agent found at the master's host and
        // directory, or the master's host when the job only stages.
        if(agentResult != null && agentResult.getMaster() != null) {
            //storage agent: shared home patching
          master       = agentResult.getMaster();
          sharedAgtPatching = agentResult.isSharedHomePatching();
          masterHomeDir    = master.getOracleHome().getDirectory();
          masterHomeHostName = master.getOracleHome().getHost();
          
           allHomes.add(master.getOracleHome().getDirectory());
           //a single job target: the master agent (oracle_emd) or,
           //when only staging, the master home's host
           alljobTargets = new Target[1];
           tCount = 1;
           if (jobType != "StageDatabasePatchTargets") {
              targetValues = TargetsSql.getTargetNamefromHostandDir(conn,masterHomeHostName,masterHomeDir);
              if(targetValues != null ) {
                  mastertargetName = targetValues[0];
                  alljobTargets[0] = new Target(mastertargetName, "oracle_emd");
              }
          }  else {
              alljobTargets[0] = new Target(master.getOracleHome().getHost(), "host");
          }
        } else {
            //non-shared homes: one job target per unique host and Oracle home
            //among the destinations that are not skipped

            String targetName = null;
            String hostName = null;
            String oracleHome = null;
            String tempUname = null, tempPwd = null;
            String targetType = null;

            boolean addHome;
            //Get the Vector of destinations selected by user
            Vector selDests = pwo.getDestinationList();
            // Sized for all destinations but filled only for unskipped, unique host/home pairs;
            // tCount counts the filled slots.
            alljobTargets = new Target[selDests.size()];

            if (selDests != null) {

                for (int i = 0; i < selDests.size(); i++) {
                   PatchDestinationObject destObj = (PatchDestinationObject)selDests.elementAt(i);

                   if(!destObj.getSkipTarget()) {

                        targetName = destObj.getTargetName();
                        hostName = destObj.getHostName();
                        oracleHome = destObj.getOracleHome();

                        // Without a target name, the name and type are looked up from host and
                        // home; the first returned value is the name and the second the type.
                        if(targetName == null ||
                            targetName.equals("")) {
                            targetValues = TargetsSql.getTargetNamefromHostandDir(conn,hostName,oracleHome);
                            if(targetValues != null) {
                              targetName = targetValues[0];
                              targetType = targetValues[1];
                            }
                        }
                            
                        //get destination details
                        tempUname = (String)(destObj.getUsername());
                        tempPwd = (String)(destObj.getPassword());

                         String hostHometoCompare = hostName + oracleHome;

                          //avoid duplicate entries to be added to the allHomes array)
                          addHome = !cmprHostHome.contains(hostHometoCompare);
                          
                          // A destination resolved as an oracle_emd target marks the patch target
                          // type as oracle_emd.
                          if(targetType != null && targetType.equals("oracle_emd"))
                             pwo.setPatchTargetType("oracle_emd");
                          
                            // The first destination of each host/home pair adds its home,
                            // credentials and job target; later duplicates add nothing.
                            if (addHome) {
                                cmprHostHome.add(hostHometoCompare);
                                allHomes.add(oracleHome);
                                tmpUsernames.add(tempUname);
                                tmpPasswords.add(tempPwd);
                                /*agent patches target the agent (oracle_emd) by name,
                                 otherwise the host of the destination is the target*/
                                if (pwo.getIsEMD() && jobType != "StageDatabasePatchTargets") {
                                    alljobTargets[tCount++] = new Target(targetName, "oracle_emd");
                                } else {
                                    alljobTargets[tCount++] = new Target(hostName, "host");
                                }
                            }
                    }
                }
            }
        }
        // Arrays trimmed to the pairs actually added; their indices line up with allHomes and the
        // credential vectors.
        Target[] jobHosts = new Target[tCount];
        String[] hostHomes = new String[tCount];
        JobCredRecord[] jcr = null;

        // Per-home credentials are built only for type 2: agent jobs use HostCreds on the
        // oracle_emd target, other jobs use OHCreds on the host and home. Types 3 and shared-home
        // set their record below; other types send none.
        if (credentialType == 2) {
            jcr = new JobCredRecord[tCount];
            CredRowRecord[] crr = null;
            for (int i = 0; i <= (tCount - 1); i++) {
                crr = new CredRowRecord[2];
                jobHosts[i] = alljobTargets[i];
                hostHomes[i] = (String)allHomes.get(i);

                String username = (String)tmpUsernames.get(i);
                String password = (String)tmpPasswords.get(i);
                
                if (pwo.getIsEMD() && jobType != "StageDatabasePatchTargets") {
                    
                    
                    crr[0] = new CredRowRecord("HostUsername", username);
                    crr[1] = new CredRowRecord("HostPassword", password);
                    jcr[i] = new JobCredRecord(alljobTargets[i].getName(), "oracle_emd", repUser,
                                                   "HostCreds", crr);
                } else {
                    crr[0] = new CredRowRecord("OHUsername", username);
                    crr[1] = new CredRowRecord("OHPassword", password);
                    jcr[i] = new JobCredRecord(jobHosts[i].getName(), "host", hostHomes[i], repUser,
                                                   "OHCreds", crr);
                }
            }
        }  else {
            for (int i = 0; i <= (tCount - 1); i++) {
                jobHosts[i] = alljobTargets[i];
                hostHomes[i] = (String)allHomes.get(i);
            }
        }

        // "none" is the default command, and "nothing" is what formatLocationVal returns for an
        // empty location.
        final String EMPTY = "none";
        final String NOTHING = "nothing";
        String jobName = pwo.getPatchJobName();

        String jobDesc = pwo.getPatchJobDesc();
        String depotPath = formatLocationVal(pwo.getPatchStageLocation());
        String useStagedPatch = formatBooleanVal(pwo.getApplyPatchStage());
        // formatBooleanVal gives "yes"/"no", and this parameter needs "true"/"false".
        useStagedPatch = useStagedPatch.equals("yes") ? "true" : "false";

        // Without staging, or without a staging location, the depot path falls back to
        // "EMStagedPatches".
        if( pwo.getApplyPatchStage().equals("false") || depotPath.equals(NOTHING)) {
            depotPath = "EMStagedPatches";
            //above sets depot path to EMStagedPatches if a directory name is not provided
        }

        String targetType = pwo.getPatchTargetType();
        String applyPatchPrescript = formatBooleanVal(pwo.getApplyPatchPrescript());
        String patchPrescript = formatLocationVal(pwo.getPatchPrescriptLocation());
        String patchPreCmd = EMPTY;
        StringBuffer args = null;
        // The location is split into a command and its arguments; patchPrescript then holds only
        // the arguments.
        if(!patchPrescript.equals(NOTHING)) {
            //patchCommand is  parsed out of the patch prescript command line;
            // path will be asked for by the patching functions
            args = new StringBuffer();
            patchPreCmd = HomeCloneJob.parseCommandLine(patchPrescript, args);
            patchPrescript = args.toString();
        }
        String patchPrescriptSumode = formatBooleanVal(pwo.getApplyPatchPrescriptSumode());
        String applyPatchPostscript = formatBooleanVal(pwo.getApplyPatchPostscript());
        String patchPostscript = formatLocationVal(pwo.getPatchPostscriptLocation());
        String patchPostCmd = EMPTY;
        if(!patchPostscript.equals(NOTHING)) {
            //patchCommand is  parsed out of the patch postscript command line;
            // path will be asked for by the patching functions
            args = new StringBuffer();
            patchPostCmd = HomeCloneJob.parseCommandLine(patchPostscript, args);
            patchPostscript = args.toString();
        }
        String patchPostscriptSumode = formatBooleanVal(pwo.getApplyPatchPostscriptSumode());

        // The count must match the parameters added below exactly: 21 for non-agent jobs and 22
        // for agent jobs, which always send both patch_script and apply_patch_script.
        int paramsCnt = 0;

        if(pwo.getIsEMD()) {
          paramsCnt = 22;
        } else {
          paramsCnt = 21;
        }

        if (script == null && !pwo.getIsEMD()) {
            paramsCnt--;
        }

        // An unset location becomes "nothing", which is neither null nor empty, so the count only
        // drops when parsing leaves the arguments empty; "prescript" is then left out. For example
        // with no pre-script at all, "prescript" is sent as "nothing".
        if (patchPrescript == null || patchPrescript.equals("")) {
            paramsCnt--;
        }

        if (patchPostscript == null || patchPostscript.equals("")) {
            paramsCnt--;
        }
            
        Parameter[] params = new Parameter[paramsCnt];
        int paramIndx = 0;
        // The platform comes from the first job host, so at least one target must have been added.
        params[paramIndx++] = new Parameter("platform",
                                    PatchWizardObject.getPlatformType(conn, jobHosts[0].getName()));
        params[paramIndx++] = new Parameter("patch_type", patchType);
        params[paramIndx++] = new Parameter("patch_id", patchName);
        //size of patch as a parameter
        params[paramIndx++] = new Parameter("patch_size", patchSize);
        params[paramIndx++] = new Parameter("patch_target_type", targetType);

        if (script != null && !pwo.getIsEMD()) {
            params[paramIndx++] = new Parameter("patch_script", dosToUnix(script));
        }

        // Agent jobs always send a script value, "nothing" when there is none, plus whether the
        // default agent script is applied.
        if(pwo.getIsEMD()) {
           if(script != null) {
                params[paramIndx++] = new Parameter("patch_script", dosToUnix(script));
                params[paramIndx++] = new Parameter("apply_patch_script",
                                    applyDefAgentPatchScript);
           } else { 
                params[paramIndx++] = new Parameter("patch_script", NOTHING);
                params[paramIndx++] = new Parameter("apply_patch_script",
                                    applyDefAgentPatchScript);
           }
        }


        params[paramIndx++] = new Parameter("ARU_ID", aruId);
        params[paramIndx++] = new Parameter("depot_path", depotPath);

        params[paramIndx++] = new Parameter("dest_home", hostHomes);

        // shared_home is "yes" only in shared-home mode when the default agent script is applied.
        if(sharedAgtPatching) {
           if(applyDefAgentPatchScript.equals("no")) {
              params[paramIndx++] = new Parameter("shared_home","no");
           } else {
              params[paramIndx++] = new Parameter("shared_home","yes");
           }
        } else {
              params[paramIndx++] = new Parameter("shared_home","no");
        }

        params[paramIndx++] = new Parameter("ARU_PASSWORD", aruProtPW);
        params[paramIndx++] = new Parameter("apply_prescript", applyPatchPrescript);
        params[paramIndx++] = new Parameter("prescript_cmd", patchPreCmd);

        if (patchPrescript != null && !patchPrescript.equals("")) {
            params[paramIndx++] = new Parameter("prescript", patchPrescript);
        }

        params[paramIndx++] = new Parameter("prescript_sumode", patchPrescriptSumode);
        params[paramIndx++] = new Parameter("apply_postscript", applyPatchPostscript);
        params[paramIndx++] = new Parameter("postscript_cmd", patchPostCmd);
        if (patchPostscript != null && !patchPostscript.equals("")) {
            params[paramIndx++] = new Parameter("postscript", patchPostscript);
        }
        params[paramIndx++] = new Parameter("postscript_sumode", patchPostscriptSumode);

        params[paramIndx++] = new Parameter("use_staged_patch", useStagedPatch);
         if(stage_agent_patch_script) {
            params[paramIndx++] = new Parameter("stage_agent_patch_script","true");
         } else {
            params[paramIndx++] = new Parameter("stage_agent_patch_script","false");
         }

        String ttype = "host";
        //the credentialset(not parameter set) that references the
        //username/password stored in the credential table
        String credSet = "OHCreds";
        // Type 3 sends one credential record with no target name, standing for all targets.
        if (credentialType == 3) {
	       	        
            jcr = new JobCredRecord[1];  
            CredRowRecord[] crr = new CredRowRecord[2];
            
                        
            String username = pwo.getAllTargetUname();
            String password = pwo.getAllTargetPwd();
            if (pwo.getIsEMD() && jobType != "StageDatabasePatchTargets") {
                crr[0] = new CredRowRecord("HostUsername", username);
                crr[1] = new CredRowRecord("HostPassword", password);
                jcr[0] = new JobCredRecord(null, "oracle_emd", repUser, "HostCreds", crr);
            } else {
                crr[0] = new CredRowRecord("OHUsername", username);
                crr[1] = new CredRowRecord("OHPassword", password);
                jcr[0] = new JobCredRecord(null, ttype, null, repUser,
                                           credSet, crr);
            }
        } else if(agentResult != null && agentResult.getMaster() != null) {
	           // shared home patching: use the master home credentials
           jcr = new JobCredRecord[1];  
           CredRowRecord[] crr = new CredRowRecord[2];
	       String username = master.getCredentialUsername();
	       String password = master.getCredentialPassword();
            if (jobType != "StageDatabasePatchTargets") {
                    crr[0] = new CredRowRecord("HostUsername", username);
                    crr[1] = new CredRowRecord("HostPassword", password);
                    jcr[0] = new JobCredRecord(mastertargetName, "oracle_emd", repUser, "HostCreds", crr);
	       } else {
                    crr[0] = new CredRowRecord("OHUsername", username);
                    crr[1] = new CredRowRecord("OHPassword", password);
                    jcr[0] = new JobCredRecord(null, ttype, null, repUser,
                                           credSet, crr);
	       }
        }       
         
        try{
           
           // A cached entry for this ARU id is deleted when it is older than the patch or differs
           // in size, and the patch is then posted to the cache.
           CachePatchData patchData=PatchCache.getCachePatchData(conn,aruData.getAruId());
           if(patchData!=null){
              if(patchData.getPatchDate().before(aruData.getPatchDate()) || patchData.getSize()!=aruData.getSize()){
                 PatchCache.deletePatch(conn,Long.toString(aruData.getAruId()));
              }
           }
           PatchCache.postPatch(conn, aruData, false);
        }
           
        catch(PatchCacheUniquenessException e) {
                //do nothing
        }
        job = new String[2];

        // An immediate run passes no schedule; agent jobs are given alljobTargets and the others
        // the trimmed jobHosts.
        if (DateTimePageHandler.schedImmediate(context, "ecm/patch/patchWiz_Schedule")) {

           if(pwo.getIsEMD() && jobType != "StageDatabasePatchTargets") {
              job = JobManager.instance().scheduleJob(conn, (jobName==null)?"patchJob":jobName,
                                                         jobType, (jobDesc==null)?"patch Job":jobDesc,
                                                         alljobTargets, params, null, jcr);
           } else {
              job = JobManager.instance().scheduleJob(conn, (jobName==null)?"patchJob":jobName,
                                                      jobType, (jobDesc==null)?"patch Job":jobDesc,
                                                      jobHosts, params, null, jcr);

           }
       } else {
            // A later run needs a chosen time; without one SubmitJobDateException is thrown, which
            // finish reports as an invalid date.
            Date submitDate = DateTimePageHandler.getExecuteTime(context, "ecm/patch/patchWiz_Schedule");

            if(submitDate == null) {
                    throw new SubmitJobDateException();
            }

        // The schedule is built from the chosen time and the page's time zone offset.
        int tzOffset = DateTimePageHandler.getTimeZoneOffset(context, "ecm/patch/patchWiz_Schedule");
        Schedule when = new Schedule(new Timestamp(submitDate.getTime()),
                            new TimeZoneInfo(3, tzOffset));
        if(pwo.getIsEMD() && jobType != "StageDatabasePatchTargets") {
           job = JobManager.instance().scheduleJob(conn, (jobName==null)?"patchJob":jobName,
                               jobType, (jobDesc==null)?"patch Job":jobDesc, alljobTargets, params, when, jcr);
        } else {
           job = JobManager.instance().scheduleJob(conn, (jobName==null)?"patchJob":jobName,
                                                    jobType, (jobDesc==null)?"patch Job":jobDesc,
                                                    jobHosts, params, when, jcr);
        }
     }
   return job;
}


    /**
     * Builds and submits the job used for database patching by targets, grouping the chosen
     * targets by host and home.
     */
    private static String[] scheduleDatabasePatchingByTargets(PatchWizardObject pwo, Connection conn,
                                                            ARUPatchData aruData, ResourceBundle patch_rb,
                                                            BajaContext context)
            throws Throwable {
            
        // Full parameter count; up to four optional script-argument parameters are subtracted
        // below.
        int NO_PARAMS = 37;
        String jobType = "PatchStandaloneDatabaseTargets";
        Target[] jobHosts = null;
        String[] hostHomes = null;
        Vector cmprHostHome = new Vector();
        Vector selDests = pwo.getDestinationList();
        int tCount = 0;
        String tempUname = null, tempPwd = null;
        Vector tmpUsernames = new Vector();
        Vector tmpPasswords = new Vector();
        Target[] alljobTargets = new Target[selDests.size()];
        //hashMap to hold (node~home)-targetList
        HashMap targetListing = new HashMap();
        HashMap credentialIndexMap = new HashMap();

        if (selDests != null) {

            String hostName = null;
            String oracleHome = null;
            String targetName = null;
            for (int i = 0; i < selDests.size(); i++) {
                PatchDestinationObject destObj = (PatchDestinationObject)selDests.elementAt(i);
                if (!destObj.getSkipTarget()) {
                    targetName = destObj.getTargetName();
                    hostName = destObj.getHostName();
                    oracleHome = destObj.getOracleHome();
                    //get destination details
                    tempUname = (String)(destObj.getUsername());
                    tempPwd = (String)(destObj.getPassword());

                    // Host and home are joined with "~" so they can be split apart later.
                    String hostHometoCompare = hostName + "~" + oracleHome;

                    //avoid duplicate entries
                    boolean addHome = !cmprHostHome.contains(hostHometoCompare);

                    //construct the hash map with key as node~home entry and
                    //value as list of targets in that home
                    String targets = (String)targetListing.get(hostHometoCompare);
                    if (targets == null)
                        targets = targetName;
                    else
                        targets += ("&" + targetName);
                    targetListing.put(hostHometoCompare, targets);


                    if (addHome) {
                        cmprHostHome.add(hostHometoCompare);
                        tmpUsernames.add(tempUname);
                        tmpPasswords.add(tempPwd);
                        //maintain the location where this credential is mapped
                        credentialIndexMap.put(hostHometoCompare, Integer.toString(tCount));
                        tCount++;
                    }
                }
            }
        }

        //get the hostNames and their corresponding homes from the cmprHostHomeVector
        HashMap hostHomesMap = new HashMap();
        int size = cmprHostHome.size();
        // Each pair is split at its first "~", so host names containing "~" would split at the
        // wrong place.
        for (int i = 0; i < size; i++) {
            String data = (String)cmprHostHome.get(i);
            int idx = data.indexOf('~');
            String host = data.substring(0, idx);
            String home = data.substring(idx + 1);

            //construct the hostNodeHashmap with nodename=Home&Home and nodename =Home
            //having one-to-many relationship
            String homes = (String)hostHomesMap.get(host);
            // Homes of the same host are joined with "&", for example "h1" maps to "/u01&/u02".
            if (homes == null)
                homes = home;
            else
                homes += ("&" + home);
            hostHomesMap.put(host, homes);
        }


        //get the hosts list and corresponding homeslist from the hostNodeHashMap
        String[] nodes = (String[])hostHomesMap.keySet().toArray(new String[]{});
        String[] homes = (String[])hostHomesMap.values().toArray(new String[]{});

        String[] targets = new String[homes.length];
        //construct the array of size of number of hostnode~homedir pairs in the
        //stage job parameters list

        jobHosts = new Target[tCount];
        hostHomes = new String[tCount];

        int cnt = 0;
        // Flattens host to homes back into one (host, home) pair per slot; the total equals tCount
        // because every unique pair was counted once.
        for (int i = 0; i < homes.length; i++) {

            String node = nodes[i];
            String[] homesList = (homes[i].split("&"));
            for (int j = 0; j < homesList.length; j++) {
                jobHosts[cnt] = new Target(node, "host");
                hostHomes[cnt] = homesList[j];
                cnt++;
            }
        }

        // Per host, each home's target list is joined with "*"; for example homes /u01 (db1&db2)
        // and /u02 (db3) give "db1&db2*db3".
        for (int i = 0; i < nodes.length; i++) {

            String node = nodes[i];
            String[] homesList = (homes[i].split("&"));
            String allTargetsInCurrNode = null;
            for (int j = 0; j < homesList.length; j++) {
                String aHome = homesList[j];
                String targetList = (String)targetListing.get(node + "~" + aHome);
                if (allTargetsInCurrNode == null)
                    allTargetsInCurrNode = targetList;
                else
                    allTargetsInCurrNode += ("*" + targetList);
            }
            targets[i] = allTargetsInCurrNode;
        }


        final String tType = "host";
        final String credSet = "OHCreds";
        JobCredRecord[] jcr = null;

        String repUser = LoginUtil.getUserName(context);
        int credentialType = pwo.getCredentialType();
        
        //get Credentials
        if (credentialType == 2) {
            jcr = new JobCredRecord[tCount];
            CredRowRecord[] crr = null;
            for (int i = 0; i <= (tCount - 1); i++) {
                crr = new CredRowRecord[2];
                String hostHomePair = jobHosts[i].getName() + "~" + hostHomes[i];
                String indexString = (String)credentialIndexMap.get(hostHomePair);
                int credsIndex = Integer.parseInt(indexString);
                String username = (String)tmpUsernames.get(credsIndex);
                String password = (String)tmpPasswords.get(credsIndex);
                crr[0] = new CredRowRecord("OHUsername", username);
                crr[1] = new CredRowRecord("OHPassword", password);
                jcr[i] = new JobCredRecord(jobHosts[i].getName(), tType, hostHomes[i], repUser,
                                           credSet, crr);
            }
        } else if (credentialType == 3) {

            jcr = new JobCredRecord[1];
            CredRowRecord[] crr = new CredRowRecord[2];
            String username = pwo.getAllTargetUname();
            String password = pwo.getAllTargetPwd();
            crr[0] = new CredRowRecord("OHUsername", username);
            crr[1] = new CredRowRecord("OHPassword", password);
            jcr[0] = new JobCredRecord(null, tType, null, repUser,
                                       credSet, crr);

        }

        
        //set the parameters
        final String NOTHING = "nothing";
        final String EMPTY = "none";
        String[] aruId = {Long.toString(aruData.getAruId())};

        String applyPatchPrescript = formatBooleanVal(pwo.getApplyPatchPrescript());
        String patchPrescript = formatLocationVal(pwo.getPatchPrescriptLocation());
        // Only the patch pre- and post-scripts go through the placeholder rewrite; the SQL scripts
        // do not.
        patchPrescript = preProcessProperties(patchPrescript);

        String patchPreCmd = EMPTY;
        StringBuffer args = null;
        if (!patchPrescript.equals(NOTHING)) {
           //patchCommand is  parsed out of the patch prescript command line;
            // path will be asked for by the patching functions
            args = new StringBuffer();
            patchPreCmd = HomeCloneJob.parseCommandLine(patchPrescript, args);
            patchPrescript = args.toString();
        }
        String patchPrescriptSumode = formatBooleanVal(pwo.getApplyPatchPrescriptSumode());
        String dbtoBeShutdown = formatBooleanVal(pwo.getDbTobeShutdown());
        // The apply script is generated in its default form unless the default was edited, and is
        // converted to Unix line endings.
        String script = dosToUnix(pwo.getApplyScript (patch_rb, 
                                                      pwo.getEditDefaultApplyScript().equals("false")));
        String applySqlPrescript = formatBooleanVal(pwo.getApplyRunsqlPrescript());
        
        String sqlPrescript = formatLocationVal(pwo.getRunsqlPrescriptLocation());
        String sqlPreCmd = EMPTY;
        if (!sqlPrescript.equals(NOTHING)) {
            //sqlCommand is  parsed out of the runsql prescript command line;
            // path will be asked for by the patching functions
            args = new StringBuffer();
            sqlPreCmd = HomeCloneJob.parseCommandLine(sqlPrescript, args);
            sqlPrescript = args.toString();
        }
        String sqlPrescriptSumode = formatBooleanVal(pwo.getApplyRunsqlPrescriptSumode());
        String sqlDbTobeStarted = formatBooleanVal(pwo.getRunsqlDbtobeStarted());
        
        String applySqlScript = formatBooleanVal(pwo.getApplyRunsqlScript());
        String sqlScript = formatLocationVal(pwo.getRunsqlScriptLocation());
        
        String defsqlScript = formatBooleanVal(pwo.getIsDefaultSqlScript());
        
        // the default sql script replaces a user given one
        if(defsqlScript.equals("yes")) {
            applySqlScript = "yes";
            sqlScript      = "defaultSqlScript";
        }
        
        String applySqlPostscript = formatBooleanVal(pwo.getApplyRunsqlPostscript());
        String sqlPostscript = formatLocationVal(pwo.getRunsqlPostscriptLocation());
        String sqlPostCmd = EMPTY;
        if(!sqlPostscript.equals(NOTHING)) {
                //sqlCommand is  parsed out of the sql postscript command line;
                // path will be asked for by the patching functions
                args = new StringBuffer();
                sqlPostCmd = HomeCloneJob.parseCommandLine(sqlPostscript, args);
                sqlPostscript = args.toString();
        }
        String sqlPostscriptSumode = formatBooleanVal(pwo.getApplyRunsqlPostscriptSumode());
                String sqlDbTobeShutdown = formatBooleanVal(pwo.getRunsqlDbtobeShutdown());
                //toRunSql indicates that any of the child steps of "run sql" to be performed
                String toRunSql = (applySqlPrescript.equals("yes") || sqlDbTobeStarted.equals("yes") ||
                                    applySqlScript.equals("yes") || applySqlPostscript.equals("yes") ||
                                    sqlDbTobeShutdown.equals("yes")) ? "yes" : "no";
                
        String applyPatchPostscript = formatBooleanVal(pwo.getApplyPatchPostscript());
        String patchPostscript = formatLocationVal(pwo.getPatchPostscriptLocation());
        patchPostscript = preProcessProperties(patchPostscript);
        
        String patchPostCmd = EMPTY;
        if (!patchPostscript.equals(NOTHING)) {
            //patchCommand is  parsed out of the patch postscript command line;
            // path will be asked for by the patching functions
            args = new StringBuffer();
            patchPostCmd = HomeCloneJob.parseCommandLine(patchPostscript, args);
            patchPostscript = args.toString();
        }
        String patchPostscriptSumode = formatBooleanVal(pwo.getApplyPatchPostscriptSumode());
                String dbtoBeStarted = formatBooleanVal(pwo.getDbTobeStarted());
                
        // As in scheduleJob, at least one host is needed for the platform.
        String platform = PatchWizardObject.getPlatformType(conn, jobHosts[0].getName());
        String patchType = aruData.getType();
        String patchId = Long.toString(pwo.getARUPatchToApply().getBugNo());
        String patchSize = Long.toString(aruData.getSize());
        String patchTargetType = pwo.getPatchTargetType();
        
        String depotPath = formatLocationVal(pwo.getPatchStageLocation());
        if (pwo.getApplyPatchStage().equals("false") || depotPath.equals(NOTHING)) {
               depotPath = "EMStagedPatches"; 
        }
        String[] aruProtPW = {aruData.getARUPassword()};
        String jobName = pwo.getPatchJobName();
        String jobDesc = pwo.getPatchJobDesc();

        int paramIndx = 0;
               // The same rule as in scheduleJob applies: "nothing" locations still count, and
               // only empty argument strings reduce the count.
               if(patchPrescript == null || patchPrescript.equals("")) {
                 NO_PARAMS--;
               } 

               if (patchPostscript == null || patchPostscript.equals("") ) {
                     NO_PARAMS--;
               }

               if(sqlPrescript == null || sqlPrescript.equals("")) {
                  NO_PARAMS--;
               } 

               if (sqlPostscript == null || sqlPostscript.equals("")) {
                 NO_PARAMS--;
                }
                
        Parameter[] params = new Parameter[NO_PARAMS];



        
        params[paramIndx++] = new Parameter("apply_patch_prescript",applyPatchPrescript);
        params[paramIndx++] = new Parameter("patch_prescript_cmd",patchPreCmd); 
        if (patchPrescript != null && !patchPrescript.equals(""))
           params[paramIndx++] = new Parameter("patch_prescript",patchPrescript);
        params[paramIndx++] = new Parameter("patch_prescript_sumode",patchPrescriptSumode);
        params[paramIndx++] = new Parameter("dbtobe_shutdown",dbtoBeShutdown);
        params[paramIndx++] = new Parameter("patch_script",script);
        params[paramIndx++] = new Parameter("torunsql",toRunSql);  //run sql part starts
        params[paramIndx++] = new Parameter("apply_sql_prescript", applySqlPrescript);
        params[paramIndx++] = new Parameter("sql_prescript_cmd", sqlPreCmd);
        if(sqlPrescript != null && !sqlPrescript.equals(""))
          params[paramIndx++] = new Parameter("sql_prescript",sqlPrescript);
         params[paramIndx++] = new Parameter("sql_prescript_sumode", sqlPrescriptSumode);
        params[paramIndx++] = new Parameter("sql_dbtobe_started", sqlDbTobeStarted);
        params[paramIndx++] = new Parameter("apply_sql_script", applySqlScript);
        params[paramIndx++] = new Parameter("sql_script", sqlScript);
        params[paramIndx++] = new Parameter("apply_sql_postscript", applySqlPostscript);
        params[paramIndx++] = new Parameter("sql_postscript_cmd", sqlPostCmd);
        if(sqlPostscript != null && !sqlPostscript.equals(""))
            params[paramIndx++] = new Parameter("sql_postscript", sqlPostscript);
        params[paramIndx++] = new Parameter("sql_postscript_sumode", sqlPostscriptSumode);
        params[paramIndx++] = new Parameter("sql_dbtobe_shutdown", sqlDbTobeShutdown); //run sql part ends 
        params[paramIndx++] = new Parameter("apply_patch_postscript", applyPatchPostscript); // dbpatching postscript starts
        params[paramIndx++] = new Parameter("patch_postscript_cmd", patchPostCmd);
        
        if (patchPostscript != null && !patchPostscript.equals(""))
            params[paramIndx++] = new Parameter("patch_postscript", patchPostscript);
        params[paramIndx++] = new Parameter("patch_postscript_sumode", patchPostscriptSumode);
        params[paramIndx++] = new Parameter("dbtobe_started", dbtoBeStarted); // db patching postscript ends
        params[paramIndx++] = new Parameter("ARU_ID", aruId); // genericvalue start

        params[paramIndx++] = new Parameter("hosts", nodes);/* node */
        params[paramIndx++] = new Parameter("homes", homes);/* All related homes mapping with the N */
        params[paramIndx++] = new Parameter("targets", targets);/* targets */
        params[paramIndx++] = new Parameter("dest_homes", hostHomes);
        params[paramIndx++] = new Parameter("platform", platform);
        params[paramIndx++] = new Parameter("patch_type", patchType);
        params[paramIndx++] = new Parameter("patch_id", patchId);
        params[paramIndx++] = new Parameter("patch_size", patchSize);
        params[paramIndx++] = new Parameter("patch_target_type", patchTargetType);
        // genericvalue end
        String useStagedPatch = formatBooleanVal(pwo.getApplyPatchStage());
        useStagedPatch = useStagedPatch.equals("yes") ? "true" : "false";
        params[paramIndx++] = new Parameter("use_staged_patch",useStagedPatch);

        
        params[paramIndx++] = new Parameter("depot_path",depotPath);
        //defaultvalues end

        params[paramIndx++] = new Parameter("ARU_PASSWORD", aruProtPW);

        try{
           // Unlike scheduleJob, the cache entry is posted without checking an existing entry's
           // date or size.
           PatchCache.postPatch(conn, aruData, false);
        }
        catch(PatchCacheUniquenessException e) {
               //do nothing
        }
        
        String[] job = new String[2];


        // The scheduling rules match scheduleJob, with jobHosts always used as the targets.
        if (DateTimePageHandler.schedImmediate(context, "ecm/patch/patchWiz_Schedule")) {

            job = JobManager.instance().scheduleJob(conn, (jobName==null)?"patchJob":jobName,
                                                         jobType, (jobDesc==null)?"patch Job":jobDesc,
                                                         jobHosts, params, null, jcr);
          } else {
            Date submitDate = DateTimePageHandler.getExecuteTime(context, "ecm/patch/patchWiz_Schedule");

            if(submitDate == null) {
                    throw new SubmitJobDateException();
            }
            int tzOffset = DateTimePageHandler.getTimeZoneOffset(context, "ecm/patch/patchWiz_Schedule");
            Schedule when = new Schedule(new Timestamp(submitDate.getTime()),
                                            new TimeZoneInfo(3, tzOffset));

            job = JobManager.instance().scheduleJob(conn, (jobName==null)?"patchJob":jobName,
                                        jobType, (jobDesc==null)?"patch Job":jobDesc, jobHosts, params, when, jcr);
           }
          return job;
     }


    /***********************************************************************
     * MISCELLANEOUS METHODS
     ***********************************************************************/
    
    /**
     * Utility routine to reformat lines in a file where separators are in DOS
     * format ('\r' '\n' terminators) to UNIX format ('\n' terminators).
     */
    public static String dosToUnix(String script) {
        // Trims the script, removes each carriage return that is directly followed by a line feed,
        // and ends with exactly one appended line feed. For example "a\r\nb\r\n" trims to
        // "a\r\nb", which gives "a\nb\n"; a lone carriage return is kept. script must be non-null.
        final char C_CR = '\r';
        final char C_NL = '\n';
        
        StringBuffer dosScript = new StringBuffer(script.trim());
        StringBuffer unixScript = new StringBuffer();
        char c = 0;
        int len = dosScript.length();
        for (int i=0; i < len; i++) {
            c = dosScript.charAt(i);
            if (c != '\r' || len <= (i+1) || dosScript.charAt(i+1) != '\n') {
                unixScript.append(c);
            }
        }
        unixScript.append('\n');
        return unixScript.toString();
    }

    /** doAddRows:  saves the table entries and flags the page to add destination rows
     *
     * @param context
     * @param page
     * @param event
     * @return
     */
    public static EventResult doAddRows (BajaContext context, Page page, PageEvent event) {
        // Saves the visible rows first so typed values survive, then flags the page to show an
        // extra empty row.
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        Connection conn = EcmSessionUtil.getConnection(context);
        EventResult res = null;
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        saveHostDirEntries(conn, pwo, page, event);

        page.setProperty("addDestRow","true");
        res = new UIEventResult(page);
        return res;
    }


    /***********************************************************************
     * CANCEL/RETURN TO CALLER METHODS
     ***********************************************************************/

    /** Return to the caller of the wizard and reset the wizard state.
     *
     * @param context
     * @param page
     * @param event
     * @return
     */
    public static EventResult returnToCaller (BajaContext context,Page page, PageEvent event) {
               // The return URL is read before the reset, and the redirect runs in finally so it
               // happens even if the reset throws.
               HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
               EventResult res = null;
               PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
               String nextPage = pwo.getReturnURL();
               try {
                pwo = PatchWizardObject.createNew(httpSess);
            } catch(Exception e) {
                        Trace.println("PATCH DEBUG: " + e.getMessage());
                    }
                    finally {
               res = EcmUtil.returnToCaller(context, page, event, nextPage);
            }
                return res;
            }

    /**
     * Sends the user back from the readme page to a known wizard page, or to the posted URL when
     * isLocalRedirect accepts it, otherwise to the functions page; FromURLHidden must be posted.
     */
    public static EventResult returnToReadmeCaller (BajaContext context,Page page, PageEvent event) {
           HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
           EventResult res = null;
           PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
           pwo.getReturnURL();
           HttpServletRequest req =  EcmSessionUtil.getHttpServletRequest(context);
           String caller = event.getParameter("FromURLHidden");
          


           // A return to any credentials or operation page of the wizard lands on the operation
           // page.
           if (caller.indexOf("ecm/patch/patchWiz_Operation") != -1 ||
               caller.indexOf("ecm/patch/patchWiz_Credentials") != -1 ||
               caller.indexOf("ecm/patch/patchWiz_EMDCredentials") != -1) {
               String rettoPage = 
                   EcmSessionUtil.getServletContextPath(req, "ecm/patch/patchWiz_Operation");
               caller = URLUtil.getUixURL(context, rettoPage, null, null);
           } else if(caller.indexOf("ecm/patch/critical/patchAdvisoriesCriticalPatch") != -1){
              String rettoPage = 
                  EcmSessionUtil.getServletContextPath(req, "ecm/patch/critical/patchAdvisoriesCriticalPatch");
              caller = URLUtil.getUixURL(context, rettoPage, null, null);
              
            } else if (!isLocalRedirect(caller, req)) {
               String rettoPage = EcmSessionUtil.getFunctionsPage(context);
               caller = URLUtil.getUixURL(context, rettoPage, null, null);
            }
           Page newPage =  RedirectUtils.getRedirectPage(context, caller);
           res = new UIEventResult(newPage);
           return res;
    }


    private static boolean isLocalRedirect(String url, HttpServletRequest req) {
        if (url == null) {
            return false;
        }
        String u = url.trim();
        if (u.indexOf('\\') != -1) {
            return false;
        }
        for (int i = 0; i < u.length(); i++) {
            if (Character.isISOControl(u.charAt(i))) {
                return false;
            }
        }
        try {
            URI uri = new URI(u);
            String scheme = uri.getScheme();
            // A URL such as "//" parses with no authority, which is why the explicit "//" check is
            // needed here.
            if (scheme == null && uri.getRawAuthority() == null) {
                return !u.startsWith("//");
            }
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                   && uri.getHost() != null && req != null
                   && uri.getHost().equalsIgnoreCase(req.getServerName());
        } catch (URISyntaxException e) {
            return false;
        }
    }


    /** Return to EM Functions
     *
     * @param context
     * @param page
     * @return
     */
    private static UIEventResult returnToFunctions (BajaContext context,Page page) {
        // Builds a redirect to the functions page with help set.
        String rettoPage=EcmSessionUtil.getFunctionsPage(context);
        String redirTo = URLUtil.getUixURL(context, rettoPage, null, null);
        Page newPage =  RedirectUtils.getRedirectPage(context, redirTo);
        setHelp (context, newPage);
        return new UIEventResult(newPage);
    }

    /**
     * Returns to the patch search page without resetting the wizard object, so earlier choices are
     * kept.
     */
    public static EventResult returnToStart (BajaContext context,Page page, PageEvent event) {
          EventResult res = null;
          Page newPage = null;
          HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
          PatchWizardObject.getHandle(httpSess);
          Page rettoPage = null;

          rettoPage = new Page("ecm/patch/patchWiz_Patch");
          setHelp (context, rettoPage);

          res = new UIEventResult(rettoPage);
          return res;
    }


    /***********************************************************************
     * GET NEXT PAGE
     ***********************************************************************/

     /*
      * Get next page method
      *
      * Determines the page to go to from the current page and the selected
      * step index. The sequence is: patchWiz_Patch -> destination page
      * (patchWiz_Dest, patchWiz_Homes, patchWiz_Targets or patchWiz_Agents)
      * -> patchWiz_Credentials -> patchWiz_Operation -> patchWiz_Schedule
      * -> patchWiz_Summary
      */
    public static String getNextPageName (BajaContext context, HttpSession httpSess,
                                        String pageOn, int selPageIndex, boolean isEMD) {
        // Maps the current page and the posted step number to the next page; from the patch page
        // only step 2 gives a page, and a result of null is possible.
        String nextPage = null;
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        Connection conn     = EcmSessionUtil.getConnection(context);
                String patchType    = pwo.getPatchTargetType(conn);
                         
        if (pageOn.equals("ecm/patch/patchWiz_Patch")) {
            if (selPageIndex == 2) {
                // From the patch page the remembered step 2 decides: Dest if set, else Homes
                // unless it is Targets and the type is known, else Targets.
                if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Dest")) {
                    nextPage = "ecm/patch/patchWiz_Dest";
                } else if (!pwo.getWizStep2().equals("ecm/patch/patchWiz_Targets") &&
                           (patchType == null || patchType.equals("Unknown") || pwo.getWizStep2().equals("ecm/patch/patchWiz_Homes") )) {
                    nextPage = "ecm/patch/patchWiz_Homes";
                } else {
                    nextPage = "ecm/patch/patchWiz_Targets";
                }
            }
        } else if (pageOn.equals("ecm/patch/patchWiz_Targets") ||
                  pageOn.equals("ecm/patch/patchWiz_Dest") ||
                   pageOn.equals("ecm/patch/patchWiz_Homes") ||
                   pageOn.equals("ecm/patch/patchWiz_Agents")) {
                    
            // From any destination page, step 3 goes forward to credentials and anything else goes
            // back to the patch page.
            if (selPageIndex == 3) {
                nextPage = "ecm/patch/patchWiz_Credentials";
            } else {
               nextPage = "ecm/patch/patchWiz_Patch";
           }
        } else if (pageOn.equals("ecm/patch/patchWiz_Credentials")) {
            // Going back from credentials returns to Dest, Targets or Homes by the remembered step
            // 2; loadPageData handles Agents.
            if (selPageIndex == 4) {
                nextPage = "ecm/patch/patchWiz_Operation";
            } else if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Dest")) {
                nextPage = "ecm/patch/patchWiz_Dest";
            } else if (pwo.getWizStep2().equals("ecm/patch/patchWiz_Targets")) {
                nextPage = "ecm/patch/patchWiz_Targets";
            } else  {
                nextPage = "ecm/patch/patchWiz_Homes";
            }
        } else if (pageOn.equals("ecm/patch/patchWiz_Operation")) {
            if (selPageIndex == 5) {
                nextPage = "ecm/patch/patchWiz_Schedule";
            } else { //went back to Credentials Page
                nextPage = "ecm/patch/patchWiz_Credentials";
            }
        } else if (pageOn.equals("ecm/patch/patchWiz_Schedule")) {
            if (selPageIndex == 6) {
                nextPage = "ecm/patch/patchWiz_Summary";
            } else { //went back to Operation Page
                nextPage = "ecm/patch/patchWiz_Operation";
            }

        } else if (pageOn.equals("ecm/patch/patchWiz_Summary")) {
            //went back to schedule page
                        nextPage = "ecm/patch/patchWiz_Schedule";
       }

        return nextPage;
    }


    /**
     * A missing help topic is only traced, so page navigation goes on.
     */
    public static void setHelp (BajaContext context, Page nextPage) {
        try {
            OnlineHelp.setPatchHelpTopic(context, nextPage);
        } catch (HelpNoTopicFoundException h) {
            Trace.println(h.getMessage());
        }
    }


    /**
     * Applying an agent patch, applying another patch, and only staging give the three job types;
     * opApply must be set.
     */
    private static String getJobType (PatchWizardObject pwo) {
    String jobType="";

         String jobApply = pwo.getOpApply();
         if(jobApply.equals("true") && pwo.getIsEMD()){
            jobType = "PatchAgentTargets";
         } else if (jobApply.equals("true")) {
            jobType = "PatchDatabaseTargets";
         } else {
            jobType = "StageDatabasePatchTargets";
         }
         return jobType;
   }

    //table pagination support
    public static EventResult tableGoto(BajaContext context, Page page, PageEvent event) {
        // Switches the visible block of a table, saving the rows being left first.
        UIEventResult res = null;
        Connection conn = EcmSessionUtil.getConnection(context);
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        try {
            String startStr = event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());

            // The Dest rows are saved with the current rowNum still set, so they go to the block
            // being left.
            if (page.getName().equals("ecm/patch/patchWiz_Dest")) {
                page.setProperty("addDestRow","false");
                page.setProperty("clearRows","false");
                saveHostDirEntries(conn, pwo, page, event);
            } else if (page.getName().equals("ecm/patch/patchWiz_Credentials")) {
                TableDOL tableDOL = pwo.getCredsTableDOL();
                if (tableDOL != null) {
                    // The credentials table computes its new start from the event.
                    int start = TableDOL.getStart(event);
                    startStr = Integer.toString(start);
                }

                String credFlag = pwo.getPreferredFlag();
                String homesFlag = pwo.getHomesFlag();
                // The credentials rows are saved before rowNum changes below, so they are written
                // to the block being left.
                if (credFlag.equals("explicit credentials")) {
                    if (homesFlag.equals("Each Home")) {
                        saveTargetCredentials(context,event,pwo,page);
                    }
                }
            }
            // The new start is stored for the next render and the next save, which read rowNum to
            // map visible rows.
            page.setProperty("rowNum",startStr);
            page.setProperty("value", page.getProperty("value"));
            page.setProperty("state", page.getProperty("state"));
            res = new UIEventResult(page);
        } catch (Exception e) {
            Object[] arg ={ "tableGoto" };
            ResourceBundle ecm_rb =
                    EcmUtil.getEcmResourceBundle(context.getServletRequest());
            String msg = MessageFormat.format(ecm_rb.getString("ERRMSG_UNEXPECTED"), arg);
            return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page),
            e, context.getServletRequest());
        }
        return res;
    }

    public static EventResult doSort(BajaContext context, Page page, PageEvent event) {
        // Flips the sort direction and stores it both on the page and in the generic session
        // object, where stepNext reads it back.
        EventResult res = new EventResult(page);
        EcmSessionUtil.getConnection(context);

        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        try {
            PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
            String value = event.getParameter("value");
            res.setProperty("value",value);
            Object state = event.getParameter("state");
            // Any direction other than "ascending", including none, becomes "ascending".
            String stateVal = "ascending".equals(state) ? "descending" : "ascending";
            res.setProperty("state",stateVal);
            page.setProperty("value",value);
            page.setProperty("state",stateVal);
            
            PatchGenericSessionObject pgso = PatchGenericSessionObject.getHandle(httpSess);
            pgso.setValue("patchSearchResultTableValue",value);
            pgso.setValue("patchSearchResultTableState",stateVal);

            if (page.getName().equals("ecm/patch/patchWiz_Credentials")) {
                String credFlag = pwo.getPreferredFlag();
                String homesFlag = pwo.getHomesFlag();
                if (credFlag.equals("explicit credentials")) {
                    if (homesFlag.equals("Each Home")) {
                        saveTargetCredentials(context,event,pwo,page);
                    }
                }
             }
         } catch (Throwable t) {

         }           
        return res;
    }

    /**
     * Adds the selected hosts with the default directory to the destinations table.
     *
     * @param context BajaContext
     * @param page Page
     * @param event PageEvent
     *
     * @return EventResult
     */
    public static EventResult doTableAdd(BajaContext context, Page page, PageEvent event) {
        // Adds each host picked in the search dialog with the default directory as a new
        // destination row.
        final String S_HOSTNAME = "hostName";
        final String S_DIRECTORY = "directory";
        UIEventResult res = null;
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
        SearchObject.getHandle(httpSess);
        boolean showDupMsg = false;
        ResourceBundle patch_rb =
                        EcmUtil.getPatchResourceBundle(context.getServletRequest());
        Page nextPage = new Page("ecm/patch/patchWiz_Dest");

        //Store the selected hosts in patchWiz and reset the search table
        //with checked=false
        saveMultiHostSelections(context,page,event);
        ArrayList hdList = pwo.getHostDirList();
        int listElemCnt = 0;

        if (hdList != null) {
            listElemCnt = hdList.size();
        } else {
            hdList = new ArrayList();
        }

        Vector selectedDests = pwo.getSelectedHosts();
        String dirToAdd = event.getParameter("defDir");
        String hostToAdd = null;
        //copy selected hosts to Destinations

        if (hdList != null && selectedDests != null) {
            for (int d = 0; d < selectedDests.size(); d++) {
                boolean match = false;
                hostToAdd = (String)selectedDests.get(d);
                // A host and directory already listed are not added again; the first duplicate
                // sets one info message.
                if(PatchWizardObject.containsHostDirRow(pwo,hostToAdd,dirToAdd)) {
                    if (res == null) {
                        res = EcmSessionUtil.createInfoMessage(nextPage, patch_rb.getString("ERRHDR_DUPDEST"),
                        null, patch_rb.getString("ERRMSG_DUPDEST"), null);
                    }
               } else {
                    DictionaryData rowData = new DictionaryData();
                    rowData.put(S_HOSTNAME, hostToAdd);
                    rowData.put(S_DIRECTORY, dirToAdd);

                    hdList.add(rowData);
                }
            }
            pwo.setHostDirList(hdList);
            
            //clear the selectedHosts requests Vector
            pwo.setSelectedHost(null);
            //clear the DefaultDirectory
            pwo.setDefaultDirectory(null);
        }
        if (res == null) {
            res = new UIEventResult(nextPage);
        }
        return res;
    }

    public static EventResult doTableCancel(BajaContext context, Page page, PageEvent event) {
        UIEventResult res = null;
        Page nextPage = new Page("ecm/patch/patchWiz_Dest");
        res = new UIEventResult(nextPage);
        return res;
   }

    /* Utility method for saving present selections
     */
    public static void saveMultiHostSelections(BajaContext context,Page page,
                                                           PageEvent event) {
        // Stores the picked hosts and default directory, and marks picked rows in the search
        // results so the dialog redisplays its checkboxes.
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

        getSelectedHostsOnPage(event,pwo);
        
        SearchObject sObj = SearchObject.getHandle(httpSess);
        ArrayList allDests = sObj.getLookupResults();
        DictionaryData data = new DictionaryData();
          
        //Build a new list of search rows with the selection state
        ArrayList allDestsSel = saveSelectedDests(data, allDests,
                                                        pwo.getSelectedHosts()  ,sObj);

        //store the updated rows (with the selected field) for the search dialog
        sObj.setLookupResults(allDestsSel);
        
        String dirToAdd = event.getParameter("defDir");
        pwo.setDefaultDirectory(dirToAdd);
    }




     /**
      * Updates the wizard object's picked hosts from one page of results: checked rows are added
      * and unchecked rows removed, so picks on other pages are kept.
      */
     private static Vector getSelectedHostsOnPage (PageEvent event,PatchWizardObject pwo) {
            Vector v = new Vector();
            PageEventFlattenedDataSet dataSet = 
                    new PageEventFlattenedDataSet(event,"resultsTable");
            SelectionUtils.getSelectedIndices(dataSet);
            String sLen = event.getParameter("resultsTable:length");
            int len = 0;
            if (sLen != null) {
                len = Integer.parseInt(sLen);
            }
           // resultsTable:length counts visible rows, and 0 when it is missing.
           for (int index = 0; index < len; index++) {
                DataObject rowData = dataSet.getItem(index);
                String selected = (String)rowData.selectValue(null,"HOST_NAME_KEY");
                String isSel = (String)rowData.selectValue(null,"selected");
                if (isSel != null) {
                    v.addElement(selected);
                    pwo.setSelectedHost(selected);
                } else {
                    pwo.removeSelectedHost(selected);
                }
            }
            return v;
    }


    /*
     * saveSelectedDests: replaces data required for table with
     *  same data with IS_SELECTED replaced with the value "true"
     *  or "false" based on user selections
     */
    private static ArrayList saveSelectedDests (DictionaryData data, 
                                           ArrayList allDests, Vector selectedDests, SearchObject  sObj) {
        // Copies each search row with IS_SELECTED set to "true" or "false" by whether its host was
        // picked; selectedDests must be non-null when results exist, and null results give null.
        final String S_TABLEDATA = "tabledata";
        final String S_LBL_HOSTNAME = "LBL_HOSTNAME";
        final String S_LBL_OS = "LBL_OPERATINGSYSTEM";
        final String S_IS_SELECTED = "IS_SELECTED";
        ArrayList searchRows = new ArrayList();
        SearchDataObject obj = null;
        if (allDests != null) {
            for (int i=0; i < allDests.size(); i++) {
                ArrayMap row = new ArrayMap();
                SearchDataObject rowData = (SearchDataObject)allDests.get(i);
                String hostName = (String)rowData.selectValue(null,S_LBL_HOSTNAME);
                String OS = (String)rowData.selectValue(null,S_LBL_OS);
                row.put(S_LBL_HOSTNAME, hostName);
                row.put(S_LBL_OS,OS);
                 row.put(S_IS_SELECTED,""+selectedDests.contains(hostName));
                 obj = new SearchDataObject(row,sObj);
                searchRows.add(obj);
            }
            return searchRows;
        } else {
            return null;
        }
    }

     /**
     * Saves the current destination entries and opens the page for
     * adding multiple hosts.
     *
     * @param context BajaContext
     * @param page Page
     * @param event PageEvent
     *
     * @return EventResult

      */
      public static EventResult doAddMultipleHosts(BajaContext context, Page page, PageEvent event) {
          // Saves the visible destination rows without validating them, then opens the add-hosts
          // page.
          UIEventResult res = null;
          HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
          Connection conn = EcmSessionUtil.getConnection(context);
          PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

          //save current entries on the table - don't validate
          page.setProperty("addDestRow","false");
          page.setProperty("clearRows","false");
          saveHostDirEntries(conn, pwo, page, event);

          Page nextPage = new Page("ecm/patch/patchAddMultipleHosts"); 
          nextPage.setProperty("INIT", "true");
          setHelp (context, nextPage);
           res = new UIEventResult(nextPage);
          return res;
      }
      
     /**
      * Checks the destinations' platforms against the bit length of the patch's platform; the
      * returned info may carry an "ERR" or "INFO" message, or be null.
      */
     private static HomePlatformInfo checkPlatformInfoForDestinations (PatchWizardObject pwo,
                                                                ResourceBundle patchRB, Connection conn) {
         Vector selDestinations = pwo.getDestinationList();
         ARUPatchData thePatch = pwo.getARUPatchToApply(); 
         long lPatchPlatform = thePatch.getPlatform();
         String patchBitLength = TargetsSql.platformBitLenByID(conn,lPatchPlatform);
         return HomesSql.checkARUPlatforms(conn, patchRB, selDestinations,patchBitLength);
     }

    
    /**
     * Returns "yes" if the value is "true", otherwise "no".
     */
    private static String formatBooleanVal(String val) {
     
        // Only "true" after trimming gives "yes"; null or any other value gives "no".
        String ret = "no";

        if(val != null && val.trim().equals("true")) {
            ret = "yes";
        }
        
        return ret; 
    }
    
    /**
     * Blank or null gives "nothing"; otherwise the original untrimmed value is returned.
     */
    private static String formatLocationVal(String location) {
        String loc = "nothing";
        if(location != null && !location.trim().equals("")) {
            loc = location;
        }
        return loc;
    }
    
    /**
     * Converts the first %dbsids% to `dbsids`
     * and the first %listeners% to `listeners`.
     */
     private static String preProcessProperties(String loc){
        
        // A null location is treated as "nothing".
        if(loc == null){ 
            loc = "nothing";
        } 
        
        // Replaces %dbsids% with `dbsids`
        int indx = loc.indexOf('%' + "dbsids" + '%');
        // Only the first placeholder is rewritten; 8 is the length of "%dbsids%". For example
        // "run.sh %dbsids%" becomes "run.sh `dbsids`".
        if(indx >= 0){
         loc = loc.substring(0, indx) + '`' + "dbsids" + '`' + loc.substring(indx + 8);
        }
        
        // Replaces %listeners% with `listeners`
        indx = loc.indexOf('%' + "listeners" + '%');
        // Again only the first match; 11 is the length of "%listeners%".
        if(indx >= 0){
         loc = loc.substring(0, indx) + '`' + "listeners" + '`' + loc.substring(indx + 11);
        }
        return loc;
    }
}
