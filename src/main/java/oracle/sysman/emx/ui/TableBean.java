/*
 * Keeps a paged table data source in step with a page's requests: row selection, moving between
 * pages, and sorting. The constructor takes the servlet context, request, message bundle and
 * parameters from PageInfo. setTable must be called before any method that reads m_table, or that
 * method throws NullPointerException. In multiple-selection mode the checked state is stored as
 * Boolean values in the table's mark column. In single-selection mode only an absolute row index
 * is kept in m_selectedIndex. Paging state (first visible row and the show-all flag) lives in the
 * table, and getSelection reads it back to report the flags of the rows in view.
 */
package oracle.sysman.emx.ui;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 *  Block Bean for a read-write table
 */
public class TableBean
{

  //-- CONSTANTS
  public final static String DEFAULT_TABLE_NAME = "defaultTable";
  public final static String DEFAULT_SELECTED = "selected";
  public final static int DEFAULT_BLOCK_SIZE = 25;

  /**
   * Modes passed to the constructor; with NO_SELECTION_HANDLING handleSelection ignores the
   * request and handleGoto skips it.
   */
  public final static int NO_SELECTION_HANDLING = 0;
  public final static int SINGLE_SELECTION_HANDLING = 1;
  public final static int MULTIPLE_SELECTION_HANDLING = 2;

  protected PageInfo  m_pageInfo = null;
  protected ServletContext m_context = null;
  protected HttpServletRequest m_request = null;
  protected Map m_queryParams = null;
  protected Map m_properties = null;
  protected Map m_map = null;
  protected String m_contextPath = null;
  protected String m_consoleServletPath = null;
  protected ResourceBundle m_bundle = null;
  protected String m_pageName = "";
  protected String m_pageType = "";
  protected int m_selectionMode = NO_SELECTION_HANDLING;
  protected int m_selectedIndex = -1; // Current index of the table (used in simple selection)
  protected int m_defaultSelectedIndex = -1; // The index of the row to select upon refresh
  /**
   * Last sort column, or -1 when handleSort got no valid column; m_sortState is true for
   * "descending" or any unknown state.
   */
  protected int m_sortColumn = -1;
  protected boolean m_sortState = true;
  protected TableUIDataSourceImpl m_table = null;
  protected String m_tableName = DEFAULT_TABLE_NAME;
  protected String m_selected = DEFAULT_SELECTED;
  /**
   * Rows per page; getSelection and the tip methods compare row counts against it.
   */
  protected int m_blockSize  = DEFAULT_BLOCK_SIZE;
  protected Vector m_headerLabels;	
  protected int [] m_columnTypes;
  /**
   * Index of the column that holds each row's Boolean selection flag.
   */
  protected int m_markSelectionColumn = 0;
  /**
   * MessageFormat pattern that takes the row count as {0}; while null, no tip is shown.
   */
  protected String m_selectAllTableTip = null;

  /** Logger */
  protected static final Category        m_log = Category.getInstance (TableBean.class);


  /*** Constructor
   */
  public TableBean (PageInfo pageInfo, int mode)
  {
    m_pageInfo = pageInfo;
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    m_bundle = NLSUtil.getBundle(MPMsg.class.getName(), m_request);
    m_queryParams = pageInfo.getQueryParams();
    m_properties = pageInfo.getProperties();
    m_map = ContextUtil.getContext(m_properties);
    // Both paths get a trailing slash so page code can append relative names.
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_pageName = pageInfo.getFileName();
    m_pageType = pageInfo.getType();
    m_selectionMode = mode;
    // The table stays unset until setTable is called.
    m_table = null;
  }



  public void setTable(TableUIDataSourceImpl table)
  {
    m_table = table;
  }

  public void setTableName(String name)
  {
    m_tableName = name;
  }

  public void setBlockSize(int size)
  {
    m_blockSize = size;
  }

  public void setMarkSelectionColumn(int cIndex)
  {
    m_markSelectionColumn = cIndex;
  }
  protected int getMarkSelectionColumn()
  {
    return m_markSelectionColumn;
  }
  public int getBlockSize()
  {
    return m_blockSize ;
  }



  public int getValue()
  {
     // Zero-based index stored by handleGoto, which subtracts one from the requested row number.
     return m_table.getIndexOfFirstVisibleRow();
  }
  public int getMinValue()
  {
    return 1;
  }
  public int getMaxValue()
  {
    return m_table.getRowCount();
  }
  public TableUIDataSource getTableData()
  {
    return m_table;
  }
  public Vector getHeaderLabels()
  {
    return m_headerLabels;
  }
  public int[] getColumnTypes() 
  {
     return m_columnTypes;
  }

  public String getTableName()
  {
    return m_tableName;
  }

  public String getSelected()
  {
    return m_selected;
  }

