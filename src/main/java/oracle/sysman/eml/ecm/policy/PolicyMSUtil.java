/*
 * Helpers behind the policy editing pages: they read the policies segment bean kept in the HTTP
 * session, merge what a user entered on the edit-policy page into a policy held by a
 * MonitoringSettings object, and check a target privilege in the repository. doEditPolicy works on
 * a clone of the stored policy. It passes each ordinary config through updatePolicyConfig and
 * updatePolicyConfigParams, then rebuilds the exception configs from the exclusions table. Only
 * then does it store the clone back and update the corrective action maps. The severity chosen on
 * the page (18, 20 or 25) decides which corrective action and which threshold pair each config
 * receives.
 */
package oracle.sysman.eml.ecm.policy;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.metrics.target.PoliciesSegmentBean;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.PolicyConfigParam;
import oracle.sysman.util.jdbc.JDBCUtil;

public class PolicyMSUtil
{

	/**
	 * SQL statement for checking priv. 
	 */
	private static final String IS_OPER_TARGET_PRIV = "SELECT MGMT_USER.HAS_PRIV(?, ?, ?, ?) FROM DUAL";

  
  /**
   * Uses getSession(true), so a session is created if none exists; returns null when nothing was
   * stored under policiesSegmentBean.
   */
  public static PoliciesSegmentBean getPoliciesSegmentBean(HttpServletRequest request)
	{
		// Get the HttpSession object from the servlet request object. 
		HttpSession session = request.getSession(true);
		PoliciesSegmentBean bean=(PoliciesSegmentBean)session.getAttribute("policiesSegmentBean");
		return bean;
	}
  
  public static MonitoringSettings getMonitoringSettingsFromPoliciesSegment(
    HttpServletRequest request)
  {
    // Expects the segment bean to be in the session already, since its monitoring settings are
    // read from it directly.
    PoliciesSegmentBean pSegmentBean = getPoliciesSegmentBean(request);
    return pSegmentBean.getMonitoringSettings();
  }

  /**
   * Handler for editing a policy
   * 
   * @param request
   * @param monitoringSettings
   * @param epo A EditPolicyObject instance representing the current state of 
   * EditPolicy.jsp
   * 
   * @return Hashtable - Used only for returning validation errors if they exist.  
   *                     Otherwise, returns null
   */
  public static Hashtable doEditPolicy(HttpServletRequest request, 
                              MonitoringSettings monitoringSettings, 
                              EditPolicyObject epo)
  {
    String target = request.getParameter("target");
    String type = request.getParameter("type");    
    Hashtable errors = null;
    // Fetch the Policy which has been edited
    String pGuid = epo.getPolicyGuid();
    Policy policy = monitoringSettings.getPolicy(pGuid);
    // Edits are made on this clone, which replaces the stored policy through setPolicy only after
    // all configs are updated.
    Policy policyEdit = (Policy)policy.clone();
    
    //Set Enabled
    boolean isEnabled = epo.getIsEnabled();
    policyEdit.setIsEnabled((isEnabled == true) ? 1 : 0);
    
    // Keys are gathered here and removed after the loop, so the config map is not changed while
    // its entry iterator is open.
    Vector removeExclusions = new Vector();
    /*
     * Update the policy configs and configparams
     */
    Map pMap = policyEdit.getPolicyConfigMap();
    Iterator iter = pMap.entrySet().iterator();
    while(iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      PolicyConfig policyConfig = (PolicyConfig)entry.getValue();
      String keyValue = policyConfig.getKeyValue();
      
      // Non-exception configs all get the page's importance, override flags, corrective action and
      // thresholds; exception configs are dropped and rebuilt below from the exclusions table.
      if (policyConfig.getIsException() != 1)
      {
        updatePolicyConfig(policyConfig, epo);
        policyEdit.setPolicyConfig(keyValue,policyConfig);
      }
      else
      {
        // remove the ones that have marked to be removed
        removeExclusions.add(keyValue);
      }
    }

    // Remove marked exclusions
    for (int i = 0; i < removeExclusions.size(); i ++)
    {
        policyEdit.removePolicyConfig((String)removeExclusions.get(i));
    }

    /*
     * Update system and object exceptions
     */
    ExclusionsTableJspBean eTable = epo.getExclusionsTableData();
      
    // A missing or empty exclusions table adds nothing, so after the removals above the policy
    // keeps no exception configs.
    if (eTable == null || eTable.getLength() == 0)
    {
    }
    else
    {
      int size = eTable.getLength();
      int numKeys = eTable.getNumKeyCols();
      PolicyConfig newPolicyConfig = null;
      
      // Rows are numbered in table order from 1; three rows give the new configs eval orders 1, 2
      // and 3.
      int evalOrder = 1;
      for(int i=0;i<size;i++)
      {
        // Only the first numKeys cells are filled, at most five; with numKeys 2 the array holds
        // two key cells and three nulls.
        String encodedKeyValuePart[] =  new String[5];
        
        encodedKeyValuePart[0] = (String)eTable.getDataAt(i, 0); //key 0 
        if (numKeys > 1)    {
          encodedKeyValuePart[1] = (String)eTable.getDataAt(i, 1); // key 1
        }
        if (numKeys > 2)    {
          encodedKeyValuePart[2] = (String)eTable.getDataAt(i, 2); // key 2
        }
        if (numKeys > 3)    {
          encodedKeyValuePart[3] = (String)eTable.getDataAt(i, 3); // key 3
        }
        if (numKeys > 4)    {
          encodedKeyValuePart[4] = (String)eTable.getDataAt(i, 4);// key 4
        }         
        String[] keyValuePart = MonitoringSettingsUtil.getKeyValuePart(encodedKeyValuePart,numKeys);
        int keyOperator = MonitoringSettingsUtil.getKeyOperator(encodedKeyValuePart,numKeys);
        
        // A single key part is used as is, while two or more parts are combined into one composite
        // key guid.
        String keyValue = (numKeys > 1) ? MetricUtil.getCompositeKeyGuid(keyValuePart) : keyValuePart[0];
        newPolicyConfig = new PolicyConfig(keyValue, keyValuePart, keyOperator, evalOrder++);
        
        policyEdit.setPolicyConfig(keyValue, newPolicyConfig);
        policyEdit.setNumKeyValues(size);
      }
    }
    
    /*
     * Now that everything else is in order, update the monitoringSettings
     */
    monitoringSettings.setPolicy(pGuid,policyEdit);
    // Created and modified corrective actions from the page reach the settings only after the
    // edited policy is stored.
    monitoringSettings.updateCorrectiveActionMaps(epo.getCreatedCAs(), epo.getModifiedCAs());    
    return errors;  
  }
  
