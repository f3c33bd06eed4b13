/*
 * Builds the home page model for a filer group. Each page preparation calls a repository PL/SQL
 * procedure for the group's volume and qtree capacity figures. The figures are formatted as GB or
 * TB text with percentages and kept in four string fields that the page reads through getters. The
 * model also supplies one related link to a version page and a single home subtab.
 */
package oracle.sysman.eml.target.filer;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;

import org.apache.log4j.Category;

public class FilerGroupHomePageModel extends HomePageModel
{
    private static final Category m_log = Category.getInstance(FilerGroupHomePageModel.class);
   
       public FilerGroupHomePageModel(PageInfo info)
       {
              super(info);
     if(m_log.isDebugEnabled())
        m_log.debug("FilerGroupHomePageModel: IN");
   }

   // Loads the capacity figures of the filer group for the page
   protected void prepareDataByPage(PageInfo pageInfo, OracleConnection repConn
                                                , int pageIndex) throws Exception
   {
       // Runs the same capacity query for every page index; the getters below return what it
       // stores.
       getFilerGroupInfo( pageInfo, repConn);    

   } // end of method: prepareDataByPage
   
   /**
    * These fields start as empty strings. A getter called before the query runs, or for a field
    * the query never reached, returns empty text.
    */
   private String m_volumeCapacityTotal = "";
   private String m_volumeUsedTotal = "";
   private String m_qtreeCapacityLimit = "";
   private String m_qtreeCapacityUsed = "";

   //Following getXXX() can be used to retrieve values for above properties    
   public String getVolumeCapacityTotal()
   {
      return m_volumeCapacityTotal;
   }
   
   public String getVolumeUsedTotal()
   {
      return m_volumeUsedTotal;
   }
   
   public String getQtreeCapacityLimit()
   {
      return m_qtreeCapacityLimit;
   }

   public String getQtreeCapacityUsed()
   {
      return m_qtreeCapacityUsed;
   }

    
    protected RelatedLinks getRelatedLinks (PageInfo info)
    {
      // Return a list of related links which should appear on the
        // related links pane of the home page
      RelatedLinks relatedLinks = new RelatedLinks(info);

        // Links for related links    
      Map optMap = new HashMap();
      optMap.put("event","preLoad");
      Map propertiesMap = new HashMap();
      propertiesMap.put("target",getTargetName());
      propertiesMap.put("type",getTargetType());
      propertiesMap.put("view","true");

        // Only one link is registered: a Version Info entry pointing to target/filer/filerVersion,
        // carrying the current page properties and query parameters.
        relatedLinks.addRelatedLink(
                                    "Version Info",
                                    "Version Info",
                                    HomeUtil.getDestination(
                                                        info, "target/filer/filerVersion", 
                                       info.getProperties(), info.getQueryParams()));
          return relatedLinks;
    } // end of method: getRelatedLinks

    
    /**
     * This is an implementation of the abstract
     * method for getting the subtabs to be shown on the Home page.
     * @param info A <code>PageInfo</code> object.
     * @return A <code>SubTabs</code> object.
     */
    protected SubTabs getSubTabs(PageInfo info)
    {
    SubTabs subTabs = new SubTabs(info);

    // One subtab linking to the home page; its label is looked up in the SDKUIMsg bundle for the
    // request locale.
    subTabs.addSubTab(
        NLSUtil.getBundle(SDKUIMsg.class.getName(), info.getServletRequest()).getString("12"),
  HomeUtil.getHomePageLink(info));

    return subTabs;
    } // end of method: getSubTabs
    
