/*
 * Provides the French strings for the same dashboard keys as the Spanish and Italian bundles.
 * These cover labels for target states and metric severities, legend headings, and the paragraphs
 * describing each dashboard table. A ResourceBundle lookup for a French locale resolves to this
 * class through its _fr suffix and builds it with the no-argument constructor. When a key is first
 * requested, the key-value pairs from getContents are loaded into a map that later lookups read.
 * Every value is a plain String, so callers can fetch it with getString.
 */
package oracle.sysman.eml.rsc.target.sys;

import java.util.ListResourceBundle;

/**
 * Loading depends on the class name: the _fr suffix ties it to French locales. It must stay a
 * public ListResourceBundle subclass so the standard loader can create it.
 */
public class SystemDashboardMsg_fr extends ListResourceBundle
{
  /**
   * Rows keep the key-then-value shape that ListResourceBundle expects. A first element that is
   * not a String fails with ClassCastException, and a null in either slot throws
   * NullPointerException when the lookup map is built. Apostrophes in this text are ordinary
   * characters to getString. They would act as quote marks only if a caller passed a value through
   * MessageFormat. The one value with placeholders, TARGET_HEADER_ADDITION, contains no
   * apostrophe, so its {0} and {1} are replaced as written.
   */
  static final Object[][] contents = 
      {
         {"LEGEND_HEADER", "Légende du tableau de bord"},
         {"INFORMATION", "Informations"},
         {"NO_ALERTS", "Aucune alerte"},
         {"CRITICAL_VIOLATIONS", "Violations avec erreur critique"},
         {"WARNING_VIOLATIONS", "Violations avec avertissement"},
         {"INFORM_VIOLATIONS", "Violations avec message d'information"},
         {"ALL_ALERTS", "Toutes les alertes"},
         {"SYSTEM_DASHBOARD", "Tableau de bord"},
         {"SYSTEM_MONITORING_DASHBOARD", "Tableau de bord de surveillance du système"},
         {"LATEST_COMMENT", "Dernier commentaire"},
         {"ALERTS_TIP", "Récapitulatif de toutes les alertes en cours sur cette cible"},
         {"TARGET_DOWN_DESC", "Cible arrêtée"},
         {"TARGET_UP_DESC", "Cible démarrée"},
         {"TARGET_UNREACHABLE", "Inaccessible"},
         {"TARGET_UNDER_BLACKOUT_DESC", "Coupure activée sur la cible"},
         {"TARGET_STATUS_UNKNOWN_DESC", "Statut de la cible inconnu"},
         {"INVALID_STATUS", "INVALID AVAILABILITY STATUS CODE"},
         {"DOWN_DESC", "Indique que la cible est arrêtée."},
         {"UNKNOWN_DESC", "Indique qu'il est impossible de déterminer la disponibilité " +
           "de la cible. Causes possibles d'un statut de cible inconnu : problèmes réseau " +
           "entre Oracle Management Server et l'agent qui surveille la cible (Agent " +
           "inaccessible), problèmes de l'hôte, arrêt de l'agent qui surveille la cible ou " +
           "présence d'une cible avec l'état Statut en attente."},
         {"UNREACH_DESC", "Indique que le statut de l'agent est inconnu car le réseau " +
           "est arrêté, ou l'agent ou l'hôte où se trouve la cible n'est pas disponible."},
         {"BLKOUT_DESC", "Indique que la surveillance de la cible a été provisoirement " +
           "interrompue car la coupure a été activée sur cette cible. Les administrateurs " +
           "activent généralement la coupure sur les cibles afin d'effectuer une maintenance " +
           "programmée. Les périodes de coupure sont exclues lors du calcul de la disponibilité " +
           "de la cible (%)."},
         {"UP_DESC", "Indique que la cible est démarrée."},
         {"MET_ERR_DESC", "Indique que des problèmes ont été rencontrés lors de l'évaluation " +
           "du statut de la cible. Causes possibles : problèmes d'environnement ou de " +
           "configuration."},
         {"CR_DESC", "Indique que la mesure a dépassé son seuil d'alerte critique. Vous " +
           "devez généralement examiner immédiatement une alerte critique."},
         {"WAR_DESC", "Indique que la mesure a dépassé son seuil d'avertissement. Un " +
           "avertissement indique des problèmes pouvant être graves s'ils ne sont pas " +
           "traités en temps voulu."},
         {"UNKNW_DESC", " Indique l'une des trois conditions suivantes : l'agent est " +
           "inaccessible, l'état de l'hôte ou de la cible est Statut en attente, ou des " +
           "erreurs de collecte de mesure se sont produites."},
         {"COLL_ERR_DESC", "Indique qu'une erreur s'est produite lors de la collecte de " +
           "la valeur de la mesure."},
         {"THRSH_NOT_SET_DESC", "Collecte des données en cours mais aucune mesure configurée."},
         {"CLEAR_DESC", "Indique que la valeur de la mesure est acceptable (entre les valeurs " +
           "de seuil). Le statut Effacer la mesure s'applique également aux mesures pour " +
           "lesquelles aucun seuil d'alerte n'a été défini. Placez le pointeur de la souris " +
           "sur l'icône de statut pour afficher des informations supplémentaires indiquant les " +
           "conditions qui s'appliquent à la mesure."},
         {"NO_APPL_DESC", "Indique que la mesure ne s'applique pas à la cible " +
           "(par exemple, une mesure de serveur d'applications ne s'applique pas à " +
           "une base de données)."},
         {"CLOSE_LEGEND", "Fermer"},
         {"LAST_KNOWN_VALUE", "Dernière valeur connue"},
         {"TARGET_STATUS", "Statut de la cible"},
         {"METRIC_STATUS", "Gravité de la mesure"},
         {"CUSTOMIZE", "Personnaliser"},
         {"TARGET_HEADER_ADDITION", " > {0} {1}"},
         {"METRIC_THRESHOLD_NOT_SET", "Seuil de mesure non configuré"},
         {"TARGETS_TABLE_DESC", "Cette table présente à l'utilisateur l'état général des " +
           "cibles gérées au sein de la cible composite. Les statuts, alertes et mesures de " +
           "chaque cible de la cible composite sont représentés par des graphiques et des " +
           "icônes intuitives. Ainsi, l'utilisateur peut repérer les modifications récentes, " +
           "et identifier et résoudre les problèmes rapidement. "},
         {"ROLLUP_TABLE_DESC", "Cette table contient des informations sur les cibles, en " +
           "fonction des types de cible spécifiques présents dans la cible composite. Les " +
           "statuts et alertes affichés sont des valeurs récapitulatives portant sur toutes " +
           "les cibles du type concerné. Les lignes récapitulent les alertes associées à " +
           "chaque cible membre du type de cible indiqué. La colonne Statut fournit des " +
           "informations sur le statut de toutes les cibles appartenant à ce type de cible."},
         {"ALERTS_TABLE_DESC", "Cette table contient des informations sur les (2 000 " +
           "dernières) alertes Arrêté, Critique et Avertissement, pour toutes les cibles " +
           "gérées membres de la cible composite. Pour chaque alerte déclenchée, le type " +
           "d'alerte est indiqué par une icône intuitive ; la cible et le message d'alerte " +
           "correspondant à l'alerte déclenchée sont affichés. Si un utilisateur a fourni un " +
           "commentaire pour une alerte, ce dernier est aussi affiché."},
         {"TARGET_LEGEND", "Cette table décrit les statuts de cible, représentés par des " +
           "icônes intuitives sur le tableau de bord système."},
         {"METRIC_LEGEND", "Cette table décrit la gravité de chaque mesure, représentée par " +
           "des icônes intuitives sur le tableau de bord système."}
      };

  /**
   * The standard bundle loader requires this public no-argument constructor to instantiate the
   * class by reflection. No other constructor is declared, so none competes with it.
   */
  public SystemDashboardMsg_fr()
  {
    // The superclass constructor does no loading. The array is only read once a key or the key set
    // is first requested.
    super();
  }

  /**
   * ListResourceBundle calls this when it first builds its lookup map and then answers from that
   * map. Changes to the array after loading are therefore not seen by that instance. The returned
   * reference is the static array shared by every instance, not a copy.
   */
  public Object[][] getContents() { return contents; }
}
