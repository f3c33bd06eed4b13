/*
 * Builds a sortable, pageable table bean from a table descriptor's row array and column settings,
 * and keeps it updated as the user sorts and pages. prepTableData is the entry point: it reads the
 * descriptor, creates per-column keys from a prefix plus the column index, and flattens every row
 * into a dictionary through prepareAllData. It then attaches comparators and sorts, showing either
 * all rows or the first block. handleEvent later maps sort and goto request parameters onto sort,
 * displayThisData and displayAllData. These share the full row list, the current page list, the
 * current sort column and direction, and a partial flag. Every display path ends in the private
 * sort, which converts the chosen list into localized display rows and binds them and the header
 * data to the bean.
 */
package oracle.sysman.eml.gensvc.view.data.ui;

import java.sql.Timestamp;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.include.IncludeBean;
import oracle.cabo.ui.beans.include.IncludeUINodeList;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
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
import oracle.sysman.eml.chronos.data.TableDescriptor;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.MntrResourceBundle;

/**
 * This class displays a data table with more details from an instance of TableDescriptor
 * 
 * @see TableDescriptor
 */
public class TableUtils  {

  /**
   * Raw rows from the descriptor, indexed [row][column]; a cell may be a plain value, null, or a
   * DictionaryData holding DATA, DEST and DESC entries.
   */
  private Object[][] _data; 

  //Data members that hold objects related to the table
  private TableBean tb = null;

  private TableDescriptor test = null;
  /**
   * Every flattened row, kept in the order of the last sort of the full list.
   */
  private GenDataObjectList tableData = null;
  /**
   * References to the rows of the currently shown block only, rebuilt on each page change.
   */
  private GenDataObjectList partialTableData = null;

  //store current sort info for partial renders
  private int currentSortIdx = 0;
  /**
   * Direction of the last user sort; sort(int) flips it when the same column is chosen again.
   */
  private boolean currentSortStateAscending = true;
  /**
   * True while partialTableData rather than tableData backs the bean, so that sort(int) reorders
   * only the visible page.
   */
  private boolean currentPartialState = false;

  /**
   * Per-column settings taken from the descriptor in prepTableData and indexed in parallel with
   * colTypes.
   */
  private boolean colShow[];
  private Boolean colWrap[];
  /**
   * Generated rather than supplied: each entry is a prefix plus the column index.
   */
  private String colNames[];
  private String colWidths[];
  private String colDest[];
  private String colDesc[];
  private String colLabels[];

  /**
   * With the index appended these form a column's row keys; column 2, for example, uses Col2,
   * Dest2 and Desc2.
   */
  private static final String colPrefix = "Col";
  private static final String destPrefix = "Dest";
  private static final String descPrefix = "Desc";

  /**
   * Entry names looked up when a cell is a DictionaryData instead of a plain value.
   */
  public static final String DATA_KEY = "DATA";
  public static final String DEST_KEY = "DEST";
  public static final String DESC_KEY = "DESC";

  /**
   * Precision argument passed to WebappUtil.formatNumber when a Double cell is formatted.
   */
  public static final int DOUBLE_PRECISION = 1;

  private Locale m_local;
  /**
   * Prefixed onto the icon sources produced for status and severity columns.
   */
  private String m_ctx_path;

  public UINode getTableBean(){
    return tb;
  }

  /**
   * Reads the bean's ID, so prepTableData must have created the bean first.
   */
  public String getID(){
    return tb.getID();
  }

  /**
   * This method performs the actual event handling
   *
   * @param request The usual servlet request object
   */
  public void handleEvent(HttpServletRequest request){
    // Requests are acted on only when their source parameter equals this table's ID, so several
    // tables on one page each react only to their own events.
    String event = request.getParameter("event");
    String source = request.getParameter("source");

    if(getTableBean() != null && event != null && getID().equals(source)){
      //sort event
      if (event.equals("sort")){
	String sortValue = request.getParameter("value");       
	if(sortValue != null){
	  // The value is a column index; sort(int) toggles direction if that column is already the
	  // sort column.
	  sort(Integer.parseInt(sortValue));
	}
      }
      //paging events
      if (event.equals("goto")){
	String startVal = request.getParameter("value");
	// The literal "all" shows every row; any other value is the 1-based first row of the requested
	// page, and size gives its row count.
	if(startVal.equals("all")){
	  //display ALL data
	  displayAllData();
	}
	else{
	  //value corresponds to start of data up to block size
	  int startValue = Integer.parseInt(startVal);
	  int sizeValue = Integer.parseInt(request.getParameter("size"));
	  displayThisData(startValue, sizeValue);
	} 
      }
    }
  }


