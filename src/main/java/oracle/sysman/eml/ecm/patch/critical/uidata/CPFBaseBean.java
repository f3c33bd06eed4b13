/*
 * Abstract base for the patch table beans. It owns a GenDataObjectList of DictionaryData rows
 * along with paging, sorting, row selection and the patch resource bundle. Subclasses supply the
 * column headers, the sub-tab index and setTableData, which fills m_rows; the base exposes the
 * rows, the headers and 1-based paging values to the page. Selection is stored as a Boolean under
 * "rowSelected" inside each row, so it moves with the row when the rows are sorted. The
 * single-select helpers clear every flag before they set one.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public abstract class CPFBaseBean {
  /**
   * The PageInfo constructor creates this with a block size of 10, and the int constructor uses
   * the given size.
   */
  protected GenDataObjectList m_rows               = null;
  protected String            m_refreshIconURL     = null;
  protected String            m_refreshIconDest    = null;
  protected String            m_timestamp          = null;
  /**
   * Key of the Boolean selection flag stored in each row.
   */
  protected static final String IS_SELECTED = "rowSelected";
  
  /**
   * Loaded by the PageInfo constructor and reloaded by getHeader and resetColumnHeaders; it stays
   * null after the int constructor until one of those runs.
   */
  protected ResourceBundle patchRB = null;

  protected CPFBaseBean( PageInfo pageInfo ) {
    // create empty datastore
    m_rows = new GenDataObjectList( true, 10 );
    patchRB = getPatchRB(pageInfo);
  }

  protected CPFBaseBean( int blockSize ) {
    // create empty datastore
    m_rows = new GenDataObjectList( true, blockSize );
  }

  /**
   * Retrieve the Patch resource bundle object
   *
   * @return resource bundle object
   */
  protected ResourceBundle getPatchRB(PageInfo pageInfo) {
    // The bundle is resolved against the current request.
    return NLSUtil.getBundle( PatchResourceBundle.class.getName(), pageInfo.getServletRequest() );
  }

  /**
   * Initialize the m_refreshIconURL property
   * @param   pageInfo
   */
  public void setRefreshIconURL( PageInfo pageInfo ) {
    // The resulting URL is the context path followed by "/images/refresh.gif".
    ServletContext context = pageInfo.getServletContext();

    // initialize refresh icon URL
    m_refreshIconURL = EMServletUtil.getContextPath( context ) + "/" + "images/refresh.gif";
  }

  /**
   * Initialize the m_refreshIconDest property
   * @param   pageInfo
   */
  public void setRefreshIconDest( PageInfo pageInfo ) {
    HashMap                 eventParams   = new HashMap();
    String                  pageName      = pageInfo.getFileName();
    HttpServletRequest      request       = pageInfo.getServletRequest();

    // initialize refresh icon target
    eventParams.put("event", "refresh");
    // Points back to the same page with event=refresh added to its properties.
    m_refreshIconDest = EcmUIUtil.constructURLWithPageProperties( request
                                                                 , pageName
                                                                 , null
                                                                 , eventParams );
  }

  public String getRefreshIconURL() {
    return m_refreshIconURL;
  }

  public String getRefreshIconDest() {
    return m_refreshIconDest;
  }

  public String getTimestamp() {
    return m_timestamp;
  }

  /**
   * Takes a 1-based start and stores it 0-based, so 11 becomes 10. A value of zero or below is
   * ignored and leaves both the start and piecemeal mode unchanged.
   */
  public void setStart( int start ) {
    if (start > 0) {
      m_rows.setStart( start - 1 );
      m_rows.setPieceMeal( true );
    }
  }

  public void setPieceMeal( boolean pieceMeal ) {
    m_rows.setPieceMeal( pieceMeal );
  }

  public void setTimestamp( PageInfo pageInfo ) {
    m_timestamp = NLSUtil.getFormattedDate( pageInfo.getServletContext(),
                    pageInfo.getServletRequest(), new Date() );
  }

  public DataObjectList getColumnHeaders() {
    return m_rows.getColumnData();
  }

  public DataObjectList getRows() {
    return( m_rows );
  }

  /**
   * Converts the stored 0-based start back to 1-based, the inverse of setStart.
   */
  public int getCurrentValue() {
    return( m_rows.getStart() + 1 );
  }

  public int getMinValue() {
    return( m_rows.getMin() + 1 );
  }

  public int getBlockSize() {
    return m_rows.getBlockSize();
  }

  public int getMaxValue() {
    return( m_rows.getMax() );
  }

  /**
   * Text that is not a number becomes 0, which setStart ignores, so the position stays as it was;
   * "21" moves the start to stored index 20.
   */
  public void processGoto( PageInfo pageInfo, String startValue ) {
    int startIndex;
    try {
      startIndex = Integer.parseInt( startValue );
    }
    catch(NumberFormatException ex) {
      startIndex = 0;
    }

    this.setStart( startIndex );
  }

  /**
   * A sortValue that is not a number falls back to column 0. A null sortValue also makes parseInt
   * throw, and the null check below then skips sorting. A blank state uses the single-argument
   * sort. The state "ascending" passes false, and any other state passes true.
   */
  public void sort( PageInfo pageInfo, String sortValue, String sortState ) {

    int   columnIndex;
    try {
      columnIndex = Integer.parseInt( sortValue );
    }
    catch(NumberFormatException ex) {
      columnIndex = 0;
    }

    if (sortValue == null) {
      // do nothing.
    }
    else if (sortState == null || sortState.trim().equals("")) {
      m_rows.sort( columnIndex );
    }
    else {
      boolean    ascending  = true;
      if (sortState.equals("ascending")) {
        ascending = false;
      }
      m_rows.sort( columnIndex, ascending );
    }
  }

  /**
   * Also replaces patchRB with the bundle for the current request.
   */
  public String getHeader( PageInfo pageInfo ) {
    patchRB = getPatchRB(pageInfo);
    return patchRB.getString("CPF_HEADER");
  }

  protected String getRemediesLink(PageInfo pageInfo)
  {
    String  remediesLink = IntegrationManager.getPageURL( pageInfo.getServletContext(),
                                pageInfo.getServletRequest(), "REMEDIES", null );	
    return remediesLink;
  }
  public void setShowAll( boolean showAll ) {
    m_rows.setShowAll( showAll );
  }

  /**
   * Empties the rows and moves paging back to the first row.
   */
  public void clearRowsData( ) {
    m_rows.clear( );
    this.setStart( 1 );
  }
  
  /**
   * The index counts across all rows through getActualItem; unparsable text becomes 0. An
   * out-of-range index changes nothing, not even the current selection. Otherwise every flag is
   * cleared first, so exactly one row stays flagged.
   */
  public void setSingleSelectedIndex( String indx )
  {
    int idx = 0;
    try {
      idx = Integer.parseInt( indx );
    }
    catch( Exception e ) {
      idx = 0;
    }
    if(idx >= 0 && m_rows.getMax() > idx)
    {
      DictionaryData data = 
        (DictionaryData)m_rows.getActualItem(idx);
      clearPriorSelection();
      data.put(IS_SELECTED, new Boolean(true));
    }
            
  }
  /**
   * Sets every flag to false rather than removing it, so later reads see a non-null value.
   */
  public void clearPriorSelection()
  {
    if( m_rows != null )
    {
      int length = m_rows.getMax();
      DictionaryData data = null;
      for(int i=0; i<length; i++)
      {
        data = (DictionaryData)m_rows.getActualItem(i);
        data.put(IS_SELECTED, new Boolean(false));
      }
    }
  }
  public Integer getIndex()
  {
    return getSingleSelectedIndex();
  }
  
  /**
   * Finds the first flagged row and uses 0 when none is flagged, then adds the start minus the
   * minimum. For example, a start of 10, a minimum of 0 and row 2 flagged give 12.
   */
  private Integer getSingleSelectedIndex()
  {
    int selIndx = 0;
    if( m_rows != null )
    {
      int length = m_rows.getMax();
      for(int i=0; i<length; i++)
      {
        DictionaryData data = (DictionaryData)m_rows.getActualItem(i);
        Boolean isSel = (Boolean)data.selectValue(null, IS_SELECTED);
        if(isSel != null && isSel )
        {
          selIndx = i;
          break;
        }
      }
    }
    int startIndx = m_rows.getStart();
    int minIndx   = m_rows.getMin();
    
    return new Integer(startIndx - minIndx + selIndx);
  }
  
  
  /**
   * Adds to the current selection without clearing others; an index outside 0 to getMax minus 1 is
   * ignored.
   */
  public void setSelection(int indx)
  {              
    if( m_rows != null && indx >= 0 && indx < m_rows.getMax() )
    {
      DictionaryData data = (DictionaryData)m_rows.getActualItem(indx);
      data.put(IS_SELECTED, new Boolean(true));
    }
  }
  public void selectAll()
  {
    if( m_rows != null )
    {
      int length = m_rows.getMax();
      DictionaryData data = null;
      for(int i=0; i<length; i++)
      {
        data = (DictionaryData)m_rows.getActualItem(i);
        data.put(IS_SELECTED, new Boolean(true));
      }
    }     
  }

  /**
   * Builds one map per row in row order with a "selection" value that is never null, missing flags
   * counting as false; AlertsBean relies on this positional match with m_rows.
   */
  public ArrayList getSelectList()
  {
    ArrayList selectList = new ArrayList();
    if( m_rows != null )
    {
      int size = m_rows.getMax();      
      HashMap selMap = new HashMap();
      DictionaryData data = null;
      for(int i=0; i<size; i++)
      {
        selMap = new HashMap();
        data    = (DictionaryData)m_rows.getActualItem(i);   
        Boolean sel = (Boolean)data.selectValue(null, IS_SELECTED);
        if(sel != null)
        {
          selMap.put("selection", sel);
        }
        else
        {
          selMap.put("selection", new Boolean(false) );
        }
        
        selectList.add(selMap);
      }
    }
    return selectList;
  }
  
  /**
   * Stops at the first row whose flag is true.
   */
  public boolean anyItemSelected()
  {
    boolean somethingSelected = false;
    if( m_rows != null )
    {
      int size = m_rows.getMax();      
      HashMap selMap = new HashMap();
      DictionaryData data = null;
      for(int i=0; i<size; i++)
      {
        selMap = new HashMap();
        data    = (DictionaryData)m_rows.getActualItem(i);   
        Boolean sel = (Boolean)data.selectValue(null, IS_SELECTED);
        if(sel != null && sel.booleanValue() == true )
        {
          somethingSelected = true;
          break;
        }
      }
    }
    return somethingSelected;
  }
  
  /**
   * Reloads the bundle before rebuilding the columns.
   */
  public void resetColumnHeaders(PageInfo pageInfo)
  {
    patchRB = getPatchRB(pageInfo);
    setColumnHeaders();
  }

  /**
   * AlertsBean returns 2 here.
   */
  public abstract int getSubTabSelIndex();
   
  public abstract void setColumnHeaders();

  /**
   * Implementations fill m_rows; AlertsBean also sets the column data that getColumnHeaders
   * returns.
   */
  public  abstract void setTableData(PageInfo pageInfo, Connection con) throws Exception;

  protected String getRemedyDetailLink(PageInfo pageInfo)
  {
    String remedyDetailsLink = 
      IntegrationManager.getPageURL(pageInfo.getServletContext(), pageInfo.getServletRequest(), "REMEDY_DETAILS", null);
    return remedyDetailsLink;
  }

  /**
   * Appends the query to detailLink as given; for example patch 123 on platform 46 yields
   * detailLink?patch=123&platform=46&searchType=simple&event=patchDetails.
   */
  protected String patchLink( String    detailLink
                               , PatchDetails patch )
  {
    String link = detailLink
                    + "?"
                    + "patch" + "=" + patch.getPatchId()
                    + "&"
                    + "platform" + "=" + patch.getPlatform()
                    + "&"
                    + "searchType" + "=simple" 
                    + "&"
                    + "event" + "=" + "patchDetails";
    return link;
  }
}
