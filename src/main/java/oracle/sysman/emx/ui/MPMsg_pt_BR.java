/*
 * Supplies the Brazilian Portuguese display text for the plug-in management screens as a
 * java.util.ListResourceBundle. A block of package-private String constants names the keys, and
 * the contents table pairs each key with its translated text. When the bundle base name ends in
 * MPMsg, ResourceBundle.getBundle picks this class for the pt_BR locale because of the _pt_BR
 * suffix and calls getContents to obtain the table. Callers in this package then look up text with
 * getString and one of the key constants. Several values carry {0} or {1} placeholders in
 * java.text.MessageFormat syntax, for callers to fill in with names, versions, dates or counts.
 */
package oracle.sysman.emx.ui;

import java.util.ListResourceBundle;

/**
 * The only method it has to supply is getContents; key lookup, getKeys and the fallback to parent
 * bundles come from ResourceBundle. When a key is absent here, getString tries the parent chain
 * and throws MissingResourceException if no bundle in that chain has the key.
 */
public class MPMsg_pt_BR extends ListResourceBundle
{
   // Commands
   static final String EXPORT = "EXPORT";
   /**
    * Each key constant holds a string equal to its own name, and lookups compare that string, not
    * the Java identifier. Renaming an identifier alone keeps lookups working, but changing the
    * quoted value changes the key. These static final String literals are compile-time constants
    * that the compiler copies into callers in this package, so a changed value reaches those
    * callers only after they are recompiled.
    */
   static final String DELETE = "DELETE";
   /**
    * Maps to the short verb "Editar"; EDIT_GROUP_TT below holds the fuller sentence about editing
    * a group definition, so the two texts can be changed independently.
    */
   static final String EDIT = "EDIT";
   /**
    * The import action's label; IMPORT_TITLE and IMPORT_SUMMARY further down carry the page
    * heading and the instructions for the same flow.
    */
   static final String IMPORT = "IMPORT";
   /**
    * Its text names listing an archive, while LIST_MPA near the end of the messages holds a longer
    * phrasing of the same action; each is a separate key with its own entry.
    */
   static final String LIST_ARCHIVE = "LIST_ARCHIVE";
   /**
    * Despite the short name, the value here is the full "Criar Grupo" label, and CREATE_GROUP_TT
    * holds the sentence describing the action on the selected plug-ins.
    */
   static final String CREATE = "CREATE";
   static final String CREATE_GROUP_TT = "CREATE_GROUP_TT";
   /**
    * ADD_MPS and REMOVE_MPS hold one-word verbs, while ADD_MPS_TT and REMOVE_MPS_TT hold complete
    * sentences about adding plug-ins to, or removing them from, the group.
    */
   static final String ADD_MPS = "ADD_MPS";
   static final String REMOVE_MPS = "REMOVE_MPS";
   /**
    * SUBMIT maps to "Submeter Alterações", and SUBMIT_GE_TT and CANCEL_GE_TT give the longer texts
    * about submitting or cancelling changes to the group definition.
    */
   static final String SUBMIT = "SUBMIT";
   static final String ADD_MPS_TT = "ADD_MPS_TT";
   static final String REMOVE_MPS_TT = "REMOVE_MPS_TT";
   static final String SUBMIT_GE_TT = "SUBMIT_GE_TT";
   static final String CANCEL_GE_TT = "CANCEL_GE_TT";
   static final String EDIT_GROUP_TT = "EDIT_GROUP_TT";
   static final String REMOVE_GROUP_TT = "REMOVE_GROUP_TT";
   /**
    * NO_TARGETS_FOUND and NO_GROUPS_FOUND have values wrapped in parentheses, matching the other
    * empty-result texts such as NO_DATA, NO_SEARCH and NO_DEPLOYS_FOUND.
    */
   static final String NO_TARGETS_FOUND = "NO_TARGETS_FOUND";
   static final String NO_GROUPS_FOUND = "NO_GROUPS_FOUND";
   /**
    * Maps to a single generic sentence with no placeholder, so any detail about the failure has to
    * come from another key or from the caller's own text.
    */
   static final String ERR_OCCUR = "ERR_OCCUR";
   /**
    * NO_DATA and NO_DATA_STR hold the same sentence, with and without surrounding parentheses, so
    * the key a caller chooses decides which form appears.
    */
   static final String NO_DATA = "NO_DATA";
   static final String NO_DATA_STR = "NO_DATA_STR";
   /**
    * The only value in the Commands group with a placeholder. For example, MessageFormat.format
    * with the pattern "(Não há {0})" and the argument "agentes" yields "(Não há agentes)".
    */
   static final String NO_DATA_CUSTOM = "NO_DATA_CUSTOM";

   // ColumnHeaders
   static final String MPS = "MPS";
   /**
    * GROUPS, ERRS, AGENTS and DEP_AGENTS map to lowercase words ("grupos", "erros", "agentes"),
    * which read naturally when inserted mid-sentence, for example as the {0} of NO_DATA_CUSTOM.
    */
   static final String GROUPS = "GROUPS";
   static final String ALL_GROUP_MEMBERS = "ALL_GROUP_MEMBERS";
   static final String APPLICABLE_GROUP_MEMBERS = "APPLICABLE_GROUP_MEMBERS";
   /**
    * Maps to the plural noun "Disponibilizações", the same text that DEPLOYMENTS maps to further
    * down; the two keys remain separate entries.
    */
   static final String DEPLOYS = "DEPLOYS";
   static final String ERRS = "ERRS";

   // Misc
   static final String AGENTS = "AGENTS";
   /**
    * Holds a lowercase phrase, unlike the capitalised column header DEPLOYED_AGENTS, which keeps
    * the phrase usable inside a sentence.
    */
   static final String DEP_AGENTS = "DEP_AGENTS";

   // Titles
   static final String TOOL_CENTER_TITLE = "TOOL_CENTER_TITLE";
   /**
    * Heading for the plug-in groups table; GROUPS_TABLE_INSTRUCTION_SUMMARY and
    * GROUPS_TABLE_SUMMARY hold the explanatory sentences for the same table.
    */
   static final String GROUPS_TABLE_TITLE = "GROUPS_TABLE_TITLE";
   /**
    * Takes two arguments, the plug-in name as {0} and its version as {1}. For example, the
    * arguments "meu_alvo" and "2.0" give "Plugin de Gerenciamento: meu_alvo, Versão 2.0".
    */
   static final String DETAILS_TITLE = "DETAILS_TITLE";
   /**
    * One placeholder for the group name, so the argument "grupoA" yields "Grupo: grupoA".
    */
   static final String GROUP_DETAILS_TITLE = "GROUP_DETAILS_TITLE";
   /**
    * GROUP_DETAILS_ERROR_TITLE and DETAILS_ERROR_TITLE are the same headings as the two keys
    * above, cut off after the colon and without placeholders, so they can be shown when there is
    * no name to insert.
    */
   static final String GROUP_DETAILS_ERROR_TITLE = "GROUP_DETAILS_ERROR_TITLE";
   static final String DETAILS_ERROR_TITLE = "DETAILS_ERROR_TITLE";
   /**
    * Maps only to the generic word "Confirmação"; the specific question comes from CONFIRM_DELETE,
    * CONFIRM_DELETE_MEMBERS or CONFIRM_DELETE_GROUP.
    */
   static final String CONFIRM_DELETE_TITLE = "CONFIRM_DELETE_TITLE";
   /**
    * Title for the export confirmation; the list header that goes with it is CONFIRM_EXPORT, which
    * ends in a colon.
    */
   static final String CONFIRM_EXPORT_TITLE = "CONFIRM_EXPORT_TITLE";
   static final String IMPORT_TITLE = "IMPORT_TITLE";
   /**
    * DEPLOY_TITLE has no placeholder, while DEPLOY_TITLE_BASE below appends ": {0}" for a plug-in
    * name.
    */
   static final String DEPLOY_TITLE = "DEPLOY_TITLE";
   static final String DEPLOY_RESULTS_TITLE = "DEPLOY_RESULTS_TITLE";
   static final String DEPLOY_ERRORS_TITLE = "DEPLOY_ERRORS_TITLE";
   static final String DEPLOY_PLAN_TITLE = "DEPLOY_PLAN_TITLE";
   /**
    * One placeholder for the group being edited. For "grupoA" the result is "Editar Grupo grupoA".
    * GROUP_CREATE_TITLE holds the matching heading when a group is created.
    */
   static final String GROUP_EDIT_TITLE = "GROUP_EDIT_TITLE";
   static final String GROUP_CREATE_TITLE = "GROUP_CREATE_TITLE";
   /**
    * With the argument "meu_alvo", the text becomes "Disponibilizar Plugin de Gerenciamento:
    * meu_alvo".
    */
   static final String DEPLOY_TITLE_BASE = "DEPLOY_TITLE_BASE";
   /**
    * The three DEPLOY_STEP keys hold the same texts as SELECT_TARGETS, DEPLOY_VERIFICATION and
    * REVIEW further down. Because they are separate keys, editing one of these texts does not
    * change its twin.
    */
   static final String DEPLOY_STEP_1 = "DEPLOY_STEP_1";
   static final String DEPLOY_STEP_2 = "DEPLOY_STEP_2";
   static final String DEPLOY_STEP_3 = "DEPLOY_STEP_3";
   /**
    * The value is the long phrase "Cancelar Disponibilização ..." rather than a single verb;
    * UNDEPLOY further down holds the shorter form.
    */
   static final String UNDEPLOY_TITLE = "UNDEPLOY_TITLE";
   static final String REFRESH_DATA = "REFRESH_DATA";
   static final String FILES = "FILES";
   /**
    * Heading for the archive-selection step of import; IMPORT_LIST_HEADER and IMPORT_GROUP_HEADER
    * then take the archive name as {0}.
    */
   static final String IMPORT_SELECT_HEADER = "IMPORT_SELECT_HEADER";
   /**
    * For the argument "pacote.jar", the text becomes "Plugins de Gerenciamento para Archive:
    * pacote.jar"; IMPORT_GROUP_HEADER fills its {0} the same way.
    */
   static final String IMPORT_LIST_HEADER = "IMPORT_LIST_HEADER";
   static final String IMPORT_GROUP_HEADER = "IMPORT_GROUP_HEADER";
   /**
    * Maps to the lowercase word "nenhum", suited to appearing in a table cell in place of a
    * version value.
    */
   static final String IMPORT_NO_OMS_VERSION = "IMPORT_NO_OMS_VERSION";

