/*
 * Backs a page that deletes a web application target from the repository and can also unschedule
 * collections on the component targets it is associated with. The constructor reads the request
 * and builds a localized confirmation message. checkCollection finds the components linked through
 * the supports_eum_on or supports_e2e_on associations and fills collectionList with those that
 * have the collection. prepareCollectionData turns that list into a paged, sortable table,
 * setSelectedItemsList copies the checkbox choices into its rows, and disableCollection
 * unschedules the chosen collections. removeWebappTarget runs the repository delete, and setError
 * keeps only the first error raised by any of these steps.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds per-request page state in its fields, so the methods must be called in order:
 * checkCollection creates collectionList, prepareCollectionData builds collectionTableData from
 * it, and disableCollection runs only after prepareCollectionData has set collectionEnabled.
 */
public class WebappRemoveData implements WebappConstants 
{

  /**
   * Formats the DEL_TGT message with the target name and the localized type label. It also stores
   * the context path with a trailing slash, which getNonconfigurableImage appends to.
   */
  public  WebappRemoveData(PageInfo pg)
   throws ServletException,IOException
   {
     Map queryParams = pg.getQueryParams();
     Map properties = pg.getProperties();
     HttpServletRequest request = pg.getServletRequest();

     returnUrl = (String)queryParams.get("returnUrl");
     String targetName = (String)properties.get("target");
     String targetType = (String)properties.get("type");
     collectionError = (String)queryParams.get(COLLECTION_ERROR_PAGE_PROPERTY);
     // An absent query parameter counts as no earlier collection error, so prepareCollectionTable
     // can still mark rows configurable.
     if (collectionError == null)
        collectionError = "false";

     hasError = false;
     collectionDisabled = false;
     String targetTypeDisp =
       TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
     Object[] args = {targetName,targetTypeDisp};
     ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(),request);
     confirmationMsg =
       MessageFormat.format(bundle.getString("DEL_TGT"),args);

