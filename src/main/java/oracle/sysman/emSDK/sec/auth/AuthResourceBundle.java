/*
 * Default English login and logout texts, looked up by key through ResourceBundle. Locale files
 * with the same base name and a suffix such as _de override these entries, and any key they lack
 * falls back here. {0} is a MessageFormat-style placeholder that the caller fills in.
 */
package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle extends ListResourceBundle
{

   /**
    * Returns the shared static table itself, not a copy.
    */
   public Object[][] getContents()
   { return contents; }

   static final Object[][] contents = 
   {  
      {   "USER_NAME",        "User Name"},
      {   "PASSWORD",         "Password"},
      {   "LOGON_HEADER",    "Login to Oracle Enterprise Manager"},
      {   "LOGON",    "Login"},
      {   "HELP",    "Help"},
      {   "LOGOFF_MSG",    "You have been logged out of Enterprise Manager."},
      {   "CANNOT_LOGON_AS_SUPERUSER",    "You cannot use Single Sign On to access Enterprise Manager as the default Super User. {0}"},
      {   "EMPUBLIC_USER_NOT_FOUND",    "There is no Enterprise Manager administrator configured to use Single Sign On for {0}. You can either:"},
      {   "EMPUBLIC_USER_NOT_ENABLED",    "Authentication with Single Sign On is not configured for this OMS. {0}"},
      {   "LOGOUT_SSO_LINK_TEXT",    "Log on as a different Single Sign On user."},
      {   "LOGIN_AS_LOCAL_USER",    "Log On to Enterprise Manager using Enterprise Manager repository authentication below."},
      {   "LOGON_HEADER_EMBEDDED_DB",    "Login to Database"},
      {   "USER_ROLE",    "Connect As"},
   };

}