   // Summarys
   static final String TC_SUMMARY = "TC_SUMMARY";
   /**
    * GROUPS_TABLE_INSTRUCTION_SUMMARY refers the reader to the Criar Grupo action, whose label is
    * the value of CREATE; editing one text without the other breaks that cross-reference.
    */
   static final String GROUPS_TABLE_INSTRUCTION_SUMMARY = "GROUPS_TABLE_INSTRUCTION_SUMMARY";
   /**
    * The summary texts below are plain sentences, joined from several literals with +. The
    * compiler folds these into one constant, so each piece must carry its own spaces.
    */
   static final String DETAILS_SUMMARY = "DETAILS_SUMMARY";
   static final String GROUP_DETAILS_SUMMARY = "GROUP_DETAILS_SUMMARY";
   /**
    * States that nothing was selected and has no placeholder, unlike DETAILS_ERROR and
    * GROUP_DETAILS_ERROR, which name what failed to load.
    */
   static final String DETAILS_ERROR_SUMMARY = "DETAILS_ERROR_SUMMARY";
   /**
    * The text uses {1} before {0}, so the version is argument 1 and the plug-in name is argument
    * 0. For example, the arguments "meu_alvo" and "2.0" give "...versão selecionada 2.0 do Plugin
    * de Gerenciamento meu_alvo."
    */
   static final String DETAILS_ERROR = "DETAILS_ERROR";
   /**
    * One placeholder for the group name; with "grupoA" the sentence ends "...Grupo de Plug-ins
    * selecionado grupoA."
    */
   static final String GROUP_DETAILS_ERROR = "GROUP_DETAILS_ERROR";
   /**
    * The instructions refer to a "Listar Archive" action, while LIST_ARCHIVE maps to "Listar
    * Arquivo Compactado"; these are separate entries and do not follow each other.
    */
   static final String IMPORT_SUMMARY = "IMPORT_SUMMARY";
   static final String DEPLOY_SUMMARY = "DEPLOY_SUMMARY";
   /**
    * DEPLOY_VERIFY_SUMMARY is the longest value in the table, a multi-sentence warning with no
    * placeholders, split across literals that join mid-sentence.
    */
   static final String DEPLOY_VERIFY_SUMMARY = "DEPLOY_VERIFY_SUMMARY";
   static final String DEPLOY_PLAN_SUMMARY = "DEPLOY_PLAN_SUMMARY";
   /**
    * DEPLOY_REVIEW_SUMMARY, _2 and _3 are three separate paragraphs under three keys, so the
    * review text can be shown as separate blocks.
    */
   static final String DEPLOY_REVIEW_SUMMARY = "DEPLOY_REVIEW_SUMMARY";
   static final String DEPLOY_REVIEW_SUMMARY_2 = "DEPLOY_REVIEW_SUMMARY_2";
   static final String DEPLOY_REVIEW_SUMMARY_3 = "DEPLOY_REVIEW_SUMMARY_3";
   static final String DEPLOY_RESULTS_SUMMARY = "DEPLOY_RESULTS_SUMMARY";
   /**
    * Like DEPLOY_RESULTS_SUMMARY, this text is built from literals that split a word
    * ("disponibiliza" + "ção"). Pieces must be joined without an added space at such a break.
    */
   static final String DEPLOY_ERRORS_SUMMARY = "DEPLOY_ERRORS_SUMMARY";
   /**
    * Refers the reader to a Remover action on the agent page; that wording is part of this text
    * and is not taken from REMOVE_MPS.
    */
   static final String UNDEPLOY_SUMMARY = "UNDEPLOY_SUMMARY";

   // Buttons
   static final String FINISH = "FINISH";
   /**
    * Maps "OK" to the identical text, since the button label is the same in this language.
    */
   static final String OK = "OK";
   static final String CANCEL = "CANCEL";
   static final String GO = "GO";
   static final String RETURN = "RETURN";
   static final String ADD_AGENTS = "ADD_AGENTS";
   /**
    * NO, YES and YES_INCL give three answers for a confirmation. YES_INCL adds the words about
    * including members, matching DELETE_GROUP_INCL.
    */
   static final String NO = "NO";
   static final String YES = "YES";
   static final String YES_INCL = "YES_INCL";