     ServletContext context = pg.getServletContext();
     contextPath = EMServletUtil.getContextPath(context) + "/";
   }

  /**
   * Returns true only when MetaDataUtil reports 0 for privilege argument 15 on the target. A
   * SQLException records a non-collection error and returns false, while a MetaDataException
   * reaches the caller. The connection is closed in every case.
   */
  public boolean verifyWebappDeletePriv(PageInfo pg,
                                        String    targetName,
                                        String    targetType)
   throws MetaDataException
   {
     OracleConnection conn = null;
     try
      {
        conn = HomeUtil.getConnection(pg);
        int priv = MetaDataUtil.getHasPrivilege(targetName, targetType,
            15, conn);
        if (priv == 0) // privileges are valid!
           return true;
        else
           return false;
      }
     catch (SQLException se)
      {
        m_log.error(se);
         // The error text includes the exception message when there is one, and otherwise uses a
         // generic key.
         if (null == se || null == se.getMessage())
         {
           setError(WebappStr.getMessage(pg,"REMOVE_TARGET_ERR"),
              NON_COLLECTION_ERROR_TYPE);
          }
         else
         {
         setError(WebappStr.getMessage(pg,"REMOVE_TARGET_ERROR",
              new Object[]{se.getMessage()}),NON_COLLECTION_ERROR_TYPE);
          }
        return false;
      }
     finally
     {
        JDBCUtil.close(conn);
     }
    }

  /**
   * Targets of type generic_apache always pass. Any other target passes only if LicenseUtil
   * reports it licensed for the single pack "as_diag".
   */
  private static boolean verifyTargetLicense(PageInfo pg,
                                             String  tgtName,
                                             String  tgtType)
  {
    if ("generic_apache".equals(tgtType))
      return true;

    HttpServletRequest request = pg.getServletRequest();
    ArrayList packList = new ArrayList(1);
    packList.add("as_diag");
    if (true ==
        LicenseUtil.isTargetLicensedForPacks(tgtType,tgtName,packList,request,null) )
    {
      // no violation occurred - the target is licensed
      return true;
    }
    return false;
  }

  /**
   * Works in two passes. First it reads every associated component into a Hashtable. Then it adds
   * the privilege and license flags to each one and asks the component's own agent for its
   * collection item. Any SQL, agent, target or metadata exception records a collection error and
   * returns at once, so collectionList may hold only part of the components. The connection,
   * statement and cursor are closed in all cases.
   */
  public void checkCollection(PageInfo pg)
   {

     HttpServletRequest request = pg.getServletRequest();
     OracleConnection conn = null;
     // Reset on each call so that components from an earlier call do not pile up.
     collectionList = new ArrayList();

     ArrayList collectionItems = new ArrayList();

     //Get the components associated with this target through the
     // supports_eum_on or supports_e2e_on relationship
     Map properties = pg.getProperties();
     String targetName = (String)properties.get("target");
     String targetType = (String)properties.get("type");

     ResultSet cursor = null;
     String sql = GET_COMP_SQL;

     OraclePreparedStatement stmt = null;

     try
     {
       conn = HomeUtil.getConnection(pg);

       // With no connection the query is skipped, collectionItems stays empty, and the loop below
       // does nothing.
       if (conn != null)
       {
         stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
         stmt.setString(1,targetName);
         stmt.setString(2,targetType);

         cursor = stmt.executeQuery();

         Hashtable compTarget = null;
         String compType = null;

         while (cursor.next())
         {
           compTarget = new Hashtable();
           compTarget.put(TARGET_NAME_KEY,cursor.getString(1));
           compType = cursor.getString(2);
           compTarget.put(TARGET_TYPE_KEY,compType);
           compTarget.put(EMD_URL_KEY,cursor.getString(3));

           // The count covers every source target linked to this component through either
           // association, and this web application is one of them. For example, a count of 1 gives
           // noOtherAssociated true, and a count of 3 gives false.
           int totalAssocCount = cursor.getInt(4);
           //Determine which components have a count of 1, i.e. SQL with the target for
           // this WebApp is the only assoc. for this component
           boolean noOtherAssociated = false;
           if (totalAssocCount > 1)
           {
             noOtherAssociated = false;
           }
           else
           {
             noOtherAssociated = true;
           }
           // Stored as a Boolean because prepareCollectionTable and the table rows cast it back to
           // Boolean.
           compTarget.put(NO_OTHER_ASSOCIATED_KEY,noOtherAssociated);

           compTarget.put(TARGET_TYPE_DISPLAY_KEY,
              TargetMetricUtil.getLocalizedTargetTypeLabel(request,compType));

           collectionItems.add(compTarget);
         }
       }

       //Check the security privileges on each of the componenets
       EMDClient emdClient = null;
       CollectionItem  collectionItem = null;
       for (int i=0; i<collectionItems.size(); i++)
       {
         Hashtable comp = (Hashtable)collectionItems.get(i);
         String compName = (String)comp.get(TARGET_NAME_KEY);
         String compType = (String)comp.get(TARGET_TYPE_KEY);
         // Uses privilege argument 17 for components. As with the target check, 0 means the
         // privilege is held.
         int priv = MetaDataUtil.getHasPrivilege(compName, compType,
            17, conn);
         comp.put(HAS_PRIVILEGE_KEY,(priv == 0) ? true : false);

          //Check the license on each of the components
         boolean hasLicense = verifyTargetLicense(pg,compName,compType);
         comp.put(HAS_LICENSE_KEY,Boolean.valueOf(hasLicense));

         //Does this component have the collection? If so,
         // put the component in the collectionList which will be
         // used to prepare the collection table
         emdClient = EMDClient.createRemoteEMDClient((String)comp.get(EMD_URL_KEY));
         if ("oc4j".equals(compType))
           collectionItem = emdClient.getCollectionItem(compType,
                compName,OC4J_COLLECTION_NAME);
         else
           collectionItem = emdClient.getCollectionItem(compType,
            compName,CHRONOS_COLLECTION_NAME);

         // Only components whose agent returns the item are kept. Components without the
         // collection never reach the table, whatever their privileges.
         if (collectionItem != null)
            collectionList.add(comp);

       }
     }
     catch (SQLException se)
     {
       m_log.error(se);
       if ((null == se) || (null == se.getMessage()))
       {
         setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERR"),
            COLLECTION_ERROR_TYPE);
       }
       else
       {
         setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERROR",
            new Object[]{se.getMessage()}),COLLECTION_ERROR_TYPE);
       }
       return;
     }
     catch (CommException ce)
     {
       m_log.error(ce);
       if ((null == ce) || (null == ce.getMessage()))
       {
        setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERR"),
          COLLECTION_ERROR_TYPE);
       }
      else
       {
         setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERROR",
           new Object[]{ce.getMessage()}),COLLECTION_ERROR_TYPE);
       }
       return;
      }
     catch (NoSuchTargetException nste)
      {
         m_log.error(nste);
         if ((null == nste) || (null == nste.getMessage()))
         {
           setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERR"),
              COLLECTION_ERROR_TYPE);
         }
         else
         {
         setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERROR",
            new Object[]{nste.getMessage()}),COLLECTION_ERROR_TYPE);
         }
         return;
     }
    catch (MetaDataException me)
     {
       m_log.error(me);
       if ((null == me) || (null == me.getMessage()))
       {
         setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERR"),
            COLLECTION_ERROR_TYPE);
       }
       else
       {
       setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERROR",
          new Object[]{me.getMessage()}),COLLECTION_ERROR_TYPE);
       }
       return;
    }
    finally
    {
       JDBCUtil.close(conn,stmt,cursor);
    }
  }

  /**
   * Sets the flag that disableCollection checks, so disableCollection does nothing unless this
   * method has run.
   */
  public void prepareCollectionData(PageInfo pg)
  {

    collectionEnabled = true;

    prepareCollectionTable(pg);

  }

  /**
   * Builds one row for each collectionList entry. The disable checkbox starts set. A row is
   * configurable only when the privilege, sole-association and license flags are all true and no
   * collection error was recorded. Otherwise both the configurable flag and the checkbox are
   * forced false. For example, a component with privilege and license but a source count of 2
   * becomes non-configurable and unchecked.
   */
  private void prepareCollectionTable(PageInfo pg)
  {

    collectionTableData = new GenDataObjectList();

    DictionaryData row = null;
    for (int i=0; i < collectionList.size(); i++)
    {
      row = new DictionaryData();
      collectionTableData.addItem(row);

      row.put(DISABLED_COLLECTION,Boolean.TRUE);
      row.put(COMP_TARGET_NAME,
          ((Hashtable)collectionList.get(i)).get(TARGET_NAME_KEY));
      row.put(COMP_TARGET_TYPE,
          ((Hashtable)collectionList.get(i)).get(TARGET_TYPE_KEY));
      row.put(COMP_TARGET_TYPE_DISPLAY,
          ((Hashtable)collectionList.get(i)).get(TARGET_TYPE_DISPLAY_KEY));
      row.put(COMP_EMD_URL,
          ((Hashtable)collectionList.get(i)).get(EMD_URL_KEY));
      row.put(COMP_HAS_PRIV,
          ((Hashtable)collectionList.get(i)).get(HAS_PRIVILEGE_KEY));
      row.put(COMP_HAS_LICENSE,
          ((Hashtable)collectionList.get(i)).get(HAS_LICENSE_KEY));
      row.put(COMP_NO_OTHER_ASSOC,
          ((Hashtable)collectionList.get(i)).get(NO_OTHER_ASSOCIATED_KEY));

      //set the configurable boolean based upon the values of has priv, no other assoc,
      // has license and collectionError
      if ( (Boolean)((Hashtable)collectionList.get(i)).get(HAS_PRIVILEGE_KEY) &&
          (Boolean)((Hashtable)collectionList.get(i)).get(NO_OTHER_ASSOCIATED_KEY) &&
          (Boolean)((Hashtable)collectionList.get(i)).get(HAS_LICENSE_KEY) &&
         !(collectionError.equals("true")))
      {
        row.put(COMP_CONFIGURABLE,Boolean.TRUE);
      }
      else
      {
        row.put(COMP_CONFIGURABLE,Boolean.FALSE);
        row.put(DISABLED_COLLECTION,Boolean.FALSE);
      }
    }

    collectionTableData.setBlockSize(BLOCK_SIZE);

    // Also sorts the new table by member name.
    setCollectionTableHeader(pg,collectionTableData);
  }


   /**
    * Goes through every row whose disable flag is set and runs three checks in order: privilege,
    * license, then sole association. The first failed check decides the error for that row. Only a
    * row that passes all three has its collection unscheduled. A check that fails records an error
    * but does not stop the loop, and an agent exception ends the loop early, so collections
    * already unscheduled stay unscheduled.
    */
   public void disableCollection(PageInfo pg)
   {

      if ( (collectionEnabled == false) || (hasError) )
        return;

      try
        {
                if (collectionTableData != null)
                {
                        // getMax and getActualItem cover all rows, not only the current page, so
                        // selections on other pages are included.
                        int length = collectionTableData.getMax();
                        for (int i = 0; i < length; i++)
                        {
                                DictionaryData row = (DictionaryData)collectionTableData.getActualItem(i);

                  Boolean disable = (Boolean)row.selectValue(null,DISABLED_COLLECTION);
                  EMDClient emdClient = null;
                  // A missing value is treated the same as an unchecked box.
                  if ((disable != null)&&(disable.booleanValue()) )
                                        {
                    if ((((Boolean)row.selectValue(null,
                        COMP_HAS_PRIV)).booleanValue()) == false)
                    {
                      setError(WebappStr.getMessage(pg,"INVALID_PRIVILEGES"),
                               COLLECTION_ERROR_TYPE);
                    }
                    else if ((((Boolean)row.selectValue(null,
                        COMP_HAS_LICENSE)).booleanValue()) == false)
                    {
                      setError(WebappStr.getMessage(pg,"INVALID_LICENSE"),
                               COLLECTION_ERROR_TYPE);
                    }
                    else if ((((Boolean)row.selectValue(null,
                        COMP_NO_OTHER_ASSOC)).booleanValue()) == true)
                    {

                       String compName = (String)row.selectValue(null, COMP_TARGET_NAME);
                       String compType = (String)row.selectValue(null, COMP_TARGET_TYPE);
                       String compEmdUrl = (String)row.selectValue(null, COMP_EMD_URL);
                       emdClient = EMDClient.createRemoteEMDClient(compEmdUrl);

                      // Picks the collection name the same way checkCollection does, so the item
                      // removed is the one that was found.
                      if ("oc4j".equals(compType))
                        emdClient.unscheduleCollectionItem(compType,compName,
                                      OC4J_COLLECTION_NAME);
                      else
                        emdClient.unscheduleCollectionItem(compType,compName,
                                      CHRONOS_COLLECTION_NAME);
                                                }
                    else
                                                {
                      setError(WebappStr.getMessage(pg,"OTHER_WEBAPP_ASSOCIATED_ERR"),
                           COLLECTION_ERROR_TYPE);
                       }
                                        }
                                }
                                // Set once the loop finishes, even if setError was called for some
                                // rows. Callers should also check getHasError.
                                collectionDisabled = true;
                        }
        }
     catch (CommException ce)
     {
       m_log.error(ce);
       if ((null == ce) || (null == ce.getMessage()))
       {
         setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERR"),
            COLLECTION_ERROR_TYPE);
       }
       else
       {
       setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERROR",
          new Object[]{ce.getMessage()}),COLLECTION_ERROR_TYPE);
       }
       return;
     }
     catch (NoSuchTargetException nste)
     {
       m_log.error(nste);
       if ((null == nste) ||(null == nste.getMessage()))
       {
         setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERR"),
            COLLECTION_ERROR_TYPE);
       }
      else
       {
       setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERROR",
          new Object[]{nste.getMessage()}),COLLECTION_ERROR_TYPE);
       }
       return;
    }
     catch (SetCollectionException sce)
     {
       m_log.error(sce);
       if ((null == sce) ||(null == sce.getMessage()))
       {
         setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERR"),
            COLLECTION_ERROR_TYPE);
       }
       else
       {
       setError(WebappStr.getMessage(pg,"DISABLE_COLLECTIONS_ERROR",
          new Object[]{sce.getMessage()}),COLLECTION_ERROR_TYPE);
       }
       return;
    }
}


  /**
   * Deletes the target through the MGMT_ADMIN.DELETE_TARGET procedure, using the target name and
   * type from the page properties. A SQLException records a non-collection error. The finally
   * block then commits or rolls back before closing.
   */
  public void removeWebappTarget(PageInfo pg)
  {
    Map properties = pg.getProperties();
    String targetName = (String)properties.get("target");
    String targetType = (String)properties.get("type");
    OracleCallableStatement statement = null;
    OracleConnection conn = null;
    boolean success = false;

     try
     {
       conn = HomeUtil.getConnection(pg);
       String removeWebappSql = "begin MGMT_ADMIN.DELETE_TARGET(?,?); end;";
       statement = (OracleCallableStatement)conn.prepareCall(removeWebappSql);
       statement.setString(1,targetName);
       statement.setString(2,targetType);
       statement.execute();
       // Set only after execute returns normally, so any failure leads to the rollback below.
       success = true;
    }
    catch (SQLException se)
     {
       m_log.error(se);
       if ((null == se) || (null == se.getMessage()))
       {
         setError(WebappStr.getMessage(pg,"REMOVE_TARGET_ERR"),
            NON_COLLECTION_ERROR_TYPE);
       }
       else
       {
       setError(WebappStr.getMessage(pg,"REMOVE_TARGET_ERROR",
          new Object[]{se.getMessage()}),NON_COLLECTION_ERROR_TYPE);
       }
       return;
     }
    finally
     {
       // The commit or rollback has to run before the close, because it needs the open connection.
       if (success)
         GenSvcDBUtil.commit(conn);
       else
         JDBCUtil.forceTransactionRollback(conn);

       JDBCUtil.close(conn,statement);
     }
   }


  /**
   * Defines three columns: Disable with no comparator, then member name and component type, each
   * compared on its own row key. This matches the three entries in getCollectionTableFormats.
   */
  public void setCollectionTableHeader(PageInfo pg, GenDataObjectList tableData)
  {
     ColumnInfo[] columnInfo = null;
     columnInfo = new ColumnInfo[3];
     int colIdx = 0;
     columnInfo[colIdx++] = new ColumnInfo(WebappStr.getMessage(pg,"DISABLE"),
        null,true);
     columnInfo[colIdx++] = new ColumnInfo(WebappStr.getMessage(pg,"MEMBER_NAME"),
        new NamedStringComparator(COMP_TARGET_NAME),true);
     columnInfo[colIdx++] = new ColumnInfo(WebappStr.getMessage(pg,"COMP_TYPE_HDR"),
        new NamedStringComparator(COMP_TARGET_TYPE_DISPLAY),true);

     tableData.setColumnInfo(columnInfo);
     // Index 1 is the member name column because index 0 is Disable. The null sort state makes
     // getIsAscendingRequired use that column's own ascending flag.
     sort("1",null);  // sort the table by the member name column
   }

   /**
    * Reads checkbox parameters named collectionTable:disableCollection:<index> and sets the
    * disable flag on the matching row.
    */
   public void setSelectedItemsList(PageInfo pg)
   {
     if (collectionTableData == null)
        return;

     HttpServletRequest request = pg.getServletRequest();

     ServletRequestDataSet dataSet = new ServletRequestDataSet(request,COLLECTION_TABLE_NAME);
     int length = dataSet.getLength();
     for (int i = 0; i < length; i++)
     {
       String disable = request.getParameter(COLLECTION_TABLE_NAME + ":disableCollection:" + i);

       DictionaryData row = (DictionaryData)collectionTableData.getItem(i);
       // Only the value "1" counts as checked, so an unchecked box with no parameter clears a flag
       // that was set before.
       row.put(DISABLED_COLLECTION,(disable != null && disable.equals("1")));
     }
   }

 /**
  * A column index that cannot be parsed becomes -1. With an empty sort state,
  * getIsAscendingRequired then returns true for it.
  */
 public void sort(String colIndexStr,String currSortState)
   {
     int colIndex;
     try {
       colIndex = Integer.parseInt(colIndexStr);
     } catch (Exception e) {
       colIndex = -1;
     }
     if (collectionTableData == null)
        return;

     boolean ascending = getIsAscendingRequired(colIndex,currSortState);
     collectionTableData.sort(colIndex,ascending);
   }


   /**
    * An empty or null state uses the column's ascending flag when the index is in range.
    * "ascending" switches to descending, and any other state returns true. For example, index 1
    * with state "ascending" gives false, and index 5 with a null state gives true.
    */
   private boolean getIsAscendingRequired(int colIndex,String currSortState)
   {
     if (currSortState == null || currSortState.equals(""))
     {
       ColumnInfo info[] = collectionTableData.getColumnInfo();
       if ((colIndex >= 0) && (colIndex < info.length))
          return info[colIndex].ascending;
     }
     if ("ascending".equals(currSortState))
       return false;
     return true;
   }

   /**
    * The page number is 1-based and an unparseable value becomes 1. Page 3 therefore sets start to
    * 2 and turns on piecemeal loading.
    */
   public void gotoEvent(String valueStr)
   {
     int start;
     try {
       start = Integer.parseInt(valueStr);
     } catch (NumberFormatException e) {
       start = 1;
     }
     if (collectionTableData == null)
        return;

     // the table start index is zero based
     collectionTableData.setStart(start-1);
     collectionTableData.setBlockSize(BLOCK_SIZE);
     collectionTableData.setPieceMeal(true);
   }

   /**
    * Returns 0 when no table has been built.
    */
   public int getTableDataSize()
   {
     return (collectionTableData != null ? collectionTableData.getMax() : 0);
   }

   /**
    * Converts the zero-based start back to the 1-based position the page shows.
    */
   public int getTableDataCurPos()
   {
     return (collectionTableData != null ? (collectionTableData.getStart()+1) : 0);
   }

   /**
    * Falls back to BLOCK_SIZE so the pager has a size before the table exists.
    */
   public int getTableDataBlockSize()
   {
     return (collectionTableData != null ? collectionTableData.getBlockSize() : BLOCK_SIZE);
   }

  /**
   * The first error wins and later calls are ignored. A collection error also sets collectionError
   * to "true". If the table is built afterwards, every row becomes non-configurable. type must not
   * be null because equals is called on it.
   */
  public void setError(String message, String type)
   {
     if (hasError == true)
        return;

     hasError = true;
     errorMsg = message;
     errorType = type;

     if (type.equals(COLLECTION_ERROR_TYPE))
        collectionError = "true";
   }

   /**
    * Replaces the message built in the constructor.
    */
   public void setConfirmationMsg(String message)
   {
     confirmationMsg = message;
   }

   public Boolean getHasError()
   {
     return hasError;
   }

   public String getErrorMsg()
   {
     return errorMsg;
   }

   public String getErrorType()
   {
     return errorType;
   }
  public String getConfirmationMsg()
   {
     return confirmationMsg;
   }

   public Boolean getCollectionDisabled()
   {
     return collectionDisabled;
   }

  /**
   * Holds "true" or "false" after setError or the constructor default. Otherwise it holds the raw
   * query parameter value.
   */
  public String getCollectionError()
   {
     return  collectionError;
   }

  public String getReturnUrl()
   {
     return returnUrl;
   }

   /**
    * Builds the image path on the context path the constructor stored.
    */
   public String getNonconfigurableImage()
   {
     return contextPath + "images/no.gif";
   }

   public Boolean getCollectionEnabled()
   {
     return collectionEnabled;
   }

   public ArrayList getCollectionList()
   {
     return collectionList;
   }

   public GenDataObjectList getCollectionTableData()
   {
     return collectionTableData;
   }

   /**
    * Returns null until prepareCollectionTable has built the table.
    */
   public DataObjectList getCollectionTableHeader()
   {
     return (collectionTableData == null) ? null : collectionTableData.getColumnData();
   }

   /**
    * Builds a new list on each call. The three entries follow the header column order: an icon
    * button for Disable and text for the name and type columns, with widths of 5%, 40% and 40%.
    */
   public DataObjectList getCollectionTableFormats()
   {
     GenDataObjectList columnFormatsData = new GenDataObjectList(false);

     DictionaryData column = new DictionaryData();
     column.put("columnDataFormat", "iconButtonFormat");
     column.put("width", "5%");
     columnFormatsData.addItem(column);

     column = new DictionaryData();
     column.put("columnDataFormat", "textFormat");
     column.put("width", "40%");
     columnFormatsData.addItem(column);

     column = new DictionaryData();
     column.put("columnDataFormat", "textFormat");
     column.put("width", "40%");
     columnFormatsData.addItem(column);

     return columnFormatsData;
   }

