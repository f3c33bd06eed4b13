/*
 * Holds data rows in an ArrayList and exposes either all of them or a window starting at startIdx.
 * getItem, removeItem and insertItem address rows relative to the offset startIdx - minIdx. The
 * Actual methods use raw list positions. getLength caps the count at blockSize only in pieceMeal
 * mode. Sorting uses ColumnInfo comparators and remembers the sorted column and direction, so
 * re-sorting that column only reverses the list. getColumnData reports each column with its sort
 * state for table headers.
 */
package oracle.sysman.eml.mntr.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;

public class GenDataObjectList implements DataObjectList, java.io.Serializable
{

    public static final int DEFAULT_BLOCK_SIZE = 25;
    public static final int DEF_WIZ_BLOCK_SIZE = 10;
    private ArrayList list;
    /**
     * Logical index of the first visible row; the list offset is startIdx - minIdx.
     */
    private int startIdx;
    /**
     * Lower bound for startIdx: setStart rejects smaller values and setMin raises startIdx to it.
     */
    private int minIdx;
    private int blockSize;
    private boolean pieceMeal = true;
    private boolean showAll = false;
    private ColumnInfo[] columnInfo = null;
    /**
     * -1 means unsorted; isSorted and resort test for a value of zero or more.
     */
    private int sortedColumnIndex = -1;
    private boolean ascending = true;
    private boolean useSpecifiedHeaderValue = false;

    /**
     * Defaults to pieceMeal paging with blocks of DEFAULT_BLOCK_SIZE rows.
     */
    public GenDataObjectList() {
        this(true);
    }

    public GenDataObjectList(boolean pieceMeal) {
        this(pieceMeal, DEFAULT_BLOCK_SIZE);
    }

    public GenDataObjectList(boolean pieceMeal, int blockSize)
    {
        minIdx = 0;
        startIdx = minIdx;
        this.pieceMeal = pieceMeal;
        this.blockSize = blockSize;
        list = new ArrayList();
        if(this.pieceMeal)
            showAll = false;
    }

    /**
     * Turning paging on clears showAll; turning it off leaves showAll unchanged.
     */
    public void setPieceMeal(boolean piece)
    {
        pieceMeal = piece;
        if(pieceMeal)
            showAll = false;
    }

    /**
     * showAll and pieceMeal are kept opposite here, and the window is reset to its first row.
     */
    public void setShowAll(boolean showAll)
    {
        startIdx = minIdx;
        this.showAll = showAll;
        pieceMeal = !showAll;
    }

    public boolean getShowAll()
    {
        return showAll;
    }

    /**
     * Records state only; the list is not reordered.
     */
    public void setSortState(int columnIndex, boolean ascending)
    {
        sortedColumnIndex = columnIndex;
        this.ascending = ascending;
    }

    /**
     * Sorts in the column's own default direction. It is ignored without column info or for an
     * out-of-range index.
     */
    public void sort(int columnIndex)
    {
        if(columnInfo == null)
            return;
        if(columnIndex < 0 || columnIndex >= columnInfo.length)
        {
            return;
        } else
        {
            sort(columnIndex, columnInfo[columnIndex].ascending);
            return;
        }
    }

    public int getSortedColumnIndex()
    {
        return sortedColumnIndex;
    }

    public boolean isSorted()
    {
        return 0 <= sortedColumnIndex;
    }

    public boolean isSortedColumnAscending()
    {
        return ascending;
    }

    /**
     * For the already-sorted column, this assumes the list is still in that order and only
     * reverses on a direction change. For example, after sort(0, true), sort(0, false) reverses,
     * and repeating it does nothing. Any other column is sorted ascending, then reversed if
     * descending. Columns without a comparator leave the list and state unchanged.
     */
    public void sort(int columnIndex, boolean ascending)
    {
        if(columnIndex < 0)
            return;
        if(columnInfo != null && columnIndex >= columnInfo.length)
            return;
        if(columnIndex == sortedColumnIndex)
        {
            if(this.ascending == ascending)
                return;
            Collections.reverse(list);
            setSortState(columnIndex, ascending);
        } else
        if(columnInfo != null && columnInfo[columnIndex].comparator != null)
        {
            Collections.sort(list, columnInfo[columnIndex].comparator);
            if(!ascending)
                Collections.reverse(list);
            setSortState(columnIndex, ascending);
        }
    }

