package oracle.sysman.eml.chronos.data;

import java.sql.Timestamp;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.include.IncludeBean;
import oracle.cabo.ui.beans.include.IncludeUINodeList;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.MntrResourceBundle;

/* Table bean built from a TableDescriptor.

 * THIS CLASS

   - supports text, number, UI bean, timestamp, status and severity columns
   - supports sortable columns
   - supports pages
   - has ability to show all or a page of data
   - has automatic data reformatting for the locale
   - provides pre-configured comparators for column types

 * THIS CLASS DOES NOT

   - do anything async.
   - support any kind of check-boxes
   - support user editting at all

*/

public class TxnPerfTableBean
{

  private Object[][] _data;

  private TableBean tb  = null;

  private TableDescriptor test = null;

  private GenDataObjectList tableData = null;

  private GenDataObjectList partialTableData = null;

  private int currentSortIdx = 0;

  private boolean currentSortStateAscending = true;

  private boolean currentPartialState = false;

  private Boolean colWrap[];

  private String colNames[];

  private String colWidths[];
  
  private String colDest[];

  private String colDesc[];

  private String colLabels[];

  private static final String colPrefix = "Col";

  private static final String destPrefix = "Dest";

  private static final String descPrefix = "Desc";

  public static final String DATA_KEY = "DATA";

  public static final String DEST_KEY = "DEST";

  public static final String DESC_KEY = "DESC";

  public static final int DOUBLE_PRECISION = 1;

  private Locale m_local;

  private String m_ctx_path;
    
  /* Table Param keys */


  // TableDescriptor test
  public static final String TEST_TYPE = "TEST_TYPE";
  
  // String
  public static final String TABLE_WIDTH = "WIDTH";

  // int
  public static final String BLOCK_SIZE = "BLOCK_SIZE";

  // String
  public static final String TABLE_ID = "TABLE_ID";

  // Locale
  public static final String LOCALE = "LOCALE";

  //Context Path needed for icon URLs
  public static final String CTX_PATH = "CTX_PATH";

    
  /* Column Types */


  // Straight text (will be shown as text)
  public static final int TYPE_TEXT = 0;

  // Integer (will be shown as numbers always)
  public static final int TYPE_INTEGER = 1;

  // UINode (will be shown as the retrieved UIBeans)
  public static final int TYPE_UIBEAN = 2;

  // Timestamp (will be shown in a locale formatted form of the date/time)
  public static final int TYPE_TIMESTAMP = 3;

  // Currently Unknown Type
  public static final int TYPE_UNKNOWN = 4;

  // Status Icon Type (will be shown as an icon with a label)
  public static final int TYPE_STATUS = 5;

  // Severity Icon Type (will be shown as an icon with a label)
  public static final int TYPE_SEVERITY = 6;


  
  /**
   * Ask me for TableBean
   */
  public UINode getTableBean()
  {
    return (UINode)tb;
  }

  /**
   * Ask me for my ID
   */
  public String getID()
  {
    return tb.getID();
  }

  /**
   * Move me to a page, and display it, Show only the data named here
   *
   * The last two fields allow forcing sorting behavior.
   */
  public void displayThisData(int start, int size, int forceIdx, Boolean forceDir)
  {
    int maxIdx   = tb.getMaxValue();
    // Start is 1-based like the table value, so page 1 begins at array index 0.
    int arrayStart = start-1;

    // Pages that would run past the last row are cut short: with maxIdx 10, start 8 and size 5,
    // the page holds rows 8 to 10.
    int arrayEnd = Math.min(arrayStart + size, maxIdx);

    // The full data is sorted first so each page is cut from the sorted order.
    sort(forceIdx,true,tableData,forceDir);

    partialTableData = new GenDataObjectList();

    for (int i=arrayStart; i < arrayEnd; i++)
      partialTableData.addItem(tableData.getItem(i));

    partialTableData.setColumnInfo(tableData.getColumnInfo());

    // Restore is true, so the ascending flag is not toggled; a null forceDir sorts in the current
    // direction.
    sort(forceIdx,true,partialTableData,forceDir);

    currentPartialState = true;

    // The table value keeps the 1-based start so paging controls show the page that was just
    // built.
    tb.setValue(start);
 
  }
  
