/*
 * Keeps one search's state in the HTTP session and turns it into SQL that it then runs. Page code
 * fills in the column keys, the inner query, per-column, condition and icon info maps, the UI
 * filters and the sort, then calls getSearchSqlStmt. That method selects the visible columns from
 * the inner query, turns each filter into a WHERE term through getFilterClause and
 * getFilterClausePiece, and adds ORDER BY. getSearchDataAll runs that SQL and turns each row into
 * a SearchDataObject, mapping icon columns to image paths and reformatting date columns. createNew
 * replaces the object stored under S_SEARCHOBJECT, while getHandle reuses the stored one.
 */
package oracle.sysman.eml.ecm.search;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Tokenizer;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The class that encapsulates the search operation
 * Holds all the information necessary
 */
public class SearchObject
{

  /**
   * Maps a column key to a small map holding FILTER_OP and FILTER_VAL, filled by addFilter and
   * replaced by clearFilters; getSearchSqlStmt turns each entry whose value is non-blank and not
   * s_all into one WHERE term.
   */
  private HashMap m_uixFilterControlsInfo = null;

  // These constants are used in setting up the Object in the Session
  static public final String S_SEARCHOBJECT = "EMSEARCHOBJECT";

  // These constants mark special filter overrides; an override name
  // containing one of them gets LIKE escaping of its filter value.
  protected static final String m_Contains    = "ContainsOperator";
  /**
   * The check uses indexOf on the override name, and "NotContainsOperator" contains
   * "ContainsOperator", so a name matching this constant also matches m_Contains.
   */
  protected static final String m_NotContains = "NotContainsOperator";

  // These strings get put into the UI
  protected static final String s_strExact          = "OPT_EXACT";
  protected static final String s_strNotExact       = "OPT_NOTEXACT";
  protected static final String s_strContains       = "OPT_CONTAINS";
  protected static final String s_strNotContains    = "OPT_NOTCONTAINS";
  protected static final String s_strBeginsWith     = "OPT_BEGINSWITH";
  protected static final String s_strEndsWith       = "OPT_ENDSWITH";
  protected static final String s_strNotBeginsWith  = "OPT_NOTBEGINSWITH";
  protected static final String s_strNotEndsWith    = "OPT_NOTENDSWITH";
  /**
   * These two keys also serve as one-sided date operators: getSQLFilter maps them to >= and <=,
   * and getBeginVal, getEndVal and getBetweenOperator use their literal values.
   */
  protected static final String s_strBegin          = "LBL_BEGINDATE";
  protected static final String s_strEnd            = "LBL_ENDDATE";
  protected static final String s_strDays           = "OPT_DAYS";
  protected static final String s_strMinutes        = "OPT_MINS";
  protected static final String s_strHours          = "OPT_HOURS";
  protected static final String s_strLT             = "OPT_LT";
  protected static final String s_strGT             = "OPT_GT";
  protected static final String s_strEQ             = "OPT_EQ";
  protected static final String s_strLTE            = "OPT_LTE";
  protected static final String s_strGTE            = "OPT_GTE";
  protected static final String s_strNE             = "OPT_NE";
  /**
   * The _TEXT_NUM keys map to the same SQL operators as their plain forms, but
   * getFilterClausePiece compares a CASE on the datatype column in place of the bare column.
   */
  protected static final String s_strLT_TEXT_NUM    = "OPT_LT_TEXT_NUM";
  protected static final String s_strGT_TEXT_NUM    = "OPT_GT_TEXT_NUM";
  protected static final String s_strLTE_TEXT_NUM   = "OPT_LTE_TEXT_NUM";
  protected static final String s_strGTE_TEXT_NUM   = "OPT_GTE_TEXT_NUM";
  /**
   * A filter value equal to this key means no restriction, and getSearchSqlStmt adds no WHERE term
   * for it.
   */
  protected static final String s_all               = "OPT_ALL";

  // valFormat is an indication of how the value string appears to the user
  // and it is used in formatting
  protected static final String s_textFormat   = "textFormat";
  /**
   * getEnumerationOperator picks s_strEQ for this format and s_strExact for any other.
   */
  protected static final String s_numberFormat = "numberFormat";
  /**
   * A column with this format has its result values reformatted through NLSUtil and takes the date
   * branch when it is filtered.
   */
  protected static final String s_dateFormat   = "dateFormat";

  /**
   * Image used for an icon column whose raw value has no "iconImage" entry in the icon info.
   */
  protected static final String s_iconStatusUnknown = "images/blank.gif";

  //-- Search parameters
  private String m_innerQuery = null; // SQL statement
  /**
   * Set and read only through its accessors; the statement that getSearchSqlStmt builds goes to
   * m_sqlStmt instead.
   */
  private String m_fullSqlStmt = null; // generated SQL statement to be executed

  private boolean m_distinct = false; // DISTINCT flag in generated SQL / use this in subsequent searches
  private String  m_columnKeys[] = null; // column keys [SELECT <col key>] in generated SQL / use this in subsequent searches
  /**
   * updateColumnKeys captures the first key set here, so a sort column from that set is still
   * accepted after the keys are narrowed.
   */
  private String  m_origColumnKeys[] = null; // original column keys

