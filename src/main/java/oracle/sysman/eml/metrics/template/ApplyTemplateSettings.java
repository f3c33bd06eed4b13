/*
 * Collects the choices made in an apply-template flow and writes them to the repository in one
 * transaction. Those choices are the template, the destination targets, the apply option and the
 * UDM credentials. A caller fills the target maps and credential settings through the setters,
 * then calls generateUDMList to pick the user-defined metric policies out of the template. It then
 * calls apply, which turns the final target map into SQL arrays, builds credential records when
 * UDMs exist and calls the apply_template stored procedure. setRequest and setLoggedinUser must be
 * called before apply, because apply takes its connection from one or the other depending on the
 * target count.
 */
package oracle.sysman.eml.metrics.template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CollectionCredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public  class ApplyTemplateSettings
{

	/**
	 * The Template is created in "apply" mode, and the field initializers start the settings at
	 * apply option 2 with credential choice allUDMsAllTargets.
	 */
	public ApplyTemplateSettings(ServletContext context, String templateName, String templateTargetType)
	{
		m_template = new Template(templateName, templateTargetType, "apply");
		m_context = context;
		
	}    
	
	protected void setRequest(HttpServletRequest request)
	{
		m_request = request;
	}

	public Template getTemplate()
	{
		return m_template;
	}

	public void setApplyOption(int applyOption)
	{    
		m_applyOption = applyOption;
	}

	public int getApplyOption()
	{
		return m_applyOption;
	}

	/**
	 * Checks the candidate map, not the final map that apply reads; a null or empty map gives
	 * false.
	 */
	public boolean getHasTargets()
	{
		return (m_destinationTargets != null && m_destinationTargets.size() > 0);
	}	

	public void setFinalDestinationTargetsMap(HashMap finalDestinationTargets)
	{
		m_finalDestinationTargets = finalDestinationTargets;
	}

	public HashMap getFinalDestinationTargetsMap()
	{
		return m_finalDestinationTargets;
	}

	public void setDestinationTargetsMap(HashMap destinationTargets)
	{
		m_destinationTargets = destinationTargets;
	}

	public HashMap getDestinationTargetsMap()
	{
		return m_destinationTargets;
	}	

	/**
	 * Builds a new DestinationTargets around this object on every call; nothing is cached.
	 */
	public DestinationTargets getDestinationTargets()
	{
		DestinationTargets dt = new DestinationTargets(this);
		return dt;
	}	

	public String getSpecifyUDMCredentialsChoice()
	{
		return m_specifyUDMCredentialsChoice;
	}

	public void setSpecifyUDMCredentialsChoice(String choice)
	{    
		m_specifyUDMCredentialsChoice = choice;
	}

	public HashMap getUDMCredentialsMap()
	{
		return m_UDMCredentialsMap;
	}

	public void setUDMCredentialsMap(HashMap map)
	{    
		m_UDMCredentialsMap = map;
	}

	public HashMap getUDMMap()
	{    
		return m_UDMMap;
	}

	public HashMap getUDMPolicyMap()
	{    
		return m_UDMPolicyMap;
	}

	/**
	 * True once generateUDMList has stored at least one policy that is not marked for deletion.
	 */
	public boolean getHasUDM()
	{
		return (m_UDMMap != null && m_UDMMap.size() > 0);
	}

	public boolean getHasHostUDM()
	{
		return m_hasHostUDM;
	}

	public boolean getHasTwoColumnSqlUdm()
	{
		return m_hasTwoColumnSqlUdm;
	}
	
	/**
	 * viewData is a free-form store for the UI; putting an existing key replaces its value.
	 */
	public void setViewData(String key, Object obj)
	{
		viewData.put(key, obj);
	}
	
	public void removeViewData(String key)
	{
		viewData.remove(key);
	}
	
	public Object getViewData(String key)
	{
		return viewData.get(key);
	}

	/**
	 * Sets showApplyThresholdOption
	 */
	public void setShowApplyThresholdOption(boolean showApplyThresholdOption)
	{
		this.m_showApplyThresholdOption = showApplyThresholdOption;
	}

	/**
	 * Gets showApplyThresholdOption
	 */
	public boolean getShowApplyThresholdOption()
	{
		return this.m_showApplyThresholdOption;
	}

	/**
	 * Scans every template policy and keeps only the transposed ones whose metric is the non-SQL
	 * "UDM" or a name starting with "SQLUDM". For example, a host template with a transposed,
	 * undeleted UDM policy sets m_hasHostUDM and stores the policy's collection name in m_UDMMap
	 * and the policy in m_UDMPolicyMap, both under the same key. The flags are only ever set to
	 * true, and a repeated call puts the same keys again.
	 */
	public void generateUDMList()
	{   
		String UDMName;
		int count;

		m_log.debug("generate UDM list");
		Map policyMap = m_template.getMonitoringSettings().getPolicyMap();
		Iterator iterator = policyMap.keySet().iterator();
		while ( iterator.hasNext())
		{
			count = 0;
			String key = (String)iterator.next();
			Policy policy = (Policy)policyMap.get(key);
			if (policy.getIsTransposed() != 1)
				continue;

			String metricName = policy.getMetricName();
			// "UDM" string is for Non-SQL UDM & "SQLUDM" string is for SQL UDM
			if (!("UDM".equals(metricName)) && !(metricName.startsWith("SQLUDM")))
				continue;

			if ("UDM".equals(metricName) && "host".equals(m_template.getTargetType()))
			{   
				if (count == 0)
				{
					m_hasHostUDM = true;
				}
			}  
			
			// A kept policy with two or more key columns that is not marked for deletion sets the
			// two-column flag.
			if (policy.getIsTransposed() == 1 && policy.getNumKeyColumns() > 1 && policy.getToDelete() == 0)
			{
				m_hasTwoColumnSqlUdm = true;
			}

			UDMName = policy.getCollName();
			// Policies marked for deletion stay out of both maps, so getHasUDM and the credential
			// builder never see them.
			if (policy.getToDelete() == 0)
			{
				m_UDMMap.put(key, UDMName);
				m_UDMPolicyMap.put(key, policy);
			}

			count++;
			//continue loop to get other UDM policies
		}
	}

	
    /**
     * Turns the UDM credential form values into CollectionCredRecords, one per UDM policy and
     * final target, in the layout chosen by m_specifyUDMCredentialsChoice; an unknown choice
     * returns null. Each record carries two credential rows: the user-name column, whose name
     * depends on the target type, and the "password" column.
     */
    private CollectionCredRecord[] prepareUDMCredentialsArray()
    {
        CollectionCredRecord [] collectionCredR = null;
        CollectionCredRecord    collectionCredRecord;
        ArrayList		tempArrayList = null;
	int                     index = 0;
	String                  credType = null;
	String                  username = null;
	String                  password = "password";
	String                  userName;
	String 			targetName;
	CredRowRecord[]         credR;
	String			pass;
	String 			templateTargetType;


	templateTargetType = m_template.getTargetType();
	// Only host and oracle_database set the credential type and user-name column name; any other
	// target type leaves both null in the records.
	if ("host".equals(templateTargetType))
	{
		credType = "HostUDMCreds";
		username = "username";
	}
	else if ("oracle_database".equals(templateTargetType))
	{
		credType = "DBCredsUDM";
		username = "UserName";
	}

        // A single pair read from SingleCredusername and SingleCredpassword is used for every UDM
        // on every target.
        if (m_specifyUDMCredentialsChoice.equals("allUDMsAllTargets"))
	{
            userName = (String) m_UDMCredentialsMap.get("SingleCredusername");
	    pass = (String) m_UDMCredentialsMap.get("SingleCredpassword");

	    credR	= new CredRowRecord[2];
	    //empty username and password mean the credentials are to be removed
	    if (userName.equals("") && pass.equals(""))
	    {
	        // When both fields are empty, each column gets REMOVE_CREDS_STRING instead of a value.
	        credR[0]	= new CredRowRecord(username, REMOVE_CREDS_STRING);
	        credR[1]	= new CredRowRecord(password, REMOVE_CREDS_STRING);
	    }
	    else
	    {  
	        credR[0]	= new CredRowRecord(username, userName);
	        credR[1]	= new CredRowRecord(password, pass);
	    }
			
	    // The array is sized exactly: 3 final targets and 2 UDM policies give 6 records, filled
	    // UDM by UDM as index runs from 0 to 5. All of them share the same credR array.
	    collectionCredR = new CollectionCredRecord[getFinalDestinationTargetsMap().size()*m_UDMPolicyMap.size()];

	    Iterator UDMIterator = m_UDMPolicyMap.values().iterator();

            while(UDMIterator.hasNext())
	    {
		Policy UDMPolicy = (Policy)UDMIterator.next();
			
		Iterator targetIterator = getFinalDestinationTargetsMap().values().iterator();

		while(targetIterator.hasNext())
		{
                
                    targetName = (String) targetIterator.next();

                
	            collectionCredRecord = 
	                new CollectionCredRecord
			(targetName, templateTargetType, UDMPolicy.getMetricName(), 
			UDMPolicy.getPolicyName(), 
			UDMPolicy.getCollName(), credType, credR);
                    collectionCredR[index] = collectionCredRecord;
	            index++;
	        }
	    }
        }
	else if(m_specifyUDMCredentialsChoice.equals("eachUDMAllTargets"))
        {
	    // One pair per UDM is applied to every final target; the record count is only known after
	    // the loops, so records collect in a list first.
	    tempArrayList = new ArrayList();
	    Iterator iteratorx = m_UDMPolicyMap.keySet().iterator();
	    Iterator iteratory = m_UDMCredentialsMap.keySet().iterator();

	    while(iteratorx.hasNext())
	    {
		String policyAttachedToTarget = (String) iteratorx.next();
		Policy UDMPolicy = (Policy)m_UDMPolicyMap.get(policyAttachedToTarget);

		// For policy key K the form fields are K+"username" and K+"password".
		userName = (String) m_UDMCredentialsMap.get(policyAttachedToTarget + "username");
		pass = (String) m_UDMCredentialsMap.get(policyAttachedToTarget + "password");

		credR	= new CredRowRecord[2];
		//empty username and password mean the credentials are to be removed
		if (userName.equals("") && pass.equals(""))
		{
		    credR[0]	= new CredRowRecord(username, REMOVE_CREDS_STRING);
		    credR[1]	= new CredRowRecord(password, REMOVE_CREDS_STRING);
		}
		else
		{  
		    credR[0]	= new CredRowRecord(username, userName);
		    credR[1]	= new CredRowRecord(password, pass);
		}

		Iterator targetIterator = getFinalDestinationTargetsMap().values().iterator();

		while(targetIterator.hasNext())
		{
		    targetName = (String) targetIterator.next();

		    collectionCredRecord = 
	              new CollectionCredRecord
		      (targetName, templateTargetType, UDMPolicy.getMetricName(), 
		      UDMPolicy.getPolicyName(), 
		      UDMPolicy.getCollName(), credType, credR);
	              tempArrayList.add(collectionCredRecord);
	        }
	    }

	    collectionCredR = new CollectionCredRecord[tempArrayList.size()];
	    tempArrayList.toArray(collectionCredR);
        }
	else if(m_specifyUDMCredentialsChoice.equals("eachUDMEachTarget"))
        {
	    // One pair per UDM per target, keyed by target name, then policy key, then "username" or
	    // "password"; for example, target db1 and key K read "db1Kusername".
	    tempArrayList	= new ArrayList();
	    Iterator iteratorx	= m_UDMPolicyMap.keySet().iterator();
	    Iterator iteratory	= m_UDMCredentialsMap.keySet().iterator();

	    while(iteratorx.hasNext())
	    {
		String policyAttachedToTarget = (String) iteratorx.next();
		Policy UDMPolicy = (Policy)m_UDMPolicyMap.get(policyAttachedToTarget);
			
		Iterator targetIterator = getFinalDestinationTargetsMap().values().iterator();

		while(targetIterator.hasNext())
		{
		    targetName = (String) targetIterator.next();

		    userName = (String) m_UDMCredentialsMap.get(targetName + 
			policyAttachedToTarget + "username");
		    pass = (String) m_UDMCredentialsMap.get(targetName + 
			policyAttachedToTarget + "password");

		    // Missing entries count as empty here, so a field pair left unfilled becomes a removal
		    // request.
		    if (userName == null)
			userName = "";
		    if (pass == null)
			pass = "";

		    credR	= new CredRowRecord[2];
		    //empty username and password mean the credentials are to be removed
		    if (userName.equals("") && pass.equals(""))
		    {
			credR[0]	= new CredRowRecord(username, REMOVE_CREDS_STRING);
			credR[1]	= new CredRowRecord(password, REMOVE_CREDS_STRING);
		    }
		    else
		    {  
			credR[0]	= new CredRowRecord(username, userName);
			credR[1]	= new CredRowRecord(password, pass);
		    }
				
		    collectionCredRecord = 
	              new CollectionCredRecord
		      (targetName, templateTargetType, UDMPolicy.getMetricName(), 
		      UDMPolicy.getPolicyName(), 
		      UDMPolicy.getCollName(), credType, credR);
	              tempArrayList.add(collectionCredRecord);
	        }
	    }
			
	    collectionCredR = new CollectionCredRecord[tempArrayList.size()];
	    tempArrayList.toArray(collectionCredR);
	}
	return collectionCredR;
    }

	/**
	 * Applies the template to every target in the final map and returns the exception that stopped
	 * it, or null on success. The procedure call, the optional web-application step and the commit
	 * share one connection, and a failure after the connection is obtained rolls all of them back.
	 */
	public Exception apply()
	{
		CollectionCredRecord [] collCredArr = null;  

		String templateName = m_template.getName();
		String templateTargetType = m_template.getTargetType();

		HashMap finalDestinationTargetsMap = getFinalDestinationTargetsMap();
		int numberOftargets = finalDestinationTargetsMap.size();	    
		String [][] finalTargetsArray = new String[numberOftargets][2]; 

		// Every target gets the same option, but the procedure takes one entry per target, so the
		// array still has numberOftargets entries.
		int applyOptionArray[] = new int[numberOftargets];  
		// Only the map values (target names) are sent, each paired with the template's target
		// type; the keys serve only to walk the map.
		Iterator iterator = finalDestinationTargetsMap.keySet().iterator();
		int i = 0;

		while ( iterator.hasNext())
		{
			String key = (String)iterator.next();
			String tgtName = (String)finalDestinationTargetsMap.get(key);
			finalTargetsArray[i][0] = tgtName;
			finalTargetsArray[i][1] = templateTargetType;
			applyOptionArray[i] = getApplyOption();    
			i++;
		}    

		//prepare UDM credentials array
		if(getHasUDM())
		{
			// Built before the connection is taken; with no UDMs, collCredArr stays null when
			// bound at parameter 6.
			collCredArr = prepareUDMCredentialsArray();
		}
		//prepare connection
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
		OracleConnection conn = null;
		Exception exception = null;
		try
		{
			// More than 100 targets uses a private connection for the user given to
			// setLoggedinUser; otherwise the connection comes from the request given to
			// setRequest. If getting the connection fails, the exception is returned and the
			// procedure is not called.
			if (numberOftargets > 100)
			{
				conn = (OracleConnection)(connSrv.getPrivateConnection(m_emuser));
			}
			else
			{
				conn = (OracleConnection)connSrv.getConnection(m_request);
			}
		}
		catch ( Exception e)
		{    
			exception = e;
		}
		if (exception == null)
		{   
			//call stored procedure to apply...
			OracleCallableStatement stmt = null;
			try
			{    
				// Parameters in order: template name, target type, target list, apply options, an
				// empty MGMT_MNTR_CA_ARRAY, and the UDM credential records.
				stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_target_update.apply_template(?,?,?,?,?,?); end;");
				// The two-column rows are bound as MGMT_JOB_TARGET_LIST; the descriptors need the
				// open connection.
				ArrayDescriptor applytgtGlageDescriptor = ArrayDescriptor.createDescriptor("MGMT_JOB_TARGET_LIST", conn);
				ARRAY targetList = new ARRAY(applytgtGlageDescriptor, conn, finalTargetsArray);			
	
				ArrayDescriptor optionDesc = 
					ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
				ARRAY applyoptionarr = new ARRAY(optionDesc, conn, applyOptionArray);
			
				stmt.clearParameters();
				stmt.setString(1, templateName);
				stmt.setString(2, templateTargetType);
				stmt.setArray(3, targetList);
				stmt.setArray(4, applyoptionarr);
				stmt.setArray(5, JDBCUtil.getArray(conn, "MGMT_MNTR_CA_ARRAY", new STRUCT[0]));
				CollectionCredRecord.bindArray(conn, stmt, 6, collCredArr);
				stmt.execute();
				// Web-application data is applied only when the template has remote settings and
				// such data exists, and it runs before the commit so it joins the same
				// transaction.
				if(m_template.getMonitoringSettings().getHasRemote() && 
				   m_template.getWebappTemplateData() != null)
				{
					m_template.getWebappTemplateData().apply(finalTargetsArray, conn);
				}
				conn.commit();
			}
			catch (Exception e )
			{	
				exception = e;
			}
			finally
			{
				// Rollback happens only on failure; the connection and statement are closed either
				// way.
				if (exception != null)
				{
					JDBCUtil.forceTransactionRollback(conn);
				}
				JDBCUtil.close(conn, stmt);
			}
		}
		return exception;
	}

	/**
	 * Checks has keyValue metrics in template
	 */
	public boolean hasKeyValueMetrics()
	{   
		m_log.debug("check has keyValue metrics in template- hasKeyValueMetrics() :IN");
		Map policyMap = m_template.getMonitoringSettings().getPolicyMap();
		Iterator iterator = policyMap.keySet().iterator();
		boolean hasKeyValueMetrics = false;	
		
		while ( iterator.hasNext())
		{   
			String key = (String)iterator.next();
			Policy policy = (Policy)policyMap.get(key); 
			// policies of type 2 are not checked
			if (policy.getPolicyType() == 2)
			{
				continue;
			}
			int numberOfKeyColumns = policy.getNumKeyColumns(); 
			
			// A transposed policy counts only with two or more key columns, a non-transposed one
			// with one or more; a transposed policy with a single key column does not count. The
			// loop stops at the first match.
			if( (( policy.getIsTransposed()>0 ) && (numberOfKeyColumns > 1)) ||
				(( policy.getIsTransposed()==0 ) && (numberOfKeyColumns > 0)) )
			{		
				hasKeyValueMetrics = true;	
				break;			
			}	
		}
		
		return hasKeyValueMetrics;
	}
	
    /**
     * Needed before apply when more than 100 targets are chosen, since that path opens a private
     * connection for this user.
     */
    public void setLoggedinUser(String emuser){
        this.m_emuser = emuser;
    }

	private Template		m_template = null;
	private ServletContext	m_context = null;

	/**
	 * Default 2 is the same number as
	 * CompareSettingsUIConstants.DUPLICATE_SETTINGS_WITH_RETAIN_OPTION; apply sends it unchanged
	 * for every target.
	 */
	private int		m_applyOption = 2;  

	/**
	 * Of these two maps, apply and the credential builder read only m_finalDestinationTargets, and
	 * they take its values as target names.
	 */
	private HashMap m_destinationTargets = new HashMap();
	private HashMap m_finalDestinationTargets = new HashMap();
	
	/**
	 * Credential form values keyed by the patterns built in prepareUDMCredentialsArray.
	 */
	private HashMap m_UDMCredentialsMap = new HashMap();
	private String  m_specifyUDMCredentialsChoice = "allUDMsAllTargets";
	/**
	 * Both maps are keyed by template policy key: m_UDMMap holds collection names and
	 * m_UDMPolicyMap holds the Policy objects.
	 */
	private HashMap m_UDMMap = new HashMap();
        private HashMap m_UDMPolicyMap = new HashMap();
	private HashMap viewData = new HashMap();

	private boolean m_hasHostUDM = false;
	private boolean m_showApplyThresholdOption = false;
	private boolean m_hasTwoColumnSqlUdm = false;
	private String  m_emuser;

	/**
	 * Written in place of both user name and password when both form fields are left empty.
	 */
	public static final String REMOVE_CREDS_STRING =    "<Remove ##*#@@##$@@$#***$$##@##@#@#@##$#$##****#@#@@#@#@#@@***** Creds>"; 

	private HttpServletRequest m_request = null;
	private static final Category m_log = Category.getInstance(ApplyTemplateSettings.class);
}
