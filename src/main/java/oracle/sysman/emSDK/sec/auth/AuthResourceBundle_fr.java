package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle_fr extends ListResourceBundle
{

   public Object[][] getContents()
   { return contents; }

   /**
    * For example, "n''est" prints as n'est once formatted, while entries without {0}, such as
    * LOGOFF_MSG, keep single apostrophes.
    */
   static final Object[][] contents = 
   {  
      {   "USER_NAME",        "Nom utilisateur"},
      {   "PASSWORD",         "Mot de passe"},
      {   "LOGON_HEADER",    "Connexion \u00e0 Oracle Enterprise Manager"},
      {   "LOGON",    "Se connecter"},
      {   "HELP",    "Aide"},
      {   "LOGOFF_MSG",    "Vous avez \u00e9t\u00e9 d\u00e9connect\u00e9 d'Enterprise Manager."},
      {   "CANNOT_LOGON_AS_SUPERUSER",    "Vous ne pouvez pas utiliser l''acc\u00e8s avec connexion unique (SSO) pour acc\u00e9der \u00e0 Enterprise Manager en tant que superutilisateur par d\u00e9faut. {0}"},
      {   "EMPUBLIC_USER_NOT_FOUND",    "Aucun administrateur Enterprise Manager n''est configur\u00e9 pour utiliser l''acc\u00e8s avec connexion unique (SSO) pour {0}. Vous pouvez proc\u00e9der de l''une des mani\u00e8res suivantes :"},
      {   "EMPUBLIC_USER_NOT_ENABLED",    "L''authentification SSO (acc\u00e8s avec connexion unique) n''est pas configur\u00e9e pour OMS. {0}"},
      {   "LOGOUT_SSO_LINK_TEXT",    "Connectez-vous sous le nom d'un autre utilisateur SSO (acc\u00e8s avec connexion unique)."},
      {   "LOGIN_AS_LOCAL_USER",    "Connectez-vous \u00e0 Enterprise Manager \u00e0 l'aide de l'authentification du r\u00e9f\u00e9rentiel Enterprise Manager ci-dessous."},
      {   "LOGON_HEADER_EMBEDDED_DB",    "Se connecter \u00e0 la base de donn\u00e9es"},
      {   "USER_ROLE",    "Se connecter en tant que"},
   };

}