    /**
     * Reapplies the recorded sort after bulk additions. It needs columnInfo set whenever
     * sortedColumnIndex is zero or more.
     */
    public void resort()
    {
        if(isSorted())
        {
            Collections.sort(list, columnInfo[sortedColumnIndex].comparator);
            if(!ascending)
                Collections.reverse(list);
        }
    }

    /**
     * Within each column the name is checked before the label, and the first match wins.
     * columnName must not be null once columnInfo is set.
     */
    public int getColumnIndex(String columnName)
    {
        if(columnInfo != null)
        {
            for(int i = 0; i < columnInfo.length; i++)
            {
                if(columnName.equals(columnInfo[i].name))
                    return i;
                if(columnName.equals(columnInfo[i].label))
                    return i;
            }

        }
        return -1;
    }

    public String getColumnName(int columnIndex)
    {
        if(columnInfo != null && columnIndex >= 0 && columnIndex < columnInfo.length)
            return columnInfo[columnIndex].name;
        else
            return null;
    }

    protected Comparator getColumnComparator(int index)
    {
        return columnInfo[index].comparator;
    }

    public ColumnInfo[] getColumnInfo()
    {
        return columnInfo;
    }

    public void setColumnInfo(ColumnInfo columnInfo[])
    {
        this.columnInfo = columnInfo;
    }

    /**
     * Builds one header row per column: text is the label, and sortable is "no" without a
     * comparator, otherwise "yes". The sorted column shows "ascending" or "descending" instead.
     * With useSpecifiedHeaderValue the name is added as value, and a null name throws.
     */
    public DataObjectList getColumnData()
    {
        if(columnInfo == null)
        {
            return null;
        } else
        {
            DictionaryData colData = new DictionaryData();
            GenDataObjectList columnList = new GenDataObjectList(false);
            String dataKeys[];
            if(useSpecifiedHeaderValue)
            {
                dataKeys = (new String[] {
                    UIConstants.TEXT_ATTR.getAttributeName(), UIConstants.SORTABLE_ATTR.getAttributeName(), UIConstants.SHORT_DESC_ATTR.getAttributeName(), UIConstants.VALUE_ATTR.getAttributeName()
                });
            } else
            {
                dataKeys = (new String[] {
                    UIConstants.TEXT_ATTR.getAttributeName(), UIConstants.SORTABLE_ATTR.getAttributeName(), UIConstants.SHORT_DESC_ATTR.getAttributeName()
                });
            }
            for(int i = 0; i < columnInfo.length; i++)
            {
                ArrayMap oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
                oneCol.put(dataKeys[0], columnInfo[i].label);
                String sortState = "no";
                if(columnInfo[i].comparator != null)
                {
                    sortState = "yes";
                    if(i == sortedColumnIndex)
                        sortState = ascending ? "ascending" : "descending";
                }
                oneCol.put(dataKeys[1], sortState);
                oneCol.put(dataKeys[2], columnInfo[i].shortDesc);
                if(useSpecifiedHeaderValue)
                {
                    if(columnInfo[i].name == null)
                        throw new IllegalArgumentException("Column " + i + "'s name has not been set");
                    oneCol.put(dataKeys[3], columnInfo[i].name);
                }
                colData = new DictionaryData(oneCol);
                columnList.addItem(colData);
            }

            return columnList;
        }
    }

    /**
     * Rows left from the window start, capped at blockSize. With 60 rows, minIdx 0 and blockSize
     * 25, startIdx 50 gives 10 and startIdx 0 gives 25. A start past the end gives a negative
     * count.
     */
    public int getLength()
    {
        if(!pieceMeal)
            return list.size();
        int len = list.size() - (startIdx - minIdx);
        if(len > blockSize)
            len = blockSize;
        return len;
    }

