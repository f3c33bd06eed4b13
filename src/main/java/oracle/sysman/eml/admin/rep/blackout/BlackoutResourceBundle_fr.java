/*
 * Supplies French text for the blackout screens as key/value pairs in one static table, handed to
 * the standard ListResourceBundle machinery. ResourceBundle.getBundle picks this class by its _fr
 * suffix when a French locale is requested, then ListResourceBundle calls getContents and builds
 * its key lookup from the returned rows. Keys not found in this table are looked up in whatever
 * parent bundle getBundle links. If no bundle in the chain has the key, MissingResourceException
 * is thrown. Values holding {0}, {1} placeholders are patterns for java.text.MessageFormat, while
 * the rest are plain display strings.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own besides the shared static table, so every instance that getBundle
 * creates serves the same rows. Lookups by key, caching and parent fallback all come from
 * ListResourceBundle and ResourceBundle rather than code in this class.
 */
public class BlackoutResourceBundle_fr extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it builds its lookup map, and the result is the source of
   * every handleGetObject and getKeys answer for this locale. Each row must be a two-element array
   * whose first element is a String key. A null key or null value in any row makes the lookup
   * build throw NullPointerException. If a key appears twice, the later row replaces the earlier
   * one in the map.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so any caller that writes into it
    // changes the shared table for every user of this class. Callers should treat the result as
    // read-only.
    return contents;
  }

  /**
   * Each inner array pairs a lookup key with its French text. Java reads the backslash-u escapes
   * as the characters they stand for before parsing, so the source stays ASCII while the values
   * hold accented letters. Strings with placeholders write each apostrophe as two, which
   * MessageFormat prints as one; for example, formatting DURATION_DESC with 2 and 30 gives "2
   * heures et 30 minutes". Rows without placeholders keep single apostrophes, which show unchanged
   * only when the string is used as-is rather than formatted. The trailing comma after the last
   * row is legal in a Java array initializer and adds no element.
   */
  static final Object[][] contents =
  {
    {  "BLACKOUT", "Arr\u00eat de la surveillance"}
    ,
    {
      "NO_BLACKOUT_DEFINED", "Aucun arr\u00eat de la surveillance n'a \u00e9t\u00e9 trouv\u00e9."
    }
    ,
    {
      "NEXT_SCHEDULED_DATE", "Date de programmation suivante"
    }
    ,
    {
      "STOPPED_BY_USER",
      "Arr\u00eat\u00e9 manuellement \u00e0 {0}"
    }
    ,
    {
      "BLK_SCHEDULED", "Programm\u00e9"
    }
    ,
    {
      "BLK_START_PROCESSING", "D\u00e9marrer le traitement"
    }
    ,
    {
      "BLK_START_FAILED", "Echec du d\u00e9marrage"
    }
    ,
    {
      "BLK_STARTED", "D\u00e9marr\u00e9"
    }
    ,
    {
      "BLK_STOP_PARTIAL", "Coupure partielle - Echec de l'arr\u00eat"
    }
    ,
    {
      "BLK_EDIT_PARTIAL", "Coupure partielle - Echec de la modification"
    }
    ,
    {
      "BLK_STOP_PENDING", "Arr\u00eat en attente"
    }
    ,
    {
      "BLK_STOP_FAILED", "Arr\u00eat total de la surveillance - Echec de l'arr\u00eat"
    }
    ,
    {
      "BLK_EDIT_FAILED", "Arr\u00eat total de la surveillance - Echec de la modification"
    }
    ,
    {
      "BLK_STOPPED", "Arr\u00eat\u00e9"
    }
    ,
    {
      "BLK_ENDED", "Termin\u00e9"
    }
    ,
    {
      "BLK_ENDED_PARTIAL", "Partiellement termin\u00e9"
    }
    ,
    {
      "BLK_MODIFY_PENDING", "En attente de modification"
    }
    ,
    {
      "BLK_UNKNOWN_STATE", "Inconnu"
    }
    ,
    {
      "CREATE_BLACKOUT_HDR",     "Cr\u00e9er un arr\u00eat de la surveillance : {0}"
    }
    ,
    {
      "EDIT_BLACKOUT_HDR",     "Modifier l''arr\u00eat de surveillance {0} : {1}"
    }
    ,
    {
      "VIEW_BLACKOUT_HDR",     "Visualiser l''arr\u00eat de surveillance {0}"
    }
    ,
    {
      "SCHEDULE", "Programmer"
    }
    ,
    {
      "DEPENDENCIES", "Cibles membres"
    }
    ,
    {
      "HOSTS", "Cibles sur l'h\u00f4te"
    }
    ,
    {
      "HOST_DEPENDENCIES", "D\u00e9pendances de l'h\u00f4te"
    }
    ,
    {
      "NO_REASONS", "Aucune raison d\u00e9finie"
    }
    ,
    {
      "REASON", "Raison"
    }
    ,
    {
      "CREATED_BY", "Cr\u00e9\u00e9 par"
    }
    ,
    {
      "LAST_UPDATED_BY", "Derni\u00e8re mise \u00e0 jour par"
    }
    ,
    {
      "COMMENTS", "Commentaires"
    }
    ,
    {
      "PARENT",     "Parent"
    }
    ,
    {
      "SHOW_INCLUDED_TARGETS", "Afficher toutes les cibles incluses"
    }
    ,
    {
      "TARGET",     "Cible"
    }
    ,
    {
      "COMPOSITE", "Composite"
    }
    ,
    {
      "GROUP", "Groupe"
    }
    ,
    {
      "HOST", "H\u00f4te"
    }
    ,
    {
      "VIEW_BY",     "Visualiser par"
    }
    ,
    {
      "BLACKOUT_NAME", "Nom de la coupure"
    }
    ,
    {
      "TARGETS_BLACKOUT", "Cibles, surveil. arr\u00eat\u00e9e"
    }
    ,
    {
      "SHOW", "Afficher"
    }
    ,
    {
      "FUTURE_JOBS", "Futur"
    }
    ,
    {
      "FULL",     "Arr\u00eat total de la surveillance"
    }
    ,
    // Main page
    {
      "MAIN_DESC",
      "Vous pouvez suspendre la surveillance de cibles en vue d'op\u00e9rations de maintenance. "
      + "Pour arr\u00eater temporairement la surveillance d'une cible, vous devez poss\u00e9der, au moins, des privil\u00e8ges d'op\u00e9rateur sur cette cible."
    }
    ,
    // Reasons page
    {
      "BLACKOUT_REASONS_TITLE", "G\u00e9rer les raisons"
    }
    ,
    {
      "BLACKOUT_REASONS_DESC", "D\u00e9finissez une liste de raisons pour activer la coupure sur une cible. "
      + "La liste d\u00e9finie ici sera accessible aux administrateurs lorsqu'ils cr\u00e9ent des coupures. "
      + "Vous pouvez \u00e9galement s\u00e9lectionner une raison pour chaque coupure cr\u00e9\u00e9e."
    }
    ,
    {
      "REASONS_REQUIRED", "Vous devez indiquer les raisons de la coupure."
    }
    ,
    {
      "NO_REASONS_DEFINED", "Aucune raison n'a \u00e9t\u00e9 d\u00e9finie pour la coupure."
    }
    ,
    {
      "APPLY_CHANGES_INFO", "Cliquez sur OK pour que les modifications soient d\u00e9finitives."
    }
    ,
    {
      "NEW_BLACKOUT_REASON", ""
    }
    ,
    {
      "DELETE_BLACKOUT_REASON", "Vous avez choisi de supprimer la raison de coupure \"{0}\". Souhaitez-vous continuer ?"
    }
    ,
    {
      "REASON_UNDELETEABLE", "La raison de coupure \"{0}\" est associ\u00e9e aux coupures suivantes et ne peut pas \u00eatre supprim\u00e9e."
    }
    ,
    {
      "DELETE_REASON_SUCCESS", "La suppression de la raison de coupure \"{0}\" a r\u00e9ussi."
    }
    ,
    {
      "INVALID_REASON", "\"{0}\" n''est pas une raison de coupure valide."
    }
    ,
    {
      "NULL_REASON", "Raison de coupure non indiqu\u00e9e."
    }
    ,
    {
      "DUPLICATE_REASON", "La raison entr\u00e9e est un doublon d'une raison existante."
    }
    ,
    {
      "REASON_MANDATORY", "Vous devez entrer la raison de la coupure."
    }
    ,
    {
      "ERROR_ADDING_REASONS", "Corrigez les erreurs suivantes"
    }
    ,
    {
      "SUBMITTED_GROUP", "Soumis au groupe"
    }
    ,
    {
      "SUBMITTED_MEMBER", "Soumis \u00e0 un membre"
    }
    ,
    {
      "SHOW_BLKOUT_TIP", "Les administrateurs standard ne peuvent visualiser que les arr\u00eats de surveillance dont ils sont propri\u00e9taires. "
      + "Les superadministrateurs Enterprise Manager peuvent visualiser tous les arr\u00eats de surveillance, quel qu'en soit le propri\u00e9taire."
    }
    ,
    {
      "NAME_DESC", "Les noms d'arr\u00eat de surveillance doivent \u00eatre uniques pour un utilisateur donn\u00e9."
    }
    ,
    {
      "JOB_PROMPT", "Ex\u00e9cuter des travaux pendant l'arr\u00eat de la surveillance"
    }
    ,
    {
      "TARGET_SEL_PROMPT", "S\u00e9lectionnez les cibles pour lesquelles la surveillance doit \u00eatre arr\u00eat\u00e9e. "
      + "Vous ne pouvez voir que les cibles pour lesquelles vous disposez de privil\u00e8ges d'op\u00e9rateur. "
      + "Les agents n'apparaissent pas car leur surveillance ne peut \u00eatre arr\u00eat\u00e9e que "
      + "dans le cadre d'un arr\u00eat total de la surveillance de l'h\u00f4te."
    }
    ,
    {
      "AGENT_HOST_CHOICE",     "Ne fait l'objet d'un arr\u00eat de la surveillance que si l'option Arr\u00eat total de la surveillance est s\u00e9lectionn\u00e9e."
    }
    ,
    {
      "MEMBER_TARGET_TIP",     "L'\u00e9tape Cibles membres n'est utile que pour les cibles composites."
    }
    ,
    {
      "HOST_TARGET_TIP",     "L'\u00e9tape Cibles sur l'h\u00f4te n'est utile que si un h\u00f4te est s\u00e9lectionn\u00e9."
    }
    ,
    {
      "FULL_NO_OPERATOR_TIP",
      "Le message \"Privil\u00e8ge d'op\u00e9rateur n\u00e9cessaire\" "
      + "signale que vous ne disposez actuellement d'aucun privil\u00e8ge d'op\u00e9rateur sur la cible "
      + "et que, par cons\u00e9quent, sa surveillance ne sera pas arr\u00eat\u00e9e. Si ces privil\u00e8ges "
      + "vous sont octroy\u00e9s avant le d\u00e9but de l'arr\u00eat de la surveillance, la surveillance "
      + "de la cible sera arr\u00eat\u00e9e."
    }
    ,
    {
      "MEMBER_NO_OPERATOR_TIP",
      "Le message \"Privil\u00e8ge d'op\u00e9rateur n\u00e9cessaire\" "
      + "signale que vous ne disposez actuellement d'aucun privil\u00e8ge d'op\u00e9rateur sur la cible "
      + "et que, par cons\u00e9quent, vous ne pouvez pas la s\u00e9lectionner pour une coupure."
    }
    ,
    {
      "NO_OPERATOR_TIP",     "Privil\u00e8ge d'op\u00e9rateur n\u00e9cessaire (reportez-vous au conseil sous la table)."
    }
    ,
    {
      "NEW_REASON_PROMPT",     "Entrer une nouvelle raison"
    }
    ,
    {
      "REASON_TIP",     "Les superadministrateurs remplissent la liste des raisons."
    }
    ,
    {
      "DEPENDENCY_PROMPT", "Les cibles telles que les groupes, les applications Web "
      + "et les serveurs d'applications ont des cibles membres. Indiquez les cibles membres \u00e0 inclure "
      + "dans l'arr\u00eat de la surveillance. Les agents membres ne sont pas pris en compte "
      + "et leur surveillance ne peut \u00eatre arr\u00eat\u00e9e que dans le cadre d'un arr\u00eat total de la surveillance de l'h\u00f4te."
    }
    ,
    {
      "HOSTS_PROMPT", "Indiquez les cibles sur chaque h\u00f4te qui devront \u00eatre incluses dans l'arr\u00eat de la surveillance. "
      + "Les agents ne peuvent faire l'objet d'une coupure que dans le cadre d'un arr\u00eat total de la surveillance de l'h\u00f4te."
    }
    ,
    {
      "PRESENT_IN_TREE",     "Affich\u00e9 ailleurs dans la hi\u00e9rarchie."
    }
    ,
    {
      "CURRENT_TARGETS", "Toutes les cibles en cours"
    }
    ,
    {
      "CASCADE_TARGETS", "Arr\u00eat total de la surveillance (toutes les cibles \u00e0 l'heure de d\u00e9but de l'arr\u00eat de la surveillance)"
    }
    ,
    {
      "CURRENT_MEMBERS", "Toutes les cibles membres en cours"
    }
    ,
    {
      "CASCADE_MEMBERS", "Arr\u00eat total de la surveillance (toutes les membres \u00e0 l'heure de d\u00e9but de l'arr\u00eat de la surveillance)"
    }
    ,
    {
      "SELECTED_COMPOSITES", "Cibles composites s\u00e9lectionn\u00e9es"
    }
    ,
    {
      "SELECTED_HOSTS", "H\u00f4tes s\u00e9lectionn\u00e9s"
    }
    ,
    {
      "SELECTED_MEMBERS", "Cibles membres s\u00e9lectionn\u00e9es"
    }
    ,
    {
      "SCHEDULE_NODE_GEN_FAILED", "Une erreur interne s''est produite lors de la g\u00e9n\u00e9ration de l''interface graphique de programmation : {0}."
    }
    ,
    {
      "SCHEDULE_PROMPT", "Programmez l'arr\u00eat de la surveillance \u00e0 l'aide du fuseau horaire des cibles. "
      + "Si ces cibles couvrent plusieurs fuseaux, vous pouvez s\u00e9lectionner celui de votre choix, "
      + "mais la surveillance sera arr\u00eat\u00e9e simultan\u00e9ment sur toutes les cibles."
    }
    ,
    {
      "SCHEDULE_SUMMARY_PROMPT", "La surveillance sera arr\u00eat\u00e9e sur les cibles suivantes."
    }
    ,
    {
      "SCHEDULE_DUR_DESC", "{0} pour {1}"
    }
    ,
    {
      "SCHEDULE_INDEF_DESC",     "D\u00e9marrage ind\u00e9fini de {0}"
    }
    ,
    {
      "IMMEDIATE_ENDATE_DESC",     "D\u00e9marrage maintenant - Jusqu''\u00e0 {0}"
    }
    ,
    {
      "IMMEDIATE_DURATION_DESC",     "D\u00e9marrage maintenant - Dur\u00e9e : {0} heures et {1} minutes"
    }
    ,
    {
      "DURATION_DESC", "{0} heures et {1} minutes"
    }
    ,
    {
      "DUR_HOURS_DESC",     "{0} heures"
    }
    ,
    {
      "DUR_MINUTES_DESC",     "{0} minutes"
    }
    ,
    {
      "IMMEDIATE_INDEF_DESC",     "D\u00e9marrage ind\u00e9fini maintenant"
    }
    ,
    {
      "FREQUENCY_PROMPT",     "Type de fr\u00e9quence"
    }
    ,
    {
      "FREQUENCY_ONE_TIME", "Une fois"
    }
    ,
    {
      "TARGETS_AND_SCHEDULE",     "Cibles et programmation"
    }
    ,
    {
      "TARGET_BLKOUT_STATUS",     "Statut de la coupure"
    }
    ,
    {
      "CASCADE",      "Arr\u00eat total de la surveillance"
    }
    ,
    {
      "NOT_IN_BLACKOUT",      "Ne fait pas l'objet d'un arr\u00eat de la surveillance"
    }
    ,
    {
      "IN_BLACKOUT",      "Surveillance arr\u00eat\u00e9e"
    }
    ,
    {
      "DEPENDENT_TARGETS",     "Cibles d\u00e9pendantes"
    }
    ,
    {
      "PARENT_NAME", "Nom de parent"
    }
    ,
    {
      "PARENT_TYPE", "Type de parent"
    }
    ,
    {
      "PREV_BLKOUT_MEM_TARGETS",     "Cibles enlev\u00e9es de la d\u00e9finition de coupure"
    }
    ,
    {
      "PREV_BLKOUT_MEM_TARGETS_DEF",
     "Les cibles suivantes ont \u00e9t\u00e9 enlev\u00e9es de la d\u00e9finition de coupure car le cr\u00e9ateur "
      + "des coupures ne dispose plus des privil\u00e8ges d'op\u00e9rateur sur ces coupures ou les cibles ont \u00e9t\u00e9 "
      + "enlev\u00e9es de l'une des cibles composites initialement s\u00e9lectionn\u00e9es."
    }
    ,
    {
      "MISSING_VIEW_PRIVS_MSG_OWNER",
      "L'utilisateur ne dispose pas de privil\u00e8ges de visualisation pour certaines cibles de cette coupure. "
      + "Ces cibles ne figurent pas dans la table cible ci-dessous. "
      + "Seuls les superutilisateurs seront autoris\u00e9s \u00e0 modifier ou \u00e0 arr\u00eater cette coupure."
    }
    ,
    {
      "MISSING_VIEW_PRIVS_MSG_ALL_USERS",
      "L'utilisateur ne dispose pas de privil\u00e8ges de visualisation sur "
      + "certaines cibles de cette coupure. "
      + "Ces cibles n'apparaissent pas dans la table ci-dessous. "
    }
    ,
    {
      "TARGETS_TO_BE_REMOVED", "Cibles \u00e0 enlever"
    }
    ,
    {
      "DEL_CONFIRM_MSG",     "Vous avez choisi de supprimer la coupure \"{0}\". Souhaitez-vous continuer ?"
    }
    ,
    {
      "STOP_CONFIRM_MSG", "Vous avez choisi d''arr\u00eater la coupure \"{0}\". Souhaitez-vous continuer ?"
    }
    ,
    {
      "STOP_REPEAT_BLKOUT_TIP", "Cette op\u00e9ration entra\u00eenera l'arr\u00eat de toutes les futures ex\u00e9cutions de cette coupure."
    }
    ,
    {
      "STOP_TARGET_CONFIRM_MSG", "Vous avez choisi d''arr\u00eater la coupure sur la cible \"{0}\". Souhaitez-vous continuer ?"
    }
    ,
    {
      "STOP_MULTIPLE_CONFIRM_MSG",
      "La cible choisie fait partie de la coupure \"{0}\". L''arr\u00eat de cette coupure entra\u00eenera son arr\u00eat sur "
      + "toutes les cibles ci-dessous. Voulez-vous continuer ?"
    }
    ,
    {
      "BLKOUT_NAME",     "Nom de la coupure"
    }
    ,
    {
      "INVALID_BLKOUT_NAME",     "Nom de coupure non valide."
    }
    ,
    {
      "EMPTY_BLKOUT_NAME",     "Nom de coupure vide."
    }
    ,
    {
      "BLKOUT_NAME_IN_USE",     "Nom de coupure d\u00e9j\u00e0 utilis\u00e9."
    }
    ,
    {
      "EMPTY_BLKOUT_NAME_PROMPT",     "Entrez le nom de la coupure."
    }
    ,
    {
      "BLKOUT_NAME_LEN_PROMPT",     "Le nom de coupure peut contenir 64 caract\u00e8res au maximum."
    }
    ,
    {
      "BLKOUT_NAME_ERR_PROMPT",
      "Le nom de la coupure doit commencer par un caract\u00e8re alphab\u00e9tique et peut contenir "
      + "des caract\u00e8res alphanum\u00e9riques, un espace, ou les signes '-', '_', '.' ou ':'."
    }
    ,
    {
      "INVALID_COMMENTS",     "Commentaires non valides"
    }
    ,
    {
      "BLKOUT_COMMENTS_LEN_PROMPT",     "Les commentaires sur la coupure peuvent contenir 2 000 caract\u00e8res au maximum."
    }
    ,
    {
      "REASON_NOT_SELECTED", "La raison n'est pas s\u00e9lectionn\u00e9e."
    }
    ,
    {
      "REASON_SELECT_PROMPT",     "S\u00e9lectionnez une raison de coupure"
    }
    ,
    {
      "NEW_REASON",     "Nouvelle raison"
    }
    ,
    {
      "EMPTY_NEW_REASON",     "Le champ Nouvelle raison est vide."
    }
    ,
    {
      "INVALID_NEW_REASON",     "Nouvelle raison non valide."
    }
    ,
    {
      "VALID_NEW_REASON_PROMPT",
      "La raison doit commencer par une lettre et ne peut contenir "
      + "que des caract\u00e8res alphanum\u00e9riques et des espaces. Elle peut comporter 64 caract\u00e8res au maximum."
    }
    ,
    {
      "REASON_ALREADY_EXISTS", "La raison existe d\u00e9j\u00e0."
    }
    ,
    {
      "INVALID_START_DATE",
      "Date de d\u00e9but non valide."
    }
    ,
    {
      "START_DATE_ERR_PROMPT",
      "Entrez une date de d\u00e9but valide."
    }
    ,
    {
      "START_DATE_IN_PAST",
      "Date de d\u00e9but pass\u00e9e."
    }
    ,
    {
      "START_DATE_PAST_ERR_PROMPT",
      "Entrez une date de d\u00e9but future."
    }
    ,
    {
      "INVALID_DURATION",
      "Dur\u00e9e non valide."
    }
    ,
    {
      "INVALID_DURATION_PROMPT",
      "Entrez une dur\u00e9e sup\u00e9rieure \u00e0 z\u00e9ro."
    }
    ,
    {
      "SHORTER_DURATION",
      "La dur\u00e9e doit d\u00e9passer l'heure de fin pr\u00e9c\u00e9demment d\u00e9finie."
    }
    ,
    {
      "SHORTER_DURATION_PROMPT",
      "Entrez une dur\u00e9e d\u00e9passant l'heure de fin pr\u00e9c\u00e9demment d\u00e9finie."
    }
    ,
    { "INVALID_END_DATE",
      "Date de fin non valide."
    }
    ,
    {
      "INVALID_END_DATE_PROMPT",
      "Entrez une date de fin valide."
    }
    ,
    {
      "END_DATE_BEFORE_START",
      "L'heure de fin est ant\u00e9rieure ou identique \u00e0 l'heure de d\u00e9but."
    }
    ,
    {
      "END_DATE_BEFORE_START_PROMPT",     "Entrez une heure de fin post\u00e9rieure \u00e0 l'heure de d\u00e9but."
    }
    ,
    {
      "CACHE_EXPIRED", "Cache expir\u00e9."
    }
    ,
    {
      "MISSING_CACHED_DATA", "Donn\u00e9es attendues manquantes."
    }
    ,
    {
      "MISSING_CACHED_DATA_PROMPT", "R\u00e9essayer."
    }
    ,
    {
      "NO_TIMEZONE", "Aucun fuseau horaire s\u00e9lectionn\u00e9"
    }
    ,
    {
      "NO_TIMEZONE_PROMPT", "S\u00e9lectionner un fuseau horaire"
    }
    ,
    {
      "SHORTER_END_DATE",
      "L'heure de fin doit d\u00e9passer celle pr\u00e9c\u00e9demment d\u00e9finie."
    }
    ,
    {
      "SHORTER_END_DATE_PROMPT",
      "Entrez une heure de fin d\u00e9passant celle pr\u00e9c\u00e9demment d\u00e9finie."
    }
    ,
    {
      "DURATION_IN_HRS_MINUTES",
      "La dur\u00e9e doit \u00eatre exprim\u00e9e en heures et minutes pour les arr\u00eats de la surveillance r\u00e9currents."
    }
    ,
    {
      "DURATION_IN_HRS_MINUTES_PROMPT",
      "Entrez une dur\u00e9e en heures et minutes."
    }
    ,
    {
      "REPEAT_INTERVAL_END_DATE", "Date de fin de l'intervalle de r\u00e9p\u00e9tition"
    }
    ,
    {
      "INVALID_FREQUENCY", "Fr\u00e9quence non valide."
    }
    ,
    {
      "INVALID_FREQUENCY_PROMPT", "Entrez une fr\u00e9quence sup\u00e9rieure \u00e0 z\u00e9ro."
    }
    ,
    {
      "REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT",     "Entrez une fr\u00e9quence sup\u00e9rieure \u00e0 15 minutes."
    }
    ,
    {
      "REPEAT_FREQUENCY_MIN_TIP",
      "La fr\u00e9quence de r\u00e9p\u00e9tition doit \u00eatre d'au moins 15 minutes."
    }
    ,
    {
      "REPEAT_FREQUENCY_LESS_THAN_DUR",
      "L'intervalle entre deux coupures cons\u00e9cutives est inf\u00e9rieur \u00e0 la dur\u00e9e de chaque coupure."
    }
    ,
    {
      "REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT",
      "Entrez une fr\u00e9quence de r\u00e9p\u00e9tition sup\u00e9rieure (ou \u00e9gale) \u00e0 la dur\u00e9e de la coupure."
    }
    ,
    {
      "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN",
      "L'intervalle entre deux coupures cons\u00e9cutives doit \u00eatre sup\u00e9rieur d'au moins 5 minutes \u00e0 la dur\u00e9e de chaque coupure."
    }
    ,
    {
      "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT",
      "Entrez une fr\u00e9quence de r\u00e9p\u00e9tition sup\u00e9rieure d'au moins 5 minutes \u00e0 la dur\u00e9e de la coupure."
    }
    ,
    {
      "NO_DAYS_OF_WEEK_SELECTED",     "Aucun jour de la semaine n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9."
    }
    ,
    {
      "DAYS_OF_WEEK_SEL_PROMPT",     "S\u00e9lectionnez au moins un jour de la semaine."
    }
    ,
    {
      "SOME_REPEAT_FREQUENCY_LESS_THAN_DUR",
      "L'intervalle entre des coupures cons\u00e9cutives est inf\u00e9rieur \u00e0 la dur\u00e9e de la coupure."
    }
    ,
    {
      "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT",
      "S\u00e9lectionnez des jours de la semaine s\u00e9par\u00e9s par une p\u00e9riode sup\u00e9rieure (ou \u00e9gale) "
      + "\u00e0 la dur\u00e9e de la coupure ou r\u00e9duisez cette dur\u00e9e."
    }
    ,
    {
      "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT",
      "S\u00e9lectionnez des jours de la semaine s\u00e9par\u00e9s par une p\u00e9riode sup\u00e9rieure de 5 minutes \u00e0 la dur\u00e9e de la coupure "
      + "ou r\u00e9duisez cette dur\u00e9e."
    }
    ,
    {
      "NO_DAYS_OF_MONTH_SELECTED",     "Aucun jour du mois n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9."
    }
    ,
    {
      "DAYS_OF_MONTH_SEL_PROMPT",     "S\u00e9lectionnez au moins un jour du mois."
    }
    ,
    {
      "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT",
      "S\u00e9lectionnez des jours du mois s\u00e9par\u00e9s par une p\u00e9riode sup\u00e9rieure (ou \u00e9gale) "
      + "\u00e0 la dur\u00e9e de la coupure ou r\u00e9duisez cette dur\u00e9e."
    }
    ,
    {
      "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT",
      "S\u00e9lectionnez des jours du mois s\u00e9par\u00e9s par une p\u00e9riode sup\u00e9rieure d'au moins 5 minutes \u00e0 la dur\u00e9e de la coupure "
      + "ou r\u00e9duisez cette dur\u00e9e."
    }
    ,
    {
      "NO_DAYS_IN_YEAR_SEL",     "Aucun jour de l'ann\u00e9e n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9."
    }
    ,
    {
      "NO_DAYS_IN_YEAR_SEL_PROMPT",     "Entrez au moins un jour de l'ann\u00e9e."
    }
    ,
    {
      "DUP_DAYS_IN_YEAR_SEL",
      "Au moins deux des jours s\u00e9lectionn\u00e9s sont en double."
    }
    ,
    {
      "DUP_DAYS_IN_YEAR_SEL_PROMPT",
      "S\u00e9lectionnez des jours de l'ann\u00e9e uniques."
    }
    ,
    {
      "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT",
      "S\u00e9lectionnez des jours de l'ann\u00e9e s\u00e9par\u00e9s par une p\u00e9riode sup\u00e9rieure (ou \u00e9gale) "
      + "\u00e0 la dur\u00e9e de la coupure ou r\u00e9duisez cette dur\u00e9e."
    }
    ,
    {
      "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT",
      "S\u00e9lectionnez des jours de l'ann\u00e9e s\u00e9par\u00e9s par une p\u00e9riode sup\u00e9rieure d'au moins 5 minutes \u00e0 la dur\u00e9e "
      + "de la coupure ou r\u00e9duisez cette dur\u00e9e."
    }
    ,
    {
      "DAYS_IN_YEAR_NOT_BTWN_START_END_SEL",
      "Certains jours de l'ann\u00e9e s\u00e9lectionn\u00e9s ne sont pas compris entre le d\u00e9but et la fin de la coupure."
    }
    ,
    {
      "DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT",
      "Entrez des jours de l'ann\u00e9e compris entre les dates de d\u00e9but et de fin s\u00e9lectionn\u00e9es."
    }
    ,
    {
      "REPEAT_INTERVAL_DEF",
      "Tou(te)s les {0} {1}"
    }
    ,
    {
      "REPEAT_INTERVAL_HRS_MIN_DEF", "Toutes les {0} heures et {1} minutes"
    }
    ,
    {
      "REPEAT_INTERVAL_WEEK_DEF",
      "Le {0} de chaque semaine"
    }
    ,
    {
      "REPEAT_INTERVAL_MONTH_DEF",      "Les jours suivants de chaque mois : {0}"
    }
    ,
    {
      "REPEAT_INTERVAL_YEAR_DEF",      "Les jours suivants de chaque ann\u00e9e : {0}"
    }
    ,
    {
      "REPEAT_INTERVAL_SPEC_DATES_DEF",     "Aux dates suivantes : {0}"
    }
    ,
    {
      "REPEAT_TYPE_TIP", "Une fois une coupure commenc\u00e9e, le type de r\u00e9p\u00e9tition ne peut pas \u00eatre modifi\u00e9."
    }
    ,
    {
      "NO_MODIFY_PRIVS",
      "L''utilisateur ne dispose pas des privil\u00e8ges n\u00e9cessaires pour modifier la coupure \"{0}\"."
    }
    ,
    {
      "NOT_CREATED_BY", "L''utilisateur n''est ni superadministrateur ni cr\u00e9ateur de la coupure \"{0}\"."
    }
    ,
    {
      "AGENT_CREATED", "La coupure \"{0}\" a \u00e9t\u00e9 lanc\u00e9e sur un agent et ne peut pas \u00eatre modifi\u00e9e \u00e0 partir de la console"
    }
    ,
    {
      "NO_CRT_LIKE_AGENT_CRTD", "La coupure \"{0}\" a \u00e9t\u00e9 lanc\u00e9e sur un agent. L''op\u00e9ration Cr\u00e9er comme n''est pas autoris\u00e9e pour les coupures lanc\u00e9es sur un agent."
    }
    ,
    {
      "NO_SUCH_BLACKOUT", "La coupure \"{0}\" est introuvable."
    }
    ,
    {
      "INV_STATE_FOR_MOD", "La coupure \"{0}\" ne peut pas \u00eatre modifi\u00e9e dans son \u00e9tat en cours."
    }
    ,
    {
      "INV_STATE_FOR_DEL",     "La coupure \"{0}\" ne peut pas \u00eatre supprim\u00e9e dans son \u00e9tat en cours. Une coupure ne peut \u00eatre supprim\u00e9e qu''une fois arr\u00eat\u00e9e ou termin\u00e9e."
    }
    ,
    {
      "INV_STATE_FOR_STOP",
      "La coupure \"{0}\" ne peut pas \u00eatre arr\u00eat\u00e9e dans son \u00e9tat en cours. Une coupure ne peut \u00eatre "
      + "arr\u00eat\u00e9e que lorsqu''elle n''est pas en cours, ou lorsqu''elle est compl\u00e8te ou partielle."
    }
    ,
    {
      "NO_PRIVS_ON_SEL_TARGETS",
      "L''utilisateur ne dispose pas de privil\u00e8ges OPERATOR sur certaines des cibles s\u00e9lectionn\u00e9es "
      + "dans la coupure \"{0}\". Il ne peut modifier cette coupure en aucune mani\u00e8re."
    }
    ,
    {
      "NO_PRIVS_ON_HOST_TARGETS",      "L''utilisateur ne dispose pas de privil\u00e8ges OPERATOR sur certaines des cibles d''au moins "
      + "un h\u00f4te de la coupure \"{0}\". Il ne peut modifier cette coupure en aucune mani\u00e8re"
    }
    ,
    {
      "ERR_GETTING_BLACKOUTS",     "Erreur lors de l''extraction des arr\u00eats de la surveillance."
    }
    ,
    {
      "ERR_GETTING_BLACKOUT",     "Erreur lors de l''extraction de la coupure \"{0}\" : {1}."
    }
    ,
    {
      "ERROR_EDITING", "Erreur lors de la modification de la coupure \"{0}\" : "
      + "le cr\u00e9ateur de cette coupure (\"{1}\") ne dispose pas de privil\u00e8ges OPERATOR sur "
      + "les cibles marqu\u00e9es en rouge ci-dessous. L''utilisateur ne peut modifier "
      + "cette coupure en aucune mani\u00e8re. Pour la modifier, le cr\u00e9ateur doit disposer "
      + "de privil\u00e8ges OPERATOR sur les cibles marqu\u00e9es en rouge."
    }
    ,
    {
      "GENERIC_EDITING_ERROR",     "Erreur lors de la modification de la coupure \"{0}\" : {1}."
    }
    ,
    {
      "ERROR_CREATING",     "Erreur lors de la cr\u00e9ation de la coupure \"{0}\" : "
      + "l''utilisateur ne dispose pas de privil\u00e8ges OPERATOR sur l''ensemble des "
      + "cibles s\u00e9lectionn\u00e9es dans la coupure et ne peut cr\u00e9er cette coupure en aucune mani\u00e8re. "
      + "Pour la cr\u00e9er, il doit disposer de privil\u00e8ges OPERATOR sur toutes les cibles s\u00e9lectionn\u00e9es."
    }
    ,
    {
      "BLACKOUT_EXISTS",
      "Erreur lors de la cr\u00e9ation de la coupure \"{0}\" : une coupure portant ce nom existe d\u00e9j\u00e0 pour cet utilisateur."
    }
    ,
    {
      "ERROR_STOPPING",     "Erreur lors de l''arr\u00eat de la coupure \"{0}\" : {1}."
    }
    ,
    {
      "ERROR_STOPPING_BLACKOUT",     "Erreur lors de l''arr\u00eat de la coupure sur \"{0}\" : {1}."
    }
    ,
    {
      "ERROR_DELETING",     "Erreur lors de la suppression de la coupure \"{0}\" : {1}."
    }
    ,
    {
      "NO_DELETE_PRIVS",     "L''utilisateur ne dispose pas des privil\u00e8ges n\u00e9cessaires pour supprimer la coupure \"{0}\"."
    }
    ,
    {
      "NO_STOP_PRIVS",     "L''utilisateur ne dispose pas des privil\u00e8ges n\u00e9cessaires pour arr\u00eater la coupure \"{0}\"."
    }
    ,
    {
      "AGENT_START_FAILED",     "Avertissement : agent actuellement inaccessible. Une nouvelle tentative sera automatiquement "
      + "effectu\u00e9e lorsque l'agent sera accessible."
    }
    ,
    {
      "AGENT_STOP_FAILED", "Erreur : arr\u00eat de la coupure impossible en raison de l'inaccessibilit\u00e9 de l'agent. "
      + "R\u00e9essayez d'arr\u00eater la coupure lorsque l'agent sera de nouveau disponible."
    }
    ,
    {
      "BLKOUT_CREATE_SUCCESS",     "La cr\u00e9ation de la coupure \"{0}\" a r\u00e9ussi."
    }
    ,
    {
      "BLKOUT_EDIT_SUCCESS",     "La modification de la coupure \"{0}\" a r\u00e9ussi."
    }
    ,
    {
      "BLKOUT_REP_EDIT_SUCCESS",     "La modification de la coupure \"{0}\" a r\u00e9ussi. Cette coupure \u00e9tant d\u00e9j\u00e0 d\u00e9marr\u00e9e, ces modifications ne prendront effet qu''\u00e0 l''occurrence suivante."
    }
    ,
    {
      "BLKOUT_REP_MODIFY_TIP", "Les modifications apport\u00e9es aux arr\u00eats r\u00e9currents de la surveillance d\u00e9j\u00e0 activ\u00e9s "
      + "ne prendront effet qu'\u00e0 l'occurrence suivante."
    }
    ,
    {
      "BLKOUT_STOP_SUCCESS",     "Le traitement de la demande d''arr\u00eat de la coupure \"{0}\" a r\u00e9ussi."
    }
    ,
    {
      "BLKOUT_TARGET_STOP_SUCCESS",     "Le traitement de la demande d''arr\u00eat de la coupure sur \"{0}\" a r\u00e9ussi."
    }
    ,
    {
      "BLKOUT_DELETE_SUCCESS",     "La suppression de la coupure \"{0}\" a r\u00e9ussi."
    }
    ,
    {
      "TARGET_BLKOUT_DESC", "Voici la liste des arr\u00eats de la surveillance actuellement programm\u00e9s ou en cours pour cette cible."
    }
    ,
    {
      "CANT_EDIT_SCHEDULE_MSG",
      "Impossible de modifier la programmation pendant la suppression de cibles apr\u00e8s le d\u00e9marrage d'une coupure ou si l'\u00e9tat de la coupure n'est pas D\u00e9marr\u00e9."
    }
    ,
    {
      "BLACKOUT_OCCURRENCE_HDR", "Occurrence"
    }
    ,
    {
      "BLACKOUT_HISTORY_HDR", "Historique de coupure"
    }
    ,
    {
      "BLACKOUT_HISTORY_LIMIT_TIP", "Seules les {0} lignes les plus r\u00e9centes sont affich\u00e9es."
    }
    ,
    {
      "CANT_EDIT_SCHEDULE_MSG1", "Impossible de modifier une programmation pendant la suppression de cibles apr\u00e8s le d\u00e9marrage d'une coupure ou si la coupure n'est pas totale."
    }
    ,
    {
      "PREVIOUS_TIMEZONE_DELTA_MSG", "Cette coupure a \u00e9t\u00e9 cr\u00e9\u00e9e avec une ancienne version d''Enterprise Manager. Le fuseau horaire pr\u00e9c\u00e9dent de cette coupure "
      + "\u00e9tait {0}. Un nouveau fuseau horaire a \u00e9t\u00e9 s\u00e9lectionn\u00e9."
    }
    ,
    {
      "PREVIOUS_TIMEZONE_DELTA_MSG_MULTIPLE_TARGETS", "Cette coupure a \u00e9t\u00e9 cr\u00e9\u00e9e avec une ancienne version d''Enterprise Manager. Le fuseau horaire pr\u00e9c\u00e9dent de cette coupure "
      + "\u00e9tait {0}. S\u00e9lectionnez le fuseau horaire appropri\u00e9 pour cette coupure."
    }
    ,
    {
      "BLKOUT_ADD_REASON_SUCCESS",     "L'ajout des raisons de la coupure a r\u00e9ussi."
    }
    ,
    {
      "NEED_OPERATOR_TIP", "Privil\u00e8ge d'op\u00e9rateur n\u00e9cessaire"
    }
    ,
    {
      "FULL_NO_OPERATOR_VIEW_TIP",
      "Le message \"Privil\u00e8ge d'op\u00e9rateur n\u00e9cessaire\" "
      + "signale que l'administrateur qui a demand\u00e9 l'arr\u00eat de la surveillance ne "
      + "dispose actuellement d'aucun privil\u00e8ge d'op\u00e9rateur sur la cible. La surveillance "
      + "de la cible ne sera, par cons\u00e9quent, pas arr\u00eat\u00e9e. "
      + "Si le privil\u00e8ge est accord\u00e9 \u00e0 cet administrateur avant le d\u00e9but de "
      + "l'arr\u00eat de la surveillance, la surveillance de la cible sera arr\u00eat\u00e9e."
    }
    ,
    {
      "MEMBER_NO_OPERATOR_VIEW_TIP",
      "Le message \"Privil\u00e8ge d'op\u00e9rateur n\u00e9cessaire\" "
      + "signale que l'administrateur ayant soumis la coupure ne "
      + "dispose actuellement d'aucun privil\u00e8ge d'op\u00e9rateur sur la cible "
      + "et que, par cons\u00e9quent, il ne peut pas la s\u00e9lectionner pour une coupure."
    }
    ,
    {
      "SELECT_TARGET_TYPE",     "S\u00e9lectionner un type de cible"
    }
    ,
    {
      "ENTER_TARGET_NAME",     "Entrer un nom de cible"
    }
    ,
    {
      "SELECT_PARENT_TYPE",     "S\u00e9lectionner un type de parent"
    }
    ,
    {
      "ENTER_PARENT_NAME",     "Entrer un nom de parent"
    }
    ,
    {
      "NO_JAVASCRIPT_MSG",
      "Cette page utilise JavaScript pour effectuer des recherches dans la liste de valeurs (LOV). "
      + "Votre navigateur Web ne prend pas en charge JavaScript ou cette fonction est d\u00e9sactiv\u00e9e. "
      + "Activez JavaScript ou mettez \u00e0 niveau votre navigateur Web."
    }
    ,
    {
      "SELECT_REASON",     "S\u00e9lectionner une raison"
    }
    ,
    {
      "ENTER_COMMENTS",     "Entrer les commentaires pour la coupure"
    }
    ,
    {
      "DELETE_CONFIRMATION_SUMMARY",     "Cibles, surveil. arr\u00eat\u00e9e"
    }
    ,
    {
      "COMPOSITESEL_SUMMARY", "Cibles membres"
    }
    ,
    {
      "ALL_DATE_TIP", "L'option Date correspond \u00e0 la date de d\u00e9but pour les coupures actives, \u00e0 la "
      +"date de planification suivante pour les coupures futures et \u00e0 la date de fin pour les coupures historiques."
    }
    ,
    {
      "NOT_APPLICABLE", "N/A"
    }
    ,
    {
      "INVALID_TIMEZONE_MSG", "Cette coupure a des cibles qui comportent des r\u00e9gions de fuseau horaire non prises en charge. "
      + "S\u00e9lectionnez un fuseau horaire appropri\u00e9 pour cette coupure."
    }
        ,
    {
      "CREATE_RBK_TITLE",     "Cr\u00e9er un arr\u00eat de surveillance r\u00e9troactif"
    }
    ,
    {
      "TIME_PERIOD",     "P\u00e9riode"
    }
    ,
    {
      "CREATE_RBK_HDR",     "Cr\u00e9er un arr\u00eat de surveillance r\u00e9troactif : {0}"
    }
    ,
    {
      "RBK_TARGET_SEL_PROMPT",
     "Un arr\u00eat de surveillance r\u00e9troactif ne peut \u00eatre cr\u00e9\u00e9 que pour une p\u00e9riode r\u00e9volue. "
     + "La surveillance des donn\u00e9es de disponibilit\u00e9 des cibles s\u00e9lectionn\u00e9es sera arr\u00eat\u00e9e. "
      + "Vous ne pourrez voir que les cibles pour lesquelles vous disposez des privil\u00e8ges "
      + "d'op\u00e9rateur. "
      + "Les agents n'apparaissent pas car leur surveillance ne peut \u00eatre arr\u00eat\u00e9e que "
      + "dans le cadre d'un arr\u00eat de la surveillance de l'h\u00f4te."
    }
    ,
    {
      "RBK_NO_OPERATOR_PRIV_TIP",
      "Le message \"Privil\u00e8ge d'op\u00e9rateur n\u00e9cessaire\" "
      + "signale que vous ne disposez actuellement d'aucun privil\u00e8ge d'op\u00e9rateur sur la cible "
      + "et que, par cons\u00e9quent, cette cible sera exclue de l'arr\u00eat de surveillance r\u00e9troactif en cours. "
    }
    ,
    {
      "RBK_TIME_PERIOD_PROMPT",
     "Indiquez une p\u00e9riode pour l'arr\u00eat de surveillance r\u00e9troactif ou s\u00e9lectionnez la p\u00e9riode "
      + "voulue \u00e0 partir du temps d'inactivit\u00e9 disponible pour les cibles s\u00e9lectionn\u00e9es."
    }
    ,
    {
      "RBK_END", "Fin"
    }
    ,
    {
      "START_DATE_IN_FUTURE",
      "Date de d\u00e9but future"
    }
    ,
    {
      "START_DATE_FUTURE_ERR_PROMPT",
      "Entrez une date de d\u00e9but pass\u00e9e."
    }
   ,
    {
      "END_DATE_IN_FUTURE",
      "Date de fin future"
    }
    ,
    {
      "END_DATE_FUTURE_ERR_PROMPT",
      "Entrez une date de fin pass\u00e9e."
    }
    ,
    {
      "RBK_CREATE_SUCCESS",     "L'arr\u00eat de surveillance r\u00e9troactif a \u00e9t\u00e9 cr\u00e9\u00e9. Les enregistrements de "
      + "disponibilit\u00e9 ont \u00e9t\u00e9 mis \u00e0 jour pour les cibles indiqu\u00e9es. "
      + "Remarque : les d\u00e9tails de l'arr\u00eat de surveillance r\u00e9troactif n'apparaissent pas dans la table ci-dessous."
    }
    ,
    {
      "RBK_SUMMARY_PROMPT",     "La cr\u00e9ation de l'arr\u00eat de surveillance r\u00e9troactif mettra \u00e0 jour les donn\u00e9es des cibles "
      + "s\u00e9lectionn\u00e9es pour la p\u00e9riode sp\u00e9cifi\u00e9e. "
      + "Remarque : cet arr\u00eat r\u00e9troactif modifie les donn\u00e9es de disponibilit\u00e9 des cibles sp\u00e9cifi\u00e9es et cette modification ne peut pas \u00eatre annul\u00e9e."
    }
    ,
    {
      "SPECIFY_TIME",     "Indiquez une p\u00e9riode"
    }
    ,
    {
      "DOWNTIME_TIME_PERIOD_PROMPT",
      "S\u00e9lectionnez la cible dans la table ; les informations relatives au temps d'inactivit\u00e9 "
      + "pour la cible s\u00e9lectionn\u00e9e apparaissent dans la table ci-dessous. Le temps d'inactivit\u00e9 "
      + "pour l'arr\u00eat de surveillance r\u00e9troactif sera d\u00e9fini en fonction de la "
      + "p\u00e9riode correspondant \u00e0 la ligne de temps d'inactivit\u00e9 s\u00e9lectionn\u00e9e dans la table."
    }
    ,
    {
      "CUSTOM_TIME_CHOICE", "Personnalis\u00e9"
    }
    ,
    {
      "AVAIL_DATA_TIME", "A partir du temps d'inactivit\u00e9 de la cible"
    }
    ,
    {
  "CUSTOM_TIME_PROMPT", "Indiquez une p\u00e9riode pour l'arr\u00eat de surveillance r\u00e9troactif, "
       + "\u00e0 l'aide du fuseau horaire des cibles. "
       + "Si ces cibles couvrent plusieurs fuseaux, vous pouvez s\u00e9lectionner celui de votre choix, "
       + "mais la surveillance sera arr\u00eat\u00e9e simultan\u00e9ment sur toutes les cibles. "
       + "La date de d\u00e9but et la date de fin doivent \u00eatre ant\u00e9rieures \u00e0 la date en cours. "
    }
    ,
    {
      "NO_REASON_SPEC", "Aucune raison sp\u00e9cifi\u00e9e."
    }
    ,
    {
      "RBK_CONFIG_TITLE", "Configuration de l'arr\u00eat de surveillance r\u00e9troactif"
    }
    ,
    {      "RBK_CONFIG_PROMPT",
      "Active ou d\u00e9sactive la fonction d'arr\u00eat de surveillance r\u00e9troactif. L'activation de "
      + "cette fonction permettra \u00e0 l'utilisateur EM d'obtenir les privil\u00e8ges appropri\u00e9s "
      + "\u00e0 l'arr\u00eat r\u00e9troactif. "
    }
    ,
    {      "ENABLE_CHECKBOX_TEXT", "Activer la fonction d'arr\u00eat de surveillance r\u00e9troactif"
    }
    ,
    {      "RBK_CONFIG_ENABLE_SUCCESS", "L'arr\u00eat de surveillance r\u00e9troactif a \u00e9t\u00e9 activ\u00e9."
    }
    ,
    {      "RBK_CONFIG_DISABLE_SUCCESS", "L'arr\u00eat de surveillance r\u00e9troactif a \u00e9t\u00e9 d\u00e9sactiv\u00e9."
    }
    ,
    {      "SPECIFY_TARGETS", "S\u00e9lectionner une cible"
    }
    ,
    {      "TARGET_NAME_TYPE_PAIR", "{0}({1})"
    }
    ,
    {      "AVAIL_DATA_TABLE_SUMMARY", "Donn\u00e9es de disponibilit\u00e9 (temps d'inactivit\u00e9) pour la cible s\u00e9lectionn\u00e9e"
    }
    ,
    {      "NO_AVAIL_DATA_FOR_TAR", "Aucune donn\u00e9e sur le temps d'inactivit\u00e9 de la cible"
    }
    ,
    {      "FROM", "De"
    }
    ,
    {      "TO", "A"
    }
    ,
    {
     "NO_TARGET_AVAIL_DATA_SEL_PROMPT",
     "S\u00e9lectionnez une autre cible et s\u00e9lectionnez le temps d'inactivit\u00e9 "
     + "dans la table ci-dessous. Vous pouvez \u00e9galement choisir Personnalis\u00e9 et "
     + "sp\u00e9cifier une p\u00e9riode."
    }
    ,
    {      "NO_TARGET_AVAIL_DATA_SEL", "Aucun temps d'inactivit\u00e9 de la cible s\u00e9lectionn\u00e9"
    }
    ,
    {      "TARGET_DOWNTIME_DURATION", "Temps d'inactivit\u00e9 de la cible"
    }
    ,
    {      "AVAIL_DATA_ERROR", "Donn\u00e9es de temps d'inactivit\u00e9 de la cible"
    }
    ,
    {
     "AVAIL_DATA_ERROR_MSG", "Erreur lors de l'extraction de l'enregistrement de disponibilit\u00e9."
    }
    ,
    {
     "START_BEFORE_AVAIL",
     "Entrez \u00e0 nouveau l'heure de d\u00e9but. Elle doit \u00eatre post\u00e9rieure "
     + "\u00e0 la p\u00e9riode au cours de laquelle les donn\u00e9es de disponibilit\u00e9 "
     + "sont pr\u00e9sentes pour toutes les cibles. Les cibles sans donn\u00e9es "
    + "de disponibilit\u00e9 pour la p\u00e9riode indiqu\u00e9e apparaissent dans la "
     + "table ci-dessous."
    }
    ,
    {
     "START_BEFORE_AVAIL_PROMPT",
     "Entrez la date de d\u00e9but de fa\u00e7on \u00e0 ce que des donn\u00e9es "
     + "de disponibilit\u00e9 soient pr\u00e9sentes pour toutes les cibles. "
     + "Reportez-vous \u00e0 la table des disponibilit\u00e9s ci-dessous."
    }
    ,
    {
     "UNSUP_CUR_TARGET_STATE",
     "Entrez \u00e0 nouveau l'heure de fin. Elle doit \u00eatre ant\u00e9rieure \u00e0 "
     + "la p\u00e9riode \u00e0 laquelle toutes les cibles sont devenues "
     + "inaccessibles, en erreur ou en suspens. Les cibles qui ont actuellement "
     + "ce statut "
     + "apparaissent dans la table ci-dessous."
    }
    ,
    {
    "UNSUP_CUR_TARGET_STATE_PROMPT",
      "Entrez \u00e0 nouveau l'heure de fin de fa\u00e7on \u00e0 ce qu'elle "
      + "ne chevauche pas l'heure \u00e0 partir de laquelle les cibles sont "
      + "devenues inaccessibles, en erreur ou en suspens."
    }
    ,
    {
      "UNSUP_CUR_TAR_STATE_ERR_HEADER",
      "Cibles actuellement inaccessibles, en erreur ou en suspens"
    }
    ,
    {
      "NO_UNSUP_CUR_TAR_STATE",
      "Aucune cible n'est actuellement inaccessible, en erreur ou en suspens"
    }
    ,
    {
      "TARGET_DOWNTIME_DUR_HEADER",
       "Temps d'inactivit\u00e9 de la cible"
    }
    ,
    {
      "TARGET_AVAIL_DATA_ERR_HEADER",
       "Aucune cible avec des donn\u00e9es de disponibilit\u00e9 n'existe pour la date indiqu\u00e9e"
    }
    ,
    {
      "AVAIL_FROM", "Donn\u00e9es de disponibilit\u00e9 pr\u00e9sentes \u00e0 partir de"
    }
    ,
    {
      "AVAIL_START_CHECK_ERROR", "D\u00e9but de la v\u00e9rification des donn\u00e9es de disponibilit\u00e9"
    }
    ,
    {
      "RBK_BLK_OVL_DUR", "{0}. De {1} \u00e0 {2}"
    }
    ,
    {
      "NO_BLK_OVL", "Aucun arr\u00eat de surveillance ne chevauche "
         + "la p\u00e9riode indiqu\u00e9e"
    }
    ,
    {
      "BLK_OVL_PROMPT",
    "La dur\u00e9e d''arr\u00eat de la surveillance pour la cible "
         + "{0} chevauche la p\u00e9riode indiqu\u00e9e :"
    }
    ,
    {
      "OVL_BLK_FETCH_ERROR_MSG", "Erreur lors de l'extraction de l'enregistrement de chevauchement de l'arr\u00eat de surveillance."
    }
    ,
    {
      "OVL_BLK_FETCH_ERROR_SUM", "V\u00e9rification du chevauchement de l'arr\u00eat de surveillance"
    }
    ,
    {
      "OVL_BLK_TOOLTIP", "Chevauchement de l'arr\u00eat de surveillance"
    }
    ,
    {
      "RBK_NO_PRIV_ERR",
    "Erreur lors de la cr\u00e9ation de l'arr\u00eat de surveillance r\u00e9troactif. Suppression des privil\u00e8ges sur certaines des cibles s\u00e9lectionn\u00e9es. R\u00e9p\u00e9tez l'op\u00e9ration."
    }
    ,
    {
      "RBK_TARGET_DOES_NOT_EXIST",
    "Erreur lors de la cr\u00e9ation de l'arr\u00eat de surveillance r\u00e9troactif. Suppression de certaines cibles s\u00e9lectionn\u00e9es. R\u00e9p\u00e9tez l'op\u00e9ration."
    }
    ,
    {
      "RBK_CREATE_GENERIC_ERR", "Erreur lors de la cr\u00e9ation de l'arr\u00eat de surveillance r\u00e9troactif."
    }
  ,
    {
    "RBK_CURRENT_OUTAGE_TIP", "L'arr\u00eat de surveillance r\u00e9troactif ne s'applique pas "
         + "\u00e0 la dur\u00e9e depuis laquelle la cible a le statut Inaccessible, Inconnu ou En erreur."
    }
    ,
    {
    "RBK_ACT_BLK_OVL_DUR", "{0}. Actuellement en arr\u00eat de surveillance \u00e0 partir de {1}"
    }
    ,
    {
    "RBK_DISABLED", "Erreur lors de la cr\u00e9ation de l'arr\u00eat de surveillance r\u00e9troactif. "
       + "La fonction correspondante est d\u00e9sactiv\u00e9e. "
       + "Activez cette fonction avant de cr\u00e9er un arr\u00eat de surveillance r\u00e9troactif."
    }
    ,
    {"ADDED_VIA_EMCTL_UTILITY_NLSID", "Ajout\u00e9 via l'utilitaire emctl"}
    ,
    {"APPS_NEW_APPLICATION_MONITORING_NLSID", "Applications : Nouvelle surveillance de l'application"}
    ,
    {"APPS_APPLICATION_DECOMMISSIONING_NLSID", "Applications : D\u00e9sinstallation de l'application"}
    ,
    {"APPS_APPLICATION_CONFIGURATION_CHANGE_NLSID", "Applications : Modification de la configuration de l'application"}
    ,
    {"APPS_APPLICATION_EMERGENCY_NLSID", "Applications : Urgence de l'application"}
    ,
    {"APPS_APPLICATION_PASSWORD_CHANGE_NLSID", "Applications : Modification du mot de passe de l'application"}
    ,
    {"APPS_APPLICATION_PATCH_MAINTENANCE_NLSID", "Applications : Patch/maintenance d'application"}
    ,
    {"APPS_APPLICATION_UPGRADE_NLSID", "Applications : Mise \u00e0 niveau de l'application"}
    ,
    {"APPS_APPLICATION_STANDARDIZATION_NLSID", "Applications : Standardisation de l'application"}
    ,
    {"SLB_LOAD_BALANCER_UPGRADE_NLSID", "SLB : Mise \u00e0 niveau de l'\u00e9quilibreur de charge"}
    ,
    {"SLB_LOAD_BALANCER_EMERGENCY_NLSID", "SLB : Urgence de l'\u00e9quilibreur de charge"}
    ,
    {"SLB_LOAD_BALANCER_CONFIGURATION_CHANGE_NLSID", "SLB : Modification de la configuration de l'\u00e9quilibreur de charge"}
    ,
    {"SLB_LOAD_BALANCER_PATCH_MAINTENANCE_NLSID", "SLB : Patch/maintenance de l'\u00e9quilibreur de charge"}
    ,
    {"AS_APPLICATION_SERVER_CONFIGURATION_CHANGE_NLSID", "AS : Modification de la configuration du serveur d'applications"}
    ,
    {"AS_APPLICATION_SERVER_EMERGENCY_NLSID", "AS : Urgence du serveur d'applications"}
    ,
    {"AS_APPLICATION_SERVER_PATCH_MAINTENANCE_NLSID", "AS : Patch/Maintenance du serveur d'applications"}
    ,
    {"AS_APPLICATION_SERVER_UPGRADE_NLSID", "AS : Mise \u00e0 niveau du serveur d'applications"}
    ,
    {"AS_APPLICATION_SERVER_BOUNCE_NLSID", "AS : Arr\u00eat et red\u00e9marrage du serveur d'applications"}
    ,
    {"DB_DATABASE_COLD_BACKUP_NLSID", "Base de donn\u00e9es : Sauvegarde \u00e0 froid de la base de donn\u00e9es"}
    ,
    {"DB_NEW_DATABASE_MONITORING_NLSID", "Base de donn\u00e9es : Nouvelle surveillance de la base de donn\u00e9es"}
    ,
    {"DB_DATABASE_DECOMMISSIONING_NLSID", "Base de donn\u00e9es : D\u00e9sinstallation de la base de donn\u00e9es"}
    ,
    {"DB_DATABASE_CONFIGURATION_CHANGE_NLSID", "Base de donn\u00e9es : Modification de la configuration de la base de donn\u00e9es"}
    ,
    {"DB_DATABASE_EMERGENCY_NLSID", "Base de donn\u00e9es : Urgence de la base de donn\u00e9es"}
    ,
    {"DB_DATABASE_PASSWORD_CHANGE_NLSID", "Base de donn\u00e9es : Modification du mot de passe de la base de donn\u00e9es"}
    ,
    {"DB_DATABASE_PATCH_MAINTENANCE_NLSID", "Base de donn\u00e9es : Patch/maintenance de la base de donn\u00e9es"}
    ,
    {"DB_DISASTER_RECOVERY_NODE_NLSID", "Base de donn\u00e9es : Noeud de r\u00e9cup\u00e9ration apr\u00e8s sinistre"}
    ,
    {"DB_DATABASE_REFRESH_NLSID", "Base de donn\u00e9es : R\u00e9g\u00e9n\u00e9ration de la base de donn\u00e9es"}
    ,
    {"DB_DATABASE_UPGRADE_NLSID", "Base de donn\u00e9es : Mise \u00e0 niveau de la base de donn\u00e9es"}
    ,
    {"HARDWARE_CONFIGURATION_CHANGE_NLSID", "Modification de configuration mat\u00e9rielle"}
    ,
    {"HARDWARE_EMERGENCY_NLSID", "Urgence mat\u00e9rielle"}
    ,
    {"HARDWARE_PATCH_MAINTENANCE_NLSID", "Patch/maintenance mat\u00e9riels"}
    ,
    {"HARDWARE_UPGRADE_NLSID", "Mise \u00e0 niveau mat\u00e9rielle"}
    ,
    {"HARDWARE_FAILURE_NLSID", "Echec mat\u00e9riel"}
    ,
    {"NETWORK_EMERGENCY_NLSID", "Urgence r\u00e9seau"}
    ,
    {"NETWORK_OUTAGE_NLSID", "Interruption du r\u00e9seau"}
    ,
    {"NETWORK_PATCH_MAINTENANCE_NLSID", "Patch/maintenance r\u00e9seau"}
    ,
    {"NETWORK_CONFIGURATION_CHANGE_NLSID", "Modification de configuration r\u00e9seau"}
    ,
    {"NETWORK_UPGRADE_NLSID", "Mise \u00e0 niveau du r\u00e9seau"}
    ,
    {"NETWORK_HARDWARE_FAILURE_NLSID", "Echec mat\u00e9riel du r\u00e9seau"}
    ,
    {"STORAGE_FILER_UPGRADE_NLSID", "Mise \u00e0 niveau de filtre de stockage"}
    ,
    {"SECURITY_PATCH_NLSID", "Patch de s\u00e9curit\u00e9"}
    ,
    {"TESTING_NLSID", "Test"}
    ,
    {"OS_CONFIGURATION_CHANGE_NLSID", "Modification de la configuration du syst\u00e8me d'exploitation"}
    ,
    {"OS_EMERGENCY_NLSID", "Urgence du syst\u00e8me d'exploitation"}
    ,
    {"OS_PATCH_MAINTENANCE_NLSID", "Patch/maintenance du syst\u00e8me d'exploitation"}
    ,
    {"OS_PASSWORD_CHANGE_NLSID", "Modification du mot de passe du syst\u00e8me d'exploitation"}
    ,
    {"OS_UPGRADE_NLSID", "Mise \u00e0 niveau du syst\u00e8me d'exploitation"}
    ,
    {"SERVER_BOUNCE_NLSID", "Arr\u00eat et red\u00e9marrage du serveur"}
    ,
    {"SERVER_DECOMMISSIONING_NLSID", "D\u00e9sinstallation du serveur"}
    ,
    {"SERVER_PHYSICAL_MOVE_NLSID", "D\u00e9placement physique du serveur"}
    ,
    {"OTHER_CUSTOMER_REQUEST_NLSID", "Autre : Demande client"}
    ,
    {"EM_AGENT_CONFIGURATION_CHANGE_NLSID", "EM : Modification de la configuration de l'agent"}
    ,
    {"EM_AGENT_EMERGENCY_NLSID", "EM : Urgence de l'agent"}
    ,
    {"EM_AGENT_PATCH_MAINTENANCE_NLSID", "EM : Patch/maintenance de l'agent"}
    ,
    {"EM_AGENT_UPGRADE_NLSID", "EM : Mise \u00e0 niveau de l'agent"}
    ,
    {"EM_OMS_SERVER_MAINTENANCE_NLSID", "EM : Maintenance du serveur OMS"}
    ,
    {"EM_OMS_SERVER_CONFIGURATION_CHANGE_NLSID", "EM : Modification de la configuration du serveur OMS"}
    ,
    {"EM_OMS_SERVER_EMERGENCY_NLSID", "EM : Urgence du serveur OMS"}
    ,
    {"EM_OMS_SERVER_PATCH_MAINTENANCE_NLSID", "EM : Patch/maintenance du serveur OMS"}
    ,
    {"EM_OMS_SERVER_UPGRADE_NLSID", "EM : Mise \u00e0 niveau du serveur OMS"}
    ,
  };
}