  /**
   * Copies rows start to start+size-1 (1-based) of the full list into a new page list, sorts that
   * page by forceIdx and binds it. A null forceDir means the stored direction is used; the restore
   * flag keeps that direction from toggling.
   */
  public void displayThisData(int start, int size, int forceIdx, Boolean forceDir){   
    //assume start starts from 1 to match the display
    int maxIdx = tb.getMaxValue();
    //subtract one for array conversion
    int arrayStart = start - 1;

    // A page that would run past the last row is cut short. For example with 25 rows, start=21
    // and size=10 gives rows 21 to 25.
    int arrayEnd = Math.min(arrayStart + size, maxIdx);

    // A new list each time, so rows from the previous page do not remain.
    partialTableData = new GenDataObjectList(false);

    for(int i = arrayStart; i < arrayEnd ; i++){
      partialTableData.addItem(tableData.getItem(i));
    }
    // The page receives the full list's column info so that sorting and header data behave the
    // same as they do on the full list.
    partialTableData.setColumnInfo(tableData.getColumnInfo());
    sort(forceIdx, true, partialTableData, forceDir);

    //indicate that the table is partially renedered
    currentPartialState = true;
    // The bean's value is the 1-based first row displayed, which its paging controls use.
    tb.setValue(start);
  }

  public void displayThisData(int start, int size){
    displayThisData(start, size, currentSortIdx, null);
  }

  /**
   * Sorts the full list in place and binds it; the value 1 marks the display as starting at the
   * first row.
   */
  public void displayAllData(int forceIdx, Boolean forceDir){
    //set value in current sort
    sort(forceIdx, true, tableData, forceDir);

    //indicate that the table is not partially renedered
    currentPartialState = false;
    tb.setValue(1);
  }

  public void displayAllData(){
	 
    displayAllData(currentSortIdx, null);
  }

  /**
   * Turns each raw row into one DictionaryData. Null cells become "-". A plain cell is stored
   * under ColN. A dictionary cell stores its DATA under ColN, its DEST under DestN and its DESC
   * under DescN.
   */
  private void prepareAllData(){
    // Rebuilt from scratch on every call; with no raw data it stays empty but non-null, so later
    // sorting and conversion still have a list.
    tableData = new GenDataObjectList(false);
    if (_data == null)
      return;

    int rows = _data.length;
    // The row width comes from colNames, so each raw row must have at least that many cells.
    int cols = colNames.length;

    for(int k = 0; k < rows; k++){
      DictionaryData dat = new DictionaryData();
      for(int i = 0; i < cols; i++ ){
	if(_data[k][i] != null){
	  if(_data[k][i] instanceof DictionaryData){
	    DictionaryData realData = (DictionaryData)_data[k][i];
	    Object data = realData.selectValue(null, DATA_KEY);
	    Object dest = realData.selectValue(null, DEST_KEY);
	    Object desc = realData.selectValue(null, DESC_KEY);


	    if(data != null){
	      //sometimes the data is just a plain string;
	      //it needs to be repackaged so that all columns have the same number of items
	      if(!(data instanceof DictionaryData)){
		//store in old column name
		dat.put(colNames[i], data);
	      }
	      else{


		//store in new column names
		DictionaryData insideData = (DictionaryData)data;
		// When DATA is itself a dictionary, its keys are copied straight into the row rather than
		// under ColN, which is how keys such as those read for the alerts column reach a row.
		Enumeration keys = insideData.keys(null);

		while(keys.hasMoreElements()){
		  Object key = keys.nextElement();
		  dat.put(key, insideData.selectValue(null, key));
		}
	      }
	    }
	    else{ //data was null
	      // A missing DATA entry still shows "-", while any DEST or DESC entry in the same cell is
	      // kept.
	      dat.put(colNames[i], "-");
	    }

	    if(dest != null){
	      dat.put(colDest[i], dest);
	    }
	    if(desc != null){
	      dat.put(colDesc[i], desc);
	    }
	  }
	  else{
	    dat.put(colNames[i], _data[k][i]);
	  }
	}
	else{
	  dat.put(colNames[i], "-");
	}
      }
      tableData.addItem(dat);
    }
  }