  /**
   * Each inner map may hold SELECT_COLUMN, ICON_COLUMN, NLSID_COLUMN and VAL_FORMAT entries, and
   * may also map a filter-op key to the name of a condition override.
   */
  private HashMap m_columnListInfo = null; // hashmap of hashmap indexed by column key name -- column info data
  /**
   * Each condition's inner map holds "predicate" and "disjunction" templates, which
   * getFilterClause and getFilterClausePiece fill by text substitution.
   */
  private HashMap m_condListInfo = null; // hashmap of hashmap indexed by condition name -- condition info data
  /**
   * Keyed by a raw column value as returned from the database; the inner map's "iconImage" entry
   * gives the image path for that value.
   */
  private HashMap m_iconListInfo = null; // hashmap of hashmap indexed by icon value -- icon info data

  // filtering on the server side. Filters on UIX table
  static final String FILTER_OP  = "filterOp";
  /**
   * Keys of the per-column maps in m_uixFilterControlsInfo.
   */
  static final String FILTER_VAL = "filterVal";

  // the valFormat says how the value is displayed to the user
  // it is not what is actually sent to the database
  static final String VAL_FORMAT = "valFormat";

  static final String DISPLAY_NAME  = "displayName";

  static final String NAME  = "name";
  static final String VALUE = "value";
  static final String DEST_LINK = "destLink";
  static final String SELECT_COLUMN = "selectColumn";
  static final String ICON_COLUMN = "iconColumn";
  static final String NLSID_COLUMN = "nlsIdColumn";

  /**
   * setSortAscending sets this to "ASC" or "DESC"; it is appended only when m_sortBy passes the
   * column-key check in getSearchSqlStmt.
   */
  private String m_sortOrder = null;
  private String m_sortBy = null;

  // date/time range bounds, kept as timestamp strings
  private String m_TSBegin = null;
  /**
   * Each holds Timestamp.toString text, or null after a reset with -1.
   */
  private String m_TSEnd = null;

  private String m_DisplayBegin = null;
  private String m_DisplayEnd = null;

  /**
   * Last statement built by getSearchSqlStmt, stored there before it is returned.
   */
  private String m_sqlStmt = null;

  private ArrayList m_LookupResults;
  private ResourceBundle m_clientBundle = null;

/**********************************************************************************************/
  public SearchObject()
  {
    // All maps start empty, so the info getters return null for unknown keys rather than failing
    // on a null map.
    m_LookupResults = new ArrayList();
    m_uixFilterControlsInfo = new HashMap();
    m_columnListInfo = new HashMap();
    m_condListInfo = new HashMap();
    m_iconListInfo = new HashMap();
  }

/**********************************************************************************************/
  public static SearchObject createNew(HttpSession httpSess)
  {
    SearchObject so = new SearchObject();
    String sessVal = S_SEARCHOBJECT;

    // Drops any earlier search object so the session holds only the new one.
    cleanup(httpSess); // see if there was a search object from a previous search
    httpSess.setAttribute(sessVal, so);
    return so;
  }

/**********************************************************************************************/
  public static SearchObject getHandle(HttpSession httpSess)
  {
     String sessVal = S_SEARCHOBJECT;
     // Creates and stores a fresh object when the session has none, so callers never get null.
     SearchObject pwo = (SearchObject)  httpSess.getAttribute(sessVal);

     if (pwo == null)
     {
       pwo = createNew(httpSess);
     }

    return pwo;
  }

/**********************************************************************************************/
  public static boolean exists(HttpSession httpSess)
  {
    String sessVal = S_SEARCHOBJECT;
    SearchObject pwo = (SearchObject)  httpSess.getAttribute(sessVal);

    if  ( pwo == null )
      return false;

    return true;
  }

/**********************************************************************************************/
  private static void cleanup(HttpSession httpSess)
  {
     String sessVal = S_SEARCHOBJECT;
     httpSess.removeAttribute(sessVal);

  }

/**********************************************************************************************/
  public ArrayList getLookupResults()
  {
    return m_LookupResults;
  }

/**********************************************************************************************/
  public void setLookupResults(ArrayList lookupData)
  {
    // A null argument empties the current list in place, so holders of the old reference see it
    // empty; any other list replaces the field by reference.
    if (lookupData == null)
    {
      m_LookupResults.clear();
    }
    else
      m_LookupResults = lookupData;
  }

  public void setInnerQuery(String innerQuery)
  {
    // The query is wrapped as a subquery "FROM (...)", so every column key and filter column must
    // be a column it returns.
    m_innerQuery = innerQuery;
  }

/**********************************************************************************************/
  public String getInnerQuery()
  {
    return m_innerQuery;
  }

/**********************************************************************************************/
  public void setFullSqlStmt(String fullQuery)
  {
     m_fullSqlStmt = fullQuery;
  }

/**********************************************************************************************/
  public String getFullSqlStmt()
  {
    return m_fullSqlStmt;
  }

/**********************************************************************************************/
  public void setDistinct(boolean distinct)
  {
     m_distinct = distinct;
  }

/**********************************************************************************************/
  public boolean getDistinct()
  {
    return m_distinct;
  }


/**********************************************************************************************/
  public void setColumnKeys(String[] colKeys)
  {
    // Leaves m_origColumnKeys untouched, unlike updateColumnKeys.
    m_columnKeys = colKeys;
  }

  /**********************************************************************************************/
  public void updateColumnKeys(String[] colKeys)
  {
    // if we have not cached the original column keys, do it here.
    if (m_origColumnKeys == null)
      m_origColumnKeys = m_columnKeys;

    // Example: after setColumnKeys({A,B}), updateColumnKeys({A}) caches {A,B} as the originals; a
    // later updateColumnKeys({B}) keeps {A,B}, because the cache is filled only while it is null.
    m_columnKeys = colKeys;
  }

