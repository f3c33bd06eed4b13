package oracle.sysman.eml.storage.common;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.DebugUtils;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.KeyedNumericalComparator;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

/**
 * Utility Class consisting of static methods that encapsulate 
 * general functionality on the Storage UI layer:
 *  (a) Storage/DB Transformation (eg. converting ResultSet data to UI tables) and 
 *  (b) functionality of UI tables (eg. sorting of UI tables etc)
 *  
 * <br> constructUITable()
 * <br> constructHostListUITableAndStoreInSession()
 * <br> getColumnValueFromFirstRow()
 * <br> convertUITableValuesIntoStorageUnit()
 * <br> setURLsForTableRows()
 * <br> setTargetHomePageUrlForTableRows()
 * <br> extractColumnNamesFromColumnInfoArray()
 * <br> handleBlockingEvent()
 * <br> doBlockingIfRequired()
 * <br> handleSortingEvent()
 * <br> doSortIfRequired()
 * <br> setUITableInRequest()
 * <br>
 */
public class StorageUITableUtil
{

    /**
     * Constructs a UI Table from data obtained from the storage repository and 
     * returns it.
     * This function uses data obtained from the storage repository, and
     * also specifies values from page parameters like tableBlockingSize.
     * @param request Parameter for page info contained in request.
     * @param columnInfoStringArray Parameter for column info specified
     *                              in storage_ui_table_defn format.
     * @param tableBlockingSize Parameter for size of blocking (rows per page)
     *                          in the constructed table.
     * @param columnNames       Parameter for constructing columns names from
     *                          where data is to be got.
     * @param tableData         Table data to be converted into UI table.
     * @param numericColumnIndexes Parameter containing column indexes to be
     *                             sorted as numeric.
     * @param numericColumnNames Parameter containing column names corresponding
     *                           to column indexes to be sorted as numeric.
     * @param numericColumnFormattingInfo Parameter for formatting numeric columns.
     * @param classNamesForResourceBundleColumns Map containing column names and 
     *        corresponding resource bundle names in which they are to be looked up.
     * @param dateColumnIndexes Indexes of columns that have date values.
     * @param targetTimeZoneRegion Timezone region to which date values are corrected.
     * @return The constructed UI table as SimpleDataObjectList.
     * @throws SQLException
     */
    public static SimpleDataObjectList constructUITable(HttpServletRequest request,
                                                        String[][] columnInfoStringArray,
                                                        int tableBlockingSize,
                                                        String[] columnNames, ArrayList tableData,
                                                        int[] numericColumnIndexes,
                                                        String[] numericColumnNames,
                                                        HashMap numericColumnFormattingInfo,
                                                        HashMap classNamesForResourceBundleColumns,
                                                        HashMap dateColumnIndexes,
                                                        String targetTimeZoneRegion) throws SQLException
    {
        // Rows are added in the order of tableData, so row i of the UI table matches element i of
        // the input list; later code uses that row index as the "selRow" URL value.
        SimpleDataObjectList table = new SimpleDataObjectList();

        for(int i=0; i<tableData.size(); i++)
        {
            // Each element must be an Object[] whose positions line up with columnNames; an entry
            // longer than columnNames raises ArrayIndexOutOfBoundsException at the lookup below.
            Object objArray[] = (Object[])tableData.get(i);
            Hashtable hTable = new Hashtable();

            for(int j=0; j<objArray.length; j++)
            {
                // A null column name drops that position from the row, so callers can skip
                // result-set columns by leaving gaps in columnNames.
                if(columnNames[j] != null)
                {
                    //check for null in input data.
                    if(objArray[j] == null)  // if data has null, put empty string (otherwise, exception will be thrown).
                        hTable.put(columnNames[j], "");
                    else
                    {
                        // The raw value is stored first, and each later step (localize, date,
                        // numeric format) overwrites the same key, so when several apply the last
                        // one wins and numeric formatting takes precedence.
                        hTable.put(columnNames[j], objArray[j]);

                        //localize only if resource bundle class name found for the given column name.
                        if(classNamesForResourceBundleColumns != null)
                        {
                            // The map is keyed by column name, unlike dateColumnIndexes, which is
                            // keyed by the column position as a string.
                            String resourceBundleClassName = (String)classNamesForResourceBundleColumns.get(columnNames[j]);
                            if(resourceBundleClassName != null)
                            {
                                // The raw value is kept as the fallback, so a missing resource key
                                // shows the untranslated text instead of failing the whole table;
                                // such a column must hold Strings or the cast throws
                                // ClassCastException.
                                String resourceBundleValue = (String)objArray[j];
                                try
                                {
                                    resourceBundleValue = EcmUIUtil.getResourceString(request,
                                                                                      resourceBundleClassName,
                                                                                      (String)objArray[j],
                                                                                      null);
                                }
                                catch(MissingResourceException e)
                                {
                                    // A missing key is logged at info level with its stack trace
                                    // and does not stop the row from being built.
                                    String stackTrace = DebugUtils.getStackTraceAsString(e);
                                    s_logger.info(stackTrace);
                                }
                                hTable.put(columnNames[j], resourceBundleValue);
                            }
                        }
                        
                        // format (and localize) date column if necessary.
                        if(dateColumnIndexes != null &&
                           dateColumnIndexes.get(j + "") != null)
                        {
                            // Date columns are looked up by index converted to text, e.g. column 3
                            // matches key "3", and the value must be a java.sql.Timestamp or the
                            // cast fails.
                            String timestampInUIFormat = NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(request),
                                                                                        (Timestamp)objArray[j],
                                                                                        targetTimeZoneRegion);
                            hTable.put(columnNames[j], timestampInUIFormat);
                        }
                        
                        String numOfDecimalPointsAsStr = null;
                        // The assignment inside the condition both tests for a formatting entry
                        // and captures the decimal count for use below.
                        if(numericColumnFormattingInfo != null &&
                           (numOfDecimalPointsAsStr = (String)numericColumnFormattingInfo.get(columnNames[j])) != null)
                        {
                            if(s_logger.isDebugEnabled())
                                s_logger.debug("numeric format for " + columnNames[j] + " = " + numOfDecimalPointsAsStr);
                            // The stored value is the number of decimal places as text, e.g. "2";
                            // a non-numeric entry throws NumberFormatException and aborts the
                            // build.
                            int numOfDecimalPoints = Integer.parseInt(numOfDecimalPointsAsStr);
                            String formattedNumericValue = StorageUtil.formatNumber(request, objArray[j], numOfDecimalPoints);
                            hTable.put(columnNames[j], formattedNumericValue);
                        }
                    }
                }
            }

            KeyedDisplayItem kdi = new KeyedDisplayItem(hTable);
            table.addItem(kdi);
        }

