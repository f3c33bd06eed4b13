/*
 * Runs a wizard that applies a monitoring template to chosen destination targets. It starts on a
 * General page and continues either to Tests and Review pages (when the template's monitoring
 * settings have remote metrics) or to a UDM credentials page (when the model has UDMs), with
 * drill-down pages for per-target credentials and batch updates. Wizard state lives in an
 * ApplyTemplateSettings model bean cached in the session under the template name and target type;
 * prepareData creates it, and handleEvent fetches it to copy form input into it before
 * redirecting. A second session cache, named by getCacheName, holds informational-message flags
 * and webapp segment beans for the Tests and Review pages. On Submit the selected targets are
 * resolved through repository queries into applicable targets, and the template is then applied
 * either in the request or, for more than 100 targets, through a progress page. Cancel and a
 * successful in-request apply drop both caches.
 */
package oracle.sysman.eml.metrics.template;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.TableView;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.tmpl.data.ServiceTemplateException;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Class ApplyTemplateController.java is the controller for Apply Template used
 * under Monitoring Setup.
 */
public class ApplyTemplateController extends PageHandler 
{

    /** the log facility. */
    private static final Category m_log = Category
            .getInstance(ApplyTemplateController.class);

    /** Name of the destination targets table. */
    private final static String DESTINATION_TARGETS_TABLE = "destinationTargetsTable";

    /** Name of the apply template navigation bar. */
    private final static String NAVIGATION_BAR = "applyTemplateNavigationBar";

    /**
     * Returns the filtered version of the inbound properties. The properties
     * returned are used for URL generation.
     * 
     * @param inputFile
     *            the path of the page.
     * @param properties
     *            the map of properties that need to be filtered.
     * @return the reference to the <code>Map</code> instance that needs to be
     *         used for URL generation.
     */
    public Map filterPageProperties(String inputFile, Map properties)
            throws IllegalArgumentException {
        // The superclass's filtered map is the base, and only the four wizard keys that are
        // present are copied on top of it, so generated URLs keep the template identity and, on
        // the drill-down page, the target and UDM key. Example: properties {templateName=T,
        // templateTargetType=host} add those two keys; targetName and udmKey are skipped because
        // they are null.
        Map ipm = super.filterPageProperties(inputFile, properties);

        String templateName = (String) properties.get("templateName");
        String templateTargetType = (String) properties.get("templateTargetType");

        String destinationTarget = (String) properties.get("targetName");
        String udmKey = (String) properties.get("udmKey");


        if (templateName != null) {
            ipm.put("templateName", templateName);
        }

        if (templateTargetType != null) {
            ipm.put("templateTargetType", templateTargetType);
        }

        // targetName and udmKey are page properties only on the per-target credentials drill-down,
        // where handleSpecifyUDMCredentialsEvent puts them back into the properties when it
        // reloads that page with errors.
        if (destinationTarget != null) {
            ipm.put("targetName", destinationTarget);
        }

        if (udmKey != null) {
            ipm.put("udmKey", udmKey);
        }


        return ipm;
    }

    /**
     * Overrides the validate method in
     * {@link oracle.sysman.emSDK.svlt.PageHandler}.
     * 
     */
    protected PageForward validate(PageInfo pageInfo)
            throws java.io.IOException, javax.servlet.ServletException {
        PageForward pf = null;

        // No page-specific checks are added, so the result is exactly what the superclass returns.
        pf = super.validate(pageInfo);

        return pf;
    }

    /**
     * Overrides the getPageHeader method in
     * {@link oracle.sysman.emSDK.svlt.PageHandler} to get page header.
     * 
     * @param pageInfo
     *            a {@link oracle.sysman.emSDK.svlt.PageInfo
     *            PageInfo} object encapsulating the page handling related
     *            information.
     * @return page header
     */
    protected String getPageHeader(PageInfo pageInfo) {

        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        String fileName = pageInfo.getFileName();
        String header = "";
        String step = null;
        // Labels and header patterns come from the TemplateMsg bundle, resolved for the request's
        // locale by NLSUtil.
        ResourceBundle templMsg = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.eml.metrics.template.TemplateMsg", req);
        String templateName = (String) properties.get("templateName");

        // Only the four main wizard pages have a step label; for any other page step stays null,
        // and the two drill-down pages below replace the header completely.
        if ("metrics/template/applyGeneral".equals(fileName)) {
            step = templMsg.getString("APPLY_GENERAL_STEP_LABEL");
        } else if ("metrics/template/applyUDMCredentials".equals(fileName)) {
            step = templMsg.getString("USER_DEFINED_METRICS");
        } else if ("metrics/template/applyTests".equals(fileName)) {
            step = templMsg.getString("APPLY_TESTS_STEP_LABEL");
        } else if ("metrics/template/applyReview".equals(fileName)) {
            step = templMsg.getString("APPLY_REVIEW_STEP_LABEL");
        }
        // APPLY_HEADER takes the template name as argument 0 and the step label as argument 1.
        header = MessageFormat.format(templMsg.getString("APPLY_HEADER"),
                templateName, step);

        if (m_log.isDebugEnabled()) {
            m_log.debug("HEADER = " + header);
        }

        // The drill-down pages use the three-argument APPLY_HEADER_DRILL_DOWN: the template name,
        // the user defined metrics label, and the drill-down page's own title.
        if ("metrics/template/UDMCredentials".equals(fileName)) {
            header = MessageFormat
                    .format(templMsg.getString("APPLY_HEADER_DRILL_DOWN"),
                            templateName,
                            templMsg.getString("USER_DEFINED_METRICS"),
                            templMsg.getString("SPECIFY_UDM_CREDENTIALS_HEADER"));
        } else if ("metrics/template/batchUpdate".equals(fileName)) {
            header = MessageFormat
                    .format(templMsg.getString("APPLY_HEADER_DRILL_DOWN"),
                            templateName,
                            templMsg.getString("USER_DEFINED_METRICS"),
                            templMsg.getString("APPLY_BATCH_UPDATE_BUTTON_LABEL"));

        }
        // When the request already carries a viewBean, the header is added to it under "header" so
        // the page can read it; a map created here stays local to this call.
        HashMap viewBean = (HashMap) req.getAttribute("viewBean");
        if (viewBean == null) {
            viewBean = new HashMap();
        }

        viewBean.put("header", header);
        return header;
    }

    /**
     * Handles the event for this controller. This controller processes page
     * specific events first and defers to super for handling page shell
     * specific events.
     * 
     * @param pageInfo
     *            the {@link oracle.sysman.emSDK.svlt.PageInfo
     *            PageInfo} instance.
     * @return if the event is handled, it returns the PageForward instance
     *         specifying the target page, query parameters, and properties for
     *         page chaining. Otherwise the result of the super class.
     * @throws ServletException
     * @throws IOException
     */
    protected PageForward handleEvent(PageInfo pageInfo)
            throws ServletException, IOException {
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        String fileName = pageInfo.getFileName();
        Map prop = pageInfo.getProperties();

        // The event parameter names the action and source names the component that raised it, for
        // example the navigation bar or one of the tables; the dispatch below depends on both
        // together with the page file name.
        String event = req.getParameter("event");
        String source = req.getParameter("source");

        // Handle event if one exists, otherwise defer to super class for shell
        // events
        if (event == null) {
            return super.handleEvent(pageInfo);
        }

        String templateName = (String) prop.get("templateName");
        String templateTargetType = (String) prop.get("templateTargetType");

        if (m_log.isDebugEnabled()) {
            m_log.debug("templateName= " + templateName);
            m_log.debug("templateTargetType= " + templateTargetType);
        }

        // The model bean is looked up in the session under a key built from the template name and
        // target type; it is null before prepareData first creates it and after a cancel or a
        // finished apply resets it.
        ApplyTemplateSettings modelBean = getCachedModelBean(ctx, req,
                templateName, templateTargetType);
        if (modelBean == null && m_log.isDebugEnabled()) {
            m_log.debug("MODEL BEAN IS NULL");
        }
        // Without a model bean only the events that do not use it run: applyTemplateEvent, cancel
        // outside batchUpdate, webtesterTargetSelection on General and the navigation bar goto
        // from Tests or Review. The rest are skipped; prepareData builds the bean again.
        if (modelBean == null && !"applyTemplateEvent".equals(event)
                && !("cancel".equals(event)
                        && !"metrics/template/batchUpdate".equals(fileName))
                && !("webtesterTargetSelection".equals(event)
                        && "metrics/template/applyGeneral".equals(fileName))
                && !(NAVIGATION_BAR.equals(source) && "goto".equals(event)
                        && ("metrics/template/applyTests".equals(fileName)
                        || "metrics/template/applyReview".equals(fileName)))) {
            return super.handleEvent(pageInfo);
        }
        // newPage stays null when a branch only updates the model; the final statement then hands
        // the request to the superclass.
        PageForward newPage = null;

        // For a navigation bar goto, the current page's form is saved first and
        // handleGotoPageEvent then chooses the next page. Leaving General also drops the cached
        // UDM credential table views, so tables built for an earlier target list are not reused.
        if (NAVIGATION_BAR.equals(source)
                && "goto".equals(event)) {
            if ("metrics/template/applyGeneral".equals(fileName)) {
                updateGeneralPageForm(pageInfo, modelBean);
                regenerateUDMTargetCredData(pageInfo, modelBean);
            } else if ("metrics/template/applyUDMCredentials".equals(fileName)) {
                // A non-null result is a redirect back to the credentials page with validation
                // errors, and it takes priority over navigation.
                newPage = updateUDMCredentialsPageForm(pageInfo, modelBean);
            } else if ("metrics/template/applyTests".equals(fileName)) {
            }
            //otherwise just let it flow into the next portion of logic
            if (newPage == null) {
                newPage = handleGotoPageEvent(pageInfo, modelBean);
            }
        } else if ("Submit".equals(event)) {
            // Submit event
            if ("metrics/template/applyGeneral".equals(fileName)) {
                // Submit from any wizard page saves that page's form before the finish logic runs;
                // on the credentials page a validation error returns first and stops the apply.
                updateGeneralPageForm(pageInfo, modelBean);
            } else if ("metrics/template/applyUDMCredentials".equals(fileName)) {
                newPage = updateUDMCredentialsPageForm(pageInfo, modelBean);
            } else if ("metrics/template/applyTests".equals(fileName)) {
            }
            //just flow into to the next logic
            if (newPage == null) {
                // handleFinishEvent returns either a forward to the next page or null after
                // putting an error viewBean on the request, in which case the superclass
                // redisplays the current page.
                newPage = handleFinishEvent(pageInfo, modelBean);
            }
        } else if ("applyTemplateEvent".equals(event)) {
            // Cache the destination targets passed by the calling page
            HashMap returnMap = getTemplateTargetDetails(pageInfo, modelBean);

            // The targets and apply option sent by the calling page are parked in the session
            // under "destinationCache" with the longest lifetime; prepareGeneralPageData reads
            // them back when it sees the same event, because newPage stays null here and the
            // request flows on to page preparation.
            CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                    "oracle.sysman.emSDK.svc.cache.CacheManager");
            cacheMgr.setCachedObject(req.getSession(),
                    "destinationCache", returnMap,
                    Long.MAX_VALUE);

        } else if ("cancel".equals(event)
                && !"metrics/template/UDMCredentials".equals(fileName)
                && !"metrics/template/batchUpdate".equals(fileName)) {
            // Cancel event does not make sense if we are on the 
            // specify credentials page or on the batch update page
            newPage = handleCancelEvent(pageInfo, modelBean);
        } else {

            // The remaining events are dispatched per page. On General, each event that changes or
            // pages the target table first saves the form, so the chosen apply option and the
            // table selection are not lost.
            if ("metrics/template/applyGeneral".equals(fileName)) {
                if ("goto".equals(event)) {
                    updateGeneralPageForm(pageInfo, modelBean);
                    newPage = handleGotoTableEvent(pageInfo, modelBean);
                } else if ("initializeTargetSelection"
                        .equals(event)) {
                    updateGeneralPageForm(pageInfo, modelBean);
                    newPage = handleInitializeTargetSelection(pageInfo,
                            modelBean);
                } else if ("processSelectedTargets".equals(event)) {
                    // processSelectedTargets arrives when the target selector returns to General;
                    // the targets are merged into the model and newPage stays null, so the page is
                    // prepared again.
                    handleProcessSelectedTargets(pageInfo, modelBean);
                } else if ("webtesterTargetSelection"
                        .equals(event)) {
                    // This event may arrive without a model bean, and
                    // handleWebtesterTargetSelection does not use one.
                    newPage = handleWebtesterTargetSelection(pageInfo);
                } else if ("Remove".equals(event)) {
                    updateGeneralPageForm(pageInfo, modelBean);
                    newPage = handleRemoveTargetsEvent(pageInfo, modelBean);
                }else if ("sort".equals(event)) {
                    updateGeneralPageForm(pageInfo, modelBean);
                    newPage = handleSortTargetsEvent(pageInfo, modelBean);
                }
            } else if ("metrics/template/applyUDMCredentials"
                    .equals(fileName)) {
                // changeChoice first saves the entries made under the current choice, so switching
                // between choices does not lose typed credentials; the new choice is stored only
                // if validation passed.
                if ("changeChoice".equals(event)) {
                    newPage = updateUDMCredentialsPageForm(pageInfo, modelBean);
                    if (newPage == null) {
                        newPage = handleChangeChoiceEvent(pageInfo, modelBean);
                    }
                } else if ("batchUpdate".equals(event)) {
                    // Batch update opens the batch page without saving or validating the current
                    // form.
                    newPage = handleBatchUpdateEvent(pageInfo, modelBean);
                } else {
                    // Any other event on this page, such as a table goto or sort, saves the form
                    // first and then redirects back through handleUDMCredTableEvents.
                    newPage = updateUDMCredentialsPageForm(pageInfo, modelBean);
                    if (newPage == null) {
                        newPage = handleUDMCredTableEvents(pageInfo, modelBean);
                    }
                }
            } else if ("metrics/template/UDMCredentials".equals(fileName)) {
                // This drill-down page edits the credentials of one target for one UDM.
                if ("changeCredentials".equals(event)) {
                    newPage = handleSpecifyUDMCredentialsEvent(pageInfo,
                            modelBean);
                } else if ("cancel".equals(event)) {
                    newPage = handleCancelSpecifyUDMCredentialsEvent(pageInfo,
                            modelBean);
                }
            } else if ("metrics/template/batchUpdate".equals(fileName)) {
                // On the batch page, both the submit and the table events first copy the table
                // selections and typed credentials into the batch view data; cancel discards that
                // view data instead.
                if ("batchUpdate".equals(event)) {
                    updateBatchUpdForm(pageInfo, modelBean);
                    newPage = handleBatchUpdSubmitEvent(pageInfo, modelBean);
                } else if ("cancel".equals(event)) {
                    newPage = handleCancelBatchUpdateEvent(pageInfo, modelBean);
                } else {
                    updateBatchUpdForm(pageInfo, modelBean);
                    newPage = handleBatchUpdTableEvents(pageInfo, modelBean);
                }
            }
        }

