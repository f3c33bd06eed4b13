/*
 * Pages through the rows of an SQL query by wrapping it in an Oracle ROWNUM range query, reading
 * each window as String arrays and caching it. A separate count(*) query over the same text, with
 * the same positional string bindings, gives the total row count. Callers set a start index and
 * block size, and getResultSet either serves rows from the cache or fetches that block plus extra
 * prefetched blocks, capped at 1000 rows per read. Sorting is kept as an ORDER BY suffix, taken
 * off the end of the query, given as text, or built from a column position. Setting the query
 * clears the cache, but changing the sort does not, so refresh or setExecuteQuery must follow
 * before re-sorted rows appear.
 */
package oracle.sysman.eml.page.lov.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Helper class to page through the SQL resultset.
 */
public class RangeAccessResultSet {
    private final String sRangeQuery_1 = "select * from (" +
        "select a.*, rownum rnum from ("; 
    private final String sRangeQuery_2 = ") a where rownum <= ";
    private final String sRangeQuery_3 = ") where rnum >=";
    /**
     * These carry a leading space so they can be appended straight after a query or a column
     * number.
     */
    private final String ORDER_ASCENDING = " ASC";
    private final String ORDER_DECENDING = " DESC";
    private final String ORDER_BY = " ORDER BY ";

    private static final int DEF_BLOCKSIZE = 25;

    private EMConnection m_emconnection = null;
    private OracleConnection m_connection = null;
    /**
     * Cached rows as String arrays; element 0 is the row with absolute number iRowStartIndex.
     */
    private List listResultSet = null;
    private String sSqlQuery = null;
    /**
     * Null when no query is set, which makes getQueryRowCount return -1 without touching the
     * database.
     */
    private String sTotalCountSql = null;
    /**
     * Either empty or starting with a space, because executeQuery appends it directly after
     * sSqlQuery.
     */
    private String sOrderBy = "";
    private String[] saBindings = new String[0];
    private boolean bAscendingOrder = true;
    private boolean bEnableCacheBlock = true;
    /**
     * Count of leading columns read from each row; always at least 1.
     */
    private int iNumberItemResultSet = 1;
    private int iBlockSize = DEF_BLOCKSIZE;
    /**
     * Absolute row number (as in rnum) of the first element of listResultSet.
     */
    private int iRowStartIndex = 1;
    /**
     * Rows handed back run from iStartIndex up to but excluding iEndIndex, so the defaults 1 and 1
     * + 25 = 26 select rows 1 to 25.
     */
    private int iStartIndex = 1;
    private int iEndIndex = iStartIndex + iBlockSize;
    private int iFetchSize = 100;
    /**
     * -1 means unknown, and getTotalRowCount runs the count query again each time it sees a
     * negative value.
     */
    private int iTotalRowCount = -1;
    /**
     * Zero-based position of the primary sort column, or -1 when no sort column is known.
     */
    private int iOrderByColumnIndex = -1;
    /**
     * Number of extra blocks read ahead of the requested block when block caching is enabled.
     */
    private int iCacheBlock = 10;
    private final int iMaxRowRead = 1000; 
    /**
     * One-shot flag that forces the next read to query the database; executeQuery resets it.
     */
    private boolean m_executeQuery = false;

    private RangeAccessResultSet() {
    }
    
    public RangeAccessResultSet(OracleConnection connection,String sSqlQuery,String[] Bindings,int iNumberItemResultSet) {
        this(connection,sSqlQuery,Bindings,iNumberItemResultSet,DEF_BLOCKSIZE);
    }

    public RangeAccessResultSet(EMConnection emconnection,String sSqlQuery,String[] Bindings,int iNumberItemResultSet) {
        this(emconnection,sSqlQuery,Bindings,iNumberItemResultSet,DEF_BLOCKSIZE);
    }