  public void handleSelection(HttpServletRequest request)
  {
    if (m_selectionMode == MULTIPLE_SELECTION_HANDLING) {
      String tableName = getTableName();
      // Read before selectAll or deselectAll so the posted checkbox offsets are taken relative to
      // the current page.
      int firstIndex = getValue();
            String selectMode   = request.getParameter(tableName+":selectMode");
            int markSelectionColumn = getMarkSelectionColumn();

            // A bulk "all" or "none" sets every row first, and the loop below then overwrites the
            // visible rows from the posted checkboxes. Example: 30 rows, first visible 25, "all",
            // length 5, only box 2 posted leaves rows 0-24 and 27 true and rows 25, 26, 28 and 29
            // false.
            if (selectMode!=null) {
                m_table.getRowCount();
                if (selectMode.equals("all")) {
                    selectAll();
                }
                else if (selectMode.equals("none")) {
                    deselectAll();
                }
            }


            // UNSELECT THEN SELECT THE VISIBLE ROWS
      String length = request.getParameter (tableName+":length");
      int l0;
      if (length != null) {
        // A non-numeric length throws NumberFormatException; with no length, the visible rows keep
        // their flags.
        l0 = Integer.parseInt (length);
        String realName = tableName+":"+DEFAULT_SELECTED+":";
        for (int i = 0; i < l0; i++) {
          // Only the presence of the parameter counts, since unchecked boxes are not posted, so
          // absent means FALSE.
          if (request.getParameter (realName+i) != null) {
            m_table.setDataAt(firstIndex + i,markSelectionColumn, Boolean.TRUE);
          }
          else {
            m_table.setDataAt(firstIndex + i,markSelectionColumn, Boolean.FALSE);
          }
        }
      }
    }
    else if (m_selectionMode == SINGLE_SELECTION_HANDLING) {
      int firstElement = getValue();
      String tableName = getTableName();
      String selected = request.getParameter (tableName+":"+DEFAULT_SELECTED);

      // unselect the currently selected element
      if (selected == null) {
        m_selectedIndex = -1;
      }
      else {
        // The posted value is an offset within the page: first row 25 with "3" selects absolute
        // row 28.
        m_selectedIndex = firstElement + Integer.parseInt (selected);

      }
    }
  }
  
  /**
   * Handle goto
   * @param request
   */
  public void handleGoto(HttpServletRequest request) {
    if (m_selectionMode != NO_SELECTION_HANDLING) {
        // Selection is read before the first visible row moves, so the offsets still refer to the
        // page that was shown.
        handleSelection(request);
    }

      String value = request.getParameter("value");
      if (value == null || value.equals("")) {
        m_table.setIndexOfFirstVisibleRow(0);
        m_table.setShowAll("no");
      }
      else if (value.equals("all")) {
        m_table.setIndexOfFirstVisibleRow(0);
        m_table.setShowAll("yes");
      }
      else {
        // The value is a one-based row number: "26" makes row index 25 the first visible row.
        m_table.setIndexOfFirstVisibleRow(Integer.parseInt(value)-1);
        m_table.setShowAll("no");
      }
      // REINITIALIZE THE SELECTION INDEX TO THE DEFAULT VALUE
    if (m_selectionMode == SINGLE_SELECTION_HANDLING) 
    {
       // In single mode this replaces the index that handleSelection just stored.
       m_selectedIndex = m_defaultSelectedIndex;
    }
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void deselectAll()
  {
    int selectionColumn = getMarkSelectionColumn();
    // Covers every row in the table, not only the visible page.
    int size = m_table.getRowCount();
    for (int i=0; i<size; i++) {
      m_table.setDataAt(i,selectionColumn,Boolean.FALSE);
    }
  }



  public void selectAll()
  {
    int selectionColumn = getMarkSelectionColumn();
    int size = m_table.getRowCount();
    for (int i=0; i<size; i++) {
      m_table.setDataAt(i,selectionColumn,Boolean.TRUE);
    }
  }

  public ArrayList getSelection() 
  {
    int startAt = m_table.getIndexOfFirstVisibleRow ();
    int len = 0;
    int n = m_table.getRowCount();
    int selectionColumn = getMarkSelectionColumn();
    int blockSize = getBlockSize();
    String showall = m_table.getShowAll();

    // Show-all reports every row; otherwise up to blockSize rows from startAt. Example: 30 rows,
    // startAt 25, blockSize 25 gives len 30-25 = 5.
    if (showall.equals ("yes")) {
      startAt = 0;
      len = n;
    } else if (n - startAt > blockSize) {
      len = blockSize;
    } else
      len = n - startAt;
    ArrayList selection = new ArrayList();
    for (int i = startAt; i < (startAt + len); i++) {
      HashMap hm = new HashMap();
      // Each map has one entry, keyed by getSelected(), holding the mark-column value; list
      // position i-startAt matches row i.
      hm.put(getSelected(),m_table.getDataAt(i,selectionColumn));
      selection.add(hm);
    }
    return selection;
  }

  public String getShowTableTip()
  {
    // The tip appears only when a pattern is set and the rows are more than one page holds.
    if (m_selectAllTableTip != null && 
            m_table.getRowCount() > m_blockSize) {
       return "yes";
    }
    return "no";
  }

  public String getTableTip()
  {
    if (m_selectAllTableTip != null && 
            m_table.getRowCount() > m_blockSize) {
       // The row count fills {0} in the pattern.
       return MessageFormat.format(m_selectAllTableTip,new Integer(m_table.getRowCount()));
    }
    return "";
  }
  
    /**
    * Handle table sort
    * @param request
    */
  public void handleSort(HttpServletRequest request) {
    String columnString = request.getParameter ("value");
    String state = request.getParameter ("state");
    int column;
    try {
      // A missing or non-numeric value throws NumberFormatException, which becomes -1: the stored
      // sort state is cleared and the table is not sorted.
      column = Integer.parseInt (columnString);
    } catch (NumberFormatException e) {
      column = -1;
    }
    boolean newState = true;
    if ("ascending".equals (state))
      newState = false;
    else if ("descending".equals (state))
      newState = true;
    if (column >= 0) {
      m_sortColumn = column;
      m_sortState = newState;
      m_table.sort (column,newState);
    } else {
      m_sortColumn = -1;
      m_sortState = true;
    }
  }
}
