/*
 * Supplies the data objects for a list-search page: filter values to refill the search form, the
 * paged results table, resource text and column sort state. They share one SearchObject kept in
 * the HTTP session. populateResultsTable caches its result in session data under
 * dataHandlerResultHDR_SEARCH, so sort and goto events can reuse it without querying again. On
 * first use it copies column, condition-override and icon definitions from the page data into the
 * SearchObject. After that, a find request saves the form's filters through saveSearchSelections
 * and reruns the query, and a sort-arrow event reruns it in the new order.
 */
package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.KeyedDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;

/**
 * Handles all the data for the list search
 */
public class SearchData
{

    /**
     * Rebuilds the form's filter fields from the session SearchObject. For each column with a
     * stored UI filter value, it puts that value under the column's filterVal key and any UI
     * operator under the column's filterOp key.
     */
    @SuppressWarnings("unchecked")
    public static DataObject populateSearchData(RenderingContext rc,String namespaceURI,String name)
    {
        DictionaryData data = new DictionaryData();

        HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        SearchObject sobj = SearchObject.getHandle(httpSess);
        String[] colkeys = sobj.getColumnKeys();

        data.put("tipDate",Formatter.getDateTip(context));

        if(colkeys != null)
        {
            for(int i = 0;i < colkeys.length;i++)
            {
                // Columns with no stored UI filter value add nothing, so their form fields stay
                // empty.
                if(sobj.getUIXControlInfo(colkeys[i],"filterVal") != null)
                {
                    String operatorKey = (String)sobj.getColumnListInfo(colkeys[i],"filterOp");

                    if(operatorKey.equals("OPT_BETWEEN"))
                    {
                        // We need to put in the timestamps in the different
                        // format
                        String beginVal = sobj.getDisplayBeginDate();
                        String endVal = sobj.getDisplayEndDate();

                        // One filterVal key names both date fields; getFirstKey and getSecondKey
                        // derive the begin and end field keys from it.
                        String valKey = (String)sobj.getColumnListInfo(colkeys[i],"filterVal");
                        String beginValKey = SearchObject.getFirstKey(valKey);
                        String endValKey = SearchObject.getSecondKey(valKey);

                        // A date that is null is not put, so that field is left blank.
                        if(beginVal != null)
                        {
                            data.put(beginValKey,beginVal);
                        }

                        if(endVal != null)
                        {
                            data.put(endValKey,endVal);
                        }

                    }
                    else
                    {
                        data.put((String)sobj.getColumnListInfo(colkeys[i],
                                                  "filterVal"),
                                 (String)sobj.getUIXControlInfo(colkeys[i],
                                          "filterVal"));

                        // The operator is put only when the UI stored one for this column.
                        if((String)sobj.getUIXControlInfo(colkeys[i],
                                        "filterOp") != null)
                        {
                            data.put(operatorKey,
                                     (String)sobj.getUIXControlInfo(colkeys[i],
                                        "filterOp"));
                        }
                    }
                }
            }
        }

        return data;
    }

