/*
 * Builds the data behind a popup that lists management pack definitions. getPopupData calls a
 * repository procedure, turns each returned pack struct into a row of localized strings plus a
 * vector of target type maps, sorts the rows, wraps them under "tableDataKey", and stores the list
 * in a session cache keyed by getCacheName. The column format, column header, pagination and
 * cache-loss getters read m_availableTableData, so getPopupData or setTableData must run before
 * they can report real rows. createRelatedLinks publishes a related-links list and an access flag
 * as request attributes during each load.
 */
package oracle.sysman.eml.license;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.app.PageAccessCtlEP;
import oracle.sysman.eml.app.about.AboutApplicationUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class LicensePopupData
{

  private ServletContext   m_context = null;
  private HttpServletRequest m_request = null;
  private static final Category m_log = Category.getInstance(LicensePopupData.class);
  /**
   * Holds a DictionaryData whose "tableDataKey" entry is the row list; stays null until
   * getPopupData or setTableData runs, and the pagination and header getters fall back to defaults
   * while it is null.
   */
  public DataObject          m_availableTableData         = null;
  public DataObject          m_popupTableData             = null;
  private GenDataObjectList  m_columnFormatsData          = null;
  private HttpSession	m_session = null;
  /**
   * Chooses which of the two branches getCacheLossData returns.
   */
  public boolean	m_isCacheLoss = false;

   public ArrayList packList = new ArrayList();
   public String  errorMsg = "";
   public String  errorMsgText = "";
   private String errorHeader = null;
   /**
    * getPopupData overwrites this with the raw type of each target it reads, so after a load it
    * holds the last target type seen rather than the value given to setTargetType.
    */
   public String targetType = "";
    private String  instrText = "";
    private GenDataObjectList m_targetTypeList = null;

  private String header = null;
  // Constructor
  public LicensePopupData(PageInfo i_pageInfo)
  {
      // Initialize the class member variables to the values defined
       // by the PageInfo object.
      m_context =  i_pageInfo.getServletContext();
      m_request = i_pageInfo.getServletRequest();
      // getSession() creates a session when none exists, so the cache calls in getPopupData always
      // have one.
      m_session = m_request.getSession();

  	}

  // Get the DictionaryData object that contains DataObjectList data for
  // the tableData and pagination UI components.
  public DataObject getTableData()
  {
      return m_availableTableData;
  }

  public void setTableData(DataObject i_tableData)
  {
      m_availableTableData = i_tableData;
  }


	  /**
	   * Fills the {0} placeholder of the LICENSING_INFO pattern with the product version, looking
	   * the pattern up in the request's locale on every call.
	   */
	  public String getHeader() {
        ResourceBundle licenseBundle = NLSUtil.getBundle(
                LicenseMsg.class.getName(), m_request);
        String productVer = AboutApplicationUtil.getProductVer();
        Object[] params = new Object[]{productVer};
        return
            java.text.MessageFormat.format(licenseBundle.getString("LICENSING_INFO"), params);
    }



  // Return the DataObjectList object for the tableData UI component.
  public DataObjectList getColumnFormats()
  {
      // Check if the DataObjectList object has been
      // initialized.
      if( m_columnFormatsData == null ) {

          // Create the DataObjectList object.
          m_columnFormatsData = new GenDataObjectList( false );
           // Four formats, one per column, in the same order as the headers built in
           // populateColumnHeaderData: the first column is rendered as an icon button and the
           // other three as text. Built once and reused on later calls.
           DictionaryData d1 = new DictionaryData();
           d1.put("columnDataFormat", "iconButtonFormat");
           m_columnFormatsData.addItem(d1);

           d1 = new DictionaryData();
           d1.put("columnDataFormat", "textFormat");
           m_columnFormatsData.addItem(d1);

           d1 = new DictionaryData();
           d1.put("columnDataFormat", "textFormat");
           m_columnFormatsData.addItem(d1);

           d1 = new DictionaryData();
           d1.put("columnDataFormat", "textFormat");
           m_columnFormatsData.addItem(d1);

      }

      return m_columnFormatsData;
  }


   public String getInstrText()
    {
        return instrText;
    }
    public void setInstrText(String instr )
    {
        instrText = instr;
    }


   /**
    * Shared key for both the read and the write of the session cache in getPopupData.
    */
   public static String getCacheName()
    {
        return "licensePopupCache";
    }



     public String getTargetType()
       {
           return targetType;

       }
       public void setTargetType(String targetType)
       {

           this.targetType = targetType;
       }


      public long getMinValue()
     {
         return 1;
     }

     /**
      * With no data loaded the range collapses to 1..1; otherwise the upper bound comes from the
      * row list's getMax().
      */
     public long getMaxValue()
     {

         if (m_availableTableData == null)
         {

             return 1;
         }

         GenDataObjectList rows_list =
             (GenDataObjectList)m_availableTableData.selectValue(null, "tableDataKey");

         long maxValue = 0;
         maxValue = rows_list.getMax();
         return maxValue;
     }

     public long getValue()
     {


         if (m_availableTableData == null)
         {

             return 0;
         }

         GenDataObjectList rows_list =
             (GenDataObjectList)m_availableTableData.selectValue(null, "tableDataKey");


         if(m_log.isDebugEnabled())
         m_log.debug(" getValue() " + (rows_list.getStart() + 1));
         // Converts the list's zero-based start into the one-based position the pagination control
         // shows, so a start of 0 displays as 1.
         return rows_list.getStart() + 1;



     }

    public void setCacheLoss(boolean cacheLoss)
     {
   		m_isCacheLoss = cacheLoss;
     }

      public  DataObject getCacheLossData()
     {
         Hashtable ht = new Hashtable();

         // Exactly one of showCacheLoss and showContents is TRUE; the restart destination (the
         // user's home URL) is supplied only in the cache-loss case.
         if (m_isCacheLoss)
         {

             ht.put("showCacheLoss", Boolean.TRUE);
             ht.put("showContents", Boolean.FALSE);
             ht.put("restartDest", LoginUtil.getHomeUrl(m_request));

         }
         else
         {
             ht.put("showContents", Boolean.TRUE);
             ht.put("showCacheLoss", Boolean.FALSE);

         }
         DataObject dd = new DictionaryData(ht);
         return dd;

     }


	/**
	 * Defines four sortable columns, each sorted by a comparator on the matching row key
	 * (shortName, packName, targetType, packDesc). The target types header comes from the
	 * monitoring bundle and the others from the license bundle. The order must match
	 * getColumnFormats.
	 */
	private void populateColumnHeaderData(GenDataObjectList io_tableData)
	{
		// Check if the specified GenDataObjectList is not null.
    	if ( io_tableData == null )
    	{
      		// No column data available.
      		return;
    	} // end if

    	// Get the locale specific resource bundles.
    	ResourceBundle licenseBundle = NLSUtil.getBundle(
                LicenseMsg.class.getName(), m_request);
	ResourceBundle mntrBundle = NLSUtil.getBundle(
                MntrResourceBundle.class.getName(), m_request);



    ColumnInfo[] cols = null;

     cols = new ColumnInfo[4];
    cols[0] = new ColumnInfo(licenseBundle.getString("SHORT_NAME"),
                                     new NamedStringComparator("shortName"),
                                     true);
    cols[1] =
            new ColumnInfo(licenseBundle.getString("PACK_NAME"),
                                 new NamedStringComparator("packName"),
                                 true);

    cols[2] =
        new ColumnInfo(mntrBundle.getString("TARGET_TYPES"),
                       new NamedStringComparator("targetType"),
                       true);

    cols[3] =
        new ColumnInfo(licenseBundle.getString("PACK_DESC"),
                       new NamedStringComparator("packDesc"),
                       true);
      io_tableData.setColumnInfo(cols);



	} // populateColumnHeaderData()

  public DataObjectList getColumnHeaderData()
  {
    // Create a GenDataObjectList object and populate it with the column
    // header data.
    GenDataObjectList tableData = null;
    // Reuses the column info of the loaded list when there is one; otherwise builds an empty list
    // carrying only the headers, so the table header can render before any rows are loaded.
    if ( m_availableTableData != null )
      tableData = (GenDataObjectList)m_availableTableData.selectValue(
                                                            null,
                                                            "tableDataKey");
    else
    {
      tableData = new GenDataObjectList(false);
      populateColumnHeaderData(tableData);
    } // end if

    return tableData.getColumnData();
  }
  // Load the management pack definitions into the popup table data
  // and store the rows in the session cache.
  public void getPopupData()
  {
    if(m_log.isDebugEnabled())
     m_log.debug("LicenseSetupData:getPopupData:IN ");
     ResourceBundle licenseBundle = NLSUtil.getBundle(
                LicenseMsg.class.getName(), m_request);
    // Headers are attached before any rows, so the list keeps its column info even if the database
    // call below fails.
    GenDataObjectList tableData = new GenDataObjectList();
    populateColumnHeaderData(tableData);
    setInstrText(licenseBundle.getString("POPUP_INSTR_TEXT"));
    OracleConnection conn  = null;
    OracleCallableStatement proc   = null;
    ConnectionService connsrv =
                      (ConnectionService)ServiceUtil.getService(m_context
                                  ,ConnectionService.class.getName());
    String cacheName = "";

     HashMap prevData = null;
     DictionaryData d1;
     Object  packDefObj = null;
     String shortName = null;
     String packName = null;
     String packNameNlsId = null;
     String packDesc = null;
    String packDescNlsId = null;
    List targetTypeList =null;
     Object[] packDetailObj = null;
    HashMap targetHashMap = null;
    Vector targetVector = null;


 try
 {

      conn = (OracleConnection)connsrv.getConnection(m_request);
      String sql = "begin em_license.get_pack_definition_details(?); end;";
      proc = (OracleCallableStatement)conn.prepareCall(sql);
      proc.clearParameters();

      // The procedure has a single OUT parameter, an array of EM_LICENSE_DEF_ARRAY structs, one
      // per pack.
      proc.registerOutParameter( 1, OracleTypes.ARRAY,"EM_LICENSE_DEF_ARRAY" );
      proc.execute();
      packDefObj = proc.getARRAY(1);



    // A null array leaves the table empty; it is still sorted and cached below.
    if(packDefObj != null)
     {
         packDetailObj = (Object[])((oracle.sql.ARRAY)packDefObj).getArray();

         for( int i = 0; i < packDetailObj.length; i++ )
         {

         d1 = new DictionaryData();
         targetVector = new Vector();
         targetTypeList = new ArrayList();
         // Get the detail parameters for the given pack abbreviation.
         STRUCT packObj = (STRUCT)packDetailObj[i];
         // Attribute layout: 0 short name, 1 pack name, 2 pack name NLS id, 3 nested array of
         // target structs, 4 description, 5 description NLS id.
         Object[] packStruct = packObj.getAttributes();

        shortName = (String)packStruct[0];
        packName = (String)packStruct[1];
        packNameNlsId = (String)packStruct[2];

      if(packStruct[3] != null)
        {
           Object targetobj [] = (Object[])((oracle.sql.ARRAY)packStruct[3]).getArray();
           for (int j = 0; j < targetobj.length; j++)
           {
              STRUCT targetObj = (STRUCT)targetobj[j];
              Object[] targetStruct = targetObj.getAttributes();
              // The first attribute of each target struct is the raw target type, which is turned
              // into its localized label before it is stored.
              targetType = (String)targetStruct[0];

              targetTypeList.add(getDisplayTargetType(targetType));

          }

           // Sorting happens on the localized labels, so each pack's targets appear alphabetically
           // by display name. Each label is wrapped in its own map under "targetType" for the
           // nested row renderer.
           Collections.sort(targetTypeList);
           if(targetTypeList !=null)
            {
              for(int j = 0; j < targetTypeList.size();j++)
              {
                targetHashMap = new HashMap();
                targetHashMap.put("targetType",(String)targetTypeList.get(j));
                targetVector.add(targetHashMap);
              }

             }




        }
           // Description attributes are read for every pack, including one without a target array,
           // which then gets an empty target vector.
           packDesc = (String)packStruct[4];
           packDescNlsId = (String)packStruct[5];

             // The short name is looked up with its own value as the key and falls back to itself;
             // the pack name and description are looked up by NLS id and fall back to the raw
             // repository text.
             putData(d1,"shortName", getDisplayString(shortName,licenseBundle,shortName));
             putData(d1,"packName", getDisplayString(packNameNlsId,licenseBundle,packName));
             putData(d1,"targetTypeVec",targetVector);
             putData(d1,"packDesc", getDisplayString(packDescNlsId,licenseBundle,packDesc));
             tableData.addItem(d1);

          }
     }
 }

 catch(Exception exc)
 {

     // Any failure is only logged. Rows added before the failure are kept, and the method goes on
     // to sort and cache that partial table.
     m_log.error("Exception : getObjectData " + exc.getMessage(),exc) ;

 }
 finally
   {
        // Closes the connection and statement on both the success and the failure path.
        JDBCUtil.close(conn,proc);
   }


   d1 = new DictionaryData();
   // The related links are republished on the request on every load.
   createRelatedLinks(m_request);
   m_popupTableData = new DictionaryData(
        "tableDataKey",
        tableData);

   // Sorts by column 0 (short name) ascending. The wrapper above holds this same list object, so
   // the sort is visible through m_popupTableData.
   tableData.sort(0, true);
   setTableData(m_popupTableData);

   CacheManager cacheManager = (CacheManager)ServiceUtil.getService(m_context
        , "oracle.sysman.emSDK.svc.cache.CacheManager");

   cacheName = LicensePopupData.getCacheName();
   // The cache entry is a HashMap that other keys may share. Only its "row" entry is replaced, and
   // the map is stored again with the longest possible lifetime.
   prevData = (HashMap)cacheManager.getCachedObject(m_session,cacheName);
          if(prevData == null)
          {
           prevData = new HashMap();

          }

   prevData.put("row",tableData);
   cacheManager.setCachedObject(m_session,cacheName,prevData, Long.MAX_VALUE);


  }


     /**
      * Uppercases the key before the lookup, so "pack_desc_id" is looked up as "PACK_DESC_ID". Any
      * exception returns defaultName, including a missing key or a null inputStr, where
      * toUpperCase throws.
      */
     public String getDisplayString(String inputStr,ResourceBundle rb,String defaultName)
        {
          String res =null;
          try
          {
              res = rb.getString(inputStr.toUpperCase());
          }
          catch (Exception e)
          {

              res = defaultName;
              if(m_log.isDebugEnabled())
              m_log.debug("Exception "+e);


          }
              return res;

        }


      public String getDisplayTargetType(String targetType)
      {
	 String displayName =null;

	 NLSUtil.getBundle(
                MntrResourceBundle.class.getName(), m_request);

	// Falls back to the raw type name when no localized label is found.
	displayName = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, targetType);

	 if(displayName == null)
	 displayName = targetType;

	return displayName;

      }

      /**
       * Ignores a null row or key, and stores a null value as "" so the renderers always get a
       * string.
       */
      public void putData(DictionaryData row
        ,String key
        ,Object value
        )
     {
        if((row == null) || (key == null))
            {
            return;
            }
        if(value == null)
            {
            row.put(key,"");
            }
        else
            {
            row.put(key,value);
            }

    }


    public void setErrorMsg(String msg)
    {

        errorMsg = msg;

    }

    public String getErrorMsg()
     {

        return errorMsg;

    }


     public void setErrorMsgText(String msg)
     {

         errorMsgText = msg;
     }

     public String getErrorMsgText()
      {

          return errorMsgText;
      }


   /**
    * Always sets the fixed, unlocalized text "Error".
    */
   public void setErrorHeader()
   {
        errorHeader = "Error";

   }

   public String getErrorHeader()
   {
        return errorHeader;
   }

    private static void createRelatedLinks( HttpServletRequest request ) {
        // getSession(true) creates a session if needed so its servlet context can be used for
        // sorting the links.
        HttpSession session = request.getSession(true);

        ResourceBundle rb = NLSUtil.getBundle(LicenseMsg.class.getName()
                , request);
        int size = 1;
        // Creating "Related Links" Links.
        Link[] relatedLinks = new Link[size];
        relatedLinks[0] = new Link();
        // The license setup page link uses the same localized text for its name and its label.
        relatedLinks[0].setName(rb.getString("MGMT_PACK_ACCESS"));
        relatedLinks[0].setText(rb.getString("MGMT_PACK_ACCESS"));
        HashMap hashMapProperties = new HashMap();
        String strDestination = URLUtil.getURL("licenseSetup",
                hashMapProperties, null, false);
        relatedLinks[0].setDestination(strDestination);
        // Sorting related links.
        ServletContext svltCtx = session.getServletContext();
        IntegrationManager.sortRelatedLinks(svltCtx, request, relatedLinks);

        // Populating data object list
        GenDataObjectList linksList = new GenDataObjectList(false);
        DictionaryData oneRow = null;
        // Lays the links out three to a row: link i goes in column i%3 under
        // text<j>/destination<j>, and a new row starts at each multiple of 3. With one link this
        // gives one row holding text0 and destination0.
        for(int i=0; i<size; i++) {
            int j = (i%3);
            if (j == 0) oneRow = new DictionaryData();
            oneRow.put("text"+j, relatedLinks[i].getText());
            String destination = relatedLinks[i].getDestination();
            if (destination != null) oneRow.put("destination"+j, destination);
            if (j == 0) linksList.addItem(oneRow);
        } // end for related links

        // Getting access information
        boolean hasAccess = PageAccessCtlEP.hasPageAccess(request, "admin/rep/licenseSetup");
        // Publishing request attributes
        request.setAttribute("showRelatedLinks", new Boolean(hasAccess));
        // Together with showRelatedLinks, which is set from whether the user can open the admin
        // license setup page, this gives the page both the list and whether to show it.
        request.setAttribute("relatedLinks", linksList);
    } // createRelatedLinks
}
