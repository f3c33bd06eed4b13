/*
 * Static callbacks for a patch wizard's filter controls. The data-provider methods read settings
 * and option lists from the session's PatchWizardObject and wrap them in DictionaryData for
 * rendering. The two event handlers write request parameters back into that same object. Because
 * every method fetches that object through PatchWizardObject.getHandle on the HttpSession, values
 * stored by doHomesFilter and doTargetsFilter are what the getters return on the next render.
 * getTargetTypes and getAllTargetTypes also query the repository for target types that have
 * targets and localize their labels. They then build text/value option lists whose contents depend
 * on the patch's target type, product id and patch type.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.patch.ARUPatchData;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class Filter
{
    private static final long S_RDBMS_SERVER = 9481;
  
    public static final String EM_OMS_AGT="OMS_AGT";
    public static final String EM_OMS_ONLY="OMS_ONLY";
    
    //define a static logger variable so that it references the Logger instance named "eml.ecm.patch"
    private static Category  logger = Category.getInstance("eml.ecm.patch");

    /**
     * Returns the homes filter last stored by doHomesFilter under the key "patchFilter";
     * namespaceURI and name are not used.
     */
    public static DataObject getHomesPatchFilterOption(RenderingContext rc, String namespaceURI, String name)
  {
    String OPT_FILTER = "patchFilter";

    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);
    
    DictionaryData data = new DictionaryData();
    
    data.put(OPT_FILTER, pwo.getHomesOptFilter());

    return data;
  }

  /**
   * Exposes the session's unknown target type under the key "targetType" and logs it when info
   * logging is on.
   */
  public static DataObject getTargetTypeOption(RenderingContext rc, String namespaceURI, String name)
  {
    String OPT_TARGET = "targetType";

    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);
    
    DictionaryData data = new DictionaryData();
    
    if(logger.isInfoEnabled())
    {logger.info("Filter.java : patch target type \'"+pwo.getUnknownTargetType()+"\' is found"); }
    pwo.getPatchTargetType();
    data.put(OPT_TARGET, pwo.getUnknownTargetType());

    return data;
  }


  /**
   * Copies the OptFilter and OptTargetTypeFilter request parameters into the session object and
   * redisplays the same page. Neither value is checked, so whatever the request carries replaces
   * the stored filter.
   */
  public static EventResult doHomesFilter(BajaContext context, Page page, PageEvent event)
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    EventResult res = new EventResult(page);

    PatchWizardObject pwo=PatchWizardObject.getHandle (httpSess);

    final String PATCH_FILTER_OPT = "OptFilter";
    String patchFilterOpt = event.getParameter(PATCH_FILTER_OPT);
    pwo.setHomesOptFilter(patchFilterOpt);

    final String TARGET_TYPE_FILTER_OPT = "OptTargetTypeFilter";
    String targetTypeFilterOpt = (String)event.getParameter(TARGET_TYPE_FILTER_OPT);
    pwo.setTargetTypeFilter(targetTypeFilterOpt);
    
    return res;
  }

  /**
   * Returns the target type filter stored by doHomesFilter under the key "targetTypeFilter".
   */
  public static DataObject getTargetTypeFilterOption(RenderingContext rc, String namespaceURI, String name)
  {
    String OPT_FILTER = "targetTypeFilter";

    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);
    
    DictionaryData data = new DictionaryData();
    
    data.put(OPT_FILTER, pwo.getTargetTypeFilter());

    return data;
  }

  /**
   * Returns two values for the targets page: the targets filter under "option" and the EM grid
   * control filter under "ShowAgentSel".
   */
  public static DataObject getTargetsFilterOption(RenderingContext rc, String namespaceURI, String name)
  {
    String OPT_FILTER = "option";  // patch filter Standalone,Cluster Databases...
    String OPT_EM_FILTER = "ShowAgentSel";

    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);
    
    DictionaryData data = new DictionaryData();
    
    data.put(OPT_FILTER, pwo.getTargetsOptFilter());
    data.put(OPT_EM_FILTER, pwo.getEMGridControlFilter());

    return data;
  }

  public static EventResult doTargetsFilter(BajaContext context, Page page, PageEvent event)
  {
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    EventResult res = new EventResult(page);

    PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);

    final String OPT_FILTER = "OptFilter";
    final String OPT_EM_FILTER = "ShowAgents";

    String option=(String)event.getParameter(OPT_FILTER);
    String emOption=(String)event.getParameter(OPT_EM_FILTER);

    // The targets filter is stored as received, while the EM filter below is guarded.
    pwo.setTargetsOptFilter(option);
    
    // Only a non-blank ShowAgents value replaces the stored EM filter. An absent value or one like
    // "  ", which trims to length 0, keeps the previous choice.
    if (emOption!=null&&emOption.trim().length()>0)
       pwo.setEMGridControlFilter(emOption);

    return res;
  }

 /**
  * Joins inventory containers, their components, the component-to-target-type map and targets to
  * get the distinct target types that have an installed component.
  */
 private static String getHomeTypes =
    "select         distinct targets.target_type type_display_name, compmap.target_type "+
    "     from        mgmt_inv_container home, "+
    "      mgmt_inv_component comp, "+
    "      mgmt_target_type_component_map compmap, "+
    "      mgmt_targets targets "+
    "        where        home.container_guid = comp.container_guid and "+
    "       comp.name = compmap.component_name and "+
    "       compmap.target_type = targets.target_type  ";
  
  /**
   * Lists each distinct target type that has at least one target, with columns 1 target_type, 2
   * display NLS id, 3 resource bundle and 4 display name. The readers below use columns 1 and 4 by
   * position, so the select order must stay as it is.
   */
  private static final String TARGET_TYPES =
    "SELECT DISTINCT type.target_type, type.type_display_nlsid, type.type_resource_bundle, type.type_display_name "+
    "FROM mgmt_target_types type, (SELECT DISTINCT target_type FROM mgmt_targets) tgt WHERE type.target_type = tgt.target_type";
  
  /**
   * Builds the list stored under "homeTypes". It starts with a localized "any" entry valued
   * OPT_ALL, followed by one text/value entry per target type row. A patch must already be
   * selected in the wizard, because its product and type are read before the query runs.
   */
  public static DataObject getTargetTypes(RenderingContext rc, String namespaceURI, String name)
  {
        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        Connection conn = EcmSessionUtil.getConnection(rc, context);
        ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest());

        HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
        PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);
        String s_tgtType=pwo.getPatchTargetType();
        String typeDisplayName;
        String targetType;
        String localized_display_targetType;
  
        String tgtType=pwo.getUnknownTargetType();
        ARUPatchData thePatch = pwo.getARUPatchToApply();
        long prodId = thePatch.getProduct();
        String s_prodId = Long.toString(prodId);
        String pType = thePatch.getType();
        
        ResultSet rs = null; 
        String sql = TARGET_TYPES;
    
        Statement stmt = null;
        ArrayList homeTypes = new ArrayList();
        final String TEXT = "text";
        final String VALUE = "value";
        final String HOME_TYPES = "homeTypes";
        DictionaryData data = new DictionaryData();
        // The "any" entry is added before the query, so it is present even if the query fails.
        data.put(TEXT, patchRB.getString("PW_OPT_HOME_ANY"));
        data.put(VALUE, "OPT_ALL");
        homeTypes.add(data);
        
        try {
            
          stmt = conn.createStatement();
          rs = stmt.executeQuery(sql);
            
          while(rs != null && rs.next())
          {
            data = new DictionaryData();
            typeDisplayName = rs.getString(4);
            targetType=(String)rs.getString(1); 
            // A localized label from TargetMetricUtil replaces the repository display name when
            // one exists; otherwise column 4 is shown.
            localized_display_targetType = 
                TargetMetricUtil.getLocalizedTargetTypeLabel(
                       context.getServletRequest(),targetType);
            if (localized_display_targetType != null) 
                typeDisplayName=localized_display_targetType;

            if(logger.isInfoEnabled()){
            logger.info("Filter.java : prodId="+s_prodId+", targetType="+s_tgtType+", patch type="+pType);
            }

              // The agent type oracle_emd is offered only in two cases. One is when the patch
              // targets oracle_emd. The other is an oracle_database patch for product 9499 whose
              // type is not "Patchset". For example, product 9499 with type "Patchset" leaves the
              // agent row out. Every other type is always added.
              if (targetType.equals("oracle_emd"))  
              {
                if ((s_tgtType.equals("oracle_emd")) ||  
                  (s_tgtType.equals("oracle_database") && s_prodId.equals("9499") 
                     && !pType.equals("Patchset"))) 

                    {
                     data.put(TEXT,typeDisplayName );
                     data.put(VALUE,targetType );
                     homeTypes.add(data);
                     }     
              }      
             else 
             {    
               data.put(TEXT,typeDisplayName );
               data.put(VALUE,targetType );
               homeTypes.add(data);
             }
          }
            } catch (Exception e) 
            {
              // Any failure, including one while handling a row, is only logged. The entries
              // gathered so far are still returned.
              logger.error("Filter.java : failed to read target types", e);
            } finally
            {
            // Close Cursor and statement
            JDBCUtil.close(stmt,rs);
            }

            DictionaryData dataObj = new DictionaryData();

            dataObj.put(HOME_TYPES, homeTypes);

            return dataObj ;
  }  
    /**
     * Builds the list stored under "allTargetTypes". It always starts with two entries: Oracle
     * homes (OPT_ORAHOMES) and host directory (OPT_HOSTDIR). Next comes either one "targets of
     * this type" option or one entry per target type. An agent homes option may be added last.
     */
    public static DataObject getAllTargetTypes(RenderingContext rc, String namespaceURI, String name)
    {
        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        Connection conn = EcmSessionUtil.getConnection(rc, context);
        ResourceBundle patchRB = NLSUtil.getBundle(PatchResourceBundle.class.getName(),context.getServletRequest());

        HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
        PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);
  
        String typeDisplayName;
        String targetType;
        String localized_display_targetType;
  
        ResultSet rs = null; 
        String sql = TARGET_TYPES;
    
        Statement stmt = null;

        ArrayList allTargetTypes = new ArrayList();
        final String TEXT = "text";
        final String VALUE = "value";
        final String ALL_TARGET_TYPES= "allTargetTypes";
        DictionaryData data = new DictionaryData();
        data.put(TEXT, patchRB.getString("PW_ORAHOMES"));
        data.put(VALUE, "OPT_ORAHOMES");
        allTargetTypes.add(data);
        data = new DictionaryData();
        data.put(TEXT, patchRB.getString("PW_HOSTDIR"));
        data.put(VALUE, "OPT_HOSTDIR");
    
        allTargetTypes.add(data);
        String s_tgtType=pwo.getPatchTargetType();
      
        String tgtType=pwo.getUnknownTargetType();
        // The display name of the patch's target type decides which branch below runs.
        String tgt_disp_type=pwo.getDisplayTargetType(conn, s_tgtType);
        if (tgt_disp_type!=null&&tgt_disp_type!="Unknown") 
        {
        Object[] args={tgt_disp_type};
        String msg= patchRB.getString("OPT_TARGETTYPETARGETS"); 
        // The localized OPT_TARGETTYPETARGETS message takes the display type name as its first
        // argument.
        String targetTypeOpt= MessageFormat.format(msg,args);
        
        if (!s_tgtType.equals("oracle_emd")) //FOR EM patch apply and rollback on emdagent ONLY, so no need to mention apply or rollback on targets
        {
          data = new DictionaryData();
          data.put(TEXT,targetTypeOpt);
          data.put(VALUE, "OPT_TARGETS");
          allTargetTypes.add(data);
        }
        } else
        { //list targets separately
            // When no display type is available, each repository target type is listed separately.
            // oracle_emd is skipped, since agents are offered only through OPT_AGENT below.
            try 
            {
                stmt = conn.createStatement();
                rs = stmt.executeQuery(sql);
            
                while(rs != null && rs.next())
                {
                    data = new DictionaryData();
                    typeDisplayName = rs.getString(4);
                    targetType=(String)rs.getString(1); 
                    localized_display_targetType = 
                    TargetMetricUtil.getLocalizedTargetTypeLabel(
                    context.getServletRequest(),targetType);

                    if (localized_display_targetType != null) 
                    typeDisplayName=localized_display_targetType;
                    if (!targetType.equals("oracle_emd"))
                    {
                      data.put(TEXT,typeDisplayName );
                      data.put(VALUE,targetType );
                      allTargetTypes.add(data);
                    }
                }
            
            } catch (Exception e) 
            {
              // A failure here is logged, and the two leading entries plus any rows read so far
              // are still returned.
              logger.error("Filter.java : failed to list target types separately", e);
            } finally
            {
            // Close Cursor and statement
                JDBCUtil.close(stmt,rs);
            }
        }


       
        // The patch is read only after the list is built, so a wizard with no selected patch fails
        // here, after the query has run.
        ARUPatchData thePatch = pwo.getARUPatchToApply();
        long prodId = thePatch.getProduct();
        String s_prodId = Long.toString(prodId);
        String pType = thePatch.getType();
        if(logger.isInfoEnabled()){
                logger.info("Filter.java : prodId="+s_prodId+", targetType="+s_tgtType+", patch type="+pType);
        }
    
        // Uses the same condition as getTargetTypes. Agent or qualifying database patches get an
        // OPT_AGENT entry appended at the end.
        if(s_tgtType.equals("oracle_emd") ||
            (s_tgtType.equals("oracle_database") && s_prodId.equals("9499") && !pType.equals("Patchset")))
        {
                data = new DictionaryData();
                data.put(TEXT, patchRB.getString("PW_AGENTHOMES"));
                data.put(VALUE, "OPT_AGENT");
                allTargetTypes.add(data);
        }
    
        DictionaryData dataObj = new DictionaryData();
        dataObj.put(ALL_TARGET_TYPES, allTargetTypes);

        return dataObj ;
    }  
}