   // Column Headers
   static final String TYPE = "TYPE";
   /**
    * NAME and LBL_MP_NAME map to the same word "Nome", as VERSION and LBL_MP_VERSION both map to
    * "Versão"; each pair stays as independent keys.
    */
   static final String NAME = "NAME";
   /**
    * The short column header "Versão"; MP_VERSION below holds the longer form that names the
    * management plug-in.
    */
   static final String VERSION = "VERSION";
   static final String MP_VERSION = "MP_VERSION";
   /**
    * The value says the minimum OMS version ("Versão Mínima do OMS"), which is narrower than the
    * key name suggests.
    */
   static final String OMS_VERSION  = "OMS_VERSION";
   static final String DEPLOYED_AGENTS ="DEPLOYED_AGENTS";
   static final String DESCRIPTION = "DESCRIPTION";
   /**
    * The column header "Requisitos de Disponibilização"; DETAILS_SUMMARY mentions the same
    * requirements in its page description.
    */
   static final String DEPLOY_REQS = "DEPLOY_REQS";
   static final String DEPLOY = "DEPLOY";
   static final String UNDEPLOY = "UNDEPLOY";
   static final String WARNINGS = "WARNINGS";
   static final String ERRORS = "ERRORS";
   /**
    * SUCC_DEPLOYMENTS gives "Disponibilizações Bem-Sucedidas", while SUCCESSFUL further down maps
    * to the adjective "Bem-sucedido" with different capitalisation.
    */
   static final String SUCC_DEPLOYMENTS = "SUCC_DEPLOYMENTS";
   static final String SEARCH = "SEARCH";
   static final String DATE = "DATE";
   /**
    * AGENT maps to the singular "Agente", DEPLOYMENT_AGENTS to the plural phrase, and LBL_AGENT
    * repeats "Agente" under its own key.
    */
   static final String AGENT = "AGENT";
   static final String DEPLOYMENT_AGENTS = "DEPLOYMENT_AGENTS";
   static final String STATUS = "STATUS";
   /**
    * ALL and LBL_ANY_NAME both map to "Tudo", so changing one leaves the other as it is.
    */
   static final String ALL = "ALL";
   static final String SCHEDULED = "SCHEDULED";
   /**
    * The value is "Disponibilizado" (deployed), not a generic word for success; LBL_SUCCESS holds
    * the same text.
    */
   static final String SUCCESS = "SUCCESS";
   static final String ERROR = "ERROR";
   static final String WARNING = "WARNING";
   /**
    * NOT_APPLICABLE maps to "N/A", whereas NOT_APPL further down maps to "Nunca". The two similar
    * key names give different texts.
    */
   static final String NOT_APPLICABLE = "NOT_APPLICABLE";
   /**
    * Wrapped in parentheses and lowercase, like the other placeholder texts shown in place of
    * missing data.
    */
   static final String EMPTY_DESCRIPTION = "EMPTY_DESCRIPTION";
   /**
    * One usage sentence with no placeholder; it names the Exportar action, which is the text of
    * EXPORT.
    */
   static final String EXPORT_BUTTON_USAGE = "EXPORT_BUTTON_USAGE";
   /**
    * EXPORT_TYPE_MP and EXPORT_TYPE_GROUP give the two kind labels listed under the EXPORT_TYPE
    * column header "Tipo".
    */
   static final String EXPORT_TYPE_MP = "EXPORT_TYPE_MP";
   static final String EXPORT_TYPE_GROUP = "EXPORT_TYPE_GROUP";
   static final String EXPORT_TYPE = "EXPORT_TYPE";
   static final String SELECTOR_TITLE = "SELECTOR_TITLE";
   static final String SELECT_TARGETS = "SELECT_TARGETS";
   static final String DEPLOY_VERIFICATION = "DEPLOY_VERIFICATION";
   static final String REVIEW = "REVIEW";
   /**
    * DEPLOY_CONFIRM is split mid-word across two literals ("disponibiliza" + "ção"), so the joined
    * constant reads as one word.
    */
   static final String DEPLOY_CONFIRM = "DEPLOY_CONFIRM";
   static final String DEPLOY_MESSAGE_BOX = "DEPLOY_MESSAGE_BOX";
   /**
    * DEPLOY_NO_TARGETS_ERROR and DEPLOY_VER_NO_TARGETS_ERROR cover no agents being chosen, before
    * and during verification. The second tells the user to press Voltar or Cancelar in the wizard.
    */
   static final String DEPLOY_NO_TARGETS_ERROR = "DEPLOY_NO_TARGETS_ERROR";
   static final String DEPLOY_VER_NO_TARGETS_ERROR = "DEPLOY_VER_NO_TARGETS_ERROR";
   /**
    * DEPLOY_PLAN_OK and DEPLOY_PLAN_INVALID give the two plan results as fixed phrases with no
    * placeholders.
    */
   static final String DEPLOY_PLAN_OK = "DEPLOY_PLAN_OK";
   static final String DEPLOY_PLAN_INVALID = "DEPLOY_PLAN_INVALID";
   static final String DEPLOY_VERIFICATION_TIP = "DEPLOY_VERIFICATION_TIP";
   static final String ALL_MESSAGES = "ALL_MESSAGES";
   /**
    * DELETE_MPS, DELETE_MEMBERS, DELETE_GROUP and DELETE_GROUP_INCL give the four delete action
    * labels; the last adds ", inclusive os Membros".
    */
   static final String DELETE_MPS = "DELETE_MPS";
   static final String DELETE_MEMBERS = "DELETE_MEMBERS";
   static final String DELETE_GROUP = "DELETE_GROUP";
   static final String DELETE_GROUP_INCL = "DELETE_GROUP_INCL";
   static final String EXPORT_MPS = "EXPORT_MPS";
   static final String DELETE_GROUPS = "DELETE_GROUPS";
   /**
    * The value uses the abbreviation "MPs" inside parentheses, a form that the other texts spell
    * out.
    */
   static final String EXPORT_GROUPS = "EXPORT_GROUPS";
   /**
    * Maps to "Nunca" (never), not to "N/A"; see NOT_APPLICABLE for the other text.
    */
   static final String NOT_APPL = "NOT_APPL";
   static final String DEPLOYMENTS = "DEPLOYMENTS";
   static final String MP_DEPLOYMENTS = "MP_DEPLOYMENTS";
   /**
    * MOST_RECENT, SUCCESSFUL and FAILED are short single-word or two-word labels with no
    * placeholders.
    */
   static final String MOST_RECENT = "MOST_RECENT";
   static final String SUCCESSFUL = "SUCCESSFUL";
   static final String FAILED = "FAILED";
   static final String DELETE_MP = "DELETE_MP";
   static final String EXPORT_MP = "EXPORT_MP";
   static final String RELATED_LINK = "RELATED_LINK";
   static final String MEMBERS = "MEMBERS";
   /**
    * NO_SEARCH and NO_DEPLOYS_FOUND follow the parenthesised style of the other empty-result
    * texts.
    */
   static final String NO_SEARCH = "NO_SEARCH";
   static final String NO_DEPLOYS_FOUND = "NO_DEPLOYS_FOUND";
   static final String SEVERITY = "SEVERITY";
   static final String MESSAGE = "MESSAGE";

