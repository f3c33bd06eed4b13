/*
 * Base for page beans that feed a page through one properties map. setMode records the page mode
 * and writes a matching group of flags that the page reads. prepareTableData clamps a table's
 * paging start and publishes the block, start and max values. Subclasses supply validate and
 * prepareData, and all writes go through put, which drops null values.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public abstract class PageViewBean
{
  /**
   * The page reads this map through getProperties; subclasses fill it only through put.
   */
  protected HashMap properties = new HashMap();

  public static final String PAGE_MODE_KEY = "pageMode";

  public static final String CREATE_MODE = "createMode";

  public static final String EDIT_MODE = "editMode";

  public static final String VIEW_MODE = "viewMode";

  public static final String HIDDEN_MODE = "hiddenMode";

  public static final String SHOW_TIP_KEY = "showTip";

  public static final String READ_ONLY_KEY = "readOnly";

  public static final String REQUIRED_KEY = "required";

  public static final String READ_ONLY_AND_REQUIRED_KEY = "readOnlyAndRequired";

  public static final String READ_ONLY_TEXT_STYLE_KEY = "readOnlyTextStyle";

  public static final String BLOCK_SIZE_KEY = "blockSize";

  public static final String MAX_KEY = "max";

  public static final String MIN_KEY = "min";

  public static final String START_KEY = "start";

  public static final String TABLE_DATA_KEY = "tableData";

  public static final String COLUMN_DATA_KEY = "columnData";

  public static final String COLUMN_HEADER_DATA_KEY = "columnHeaderData";

  public static final String COLUMN_FORMATS_DATA_KEY = "columnFormatsData";

  public static final String ERROR_KEY = "error";

  public static final String SHOW_ERROR_KEY = "showError";

  public static final String SHOW_INFO_KEY = "showInfo";

  public static final String INFO_KEY = "info";

  public static final String NOT_VIEW_MODE = "notViewMode";
  
  public static final String NOT_CREATE_MODE = "notCreateMode";
  
  public static final String NOT_EDIT_MODE = "notEditMode";
  
  public static final String IS_VIEW_MODE = "isViewMode";
  
  public static final String IS_CREATE_MODE = "isCreateMode";
  
  public static final String IS_EDIT_MODE = "isEditMode";
  
  public static final String SHOW_PAGE_TEXT_KEY = "showPageText";
  
  public static final String PAGE_TEXT_KEY = "pageText";
  
  protected static final String DATA_KEY = "data";

  /**
   * Stays CREATE_MODE until setMode receives one of the four mode constants.
   */
  private String mode = CREATE_MODE;

  public PageViewBean()
  {
  }

  public String getMode()
  {
    return this.mode;
  }

  /**
   * Modes are compared by reference with ==, so callers must pass these constants; any other
   * string, even with equal text, leaves the mode and properties unchanged. Each known mode
   * rewrites its flag keys so the IS_ and NOT_ pairs stay opposite.
   */
  public void setMode(String mode)
  {
    if (mode == CREATE_MODE || mode == EDIT_MODE || mode == VIEW_MODE || mode == HIDDEN_MODE)
    {
      this.mode = mode;
    }
    if (mode == CREATE_MODE)
    {
      this.put(PAGE_MODE_KEY, CREATE_MODE);
      this.put(REQUIRED_KEY, "yes");
      this.put(READ_ONLY_AND_REQUIRED_KEY, Boolean.FALSE);
      this.put(READ_ONLY_TEXT_STYLE_KEY, "OraFieldText");
      this.put(IS_CREATE_MODE, Boolean.TRUE);
      this.put(IS_EDIT_MODE, Boolean.FALSE);
      this.put(IS_VIEW_MODE, Boolean.FALSE);
      this.put(NOT_CREATE_MODE, Boolean.FALSE);
      this.put(NOT_EDIT_MODE, Boolean.TRUE);
      this.put(NOT_VIEW_MODE, Boolean.TRUE);
      setShowTip(true);
      setReadOnly(false); 
    }
    else if (mode == EDIT_MODE)
    {
      this.put(PAGE_MODE_KEY, EDIT_MODE);
      this.put(REQUIRED_KEY, "no");
      this.put(READ_ONLY_AND_REQUIRED_KEY, Boolean.TRUE);
      this.put(READ_ONLY_TEXT_STYLE_KEY, "OraDataText");
      this.put(IS_CREATE_MODE, Boolean.FALSE);
      this.put(IS_EDIT_MODE, Boolean.TRUE);
      this.put(IS_VIEW_MODE, Boolean.FALSE);
      this.put(NOT_CREATE_MODE, Boolean.TRUE);
      this.put(NOT_EDIT_MODE, Boolean.FALSE);
      this.put(NOT_VIEW_MODE, Boolean.TRUE);
      setShowTip(true);
      setReadOnly(false);
    }
    else if (mode == VIEW_MODE)
    {
      this.put(PAGE_MODE_KEY, VIEW_MODE);
      this.put(REQUIRED_KEY, "no");
      this.put(READ_ONLY_AND_REQUIRED_KEY, Boolean.TRUE);
      this.put(READ_ONLY_TEXT_STYLE_KEY, "OraDataText");
      this.put(IS_CREATE_MODE, Boolean.FALSE);
      this.put(IS_EDIT_MODE, Boolean.FALSE);
      this.put(IS_VIEW_MODE, Boolean.TRUE);
      this.put(NOT_CREATE_MODE, Boolean.TRUE);
      this.put(NOT_EDIT_MODE, Boolean.TRUE);
      this.put(NOT_VIEW_MODE, Boolean.FALSE);
      setShowTip(false);
      setReadOnly(true);
    } 
    else if (mode == HIDDEN_MODE)
    {
      // Hidden mode sets only the page mode, tip and read-only flags; the other flag keys keep
      // whatever an earlier setMode call wrote.
      this.put(PAGE_MODE_KEY, HIDDEN_MODE);
      setShowTip(false);
      setReadOnly(false);
    }
  }

  public Object getProperties()
  {
    return this.properties;
  }

  /**
   * Null values are skipped, so a key cannot be cleared by putting null; its previous value
   * remains.
   */
  protected void put(Object key, Object value)
  {
    if (value != null)
    {
      this.properties.put(key, value);
    }
  }

  public Object get(Object key)
  {
    return this.properties.get(key);
  }
  
  public abstract void validate(HttpServletRequest request) throws GenSvcException;

  public void setReadOnly(boolean value)
  {
    this.put(READ_ONLY_KEY, value ? Boolean.TRUE : Boolean.FALSE);
  }
  
  public void setShowTip(boolean value)
  {
    this.put(SHOW_TIP_KEY, value ? Boolean.TRUE : Boolean.FALSE);
  }
  
  public abstract void prepareData(HttpServletRequest request) throws GenSvcException;
  
  protected void prepareTableData(GenDataObjectList tableData)
  {
    if (tableData == null)
    {
      return;
    }
    // Default paging uses blocks of 10 rows.
    prepareTableData(tableData, 10);
  }
  
  /**
   * A null list or a block size of zero or less leaves both the list and the properties untouched.
   * With max 0 the clamp gives (-1/10)*10 = 0, since Java integer division truncates toward zero,
   * and then min applies.
   */
  protected void prepareTableData(GenDataObjectList tableData, int blockSize)
  {
    if ((tableData == null) || (blockSize <= 0))
    {
      return;
    }
    tableData.setBlockSize(blockSize);
    int start = tableData.getStart();
    int max = tableData.getMax();
    int min = tableData.getMin();
    // A start past the end is pulled back toward the last block. For example, with max 25 and
    // block 10, start becomes (24/10)*10 = 20. It is then clamped to at least min.
    if (start >= max)
    {
      start = ((max -1)/blockSize)*blockSize;
    }
    if (start < min)
    {
      start = min;
    }
    tableData.setStart(start);
    this.put(BLOCK_SIZE_KEY,new Integer(blockSize));
    // START_KEY is one-based for display, while the list keeps a zero-based start: start 20 is
    // published as 21.
    this.put(START_KEY,new Integer(start+1));
    this.put(MAX_KEY,new Integer(max));
    this.put(COLUMN_HEADER_DATA_KEY,tableData.getColumnData());
  }
}
