package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle_ja extends ListResourceBundle
{

   public Object[][] getContents()
   { return contents; }

   /**
    * Three entries carry a {0} placeholder, as in the default bundle, but at different positions:
    * EMPUBLIC_USER_NOT_FOUND starts with it while the other two end with it. MessageFormat fills
    * placeholders by index, not position, so callers need no change. Each escape must stay a valid
    * four-digit hex sequence, because Java translates escapes before parsing and a broken one
    * stops the file compiling.
    */
   static final Object[][] contents = 
   {  
      {   "USER_NAME",        "\u30e6\u30fc\u30b6\u30fc\u540d"},
      {   "PASSWORD",         "\u30d1\u30b9\u30ef\u30fc\u30c9"},
      {   "LOGON_HEADER",    "Oracle Enterprise Manager\u306b\u30ed\u30b0\u30a4\u30f3"},
      {   "LOGON",    "\u30ed\u30b0\u30a4\u30f3"},
      {   "HELP",    "\u30d8\u30eb\u30d7"},
      {   "LOGOFF_MSG",    "Enterprise Manager\u304b\u3089\u30ed\u30b0\u30a2\u30a6\u30c8\u3057\u307e\u3057\u305f\u3002"},
      {   "CANNOT_LOGON_AS_SUPERUSER",    "\u30c7\u30d5\u30a9\u30eb\u30c8\u306e\u30b9\u30fc\u30d1\u30fc\u30fb\u30e6\u30fc\u30b6\u30fc\u3068\u3057\u3066Enterprise Manager\u306b\u30a2\u30af\u30bb\u30b9\u3059\u308b\u306b\u306f\u3001\u30b7\u30f3\u30b0\u30eb\u30fb\u30b5\u30a4\u30f3\u30aa\u30f3\u3092\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002{0}"},
      {   "EMPUBLIC_USER_NOT_FOUND",    "{0}\u306b\u5bfe\u3057\u3066Enterprise Manager\u7ba1\u7406\u8005\u304c\u30b7\u30f3\u30b0\u30eb\u30fb\u30b5\u30a4\u30f3\u30aa\u30f3\u3092\u4f7f\u7528\u3059\u308b\u3088\u3046\u306b\u306f\u69cb\u6210\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u6b21\u306e\u3044\u305a\u308c\u304b\u304c\u53ef\u80fd\u3067\u3059:"},
      {   "EMPUBLIC_USER_NOT_ENABLED",    "\u30b7\u30f3\u30b0\u30eb\u30fb\u30b5\u30a4\u30f3\u30aa\u30f3\u3067\u306e\u8a8d\u8a3c\u306f\u3053\u306eOMS\u306b\u5bfe\u3057\u3066\u69cb\u6210\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002{0}"},
      {   "LOGOUT_SSO_LINK_TEXT",    "\u5225\u306e\u30b7\u30f3\u30b0\u30eb\u30fb\u30b5\u30a4\u30f3\u30aa\u30f3\u30fb\u30e6\u30fc\u30b6\u30fc\u3068\u3057\u3066\u30ed\u30b0\u30aa\u30f3\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
      {   "LOGIN_AS_LOCAL_USER",    "\u6b21\u306eEnterprise Manager\u30ea\u30dd\u30b8\u30c8\u30ea\u8a8d\u8a3c\u3092\u4f7f\u7528\u3057\u3066Enterprise Manager\u306b\u30ed\u30b0\u30aa\u30f3\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
      {   "LOGON_HEADER_EMBEDDED_DB",    "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u30ed\u30b0\u30a4\u30f3"},
      {   "USER_ROLE",    "\u63a5\u7d9a\u30e2\u30fc\u30c9"},
   };

}