        // create column info, and set it in the table.
        ColumnInfo columnInfo =
            ColumnInfo.createColumnInfo(columnInfoStringArray);
        // Column info is built once from the definition array, not from the row data, so an empty
        // tableData still yields a table with headers.
        table.setColumnInfo(columnInfo);
        
        // also set the blocking size in the constructed table.
        table.setBlockingSize(tableBlockingSize);
        
        // set numeric comparators for column indexes specified by the caller.
        if(numericColumnIndexes != null && numericColumnNames != null)
            _setComparatorToNumericForColumns(NLSUtil.getClientLocale(request),
                                              columnInfo, numericColumnIndexes, numericColumnNames);
        
        // Numeric comparators are set only when both arrays are given; they must be the same
        // length, with index i paired with name i.
        return table;
    }

    /**
     * Construct and caches a list of hosts obtained from database.
     * @param pageInfo    Parameter for page info.
     * @param tableBlockingSize Parameter giving the table blocking size
     *                          (rows per page) in the constructed table.
     * @param tableData         Table data to be converted into UI table.
     * @param tableName         Name of table that will be cached.
     * @return Host List as SimpleDataObjectList.
     * @throws SQLException
     */
    public static SimpleDataObjectList constructHostListUITableAndStoreInSession(PageInfo pageInfo,
                                                                                 int tableBlockingSize,
                                                                                 ArrayList tableData,
                                                                                 String tableName) throws SQLException
    {
        // 15 * 60 * 1000 = 900000 ms, i.e. fifteen minutes, the same lifetime used by the sort and
        // blocking cache entries below.
        final int HOST_LIST_TABLE_TTL = 15*60*1000;  // time out for caching host list data.

        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext servletContext = pageInfo.getServletContext();

        // The tableBlockingSize argument gives the rows per page, and no numeric, resource, date
        // or time-zone handling applies.
        SimpleDataObjectList hostListUITable =
            constructUITable(request, s_hostListUITableColumns, tableBlockingSize, s_hostListColumnNames, tableData,
                             null, null, null, null, null, null);

        // add the page URLs for the corresponding targets.
        setTargetHomePageUrlForTableRows(request, servletContext, hostListUITable, "target_name",
                                         "Hosts", "host", "homePageURL");

        // Headers are computed after the URLs are added, and cached under tableName +
        // "ColumnHeaders", the key that setUITableInRequest reads back.
        SimpleDataObjectList hostListTableColumnHeaders =
            hostListUITable.getColumnInfo().getColumnDetails(request);

        StorageUtil.storeObjectInSessionCache(pageInfo, tableName, hostListUITable, HOST_LIST_TABLE_TTL);
        StorageUtil.storeObjectInSessionCache(pageInfo, tableName + "ColumnHeaders",
                                              hostListTableColumnHeaders, HOST_LIST_TABLE_TTL);

        return hostListUITable;
    }

    /**
     * Returns the first row value of a particular column from a UI Table.
     * This function ensures that the Table has at least one row,
     * and if so returns the specified first row's column value.
     * @param uiTable UI Table to be checked.
     * @param columnName Name of the column whose value is to be retrieved.
     * @return The column value of the first row in the UI Table.
     */
    public static Object getColumnValueFromFirstRow(SimpleDataObjectList uiTable,
                                                    String columnName)
    {
        Object result = null;
        // An empty table returns null, the same as a first row lacking the column, so callers
        // cannot tell the two cases apart.
        if (uiTable.getSize() > 0)
        {
            KeyedDisplayItem row = (KeyedDisplayItem)uiTable.getItem(0);
            result = row.selectValue(columnName);
        }
        return result;
    }

    /*
     * Converst a UI Table's values into a particular storage unit.
     * The table columns and the storage unit is specified as parameters.
     * Any column value units are assumed to be in bytes.
     * The final converted value is set into the column.
     * @param uiTable UI Table whose values are to be converted.
     * @param columnNames Names of the column in the uiTable that is to converted.
     * @param storageUnit Storage unit into which value is to be converted into.
     */
    public static void convertUITableValuesIntoStorageUnit(SimpleDataObjectList uiTable,
                                                           String[] columnNames,
                                                           String storageUnit)
    {
        Double value = null;
        if (uiTable.getSize() > 0)
        {
            for(int i=0; i<uiTable.getSize(); i++)
            {
                KeyedDisplayItem row = (KeyedDisplayItem)uiTable.getItem(i);
                for(int j=0; j<columnNames.length; j++)
                {
                    // Every named column must hold a Double in bytes; a missing value unboxes as
                    // null and throws NullPointerException, and a non-Double throws
                    // ClassCastException.
                    value = (Double)row.selectValue(columnNames[j]);

                    // convert value into storage unit.
                    double convertedValue = (double)value;
                    // GB divides by 2^30 = 1073741824 and TB by 2^40; any other unit leaves the
                    // value in bytes, rounded only. Example: 5368709120 bytes in "GB" gives 5.00.
                    if("GB".equals(storageUnit))
                        convertedValue /= 1.073741824E09;
                    else
                        if("TB".equals(storageUnit))
                            convertedValue /= 1.099511627776E12;

                    // round off to two places and set it back in the table.
                    BigDecimal bigDecimalValue = new BigDecimal(convertedValue).setScale(2, BigDecimal.ROUND_HALF_UP);
                    // The converted value replaces the original in place, so calling this twice on
                    // the same table converts twice.
                    row.addItem(columnNames[j], new Double(bigDecimalValue.doubleValue()));
                }
            }

        }

    }

    /**
     * Sets URLs in this uiTable's rows with the specified pageName and properties
     * so that these URLs can be clicked to launch corresponding pages.
     * The URLs will be put in table rows in column with name urlKey.
     * The url will contain fixed properties, and a set of other properties that are
     * contained in the UI table which are specified in columnsToBePutInUrl argument.
     * The uiTable's URL name is also added automatically and used with the URL.
     * @param request HttpServletRequest for the current page.
     * @param uiTable UI table attributes whose values are to be used.
     * @param pageName URL of the corresponding page.
     * @param fixedPageProperties Properties specified as name and value pairs to be
     *                            included in the URL.
     * @param columnsToBePutInUrl Names of the columns in the UI table whose values are
     *                            to be included in the URL.
     * @param uiTableName Internal name of the corresponding't UI table. This name is also
     *                    included as parameter to the constructed URL.
     * @param urlKey Name of the column in the UI table in which the URL is to be added to
     *               each row of the table.
     */
    public static void setURLsForTableRows(HttpServletRequest request,
                                           SimpleDataObjectList uiTable,
                                           String pageName,
                                           String[][] fixedPageProperties,
                                           String[] columnsToBePutInUrl,
                                           String uiTableName,
                                           String urlKey)
    {
        // A null or empty table is a no-op, so callers need not check before calling.
        if(uiTable == null || uiTable.getSize() <= 0)
            return;

        for(int i=0; i<uiTable.getSize(); i++)
        {
            KeyedDisplayItem row = (KeyedDisplayItem)uiTable.getItem(i);

            // 1. add specified columns to the page properties array
            //    that to be used to construct the URL.
            int numOfColumnsToBePutInUrl = 0;
            if(columnsToBePutInUrl != null)
                numOfColumnsToBePutInUrl = columnsToBePutInUrl.length;
            // With no columns to include, the array has zero length and the URL holds only the
            // table name, row index and fixed properties.
            String[][] columnEntry = new String[numOfColumnsToBePutInUrl][2];
            for(int j=0; j<numOfColumnsToBePutInUrl; j++)
            {
                columnEntry[j][0] = columnsToBePutInUrl[j];
                // The column values must be Strings; a non-String value throws ClassCastException.
                columnEntry[j][1] = (String)row.selectValue(columnsToBePutInUrl[j]);
            }

            // 2. combine the column entry, and add the corresponding storage ui table name).
            String pageProperties[][] =
                StorageUtil.combineNameValuePairStrings(columnEntry,
                                                        new String[][]{{"table" , uiTableName},
                                                                       {"selRow" , i+""}});

            // 3. combine with optional page properties specified by the caller.
            pageProperties = StorageUtil.combineNameValuePairStrings(pageProperties,
                                                                     fixedPageProperties);

            // 4. construct the URL, and set it in the uiTable.
            String url = StorageUrlUtil.getURL(request, pageName, pageProperties, null);
            row.addItem(urlKey, url);
        }

    }

    /**
     * Sets URLs in this uiTable's rows with the specified pageName and properties
     * so that these URLs can be clicked to launch corresponding pages.
     * The URLs will be put in table rows in column with name urlKey.
     * The url will contain fixed properties, and a set of other properties whose
     * values are taken from the UI table columns specified in columnsToBePutInUrl
     * (or, if no such column value exists, the specified value itself).
     * @param request HttpServletRequest for the current page.
     * @param uiTable UI table attributes whose values are to be used.
     * @param pageName URL of the corresponding page.
     * @param fixedPageProperties Properties specified as name and value pairs to be
     *                            included in the URL.
     * @param columnsToBePutInUrl Pairs of URL property names and the names of the columns
     *                            in the UI table whose values are to be included in the URL.
     * @param uiTableName Internal name of the corresponding't UI table.
     * @param urlKey Name of the column in the UI table in which the URL is to be added to
     *               each row of the table.
     */
    public static void setURLsForTableRows(HttpServletRequest request,
                                           SimpleDataObjectList uiTable,
                                           String pageName,
                                           String[][] fixedPageProperties,
                                           String[][] columnsToBePutInUrl,
                                           String uiTableName,
                                           String urlKey)
    {
        if(uiTable == null || uiTable.getSize() <= 0)
            return;

        for(int i=0; i<uiTable.getSize(); i++)
        {
            KeyedDisplayItem row = (KeyedDisplayItem)uiTable.getItem(i);

            // 1. add specified columns to the page properties array
            //    that to be used to construct the URL.
            int numOfColumnsToBePutInUrl = 0;
            if(columnsToBePutInUrl != null)
                numOfColumnsToBePutInUrl = columnsToBePutInUrl.length;
            // Each entry pairs a URL property name with a column name; here the property name need
            // not match the column name.
            String[][] pageProperties = new String[numOfColumnsToBePutInUrl][2];
            for(int j=0; j<numOfColumnsToBePutInUrl; j++)
            {
                pageProperties[j][0] = columnsToBePutInUrl[j][0];
                pageProperties[j][1] = (String)row.selectValue(columnsToBePutInUrl[j][1]);
                // When the row has no such column, the second element is used literally as the
                // value, so a constant can be passed in place of a column name.
                if (pageProperties[j][1] == null)
                    pageProperties[j][1] = columnsToBePutInUrl[j][1];
            }

            // 2. combine with optional page properties specified by the caller.
            pageProperties = StorageUtil.combineNameValuePairStrings(pageProperties,
                                                                     fixedPageProperties);

            // 3. construct the URL, and set it in the uiTable.
            String url = StorageUrlUtil.getURL(request, pageName, pageProperties, null);
            row.addItem(urlKey, url);
        }

    }

    /**
     * Extracts and returns the column names of the columns in the 
     * specified column info String array.
     * The column info string array format is described in
     * storage_ui_table_defn.xml file, and akin to the following format:
     * <columns>
     *   <column modelName="target_name" label="Host Name">HOST_NAME</column>
     *   <column modelName="location" label="Location">LOCATION</column>
     * </columns>
     * @param columnInfoArray Column info array in string format (that defines a particular database
     *                        data).
     * @return An array of column names extracted from column info array.
     */
    public static final String[] extractColumnNamesFromColumnInfoArray(String[][] columnInfoArray)
    {
        // Only the first element of each definition row is taken; a null inner array throws
        // NullPointerException.
        String[] columnNames = new String[columnInfoArray.length];
        for(int i=0; i<columnInfoArray.length; i++)
        {
            // column name is the first element of the column info array.
            columnNames[i] = columnInfoArray[i][0];
        }
        return columnNames;
    }

    /**
     * Sets URLs in this uiTable's rows with Target Home Page URL of specified target
     * so that these URLs can be clicked to launch corresponding target's home page.
     * The URLs will be put in table rows in column with name urlKey.
     * @param request HttpServletRequest for the current page.
     * @param context ServletContext for the current page.
     * @param uiTable UI table attributes whose values are to be used.
     * @param targetColumnName Name of the column that contains target name that is to
     *                         be used to construct the Target Home Page URL.
     * @param ctxType Name of the console page type.
     * @param targetType Type of the targets listed in the UI table.
     * @param urlKey Name of the column in the UI table in which the URL is to be added to
     *               each row of the table.
     */
    public static void setTargetHomePageUrlForTableRows(HttpServletRequest request,
                                                        ServletContext context,
                                                        SimpleDataObjectList uiTable,
                                                        String targetColumnName,
                                                        String ctxType,
                                                        String targetType,
                                                        String urlKey)
    {
        if(uiTable == null || uiTable.getSize() <= 0)
            return;

        for(int i=0; i<uiTable.getSize(); i++)
        {
            KeyedDisplayItem row = (KeyedDisplayItem)uiTable.getItem(i);

            // 1. get target name from the target column and construct arguments for integration manager.
            String targetName = (String)row.selectValue(targetColumnName);
            // The trailing comma inside the array initializer is legal and adds no extra element.
            String args[][] = new String[][] {{"target" , targetName},
                                              {"type" , targetType},
                                              {"ctxType" , ctxType},
                                             };

            // 2. get target Home Page URL from integration manager.
            String url = IntegrationManager.getTargetHomepageURL(context, request,
                                                                 targetType, StorageUtil.constructHashMap(args));
            row.addItem(urlKey, url);
        }

    }
    
    /**
     * Handles the Goto Event that is sent by the UI Table from client side.
     * This method essentially stores the fact that a goto event has happened.
     * @param pageInfo Current page's PageInfo object
     */
    public static void handleBlockingEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // This only records the event; doBlockingIfRequired in the same request does the work, so
        // it must run after this method.
        request.setAttribute("gotoEventOccured", "Y");
    }
    
    /**
     * If a blocking event has occurred for the specified UI table,
     * it processes the blocking and set the blocked table into request and session cache.
     * @param pageInfo Current page's PageInfo object
     */
    public static void doBlockingIfRequired(PageInfo pageInfo)
    {
        // 1. check if a blocking event has really occured.
        HttpServletRequest request = pageInfo.getServletRequest();
        String gotoEventOccured = (String)request.getAttribute("gotoEventOccured");
        if(!"Y".equals(gotoEventOccured))  // if not, return without further changes
            return;

        // 2. get the UI table (which is set in the request and session cache).
        String tableName = request.getParameter("source"); // table name comes as parameter to the page.
        SimpleDataObjectList uiTable =
            (SimpleDataObjectList)StorageUtil.getObjectFromSessionCache(pageInfo, tableName);

        // No table => nothing to block.
        if(uiTable == null)
            return;

        // The new start is cached before it is applied so that a later sort can restore the
        // show-all value -2577 from this cache.
        int start = SimpleDataObjectList.getStart(request);

        // store the start value in cache, so that this can be set when showall is clicked,
        // in this case, start will be set as -2577 in order to show all rows.
        StorageUtil.storeObjectInSessionCache(pageInfo, tableName + "BlockingStartValue", start + "",
                                              900000);

        // block the table as per goto event
        uiTable.setStart(start);

        // 3. sort the table again if sorted by user already
        String sortState = (String)StorageUtil.getObjectFromSessionCache(pageInfo,
                                                                         tableName + "SortedColumnState");

        String columnIndex = (String)StorageUtil.getObjectFromSessionCache(pageInfo,
                                                                           tableName + "SortedColumnIndex");

        // A stored sort is reapplied only when both its state and its column index were cached by
        // an earlier doSortIfRequired.
        if(sortState != null && columnIndex != null)
            _sortTableAndCacheDataInSessionAndRequest(pageInfo, tableName, uiTable,
                                                      columnIndex, sortState);
        // 4. finally, set the cached UI table in the request.
        setUITableInRequest(pageInfo, tableName);
    }

    /**
     * Sets attribute in current request to indicate that sort event is triggered,
     * so that in doSortIfRequired its processed and sorted accordingly.
     * @param pageInfo Current page's PageInfo object
     */
    public static void handleSortingEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute("sortEventOccured", "Y");
    }

    /**
     * If a sort event has happened, sorts the table in appropriate order
     * including sorted direction (whether ascending or descending)
     * as given by the request parameters.
     * @param pageInfo Current page's PageInfo object
     */
    public static void doSortIfRequired(PageInfo pageInfo)
    {
        // 1. check if a sort event has really occured.
        HttpServletRequest request = pageInfo.getServletRequest();
        String sortEventOccured = (String)request.getAttribute("sortEventOccured");
        if(!"Y".equals(sortEventOccured))  // if not, return without further changes
            return;

        // 2. get the UI table (which is set in the request and session cache).
        String tableName = request.getParameter("source");
        SimpleDataObjectList uiTable =
            (SimpleDataObjectList)StorageUtil.getObjectFromSessionCache(pageInfo,tableName);
        // This value is not used here; the sort helper reads the same cache entry itself.
        String[][] columnHeaderParameters = (String[][])StorageUtil.getObjectFromSessionCache(pageInfo, tableName + "ColumnHeaderParameters");

        if(uiTable != null)
        {
            // 3. sort the table where sort column index and state are taken from request parameter.
            String columnIndex = request.getParameter("value"); // column no. to be sorted
            String sortState = request.getParameter("state");     // ascending or descending state.

            // The sort choice is cached so that a later paging event (doBlockingIfRequired) can
            // reapply it.
            StorageUtil.storeObjectInSessionCache(pageInfo, tableName + "SortedColumnState",
                                                  sortState, 900000);
            StorageUtil.storeObjectInSessionCache(pageInfo, tableName + "SortedColumnIndex",
                                                  columnIndex, 900000);

            _sortTableAndCacheDataInSessionAndRequest(pageInfo, tableName, uiTable,
                                                      columnIndex, sortState);
        }
    }

    /**
     * Sets the table, and its column info in the current request as attributes.
     * @param pageInfo Current page's PageInfo object
     * @param tableName Internal table name (i.e. simple name of the UI Table Defintion
     *                  (as in the storage_ui_table_defn.xml).
     * @param uiTable UI table to be set.
     * @param columnHeaders Column Headers to be set corresponding to the uiTable.
     */
    public static void setUITableInRequest(PageInfo pageInfo, String tableName,
                                           SimpleDataObjectList uiTable,
                                           SimpleDataObjectList columnHeaders)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        if(uiTable != null)
            request.setAttribute(tableName, uiTable);
        if(columnHeaders != null)
            request.setAttribute(tableName + "ColumnHeaders", columnHeaders);
    }

    /**
     * Sets the uiTable, and its column info (obtained from cache)
     * in the specified request as attributes.
     * @param request HttpServletRequest to be used
     * @param context ServletContext to be used
     * @param session HttpSession to be used
     * @param tableName Name of the internal table name
     */
    public static void setUITableInRequest(HttpServletRequest request,
                                           ServletContext context,
                                           HttpSession session,
                                           String tableName)
    {
        // The cache service is looked up by its class name as a string; a different registered
        // name yields null and a NullPointerException on the next line.
        CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(context,      // servlet context
                                   "oracle.sysman.emSDK.svc.cache.CacheManager");
        SimpleDataObjectList uiTable = (SimpleDataObjectList)cacheMgr.getCachedObject(session,tableName);
        if(uiTable != null)
            request.setAttribute(tableName, uiTable);
        SimpleDataObjectList columnHeaders = (SimpleDataObjectList)cacheMgr.getCachedObject(session,tableName + "ColumnHeaders");
        if(columnHeaders != null)
            request.setAttribute(tableName + "ColumnHeaders", columnHeaders);
    }

    /**
     * Sets the uiTable, and its column info (as stored in the Session Cache)
     * in the current request as attributes.
     * @param pageInfo Current page's PageInfo object
     * @param tableName Name of the internal table name
     */
    public static void setUITableInRequest(PageInfo pageInfo,String tableName)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();
        CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(context,      // servlet context
                                   "oracle.sysman.emSDK.svc.cache.CacheManager");
        SimpleDataObjectList uiTable = (SimpleDataObjectList)cacheMgr.getCachedObject(session,tableName);
        if(uiTable != null)
            request.setAttribute(tableName, uiTable);
        SimpleDataObjectList columnHeaders = (SimpleDataObjectList)cacheMgr.getCachedObject(session,tableName + "ColumnHeaders");
        if(columnHeaders != null)
            request.setAttribute(tableName + "ColumnHeaders", columnHeaders);
    }

    // method used to set the comparator in the column info object
    // to the arguments so that columns are sorted numerically .
    // The columnIndexes and columnNames are corresponding to each other
    // with same size, that is, for every element in columnIndexes,
    // there is an element in columnNames with same index.
    private static void _setComparatorToNumericForColumns(Locale locale,
                                                          ColumnInfo columnInfo,
                                                          int[] columnIndexes,
                                                          String[] columnNames)
    {
        // columnIndexes and columnNames must be the same length; a shorter columnNames throws
        // ArrayIndexOutOfBoundsException.
        for(int i=0; i<columnIndexes.length; i++)
        {
            KeyedNumericalComparator numericComparator =
                new KeyedNumericalComparator(columnNames[i], locale);
            columnInfo.setColumnComparator(columnIndexes[i], numericComparator);
        }
    }
    

    // if the show all button is clicked in the UI Table blocking,
    // the Table's start is set back as -2577 so that all rows are displayed.
    private static void _setStartSizeBackToShowAllIfRequired(PageInfo pageInfo, String tableName,
                                                SimpleDataObjectList uiTable)
    {
        // get the cached start value, and if it is -2577,
        // set the SimpleDataObjectList's start value back to -2577.
        String blockingStartValueAsStr =
            (String)StorageUtil.getObjectFromSessionCache(pageInfo,
                                                          tableName + "BlockingStartValue");
        try
        {
            // A missing or non-numeric cached value (parseInt on null also throws
            // NumberFormatException) is silently ignored and leaves the start as is.
            int blockingStartValue = Integer.parseInt(blockingStartValueAsStr);
            if(-2577 == blockingStartValue)
                uiTable.setStart(-2577);
        }
        catch(NumberFormatException e)
        {
        }

    }

    // sorts the table according to the sort state specified,
    // and also caches the table's column info and then finally sets table and
    // its column info into the request.
    private static void _sortTableAndCacheDataInSessionAndRequest(PageInfo pageInfo,
                                                                  String tableName,
                                                                  SimpleDataObjectList uiTable,
                                                                  String columnIndex,
                                                                  String sortState)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String[][] columnHeaderParameters = (String[][])StorageUtil.getObjectFromSessionCache(pageInfo, tableName + "ColumnHeaderParameters");
        // The incoming state gives the current direction, so the sort is the reverse: "ascending"
        // leads to a descending sort, and anything else, including null, to an ascending one.
        boolean isAscending = !("ascending".equals(sortState)); // if sort state had "ascending" string, it is not ascending now,
          // and vice versa

        uiTable.sortAlways(columnIndex, isAscending); // sort the table.
        
        // reset change the SimpleDataObjectList's start value back to -2577 if necessary.
        _setStartSizeBackToShowAllIfRequired(pageInfo, tableName, uiTable);

        // sort has happened, cache the data again with the sorted columnInfo object.
        SimpleDataObjectList uiTableColumnHeaders = uiTable.getColumnInfo().getColumnDetails(request, columnHeaderParameters);
        StorageUtil.storeObjectInSessionCache(pageInfo, tableName + "ColumnHeaders", uiTableColumnHeaders,
                                              900000);
        // finally set in request.
        setUITableInRequest(pageInfo, tableName, uiTable, uiTableColumnHeaders);

        return;
    }

    // Attributes for Host List uiTable That is
    // (1) used in different places where Host List UI Table is needed, and
    // (2) has ability to link to target's home page.
    private static final String s_hostListUITableColumns[][] =
    {
     {"target_name", StorageResourceBundle.class.getName(),
      "HOST_NAME", "yes"},
    };

    private static final String s_hostListColumnNames[] =
    {
        "target_name",
    };

    private static final Category s_logger =
        Category.getInstance(StorageUITableUtil.class);
}