    /**
     * setSqlQuery runs last because it may rebuild the ORDER BY through setOrderBy(int, boolean),
     * which needs the column count set by init.
     */
    public RangeAccessResultSet(OracleConnection connection,String sSqlQuery,String[] Bindings,int iNumberItemResultSet,int iBlockSize) { 
        setConnection(connection);
        init(Bindings,iNumberItemResultSet,iBlockSize);
        setSqlQuery(sSqlQuery);
    }
    
    public RangeAccessResultSet(EMConnection connection,String sSqlQuery,String[] Bindings,int iNumberItemResultSet,int iBlockSize) { 
        setConnection(connection);
        init(Bindings,iNumberItemResultSet,iBlockSize);
        setSqlQuery(sSqlQuery);
    }
    
    
    private void init(String[] Bindings,int iNumberItemResultSet,int iBlockSize) {
        setBindings(Bindings);
        setNumberItemResultSet(iNumberItemResultSet);
        setBlockSize(iBlockSize);
    }

    public OracleConnection getConnection() {
        return m_connection;
    }

    public EMConnection getEMConnection() {
        return m_emconnection;
    }

    /**
     * Only the OracleConnection is closed here; an EMConnection is left as it is.
     */
    public void closeConnection() {
        if (m_connection != null)
        JDBCUtil.close(m_connection);
    }


    /**
     * Either connection type is enough; when both are set, statements are prepared on the
     * OracleConnection.
     */
    private boolean isConnSet()
    {
        if(getConnection() == null && getEMConnection() == null)
            return false;
        else return true;
    }

    public void setConnection(OracleConnection connection) {
        m_connection = connection;
    }


    public void setConnection(EMConnection emconnection) {
        m_emconnection = emconnection;
    }
    
    public void setExecuteQuery(boolean doSql)
    {
        m_executeQuery = doSql;
    }
    
    public String getSqlQuery() {
        return sSqlQuery;
    }

    public void setSqlQuery(String sSqlQuery) {
        this.sSqlQuery = sSqlQuery;
        // The count query wraps the query as passed in, before any trailing ORDER BY is taken off
        // by setOrderBy below.
        sTotalCountSql = isValidString(sSqlQuery) ? "SELECT count(*) from ("+ sSqlQuery + ")" : null;

        // Try to get off the order by if exists and set it to the order list
        setOrderBy(sOrderBy); 
        // Set the sort column from the first column of the order by if exists
        iOrderByColumnIndex = -1;
        if (isValidString(sOrderBy)) {
           int idx=-1;
           String lookup = "ORDER BY";
           int lookup_start = sOrderBy.length();
           int idxob = sOrderBy.toUpperCase().indexOf(lookup);
           // Only the single character just after "ORDER BY " is read. For " ORDER BY 2 DESC" the
           // match is at 1, so characters 10 to 11 give "2".
           String intval = sOrderBy.toUpperCase().substring(idxob+9,idxob+10);
           try { idx = Integer.parseInt(intval); }
           catch (Exception e) { sOrderBy = ""; }
           // A non-digit there clears the ordering, and because the clause was already cut off the
           // query, the query then runs unsorted.
           if (sOrderBy != "") {
             iOrderByColumnIndex = (idx-1);
             // Rebuilds the clause through setOrderBy(int, boolean), so the given direction
             // becomes ascending; with two columns, " ORDER BY 2 DESC" turns into " ORDER BY 2
             // ASC,1 ASC".
             setSortedByAscending(true);
           }
        }
        // A new query invalidates both the cached rows and the row count.
        refresh();
    }

    public String[] getBindings() {
        return saBindings;
    }

    public void setBindings(String[] Bindings) {
        saBindings = (Bindings != null ? Bindings : new String[0]);
    }

    public void refresh() {
        listResultSet = null;
        iTotalRowCount = -1;
    }

    public String getOrderBy() {
        return sOrderBy;
    }

    /**
     * Set the Order By SQL statment.<br>
     * This is mutually exclusive with the setOrderBy(int, boolean) method.
     * @param sOrderBy  SQL order by value. (i.e. 'ORDER BY a, b, c')
     */
    