  /**
   * Produces new rows holding display-ready values and leaves the input rows unchanged, in the
   * same order. Doubles get locale number formatting, Timestamps get locale date formatting, and
   * status or severity codes become icon paths plus a localized label. Link and description keys
   * are copied across.
   */
  public GenDataObjectList convertToDisplayedFormat(GenDataObjectList data){
    int len = data.getLength();
    // The column count comes from the list's column info, which prepTableData sets to one entry
    // per element of colTypes.
    int cols = data.getColumnInfo().length;

    GenDataObjectList displayThis = new GenDataObjectList(false);

    for(int i = 0; i < len; i++){
      DictionaryData row = (DictionaryData) data.getItem(i);
      DictionaryData newrow = new DictionaryData();

      for(int j = 0; j < cols; j++){
	// Alert keys are not indexed by column, so every alerts column in a row shows the same counts.
	if(colTypes[j]==TYPE_ALERTS)
	  {
	    Object warningAlert = row.selectValue(null, "warningCountName");
	    Object criticalAlerts = row.selectValue(null, "criticalCountName");
	    Object warningAlertLink = row.selectValue(null, "warningDest");
	    Object criticalAlertLink = row.selectValue(null, "criticalDest");
	  
	    // Missing counts show as "0" rather than blank.
	    if(warningAlert!=null)
	      newrow.put("warningCountName", warningAlert);
	    else
	      newrow.put("warningCountName", "0");
	    if(criticalAlerts!=null)
	      newrow.put("criticalCountName", criticalAlerts);
	    else
	      newrow.put("criticalCountName", "0");
	    if(criticalAlertLink!=null)
	      newrow.put("criticalDest", criticalAlertLink);
	    if(warningAlertLink!=null)
	      newrow.put("warningDest", warningAlertLink);

	    //25 = critical severity, 20 = warning severity
	    newrow.put("criticalDesc", MetricUtil.getSeverityLabel(m_local, 25));	    
	    newrow.put("warningDesc", MetricUtil.getSeverityLabel(m_local, 20));	  
	  }
	else
	  {
	    //fetch value from old columns
	    Object o = row.selectValue(null, colNames[j]);
	 
	    Object newo = null;
	    if(o instanceof Double){
	      //reformat to use locale formatting

	      newo = WebappUtil.formatNumber(m_local, ((Double)o).doubleValue() , DOUBLE_PRECISION, false);

	    }
	    else if(o instanceof Timestamp){
	      //reformat to use locale formatting
	      newo = NLSUtil.getFormattedDate(m_local, (Timestamp)o);

	    }
	    else if(o instanceof String){
	      //is string -- no need to change
	      newo = o;
	    }
	    else if(o instanceof Integer){
	      // How an Integer is shown depends on the column type: a status code, a severity code, or
	      // plain digits.
	      int oint = ((Integer)o).intValue();

	      //use TYPE_STATUS or TYPE_SEVERITY to differentiate
	      if(colTypes[j] == TYPE_STATUS){
		// The icon variant depends on whether the source row holds a DestN link for this column.
		Object dest = row.selectValue(null, colDest[j]);
		if(dest != null){
		  //there is a destination URL -- use clickable
		  newo = m_ctx_path + MetricUtil.getAvailClickableShortIconSource(oint);
		}
		else{
		  //there is no destination URL -- display without link
		  newo = m_ctx_path + MetricUtil.getAvailShortIconSource(oint);
		}
		// The localized label becomes the icon's short description; a DescN value in the source
		// row is copied further down and replaces it.
		newrow.put(colDesc[j], MetricUtil.getAvailabilityLabel(m_local,oint));
	      }
	      else if(colTypes[j] == TYPE_SEVERITY){
		//sevcode to image source
		newo = m_ctx_path + MetricUtil.getSeverityIconSource(oint);
		newrow.put(colDesc[j], MetricUtil.getSeverityLabel(m_local, oint));

	      }
	      else{
		//just a regular number, convert to string
		newo = o.toString();
	      }

	    }
	    else if (o instanceof DictionaryData){
	      newo = o;
	    }
	    else{
	      //other objects/unknown objects
	      //attempt to display as is -- will display class toString();
	      newo = o;
	      }

	    //put the new object into the dictionary
	    newrow.put(colNames[j], newo);

	    // Link and description values are copied unchanged so that the bindings built in
	    // contentBindings find them.
	    o = row.selectValue(null, colDest[j]);
	    if(o != null)
	      newrow.put(colDest[j], o);

	    o = row.selectValue(null, colDesc[j]);
	    if(o != null)
	      newrow.put(colDesc[j], o);
	  }
      }
      displayThis.addItem(newrow);
    }

    return displayThis;
  }

