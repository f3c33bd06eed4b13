/*
 * Shared keys and one number for the saved-configuration pages: request and session attribute
 * names, URL parameter names, event names, message-type keys and target picker event names.
 */
package oracle.sysman.eml.ecm.config;

public interface SavedConfigConstants
{
   // Maximum number of rows the table should display
   public static final int UI_TABLE_BLOCK_SIZE = 25;

   /**
    * Page property name for a block size. UI_TABLE_BLOCK_SIZE (25) is the step
    * SavedConfigBean.updateResultsTable moves back by when the first visible row lies past the
    * last result.
    */
   public static final String UI_TABLE_BLOCK_SIZE_PROP = "blockSize";

   // Resource bundles
   public static final String DELETE_SAVED_CONFIGS_BUNDLE = "deleteSavedConfigsBundle";
   public static final String SAVED_CONFIG_BUNDLE = "savedConfigBundle";
   /**
    * SDK_BUNDLE, DEFAULT_BEAN and PAGE_FORWARD_ATTR have the same values as the keys of the same
    * name in RefreshConfigController.
    */
   public static final String SDK_BUNDLE = "sdkBundle";

   // Session beans
   public static final String DEFAULT_BEAN = "defaultBean";
   public static final String SAVED_CONFIG_BEAN = "savedConfigBean";
   public static final String DELETE_SAVED_CONFIGS_BEAN = "deleteSavedConfigsBean";

   // Key for accessing PageForward when set
   public static final String PAGE_FORWARD_ATTR = "fwdRqd";

   // Url parameters
   public static final String EVENT = "event";
   /**
    * Values compared against or sent in URL parameters; DO_LOAD and CANCEL are event values, not
    * parameter names.
    */
   public static final String DO_LOAD = "doLoad";
   public static final String CANCEL = "cancel";
   public static final String OK = "ok";
   public static final String MULTI_DELETE_SUCCESS = "multiDeleteSuccess";
   public static final String GOTO = "goto";
   public static final String ALL = "all";
   public static final String REFRESH = "refresh";
   public static final String SUBMIT_SEARCH = "submitSearch";
   public static final String SORT = "sort";
   public static final String ASCENDING = "ascending";
   public static final String DETAIL_ROW = "detailRow";
   public static final String IS_ERROR = "isError";
   public static final String PAGE_NAME = "pageName";
   public static final String SOURCE = "source";
   public static final String STATE = "state";
   public static final String VALUE = "value";
   public static final String DELETE_ROW_IDX = "deleteRowIdx";

   // Events
   public static final String EXPORT = "export";
   public static final String IMPORT = "import";
   public static final String MULTIPLE_DELETE = "multipleDelete";
   public static final String VIEW = "view";
   public static final String COMPARE = "compare";
   public static final String COMPARE_MULTIPLE = "compareToMultiple";
   public static final String DELETE = "delete";

   // Component messages to page
   public static final String MAIN_TEXT = "mainText";
   public static final String TITLE_TEXT = "titleText";
   /**
    * Keys under which messages and their type are handed to the page; ERROR_TYPE takes one of the
    * four message kinds that follow.
    */
   public static final String ERRORS = "errors";
   public static final String ERROR_TYPE = "errorType";
   public static final String ERROR_MSG = "error";
   public static final String WARNING_MSG = "warning";
   public static final String INFORMATION_MSG = "information";
   public static final String CONFIRMATION_MSG = "confirmation";


   /**
    * Target picker related values
    */
   public static final String DELETE_SAVED_CONFIGS = "DELETE_SAVED_CONFIGS";

   /**
    * Events sent when the target picker is opened and when its selection is submitted.
    */
   public static final String TARGET_PICKER_INIT_EVENT = "initializeMyTargetSelection";
   
   public static final String TARGET_PICKER_PROCESS_EVENT = "processSelectedTargets";

}
