package oracle.sysman.eml.pref;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.UserData;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NotifController extends PageHandler
                             implements NotifRuleConstants
{
   private static final Category m_log = Category.getInstance(NotifController.class);


   private PageForward
   handleInitializeTargetSelection( HttpServletRequest request )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "CallingPageController.handleInitializeTargetSelection: IN" );

      ServletContext context = request.getSession().getServletContext();

      // get various data items all in one shot from Notif Rules Cache
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( context, request.getSession(), "notifRuleCache" );

      if ( cacheData == null )
         return null;

      String targetType  = (String)cacheData.get( "GENERAL_TYPE" );

      // get the composite targets
      HashMap typeCompositeTargetsMap = (HashMap)cacheData.get( "TYPE_COMPOSITE_TARGETS_MAP" );

      if ( typeCompositeTargetsMap == null )
      {
         typeCompositeTargetsMap = new HashMap();

         cacheData.put( "TYPE_COMPOSITE_TARGETS_MAP", typeCompositeTargetsMap );
      }

      // Composite targets are looked up once per target type and then kept in the session cache;
      // the empty list is stored before the query runs, so a failed query leaves an empty entry
      // that is not queried again.
      ArrayList compositeTargets = (ArrayList)typeCompositeTargetsMap.get( targetType );

      if ( compositeTargets == null )
      {
         compositeTargets = new ArrayList();

         typeCompositeTargetsMap.put( targetType, compositeTargets );

         // find composite targets that contains the target

         // connection related items
         ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( context, ConnectionService.class.getName() );
         PreparedStatement stmt   = null;
         ResultSet         result = null;
         Connection        conn   = null;
         Exception         ex     = null;

         try
         {
            // Selects each distinct composite target that has a "contains" association, with blank
            // scope, to any target of the page's type.
            String sqlString = " SELECT DISTINCT ct.target_name, ct.target_type" +
                               "    FROM mgmt_target_assocs a," + 
                               "         mgmt_target_assoc_defs d," +
                               "         mgmt_targets ct," +
                               "         mgmt_targets mt" +
                               "   WHERE d.assoc_def_name = 'contains'" +
                               "     AND d.scope_target_type = ' '" +
                               "     AND a.assoc_guid = d.assoc_guid" +
                               "     AND ct.target_guid = a.source_target_guid" +
                               "     AND mt.target_guid = a.assoc_target_guid" +
                               "     AND mt.target_type = ? ";
   
            if ( m_log.isDebugEnabled() )
               m_log.debug( "Query: "+ sqlString );

            conn = (OracleConnection)connSrv.getConnection( request );
   
            stmt = conn.prepareStatement( sqlString );
            stmt.setString( 1, targetType );
            
            result = stmt.executeQuery();

            int tNameIndex = result.findColumn( "target_name" );
            int tTypeIndex = result.findColumn( "target_type" );

            while( result.next() )
            {
               String tName = result.getString( tNameIndex );
               String tType = result.getString( tTypeIndex );

               // Stored as "name|type" so the type can be recovered by splitting at the first '|'.
               compositeTargets.add( (tName + "|" + tType) );
            }
         }
         catch ( SQLException e )
         {
            m_log.error( e.getMessage(), e );
            ex = e;
         }
         finally
         {
            JDBCUtil.close( conn, stmt, result );
         }
      }

      ArrayList compositeTypeList = new ArrayList();

      // Collects each distinct composite type once, in first-seen order, leaving out
      // generic_service.
      for (int i = 0; i < compositeTargets.size(); i++)
      {
         String   targetNameType  = (String)compositeTargets.get( i );
         int      sep             = targetNameType.indexOf( "|" );
         String   tType           = targetNameType.substring( sep + 1 );

         if ( compositeTypeList.contains( tType ) ||
              "generic_service".equals( tType ) )
            continue;

         compositeTypeList.add( tType );
      }

      // do we have "composite"? we should always support composite group
      if ( !compositeTypeList.contains( "composite" ) )
         compositeTypeList.add( "composite" );

      // do we have "generic_system"? we should always support generic_system group
      if ( !compositeTypeList.contains( "generic_system" ) )
         compositeTypeList.add( "generic_system" );

      // Element 0 is always the page's own type, followed by the composite types, so the selector
      // can offer member targets and their groups.
      String[] targetTypes = new String[1 + compositeTypeList.size()];
      targetTypes[0] = targetType;

      for (int i = 0; i < compositeTypeList.size(); i++)
      {
         targetTypes[i + 1] = (String)compositeTypeList.get( i );
      }

      // Multi-select is allowed, and the selector pre-selects and searches the page's type on
      // load.
      TargetSelectionUIBean targetselectionUIbean = new TargetSelectionUIBean(); //pop up target selection page

      targetselectionUIbean.setAllowOnlySingleSelection( false );
      targetselectionUIbean.setTargetTypes( targetTypes );
      targetselectionUIbean.setPreSelectOn( true );

      SearchParamBean searchBean = new SearchParamBean();
      searchBean.setTargetType( targetType );

      targetselectionUIbean.setSearchParamBean( searchBean );
      targetselectionUIbean.setSearchOnLoad( true );

      // we can bring the user to the General page after target(s) is selected.
      targetselectionUIbean.setReturnURL( "../../notif/ruleGeneral" );

      String strtargetselectionURL =
            TargetSelectionUtil.getTargetSelectionURL( request, targetselectionUIbean );

      request.setAttribute( "targetselectionURL", strtargetselectionURL );

      if ( m_log.isDebugEnabled() )
         m_log.debug( "CallingPageController.handleInitializeTargetSelection: OUT" );

      // The same URL is set as a request attribute and used as the forward target.
      return new PageForward( strtargetselectionURL, true );
   }  


   //================================================================================
   private void
   handleProcessSelectedTargets( HttpServletRequest request,
                                 boolean            isWebtester )
   //
   // Do this in all cases:
   //   1. Append selected targets to added targets of the same type as the page's target type.  
   //   2. IF a new target is added, clear all metrics selections that may have been partially done for this type
   //================================================================================
   {
      // get various data items all in one shot from Notif Rules Cache
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( request.getSession().getServletContext(),
                                                               request.getSession(),
                                                               "notifRuleCache" );

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );

      if ( cacheData == null )
         return;

      String targetType  = (String)cacheData.get( "GENERAL_TYPE" );

      // now we need to do two things:
      // - get all the selected targets from target selector and add into TYPE_SELECTED_TARGETS_MAP
      // - if at least one new target is added, then we need to clear TYPE_ALL_METRICS_MAP

      // get the selected targets
      HashMap typeSelectedTargetsMap = (HashMap)cacheData.get( "TYPE_SELECTED_TARGETS_MAP" );
      if ( typeSelectedTargetsMap == null )
      {
         typeSelectedTargetsMap = new HashMap();

         cacheData.put( "TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap );
      }

      // Selected targets accumulate per type across visits to the selector; each is keyed as
      // "name|type".
      ArrayList addedTargets = (ArrayList)typeSelectedTargetsMap.get( targetType );
      if ( addedTargets == null )
      {
         addedTargets = new ArrayList();

         typeSelectedTargetsMap.put( targetType, addedTargets );
      }

      // get the composite targets
      HashMap typeCompositeTargetsMap = (HashMap)cacheData.get( "TYPE_COMPOSITE_TARGETS_MAP" );

      if ( typeCompositeTargetsMap == null )
      {
         typeCompositeTargetsMap = new HashMap();

         cacheData.put( "TYPE_COMPOSITE_TARGETS_MAP", typeCompositeTargetsMap );
      }

      ArrayList compositeTargets = (ArrayList)typeCompositeTargetsMap.get( targetType );

      TargetSelectionUIBean targetSelectionuibean = null; //get the selected targets from target selector

      // Webtester requests carry the selection in a different request form, so a separate parser
      // reads it.
      if ( isWebtester )
      {
         targetSelectionuibean = TargetSelectionUtil.processWebtesterRequest( request );
      }
      else
      {
         targetSelectionuibean = TargetSelectionUtil.getTargetSelectionUIBean( request );
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "targetSelectionuibean=" + targetSelectionuibean );

      boolean resetAllMetrics = false;

      // A null bean means nothing came back from the selector, and the cache is left unchanged
      // apart from empty lists created above.
      if ( targetSelectionuibean != null )
      {
         ArrayList selectedTargets = targetSelectionuibean.getSelectedTargets();

         for ( int i = 0; i < selectedTargets.size(); i++ )
         {
            SelectedTarget selectedTarget = (SelectedTarget)selectedTargets.get( i );

            String tName = selectedTarget.getTargetName();
            String tType = selectedTarget.getTargetType();

            String targetNameType = tName + "|" + tType;

            if ( m_log.isDebugEnabled() )
               m_log.debug( "from target selector target=" + targetNameType );
  
            // Only a target not already present counts as new; reselecting existing targets keeps
            // the metric selections.
            if ( !addedTargets.contains( targetNameType ) )
            {
               // target not in the list yet. add it
               addedTargets.add( targetNameType );

               // we found at least one new target, lets clear all metrics
               resetAllMetrics = true;
            }
         }
      }

      if ( resetAllMetrics )
      {
         // get metric selections
         HashMap typeAllMetricsMap = (HashMap)cacheData.get( "TYPE_ALL_METRICS_MAP" );

         // Metric selections are dropped for this type only; other types keep theirs.
         if ( typeAllMetricsMap != null )
         {
            // remove this type's entries
            typeAllMetricsMap.remove( targetType );
         }
      }
   }


   private static void
   removeTargets( PageInfo pageInfo )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from Notif Rules Cache
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               "notifRuleCache" );

      if ( cacheData == null )
         return;

      // we first need to process with the general page to update anything that maybe
      // changed.
      processGeneralPage( pageInfo );

      // the general page also put the UI data (targetWithSelection) to UI map: cacheData.generalPageUI
      HashMap generalPageUI = (HashMap)cacheData.get( "generalPageUI" );

      if ( generalPageUI == null )
      {
         generalPageUI = new HashMap();

         cacheData.put( "generalPageUI", generalPageUI );
      }

      ArrayList targetsWithSelection = (ArrayList)generalPageUI.get( "targetsWithSelection" );

      // With nothing ticked the request is flagged as failed and the cache is left unchanged.
      if ( targetsWithSelection == null || targetsWithSelection.size() == 0 )
      {
         // no selections
         request.setAttribute( "validationFailed", Boolean.TRUE );
         request.setAttribute( "noTargetsSelected", Boolean.TRUE );

         return;
      }

      String targetType  = (String)cacheData.get( "GENERAL_TYPE" );

      HashMap typeSelectedTargetsMap = (HashMap)cacheData.get( "TYPE_SELECTED_TARGETS_MAP" );

      if ( typeSelectedTargetsMap == null )
      {
         typeSelectedTargetsMap = new HashMap();

         cacheData.put( "TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap );
      }

      ArrayList selectedTargets = (ArrayList)typeSelectedTargetsMap.get( targetType );

      if ( selectedTargets == null )
      {
         selectedTargets = new ArrayList();

         typeSelectedTargetsMap.put( targetType, selectedTargets );
      }

      // Removal is by equal "name|type" string; a value not in the list is ignored.
      for ( int i = 0; i < targetsWithSelection.size(); i++ )
      {
         // remove from selected targets
         selectedTargets.remove( targetsWithSelection.get( i ) );
      }

      // remove for re-initialization in general page
      cacheData.remove( "generalPageUI" );

      // remove metric selections
      HashMap typeAllMetricsMap = (HashMap)cacheData.get( "TYPE_ALL_METRICS_MAP" );
   
      // Metric selections for this type depend on the target set, so they are discarded once
      // targets change.
      if ( typeAllMetricsMap != null )
         typeAllMetricsMap.remove( targetType );

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   }


   protected static boolean
   isJobPattern( String job )
   {
      // A trailing '%' marks a job name as a pattern, for example "BACKUP%"; any other name,
      // including an empty one, is not a pattern.
      return ( job.endsWith( "%" ) );
   }


   private static void
   processAssignRulesPage( PageInfo pageInfo )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from the Cache we would be constructing
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME );
      if ( cacheData == null )
         return;

      // get rules that we selected to assign
      ArrayList selectedRules = (ArrayList)cacheData.get( "ASSIGN_RULES_SELECTED_RULES" );

      if ( selectedRules == null )
      {
         selectedRules = new ArrayList();

         cacheData.put( "ASSIGN_RULES_SELECTED_RULES", selectedRules );
      }

      // get selections

      int length = 0;
      // A missing or empty length means no rows were posted, so no selection changes.
      String lengthStr = request.getParameter( "assignRules:length" );

      if ( lengthStr != null && lengthStr.length() > 0 )
         length = Integer.parseInt( lengthStr );

      // Each row i posts a value and, only when ticked, a non-blank "selected" parameter; unticked
      // rows remove their value, so rules ticked on other pages stay selected while this page's
      // rows are kept in sync.
      for (int i=0; i<length; i++)
      {
         String selected = request.getParameter( "assignRules:selected:" + i );
         String ruleNameOwner = request.getParameter( "assignRules:value:" + i );

         if ( selected != null && selected.trim().length() > 0 )
         {
            // The contains check keeps the selection free of duplicates when the same page is
            // submitted again.
            if ( !selectedRules.contains( ruleNameOwner ) )
               selectedRules.add( ruleNameOwner );
         }
         else
         {
            selectedRules.remove( ruleNameOwner );
         }
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   }


   private static void
   handleSubscribeRules( PageInfo pageInfo,
                         boolean  subscribe )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      // update the selections from the page first
      processAssignRulesPage( pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from the Cache we would be constructing
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME );
      if ( cacheData == null )
         return;

      NLSUtil.getBundle( NotifMsg.class.getName(), request );

      // get assigned rules
      ArrayList assignedRules = (ArrayList)cacheData.get( "ASSIGN_RULES_ASSIGNED_RULES" );

      if ( assignedRules == null )
      {
         assignedRules = new ArrayList();

         cacheData.put( "ASSIGN_RULES_ASSIGNED_RULES", assignedRules );
      }

      int size = 0;

      // get rules that we selected to assign
      ArrayList selectedRules = (ArrayList)cacheData.get( "ASSIGN_RULES_SELECTED_RULES" );
      if ( selectedRules != null )
         size = selectedRules.size();

      // An empty selection sets the validation flags and leaves the assigned list unchanged.
      if ( size == 0 )
      {
         request.setAttribute( "validationFailed", Boolean.TRUE );
         request.setAttribute( "noRulesSelected", Boolean.TRUE );

         return;
      }

      for ( int i = 0; i < size; i++ )
      {
         String ruleNameOwner = (String)selectedRules.get( i );

         // add to or remove from assignedRules
         if ( subscribe )
         {
            if ( !assignedRules.contains( ruleNameOwner ) )
               assignedRules.add( ruleNameOwner );
         }
         else
         {
            assignedRules.remove( ruleNameOwner );
         }
      }

      // clear the selection once it has been applied to ASSIGN_RULES_ASSIGNED_RULES
      cacheData.remove( "ASSIGN_RULES_SELECTED_RULES" );

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   }


   private static void
   doAssignRules( PageInfo pageInfo )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      // update the selections from the page first
      processAssignRulesPage( pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from the Cache we would be constructing
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME );
      if ( cacheData == null )
         return;

      String userName = (String)cacheData.get( "ASSIGN_RULES_TO_USER" );

      // get assigned rules
      ArrayList assignedRules = (ArrayList)cacheData.get( "ASSIGN_RULES_ASSIGNED_RULES" );

      if ( assignedRules == null )
      {
         assignedRules = new ArrayList();

         cacheData.put( "ASSIGN_RULES_ASSIGNED_RULES", assignedRules );
      }

      // The full assigned list is sent, not only this page's selection; a zero-length list still
      // makes the call with empty arrays.
      int size = assignedRules.size();

      String[] ruleNames = new String[size];
      String[] ruleOwners = new String[size];

      for ( int i = 0; i < size; i++ )
      {
         String ruleNameOwner = (String)assignedRules.get( i );

         // Entries are stored as "name|owner" and split at the first '|', so "R1|SYSMAN" gives
         // name "R1" and owner "SYSMAN", and any further '|' stays in the owner part.
         int sep = ruleNameOwner.indexOf( "|" );

         ruleNames[i]   = ruleNameOwner.substring( 0, sep );
         ruleOwners[i]  = ruleNameOwner.substring( sep + 1 );
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "number of rules to subscribe: " + size );

      // --- LOGIC TO DO THE ASSIGNMENT -------------------------------------------------------------------

      OracleConnection        conn     = null;
      OracleCallableStatement stmt     = null;
      ConnectionService       connSrv  = (ConnectionService)ServiceUtil.getService( pageInfo.getServletContext(), ConnectionService.class.getName() );
      SQLException            ex       = null;
      String                  errMsg   = "";
      boolean                 transactionDone = false;
      ARRAY                   array    = null;
      long                    startTime= 0;
      long                    endTime  = 0;
      
      try
      {
         String query = "begin mgmt_preferences.subscribe_to_rules(?,?,?,?); end; ";

         conn = (OracleConnection)connSrv.getConnection( request );
         startTime =  System.currentTimeMillis() ;

         if ( m_log.isDebugEnabled() )
            m_log.debug( "Query: "+ query );

         // Prepare the statement
         stmt = (OracleCallableStatement)conn.prepareCall( query );
   
         // Clear any pending statements
         stmt.clearParameters();
   
         stmt.setString( 1, userName );

         // Both IN arrays and the OUT parameter use the same SQL collection type, and ruleNames
         // and ruleOwners are index-aligned, so position i in each array describes the same rule.
         ArrayDescriptor desc = ArrayDescriptor.createDescriptor( "SMP_EMD_STRING_ARRAY",conn );
         ARRAY newArray = new ARRAY( desc, conn, ruleNames );
   
         stmt.setARRAY( 2, newArray );

         desc = ArrayDescriptor.createDescriptor( "SMP_EMD_STRING_ARRAY",conn );
         newArray = new ARRAY( desc, conn, ruleOwners );
   
         stmt.setARRAY( 3, newArray );

         // register out parameter in callable statement
         stmt.registerOutParameter( 4, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY" );
   
         // execute the statement
         stmt.execute();
         // The commit comes before the out array is read; if reading it fails, the rollback in
         // finally has nothing left to undo.
         conn.commit();
   
         // Assuming it is executed successfully, get the out value
         // Output parameter starts from 1
         array = (ARRAY)stmt.getARRAY( 4 );
   
         String[] nonAvailRules = (String[])array.getArray();
   
         if ( m_log.isDebugEnabled() )
            m_log.debug( "nonAvailRules.length= "+nonAvailRules.length );

         endTime =  System.currentTimeMillis() ;
         transactionDone = true; // Commit was sucessful
      }
      catch ( SQLException e )
      {
         ex = e;
      }
      finally
      {
         // If the transaction was committed, this will not perform the FORCE_ROLLBACK operation
         if ( !transactionDone )
            JDBCUtil.forceTransactionRollback( conn );

         JDBCUtil.close( conn, stmt );
      }

      // --- END LOGIC TO DO THE ASSIGNMENT ---------------------------------------------------------------

      if ( ex != null )
      {
         request.setAttribute( "validationFailed", Boolean.TRUE );
         // On failure the SQL message is exposed to the page and the assign-rules cache is left as
         // it was.
         request.setAttribute( "internalError", ex.getMessage() );
      }
      else
      {
          HttpSession session = request.getSession();
          ServletContext context = pageInfo.getServletContext();
          String userCacheName = UserData.getAdminUserCacheName();
          // The success message goes into the admin user cache, which is created here if absent,
          // so the page shown next can read "done" and "sucMsg".
          Hashtable userCacheData = (Hashtable)NotifRule.getCachedObject( context, session, userCacheName );
          if (userCacheData == null)
              userCacheData = new Hashtable();

          ResourceBundle nrb = NLSUtil.getBundle( NotifMsg.class.getName(), request );
          userCacheData.put ("done", "done");
          Object[] args = {userName};
          String sucMsg = nrb.getString("ASSIGN_RULES_SUCCEEDED");
          userCacheData.put ("sucMsg", MessageFormat.format (sucMsg, args));

          NotifRule.setCachedObject( context, session, userCacheName, userCacheData );
          // clear the assign-rules cache
          NotifRule.resetCachedObject( context, session, AssignRules.ADMIN_ASSIGN_RULES_CACHE_NAME );
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   }


   private static void
   processSelectKeyValuesPage( PageInfo pageInfo )
   {
      if ( m_log.isDebugEnabled() )
         m_log.debug( "pageInfo=" + pageInfo );

      HttpServletRequest request = pageInfo.getServletRequest();

      // get various data items all in one shot from the Cache we would be constructing
      HashMap cacheData = (HashMap)NotifRule.getCachedObject( pageInfo.getServletContext(),
                                                               request.getSession(),
                                                               "notifRuleCache" );

      if ( cacheData == null )
         return;

      // get the search name for display purpose
      // get actual searchName from the previous page, set as attribute

      for ( int i = 0; i < 5; i++ )
      {
         String searchName = request.getParameter( "searchName" + i );

         if ( m_log.isDebugEnabled() )
            m_log.debug( "searchName=" + searchName );

         if ( searchName == null )
            searchName = "";

         request.setAttribute( "searchName"+i, searchName );
      }

      String searchTargetName = request.getParameter( "searchTargetName" );

      if ( m_log.isDebugEnabled() )
         m_log.debug( "searchTargetName=" + searchTargetName );

      // A missing target search name is shown as empty rather than absent.
      if ( searchTargetName == null )
         searchTargetName = "";

      request.setAttribute( "searchTargetName", searchTargetName );

      // set selections
      HashMap keyValuesPageUI = (HashMap)cacheData.get( "keyValuesPageUI" );
   
      if ( keyValuesPageUI == null )
      {
         keyValuesPageUI = new HashMap();
   
         cacheData.put( "keyValuesPageUI", keyValuesPageUI );
      }
   
      ArrayList keyValuesWithSelection = (ArrayList)keyValuesPageUI.get( "keyValuesWithSelection" );
   
      if ( keyValuesWithSelection == null )
      {
         keyValuesWithSelection = new ArrayList();
   
         keyValuesPageUI.put( "keyValuesWithSelection", keyValuesWithSelection );
      }

      int singleSelectIndex = -1;

      String singleSelect = request.getParameter( "resultTable:selected" );

      if ( singleSelect != null && singleSelect.length() > 0 )
      {
         try
         {
            singleSelectIndex = Integer.parseInt( singleSelect );
         }
         catch ( NumberFormatException ex )
         {
            singleSelectIndex = -1;
         }
      }

      // A valid "resultTable:selected" index means single-select mode, which replaces every
      // earlier selection with just that row's value; otherwise the multi-select rows below are
      // merged into the selections kept across pages.
      if ( singleSelectIndex != -1 ) // means single select
      {
         String keyValue = request.getParameter( "resultTable:index:" + singleSelectIndex );

         if ( keyValue != null )
         {
            // Single-select keeps exactly one value; a missing value for the index leaves earlier
            // selections untouched.
            keyValuesWithSelection.clear();
            keyValuesWithSelection.add( keyValue );
         }
      }
      else
      {
         int length = 0;
         String lengthStr = request.getParameter( "resultTable:length" );

         if ( m_log.isDebugEnabled() )
            m_log.debug( "lengthStr=" + lengthStr );

         if ( lengthStr != null && lengthStr.length() > 0 )
            length = Integer.parseInt( lengthStr );

         // This list tracks only the values ticked in this submission, which decides whether an
         // unticked row may remove a value.
         ArrayList selectedOnPage = new ArrayList();

         for ( int i = 0; i < length; i++ )
         {
            String selected = request.getParameter( "resultTable:selected:" + i );
            String keyValue = request.getParameter( "resultTable:index:" + i );

            if ( m_log.isDebugEnabled() )
            {
               m_log.debug( "selected=" + selected );
               m_log.debug( "keyValue=" + keyValue );
               m_log.debug( "keyValuesWithSelection=" + keyValuesWithSelection );
            }

            if ( selected != null && selected.trim().length() > 0 )
            {
               if ( !keyValuesWithSelection.contains( keyValue ) )
                  keyValuesWithSelection.add( keyValue );

               selectedOnPage.add( keyValue );
            }
            else
            {                  
               // only remove if the value was not selected earlier on this page
               if ( !selectedOnPage.contains( keyValue ) )
               {
                  keyValuesWithSelection.remove( keyValue );
               }
            }
         }
      }

      if ( m_log.isDebugEnabled() )
         m_log.debug( "cacheData=" + cacheData );
   } 

}
