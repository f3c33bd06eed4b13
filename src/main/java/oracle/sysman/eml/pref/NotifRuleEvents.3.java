package oracle.sysman.eml.pref;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NotifRuleEvents implements Constants {
    private static final Category m_log = Category.getInstance(NotifRuleEvents.class);

    public static EventResult doAssignData(BajaContext bajaContext,
                                           Page page,
                                           PageEvent event) {
        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.doAssignData(): IN");

        Page newPage = page;

        String updateMsgForCacheErr = "";
        String errMsgForCacheErr = "";
        String updateMsgForDbErr = "";
        String errMsg = "";
        String cacheName = "";
        int viewMode = 1;

        HttpServletRequest request = bajaContext.getServletRequest();

        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(),
                                               request);
        String assignDataConfPageProp = "";
        String updateSucceededMsg = "";
        boolean isAssignDataConfPage = false;

        if (page.getName().equals("pref/assignDataConfirmation")) {
            isAssignDataConfPage = true;
            assignDataConfPageProp = page.getProperty("fromPage");

            if (assignDataConfPageProp == null)
                assignDataConfPageProp = "";
        }

        /**the devices-to-rules page, or the confirmation page
        * reached from the rule view, saves the data cached
        * for the devices-to-rules view
        **/
        if (page.getName().equals("pref/assignDevicesToRules") ||
            (isAssignDataConfPage && (assignDataConfPageProp.equals("ruleView")))) {
            viewMode = 1;
            cacheName = "assignDevicesToRules";
            updateMsgForCacheErr = nrb.getString("ASSIGN_DEVICES_TO_RULES_DB_ERR");
            errMsgForCacheErr = nrb.getString("ASSIGN_DEVICES_TO_RULES_ERR_MSG");
            updateMsgForDbErr = nrb.getString("ASSIGN_DEVICES_TO_RULES_DB_ERR");
        }

        /**the rules-to-devices page, or the confirmation page
        * reached from the device view, saves the data cached
        * for the rules-to-devices view
        **/
        else if (page.getName().equals("pref/assignRulesToDevices") ||
                 isAssignDataConfPage && (assignDataConfPageProp.equals("deviceView"))) {
            viewMode = 2;
            cacheName = "assignRulesToDevices";
            updateMsgForCacheErr = nrb.getString("ASSIGN_RULES_TO_DEVICES_DB_ERR");
            errMsgForCacheErr = nrb.getString("ASSIGN_RULES_TO_DEVICES_ERR_MSG");
            updateMsgForDbErr = nrb.getString("ASSIGN_RULES_TO_DEVICES_DB_ERR");
        }

        // On the confirmation page the next page is the view the user asked to switch to: from the
        // rule view go to rules-to-devices, from the device view go to devices-to-rules.
        if (isAssignDataConfPage) {
            if (assignDataConfPageProp.equals("ruleView"))
                newPage = new Page("pref/" + "assignRulesToDevices");
            else if (assignDataConfPageProp.equals("deviceView"))
                newPage = new Page("pref/" + "assignDevicesToRules");
        }

        DictionaryData cacheData =
            (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, cacheName);

        if (m_log.isDebugEnabled())
            m_log.debug("cacheData==null: " + ((cacheData == null) ? "true" : "false"));

        // Without cached data nothing can be saved; the failure messages are set and the current
        // page is reloaded instead of the next one.
        if (cacheData == null) {
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgForCacheErr);
            request.setAttribute("updateFailedMessage", errMsgForCacheErr);

            // Overrides any target chosen above, so a missing cache keeps the user on the page
            // they were on.
            newPage = page;

            return doLoad(bajaContext, newPage, event);
        }

        // Copies the submitted checkbox states into the cached tree before the modified flag is
        // read and before saving.
        NotifRulesPref.updateCheckBoxValues(bajaContext, cacheData, viewMode);

        String dataModified = (String)cacheData.selectValue(null, "dataModified");

        // A missing or blank flag is treated as modified, so the save runs unless the cache says
        // "false" or another value.
        if ((dataModified == null) || (dataModified.trim().length() == 0))
            dataModified = "true";

        if (page.getName().equals("pref/assignDevicesToRules")) {
            if (event.getName().equals("Ok")) {
                newPage = new Page("pref/configNotifRules");

                if (!dataModified.equals("true")) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has not been modifed, no update to be done, displaying config notif rules page");

                    return doLoad(bajaContext, newPage, event);
                }
            } else if (event.getName().equals("viewBy")) {
                if (dataModified.equals("true")) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has been modifed, displaying confirmation page");

                    newPage = new Page("pref/assignDataConfirmation");
                    // fromPage records which view the user came from; the confirmation page uses
                    // it to choose the cache and the next page.
                    newPage.setProperty("fromPage", "ruleView");

                    return doLoad(bajaContext, newPage, event);
                } else {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has not been modifed, no update to be done, displaying assign rules to devices page");

                    String noRules = event.getParameter("noRules");

                    // A missing noRules parameter is treated the same as "true".
                    if ((noRules == null) || (noRules.trim().equals("true")))
                        request.setAttribute("noRules", Boolean.TRUE);

                    newPage = new Page("pref/assignRulesToDevices");

                    return doLoad(bajaContext, newPage, event);
                }
            }
        } else if (page.getName().equals("pref/assignRulesToDevices")) {
            if (event.getName().equals("Ok")) {
                newPage = new Page("pref/configNotifRules");

                if (!dataModified.equals("true")) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has not been modifed, no update to be done, displaying config notif rules page");

                    return doLoad(bajaContext, newPage, event);
                }
            } else if (event.getName().equals("viewBy")) {
                if (dataModified.equals("true")) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has been modifed, displaying confirmation page");

                    newPage = new Page("pref/assignDataConfirmation");
                    newPage.setProperty("fromPage", "deviceView");

                    return doLoad(bajaContext, newPage, event);
                } else {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has not been modifed, no update to be done, displaying assign devices to rules page");

                    String noRules = event.getParameter("noRules");

                    if ((noRules == null) || (noRules.trim().equals("true")))
                        request.setAttribute("noRules", Boolean.TRUE);

                    newPage = new Page("pref/assignDevicesToRules");

                    return doLoad(bajaContext, newPage, event);
                }
            }
        } else if (page.getName().equals("pref/assignDataConfirmation")) {
            // On the confirmation page, "Yes" with no changes skips the save and goes on to the
            // view chosen above; any other event falls through and saves.
            if (event.getName().equals("Yes") && (!dataModified.equals("true"))) {
                if (m_log.isDebugEnabled())
                    m_log.debug("data has not been modifed, no update to be done, displaying the next page");

                return doLoad(bajaContext, newPage, event);
            }
        }

        // Reached for "Ok" or a confirmed switch with modified data, and for any other event name,
        // all of which save.
        if (m_log.isDebugEnabled()) {
            m_log.debug("page name: " + page.getName());
            m_log.debug("viewMode: " + viewMode);
            m_log.debug("cacheName: " + cacheName);
            m_log.debug("viewMode: " + viewMode);
        }

        // Filled by saveAssignData with comma-joined names of devices, rules and users that could
        // not be assigned; they start empty so the checks below work if the save does not set
        // them.
        String[] retValues = new String[3];
        retValues[0] = "";
        retValues[1] = "";
        retValues[2] = "";

        Exception ex = saveAssignData(bajaContext, cacheName, retValues);

        if (m_log.isDebugEnabled()) {
            m_log.debug("retValues[0]: " + retValues[0]);
            m_log.debug("retValues[1]: " + retValues[1]);
            m_log.debug("retValues[2]: " + retValues[2]);
        }

        if (ex == null) {
            updateSucceededMsg = "";

            // Each non-empty list adds its own message, separated by newlines; for example,
            // unavailable devices "d1,d2" and users "u1" give two lines.
            if (retValues[0].trim().length() > 0) {
                if (updateSucceededMsg.trim().length() > 0)
                    updateSucceededMsg = updateSucceededMsg + "\n";

                Object[] args = { retValues[0] };
                String nonAvailMsg = nrb.getString("NO_DEVICES_FOR_ASSIGN_ERR_MSG");
                updateSucceededMsg = updateSucceededMsg + MessageFormat.format(nonAvailMsg, args);
            }

            if (retValues[1].trim().length() > 0) {
                if (updateSucceededMsg.trim().length() > 0)
                    updateSucceededMsg = updateSucceededMsg + "\n";

                Object[] args = { retValues[1] };
                String nonAvailMsg = nrb.getString("NO_RULES_FOR_ASSIGN_ERR_MSG");
                updateSucceededMsg = updateSucceededMsg + MessageFormat.format(nonAvailMsg, args);
            }

            if (retValues[2].trim().length() > 0) {
                if (updateSucceededMsg.trim().length() > 0)
                    updateSucceededMsg = updateSucceededMsg + "\n";

                Object[] args = { retValues[2] };
                String nonAvailMsg = nrb.getString("NO_USERS_FOR_ASSIGN_ERR_MSG");
                updateSucceededMsg = updateSucceededMsg + MessageFormat.format(nonAvailMsg, args);
            }

            request.setAttribute("updateSucceeded", "true");
            request.setAttribute("updateSucceededMessage", updateSucceededMsg);
        } else {
            errMsg = "";

            if (ex instanceof SQLException) {
                int sqlCode = ((SQLException)ex).getErrorCode();

                if (m_log.isDebugEnabled())
                    m_log.debug("sqlCode: " + sqlCode);

                // 20302 is shown as invalid rule data; any other code shows the internal error
                // with the driver message.
                if (sqlCode == 20302) {
                    errMsg = nrb.getString("INVALID_RULE_DATA_ERR_MSG");

                } else {
                    errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
                }
            } else {
                errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
            }

            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgForDbErr);
            request.setAttribute("updateFailedMessage", errMsg);
        }

        // Both view caches are reset, not just the one that was saved, so the other view reloads
        // from the repository instead of showing assignments from before the save.
        cacheName = "assignDevicesToRules";

        if (m_log.isDebugEnabled())
            m_log.debug("resetting cache: " + cacheName);

        NotifRulesPref.resetCachedObject(bajaContext, cacheName);
        cacheName = "assignRulesToDevices";

        if (m_log.isDebugEnabled())
            m_log.debug("resetting cache: " + cacheName);

        NotifRulesPref.resetCachedObject(bajaContext, cacheName);

        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.doAssignData(): OUT");

        return doLoad(bajaContext, newPage, event);
    }

    public static DataObject getNotifRuleDetailData(RenderingContext context,
                                                    String namespaceURI, String name) {
        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.getNotifRuleDetailData() calling getNotifRuleDetailData : IN");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(),
                                               request);
        Page page = BajaRenderingContext.getPage(context);
        String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
        String ruleOwnerId = PageUtil.getDecodedProperty(page, "notifRuleOwner");
        // The owner property holds a key that is resolved to a user name through the named cache
        // before querying.
        String ruleOwner =
            NotifRulesPref.resolveHashtoUserName(request, "NOTIF_USER_NAMES_CACHE", ruleOwnerId);
        String returnUrl = PageUtil.getDecodedProperty(page, "returnUrl");

        if (m_log.isDebugEnabled()) {
            m_log.debug("page name: " + page.getName());
            m_log.debug("ruleName: " + ruleName);
            m_log.debug("ruleOwner: " + ruleOwner);
            m_log.debug("returnUrl: " + returnUrl);
        }

        String updateMsg;
        String errMsg;

        DictionaryData data = new DictionaryData();
        // Errors are not thrown; the exception is returned and turned into messages on the
        // returned data object.
        Exception ex = getNotifRuleDetailData(bajaContext, data, ruleName, ruleOwner, returnUrl,
                                              "readOnlyMode");

        if (ex == null) {
            data.put("updateSucceeded", "true");
            data.put("updateSucceededMessage", "");
        } else {
            updateMsg = nrb.getString("VIEW_RULE_DB_ERR");
            errMsg = "";

            if (ex instanceof SQLException) {
                int sqlCode = ((SQLException)ex).getErrorCode();

                if (m_log.isDebugEnabled())
                    m_log.debug("sqlCode: " + sqlCode);

                // 20204 names the missing owner and 20300 names the missing rule in the message.
                if (sqlCode == 20204) {
                    Object[] args = { ruleOwner };
                    String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
                    errMsg = MessageFormat.format(userDoesNotExistMsg, args);
                } else if (sqlCode == 20300) {
                    Object[] args = { ruleName };
                    String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
                    errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
                } else {
                    errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
                }
            } else {
                errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
            }

            data.put("updateFailed", "true");
            data.put("updateMessage", updateMsg);
            data.put("updateFailedMessage", errMsg);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.getNotifRuleDetailData() calling getNotifRuleDetailData : OUT");

        return data;
    }

    /**
    * Goes back to the user preferences page, showing
    * the email list passed in the "userEmail" parameter.
    */
    public static EventResult returnToEmailSetup(BajaContext context, Page page, PageEvent event) {
        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.returnToEmailSetup(): IN");

        HttpServletRequest request = context.getServletRequest();

        Page newPage = new Page("pref/userPreferences");

        String userEmail = event.getParameter("userEmail");

        if (m_log.isDebugEnabled()) {
            m_log.debug("userEmail: " + userEmail);
        }

        request.setAttribute("testActionPerformed", Boolean.TRUE);
        // Sets a flag telling the preferences page it came back from a test action, along with the
        // email list parsed from the parameter.
        request.setAttribute("emailAddrList", stringToEmailList(userEmail));

        if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.returnToEmailSetup(): OUT");
        }

        return doLoad(context, newPage, event);
    }

    /**
    * Writes the assignments held in the named cache to the repository.
    * retValues receives the unavailable devices, rules and users.
    */
    private static Exception saveAssignData(BajaContext bajaContext, String cacheName,
                                            String[] retValues) {
        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.saveAssignData(): IN");

        ArrayList ruleNameList = new ArrayList();
        ArrayList ruleOwnerList = new ArrayList();
        ArrayList deviceNameList = new ArrayList();
        ArrayList deviceTypeList = new ArrayList();
        ArrayList notifyList = new ArrayList();
        long startTime = 0L;
        long endTime = 0L;

        // The return value is not used here.
        NotifRulesPref.getCurrentOwner(bajaContext);

        // A null cache name means there is no data to write; null is returned as success.
        if (cacheName == null) {
            if (m_log.isDebugEnabled())
                m_log.debug("empty data, so returning ...");

            return null;
        }

        if (m_log.isDebugEnabled())
            m_log.debug("cacheName: " + cacheName);

        DictionaryData cacheData =
            (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, cacheName);

        if (cacheData == null)
            return null;

        // The cache holds a two-level tree under "nodes": the root's children are parents, and
        // each parent's children are leaves with one rule/device pair each.
        DictionaryData rootNode = ((DictionaryData)cacheData.selectValue(null, "nodes"));
        GenDataObjectList childNodesForRootNode =
            (GenDataObjectList)rootNode.selectValue(null, "nodes");

        int size2 = childNodesForRootNode.getLength();

        for (int i = 0; i < size2; i++) {
            DictionaryData parentNode = ((DictionaryData)childNodesForRootNode.getItem(i));

            GenDataObjectList childNodesForParentNode =
                (GenDataObjectList)parentNode.selectValue(null, "nodes");

            int size3 = childNodesForParentNode.getLength();

            for (int j = 0; j < size3; j++) {
                DictionaryData childNode = ((DictionaryData)childNodesForParentNode.getItem(j));
                String ruleName = (String)childNode.selectValue(null, "ruleName");
                String ruleOwner = (String)childNode.selectValue(null, "ruleOwner");
                String deviceName = (String)childNode.selectValue(null, "deviceName");
                String deviceType = (String)childNode.selectValue(null, "deviceType");
                String checkBoxValue = (String)childNode.selectValue(null, "assign");

                if (m_log.isDebugEnabled())
                    m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + " - " +
                                deviceType + " - " + checkBoxValue);

                // The five lists are filled together, so index i in every array describes the same
                // leaf; the procedure depends on this alignment.
                ruleNameList.add(ruleName);
                ruleOwnerList.add(ruleOwner);
                deviceNameList.add(deviceName);
                deviceTypeList.add(deviceType);
                notifyList.add(checkBoxValue);
            }
        }

        String[] ruleNameArray = new String[ruleNameList.size()];
        ruleNameList.toArray(ruleNameArray);
        String[] ruleOwnerArray = new String[ruleOwnerList.size()];
        ruleOwnerList.toArray(ruleOwnerArray);
        String[] deviceNameArray = new String[deviceNameList.size()];
        deviceNameList.toArray(deviceNameArray);
        int[] deviceTypeIntArray = new int[deviceTypeList.size()];

        int size = deviceTypeList.size();

        for (int i = 0; i < size; i++)
            deviceTypeIntArray[i] =
                NotifRulesPref.getIntVal((String)deviceTypeList.get(i), 2);

        int[] notifyIntArray = new int[notifyList.size()];

        int size1 = notifyList.size();

        for (int i = 0; i < size1; i++) {
            String assignValue = (String)notifyList.get(i);

            // Only the exact string "true" means assigned; any other value gives 0, and a null
            // value fails here.
            if (assignValue.equals("true"))
                notifyIntArray[i] = 1;
            else
                notifyIntArray[i] = 0;
        }

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(bajaContext,
                                                      ConnectionService.class.getName());

        Exception ex = null;

        String errMsg = "";
        boolean transactionDone = false;

        ARRAY array = null;

        try {
            String query =
                "begin mgmt_preferences.update_assign_data(?,?,?,?,?,?,?,?); end; ";

            if (m_log.isDebugEnabled())
                m_log.debug("Query: " + query);

            conn =
(OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            startTime = System.currentTimeMillis();
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();

            // The first three inputs are string arrays and the fourth and fifth integer arrays, in
            // the order the procedure's parameters expect.
            ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

            ARRAY newArray = new ARRAY(desc, conn, ruleNameArray);

            stmt.setARRAY(1, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

            newArray = new ARRAY(desc, conn, ruleOwnerArray);

            stmt.setARRAY(2, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

            newArray = new ARRAY(desc, conn, deviceNameArray);

            stmt.setARRAY(3, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);

            newArray = new ARRAY(desc, conn, deviceTypeIntArray);

            stmt.setARRAY(4, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);

            newArray = new ARRAY(desc, conn, notifyIntArray);

            stmt.setARRAY(5, newArray);

            // The three OUT parameters are read after commit; each receives a string array that is
            // joined with commas into retValues 0, 1 and 2.
            stmt.registerOutParameter(6, oracle.jdbc.OracleTypes.ARRAY,
                                      "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(7, oracle.jdbc.OracleTypes.ARRAY,
                                      "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(8, oracle.jdbc.OracleTypes.ARRAY,
                                      "SMP_EMD_STRING_ARRAY");

            stmt.execute();
            // Committed right after the call, before the OUT arrays are read.
            conn.commit();

            array = stmt.getARRAY(6);

            String[] nonAvailDevicesArray = (String[])(String[])array.getArray();
            String nonAvailDevicesStr =
                NotifRulesPref.convertStringArrayToString(nonAvailDevicesArray, ",");
            retValues[0] = nonAvailDevicesStr;
            array = stmt.getARRAY(7);

            String[] nonAvailRulesArray = (String[])(String[])array.getArray();
            String nonAvailRulesStr =
                NotifRulesPref.convertStringArrayToString(nonAvailRulesArray, ",");
            retValues[1] = nonAvailRulesStr;
            array = stmt.getARRAY(8);

            String[] nonAvailUsersArray = (String[])(String[])array.getArray();
            String nonAvailUsersStr =
                NotifRulesPref.convertStringArrayToString(nonAvailUsersArray, ",");
            retValues[2] = nonAvailUsersStr;

            if (m_log.isDebugEnabled()) {
                m_log.debug("retValues[0]: " + retValues[0]);
                m_log.debug("retValues[1]: " + retValues[1]);
                m_log.debug("retValues[2]: " + retValues[2]);
            }

            endTime = System.currentTimeMillis();
            transactionDone = true;
        } catch (Exception e) {
            ex = e;
            m_log.error(e.getMessage(), e);
        } finally {
            // Any failure before transactionDone is set, including one while reading the OUT
            // arrays after commit, forces a rollback; a commit that already happened is not undone
            // by it.
            if (!transactionDone)
                JDBCUtil.forceTransactionRollback(conn);

            JDBCUtil.close(conn, stmt);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

        if (m_log.isDebugEnabled())
            m_log.debug("data written to repository, so clearing off the cache ...");

        // The named cache is cleared whether the write succeeded or failed, so the edits held in
        // it are dropped even on error.
        NotifRulesPref.resetCachedObject(bajaContext, cacheName);

        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.saveAssignData(): OUT");

        return ex;
    }

}
