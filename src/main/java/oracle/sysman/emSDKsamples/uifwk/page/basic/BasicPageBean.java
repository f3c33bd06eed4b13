package oracle.sysman.emSDKsamples.uifwk.page.basic;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.track.capture.TargetInfo;

/**
 *   Bean that helps prepare the model data for display.
 *   This bean is used by the BasicPageController to preparedata for display, and is stored and
 *   retrieved from the session cache.
 */
public class BasicPageBean {

  // Constants
  private final static int BLOCK_SIZE = 10;  // 10 rows per page
  /**
   * These names are used both as column "value" keys in the header data and as the keys in each
   * row map, so they must stay in step.
   */
  private final static String COLUMN_TARGET_TYPE = "targetType";
  private final static String COLUMN_TARGET_NAME = "targetName";


  // Data Members

  // Domain Model Object Bean
  private BasicPageModel modelBean;

  // current sort column
  private String sortState;
  private String sortValue;

  // flag indicating if the model is newly fetched from target repository in this round-trip
  // if model not fetched from the target repository in the round trip, its already sorted
  // (if needed)
  private boolean modelNewlyFetched = true;

  /** Simple Constructor */
  public BasicPageBean()
  {
    // create a new domain model object to store the model data
    modelBean = new BasicPageModel();
  }

  /**
   * Set the domain model bean
   * @param newModelBean the model bean
   */
  public void setModelBean(BasicPageModel newModelBean)
  {
    modelBean = newModelBean;
  }

  /**
   * Get the domain model bean
   * @return the model bean
   */
  public BasicPageModel getModelBean()
  {
    return modelBean;
  }


  /**
   * Set the sort state (ascending, descending) of this data
   * @param state: the sort state
   */
  public void setSortState(String state)
  {
    sortState = state;
  }

   /**
   * Get sort state (ascending, descending) of this data
   * @return the sort state
   */
  public String getSortState()
  {
    return sortState;
  }

  /**
     * Set the column name on which the Bean/Model is sorted
     * @param value: column name
     */
  public void setSortValue(String value)
  {
    sortValue = value;
  }

   /**
   * Get column name (or value) on which the Bean/Model is sorted
   * @return sort column/value
   */
  public String getSortValue()
  {
    return sortValue;
  }



  // Indicate that the Model Data has been newly fetched in this round trip
  /**
   * Sets the modelNewlyFetched flag
   * @param modelFetched: flag to indicate if the model is newly fetched
   */
  public void seModelNewlyFetched(boolean modelFetched)
  {
    modelNewlyFetched = modelFetched;
  }


   /**
     * Returns flag indicating if the model data has been fetched from the target repository
     * in this round trip (ie. newly fetched)
     * @return boolean: true if model newly fetched
     */
  public boolean isModelNewlyFetched()
  {
    return modelNewlyFetched;
  }



  /**
   * Prepare data for rendering
   * @param request  the http request
   */
  public void prepareDataForRendering(HttpServletRequest request)
  {
    ResourceBundle sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(),request);

    // The main data structure for rendering the table
    HashMap basicTable = new HashMap();

    // Each row in the table is represented as a map, with a key for each column, containing
    //                 the string representation of the value for a column in that row
    // Each table has a corresponding data model
    //                 In this demo, the model is stored as an arraylist of TargetInfo beans
    // We also store the order of the columns  in one-one correspondence with the data 'rows'

    // set the page header
    request.setAttribute("pageHeader", "Basic Page Demo");

    // get the table model as an ArrayList of TargetInfo
    ArrayList targetsList;


    //------------------------------------
    //  Set up Column Header Data
    //------------------------------------
    HashMap tmpData;
    boolean showAll;
    String sortValue;
    String sortState;

    // The column header data in a list, indicating column headers, and data formats for each column
    ArrayList columnHeaders = new ArrayList();