    public int getMax()
    {
        return list.size();
    }

    /**
     * Reports the full size only when neither paging nor showAll is on; with showAll it still
     * returns blockSize.
     */
    public int getBlockSize()
    {
        int listSize = list.size();
        if(!pieceMeal && !showAll)
            return listSize;
        else
            return blockSize;
    }

    /**
     * A negative size, or one above the current row count, becomes 25. For example, with 10 rows
     * setBlockSize(20) stores 25.
     */
    public void setBlockSize(int size)
    {
        if(size < 0 || size > getMax())
            size = 25;
        blockSize = size;
    }

    /**
     * The index is window-relative: with startIdx 50 and minIdx 0, getItem(3) reads list position
     * 53.
     */
    public DataObject getItem(int index)
    {
        DataObject data = (DataObject)list.get((startIdx - minIdx) + index);
        return data;
    }

    public DataObject getActualItem(int index)
    {
        return (DataObject)list.get(index);
    }

    protected Iterator iterator()
    {
        return list.iterator();
    }

    public void addItem(DataObject obj)
    {
        list.add(obj);
    }

    /**
     * Unlike addItem, this keeps an existing sort by calling resort.
     */
    public boolean addMultipleItems(Collection c)
    {
        boolean added = list.addAll(c);
        resort();
        return added;
    }

    public void clear()
    {
        list.clear();
    }

    public void removeActualItem(int index)
    {
        list.remove(index);
    }

    public void removeItem(int index)
    {
        list.remove((startIdx - minIdx) + index);
    }

    /**
     * Indexes must be strictly ascending. Each earlier removal shifts later rows down one, hence
     * index[i] - i. For example, {2, 5} removes window rows 2 and then 4.
     */
    public void removeItems(int index[])
    {
        int prev = -1;
        for(int i = 0; i < index.length; i++)
        {
            if(i > 0 && index[i - 1] >= index[i])
                throw new IllegalArgumentException("index[" + (i - 1) + "]=" + index[i - 1] + " >= index[" + i + "]=" + index[i]);
            removeItem(index[i] - i);
        }

    }

    public void insertActualItem(DataObject obj, int index)
    {
        list.add(index, obj);
    }

    public void insertItem(DataObject obj, int index)
    {
        list.add((startIdx - minIdx) + index, obj);
    }

    /**
     * Uses a raw list position, not a window-relative one like getItem.
     */
    public void setItem(DataObject obj, int index)
    {
        list.set(index, obj);
    }

    public int getStart()
    {
        return startIdx;
    }

    public void setMin(int minIdx)
    {
        this.minIdx = minIdx;
        if(startIdx < this.minIdx)
            startIdx = this.minIdx;
    }

    public int getMin()
    {
        return minIdx;
    }

    /**
     * Throws IllegalStateException below minIdx. The new value is stored before that check.
     */
    public void setStart(int startIdx)
    {
        this.startIdx = startIdx;
        if(this.startIdx < minIdx)
            throw new IllegalStateException("startIdx=" + this.startIdx + " < minIdx=" + minIdx);
        else
            return;
    }

    /**
     * One-way switch that adds each column's name as a value entry in getColumnData.
     */
    public void useSpecifiedHeaderValue()
    {
        useSpecifiedHeaderValue = true;
    }

    /**
     * Resolves the column by name or label and ignores unknown columns.
     */
    public void sort(String columnValue)
    {
        int columnIndex = getColumnIndex(columnValue);
        if(columnIndex < 0)
        {
            return;
        } else
        {
            sort(columnIndex);
            return;
        }
    }

    public void sort(String columnValue, boolean ascending)
    {
        int columnIndex = getColumnIndex(columnValue);
        if(columnIndex < 0)
        {
            return;
        } else
        {
            sort(columnIndex, ascending);
            return;
        }
    }

}