  /**
   * Applies the same page-wide values from epo to whichever config it is given.
   */
  private static void updatePolicyConfig (PolicyConfig policyConfig, EditPolicyObject epo)
  {
    /*
     * Set prevent override
     */
    boolean preventOverride = epo.getPreventOverride();
    boolean preventMultipleCAs = epo.getCheckBoxCA();
    /*
     * Set importance
     */
    String importance = epo.getImportance();
    int importanceVal = PolicyJspUtil.getImportanceVal(importance);
    
    /*
     * Set severity
     */
    int severity = epo.getSeverity();
    
    /*
     * Set corrective action
     */
    CorrectiveAction ca = epo.getCorrectiveAction();

    policyConfig.setImportance(importanceVal);
    policyConfig.setPreventOverride((preventOverride == true) ? 1 : 0);  

    // 18 = informational, 20 = warning, 25 = critical
    switch (severity)
    {
      // Only the chosen severity's corrective action is replaced; any other severity value leaves
      // all three as they were.
      case 18:
        policyConfig.setInfoCA(ca);
        break;
      case 20:
        policyConfig.setWarnCA(ca);
        break;
      case 25:
        policyConfig.setCritCA(ca);
        break;
      default:
        break;
    }
    // Set prevMult
    policyConfig.setSimultaneousActions((preventMultipleCAs == true) ? 1 : 0);

    updatePolicyConfigParams(policyConfig,epo); 
  }

  /**
   * Reads the parameters table row by row: column 0 names the parameter, column 2 holds its
   * default and column 3 its custom value, while column 1 is not read. A null table leaves the
   * params unchanged.
   */
  private static void updatePolicyConfigParams(PolicyConfig pc, EditPolicyObject epo)
  {
    ParametersTableJspBean pTable = epo.getParametersTableData();

    if (pTable == null) return;
    String pName = null , pDefault = null, pCustom;
    int size = pTable.getLength();
    PolicyConfigParam policyConfigParam;
    
    for (int i = 0; i < size; i++) 
    {
      pName =  (String) pTable.getDataAt(i,0); //name column
      // Each parameter name in the table is expected to exist on the config, since the returned
      // param is used directly.
      policyConfigParam = pc.getPolicyConfigParam(pName);

      pDefault = (String) pTable.getDataAt(i,2);
      pCustom = (String) pTable.getDataAt(i,3);
      
      // Severity picks the threshold pair written; for severity 20, a row with default 80 and
      // custom 90 sets warn threshold 90 and default warn threshold 80.
      switch (epo.getSeverity())
      {
        case 18:
          policyConfigParam.setInfoThreshold(pCustom);
          policyConfigParam.setDefaultInfoThreshold(pDefault);
          break;
        case 20:
          policyConfigParam.setWarnThreshold(pCustom);
          policyConfigParam.setDefaultWarnThreshold(pDefault);
          break;
        case 25:
          policyConfigParam.setCritThreshold(pCustom);
          policyConfigParam.setDefaultCritThreshold(pDefault);  
          break;
        default:
          break;
      }
    }
  }

	/**
	 * @return True if tName and tType is visible using operator target priv.
	 */
	public static boolean hasOperTargetPriv(PageInfo pageInfo, String tName, String tType)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		ConnectionService connSrv 
			= (ConnectionService)ServiceUtil.getService(context, 
													    ConnectionService.class.getName());
		OracleConnection conn = null;
		String repUser = LoginUtil.getUserName(request);

		// SQL statement
		PreparedStatement stmt = null;
		ResultSet rs = null;
	    String sql = IS_OPER_TARGET_PRIV;
	    
	    // Stays 0 when the query returns no row or throws SQLException, so either case reports no
	    // privilege.
	    int hasPriv = 0;
		try
		{
			// The connection comes from the ConnectionService for this request; the finally block
			// closes the statement and result set.
			conn = (OracleConnection) connSrv.getConnection(request);
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, repUser);
			stmt.setString(2, "OPERATOR_TARGET");
			stmt.setString(3, tName);
			stmt.setString(4, tType);

			rs = stmt.executeQuery();
			if (rs.next())
			{
				hasPriv = rs.getInt(1);
			}
		}
		catch (SQLException e)
		{
		}
		finally 
		{
			JDBCUtil.close(stmt, rs);
		}
		return (hasPriv == 1 ? true : false);
	}

}