    public void setOrderBy(String sOrderBy) {
        int index;
        // The search needs a space on each side and ignores a match at index 0 or 1. The query's
        // own clause is kept only when the argument is empty; otherwise the argument replaces it.
        // For "select a from t ORDER BY a" the clause becomes " ORDER BY a" and the query "select
        // a from t".
        if (isValidString(sSqlQuery) && (index = sSqlQuery.lastIndexOf(ORDER_BY)) > 1) {
            if(sOrderBy.length() == 0)
                sOrderBy = sSqlQuery.substring(index + 1);
            sSqlQuery = sSqlQuery.substring(0, index);
        }
        this.sOrderBy = (isValidString(sOrderBy) ? " "+ sOrderBy.trim() : "");
    }
    
    /**
     * Setup the ORDER BY of the query for the column and the order <br>
     * This is mutually exclusive with the setOrderBy(String) method.
     * @param columnIndex index of the column to order by
     * @param bAscending  if needs to be in ascending order
     */
    public void setOrderBy(int columnIndex, boolean bAscending) {
        // An index not below the column count is ignored, leaving the previous order in place.
        if (iNumberItemResultSet > columnIndex) {
            String fieldSeparator = ",";
            
            iOrderByColumnIndex = iNumberItemResultSet > columnIndex ? columnIndex : 0;
            bAscendingOrder = bAscending;
            columnIndex = getSortingColumnIndex();
            // With three columns, index 1 and descending, this builds " ORDER BY 2 DESC,1 ASC,3
            // ASC", the remaining columns as ascending tie-breakers.
            StringBuffer sb = new StringBuffer(ORDER_BY + (columnIndex + 1));
            sb.append((bAscending ? ORDER_ASCENDING : ORDER_DECENDING));
            for (int i = 0; i < iNumberItemResultSet; i++) 
                if (i != columnIndex) 
                    sb.append(fieldSeparator +(i + 1) + ORDER_ASCENDING);
            // Only the clause changes; cached rows keep their old order until refresh or
            // setExecuteQuery.
            setOrderBy(sb.toString());
        }
    }
    
    public boolean isSortedByAscending() {
        return bAscendingOrder;
    }
    
    public boolean isSortedByDescending() {
        return !bAscendingOrder;
    }
    
    public void setSortedByAscending(boolean bAscending) {
        setOrderBy(iOrderByColumnIndex,bAscending);
    }
    
    public boolean isEnableCacheBlock() {
        return bEnableCacheBlock;
    }
    
    public void setEnableCacheBlock(boolean bEnableCacheBlock) {
        this.bEnableCacheBlock = bEnableCacheBlock;
    }

    public int getCacheBlock() {
        return iCacheBlock;
    }

    public void setCacheBlock(int cacheBlock) {
        iCacheBlock = (cacheBlock > 0 ? cacheBlock : 1);
    }
    
    public int getSortingColumnIndex() {
        return iOrderByColumnIndex;
    }

    public void setSortingColumnIndex(int iSortingColumnIndex) {
        setOrderBy(iSortingColumnIndex,bAscendingOrder);
    }

    public int getNumberItemResultSet() {
        return iNumberItemResultSet;
    }

    public void setNumberItemResultSet(int iNumberItemResultSet) {
        this.iNumberItemResultSet = (iNumberItemResultSet > 0 ? iNumberItemResultSet : 1);
    }

    public int getBlockSize() {
        return iBlockSize;
    }
    
    public void setBlockSize(int blockSize) {
        iBlockSize = (blockSize > 0 ? blockSize : 1);
        // Keeps the end exclusive at start plus block size, so a later fetch covers exactly one
        // block.
        setEndIndex(iStartIndex + iBlockSize);
    }

    public int getFetchSize() {
        return iFetchSize;
    }
    
    public void setFetchSize(int iFetchSize) {
        this.iFetchSize = iFetchSize;
    }
    

    public int getStartIndex() {
        return iStartIndex;
    }    
    
    public void setStartIndex(int iStartIndex) {
        this.iStartIndex = (iStartIndex >= 0 ? iStartIndex : 0);
        // The end is computed from the argument as passed, not from the clamped value.
        setEndIndex(iStartIndex + iBlockSize);
    }