    // sort info from the request takes precedence over the sort info stored in the bean
    if (request.getAttribute("basicTableSortValue") != null)
    {
                sortValue = (String)request.getAttribute("basicTableSortValue");
    }
    else if (this.sortValue != null)
        sortValue = this.sortValue;
    else
        sortValue = "targetType";

    if (request.getAttribute("basicTableSortState") != null)
                sortState = (String)request.getAttribute("basicTableSortState");
    else if (this.sortState != null)
        sortState = this.sortState;
    else
        sortState = "descending";

    //targetType column
    tmpData = new HashMap();
    tmpData.put("text", sdkMsg.getString("TARGET_TYPE"));
    // The "sortable" value on the sorted column holds the direction a click will switch to, the
    // reverse of the current state; other columns get "yes".
    if (COLUMN_TARGET_TYPE.equals(sortValue))
    {
        if ("ascending".equals(sortState))
        {
            tmpData.put("sortable", "descending");
        }
        else
        {
            tmpData.put("sortable", "ascending");
        }
    }
    else
        tmpData.put("sortable", "yes");
    tmpData.put("value", COLUMN_TARGET_TYPE);
    columnHeaders.add(tmpData);

    //targetName column
    tmpData = new HashMap();
    tmpData.put("text", sdkMsg.getString("TARGET_NAME"));
    if (COLUMN_TARGET_NAME.equals(sortValue))
    {
        if ("ascending".equals(sortState))
        {
            tmpData.put("sortable", "descending");
        }
        else
        {
            tmpData.put("sortable", "ascending");
        }
    }
    else
        tmpData.put("sortable", "yes");
    tmpData.put("value", COLUMN_TARGET_NAME);
    columnHeaders.add(tmpData);

    // set the column headers map entry
    basicTable.put("columnHeaderData", columnHeaders);

    //------------------------------------
    //  Set up Data columns formats
    //------------------------------------
    ArrayList columnFormats = new ArrayList();

    // The targetType column
    tmpData = new HashMap();
    tmpData.put("columnDataFormat", "textFormat");
    columnFormats.add(tmpData);

    // The targetName column
    tmpData = new HashMap();
    tmpData.put("columnDataFormat", "textFormat");
    columnFormats.add(tmpData);

    // set the column formats map entry
    basicTable.put("columnFormatsData", columnFormats);

    //------------------------------------
    //  Set up Tabular Data and Nav info
    //------------------------------------
    targetsList= modelBean.getTargetsList(); //save this reference to use below
    int size = targetsList.size();

    // This map stores the 'navigation' info - the current start row,
    // the total number of rows in this table and the block size
    tmpData = new HashMap();

    // determine the start row and end row (for display on the current page)
    showAll = false;
    // gotoValue is a 1-based start row; -1 means show all rows.
    Integer startRow = (Integer)request.getAttribute("gotoValue");
    if (startRow == null)
    {
        // no goto event, show first page
        startRow = new Integer(1);
    }
    if (startRow.intValue() == -1)
            showAll = true;

    tmpData.put("value", startRow);

    // total number of rows
    tmpData.put("maxValue", new Integer(size));
    tmpData.put("blockSize", new Integer(BLOCK_SIZE));

    // set the nav data map entry
    basicTable.put("navData", tmpData);

    // actual start and end rows for the data
    // startRowPos is 0 based index into the data table
    int startRowPos = (showAll) ? 0 : startRow.intValue() - 1;

    // Limits the page to the rows that remain. For example, with 23 rows and start row 21,
    // startRowPos is 20 and numRows is 3. A start row past the end gives no rows.
    int numRows=0;
    if((showAll) || (startRowPos + BLOCK_SIZE > size))
        numRows= Math.max(0, size - startRowPos);
    else
        numRows= BLOCK_SIZE;

    /* re-sort the model elements if the model was newly fetched or
    *  the requested sort info differs from the sort info stored in the bean
    */
    if (modelNewlyFetched || !sortState.equals(getSortState()) || !sortValue.equals(getSortValue()))
    {
        setSortState(sortState);
        setSortValue(sortValue);
        sortTargetsList(request);
    }


