/*
 * Builds the model for a page where a user picks a monitoring template to compare against a source
 * target, and then works out which targets that comparison covers. init first checks the user's
 * privilege on the source target through a stored function. It then loads templates from
 * mgmt_templates: for "composite" or "generic_system" sources, those whose type matches any group
 * member; otherwise, those of the source's own type. The private query helpers share
 * m_templateList and m_errorMessage, and any SQLException is logged and its message kept for init
 * to show. getTemplatePropsMap needs init and setTemplate to have run first, because it searches
 * the loaded list for the chosen name.
 */
package oracle.sysman.eml.metrics.template;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.grps.adm.GroupAdminObject;
import oracle.sysman.eml.target.grps.adm.GroupAdminUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CompareSettingsUISegmentBean 
{
	private static final Category m_log = Category.getInstance(CompareSettingsUISegmentBean.class);
	/**
	 * Rows of the template list box, each a DictionaryData with the keys text, value (the template
	 * name), owner, localizedTargetLabel and targetType; it stays null when init finds no
	 * privilege.
	 */
	private GenDataObjectList        m_templateList = null;
	private String                   m_templateName = "";
	private HttpServletRequest       m_request = null;
	/**
	 * Set only on the composite path, from getSourceObjectGuid, and bound as the membership
	 * query's single parameter.
	 */
	private String      			 m_groupGuid = "";
	private String                   m_sourceTargetName = "";
	private String                   m_sourceTargetType = "";
	private String                   m_targetType = "";
	/**
	 * String flag, "true" or "false", read by the page to pick between the list and the message;
	 * init sets it.
	 */
	private String 					 m_showTemplates = "false";
	private String                   m_promptLabel = "";
	private String                   m_noTemplatesMsgLabel = "";
	private String                   m_pageHeader = "";
	/**
	 * Message of the most recent SQLException from any query helper; null means none failed. init
	 * checks it last, so a failure overrides both the list and the no-templates message.
	 */
	private String                   m_errorMessage = null;

	
	public CompareSettingsUISegmentBean()
	{
    	
	}
	
	/**
	 * Constructor
	 */
	public CompareSettingsUISegmentBean(HttpServletRequest request, ServletContext context,
										String sourceTargetName, String sourceTargetType)
	{
    	// The context argument is not stored; only the request and the source target name and type
    	// are kept for init.
    	m_request = request;
		m_sourceTargetName = sourceTargetName;
		m_sourceTargetType = sourceTargetType;
     }

	 public void setTemplate(String name)
	{
		m_templateName = name;
	}

	public String getPageHeader()
	{
		return m_pageHeader;
	}

	
	public String getTemplate()
	{
		return m_templateName;
	}

	public String getTargetType()
	{
		return m_targetType;
	}
	
	/** 
	 * Returns the templates shown in the list box UI
	 *
	 */
	public GenDataObjectList getTemplateList()
	{
		return m_templateList;
	}	

	public void setShowTemplates(String showTemplates)
	{
		m_showTemplates = showTemplates;
	}

	public String getShowTemplates()
	{
		return m_showTemplates;
	}

	public String getPromptString()
	{
		return m_promptLabel;
	}

	public String getNoTemplatesMsg()
	{
		return m_noTemplatesMsgLabel;
	}
	/**
	 * Call once after the four-argument constructor. A privilege result of 0, which is also what a
	 * failed check returns, skips both template queries and leaves m_templateList null.
	 */
	public void init()
	{
    	// Builds the header, template list and labels for this page
     	ResourceBundle templBundle = NLSUtil.getBundle("oracle.sysman.eml.metrics.template.TemplateMsg", m_request);
    	m_pageHeader = templBundle.getString( "COMPARE_MNTR_SETTINGS_DESC_2");
		int retPriv = getUserPrivForSourceTarget(m_request, m_sourceTargetName, m_sourceTargetType );
   		if(retPriv == 0)
   		{
    		m_showTemplates = "false";
 	   		m_noTemplatesMsgLabel = "The current user does not have enough privileges to perform this operation";
	   	}
   		else
		{
	    	// When the type has no localized label, the raw type string is shown instead.
	    	String localizedSourceTargetLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, m_sourceTargetType );
			if (localizedSourceTargetLabel == null)
				localizedSourceTargetLabel = m_sourceTargetType;
	    	DictionaryData row = new DictionaryData();
	
			// Group-like sources list templates for any member type; every other type lists only
			// its own.
			if ("composite".equals(m_sourceTargetType) || "generic_system".equals(m_sourceTargetType))
			{
    			m_templateList = getTemplatesApplicableToComposite( m_request, m_sourceTargetName, m_sourceTargetType );
				m_promptLabel = MessageFormat.format( templBundle.getString( "COMPARE_MNTR_SETTINGS_DESC_3" ), 
												  localizedSourceTargetLabel );
			} 
			else 
			{
    			m_templateList = getTemplatesApplicableToOthers( m_request, m_sourceTargetType );
				m_promptLabel = MessageFormat.format( templBundle.getString( "COMPARE_MNTR_SETTINGS_DESC_4" ), 
												  localizedSourceTargetLabel );
			}
			// An empty result shows the no-templates message instead of the list.
			if (m_templateList.getMax() > 0)
			{
				m_showTemplates ="true";
			}
			else 
			{
				m_showTemplates ="false";
				// Uses the same group-versus-other split as the query choice, so each message
				// names the case that produced the empty list.
				if ("composite".equals(m_sourceTargetType) || "generic_system".equals(m_sourceTargetType))
				{
					m_noTemplatesMsgLabel = MessageFormat.format( templBundle.getString( "NO_TEMPLATE_MSG_1" ), 
													  localizedSourceTargetLabel );
				} 
				else 
				{
					m_noTemplatesMsgLabel = MessageFormat.format( templBundle.getString( "NO_TEMPLATE_MSG_2" ), 
													  localizedSourceTargetLabel );
				}
			} 
		}
		// A failed query shows its error instead of the list or the no-templates message.
		if (m_errorMessage != null)
		{
			m_showTemplates = "false";
			m_noTemplatesMsgLabel = m_errorMessage;
		}
	}

	/**
	 * Resolves the group's GUID, then the nested query collects distinct member types from
	 * mgmt_flat_target_assoc rows with is_membership=1 and selects templates of those types,
	 * ordered by name. m_templateList is replaced by a fresh list, so rows from earlier calls
	 * never carry over; if a SQLException occurs mid-read, the rows already added stay in the
	 * list.
	 */
	private GenDataObjectList getTemplatesApplicableToComposite(HttpServletRequest request, String groupName, String groupTargetType)
	{
		DictionaryData 	  	 row = null;
		m_templateList = new GenDataObjectList(false);
		ServletContext      svltCtx = request.getSession().getServletContext();
		ConnectionService  	connSrv  = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
		// A failed lookup yields null, which is still bound; an SQL equality with NULL matches no
		// row, so the list then comes back empty.
		m_groupGuid = getSourceObjectGuid(request, groupName, groupTargetType );
		OracleCallableStatement stmt = null; 
		OracleConnection conn = null;
		ResultSet resultSet = null;
	    String  	PROPERTY_QUERY = "SELECT owner, template_name, target_type " +
	                          " FROM mgmt_templates " +
	                          " WHERE target_type IN ( " +
				 		 	  " SELECT DISTINCT target_type FROM mgmt_targets " +
					 		  " WHERE target_guid IN ( " +
							  " SELECT assoc_target_guid FROM mgmt_flat_target_assoc " +
							  " WHERE is_membership=1 AND source_target_guid = ?" +
					 		  "))" +
					 		  " ORDER BY template_name";
		
		try
		{
            conn = (OracleConnection)connSrv.getConnection(request);
 			stmt = (OracleCallableStatement) conn.prepareCall(PROPERTY_QUERY);
 			stmt.clearParameters();
 			stmt.setString(1, m_groupGuid );

			resultSet = stmt.executeQuery();

			// The null check guards against a missing result set; each row adds one list entry.
			while (resultSet != null && resultSet.next())
			{
				row = new DictionaryData();
				String targetType = resultSet.getString(3);
				String localizedTargetLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType );
				if (localizedTargetLabel == null)
					localizedTargetLabel = targetType;
				// For example, template "T1" of type "host" with no localized label shows as "T1 -
				// host". The value key holds the bare name that getTemplatePropsMap later compares
				// with m_templateName.
				row.put("text", resultSet.getString(2) + " - " + localizedTargetLabel);
				row.put("value",resultSet.getString(2));
				row.put("owner",resultSet.getString(1));
				row.put("localizedTargetLabel", localizedTargetLabel );
				row.put("targetType", targetType );
				m_templateList.addItem(row);
			}
		}
		catch (SQLException e)
		{
			m_log.error("CompareSettingsUISegmentBean:getTemplatesApplicableToComposite:template query failed", e);
			m_errorMessage = String.valueOf(e.getMessage());
		}
		finally
		{
			// Closing in finally releases the connection on success and on failure: the result set
			// first, then the statement with its connection.
			JDBCUtil.close(resultSet);
        	JDBCUtil.close(conn, stmt);
		}
		return m_templateList;
	}
	
	/**
	 * Builds rows exactly as the composite variant does, but filtered to templates of exactly the
	 * source target's type, so every row's targetType equals sourceTargetType.
	 */
	private GenDataObjectList getTemplatesApplicableToOthers(HttpServletRequest request, String sourceTargetType)
	{
		DictionaryData 	  row 		= null;
		m_templateList = new GenDataObjectList(false);
		ServletContext      svltCtx = request.getSession().getServletContext();
		ConnectionService  	connSrv  = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
		OracleCallableStatement stmt = null; 
		OracleConnection conn = null;
		ResultSet resultSet = null;
	    String  PROPERTY_QUERY = "SELECT owner, template_name, target_type " +
	                           " FROM mgmt_templates " +
	                           " WHERE target_type = ? " +
	                           " ORDER BY template_name";
		try
		{
            conn = (OracleConnection)connSrv.getConnection(request);
 			stmt = (OracleCallableStatement) conn.prepareCall(PROPERTY_QUERY);
 			stmt.clearParameters();
 			stmt.setString(1, sourceTargetType );

			resultSet = stmt.executeQuery();

			while (resultSet != null && resultSet.next())
			{
				row = new DictionaryData();
				String targetType = resultSet.getString(3);
				String localizedTargetLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType );
				if (localizedTargetLabel == null)
					localizedTargetLabel = targetType;
				row.put("text", resultSet.getString(2) + " - " + localizedTargetLabel);
				row.put("value",resultSet.getString(2));
				row.put("owner",resultSet.getString(1));
				row.put("localizedTargetLabel", localizedTargetLabel );
				row.put("targetType", targetType );
				m_templateList.addItem(row);
			}
		}
		catch (SQLException e)
		{
			m_log.error("CompareSettingsUISegmentBean:getTemplatesApplicableToOthers:template query failed", e);
			m_errorMessage = String.valueOf(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(resultSet);
        	JDBCUtil.close(conn, stmt);
		}
		return m_templateList;
	}

	/**
	 * Calls the stored function mgmt_user.has_priv with the logged-in user name, the privilege
	 * name "OPERATOR_TARGET", and the target name and type. The numeric result comes back through
	 * out parameter 1; retPriv stays 0 if the call throws.
	 */
	private int getUserPrivForSourceTarget(HttpServletRequest request, String groupName, String targetType)
	{
		ServletContext      svltCtx = request.getSession().getServletContext();
		ConnectionService  	connSrv  = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
		OracleCallableStatement stmt = null; 
		OracleConnection conn = null;
		int retPriv = 0;
        String  PROPERTY_QUERY =  "begin ? := mgmt_user.has_priv(?,?,?,?); end;";
	    try 
		{
			String userName = LoginUtil.getUserName(request);
      		conn = (OracleConnection)connSrv.getConnection(request);
 			stmt = (OracleCallableStatement) conn.prepareCall(PROPERTY_QUERY);
			// The out parameter must be registered before execute so getInt(1) can read it
			// afterwards.
			stmt.registerOutParameter(1, Types.NUMERIC);
			stmt.setString(2, userName );
			stmt.setString(3, "OPERATOR_TARGET"  );
			stmt.setString(4, groupName );
			stmt.setString(5, targetType );
 			stmt.execute();
			retPriv = stmt.getInt(1);
	    } 
		catch (SQLException e) 
		{
			m_log.error("CompareSettingsUISegmentBean:getUserPrivForSourceTarget:privilege check failed", e);
			m_errorMessage = String.valueOf(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
		return retPriv;
	}

	/**
	 * Looks up a target's GUID through mgmt_target.get_target_guid by name and type. Returns null
	 * when the function gives null or the call fails; a failure also sets m_errorMessage.
	 */
	private String getSourceObjectGuid(HttpServletRequest request, String groupName, String targetType)
	{
		ServletContext      svltCtx = request.getSession().getServletContext();
		ConnectionService  	connSrv  = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
		OracleCallableStatement stmt = null; 
		OracleConnection conn = null;
        String  PROPERTY_QUERY =  "begin ? := mgmt_target.get_target_guid(?,?); end;";
		String groupGuid = null;
	    try 
		{
      		conn = (OracleConnection)connSrv.getConnection(request);
 			stmt = (OracleCallableStatement) conn.prepareCall(PROPERTY_QUERY);
			stmt.registerOutParameter(1, Types.BINARY);
			stmt.setString(2, groupName );
			stmt.setString(3, targetType  );
 			stmt.execute();
			if (stmt.getString(1)!= null)
			{
				groupGuid = stmt.getString(1);
			}
	    } 
		catch (SQLException e) 
		{
			m_log.error("CompareSettingsUISegmentBean:getSourceObjectGuid:target GUID lookup failed", e);
			m_errorMessage = String.valueOf(e.getMessage());
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
		return groupGuid;
	}

	/**
	 * Finds the list row whose value equals m_templateName and copies its target type, localized
	 * label and owner. With no match, all three stay empty strings and the target lookup runs with
	 * type "". Destinations are the group's members of that type for composite sources, or the
	 * source target alone otherwise. The type is also saved in m_targetType for getTargetType, and
	 * the returned map is read by handleCompareEvent.
	 */
	public HashMap 	getTemplatePropsMap(HttpServletRequest request)
	{
		HashMap targetsMap = new HashMap();
		HashMap forwardMap = null;
		int 		i = m_templateList.getMax();
		String 		owner = "";
		String 		targetType = "";
		String 		localizedTargetLabel = "";
		for (int j=0; j<i; j++) 
		{
			DictionaryData rowData = (DictionaryData)m_templateList.getItem(j);
			String templName = (String)rowData.selectValue(null, "value");
			// Template names are matched exactly, and the first matching row wins if the same name
			// appears under several owners or types.
			if (m_templateName.equals(templName)) 
			{
				targetType = (String)rowData.selectValue(null, "targetType");
				localizedTargetLabel = (String)rowData.selectValue(null, "localizedTargetLabel");
				owner = (String)rowData.selectValue(null,"owner");
				break;
			}
		}
		if (targetType != null || targetType != "")
		{
			m_targetType = targetType;
			if ("composite".equals(m_sourceTargetType) || "generic_system".equals(m_sourceTargetType))
			{
				targetsMap = _getTargetsInComposite(request, targetType);
			}else
			{
				targetsMap = _getTargets(request, targetType);
			}

			forwardMap = new HashMap();
			forwardMap.put("templateOwner", owner);
			forwardMap.put("templateTargetTypeNLS", localizedTargetLabel);
			forwardMap.put("showMetrics", "true");
			forwardMap.put("finalDestTargetsMap", targetsMap);
			forwardMap.put("sourceCtx",Integer.toString(1));
			forwardMap.put("destCtx",Integer.toString(0) ); 
		}
		return forwardMap;
	}

	/**
	 * Members come from the GroupAdminObject tied to the request, not from the database. Only
	 * those whose type equals targetType are kept, keyed by name plus type: member "db1" of type
	 * "oracle_database" becomes "db1oracle_database" mapped to "db1". Returns null when the group
	 * has no members.
	 */
	private HashMap _getTargetsInComposite(HttpServletRequest request, String targetType)
	{
		HashMap targetsMap = null;
		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
		List members = grpAdmObj.getMembers();
		if (members != null && members.size() > 0)
		{
			targetsMap = new HashMap();
			int membersize = members.size();
			for (int i=0; i<membersize; i++)
			{
				Target target = (Target)members.get(i);
				if (target.getType().equals(targetType))
				{
					targetsMap.put(target.getName()+target.getType(),target.getName());
				}
			}
		}
		else
		{
			if (m_log.isDebugEnabled())
				m_log.debug("CompareSettingsUISegmentBean:_getTargetsInComposite:no members present in the group / system");
		}
		return targetsMap;
	}

	/**
	 * Gives one entry for the source target, keyed the same way as group members: source "h1" with
	 * type "host" gives "h1host" mapped to "h1".
	 */
	private HashMap _getTargets(HttpServletRequest request, String targetType)
	{
		HashMap targetsMap = new HashMap();
		targetsMap.put(m_sourceTargetName+targetType,m_sourceTargetName);
		return targetsMap;
	}
}