  /**
   * A user-requested sort acts on whichever list is currently shown; restore is false, so the
   * direction toggles.
   */
  public void sort(int idx){
    if(!currentPartialState)
      sort(idx, false, tableData, null);
    else
      sort(idx, false, partialTableData, null);
  }

  /**
   * A call with restore false flips the direction on the same column and resets it to ascending on
   * a new one. For example, ascending on column 2, then sort(2) gives descending and sort(3) gives
   * ascending. forceDirection sorts that way but leaves the stored direction as it was. In every
   * case the converted rows and the header data of sortThis replace the bean's data.
   */
  private void sort(int idx, boolean restore, GenDataObjectList sortThis, Boolean forceDirection){
    if(sortThis != null){
      if(!restore){
	if (idx == currentSortIdx){
	  currentSortStateAscending = !currentSortStateAscending;
	}
	else{
	  //reset to ascending
	  currentSortStateAscending = true;
	}
      }
      if (forceDirection != null){  
	sortThis.sort(idx, forceDirection.booleanValue());
      }
      else
	sortThis.sort(idx, currentSortStateAscending);
      // Remembered so that paging keeps this column and a repeated sort(int) toggles it.
      currentSortIdx = idx;
    }
    tb.setTableData(convertToDisplayedFormat(sortThis));
    tb.setColumnHeaderData(sortThis.getColumnData());
  }

