/*
 * Builds the data behind the repository admin pages for target, role and job privileges. It
 * queries the repository over JDBC for target types, targets, roles, job types, jobs and privilege
 * names, and turns the results into GenDataObjectList rows, column headers and column formats for
 * the tables and choice lists. Most methods read and write one Hashtable per cacheString, kept in
 * the session through CacheManager. That table carries lists built earlier (such as
 * selected_target_privs, avail_jobs and the cached choice lists), sort settings and an accumulated
 * errMsg from one request to the next. Methods that change it call setCachedObject so later
 * requests see the change.
 */
package oracle.sysman.eml.admin.rep;

import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.RAW;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import static oracle.sysman.eml.mntr.Constants.JOB_PRIV_TYPES;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Rows of the cached selected_target_privs table, as read here, hold the target name at 0, the
 * target type at 1, the display name at 2, the display type at 3, the group flag at 4 ("1" for a
 * group) and "true"/"false" privilege flags from column 5 up to getColumnSize minus one.
 * doGenericBatch treats 5, 6 and 7 as the View, Operator and Full flags, and
 * getTargetPrivilegesList shows the last two columns only for group rows.
 */
public class PrivData implements RepConstants
{

  private static final Category m_log = Category.getInstance(PrivData.class);
  /**
   * NONE, VIEW, OPERATOR and FULL are untranslated choice values. doGenericBatch matches the
   * posted privChoice against VIEW, OPERATOR and FULL, and getTargetPrivilegesList writes these
   * same strings into SelVal on the two edit pages, while other pages get resource-bundle labels.
   */
  private static final String NONE = "None";
  private static final String VIEW = "View";
  private static final String OPERATOR = "Operator";
  private static final String FULL = "Full";


