/*
 * Keeps the server-side state of a transaction wizard's step table and stepgroup table between
 * page submits: the transaction, the step whose children are listed, selection indexes, paging
 * start and button visibility flags. The constructor records the modes, then setTransactionData
 * calls setStep with the root step, which rebuilds the column headers before the rows, and then
 * picks the column layout from the transaction type. populateStepGroupData fills the stepgroup
 * table separately. Selections and page starts are kept consistent by adjustStepTableRange,
 * adjustStepgroupTableRange and updateTableNavigation, which page in blocks of 10 rows. Header
 * text follows the locale, which is the platform default until setLocale is called.
 */
package oracle.sysman.eml.chronos.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.gensvc.admin.data.ui.StepPropUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestTxnUIBean;
import oracle.sysman.eml.gensvc.test.http.resources.HTTPTestResource;
import oracle.sysman.eml.gensvc.test.util.DHTMLActionsHandler;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 * TxnWizTableData is responsible for getting the data for the table that the
 * end-to-end transaction test wizard steps (i.e., the Request table).  We keep
 * the step data here so as to retain client state between page submits.
 *
 */
public class TxnWizTableData
{
  /**
   * Used only to log an unknown request mode code, and only when debug logging is enabled.
   */
  private static final Category m_log = Category.getInstance(TxnWizTableData.class);

  // Constants

  private static final int     blockSize = 10;

  // Member variables

  // UI bean for the txn properties
  private TestTxnUIBean        testTxnUIBean;
  // UI bean for the step properties
  private StepPropUIBean       stepPropUIBean;
  // collection of the step data, in the form of GenDataObjectList
  private GenDataObjectList    stepTableData = new GenDataObjectList(true, 10); 
  // collection of the stepgroup data, in the form of GenDataObjectList
  private GenDataObjectList    stepGroupTableData = new GenDataObjectList(true, 10); 
  // this map relates a step to the selected step for the step
  private Map                  lastSelectedStepIndexes = new HashMap();
  // index to keep track of which stepgroup in the stepgroup list should be
  // shown in the txn step (stepgroup) edit page
  private int                  lastSelectedStepgroupIndex;
  // map for keep track of the page header name for the step edit page
  private Map                  step2PageHeaderMode = new HashMap();
  // locale to be used
  private Locale                locale                 = Locale.getDefault();
  // resource bundle to be used
  private ResourceBundle        testPropsBundle;
  
  // display flags for the request table buttons
  private boolean showStepgroupLevelButton = true;
  /**
   * Apart from the stepgroup-level button, every button starts hidden. The page reads these flags
   * through the Boolean getters below, and the verify setters also pass the value on to
   * testTxnUIBean.
   */
  private boolean showEditStepButton = false;
  private boolean showDeleteStepButton = false;
  private boolean showVerifyButton = false;
  private boolean showInsertButton = false;
  private boolean showMoveStepButton = false;
  private boolean showCreateStepButton = false;
  private boolean disableVerifyButton = false;
  /**
   * Stored and returned as given; no logic in this class reads it.
   */
  private String isNextUserActionEnabled;
  
  // constructor params:
  // pageMode - createMode, viewMode
  // navMode - templateMode, templateApplyMode
  private String txnPageMode;
  /**
   * Passed to both UI beans. "templateMode" or "templateApplyMode" makes isTemplateMode true.
   */
  private String txnNavMode;
  /**
   * Computed once in the constructor; later mode changes do not recompute it.
   */
  private boolean isTemplateMode;
  // there might be a mismatch between the transaction type and the test type
  // e.g. a HTTP test type with the transaction type to be DHTML
  private String origTxnType;
  
  /**
   * Column layout of the step table while the root step is listed. "stepListModeActions" gives
   * name and actions columns, and any other value gives the four request columns. Below the root
   * step this value is ignored (see getStepListMode).
   */
  private String stepListMode = "stepListModeRequests";
  
  // index of the tab currently selected
  private int m_subTabIndex = 0;
  
  // step being processed
  private TransactionData txnData;
  /**
   * The step whose children fill the step table: the root step on the transaction page, a non-root
   * step on the step page. It is also the key under which the step table selection is stored.
   */
  private TransactionData.Step step;
  /**
   * Set only through setStepgroup; the table building code does not read it.
   */
  private TransactionData.Stepgroup stepgroup;
  /**
   * Held and returned only.
   */
  private TxnRecorderData txnRecorderData;

  // this map relates the hash code string of each step that has been set
  // to the step itself
  private Map hashCode2Step = new HashMap();
  // this map stores the mapping of a (transient) step to its (permanent)
  // original step
  private Map step2step = new HashMap();

