package oracle.sysman.eml.ecm.generic;

/**
 * This is the interface for JSP pages defined in the utility control.
 */
public interface JspConstants
{

  // Page paths.

  /**
   * The path used to access the view JSP page
   */
  public static final String VIEW_PAGE = "view";

  /**
   * The path used to access the page showing details for a single row
   */
  public static final String SINGLE_ROW_PATH = "ecm/generic/oneRowDetail";

  /**
   * The path used to access the view children page showing all the children belonging to a parent
   */
  public static final String VIEW_CHILDREN_PAGE = "viewChildren";

  // Events.

  /**
   * The event flag indicating a request to save a config
   */
  public static final String SAVE_EVENT = "saveEvent";

  /**
   * The event flag indicating a request to compare configs.
   */
  public static final String COMPARE_EVENT = "compareEvent";

  /**
   * The event flag indicating a request to compare multiple configs.
   */
  public static final String COMPARE_MULTIPLE_EVENT = "compareMultipleEvent";

  /**
   * The event flag indicating a request to view all history.
   */
  public static final String HISTORY_EVENT = "historyEvent";

  /**
   * The event flag indicating a related link request.
   */
  public static final String RELATED_LINK_EVENT = "relatedEvent";

  /**
   * The event flag indicating the details for a particular configuration.
   */
  public static final String DETAIL_EVENT = "detailEvent";

  // Bean keys.

  /**
   * The segment key for compare segment.
   */
  public static final String COMP_SEG_KEY = "compSegKey";

  /**
   * The compare helper bean constant.
   */
  public static final String COMPARE_BEAN_KEY = "compareBean";

  /**
   * The segment key for the view segment handler.
   */
  public static final String SEG_KEY = "segKey";

  /**
   * The detail tag, attached when the user wants to see a snapshot
   */
  public static final String DETAIL = "Details";

  /**
   * The event flag indicating a request to compare all the rows.
   */
  public static final String S_ALL_DIFF_EVENT = "allDiffEvent";

  /**
   * The label for UI array properties.
   */
  public static final String LABEL = "label";

  /**
   * The value for UI array properties.
   */
  public static final String VALUE = "value";

  /**
   * The error UI array properties.
   */
  public static final String ERROR = "error";

  /**
   * The names below are request parameter and attribute names shared between the JSPs and the
   * controllers, so a change must be made on both sides.
   */
  public static final String LINKNAME = "details";

  public static final String SEGMENT_ID = "PS";

  /**
   * OneRowDetailController reads this parameter with Integer.parseInt, so it must carry a decimal
   * int.
   */
  public static final String ROWID_ATTR = "rowid";

  /**
   * Parsed the same way as rowid. Together with rowid and the segment key, it forms the cache key
   * of the detail bean.
   */
  public static final String TABLEID_ATTR = "tableid";

  public static final String ANCHOR_LABEL_ATTR = "anchorLabel";

  public static final String ANCHOR_DEST_ATTR = "anchorDest";

  /**
   * The image attribute for the summary event.
   */
  public static final String SUMMARY_IMAGE_ATTR = "summaryImage";

  /**
   * The block size for direct segment calls.
   */
  public static final int SMALL_BLOCK_SIZE = 10;

  /**
   * The block size for direct segment calls for siebel
   */
  public static final int SMALL_BLOCK_SIZE_SIEBEL = 100;

  /**
   * The node suffix for 2-d table generated nodes.
   */
  public static final String ECM_TABLE_NODE_SUFFIX = "ecm_table";

  /**
   * The node suffix for dynamic choice generated nodes.
   */
  public static final String ECM_CHOICE_NODE_SUFFIX = "ecm_choice";

  /**
   * The image constant for the check button.
   */
  public static final String S_CHECK_BUTTON =
    "/em/ecm/images/compare/trueind_active.gif";

  /**
   * The image constant for the check status.
   */
  public static final String S_CHECK_IMAGE =
    "/em/ecm/images/compare/trueind_status.gif";

  /**
   * The image constant for different value.
   */
  public static final String S_DIFFERENT_IMAGE =
    "/em/ecm/images/compare/different_status.gif";

  /**
   * The image constant for a value in first only.
   */
  public static final String S_LEFT_ONLY_IMAGE =
    "/em/ecm/images/compare/exists_left_status.gif";

  /**
   * The image constant for a value in second only.
   */
  public static final String S_RIGHT_ONLY_IMAGE =
    "/em/ecm/images/compare/exists_right_status.gif";

  /**
   * The image constant for same value.
   */
  public static final String S_SAME_IMAGE =
    "/em/ecm/images/compare/same_status.gif";

  /**
   * The image constant for 'different'.
   */
  public static final String S_DIFFERENT_BUTTON =
    "/em/ecm/images/compare/different_active.gif";

  /**
   * The image constant for 'in first only'.
   */
  public static final String S_LEFT_ONLY_BUTTON =
    "/em/ecm/images/compare/exists_left_active.gif";

  /**
   * The image constant for 'in second only'.
   */
  public static final String S_RIGHT_ONLY_BUTTON =
    "/em/ecm/images/compare/exists_right_active.gif";

  /**
   * The image constant for 'same'.
   */
  public static final String S_SAME_BUTTON =
    "/em/ecm/images/compare/same_active.gif";
  
  /**
   * Name of the tree node for related links
   */
    public static final String S_RELATED_LINKS =
      "Related Links";
    
  /**
   * The table name for view details data.
   */
  public static final String TABLE_NAME = "tableName";
}
