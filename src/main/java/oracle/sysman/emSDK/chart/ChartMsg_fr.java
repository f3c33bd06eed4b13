package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * This class contains default French translations for messages that are used
 * by Charts.  If the end user provides a different set of localized text, these
 * messages will be overriden.
 */
public class ChartMsg_fr extends ListResourceBundle implements ChartMsgID {
//<-- Must have the same name prefix as the main resource and must have _xx appended for
//    the appropriate  ISO two-letter language code abbreviation

    public ChartMsg_fr() {
    }
    /**
     * The base ChartMsg bundle covers any key this table lacks.
     */
    public Object[][] getContents() {
        return contents;
    }

  /**
   * Apostrophes are doubled because MessageFormat treats a single quote as a quoting character. A
   * single quote would drop text and could swallow the {0} placeholder.
   */
  static final Object[][] contents = {
	  {"5001", "Aucune donnée n'est actuellement disponible."},
	  {"5002", "Tranche"},
	  {"5003", "Valeur"},
	  {"5004", "Temps"},
	  {"5005", "Description du graphique {0}"},
	  {"5006", "Avertissement"},
	  {"5007", "Critique"},
	  {"5008", "Seconde"},
	  {"5009", "Minute"},
	  {"5010", "Heure"},
	  {"5011", "Jour"},
	  {"5012", "Mois"},
	  {"5013", "Année"},
	  {"5014", "Impossible d''obtenir l''emplacement de l''agent pour la cible {0}. Vous n''êtes peut-être pas connecté."},
	  {"CHART_ALT_TEXT", "Graphique {0}"},
	  {"CHART_ALT_TEXT_NOT_TITLE", "Graphique"},
	  {"TEXT_DESCRIPTION_NO_TITLE", "Description du graphique"},
	  {"TITLE", "Titre"},
	  {"SUBTITLE", "Sous-titre"},
	  {"CHART_TYPE", "Type de graphique"},
	  {"ORIENTATION", "Orientation"},
	  {"VERTICAL", "Verticale"},
	  {"HORIZONTAL", "Horizontale"},
	  {"BAR_CHART", "Graphique à barres"},
	  {"PIE_CHART", "Graphique à secteurs"},
	  {"TIME_SERIES_CHART", "Graphique chronologique"},
	  {"TIME_SERIES_BAR_CHART", "Graphique à barres chronologique"},
	  {"UNHANDLED_EXCEPTION", "Exception non gérée lors de la génération du graphique {0}."},
	  {"UNHANDLED_EXCEPTION_NO_TITLE", "Exception non gérée lors de la génération du graphique."},
	  {"CHART_DATA", "Données du graphique"},
	  {"CHART_PROPERTIES", "Propriétés du graphique"}
  };

}
