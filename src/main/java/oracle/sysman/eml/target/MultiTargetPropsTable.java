package oracle.sysman.eml.target;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.mntr.target.targetSearch.TgtSrchMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.apache.log4j.Category;

/**
 * Used to display multi-target properties.  This class displays the property name and description,
 * depending on the type of targets selected and command /SQL selected for execution.
 */
public class MultiTargetPropsTable extends UIXDataSource
{

   // log4j category
   private static final Category s_log = Category.getInstance("target.multiTarget");

   // MultiTarget Bean
   private MultiTargetBean m_multiTargetBean;

   // Columns maintained by this object
   private static final int COL_IDX_NAME              = 0;
   private static final int COL_IDX_DESC              = 1;
   private static final int NUM_COLS                  = 2;

   // Column types maintained by this object
   private static       int[] m_columnTypes       = { 0,
                                                      0, };

   /**
    * Arrays which store property names and the resource IDs of their descriptions.
    * Command execution against a database target and SQL execution offer the same
    * properties; command execution against other targets offers a reduced set.
    */

  /*
   * for command execute
   */
  private static String[] m_propNamesCMDHost
      = {   "%emd_root%",
            "%perlbin%",
            "%TargetName%",
            "%TargetType%",
            "%orcl_gtp_comment%",
            "%orcl_gtp_contact%",
            "%orcl_gtp_deployment_type%",
            "%orcl_gtp_line_of_bus%",
            "%orcl_gtp_location%",
      };

   private static String[] m_propDescIDsCMDHost
       = { "PROP_EMD_ROOT_DESC",
            "PROP_PERLBIN_DESC",
            "PROP_NAME_DESC",
            "PROP_TYPE_DESC",
            "LBL_COMMENT",
            "LBL_CONTACT",
            "LBL_DEPLOYMENT",
            "LBL_LINE_OF_BUS",
            "LBL_LOCATION"
       };

  /*
   * for sql execute
   */
  private static String[] m_propNamesSQL
      = {   "%emd_root%",
            "%perlbin%",
            "%TargetName%",
            "%TargetType%",
            "%MachineName%",
            "%OracleHome%",
            "%Port%",
            "%SID%",
            "%Role%",
            "%orcl_gtp_comment%",
            "%orcl_gtp_contact%",
            "%orcl_gtp_deployment_type%",
            "%orcl_gtp_line_of_bus%",
            "%orcl_gtp_location%",
      };

  private static String[] m_propDescIDsSQL
       = { "PROP_EMD_ROOT_DESC",
            "PROP_PERLBIN_DESC",
            "PROP_NAME_DESC",
            "PROP_TYPE_DESC",
            "PROP_MACHINENAME_DESC",
            "PROP_ORACLEHOME_DESC",
            "PROP_PORT_DESC",
            "PROP_SID_DESC",
            "ROLE",
            "LBL_COMMENT",
            "LBL_CONTACT",
            "LBL_DEPLOYMENT",
            "LBL_LINE_OF_BUS",
            "LBL_LOCATION",
       };

  /*
   * for command execute against database target
   */
  private static String[] m_propNamesCMDDatabase
      = {   "%emd_root%",
            "%perlbin%",
            "%TargetName%",
            "%TargetType%",
            "%MachineName%",
            "%OracleHome%",
            "%Port%",
            "%SID%",
            "%Role%",
            "%orcl_gtp_comment%",
            "%orcl_gtp_contact%",
            "%orcl_gtp_deployment_type%",
            "%orcl_gtp_line_of_bus%",
            "%orcl_gtp_location%",
      };

   private static String[] m_propDescIDsCMDDatabase
       = { "PROP_EMD_ROOT_DESC",
            "PROP_PERLBIN_DESC",
            "PROP_NAME_DESC",
            "PROP_TYPE_DESC",
            "PROP_MACHINENAME_DESC",
            "PROP_ORACLEHOME_DESC",
            "PROP_PORT_DESC",
            "PROP_SID_DESC",
            "ROLE",
            "LBL_COMMENT",
            "LBL_CONTACT",
            "LBL_DEPLOYMENT",
            "LBL_LINE_OF_BUS",
            "LBL_LOCATION",
       };

   /**
    * Constructor
    *
    */
   public MultiTargetPropsTable(MultiTargetBean multiTargetBean)
   {
      super(m_columnTypes);

      m_multiTargetBean = multiTargetBean;

      setShowAll(true);
   }

