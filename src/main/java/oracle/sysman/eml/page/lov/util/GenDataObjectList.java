package oracle.sysman.eml.page.lov.util;

import java.util.ArrayList;
import java.util.Collections;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;

/*
 * If the total number of rows is larger than the block size
 * only one block of data at a time is supported
 */
public class GenDataObjectList implements DataObjectList
{
  public static final int DEFAULT_BLOCK_SIZE              = 25;

  private ArrayList       list;

  private int             startIdx;

  private int             blockSize;                     // how many rows are fetched
  
  private boolean         pieceMeal = true;              // whether do fetching in piece
  
  private boolean         m_bShowAll = false;            // whether to show all

  // information regarding columns of the data object list
  private ColumnInfo[]    columnInfo = null;
  
  // in case the list is sorted, sorting state need to be remembered
  private int             sortedColumnIndex = -1;        // non-negative means sorted
  private boolean         ascending     	    = true;          

  /**
   * Creates a new data object list with default block size
   */
  public GenDataObjectList()
  {
    this(true);
  }

 
  /**
   * @param pieceMeal  whether to fetch rows in piece
   */
  public GenDataObjectList(
     boolean pieceMeal
  )
  {
     this(pieceMeal,DEFAULT_BLOCK_SIZE);
  }

 
  /**
   * @param pieceMeal  whether to fetch rows in piece
   * @param blockSize  the size of the block
   */
  public GenDataObjectList(
     boolean pieceMeal,
     int     blockSize
  )
  {
    startIdx = 0;
    this.pieceMeal = pieceMeal;
    this.blockSize = blockSize;
    list = new ArrayList();
    
    // if the caller chooses fetching in piece, then the default is not to show all
    if( pieceMeal )
    {
      m_bShowAll = false;
    }

  }

  public void setPieceMeal(
    boolean pieceMeal
  )
  {
     this.pieceMeal = pieceMeal;
    
    // if the caller chooses fetching in piece, then the default is not to show all
    if( pieceMeal )
    {
      m_bShowAll = false;
    }
  }
  
  
  /**
   * Show-all rewinds to the first row and turns piecemeal fetching off, and turning it off
   * switches piecemeal fetching back on.
   */
  public void setShowAll(
    boolean showAll
  )
  {
     startIdx = 0;
     m_bShowAll = showAll;
     pieceMeal = ! showAll;  
  }
  
  
  public boolean getShowAll()
  {
    return m_bShowAll;
  }
  
  
  /**
   * Only records the state without reordering, for a list whose rows were loaded already sorted.
   */
  public void setSortState (
      int     columnIndex,
      boolean ascending
  )
  {
    this.sortedColumnIndex = columnIndex;
    this.ascending = ascending;
  }
  
  
  public void sort (
    int columnIndex
  )
  {
    // An unknown column or a missing column array makes this a no-op rather than an exception.
    if( columnInfo==null || columnIndex<0 || columnIndex>=columnInfo.length )
    {
      return;
    }
    sort( columnIndex,columnInfo[columnIndex].ascending );
  }

  
  public void sort (
      int     columnIndex,
      boolean ascending
  )
  {
    if( columnIndex<0 )
    {
      return;
    }
    
    // Re-sorting the column already sorted only reverses the list, which assumes no rows were
    // added or reordered since the last sort.
    if( columnIndex == this.sortedColumnIndex )
    {
      if( this.ascending == ascending )
      {
        return;
      }
      // same column, only the direction changes
      Collections.reverse( list );
      this.setSortState(columnIndex, ascending);
      return;
    }

    
    // A column without a comparator is not sortable, so the list and the remembered sort state
    // stay unchanged.
    if( columnInfo==null || columnInfo[columnIndex].comparator==null )
    {
      return;
    }
    Collections.sort( list, columnInfo[columnIndex].comparator );
    // Descending order is produced by reversing the ascending result, so equal elements also come
    // out in reverse of their ascending order.
    if( ! ascending )
    {
      Collections.reverse( list );
    }
    // Recording the state last means getColumnData and the next sort call see the order the list
    // is actually in.
    this.setSortState(columnIndex, ascending);
  }
  
  //
  // We need to provide column label to the table for displaying
  // information from this list. In java list there's no way metadata
  // information is available, we use array to handle it.
  //
  public void setColumnInfo(
    ColumnInfo [] columnInfo
    )
  {
    this.columnInfo = columnInfo;
  }