//fields for holding instance, variables
private boolean   hasError;
/**
 * Set only by the first setError call. errorType records which of the two error-type constants
 * applied.
 */
private String    errorMsg;
private String    errorType;
private String    confirmationMsg;
private boolean   collectionEnabled;
private boolean   collectionDisabled;
/**
 * Each entry is a Hashtable keyed by the *_KEY constants and holds only components that have the
 * collection.
 */
private ArrayList collectionList;
/**
 * Rows are DictionaryData keyed by the COMP_* constants and DISABLED_COLLECTION.
 */
private GenDataObjectList collectionTableData;
private String    returnUrl;
private String    collectionError;
private String    contextPath;

//Constants
//Collection name constants
private static final String CHRONOS_COLLECTION_NAME = "chronos_collection_set";
/**
 * Used for oc4j components. Every other component type uses CHRONOS_COLLECTION_NAME.
 */
private static final String OC4J_COLLECTION_NAME = "e2eme_collection_set";
//Collection item key constants (Components table column/value Hashtable keys))
private static final String COMP_TARGET_NAME  = "compTargetName";
private static final String COMP_TARGET_TYPE  = "compTargetType";
private static final String COMP_TARGET_TYPE_DISPLAY = "compTargetTypeDisplay";
private static final String COMP_EMD_URL     = "compEmdUrl";
private static final String COMP_HAS_PRIV    = "compHasPriv";
private static final String COMP_HAS_LICENSE = "compHasLicense";
private static final String COMP_NO_OTHER_ASSOC = "compNoOtherAssoc";
private static final String COMP_CONFIGURABLE = "compConfigurable";
/**
 * Prefix of the request parameters that setSelectedItemsList reads for each row.
 */
