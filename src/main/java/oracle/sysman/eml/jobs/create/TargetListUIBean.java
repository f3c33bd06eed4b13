package oracle.sysman.eml.jobs.create;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * The basic dataobject for Target selection page.
 * It is a list of DataObjects, one per target row.
 */
public class TargetListUIBean extends GenDataObjectList
{
  private static final Category m_log = Category.getInstance(TargetListUIBean.class);

  private Locale m_locale = null;
  // the DataObject of populated selection row
  public static final String IS_ITEM_SELECTED = "isSelected";

  /**
   * The constructor to assign default columns
   * @param locale - the locale
   */
  public TargetListUIBean(Locale locale)
  {
    m_locale = locale;

    // Columns must be set before sort(1), which relies on the second column's comparator.
    showColumns(m_s_DEFAULT_COLUMNS);
    // default setting
    sort(1);
  }

  /**
   * The constructor to assign default columns
   * @param locale - the locale
   * @param blockSize - the size of data block
   */
  public TargetListUIBean(Locale locale, int blockSize)
  {
    super(true, blockSize);

    m_locale = locale;

    showColumns(m_s_DEFAULT_COLUMNS);
    // default setting
    sort(1);
  }

  Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Default column ID's
   */
  private static final String[] m_s_DEFAULT_COLUMNS = {
    "DISPLAY_NAME",
    "TYPE_DISPLAY_NAME",
    "HOST_NAME",
    "TIMEZONE_REGION",
  };

  /**
   * To (re)set the information of columns
   * @param columnID - the column IDs
   */
  public void showColumns(String[] columnID)
  {
    String[] sortKeys = null;
    // DEFINE the columnNames, every column has a specific name
    ColumnInfo[] columnInfo = new ColumnInfo[columnID.length];

    for (int i = 0; i < columnID.length; i++)
    {
      // default sort key
      // e.g. Sort key is Name, if the sort key is type,
      // the Name should be the second sort key if there is
      if (columnID[i].equals("DISPLAY_NAME"))
      {
        // Sorting by name needs no tie-break; other columns fall back to type then name, e.g.
        // HOST_NAME sorts by host, type, name.
        sortKeys = new String[]{columnID[i]};
      }
      else
        if (columnID[i].equals("TYPE_DISPLAY_NAME"))
        {
          sortKeys = new String[]{columnID[i], "DISPLAY_NAME"};
        }
        else
        {
          sortKeys = new String[]{columnID[i], "TYPE_DISPLAY_NAME", "DISPLAY_NAME"};
        }

      String nlsColumnName = columnID[i];

      // The column ID itself is used as the column name.
      columnInfo[i] = new ColumnInfo(nlsColumnName, new TargetSearchComparator(m_locale, sortKeys), true);
    }

    // reset the ColumnInfo to the new set of columns
    setColumnInfo(columnInfo);
  }

  /**
   * Clears the selection flag
   * @param currentPageOnly - whether or not to clear the flags in the current page only
   */
  public void clearSelectionFlag(boolean currentPageOnly)
  {
    // for all items
    int startIndex = 0;
    int length = getMax();

    if (currentPageOnly)
    {
      // for displayed page only
      startIndex = getStart() - getMin();
      length = getLength();
    }

    // Indices run from startIndex up to startIndex plus length, so the current page is cleared
    // wherever it starts.
    for (int i = startIndex; i < startIndex + length; i++)
    {
      MapDataObject row = (MapDataObject)getActualItem(i);
      // delete the selection value
      row.remove(IS_ITEM_SELECTED);
    }
  }

  /**
   * Sets the selection flag for each selected item
   * @param currentPageOnly - whether or not to set the flags in the current page only
   * @param index - the index of selected items
   */
  public void setSelectionFlag(boolean currentPageOnly, int[] index)
  {
    // Any earlier flags in the same scope are dropped first, so only the given indices stay
    // selected.
    clearSelectionFlag(currentPageOnly);

    int offset = 0;

    if (currentPageOnly)
    {
      // Maps page-relative selection indices to actual item positions; e.g. start 20 and min 0
      // turn index 3 into item 23.
      offset = getStart() - getMin();
    }

    // set selection value
    for (int i = 0; i < index.length; i++)
    {
      MapDataObject curr = (MapDataObject)getActualItem(index[i] + offset);
      // Only the presence of the key marks a row as selected; removeSelectedItems tests for
      // non-null, not for TRUE.
      curr.put(IS_ITEM_SELECTED, Boolean.TRUE);
    }
  }