   /**
    * Applies a batch privilege choice to every row of selected_target_privs in the cache named by
    * cacheString. For batchAssign the posted privChoice picks the View, Operator or Full column,
    * which becomes the only true flag among columns 5 to 7 of each row, and batchClear sets those
    * three columns false in every row. Any other event name leaves the rows alone but still
    * records SELECTED_COMBO. The updated table is stored back through setCachedObject.
    */
   public static void doGenericBatch(BajaContext context, Page page, PageEvent event, String cacheString)
  {
       String eventName = event.getName();
       boolean clear = false;
       boolean[] privs = new boolean[]{false, false, false, false};
       Vector batch = new Vector();       
       String parm = null;
       String val = null;
       String selectedCombo = null;

       // clear is only true for batchClear; privIndex is then empty, so the clear branches in
       // the privilege rewrite loop below are never reached.
       if (eventName.equals("batchClear"))
       {
          clear = true;
       }
       if (m_log.isInfoEnabled())
       {
          m_log.info("Entry event=" + eventName + " clear=" + clear);  
       }
       int i = 0;
       int j = 0;
       // getCachedObject returns a new empty Hashtable when nothing is cached yet; on such a first
       // call selected_target_privs is missing and the row loop below is skipped.
       Hashtable cacheData = getCachedObject(context, cacheString);
       int columns = getColumnSize(context, cacheData);
      
       ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),context.getServletRequest());

       Enumeration parameterNames = event.getParameterNames();
       while (parameterNames.hasMoreElements())
       {
           parm = (String)parameterNames.nextElement();
           val = event.getParameter(parm);
           // Only the privChoice parameter counts, and only on batchAssign. An unrecognised value
           // adds nothing to batch, so every row ends with columns 5 to 7 false and SELECTED_COMBO
           // falls back to View.
           if ( (parm != null) && parm.equals("privChoice") && eventName.equals("batchAssign"))
           {
              if (m_log.isDebugEnabled()) 
              {
                 m_log.debug("Event parameter =" + parm + " value=" + val);
              }
              // Each choice maps to its data column: View to 5, Operator to 6, Full to 7. For
              // example, privChoice=Operator puts 6 into batch, and privIndex becomes {6}.
              if (val.equals(VIEW))
              {
                 batch.addElement(new Integer(5));
                 selectedCombo = VIEW;
              }
              else if (val.equals(OPERATOR))
              {
                 batch.addElement(new Integer(6));
                 selectedCombo = OPERATOR;
              }
              else if (val.equals(FULL))
              {
                 batch.addElement(new Integer(7));
                 selectedCombo = FULL;
              }
          }
       }
       int[] privIndex = new int[batch.size()];
       for (i = 0; i < batch.size(); i++)
       {
           privIndex[i] = ((Integer)batch.elementAt(i)).intValue() ;
           if (m_log.isDebugEnabled()) 
           {
              m_log.debug("Index=" + privIndex[i]);
           }
       }
       // Both batchAssign and batchClear run the row rewrite. A missing or empty
       // selected_target_privs still leads to an empty table being stored under that key.
       if (eventName.equals("batchAssign") || clear)
       {
          String[][] selectedTargetPrivileges = (String[][])cacheData.get("selected_target_privs");
          boolean found = true;
          Vector targetPrivsChoices = new Vector();
          if ( (selectedTargetPrivileges != null) && (selectedTargetPrivileges.length > 0) )
          {
              for ( i = 0; i < selectedTargetPrivileges.length; i++)
              {
                  // Resetting columns 5 to 7 before setting the chosen one makes a new choice
                  // replace the old one rather than add to it. A row holding Full ([7]="true")
                  // that receives View ends with [5]="true" and [6], [7] "false". Columns past 7
                  // are not touched.
                  selectedTargetPrivileges[i][5] = "false";
                  selectedTargetPrivileges[i][6] = "false";
                  selectedTargetPrivileges[i][7] = "false";
                  for (j = 0; j < privIndex.length; j++)
                  {
                 if (clear)
                 {
                    selectedTargetPrivileges[i][privIndex[j]] = "false";
                    found = false;
                 }
                 else
                 {
                    selectedTargetPrivileges[i][privIndex[j]] = "true"; 
                    found = true;
                 }
                  }
                  // Each row is appended once, so a choice that sets no column keeps the row too.
                  targetPrivsChoices.addElement(selectedTargetPrivileges[i]);
              }
          }
          // copyInto stores the existing row arrays into the new outer array. The inner arrays of
          // width columns allocated here are therefore replaced, each row keeps its original
          // length, and the stored table holds the same row objects in the same order.
          selectedTargetPrivileges = new String[targetPrivsChoices.size()][columns];
          targetPrivsChoices.copyInto(selectedTargetPrivileges);
          cacheData.put("selected_target_privs", selectedTargetPrivileges);
       }
       // SELECTED_COMBO is written for every event, falling back to View when no recognised choice
       // was posted, for example after batchClear.
       cacheData.put("SELECTED_COMBO", (selectedCombo==null)?VIEW:selectedCombo);
       // The table from getCachedObject may be one that was never stored, so this write is what
       // makes the updated rows and SELECTED_COMBO visible on the next request.
       setCachedObject(context, cacheData, cacheString);
       if (m_log.isInfoEnabled())
       {
           m_log.info("Exit");
       }
   }

    /**
     * Returns one row {type, label, group flag} per distinct target type, reading targetTypeTable
     * from cacheData when present and otherwise querying mgmt_targets. The label is the localized
     * target type label when there is one, else the type name. On a null connection or SQL error
     * the result is an empty array and the message goes to errMsg; nothing is cached as the table,
     * so the next call queries again.
     */
    public static String[][] getTargetTypes(BajaContext bajaContext, Hashtable cacheData, String cacheString)
  {
      if (m_log.isInfoEnabled())
      {
          m_log.info("Entry");
      }


       ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());

       String[][] types = (String[][])cacheData.get("targetTypeTable");

       if (types == null) {

           types = new String[0][3];

           Connection conn = null;
           PreparedStatement stmt = null;
           ResultSet result = null;
           String targetType = null ;
           String errMsg = "";
           ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
           // type_display_name is target_type under another name, so the second column repeats the
           // type and the order is by type. distinct applies to the whole row, so a type whose
           // targets differ in is_group yields one row per is_group value.
           String sqlString = "select distinct target_type, target_type type_display_name, is_group from mgmt_targets order by type_display_name";

           try {
               conn = connSrc.getConnection (bajaContext.getServletRequest());

               if(conn == null)
               {
                 m_log.error("Connection is null");
                 errMsg += rb.getString("NULL_CONNECTION");
               }
               else
               {  
                  String tType = null;
                  String dName = null;
                  String localizedDisplayType = null;
                  String isGroup = null;
                  Vector targetTypeNameVector = new Vector();
                  stmt = conn.prepareStatement(sqlString);
                  result = stmt.executeQuery();

                  while (result.next()) {
                      tType = result.getString(1);
                      dName = result.getString(2);
                      // getInt returns 0 for an SQL NULL, so the flag is "0" for such rows or else
                      // the stored number as text, for example "1" for a group type.
                      isGroup = new Integer(result.getInt(3)).toString();

                /**
                 * Get Localized value for showing ahead of targettype in list
                 * 
                 */
                localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel((HttpServletRequest)bajaContext.getServletRequest(),
                                                             tType );
                //without a localized label, use the display name from the query
                dName =  (localizedDisplayType != null)?localizedDisplayType:dName;
                //If the dName is still null we just use the targetType itself
                if(dName == null)
                {
                   dName = tType;
                }
                      if(isGroup == null)
                      {
                          isGroup = "0";
                      }

                      // Row layout used by getTargetTypeList: index 0 feeds availID and index 1
                      // the shown text.
                      String[] thisType = {tType, dName, isGroup};
                      targetTypeNameVector.addElement(thisType);
                      if (m_log.isDebugEnabled())
                      {
                          m_log.debug("type=" + tType + " displayName=" + dName);     
                      }
                  }

                 // The table is cached only on this success path. An empty result set still caches
                 // an empty table, and later calls return it without querying.
                 types = new String[targetTypeNameVector.size()][3];
                 targetTypeNameVector.copyInto(types);
                 cacheData.put("targetTypeTable", types);
               }

           } catch (SQLException e) {
               // The SQL error text is appended to errMsg through the SQL_ERROR pattern, and types
               // stays the empty array set above.
               errMsg += MessageFormat.format(rb.getString("SQL_ERROR"),new Object[]{e.getMessage()});
               m_log.error(errMsg);
           } finally {
              // Closing in finally releases the connection, statement and result set after both
              // success and SQLException; any of them may still be null at this point.
              JDBCUtil.close(conn, stmt, result);
           }

           if(errMsg!=null && errMsg.length() > 0){
               cacheData.put("errMsg", errMsg);
           }
           // This write follows every query attempt, success or failure, so both a new table and
           // errMsg reach the session. When the table came from cacheData, nothing is written.
           setCachedObject(bajaContext, cacheData, cacheString);
       }  // end if
       return types;
  }

   //calls getTargetTypes to query the database for an array of target types
   //then returns a GenDataObjectList with the flag to have the target rendered
   //and the current selected type is set
   public static GenDataObjectList getTargetTypeList(RenderingContext context, String itemType, Hashtable cachedData, String cacheString)
   {
       // The list starts with a blank row and an all-target-types row, then one row per type, each
       // with available (shown text), availID (submitted value) and selected. itemType selects the
       // row whose availID equals it, and a null itemType leaves every row unselected. A cached
       // allTargetTypes list is reused with only the flags recomputed.
       if (m_log.isDebugEnabled()) {
           m_log.debug("entry");
       }
       BajaContext bajaContext =  BajaRenderingContext.getBajaContext(context);
       HttpServletRequest request = bajaContext.getServletRequest();
       ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

       // getTargetTypes runs on every call but answers from targetTypeTable once that is cached,
       // so the database is queried only while no table is cached.
       String[][] targetTypeNameTable = getTargetTypes(bajaContext, cachedData, cacheString);
       if (m_log.isDebugEnabled())
       {
           m_log.debug("targetTypeNameTable length=" + targetTypeNameTable.length);
       }

       String errMsg = (String)cachedData.get("errMsg");
       if (errMsg == null) errMsg = "";

       GenDataObjectList list = (GenDataObjectList)cachedData.get("allTargetTypes");
       // More than two items means at least one type row follows the two fixed rows. A cached list
       // with only the blank and all rows, as built after a failed type query, is rebuilt rather
       // than reused.
       if (list != null  && list.getLength() > 2) {
       // reuse the cached list and only update the selected flags
       int size = list.getLength();
       for (int i = 0; i < size; i++) {
           DictionaryData row = (DictionaryData)list.getItem(i);
           String type = (String)row.selectValue(null,"availID");

           // The blank row has availID "", so itemType "" selects it. The all row matches when
           // itemType equals the ALL_TARGET_TYPE text.
           if ((type != null) && (itemType != null) && type.equals(itemType)) {
               row.put("selected",  "true");
           }
           else {
               row.put("selected", "false");
           }
           if (m_log.isDebugEnabled())
           {
               m_log.debug("type=" + type);
           }
       }

       cachedData.put("allTargetTypes", list);
       setCachedObject(bajaContext, cachedData, cacheString);
       return list;
       }
       else {
       list  = new GenDataObjectList(false);
       DictionaryData firstData = new DictionaryData();
       firstData.put("available", "");
       firstData.put("availID", "");
       if ((itemType != null) && (itemType.length() < 1)) {
           firstData.put("selected", "true");
       }
       else {
           firstData.put("selected", "false");
       }

       list.addItem(firstData);
       DictionaryData secondData = new DictionaryData();
       // The all row uses the localized ALL_TARGET_TYPE text as both label and id.
       // getAvailableTargets compares typeChoice with the same bundle text, so choosing this row
       // lists targets of every type.
       secondData.put("available", rb.getString("ALL_TARGET_TYPE"));
       secondData.put("availID", rb.getString("ALL_TARGET_TYPE"));
       if ((itemType != null) && itemType.equals(rb.getString("ALL_TARGET_TYPE"))) {
           secondData.put("selected", "true");
       }
       else {
           secondData.put("selected", "false");
       }

       list.addItem(secondData);

       // Each type row shows the label from column 1 and submits the type from column 0. For
       // example, {"host", "Host", "0"} becomes available "Host" with availID "host".
       for (int i = 0; i < targetTypeNameTable.length; i ++) {
           DictionaryData rowData = new DictionaryData();
           rowData.put("available", targetTypeNameTable[i][1]);
           rowData.put("availID", targetTypeNameTable[i][0]);
           if ((itemType != null) && itemType.equals(targetTypeNameTable[i][0])) {
           rowData.put("selected", "true");
       }
       else {
           rowData.put("selected", "false");
       }
       list.addItem(rowData);
      }
      // targetTypeTable is written again here only when it holds rows; getTargetTypes already
      // stores a successful read, so an empty table after an error is not cached.
      if (targetTypeNameTable.length > 0)
      {
          cachedData.put("targetTypeTable", targetTypeNameTable);
      }
      cachedData.put("allTargetTypes", list);
      // errMsg was read after getTargetTypes ran, so it includes that method's messages. It is put
      // back and logged so the message goes out with the setCachedObject below.
      if (errMsg != null && errMsg.length() > 0)
      {
          m_log.warn("errMsg=" + errMsg);
          cachedData.put("errMsg", errMsg);
      }
      setCachedObject(bajaContext, cachedData, cacheString);
      return list;
      }
   }

   //returns a Vector of the targets of all types
   //it does this by calling the other getAvailableTargets and passing all
   //target types.
    public static Vector getAvailableTargets(BajaContext context, Hashtable cacheData, String cacheString)
      {
      HttpServletRequest request = context.getServletRequest();
      ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
      return getAvailableTargets(context, rb.getString("ALL_TARGET_TYPE"), cacheData, cacheString);
   }

   //returns the targets of the given type, or of all types
   public static Vector getAvailableTargets(BajaContext context, String typeChoice, Hashtable cacheData, String cacheString)
   {
       // Queries mgmt_targets for targets of typeChoice, or of every type when typeChoice equals
       // the ALL_TARGET_TYPE text. It returns rows {target name, target type, display name,
       // display type, group flag} in type and name order. typeChoice must not be null, since
       // equals is called on it. After an error the rows read so far are still returned and the
       // message is stored under errMsg.
       Vector availableTargets = new Vector();

       Connection conn = null;
       PreparedStatement stmt = null;
       ResultSet result = null;
       String targetName = null;
       String displayName = null;
       String targetType = null;
       String targetDisplayType = null;
       String is_group = null; 
       // display_name repeats target_name, so the display name in each row equals the target name.
       String sqlString = "select target_type, target_name, " +
    		   				  "target_name as display_name, type_display_name, is_group " +
    		   		      "from mgmt_targets where target_type = ? order by target_type, target_name";
       String errMsg = "";
       ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(),context.getServletRequest());
       ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

       // Both this query choice and the bind below compare against the same bundle text. This
       // keeps statement and parameters in step: the all-types query has no placeholder and gets
       // no bind.
       if (typeChoice.equals(rb.getString("ALL_TARGET_TYPE")))
       {
          sqlString = "select target_type, target_name, " +
    		  				"target_name as display_name, type_display_name, is_group " +
    		  		   "from mgmt_targets  order by target_type, target_name";
       }
       try
       {
          conn = connSrc.getConnection (context.getServletRequest());

          if (conn == null)
          {
              m_log.error("Connection is null");
              errMsg += rb.getString("NULL_CONNECTION");
          }
          else
          {

             stmt = conn.prepareStatement(sqlString);
             if (!typeChoice.equals(rb.getString("ALL_TARGET_TYPE"))) {
                  stmt.setString(1, typeChoice);
             }
             result = stmt.executeQuery();
             String localizedDisplayType = null;
             //get the lookup table of localized target type labels once
             //and use it for every row
            HashMap targetTypeMap = TargetMetricUtil.getLocalizedTargetTypeLabelMap((HttpServletRequest)context.getServletRequest());

            while (result.next()) {
               targetType = result.getString(1);
               targetName = result.getString(2);
               displayName = result.getString(3);
               targetDisplayType = result.getString(4);
               //use the localized targetype label from the HashMap, else the registered value
               if (targetTypeMap != null)
               {
                   // Display type chain: the localized label for the type from the map, else the
                   // type_display_name column, and that column alone when there is no map. A type
                   // absent from the map keeps its registered display name.
                   localizedDisplayType = (String) targetTypeMap.get(targetType);
                   //no entry in the map, so use the registered value
                   localizedDisplayType = (localizedDisplayType == null) ? targetDisplayType :
                                            localizedDisplayType;
               }
               else
               {
                    localizedDisplayType = targetDisplayType; //if the entire lookup table is null
               }
               targetDisplayType =  (localizedDisplayType != null)?localizedDisplayType:targetDisplayType;
               // getInt yields 0 for an SQL NULL, so the group flag is "0" for such rows.
               // getGroupList and getTargetPrivilegesList treat only "1" as a group.
               is_group = new Integer(result.getInt(5)).toString();
               // This order is the layout of availTargets and matches columns 0 to 4 of
               // selected_target_privs. getAvailableTargetList relies on that when it compares
               // indexes 2 and 3 of both.
               String[] thisArray = new String[]{targetName, targetType, displayName, targetDisplayType, is_group};
               availableTargets.addElement(thisArray);
            }
          }
       } catch (Exception e) {
           // Catching Exception also takes runtime failures from the label lookup. Each message is
           // appended to errMsg.
           m_log.error(e.getMessage(),e);
           errMsg += e.getMessage();
       } finally {
           if (stmt != null) {
              JDBCUtil.close(stmt, result);
           }
       }
       // The cache is written only when an error occurred; on success this method leaves cacheData
       // unchanged.
       if(errMsg!=null && errMsg.length() > 0){
            cacheData.put("errMsg", errMsg);
            setCachedObject(context, cacheData, cacheString);
        }
       return availableTargets;
   }


   //calls getAvailableTargets to get an array of the available targets based on the provided
   //target type and compares that array with the currently selected targets array
   //returns a GenDataObjectList of available targets that do not match the selected targets
    public static GenDataObjectList getAvailableTargetList (RenderingContext context, String[][] selectedTargetPrivs, String typeChoice, Hashtable cacheData, String cacheString)
    {
       // An empty or null typeChoice gives an empty list without querying. Otherwise availTargets
       // in cacheData ends up as the kept targets sorted by display name, and each list row
       // carries availTarget as "display name(display type)".
       BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
       if (m_log.isInfoEnabled())
       {
           m_log.info("Entry");
       }
       int i = 0;
       int j = 0;
       GenDataObjectList availList = new GenDataObjectList(false);
       Vector availableTargets = new Vector();
       if ((typeChoice != null) && (typeChoice.length() >= 1))
       {
           // A null selection is treated as no selected targets, so every available target is
           // kept.
           if (selectedTargetPrivs == null)
           {
               selectedTargetPrivs = new String[0][10];
           }
           Vector availVector = getAvailableTargets(bajaContext, typeChoice, cacheData, cacheString);

           Vector availTargets = new Vector();
           int comp = 0;
           if (availVector != null)
           {
              String[][] availArray = new String[availVector.size()][5];
              availVector.copyInto(availArray);

              // This unfiltered copy is replaced at the end of the method by the filtered,
              // name-sorted array.
              cacheData.put("availTargets", availArray);

              // Compare the selected targets and the avaiable targets to return just the available list

              Collator coll = Collator.getInstance(Locale.getDefault());
              // Both arrays are keyed on display type followed by display name and sorted with the
              // same default-locale collator. The walk below needs this, because it assumes both
              // sides ascend in the same order.
              CollationKey availKeys[] = new CollationKey[availArray.length];
              CollationKey selectedKeys[] = new CollationKey[selectedTargetPrivs.length];
              CollationKey nullKey = coll.getCollationKey("");

              for (i = 0; i < availArray.length; i++)
              {
                  availKeys[i] = coll.getCollationKey(availArray[i][3] +
                                 availArray[i][2]);
                  if (availKeys[i] == null)
                  {
                      availKeys[i] = nullKey;
                  }
              }
              SortVector.quickSortItemsByCollKey(availKeys, availArray);

              for (i = 0; i < selectedTargetPrivs.length; i++)
              {
                  selectedKeys[i] = coll.getCollationKey(selectedTargetPrivs[i][3] +
                                 selectedTargetPrivs[i][2]);
                  if (selectedKeys[i] == null)
                  {
                      selectedKeys[i] = nullKey;
                  }
              }
              // quickSortItemsByCollKey returns nothing, so it reorders the arrays passed in. This
              // includes the caller's selectedTargetPrivs, and when that is the array held in
              // cacheData, the cached rows change order too.
              SortVector.quickSortItemsByCollKey(selectedKeys, selectedTargetPrivs);


              // Merge walk over the two sorted arrays. An equal key means the target is already
              // selected and is skipped; a smaller available key is kept; a larger one advances
              // the selection. For example, available keys Databasec, Hosta, Hostb against
              // selected Hostb keep c and a and drop b.
              i = 0;
              j = 0;
              while ((i < availArray.length) && (j < selectedTargetPrivs.length))
              {
                  if (m_log.isInfoEnabled())
                  {
                      m_log.info("Comparing " +
                                 availArray[i][3] + availArray[i][2] + " to " +
                                 selectedTargetPrivs[j][3] + selectedTargetPrivs[j][2]);
                  }

                  comp = coll.compare(availArray[i][3] + availArray[i][2],
                                        selectedTargetPrivs[j][3] + selectedTargetPrivs[j][2]);
                  //compare on type and name, the same key both arrays are sorted by
                  if (comp == 0)
                  {
                      if (m_log.isDebugEnabled())
                      {
                          m_log.debug("Found selected target " + selectedTargetPrivs[j][2]);
                      }
                      i++;
                      j++;
                  }
                  else if (comp < 0)
                  {
                      String availTarget = availArray[i][2] + "(" + availArray[i][3] + ")";
                      if (m_log.isInfoEnabled())
                      {
                          m_log.info("Found available target " +
                                     availArray[i][0] + " =" + availTarget);
                      }
                      availTargets.addElement(availArray[i]);
                      i++;
                  }
                  else
                  {
                      if (m_log.isDebugEnabled())
                      {
                          m_log.debug("Did not find selected target " +
                                     selectedTargetPrivs[j][2]);
                      }
                      j++;
                  }
              }
              // Once the selection is used up, every remaining available target is kept. An empty
              // selection sends the whole available list through here.
              while (i < availArray.length)
              {
                  // add rest of avail list
                  String availTarget = availArray[i][2] + "(" + availArray[i][3] + ")";
                  availableTargets.addElement(availArray[i]);

                  if (m_log.isInfoEnabled())
                  {
                      m_log.info("Found available target " +
                                 availArray[i][0] + " =" + availTarget);
                  }
                  availTargets.addElement(availArray[i]);
                  i++;
              }

              // sort the avaliable targets

              String[][] availT = new String[availTargets.size()][5];
              // The kept targets are sorted again by display name alone, so the example's c and a
              // come out as a(Host) and c(Database).
              availTargets.copyInto(availT);

              CollationKey availTKeys[] = new CollationKey[availT.length];

              for (i = 0; i < availT.length; i++)
              {
                  availTKeys[i] = coll.getCollationKey(availT[i][2]); //sort based on the displayTarget
                  if (availTKeys[i] == null)
                  {
                      availTKeys[i] = nullKey;
                  }
              }

              SortVector.quickSortItemsByCollKey(availTKeys, availT);


              for (i = 0; i < availT.length; i++)
              {
                  String availTarget = availT[i][2] + "(" + availT[i][3] + ")";
                  DictionaryData data = new DictionaryData();
                  data.put("availTarget", availTarget);
                  availList.addItem(data);
              }

              // availTargets now holds the kept rows in the same order as the rows of availList.
              cacheData.put("availTargets", availT);
              setCachedObject(bajaContext, cacheData, cacheString);
           }
           // If availVector is null, the list comes back empty and the cache is not written here.
           return (availList);
       }
       else
       {
           if (m_log.isDebugEnabled())
           {
               m_log.debug("typeChoice is null");
           }
           return (new GenDataObjectList(false));
       }
   }


    //builds the rows of the table that displays target privileges
   protected static GenDataObjectList getTargetPrivilegesList(BajaContext bajaContext, Page page, Hashtable cacheData, String cacheString)
   {
       // Builds one row per entry of selected_target_privs with value (display name), TYPE
       // (display type), tarPridisabled, tarPri1 onward for the privilege flags, and SelVal for
       // the last true flag among the regular privilege columns. Sorting uses the data column from
       // getSortIndex and reorders the cached rows in place. A missing or empty table gives an
       // empty list.
       int i = 0;
       int j = 0;
       int k = 0;
       GenDataObjectList list = new GenDataObjectList(true);
       String[][] selectedTargetPrivileges = (String[][])cacheData.get("selected_target_privs");
       ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
       String[] userPrivs = (String[])cacheData.get("userPrivs");

       if (userPrivs == null)
       {
           userPrivs = new String[0];
       }
       if ( (selectedTargetPrivileges != null) && (selectedTargetPrivileges.length > 0) )
       {
           // sort based on the sort index selected

           String ascending = (String)cacheData.get("targetPrivSortAscending");
           int columns = getColumnSize(bajaContext, cacheData);
           // getSortIndex returns the data column for the sorted header, or -1. A -1 fails this
           // test, so the rows keep their order.
           int sortInt = getSortIndex(bajaContext, cacheData, cacheString);
           if (sortInt >= 0 && sortInt <= columns)
           {
               Collator coll = Collator.getInstance(Locale.getDefault());

               CollationKey keys[] = new CollationKey[selectedTargetPrivileges.length];

               CollationKey nullKey = coll.getCollationKey("");

               // Keys come from the single chosen column, for example column 2 when sorting by
               // target name.
               for (i=0; i< selectedTargetPrivileges.length; i++)
               {
                   keys[i] = coll.getCollationKey(selectedTargetPrivileges[i][sortInt]);
                   if (keys[i] == null)
                   {
                      keys[i] = nullKey;
                   }
               }
               SortVector.quickSortItemsByCollKey(keys, selectedTargetPrivileges);

               if ( (ascending != null) && ascending.equals("true") )
               {
                 if (m_log.isInfoEnabled())
                 {
                    m_log.info("Sorted ascending");
                 }

               }
               else
               {
                   if (m_log.isInfoEnabled())
                   {
                      m_log.info("Sorted descending");
                   }
                   // Descending order reverses the ascending result. For 5 rows, positions 0↔4 and
                   // 1↔3 swap and 2 stays.
                   int len = selectedTargetPrivileges.length;
                   for (i=0;i<(len/2);i++)
                   {
                       String[] temp = selectedTargetPrivileges[i];
                       selectedTargetPrivileges[i] = selectedTargetPrivileges[len-1-i];
                       selectedTargetPrivileges[len-1-i] = temp;
                   }
               }
           }

           // Columns at or past targetPrivEnd are group-only. With the default 10 columns, j runs
           // 5 to 9 as tarPri1 to tarPri5: tarPri1 to tarPri3 come from columns 5 to 7 for every
           // row, and tarPri4 and tarPri5 from columns 8 and 9 only for rows whose group flag is
           // "1".
           int targetPrivEnd = columns - 2;
           int K = 1;
           String K_STRING = "";
           int loopCount = 0;
           boolean showCombo = false;

           for (i=0; i<selectedTargetPrivileges.length; i++)
           {
               DictionaryData oneRow = new DictionaryData();
               oneRow.put("value", selectedTargetPrivileges[i][2]);
                oneRow.put("TYPE",  selectedTargetPrivileges[i][3]);
                String comboBoxValue = null;
                 loopCount = 0;
                showCombo = false;
                // On the two edit pages the checkbox cells are marked disabled and SelVal takes
                // the raw constants. Elsewhere the cells stay enabled and SelVal gets bundle
                // labels.
                if (page.getName().equals("admin/rep/rolePrivsTargetPriv") ||
                page.getName().equals("admin/rep/editUserTargetPrivs") )
                {
                    oneRow.put("tarPridisabled",  "true");
                    showCombo = true;
                }
                else
                {
                  oneRow.put("tarPridisabled",  "false");
                                        showCombo = false;
                }
                j = 5;
                K = 1;
                while (j < columns)
                {
                   loopCount ++;
                    K_STRING = new Integer(K).toString();
                   // For non-group rows the tarPri keys of these columns are not put at all,
                   // rather than put as false.
                   if (j >= targetPrivEnd) {
                     if( selectedTargetPrivileges[i][4] != null &&
                      selectedTargetPrivileges[i][4].equals("1"))
                      {
                          oneRow.put("tarPri" + K_STRING, selectedTargetPrivileges[i][j]);
                          if (m_log.isInfoEnabled())
                          {
                              m_log.info(selectedTargetPrivileges[i][2] +
                                     " group privilege " + j + " is " +
                                     selectedTargetPrivileges[i][j]);
                          }
                       }
                   }
                   else
                   {
                      // Looking at regular targets or composite targets whith the composite option off
                         oneRow.put("tarPri" + K_STRING, selectedTargetPrivileges[i][j]);
                         // loopCount counts from column 5, so it equals K, and a later true column
                         // overwrites an earlier choice. Flags [5]=false, [6]=true, [7]=false give
                         // tarPri2="true" and SelVal Operator (OPERATOR on the edit pages, the
                         // OPERATOR_TARGET label elsewhere). Every regular cell must be non-null,
                         // since equals is called on it.
                         if (selectedTargetPrivileges[i][j].equals("true")) 
                         {
                           if(showCombo)
                          {
                              if(loopCount == 4)
                             {
                                comboBoxValue = NONE;
                             }
                              else if (loopCount == 3)
                             {
                                comboBoxValue = FULL;
                             }
                             else if(loopCount == 2)
                             {
                               comboBoxValue = OPERATOR;
                             }
                             else if(loopCount == 1)
                             {
                               comboBoxValue = VIEW;
                             }

                          }   
                          else
                          {
                             if (loopCount == 4)
                             {
                                 comboBoxValue = rb.getString("NONE");
                             }
                             else if (loopCount == 3)
                             {
                                 comboBoxValue = rb.getString("FULL_TARGET");
                             }
                             else if(loopCount == 2)
                             {
                               comboBoxValue = rb.getString("OPERATOR_TARGET");
                             }
                             else if(loopCount == 1)
                             {
                                 comboBoxValue = rb.getString("VIEW_TARGET");
                             }
                          }
                       } //end if
                    }
                    j++;
                    K++;
                } //end while
                loopCount = 0;
                // A row with no true regular flag gets no SelVal entry.
                if(comboBoxValue != null)
                {
                   oneRow.put("SelVal", comboBoxValue);
                }   
                list.addItem(oneRow);
            }
       }
       return(list);
   }


   //builds the column headers of the target privileges table
   protected static GenDataObjectList getTargetPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData, String cacheString)
   {
       // Builds getColumnSize minus 3 header entries: target name, target type and privilege, then
       // the names in userPrivs in order. Every header is sortable, and the one at the stored
       // header index is marked ascending or descending. With 10 columns and userPrivs {a, b}
       // there are 7 headers, and the last two have no text.
       if (m_log.isInfoEnabled())
       {
           m_log.info("entry");
       }
       ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
       int i = 0;
       int j = 0;
       int sortInt = 0;
       GenDataObjectList columnList = new GenDataObjectList(false);
       ArrayMap oneCol;
       String[][] selectedTargetPrivileges = (String[][])cacheData.get("selected_target_privs");
       String[] userPrivs = (String[])cacheData.get("userPrivs");
       String ascending = (String)cacheData.get("targetPrivSortAscending");
       int columns = getColumnSize(bajaContext, cacheData);

       columns -= 3;

       // The stored index is used as the header position itself, unlike getSortIndex, which shifts
       // the same targetPrivSortIndex value to a data column.
       String sortIndex = (String)cacheData.get("targetPrivSortIndex");
       if ( (sortIndex == null) || (sortIndex.length() < 1) )
       {
           sortInt = -1;
       }
       else 
       {
           // Get the int value of the sort index
           try
           {
               sortInt = Integer.parseInt(sortIndex);
           } catch (NumberFormatException e)
           {
               // An unparsable index records ERROR_NO_OPERATION in the cache and marks no column
               // as sorted.
               String errMsg = rb.getString("ERROR_NO_OPERATION");
               cacheData.put("errMsg", errMsg);
               setCachedObject(bajaContext, cacheData, cacheString);
               m_log.warn("errMsg=" + errMsg + " sortIndex=" + sortIndex);
               sortInt = -1;  //no column is marked as sorted
           }
       }


       int userPrivIndex = 0;
       String[] columnHeaders = new String[] { rb.getString("TARGET_NAME"),
                                               rb.getString("TARGET_TYPE"),
                                               rb.getString("PRIVILEGE") };
       String[] dataKeys = new String[] { UIConstants.TEXT_ATTR.getAttributeName(),
                                         UIConstants.SORTABLE_ATTR.getAttributeName()};

       String sortState;
       int groupIndex = 0;
       // Headers past the three fixed ones draw from userPrivs in turn. Once userPrivs runs out,
       // the remaining columns carry only the sortable key.
       for (i=0; i<columns; i++)
       {
           oneCol = new ArrayMap(dataKeys.length,dataKeys.length);
           if (i < columnHeaders.length)
           {
               oneCol.put(dataKeys[0], columnHeaders[i]);
           }
           else if ( (userPrivs != null) && (userPrivIndex < userPrivs.length) )
           {
               oneCol.put(dataKeys[0], userPrivs[userPrivIndex++]);
           }

           sortState = "yes";
           // When a column matches, targetPrivSortAscending is read with equals, so it must be set
           // whenever targetPrivSortIndex is.
           if (i == sortInt)
           {
               if (ascending.equals("true"))
               {
                   sortState = "ascending";
               }
               else
               {
                   sortState = "descending";
               }
           }
           oneCol.put(dataKeys[1], sortState);
           DictionaryData colData = new DictionaryData(oneCol);
           columnList.addItem(colData);
       }
       return(columnList);
   }


   //calls a while loop and a cusor to get the roles currently in the specified repository.
   //returns String arrays of the role names and the role descriptions
   public static String[][] getAvailableRoles(BajaContext bajaContext, Hashtable cacheData, String cacheString)
   {
       // Calls mgmt_user.get_roles, which hands back a cursor of role names and descriptions. The
       // method returns [name, description] pairs sorted by name with the default-locale collator,
       // turning a null description into "". On any failure the result is empty, because the array
       // is built only after the whole cursor is read.
       if (m_log.isInfoEnabled())
       {
          m_log.info("Entry");
       }
       int i = 0;
       Object[] rolesAndDescriptions = null;
       Connection conn = null;
       OracleCallableStatement stmt = null;
       ResultSet result = null;
       ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());


       ResultSet nameDescriptionRes = null;
       Object[][] nameDescriptionObject = new Object[0][1];
       Vector nameAndDescriptionVector = new Vector();

       String[][] nameAndDescriptions = new String[0][2];
       String role = "";
       String description = "";
       String errMsg = "";
       ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());


       try
       {
           conn = connSrc.getConnection (bajaContext.getServletRequest());

              if(conn == null)
              {
                m_log.error("Connection is null");
                errMsg += rb.getString("NULL_CONNECTION");
            }
            else{

                // The anonymous PL/SQL block has one OUT bind, registered as a cursor so that
                // getCursor can return it as a ResultSet after execute.
                stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_roles(?); end; ");
                stmt.clearParameters();
                stmt.registerOutParameter(1, OracleTypes.CURSOR);

                stmt.execute();

                nameDescriptionRes = stmt.getCursor(1);
                while (nameDescriptionRes != null && nameDescriptionRes.next())
                {
                    String name = nameDescriptionRes.getString(1);
                    String descript = nameDescriptionRes.getString(2);
                   // Replacing a null description with "" lets callers use the description without
                   // a null check.
                   if (descript == null)
                   {
                //If the description is null, then lets set it to empty string
                   descript = "";
                   }
                    String[] nameDes= new String[] {name, descript};
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("name=" + name + " description=" + descript);
                    }
                    nameAndDescriptionVector.addElement(nameDes);
                   }
                nameAndDescriptions = new String[nameAndDescriptionVector.size()][2];
                nameAndDescriptionVector.copyInto(nameAndDescriptions);
                if (m_log.isInfoEnabled())
                {
                  m_log.info("roleNames.length = " + nameAndDescriptions.length);
                }
            }
        } catch (Exception e) {
            m_log.error(e.getMessage(), e);
            // errMsg here holds only the last exception message; it is not appended to a cached
            // one.
            errMsg = e.getMessage();
        } finally
        {
            // The cursor's result set is closed on its own, since it is not the result variable
            // passed to the second close.
            JDBCUtil.close(nameDescriptionRes);
            JDBCUtil.close(conn, stmt, result);
        }

        // Sorting is skipped for 0 or 1 rows, whose order cannot change.
        if ( (nameAndDescriptions != null) && (nameAndDescriptions.length > 1) )
        {
            Collator coll = Collator.getInstance(Locale.getDefault());

            CollationKey keys[] = new CollationKey[nameAndDescriptions.length];
            CollationKey nullKey = coll.getCollationKey("");

            for (i=0; i< nameAndDescriptions.length; i++)
            {
                keys[i] = coll.getCollationKey(nameAndDescriptions[i][0]);
                if (keys[i] == null)
                {
                    keys[i] = nullKey;
                }
            }
            SortVector.quickSortItemsByCollKey(keys, nameAndDescriptions);
        }


        if (nameAndDescriptions == null)
        {
           nameAndDescriptions = new String[0][2];
        }
        // A message replaces any errMsg already in the cache, and the cache is written only in
        // that case.
        if(errMsg!=null && errMsg.length() > 0)
      {
         cacheData.put("errMsg", errMsg);
           setCachedObject(bajaContext, cacheData, cacheString);
           m_log.warn("errMsg=" + errMsg);
        }
        return nameAndDescriptions;
   }


   //builds the column formats and sizes of the target privileges table
   protected static GenDataObjectList getTargetPrivilegesFormatList(BajaContext bajaContext, Hashtable cacheData)
   {
       int i = 0;
       int j = 0;
       GenDataObjectList columnList = new GenDataObjectList(false);
       ArrayMap oneCol;
       int columns = getColumnSize(bajaContext, cacheData);
       columns -= 3;
       // Columns number N = getColumnSize minus 3. The unit width is 100/(N+2) in integer
       // division, and the first two columns get twice that, so the total stays at or under 100.
       // With 10 columns, N is 7 and the unit is 11, giving widths 22, 22 and five of 11, 99 in
       // all.
       int width = 100/(columns + 2);

       String[] dataKeys = new String[] { UIConstants.WIDTH_ATTR.getAttributeName(),
                                         "cellNoWrapFormat"};

       for (i=0; i<columns; i++)
       {
           oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
           if (i > 1)
           {
               oneCol.put(dataKeys[0], new Integer(width).toString());
           }
           else
           {
               oneCol.put(dataKeys[0], new Integer(width*2).toString());
           }
           oneCol.put(dataKeys[1], "false");
           DictionaryData colData = new DictionaryData(oneCol);
           columnList.addItem(colData);
       }
       return(columnList);
   }

    /**
     * Merges the caller's list with the owned jobs by jobGuid. If list is null or empty, the owned
     * jobs come back alone. If the user owns none, list comes back unchanged. Otherwise both lists
     * are sorted by the guid column, merged into a new list, and SUPERJOBSSET is set in the cache.
     * A guid present in both keeps list's row.
     */
    protected static GenDataObjectList getJobDataSuper(BajaContext bajaContext, DictionaryData data, GenDataObjectList list, Hashtable cacheData, String cacheStr, String fullOK, String name, String operation, Page page)
    {
        //loads the jobs owned by the logged-in user and merges them by job guid with the given list
        int i = 0;
        int j = 0;
        int k = 0;
        Vector jobVector = new Vector();
        String[] jobArray = new String[0];

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());

        HttpServletRequest request = bajaContext.getServletRequest();
        HttpSession session = bajaContext.getServletRequest().getSession();
        String errMsg = (String)cacheData.get("errMsg");
        if (errMsg == null) errMsg = "";
        // The trimmed user name is bound as job_owner, so only jobs whose owner column equals it
        // exactly are read.
        String thisUser = LoginUtil.getUserName(session).trim();
        GenDataObjectList newList = new GenDataObjectList(true);
        GenDataObjectList columnList = new GenDataObjectList(true);
        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet result = null;

        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        Vector jobsVector = new Vector();
        try
        {
            conn = (OracleConnection)(connSrv.getConnection(bajaContext.getServletRequest()));
            String sql = "SELECT job_name, "
                       + " job_type, "
                       + " job_id, "
                       + " is_library "
                       + " FROM mgmt_job "
                       + " WHERE system_job=0 "
                       + " AND job_owner=? " 
                       + " ORDER BY job_name";
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Executing sql=" + sql);
            }
            stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
            stmt.clearParameters();

            stmt.setString(1, thisUser);

            result = stmt.executeQuery();

            while (result.next())
            {
                String jobname = result.getString(1);
                String type = result.getString(2);
                RAW jobid = ((OracleResultSet)result).getRAW(3);
                int lib = result.getInt(4);
                String isLib = rb.getString("NO");

                if (lib == 1)
                {
                    isLib = rb.getString("YES");
                }
                // Convert the guid RAW to a string
                String guid = jobid.stringValue();

                String [] jobEntry = new String[] {jobname, type, thisUser, isLib, guid, "false", "false", "true", "false"};

                if (m_log.isDebugEnabled())
                {
                    m_log.debug("jobname=" + jobname + " type=" + type + "guid=" + guid + " isLib=" + isLib);
                }

                DictionaryData oneRow = new DictionaryData();
                oneRow.put("value", jobname);
                oneRow.put("TYPE",  type);
                oneRow.put("jobOwner", thisUser);
                oneRow.put("jobIsLib",  isLib);
                oneRow.put("jobGuid", guid);
                // Owned rows start with both privilege flags false, JOB_PRIV_TYPES[0]Ren false,
                // and the JOB_PRIV_TYPES[1] checkbox rendered and enabled. They carry no delete
                // link and no selected key.
                oneRow.put(JOB_PRIV_TYPES[0] + "Ren", "false");
                oneRow.put(JOB_PRIV_TYPES[1] + "Ren", "true");
                oneRow.put(JOB_PRIV_TYPES[1] + "disabled", "false");
                oneRow.put(JOB_PRIV_TYPES[0], "false");
                oneRow.put(JOB_PRIV_TYPES[1], "false");

                newList.addItem(oneRow);
            }
            // Passing newList with delete false builds column info on it that ends in a jobGuid
            // column, which getColumnIndex looks up below. With no owned jobs this call returns
            // before setting column info, but that case leaves through the newList check before
            // any lookup.
            columnList = (GenDataObjectList)getJobPrivilegesHeaderList(bajaContext, cacheData, cacheStr, true, newList, false);
        }
        catch (SQLException ex)
        {
            // The SQL message is appended to the cached errMsg, and rows read before the error
            // stay in newList.
            m_log.error(ex.getMessage());
             errMsg += ex.getMessage();
        }
        finally
        {
            JDBCUtil.close(stmt, result);
        }
        if (errMsg.length() > 0)
        {
            cacheData.put("errMsg", errMsg);
            setCachedObject(bajaContext, cacheData, cacheStr);
        }
        //sort both lists by job guid and merge them
        if (list == null || list.getMax() < 1)
        {
            return newList;
        }
        else
        {
            if (newList == null || newList.getMax() < 1)
            {
               return list;
            }
            // Both lookups need a column named jobGuid, so list must already carry column info
            // with that name.
            int guidColumn = list.getColumnIndex("jobGuid");
            int newGuidColumn = newList.getColumnIndex("jobGuid");

            // getMax serves as the full item count of both lists. Sorting both by guid lets one
            // forward pass merge them, and the caller's list stays sorted by guid afterwards.
            list.sort(guidColumn);
            newList.sort(newGuidColumn);

            int listSize = list.getMax();
            int newListSize = newList.getMax();

            DictionaryData listObject = (DictionaryData)list.getActualItem(0);
            DictionaryData newListObject = (DictionaryData)newList.getActualItem(0);

            String listGuid = (String)listObject.selectValue(null, "jobGuid");
            String newListGuid = (String)newListObject.selectValue(null, "jobGuid");

            GenDataObjectList returnList = new GenDataObjectList(true);

            // The first item of each list is already in hand, so the indices start at 1. The loop
            // stops once either list has no item left in hand.
            i = 1;
            j = 1;
            while (i <= listSize && j <= newListSize)
            {
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("comparing listGuid " + listGuid + " to newListGuid " + newListGuid);
                }
                // String.compareTo orders guids by character code. With list guids A, C and owned
                // guids B, C, the walk adds A, then B, then the shared C once from list; both
                // indexes reach 3 and the drains add nothing, giving A, B, C.
                int comp = listGuid.compareTo(newListGuid);
                // On a shared guid the row from list is kept and the owned-jobs row is dropped, so
                // the caller's flags for that job survive.
                if (comp == 0)
                {
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("Adding listGuid " + listGuid);
                    }
                    returnList.addItem(listObject);
                    if (i < listSize)
                    {
                        listObject = (DictionaryData)list.getActualItem(i);
                        listGuid = (String)listObject.selectValue(null, "jobGuid");
                    }
                    i++;

                    if (j < newListSize)
                    {
                        newListObject = (DictionaryData)newList.getActualItem(j);
                        newListGuid = (String)newListObject.selectValue(null, "jobGuid");
                    }
                    j++;

                }
                else if (comp < 0)
                {
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("Adding listGuid " + listGuid);
                    }
                    returnList.addItem(listObject);
                    if (i < listSize)
                    {
                        listObject = (DictionaryData)list.getActualItem(i);
                        listGuid = (String)listObject.selectValue(null, "jobGuid");
                    }
                    i++;
                }
                else
                {
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("Adding newListGuid " + newListGuid);
                    }
                    returnList.addItem(newListObject);
                    if (j < newListSize)
                    {
                        newListObject = (DictionaryData)newList.getActualItem(j);
                        newListGuid = (String)newListObject.selectValue(null, "jobGuid");
                    }
                    j++;
                }
            }
            // Each drain adds the item in hand and then fetches the next one, one step per pass.
            for (; i <= listSize; i++)
            {
                if (m_log.isDebugEnabled())
                {
                    listGuid = (String)listObject.selectValue(null, "jobGuid");
                    m_log.debug("Adding listGuid " + listGuid);
                }
                returnList.addItem(listObject);
                if (i < listSize)
                {
                    listObject = (DictionaryData)list.getActualItem(i);
                }
            }
            for (; j <= newListSize; j++)
            {
                if (m_log.isDebugEnabled())
                {
                    newListGuid = (String)newListObject.selectValue(null, "jobGuid");
                    m_log.debug("Adding newListGuid " + newListGuid);
                }
                returnList.addItem(newListObject);
                if (j < newListSize)
                {
                    newListObject = (DictionaryData)newList.getActualItem(j);
                }
            }
            // SUPERJOBSSET is written only on this merge path, not on the early returns.
            cacheData.put("SUPERJOBSSET", "true");
            setCachedObject(bajaContext, cacheData, cacheStr);

            return returnList;
        }
    }


    /**
     * Builds the job privileges rows for the user or role cache named by cacheStr. It first
     * applies posted selections (jobIndex) to avail_jobs. When the jobName or jobTypeChoice page
     * property differs from the last one seen, it searches mgmt_job and appends matching jobs not
     * already selected to list, each with a delete link. Without a new search it returns the
     * cached avail_jobs instead of list.
     */
    protected static GenDataObjectList getJobData(BajaContext bajaContext, DictionaryData data, GenDataObjectList list, Hashtable cacheData, String cacheStr, String fullOK, String name, String operation, Page page)
    {
       int i = 0;
       int j = 0;
       int k = 0;
       boolean sortable = true;
       boolean doSearch = false;
       boolean editUser = false;
       boolean addUser = false;
       // editUser selects the grant-aware queries and the rule for leaving off the delete link.
       // addUser is set for an add operation on the user cache.
       if (cacheStr.equals("user_cache"))
       {
           if (operation.equals("edit"))
           {
               editUser = true;
           }
           else if (operation.equals("add"))
           {
               addUser = true;
           }
       }


       Vector jobVector = new Vector();
       String[] jobArray = new String[0];

       ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
       HttpServletRequest request = bajaContext.getServletRequest();
       HttpSession session = bajaContext.getServletRequest().getSession();
       String deleteIcon = request.getContextPath() + "/" + "images/remove_enabled.gif";
       String errMsg = (String)cacheData.get("errMsg");

       if (errMsg == null) errMsg = "";
       String dest = "";
       String pageName = "";
       String fullDisabled = "true";

       String thisUser ="";
       // thisUser is read only when fullOK is "true", the same condition under which it is
       // compared with job owners below.
       if(fullOK.equals("true"))
       {
           thisUser = LoginUtil.getUserName(session).trim();
       }
       ArrayMap map = new ArrayMap(6);
       ArrayMap eventParams = new ArrayMap(1);

       // jobIndex holds, as strings, positions relative to the start of the current block of
       // avail_jobs.
       String[] jobIndexes = (String[])cacheData.get("jobIndex");
       Vector guidsVector = (Vector)cacheData.get("jobGuids");
       if (guidsVector == null)
       {
           guidsVector = new Vector();
       }
       String jobguid = (String)cacheData.get("jobGuid");

       GenDataObjectList availJobs = (GenDataObjectList) cacheData.get("avail_jobs");
       if (availJobs == null)
       {
          availJobs = new GenDataObjectList(true);
       }

       String oldJobSearch = (String) cacheData.get("oldJobSearch");
       String oldJobTypeChoice = (String) cacheData.get("oldJobTypeChoice");
       if (m_log.isDebugEnabled())
       {
          m_log.debug("oldJobSearch = " + oldJobSearch + " oldJobTypeChoice=" +oldJobTypeChoice);
       }  

       // Runs only when both jobIndex and a non-empty avail_jobs are cached. Every job of the
       // current block is then set to selected "true" or "false".
       if (jobIndexes != null && availJobs.getLength() > 0)
       {
           m_log.debug("jobIndex.length=" + jobIndexes.length + " availJobs.getLength()=" + availJobs.getLength());

           //mark the jobs at the posted indexes of the current block as selected
           //and all other jobs of the block as not selected

           int[] jobI = new int[jobIndexes.length];
           // An unparsable entry becomes -1. It sorts first and is skipped before the walk.
           for (i=0; i< jobI.length; i++)
           {
               try
               {
                   jobI[i] = new Integer(jobIndexes[i]).intValue();
                   if (m_log.isDebugEnabled())
                   {
                     m_log.debug("Adding index " + jobI[i]);
                   }
               } catch (Exception e)
               {
                   m_log.error("Error " + e.getMessage() + " trying to get index " + i);
                   jobI[i] = -1;
               }
           }

           if (m_log.isDebugEnabled())
           {
               for (i=0; i< jobI.length; i++)
               {
                  m_log.debug("jobI[" + i + "]=" + jobI[i]);
               }
           }

           // The walk consumes positions in ascending order, one per match, so they are sorted
           // first.
           AdminUtil.quickSort(jobI);

           if (m_log.isDebugEnabled())
           {
               for (i=0; i< jobI.length; i++)
               {
                  m_log.debug("jobI[" + i + "]=" + jobI[i]);
               }
           }

           int listStart = availJobs.getStart();
           int max = availJobs.getMax();
		   int block = availJobs.getBlockSize();
           if (m_log.isDebugEnabled())
           {
               m_log.debug("availJobs start=" + listStart + " max=" + max);
           }
           
		   // The block end is clamped to the list end. Start 10, block 10, max 25 covers items 10
		   // to 19; start 20 keeps max 25 and covers 20 to 24.
		   if (listStart + block < max)
		   {
		      max = listStart + block;
		   }

		   
		   if (m_log.isDebugEnabled())
           {
               m_log.debug("availJobs start=" + listStart + " max=" + max);
           }

           try
           {
               j = 0;
               // Leading -1 entries are skipped, so thisIndex starts at the smallest valid
               // position.
               int thisIndex = jobI[j++];
               while (thisIndex < 0)
               {
                  thisIndex = jobI[j++];
               }
               for (i=listStart;i<max;i++)
               {
                   DictionaryData thisObject = (DictionaryData)availJobs.getActualItem(i);
                   String thisJob = (String)thisObject.selectValue(null, "value");
                   // Positions are offsets from listStart. With start 10 and jobI {-1, 1, 3}, item
                   // 11 is selected and thisIndex moves to 3, then item 13 is selected and
                   // thisIndex becomes -1; the other items of the block get "false".
                   if (thisIndex == (i - listStart))
                   {
                      thisObject.updateValue(null, "selected", "true");
                      if (m_log.isDebugEnabled())
                      {
                        m_log.debug("thisIndex=" + thisIndex + " thisJob=" + thisJob + " set true");
                      }
                      if (j < jobI.length)
                      {
                         thisIndex = jobI[j++];
                      }
                      else
                      {
                        thisIndex = -1;
                      }
                   }
                   else
                   {
                      thisObject.updateValue(null, "selected", "false");
                      if (m_log.isDebugEnabled())
                      {
                        m_log.debug("thisIndex=" + thisIndex + " thisJob=" + thisJob + " set false");
                      }
                   }
				   availJobs.setItem(thisObject, i);
               }
           } catch (Exception e)
           {
               // An error is logged and leaves the items after the failing one unchanged. The
               // partly updated list is still cached below.
               m_log.error("Error " + e.getMessage() + " trying to get availJob index " + i);
           }

           if (m_log.isDebugEnabled())
           {
              m_log.debug("availJobs.getMax() = " + availJobs.getMax());
           }

           cacheData.put("avail_jobs",availJobs);

           if (m_log.isDebugEnabled())
           {
              m_log.debug("availJobs.getMax() = " + availJobs.getMax());
           }

           // Removing jobIndex keeps the same selection from being applied again on the next call.
           // The cache is then written and read back, and availJobs comes from the reread table.
           cacheData.remove("jobIndex");
           setCachedObject(bajaContext, cacheData, cacheStr);
           cacheData = getCachedObject(bajaContext, cacheStr);
           availJobs = (GenDataObjectList) cacheData.get("avail_jobs");

           if (m_log.isDebugEnabled())
           {
              m_log.debug("availJobs.getMax() = " + availJobs.getMax());
           }
       }

       String search = PageUtil.getDecodedProperty(page, "jobName");
       String searchName = null;
       String jobTypeChoice = PageUtil.getDecodedProperty(page, "jobTypeChoice");          
       
          // && binds tighter than ||. A search runs when jobName is present and differs from
          // oldJobSearch, or when jobTypeChoice is present and differs from oldJobTypeChoice; on a
          // first visit with either property set, that counts as a change.
          if ( (search != null)  &&
        	(oldJobSearch == null || (!search.equals(oldJobSearch)) ) ||
        	(jobTypeChoice != null) && 
        	(oldJobTypeChoice == null || (!jobTypeChoice.equals(oldJobTypeChoice))) )
       {
    	   if (m_log.isDebugEnabled())
           {
              m_log.debug("Setting doSearch true");
           }
           doSearch = true;
       }

       // oldJobSearch is stored at once, so posting the same name again does not search again
       // unless the type changes.
       if (search != null)
       {
           cacheData.put("oldJobSearch", search);
           setCachedObject(bajaContext, cacheData, cacheStr);
           cacheData = getCachedObject(bajaContext, cacheStr);
           if ( search.length() < 1)
           {
               //an empty search string matches every job name
               searchName = "%";
           }
           else
           {
              // The term is upper-cased to match UPPER(job_name), escaped by
              // AdminUtil.escapeLikeString for the LIKE ... ESCAPE '\' clause, and wrapped in % so
              // it matches anywhere in the name.
              String thisSearch = AdminUtil.escapeLikeString(search.toUpperCase());
              searchName = "%"+ thisSearch + "%";
           }
           data.put("jobName", search);
       }
       if (m_log.isDebugEnabled())
       {
          m_log.debug("jobTypeChoice=" + jobTypeChoice + " searchName=" + searchName); 
       }   

       
      // getJobTypeList writes the cache itself, so the table is read back here to keep working on
      // the stored copy.
      GenDataObjectList jobTypeList = getJobTypeList(bajaContext, jobTypeChoice, cacheData, cacheStr);
      cacheData = getCachedObject(bajaContext, cacheStr);
      if (jobTypeList != null)
      {
         data.put("job", jobTypeList);
      }
      if (jobTypeChoice != null)
      {
         cacheData.put("oldJobTypeChoice", jobTypeChoice);
         setCachedObject(bajaContext, cacheData, cacheStr);
         cacheData = getCachedObject(bajaContext, cacheStr);  
         data.put("jobTypeChoice", jobTypeChoice); 
      }
       String[][] jobsStringArray = new String[0][9];
       if (doSearch)
       {
           if (m_log.isDebugEnabled())
           {
               m_log.debug("searching");
           }
           // first add selected jobs to the selected list

           int listSize = availJobs.getMax();
           // Selected jobs from the whole avail_jobs list, not only the current block, are carried
           // into list first. list must be non-null here, and every item must have a selected
           // value.
           for (i=0;i<listSize;i++)
           {
               DictionaryData thisObject = (DictionaryData)availJobs.getActualItem(i);
               String selected = (String)thisObject.selectValue(null, "selected");
               if (selected.equals("true"))
               {
                   String thisguid = (String)thisObject.selectValue(null, "jobGuid");
                   if (m_log.isDebugEnabled())
                   {
                       String thisJob = (String)thisObject.selectValue(null, "value");
                       m_log.debug("Adding " + thisJob + " to selected list");
                   }
                   jobVector.addElement(thisguid);
                   list.addItem(thisObject);
               }
           }
           jobArray = new String[jobVector.size()];
           jobVector.copyInto(jobArray);

           // jobArray holds the guids of the carried jobs, sorted with the same collator as the
           // search results below, so the two arrays can be walked together.
           if (jobArray.length > 0)
           {
              Collator coll = Collator.getInstance(Locale.getDefault());

              CollationKey jobKeys[] = new CollationKey[jobArray.length];
              CollationKey nullKey = coll.getCollationKey("");

              for (i=0; i< jobArray.length; i++)
              {
                  jobKeys[i] = coll.getCollationKey(jobArray[i]);
                  if (jobKeys[i] == null)
                  {
                      jobKeys[i] = nullKey;
                  }
              }
              SortVector.quickSortItemsByCollKey(jobKeys, jobArray);
           }
           // skip the already selected jobs when adding the search results
           // the full privilege is enabled when fullOK is set and the current user owns the job

           OracleConnection conn = null;
           OraclePreparedStatement stmt = null;
           ResultSet result = null;
           boolean doType = false;


           ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
           Vector tempVector = new Vector();
           try
           {
               conn = (OracleConnection)(connSrv.getConnection(bajaContext.getServletRequest()));
               // Base query: non-system jobs whose upper-cased name matches searchName, ordered by
               // name. The type and grant variants below replace it.
               String sql = "SELECT job_name, "
                          + " job_owner, "
                       + " job_type, "
                          + " job_id, "
                          + " is_library "
                          + " FROM mgmt_job "
                          + " WHERE system_job=0 "
                          + " AND UPPER(job_name) LIKE ? ESCAPE '\\' "
                       + " ORDER BY job_name";
               // The type filter applies when a type other than the ALL_JOB_TYPES text is chosen.
               if (jobTypeChoice != null && 
            		   jobTypeChoice.length() > 0 && 
                   !jobTypeChoice.equals(rb.getString("ALL_JOB_TYPES"))) 
               {
               	doType = true;
                 if (editUser)
                 {
                    // For an edited user, the outer join to mgmt_priv_grants on the job guid, the
                    // grantee and FULL_JOB adds has_full. A job with no such grant gets a null
                    // b.guid, which NVL turns into the literal, and DECODE yields 'No'; a matching
                    // grant yields 'Yes'.
                    sql = "SELECT a.job_name, "+
                                             "   a.job_owner, "+
                                             "   a.job_type, "+
                                             "   a.job_id, "+
                                             "   a.is_library, "+
                                             "   DECODE(NVL(b.guid,\'00000000\'),\'00000000\',\'No\',\'Yes\') has_full "+
                                             " FROM mgmt_job a, "+
                                             "   mgmt_priv_grants b "+
                                             "  WHERE UPPER(a.job_name) LIKE ? ESCAPE '\\' "+
                                             "  AND a.job_type = ? "+
                                             "  AND a.job_id = b.guid (+) "+
                                             "  AND b.grantee(+) = ? "+
                                             "  AND b.priv_name(+) = \'FULL_JOB\' "+
                                             " ORDER BY job_name";
                 }
                 else
                 {
                   sql = "SELECT job_name, "+
                         " job_owner, "+
                       " job_type, "+
                          " job_id, "+
                          " is_library "+
                          " FROM mgmt_job "+
                          " WHERE system_job=0 "+
                          " AND UPPER(job_name) LIKE ? ESCAPE '\\' "+
                         " AND job_type=?"+
                       " ORDER BY job_name";
               }
             }
             else if (editUser)
               {
                     sql = "SELECT a.job_name, "+
                                             "   a.job_owner, "+
                                             "   a.job_type, "+
                                             "   a.job_id, "+
                                             "   a.is_library, "+
                                             "   DECODE(NVL(b.guid,\'00000000\'),\'00000000\',\'No\',\'Yes\') has_full "+
                                             " FROM mgmt_job a, "+
                                             "   mgmt_priv_grants b "+
                                             "  WHERE UPPER(a.job_name) LIKE ? ESCAPE '\\' "+
                                             "  AND a.job_id = b.guid (+) "+
                                             "  AND b.grantee(+) = ? "+
                                             "  AND b.priv_name(+) = \'FULL_JOB\' "+
                                             " ORDER BY job_name";
               }

               if (m_log.isDebugEnabled())
               {
                   m_log.debug("Executing sql=" + sql + " bind parm=" + searchName);
               }
               stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
               stmt.clearParameters();

               // Binds follow the placeholders in order: searchName, then the type when filtered,
               // then the edited name for the grant join. An edited user with a type chosen binds
               // (searchName, type, name); without a type, (searchName, name).
               stmt.setString(1, searchName);
               if (doType) 
               {
               	stmt.setString(2, jobTypeChoice);
                 if (editUser)
                 {
                    stmt.setString(3, name);
                 }
               }
               else if (editUser)
               {
                  stmt.setString(2, name);
               }
               result = stmt.executeQuery();

               while (result.next())
               {
                   String jobname = result.getString(1);
                   String owner = result.getString(2);
                   // A null owner becomes "" so that the equals tests below can run.
                   if (owner != null)
                   {
                     owner = owner.trim();
                   }
                   else
                   {
                      owner = "";
                   }
                   String type = result.getString(3);
                   String full = "false";

                   RAW jobid = ((OracleResultSet)result).getRAW(4);
                   int lib = result.getInt(5);
                   String isLib = rb.getString("NO");

                   if (lib == 1)
                   {
                       isLib = rb.getString("YES");
                   }

                   // fullDisabled starts at "true" for each row. When an edited user holds
                   // FULL_JOB on another owner's job, Full is checked and enabled. When fullOK is
                   // "true" and the logged-in user owns the job, Full is enabled as well. has_full
                   // is read only on editUser queries, which select that sixth column.
                   fullDisabled = "true";
                   if (editUser && !owner.equals(name))
                   {
                      String fullUser = result.getString(6);
                      if (fullUser.equals("Yes"))
                      {
                         full = "true";
                         fullDisabled = "false";
                      }
                   }
                   if (fullOK.equals("true") && owner.equals(thisUser))
                   {
                      fullDisabled = "false";
                   }

                   // Convert the guid RAW to a string
                   String guid = jobid.stringValue();

                   // jobEntry layout used below: 0 name, 1 type, 2 owner, 3 library label, 4 guid,
                   // 5 full flag, 6 fullDisabled, 7 fullOK, 8 "false".
                   String [] jobEntry = new String[] {jobname, type, owner, isLib, guid, full, fullDisabled, fullOK, "false"};

                   if (m_log.isDebugEnabled())
                   {
                       m_log.debug("jobname=" + jobname + " owner=" + owner + " type=" + type + "guid=" + guid + " isLib=" + isLib + " fullDisabled=" + fullDisabled);
                   }

                   tempVector.addElement(jobEntry);
               }
           }
           catch (SQLException ex)
           {
               m_log.error(ex.getMessage());
                errMsg += ex.getMessage();
           }
           finally
           {
               JDBCUtil.close(stmt, result);
           }

           // The SQL orders results by name, but the walk compares guids, so they are sorted again
           // by guid (column 4) with the collator.
           String[][] newJobArray = new String[tempVector.size()][9];
           tempVector.copyInto(newJobArray);
           int comp = 0;
           if (newJobArray.length > 0)
           {
              Collator coll = Collator.getInstance(Locale.getDefault());

              CollationKey newJobKeys[] = new CollationKey[newJobArray.length];
              CollationKey nullKey = coll.getCollationKey("");

              for (i=0; i< newJobArray.length; i++)
              {
                  newJobKeys[i] = coll.getCollationKey(newJobArray[i][4]);
                  if (newJobKeys[i] == null)
                  {
                      newJobKeys[i] = nullKey;
                  }
              }
              SortVector.quickSortItemsByCollKey(newJobKeys, newJobArray);


           i = 0;
           j=0;
           // Walk over carried guids and found jobs, both in guid order. A smaller carried guid
           // advances; an equal guid means the job is already in list and is skipped; a larger one
           // means a new job is added. Carried {g2} against found {g1, g2, g3} adds g1, skips g2,
           // and leaves g3 for the drain below.
           while (i < jobArray.length && j < newJobArray.length)
           {
               comp = coll.compare(jobArray[i],newJobArray[j][4]);
               if (comp < 0)
               {
                   i++;
               }
               else if (comp == 0)
               {
                 i++;
                 j++;
               }
               else
               {
                  // Found a new job
                  // First add it to the select list in the "rendered" page
                   map = new ArrayMap(6);
                   // Deletes link to the role page for role_cache and to the user page otherwise,
                   // as in the drain below.
                   pageName = BajaUtil.getServletContextPath(bajaContext, cacheStr.equals("role_cache") ? "admin/rep/rolePrivsJobPriv" : "admin/rep/editUserJobPriv");
                 if (cacheStr.equals("role_cache"))
                 {
                   map.put("roleName", name);
                 }
                 else
                 {
                    map.put("userName", name);
                 }
                 map.put("operation", operation);
                 map.put("jobGuid", newJobArray[j][4]);

                 eventParams = new ArrayMap(1);
                  eventParams.put("event", "delete");
                  dest = PageUtil.getDestination(pageName, map, eventParams);

                  jobVector.addElement(newJobArray[j]);
                  if (m_log.isDebugEnabled())
                  {
                             m_log.debug("Added job " + newJobArray[j][0] + " to selected jobs with " + JOB_PRIV_TYPES[1] + "disabled" + " set to " + newJobArray[j][6] + " and " + JOB_PRIV_TYPES[1] + "Ren" + " set to " + fullOK);
                  }

                  // New rows start with JOB_PRIV_TYPES[0] checked and JOB_PRIV_TYPES[1] unchecked.
                  // The JOB_PRIV_TYPES[0] render flag comes from the full column and the
                  // JOB_PRIV_TYPES[1] render flag from fullOK, and selected is "false".
                  DictionaryData oneRow = new DictionaryData();
                  oneRow.put("value", newJobArray[j][0]);
                  oneRow.put("TYPE",  newJobArray[j][1]);
                  oneRow.put("jobOwner", newJobArray[j][2]);
                  oneRow.put("jobIsLib",  newJobArray[j][3]);
                  oneRow.put("jobGuid", newJobArray[j][4]);
                  oneRow.put(JOB_PRIV_TYPES[0] + "Ren", newJobArray[j][5]);
                  oneRow.put(JOB_PRIV_TYPES[1] + "Ren", fullOK);
                  oneRow.put(JOB_PRIV_TYPES[1] + "disabled", newJobArray[j][6]);
                  oneRow.put(JOB_PRIV_TYPES[0], "true");
                  oneRow.put(JOB_PRIV_TYPES[1], "false");
                  // The delete link is left off only when editing a user and the job is that
                  // user's own job.
                  if (!editUser || !newJobArray[j][2].equals(name))
                  {
                    oneRow.put("jobDeleteDest", dest);
                    oneRow.put("jobDeleteImage", deleteIcon);
                  }
                  oneRow.put("selected", "false");
                  list.addItem(oneRow);
                  j++;
               }
           }
           // Found jobs past the last carried guid are all new. Unlike the walk above, every row
           // here gets a delete link, and the JOB_PRIV_TYPES[1] render flag comes from column 7,
           // which holds fullOK.
           while (j < newJobArray.length)
           {
               // FOund a new job

               map = new ArrayMap(6);
            if (cacheStr.equals("user_cache"))
              {
                 pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/editUserJobPriv");
              }
              else
              {
                 pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsJobPriv");
               }

              if(cacheStr.equals("role_cache"))
              {
                  pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsJobPriv");
                  map.put("roleName", name);
               }
              else
              {

                  pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/editUserJobPriv");
                 map.put("userName", name);
              }

              map.put("operation", operation);
              map.put("jobGuid", newJobArray[j][4]);
              eventParams = new ArrayMap(1);
              eventParams.put("event", "delete");
              dest = PageUtil.getDestination(pageName, map, eventParams);

              jobVector.addElement(newJobArray[j]);

              if (m_log.isDebugEnabled())
              {
                  m_log.debug("Added job " + newJobArray[j][0] + " to selected jobs");
              }

              DictionaryData oneRow = new DictionaryData();
              oneRow.put("value", newJobArray[j][0]);
              oneRow.put("TYPE",  newJobArray[j][1]);
              oneRow.put("jobOwner", newJobArray[j][2]);
              oneRow.put("jobIsLib",  newJobArray[j][3]);
              oneRow.put("jobGuid", newJobArray[j][4]);
              oneRow.put(JOB_PRIV_TYPES[0] + "Ren", newJobArray[j][5]);
              oneRow.put(JOB_PRIV_TYPES[1] + "Ren", newJobArray[j][7]);
              oneRow.put(JOB_PRIV_TYPES[1] + "disabled", newJobArray[j][6]);
              oneRow.put(JOB_PRIV_TYPES[0], "true");
              oneRow.put(JOB_PRIV_TYPES[1], "false");
                   oneRow.put("jobDeleteDest", dest);
                   oneRow.put("jobDeleteImage", deleteIcon);
              oneRow.put("selected", "false");
              list.addItem(oneRow);
              j++;
           }
        }
       }
       else
       {
           if (m_log.isDebugEnabled())
           {
            m_log.debug("Search string is null.  Setting list to availJobs with lenth " + availJobs.getMax());
           }

           // With no new search, the cached avail_jobs is returned, including any selections
           // applied above, and the list argument is ignored.
           list = availJobs;
       }

       // errMsg started from the cached value, so storing it keeps earlier messages plus any SQL
       // error from the search.
       if(errMsg!=null && errMsg.length() > 0){
            cacheData.put("errMsg", errMsg);
            setCachedObject(bajaContext, cacheData, cacheStr);
        }
       return list;

    }



    //queries the distinct types of the non-system jobs
    //returns them as a String array
    public static String[] getJobTypes(BajaContext bajaContext, Hashtable cacheData, String cacheString)
    {
       // Returns the distinct types of non-system jobs that also appear in mgmt_job_type_info, in
       // type order. On failure it returns the types read so far, possibly none. An exception
       // message is appended to the cached errMsg and stored at once.
       m_log.info("Entry");
       int i = 0;
       int j = 0;
       OracleConnection conn = null;
       OraclePreparedStatement stmt = null;
       ResultSet result = null;
       ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

       HttpSession session = bajaContext.getServletRequest().getSession();
       Vector jobsTypeVector = new Vector();
       String errMsg = (String)cacheData.get("errMsg");
       if(errMsg == null)
       {
          errMsg = "";
       }

       ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());

       try
       {
           conn = (OracleConnection)(connSrc.getConnection(bajaContext.getServletRequest()));
           if(conn == null)
           {
             m_log.error("Connection is null");
             errMsg += rb.getString("NULL_CONNECTION");
           }
           else{

               // The join to mgmt_job_type_info limits the list to job types that have an entry
               // there.
               String sql = "SELECT DISTINCT a.job_type FROM mgmt_job_type_info a, mgmt_job b " +
                       " WHERE a.job_type=b.job_type " +
                       " AND b.system_job=0 " +
                       " ORDER BY a.job_type";
               stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
               result = stmt.executeQuery();

               while (result.next())
               {
                   String type = result.getString(1);
                   if (m_log.isDebugEnabled())
                   {
                      m_log.debug("type=" + type);
                   }
                   jobsTypeVector.addElement(type);
               }
           }
        } catch (Exception e) {
            m_log.error(e.getMessage(), e);
            errMsg += e.getMessage();
            if(errMsg!=null && errMsg.length() > 0){
               cacheData.put("errMsg", errMsg);
               setCachedObject(bajaContext, cacheData, cacheString);
           }
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }
        // The array has one element per row read; it is empty on a null connection.
        String[] jobsTypeStringArray = new String[jobsTypeVector.size()];
        jobsTypeVector.copyInto(jobsTypeStringArray);
        return jobsTypeStringArray;
   }

   //returns the job type list for the BajaContext of the rendering context

   public static GenDataObjectList getJobTypeList(RenderingContext context, String itemType, Hashtable cachedData, String cacheString)
   {
       BajaContext bajaContext =  BajaRenderingContext.getBajaContext(context);
       return getJobTypeList(bajaContext, itemType, cachedData, cacheString);
   }


   /**
    * Returns the job type choice list: a blank row, an ALL_JOB_TYPES row and one row per type from
    * getJobTypes, each with availID and selected. The row whose availID equals itemType is
    * selected. A cached job list is reused with only the flags recomputed.
    */
   public static GenDataObjectList getJobTypeList(BajaContext bajaContext, String itemType, Hashtable cachedData, String cacheString)
   {
       if (m_log.isDebugEnabled()) {
           m_log.debug("itemType=" + itemType);
       }

       String errMsg = (String)cachedData.get("errMsg");
       if (errMsg == null) errMsg = "";

       ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
       String allJobsString = rb.getString("ALL_JOB_TYPES");

       GenDataObjectList list = (GenDataObjectList)cachedData.get("job");
       // As with target types, a cached list holding only the two fixed rows is rebuilt, and the
       // types are queried again.
       if (list != null  && list.getLength() > 2) {
           // reuse the cached list and only update the selected flags
           int size = list.getLength();

           for (int i = 0; i < size; i++) {
               DictionaryData row = (DictionaryData)list.getItem(i);
               String type = (String)row.selectValue(null,"availID");
               if ((type != null) && (itemType != null) && type.equals(itemType)) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("setting selected itemType=" + itemType);
                    }
                   row.put("selected",  "true");
               }
               else {
                   row.put("selected", "false");
               }
           }
           if (m_log.isDebugEnabled()) {
               m_log.debug("job typeList length=" + list.getLength());
           }
           cachedData.put("job", list);
           setCachedObject(bajaContext, cachedData, cacheString);
           return list;
       }
       else {
           // Rows carry only availID, so the value doubles as the shown text. getJobData compares
           // jobTypeChoice with the same ALL_JOB_TYPES text to drop the type filter.
           list  = new GenDataObjectList(false);
              String[] jobTypeNameTable = getJobTypes(bajaContext, cachedData, cacheString);

           DictionaryData firstData = new DictionaryData();
           firstData.put("availID", "");
              if ((itemType != null) && (itemType.length() < 1)) {
                  firstData.put("selected", "true");
              }
              else {
                  firstData.put("selected", "false");
              }

           list.addItem(firstData);

           DictionaryData secondData = new DictionaryData();
           secondData.put("availID", allJobsString);
           if ((itemType != null) && itemType.equals(allJobsString)) {
                  secondData.put("selected", "true");
              }
              else {
                  secondData.put("selected", "false");
              }

           list.addItem(secondData);
   
           for (int i = 0; i < jobTypeNameTable.length; i++)
           {
               DictionaryData rowData = new DictionaryData();
               rowData.put("availID", jobTypeNameTable[i]);
               if ((itemType != null) && itemType.equals(jobTypeNameTable[i]))
               {
                   rowData.put("selected", "true");
               }
               else
               {
                   rowData.put("selected", "false");
               }
               list.addItem(rowData);
           }

           // jobTypeTable keeps the raw type names next to the list.
           cachedData.put("jobTypeTable", jobTypeNameTable);
           cachedData.put("job",   list);

           if (errMsg != null && errMsg.length() > 0)
           {
               m_log.warn("errMsg=" + errMsg);
               cachedData.put("errMsg", errMsg);
           }
           setCachedObject(bajaContext, cachedData, cacheString);
           return list;
       }
   }

    /**
     * Sorts list by the job column stored under jobPrivSortIndex and returns it; a null list
     * becomes an empty one. Order is ascending unless jobPrivSortAscending is missing or "false".
     * An unparsable or out-of-range index falls back to column 0.
     */
    protected static GenDataObjectList getSortedJobPrivilegesList(BajaContext bajaContext, Hashtable cacheData, String cacheString, boolean sortable, GenDataObjectList list)
    {
       if (m_log.isInfoEnabled())
       {
           m_log.info("entry");
       }
       if (list == null)
       {
           list = new GenDataObjectList(true);
       }
       ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
       String sortIndex = (String)cacheData.get("jobPrivSortIndex");
       String ascendingString = (String)cacheData.get("jobPrivSortAscending");
       boolean ascending = true;
       // A missing flag sorts descending, and any value other than "false" sorts ascending.
       if ( (ascendingString == null) ||
          ascendingString.equals("false") )
       {
          ascending = false;
       }

       int sortInt = 0;
       if (m_log.isDebugEnabled())
       {
           m_log.debug("sortIndex=" + sortIndex + " ascendingString=" + ascendingString);
       }
       if ( (sortIndex != null) && (sortIndex.length() > 0) )
       {
           // Get the int value of the sort index
           try
           {
               // An unparsable index also forces ascending order and records ERROR_NO_OPERATION in
               // the cache.
               sortInt = Integer.parseInt(sortIndex);
           } catch (NumberFormatException e)
           {
               String errMsg = rb.getString("ERROR_NO_OPERATION");
               cacheData.put("errMsg", errMsg);
               setCachedObject(bajaContext, cacheData, cacheString);
               m_log.warn("errMsg=" + errMsg + " sortIndex=" + sortIndex);
               sortInt = 0;  //set it equal column 0 if an error
               ascending = true;
           }
       }

     //out of range sort indexes fall back to column 0
       int sortlen = 6;
     // Valid indexes are 0 to 5 for the user cache and 0 to 3 for role_cache. For example, index 4
     // on role_cache is out of range and sorts column 0.
     if (cacheString.equals("role_cache"))
     {
         sortlen = 4;
     }
       if ( (sortInt < 0) || (sortInt >= sortlen) )
       {
          m_log.warn("Invalid sort index sortIndex=" + sortIndex + " sortInt=" + sortInt + " max=" + sortlen + " using default column 0 ");
          sortInt = 0;
          sortIndex = "0";
       }

        //sort index 5 maps to column 6
        if (sortInt == 5)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Incrementing past VIEW_JOB column");
            }
            sortInt = 6;
        }

       if (m_log.isDebugEnabled())
       {
           m_log.debug("Sorting column " + sortInt + " ascending=" + ascending);
       }
       // In the user layout with delete on, built by getJobPrivilegesHeaderList, position 5 is the
       // remove column, built with a null comparator, and position 6 is jobGuid. Index 5 therefore
       // arrives here as column 6.
       list.sort(sortInt, ascending);
       return list;
   }

    /**
     * Same as the six-argument form, with the remove column included.
     */
    protected static DataObjectList getJobPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData, String cacheString, boolean sortable, GenDataObjectList list)
      {
        return getJobPrivilegesHeaderList(bajaContext, cacheData, cacheString, sortable, list, true);
     }


    /**
     * Returns the column data of the job privileges table. For an empty list it returns plain
     * sortable headers, leaving out the remove header when delete is false. Otherwise it makes
     * sure list has column info with a comparator per data column and a trailing jobGuid column,
     * caches the column data under jobColumn, and returns it.
     */
    protected static DataObjectList getJobPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData, String cacheString, boolean sortable, GenDataObjectList list, boolean delete)
    {
        if (m_log.isInfoEnabled())
        {
           m_log.info("entry sortable=" + sortable + " delete=" + delete);
        }

        ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
        ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),bajaContext.getServletRequest());

        int i = 0;
        int j = 0;
        int sortInt = 0;
        boolean owner = false;
        ColumnInfo[] columnInfoArray = null;

        String[] columnHeaders;

    // Role tables have no JOB_PRIV_2 column, so their header array has 5 entries against 6 for
    // users.
    if(cacheString.equals("role_cache"))
    {
    columnHeaders = new String[] { rb.getString("JOB_NAME"), rb.getString("JOB_TYPE"), rb.getString("JOB_OWNER"), rb.getString("JOB_ISLIB"), cb.getString("REMOVE")};
    }
       else
       {
          columnHeaders = new String[] { rb.getString("JOB_NAME"), rb.getString("JOB_TYPE"), rb.getString("JOB_OWNER"), rb.getString("JOB_ISLIB"), rb.getString("JOB_PRIV_2"), cb.getString("REMOVE")};
       }
       String[] dataKeys = new String[] { UIConstants.TEXT_ATTR.getAttributeName(),
                                         UIConstants.SORTABLE_ATTR.getAttributeName()};

       // Column info length by layout: user with delete 7 (name, type, owner, library, full,
       // remove, guid), user without delete 6, role with delete 6 (name, type, owner, library,
       // remove, guid), role without delete 5.
       int columnInfoArrayLen =  7 ;
       if (cacheString.equals("role_cache"))
       {
       if (delete)
       {
          columnInfoArrayLen--;
        }
       else
       {
           columnInfoArrayLen = columnInfoArrayLen - 2;
       }
       }
       else if (!delete)
       {
         columnInfoArrayLen --;
       }

       if (m_log.isDebugEnabled())
        {
           m_log.debug("columnInfoArrayLen = " + columnInfoArrayLen);
        }
       if (list == null || list.getMax() < 1)
       {

           GenDataObjectList columnList = new GenDataObjectList(false);
           ArrayMap oneCol;
           int tableLen = columnHeaders.length;
           // Dropping the last header removes REMOVE when delete is false; for example, the 6 user
           // headers become 5.
           if (!delete)
           {
             tableLen --;
           }

           for (i=0; i<tableLen; i++)
           {
               oneCol = new ArrayMap(dataKeys.length,dataKeys.length);
               oneCol.put(dataKeys[0], columnHeaders[i]);
               oneCol.put(dataKeys[1], "yes");

               DictionaryData colData = new DictionaryData(oneCol);
               columnList.addItem(colData);
           }
           return(columnList);
       }

       try
       {
           // A failure reading the existing column info is logged and treated as no info, so the
           // info is rebuilt below.
           columnInfoArray = list.getColumnInfo();
       } catch (Exception e)
       {
           m_log.error("Error " + e.getMessage() + " getting " + "jobColumn" + " from cache");
       }



       String ascending = (String)cacheData.get("jobPrivSortAscending");
       String ownsJobs = (String)cacheData.get("jobOwner");
       if (ownsJobs != null && ownsJobs.equals("true"))
       {
          owner = true;
       }
       String sortIndex = (String)cacheData.get("jobPrivSortIndex");

       if (m_log.isDebugEnabled())
       {
          m_log.debug("ascending=" + ascending + " ownsJobs=" + ownsJobs + " sortIndex=" + sortIndex);
       }

      if (!sortable || (sortIndex == null) || (sortIndex.length() < 1) )
       {
           sortInt = -1;
       }
       else
       {
          // Get the int value of the sort index
          try
          {
             sortInt = Integer.parseInt(sortIndex);
             int sortlen = 6;
             if (cacheString.equals("role_cache"))
             {
              sortlen = 4;
             }
             if ( (sortInt < 0) || (sortInt >= sortlen) )
             {
                sortInt = 0;
             }
          } catch (NumberFormatException e)
          {
             // An unparsable jobPrivSortIndex on a sortable table records ERROR_NO_OPERATION in
             // the cache.
             String errMsg = rb.getString("ERROR_NO_OPERATION");
             cacheData.put("errMsg", errMsg);
             setCachedObject(bajaContext, cacheData, cacheString);
             m_log.warn("errMsg=" + errMsg + " sortIndex=" + sortIndex);
             sortInt = -1;  //no column is marked as sorted
          }
       }


       // Existing column info is kept when it is at least as long as this layout needs; shorter
       // info is replaced with a fresh array.
       if (columnInfoArray == null || columnInfoArray.length < columnInfoArrayLen)
       {
          columnInfoArray = new ColumnInfo[columnInfoArrayLen];

          NamedStringComparator m_nameComparator = new NamedStringComparator("value");
          NamedStringComparator m_typeComparator = new NamedStringComparator("TYPE");
          NamedStringComparator m_ownerComparator = new NamedStringComparator("jobOwner");
          NamedStringComparator m_isLibComparator = new NamedStringComparator("jobIsLib");
          NamedStringComparator m_fullComparator = new NamedStringComparator(JOB_PRIV_TYPES[1]);
          NamedStringComparator guidComparator = new NamedStringComparator ("jobGuid");

          columnInfoArray[0] = new ColumnInfo(columnHeaders[0], m_nameComparator, true);
          columnInfoArray[1] = new ColumnInfo(columnHeaders[1], m_typeComparator, true);
          columnInfoArray[2] = new ColumnInfo(columnHeaders[2], m_ownerComparator, true);
          columnInfoArray[3] = new ColumnInfo(columnHeaders[3], m_isLibComparator, true);
      if(cacheString.equals("role_cache"))
      {
    if (delete)
    {
      columnInfoArray[4] = new ColumnInfo(columnHeaders[4], null, true);
    }
      }
      else
      {
             columnInfoArray[4] = new ColumnInfo(columnHeaders[4], m_fullComparator, true);
             if (delete)
             {
                columnInfoArray[5] = new ColumnInfo(columnHeaders[5], null, true);
             }
       }
          // In every layout built here the guid column takes the last slot, after the optional
          // columns, so getColumnIndex("jobGuid") finds it.
          columnInfoArray[columnInfoArrayLen-1] = new ColumnInfo("jobGuid", guidComparator, true);
          list.setColumnInfo(columnInfoArray);
       }

       // jobColumn in cacheData holds the same column data that is returned.
       cacheData.put("jobColumn", list.getColumnData());
       if (m_log.isInfoEnabled())
       {
          m_log.info("exit");
       }
       return(list.getColumnData());
   }


   //builds the column formats and sizes of the job privileges table
   protected static GenDataObjectList getJobPrivilegesFormatList(BajaContext bajaContext, Hashtable cacheData, String cacheString)
   {
       if (m_log.isDebugEnabled())
       {
          m_log.debug("Entry");
       }
       // Returns the cached jobColumnFormats when non-empty. Otherwise it builds one width entry
       // per column, with widths as in getTargetPrivilegesFormatList. Columns start at 6, drop one
       // unless jobOwner is "true", and drop one more for role_cache. An owner's role table has 5
       // columns, unit 100/7=14, giving 28, 28, 14, 14, 14 (98). Once cached, the formats stay the
       // same even if jobOwner changes.
       GenDataObjectList columnList = (GenDataObjectList)cacheData.get("jobColumnFormats");
       if (columnList != null && columnList.getLength() > 0)
       {
          return columnList;
       }
       int i = 0;
       int j = 0;

       boolean owner = false;
       String ownsJobs = (String)cacheData.get("jobOwner");
       String isSuper = (String)cacheData.get("isSuper");
       if (ownsJobs != null && ownsJobs.equals("true"))
       {
          owner = true;
       }
       columnList = new GenDataObjectList(false);
       ArrayMap oneCol;
       int columns = 6;
       if (!owner)
       {
         columns--;
       }
       if(cacheString.equals("role_cache"))
       {
       columns--;
       }
       int width = 100/(columns + 2);

       String[] dataFormatKeys = new String[] { UIConstants.WIDTH_ATTR.getAttributeName(),
                                         "cellNoWrapFormat"};

       for (i=0; i<columns; i++)
       {
           oneCol = new ArrayMap(dataFormatKeys.length,dataFormatKeys.length);
           if (i > 1)
           {
               oneCol.put(dataFormatKeys[0], new Integer(width).toString());
           }
           else
           {
             oneCol.put(dataFormatKeys[0], new Integer(width*2).toString());
           }
           oneCol.put(dataFormatKeys[1], "false");
           DictionaryData colData = new DictionaryData(oneCol);
           columnList.addItem(colData);
       }
       // The formats go into cacheData without a setCachedObject call in this method.
       cacheData.put("jobColumnFormats",   columnList);
       if (m_log.isDebugEnabled())
       {
           m_log.debug("Exit");
       }
       return(columnList);
   }


   // get the privilege names returned by mgmt_user.GET_PRIVS
    public static String[] getUserTargetPrivs(BajaContext bajaContext, Hashtable cacheData, String cacheString)
   {
       if (m_log.isInfoEnabled())
       {
          m_log.info("Entry");
       }
       String[] privsArray = new String[0];
       String priv = null;
       ARRAY privsA = null;
       Object[] privsObj = null;
       String errMsg = "";

       Connection conn = null;
       OracleCallableStatement stmt = null;
       ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

       try
       {
           // get and execute the procedure
           conn = connSrc.getConnection (bajaContext.getServletRequest());
           if(conn == null)
           {
             m_log.error("Connection is null");
             ResourceBundle rb =  NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
             errMsg = rb.getString("NULL_CONNECTION");
           }
           else
           {
              // Calls mgmt_user.GET_PRIVS with one OUT bind, a SMP_EMD_STRING_ARRAY collection,
              // and returns its elements as strings in the order received. A failure before the
              // array is read leaves an empty result, and the message replaces errMsg in the
              // cache.
              stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.GET_PRIVS(1,1,?); end; ");
              stmt.clearParameters();
             
              // The SQL type name identifies the collection type of the OUT parameter, so the
              // driver can return it as an ARRAY.
              stmt.registerOutParameter(1, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
              stmt.execute();
              privsA = stmt.getARRAY(1);
              privsObj = (Object[])privsA.getArray();
              privsArray = new String[privsObj.length];
              if (m_log.isInfoEnabled())
              {
                  m_log.info("privsArray.length = " + privsArray.length);
              }
              for (int i = 0; i < privsObj.length; i++)
              {
                  privsArray[i] = privsObj[i].toString();
                  if (m_log.isDebugEnabled())
                  {
                      m_log.debug("privsArray[" + i + "]=" + privsArray[i]);
                  }
              }
           }
        } catch (Exception e)
          {
              // The exception message replaces errMsg rather than adding to it.
              errMsg = e.getMessage();
              m_log.error(e.getMessage());
        } finally
        {
            if (stmt != null)
            {
              JDBCUtil.close(stmt);
            }
        }

       privsA = null;
       privsObj = null;
       if (privsArray == null)
       {
          privsArray = new String[0];
       }
       if(errMsg!=null && errMsg.length() > 0)
      {
         cacheData.put("errMsg", errMsg);
           setCachedObject(bajaContext, cacheData, cacheString);
        }
        return privsArray;
   }



   /**
    * Maps targetPrivSortIndex, a header position, to a column of the selected_target_privs rows.
    * Headers 0 and 1 shift by 2, and later ones shift by 3, which skips the group flag at 4. So 0
    * → 2 (display name), 1 → 3 (display type), 2 → 5 (first privilege flag) and 4 → 7. Returns -1
    * when the index or targetPrivSortAscending is missing.
    */
   public static int getSortIndex(BajaContext context, Hashtable cacheData, String cacheString)
   {
       ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
       String sortIndex = (String)cacheData.get("targetPrivSortIndex");
       String ascending = (String)cacheData.get("targetPrivSortAscending");
       int sortInt = -1;
       if ( (sortIndex != null) && (sortIndex.length() > 0) && (ascending != null) )
       {
           // Get the int value of the sort index
           try
           {
                 sortInt = Integer.parseInt(sortIndex);
               // map the header column to the data column:
               // the first two columns are offset by 2, the rest by 3
               if (sortInt < 2)
               {
                   sortInt += 2;
               }
               else
               {
                   sortInt += 3;
               }
           } catch (NumberFormatException e)
           {
               // parseInt throws before assigning, so sortInt keeps -1, and an ERROR_NO_OPERATION
               // message is cached.
               String errMsg = rb.getString("ERROR_NO_OPERATION");
               cacheData.put("errMsg", errMsg);
               setCachedObject(context, cacheData, cacheString);
               m_log.warn("errMsg=" + errMsg + " sortIndex=" + sortIndex);
           }
       }
       return sortInt;
   }





    /**
     * Builds the choice list of composite group targets from selected_target_privs, taking rows
     * whose group flag is "1" and whose type is "composite". On the two edit pages every such row
     * is listed after a leading "--" row. Elsewhere only rows whose flag at getColumnSize minus 2
     * is "true" are listed. Each entry shows the display name and submits the target name.
     */
    protected static GenDataObjectList getGroupList(BajaContext bajaContext, Hashtable cacheData, DictionaryData data, Page page)
    {
         int i = 0;
         GenDataObjectList groupList = new GenDataObjectList(false);
         String[][] selectedTargetPrivileges = (String[][])cacheData.get("selected_target_privs");
         int columns = getColumnSize(bajaContext, cacheData);
         // With the default 10 columns, the checked flag is column 8, the first of the two
         // group-only columns.
         int addTargetIndex = columns - 2;
         int count = 0;

         if (selectedTargetPrivileges != null)
         {
             for (i=0; i<selectedTargetPrivileges.length; i++)
             {
                 if( (selectedTargetPrivileges[i][4] != null) && (selectedTargetPrivileges[i][1] != null))
                 {
                   if(selectedTargetPrivileges[i][4].equals("1") && 
                   selectedTargetPrivileges[i][1].equals("composite"))
                   {
                     if( page.getName().equals("admin/rep/rolePrivsTargetPriv") ||
                           page.getName().equals("admin/rep/editUserTargetPrivs") )
                   {
                          count ++;
                      // The "--" row goes in only before the first composite target, so on the
                      // edit pages count equals each target's position in groupList. With
                      // composites G1 and G2 the list is "--", G1, G2, and G2 is at position 2.
                      if(count == 1){

                             ArrayMap col = new ArrayMap(2);
                        col.put(UIConstants.TEXT_ATTR.getAttributeName(), "");
                        col.put("value", "--");
                        DictionaryData colD = new DictionaryData(col);
                        groupList.addItem(colD);
                      }
                      ArrayMap oneCol = new ArrayMap(2);
                         oneCol.put(UIConstants.TEXT_ATTR.getAttributeName(), selectedTargetPrivileges[i][2]);
                         oneCol.put("value", selectedTargetPrivileges[i][0]);
                    DictionaryData colData = new DictionaryData(oneCol);
                    groupList.addItem(colData);
                     }
                     if (selectedTargetPrivileges[i][addTargetIndex].equals("true"))
                     {
                         if( !page.getName().equals("admin/rep/rolePrivsTargetPriv") &&
                           !page.getName().equals("admin/rep/editUserTargetPrivs") )
                       {
                             ArrayMap oneCol = new ArrayMap(2);
                             oneCol.put(UIConstants.TEXT_ATTR.getAttributeName(), selectedTargetPrivileges[i][2]);
                        oneCol.put("value", selectedTargetPrivileges[i][0]);
                        DictionaryData colData = new DictionaryData(oneCol);
                        groupList.addItem(colData);
                      }
                        // The selected value is count as text, and a later checked group
                        // overwrites an earlier one. count grows only on the edit pages, so
                        // elsewhere the value written is "0". The flag cell must be non-null for
                        // composite group rows.
                        data.put(UIConstants.SELECTED_VALUE_ATTR.getAttributeName(), new Integer(count).toString());
                        if (m_log.isInfoEnabled())
                        {
                           m_log.info("Selected index " + count + " " + UIConstants.SELECTED_VALUE_ATTR.getAttributeName());
                        }
                     }
                if (m_log.isInfoEnabled())
                {
                 m_log.info("Added " + selectedTargetPrivileges[i][2] + " to group list");
                }
                 }
              }
          }
         }
         return groupList;
    }



    /**
     * Splits selectItems on ';' into rows keyed target. StringTokenizer skips empty pieces, so
     * "a;;b;" gives two rows, a and b.
     */
    public static GenDataObjectList putItemsInList(String selectItems)
    {
       StringTokenizer tokenizer = new StringTokenizer(selectItems, ";");

        GenDataObjectList newList  = new GenDataObjectList(false);
       while (tokenizer.hasMoreTokens())
       {
           String item = tokenizer.nextToken();
           DictionaryData rowData = new DictionaryData();
           rowData.put("target", item);
           newList.addItem(rowData);
       }
       return newList;
    }

    /**
     * Reads the width of the target privilege rows from targetPrivColumns, or 10 when it is not
     * set. The batch, header, format, row and group builders all derive their column positions
     * from it.
     */
    protected static int getColumnSize(BajaContext context, Hashtable cacheData)
    {
    int columns = 10;
      Integer priv = (Integer)cacheData.get("targetPrivColumns");
      if (priv != null)
      {
        columns = priv.intValue();
      }
      return columns;
   }


    /**
     * Stores cachedData under cacheString in the session through CacheManager, with Long.MAX_VALUE
     * as the last argument. Methods that change a table obtained from getCachedObject call this to
     * keep the change.
     */
    protected static void setCachedObject(BajaContext context, Hashtable cachedData, String cacheString)
    {
       CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    javax.servlet.http.HttpSession session = context.getServletRequest().getSession();
    cacheMgr.setCachedObject(session, cacheString, cachedData, Long.MAX_VALUE);

    }

    /**
     * Returns the session table for cacheString, or a new empty Hashtable that is not stored until
     * setCachedObject is called with it.
     */
    protected static Hashtable getCachedObject(BajaContext context, String cacheString)
    {
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      javax.servlet.http.HttpSession session = context.getServletRequest().getSession();
      Hashtable cacheData  =  (Hashtable)cacheMgr.getCachedObject(session, cacheString);
      if (cacheData == null)
      {
         cacheData = new Hashtable();
      }
         return cacheData;
    }


    /**
     * Sets the JOB_PRIV_TYPES[1] flag of each item in the current block of selected_job_privs from
     * the posted checkbox parameters: checked positions become "true" and all others "false".
     * Nothing changes if selected_job_privs is not cached.
     */
    protected static void setJobSelectFull(BajaContext context, Page page, PageEvent event, Hashtable cacheData, String cacheString)
    {
     Vector fullVector = new Vector();
     Enumeration parameterNames = event.getParameterNames();
     // Parameter names take the form roleAdminJobPrivsTable:<JOB_PRIV_TYPES[1]>:<n>, and the text
     // after this prefix is read as the item's position n in the block.
     String match = "roleAdminJobPrivsTable:" + JOB_PRIV_TYPES[1] + ":";
     int matchlen = match.length();
     while (parameterNames.hasMoreElements())
     {
         String parm = (String)parameterNames.nextElement();
         String val = event.getParameter(parm);
         if (m_log.isInfoEnabled())
         {
           m_log.info("parm=" + parm + " val=" + val + " looking for " + match);
         }

         if (parm.startsWith(match))
         {
            String intString = parm.substring(matchlen);

            if (m_log.isInfoEnabled())
            {
               m_log.info("Adding selected full index " + intString);
            }
            fullVector.addElement(intString);
        }
    }

    GenDataObjectList selectedJobPrivs = (GenDataObjectList)cacheData.get("selected_job_privs");
    if (selectedJobPrivs != null)
    {
      int i = 0;

     // Unparsable positions become -1.
     int[] jobI = new int[fullVector.size()];
     for (i=0; i< jobI.length; i++)
     {
               try
               {
                   jobI[i] = new Integer((String)fullVector.elementAt(i)).intValue();
                   if (m_log.isDebugEnabled())
                   {
                      m_log.debug("Adding index " + jobI[i]);
                   }
               } catch (Exception e)
               {
                   m_log.error("Error " + e.getMessage() + " trying to get index " + i);
                   jobI[i] = -1;
               }
           }

         if (m_log.isDebugEnabled())
         {
            for (i=0; i< jobI.length; i++)
            {
               m_log.debug("jobI[" + i + "]=" + jobI[i]);
            }
         }

         // The walk below takes positions in ascending order, one per match.
         AdminUtil.quickSort(jobI);

         if (m_log.isDebugEnabled())
         {
            for (i=0; i< jobI.length; i++)
            {
               m_log.debug("jobI[" + i + "]=" + jobI[i]);
            }
         }

    int start = selectedJobPrivs.getStart();

    int fullindex =0;
    int index = -1;
    boolean found = true;
           int selLen = selectedJobPrivs.getLength();
           int selMax = selectedJobPrivs.getMax();
           if (m_log.isDebugEnabled())
           {
                m_log.debug("start=" + start + " selLen=" + selLen + " selMax=" + selMax);
           }
    // found loads the next position only after the current one has matched. With positions {0, 2}
    // and 3 items, item 0 matches and loads 2, item 1 gets "false", and item 2 matches; all three
    // are written back.
    for (i=0; i<selLen; i++)
    {

       if (found && fullindex < jobI.length)
       {
          index = jobI[fullindex];
         fullindex++;
           found = false;
       }
       DictionaryData temp = (DictionaryData)selectedJobPrivs.getItem(i);
       String thisJob = (String)temp.selectValue(null, "value");
       String thisFull = (String)temp.selectValue(null, JOB_PRIV_TYPES[1]);
       if (m_log.isDebugEnabled())
       {
          m_log.debug("thisJob=" + thisJob + " thisFull=" + thisFull);
       }
       if(index == i)
       {
           if (m_log.isDebugEnabled())
         {
             m_log.debug("Found a match! thisJob=" + thisJob + " " +  JOB_PRIV_TYPES[1] + " true");
         }
             temp.updateValue(null, JOB_PRIV_TYPES[1], "true");
         found = true;
       }
       else
       {
           if (m_log.isDebugEnabled())
         {
             m_log.debug("Set " + thisJob + " " +  JOB_PRIV_TYPES[1] + " false");
         }
            temp.updateValue(null, JOB_PRIV_TYPES[1], "false");
       }
       try
       {
          // getItem receives the position within the block, while setItem receives i+start.
          selectedJobPrivs.setItem(temp, i+start);
       } catch (Exception e)
       {
          m_log.warn("Exception " + e.getMessage() + " at i=" + i + " start=" + start + " selectedJobPrivs.geLength()=" + selectedJobPrivs.getLength() + " selectedJobPrivs.getMax()=" + selectedJobPrivs.getMax());
       }
    }
    // The updated list is put back and the cache written.
    cacheData.put("selected_job_privs", selectedJobPrivs);
       setCachedObject(context, cacheData, cacheString);
       cacheData = getCachedObject(context, cacheString);
    }
    }



    /**
     * Returns the MD5 string of userName from Verifier.getMD5String and records hash → name in the
     * userNameList HashMap of the cache, so resolveHashtoUserName can turn the hash back into the
     * name. If hashing throws, null is returned and stored as the key. The map changes in place
     * with no setCachedObject call; the request-based getCachedObject stores any table it creates.
     */
    protected static String convertUserNametoHash(HttpServletRequest request, String cacheStr, String userName)
    {
    Hashtable cacheData = getCachedObject(request, cacheStr);
      HashMap userNameMap = (HashMap)cacheData.get("userNameList");
      String hashString = null;

      try
    {
       String sourceElements[] = new String[1];
       sourceElements[0] = userName;
       // The name is passed as the only element of the source array, so the hash depends on
       // userName alone.
       hashString = Verifier.getMD5String(sourceElements);
    }
      catch (NoSuchAlgorithmException nsae)
    {
       m_log.error(nsae.getMessage());
    }
      catch (Exception e)
    {
          m_log.error(e.getMessage());
    }

      // A new map is put into the table at once, so later calls on the same table find it.
      if (userNameMap == null)
    {
      userNameMap = new HashMap();
      cacheData.put("userNameList", userNameMap);
    }
    userNameMap.put(hashString, userName);

    return hashString;
    }


    /**
     * Looks the hash up in userNameList. A string never recorded, or the absence of a map, returns
     * the input unchanged, so a plain user name passes through as itself.
     */
    protected static String resolveHashtoUserName(HttpServletRequest request, String cacheStr, String hashString)
    {
    Hashtable cacheData = getCachedObject(request, cacheStr);
      HashMap userNameMap = (HashMap)cacheData.get("userNameList");
    String userName = null;
    if (userNameMap == null || !userNameMap.containsKey(hashString))
    {
          // unknown hash: use the string itself as the user name
      userName = hashString;
    }
    else
    {
          userName = (String)userNameMap.get(hashString);
    }
    return userName;
  }

  /**
   * Unlike the BajaContext overload, a newly created empty table is stored in the cache at once,
   * so a later call for the same cacheString finds a table without any setCachedObject call.
   */
  private static Hashtable getCachedObject(HttpServletRequest request, String cacheString)
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
          CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    Hashtable cacheData  =  (Hashtable)cacheMgr.getCachedObject(session, cacheString);
          if (cacheData == null)
      {
            cacheData = new Hashtable();
           cacheMgr.setCachedObject(session,cacheString, cacheData, Long.MAX_VALUE);
       }

       return cacheData;
  }
}