  /**********************************************************************************************/
  public String[] getOrigColumnKeys()
  {
    return m_origColumnKeys;
  }

  /**********************************************************************************************/
  public HashMap clearColumnListColumnInfo(String columnKey)
  {
    // Returns a new empty map already registered under the key, for the caller to fill; any
    // earlier info for the key is discarded.
    HashMap columnInfoMap = new HashMap();
    m_columnListInfo.remove(columnKey);
    m_columnListInfo.put(columnKey, columnInfoMap);

    return columnInfoMap;
  }

  /**********************************************************************************************/
  public HashMap clearCondListInfo(String condKey)
  {
    HashMap condInfoMap = new HashMap();
    m_condListInfo.remove(condKey);
    m_condListInfo.put(condKey, condInfoMap);

    return condInfoMap;
  }

  /**********************************************************************************************/
  public HashMap clearIconListInfo(String iconKey)
  {
    HashMap iconInfoMap = new HashMap();
    m_iconListInfo.remove(iconKey);
    m_iconListInfo.put(iconKey, iconInfoMap);

    return iconInfoMap;
  }

  /**********************************************************************************************/
  public Object getColumnListInfo(String columnKey, String infoKey)
  {
    // Returns null both for an unknown column and for a missing info key, and callers treat either
    // as no setting.
    HashMap filt = (HashMap) m_columnListInfo.get(columnKey);

    if (filt != null)
    {
      return filt.get(infoKey);
    }
    return null; // inform calling function
  }

  public Object getCondListInfo(String condKey, String infoKey)
  {
    HashMap filt = (HashMap) m_condListInfo.get(condKey);

    if (filt != null)
    {
      return filt.get(infoKey);
    }
    return null; // inform calling function
  }

  public Object getIconListInfo(String iconKey, String infoKey)
  {
    HashMap filt = (HashMap) m_iconListInfo.get(iconKey);

    if (filt != null)
    {
      return filt.get(infoKey);
    }
    return null; // inform calling function
  }

  public void clearFilters()
  {
    // Replaces the map rather than clearing it, so a map already iterated or held elsewhere is
    // unchanged.
    m_uixFilterControlsInfo = new HashMap();
  }

  /**********************************************************************************************/
  public void addFilter(String filterKey, String filterOp, String filterVal)
  {
     // A second call with the same key overwrites the earlier operator and value.
     HashMap uixFilterControlInfo = new HashMap();
     uixFilterControlInfo.put(FILTER_OP, filterOp);
     uixFilterControlInfo.put(FILTER_VAL, filterVal);

     m_uixFilterControlsInfo.put(filterKey, uixFilterControlInfo);
  }

  /**********************************************************************************************/
  public Object getUIXControlInfo(String columnKey, String infoKey)
  {
    HashMap filt = (HashMap) m_uixFilterControlsInfo.get(columnKey);

    if (filt != null)
    {
      return filt.get(infoKey);
    }
    return null; // inform calling function
  }

   /****************************************************************************************************/
  public String[] getColumnKeys()
  {
    return m_columnKeys;
  }

  /****************************************************************************************************/
  private static String getSQLFilter(String lookupString)
   {
    // Maps a UI operator key to its SQL operator, for example OPT_CONTAINS to "like" and
    // OPT_GT_TEXT_NUM to ">"; any other key, such as OPT_BETWEEN, s_all or OPT_DAYS, yields null.
    String filter = null;
    if (lookupString.equals(s_strExact) || lookupString.equals(s_strEQ))
      filter = "=";
    else if (lookupString.equals(s_strContains) || lookupString.equals(s_strBeginsWith) ||
             lookupString.equals(s_strEndsWith))
      filter = "like";
    else if (lookupString.equals(s_strNotContains) || lookupString.equals(s_strNotBeginsWith) ||
             lookupString.equals(s_strNotEndsWith))
      filter = "not like";
    else if (lookupString.equals(s_strNE) || lookupString.equals(s_strNotExact) )
      filter = "<>";
    else if (lookupString.equals(s_strBegin) || lookupString.equals(s_strGTE) || lookupString.equals(s_strGTE_TEXT_NUM))
      filter = ">=";
    else if (lookupString.equals(s_strEnd) || lookupString.equals(s_strLTE) || lookupString.equals(s_strLTE_TEXT_NUM))
      filter = "<=";
    else if (lookupString.equals(s_strGT) || lookupString.equals(s_strGT_TEXT_NUM))
      filter = ">";
    else if (lookupString.equals(s_strLT) || lookupString.equals(s_strLT_TEXT_NUM))
       filter = "<";

    return filter;
   }

  /*********************************************************************************************/
   private static String getSQLType(String lookupString)
   {
    // Defaults to VARCHAR2; the comparison keys give NUMBER and the date keys TIMESTAMP, but
    // getFilterClausePiece acts only on the NUMBER result.
    String stype = "VARCHAR2";

    if (lookupString.equals(s_strEQ) || lookupString.equals(s_strNE) ||
        lookupString.equals(s_strLTE) || lookupString.equals(s_strGTE) ||
        lookupString.equals(s_strLT) || lookupString.equals(s_strGT) ||
        lookupString.equals(s_strLTE_TEXT_NUM) || lookupString.equals(s_strGTE_TEXT_NUM) ||
        lookupString.equals(s_strLT_TEXT_NUM) || lookupString.equals(s_strGT_TEXT_NUM))
    {
      stype = "NUMBER";
    }
    else if (lookupString.equals(s_strBegin) || lookupString.equals(s_strEnd))
      stype = "TIMESTAMP";

    return stype;
  }