private static final String COLLECTION_TABLE_NAME   = "collectionTable";
/**
 * Name of the query parameter that carries an earlier collection error into the constructor.
 */
private static final String COLLECTION_ERROR_PAGE_PROPERTY = "collectionError";
private static final String DISABLED_COLLECTION     = "disabledCollection";
//Error messages types
private static final String COLLECTION_ERROR_TYPE = "collectionError";
private static final String NON_COLLECTION_ERROR_TYPE = "nonCollectionError";
//Component table hastable keys
private static final String TARGET_NAME_KEY = "targetName";
private static final String TARGET_TYPE_KEY = "targetType";
private static final String TARGET_TYPE_DISPLAY_KEY = "targetTypeDisplay";
private static final String EMD_URL_KEY     = "emdUrl";
private static final String NO_OTHER_ASSOCIATED_KEY = "noOtherAssociated";
private static final String HAS_PRIVILEGE_KEY = "hasPrivilege";
private static final String HAS_LICENSE_KEY   = "hasLicense";
/**
 * Binds the web application's name and type. It returns the name, type and agent URL of each
 * component associated with it through either association, together with that component's total
 * source count from the grouped subquery.
 */
private static final String GET_COMP_SQL =
 " SELECT mt.target_name, mt.target_type, " +
      "   mt.emd_url, all_src.source_count " +
      " FROM MGMT_TARGET_ASSOCS mta, MGMT_TARGET_ASSOC_DEFS def, " +
      "       MGMT_TARGETS mt, MGMT_TARGETS st, " +
      "       (SELECT mta2.assoc_target_guid assoc_target_guid, " +
      "               COUNT(mta2.source_target_guid) source_count " +
      "          FROM MGMT_TARGET_ASSOCS mta2, MGMT_TARGET_ASSOC_DEFS def2 " +
      "         WHERE mta2.assoc_guid = def2.assoc_guid " +
      "           AND def2.assoc_def_name in ('supports_eum_on', 'supports_e2e_on') " +
      "      GROUP BY mta2.assoc_target_guid) all_src " +
      "  WHERE mt.target_guid = mta.assoc_target_guid " +
      "    AND st.target_guid = mta.source_target_guid " +
      "    AND st.target_name = ? " +
      "    AND st.target_type = ? " +
      "    AND mta.assoc_guid = def.assoc_guid " +
      "     AND def.assoc_def_name IN ('supports_eum_on', 'supports_e2e_on') " +
      "    AND mt.target_guid = all_src.assoc_target_guid";

  /**
   * Receives every exception caught by this class before the error is recorded.
   */
  private static final Category m_log      = Category.getInstance("console.csm.target");
  /**
   * Rows per page for the collection table, and the fallback block size.
   */
  public static final int BLOCK_SIZE      = 25;
  }