  /**
   * Deletes the selected items
   */
  public void removeSelectedItems()
  {
    Iterator it = iterator();
    DataObject curr = null;

    while (it.hasNext())
    {
      curr = (DataObject)it.next();

      if (null != curr.selectValue(null, IS_ITEM_SELECTED))
      {
        // Removal goes through the iterator so the walk stays valid while the list shrinks.
        it.remove();
      }
    }

    // handle the pagination
    resetStart();
  }

  private void resetStart()
  {
    int min = getMin();
    int size = getMax();
    int start = getStart();

    // If the current page now starts at or past the end of the remaining items, fall back to the
    // first page so an empty page is not shown.
    if (size <= (start - min))
    {
      setStart(min);
    }
  }

  /**
   * Removes or deletes the duplicated items
   */
  public void removeDuplicates()
  {
    // Duplicate removal only compares neighbours, so equal rows must already be adjacent.
    if (!isSorted())
    {
      throw new IllegalStateException("list not sorted");
    }

    // list is sorted
    Comparator comp = getColumnComparator(getSortedColumnIndex());
    DataObject prev = null;
    DataObject curr = null;
    Iterator it = iterator();

    if (it.hasNext())
      prev  = (DataObject)it.next();

    while (it.hasNext())
    {
      curr = (DataObject)it.next();

      // Equality follows the sorted column's comparator and its tie-break keys, not the whole row.
      if (0 == comp.compare(curr, prev))
      {
        it.remove();
      }

      // Advancing prev even after a removal is fine because curr equals prev then.
      prev = curr;
    }
  }

  /**
   * Adds multiple items
   * @param targetSearchUIBeanList - list containing data objects or maps to be added.
   * @return whether all items are added successfully
   */
  public boolean addMultipleItems(ArrayList targetSearchUIBeanList)
  {
    // Plain maps are wrapped first so the parent list only ever holds DataObjects.
    return super.addMultipleItems(getDataObjectList(targetSearchUIBeanList));
  }

  /**
   * Gets  all the values for a certain column
   * @param columnID - the column ID
   * @return the column values
   */
  public Object[] getColumnValues(String columnID)
  {
    DataObject row = null;
    // Covers every item, not just the displayed page.
    Object[] values = new Object[getMax()];

    for (int i = 0; i < values.length; i++)
    {
      row = (DataObject)this.getActualItem(i);
      values[i] = row.selectValue(null, columnID);
    }

    return values;
  }

  /**
   * Sets values for a certain column
   * @param columnID - the column ID
   * @param values - the column values
   */
  public void setColumnValues(String columnID, Object[] values)
  {
    MapDataObject row = null;

    if (values != null)
    {
      for (int i = 0; i < values.length; i++)
      {
        row = (MapDataObject)this.getActualItem(i);
        // Null entries leave the existing value in place; values must not be longer than the item
        // count.
        if (values[i] != null)
        {
          row.put(columnID, values[i]);
        }
      }
    }
  }

  /**
   * Gets targets in the list
   * @return the target array
   */
  public Target[] getTargets()
  {
    DataObject row = null;
    String name = null;
    String type = null;
    // Rows lacking TARGET_NAME or TARGET_TYPE give a Target with null fields.
    Target[] targets = new Target[getMax()];

    for (int i = 0; i < targets.length; i++)
    {
      row = (DataObject)this.getActualItem(i);
      name = (String)row.selectValue(null, "TARGET_NAME");
      type = (String)row.selectValue(null, "TARGET_TYPE");
      targets[i] = new Target(name, type);
    }

    return targets;
  }

  /**
   * Converts the original list to a list of DataObjects. If the first element
   * is a DataObject, the list is kept unchanged. Otherwise, every element is
   * wrapped in a MapDataObject.
   * @param addedTargets - the original list
   * @return the new list
   */
  private ArrayList getDataObjectList(ArrayList addedTargets)
  {
    ArrayList targetsDO = addedTargets;

    if (addedTargets != null && addedTargets.size() > 0)
    {
      Object target = addedTargets.get(0);
      // Only the first element is checked; a mixed list of maps and DataObjects would fail the Map
      // cast.
      if (!(target instanceof DataObject))
      {
        targetsDO = new ArrayList();
        for (int i = 0; i < addedTargets.size(); i++)
        {
          target = addedTargets.get(i);
          targetsDO.add(new MapDataObject((Map)target));
        }
      }
    }
    return targetsDO;
  }
}
