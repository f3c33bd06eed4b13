package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle_it extends ListResourceBundle
{

   public Object[][] getContents()
   { return contents; }

   /**
    * Every message with {0} in the default bundle has it here too, so the same arguments can be
    * passed for any locale.
    */
   static final Object[][] contents = 
   {  
      {   "USER_NAME",        "Nome utente"},
      {   "PASSWORD",         "Password"},
      {   "LOGON_HEADER",    "Login a Oracle Enterprise Manager"},
      {   "LOGON",    "Login"},
      {   "HELP",    "?"},
      {   "LOGOFF_MSG",    "\u00c8 stato eseguito il logout da Enterprise Manager."},
      {   "CANNOT_LOGON_AS_SUPERUSER",    "Impossibile utilizzare Single Sign On per accedere a Enterprise Manager come utente privilegiato predefinito. {0}"},
      {   "EMPUBLIC_USER_NOT_FOUND",    "Non esiste un amministratore di Enterprise Manager configurato per poter utilizzare Single Sign On per {0}. \u00c8 possibile effettuare una delle due seguenti operazioni."},
      {   "EMPUBLIC_USER_NOT_ENABLED",    "L''autenticazione con Single Sign On non \u00e8 configurata per questo OMS. {0}"},
      {   "LOGOUT_SSO_LINK_TEXT",    "Collegarsi come un altro utente Single Sign On."},
      {   "LOGIN_AS_LOCAL_USER",    "Collegarsi a Enterprise Manager utilizzando l'autenticazione del repository di Enterprise Manager qui di seguito."},
      {   "LOGON_HEADER_EMBEDDED_DB",    "Login al database"},
      {   "USER_ROLE",    "Connetti come"},
   };

}