   // Messages
   static final String CONFIRM_EXPORT = "CONFIRM_EXPORT";
   /**
    * A single sentence with no placeholder; CONFIRM_EXPORT just above ends in a colon because a
    * list is expected to follow it.
    */
   static final String EXPORT_TIMEOUT = "EXPORT_TIMEOUT";
   static final String CONFIRM_DELETE = "CONFIRM_DELETE";
   static final String CONFIRM_DELETE_MEMBERS = "CONFIRM_DELETE_MEMBERS";
   static final String CONFIRM_DELETE_GROUP = "CONFIRM_DELETE_GROUP";
   /**
    * DELETE_NO_SELECTION and DELETE_GROUPS_NO_SELECTION split the "nothing selected" case between
    * plug-ins and groups.
    */
   static final String DELETE_NO_SELECTION = "DELETE_NO_SELECTION";
   static final String DELETE_GROUPS_NO_SELECTION = "DELETE_GROUPS_NO_SELECTION";
   static final String DELETE_ERROR_MESSAGE = "DELETE_ERROR_MESSAGE";
   /**
    * The text blames a lost repository connection and asks the user to check the management
    * system. It takes no arguments.
    */
   static final String DELETE_SQL_ERROR_MESSAGE = "DELETE_SQL_ERROR_MESSAGE";
   /**
    * {0} receives the plug-in names that could not be deleted. For example, "A, B" gives "A
    * deleção de A, B falhou porque esses Plugins de Gerenciamento já foram disponibilizados."
    */
   static final String DELETE_DEPLOYED_ERROR_MESSAGE = "DELETE_DEPLOYED_ERROR_MESSAGE";
   /**
    * Same shape as the previous message: {0} is the list of plug-ins whose deletion failed for
    * other reasons.
    */
   static final String DELETE_FAILED_ERROR_MESSAGE = "DELETE_FAILED_ERROR_MESSAGE";
   /**
    * DELETE_SUCCESS_MESSAGE inserts {0} after "Os Plugins de Gerenciamento".
    * DELETE_SUCCESS_ONE_MESSAGE has no placeholder, so MessageFormat silently ignores any argument
    * passed with it.
    */
   static final String DELETE_SUCCESS_MESSAGE = "DELETE_SUCCESS_MESSAGE";
   static final String DELETE_SUCCESS_ONE_MESSAGE = "DELETE_SUCCESS_ONE_MESSAGE";
   static final String DELETE_NO_MPS = "DELETE_NO_MPS";
   /**
    * Timeout text for the delete confirmation, telling the user to select the data again; it takes
    * no arguments.
    */
   static final String DELETE_TIMED_OUT = "DELETE_TIMED_OUT";
   /**
    * GROUP_DELETE_ERROR_MESSAGE ends in a colon so that group names can follow it. The two success
    * texts after it differ only by the mention of members.
    */
   static final String GROUP_DELETE_ERROR_MESSAGE = "GROUP_DELETE_ERROR_MESSAGE";
   static final String GROUP_DELETE_SUCCESS_MESSAGE = "GROUP_DELETE_SUCCESS_MESSAGE";
   static final String GROUP_DELETE_INCL_SUCCESS_MESSAGE = "GROUP_DELETE_INCL_SUCCESS_MESSAGE";
   /**
    * The text announces that export has started and has no placeholder for the names.
    */
   static final String EXPORT_INFO = "EXPORT_INFO";
   static final String EXPORT_NO_SELECTION = "EXPORT_NO_SELECTION";
   static final String EXPORT_ERROR_MESSAGE = "EXPORT_ERROR_MESSAGE";
   static final String MANAGEMENT_PLUGIN_ARCHIVE = "MANAGEMENT_PLUGIN_ARCHIVE";
   /**
    * IMPORT_ERROR_TIMEOUT asks the user to upload the archive again; it takes no arguments, and
    * the extra space before the comma in its row has no effect.
    */
   static final String IMPORT_ERROR_TIMEOUT  = "IMPORT_ERROR_TIMEOUT";
   static final String IMPORT_ERROR_BACKBUTTON = "IMPORT_ERROR_BACKBUTTON";
   static final String IMPORT_ERROR_NO_SELECTIONS = "IMPORT_ERROR_NO_SELECTIONS";
   static final String IMPORT_ERROR_ALL_FAILED = "IMPORT_ERROR_ALL_FAILED";
   static final String IMPORT_SUCCESS_ONE_MESSAGE  = "IMPORT_SUCCESS_ONE_MESSAGE";
   /**
    * IMPORT_SUCCESS_MESSAGE takes a count as {0}, whereas IMPORT_SUCCESS_ONE_MESSAGE has no
    * placeholder. If the count is passed as a number, MessageFormat applies the locale's grouping,
    * so 1200 appears as "1.200" under pt_BR.
    */
   static final String IMPORT_SUCCESS_MESSAGE  = "IMPORT_SUCCESS_MESSAGE";
   /**
    * IMPORT_FAILED_ONE_SUCCESS_MESSAGE and IMPORT_FAILED_SUCCESS_MESSAGE are the singular and
    * plural forms for the items that did import; each takes the names as {0}.
    */
   static final String IMPORT_FAILED_ONE_SUCCESS_MESSAGE = "IMPORT_FAILED_ONE_SUCCESS_MESSAGE";
   static final String IMPORT_FAILED_SUCCESS_MESSAGE = "IMPORT_FAILED_SUCCESS_MESSAGE";
   /**
    * IMPORT_FAILED_ONE_DUP_MESSAGE and IMPORT_FAILED_DUP_MESSAGE give the reason "já foi
    * importado", in singular and plural, with {0} holding the names.
    */
   static final String IMPORT_FAILED_ONE_DUP_MESSAGE = "IMPORT_FAILED_ONE_DUP_MESSAGE";
   static final String IMPORT_FAILED_DUP_MESSAGE = "IMPORT_FAILED_DUP_MESSAGE";
   /**
    * IMPORT_FAILED_ONE_OTHER_MESSAGE and IMPORT_FAILED_OTHER_MESSAGE state only that the import
    * failed, in singular and plural, and take the names as {0}.
    */
   static final String IMPORT_FAILED_ONE_OTHER_MESSAGE = "IMPORT_FAILED_ONE_OTHER_MESSAGE";
   static final String IMPORT_FAILED_OTHER_MESSAGE = "IMPORT_FAILED_OTHER_MESSAGE";
   static final String IMPORT_UPLOAD_ERROR_MESSAGE = "IMPORT_UPLOAD_ERROR_MESSAGE";
   static final String LIST_MPA = "LIST_MPA";
   /**
    * A fixed advisory sentence about where imported plug-ins should come from; it takes no
    * arguments.
    */
   static final String IMPORT_WARNING = "IMPORT_WARNING";
   /**
    * GROUP_EDIT_TIMED_OUT and GROUP_EDIT_FATAL_ERROR are the failure texts for saving a group; the
    * fatal one points to the log file.
    */
   static final String GROUP_EDIT_TIMED_OUT = "GROUP_EDIT_TIMED_OUT";
   /**
    * GROUP_EDIT_EMPTY_GROUP, GROUP_EDIT_GROUP_EXISTS, GROUP_EDIT_NO_GROUP_NAME and
    * GROUP_EDIT_EMPTY_PLUGIN_NAME are fixed validation texts with no placeholders.
    */
   static final String GROUP_EDIT_EMPTY_GROUP = "GROUP_EDIT_EMPTY_GROUP";
   static final String GROUP_EDIT_GROUP_EXISTS = "GROUP_EDIT_GROUP_EXISTS";
   static final String GROUP_EDIT_FATAL_ERROR = "GROUP_EDIT_FATAL_ERROR";
   /**
    * The \" escapes put literal double quotes around the placeholder; MessageFormat treats only
    * the single quote as special. For example, "1.x" gives "\"1.x\" não é uma versão válida do
    * Plug-in de Gerenciamento."
    */
   static final String GROUP_EDIT_INVALID_VERSION = "GROUP_EDIT_INVALID_VERSION";
   static final String GROUP_EDIT_NO_GROUP_NAME = "GROUP_EDIT_NO_GROUP_NAME";
   static final String GROUP_EDIT_EMPTY_PLUGIN_NAME = "GROUP_EDIT_EMPTY_PLUGIN_NAME";
   /**
    * The row for this key puts the value on its own line; the text forbids several versions of one
    * plug-in in a group and takes no arguments.
    */
   static final String GROUP_EDIT_DUPLICATE_MEMBERS = "GROUP_EDIT_DUPLICATE_MEMBERS";
   /**
    * {0} is the pinned member version, so "2.0" ends the sentence with "versão específica (2.0).";
    * GROUP_MEMBER_ANY is the matching text when no version is pinned.
    */
   static final String GROUP_MEMBER_VERSION = "GROUP_MEMBER_VERSION";
   static final String GROUP_MEMBER_ANY = "GROUP_MEMBER_ANY";
   /**
    * NO_DEPLOYS is a full sentence, whereas NO_DEPLOYS_FOUND is the parenthesised empty-table
    * form.
    */
   static final String NO_DEPLOYS = "NO_DEPLOYS";
   /**
    * UNDEPLOY_MESSAGE_BOX is a short completion notice, unlike DEPLOY_MESSAGE_BOX, which also
    * points to the status page.
    */
   static final String UNDEPLOY_MESSAGE_BOX = "UNDEPLOY_MESSAGE_BOX";
   static final String UNDEPLOY_NO_TARGETS_ERROR = "UNDEPLOY_NO_TARGETS_ERROR";
   static final String NO_DEPLOY_TARGETS_ERROR = "NO_DEPLOY_TARGETS_ERROR";
   /**
    * GROUP_NO_MPS_FOR_DEPLOY_ERROR and GROUP_NO_MPS_FOR_UNDEPLOY_ERROR share the second sentence
    * about the repository and differ only in the deploy or undeploy verb.
    */
   static final String GROUP_NO_MPS_FOR_DEPLOY_ERROR = "GROUP_NO_MPS_FOR_DEPLOY_ERROR";
   static final String GROUP_NO_MPS_FOR_UNDEPLOY_ERROR = "GROUP_NO_MPS_FOR_UNDEPLOY_ERROR";

   /**
    * SEARCH_MP and SEARCH_MP_HOMEPAGE give a long and a short name for the plug-ins ("Plugins de
    * Gerenciamento" and "Plugins"), and SEARCH_MP_DEPLOY gives a search heading.
    */
   static final String SEARCH_MP = "SEARCH_MP";
   static final String SEARCH_MP_HOMEPAGE = "SEARCH_MP_HOMEPAGE";
   static final String SEARCH_MP_DEPLOY = "SEARCH_MP_DEPLOY";
   /**
    * {0} is a sample date that the caller supplies. For example, "31/12/2024" gives "(exemplo:
    * 31/12/2024)". The text itself fixes no date format.
    */
   static final String DATE_TIP = "DATE_TIP";
   /**
    * The PROCESSING keys come in deploy and undeploy pairs, each with a title, a tip and a
    * progress text.
    */
   static final String DEPLOY_PROCESSING_TITLE="DEPLOY_PROCESSING_TITLE";
   static final String DEPLOY_PROCESSING_TIP="DEPLOY_PROCESSING_TIP";
   static final String UNDEPLOY_PROCESSING_TIP="UNDEPLOY_PROCESSING_TIP";
   static final String UNDEPLOY_PROCESSING_TITLE="UNDEPLOY_PROCESSING_TITLE";
   /**
    * DEPLOY_PROCESSING_TEXT takes the finished count as {0} and the total as {1}. For example, 3
    * and 10 give "3 de 10 agentes foram parcialmente disponibilizados."; UNDEPLOY_PROCESSING_TEXT
    * uses the same two arguments.
    */
   static final String DEPLOY_PROCESSING_TEXT="DEPLOY_PROCESSING_TEXT";
   static final String UNDEPLOY_PROCESSING_TEXT="UNDEPLOY_PROCESSING_TEXT";
   static final String NO_RECORD = "NO_RECORD";
   /**
    * The LBL_ keys repeat texts found under other keys ("Nome", "Versão", "Agente", "Status",
    * "Tudo", "Erro"), so search-form labels can change without affecting column headers.
    */
   static final String LBL_MP_NAME = "LBL_MP_NAME";
   static final String LBL_MP_VERSION = "LBL_MP_VERSION";
   static final String LBL_AGENT = "LBL_AGENT";
   /**
    * LBL_DEPLOY_DATE and LBL_DEPLOY_DATE_END label the start and end of a date range;
    * ERROR_BEGIN_END_DATE and the two messages after it report problems with those fields.
    */
   static final String LBL_DEPLOY_DATE = "LBL_DEPLOY_DATE";
   static final String LBL_DEPLOY_DATE_END = "LBL_DEPLOY_DATE_END";
   static final String LBL_STATUS = "LBL_STATUS";
   static final String LBL_ANY_NAME = "LBL_ANY_NAME";
   static final String LBL_SUCCESS = "LBL_SUCCESS";
   static final String LBL_ERROR = "LBL_ERROR";
   static final String ERROR_RETRIEVING_MPS = "ERROR_RETRIEVING_MPS";
   /**
    * Keys are compared case-sensitively, so the lowercase g in this value is part of the key. A
    * lookup has to use exactly this string, which the constant provides.
    */
   static final String ERROR_RETRIEVING_gROUPS = "ERROR_RETRIEVING_gROUPS";
   static final String TABLE_SELECTION_TIP = "TABLE_SELECTION_TIP";
   static final String UNDEPLOY_SELECTION_TIP = "UNDEPLOY_SELECTION_TIP";
   /**
    * INVALID_DATE_ERROR is a general invalid-date text. ERROR_BEGIN_DATE and ERROR_END_DATE name
    * which field is invalid, and ERROR_BEGIN_END_DATE covers a start date later than the end date.
    */
   static final String INVALID_DATE_ERROR = "INVALID_DATE_ERROR";
   /**
    * Reports that cached data expired and the operation could not run; it takes no arguments.
    */
   static final String CACHE_TIMED_OUT = "CACHE_TIMED_OUT";
   static final String ERROR_BEGIN_END_DATE = "ERROR_BEGIN_END_DATE";
   static final String ERROR_BEGIN_DATE = "ERROR_BEGIN_DATE";
   static final String ERROR_END_DATE = "ERROR_END_DATE";
   /**
    * The nine TABLE_SUMMARY keys hold one descriptive sentence per table, none with placeholders.
    */
   static final String DEPLOY_PLAN_TABLE_SUMMARY = "DEPLOY_PLAN_TABLE_SUMMARY";
   static final String DEPLOY_STATUS_TABLE_SUMMARY = "DEPLOY_STATUS_TABLE_SUMMARY";
   static final String DEPLOY_ERRORS_TABLE_SUMMARY = "DEPLOY_ERRORS_TABLE_SUMMARY";
   static final String TOOLCENTER_TABLE_SUMMARY = "TOOLCENTER_TABLE_SUMMARY";
   static final String GROUPS_TABLE_SUMMARY = "GROUPS_TABLE_SUMMARY";
   static final String DEPLOY_TABLE_SUMMARY = "DEPLOY_TABLE_SUMMARY";
   static final String UNDEPLOY_TABLE_SUMMARY = "UNDEPLOY_TABLE_SUMMARY";
   static final String DEPLOY_VERIFY_TABLE_SUMMARY = "DEPLOY_VERIFY_TABLE_SUMMARY";
   static final String IMPORT_TABLE_SUMMARY = "IMPORT_TABLE_SUMMARY";
   /**
    * Holds a lowercase phrase with no parentheses, unlike the parenthesised empty texts elsewhere.
    */
   static final String EMPTY_GROUP_TIP = "EMPTY_GROUP_TIP";
   /**
    * {0} receives the names of the plug-ins for which the group operation failed. For example, "A,
    * B" gives "...falhou para os seguintes Plug-ins de Gerenciamento: A, B. Verifique...".
    */
   static final String GROUP_OPERATION_FAILED = "GROUP_OPERATION_FAILED";