        // Defer to the super class if the event was not handled here.
        return newPage == null ? super.handleEvent(pageInfo) : newPage;
    }

    /**
     * Updates the model bean with the apply option and the destination
     * targets table selection submitted from the General page form.
     * 
     * @param pageInfo
     *            the PageInfo containing the information of the current page.
     * 
     */
    protected void updateGeneralPageForm(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        // The model bean must be non-null here; handleEvent only calls this on paths where it was
        // found in the session.
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        traceParams(pageInfo);

        // Apply option radio button
        String str = req.getParameter("applyOption");
        // A missing or blank applyOption keeps the model's previous value; a non-numeric value
        // throws NumberFormatException.
        if (str != null && str.trim().length()>0){
            modelBean.setApplyOption(Integer.parseInt(str));
        }
        
        //handle table
        HashMap viewDataMap = (HashMap)modelBean.getViewData(DestinationTargets.class.getName());
        // Precondition: the model's view data for DestinationTargets already holds the table view
        // under DESTINATION_TARGETS_TABLE.
        TableView tgtTableView = (TableView)viewDataMap.get(DESTINATION_TARGETS_TABLE);
        // handleSelection records the rows checked in the submitted form; handleRemoveTargetsEvent
        // later reads these selections by their key column.
        tgtTableView.handleSelection(req);
    }

    /**
     * Validates the UDM credentials submitted from the UDM Credentials page
     * and stores them in the model bean.
     * 
     * @param pageInfo
     *            the PageInfo containing the information of the current page.
     * 
     * @return PageForward reloading the page on a validation error, null otherwise
     */
    protected PageForward updateUDMCredentialsPageForm(PageInfo pageInfo,
            ApplyTemplateSettings modelBean) {

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        // Every validation failure is added to errMsgs so all of them are reported together in a
        // single reload of the page.
        boolean error = false;
        GenDataObjectList errMsgs = new GenDataObjectList(false);
        ResourceBundle mntrBundle = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.resources.MntrResourceBundle", req);
        ResourceBundle tmplBundle = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.eml.metrics.template.TemplateMsg", req);
        // One credential map in the model holds every credential entry, keyed by a prefix followed
        // by "username" or "password"; the single-credential choice uses the prefix "SingleCred".
        HashMap udmCredentialsMap = modelBean.getUDMCredentialsMap();
        if (m_log.isDebugEnabled()) {
            m_log.debug("IN updateUDMCredentialsPageForm");
        }

        traceParams(pageInfo);

        // What is read depends on the credential choice stored in the model; for any other choice
        // nothing is read and the method returns null.
        if ("allUDMsAllTargets".equals(modelBean
                .getSpecifyUDMCredentialsChoice())) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("First case");
            }
            // Cater for the 1st option where the credentials are the same.
            String userName = req
                    .getParameter("username");
            String password = req
                    .getParameter("password");

            // A password without a user name is an error; the password is kept in the map and the
            // user name blanked so the page can show what was entered.
            if ((userName == null || userName.trim().length() == 0)
                    && password != null && password.trim().length() != 0) {
                udmCredentialsMap.put("SingleCredusername", "");
                udmCredentialsMap.put("SingleCredpassword", password);
                error = true;
                DictionaryData errData = new DictionaryData();
                errData.put("label", mntrBundle.getString("USER_NAME"));
                errData.put(
                        "message",
                        tmplBundle
                                .getString("MISSING_USER_NAME"));
                errData.put("destination", "#userNameAnchor");
                errMsgs.addItem(errData);
            }

            // The mirror case: a user name without a password stores the user name with an empty
            // password and adds a missing-password error.
            if ((password == null || password.trim().length() == 0)
                    && userName != null && userName.trim().length() != 0) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Error, password is null but username is not null");
                }
                udmCredentialsMap.put("SingleCredusername", userName);
                udmCredentialsMap.put("SingleCredpassword", "");
                error = true;
                DictionaryData errData = new DictionaryData();
                errData.put("label", mntrBundle.getString("PASSWORD"));
                errData.put(
                        "message",
                        tmplBundle
                                .getString("MISSING_PASSWORD"));
                errData.put("destination", "#passwordAnchor");
                errMsgs.addItem(errData);
            }

            // On error the page reloads itself with its current properties plus an inter-page
            // message whose body carries the error list; prepareUDMCredentialsPageData consumes
            // that message and exposes it as errMap.
            if (error) {
                HashMap errMap = new HashMap();
                errMap.put("showErrorMessage", "true");
                errMap.put("errMsgs", errMsgs);

                String newURL = URLUtil.getURL(ServletUtil.getServletContextPath(req, pageInfo.getFileName()),
                		properties, null);
                MessageManager mm = MessageManager.getInstance(req.getSession());
                InterPageMessage errIPM = new InterPageMessage();
                errIPM.setBody(errMap);
                newURL = mm.appendToURL(newURL, errIPM);

                if (m_log.isDebugEnabled()) {
                    m_log.debug("Reloading the page");
                }

                return new PageForward(newURL, true);
            } else {
                // If either the username or the password are null, we use an empty
                // string.
                if (userName == null || userName.trim().length() == 0) {
                    // Both fields blank is accepted and stored as two empty strings.
                    userName = "";
                }
                if (password == null || password.trim().length() == 0) {
                    password = "";
                }
                String savedUserName = (String) udmCredentialsMap.get("SingleCredusername");
                String savedPassword = (String) udmCredentialsMap.get("SingleCredpassword");
                // When a pair was saved before, a submitted "******" is the masked display of the
                // saved password and leaves it unchanged, while the user name is still replaced.
                // Example: saved (u1, p1), submitted (u2, ******) gives (u2, p1).
                if (savedUserName != null && savedPassword != null) {
                    // Keep the saved password when the masked value is submitted.
                    udmCredentialsMap.put("SingleCredusername", userName);
                    if (!password.equals("******"))
                    {
                        udmCredentialsMap.put("SingleCredpassword", password);
                    }
                } else {
                    // With no earlier pair both values are stored as entered.
                    udmCredentialsMap.put("SingleCredusername", userName);
                    udmCredentialsMap.put("SingleCredpassword", password);
                }
            }
        }else if ("eachUDMAllTargets".equals(modelBean
                .getSpecifyUDMCredentialsChoice())) {
            //cater for the 2nd choice

            int tableLengthInt=0;
            // The table posts its row count as "eachUDMAllTargetsTable:length"; a missing or blank
            // count means zero rows and a non-numeric one throws NumberFormatException.
            String tableLengthString = req.getParameter("eachUDMAllTargetsTable:length");            
            if(tableLengthString!=null && tableLengthString.trim().length()>0){
                tableLengthInt = Integer.parseInt(tableLengthString);
            }
            String key=null;
            String userName=null;
            String password=null;
            HashMap UDMCredentialsMap = modelBean.getUDMCredentialsMap();
            // Row i posts its key, user name and password with the suffix ":i", and the map
            // entries are the key followed by "username" or "password". Example: row 0 with key K
            // writes "Kusername" and "Kpassword".
            for(int i=0 ; i<tableLengthInt;i++){
                
                key=req.getParameter("eachUDMAllTargetsTable:key:"+i);
                userName=req.getParameter("eachUDMAllTargetsTable:username:"+i);
                password=req.getParameter("eachUDMAllTargetsTable:password:"+i);
                                
                if ((userName == null || userName.trim().length() == 0)
                        && password != null && password.trim().length() != 0) {
                    udmCredentialsMap.put(key
                            + "username", "");
                    udmCredentialsMap.put(key
                            + "password",
                            password);
                    error = true;
                    DictionaryData errData = new DictionaryData();
                    errData.put("label", mntrBundle.getString("USER_NAME"));
                    errData.put(
                            "message",
                            tmplBundle
                                    .getString("MISSING_USER_NAME"));
                    errData.put("destination", "#tableAnchor");
                    errMsgs.addItem(errData);
                }

                if ((password == null || password.trim().length() == 0)
                        && userName != null && userName.trim().length() != 0) {
                    udmCredentialsMap.put(key
                            + "username", userName);
                    udmCredentialsMap.put(key
                            + "password", "");
                    error = true;
                    DictionaryData errData = new DictionaryData();
                    errData.put("label", mntrBundle.getString("PASSWORD"));
                    errData.put(
                            "message",
                            tmplBundle
                                    .getString("MISSING_PASSWORD"));
                    errData.put("destination", "#passwordAnchor");
                    errMsgs.addItem(errData);
                }

                // The check sits inside the loop, so the method returns after the first row that
                // fails; rows before it were already saved and rows after it are neither validated
                // nor saved.
                if (error) {
                    HashMap errMap = new HashMap();
                    errMap.put("showErrorMessage", "true");
                    errMap.put("errMsgs", errMsgs);

                    String newURL = URLUtil.getURL(ServletUtil.getServletContextPath(req, pageInfo.getFileName()),
                    		properties, null);
                    MessageManager mm = MessageManager.getInstance(req.getSession());
                    InterPageMessage errIPM = new InterPageMessage();
                    errIPM.setBody(errMap);
                    newURL = mm.appendToURL(newURL, errIPM);
                    return new PageForward(newURL, true);
                } else {
                    // If either the username or the password are null, we use an empty
                    // string.
                    if (userName == null || userName.trim().length() == 0) {
                        userName = "";
                    }
                    if (password == null || password.trim().length() == 0) {
                        password = "";
                    }
                    String savedUserName = (String) UDMCredentialsMap.get(key
                            + "username");
                    String savedPassword = (String) UDMCredentialsMap.get(key
                            + "password");
                    // Same masked-password rule as the single-credential case: a submitted
                    // "******" over an existing pair keeps the stored password for that row.
                    if (savedUserName != null && savedPassword != null) {
                        // Keep the saved password when the masked value is submitted.
                        UDMCredentialsMap.put(key
                                + "username",
                                userName);
                        if (!password.equals("******"))
                            UDMCredentialsMap
                                    .put(key
                                            + "password",
                                            password);
                    } else {
                        UDMCredentialsMap.put(key
                                + "username",
                                userName);
                        UDMCredentialsMap.put(key
                                + "password",
                                password);
                    }
                }
            } 
                      
        }


        // null tells the caller the form was accepted and it may continue with its own handling.
        return null;
    }

    /**
     * Overrides the prepareData method in
     * {@link oracle.sysman.emSDK.svlt.PageHandler} to prepare the data necessary
     * for the initial loading of the particular page.
     * 
     * @param pageInfo
     *            a {@link oracle.sysman.emSDK.svlt.PageInfo
     *            PageInfo} object encapsulating the page handling related
     *            information.
     * @return the {@link oracle.sysman.emSDK.svlt.PageForward
     *         PageForward} object indicating where the page handling should be
     *         dispatched to. A null value indicates further page processing.
     * @exception javax.servlet.ServletException
     *                if an I/O error occurs while processing the request.
     * @exception java.io.IOException
     *                if an I/O error occurs while processing the request.
     * @see oracle.sysman.emSDK.svlt.PageHandler#prepareData(emSDK.svlt.PageInfo)
     */
    protected PageForward prepareData(PageInfo pageInfo)
            throws ServletException, IOException {
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        String fileName = pageInfo.getFileName();
        ApplyTemplateSettings modelBean = null;

        String nodeValue = "okNode";
        String errorMessage = "";
        Exception exception = null;

        // viewBean collects display flags for the page; it is set on the request below so the page
        // helpers add to the same map.
        HashMap viewBean = (HashMap) req.getAttribute("viewBean");
        if (viewBean == null) {
            viewBean = new HashMap();
        }

        String templateName = (String) properties.get("templateName");
        String templateTargetType = (String) properties.get("templateTargetType");

        // On a first visit, or after cancel or finish reset the cache, no bean is cached, so one
        // is built and its template loaded from the repository.
        modelBean = getCachedModelBean(ctx, req, templateName, 
                templateTargetType);

        if (modelBean == null) {

            modelBean = new ApplyTemplateSettings(ctx, templateName, templateTargetType);

            Template template = modelBean.getTemplate();
            // template.init reports failure as a returned exception rather than throwing; the UDM
            // list is generated either way.
            exception = template.init(ctx, req);
            modelBean.generateUDMList();

            // A bean whose template failed to load is not cached, so the next request tries again;
            // the page shows errNode with the exception message.
            if (exception != null) {
                // Something went wrong so display an error message.
                m_log.debug("Error while init");
                m_log.error(exception.getMessage(), exception);
                viewBean.put("node", "errNode");
                viewBean.put("errorMessage", exception.getMessage());
            } else {
                //this small block of code, is needed because sometimes
                //we need to show the option to user to apply the threshold
                if (modelBean != null && modelBean.hasKeyValueMetrics()) {
                    // The flag is stored on the bean, so it persists with the cached model across
                    // requests.
                    modelBean.setShowApplyThresholdOption(true);
                }
                setCachedModelBean(ctx, req, templateName, 
                        templateTargetType, modelBean);
            }

        }

        // Apply Threshold option to be visible only if there are any key value metrics.
        if (modelBean.getShowApplyThresholdOption()) {
            viewBean.put("showApplyThresholdOption", Boolean.TRUE);
            // The show/hide link state is only evaluated while the apply threshold option is
            // visible.
            handleShowHideEvent(req, viewBean);
        } else {
            viewBean.put("showApplyThresholdOption", Boolean.FALSE);
        }

        // Since the pages prepared here are subsequently determined by the contents of this template,
        // for example, remote/non-remote metrics, certain control variables have to be setup correctly
        // for the navigation and for handling the remaining logic. Setting up in one place here.
        ApplyNavigationData navData = null;
        // The step count follows the template: remote metrics give 3 steps (General, Tests,
        // Review), otherwise UDMs give 2 (General, UDM credentials), and with neither there is no
        // navigation bar, only an OK button. Remote takes precedence even when UDMs also exist.
        if (modelBean.getTemplate().getMonitoringSettings().getHasRemote()) {
            navData = new ApplyNavigationData(req);
            navData.setNumberOfSteps(3);
            viewBean.put("showNavigation", Boolean.TRUE);
            viewBean.put("showOK", Boolean.FALSE);
        } else if (modelBean.getHasUDM()) {
            navData = new ApplyNavigationData(req);
            navData.setNumberOfSteps(2);
            viewBean.put("showNavigation", Boolean.TRUE);
            viewBean.put("showOK", Boolean.FALSE);
        } else {
            viewBean.put("showNavigation", Boolean.FALSE);
            viewBean.put("showOK", Boolean.TRUE);
        }

        if (navData != null) {
            // The prepare helpers below read navData back from the request to set the current step
            // and whether it is the last one.
            req.setAttribute("navData", navData);
        }


        if (viewBean != null) {
            req.setAttribute("viewBean", viewBean);
        }

        // Each wizard page builds its own data; any other file name gets only the setup tabs and
        // the superclass's preparation.
        if ("metrics/template/applyGeneral".equals(fileName)) {
            prepareGeneralPageData(pageInfo, modelBean);
            Help.setHelpTopic(req, "oem_admin_cs_mon_temp_apply");
        } else if ("metrics/template/applyTests".equals(fileName)) {
            prepareTestsPageData(pageInfo, modelBean);
            WebappHelpTopics.setHelpTopic(req, fileName);
        } else if ("metrics/template/applyUDMCredentials".equals(fileName)) {
            prepareUDMCredentialsPageData(pageInfo, modelBean);
            Help.setHelpTopic(req, "oem_admin_about_mon_temp");
        }  else if ("metrics/template/UDMCredentials".equals(fileName)) {
            prepareSpecifyUDMCredentialsPageData(pageInfo, modelBean);
        }  else if ("metrics/template/batchUpdate".equals(fileName)) {
            prepareBatchUpdateUDMCredentialsPageData(pageInfo, modelBean);
        }else if ("metrics/template/applyReview".equals(fileName)) {
            prepareReviewPageData(pageInfo, modelBean);
            WebappHelpTopics.setHelpTopic(req, fileName);
        }

        // The setup tab links are set for every page this controller prepares.
        Link[] links = AdminData.getSetupTabs(req);
        req.setAttribute("setupLinks", links);

        return super.prepareData(pageInfo);
    }

    /**
     * Prepares the data for the General page.
     * 
     * @param pageInfo
     *            the PageInfo containing the information of the current page.
     */
    private void prepareGeneralPageData(PageInfo pageInfo,ApplyTemplateSettings modelBean) {

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        HttpSession session = req.getSession();
        Map properties = pageInfo.getProperties();
        boolean hasTwoColumnSqlUdm = modelBean.getHasTwoColumnSqlUdm();

        // consumeMessage picks up an error message sent along with a redirect, for example by
        // handleTargetValidationError; a HashMap body is exposed to the page as errMap.
        InterPageMessage ipm = MessageManager.consumeMessage(req);
        if (ipm != null) {

            HashMap errMsgIPM = null;
            Object body = ipm.getBody();
            if (body instanceof HashMap) {
                errMsgIPM = (HashMap) body;
                if (errMsgIPM != null) {
                    req.setAttribute("errMap", errMsgIPM);
                }
            } else {
                m_log.error("unknown inter page message");
            }
        }

        ApplyNavigationData navData = (ApplyNavigationData) req.getAttribute("navData");
        if (navData != null) {
            // General is step 1 and is never the final step.
            navData.setCurrentStep(1);
            navData.setIsFinalStep(Boolean.FALSE);
        }

        String event = req
                .getParameter("event");
        DestinationTargets destinationTargets = new DestinationTargets(modelBean);
        // Only on the entry event are the targets and apply option parked by handleEvent moved
        // into the model; on later visits the model's current targets are used unchanged.
        if ("applyTemplateEvent".equals(event)) {

            CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                    "oracle.sysman.emSDK.svc.cache.CacheManager");
            HashMap returnMap = (HashMap) cacheMgr.getCachedObject(req
                    .getSession(), "destinationCache");
            HashMap targetsList = null;
            String applyOption = null;
            if (returnMap != null) {
                targetsList = new HashMap();
                targetsList = (HashMap) returnMap
                        .get("destinationTargets");
                applyOption = (String) returnMap.get("applyOption");

            }
            if (targetsList != null) {
                destinationTargets.setDestinationTargets(targetsList);
            }

            // The apply option arrives as a string; a blank value keeps the model's current
            // option.
            if (applyOption != null && applyOption.trim().length()>0){
                modelBean.setApplyOption(Integer.parseInt(applyOption));
            }

        }

        // toData builds the General page's table data from the model.
        HashMap dataMap = destinationTargets.toData(req);

        Boolean showInformationalMessage = Boolean.TRUE;
        
        String templateName = (String) properties.get("templateName");
        String templateTargetType = (String) properties.get("templateTargetType");

        //now for the information message flags
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Same name that getCacheName builds. Example: template "T" of type "host" gives
        // "metrics/template/applyGeneralThost".
        String cacheName = ("metrics/template/applyGeneral"
                + templateName + templateTargetType);

        HashMap cacheData = (HashMap) cacheMgr.getCachedObject(session, cacheName);
        // On the first visit the local flag stays TRUE so the message shows, but the cache records
        // FALSE, so later visits in the same session hide it.
        if (cacheData == null) {
            cacheData = new HashMap();
            cacheData.put("showInformationalMessage", Boolean.FALSE);
        } else {
            showInformationalMessage = (Boolean) cacheData.get("showInformationalMessage");
        }

        cacheMgr.setCachedObject(session, cacheName, cacheData,
                Long.MAX_VALUE);
        
        MonitoringSettings monitoringSettings = modelBean.getTemplate().getMonitoringSettings();
        // The message appears only when the template has wildcard settings, disabled collections
        // or a two-column SQL UDM. Comparing with == works because the flag only ever holds the
        // Boolean.TRUE or Boolean.FALSE constants.
        if ((monitoringSettings.getHasWildcard() || monitoringSettings
                        .getHasDisabledCollection() || hasTwoColumnSqlUdm)
                    && showInformationalMessage == Boolean.TRUE) {
                req.setAttribute("showInformationalMessage", Boolean.TRUE);
            } 
        

        // dataMap carries the destination table data to the page.
        req.setAttribute("dataMap", dataMap);

    }

    /**
     * Prepares the data for the UDM Credentials page.
     * 
     * @param pageInfo the PageInfo containing the information of the current page.
     * @param modelBean the ApplyTemplateSettings modelBean
     */
    private void prepareUDMCredentialsPageData(PageInfo pageInfo, ApplyTemplateSettings modelBean) 
    {
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        HttpSession session = req.getSession();
        Map properties = pageInfo.getProperties();

        String nodeValue = "okNode";
        String errorMessage = "";
        Exception exception = null;

        // Picks up the error list sent by the reload in updateUDMCredentialsPageForm.
        InterPageMessage ipm = MessageManager.consumeMessage(req);
        if (ipm != null) {

            HashMap errMsgIPM = null;
            Object body = ipm.getBody();
            if (body instanceof HashMap) {
                errMsgIPM = (HashMap) body;
                if (errMsgIPM != null) {
                    req.setAttribute("errMap", errMsgIPM);
                }
            } else {
                m_log.error("unknown inter page message");
            }
        }

        //if an error message exists, we want to show it.
        HashMap viewBean = (HashMap) req.getAttribute("viewBean");
        // An errorMessage left in the viewBean, for example by handleFinishEvent after a failed
        // apply, turns on the error message box.
        if (viewBean == null) {
            viewBean = new HashMap();
        }else{
            errorMessage = (String) viewBean.get("errorMessage");
            if(errorMessage!=null){
                viewBean.put("renderErrorMessageBox", Boolean.TRUE);
                viewBean.put("errorMessage", errorMessage);
            }            
        }
        
        String templateTargetType = (String) properties.get("templateTargetType");
        
        // The once-per-session informational message applies only to host templates and uses its
        // own cache name under applyUDMCredentials. It is shown only when the model has host UDMs,
        // but the flag is recorded as seen either way.
        if ("host".equals(templateTargetType)) {
            Boolean showInformationalMessage = Boolean.TRUE;
           String templateName = (String) properties.get("templateName");
            CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                    "oracle.sysman.emSDK.svc.cache.CacheManager");
            String cacheName = ("metrics/template/applyUDMCredentials"
                    + templateName + templateTargetType);

            HashMap cacheData = (HashMap) cacheMgr.getCachedObject(session, cacheName);

            if (cacheData == null) {
                cacheData = new HashMap();
                cacheData.put("showInformationalMessage", Boolean.FALSE);
            } else {
                showInformationalMessage = (Boolean) cacheData.get("showInformationalMessage");
            }

            cacheMgr.setCachedObject(session, cacheName, cacheData,
                    Long.MAX_VALUE);

            if (modelBean.getHasHostUDM()) {

                if ( showInformationalMessage == Boolean.TRUE) {
                    req.setAttribute("showInformationalMessage", Boolean.TRUE);
                }
            }  
        }

        ApplyNavigationData navData = (ApplyNavigationData) req.getAttribute("navData");
        if (navData != null) {
            // In the two-step flow the UDM credentials page is step 2 and the final step.
            navData.setCurrentStep(2);
            navData.setIsFinalStep(Boolean.TRUE);
        }

        // UDMCredentialsViewBean builds the credential tables from the model.
        UDMCredentialsViewBean credentialsViewBean = new UDMCredentialsViewBean(
                modelBean);
        HashMap dataMap = credentialsViewBean.toData(req);
        req.setAttribute("dataMap", dataMap);

    }
    
    /**
     * Prepares the data for the specify UDM credentials page.
     * 
     * @param pageInfo the PageInfo containing the information of the current page.
     * @param modelBean the ApplyTemplateSettings modelBean.
     */
    private void prepareSpecifyUDMCredentialsPageData(PageInfo pageInfo, 
            ApplyTemplateSettings modelBean) {
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();

        String nodeValue = "okNode";
        String errorMessage = "";
        Exception exception = null;

        // Picks up the error list sent when handleSpecifyUDMCredentialsEvent reloads this page.
        InterPageMessage ipm = MessageManager.consumeMessage(req);
        if (ipm != null) {

            HashMap errMsgIPM = null;
            Object body = ipm.getBody();
            if (body instanceof HashMap) {
                errMsgIPM = (HashMap) body;
                if (errMsgIPM != null) {
                    req.setAttribute("errMap", errMsgIPM);
                }
            } else {
                m_log.error("unknown inter page message");
            }
        }

        ApplyNavigationData navData = (ApplyNavigationData) req.getAttribute("navData");
        if (navData != null) {
            // The drill-down page keeps the step of the credentials page it belongs to.
            navData.setCurrentStep(2);
            navData.setIsFinalStep(Boolean.TRUE);
        }

        // Both values come from the page properties in the URL that opened this page.
        String targetName = (String) properties.get("targetName");
        String udmKey = (String) properties
                .get("udmKey");

        req.setAttribute("destinationTarget", targetName);

        HashMap udmMap = modelBean.getUDMMap();
        // The display name comes from the model's UDM map; for an unknown key the "udm" attribute
        // is left unset.
        String udmName = (String) udmMap.get(udmKey);

        if (udmName != null) {
            req.setAttribute("udm", udmName);
        }

        req.setAttribute("udmID", udmKey);

        HashMap udmCredMap = modelBean.getUDMCredentialsMap();
        // Per-target, per-UDM credentials are keyed by target name, then UDM key, then the suffix.
        // Example: target "A" and key "7" give "A7username" and "A7password".
        String userName = (String) udmCredMap.get(targetName +
                                        udmKey +
                                        "username");

        String password = (String) udmCredMap.get(targetName +
                                        udmKey +
                                        "password");

        if (userName == null || userName.equals("")) {
            req.setAttribute("username", "");
        } else {
            req.setAttribute("username", userName);
        }
        
        // A stored password is never sent back to the page; a non-empty one is shown as "******",
        // which handleSpecifyUDMCredentialsEvent treats as "keep the saved password".
        if (password == null || password.equals("")) {
            req.setAttribute("password", "");
        } else {
            req.setAttribute("password", "******");
        }

    }
    
    /**
     * Prepares the data for the batch update UDM credentials page.
     * 
     * @param pageInfo the PageInfo containing the information of the current page.
     * @param modelBean the ApplyTemplateSettings modelBean.
     */
    private void prepareBatchUpdateUDMCredentialsPageData(PageInfo pageInfo, 
            ApplyTemplateSettings modelBean) {
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();

        String nodeValue = "okNode";
        String errorMessage = "";
        Exception exception = null;

        // Picks up the error list sent when handleBatchUpdSubmitEvent reloads the batch page.
        InterPageMessage ipm = MessageManager.consumeMessage(req);
        if (ipm != null) {

            HashMap errMsgIPM = null;
            Object body = ipm.getBody();
            if (body instanceof HashMap) {
                errMsgIPM = (HashMap) body;
                if (errMsgIPM != null) {
                    req.setAttribute("errMap", errMsgIPM);
                }
            } else {
                m_log.error("unknown inter page message");
            }
        }

        ApplyNavigationData navData = (ApplyNavigationData) req.getAttribute("navData");
        if (navData != null) {
            // The batch page keeps the step of the credentials page it belongs to.
            navData.setCurrentStep(2);
            navData.setIsFinalStep(Boolean.TRUE);
        }

        // UDMCredsBatchUpdateViewBean builds the target and UDM tables for the batch page.
        UDMCredsBatchUpdateViewBean credentialsViewBean = new UDMCredsBatchUpdateViewBean(
                modelBean);
        HashMap dataMap = credentialsViewBean.toData(req);
        req.setAttribute("dataMap", dataMap);

    }
    
    /**
     * Prepares the Tests page of the three-step flow: the template's webapp segment bean and a
     * message box for privilege warnings or apply errors.
     */
    private void prepareTestsPageData(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        HttpSession session = req.getSession();
        Map properties = pageInfo.getProperties();

        String nodeValue = "okNode";
        String errorMessage = "";
        Exception exception = null;

        HashMap viewBean = (HashMap) req.getAttribute("viewBean");
        if (viewBean == null) {
            viewBean = new HashMap();
        }

        //Now to get hold of the segment bean if available in the page cache
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The page cache map is looked up by name and expected to be present;
        // populatePageSegmentBeans writes one under the same name.
        String cacheName = getCacheName(properties);

        HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session, cacheName);
        WebappTemplateData segmentBean = (WebappTemplateData)
                cacheMap.get("testsSegment");
        //If there is no segment bean in the page cache we create and cache it.
        if (segmentBean == null) {
            // On the first visit the template's webapp data becomes the segment bean, is cached as
            // "testsSegment" and is registered with its page segment context;
            // populatePageSegmentBeans registers it again on later requests.
            segmentBean = modelBean.getTemplate()
                    .getWebappTemplateData();

            cacheMap.put("testsSegment", segmentBean);

            PageSegmentContext psc = getPageSegmentContext(req,
                    "webapp/tmpl/applyWebappTemplateSegment", null);
            psc.setPageSegmentBean(segmentBean);

        }

        //sets the form name used by the tests page
        segmentBean.setFormName("applyTemplateTestsForm");

        //Beacon Privileges warning message.
        if (segmentBean.getShowBeaconPrivilegeWarning()) {
            // A beacon privilege warning takes precedence over any errorMessage in the viewBean;
            // only one message box is shown.
            viewBean.put("renderTestsMessageBox", Boolean.TRUE);
            viewBean.put("testsMessage", segmentBean.getBeaconPrivilegeWarning(req));
            viewBean.put("testsMessageType", "warning");
        } else {
            errorMessage = (String) viewBean.get("errorMessage");
            if (errorMessage != null) {
                viewBean.put("renderTestsMessageBox", Boolean.TRUE);
                viewBean.put("testsMessage", errorMessage);
                viewBean.put("testsMessageType", "error");
            }
        }

        ApplyNavigationData navData = (ApplyNavigationData) req.getAttribute("navData");
        if (navData != null) {
            // Tests is step 2 of 3 and not the final step.
            navData.setCurrentStep(2);
            navData.setIsFinalStep(Boolean.FALSE);
        }

        ResourceBundle webappMsg = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.eml.webapp.WebappMsg", req);
        
        // The instruction text comes from the webapp message bundle.
        viewBean.put("instrText", webappMsg.getString("APPLY_TESTS_INSTR_TEXT"));

        req.setAttribute("viewBean", viewBean);

    }
    
    /**
     * Prepares the Review page, the last step of the three-step flow, with its own cached webapp
     * segment bean and an error box for a failed apply.
     */
    private void prepareReviewPageData(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        HttpSession session = req.getSession();
        Map properties = pageInfo.getProperties();

        String nodeValue = "okNode";
        String errorMessage = "";
        Exception exception = null;

        HashMap viewBean = (HashMap) req.getAttribute("viewBean");
        if (viewBean == null) {
            viewBean = new HashMap();
        }else{
            // An errorMessage left by a failed apply in handleFinishEvent turns on the error box.
            errorMessage = (String) viewBean.get("errorMessage");
            if(errorMessage!=null){
                viewBean.put("renderErrorMessageBox", Boolean.TRUE);
                viewBean.put("errorMessage", errorMessage);
            }            
        }

        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(properties);

        HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session, cacheName);
        WebappTemplateData segmentBean = (WebappTemplateData)
                cacheMap.get("webappReviewSegment");
        //If there is no segment bean in the page cache we create and cache it.
        if (segmentBean == null) {
            // The review segment bean is cached separately as "webappReviewSegment", and its form
            // name is set only when it is created, whereas the Tests page sets its form name on
            // every request.
            segmentBean = modelBean.getTemplate().getWebappTemplateData();

            segmentBean.setFormName("applyTemplateReviewForm");

            cacheMap.put("webappReviewSegment", segmentBean);

            PageSegmentContext psc = getPageSegmentContext(req,
                    "webapp/tmpl/reviewWebappTemplateSegment", null);
            psc.setPageSegmentBean(segmentBean);

        }

        ApplyNavigationData navData = (ApplyNavigationData) req.getAttribute("navData");
        if (navData != null) {
            // Review is step 3 and the final step.
            navData.setCurrentStep(3);
            navData.setIsFinalStep(Boolean.TRUE);
        }
        req.setAttribute("viewBean", viewBean);

    }

    /**
     * Handles cancel event.
     * 
     * @param PageInfo
     *            pageInfo.
     * @return target page.
     */
    private PageForward handleCancelEvent(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();

        // Both the model bean and the page cache for this template are dropped, so the next visit
        // starts from scratch.
        String templateName = (String) properties.get("templateName");
        String templateTargetType = (String) properties.get("templateTargetType");

        // Reset the model bean from cache.
        resetCachedModelBean(ctx, req, templateName, 
                templateTargetType);

        resetCache(ctx, req, properties);

        // Goto Templates Setup page
        PageForward pageForward = new PageForward(
                "metrics/template/templatesSetup");
        // Create the query params and properties maps.
        pageForward.setForwardProperties(new HashMap());
        // Empty properties and query parameters, so no template state carries over to the
        // templates setup page.
        pageForward.setForwardQueryParams(new HashMap());

        return pageForward;
    }

    /**
     * Resolves the selected destination targets into names of targets of the template's type,
     * stores them as the model's final map and returns how many there are. Targets already of that
     * type are taken directly; every other selected target is expanded through
     * mgmt_flat_target_assoc to its associated targets of that type.
     */
    private int computeFinalTargetsMap(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        String templateTargetType = (String) properties.get("templateTargetType");

        // Keyed and valued by target name, so a target reached both directly and through an
        // association is counted once.
        HashMap finalTargetsMap = new HashMap();

        //get the targets
        HashMap targetsMap = modelBean.getDestinationTargetsMap();

        Iterator targetsIterator = targetsMap.keySet().iterator();

        ArrayList tempTargetList = new ArrayList();
        String inClause = "";
        int index = 0;

        boolean hasTwoColumnSqlUdm = modelBean.getHasTwoColumnSqlUdm();

        while (targetsIterator.hasNext()) {
            String key = (String) targetsIterator.next();
            SelectedTarget target = (SelectedTarget) targetsMap.get(key);
            String targetType = target.getTargetType();

            // Precondition: the template target type is a non-null page property.
            if (templateTargetType.equals(targetType)) {
                //immediate match, so no need to do any queries.
                String targetName = target.getTargetName();
                if (!finalTargetsMap.containsKey(targetName)) {
                    finalTargetsMap.put(targetName, targetName);
                }
            } else {
                // have to do a query; the GUIDs are bound as parameters
                if (index == 0) {
                    // One placeholder is added for each selected target of another type. Example:
                    // three such targets give "?,?,?", wrapped below as "(?,?,?)".
                    inClause = "?";
                } else {
                    inClause = inClause + ",?";
                }
                tempTargetList.add(target.getTargetGUID());
                index++;
            }

        }

        // No query runs when every selected target already has the template type, or when nothing
        // is selected.
        if (index > 0) {
            inClause = "(" + inClause + ")";
            if (m_log.isDebugEnabled())
                m_log.debug("inClause = " + inClause);

            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(ctx,
                    ConnectionService.class.getName());

            PreparedStatement stmt = null;
            ResultSet result = null;
            Connection conn = null;
            Exception ex = null;
            String sqlString = null;
            
            // Simplified query when there are no wildcard, disabled collection
            // or two column SQL UDM metrics.
            MonitoringSettings monitoringSettings = modelBean.getTemplate().getMonitoringSettings();
            
            try {
                // Without wildcards, disabled collections or two-column SQL UDMs, any associated
                // target of the right type qualifies. Otherwise a target must either have no agent
                // URL or be monitored by an agent whose Version property starts with neither 10.1
                // nor 4.
                if (!monitoringSettings.getHasWildcard() && 
                        !monitoringSettings.getHasDisabledCollection() && 
                        !hasTwoColumnSqlUdm) {
                    
                    sqlString = " select t.target_name as target_name "
                            + "  from mgmt_targets t, "
                            + "        (select unique a.assoc_target_guid as target_guid "
                            + "           from mgmt_flat_target_assoc a, "
                            + "                mgmt_targets t "
                            + "          where a.source_target_guid IN " + inClause
                            + "            and a.assoc_target_guid=t.target_guid "
                            + "            and t.target_type=?) b "
                            + "  where t.target_guid=b.target_guid";
                } else {
                    
                    sqlString = "SELECT DISTINCT t.target_name as target_name "
                            + "  FROM mgmt_flat_target_assoc a, mgmt_targets t "
                            + " WHERE a.source_target_guid IN " + inClause
                            + "   AND t.target_guid = a.assoc_target_guid "
                            + "   AND t.target_type = ?" + "   AND "
                            + "   (t.emd_url IS NULL OR "
                            + "    t.emd_url IN (SELECT emd_url "
                            + "                    FROM mgmt_targets t2, mgmt_target_properties prop "
                            + "                   WHERE t2.target_type     = 'oracle_emd' "
                            + "                     AND t2.emd_url         = t.emd_url "
                            + "                     AND t2.target_guid     = prop.target_guid "
                            + "                     AND prop.property_name = 'Version' "
                            + "                     AND prop.property_type = 'INSTANCE' "
                            + "                     AND prop.property_value NOT LIKE '10.1%' "
                            + "                     AND prop.property_value NOT LIKE '4.%') ) ";
                } 
                if (m_log.isDebugEnabled())
                    m_log.debug("Query: " + sqlString);

                conn = (OracleConnection) connSrv.getConnection(req);
                stmt = conn.prepareStatement(sqlString);
                // Binding order follows the placeholders: the GUIDs take positions 1 to index, and
                // the template target type takes the last position. Example: three GUIDs bind to
                // 1, 2 and 3, and the type to 4.
                for (int i = 0; i < index; i++) {
                    stmt.setString(i + 1, String.valueOf(tempTargetList.get(i)));
                }
                stmt.setString(index + 1, templateTargetType);
                result = stmt.executeQuery();
                int targetNameIndex = result.findColumn("target_name");

                while (result.next()) {
                    String targetName = result.getString(targetNameIndex);
                    if (!finalTargetsMap.containsKey(targetName)) {
                        finalTargetsMap.put(targetName, targetName);
                    }
                }
            } catch (SQLException e) {
                // SQL failures are rethrown as IllegalStateException carrying the same message;
                // handleTargetValidationError catches it and reports it on the General page.
                m_log.error(e.getMessage(), e);
                ex = e;
                throw new IllegalStateException(e.getMessage());
            } finally {
                // Connection, statement and result are closed whether or not the query succeeded.
                JDBCUtil.close(conn, stmt, result);
            }

        }

        // Set this map in the modelBean before
        // calling apply().
        modelBean.setFinalDestinationTargetsMap(finalTargetsMap);
        // The model's final map is replaced on each call, so removed targets drop out. Example:
        // host A plus a container holding hosts A and B, with a host template, give {A, B} and
        // return 2.
        return finalTargetsMap.size();
    }

    /**
     * Handles the navigation bar goto event.
     * 
     * @param PageInfo
     *            pageInfo.
     * @return target page.
     */
    private PageForward handleGotoPageEvent(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        String fileName = pageInfo.getFileName();
        Map properties = pageInfo.getProperties();

        String nextPageName = null;
        traceParams(pageInfo);

        // value carries the step number clicked on the navigation bar.
        String step = req.getParameter("value");

        if ("metrics/template/applyGeneral".equals(fileName)) {
            // Leaving General first resolves the targets again; if none apply, the user is sent
            // back to General with an error instead of moving on.
            PageForward pageForward = handleTargetValidationError(pageInfo,modelBean);
            if (pageForward != null) {
                return pageForward;
            }

            // From General the next page depends on the template: Tests for remote metrics,
            // otherwise the UDM credentials page when there are UDMs; with neither, nextPageName
            // stays null.
            if (modelBean.getTemplate().getMonitoringSettings()
                    .getHasRemote()) {
                nextPageName = "metrics/template/applyTests";

            } else if (modelBean.getHasUDM()) {
                nextPageName = "metrics/template/applyUDMCredentials";
            }
        } else if ("metrics/template/applyTests".equals(fileName)) {
            // From Tests, "1" goes back to General and "3" goes on to Review; any other value
            // leaves nextPageName null. The value parameter must be present here.
            if (step.equals("1")) {
                nextPageName = "metrics/template/applyGeneral";
            } else if (step.equals("3")) {
                nextPageName = "metrics/template/applyReview";
            }

        } else if ("metrics/template/applyUDMCredentials".equals(fileName)) {
            // In the two-step flow the only other step from the credentials page is General.
            nextPageName = "metrics/template/applyGeneral";

        } else if ("metrics/template/applyReview".equals(fileName)) {
            nextPageName = "metrics/template/applyTests";

        }

        // The forward URL carries the current page properties, so the template identity travels
        // with it.
        String forwardURL = URLUtil.getURL(ServletUtil.getServletContextPath(req, 
                nextPageName), properties, null);

        return new PageForward(forwardURL, true);

    }
    
    private PageForward handleBatchUpdateEvent(PageInfo pageInfo, 
            ApplyTemplateSettings modelBean) {
        
           
        // The batch page is opened with only the template name and type, so drill-down properties
        // are dropped.
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
                "metrics/template/batchUpdate"), getTemplateProperties(pageInfo), null);

        return new PageForward(redirectURL, true);

    }

    private PageForward handleChangeChoiceEvent(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();

        // A missing choice parameter keeps the model's current choice.
        String value = req.getParameter("specifyUDMCredentials");
        if (value != null) {
            modelBean.setSpecifyUDMCredentialsChoice(value);
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("ApplyTemplateController.handleChangeChoiceEvent: OUT");
        }

        // Returning null lets handleEvent pass the request to the superclass once the choice is
        // stored.
        return null;
    }

    private void regenerateUDMTargetCredData(PageInfo pageInfo, ApplyTemplateSettings modelBean) {
        HttpServletRequest req = pageInfo.getServletRequest();
        // Removing the two credential table views from the model's view data keeps views built for
        // an earlier target list from being reused.
        HashMap viewDataMap = (HashMap)modelBean.getViewData(UDMCredentialsViewBean.class.getName());
        if(viewDataMap != null) {
            viewDataMap.remove("eachUDMAllTargetsTable");
            viewDataMap.remove("eachUDMEachTargetTable");
        }
    }
    /**
     * Applies paging or sorting to the table named by source, then redirects to the credentials
     * page with only the template properties.
     */
    private PageForward handleUDMCredTableEvents(PageInfo pageInfo, ApplyTemplateSettings modelBean){
        HttpServletRequest req  = pageInfo.getServletRequest();
        HashMap viewDataMap = (HashMap)modelBean.getViewData(UDMCredentialsViewBean.class.getName());
        // A view for the table named in a goto or sort event is expected to be present in the
        // model's view data.
        TableView udmAllTgtsView = (TableView)viewDataMap.get("eachUDMAllTargetsTable");
        TableView perUDMperTgtView = (TableView)viewDataMap.get("eachUDMEachTargetTable");

        String event = req.getParameter("event");
        String source = req.getParameter("source");

        if("goto".equals(event)) {
            if("eachUDMEachTargetTable".equals(source)){
                perUDMperTgtView.handleGoto(req, true);
            } else if("eachUDMAllTargetsTable".equals(source)) {
                udmAllTgtsView.handleGoto(req, true);
            }
        }  else if("sort".equals(event)) {
            if("eachUDMEachTargetTable".equals(source)) {
                perUDMperTgtView.handleSort(req);
            } else if ("eachUDMAllTargetsTable".equals(source)) {
                udmAllTgtsView.handleSort(req, false);
            }
        }
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
                "metrics/template/applyUDMCredentials"), getTemplateProperties(pageInfo), null);

        return new PageForward(redirectURL, true);
    }

    /**
     * Handles the table goto event.
     * 
     * @param pageInfo PageInfo Object
     * @return null
     */
    private PageForward handleGotoTableEvent(PageInfo pageInfo,ApplyTemplateSettings modelBean) {
        HttpServletRequest req  = pageInfo.getServletRequest();
        HashMap viewDataMap = (HashMap)modelBean.getViewData(DestinationTargets.class.getName());

        // Same name as DESTINATION_TARGETS_TABLE; a missing view just skips the paging.
        TableView tgtTableView = (TableView)viewDataMap.get("destinationTargetsTable");
        if(tgtTableView != null) {
            tgtTableView.handleGoto(req, true);
        }

        // Returning null lets the superclass finish the request after paging.
        return null;
    }

    /**
     * Initializes the target selection gadget, restricted to targets of the
     * template's target type and to targets that contain such targets, and
     * forwards to it.
     * 
     * @param pageInfo
     *            the PageInfo containing the information of the current page.
     * 
     * @return PageForward to the target selection page
     */
    private PageForward handleInitializeTargetSelection(PageInfo pageInfo, ApplyTemplateSettings modelBean) {
        if (m_log.isDebugEnabled()) {
            m_log
                    .debug("ApplyTemplateController.handleInitializeTargetSelection: IN");
        }

        // Builds the target selector for General. The selectable types are the template type plus
        // every type that has members of that type, and the selection is narrowed further by
        // restricting SQL.
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        ServletContext context = req.getSession().getServletContext();
        String templateTargetType = (String) properties
                .get("templateTargetType");

        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                context,
                ConnectionService.class.getName());

        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;
        Exception ex = null;

        ArrayList types = new ArrayList();
        try {

            // Finds the types of targets that have members (is_membership=1) of the template's
            // type, so containers can be picked as well as direct targets.
            String sqlString = " select distinct t.target_type as target_type "
                    + " from "
                    + " mgmt_targets t, "

                    + "        (select unique a.source_target_guid as source_target_guid, t.target_name "
                    + "           from mgmt_flat_target_assoc a, "
                    + "                mgmt_targets t "
                    + "          where a.is_membership=1 "
                    + "            and   a.assoc_target_guid=t.target_guid "
                    + "            and   t.target_type=?) b "

                    + " where b.source_target_guid=t.target_guid ";
            conn = (OracleConnection) connSrv.getConnection(req);
            stmt = conn.prepareStatement(sqlString);
            stmt.setString(1, templateTargetType);
            result = stmt.executeQuery();
            int typeIndex = result.findColumn("target_type");

            while (result.next()) {
                types.add(result.getString(typeIndex));
            }
        } catch (SQLException e) {
            // A query failure is only logged; the selector then offers just the template type.
            m_log.error(e.getMessage(), e);
            ex = e;
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        // The template type itself is added last to the list of types.
        types.add(templateTargetType);
        String[] targetTypes = new String[types.size()];
        types.toArray(targetTypes);

        TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
        targetSelection.setAllowOnlySingleSelection(false);
        targetSelection.setTargetTypes(targetTypes);
        // Only targets on which the user holds this privilege can be selected.
        targetSelection.setTargetPrivilege("MGMT_USER.OPERATOR_TARGET");

        // Escape quotes since the target type is embedded in the restricting SQL.
        String quotedTargetType = templateTargetType == null ? null
                : templateTargetType.replace("'", "''");

        MonitoringSettings monitoringSettings = modelBean.getTemplate().getMonitoringSettings();
        String query = null;
        boolean hasTwoColumnSqlUdm = modelBean.getHasTwoColumnSqlUdm();
        // The restricting SQL inlines the target type as a literal, with single quotes doubled, so
        // "a'b" becomes "a''b". With wildcards, disabled collections or two-column SQL UDMs,
        // direct targets must pass the same agent version filter as computeFinalTargetsMap, while
        // the container half is not filtered.
        if (monitoringSettings.getHasWildcard() ||
                monitoringSettings.getHasDisabledCollection() || hasTwoColumnSqlUdm) {

            query = "select t.target_guid   from mgmt_targets t"
                    + "  where t.target_type='" + quotedTargetType + "' "
                    + "   and (t.emd_url is null OR " + "        t.emd_url in "
                    + "        (select emd_url "
                    + "           from mgmt_targets t2, mgmt_target_properties prop "
                    + "          where t2.target_type = 'oracle_emd' "
                    + "            and t2.emd_url = t.emd_url "
                    + "            and t2.target_guid = prop.target_guid "
                    + "            and prop.property_name = 'Version' "
                    + "            and prop.property_type = 'INSTANCE' "
                    + "            and prop.property_value NOT LIKE '10.1%' "
                    + "            and prop.property_value NOT LIKE '4.%') ) " +
                    "union all "
                    + "select distinct t.target_guid "
                    + "           from mgmt_targets t, "
                    + "                (select unique a.source_target_guid as source_target_guid "
                    + "                          from mgmt_flat_target_assoc a, "
                    + "                               mgmt_targets t "
                    + "                         where a.is_membership=1  "
                    + "                           and a.assoc_target_guid=t.target_guid "
                    + "                           and t.target_type='"
                    + quotedTargetType + "') b  "
                    + "          where b.source_target_guid=t.target_guid";

        } else {

            query = "select t.target_guid"
                    + " from mgmt_targets t where t.target_type='"
                    + quotedTargetType + "' " + "union all "
                    + "select distinct t.target_guid "
                    + " from mgmt_targets t, "
                    + "     (select unique a.source_target_guid as source_target_guid "
                    + "        from mgmt_flat_target_assoc a, "
                    + "             mgmt_targets t "
                    + "       where a.is_membership=1 "
                    + "         and   a.assoc_target_guid=t.target_guid "
                    + "         and   t.target_type='" + quotedTargetType
                    + "') b " + " where b.source_target_guid=t.target_guid";
        }
        targetSelection.setSqlToRestrictSelection(query);

        SearchParamBean searchBean = new SearchParamBean();
        searchBean.setTargetType(templateTargetType);
        targetSelection.setSearchParamBean(searchBean);

        // The search runs as soon as the selector opens, preset to the template's target type.
        targetSelection.setSearchOnLoad(true);

        // The selector returns to General with the current properties; TargetSelectionUtil builds
        // the selector URL around it.
        String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(req,
                "metrics/template/applyGeneral"), properties, null);
        targetSelection.setReturnURL(returnURL);

        String targetSelectionURL = TargetSelectionUtil
                .getTargetSelectionURL(req, targetSelection);
        req
                .setAttribute("targetselectionURL",
                        targetSelectionURL);
        if (m_log.isDebugEnabled()) {
            m_log
                    .debug("ApplyTemplateController.handleInitializeTargetSelection: OUT");
        }

        // Redirects the browser to the target selector.
        return new PageForward(targetSelectionURL, true);
    }

    /**
     * Handles the destination target selection event. This is basically where
     * the user selects the targets to which the template is to be applied.
     * The selected targets are added to the destination targets of the model
     * bean and we stay on the same page.
     * 
     * @param pageInfo
     *            the PageInfo containing the information of the current page.
     */
    private void handleProcessSelectedTargets(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        if (m_log.isDebugEnabled()) {
            m_log
                    .debug("ApplyTemplateController.handleProcessSelectedTargets: IN");
        }

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        HashMap destinationTargets = null;

        //get the destination targets
        destinationTargets = modelBean.getDestinationTargetsMap();

        // The selector's UI bean is read back from the request; null means there is nothing to
        // add.
        TargetSelectionUIBean targetSelection = TargetSelectionUtil
                .getTargetSelectionUIBean(req);

        if (targetSelection != null) {
            ArrayList selectedTargets = targetSelection.getSelectedTargets();
            for (int i = 0; i < selectedTargets.size(); i++) {
                SelectedTarget selectedTarget = (SelectedTarget) selectedTargets
                        .get(i);

                String targetName = selectedTarget.getTargetName();
                String targetType = selectedTarget.getTargetType();
                // The map key is the target name followed by its type, for example "A" + "host"
                // gives "Ahost"; targets already present are kept, so selecting one again adds no
                // duplicate.
                String key = targetName + targetType;
                

                if (m_log.isDebugEnabled()) {
                    m_log.debug("selected target name=" + targetName);
                    m_log.debug("selected target type=" + targetType);
                }
                if (!destinationTargets.containsKey(key)) {

                    destinationTargets.put(key, selectedTarget);
                }
            }
        }
        HashMap viewDataMap = (HashMap)modelBean.getViewData(DestinationTargets.class.getName());
        TableView tgtTableView = (TableView)viewDataMap.get(DESTINATION_TARGETS_TABLE);        
        // Marks the destination table for regeneration so the new rows appear on the next display.
        tgtTableView.setRegenerateData(true);

    }

    /**
     * Handle when returning from the target selection gadget framework for
     * webtester targets.
     * 
     * @param pageInfo
     *            PageInfo object
     * @return PageForward object redirecting back to this page
     */
    public PageForward handleWebtesterTargetSelection(PageInfo pageInfo) {
        HttpServletRequest req = pageInfo.getServletRequest();

        // processWebtesterRequest reads the selector's result from the request; getCallingPageURL
        // then builds the URL back to General that carries the result and exit status.
        TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil
                .processWebtesterRequest(req);

        String url = URLUtil.getURL(ServletUtil.getServletContextPath(req, 
                "metrics/template/applyGeneral"), pageInfo
                .getProperties(), null);

        // get calling page url which has the target selection result
        // and exit status
        String newURL = TargetSelectionUtil.getCallingPageURL(
                targetSelectionUiBean, req, url);

        return new PageForward(newURL, true);
    }

    private PageForward handleRemoveTargetsEvent(PageInfo pageInfo, 
            ApplyTemplateSettings modelBean) {

        HttpServletRequest req = pageInfo.getServletRequest();

        HashMap viewDataMap = (HashMap)modelBean.getViewData(DestinationTargets.class.getName());
        TableView tgtTableView = (TableView)viewDataMap.get(DESTINATION_TARGETS_TABLE);
        HashMap destinationTargets = modelBean.getDestinationTargetsMap();

        // Selections are read by their key column, and each key is removed from the destination
        // map; keys not in the map leave it unchanged.
        ArrayList selTargets = tgtTableView.getSelections("key");
        int selSize = selTargets.size();
        for (int i=0; i < selSize; i++){            
            String key = (String) selTargets.get(i);
            destinationTargets.remove(key);
        }

        // The table is regenerated so removed rows disappear; returning null keeps the user on
        // General.
        tgtTableView.setRegenerateData(true);

        return null;
    }    
    
    private PageForward handleSortTargetsEvent(PageInfo pageInfo, 
            ApplyTemplateSettings modelBean) {

        HttpServletRequest req = pageInfo.getServletRequest();

        HashMap viewDataMap = (HashMap)modelBean.getViewData(DestinationTargets.class.getName());
        TableView tgtTableView = (TableView)viewDataMap.get(DESTINATION_TARGETS_TABLE);
        // Sorting only changes the table view; the destination map itself is not reordered.
        tgtTableView.handleSort(req);
              
        return null;
    }

    /**
     * Handles finish event.
     * 
     * @param PageInfo
     *            pageInfo.
     * @return target page.
     */
    private PageForward handleFinishEvent(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("ApplyTemplateController.handleFinishEvent: IN");
        }

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        String fileName = pageInfo.getFileName();
        Map properties = pageInfo.getProperties();

        
        Boolean showErrorMessage = Boolean.FALSE;
        
        ResourceBundle mntrBundle = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.resources.MntrResourceBundle", req);
        ResourceBundle templMsg = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.eml.metrics.template.TemplateMsg", req);
        String templateName = (String) properties.get("templateName");
        String templateTargetType = (String) properties.get("templateTargetType");

        // Only from General are the targets resolved and checked here; from the other pages the
        // final map computed when leaving General is used as it stands.
        if ("metrics/template/applyGeneral".equals(fileName)) {
            PageForward pageForward = handleTargetValidationError(pageInfo,modelBean);
            if (pageForward != null) {
                return pageForward;
            }
        }

        // if we have a large number of targets, we will spawn a job
        // to do the processing
        int numberOfDestinationTargets = modelBean.getFinalDestinationTargetsMap()
                .size();

        // The request and the logged-in user name are handed to the bean before either the direct
        // apply or the progress job uses it.
        modelBean.setRequest(req);
        modelBean.setLoggedinUser(LoginUtil.getUserName(req));
        
        // More than 100 final targets hands the work to a progress page with the model bean as the
        // processing object; 100 or fewer are applied in this request. Example: 101 targets go to
        // the progress page and 100 are applied directly.
        if (numberOfDestinationTargets > 100) {
            // PROCESSING_PAGE_PRIMARY_MESSAGE takes the template name as argument 0 and the target
            // count as argument 1.
            String primaryMessage = MessageFormat.format(templMsg
                    .getString("PROCESSING_PAGE_PRIMARY_MESSAGE"), templateName, new Integer(
                    numberOfDestinationTargets).toString());

            String secondaryMessage = templMsg
                    .getString("PROCESSING_PAGE_SECONDARY_MESSAGE");

            String stepDescription = templMsg
                    .getString("PROCESSING_PAGE_STEP_DESCRIPTION");

            String pageHeader = templMsg.getString("PROCESSING_PAGE_HEADER");
            String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(req, 
                    "metrics/template/templatesSetup"), null, null);

            ProcessBean processBean = new ProcessBean();
            processBean.setProcessingObject(modelBean);
            processBean.addStep("apply", stepDescription);
            processBean.setPageHeader(pageHeader);
            processBean.setPrimaryMessage(primaryMessage);
            processBean.setSecondaryMessage(secondaryMessage);
            //the return url if this long job fails, we would still want back
            //to the first page of this flow, ie really safe
            processBean.setReturnURL(returnURL);
            // Success, error and return all lead to the templates setup page.
            processBean.setSuccessURL(returnURL);
            processBean.setErrorURL(returnURL);
            processBean.setSelectedGlobalTabOrButton("setup");
            processBean.setSelectedGlobalHeader("");

            processBean.storeData(req);

            PageForward pageForward = ProgressPageUtils
                    .getPageForwardForProgressPage(req, processBean);

            //reset the cached model bean.
            resetCachedModelBean(ctx, req, templateName, templateTargetType);

            // The model bean is dropped from the session, and the progress bean keeps its own
            // reference; the page cache under getCacheName is not reset in this branch.
            return pageForward;
           
        }
        else {
            // apply reports failure as a returned exception rather than throwing.
            Exception ex = modelBean.apply();

            // Exception.
            if (ex != null) {
                showErrorMessage = Boolean.TRUE;
              
                String errorMessage = null;               
                // A ServiceTemplateException supplies its own localized message; any other failure
                // is formatted with APPLY_ERROR_MESSAGE (template name, exception text) and
                // logged.
                if (ex instanceof ServiceTemplateException) {
                    errorMessage = ((ServiceTemplateException)ex).getMessage(req);
                } else {
                    // Error while applying template.
                    errorMessage = MessageFormat.format(templMsg
                            .getString("APPLY_ERROR_MESSAGE"), templateName,
                            ex.getMessage());

                    m_log.error(ex.getMessage(), ex);
                }
                HashMap viewBean = new HashMap();
                viewBean.put("showErrorMessage", showErrorMessage);
                viewBean.put("errorMessage", errorMessage);               
                // The new viewBean replaces any on the request, and returning null makes the
                // superclass redisplay the current page, where prepareData adds to this map and
                // the Review and UDM pages show errorMessage.
                req.setAttribute("viewBean", viewBean);
                
                return null;
            }

            String message = MessageFormat.format(templMsg
                    .getString("TEMPLATE_APPLY_CONFIRMATION_MESSAGE_2"), templateName);

            // Templates with remote metrics get an extra sentence appended to the confirmation.
            if (modelBean.getTemplate().getMonitoringSettings().getHasRemote()) {
                message = message
                        + " "
                        + templMsg
                                .getString("SERVICE_TEMPLATE_APPLY_CONFIRMATION_MESSAGE");
            }

            // Goto Templates Setup page
            TemplatesSetupData templatesSetupData = new TemplatesSetupData(
                    pageInfo);
            templatesSetupData.setShowInformationalMessage(Boolean.TRUE);
            templatesSetupData.setInformationalMessage(message);
            // The confirmation reaches the templates setup page through this request attribute.
            req.setAttribute("defaultBean", templatesSetupData);

            //reset the cached model bean.
            resetCachedModelBean(ctx, req, templateName, templateTargetType);
            
            //Get rid of the page cache we maintain
            resetCache(ctx, req, properties);
            
            PageForward pageForward = new PageForward(
                    "metrics/template/templatesSetup");
            // Create the query params and properties maps.
            pageForward.setForwardProperties(new HashMap());
            pageForward.setForwardQueryParams(new HashMap());

            return pageForward;
        }
    }

    /**
     * Handles the specify credentials event.
     * 
     * @param pageInfo
     *            the PageInfo containing the information of the current page.
     * @param modelBean the ApplyTemplateSettings modelBean.
     * 
     * @return PageForward
     */
    private PageForward handleSpecifyUDMCredentialsEvent(PageInfo pageInfo,
            ApplyTemplateSettings modelBean) {

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        // On success the user returns to the main UDM credentials page; on error fileName is
        // switched to the drill-down page so it reloads itself.
        String fileName = "metrics/template/applyUDMCredentials";
        String newURL = null;

        traceParams(pageInfo);

        HashMap properties = getTemplateProperties(pageInfo);
        // The target and UDM key come from form fields rather than page properties; together they
        // form the credential map key.
        String targetName = req.getParameter("destinationTarget");
        String udmKey = req.getParameter("udmID");
        String userName = req
                .getParameter("username");
        String password = req
                .getParameter("password");
        boolean error = false;
        GenDataObjectList errMsgs = new GenDataObjectList(false);
        ResourceBundle mntrBundle = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.resources.MntrResourceBundle", req);
        ResourceBundle tmplBundle = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.eml.metrics.template.TemplateMsg", req);
        HashMap udmCredentialsMap = modelBean.getUDMCredentialsMap();


        // A password without a user name is an error; the password is kept and the user name
        // blanked in the map.
        if ((userName == null || userName.trim().length() == 0)
                && password != null && password.trim().length() != 0) {
            udmCredentialsMap.put(targetName + udmKey
                    + "username", "");
            udmCredentialsMap.put(targetName + udmKey
                    + "password", password);
            error = true;
            DictionaryData errData = new DictionaryData();
            errData.put("label", mntrBundle.getString("USER_NAME"));
            errData
                    .put(
                            "message",
                            tmplBundle
                                    .getString("MISSING_USER_NAME"));
            errData.put("destination", "#userNameAnchor");
            errMsgs.addItem(errData);
        }

        // A user name without a password is an error; the user name is kept and the password
        // blanked.
        if ((password == null || password.trim().length() == 0)
                && userName != null && userName.trim().length() != 0) {
            udmCredentialsMap.put(targetName + udmKey
                    + "username", userName);
            udmCredentialsMap.put(targetName + udmKey
                    + "password", "");
            error = true;
            DictionaryData errData = new DictionaryData();
            errData.put("label", mntrBundle.getString("PASSWORD"));
            errData
                    .put(
                            "message",
                            tmplBundle
                                    .getString("MISSING_PASSWORD"));
            errData.put("destination", "#passwordAnchor");
            errMsgs.addItem(errData);
        }

        // The reload adds targetName and udmKey to the properties so the same target and UDM pair
        // opens again with the error list attached.
        if (error) {
            HashMap dataMap = new HashMap();
            dataMap.put("userName", userName);
            req.setAttribute("dataMap", dataMap);

            HashMap errMap = new HashMap();
            errMap.put("showErrorMessage", "true");
            errMap.put("errMsgs", errMsgs);

            // Set the target and udm attributes.
            properties.put("targetName", targetName);
            properties.put("udmKey", udmKey);
            fileName = pageInfo.getFileName();

            newURL = URLUtil.getURL(ServletUtil.getServletContextPath(req, fileName),
                    properties, null);
            MessageManager mm = MessageManager.getInstance(req.getSession());
            InterPageMessage errIPM = new InterPageMessage();
            errIPM.setBody(errMap);
            newURL = mm.appendToURL(newURL, errIPM);

        } else {
            // If either the username or the password are null, we use an empty
            // string.
            if (userName == null || userName.trim().length() == 0) {
                userName = "";
            }
            if (password == null || password.trim().length() == 0) {
                password = "";
            }
            String savedUserName = (String) udmCredentialsMap.get(targetName + udmKey
                    + "username");
            String savedPassword = (String) udmCredentialsMap.get(targetName + udmKey
                    + "password");
            // Same masked-password rule as the credentials page: "******" over an existing pair
            // keeps the stored password.
            if (savedUserName != null && savedPassword != null) {
                // Keep the saved password when the masked value is submitted.
                udmCredentialsMap.put(targetName + udmKey +
                        "username", userName);
                if (!password.equals("******"))
                    udmCredentialsMap
                            .put(targetName + udmKey
                                    + "password",
                                    password);
            } else {
                udmCredentialsMap.put(targetName + udmKey
                        + "username", userName);
                udmCredentialsMap.put(targetName + udmKey
                        + "password", password);
            }
            // The per-UDM, per-target table is marked for regeneration so the new credentials show
            // when the user returns.
            HashMap mainViewDataMap = (HashMap)modelBean.getViewData(UDMCredentialsViewBean.class.getName());
            if ( mainViewDataMap != null ) {
                TableView mainTableView = (TableView)mainViewDataMap.get("eachUDMEachTargetTable");
                mainTableView.setRegenerateData(true);
            }
            newURL = URLUtil.getURL(ServletUtil.getServletContextPath(req, fileName),
                    properties, null);
        }

        return new PageForward(newURL, true);
    }

    private PageForward handleCancelSpecifyUDMCredentialsEvent(PageInfo pageInfo,ApplyTemplateSettings modelBean) {
        // Cancel writes nothing; the drill-down entries are discarded and the main credentials
        // page reopens.
        return returnToUDMsPage(pageInfo, modelBean);
    }

    /**
     * updateBatchUpdForm
     * @param pageInfo the current page info
     * @param modelBean the model bean
     */
    private void updateBatchUpdForm(PageInfo pageInfo, ApplyTemplateSettings modelBean) {
        // Precondition: the batch view data holds both table views. Selections from both tables
        // are recorded, the user name is always stored (null becomes empty), and the password only
        // when it is not the mask, so a password typed earlier survives a re-rendered page.
        HttpServletRequest req = pageInfo.getServletRequest();
        HashMap viewDataMap = (HashMap) modelBean.getViewData(
                UDMCredsBatchUpdateViewBean.class.getName());
        TableView tgtTableView = (TableView)viewDataMap.get("credBatchUpdTgtTable");
        tgtTableView.handleSelection(req);
        TableView udmTableView = (TableView)viewDataMap.get("credBatchUpdUDMTable");
        udmTableView.handleSelection(req);
        String userName = req
                .getParameter("username");
        if(userName == null) userName="";
        viewDataMap.put("username", userName);
        String password = req
                .getParameter("password");
        if(password == null) password="";
        if(!"******".equals(password)){
            viewDataMap.put("password", password);
        }

    }

    /**
     * handleBatchUpdTableEvents
     * @param pageInfo the PageInfo Object
     * @param modelBean the Model bean
     * @return PageForward redirecting back to the batch update page
     */
    private PageForward handleBatchUpdTableEvents(PageInfo pageInfo, 
            ApplyTemplateSettings modelBean) {
        HttpServletRequest req  = pageInfo.getServletRequest();
        HashMap viewDataMap = (HashMap)modelBean.getViewData(UDMCredsBatchUpdateViewBean.class.getName());
        TableView tgtTableView = (TableView)viewDataMap.get("credBatchUpdTgtTable");
        TableView udmTableView = (TableView)viewDataMap.get("credBatchUpdUDMTable");

        String event = req.getParameter("event");
        String source = req.getParameter("source");

        // Pages or sorts the table named by source, then redirects to the batch page with only the
        // template properties.
        if("goto".equals(event)) {
            if("credBatchUpdUDMTable".equals(source)){
                udmTableView.handleGoto(req, true);
            } else if("credBatchUpdTgtTable".equals(source)) {
                tgtTableView.handleGoto(req, true);
            }
        } else if("sort".equals(event)) {
            if("credBatchUpdUDMTable".equals(source)) {
                udmTableView.handleSort(req);
            } else if ("credBatchUpdTgtTable".equals(source)) {
                tgtTableView.handleSort(req);
            }
        }
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
                "metrics/template/batchUpdate"), getTemplateProperties(pageInfo), null);
        return new PageForward(redirectURL, true);
    }

    private PageForward handleBatchUpdSubmitEvent(PageInfo pageInfo, 
            ApplyTemplateSettings modelBean) {
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        String fileName = "metrics/template/applyUDMCredentials";
        String newURL = null;

        traceParams(pageInfo);

        HashMap properties = getTemplateProperties(pageInfo);
        HashMap viewDataMap = (HashMap)modelBean.getViewData(
                UDMCredsBatchUpdateViewBean.class.getName());
        // Values are read from the batch view data filled by updateBatchUpdForm, not from the
        // request.
        String userName = (String) viewDataMap.get("username");
        String password = (String) viewDataMap.get("password");
        boolean error = false;
        GenDataObjectList errMsgs = new GenDataObjectList(false);
        ResourceBundle mntrBundle = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.resources.MntrResourceBundle", req);
        ResourceBundle tmplBundle = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.eml.metrics.template.TemplateMsg", req);

        // Same user name and password pairing rule as the other credential forms, except that
        // nothing is written to the credential map on error.
        if ((userName == null || userName.trim().length() == 0)
                && password != null && password.trim().length() != 0) {
            error = true;
            DictionaryData errData = new DictionaryData();
            errData.put("label", mntrBundle.getString("USER_NAME"));
            errData
                    .put(
                            "message",
                            tmplBundle
                                    .getString("MISSING_USER_NAME"));
            errData.put("destination", "#userNameAnchor");
            errMsgs.addItem(errData);
        }

        if ((password == null || password.trim().length() == 0)
                && userName != null && userName.trim().length() != 0) {
            error = true;
            DictionaryData errData = new DictionaryData();
            errData.put("label", mntrBundle.getString("PASSWORD"));
            errData
                    .put(
                            "message",
                            tmplBundle
                                    .getString("MISSING_PASSWORD"));
            errData.put("destination", "#passwordAnchor");
            errMsgs.addItem(errData);
        }
        
        ArrayList tgtList = null;
        // At least one target and one UDM must be selected; each empty selection adds its own
        // error.
        TableView tgtTableView = (TableView)viewDataMap.get("credBatchUpdTgtTable");
        if(tgtTableView != null ) {
            tgtList = tgtTableView.getSelections("targetName");
        }
        if( tgtList == null || tgtList.size()==0) {
            error = true;
            DictionaryData errData = new DictionaryData();
            errData.put("label", mntrBundle.getString("TARGETS"));
            errData
                    .put(
                            "message",
                            tmplBundle
                                    .getString("NO_TARGETS_SELECTED"));
            errData.put("destination", "#tgtTableAnchor");
            errMsgs.addItem(errData);
        }
        
        ArrayList udmList = null;
        TableView udmTableView = (TableView)viewDataMap.get("credBatchUpdUDMTable");
        if(udmTableView != null ) {
            udmList = udmTableView.getSelections("key");
        }
        if( udmList == null || udmList.size()==0) {
            error = true;
            DictionaryData errData = new DictionaryData();
            errData.put("label", mntrBundle.getString("USER_DEFINED_METRICS"));
            errData
                    .put(
                            "message",
                            tmplBundle
                                    .getString("NO_UDMS_SELECTED"));
            errData.put("destination", "#udmTableAnchor");
            errMsgs.addItem(errData);
        }

        // On error the batch page reloads with the template properties and the error list.
        if (error) {
            HashMap errMap = new HashMap();
            errMap.put("showErrorMessage", "true");
            errMap.put("errMsgs", errMsgs);

            fileName = pageInfo.getFileName();

            newURL = URLUtil.getURL(ServletUtil.getServletContextPath(req, fileName),
                    properties, null);
            MessageManager mm = MessageManager.getInstance(req.getSession());
            InterPageMessage errIPM = new InterPageMessage();
            errIPM.setBody(errMap);
            newURL = mm.appendToURL(newURL, errIPM);

        } else {
            // If either the username or the password are null, we use an empty
            // string.
            if (userName == null || userName.trim().length() == 0) {
                userName = "";
            }
            if (password == null || password.trim().length() == 0) {
                password = "";
            }
            // The main per-target table is marked for regeneration; its view data must be present
            // here.
            HashMap mainViewDataMap = (HashMap)modelBean.getViewData(UDMCredentialsViewBean.class.getName());
            TableView mainTableView = (TableView)mainViewDataMap.get("eachUDMEachTargetTable");
            mainTableView.setRegenerateData(true);
                      
            HashMap udmCredMap = modelBean.getUDMCredentialsMap();
            int tSize = tgtList.size();
            int uSize = udmList.size();
            // Every selected target gets the same credentials for every selected UDM, overwriting
            // existing entries. Example: 2 targets and 3 UDMs give 6 pairs, that is 12 map
            // entries.
            for(int i=0; i<tSize; i++)
            {
                String targetName = (String) tgtList.get(i);
                for(int j=0; j<uSize; j++)
                {
                    String udmKey = (String) udmList.get(j);
                    udmCredMap.put(targetName + udmKey +
                            "username", userName);
                    udmCredMap.put(targetName + udmKey +
                            "password", password);
                        
                }
            }
            // Clearing the batch view data drops the selections and typed values, so the next
            // batch page starts empty.
            viewDataMap.clear();
            
            newURL = URLUtil.getURL(ServletUtil.getServletContextPath(req, fileName),
                    properties, null);
        }

        return new PageForward(newURL, true);

    }

    private PageForward handleCancelBatchUpdateEvent(PageInfo pageInfo, 
            ApplyTemplateSettings modelBean) {
    	HashMap viewDataMap = (HashMap) modelBean.getViewData(
    			UDMCredsBatchUpdateViewBean.class.getName());
		// The batch view data is cleared so an abandoned batch leaves no selections or typed
		// credentials behind.
		if(viewDataMap != null){
			viewDataMap.clear();
		}
		return returnToUDMsPage(pageInfo, modelBean);
    }
    private PageForward returnToUDMsPage(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        // Only the template name and type are carried back to the main credentials page.
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
                "metrics/template/applyUDMCredentials"), getTemplateProperties(pageInfo), null);

        return new PageForward(redirectURL, true);
    }

    /**
     * Registers the cached webapp template segment beans of the tests and
     * review pages with their page segment contexts.
     * 
     * @param req
     *            the request to be handled.
     * @param allowPrivateCache
     *            not used by this method.
     */
    protected void populatePageSegmentBeans(HttpServletRequest req,
            boolean allowPrivateCache) {
        HttpSession session = req.getSession();
        ServletContext context = session.getServletContext();

        // File name and properties are read through MonitoringSettingsUtil because only the
        // request is passed to this method.
        String fileName = MonitoringSettingsUtil.getFileName(req);
        Map properties = MonitoringSettingsUtil.getProperties(req);

        // Now to get hold of the segment bean if available in the page cache
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(properties);

        HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session, cacheName);

        // A missing page cache is created here, and storing it back at the end leaves a map under
        // this name in the session for the prepare helpers.
        if (cacheMap == null) {
            cacheMap = new HashMap();
        }

        // Each request re-registers the cached segment bean of the Tests or Review page with its
        // page segment context; before the prepare helpers create a bean nothing is registered.
        if ("metrics/template/applyTests".equals(fileName)) {

            WebappTemplateData segmentBean = (WebappTemplateData) cacheMap
                    .get("testsSegment");
            if (segmentBean != null) {

                PageSegmentContext psc = getPageSegmentContext(req,
                        "webapp/tmpl/applyWebappTemplateSegment", null);
                psc.setPageSegmentBean(segmentBean);
            }
        } else if ("metrics/template/applyReview".equals(fileName)) {

            WebappTemplateData segmentBean = (WebappTemplateData) cacheMap
                    .get("webappReviewSegment");
            if (segmentBean != null) {

                PageSegmentContext psc = getPageSegmentContext(req,
                        "webapp/tmpl/reviewWebappTemplateSegment", null);
                psc.setPageSegmentBean(segmentBean);
            }
        }

        cacheMgr.setCachedObject(session, cacheName, cacheMap, Long.MAX_VALUE);
    }

    /**
     * Returns a new map holding only the templateName and templateTargetType
     * page properties.
     * 
     * @param pageInfo
     *            the PageInfo containing the information of the current page.
     * @return a HashMap containing the templateName and templateTargetType.
     */
    private HashMap getTemplateProperties(PageInfo pageInfo) {
        Map prop = pageInfo.getProperties();
        String templateName = (String) prop.get("templateName");
        String templateTargetType = (String) prop.get("templateTargetType");

        // A fresh map with only these two keys, so drill-down properties such as targetName and
        // udmKey are not carried along.
        HashMap properties = new HashMap(2);
        properties.put("templateName", templateName);
        properties.put("templateTargetType", templateTargetType);

        return properties;
    }

    /**
     * Get model bean from the cache.
     * 
     * @param ctx
     *            ServletContext
     * @param req
     *            HttpServletRequest
     * @param templateName
     *            name of the template.
     * @param templateTargetType
     *            the target type of the template.
     */
    private ApplyTemplateSettings getCachedModelBean(ServletContext ctx, HttpServletRequest req,
            String templateName, String templateTargetType) {
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Example key: template "T" of type "host" gives
        // "modelBeanCachemetrics/template/applyGeneralThost". The get, set and reset methods build
        // the same key and must change together.
        String cacheName = "modelBeanCachemetrics/template/applyGeneral" + templateName
                        + templateTargetType;

        return (ApplyTemplateSettings) cacheMgr.getCachedObject(req.getSession(), cacheName);
    }

    /**
     * Set model bean in the cache.
     * 
     * @param ctx
     *            ServletContext
     * @param req
     *            HttpServletRequest
     * @param templateName
     *            name of the template.
     * @param templateTargetType
     *            the target type of the template.
     * @param modelBean
     *            the model bean to be cached.
     */
    private void setCachedModelBean(ServletContext ctx, HttpServletRequest req,
            String templateName, String templateTargetType, 
            ApplyTemplateSettings modelBean) {
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = "modelBeanCachemetrics/template/applyGeneral" + templateName
                        + templateTargetType;

        // Cached for the session with the longest lifetime; only resetCachedModelBean removes it.
        cacheMgr.setCachedObject(req.getSession(), cacheName, modelBean,
                Long.MAX_VALUE);
    }

    /**
     * Reset model bean in the cache.
     * 
     * @param ctx
     *            ServletContext
     * @param req
     *            HttpServletRequest
     * @param templateName
     *            name of the template.
     * @param templateTargetType
     *            the target type of the template.
     */
    private void resetCachedModelBean(ServletContext ctx, HttpServletRequest req,
            String templateName, String templateTargetType) {
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = "modelBeanCachemetrics/template/applyGeneral" + templateName
                        + templateTargetType;

        // After the reset the next prepareData builds a new model bean.
        cacheMgr.resetCachedObject(req.getSession(), cacheName);
    }

    /**
     * Names the page cache that holds the informational flags and segment beans. It differs from
     * the model-bean key by its prefix, so resetting one leaves the other in place.
     */
    public static String getCacheName(Map properties) {
        String templateName = (String) properties.get("templateName");
        String templateTargetType = (String) properties.get("templateTargetType");
        return "metrics/template/applyGeneral" + templateName
                + templateTargetType;
    }

    private void resetCache(ServletContext ctx, HttpServletRequest req,
            Map properties) {
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(properties);
        
        // Drops the General page's informational flag and the cached Tests and Review segment
        // beans for this template.
        cacheMgr.resetCachedObject(req.getSession(), cacheName);
    }

    private HashMap getTemplateTargetDetails(PageInfo pageInfo, ApplyTemplateSettings modelBean) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("ApplyTemplateController.getTemplateTargetDetails: IN");
        }

        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();

        HashMap destinationTargets = null;
        // The calling page sends its targets and apply option as an inter-page message with a
        // HashMap body.
        InterPageMessage ipm = MessageManager.consumeMessage(req);
        HashMap forwardMap = null;
        if (ipm != null) {

        	Object body = ipm.getBody();
            if (body instanceof HashMap) {
                forwardMap = (HashMap) body;
                if (forwardMap != null) {
                    req.setAttribute("forwardMap", forwardMap);
                }
            } else {
                m_log.error("unknown inter page message");
            }

            // A message whose map lacks "finalDestTargetsMap" yields an empty target map here.
            destinationTargets = (HashMap) forwardMap
                    .get("finalDestTargetsMap");
            if (destinationTargets == null) {
                destinationTargets = new HashMap();
            }

            String applyOption = (String)forwardMap.get("applyOption");
            if (applyOption == null){
                applyOption = "1";
            }

            Iterator iterator = destinationTargets.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();

            }
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("ApplyTemplateController.getTemplateTargetDetails: IN");
        }
        // The returned apply option is whatever the message carried, or null when there was none;
        // a null or blank value makes prepareGeneralPageData keep the model's current option.
        String applyOption = forwardMap == null ? null
                : (String) forwardMap.get("applyOption");
        // destinationTargets stays null when no message arrived, and prepareGeneralPageData then
        // leaves the model's targets unchanged.
        HashMap returnMap = new HashMap();
        returnMap.put("destinationTargets", destinationTargets);
        returnMap.put("applyOption",applyOption);

        return returnMap;
    }

    /**
     * Print out request parameters, query string parameters, and page
     * properties
     * 
     * @param pageInfo
     *            pageInfo
     */
    public static void traceParams(PageInfo pageInfo) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("Entering ControllerUtil.traceParams()");
        }

        HttpServletRequest req = pageInfo.getServletRequest();

        // Every request parameter is walked, but nothing is logged unless debug is enabled.
        Enumeration parameters = req.getParameterNames();
        while (parameters.hasMoreElements()) {
            String parameter = (String) parameters.nextElement();

            if (m_log.isDebugEnabled()) {
                // Do not log credentials.
                String value = parameter.toLowerCase().indexOf("password") >= 0
                        ? "******" : req.getParameter(parameter);
                m_log.debug("Request parameter: " + parameter + " Value: "
                        + value);
            }
        }

        // Query parameters and page properties are logged by key, with a note when either map is
        // null.
        Map queryParams = pageInfo.getQueryParams();
        String key;
        if (queryParams != null) {

            Iterator keySetIter = queryParams.keySet().iterator();

            while (keySetIter.hasNext()) {
                key = (String) keySetIter.next();
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Query parameter: " + key + ",  value: "
                            + queryParams.get(key));
                }
            }

        } else {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Query param is NULL");
            }
        }

        Map properties = pageInfo.getProperties();
        if (properties != null) {

            Iterator keySetIter = properties.keySet().iterator();
            while (keySetIter.hasNext()) {
                key = (String) keySetIter.next();
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Property: " + key + ",  value: "
                            + properties.get(key));
                }
            }

        } else {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Properties is NULL");
            }
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("Leaving traceParams()");
        }

    }

    private PageForward handleTargetValidationError(PageInfo pageInfo, ApplyTemplateSettings modelBean) {
        ServletContext ctx = pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        PageForward pageForward = null;

        ResourceBundle mntrBundle = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.resources.MntrResourceBundle", req);
        ResourceBundle templMsg = (ResourceBundle) NLSUtil.getBundle(
                "oracle.sysman.eml.metrics.template.TemplateMsg", req);
        String templateName = (String) properties.get("templateName");

        // targetsMap is the selection before resolving; it decides between the "nothing selected"
        // and "nothing applicable" messages.
        HashMap targetsMap = modelBean.getDestinationTargetsMap();
        HashMap finalTargetsMap = modelBean.getFinalDestinationTargetsMap();
        
        // This recomputes the map.
        int counter;
        String queryError = null;
        try {
            // A count of zero comes either from no applicable target or from a query failure.
            counter = computeFinalTargetsMap(pageInfo, modelBean);
        } catch (IllegalStateException e) {
            counter = 0;
            queryError = e.getMessage();
        }
        if (counter == 0) {
            GenDataObjectList errMsgs = new GenDataObjectList(false);
            DictionaryData errData = new DictionaryData();
            errData.put("label", mntrBundle.getString("DESTINATION_TARGETS"));
            String errorMessage = null;

            // Query errors are reported first, then an empty selection, then a selection with no
            // applicable target.
            if (queryError != null) {
                errorMessage = MessageFormat.format(templMsg
                        .getString("APPLY_ERROR_MESSAGE"), templateName,
                        queryError);
            } else if (targetsMap.size() == 0) {
                errorMessage = templMsg
                        .getString("APPLY_NO_TARGET_SELECTED_ERROR_MESSAGE");
            } else {
                errorMessage = MessageFormat.format(templMsg
                        .getString("APPLY_NON_APPLICABLE_TARGETS_ERROR_MESSAGE"), 
                        templateName);
            }

            errData.put("message", errorMessage);
            errMsgs.addItem(errData);

            HashMap errMap = new HashMap();
            errMap.put("showErrorMessage", "true");
            errMap.put("errMsgs", errMsgs);

            // The error goes back to General as an inter-page message, which
            // prepareGeneralPageData consumes and exposes as errMap.
            String newURL = URLUtil.getURL(ServletUtil.getServletContextPath(req,
                    "metrics/template/applyGeneral"), getTemplateProperties(pageInfo), null);

            MessageManager mm = MessageManager.getInstance(req.getSession());
            InterPageMessage errIPM = new InterPageMessage();
            errIPM.setBody(errMap);
            newURL = mm.appendToURL(newURL, errIPM);

            pageForward = new PageForward(newURL, true);      
        }

        // null means at least one applicable target was found; the model's final target map was
        // updated as a side effect.
        return pageForward;
    }

    /**
     * Only source "showMutliKeyAttribute" updates "showdetails": event "show" sets TRUE, and
     * "hide" or any other event sets FALSE. When called from prepareData the viewBean is non-null.
     */
    private void handleShowHideEvent(HttpServletRequest req, HashMap viewBean){

        if (m_log.isDebugEnabled())
            m_log.debug("Inside handleShowHideEvent****");
        
        String source = req.getParameter("source");
        String event  = req.getParameter("event");        

        Boolean show=Boolean.FALSE;

        if("hide".equals(event)){
            show=Boolean.FALSE;
        }else if("show".equals(event)){
            show = Boolean.TRUE;
        }
         
        //Set the flag back in the viewbean based on what link is clicked.
        if(source!=null && "showMutliKeyAttribute".equals(source)){
            
            if (viewBean == null) {
                viewBean = new HashMap();
            }
            viewBean.put("showdetails", show);
          
        }
       
        
    }

}
