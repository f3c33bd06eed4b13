/*
 * Gives French text for all twelve keys of the default bundle. Because it extends
 * ListResourceBundle directly, it inherits no rows from the default bundle, and the table below is
 * all it contributes.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle_fr extends ListResourceBundle
{

  /**
   * Returns the static table; ListResourceBundle reads it once into a map, so rows are matched by
   * key, not by position.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The apostrophes here are literal because only COMP_LENGTH_ERROR goes through MessageFormat,
   * and that pattern has none; one added there would need doubling. Its {0} becomes "4000", giving
   * "...Maximum autorisé : 4000 caractères". COMP_ERR_INST_MSG is attached to each attribute whose
   * value was too long.
   */
  static final Object[][] contents =
  { 
	    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_GLOBAL_HEADER,"Attributs d'audit"},
	    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_PAGE_HEADER,
	    		"Attributs d'audit personnalisés"},
	    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_AFTER_LOGIN_PROMPT,
	            		"Vous êtes connecté à Enterprise Manager. Vous devez indiquer les valeurs des attributs personnalisés obligatoires pour continuer."},
	    {CustomAuditAttrResourceBundleID.OVERVIEW,"Aperçu"},
	    {CustomAuditAttrResourceBundleID.OVERVIEW_DETAIL_PART1,
	    		"L'environnement d'audit EM génère et stocke des enregistrements d'audit pour l'action de l'utilisateur EM, prédéfinis dans cet environnement. Chaque enregistrement d'audit contient les détails de l'audit, inscrits auprès de l'environnement d'audit."},
	    {CustomAuditAttrResourceBundleID.OVERVIEW_DETAIL_PART2,
                		"Outre l'ensemble prédéfini d'attributs d'audit capturé avec chaque enregistrement d'audit, vous pouvez capturer quelques attributs supplémentaires. Ces attributs peuvent être définis pendant l'exécution et vous voulez que des enregistrements d'audit leur soient corrélés."},
	    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_PREF_PROMPT,
	    		"Les attributs personnalisés sont stockés avec les enregistrements d'audit prédéfinis pour Enterprise Manager. Vous pouvez modifier les valeurs pour chacun de ces attributs personnalisés."},
	    {CustomAuditAttrResourceBundleID.CONF_MSG,
	    	"Attributs d'audit personnalisés enregistrés"},
	    {CustomAuditAttrResourceBundleID.GEN_ERROR_MSG,
	                "Erreur lors de l'enregistrement des attributs personnalisés. Pour plus d'informations, consultez les fichiers journaux."},
	    {CustomAuditAttrResourceBundleID.COMP_LENGTH_ERROR,
	        "Longueur maximale dépassée. Maximum autorisé : {0} caractères" },
	    {CustomAuditAttrResourceBundleID.GEN_COMP_ERR_MSG, "Corrigez les erreurs suivantes :"},
	    {CustomAuditAttrResourceBundleID.COMP_ERR_INST_MSG,
	        "Entrez une valeur inférieure à la longueur maximale autorisée"}
  };
}