  /**
   * Returns early, leaving any existing bean untouched, if the descriptor or its ID, locale, types
   * or labels are null. The first call builds and configures the bean; later calls reuse it and
   * reset only its size, width, range, data and formats.
   */
  public void prepTableData(TableDescriptor test){    
    this.test = test;

    if(test == null)
      return;
	  
    int bSize = this.test.getBlockSize();
    String tableID = test.getTableID();
    m_local = test.getLocale();
    m_ctx_path = test.getContextPath();
    String tbWidth = test.getWidth();
    colTypes = test.getColTypes();
    colLabels = test.getColLabels();
    colWidths = test.getColWidths();
    colWrap = test.getColumnWrapping();
    colShow = test.getShowHideCols();
    String theader = test.getTableHeader();

    //do not continue if arguments are not specified
    if(colTypes==null || colLabels==null || m_local==null || tableID==null)
      return;
	  
    // colLabels, colWidths, colWrap and colShow are read by the same index, so each must be at
    // least this long when present.
    int numCols = colTypes.length;
    colNames = new String[numCols];
    colDest = new String[numCols];
    colDesc = new String[numCols];

    for(int i = 0 ; i < numCols ; i++){
      colNames[i] = colPrefix+i;
      colDest[i] = destPrefix+i;
      colDesc[i] = descPrefix+i;
    }

    _data = test.getData();
    int defaultSortIdx = test.getDefaultSortingIdx();
    boolean isAsc = test.isAscendSort();
    
    int dataLen = 0;
    if (_data != null)
      dataLen = _data.length;
    // Shows all rows only when the descriptor asks for it and the rows fit in one block; with a
    // block size of 10 and 12 rows the table pages anyway.
    boolean showAll = test.showAll() && dataLen <= bSize;  

    if(tb == null){
      tb = new TableBean();
      tb.setFormSubmitted(true);
      tb.setBlockSize(bSize);
      tb.setWidth(tbWidth);
      tb.setMinValue(1);

      tb.setMaxValue(dataLen);
      tb.setValue(1);

      if(showAll)
	tb.setShowAll("yes");
      else
	tb.setShowAll("no");
      if(theader != null)
	tb.setSummary(theader);
      String alternateText = test.getAlternateText();
      if (alternateText == null)
	tb.setAlternateText(ResourceBundle.getBundle(MntrResourceBundle.class.getName(),m_local).getString("NO_DATA_MSG"));
      else
	tb.setAlternateText(alternateText);
      String summaryText = test.getSummaryText();
      // Set after the header, so the summary text replaces the header as summary when both are
      // given.
      if (summaryText != null)
	tb.setSummary(summaryText);

      tb.setID(tableID);
      tb.setPartialRenderMode("self");
      tb.setTableFormat(TableStyle.getRowBandingFormat());
      // Either header stamp binds its text to TEXT_ATTR in the column header data; the sortable
      // one also binds SORTABLE_ATTR.
      if (test.getShowSortableHeader()) {
	SortableHeaderBean header = new SortableHeaderBean();
	header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
	header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
	tb.setColumnHeaderStamp(header);
	
      } else {
	StyledTextBean header = new StyledTextBean();
	header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
	tb.setColumnHeaderStamp(header);
      }

      UINodeList contentBindings = contentBindings();
      ColumnInfo[] colInfos = getColumnInfoArray();

      prepareAllData();
      // Column info is attached before any sort because the comparators are taken from it.
      tableData.setColumnInfo(colInfos);

      //setting up sorting data to be displayed
      if(defaultSortIdx >= numCols)
	defaultSortIdx = 0;

      if(showAll){
	displayAllData(defaultSortIdx, Boolean.valueOf(isAsc));
      }    
      else{
	// The full list is sorted first so that the first page is cut from the sorted order;
	// displayThisData then sorts that page by the same column and direction.
	sort(defaultSortIdx, true, tableData, Boolean.valueOf(isAsc));
	displayThisData(1, bSize, defaultSortIdx, Boolean.valueOf(isAsc));
      }
      // Stored afterwards because restore-mode sorts do not update it; a later sort(int) on the
      // default column then toggles from the descriptor's direction.
      currentSortStateAscending = isAsc; 
      tb.setIndexedNodeList(contentBindings);
      tb.setColumnFormats(getColumnFormats());
    }
    else{
      //make any adjustments needed
      tb.setBlockSize(bSize);
      tb.setWidth(tbWidth);
      tb.setMinValue(1);
      tb.setMaxValue(dataLen);
      tb.setValue(1);

      // Header stamp, ID, alternate text and summary from the first call are kept; only the
      // data-dependent parts are rebuilt.
      ColumnInfo[] colInfos = getColumnInfoArray();
      UINodeList contentBindings = contentBindings();

      prepareAllData();
      tableData.setColumnInfo(colInfos);

      tb.setIndexedNodeList(contentBindings);
      tb.setColumnFormats(getColumnFormats());

      if(showAll){
	displayAllData(defaultSortIdx, Boolean.valueOf(isAsc));
      }    
      else{
	sort(defaultSortIdx, true, tableData, Boolean.valueOf(isAsc));
	displayThisData(1, bSize, defaultSortIdx, Boolean.valueOf(isAsc));
      }
      currentSortStateAscending = isAsc;
    }
  }

  //data types should match the TableDescriptor data types
  //since all data is stored in dictionaries, numbers should be turned into strings
  public static final int TYPE_TEXT = 0; //using text studmp
  /**
   * Values of colTypes. They select the stamp in contentBindings, the cell format in
   * getColumnFormats, the comparator in getColumnInfoArray and the conversion in
   * convertToDisplayedFormat.
   */
  public static final int TYPE_INTEGER = 1; //using formatted string
  public static final int TYPE_UIBEAN = 2;
  public static final int TYPE_TIMESTAMP = 3;
  public static final int TYPE_UNKNOWN = 4;
  public static final int TYPE_STATUS = 5;
  public static final int TYPE_SEVERITY = 6;
  public static final int TYPE_ALERTS = 7;