    public int getEndIndex() {
        return iEndIndex;
    }
    
    private void setEndIndex(int iEndIndex) {
        this.iEndIndex = (iEndIndex >= 0 ? iEndIndex : 0);
    }

    public int getTotalRowCount() {
        return (iTotalRowCount < 0 ? getQueryRowCount() : iTotalRowCount);
    }
    
    public String[] getDataAt(int iRowIndex) {
        // Converts an absolute row number to an offset into the cache; with iRowStartIndex 251,
        // row 260 is element 9.
        return getIndexDataAt(iRowIndex - iRowStartIndex);
    }
    
    public String getDataAt(int iRowIndex,int iColumnIndex) {
        return getIndexDataAt(iRowIndex - iRowStartIndex,iColumnIndex);
    }

    public String[] getIndexDataAt(int iIndex) {
        getCurrentResultSet();

        try {
          String[] s = (String[])listResultSet.get(iIndex);
        }
        catch (Exception e) { 
           String err = e.getMessage(); 
        }

        // Out-of-range offsets give an array of nulls sized to the column count rather than an
        // exception.
        return (iIndex >= 0 && listResultSet != null && listResultSet.size() > iIndex ? (String[])listResultSet.get(iIndex) : new String[iNumberItemResultSet]);
    }

    public String getIndexDataAt(int iIndex,int iColumnIndex) {
        getCurrentResultSet();
        // Out-of-range row or column gives an empty string.
        return (iIndex >= 0 && listResultSet != null && listResultSet.size() > iIndex && iColumnIndex < iNumberItemResultSet ?
             ((String[])listResultSet.get(iIndex))[iColumnIndex] : "");
    }

    public List getCurrentResultSet() {
        // When nothing is cached this returns only the current block, while filling the cache as a
        // side effect.
        return (listResultSet != null ? listResultSet : getResultSet());
    }

    public List getNextBlockResultSet() {
        setStartIndex(iStartIndex + iBlockSize);
        return getResultSet();
    }
    
    public List getBlockResultSet(int iStartIndex) {
        setStartIndex(iStartIndex);
        return getResultSet();
    }
    
    public List getRangeResultSet(int iStartIndex,int iEndIndex) {
        setStartIndex(iStartIndex);
        // The end is set after the start because setStartIndex overwrites it with start plus block
        // size.
        setEndIndex(iEndIndex);
        return getResultSet();
    }

    /**
     * Returns the rows from iStartIndex to iEndIndex, querying the database
     * again when the cached rows do not cover that range.
     */
    private List getResultSet() {
        List lResult = new ArrayList();
        // Refetches when forced, when nothing is cached, when the start lies before the cache, or
        // when the cache ends before min(end, total). A cache starting at 1 with 275 rows covers a
        // request for 251 to 276 (276 < 276 is false) but not one for 276 to 301.
        if (m_executeQuery || listResultSet == null || iStartIndex < iRowStartIndex || (iRowStartIndex + listResultSet.size() < (iEndIndex > getTotalRowCount() ? getTotalRowCount() : iEndIndex))) {
            // Adds the read-ahead blocks; with start 1, end 26, 10 blocks of 25 this gives 26 +
            // 250 - 1 = 275, so rows 1 to 275 are read.
            int iEnd = iEndIndex + ((isEnableCacheBlock() ? iCacheBlock * iBlockSize : 0)) - 1;
            if (iEnd > getTotalRowCount())
                iEnd = getTotalRowCount();
            // A single read is capped at 1000 rows, from start to start + 999.
            if ((iEnd - iStartIndex) > iMaxRowRead) 
                iEnd = iStartIndex + iMaxRowRead - 1;
            // The cache is re-anchored at the requested start before it is replaced.
            iRowStartIndex = iStartIndex;
            listResultSet = executeQuery(iStartIndex, iEnd);
        }
        
        if (listResultSet != null && iStartIndex >= iRowStartIndex && iStartIndex <= iEndIndex) {
            // Copies only up to the exclusive end or the end of the cache, whichever is earlier;
            // with cache start 1, 275 rows and end 26, rows 1 to 25 are returned.
            int iEnd = (iRowStartIndex + listResultSet.size() > iEndIndex ? iEndIndex : iRowStartIndex + listResultSet.size());
            for (int i = iStartIndex; i < iEnd; i++) 
                lResult.add(listResultSet.get(i - iRowStartIndex));
        }
        return lResult;
    }
    