   /**
    * ListResourceBundle calls this method when it builds its key lookup, so the table it returns
    * must already be complete. Class initialization fills contents before any instance method can
    * run.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the shared static array itself rather than a copy, so any code in this package
      // that writes to contents alters the table this method hands out.
      return contents;
   }

   static final Object[][] contents = {
   // Commands
   { EXPORT, "Exportar" },
   { DELETE, "Deletar" },
   { EDIT, "Editar" },
   { IMPORT, "Importar" },
   { LIST_ARCHIVE, "Listar Arquivo Compactado" },
   { CREATE, "Criar Grupo" },
   { CREATE_GROUP_TT, "Cria um novo grupo com os Plug-ins de Gerenciamento selecionados" },
   { ADD_MPS, "Adicionar" },
   { REMOVE_MPS, "Remover" },
   { SUBMIT, "Submeter Altera\u00e7\u00f5es" },
   { ADD_MPS_TT, "Adicionar Plug-ins de Gerenciamento ao grupo" },
   { REMOVE_MPS_TT, "Remover Plug-ins de Gerenciamento selecionados do grupo" },
   { SUBMIT_GE_TT, "Submeter as altera\u00e7\u00f5es \u00e0 defini\u00e7\u00e3o do grupo" },
   { CANCEL_GE_TT, "Cancelar todas as altera\u00e7\u00f5es \u00e0 defini\u00e7\u00e3o do grupo" },
   { EDIT_GROUP_TT, "Editar defini\u00e7\u00e3o de grupo" },
   { REMOVE_GROUP_TT, "Remover defini\u00e7\u00e3o de grupo" },
   { NO_TARGETS_FOUND, "(N\u00e3o foram encontrados Plugins de Gerenciamento)" },
   { NO_GROUPS_FOUND, "(N\u00e3o foram encontrados Grupos de Plug-ins)" },
   { ERR_OCCUR, "Ocorreu um erro!" },
   { NO_DATA, "(N\u00e3o h\u00e1 dados)" },
   { NO_DATA_STR, "N\u00e3o h\u00e1 dados" },
   { NO_DATA_CUSTOM, "(N\u00e3o h\u00e1 {0})" },

   // Column Headers
   { MPS, "Plugins de Gerenciamento" },
   { GROUPS, "grupos" },
   { ALL_GROUP_MEMBERS, "Todos os Membros" },
   { APPLICABLE_GROUP_MEMBERS, "Membros Aplic\u00e1veis" },
   { DEPLOYS, "Disponibiliza\u00e7\u00f5es" },
   { ERRS, "erros" },

   // Misc
   { AGENTS, "agentes" },
   { DEP_AGENTS, "agentes disponibilizados" },

   // Titles
   { TOOL_CENTER_TITLE, "Plugins de Gerenciamento" },
   { GROUPS_TABLE_TITLE, "Grupos de Plug-ins" },
   { DETAILS_TITLE, "Plugin de Gerenciamento: {0}, Vers\u00e3o {1}" },
   { GROUP_DETAILS_TITLE, "Grupo: {0}" },
   { GROUP_DETAILS_ERROR_TITLE, "Grupo:" },
   { DETAILS_ERROR_TITLE, "Plugin de Gerenciamento:" },
   { CONFIRM_DELETE_TITLE, "Confirma\u00e7\u00e3o" },
   { CONFIRM_EXPORT_TITLE, "Exportar Plug-ins de Gerenciamento e grupos de Plug-ins" },
   { IMPORT_TITLE, "Importar Plugins de Gerenciamento" },
   { DEPLOY_TITLE, "Disponibilizar Plugin de Gerenciamento" },
   { DEPLOY_RESULTS_TITLE, "Status de Disponibiliza\u00e7\u00e3o" },
   { DEPLOY_ERRORS_TITLE, "Advert\u00eancias e Erros de Disponibiliza\u00e7\u00e3o" },
   { DEPLOY_PLAN_TITLE, "Detalhes do Plano de Disponibiliza\u00e7\u00e3o" },
   { GROUP_EDIT_TITLE, "Editar Grupo {0}" },
   { GROUP_CREATE_TITLE, "Criar Grupo de Plug-ins" },
   { DEPLOY_TITLE_BASE, "Disponibilizar Plugin de Gerenciamento: {0}" },
   { DEPLOY_STEP_1, "Selecionar Alvos" },
   { DEPLOY_STEP_2, "Verifica\u00e7\u00e3o de Disponibiliza\u00e7\u00e3o" },
   { DEPLOY_STEP_3, "Verificar" },
   { UNDEPLOY_TITLE, "Cancelar Disponibiliza\u00e7\u00e3o de Plugin de Gerenciamento" },
   { REFRESH_DATA, "Atualizar Dados" },
   { FILES, "Arquivos" },
   { IMPORT_SELECT_HEADER, "Selecionar Archive de Plugin de Gerenciamento" },
   { IMPORT_LIST_HEADER, "Plugins de Gerenciamento para Archive: {0}" },
   { IMPORT_GROUP_HEADER, "Grupos para Arquivamento: {0}" },
   { IMPORT_NO_OMS_VERSION, "nenhum" },


   // Summary messages
   { TC_SUMMARY, "Um Plugin de Gerenciamento \u00e9 um tipo de alvo fornecido pelo usu\u00e1rio ou por um terceiro para estender o conjunto de tipos " +
                 "de alvos predefinidos do Enterprise Manager. Essa p\u00e1gina \u00e9 usada para definir novos Plugins de " +
                 "Gerenciamento, importar Plugins de Gerenciamento de um Archive de Plugin de Gerenciamento, exportar Plugins de " +
                 "Gerenciamento para um Archive de Plugin de Gerenciamento ou para disponibilizar um Plugin de Gerenciamento no " +
                 "seu sistema." },
   { GROUPS_TABLE_INSTRUCTION_SUMMARY, "Um Grupo de Plug-ins pode ser usado para " +
                                       "executar uma \u00fanica opera\u00e7\u00e3o em v\u00e1rios plug-ins. Para criar um grupo, " +
                                       "selecione plug-ins na tabela Plug-ins acima e use Criar Grupo." },
   { DETAILS_SUMMARY, "Esta p\u00e1gina fornece uma vis\u00e3o geral da lista completa " +
                      "de requisitos de descri\u00e7\u00e3o e disponibiliza\u00e7\u00e3o para determinado Plugin de Gerenciamento. " +
                      "H\u00e1 acesso para um resumo dos resultados da disponibiliza\u00e7\u00e3o para este Plugin de Gerenciamento, juntamente " +
                      "com um link de contexto relacionado para a p\u00e1gina de resultados da disponibiliza\u00e7\u00e3o do Plugin de " +
                      "Gerenciamento." },
   { GROUP_DETAILS_SUMMARY, "Esta p\u00e1gina permite visualizar a lista completa da " +
                            "descri\u00e7\u00e3o e dos membros de um determinado Grupo de Plug-ins." },
   { DETAILS_ERROR_SUMMARY, "N\u00e3o foram selecionados Plugins de Gerenciamento ou Grupo " +
                            "de Plugins para mostrar detalhes." },
   { DETAILS_ERROR, "Erro de recupera\u00e7\u00e3o de dados para a vers\u00e3o selecionada {1} " +
                    "do Plugin de Gerenciamento {0}." },
   { GROUP_DETAILS_ERROR, "Erro de recupera\u00e7\u00e3o de dados para o Grupo de Plug-ins " +
                          "selecionado {0}." },
   { IMPORT_SUMMARY, "Especifique o archive de Plugin de Gerenciamento que cont\u00e9m um ou " +
                     "mais Plugins; em seguida, clique em Listar Archive e, por fim, selecione o " +
                     "Plugin de Gerenciamento que deseja importar. Observe que voc\u00ea s\u00f3 pode selecionar Plugins de " +
                     "Gerenciamento compat\u00edveis com a vers\u00e3o atual do OMS." },
   { DEPLOY_SUMMARY, "Os Plugins de Gerenciamento s\u00e3o compostos por um conjunto " +
                     "de arquivos que implementam um novo tipo de alvo. Para que um agente utilize um Plugin " +
                     "de Gerenciamento, alguns dos arquivos de Plugin de Gerenciamento dever\u00e3o ser disponibilizados para o n\u00f3 do agente." +
                     " Nessa etapa, os agentes (ou grupos que cont\u00eam agentes) s\u00e3o selecionados para " +
                     "a disponibiliza\u00e7\u00e3o." },
   { DEPLOY_VERIFY_SUMMARY, "Como uma verifica\u00e7\u00e3o preliminar, \u00e9 gerado um plano " +
                            "de disponibiliza\u00e7\u00e3o para cada agente de disponibiliza\u00e7\u00e3o. O plano de disponibiliza\u00e7\u00e3o mostra se o Plugin " +
                            "de Gerenciamento tem incompatibilidades com um agente de disponibiliza\u00e7\u00e3o. Se for esse o caso, o agente de " +
                            "disponibiliza\u00e7\u00e3o ser\u00e1 exibido na tabela abaixo. Verifique as mensagens de erro para " +
                            "cada agente. N\u00e3o prossiga com a opera\u00e7\u00e3o de disponibiliza\u00e7\u00e3o em um agente, a menos que esteja certo " +
                            "de que a mensagem de erro n\u00e3o representa um problema. A sele\u00e7\u00e3o de um agente nesta tabela pode levar a " +
                            "erros de disponibiliza\u00e7\u00e3o." },
   { DEPLOY_PLAN_SUMMARY, "A seguir, s\u00e3o mostradas as incompatibilidades com o Plugin de Gerenciamento " +
                          "e o agente em que ele ser\u00e1 disponibilizado." },
   { DEPLOY_REVIEW_SUMMARY, "A disponibiliza\u00e7\u00e3o de um Plugin de Gerenciamento " +
                            "consiste na instala\u00e7\u00e3o de arquivos em diferentes camadas no sistema Enterprise Manager. A disponibiliza" +
                            "\u00e7\u00e3o nos agentes selecionados instala arquivos que permitem aos agentes coletar o novo tipo de arquivo " +
                            "representado pelo Plugin de Gerenciamento. O Plugin de Gerenciamento tamb\u00e9m pode ter arquivos que n\u00e3o precisam ser instalados no " +
                            "reposit\u00f3rio. O n\u00famero e o tipo dos arquivos instalados dependem da complexidade do " +
                            "Plugin de Gerenciamento." },
   { DEPLOY_REVIEW_SUMMARY_2, "Ap\u00f3s ser disponibilizado, o Plugin de Gerenciamento " +
                              "pode ser atualizado com uma vers\u00e3o mais nova ou mais antiga do mesmo Plugin " +
                              "de Gerenciamento ou pode ter sua disponibiliza\u00e7\u00e3o cancelada no sistema." },
   { DEPLOY_REVIEW_SUMMARY_3, "A opera\u00e7\u00e3o de disponibiliza\u00e7\u00e3o utiliza " +
                              "as credenciais preferenciais definidas para as inst\u00e2ncias-alvo do agente " +
                              "especificadas. Se as credenciais n\u00e3o tiverem sido definidas, a disponibiliza\u00e7\u00e3o utilizar\u00e1 as " +
                              "credenciais especificadas para um alvo do agente." },
   { DEPLOY_RESULTS_SUMMARY, "Esta p\u00e1gina mostra o status de todas as disponibiliza" +
                             "\u00e7\u00f5es em todos os agentes." },
   { DEPLOY_ERRORS_SUMMARY, "Esta p\u00e1gina mostra todos os erros e advert\u00eancias " +
                            "para a disponibiliza\u00e7\u00e3o do Plugin de Gerenciamento para o agente. Ap\u00f3s cuidar dos erros ou " +
                            "das advert\u00eancias, voc\u00ea dever\u00e1 disponibilizar novamente ou cancelar a " +
                            "disponibiliza\u00e7\u00e3o para remover restos da disponibiliza\u00e7\u00e3o com falha." },
   { UNDEPLOY_SUMMARY, "Voc\u00ea pode cancelar a disponibiliza\u00e7\u00e3o de um Plugin " +
                       "de Gerenciamento para cada agente. Para que a disponibiliza\u00e7\u00e3o de um agente seja cancelada, n\u00e3o dever\u00e1 " +
                       "haver inst\u00e2ncias-alvo para o agente. (Para remover uma inst\u00e2ncia-alvo, utilize " +
                       "Remover na p\u00e1gina do agente). Um Plugin de Gerenciamento \u00e9 completamente removido do " +
                       "enterprise quando sua disponibiliza\u00e7\u00e3o \u00e9 cancelada nos agentes do sistema." },

   // Buttons
   { FINISH, "Finalizar" },
   { OK, "OK" },
   { CANCEL, "Cancelar" },
   { GO, "Ir" },
   { RETURN, "Retornar" },
   { ADD_AGENTS, "Adicionar Agentes" },
   { NO, "N\u00e3o" },
   { YES, "Sim" },
   { YES_INCL, "Sim, inclusive Membros" },

   // Column Headers
   { TYPE, "Tipo de Alvo" },
   { NAME, "Nome" },
   { VERSION, "Vers\u00e3o" },
   { MP_VERSION, "Vers\u00e3o do Plugin de Gerenciamento" },
   { OMS_VERSION, "Vers\u00e3o M\u00ednima do OMS" },
   { DEPLOYED_AGENTS, "Agentes Disponibilizados" },
   { DESCRIPTION, "Descri\u00e7\u00e3o" },
   { DEPLOY_REQS, "Requisitos de Disponibiliza\u00e7\u00e3o" },
   { DEPLOY, "Disponibilizar" },
   { UNDEPLOY, "Cancelar Disponibiliza\u00e7\u00e3o" },
   { WARNINGS, "Advert\u00eancias" },
   { ERRORS, "Erros" },
   { SUCC_DEPLOYMENTS, "Disponibiliza\u00e7\u00f5es Bem-Sucedidas" },
   { SEARCH, "Pesquisar" },
   { DATE, "Data" },
   { AGENT, "Agente" },
   { DEPLOYMENT_AGENTS, "Agentes de Disponibiliza\u00e7\u00e3o" },
   { STATUS, "Status" },
   { ALL, "Tudo" },
   { SCHEDULED, "Programado" },
   { SUCCESS, "Disponibilizado" },
   { ERROR, "Erro" },
   { WARNING, "Advert\u00eancia" },
   { NOT_APPLICABLE, "N/A" },
   { EMPTY_DESCRIPTION, "(n\u00e3o h\u00e1 descri\u00e7\u00e3o)" },
   { EXPORT_BUTTON_USAGE, "Para exportar para um arquivo compactado .jar, " +
                          "primeiro selecione um ou mais plug-ins e um ou mais grupos. Em seguida, clique em Exportar" },
   { EXPORT_TYPE_MP, "Plugin de Gerenciamento" },
   { EXPORT_TYPE_GROUP, "Grupo de Plug-ins" },
   { EXPORT_TYPE, "Tipo" },
   { SELECTOR_TITLE, "Pesquisar e Selecionar: Agentes" },
   { SELECT_TARGETS, "Selecionar Alvos" },
   { DEPLOY_VERIFICATION, "Verifica\u00e7\u00e3o de Disponibiliza\u00e7\u00e3o" },
   { REVIEW, "Verificar" },
   { DEPLOY_CONFIRM, "Este Plugin de Gerenciamento foi submetido para disponibiliza\u00e7\u00e3o. Os resultados da disponibiliza" +
                      "\u00e7\u00e3o e a disponibiliza\u00e7\u00f5es passadas s\u00e3o listadas abaixo." },
   { DEPLOY_MESSAGE_BOX, "Opera\u00e7\u00e3o de disponibiliza\u00e7\u00e3o conclu\u00edda. O " +
                          "status da disponibiliza\u00e7\u00e3o pode ser encontrado na p\u00e1gina Status da Disponibiliza\u00e7\u00e3o no Link Relacionado localizado na parte " +
                          "inferior da p\u00e1gina." },
   { DEPLOY_NO_TARGETS_ERROR, "N\u00e3o foram selecionados agentes. Pelo menos, deve ser " +
                              "selecionado um agente para que a opera\u00e7\u00e3o continue." },
   { DEPLOY_VER_NO_TARGETS_ERROR, "N\u00e3o h\u00e1 agentes de disponibiliza\u00e7\u00e3o " +
                                  "selecionados abaixo; e n\u00e3o h\u00e1 outros agentes de disponibiliza\u00e7\u00e3o v\u00e1lidos selecionados " +
                                  "na p\u00e1gina Selecionar Alvos. Clique em Voltar para selecionar diferentes agentes de disponibiliza\u00e7\u00e3o " +
                                  "ou clique em Cancelar para sair do assistente de Disponibiliza\u00e7\u00e3o de Plugin de Gerenciamento." },
   { DEPLOY_PLAN_OK, "Plano de Disponibiliza\u00e7\u00e3o OK" },
   { DEPLOY_PLAN_INVALID, "Plano de Disponibiliza\u00e7\u00e3o Inv\u00e1lido" },
   { DEPLOY_VERIFICATION_TIP, "A etapa de Verifica\u00e7\u00e3o da Disponibiliza\u00e7\u00e3o " +
                              "\u00e9 ignorada quando n\u00e3o s\u00e3o detectados erros de disponibiliza\u00e7\u00e3o." },
   { ALL_MESSAGES, "(Todas as mensagens)" },
   { DELETE_MPS, "Deletar Plugins de Gerenciamento" },
   { DELETE_MEMBERS, "Deletar Membros do Grupo" },
   { DELETE_GROUP, "Deletar Grupo de Plug-ins" },
   { DELETE_GROUP_INCL, "Deletar Grupo de Plug-ins, inclusive os Membros" },
   { EXPORT_MPS, "Exportar Plugins de Gerenciamento" },
   { DELETE_GROUPS, "Deletar Defini\u00e7\u00f5es de Grupo" },
   { EXPORT_GROUPS, "Exportar Grupo (com MPs)" },
   { NOT_APPL, "Nunca" },
   { DEPLOYMENTS, "Disponibiliza\u00e7\u00f5es" },
   { MP_DEPLOYMENTS, "Disponibiliza\u00e7\u00f5es de Plugins de Gerenciamento" },
   { MOST_RECENT, "Mais Recente" },
   { SUCCESSFUL, "Bem-sucedido" },
   { FAILED, "Falhou" },
   { DELETE_MP, "Deletar Plugin de Gerenciamento" },
   { EXPORT_MP, "Exportar Plugin de Gerenciamento" },
   { RELATED_LINK, "Link Relacionado" },
   { MEMBERS, "Membros" },
   { NO_SEARCH, "(Nenhuma pesquisa conduzida)" },
   { NO_DEPLOYS_FOUND, "(N\u00e3o foram encontradas disponibiliza\u00e7\u00f5es)" },
   { SEVERITY, "Severidade" },
   { MESSAGE, "Mensagem" },

   // Messages
   { CONFIRM_EXPORT, "Os seguintes Plug-ins de Gerenciamento e grupos de Plug-ins ser\u00e3o exportados:" },
   { EXPORT_TIMEOUT, "A opera\u00e7\u00e3o de exporta\u00e7\u00e3o sofreu timeout." },
   { CONFIRM_DELETE, "Tem certeza de que deseja deletar os seguintes Plugins de Gerenciamento?" },
   { CONFIRM_DELETE_MEMBERS, "Tem certeza de que deseja deletar os membros do grupo a seguir?" },
   { CONFIRM_DELETE_GROUP, "Tem certeza de que deseja deletar as seguintes defini\u00e7\u00f5es de grupo?" },
   { DELETE_NO_SELECTION, "N\u00e3o h\u00e1 Plugins de Gerenciamento selecionados para dele\u00e7\u00e3o." },
   { DELETE_GROUPS_NO_SELECTION, "N\u00e3o h\u00e1 Grupos de Plugins selecionados para dele\u00e7\u00e3o." },
   { DELETE_ERROR_MESSAGE, "Falha ao deletar alguns dos Plugins de Gerenciamento selecionados." },
   { DELETE_SQL_ERROR_MESSAGE, "Falha ao deletar os Plugins de Gerenciamento selecionados porque n\u00e3o h\u00e1 conex\u00e3o com o reposit\u00f3rio. Verifique o status do " +
                               "Sistema de Gerenciamento." },
   { DELETE_DEPLOYED_ERROR_MESSAGE, "A dele\u00e7\u00e3o de {0} falhou porque esses Plugins de " +
                                    "Gerenciamento j\u00e1 foram disponibilizados." },
   { DELETE_FAILED_ERROR_MESSAGE, "A dele\u00e7\u00e3o de {0} falhou por outras raz\u00f5es. Verifique o status " +
                               "do Sistema de Gerenciamento." },
   { DELETE_SUCCESS_MESSAGE, "Os Plugins de Gerenciamento {0} foram deletados com sucesso." },
   { DELETE_SUCCESS_ONE_MESSAGE, "Um Plugin de Gerenciamento foi deletado com sucesso." },
   { DELETE_NO_MPS, "N\u00e3o H\u00e1 Plugins de Gerenciamento a Deletar." },
   { DELETE_TIMED_OUT, "A confirma\u00e7\u00e3o de dele\u00e7\u00e3o sofreu timeout. Voc\u00ea dever\u00e1 selecionar " +
                       "os dados para dele\u00e7\u00e3o novamente." },
   { GROUP_DELETE_ERROR_MESSAGE, "Falha ao deletar alguns dos grupos selecionados:" },
   { GROUP_DELETE_SUCCESS_MESSAGE, "Os grupos de Plugins foram deletados com sucesso." },
   { GROUP_DELETE_INCL_SUCCESS_MESSAGE, "Os grupos de Plug-ins e seus membros foram " +
                                        "deletados com sucesso." },
   { EXPORT_INFO, "A exporta\u00e7\u00e3o dos Plugins de Gerenciamento a seguir foi iniciada." },
   { EXPORT_NO_SELECTION, "N\u00e3o H\u00e1 Plugins de Gerenciamento ou grupos de Plug-ins selecionados para exporta\u00e7\u00e3o." },
   { EXPORT_ERROR_MESSAGE, "Exporta\u00e7\u00e3o de Plugins de Gerenciamento falhou." },
   { MANAGEMENT_PLUGIN_ARCHIVE, "Archive de Plugin de Gerenciamento" },
   { IMPORT_ERROR_TIMEOUT , "Timeout de dados de importa\u00e7\u00e3o. Voc\u00ea dever\u00e1 fazer upload do Archive " +
                            "de Plugin de Gerenciamento novamente." },
   { IMPORT_ERROR_BACKBUTTON, "P\u00e1gina de importa\u00e7\u00e3o acessada por meio do bot\u00e3o VOLTAR do browser. " +
                              "Utilize o bot\u00e3o de 'importa\u00e7\u00e3o' nesta p\u00e1gina para acessar a p\u00e1gina de importa\u00e7\u00e3o." },
   { IMPORT_ERROR_NO_SELECTIONS, "N\u00e3o h\u00e1 Plugins de Gerenciamento ou grupos de Plug-ins selecionados para importa\u00e7\u00e3o." },
   { IMPORT_ERROR_ALL_FAILED, "Erro durante a importa\u00e7\u00e3o. Nenhum Plugin de Gerenciamento ou " +
                              "grupo de Plug-ins foi importado." },
   { IMPORT_SUCCESS_ONE_MESSAGE , "Um Plugin de Gerenciamento ou grupo de Plug-ins foi importado com sucesso." },
   { IMPORT_SUCCESS_MESSAGE , "{0} Plugins de Gerenciamento ou grupos de Plug-ins foram " +
                              "importados com sucesso." },
   { IMPORT_FAILED_ONE_SUCCESS_MESSAGE, "O seguinte Plugin de Gerenciamento ou grupo " +
                                        "de Plug-ins foi importado com sucesso: {0}." },
   { IMPORT_FAILED_SUCCESS_MESSAGE, "Os seguintes Plugins de Gerenciamento ou grupos " +
                                    "de Plug-ins foram importados com sucesso: {0}." },
   { IMPORT_FAILED_ONE_DUP_MESSAGE, "O seguinte Plugin de Gerenciamento ou grupo " +
                                    "de Plug-ins falhou ao ser importado porque j\u00e1 foi importado: {0}." },
   { IMPORT_FAILED_DUP_MESSAGE, "Os seguintes Plugins de Gerenciamento ou grupos " +
                                "de Plug-ins falharam ao serem importados porque j\u00e1 foram importados: {0}." },
   { IMPORT_FAILED_ONE_OTHER_MESSAGE, "O seguinte Plugin de Gerenciamento ou grupo " +
                                        "de Plug-ins falhou ao ser importado: {0}." },
   { IMPORT_FAILED_OTHER_MESSAGE, "O seguinte Plugin de Gerenciamento ou grupos " +
                                    "de Plug-ins falharam ao ser importados: {0}." },
   { IMPORT_UPLOAD_ERROR_MESSAGE , "Erro durante o upload do Archive do Plugin de Gerenciamento" },
   { LIST_MPA , "Listar Plugins de Gerenciamento no Archive" },
   { IMPORT_WARNING, "Apenas Plug-ins de Gerenciamento entregues pela Oracle por meio de um mecanismo seguro " +
                     "devem ser importados." },
   { GROUP_EDIT_TIMED_OUT, "Timeout da cria\u00e7\u00e3o do grupo. Voc\u00ea ter\u00e1 " +
                           "que fazer a edi\u00e7\u00e3o novamente." },
   { GROUP_EDIT_EMPTY_GROUP, "O grupo est\u00e1 vazio. Adicione pelo menos um membro." },
   { GROUP_EDIT_GROUP_EXISTS, "Um grupo com o mesmo nome j\u00e1 existe." },
   { GROUP_EDIT_FATAL_ERROR, "Erro fatal ao salvar a defini\u00e7\u00e3o de grupo. Consulte o arquivo de log." },
   { GROUP_EDIT_INVALID_VERSION, "\"{0}\" n\u00e3o \u00e9 uma vers\u00e3o v\u00e1lida do Plug-in de Gerenciamento." },
   { GROUP_EDIT_NO_GROUP_NAME, "O nome do grupo n\u00e3o pode ficar vazio." },
   { GROUP_EDIT_EMPTY_PLUGIN_NAME, "O nome do membro n\u00e3o pode ficar vazio" },
   { GROUP_EDIT_DUPLICATE_MEMBERS,
   "N\u00e3o \u00e9 permitido ter v\u00e1rias vers\u00f5es do mesmo Plug-in de Gerenciamento como membros do grupo." },
   { GROUP_MEMBER_VERSION, "Ao disponibilizar ou cancelar a disponibiliza\u00e7\u00e3o, use esta vers\u00e3o espec\u00edfica" +
                           " ({0})." },
   { GROUP_MEMBER_ANY, "Ao disponibilizar, use a vers\u00e3o mais recente. Ao cancelar " +
                       "a disponibiliza\u00e7\u00e3o, use a vers\u00e3o que estiver presente." },
   { NO_DEPLOYS, "Nenhum agente foi disponibilizado." },
   { UNDEPLOY_MESSAGE_BOX, "Opera\u00e7\u00e3o de cancelamento de disponibiliza\u00e7\u00e3o conclu\u00edda." },
   { UNDEPLOY_NO_TARGETS_ERROR, "Nenhum alvo foi selecionado para disponibiliza\u00e7\u00e3o." },
   { NO_DEPLOY_TARGETS_ERROR,
   "N\u00e3o h\u00e1 agentes em que este Plugin de Gerenciamento tenha sido disponibilizado." },
   { GROUP_NO_MPS_FOR_DEPLOY_ERROR,
   "N\u00e3o h\u00e1 membros do grupo que possam ser disponibilizados. N\u00e3o existem Plug-ins de Gerenciamento neste grupo no reposit\u00f3rio." },
   { GROUP_NO_MPS_FOR_UNDEPLOY_ERROR,
   "N\u00e3o h\u00e1 membros do grupo cuja disponibiliza\u00e7\u00e3o possa ser cancelada. N\u00e3o existem " +
   "Plug-ins de Gerenciamento neste grupo no reposit\u00f3rio." },

   { SEARCH_MP, "Plugins de Gerenciamento" },
   { SEARCH_MP_HOMEPAGE, "Plugins" },
   { SEARCH_MP_DEPLOY, "Pesquisar Disponibiliza\u00e7\u00f5es de Plugin de Gerenciamento" },
   { DATE_TIP, "(exemplo: {0})" },
   { DEPLOY_PROCESSING_TITLE, "Disponibilizando Plugin de Gerenciamento" },
   { DEPLOY_PROCESSING_TIP, "A disponibiliza\u00e7\u00e3o n\u00e3o poder\u00e1 ser conclu\u00edda at\u00e9 a disponibiliza\u00e7\u00e3o final seja conclu\u00edda." },
   { UNDEPLOY_PROCESSING_TIP,
    "O cancelamento da disponibiliza\u00e7\u00e3o n\u00e3o poder\u00e1 ser conclu\u00eddo at\u00e9 que a disponibiliza" +
    "\u00e7\u00e3o final seja conclu\u00edda." },
   { UNDEPLOY_PROCESSING_TITLE, "Cancelando Disponibiliza\u00e7\u00e3o de Plugin de Gerenciamento" },
   { DEPLOY_PROCESSING_TEXT, "{0} de {1} agentes foram parcialmente disponibilizados." },
   { UNDEPLOY_PROCESSING_TEXT, "{0} de {1} agentes com disponibiliza\u00e7\u00e3o parcialmente cancelada." },
   { NO_RECORD, "Nenhum Registro" },
   { LBL_MP_NAME, "Nome" },
   { LBL_MP_VERSION, "Vers\u00e3o" },
   { LBL_AGENT, "Agente" },
   { LBL_DEPLOY_DATE, "Data Inicial" },
   { LBL_DEPLOY_DATE_END, "Data Final" },
   { LBL_STATUS, "Status" },
   { LBL_ANY_NAME, "Tudo" },
   { LBL_SUCCESS, "Disponibilizado" },
   { LBL_ERROR, "Erro" },
   { ERROR_RETRIEVING_MPS, "Erro ao recuperar dados de Plugin de Gerenciamento." },
   { ERROR_RETRIEVING_gROUPS, "Erro ao recuperar os dados do grupo." },
   { TABLE_SELECTION_TIP, "Selecione Todos e Selecione Nenhum se aplica(m) a todos os " +
                          "{0} Plugins de Gerenciamento" },
   { UNDEPLOY_SELECTION_TIP, "Selecione Todos e Selecione Nenhum se aplicam a todos os " +
                          "{0} Agentes" },
   { INVALID_DATE_ERROR, "A data especificada n\u00e3o \u00e9 v\u00e1lida. Informe uma data " +
                         "formatada de forma apropriada e repita a pesquisa." },
   { CACHE_TIMED_OUT, "Timeout do cache de dados. N\u00e3o foi poss\u00edvel executar " +
                      "a opera\u00e7\u00e3o solicitada desta vez." },
   { ERROR_BEGIN_END_DATE, "A data inicial n\u00e3o deve ser posterior \u00e0 data final " +
                           "na pesquisa." },
   { ERROR_BEGIN_DATE, "A data inicial n\u00e3o est\u00e1 em formato de data v\u00e1lido." },
   { ERROR_END_DATE, "A data final n\u00e3o est\u00e1 em um formato v\u00e1lido." },
   { DEPLOY_PLAN_TABLE_SUMMARY,
   "Esta tabela lista poss\u00edveis incompatibilidades ao disponibilizar o Plug-in de Gerenciamento selecionado para o agente selecionado." },
   { DEPLOY_STATUS_TABLE_SUMMARY,
   "Esta tabela lista o status das disponibiliza\u00e7\u00f5es de Plug-in de Gerenciamento." },
   { DEPLOY_ERRORS_TABLE_SUMMARY,
   "Esta tabela lista os erros de disponibiliza\u00e7\u00e3o do Plug-in de Gerenciamento selecionado." },
   { TOOLCENTER_TABLE_SUMMARY,
   "Esta tabela lista os Plug-ins de Gerenciamento importados para o Reposit\u00f3rio do Enterprise Manager." },
   { GROUPS_TABLE_SUMMARY,
   "Esta tabela lista os grupos que foram importados ou criados." },
   { DEPLOY_TABLE_SUMMARY,
   "Esta tabela lista os agentes selecionados para os quais disponibilizar o Plug-in de Gerenciamento." },
   { UNDEPLOY_TABLE_SUMMARY,
   "Esta tabela lista os agentes para os quais o Plug-in de Gerenciamento selecionado foi disponibilizado." },
   { DEPLOY_VERIFY_TABLE_SUMMARY,
   "Esta tabela lista os agentes para os quais o Plug-in de Gerenciamento selecionado ser\u00e1 disponibilizado." },
   { IMPORT_TABLE_SUMMARY ,
   "Esta tabela lista os Plug-ins de Gerenciamento contidos no Archive de Plug-in de Gerenciamento submetido a upload." },
   { EMPTY_GROUP_TIP ,
    "n\u00e3o h\u00e1 membros" },
   { GROUP_OPERATION_FAILED ,
   "A opera\u00e7\u00e3o de grupo falhou para os seguintes Plug-ins de Gerenciamento: {0}. Verifique o status de Disponibiliza\u00e7\u00e3o desses Plug-ins de Gerenciamento." },
   };
}