  /**
   * Supplied by the descriptor; its length sets the number of columns.
   */
  private int colTypes[] = null;

  /**
   * Builds one cell stamp per column, in column order, each bound to that column's row keys.
   */
  private UINodeList contentBindings() {
    ArrayUINodeList returnNodes = new ArrayUINodeList();
    DataBoundValue destinationBinding;
    DataBoundValue shortDescBinding;

    boolean uiNodeFound = false;

    for(int i = 0; i < colTypes.length; i++) {
      // A hidden column still gets a non-rendered placeholder, so later stamps stay at their
      // column positions.
      if(colShow != null && !colShow[i]){
	StyledTextBean warningText = new StyledTextBean();
	warningText.setRendered(false);
	returnNodes.addUINode(warningText);
	
      }
      else{
        destinationBinding = new DataBoundValue(colDest[i]);
	shortDescBinding = new DataBoundValue(colDesc[i]);


	if (colTypes[i] == TYPE_UIBEAN){
	  // Renders the UI node stored under ColN in the row.
	  IncludeBean incBean = new IncludeBean();
	  incBean.setNodeBinding(colNames[i]);
	  returnNodes.addUINode(incBean);
	  uiNodeFound = true;
	}
	else if(colTypes[i] == TYPE_STATUS || colTypes[i] == TYPE_SEVERITY){
	  //use image bean
	  ImageBean imgBean = new ImageBean();
	  imgBean.setSourceBinding(colNames[i]);
	  imgBean.setAttributeValue(UIConstants.DESTINATION_ATTR,	                             
			      destinationBinding);
	  imgBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, 
			      shortDescBinding);
	  returnNodes.addUINode(imgBean);
	}
	else if (colTypes[i] == TYPE_ALERTS){

	  // These fixed keys match the ones convertToDisplayedFormat writes for the alerts column.
	  DataBoundValue destinationWarningBinding = new DataBoundValue("warningDest");
	  DataBoundValue destinationCriticalBinding = new DataBoundValue("criticalDest");
	  DataBoundValue descWarningBinding = new DataBoundValue("warningDesc");
	  DataBoundValue descCriticalBinding = new DataBoundValue("criticalDesc");
 
	  FlowLayoutBean alertsLayout = new FlowLayoutBean();

	  StyledTextBean warningText = new StyledTextBean();
	  StyledTextBean criticalText = new StyledTextBean();
	  SpacerBean spacer = new SpacerBean();

	  warningText.setTextBinding("warningCountName");
	  warningText.setInlineStyle(TargetData.getWarningStyle());
	  warningText.setStyleClass("OraWarningText");
	  warningText.setAttributeValue(UIConstants.DESTINATION_ATTR,	                             
			      destinationWarningBinding);
	  warningText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, 
			      descWarningBinding);

	  criticalText.setTextBinding("criticalCountName");
	  criticalText.setInlineStyle(TargetData.getCriticalStyle());
	  criticalText.setStyleClass("OraErrorText");
	  criticalText.setAttributeValue(UIConstants.DESTINATION_ATTR,	                             
			      destinationCriticalBinding);
	  criticalText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, 
			      descCriticalBinding);

	  // Puts a gap of 10 between the warning and critical counts.
	  spacer.setWidth(10);

	  alertsLayout.addIndexedChild(warningText);
	  alertsLayout.addIndexedChild(spacer);
	  alertsLayout.addIndexedChild(criticalText);
 
	  returnNodes.addUINode(alertsLayout);

	}
	else{
	  StyledTextBean typeText = new StyledTextBean();
	  //have destination and shortDesc information bound as well.
	  //be care with textBinding property: may override
	  typeText.setTextBinding(colNames[i]);
	  typeText.setAttributeValue(UIConstants.DESTINATION_ATTR,	                             
		  		      destinationBinding);
	  typeText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, 
		  		      shortDescBinding);
	  returnNodes.addUINode(typeText);
	}
      }
    }
   
    // Only when at least one column stamps a stored node is the list wrapped in an
    // IncludeUINodeList.
    if(uiNodeFound){
      IncludeUINodeList wrapBean = new IncludeUINodeList(returnNodes);
      return wrapBean;
    }

    return returnNodes;
  }

  /**
   * Builds one format dictionary per column. Integer and alerts columns use a number format,
   * status and severity columns use an icon format, and all other columns use a text format. Width
   * and no-wrap settings are added where given.
   */
  private DataObjectList getColumnFormats() {
    GenDataObjectList list = new GenDataObjectList(false);

    for (int i=0; i < colTypes.length; i++) {          
      DictionaryData column = new DictionaryData();                        

      if (colTypes[i] == TYPE_INTEGER
       || colTypes[i] == TYPE_ALERTS
       )
        column.put("columnDataFormat", "numberFormat");
      else if (colTypes[i] == TYPE_STATUS
            || colTypes[i] == TYPE_SEVERITY
               ) 
        column.put("columnDataFormat", "iconButtonFormat");
      else
        column.put("columnDataFormat", "textFormat");

      if(colWidths != null && colWidths[i] != null)
	column.put("width", colWidths[i]);

      if(colWrap != null && colWrap[i] != null)
	column.put("cellNoWrapFormat", colWrap[i]);

      list.addItem(column);
    }
    return list;
  }

  /**
   * Builds one ColumnInfo per column with a comparator chosen by type. UI bean and unknown columns
   * get none.
   */
  private ColumnInfo[] getColumnInfoArray() {
    ColumnInfo[] columns = new ColumnInfo[colTypes.length];

    for(int i = 0; i < colTypes.length; i++) {
      // Name and label are set right after construction and replace the nulls passed to the
      // constructor.
      columns[i] = new ColumnInfo(null, null, true);
      columns[i].name = colNames[i];
      columns[i].label = colLabels[i];

      if(colTypes[i] == TYPE_TEXT){ 
	//use String.compareTo as comparator;
	columns[i].comparator = new NamedStringComparator(colNames[i]);
      }
      else if(colTypes[i] == TYPE_INTEGER){ 
	//comparator for numeric values stored as doubles
	columns[i].comparator = new NamedDoubleComparator(colNames[i]);
      }
      else if(colTypes[i] == TYPE_TIMESTAMP){
	columns[i].comparator = new TimestampComparator(colNames[i]);
      }
      else if(colTypes[i] == TYPE_STATUS){
	columns[i].comparator = new AvailabilityComparator(colNames[i]);
      }
      else if(colTypes[i] == TYPE_SEVERITY){
	columns[i].comparator = new SeverityCodeComparator(colNames[i]);
      }
      else if(colTypes[i] == TYPE_ALERTS){
	// Takes no column name, consistent with alert counts living under fixed keys.
	columns[i].comparator = new AlertComparator();
      }
      else{	
	//no comparator specified, will be static text
	columns[i].comparator = null;
      }

    }
    return columns;
  }

  //Comparator for Double values; values that are not Doubles compare as -1
  private class NamedDoubleComparator implements Comparator{

    private String name = "";
    /**
     * Leaves the name empty, so both values are looked up under the empty key.
     */
    public NamedDoubleComparator(){};

    public NamedDoubleComparator(String newName){
      name = newName;
      if(name == null)
        name = "";
    }

    /**
     * Returns the sign of the difference; for example, 3.5 against 2.0 gives 1, and a non-Double
     * value against 0.0 gives -1.
     */
    public int compare(Object o1, Object o2){
      DataObject obj1 = (DataObject) o1;
      DataObject obj2 = (DataObject) o2;

      double value1 = -1; 
      try{ 
        value1 = ((Double)obj1.selectValue(null, name)).doubleValue();
      }
      catch(ClassCastException e){
        value1 = -1;
      }
      double value2 = -1; 
      try{ 
        value2 = ((Double)obj2.selectValue(null, name)).doubleValue();
      }
      catch(ClassCastException e){
        value2 = -1;
      }

      double retValDbl = value1 - value2;
      if(retValDbl > 0)
        return 1;
      if(retValDbl < 0)
        return -1;
      else
        return 0;
    }

  }//end of NamedDoubleComparator class 

}