    // prepare individual rows of table data (ie. list of maps, each map is a row)
    Map tmpArray[] = new HashMap[numRows];

    for (int i = 0; i < numRows; i++)
    {
        // The list is indexed after any re-sort, so the page always shows rows in the current sort
        // order.
        TargetInfo targetInfo = (TargetInfo)(targetsList.get(startRowPos + i));

        // we can populate the values in any order, specified in the column header data
        tmpData = new HashMap();
        tmpArray[i] = tmpData;
        String typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetInfo.getTargetType());
        // Falls back to the raw target type when no localized label exists; the comparator uses
        // the same fallback so displayed order matches sort order.
        tmpData.put(COLUMN_TARGET_TYPE, (typeDisplayName != null) ? typeDisplayName : targetInfo.getTargetType());
        tmpData.put(COLUMN_TARGET_NAME, targetInfo.getTargetName());
    }

    // set the table data map entry
    basicTable.put("tableData", tmpArray);

    // set the data map into the request for rendering the data table
    request.setAttribute("basicTable", basicTable);
  }

  // Sorts the TargetsList according to ColumnName and SortState
  // NLS sorting with the collator of the client locale
  private void sortTargetsList(HttpServletRequest request)
  {
    // Sorts the model's list in place, so the cached bean keeps the sorted order for later
    // requests.
    Collections.sort(modelBean.getTargetsList(), new TargetInfoComparator(getSortValue(), getSortState(), request));
  }

  /**
   * The comparator's sign convention is inverted: the raw collator order is used for "descending"
   * and reversed for "ascending".
   */
  private class TargetInfoComparator implements Comparator
  {
    // Data Members
    private String column;
    private String state;
    private HttpServletRequest request;
    private Locale locale;

    // Constructor
    private TargetInfoComparator(String col, String st, HttpServletRequest request)
    {
        super();
        column = col;
        state = st;
        this.request = request;
        locale = NLSUtil.getClientLocale(request);
    }


    /**  Compares two TargetInfo beans on the sort column using a collator for the client locale.
     *   The collator result is reversed when the sort state is ascending.
     *
     *   @param o1, o2  TargetInfo
     *   @return the comparison result
     */
    public int compare(Object o1, Object o2)
    {
        int result = 0;
        TargetInfo p1;
        TargetInfo p2;

        p1=(TargetInfo)o1;
        p2=(TargetInfo)o2;

        // use collator based on locale
        Collator cltr = Collator.getInstance( locale );
        // For any column other than the two known ones, result stays 0 and the list order is left
        // unchanged.
        if (column.equals(COLUMN_TARGET_TYPE))
        {
            String tType1 = TargetMetricUtil.getLocalizedTargetTypeLabel(request, p1.getTargetType());
            if (tType1 == null)
                tType1 = p1.getTargetType();
            String tType2 = TargetMetricUtil.getLocalizedTargetTypeLabel(request, p2.getTargetType());
            if (tType2 == null)
                tType2 = p2.getTargetType();
            result = cltr.compare(tType1, tType2);
        }
        else if (column.equals(COLUMN_TARGET_NAME))
            result = cltr.compare(p1.getTargetName(), p2.getTargetName());

        // Note: Collator.compare: Compares the source object and the target object for ordering.
        //
        //          a negative integer, zero, or a positive integer as the source String
        //          is less than, equal to, or greater than the specified target String.

        // In the descending order case, the above is sufficient
        // In the ascending order case, we need to reverse the signs
        if (state.equals("ascending"))
        {
            if (result > 0)  // source is greater than target
                result = -1;
            else if (result < 0) // source is less than target
                result = 1;
        }

        return result;
    }

    // Delegates to the identity comparison of Object
    public boolean equals(Object obj){
      return super.equals(obj);
    }
  }
}