    private int getQueryRowCount() {
        // Reset first so any failure or missing connection leaves the count at -1.
        iTotalRowCount = -1;
        ResultSet result = null;
        PreparedStatement stmt = null;
        String[] bindVal = getBindings(); 
        if ( isConnSet() && isValidString(sTotalCountSql)) {
            try {
                if (m_connection != null)
                    stmt = m_connection.prepareStatement(sTotalCountSql);
                else
                    stmt = m_emconnection.prepareStatement(sTotalCountSql);
                if (bindVal != null && bindVal.length > 0) {
                    for (int i=0; i < bindVal.length; i++)
                        stmt.setString(i+1,bindVal[i]);
                }
                result = stmt.executeQuery();
                if (result.next()) 
                    iTotalRowCount=result.getInt(1);

            } catch (Exception e) {
               String err = e.getMessage();
            } finally {
                // Statement and result set are closed whether the count succeeded or failed.
                JDBCUtil.close(stmt,result);
            }
        }
        return iTotalRowCount;
    }
    
    private List executeQuery(int iStartIndex,int iEndIndex) {
        PreparedStatement stmt = null;
        ResultSet result = null;
        List lResult = new ArrayList();
        // With rows already cached, this re-runs the count and reads only when it is positive and
        // reaches the start; otherwise an empty list is returned.
        if (m_executeQuery || (isConnSet() && isValidString(sSqlQuery) && (listResultSet == null || ((getQueryRowCount() > 0 && iTotalRowCount >= iStartIndex) && iStartIndex <= iEndIndex)))) {
            String[] bindVal = getBindings();
            try {
                // Oracle's ROWNUM is assigned after the inner query's ORDER BY, so the inner limit
                // keeps the first iEndIndex sorted rows and the outer filter on rnum drops those
                // before iStartIndex; both bounds are inclusive.
                StringBuffer sb = new StringBuffer("select * from (");
                sb.append("select a.*, rownum rnum from (");
                sb.append(sSqlQuery);
                sb.append(sOrderBy);
                sb.append(") a where rownum <= " + iEndIndex);
                sb.append(") where rnum >=" + iStartIndex);
                if (m_connection != null)
                    stmt = m_connection.prepareStatement(sb.toString());
                else
                    stmt = m_emconnection.prepareStatement(sb.toString());
                // The same bindings as the count query are applied in order, so placeholders are
                // numbered from 1 to the binding count.
                for (int i=0; i < bindVal.length; i++) 
                    stmt.setString(i+1,bindVal[i]);
                
                result = stmt.executeQuery();
                lResult = _getRows(result, getNumberItemResultSet());
            } catch (Exception e) {
              // Errors are printed and an empty list is returned instead of being thrown.
              String err=e.getMessage();
              System.out.println(err);
            } finally {
                JDBCUtil.close(stmt,result);
            }
        }
        // Clearing the flag here makes a forced read apply to one call only.
        m_executeQuery = false;
        return lResult;
    }

    /**
     * Reads the first num columns of each row as strings; the rnum column added by the wrapper
     * comes last and is left out whenever num does not exceed the query's own column count.
     */
    private List _getRows(ResultSet result, int num)  throws Exception {
        List v = new ArrayList();
        while (result.next()) {
            String[] s = new String[num];
            for (int i=0; i<num; i++)
             	s[i] = result.getString(i+1);
            v.add(s);
    	}
        return v;
    }

    private boolean isValidString(String sValue) {
        // Null and all-blank strings both count as invalid.
        return (sValue != null && sValue.trim().length() > 0);
    }
}