  /**
   * Separator placed between step names in the stepgroup user-actions column, giving text such as
   * "a, b".
   */
  private static final String COMMA_STRING = ",";
  private static final String SPACE_STRING = " ";
  // actions
  public static final FirePartialAction MOVE_STEP_UP_ACTION =
  new FirePartialAction("moveUpUserActionDetail", true,
    new String [] {"userActionTableData"});
  /**
   * Each partial action names the table ids that are redrawn. The same ids are the source values
   * that updateTableNavigation recognises.
   */
  public static final FirePartialAction MOVE_STEP_DN_ACTION =
  new FirePartialAction("moveDownUserActionDetail", true,
    new String [] {"userActionTableData"});
  public static final FirePartialAction DEL_STEP_ACTION =
  new FirePartialAction("deleteUserActionDetail", true,
    new String [] {"userActionTableData", "gensvcMessageBox"});
  public static final FirePartialAction DEL_GROUP_ACTION =
  new FirePartialAction("deleteUserActionGroup", true,
    new String [] {"userActionGroupTableData"});
  public static final String SUBTABS_ID = "subTabs";
  public static final String SUBTABS1_ID = "subTabs1";
  /**
   * Built with validated set to false, so these tab switches are sent unvalidated. Each one
   * redraws both sub-tab regions.
   */
  public static final FirePartialAction SHOW_STEPS_ACTION = createPartialAction("showSteps"  ,
                                           new String [] {SUBTABS_ID, SUBTABS1_ID}, false);
  public static final FirePartialAction SHOW_GROUPS_ACTION = createPartialAction("showGroups"  ,
                                           new String [] {SUBTABS_ID, SUBTABS1_ID}, false);
  public static final FirePartialAction SHOW_PROPS_ACTION = createPartialAction("showProps",
                                           new String [] {SUBTABS_ID, SUBTABS1_ID}, false);
  // page header mode value: a new step is being created
  public static final String CREATE = "create";
  // page header mode value: a step is being edited
  public static final String EDIT   = "edit";
  // page mode value: a step is being viewed
  public static final String VIEW   = "view";
  // for the Step edit page, description of the mode is as follows:
  // - insertBefore: insert before the current step
  // - insertAfter: insert after the current step
  // - edit: edit/view the current step
  public static final String INSERT_BEFORE = "insertBefore";
  public static final String INSERT_AFTER  = "insertAfter";
  // keys for the step and stepgroup page modes
  public static final String STEP_PAGE_MODE = "stepPageMode";
  public static final String STEPGROUP_PAGE_MODE = "stepgroupPageMode";
  // keys for the step and stepgroup page header modes
  public static final String STEP_PAGE_HEADER_MODE  = "stepPageHeaderMode";
  public static final String STEPGROUP_PAGE_HEADER_MODE = "stepgroupPageHeaderMode";
  public static final String PASSWORD_MASK = "******";

  /**
   * The order of steps matters: setTransactionData assigns this.txnData and builds the tables, and
   * initTestTxnUIBean then hands that same txnData to the UI bean. txnData must not be null,
   * because its type is read first.
   */
  public TxnWizTableData(String pageMode, String navMode,
    TransactionData txnData)
  {
    this.origTxnType = txnData.getType();
    this.txnPageMode = pageMode;
    this.txnNavMode  = navMode;
    isTemplateMode   = ("templateMode".equals(navMode) || 
                        "templateApplyMode".equals(navMode));
    // setTransactionData will refresh the table
    setTransactionData(txnData);
    initTestTxnUIBean();
  }
 
  
  private void initTestTxnUIBean()
  {
    testTxnUIBean = new TestTxnUIBean(this.txnData, this.txnPageMode,
      this.txnNavMode);
  }

  /**
   * Makes the root step current, which rebuilds the headers and the child rows, and then sets the
   * list mode from the test type, which rebuilds the headers again. For a type other than DHTML or
   * HTTP, the previous stepListMode is kept.
   */
  public void setTransactionData(TransactionData txnData )
  {
    this.txnData = txnData;
    // note that this will refresh the table
    setStep(txnData.getRootStep());
    updateStepListMode();
  }
  
  
  /**
   * A null step is ignored and leaves all current state in place. Each step set here is recorded
   * under the string form of its hash code so that getStepByHashCode can resolve it later; this
   * class never removes those entries. For the root step only the child rows are rebuilt. For any
   * other step the StepPropUIBean is created on first use, with the nav mode set only at creation,
   * or otherwise pointed at the new step.
   */
  public void setStep(TransactionData.Step s)
  {
    if (s == null)
      return;
    
    hashCode2Step.put(String.valueOf(s.hashCode()), s);
    step = s;
    
    // set column header data first, it depends on the current step
    populateStepColHeaderData();
    // Identity comparison: only the exact root object counts as the root.
    if (step == txnData.getRootStep())
    {
      populateChildStepsData();
    }
    else
    {
      populateStepPageData();
      if (stepPropUIBean == null)
      {
        stepPropUIBean = new StepPropUIBean(this.txnData, s);
        stepPropUIBean.setNavMode(txnNavMode); 
      }
      else
      {
        stepPropUIBean.setStep(step);
      }
    }
  }
  