  /**
   * Builds one row per column holding the header text and the sortable state: "no", "yes",
   * "ascending" or "descending".
   */
  public DataObjectList getColumnData()
  {
    if( this.columnInfo==null )
    {
      return null;
    }
    DictionaryData columnData = new DictionaryData();
    // The header list is built without piecemeal fetching so getLength reports every column rather
    // than one block.
    GenDataObjectList list = new GenDataObjectList( false );
    String[] dataKeys = { UIConstants.TEXT_ATTR.getAttributeName(), UIConstants.SORTABLE_ATTR.getAttributeName() };
    
    for( int i=0; i<columnInfo.length; i++ )
    {
      ArrayMap oneCol = new ArrayMap( dataKeys.length, dataKeys.length );
      oneCol.put( dataKeys[0], columnInfo[i].label );
      String sortState = "no";
      if( columnInfo[i].comparator != null )
      {
        sortState = "yes";
        if( i == sortedColumnIndex )
        {
          sortState = ascending ? "ascending" : "descending";
        }
      }
      oneCol.put( dataKeys[1], sortState );
     
      columnData=new DictionaryData(oneCol);
      
      list.addItem(columnData);
    }
    return list; 
 }


  /**
   * Returns the number of objects in this data object list
   * Note that fetching data objects in piece-meal is part of this method's implementation
   * @return the length of this list
   */
  public int getLength()
  {
    // With piecemeal fetching the length is the remainder of the list from startIdx, capped at
    // blockSize; for 60 rows, startIdx 50 and block 25 it is 10.
    if( !pieceMeal )
    {
      return list.size();      // show all data
    }

    int len = list.size() - startIdx;
    if( len > blockSize )
    {
      len = blockSize;
    }
    return len;
  }

  /**
   * Returns the actual number of objects in this data object list
   * @return the maximum length of this list
   */
  public int getMax()
  {
    return list.size();
  }


  /**
   * Only a list that is neither piecemeal nor show-all reports its full size as the block size;
   * show-all still reports blockSize.
   */
  public int getBlockSize()
  {
    int listSize = list.size();
    if( pieceMeal == false && m_bShowAll==false )
    {
      return listSize;
    }
    else
    {
      return blockSize;
    }
  }


  public void setBlockSize(
    int size
  )
  {
    // A negative size or one above the current row count falls back to 25, so calling this before
    // rows are added always resets to the default.
    if( size < 0 || size > getMax() )
    {
      size = DEFAULT_BLOCK_SIZE;
    }
     blockSize = size;
  }

  /**
   * Get the entry at the specified index.
   * @param index, a zero-based index
   * @return the entry at the specified index.
   */
  public DataObject getItem(int index)
  {
    // The index is relative to the current block, so index 0 is the row at startIdx.
    DataObject data = (DataObject) list.get(startIdx + index);
    return data;
  }

  // Get the entry at the specified index.
  public DataObject getActualItem(int index)
  {
    return (DataObject) list.get(index);
  }

  // Append one data object to the end of the list
  public void addItem(DataObject obj)
  {
    list.add(obj);
  }


  // Remove one data item at the specified actual index (unconditionally).
  public void removeActualItem(int index)
  {
    list.remove(index);
  }


  // Remove one data item at the specified index (unconditionally).
  public void removeItem(int index)
  {
    list.remove(startIdx + index);
  }


  // Insert one data item at the specified actual index (unconditionally).
  public void insertActualItem(DataObject obj, int index)
  {
    list.add(index, obj);
  }


  // Insert one data item at the specified index (unconditionally).
  public void insertItem(DataObject obj, int index)
  {
    list.add(startIdx + index, obj);
  }


  // Set an existing data item at the specified index (unconditionally).
  public void setItem(DataObject obj, int index)
  {
    // Unlike getItem and insertItem, this index is absolute and ignores startIdx.
    list.set(index, obj);
  }


  // starting index of which the rows are to be returned
  public int getStart()
  {
    return startIdx;
  }

  // Set the starting index of which the data will be returned.
  public void setStart(int startIdx)
  {
    // No range check is made; a start beyond the list size makes getLength negative.
    this.startIdx = startIdx;
  }
}
