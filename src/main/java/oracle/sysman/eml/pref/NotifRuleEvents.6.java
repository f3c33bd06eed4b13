package oracle.sysman.eml.pref;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.admin.rep.AdminUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class NotifRuleEvents implements Constants
{
    // our logging object
    private  static final Category m_log = Category.getInstance(NotifRuleEvents.class);

    /**
     * Method used to display error message box and highlight fields in error
     * that are on the user preferences page (case when user is viewing own
     * preferences or a repository user).
     *
     * @param bajaContext baja context
     * @param oldUserPwd password that must match current password of owner
     * @param userPwd new password value
     * @param userConfirmPwd password confirmation
     * @return boolean value indicating if there was an error or not
     */
    private static boolean userPreferencesErrorOccurred(boolean reposUser, BajaContext bajaContext,
                                                        String oldUserPwdBeforeRemovingSplats,
                                                        String oldUserPwd,
                                                        String userPwdBeforeRemovingSplats,
                                                        String userPwd,
                                                        String userConfirmPwd,
                                                        String userEmail)
    {
        HttpServletRequest request = bajaContext.getServletRequest();
        if(oldUserPwdBeforeRemovingSplats == null) oldUserPwdBeforeRemovingSplats = "";
        if(oldUserPwd == null) oldUserPwd = "";
        if(userPwdBeforeRemovingSplats == null) userPwdBeforeRemovingSplats = "";
        if(userPwd == null) userPwd = "";
        if(userConfirmPwd == null) userConfirmPwd = "";
        // Null inputs become "" so the emptiness checks and equals() calls below never throw
        // NullPointerException.
        if(userEmail == null) userEmail = "";
        // remove any splats
        userPwd = NotifRulesPref.removeSplats(userPwd);
        userConfirmPwd = NotifRulesPref.removeSplats(userConfirmPwd);

        boolean hasError = false;
        // user has email, make sure email values are okay
        if(userEmail.trim().length() > 0)
        {
            if(userEmailErrorOccurred(userEmail))
            {
                hasError=true;
                request.setAttribute("invalidEmailAddressError", Boolean.TRUE);
            }
        }
        
        // Password checks run only when users edit their own preferences. For a repository user
        // only the email check above applies.
        if(!reposUser) // user's preferences
        {
            // make sure something was entered in at least one of the fields,
            // otherwise, skip pwd validation
            if(
                ("".equals(oldUserPwdBeforeRemovingSplats)) &&
                ("".equals(oldUserPwd)) &&
                ("".equals(userPwdBeforeRemovingSplats)) &&
                ("".equals(userPwd)) &&
                ("".equals(userConfirmPwd))
            ) { return hasError; } // user left password fields empty meaning no password change wanted
            
            
            // The old password is tested before splats are removed. A field holding only splats
            // still counts as filled in here, but only whitespace counts as empty.
            if(oldUserPwdBeforeRemovingSplats.trim().length()==0)
            {
                hasError=true;
                request.setAttribute("showEmptyOldPwdError", Boolean.TRUE);
            }
            else
            {
                // case where owner has a password + user typed in something
                boolean success = false;
                String errMsg = null;
                try
                { // test the password first
                    // The old password is sent as typed, with splats kept, and checked against the
                    // current owner's stored credential in "Normal" mode.
                    ConnectionService connSrc =
                        (ConnectionService)
                        ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
                    // test for correct
                    success = connSrc.validateCredential(
                        NotifRulesPref.getCurrentOwner(bajaContext),
                        oldUserPwdBeforeRemovingSplats, "Normal");
                }
                catch (SQLException se)
                {
                    // A SQLException counts as a failed validation. Its message is only logged,
                    // never shown to the user.
                    errMsg = se.getMessage();
                    success = false;
                }
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("success=" + success);
                    m_log.debug("errMsg=" + errMsg);
                }
                if(!success)
                {
                    hasError=true;
                    request.setAttribute("showInvalidOldPwdError", Boolean.TRUE);
                }
            }

            // The empty check uses the new password before splats are removed. The validity,
            // length and match checks below use the stripped value, so a splat-only entry passes
            // this check and is then judged as "".
            if(userPwdBeforeRemovingSplats.trim().length()==0)
            {
                hasError=true;
                request.setAttribute("showEmptyPwdError", Boolean.TRUE);
            }
            // An empty stripped password skips name verification, so a splat-only entry reports no
            // invalid-password error.
            if((userPwd.length() > 0) && (!AdminUtil.verifyName(userPwd)))
            {
                hasError=true;
                request.setAttribute("showInvalidPwdError", Boolean.TRUE);
            }
            // The length limit of 32 applies after splats are removed. For example, a 33-character
            // new password sets showPwdTooLongError.
            if(userPwd.length() > 32)
            {
                hasError=true;
                request.setAttribute("showPwdTooLongError", Boolean.TRUE);
            }

            // The stripped new password must equal the stripped confirmation. Both are "" when
            // only splats were typed, so no mismatch is reported.
            if(!userPwd.equals(userConfirmPwd))
            {
                hasError=true;
                request.setAttribute("showPwdMismatchError", Boolean.TRUE);
            }
        }

        return hasError;
    }

    /**
     * Method used to check Email Address
     *
     * @param userEmail Email Address
     * @return boolean value indicating if userEmail is malformed
     */
    private static boolean userEmailErrorOccurred(String userEmail)
    {
        if(userEmail == null) userEmail = "";
        if(m_log.isDebugEnabled())
        {
            m_log.debug("userEmail: " + userEmail);
        }
        if(userEmail.trim().length() > 0)
        {
            userEmail = userEmail.trim();
            if(userEmail.startsWith(",") || userEmail.endsWith(",")) return true;
            StringTokenizer tokens = new StringTokenizer(userEmail, ";");
            if(tokens.countTokens() > 1) return true;
        }


        return false;
    }

    /**
     * Convert email list (GenDataObjectList) to email address String
     */
    protected static Object[] emailListToString(GenDataObjectList list)
    {
        String emails = "";
        ArrayList emailList = new ArrayList();
        ArrayList formatList = new ArrayList();
        // debug
        if(m_log.isDebugEnabled())
            m_log.debug("list=" + list);
        // A null list yields "" and two empty arrays rather than failing.
        if(list != null)
        {
            // the total number of email address
            int size = list.getLength();
            // debug
            if(m_log.isDebugEnabled())
                m_log.debug("size=" + size);
            for(int i=0 ; i < size ; i++)
            {
                DictionaryData row = (DictionaryData)list.getItem(i);
                // Fields are joined as-is. A null field becomes the text "null", and a field
                // containing "," or ";" would corrupt the parse in stringToEmailList.
                String emailAddr = (String)row.selectValue(null, "emailAddr");
                String longFormat = (String)row.selectValue(null, "long");
                String selected = (String)row.selectValue(null, "selected");
                String value = (String)row.selectValue(null, "value");

                // email address is saved in a String with a format like:
                // emailAddress;long;selected;value,emailAddress;long;selected;value,...
                String oneEmail = emailAddr + ";" + longFormat + ";" + selected + ";" + value;
                // debug
                if(m_log.isDebugEnabled())
                    m_log.debug("oneEmail=" + oneEmail);
                if(emails.length() == 0)
                {
                    // first email address
                    emails = oneEmail;
                }
                else
                {
                    // add subsequent email address
                    emails = emails + "," + oneEmail;
                }

                // collect selected email address and its format
                if(selected != null && selected.equals("true"))
                {
                    emailList.add(emailAddr);
                    formatList.add(longFormat);
                }
            }
        }

        // debug
        if(m_log.isDebugEnabled())
            m_log.debug("emails=" + emails + " emailList.size()=" + emailList.size());
        // Result layout: [0] is the serialized String, [1] is the selected addresses as String[],
        // [2] is their "long" values as String[].
        Object[] obj = new Object[3];
        // save email addresses as String
        obj[0] = emails;

        // prepare emailList as array
        int size = emailList.size();
        String[] emailArray = new String[size];
        for(int i=0 ; i < size ; i++) emailArray[i] = (String)emailList.get(i);
        obj[1] = emailArray;

        // prepare formatList as array
        size = formatList.size();
        String[] formatArray = new String[size];
        for(int i=0 ; i < size ; i++) formatArray[i] = (String)formatList.get(i);
        obj[2] = formatArray;

        return obj;
    }

    /**
     * Convert email address String to list (GenDataObjectList)
     */
    protected static GenDataObjectList stringToEmailList(String emails)
    {
        GenDataObjectList list = new GenDataObjectList(false);
        // debug
        if(m_log.isDebugEnabled())
            m_log.debug("stringToEmailList emails=" + emails);
        if((emails != null) && emails.length() != 0)
        {
            // emails String is a format like:
            // emailAddress;long;selected;value,emailAddress;long;selected;value,...
            StringTokenizer emailsToken = new StringTokenizer(emails, ",");


            while((emailsToken != null) && (emailsToken.hasMoreTokens()))
            {
                DictionaryData oneRow = new DictionaryData();
                // Each entry must have four ";"-separated fields. A shorter entry makes
                // nextToken() throw NoSuchElementException. Empty fields are lost, because
                // StringTokenizer skips repeated delimiters.
                StringTokenizer tokens = new StringTokenizer(emailsToken.nextToken(), ";");
                oneRow.put("emailAddr", tokens.nextToken());
                String longFormat = tokens.nextToken();
                // Any value other than "false" means long format, and "short" is always set to the
                // opposite of "long".
                if(longFormat != null && longFormat.equals("false"))
                {
                    oneRow.put("long", "false");
                    oneRow.put("short", "true");
                }
                else
                {
                    oneRow.put("long", "true");
                    oneRow.put("short", "false");
                }
                String selected = tokens.nextToken();
                // Only the exact text "true" selects a row. Anything else, including "null",
                // becomes "false".
                if(selected != null && selected.equals("true"))
                    oneRow.put("selected", "true");
                else
                    oneRow.put("selected", "false");
                oneRow.put("value", tokens.nextToken());
                list.addItem(oneRow);
            }
        }

        return list;
    }

    /**
     * Determines if the URL is for a preference page
     */
    public static boolean isPrefPage(String url)
    {
        // A substring match, so any URL containing one of these paths counts as a preference page.
        // A null url throws NullPointerException.
        if ((url.indexOf("pref/configNotifRules") != -1) ||
            (url.indexOf("pref/publicNotifRules") != -1) ||
            (url.indexOf("pref/userPreferences") != -1) ||
            (url.indexOf("pref/customTab") != -1))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private static void setupHelp(BajaContext context, Page page)
    {
        // Pages not listed below get an empty help topic.
        String helpID="";
        String curPageName = page.getName();
        if(m_log.isDebugEnabled())
        {
            m_log.debug("setting help for page: " + curPageName);
        }
        // Both notification-rule pages share one help topic.
        if(curPageName.equals("pref/configNotifRules"))
        {
            helpID="oem_admin_cs_notificationrules";
        }
        else if(curPageName.equals("pref/publicNotifRules"))
        {
            helpID="oem_admin_cs_notificationrules";
        }
        else if(curPageName.equals("pref/assignDevicesToRules"))
        {
            helpID="oem_admin_cs_assign_devices_rules";
        }
        else if(curPageName.equals("pref/assignRulesToDevices"))
        {
            helpID="oem_admin_cs_assign_rule2device";
        }
        else if(curPageName.equals("pref/notifRuleDetail"))
        {
            helpID="oem_admin_cs_view_rule";
        }
        else if(curPageName.equals("pref/userPreferences"))
        {
            helpID="oem_admin_cs_pref_general";
        }
        Help.setHelpTopic(context, helpID);
    }
}