  /*********************************************************************************************/
  private static boolean isTextNumeric(String lookupString)
   {
    return lookupString.equals(s_strLTE_TEXT_NUM) || lookupString.equals(s_strGTE_TEXT_NUM)
                   || lookupString.equals(s_strLT_TEXT_NUM) || lookupString.equals(s_strGT_TEXT_NUM);
   }

  /*********************************************************************************************/
  public static boolean getDisplayColumn(SearchObject sobj, String columnKey)
   {
    // A column is displayed unless its info map holds SELECT_COLUMN set to Boolean.FALSE.
    HashMap sf = (HashMap) sobj.m_columnListInfo.get(columnKey);

    if (sf == null)
    {
      // all columns selected unless specified otherwise
      return true;
    }

    Boolean selectColumn = (Boolean)sf.get(SELECT_COLUMN);

    if (selectColumn == null)
      return true;
    else
      return selectColumn.booleanValue();
  }

  /*********************************************************************************************/
  public ResourceBundle getClientBundle()
   {
    return m_clientBundle;
   }

  /*********************************************************************************************/
  public void setClientBundle(ResourceBundle bundle)
  {
    m_clientBundle = bundle;
  }
  
  /**********************************************************************************************/
  public static String getSearchSqlStmt(BajaContext bajaContext, Connection conn, SearchObject sobj)
  {
    // Builds "SELECT [DISTINCT] cols FROM (inner) [WHERE ...] [ORDER BY ...]" and stores it with
    // setSql; returns null without storing anything when the keys or the inner query are unset.
    String colKeys[] = sobj.getColumnKeys();
    // a search whose page gave no definitions (columnListInfo, innerQuery) has no statement
    if (colKeys == null || sobj.getInnerQuery() == null)
      return null;

    String sql = null;
    // Example: keys {A,B,C} with B's SELECT_COLUMN false and distinct set give "SELECT DISTINCT
    // A,C FROM (inner) ".
    StringBuffer sqlbuf = new StringBuffer("SELECT ");
    if (sobj.getDistinct())
      sqlbuf.append("DISTINCT ");

    // Counts the appended columns so that a comma goes only between them; the result-set indexes
    // in getSearchDataAll depend on this same order.
    int selCnt = 0;
    for (int i = 0; i < colKeys.length; i++)
    {
      boolean selectColumn = getDisplayColumn(sobj, colKeys[i]);

      if (selectColumn)
      {
        if (selCnt > 0)
          sqlbuf.append(',');
        sqlbuf.append(colKeys[i]);
        selCnt++;
      }
    }

    sqlbuf.append(" FROM (");
    sqlbuf.append(sobj.getInnerQuery());
    sqlbuf.append(") ");
    sql = sqlbuf.toString();

    ArrayList where = new ArrayList(2);

    // Iterates a HashMap, so the order of the WHERE terms follows hash order, not the order of the
    // addFilter calls.
    Set filterKeys = sobj.m_uixFilterControlsInfo.entrySet();

    for (Iterator fi = filterKeys.iterator(); fi.hasNext();)
    {
      Map.Entry me = (Map.Entry) fi.next();
      HashMap sqlFilter = (HashMap) me.getValue();
      String filterVal = (String) sqlFilter.get(FILTER_VAL);
      String filterOp = (String) sqlFilter.get(FILTER_OP);

      if ( (filterVal != null) && !(filterVal.trim().equals("")) &&
           !filterVal.equals(s_all))
      {
        String filterClause = getFilterClause(bajaContext, sobj, (String) me.getKey(), filterOp, filterVal);
        where.add(filterClause);
      }
    }
    where.trimToSize();

    // Terms join as "WHERE t1AND t2" with no added space before AND, so this relies on each term
    // ending in a space or a ')', as the clauses built by getFilterClausePiece without an override
    // do.
    if (where.size() > 0)
    {
      String sqlWhere = "";

      for (int i = 0; i < where.size(); i++)
      {
        if (i == 0)
          sqlWhere = "WHERE " + where.get(i);
        else
          sqlWhere += "AND " + where.get(i);
      }
      sql += sqlWhere;
    }

    // The sort column must be among the current or the original column keys; otherwise the ORDER
    // BY is dropped, for example when sortBy is "X" and the keys are {A,B}.
    if (sobj.getSortBy() != null &&
        (isColumnKey(colKeys, sobj.getSortBy()) || isColumnKey(sobj.getOrigColumnKeys(), sobj.getSortBy())))
    {
      sql += " ORDER BY " + sobj.getSortBy();
      if (sobj.getSortOrder() != null)
        sql += " " + sobj.getSortOrder();
    }

    Trace.println("SQL: " + sql);
    sobj.setSql(sql);
    return sql;

  }

  /**********************************************************************************************/
  private static boolean isColumnKey(String[] keys, String name)
  {
    // Returns false for a null array or a null name.
    if (keys == null || name == null)
      return false;
    for (int i = 0; i < keys.length; i++)
    {
      if (name.equals(keys[i]))
        return true;
    }
    return false;
  }