  public String getOriginalTestType()
  {
    return origTxnType;
  }
  
  public TestTxnUIBean getTestTxnUIBean()
  {
    return testTxnUIBean;
  }
  
  public StepPropUIBean getStepPropUIBean()
  {
    return stepPropUIBean;
  }
  
  /**
   * Converts a request event name into one of the mode constants; for example,
   * "insertAfterUserActionDetail" is stored as "insertAfter". A null or unrecognised name leaves
   * any earlier entry for the step unchanged.
   */
  public void setStepPageHeaderMode(TransactionData.Step s, 
    String pageHeaderMode)
  {
    if (pageHeaderMode != null)
    {
      if (pageHeaderMode.equals("createUserAction"))
        step2PageHeaderMode.put(s, CREATE);
      else if (pageHeaderMode.equals("insertBeforeUserActionDetail"))
        step2PageHeaderMode.put(s, INSERT_BEFORE);
      else if (pageHeaderMode.equals("insertAfterUserActionDetail"))
        step2PageHeaderMode.put(s, INSERT_AFTER);
      else if (pageHeaderMode.equals("editUserActionDetail"))
        step2PageHeaderMode.put(s, EDIT);
    }
  }
  
  /**
   * Returns null when no mode has been recorded for the step.
   */
  public String getStepPageHeaderMode(TransactionData.Step s) 
  {
    Object result = step2PageHeaderMode.get(s);
    return (result != null) ? result.toString() : null;
  }
  
  /**
   * Looks up the original step recorded for a working copy. Returns null when none is recorded;
   * setOriginalStep ignores null keys and null values, so a stored mapping is never null.
   */
  public TransactionData.Step getOriginalStep(TransactionData.Step s)
  {
    return (TransactionData.Step)step2step.get(s);
  }

  public void setOriginalStep(TransactionData.Step s, TransactionData.Step origStep)
  {
    if (s != null && origStep != null)
    {
      step2step.put(s, origStep);
    }
  }
  
  public void removeOriginalStep(TransactionData.Step s)
  {
    if (s != null)
    {
      step2step.remove(s);
    }
  }

  public void setStepgroup(TransactionData.Stepgroup g)
  {
    stepgroup = g;
  }
    
  /**
   * A null locale is ignored. Loading the test bundle here is the only place testPropsBundle is
   * set. Both header sets are rebuilt, but rows are not, so method names and request modes already
   * in the rows keep the old language until the next populate call.
   */
  public void setLocale(Locale inLocale)
  {
    if (inLocale != null)
    {
      locale = inLocale;
      
      // need to populate the column headers in the new language
      testPropsBundle = ResourceBundle.getBundle(HTTPTestResource.class.getName(), locale);
      populateStepColHeaderData();
      populateStepGroupColHeaderData();
    }
  }
    

  public TransactionData getTransactionData( )
  {
    return txnData;
  }

  public TransactionData.Step getStep( )
  {
    return step;
  }

  public TransactionData.Stepgroup getStepgroup()
  {
    return stepgroup;
  }

  public ResourceBundle getTestResourceBundle()
  {
    return testPropsBundle;
  }


  public DataObjectList getTableData()
  {
    return stepTableData;
  }


  public DataObjectList getStepGroupTableData()
  {
    return stepGroupTableData;
  }

  /**
   * Returns the strings "true" or "false" for page binding. It counts all steps of the
   * transaction, not only the children of the current step.
   */
  public String getHasUserActionData()
  {
    return (txnData.getNumberOfSteps() > 0) ? "true" : "false";
  }

  public DataObjectList getColumnHeaderData()
  {
    return stepTableData.getColumnData();
  }
  
  public DataObjectList getStepGroupColumnHeaderData()
  {
    return stepGroupTableData.getColumnData();
  }


  /**
   * The key is the String.valueOf(hashCode()) form stored by setStep; a step that was never set
   * returns null.
   */
  public TransactionData.Step getStepByHashCode(String code)
  {
    return (TransactionData.Step) hashCode2Step.get(code);
  }
  
  
  /**
   * Strings longer than 90 characters are cut to their first 89 characters plus " ...". For
   * example, a 100-character URL becomes 93 characters. Null and short strings come back
   * unchanged.
   */
  public static String getTruncatedURLStr(String urlStr) 
  {
    if (urlStr != null && urlStr.length() > 90)
      urlStr = urlStr.substring(0, 89) + " ...";
    return urlStr;
  }
  
