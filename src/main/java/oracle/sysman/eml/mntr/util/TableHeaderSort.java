package oracle.sysman.eml.mntr.util;

import java.util.Arrays;
import java.util.Comparator;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * This class is used to manage the state of sorted table headers.
 */
public class TableHeaderSort {

  /**
   * Process a sort event, toggling the sort state of the column.
   *
   * @param context
   *   The context this event is associated with.
   *
   * @param page
   *   The {@link Page} this event is associated with
   *
   * @param event
   *   The {@link PageEvent}
   *
   * @return An {@link EventResult}.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event) {
    EventResult result = new EventResult(page);

    String columnHeader = event.getParameter("value");
    String state = event.getParameter("state");

    // Toggle: a column currently "ascending" becomes "descending". Any other state, including
    // none, becomes ascending.
    boolean descending = "ascending".equals(state);

    // store these event params in the result, so we can
    // use them later on while fetching the data
    result.setProperty(_COLUMN_HEADER, columnHeader);
    final String newState = (descending) ? "descending" : "ascending";
    // The new state is stored as a property on the result, and the _SORT and _IS_SORTABLE data
    // objects read it back while rendering.
    result.setProperty("state", newState);

    return result;
  }



  /**
   * Sort table data.
   *
   * @param rc
   *   The {@link RenderingContext}.
   * @param ns
   *   The namespace (unused).
   * @param name
   *   The name (unused).
   *
   * @return The {@link DataObject}.
   */
  public static DataObject sort(RenderingContext rc, String ns, String name) {
    return _SORT;
  }


  /**
   * Is a column sortable?
   *
   * @param rc
   *   The {@link RenderingContext}.
   * @param ns
   *   The namespace (unused).
   * @param name
   *   The name (unused).
   *
   * @return The {@link DataObject}.
   */
  public static DataObject getIsSortable(RenderingContext rc, String ns, String name) {
    return _IS_SORTABLE;
  }


  /*
   * Data object that sorts
   */
  private final static DataObject _SORT =
    new DataObject() {
      // Sorts only when the current request carries an EventResult with both the column and the
      // state; otherwise the table data is returned unchanged.
      public Object selectValue(RenderingContext rc, Object tableData) {

        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        EventResult er = EventResult.getEventResult(bc);

        if (er != null) {
          final DataObjectList data = (DataObjectList)tableData;

          // get state, which is set by TableHeaderSort.doSort(), and reflects which columns are sorted
          Object state = er.getProperty("state");

          // the column that needs to be sorted
          Object columnHeader = er.getProperty(_COLUMN_HEADER);

          if ((state != null) && (columnHeader != null)) {
            // actual sort
            DataObject[] dataArray = _convert2Array(data);
            // The rows are copied into an array, so the sort never reorders the original list.
            Arrays.sort(dataArray, new Comp(rc, columnHeader, "ascending".equals(state)));

            // return as an ArrayDataSet
            return new ArrayDataSet(dataArray);
          } else {
            // no sort happening
            return tableData;
          }
        } else {
          // no sort happening
          return tableData;
        }
      }
    };


  private static DataObject[] _convert2Array(DataObjectList list) {
    int sz = list.getLength();
    DataObject[] data = new DataObject[sz];
    for (int i = 0; i < sz; ++i) {
      data[i] = list.getItem(i);
    }
    return data;
  }


  /**
   * Is the column sortable?
   */
  private final static DataObject _IS_SORTABLE =
    new TwoArgDataObject() {

      @Override
      protected Object selectValue(RenderingContext rc, Object columnHeader, Object defaultSortable) {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        EventResult er = EventResult.getEventResult(bc);

        // No event result means no column is sorted, so every column reports its default.
        Object currentlySortedHeader = (er != null) ? er.getProperty(_COLUMN_HEADER) : null;

        // columnHeader must not be null, or this throws NullPointerException.
        if (columnHeader.equals(currentlySortedHeader)) {
          // the column is being sorted, so return whatever the state is
          return er.getProperty("state");
        } else {
          // the column is not being sorted, so return the default
          return defaultSortable;
        }
      }
    };


  /*
   * Comparator used to sort the table rows
   */
  private static final class Comp implements Comparator {

    public Comp(RenderingContext rc, Object key, boolean ascending) {
      _rc = rc;
      _key = key;
      _ascending = ascending;
    }


    public int compare(Object ob1, Object ob2) {
      DataObject dob1 = (DataObject)ob1;
      DataObject dob2 = (DataObject)ob2;

      Comparable v1 = (Comparable)dob1.selectValue(_rc, _key);
      Comparable v2 = (Comparable)dob2.selectValue(_rc, _key);

      // Null values sort before non-null values; non-null values must be comparable with each
      // other.
      int result;
      if (v1 == null) {
        result = (v2 == null) ? 0 : -1;
      } else if (v2 == null) {
        result = 1;
      } else {
        result = v1.compareTo(v2);
      }

      return _ascending ? result : -result;
    }

    private final Object _key;
    private final RenderingContext _rc;
    private final boolean _ascending;
  }



  /*
   * Key used to store the sorted column header
   */
  private final static Object _COLUMN_HEADER = new Object();
}