   public void getFilerGroupInfo(PageInfo pageInfo, OracleConnection repConn)
   {

        // Target name and type come from the page properties under the keys target and type.
        String targetType = (String)pageInfo.getProperties().get("type");
      String targetName = (String)pageInfo.getProperties().get("target");
        ResourceBundle filerResBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), pageInfo.getServletRequest());
      String typeText = " GB";

      Exception ex = null;
      String errMsg = "";
     
      OracleCallableStatement m_stmt = null;

      if(m_log.isDebugEnabled())
      {
          m_log.debug("target name: " + targetName);
          m_log.debug("target type: " + targetType);
      }

      try
      { 
         
          String connName   = "emd_mntr_filer";
            String subPgName  = "getFilerGroupCapacity";

            String Query = "";

         // Builds an anonymous PL/SQL block with seven binds. Binds 1 to 3 are inputs: target
         // name, target type and the member type netapp_filer. Binds 4 to 7 are DOUBLE outputs.
         Query = "begin " + connName+"."+subPgName + "(?,?,?,?,?,?,?); end;";
         m_stmt = (OracleCallableStatement)repConn.prepareCall(Query);                 
         m_stmt.clearParameters();
         m_stmt.setString(1,targetName);
         m_stmt.setString(2,targetType);
         m_stmt.setString(3,"netapp_filer");
         
         m_stmt.registerOutParameter(4,java.sql.Types.DOUBLE);
         m_stmt.registerOutParameter(5,java.sql.Types.DOUBLE);
         m_stmt.registerOutParameter(6,java.sql.Types.DOUBLE);
         m_stmt.registerOutParameter(7,java.sql.Types.DOUBLE);

         if(m_log.isDebugEnabled())
            m_log.debug("Query: " + Query);

         boolean bResult = m_stmt.execute();

         if(m_log.isDebugEnabled())
            m_log.debug("Execute Query: " + bResult);

         // Outputs are read in bind order: volume total, volume used, qtree limit, qtree used.
         double volumeCapacityTotal = m_stmt.getDouble(4);
         double volumeCapacityUsed = m_stmt.getDouble(5);
         double qtreeCapacityLimit = m_stmt.getDouble(6);
         double qtreeCapacityUsed = m_stmt.getDouble(7);

         if(m_log.isDebugEnabled())
         {
            m_log.debug("Volume Capacity Total: " + volumeCapacityTotal);
            m_log.debug("Volume Capacity Used: " + volumeCapacityUsed);
            m_log.debug("Qtree Capacity Limit: " + qtreeCapacityLimit);
            m_log.debug("Qtree Capacity Used: " + qtreeCapacityUsed);
         }

         BigDecimal bd1, bd2, bd3, bd4;

             // volume  capacity total for the entire group            
         if (volumeCapacityTotal > 1024)
         {
             bd1 = new BigDecimal(volumeCapacityTotal/1024).setScale(2, 2);
             typeText = " TB";
         }
         else
         {
            bd1 = new BigDecimal(volumeCapacityTotal).setScale(2, 2); 
         }
        m_volumeCapacityTotal = bd1 + typeText;

        // typeText must be reset here because the previous figure may have switched it to TB.
        typeText = " GB";
        // volume capacity used for the entire group 
         if (volumeCapacityUsed > 1024)
         {
             bd2 = new BigDecimal(volumeCapacityUsed/1024).setScale(2, 2);
             typeText = " TB";
         }
         else
         {
            bd2 = new BigDecimal(volumeCapacityUsed).setScale(2, 2); 
         }
        // The percentage is Math.rint of a double, so it prints with a decimal. A total of 2000
        // with 500 used gives 500.00 GB (25.0%). A zero total yields 0.0 rather than dividing by
        // zero.
        m_volumeUsedTotal = bd2 + typeText + " (" +
            (volumeCapacityTotal > 0 ? Math.rint((100/volumeCapacityTotal) * volumeCapacityUsed) : 0.0) + "%)";

        
         // A limit of zero or less puts the localized not-enabled text in both qtree fields. This
         // test also keeps the percentage below from dividing by zero.
         if (qtreeCapacityLimit > 0)
         {
            typeText = " GB";
            // qtree capacity limit for the entire group 
            if (qtreeCapacityLimit > 1024)
            {
                bd3 = new BigDecimal(qtreeCapacityLimit/1024).setScale(2, 2);
                typeText = " TB";
            }
            else
            {
               bd3 = new BigDecimal(qtreeCapacityLimit).setScale(2, 2); 
            }
            m_qtreeCapacityLimit = bd3 + typeText;

            // qtree capacity used for the entire group 
            typeText = " GB";
            if (qtreeCapacityUsed > 1024)
            {
                bd4 = new BigDecimal(qtreeCapacityUsed/1024).setScale(2, 2);
                typeText = " TB";
            }
            else
            {
               bd4 = new BigDecimal(qtreeCapacityUsed).setScale(2, 2); 
            }
            // Used qtree space is shown as a percentage of the limit. For example, a limit of 200
            // with 50 used gives 50.00 GB (25.0%).
            m_qtreeCapacityUsed = bd4 + typeText + " (" +
                        Math.rint((100/qtreeCapacityLimit) * qtreeCapacityUsed) + "%)";
         }
         else
         {
            m_qtreeCapacityLimit = filerResBundle.getString("FILER_NOT_ENABLED");
            m_qtreeCapacityUsed = filerResBundle.getString("FILER_NOT_ENABLED");
         }
        
      }
      catch(Exception e)
      {
          ex = e;   
          ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(), pageInfo.getServletRequest());
          // A SQLException with error code 20206 selects the target-does-not-exist message; any
          // other failure uses the generic repository message. Both messages are formatted with
          // the target name and the exception text.
          if (e instanceof SQLException)
          {
              int sqlCode = ((SQLException) e).getErrorCode();
              if (sqlCode == 20206)
                  errMsg = MessageFormat.format(rb.getString("ERR_TARGET_DOES_NOT_EXIST"), targetName, e.toString());
              else
                  errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"), targetName, e.toString());
          }
          else
              errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"), targetName, e.toString());
            
            // The exception is logged and not rethrown. The page still renders, and any field not
            // yet assigned keeps its earlier value.
            m_log
                 .error(e.getMessage(),e);
      }
      finally
      {
          // The statement is closed on every path. A failure to close is logged and does not
          // propagate.
          if (m_stmt != null)
          {
              try
              {
                  m_stmt.close();
              }
              catch (SQLException se)
              {
                  m_log.error(se.getMessage(), se);
              }
          }
      }
    } // end of getFilerGroupInfo

 

}