   /**
    * Populate the table with Property name and descriptions based on the
    * properties available for a specified target type.
    *
    * @param    pageInfo
    */
   public void populate(PageInfo pageInfo)
   {
      int       i;

      String   [] propNames;
      String   [] propDescIDs;

      // SQL execution takes precedence over the target type: with SQL selected, the SQL list is
      // used even when the selected type is not "oracle_database". getPropNames() follows the same
      // order of checks, so both methods always pick the same list.
      if (m_multiTargetBean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL))
      {
          // Each names array is paired by index with its description-ID array, so the two must
          // keep the same length and order. An entry added to only one of them misaligns every
          // later description, or throws ArrayIndexOutOfBoundsException in the loop below.
          propNames = m_propNamesSQL;
          propDescIDs = m_propDescIDsSQL;
      }
      else if (m_multiTargetBean.getTargetTypeSelectedValue().equals("oracle_database"))
      {
          propNames = m_propNamesCMDDatabase;
          propDescIDs = m_propDescIDsCMDDatabase;
      }
      else
      {
          propNames = m_propNamesCMDHost;
          propDescIDs = m_propDescIDsCMDHost;
      }

      // Both bundles are looked up for the request's locale. Descriptions are looked up in the
      // jobs bundle first and the target-search bundle second.
      HttpServletRequest servletRequest = pageInfo.getServletRequest();
      ResourceBundle jrb = NLSUtil.getBundle(JobsResource.class.getName(), servletRequest);
      ResourceBundle trb = NLSUtil.getBundle(TgtSrchMsg.class.getName(), servletRequest);

      // Set up table data to list property names & descriptions
      reset();
      // The row count is taken from the chosen names array, so rows 0 to length-1 are all filled
      // by the loop below.
      addRows(propNames.length);

      for (i = 0; i < propNames.length; i++)
      {
         // If an ID is found in neither bundle, the placeholder name itself (for example "%SID%")
         // is shown as its description, so a missing resource never fails the page.
         String desc = propNames[i];              // default if lookup fails
         try
         {
             desc = jrb.getString(propDescIDs[i]);
         }
         catch (MissingResourceException m)
         {
             // The second bundle is tried only when the first one reports the key as missing. Any
             // other failure from the first lookup keeps the default without trying the second.
             try
             {
                 desc = trb.getString(propDescIDs[i]);
             }
             catch (Exception e2)
             {
                 // leave default description
             }
         }
         catch (Exception e)
         {
             // leave default description
         }

         setDataAt(i, COL_IDX_NAME, propNames[i]);
         setDataAt(i, COL_IDX_DESC, desc);
      }
   }

   /**
    * Used to query some table-specific (non-table-column related) information.
    * Other values are passed on to UIXDataSource.selectValue().
    *
    * @param    RenderingContext context - UIX rendering context
    * @param    Object      select  - may have one of the following values:
    *                                 "propNameColumn" - property name column of current row
    *                                 "propDescColumn" - property descrption column of current row
    * @return   Object      Associated data value
    */
   @Override
   public Object selectValue(RenderingContext context, Object select)
   {
      Object    retVal = null;

      // A null selector is treated as an empty string, so the equals() calls below cannot throw.
      // It then falls through to the superclass.
      if (select == null)
      {
         select = "";
      }

      if (select.equals("propNameColumn"))
      {
         // Reads the row the superclass is currently positioned on (m_rowIndex), not a row passed
         // in by the caller.
         retVal = getDataAt(m_rowIndex, COL_IDX_NAME);
      }
      else if (select.equals("propDescColumn"))
      {
         retVal = getDataAt(m_rowIndex, COL_IDX_DESC);
      }
      else
      {
         retVal = super.selectValue(context, select);
      }
      return retVal;
   }

   /**
    * Returns an array of property names for the current target type.
    *
    * @return   String[] (property names)
    */
   public String[] getPropNames()
   {
      // Uses the same selection rules as populate(), so the names returned here match the rows in
      // the table.
      if (m_multiTargetBean.getExecuteApp().equals(MultiTargetUtil.EXECUTE_APP_SQL))
          return m_propNamesSQL;

      if (m_multiTargetBean.getTargetTypeSelectedValue().equals("oracle_database"))
          return m_propNamesCMDDatabase;
      else
          return m_propNamesCMDHost;
   }

}
