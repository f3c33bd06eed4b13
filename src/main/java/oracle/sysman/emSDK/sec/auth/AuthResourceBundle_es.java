package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle_es extends ListResourceBundle
{

   public Object[][] getContents()
   { return contents; }

   /**
    * Each row is a key and its text; the trailing comma after the last row is allowed by Java
    * array initializers.
    */
   static final Object[][] contents = 
   {  
      {   "USER_NAME",        "Usuario"},
      {   "PASSWORD",         "Contrase\u00f1a"},
      {   "LOGON_HEADER",    "Conexi\u00f3n a Oracle Enterprise Manager"},
      {   "LOGON",    "Conectar"},
      {   "HELP",    "Ayuda"},
      {   "LOGOFF_MSG",    "Ha sido desconectado de Enterprise Manager."},
      {   "CANNOT_LOGON_AS_SUPERUSER",    "No puede utilizar la Single Sign-On para acceder a Enterprise Manager como superusuario por defecto. {0}"},
      {   "EMPUBLIC_USER_NOT_FOUND",    "No hay ning\u00fan administrador de Enterprise Manager configurado para utilizar la Single Sign-On para {0}. Puede:"},
      {   "EMPUBLIC_USER_NOT_ENABLED",    "No est\u00e1 configurada la autenticaci\u00f3n con Single Sign-On para este OMS. {0}"},
      {   "LOGOUT_SSO_LINK_TEXT",    "Conectarse como un usuario de Single Sign-On diferente."},
      {   "LOGIN_AS_LOCAL_USER",    "Conectarse a Enterprise Manager mediante la siguiente autenticaci\u00f3n de repositorio de Enterprise Manager."},
      {   "LOGON_HEADER_EMBEDDED_DB",    "Conectar a Base de Datos"},
      {   "USER_ROLE",    "Conectar como"},
   };

}