  /**********************************************************************************************/
  private static boolean isNumberLiteral(String val)
  {
    // Parses the trimmed text as a BigDecimal: "42", " -3.5 " and "1E3" give true, while "abc", ""
    // and null give false.
    if (val == null)
      return false;
    try
    {
      new BigDecimal(val.trim());
      return true;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  /**********************************************************************************************/
   private static String getFilterClause(BajaContext bajaContext, SearchObject sobj, String columnKey, String filterOp, String filterVal)
   {
     // Joins one piece per token of the filter value and wraps the group in parentheses when there
     // is more than one; when the column maps this filter op to a condition, the group is
     // substituted into that condition's predicate.
     StringBuffer sbuf = new StringBuffer();
     // handle the case of multiple filter values

     String oper = " OR ";
     // OR by default, so any alternative matches.
     int cnt = 0;
     Tokenizer st = null;
     st = new Tokenizer(filterVal.trim()); // the value has to be not empty

     // The column info map keyed by the operator key gives a condition name when the predicate for
     // this op is overridden.
     String filterOverride = (String) sobj.getColumnListInfo(columnKey, filterOp); // see if any predicates have been overridden with this filter op

     // Negative operators switch to AND so that every alternative must fail; with an override, OR
     // is kept whatever the operator.
     if (filterOverride == null)
     {
       if ( filterOp.equals(s_strNotExact) || filterOp.equals(s_strNotContains)  || filterOp.equals(s_strNE)
            || filterOp.equals(s_strNotBeginsWith) || filterOp.equals(s_strNotEndsWith))
         oper = " AND ";
     }

     // for these operators the value may hold several alternatives separated by
     // spaces, commas, semicolons or the word "or"
     if (filterOp.equals(s_strExact)    ||  filterOp.equals(s_strNotExact) || filterOp.equals(s_strContains) ||
         filterOp.equals(s_strBeginsWith) ||   filterOp.equals(s_strEndsWith) || filterOp.equals(s_strNotBeginsWith) || filterOp.equals(s_strNotEndsWith)
          || filterOp.equals(s_strNotContains) || filterOp.equals(s_strEQ) || filterOp.equals(s_strNE) ||
          filterOp.equals(s_strLT_TEXT_NUM) || filterOp.equals(s_strGT_TEXT_NUM) ||
          filterOp.equals(s_strLTE_TEXT_NUM) || filterOp.equals(s_strGTE_TEXT_NUM))
     {
       // All four case variants of "or" are listed because the tokenizer is given exact words to
       // split on.
       HashSet hs = new HashSet();
       hs.add("or");
       hs.add("oR");
       hs.add("Or");
       hs.add("OR");
       st.setWordDelimiters(hs);
       st.setCharacterDelimiters(" ,;");
     }

     // a value made of just one or two double quotes is used as is, without tokenizing
     if ( filterVal.trim().equals("\"")  || filterVal.trim().equals("\"\""))
     {
       // A lone quote or a pair of quotes becomes a single piece, so the clause gets no
       // parentheses.
       sbuf.append(getFilterClausePiece(bajaContext, sobj, columnKey, filterOp, filterVal.trim()));
       cnt++;
     }
     else {
       // Example: OPT_CONTAINS with tokens foo and bar gives "( piece(foo) OR piece(bar) )".
       while (st.nextToken() != null)
       {
         if (cnt > 0)
         {
           sbuf.append(oper);
         }

         sbuf.append(getFilterClausePiece(bajaContext, sobj, columnKey, filterOp, st.getToken()));
         cnt++;
       }
     }

     String result = sbuf.toString();

     // Parentheses keep the OR or AND group together inside the outer AND that getSearchSqlStmt
     // adds.
     if (cnt > 1)
     {
       result = "( " + sbuf + " )";
     }

     // The condition's "predicate" template has its first "disjunction" marker replaced by the
     // whole group, for example "X(disjunction)" becomes "X(( p1 OR p2 ))".
     if (filterOverride != null)
     {
       String condition = (String) sobj.getCondListInfo(filterOverride, "predicate");
       result = substVal(condition, "disjunction", result);
     }

     return result;
   }

  /**********************************************************************************************/
  private static String getFilterClausePiece(BajaContext bajaContext, SearchObject sobj, String columnKey, String filterOp, String filterVal)
  {

    // Builds the SQL text for one value of one filter, with a trailing space or a closing
    // parenthesis.
    StringBuffer filterClause = new StringBuffer(200);

    // Range form: the value is split at its first comma into begin and end parts, and the column
    // is tested with >= and <=.
    if (filterOp.equals("OPT_BETWEEN"))
    {
      int ind = filterVal.indexOf(',');
      String beginVal = filterVal.substring(0, ind);
      String endVal = filterVal.substring(ind + 1);
      String formatBegin = "";
      String formatEnd = "";

      filterClause.append(columnKey);
      filterClause.append(" >= ");
      filterClause.append(formatBegin);
      filterClause.append("  AND ");
      filterClause.append(columnKey);
      filterClause.append(" <= ");
      filterClause.append(formatEnd);
      filterClause.append(" ");
    }
    else // single value
    {

      // an overridden predicate takes the escaped value in place of its "filterVal" marker
      String filterOverride = null;

      // Same override lookup as in getFilterClause; here the escaped single value is substituted
      // into the condition's "disjunction" template.
      filterOverride = (String) sobj.getColumnListInfo(columnKey, filterOp);

      if (filterOverride != null)
      {
        // Overrides whose names contain neither marker get the escaping with false, and
        // contains-style ones get it with true, the flag that the LIKE paths below use alongside
        // escape '#'.
        if ( (filterOverride.indexOf(m_Contains) == -1) && (filterOverride.indexOf(m_NotContains) == -1))
        {
          if (filterVal != null)
          {
            filterVal = EcmUtil.getStringWithEscapeChars(filterVal, false);
          }
        }
        else // contains style override
        {
          if (filterVal != null)
          {
            filterVal = EcmUtil.getStringWithEscapeChars(filterVal, true);
          }
        }

        // Replaces the first "filterVal" in the template, so a template should hold that marker
        // once.
        String disjunction = (String) sobj.getCondListInfo(filterOverride, "disjunction");
        filterClause.append(substVal(disjunction, "filterVal", filterVal));
      }
      else
      {
        // contain, notcontain, startswith, and endswith etc use a case-insensitive comparison..
        if (filterOp.equals(s_strContains) || filterOp.equals(s_strNotContains)
            || filterOp.equals(s_strBeginsWith) || filterOp.equals(s_strEndsWith)
            || filterOp.equals(s_strNotBeginsWith) || filterOp.equals(s_strNotEndsWith))
        {
          if (filterVal != null)
            filterVal = EcmUtil.getStringWithEscapeChars(filterVal, true);
          // Example: OPT_CONTAINS with "ab" gives "NLS_UPPER(col) like NLS_UPPER('%ab%')  {escape
          // '#'} "; begins-with gives 'ab%' and ends-with gives '%ab'.
          filterClause.append("NLS_UPPER(");
          filterClause.append(columnKey);
          filterClause.append(") ");
          filterClause.append(getSQLFilter(filterOp));

          if (filterOp.equals(s_strBeginsWith) || filterOp.equals(s_strNotBeginsWith))
          {
            filterClause.append(" NLS_UPPER('");
          }
          else
          {
            filterClause.append(" NLS_UPPER('%");
          }

          filterClause.append(filterVal);

          if (filterOp.equals(s_strEndsWith) || filterOp.equals(s_strNotEndsWith))
          {
            filterClause.append("') ");
          }
          else
          {
            filterClause.append("%') ");
          }

          // JDBC escape syntax that declares '#' as the LIKE escape character, matching the
          // escaping applied to the value above.
          filterClause.append(" {escape '#'} ");
        }
        else
        {
          // Values are quoted by default; only numeric operators with a numeric literal drop the
          // quotes.
          String right = "'";
          String columnName = columnKey;
          String whereCol = columnName;

          // Example: OPT_GT with "10" gives "col > 10 ", and with "abc" gives "col > 'abc' ".
          if (getSQLType(filterOp).equals("NUMBER"))
          {
            if (isNumberLiteral(filterVal))
              right = "";
            // Rows whose datatype column is not 'NUMBER' compare NULL and never match; e.g.
            // OPT_GT_TEXT_NUM with "5" gives "case datatype when 'NUMBER' then col else NULL end >
            // 5 ".
            if (isTextNumeric(filterOp))
               whereCol = "case datatype when 'NUMBER' then "+ columnName +" else NULL end";
          }

          // The valFormat entry in the column info picks the date branch.
          String filterValFormat = (String) sobj.getColumnListInfo(columnKey, "valFormat");

          if (filterValFormat != null && filterValFormat.equals(s_dateFormat))
          {
            String formatDate = "";
            filterClause.append(whereCol);
            filterClause.append(" ");
            filterClause.append(getSQLFilter(filterOp));
            filterClause.append(" ");
            filterClause.append(formatDate);
            filterClause.append(" ");
          }
          else
          {

            // Plain comparisons escape with the false flag, since no LIKE pattern is built.
            if (filterVal != null)
              filterVal = EcmUtil.getStringWithEscapeChars(filterVal, false);
            filterClause.append(whereCol);
            filterClause.append(" ");
            filterClause.append(getSQLFilter(filterOp));
            filterClause.append(" ");
            filterClause.append(right);
            filterClause.append(filterVal);
            filterClause.append(right);
            filterClause.append(" ");
          }

        }

        // negative comparisons also match rows where the column is NULL
        if (filterOp.equals(s_strNotContains) || filterOp.equals(s_strNE))
        {
          // Only OPT_NOTCONTAINS and OPT_NE are wrapped, so NULL columns still match them; e.g.
          // OPT_NE with "5" gives "( col IS NULL OR col <> 5  )".
          String origFilterClause = filterClause.toString();
          filterClause.setLength(0);
          filterClause.append("( ");
          filterClause.append(columnKey);
          filterClause.append(" IS NULL OR ");
          filterClause.append(origFilterClause);
          filterClause.append(" )");
        }
      } // override pushdown
    }
    return filterClause.toString();
  }

  /****************************************************************************************************/
  private static String substVal(String origStr, String substKey, String substVal)
   {
    // Replaces only the first occurrence of the key: substVal("a filterVal b", "filterVal", "x")
    // gives "a x b".
    int beginIdx = origStr.indexOf(substKey);
    int endIdx = beginIdx + substKey.length();

    return (origStr.substring(0, beginIdx) + substVal + origStr.substring(endIdx));
  }

  /**********************************************************************************************/
  public static ArrayList getSearchDataAll(BajaContext bajaContext, Page page, HttpSession httpSess, Connection conn, SearchObject sobj) throws SQLException
  {

    // Returns one SearchDataObject per result row, keyed by column key; it is empty when
    // getSearchSqlStmt returns null.
    ArrayList searchRows = new ArrayList();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = null;
    Timestamp ts = null;
    String colKeys[] = sobj.getColumnKeys();

    // Makes sure the session holds a search object; the return value is ignored and sobj is the
    // object used.
    getHandle(httpSess);

    if ((sql = getSearchSqlStmt(bajaContext, conn, sobj)) != null)
    {
      SearchDataObject obj = null;

      try
      {
        stmt = conn.prepareStatement(sql);
        rs = stmt.executeQuery();
        ResultSetMetaData md = rs.getMetaData();

        while (rs.next())
        {
          ArrayMap row = new ArrayMap();
          // result set position of the next selected column
          int colIdx = 0;

          // colIdx advances only for selected columns, in the same key order as the SELECT list:
          // with keys {A,B,C} and B hidden, A is read at 1 and C at 2.
          for (int i = 0; i < colKeys.length; i++)
          {
            HashMap sf = (HashMap) sobj.m_columnListInfo.get(colKeys[i]);
            if (sf == null)
              sf = new HashMap(); // all columns selected unless specified otherwise

            Boolean selectColumn = (Boolean)sf.get(SELECT_COLUMN);
            Boolean iconColumn = (Boolean)sf.get(ICON_COLUMN);
            Boolean nlsIdColumn = (Boolean)sf.get(NLSID_COLUMN);

            String valFormat = (String) sf.get(VAL_FORMAT);

            if (selectColumn == null || selectColumn.booleanValue())
            {
              String data = null;
              colIdx++;

              // A CLOB is read whole with getSubString from position 1, the first character in
              // JDBC; its length is cast to int.
              if (md.getColumnType(colIdx) == Types.CLOB)
              {
                Clob cb = rs.getClob(colIdx);
                data = (cb == null) ? null : cb.getSubString(1, (int)cb.length());
              }
              else
              {
                data = rs.getString(colIdx);
              }

              // the column holds e.g. a status value, but an icon image is displayed for it
              if (iconColumn != null && iconColumn.booleanValue() == true)
              {
                 // Looked up by the raw value, so each status value needs its own icon info entry.
                 String iconImage = (String)sobj.getIconListInfo( data, "iconImage");

                 if (iconImage == null)
                   iconImage = s_iconStatusUnknown;

                 String iconImagePath = BajaUtil.getContextPath(bajaContext, iconImage);

                 row.put(colKeys[i], iconImagePath);
              }
              else
              {
                // Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and
                // throws IllegalArgumentException for other text.
                if (valFormat != null && valFormat.equals(s_dateFormat) && data != null)
                {
                  String sDate = NLSUtil.getFormattedDate(bajaContext, Timestamp.valueOf(data));
                  row.put(colKeys[i], sDate);
                }
                else
                {
                   row.put(colKeys[i], data);
                }
              }
            }
          }

          obj = new SearchDataObject(row, sobj);
          searchRows.add(obj);
        }
      }
      finally
      {
        // Runs even when reading a row throws, so the statement and result set are closed on every
        // path.
        JDBCUtil.close(stmt, rs);
      }

    }
    return searchRows;
  }

  /**********************************************************************************************/
  private static ArrayList selectedHostSearchRows(ArrayList allDests, Vector selectedDests, SearchObject sObj)
  {
    // Builds rows with host name, operating system and a "true" or "false" string for whether the
    // host is in selectedDests; returns null when allDests is null.
    String S_LBL_HOSTNAME = "LBL_HOSTNAME";
    String S_LBL_OS = "LBL_OPERATINGSYSTEM";
    String S_IS_SELECTED = "IS_SELECTED";

    ArrayList searchRows = new ArrayList();
    SearchDataObject obj = null;

    if (allDests != null)
    {
      for (int i = 0; i < allDests.size(); i++)
      {
        ArrayMap row = new ArrayMap();

        SearchDataObject rowData = (SearchDataObject) allDests.get(i);
        String hostName = (String) rowData.selectValue(null, S_LBL_HOSTNAME);
        String OS = (String) rowData.selectValue(null, S_LBL_OS);

        row.put(S_LBL_HOSTNAME, hostName);
        row.put(S_LBL_OS, OS);
        // Concatenating a boolean with "" yields the text "true" or "false".
        row.put(S_IS_SELECTED, selectedDests.contains(hostName) + "");

        obj = new SearchDataObject(row, sObj);
        searchRows.add(obj);
      }

      return searchRows;
    }

    return null;
  }

  /***************************************************************************************************/
  public static String getFirstKey(String valueKey)
  {
    // The key must contain a comma; "a,b" gives "a", and without a comma substring(0, -1) throws
    // StringIndexOutOfBoundsException.
    int ind = valueKey.indexOf(',');
    String beginValKey = valueKey.substring(0, ind);

    return beginValKey;
  }

  /***************************************************************************************************/
  public static String getSecondKey(String valueKey)
  {
    // "a,b" gives "b"; without a comma the index becomes 0, so the whole key is returned.
    int ind = valueKey.indexOf(',');
    String endValKey = valueKey.substring(ind + 1);

    return endValKey;
  }

  /***************************************************************************************************/
  public String getBeginVal(String columnKey)
  {
    // Requires a filter for the column; "x,y" gives "x", while a single "x" gives "x" only when
    // the operator is LBL_BEGINDATE, otherwise "".
    String beginVal = "";
    String value = (String) getUIXControlInfo(columnKey, "filterVal");

    int ind = value.indexOf(',');

    // if it's a B to E (ind != -1)  value is in the valueKey.
    if (ind >= 0)
      beginVal = value.substring(0, ind);
    else
    {
      String op = (String) getUIXControlInfo(columnKey, "filterOp");
      if (op.equals("LBL_BEGINDATE"))
        beginVal = value;
    }
    return beginVal;
  }

  /***************************************************************************************************/
  public String getEndVal(String columnKey)
  {
    // Mirrors getBeginVal: "x,y" gives "y", while a single "x" gives "x" only when the operator is
    // LBL_ENDDATE.
    String endVal = "";
    String value = (String) getUIXControlInfo(columnKey, "filterVal");

    int ind = value.indexOf(',');

    if (ind >= 0)
      endVal = value.substring(ind + 1);
    else
    {
      String op = (String) getUIXControlInfo(columnKey, "filterOp");

      if (op.equals("LBL_ENDDATE"))
        endVal = value;
    }

    return endVal;
  }

  //--------------------------------------------------------------------
  public static String getBetweenValues(String beginVal, String endVal)
  {
    // Inverse of getBeginVal and getEndVal: ("a","b") gives "a,b", ("a","") gives "a", ("","b")
    // gives "b", and both empty give null.
    String value;

    if ( (beginVal == null || beginVal.equals("")) && (endVal == null || endVal.equals("")))
      value = null;
    else if (beginVal == null || beginVal.equals(""))
      value = endVal;
    else if (endVal == null || endVal.equals(""))
      value = beginVal;
    else
      value = beginVal + ',' + endVal;

    return value;
  }

  //--------------------------------------------------------------------
  public static String getBetweenOperator(String beginVal, String endVal)
  {
    // Pairs with getBetweenValues: only an end gives LBL_ENDDATE, only a begin gives
    // LBL_BEGINDATE, and both or neither give OPT_BETWEEN.
    String operatorKey = "OPT_BETWEEN";

    if ( (beginVal == null || beginVal.equals("")) && (endVal != null && !endVal.equals("")))
      operatorKey = "LBL_ENDDATE";
    else if ( (endVal == null || endVal.equals("")) && (beginVal != null && !beginVal.equals("")))
      operatorKey = "LBL_BEGINDATE";

    return operatorKey;
  }

  //--------------------------------------------------------------------
  public static String getEnumerationOperator(String valFormat)
   {
    String operatorKey = s_strExact;

    if (valFormat != null && valFormat.equals(s_numberFormat))
      operatorKey = s_strEQ;

    return operatorKey;
  }

  //--------------------------------------------------------------------
  public void setSortAscending(boolean isAsc)
  {
    // The text is appended verbatim after the sort column in ORDER BY.
    if (isAsc)
       m_sortOrder = "ASC";
    else
       m_sortOrder = "DESC";
  }

  //--------------------------------------------------------------------
  public void setSortBy(String sortBy)
  {
    m_sortBy = sortBy;
  }

  //--------------------------------------------------------------------
  public String getSortOrder()
  {
    return m_sortOrder;
  }
  //--------------------------------------------------------------------
  public String getSortBy()
  {
    return m_sortBy;
  }

  //--------------------------------------------------------------------
  public void setSql(String sqlStmt)
  {
    m_sqlStmt = sqlStmt;
  }

  //--------------------------------------------------------------------
  public String getSql()
  {
    return m_sqlStmt;
  }

  //--------------------------------------------------------------------
  public void setTSBeginDate(long tsdate)
  {
    // Milliseconds since the epoch become Timestamp text in the JVM's default time zone; -1 resets
    // the field, so that one instant cannot be stored.
    if (tsdate == -1) // -1 used to reset
      m_TSBegin = null;
    else
       m_TSBegin =  new Timestamp(tsdate).toString();
   }

  //--------------------------------------------------------------------
  public String getTSBeginDate()
  {
    return m_TSBegin;
  }

  //--------------------------------------------------------------------
  public void setTSEndDate(long tsdate)
  {
    // Same conversion and -1 reset as setTSBeginDate.
    if (tsdate == -1) // -1 used to reset
      m_TSEnd = null;
    else
       m_TSEnd =  new Timestamp(tsdate).toString();
  }

  //--------------------------------------------------------------------
  public String getTSEndDate()
  {
    return m_TSEnd;
  }

  //--------------------------------------------------------------------
  public void setDisplayBeginDate(String ddate)
  {
     m_DisplayBegin = ddate;
  }

  //--------------------------------------------------------------------
  public String getDisplayBeginDate()
  {
    return m_DisplayBegin;
  }

  //--------------------------------------------------------------------
  public void setDisplayEndDate(String ddate)
  {
    m_DisplayEnd = ddate;
  }

  //--------------------------------------------------------------------
  public String getDisplayEndDate()
  {
    return m_DisplayEnd;
  }

  /**
   * Prints the tokens of a sample string; only lowercase "or" is a word delimiter here, and
   * args[0] is overwritten, so at least one argument is needed.
   */
  public static void main(String args[]) throws IOException
   {
      HashSet hs = new HashSet();
      hs.add("or");
      // this test routine will break tokens on spaces, commas, semicolons and the word "or"
      Tokenizer st = null;
      args[0] = "\" foor baerssd  sdf\" or bizzle";
      for (int i = 0; i < args.length; i++)
      {
         st = new Tokenizer(args[i]);
         st.setWordDelimiters(hs);
         st.setCharacterDelimiters(" ,;");
         System.out.println("Original String: " + args[i]);
         while (st.nextToken() != null)
         {
            System.out.println(st.getToken());
         }
         System.out.println("   done");
      }

   }
}