  /**
   * Move me to a page, and display it, Show only the data named here
   */
  public void displayThisData(int start, int size)
  {
    displayThisData(start, size, currentSortIdx, null);
  }

  /**
   * Just show all data
   *
   * The two arguments allow for forcing sortting conditions.
   * @see displayThisData
   */
  public void displayAllData(int forceIdx, Boolean forceDir)
  {
    // Sort table all data
    sort(forceIdx,true,tableData,forceDir);

    currentPartialState = false;

    tb.setValue(1);

  }

  /**
   * Just show all data
   */
  public void displayAllData()
  {
    displayAllData(currentSortIdx,null);
  }


  /**
   * Here we turn the Java types back into a GenDataObjectList
   */
  private void prepareAllData()
  {
    tableData = new GenDataObjectList();

    if (_data == null)
      return;

    int rows = _data.length;
    int cols = colNames.length;

    for (int k=0; k < rows; k++)
    {
      DictionaryData dat = new DictionaryData();

      for (int i=0; i < cols; i++)
      {
        // Null cells and DictionaryData with no DATA entry both show as a dash.
        if (_data[k][i] != null)
        {
          if (_data[k][i] instanceof DictionaryData)
          {
            DictionaryData realData = (DictionaryData)(_data[k][i]);

          Object data = realData.selectValue(null,DATA_KEY);
          Object dest = realData.selectValue(null,DEST_KEY);
          Object desc = realData.selectValue(null,DESC_KEY); 

   
          if (data != null)
            dat.put(colNames[i],data);
          else
            dat.put(colNames[i],"-");


          if (dest != null)
            dat.put(colDest[i],dest);
          if (desc != null)
            dat.put(colDesc[i],desc);

          }
          else
          {
            //For availability and severity support
            dat.put(colNames[i],_data[k][i]);
          }
        }
        else
          dat.put(colNames[i],"-");

      }

      tableData.addItem(dat);
    }

  }

  /**
   * Here we turn the Java types into their displayed form
   */
  public GenDataObjectList convertToDisplayedFormat(GenDataObjectList data)
  {
    int len = data.getLength();
    int cols = data.getColumnInfo().length;

    GenDataObjectList displayThis = new GenDataObjectList();
    
    for (int i = 0; i<len; i++)
    {
      DictionaryData row = (DictionaryData)data.getItem(i);
      DictionaryData newrow = new DictionaryData();
      for (int j=0; j < cols; j++)
      {
        // Values are read by the current column key list, so rows must have been built with the
        // same numCols.
        Object o = row.selectValue(null,colNames[j]);
        Object newo = null;

	// Doubles are formatted for the locale to one decimal place; Strings, including the dash
	// placeholder, pass through unchanged.
	if (o instanceof Double) 
	  newo = WebappUtil.formatNumber(m_local, ((Double)o).doubleValue(),
				       DOUBLE_PRECISION);
	else
	if (o instanceof Timestamp)
	  newo = NLSUtil.getFormattedDate(m_local,(Timestamp)o);
	else
	if (o instanceof String)
	  newo = o;
	else
	if (o instanceof Integer)
	{
	  int oint = ((Integer)o).intValue();

	  // For Availability 
	  if (colTypes[j] == TYPE_STATUS)
	  {
	    // Status and severity icons become a context-relative URL, and the localized label goes
	    // into the Desc key as the tooltip.
	    newo = m_ctx_path+MetricUtil.getAvailShortIconSource(oint);
	  
	    newrow.put(colDesc[j],MetricUtil.getAvailabilityLabel(m_local,oint));
	  }
	  else
	  // For Severity 
	  if (colTypes[j] == TYPE_SEVERITY)
	  {
	    newo = m_ctx_path+MetricUtil.getSeverityIconSource(oint);
	  
	    newrow.put(colDesc[j],MetricUtil.getSeverityLabel(m_local,oint));
	  }
	  else
	  {
	    newo = o.toString();
	  }
	    
	}
	else
	{
	  newo = o;
	}

	newrow.put(colNames[j],newo);

        // Any Dest or Desc value stored with the row is copied over and replaces a label computed
        // above.
        o = row.selectValue(null,colDest[j]);
	if (o != null)
	  newrow.put(colDest[j],o);
        o = row.selectValue(null,colDesc[j]);
	if (o != null)
	  newrow.put(colDesc[j],o);
      }

      displayThis.addItem(newrow);
    } 

    return displayThis;
  }


