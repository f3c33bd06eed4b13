/*
 * Gives German text for all twelve keys of the default bundle. It extends ListResourceBundle
 * directly rather than the default bundle, so it inherits no entries by subclassing; a new key
 * needs its own German row here to appear in German.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle_de extends ListResourceBundle
{

  /**
   * Hands ListResourceBundle the static table below, which it reads once to build its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows pair the shared keys with German text. The COMP_LENGTH_ERROR pattern keeps the {0} slot,
   * so with MAX_LENGTH it reads "...Die maximal zulässige Länge beträgt 4000 Zeichen". The number
   * arrives as a String and is not grouped by locale, and any apostrophe in this pattern would
   * need doubling for MessageFormat.
   */
  static final Object[][] contents =
  { 
    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_GLOBAL_HEADER,"Audit-Attribute"},
    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_PAGE_HEADER,
    		"Benutzerdefinierte Audit-Attribute"},
    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_AFTER_LOGIN_PROMPT,
            		"Sie haben sich erfolgreich bei Enterprise Manager angemeldet. Sie müssen die Werte für obligatorische benutzerdefinierte Attribute angeben, um weiter zu navigieren."},
    {CustomAuditAttrResourceBundleID.OVERVIEW,"Überblick"},
    {CustomAuditAttrResourceBundleID.OVERVIEW_DETAIL_PART1,
    		"EM Audit Framework generiert und speichert Audit-Informationen für die Aktion des EM-Benutzers, die innerhalb des EM Audit Frameworks vordefiniert werden. Jede Audit-Information enthält die Details, die mit Audit Framework registriert wurden."},
    {CustomAuditAttrResourceBundleID.OVERVIEW_DETAIL_PART2,
                		"Neben der vordefinierten Gruppe von Audit-Attributen, die mit jeder Audit-Information erfasst werden, können Sie einige weitere Attribute mit jeder Audit-Information erfassen. Diese Attribute könnten zur Laufzeit festgelegt werden. Mit diesen Attributen müssen Audit-Informationen verknüpft werden."},
    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_PREF_PROMPT,
    		"Benutzerdefinierte Attribute werden mit den vordefinierten Audit-Informationen für Enterprise Manager gespeichert. Hier können Sie die Werte für jedes dieser benutzerdefinierten Attribute ändern."},
    {CustomAuditAttrResourceBundleID.CONF_MSG,
    	"Benutzerdefinierte Audit-Attribute wurden erfolgreich gespeichert"},
    {CustomAuditAttrResourceBundleID.GEN_ERROR_MSG,
                "Fehler beim Speichern der benutzerdefinierten Attribute. Weitere Einzelheiten finden Sie in den Log-Dateien."},
    {CustomAuditAttrResourceBundleID.COMP_LENGTH_ERROR,
        "Maximale Länge überschritten. Die maximal zulässige Länge beträgt {0} Zeichen" },
    {CustomAuditAttrResourceBundleID.GEN_COMP_ERR_MSG, "Beheben Sie den  bzw. die folgenden Fehler:"},
    {CustomAuditAttrResourceBundleID.COMP_ERR_INST_MSG,
        "Geben Sie einen Wert ein, der kleiner als die maximal zulässige Länge ist"} 

  };
}
