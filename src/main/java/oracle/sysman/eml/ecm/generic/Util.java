/*
 * Static helpers for a configuration UI. They look up localized messages and build links to the
 * history, view and view-children pages. They map snapshot column types to UI column codes and to
 * number or date formatters, and they set localized display names on snapshot tables and columns.
 * They also read a target type's snapshot types from the repository. The only shared state is the
 * lookup tables filled in static initializers and a logger. The display-name entry points call
 * SnapNLSUtil.validateCache before any title lookup.
 */
package oracle.sysman.eml.ecm.generic;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.snap.Column;
import oracle.sysman.eml.ecm.snap.Metadata;
import oracle.sysman.eml.ecm.snap.SnapNLSUtil;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class Util
{
  /**
   * Size of s_uixColTypeMap; mapColType maps any column type at or above this value to 0.
   */
  private static final int s_maxColTypes = 8;
  /**
   * Indexed by Column.getType(). Type 3 maps to 6, type 4 maps to 2, and every other type below
   * s_maxColTypes maps to 0.
   */
  public static final int [] s_uixColTypeMap = new int[s_maxColTypes];
  static
  {
    //by default, point to Glass string column in uix
    for (int idx = 0; idx < s_maxColTypes; idx++)
      s_uixColTypeMap[idx]=0;

    //Glass numeric column in uix
    s_uixColTypeMap[3]=6;

    //Glass date column in uix
    s_uixColTypeMap[4]=2;
  }
  
  /**
   * Maps one-letter style codes to DateFormat style constants. "N" has no entry, so a lookup of it
   * returns null, and getDateFormatter relies on that to leave out the date or time part.
   */
  public static final HashMap     s_dateFormats = new HashMap(4);
  static
  {
    s_dateFormats.put("S", new Integer(DateFormat.SHORT));
    s_dateFormats.put("M", new Integer(DateFormat.MEDIUM));
    s_dateFormats.put("L", new Integer(DateFormat.LONG));
    s_dateFormats.put("F", new Integer(DateFormat.FULL));
  }

  /**
   * Used when a column's type format names no date style (long) or no time style (medium).
   */
  public static final String    S_DATE_FORMAT_DEFAULT = "L";
  public static final String    S_TIME_FORMAT_DEFAULT = "M";

  private static final Category s_log = Category.getInstance(Util.class.getName());  

  public static final char      S_DB_GROUP_SEPARATOR = ',';
  public static final char      S_DB_DECIMAL_SEPARATOR = '.';
  
  /**
   * Resolves the client locale from the request and delegates; a key absent from the bundle makes
   * ResourceBundle.getString throw MissingResourceException.
   */
  public static String getString(HttpServletRequest request, String messageClass, String msgID)
  {
    Locale locale = NLSUtil.getClientLocale(request);
    return getString(locale, messageClass, msgID);
  }

  public static String getString(Locale locale, String messageClass, String msgID)
  {
    ResourceBundle msgs = ResourceBundle.getBundle(messageClass, locale);
    return msgs.getString(msgID);
  }
    
    /**
     * Same lookup against the GenericUIMsg bundle.
     */
    public static String getString(HttpServletRequest request, String msgID)
    {
      return getString(request, GenericUIMsg.class.getName(), msgID);
    }
    
    public static String getString(Locale locale, String msgID)
    {
      return getString(locale, GenericUIMsg.class.getName(), msgID);      
    }
  
    /**
     * Resolves the client locale from the request and delegates to the locale overload.
     */
    public static String formatString(HttpServletRequest request, String messageClass, String msgID, Object [] args)
    {
      Locale locale = NLSUtil.getClientLocale(request);
      return formatString(locale, messageClass, msgID, args);      
    }
    
    public static String formatString(HttpServletRequest request, String msgID, Object [] args)
    {      
      return formatString(request, GenericUIMsg.class.getName(), msgID, args);
    }


    /**
     * The bundle text is treated as a MessageFormat pattern whose placeholders are filled from
     * args by position, e.g. pattern "Host {0} down" with args {"db1"} gives "Host db1 down". When
     * the bundle yields null, msgID itself is returned.
     */
    public static String formatString(Locale locale, String messageClass,String msgID, Object [] args)      
    {      
      String retVal = null;
      ResourceBundle msgs = ResourceBundle.getBundle(messageClass, locale);
      String msg = msgs.getString(msgID);
      if (msg == null)
      {
        retVal = msgID;
      }
      else
      {
        MessageFormat msgFormat = new MessageFormat(msg);
        retVal = msgFormat.format(args);
      }
      return retVal;  
    }

    /**
     * Returns null unless target name, target type and snapshot type are all non-null; tableName
     * is added only when given. The props are handed to IntegrationManager for the CONFIG_HISTORY
     * page with event doLoad.
     */
    public static String getHistoryURL(HttpServletRequest request, String targetName, String targetType, String snapshotType, String tableName)
    {
      String retVal = null;

      if (targetName != null && targetType != null && snapshotType != null)
      {
        ServletContext servletCtx = request.getSession().getServletContext();
        HashMap props = new HashMap();
        props.put("target", targetName);
        props.put("type", targetType);
        props.put("snapshot", snapshotType);
        if (tableName != null)
          props.put("table", tableName);
        props.put("event", "doLoad");
        retVal = IntegrationManager.getPageURL(servletCtx, request, "CONFIG_HISTORY", props);
      }           
      return retVal;
    }

    /**
     * A non-null guid wins: only configGuid is sent and the target fields are ignored. Without a
     * guid all three target fields are required, else null is returned.
     */
    public static String getViewURL(String snapshotGuid, String targetName, 
                                    String targetType, String snapshotType)
    {
      if (snapshotGuid == null 
          && (targetName == null || targetType == null || snapshotType == null))
        return null;
      HashMap props = new HashMap(5);
      if (snapshotGuid != null)
        props.put("configGuid", snapshotGuid);
      else if (targetName != null && targetType != null && snapshotType != null)
      {
        props.put("target", targetName);
        props.put("type", targetType);
        props.put("snapshotType", snapshotType);
      }
      return URLUtil.getURL("view", props); 
    }


    /**
     * Null guid gives null; otherwise the view URL carries only configGuid.
     */
    public static String getViewURL(String snapshotGuid)
    {
      HashMap props = new HashMap(1);
      if (snapshotGuid == null)
        return null;
     
      props.put("configGuid", snapshotGuid);

      return URLUtil.getURL("view", props); 

    }

    
    /**
     * Same selection rules as getViewURL, but the URL targets the viewChildren action.
     */
    public static String getViewChildrenURL(String snapshotGuid, String targetName, 
                                    String targetType, String snapshotType)
    {
      if (snapshotGuid == null 
          && (targetName == null || targetType == null || snapshotType == null))
        return null;
      HashMap props = new HashMap(5);
      if (snapshotGuid != null)
        props.put("configGuid", snapshotGuid);
      else if (targetName != null && targetType != null && snapshotType != null)
      {
        props.put("target", targetName);
        props.put("type", targetType);
        props.put("snapshotType", snapshotType);
      }
      return URLUtil.getURL("viewChildren", props); 
    }

  /**
   * Starts from the static type map, then narrows numeric columns: code 6 becomes 5 when the type
   * format has no comma. For example, format "10" gives 5, while "10,2" or a null format keeps 6.
   * Types at or above s_maxColTypes give 0.
   */
  public static int mapColType(Column col)
  {
    int uiType = 0;
    int type = col.getType();
    if(type < s_maxColTypes)
    {
      uiType = s_uixColTypeMap[type];
      if(uiType == 6)
      {
        String format = col.getTypeFormat();
        if(format != null)
        {
          if(format.indexOf(',') == -1)
                uiType = 5;
        }
      }
    }
    return uiType;    
  }
  
  /**
   * Wraps the exception's toString text in a node styled OraErrorText.
   */
  public static BaseMutableUINode createErrTextUINode(Exception e)
  {
    return new StyledTextBean(e.toString(), "OraErrorText");    
  }
  
    
  /**
   * The snapshot title is looked up with the given table's name. Each root table is then walked,
   * with the given table passed as cTable. Names found for a root or descendant table whose name
   * equals the given table's name are set on the given table and its columns instead.
   */
  public static void setDisplayNames(Table table, Metadata metadata, String targetType, HttpServletRequest request,
                                     EMConnection reposConn)
  {
    String snapshotType = metadata.getSnapshotType();

    Locale locale = NLSUtil.getClientLocale(request,1);
    SnapNLSUtil.validateCache(reposConn);
    setDisplaySnapshotType(table, reposConn, locale, metadata, targetType, snapshotType);
    
    ArrayList tables = metadata.getRootTables();
    int numTables = tables.size();
    for(int i=0;i < numTables;i++)
    {
        Table rTable = (Table)tables.get(i);
        String sTableName = rTable.getName();
        setTableDispName(snapshotType, targetType, rTable, sTableName, locale, reposConn,table );
    }
  } //setDisplayNames    


     /**
      * The snapshot title is keyed by the first root table's name and skipped when there are no
      * root tables. cTable is null here, so names are set directly on the metadata's own tables.
      */
     public static void setDisplayNames(Metadata metadata, String targetType,
                                                                        HttpServletRequest request, EMConnection reposConn)
     {
         String snapshotType = metadata.getSnapshotType();

         Locale locale = NLSUtil.getClientLocale(request,1);
         SnapNLSUtil.validateCache(reposConn);
         ArrayList tables = metadata.getRootTables();
         int numTables = tables.size();
         if(numTables > 0){
             Table firstTable = (Table)tables.get(0);
             
             setDisplaySnapshotType(firstTable, reposConn, locale, metadata, targetType, snapshotType);
         }
         
         for(int i=0;i < numTables;i++)
         {
             Table table = (Table)tables.get(i);
             String sTableName = table.getName();
             setTableDispName(snapshotType, targetType, table, sTableName, locale, reposConn,null );
         }
     } //setDisplayNames 

    /**
     * Key example: target type "host", snapshot type "hc", table "T" give "host|hc|T|L". The title
     * is stored only when the lookup is non-null and differs from the key.
     */
    private static void setDisplaySnapshotType(Table table, EMConnection reposConn, Locale locale, Metadata metadata,
                                               String targetType, String snapshotType)
    {
        String arg = targetType+ "|" +snapshotType + "|" +table.getName() + "|" + "L";
        String snapshotName = SnapNLSUtil.getTitle(reposConn,arg, 8, locale);
        if (snapshotName != null && !snapshotName.equals(arg))
            metadata.setDisplaySnapshotType(snapshotName);
    } //setDisplaySnapshotType

  /**
   * Names are looked up only for tables with UI or compare UI on, but children are always visited.
   * tableName is the pipe-joined path from the root, so it is the key for nested tables.
   */
  private static void setTableDispName(String snapshotType, String targetType, Table table, String tableName,
                                       Locale locale, EMConnection reposConn, Table cTable)
  {
    if ( table.isUIOn() || table.isCompareUIOn() )
    {
      // The category key uses the path, e.g. root "A" with child "B" gives "host|hc|A|B|L".
      String category = targetType+ "|" +snapshotType + "|" +tableName+ "|" + "L";
      String displayName = SnapNLSUtil.getTitle(reposConn,category, 9, locale);
      // A result equal to the key is ignored, just like null.
      if (displayName != null && !displayName.equals(category))
      {
        if ((cTable != null) && (table.getName().equals(cTable.getName())))
            cTable.setDisplayName(displayName);
        else
            table.setDisplayName(displayName);
      }
    
   
      ArrayList columns = null;
      // Columns come from cTable when the names match, so column names land on the same object
      // that received the table name.
      if ((cTable != null) && (table.getName().equals(cTable.getName())))
          columns = cTable.getColumns();
      else
          columns = table.getColumns();
      int numColumns = columns.size();
      // Without a table map for this category, column names are left unchanged.
      String tableMapName = SnapNLSUtil.getTableMapName(category);
      if (tableMapName != null) {
      for(int j=0;j < numColumns;j++)
      {
        Column column = (Column)columns.get(j);
        String colName = column.getName();
        displayName = SnapNLSUtil.getColumnTitle(reposConn,tableMapName,colName, locale);
        if (displayName != null && !displayName.equals(colName))
          column.setDisplayName(displayName);
      }
    }
    }        
    // Recursion passes cTable down unchanged, so any descendant whose name equals cTable's name
    // also writes to cTable.
    ArrayList oChildren = table.getChildren();
    if ( oChildren != null && oChildren.size() > 0 )
    {
      for ( int k = 0; k < oChildren.size(); k++ )
      {
        Table oTable = (Table)oChildren.get(k);
        // The child's key path extends the parent's, e.g. "A" plus child "B" gives "A|B".
        String sTableName = tableName + "|" + oTable.getName();
        setTableDispName(snapshotType, targetType, oTable, sTableName, locale, reposConn,cTable);
      }
    }

  } //setTableDispName    

    
  /**
   * The scale comes from the text after the comma in the type format, e.g. "10,3" gives 3 fraction
   * digits. A format without a comma gives 0, and a null format keeps 2. An unparsable scale is
   * logged and 2 is kept.
   */
  public static NumberFormat getNumberFormatter(Column col, Locale locale, String numStr)
  {
    NumberFormat formatter = null;
    
    //default format is 2 decimal places
    int scale = 2;

    String typeFormat = col.getTypeFormat();
    if(typeFormat != null)
    {      
      int commaIdx = typeFormat.indexOf(',');
      if(commaIdx == -1)
        scale = 0;
      else
      {
        String scaleStr  = typeFormat.substring(commaIdx+1);
        try
        {
          scale = Integer.parseInt(scaleStr);
        }
        catch(NumberFormatException e)
        {
          if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("Invalid format string " + typeFormat + " for column " + col.getName());
        }
      }
    }
    try
    {
      // A value that parses as a long is shown as an integer whatever the scale. For example,
      // "1234" gets an integer formatter, while "12.5" throws here and keeps the column scale.
      if( (scale != 0) && (numStr != null) )
      {
        // maybe the number is long?
        Long.parseLong(numStr);
        scale = 0;
      }
    }
    catch(NumberFormatException e)
    {}
    
    // Scale 0 gives grouping without decimals; otherwise min and max fraction digits are both set
    // to the scale, so 2 renders 3 as "3.00" in a US locale.
    if(scale==0)
      formatter = NumberFormat.getIntegerInstance(locale);
    else
    {
      formatter = NumberFormat.getInstance(locale);
      formatter.setMaximumFractionDigits(scale);
      formatter.setMinimumFractionDigits(scale);
    }
    return formatter;
  }  
  
 
  /**
   * Returns null when no branch matches, e.g. "N,N" or an unknown style letter, or when an
   * exception is caught.
   */
  public static DateFormat getDateFormatter(Column col, Locale locale)
  {
    String dateFormat = S_DATE_FORMAT_DEFAULT;
    String timeFormat = S_TIME_FORMAT_DEFAULT;
    DateFormat formatter = null;

    String typeFormat = col.getTypeFormat();
    try
    {
      // type format is "<date style>,<time style>"; "N" suppresses that part
      if(typeFormat != null)
      {      
        // split with limit 2 keeps anything after the first comma in the time part, so "S,M,X"
        // gives time style "M,X", which has no map entry.
        typeFormat = typeFormat.trim();
        String[] formats = typeFormat.split(",",2);
        formats[0] = formats[0].trim();        
        if(formats.length > 1)
          formats[1] = formats[1].trim();

        // A date style given alone also sets the time style, e.g. "S" gives short date and short
        // time. An empty date part such as ",S" keeps the long date default.
        if(formats[0].length() > 0)
        {
          dateFormat = formats[0];
          if((formats.length == 1) || (formats[1].length() == 0))
            timeFormat = dateFormat;          
        }        
        if((formats.length > 1) && (formats[1].length() > 0))
          timeFormat = formats[1];        
      }
    
      Integer timeFormatInt = (Integer)s_dateFormats.get(timeFormat);
      Integer dateFormatInt = (Integer)s_dateFormats.get(dateFormat);
      
      // "N" for the date gives a time-only formatter and "N" for the time a date-only one, e.g.
      // "S,N" gives a short date with no time.
      if(dateFormat.equals("N") && (timeFormatInt != null))
      {
        formatter = DateFormat.getTimeInstance(timeFormatInt.intValue(),locale);
      }
      else if(timeFormat.equals("N") && (dateFormatInt != null))
      {
        formatter = DateFormat.getDateInstance(dateFormatInt.intValue(),locale);
      }
      else if((timeFormatInt != null) && (dateFormatInt != null))
      {
        formatter = DateFormat.getDateTimeInstance(dateFormatInt.intValue(),timeFormatInt.intValue(),locale);
      }
    }
    catch(Exception e)
    {
      try
      {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("Invalid format string " + typeFormat + " for column " + col.getName(),e);
      }
      catch(Exception ee)
      {
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("Error getting date format",ee);
      }
    }
    return formatter;
  }  
  
  /**
   * Type 3 uses the number formatter and type 4 the date formatter; any other type gives null. For
   * type 3, value must be a String or null because it is cast.
   */
  public static Format getColumnFormatter(Column col, Locale locale, Object value)
  {
    Format format = null;
    
    int type = col.getType();
    
    if(type == 3)
    {
      format = getNumberFormatter(col,locale, (String)value);
    }
    else if(type == 4)
    {
      format = getDateFormatter(col,locale);
    }
    
    return format;
  }
  
  /**
   * return true if the object is null, a Long, or a String holding a long value, and false otherwise
   */
  public static boolean isInteger(Object val)
  {
    // Double is rejected even for whole values such as 2.0, and types other than Long and String,
    // such as Integer, give false.
    if (val == null)
      return true;

    if (val instanceof Long)
      return true;
    else if (val instanceof Double)
      return false;
    
    boolean retVal = false;
    if (val instanceof String)
    {
      try
      {
          Long.parseLong((String )val);
          retVal = true;
      }
      catch (NumberFormatException e)
      {
      }
    }
    return retVal;    
  } 

  /**
   * Prefers a US-locale formatter, which uses '.' for decimals and ',' for grouping. If that is
   * not a DecimalFormat, the default-locale formatter is forced to the same separators when it is
   * one.
   */
  public static NumberFormat getDBNumberFormat()
  {
    NumberFormat nf = NumberFormat.getInstance(Locale.US);
    if (nf == null || !(nf instanceof DecimalFormat))
    {
      nf = NumberFormat.getInstance();
      if (nf instanceof DecimalFormat)
      {
        DecimalFormat df = (DecimalFormat)nf;
        DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        dfs.setGroupingSeparator(',');
        df.setDecimalFormatSymbols(dfs);
      }
    }
    return nf;
  }  

  
   /**
   * Return the cancel url for processing.     
   */
  public static String getCancelUrl(HttpServletRequest request)
  {
    // Rebuilds the current request URI with its query string, e.g. "/em/page" and "a=1" give
    // "/em/page?a=1"; without a query string only the URI is returned.
    String uri = request.getRequestURI();
    
    String queryString = request.getQueryString();
    
    if(queryString != null)
      uri += "?"+queryString;
    
    return uri;
  }


    /**
     * Return an array of SnapType objects for the given targetType.
     * @return SnapType array, or null if there are none
     */
    public static SnapType[] getSnapshotTypes(OracleConnection conn, String targetType, boolean testMode) throws SQLException
    {
        // Results are read by position, snapshot type first and UI name second, matching the
        // select list order.
        final int SNAPTYPE_COL = 1;
        final int UINAME_COL   = 2;
        
        ArrayList snapshotTypes = null;           
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            // Test mode drops the VIEW_URL is null filter, so snapshot types that have a view URL
            // are also returned.
            if (!testMode) {
            stmt = (OraclePreparedStatement)conn.prepareStatement("select SNAPSHOT_TYPE, UI_NAME from MGMT_ECM_SNAPSHOT_METADATA where KIND='P' and TARGET_TYPE=:1 and UI_ON='Y' and VIEW_URL is null");
            } else {
              stmt = (OraclePreparedStatement)conn.prepareStatement("select SNAPSHOT_TYPE, UI_NAME from MGMT_ECM_SNAPSHOT_METADATA where KIND='P' and TARGET_TYPE=:1 and UI_ON='Y' ");

            }
            // The target type is bound to the single :1 placeholder.
            stmt.setString(1, targetType);
            rs = stmt.executeQuery();
        
            snapshotTypes = new ArrayList(20);
            while(rs.next())
            {
                String snapType  = rs.getString(SNAPTYPE_COL);
                String uiName    = rs.getString(UINAME_COL);
                SnapType snapTypeObj = new SnapType(snapType,uiName);
                snapshotTypes.add(snapTypeObj);
            }
            
        }
        finally
        {
            // Runs even when the query throws, so the statement and result set are closed on every
            // path.
            JDBCUtil.close(stmt,rs);
        }
        
        // An empty result is returned as null rather than an empty array.
        if (snapshotTypes.size() == 0)  return null;
        SnapType[] arr = new SnapType[snapshotTypes.size()];
        return (SnapType[])snapshotTypes.toArray(arr);
    }



}