  /**
   * Sort the currently displayed data
   */
  public void sort(int idx)
  {
    // A user sort acts on whichever list is on screen, the page slice or the full data.
    if (currentPartialState == false)
      sort(idx,false,tableData,null);
    else
      sort(idx,false,partialTableData,null);
  }


  /**
   * Sort the displayed data (toggles between ascend and descend)
   * Alternately, force the sort into some un-natural state
   */
  private void sort(int idx, boolean restore, GenDataObjectList sortThis, Boolean forceDirection)
  {

    if (sortThis != null)
    {

      // Only a user sort flips direction: the same column toggles, a new column starts ascending.
      if (restore == false)
      {
        if (idx == currentSortIdx)
        {
          currentSortStateAscending = !currentSortStateAscending;
        }
        else // new sort column, we start ascending
        {
          currentSortStateAscending = true;
        }
      }

      //  Sort
      if (forceDirection != null)
        currentSortStateAscending = forceDirection.booleanValue();

      sortThis.sort(idx, currentSortStateAscending);

      // The index is remembered even when the direction was forced, so a later click on the same
      // column toggles it.
      currentSortIdx = idx;

    }

    //Need this conversion to display in the proper format
    tb.setTableData(convertToDisplayedFormat(sortThis));

    //col headings data
    tb.setColumnHeaderData(sortThis.getColumnData());

  }