    // Fetches the data from the DB, adds it to a TableDOL, stores it in the
    // SearchObject and returns the table data.
    @SuppressWarnings("unchecked")
    public static DataObject populateResultsTable(RenderingContext rc,String namespaceURI,
                                                 String name)
    {
        // blockStart holds the zero-based first row of the shown page, and anchor is set to
        // displayResults only when there are results.
        String S_BLOCKSTART = "blockStart";
        String S_ANCHOR = "anchor";
        String S_ANCHOR_VAL = "displayResults";

        DictionaryData data = new DictionaryData();
        int rowNum = 0;
        try
        {
            ArrayList searchData = null;
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
            Page page = BajaRenderingContext.getPage(rc);
            HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
            SearchObject sobj = SearchObject.getHandle(httpSess);

            // The connection is used only by the getSearchDataAll calls below, for a find or a
            // sort-arrow event.
            Connection conn = EcmSessionUtil.getConnection(rc,bajaContext);

            // rowNum is the one-based row the user moved to. It becomes the zero-based start, so a
            // rowNum of 26 gives a start of 25.
            String startRow = page.getProperty("rowNum");
            String eventParam = null;
            EventResult er = EventResult.getEventResult(bajaContext);
            if (er != null)
            {
                 eventParam = (String)er.getProperty("event");
            }

            int start = 0;
            try
            {
                if(startRow != null)
                {
                    start = Integer.parseInt(startRow) - 1;
                }
            }
            catch(Exception e)
            {
                // A rowNum that is not a number falls back to the first row; a missing rowNum also
                // leaves start at 0.
                start = 0;
            }

            // if coming from some other page remove the earlier data and
            // create new search object
            String init = page.getProperty("INIT");

            // Coming from another page, the cached result is dropped and sobj refers to a fresh
            // SearchObject, so the column definitions are read again further down.
            if(init.equals("true"))
            {
                CommonUtility.removeSessionData(bajaContext,"dataHandlerResultHDR_SEARCH");

                sobj = SearchObject.createNew(httpSess);
            }

                // This is the result stored by an earlier call. It is reused only for sort and
                // goto events; every other case builds a new result.
                data = (DictionaryData)CommonUtility.getSessionData(bajaContext,"dataHandlerResultHDR_SEARCH");
            if(data != null)
            {
                // For sort and goto, the cached result is returned without querying again. Before
                // that, goto moves the cached table to the requested start row and updates
                // blockStart and value to match.
                if((eventParam != null) &&
                   ((eventParam.equals("sort") == true) || eventParam.equals("goto") == true))
                {
                    if(eventParam.equals("goto") == true)
                    {
                        TableDOL tableDOL = (TableDOL)data.selectValue(null,"tabledata");
                        data.put(S_BLOCKSTART,String.valueOf(start));
                        data.put(UIConstants.VALUE_ATTR.getAttributeName(),
                                 startRow);

                        tableDOL.setStart(start);
                    }

                    return data;
                }
            }

            // From here a new result is built, and it replaces the cached one at the end.
            data = new DictionaryData();

            // Pages show 25 rows by default and 10 on the two named pages. The value goes into the
            // table and the block size attribute.
            int blockSize = 25;

            // Patch UI, which not a full featured search, have blockSize of 10.
            if(page.getName().equals("ecm/patch/patchAddMultipleHosts") ||
               page.getName().equals("ecm/csa/searchCSACollections")
            )
            {
                blockSize = 10;
            }

            TableDOL tableDOL = new TableDOL(blockSize);
            tableDOL.setStart(start);

            // The page definitions are copied only while the SearchObject has no inner query. Once
            // setInnerQuery stores a non-null query, later calls skip this block.
            if(sobj.getInnerQuery() == null)
            {
                // No inner query set up yet, so read the columnListInfo
                DictionaryData colKeyListDD =
                    (DictionaryData)rc.getDataObject(namespaceURI,"columnListInfo");

                DataObjectList colKeyListDOL =
                    (DataObjectList)colKeyListDD.selectValue(rc,"column");

                // Each column is keyed by its displayName. The column's cleared info map then
                // receives every attribute of its entry, displayName included.
                String[] colKeys = new String[colKeyListDOL.getLength()];

                for(int i = 0;i < colKeyListDOL.getLength();i++)
                {
                    KeyedDataObject colKeyDO =
                        (KeyedDataObject)colKeyListDOL.getItem(i);

                    colKeys[i] = (String)colKeyDO.selectValue(rc,"displayName");

                    HashMap columnInfo = sobj.clearColumnListColumnInfo(colKeys[i]);
                    Enumeration theEnum = colKeyDO.keys(rc);

                    while(theEnum.hasMoreElements())
                    {
                        String key = (String)theEnum.nextElement();
                        columnInfo.put(key,colKeyDO.selectValue(rc,key));
                    }

                }

                // Kept in page order; populateSearchData and saveSearchSelections loop over these
                // keys.
                sobj.setColumnKeys(colKeys);

                // setup the innerqueries to be performed
                DictionaryData innerQueryDD =
                    (DictionaryData)rc.getDataObject(namespaceURI,"searchCallbackText");

                String innerQuery =
                    (String)innerQueryDD.selectValue(rc,"innerQuery");

                sobj.setInnerQuery(innerQuery);

                // distinct is optional, and when it is absent the SearchObject keeps its own
                // setting.
                Boolean distinct =
                    (Boolean)innerQueryDD.selectValue(rc,"distinct");

                if(distinct != null)
                {
                    sobj.setDistinct(distinct);
                }

                DictionaryData condListDD =
                    (DictionaryData)rc.getDataObject(namespaceURI,"predicateOperatorOverrides");

                // Condition overrides are optional. Each one is keyed by its name, and all its
                // attributes are copied into the cleared info map for that name.
                if(condListDD != null)
                {
                    DataObjectList condListDOL =
                        (DataObjectList)condListDD.selectValue(rc,"condition");

                    String[] cond = new String[condListDOL.getLength()];

                    for(int i = 0;i < condListDOL.getLength();i++)
                    {
                        KeyedDataObject condDO =
                            (KeyedDataObject)condListDOL.getItem(i);

                        cond[i] = (String)condDO.selectValue(rc,"name");

                        HashMap condInfo = sobj.clearCondListInfo(cond[i]);
                        Enumeration theEnum = condDO.keys(rc);

                        while(theEnum.hasMoreElements())
                        {
                            String key = (String)theEnum.nextElement();
                            condInfo.put(key,condDO.selectValue(rc,key));
                        }

                    }
                }

                DictionaryData iconListDD =
                    (DictionaryData)rc.getDataObject(namespaceURI,"iconSourceData");

                // Icon data is optional too. Its entries are read from a list also named condition
                // and keyed by their value attribute.
                if(iconListDD != null)
                {
                    DataObjectList iconListDOL =
                        (DataObjectList)iconListDD.selectValue(rc,"condition");

                    String[] icon = new String[iconListDOL.getLength()];

                    for(int i = 0;i < iconListDOL.getLength();i++)
                    {
                        KeyedDataObject iconDO =
                            (KeyedDataObject)iconListDOL.getItem(i);

                        icon[i] = (String)iconDO.selectValue(rc,"value");

                        HashMap iconInfo = sobj.clearIconListInfo(icon[i]);
                        Enumeration theEnum = iconDO.keys(rc);

                        while(theEnum.hasMoreElements())
                        {
                            String key = (String)theEnum.nextElement();
                            iconInfo.put(key,iconDO.selectValue(rc,key));
                        }

                    }
                }
            }

            // If the user clicked on find then we need to change the view
            // appropriatly here.
            String doSearch = page.getProperty("doSearch");

            // On find, old results are cleared and the form's filters saved before the query runs.
            // A null or empty result leaves the lookup results null.
            if((doSearch != null) && (doSearch.equals("true") == true))
            {
                sobj.setLookupResults(null);
                saveSearchSelections(sobj,page,bajaContext);

                searchData = SearchObject.getSearchDataAll(bajaContext,page,
                                                           httpSess,conn,sobj);

                if(searchData != null && searchData.size() > 0)
                {
                    sobj.setLookupResults(searchData);
                }
            }

            // If the user clicked on the arrow then we need to change the view
            // appropriatly here.
            if(er != null)
            {
                Object state = er.getProperty("state");
                Object key = er.getProperty("value");

                // A sort-arrow event carries both the new state and the column key, and the query
                // is rerun with the new order.
                if(state != null && key != null)
                {
                    // Only the state "ascending" sorts ascending; any other state, such as
                    // "descending", sorts descending.
                    sobj.setSortAscending("ascending".equals(state));
                    sobj.setSortBy((String)key);

                    sobj.setLookupResults(null);

                    searchData = SearchObject.getSearchDataAll(bajaContext,page,
                                                               httpSess,conn,
                                                               sobj);

                    if(searchData != null && searchData.size() > 0)
                    {
                        sobj.setLookupResults(searchData);
                    }
                }
                else
                {
                    // assume we came from Sort column header text, display
                    // arrow and ascending or descending
                    String sortState = "yes";
                    // With no arrow state, the current sort column is marked instead. Its first
                    // three characters become SORT, so a sortBy of LBL_NAME gives SORT_NAME. Keys
                    // of three characters or fewer get no marker.
                    String sortBy = sobj.getSortBy();

                    if(sortBy != null && sortBy.length() > 3)
                    {
                        sortBy =
                            "SORT" + sortBy.substring(3);

                        // A sort order of "ASC" shows ascending; any other order shows descending.
                        if(sobj.getSortOrder().equals("ASC"))
                        {
                            sortState =
                                    "ascending";
                        }
                        else
                        {
                            sortState =
                                    "descending";
                        }

                        data.put(sortBy,sortState);
                    }
                }
            }

            // Shows whatever results the SearchObject holds, whether from this call or from an
            // earlier find or sort.
            searchData = sobj.getLookupResults();
            data.put(S_BLOCKSTART,String.valueOf(start));

            ServletContext servletContext =
                (ServletContext)bajaContext.getService(ServletContext.class,
                  null);

            // The table's max value is the result count, capped at the configured maximum. For
            // example, 600 results with a maximum of 500 add rows 0 to 499 and report 500.
            int origRows = (searchData != null) ? searchData.size() : 0;
            int maxRows = SearchUtil.getMaxNumRows(servletContext);

            // With no results, tabledata, anchor, value, block size and max value are left out.
            // The result then holds only blockStart, any sort marker and status.
            if(searchData != null && searchData.size() != 0)
            {
                for(int i = 0;i < searchData.size();i++)
                {
                    if(i >= maxRows)
                    {
                        origRows = maxRows;

                        break;
                    }

                    SearchDataObject searchRow =
                        (SearchDataObject)searchData.get(i);

                    tableDOL.addItem(searchRow);
                }

                data.put(S_ANCHOR,S_ANCHOR_VAL);
                data.put("tabledata",tableDOL);
                // Turns start back into the one-based row, so a start of 25 shows 26.
                data.put(UIConstants.VALUE_ATTR.getAttributeName(),
                         Integer.toString(start + 1));
                data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(),
                         Integer.toString(blockSize));
                data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(),
                         Integer.toString(origRows));
            }

