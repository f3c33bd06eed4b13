package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle_de extends ListResourceBundle
{

   public Object[][] getContents()
   { return contents; }

   /**
    * Keys must match the default bundle exactly; a misspelt key raises no error but makes lookups
    * fall back to the English text.
    */
   static final Object[][] contents = 
   {  
      {   "USER_NAME",        "Benutzername"},
      {   "PASSWORD",         "Kennwort"},
      {   "LOGON_HEADER",    "Anmeldung bei Oracle Enterprise Manager"},
      {   "LOGON",    "Anmeldung"},
      {   "HELP",    "Hilfe"},
      {   "LOGOFF_MSG",    "Sie wurden bei Enterprise Manager abgemeldet."},
      {   "CANNOT_LOGON_AS_SUPERUSER",    "Sie k\u00f6nnen Single Sign On nicht benutzen, um auf Enterprise Manager als Standard-Superuser zuzugreifen. {0}"},
      {   "EMPUBLIC_USER_NOT_FOUND",    "Es ist kein Enterprise Manager-Administrator zur Benutzung von Single Sign On f\u00fcr {0} konfiguriert. Sie k\u00f6nnen folgenderma\u00dfen vorgehen:"},
      {   "EMPUBLIC_USER_NOT_ENABLED",    "Authentifizierung mit Single Sign On ist f\u00fcr diesen OMS nicht konfiguriert. {0}"},
      {   "LOGOUT_SSO_LINK_TEXT",    "Melden Sie sich als ein anderer Single Sign On-Benutzer an."},
      {   "LOGIN_AS_LOCAL_USER",    "Melden Sie sich bei Enterprise Manager mit der nachfolgenden Enterprise Manager Repository-Authentifizierung an."},
      {   "LOGON_HEADER_EMBEDDED_DB",    "Bei Datenbank anmelden"},
      {   "USER_ROLE",    "Anmelden als"},
   };

}