  /**
   * Prepare a table to be rendered.
   *
   * @see TableDescriptor
   */
  public void prepTableData(HashMap args)
  {
    //Retrieve args
    int bSize   = ((Integer)args.get(this.BLOCK_SIZE)).intValue();
    String tableID  = (String)args.get(this.TABLE_ID);
    test = (TableDescriptor)args.get(this.TEST_TYPE);
    m_local = (Locale)args.get(this.LOCALE);
    m_ctx_path = (String)args.get(this.CTX_PATH);

    String tbWidth  = (String)args.get(this.TABLE_WIDTH);

    colTypes = test.getColTypes();
    colLabels = test.getColLabels();
    colWidths = test.getColWidths();
    colWrap = test.getColumnWrapping();

      
    // The tests run after test has already been dereferenced, so a null descriptor throws before
    // this line; a bean stays unprepared when any other check fails.
    if ( (colTypes == null) || (colLabels == null) || 
         (test == null)  || (m_local == null) || (tableID == null) )
      return;


    if (tbWidth == null)
      tbWidth = "80%";

    int numCols = colTypes.length;

    colNames = new String[numCols];
    colDest = new String[numCols];
    colDesc = new String[numCols];

    for (int i=0; i < numCols; i++)
    {
      // Row keys are positional, so column 2 is stored under Col2, its link under Dest2 and its
      // tooltip under Desc2.
      colNames[i] = colPrefix+i;
      colDest[i] = destPrefix+i;
      colDesc[i] = descPrefix+i;
    }

    _data = test.getData();

    int defaultSortIdx = test.getDefaultSortingIdx();
    boolean isAsc = test.isAscendSort();

    int dataLen = 0;

    if (_data != null)
      dataLen  = _data.length;

    
    // Show-all is honoured only when every row fits in one block; with a block of 10 and 25 rows
    // the table pages.
    boolean showAll  = test.showAll() && (dataLen <= bSize);

    //  Table Bean
    //****************************************************************
    if(tb == null) {

      tb = new TableBean();

      tb.setFormSubmitted(true);

      //  Just the size of a page
      tb.setBlockSize(bSize);

      // Initial width of table
      tb.setWidth(tbWidth);

      // Set min and max values
      tb.setMinValue(1);
      tb.setMaxValue(dataLen);

      // Starting point
      tb.setValue(1);

      if (showAll)
        tb.setShowAll("yes");
      else
        tb.setShowAll("no");

      //Set the alternate text
      tb.setAlternateText(ResourceBundle.getBundle(MntrResourceBundle.class.getName(), m_local).getString("NO_DATA_MSG"));

      //ID
      tb.setID(tableID);
      tb.setPartialRenderMode("self");
      tb.setTableFormat(TableStyle.getRowBandingFormat());

      SortableHeaderBean header = new SortableHeaderBean();
      header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
      header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());

      tb.setColumnHeaderStamp(header);



     UINodeList contentBindings = contentBindings();
     
     ColumnInfo[] colInfos = getColumnInfoArray();

     // These have to be called before the associated data...

     prepareAllData();

     tableData.setColumnInfo(colInfos);

     // Fall back to the first column when the index is out of range
     if (defaultSortIdx >= numCols)
       defaultSortIdx = 0;

      if (showAll)
         displayAllData(defaultSortIdx,new Boolean(isAsc));
      else
         displayThisData(1, bSize,defaultSortIdx,new Boolean(isAsc));

      tb.setIndexedNodeList(contentBindings);

      tb.setColumnFormats(getColumnFormats());


    //Else reuse the existing table bean
   } else {

      tb.setBlockSize(bSize);

      // Set the width
      tb.setWidth(tbWidth);

      // Set min and max values
      tb.setMinValue(1);
      tb.setMaxValue(dataLen);

      // Starting point
      tb.setValue(1);

      if (showAll)
        tb.setShowAll("yes");
      else
        tb.setShowAll("no");

      ColumnInfo[] colInfos = getColumnInfoArray();

      UINodeList contentBindings = contentBindings();

      prepareAllData();

      tableData.setColumnInfo(colInfos);

      tb.setIndexedNodeList(contentBindings);

      tb.setColumnFormats(getColumnFormats());

      // These have to be called after the content... 

      if (showAll)
         displayAllData(defaultSortIdx,new Boolean(isAsc));
      else
         displayThisData(1, bSize,defaultSortIdx,new Boolean(isAsc));
      
    }
    
  }

  private int[] colTypes = null;


 
  /**
   * Build the node list that renders the contents of each column.
   */
  private UINodeList contentBindings()
  {
    ArrayUINodeList returnNodes = new ArrayUINodeList();

    boolean uiNodeFound = false;

    for (int i=0; i < colTypes.length; i++)
    {

       DataBoundValue destinationBinding = new DataBoundValue(colDest[i]);
       DataBoundValue shortDescBinding = new DataBoundValue(colDesc[i]);

       if (colTypes[i] == TYPE_UIBEAN) 
       {
         IncludeBean incBean =  new IncludeBean();
         incBean.setNodeBinding(colNames[i]);
         returnNodes.addUINode(incBean);

         uiNodeFound = true;

       } else if ((colTypes[i] == TYPE_STATUS) || (colTypes[i] == TYPE_SEVERITY)) {  

         ImageBean imgBean =  new ImageBean();

         imgBean.setSourceBinding(colNames[i]);

         imgBean.setAttributeValue(UIConstants.DESTINATION_ATTR,destinationBinding);

         imgBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,shortDescBinding);

         returnNodes.addUINode(imgBean);

       } else {

        StyledTextBean typeText = new StyledTextBean();

        typeText.setTextBinding(colNames[i]);

        typeText.setAttributeValue(UIConstants.DESTINATION_ATTR,destinationBinding);

        typeText.setAttributeValue(UIConstants.SHORT_DESC_ATTR,shortDescBinding);

        returnNodes.addUINode(typeText);

      }
    }

    // If any column includes a UINode, the list is wrapped in IncludeUINodeList.
    if (uiNodeFound)
    {
      IncludeUINodeList wrapBean = new IncludeUINodeList(returnNodes);
      return (UINodeList) wrapBean;

    }

    return (UINodeList)returnNodes;

  }


  private DataObjectList getColumnFormats()
  {

    GenDataObjectList list = new GenDataObjectList(false);

    for (int i=0; i<colTypes.length; i++)
    {
      DictionaryData column = new DictionaryData();

      if (colTypes[i] == TYPE_INTEGER)
        column.put("columnDataFormat","numberFormat");
      else if ((colTypes[i] == TYPE_STATUS) || (colTypes[i] == TYPE_SEVERITY))
        column.put("columnDataFormat","iconButtonFormat");
      else
        column.put("columnDataFormat","textFormat");

      // Widths and wrap flags are optional; when an array is shown it must be at least as long as
      // colTypes.
      if ((colWidths != null) && (colWidths[i] != null) )
        column.put("width",colWidths[i]);

      if ((colWrap != null) && (colWrap[i] != null) )
        column.put("cellNoWrapFormat",colWrap[i]);

      list.addItem(column);
    }

    return(DataObjectList)list;

  }

  private ColumnInfo[] getColumnInfoArray()
  {
     ColumnInfo[] columns = new ColumnInfo[colTypes.length];

     for (int i=0; i < colTypes.length; i++)
     {
        // Columns of UI bean or unknown type get no comparator.
        columns[i] = new ColumnInfo(null,null,true);
        columns[i].name = colNames[i];
        columns[i].label = colLabels[i];
        
        if (colTypes[i] == TYPE_TEXT)
          columns[i].comparator = new NamedStringComparator (colNames[i]);
        else if (colTypes[i] == TYPE_INTEGER)
          columns[i].comparator = new NamedDoubleComparator (colNames[i]);
        else if (colTypes[i] == TYPE_TIMESTAMP)
          columns[i].comparator = new TimestampComparator (colNames[i]);
        else if (colTypes[i] == TYPE_STATUS)
          columns[i].comparator = new AvailabilityComparator (colNames[i]);
        else if (colTypes[i] == TYPE_SEVERITY)
          columns[i].comparator = new SeverityCodeComparator (colNames[i]);
        else 
          columns[i].comparator=null;

     }

     return columns;
  }

  /**
   * Simple numeric sort
   */
  private class NamedDoubleComparator implements Comparator
  {
    private String name = "";
  
    public NamedDoubleComparator() {}
 
    public NamedDoubleComparator(String newName)
    {
      name = newName;
      if (name == null)
        name = "";  
    }
  
    public int compare(Object o1, Object o2)
    {
  
      DataObject obj1 = (DataObject)o1;
      DataObject obj2 = (DataObject)o2;
      
      // Anything that is not a Double sorts as -1, so dash cells come before non-negative numbers;
      // a null value throws a NullPointerException, which is not caught.
      double value1 = -1;
      double value2 = -1;
  
      try
      { 
        value1 = ((Double)obj1.selectValue(null,name)).doubleValue();
      }
      catch (ClassCastException e)
      {
        value1 = -1;
      }
      
      try
      {
        value2 = ((Double)obj2.selectValue(null,name)).doubleValue();
      }
      catch (ClassCastException e)
      {
        value2 = -1;
      }
  
      // Returns only the sign of the difference, so fractional gaps like 0.4 still order
      // correctly.
      double retValDbl = (value1 - value2);
  
      if (retValDbl > 0)
        return 1;
      if (retValDbl < 0)
        return -1;
  
      return 0;
    }
  
  }


}