            data.put("status","success");

            // Cached so that a later sort or goto event can return this result directly.
            CommonUtility.setSessionData(bajaContext,"dataHandlerResultHDR_SEARCH",data);
        }
        catch(Throwable t)
        {
            // Any Throwable, including an Error, is logged and reported through the status key
            // rather than thrown to the renderer.
            Logger.getLogger(SearchData.class.getName()).log(Level.SEVERE,
                "Failed to populate search results", t);

            // A new result is made so that a cached result held in the session is never changed.
            data = new DictionaryData();

            // Mark the result as failed.
            data.put("status","failure");

        }
        return data;
    }

    /**
     *  Looks up the NLS text for the given name in the search resource bundle.
     */

    public static DataObject getResourceText(RenderingContext rc,String namespaceURI,String name)
    {
        DictionaryData data = new DictionaryData();

        BajaContext context = BajaRenderingContext.getBajaContext(rc);

        // name is used as the key into the search resource bundle for the current request.
        String pageName =
            NLSUtil.getBundle(SearchResourceBundle.class.getName(),context.getServletRequest()).getString(name);

        // The text is always returned under the key text, whatever name was asked for.
        data.put("text",pageName);
        return data;
    }

    /**
     * Method to get the link Object that shows either ascending or descending
     * order on the column header.
     */
    public static DataObject getSortColumnHeader(RenderingContext rc,String namespaceURI,String name)
    {
        // One shared object answers every call. Its answers depend on the event found at render
        // time, not on any stored state.
        return _SORT_COLUMN_HEADER;
    }

    /**
     * Rebuilds the SearchObject's filters from the submitted form. Filters are cleared first, then
     * each column that has a filterOp key gets exactly one filter.
     */
    private static void saveSearchSelections(SearchObject sobj,Page page,
                                             BajaContext bajaContext)
    {
        String value = null;
        String op = null;

        sobj.clearFilters();

        String[] colkeys = sobj.getOrigColumnKeys();

        // Original column keys, when present, take priority and are written back as the current
        // keys before the loop.
        if(sobj.getOrigColumnKeys() == null)
        {
            colkeys = sobj.getColumnKeys();
        }
        else
        {
            sobj.setColumnKeys(colkeys);
        }

        if(colkeys != null)
        {
            for(int i = 0;i < colkeys.length;i++)
            {
                String operatorKey = (String)sobj.getColumnListInfo(colkeys[i],"filterOp");
                String valueKey = (String)sobj.getColumnListInfo(colkeys[i],"filterVal");

                // A column with no filterOp key gets no filter, even if the form holds a value for
                // it.
                if(operatorKey != null)
                {
                    if(operatorKey.equals("OPT_BETWEEN"))
                    {
                        String beginKey = SearchObject.getFirstKey(valueKey);
                        String endKey = SearchObject.getSecondKey(valueKey);
                        // The raw date text is first stored in display form and then read back as
                        // JDBC timestamp text. The filter therefore uses the converted dates, not
                        // the form text.
                        String beginVal = page.getProperty(beginKey);
                        String endVal = page.getProperty(endKey);

                        // want to process the text before we use it
                        sobj.setDisplayBeginDate(beginVal);
                        sobj.setDisplayEndDate(endVal);

                        // get as a JDBC timestamp
                        beginVal = sobj.getTSBeginDate();
                        endVal = sobj.getTSEndDate();

                        // For between, both the value and the operator come from the two converted
                        // dates, not from an operator field on the form.
                        value = SearchObject.getBetweenValues(beginVal,
                                                            endVal);
                        op = SearchObject.getBetweenOperator(beginVal,
                                                             endVal);
                    }
                    else
                    {
                        // Other operators take the value and operator straight from the page
                        // properties, which can be null.
                        value = page.getProperty(valueKey);
                        op = page.getProperty(operatorKey);
                    }

                    sobj.addFilter(colkeys[i],op,value);
                }

            }
        }
    }

    //
    // Static Utilities
    //

    private static final DataObject _SORT_COLUMN_HEADER =
        new DataObject()
    {
        // Returns the current event's state only for the column key that the event names. Every
        // other column, and every column when there is no event, gets null.
        public Object selectValue(RenderingContext rc, Object key)
        {
            // Returns the state of the column for the given key.
            BajaContext bc = BajaRenderingContext.getBajaContext(rc);
            EventResult er = EventResult.getEventResult(bc);

            if((er != null) && key.equals(er.getProperty("value")))
            {
                return er.getProperty("state");
            }

            return null;
        }
    };
}