  /**
   * Maps request mode codes 1 through 7 to localized labels and loads the bundle on every call,
   * using the default locale when none is given. Any other code yields an empty string and a debug
   * log entry.
   */
  public static String getRequestModeStr(Locale inLocale, int mode) {
    if(inLocale == null)
        inLocale = Locale.getDefault();
    ResourceBundle rb =
            ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(),
                    inLocale);

    String requestMode = "";
    switch (mode) {
        case 1:
            requestMode = rb.getString("USER_ACTION");
            break;

        case 2:
            requestMode = rb.getString("HTTP_302_REDIRECT");
            break;

        case 3:
            requestMode = rb.getString("HTTP_META_EQUIV_REDIRECT");
            break;

        case 4:
            requestMode = rb.getString("SCRIPT_REDIRECT");
            break;

        case 5:
            requestMode = rb.getString("ONLOAD_SUBMIT");
            break;

        case 6:
            requestMode = rb.getString("DEPENDENT_FRAME");
            break;

        case 7:
            requestMode = rb.getString("UNKNOWN_MODE");
            break;
        default:
        if (m_log.isDebugEnabled())
        {
	        m_log.debug("Invalid Request Mode");
        }
	        break;
     }
     return requestMode;
  }
  
  /**
   * Also changes what the getIsTxn*Mode getters report. It needs testTxnUIBean, which the
   * constructor creates.
   */
  public void setTxnPageMode(String txnPageMode) 
  {
    this.txnPageMode = txnPageMode;
    testTxnUIBean.setMode(txnPageMode);
  }
  
  public String getTxnPageMode()
  {
    return txnPageMode;
  }
  

  public TxnRecorderData getTxnRecorderData()
  {
    return txnRecorderData;
  }

  public void setTxnRecorderData(TxnRecorderData recorder)
  {
    txnRecorderData = recorder;
  }
  
  public void setDisableRecordButton(boolean disable)
  {
    testTxnUIBean.setDisableRecord(disable);
  }
  
  /**
   * Keeps a local copy for getDisableVerifyButton and sets the UI bean's play flag to the same
   * value.
   */
  public void setDisableVerifyButton(boolean disable)
  {
    disableVerifyButton = disable;
    testTxnUIBean.setDisablePlay(disable);
  }
  
  public Boolean getDisableVerifyButton()
  {
    return disableVerifyButton;
  }
  
  public Boolean getShowStepgroupLevelButton()
  {
    return showStepgroupLevelButton;
  }
  
  public Boolean getShowMoveStepButton() 
  {
    return showMoveStepButton;
  }
  
  public Boolean getShowInsertStepButton()
  {
    return showInsertButton;
  }
  
  public Boolean getShowVerifyButton()
  {
    return showVerifyButton;
  }
  
  public Boolean getShowEditStepButton()
  {
    return showEditStepButton;
  }
  
  public Boolean getShowDeleteStepButton()
  {
    return showDeleteStepButton;
  }
  
  public Boolean getShowCreateStepButton()
  {
    return showCreateStepButton;
  }

  /**
   * Record button visibility is kept only in the UI bean; there is no local flag for it.
   */
  public void setShowRecordButton(boolean value)
  {
    testTxnUIBean.setShowRecord(value);
  }

  public void setShowVerifyButton(boolean value)
  {
    showVerifyButton = value;
    testTxnUIBean.setShowPlay(value);
  }

  public void setShowEditStepButton(boolean value)
  {
    showEditStepButton = value;
  }
  
  public void setShowDeleteStepButton(boolean value)
  {
    showDeleteStepButton = value;
  }

  public void setShowMoveStepButton(boolean value)
  {
    showMoveStepButton = value;
  }
  
  public void setShowInsertStepButton(boolean value)
  {
    showInsertButton = value;
  }

  public void setShowCreateStepButton(boolean value) 
  {
    showCreateStepButton = value;
  }
  
  public void setShowStepgroupLevelButton(boolean showStepgroupLevelButton)
  {
    this.showStepgroupLevelButton = showStepgroupLevelButton;
  }
  
  public void setIsNextUserActionEnabled(String value)
  {
    isNextUserActionEnabled = value;
  }
  
  public String getIsNextUserActionEnabled()
  {
    return isNextUserActionEnabled;
  }
  
  /**
   * getStart is zero-based and the pager label is one-based, so a start of 10 is shown as 11.
   */
  public Integer getStepTableValue()
  {
    // the formatted labels are index-base-1
    return new Integer(stepTableData.getStart() + 1);
  }
  
  public Integer getStepGroupTableValue()
  {
    // the formatted labels are index-base-1
    return new Integer(stepGroupTableData.getStart() + 1);
  }
  
  public Integer getStepTableMax()
  {
    return new Integer(stepTableData.getMax());
  }
  
  public Integer getStepGroupTableMax()
  {
    return new Integer(stepGroupTableData.getMax());
  }
  
  /**
   * Reads the selection stored for the current step. It returns 0 when nothing is recorded, so a
   * step that has not been visited starts on its first row.
   */
  public int getLastSelectedStepIndex()
  {
    Integer x = (Integer)lastSelectedStepIndexes.get(step);
    if (x != null)
    {
      return x.intValue();
    }
    return 0;
  }

  public int getLastSelectedStepIndex(TransactionData.Step inStep)
  {
    Integer x = (Integer)lastSelectedStepIndexes.get(inStep);
    if (x != null)
    {
      return x.intValue();
    }
    return 0;
  }
  
  /**
   * Stored against the current step only, so switching steps with setStep keeps each step's own
   * selection.
   */
  public void setLastSelectedStepIndex(int index)
  {
    // per-step basis
    lastSelectedStepIndexes.put(step, new Integer(index));
  }
  
  
  /**
   * Converts the absolute selection into a row within the shown page: a selection of 23 with a
   * start of 20 gives row 3. The result falls outside 0..9 if the selection lies off the page,
   * which the adjust methods correct.
   */
  public Integer getSelectedStepIndex()
  {
    int selectedIndex = getLastSelectedStepIndex() - stepTableData.getStart();
    return new Integer(selectedIndex);
  }
  
  public Integer getSelectedStepgroupIndex()
  {
    int selectedIndex = lastSelectedStepgroupIndex - 
                        stepGroupTableData.getStart();
    return new Integer(selectedIndex);
  }
  
  
  public int getLastSelectedStepgroupIndex()
  {
    return lastSelectedStepgroupIndex;
  }
  
  /**
   * Stores the index without a bounds check; adjustStepgroupTableRange clamps it.
   */
  public void setLastSeletedStepgroupIndex(int index)
  {
    lastSelectedStepgroupIndex = index;
  }
  
  public Integer getBlockSize()
  {
    return new Integer(blockSize);
  }
  
  
  /**
   * First clamps the selection into the table, then moves the page start to the block that holds
   * it. Example: with 25 rows and index 30, the index becomes 24; a start of 0 no longer covers
   * 24, so the start becomes (24 / 10) * 10 = 20. Clamping the upper bound before the lower bound
   * means an empty table ends at index 0 rather than -1.
   */
  public void adjustStepgroupTableRange()
  {
    if (lastSelectedStepgroupIndex >= stepGroupTableData.getMax())
    {
      lastSelectedStepgroupIndex = stepGroupTableData.getMax() - 1;
    }
    
    if (lastSelectedStepgroupIndex < 0)
    {
      lastSelectedStepgroupIndex = 0;
    }
    
    int start = stepGroupTableData.getStart();
    if (start > lastSelectedStepgroupIndex ||
        (start + blockSize) <= lastSelectedStepgroupIndex)
    {
      start = (lastSelectedStepgroupIndex / blockSize) * blockSize;
      stepGroupTableData.setStart(start);
    }
  }
  
  /**
   * Does the same as adjustStepgroupTableRange, but for the step table, using the selection stored
   * for the current step.
   */
  public void adjustStepTableRange()
  {
    if (getLastSelectedStepIndex() >= stepTableData.getMax())
    {
      setLastSelectedStepIndex(stepTableData.getMax() -1);
    }
    
    if (getLastSelectedStepIndex() < 0)
    {
      setLastSelectedStepIndex(0);
    }
    
    int start = stepTableData.getStart();
    int lastSelectedStepIndex = getLastSelectedStepIndex();
    if (start > lastSelectedStepIndex ||
        (start + blockSize) <= lastSelectedStepIndex)
    {
      start = (lastSelectedStepIndex / blockSize) * blockSize;
      stepTableData.setStart(start);
    }
  }
  
  /**
   * value is the one-based pager label, so "11" gives a start of 10, and text that is not a number
   * gives 0. If the selection falls outside [start, start + 10), it moves to the first row of the
   * new page. A null or unrecognised source changes nothing.
   */
  public void updateTableNavigation(String source, String value)
  {
    int start = 0;
    try
    {
      start = Integer.parseInt(value) - 1;
    }
    catch (NumberFormatException ex)
    {
      // start should be 0
      start = 0;
    }
    
    if (source != null)
    {
      if ("userActionTableData".equals(source))
      {
        stepTableData.setStart(start);
        // need to check whether the currently selected step is still within
        // the new start of the table range
        int lastSelectedStepIndex = getLastSelectedStepIndex();
        if (start > lastSelectedStepIndex || 
            lastSelectedStepIndex >= (start + blockSize))
        {
          setLastSelectedStepIndex(start);
        }
      }
      else if ("userActionGroupTableData".equals(source))
      {
        stepGroupTableData.setStart(start);
        if (start > lastSelectedStepgroupIndex ||
            lastSelectedStepgroupIndex >= (start + blockSize))
        {
          lastSelectedStepgroupIndex = start;
        }
      }
    }
  }
  
  /**
   * Resets the stepgroup selection to the first row and rebuilds both tables. The step selection
   * is kept.
   */
  public void populateTxnPageData()
  {    
    lastSelectedStepgroupIndex = 0;
    populateChildStepsData();
    populateStepGroupData();
  }
  
  private void populateStepPageData()
  {
    populateChildStepsData();
  }
  
  /**
   * Put the stepgroup data into the table
   */
  public void populateStepGroupData()
  {
    
    // Without a transaction there is nothing to list, and the existing rows are left as they are.
    if (txnData == null || stepGroupTableData == null)
    {
      return;
    }
    
    // Existing rows are cleared first, so repeated calls do not duplicate them.
    stepGroupTableData.clear();
    ArrayList stepGroupList = txnData.getStepgroups();
    ArrayList stepList = txnData.getSteps();
    
    if (stepGroupList != null && stepGroupList.size() > 0)
    {
      int numberOfStepGroups = stepGroupList.size();
      
      for (int i = 0; i < numberOfStepGroups; i++)
      {
        TransactionData.Stepgroup stepGroup = (TransactionData.Stepgroup)stepGroupList.get(i);
        if (stepGroup != null)
        {
          DictionaryData rowData = new DictionaryData();
          stepGroupTableData.addItem(rowData);
          
          // field: name
          String stepGroupName = stepGroup.getName();
          String stepGroupID = stepGroup.getId();
          // Keeps the stepgroup object in the row so that row handlers can reach it.
          rowData.put("data", stepGroup);
          
          if (isNotEmpty(stepGroupName))
          {
            rowData.put("name", stepGroupName);
          }
          
          // The name is editable only when the id is null or blank.
          if (isNotEmpty(stepGroupID))
          {
            rowData.put("id", stepGroupID);
            rowData.put("isNameEditable", "false");
          }
          else
          {
            rowData.put("isNameEditable", "true");
          }
          
          // field: user actions
          String stepGroupUserActionNames = getStepGroupUserActionNames(stepGroup, stepList);
          
          // A group with no named member steps gets no user-actions entry in its row.
          if (isNotEmpty(stepGroupUserActionNames))
          {
            rowData.put("stepGroupUserActionNames", stepGroupUserActionNames);
          }
        }
      }
    }
    
  }
  
  /**
   * Strings made only of whitespace count as empty.
   */
  private static boolean isNotEmpty(String str)
  {
    return (str != null && str.trim().length() > 0);
  }
  
  /**
   * Builds one row per child of the current step, placing row i at position i. Values go through
   * putData, so missing values are shown as empty text rather than null.
   */
  private void populateChildStepsData()
  {
    if (step == null)
      return;
     
    stepTableData.clear();
    int numberOfSteps = step.getNumberOfChildren();
   
    for (int i = 0; i < numberOfSteps; i++)
    {
      TransactionData.Step child = step.getStepAt(i);
      // field: url
      Object urlObj = child.getProperty("url",
        false);
      // A missing url becomes an empty string, so the truncation and display code always receive a
      // string.
      String url = (urlObj != null) ? urlObj.toString(): "";

      DictionaryData rowData = new DictionaryData();
      stepTableData.insertActualItem(rowData, i);


      // field: name
      String stepName = child.getName();
      String stepID = child.getId();
      putData(rowData, "name", stepName);
      putData(rowData, "url", url);
      putData(rowData, "data", step);

      // field: truncatedUrl
      String truncatedURL = getTruncatedURLStr(url);
      putData(rowData, "truncatedUrl", truncatedURL);
      
      // field: http_method
      Object methodObj = child.getProperty("http_method", false);
      String method = (methodObj != null) ? methodObj.toString() : "";
      // "G", "P" and "H" become localized method names; any other value gives null, which putData
      // stores as "".
      String methodStr = getMethodStr(locale, method);
      putData(rowData, "httpMethod", methodStr);
      
      putData(rowData, "id", stepID);
      
      if (isNotEmpty(stepID))
      {
        putData(rowData, "isNameEditable", "false");
      }
      else
      {
        putData(rowData, "isNameEditable", "true");
      }
      // field: user action mode
      Number requestMode = (Number) child.getProperty("req_mode",
                                                    false);
      // A step without req_mode gets a null label, which is stored as "".
      String requestModeStr = (requestMode == null) ? null : 
        getRequestModeStr(locale, requestMode.intValue());
      putData(rowData, "requestMode", requestModeStr);
      
      // field: actions
      Object actionsObj = child.getProperty("actions");
      String actionsStr = (actionsObj != null) ? actionsObj.toString() : "";
      
      DHTMLActionsHandler handler = new DHTMLActionsHandler();
      // The raw actions property is converted to a list of display strings by the handler.
      List actions = handler.getDisplayValues(actionsStr);
      StringBuffer formattedActions = new StringBuffer();
      Iterator itr = actions.iterator();
      if (itr.hasNext())
      {
        // Each action is HTML-escaped with "&" replaced first, because escaping "<" first would
        // turn its "&lt;" into "&amp;lt;". Actions are joined with "<br>" so each one appears on
        // its own line; for example, ["a<b", "c"] becomes "a&lt;b<br>c".
        String action = ((String)itr.next()).replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
        formattedActions.append(action);
      }
      while (itr.hasNext())
      {
        String action = ((String)itr.next()).replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
        formattedActions.append("<br>");
        formattedActions.append(action);
      }
      
      putData(rowData, "actions", formattedActions.toString());
      

    }
  } 


  /**
   * Loads the website bundle on every call and uses the default locale when none is given.
   */
  private static String getMethodStr(Locale inLocale, String inMethod) {
      if(inLocale == null)
          inLocale = Locale.getDefault();
      ResourceBundle rb =
              ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(),
                      inLocale);
      if("G".equals(inMethod))
          return rb.getString("GET");
      if("P".equals(inMethod))
          return rb.getString("POST");
      if("H".equals(inMethod))
          return rb.getString("HEAD");
      return null;
  }

  /**
   * The stepgroup table always has two columns: name and user actions.
   */
  private void populateStepGroupColHeaderData()
  {
    ResourceBundle rb =
            ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(),
                    locale);
    String[] colNames = {
            rb.getString("TXN_WIZ_NAME_LABEL"),
            rb.getString("USER_ACTIONS")
    };
   
    ColumnInfo[] columnInfoArray = new ColumnInfo[colNames.length];
    for (int i =0; i<colNames.length; i++) 
    {
      columnInfoArray[i] = new ColumnInfo(colNames[i], null, false);
    }
    
    stepGroupTableData.setColumnInfo(columnInfoArray);
  }
  
  /**
   * For a step below the root, the request columns are used regardless of stepListMode. Otherwise
   * the columns follow the current mode. setStep calls this before building rows because the
   * column set depends on the step.
   */
  private void populateStepColHeaderData()
  {
    String [] colNames = null;
    if (step != null && txnData != null && !(step.equals(txnData.getRootStep())))
    {
      colNames = getColHeaders("stepListModeRequests");
    }
    
    if (colNames == null)
    {
      colNames = getColHeaders(getStepListMode());
    }

    ColumnInfo[] columnInfoArray = new ColumnInfo[colNames.length];
    for (int i = 0; i < colNames.length; i++)
    {
      columnInfoArray[i] = new ColumnInfo(colNames[i], null, false);
    }
    stepTableData.setColumnInfo(columnInfoArray);
  }


  /**
   * Any mode other than "stepListModeActions" falls back to the four request columns.
   */
  private String[] getColHeaders(String mode) 
  {
    ResourceBundle rb =
            ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(),
                    locale);

    String[] colNames;
    if ("stepListModeActions".equals(mode))
    {
      colNames = new String [] 
          {
            rb.getString("TXN_WIZ_NAME_LABEL"),
            rb.getString("TXN_DHTML_ACTIONS")
          };
    }
    else
    {
      // default to stepListModeRequests
      colNames = new String []
         {
            rb.getString("TXN_WIZ_NAME_LABEL"),
            rb.getString("TXN_RES_URL_COL"),
            rb.getString("TXN_HTTP_METHOD"),
            rb.getString("REQUEST_MODE")
         };
    }
    return colNames;
  }


  /**
   * Refreshes only the name cell of an existing row. index is an absolute position in the row
   * list, and an out-of-range index or a null step leaves the table unchanged.
   */
  public void updateStepRow(TransactionData.Step step, int index)
  {
    if (index < 0 || index >= stepTableData.getLength())
      return;
    
    DictionaryData rowData = (DictionaryData)stepTableData.getItem(index);
    if (step != null)
    {
      // field: name
      putData(rowData, "name", step.getName());
    }
  }


  /**
   * Same rule as updateStepRow: only the name is refreshed, and a bad index or a null stepgroup is
   * ignored.
   */
  public void updateStepgroupRow(int index, TransactionData.Stepgroup stepgroup)
  {
    if (index < 0 || index >= stepGroupTableData.getLength())
      return;
    
    DictionaryData rowData =
      (DictionaryData)stepGroupTableData.getItem(index);
    if (stepgroup != null)
    {
      putData(rowData, "name", stepgroup.getName());
    }
  }


  /**
   * The selection follows the moved row to toIndex, and the rows are rebuilt. The page start is
   * not moved here; adjustStepTableRange does that.
   */
  public void relocateChild(int fromIndex, int toIndex)
  {
    if (step != null)
    {
      step.relocateChild(fromIndex, toIndex);
      //Refresh the client state for the table
      setLastSelectedStepIndex(toIndex);
      populateChildStepsData();
    }
  }


  /**
   * Removes the child at index from the current step and rebuilds the rows. Removing a row other
   * than the last keeps the selection index as it is.
   */
  public void removeChild(int index)
  {
    if (step != null)
    {
      TransactionData.Step child = step.getStepAt(index);
      step.removeChild(child);
      // getNumberOfChildren() is read after the removal, so this is true when the removed row was
      // the last one. The selection then steps back by one, and it never goes below 0.
      if (index == getNumberOfChildren() && (index > 0))
      {
        setLastSelectedStepIndex(index - 1);
      }
      populateChildStepsData();
    }
  }
  
  
  public int getNumberOfChildren()
  {
    if (step != null)
    {
       return step.getNumberOfChildren();
    }
    return 0;
  }
  
  public TransactionData.Step getStepAt(int index)
  {
    if (step != null)
    {
      return step.getStepAt(index);
    }
    return null;
  }
      
  /**
   * Calls with a null row or a null key are ignored. A null value is stored as "", so the page
   * shows empty text.
   */
  private static void putData(DictionaryData data, String key, Object value)
  {
    if (data == null || key == null)
    {
      return;
    }
    if (value == null)
    {
      data.put(key, "");
    }
    else
    {
      data.put(key, value);
    }
    
  }
  
  /**
   * Walks the transaction's steps in order and keeps the named ones that the group contains. For
   * example, steps A, B and C with a group holding A and C give "A, C". Returns an empty string
   * when no named step matches, and null when either argument is null.
   */
  private static String getStepGroupUserActionNames(TransactionData.Stepgroup stepGroup,
    ArrayList steps)
  {
    if (stepGroup != null && steps != null)
    {
      StringBuffer stepNamesStr = new StringBuffer("");
      boolean hasData = false;
      for (int i = 0, n = steps.size(); i < n; i++)
      {
        TransactionData.Step step = (TransactionData.Step)steps.get(i);
        if (stepGroup.containsStep(step))
        {
          String stepName = step.getName();
          if (isNotEmpty(stepName))
          {
            if (hasData)
            {
              stepNamesStr.append(COMMA_STRING);
              stepNamesStr.append(SPACE_STRING);
            }
            stepNamesStr.append(stepName);
            hasData = true;
          }
        }
      }
      
      return stepNamesStr.toString();
    }
    
    return null;
  }
  
  /**
   * A null page mode counts as not view mode and not create mode.
   */
  public Boolean getIsTxnNotViewMode()
  {
    return (!"viewMode".equals(txnPageMode));
  }
  
  public Boolean getIsTxnViewMode()
  {
    return "viewMode".equals(txnPageMode);
  }
  
  public Boolean getIsTxnCreateMode()
  {
    return "createMode".equals(txnPageMode);
  }
  
  public Boolean getIsTxnNotCreateMode()
  {
    return (!"createMode".equals(txnPageMode));
  }
  
  public Boolean getIsTemplateMode()
  {
    return isTemplateMode;
  }
  
  public Boolean getIsNotTemplateMode()
  {
    return (!isTemplateMode);
  }
  
  /**
   * Below the root step, "stepListModeRequests" is returned whatever value is stored.
   */
  public String getStepListMode()
  {
    if (step != null && txnData != null && !(step.equals(txnData.getRootStep())))
    {
      return "stepListModeRequests";
    }
    else
    {
      return stepListMode;
    }
  }
  
  /**
   * Stores the mode and rebuilds the headers; rows are not rebuilt.
   */
  public void setStepListMode(String mode)
  {
    stepListMode = mode;
    populateStepColHeaderData();
  }
  
  /**
   * Only DHTML and HTTP test types change the mode.
   */
  private void updateStepListMode()
  {
    String testType = getTestType();
    if ("DHTML".equals(testType))
    {
      setStepListMode("stepListModeActions");
    }
    else if ("HTTP".equals(testType))
    {
      setStepListMode("stepListModeRequests");
    }
  }
  
  public String getTestType()
  {
    return txnData.getType(); 
  }
  
  
  /**
   * The flag is inverted for the action, so validated set to false marks the action as
   * unvalidated.
   */
  public static FirePartialAction createPartialAction(String event,
                                                      String [] targets,
                                                      boolean validated)
  {
    FirePartialAction action = new FirePartialAction(event, true, targets);
    action.setUnvalidated(!validated);
    return action;
  } 
  
  public int getSubTabIndex()
  {
    return m_subTabIndex;
  }
  
  /**
   * Only 0, 1 and 2 are accepted; any other value keeps the current tab.
   */
  public void setSubTabIndex(int i)
  {
    if (i >= 0 && i < 3)
    {
      m_subTabIndex = i;
    }
  }

  
}
