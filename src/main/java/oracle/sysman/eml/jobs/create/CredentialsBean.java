package oracle.sysman.eml.jobs.create;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredException;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.dtd.CredSet;
import oracle.sysman.emSDK.job.dtd.CredSetColumn;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CredentialsBean
{
	private static final Category s_log = Category.getInstance(CredentialsBean.class);
	
	// Values for the preferred flag: override the preferred credentials or use them.
	public static final int OVERRIDE_PREF_CREDS    = 2;   
	public static final int USE_PREF_CREDS     = 1;    
   
	private CredentialSource[] m_credentialSource;
	private int m_preferredFlag = USE_PREF_CREDS;
	private String m_targetType;
	private String m_jobOwner;
	private FlagsBean m_flagsBean;
	
	/**
	 * Default constructor.
	 */
	public CredentialsBean()
	{
	}

	/**
	 * Constructor with the inner elements
	 * @param credentialSource  array of CredentialSourceDO objects. Each of the credential source is the collection of
	 * credential infos defining the task credentials for the job    
	 */
	public CredentialsBean( CredentialSource[] credentialSource)
	{
		m_credentialSource = credentialSource;
		m_preferredFlag = USE_PREF_CREDS;
	}
	
	public CredentialsBean( CredentialSource[] credentialSource, int preferredFlag)
	{
		m_credentialSource = credentialSource;
		m_preferredFlag = preferredFlag;
	}

	/** extracts the credentials bean from a JGEN STRUCT object
	 * @param struct JGEN STRUCT object containing relevant data
	 * @return credentials bean
	 */
	public static CredentialsBean extractRow(STRUCT struct ) throws SQLException
	{
		// Attribute 0 is the credential source array and attribute 1 is the flag, which arrives as
		// a NUMBER and so as a BigDecimal.
		Object []fields = struct.getAttributes();
		
		ARRAY array = (ARRAY) fields[0];
	
		CredentialSource []credentialSources = CredentialSource.fromARRAY(array);

		int preferredFlag = ((BigDecimal)fields[1]).intValue() ;
					
		return new CredentialsBean(credentialSources, preferredFlag);
	}
	
	/** extracts the credentials source from a JGEN STRUCT object
	 * @param struct JGEN STRUCT object containing relevant data
	 * @return whole credentials source 
	 */
	public static CredentialSource []extractCredentialSource(STRUCT struct ) throws SQLException
	{
		Object []fields = struct.getAttributes();
		
		ARRAY array = (ARRAY) fields[0];
	
		CredentialSource []credentialSources = CredentialSource.fromARRAY(array);
		
		return credentialSources;
	}

	/**
	 * @param credSrcArr - credential source array
	 * @param parametersList - List of Job parameters
	 * This method modifies both inputs ( credSrcArr array, parametersList)
	 */
	public static void splitPrefCredsAndParams(CredentialSource []credSrcArr, Collection parametersList)
	{
		if (credSrcArr == null || parametersList == null)
			return;
		
		// The label lets the target type removal go straight to the next source once its parameter
		// is gone. This has the same effect as a break.
		outer: for (int iCnt = 0; iCnt < credSrcArr.length; iCnt++)
		{
			
			// Variable-named sources take the set name from the first parameter with that name. If
			// none matches, m_prefSetName keeps its earlier value.
			if (credSrcArr[iCnt].m_bNameVar) // If the value of the credential set name is a variable. 
			{
				// get the preferred credential set name from parameters
				Iterator iter = parametersList.iterator();
				while (iter.hasNext())
				{
					Parameter parameter = (Parameter)iter.next();
					if (parameter.getName().equals(credSrcArr[iCnt].m_csNameVar))
					{
						credSrcArr[iCnt].m_prefSetName = parameter.getScalarValue();
						break;
					}
				}
				
				// Take out the names of the variables from the parameters.
				// They should not appear as parameters
				String paramName = credSrcArr[iCnt].m_csNameVar;
				// Each helper variable is removed from the parameter collection at most once (the
				// first match only), so it is not also sent as an ordinary job parameter.
				iter = parametersList.iterator();
				while (iter.hasNext())
				{
					Parameter parameter = (Parameter)iter.next();
					if (paramName != null && paramName.equals(parameter.getName()))
					{	
						iter.remove();
						break;
					}
				}
							
				paramName = credSrcArr[iCnt].m_credColumnParam;
				iter = parametersList.iterator();
				while (iter.hasNext())
				{
					Parameter parameter = (Parameter)iter.next();
					if (paramName != null && paramName.equals(parameter.getName()))
					{	
						iter.remove();
						break;
					}
				}
							
				if (credSrcArr[iCnt].m_bTargetTypeVar)
				{
					paramName = credSrcArr[iCnt].m_csTargetTypeVar;
					iter = parametersList.iterator();
					while (iter.hasNext())
					{
						Parameter parameter = (Parameter)iter.next();
						if (paramName != null && paramName.equals(parameter.getName()))
						{	
							iter.remove();
							continue outer;
						}
					}
				}
			}
			else	//Else we do not have to go looking into the parameterlist. This means that the value of the variable is at a fixed set name
			{
				
				// For fixed names, m_csNameVar holds the set name itself.
				credSrcArr[iCnt].m_prefSetName = credSrcArr[iCnt].m_csNameVar;
			}
		}			
	}
	
	/**
	 * @return - job parameters that represent the credentials, or null if there are none
	 */
	public  Parameter[] getCredentialParameters()
	{	
		// There are no credentials stored away
		if (m_credentialSource == null)
			return null;

		List params = new ArrayList();
		
		// for each outstanding named credential, add a variable->set name mapping, 
		// set name -> credential-column mapping
		for (int iCnt = 0; iCnt < m_credentialSource.length; iCnt++)
		{
			// Use only those credential sources where the variable name is actually a variable
			if (m_credentialSource[iCnt].m_bNameVar)
			{
				CredentialSet credSet = null;

				/*
				 * If preferred creds are overridden, get the most suitable credential
				 * set else get the preferred credential set as the preferred one
				 */
				if (m_preferredFlag == OVERRIDE_PREF_CREDS)
				    credSet = getMostSuitableCredentialSet(m_credentialSource[iCnt]);
				else if (m_preferredFlag == USE_PREF_CREDS)
				{
					// With USE_PREF_CREDS, a source whose m_prefSetName matches no set adds no
					// parameters at all. Any other flag value also leaves credSet null.
					for (int tCnt = 0; tCnt < m_credentialSource[iCnt].m_credentialSet.length; tCnt++)
					{
						if (m_credentialSource[iCnt].m_credentialSet[tCnt].m_name.equals(m_credentialSource[iCnt].m_prefSetName))
						{
							credSet = m_credentialSource[iCnt].m_credentialSet[tCnt];
							break;
						}
					}
				}

				if (credSet != null)
				{
					// Add the credential set name to the parameter collection
					params.add(new Parameter(m_credentialSource[iCnt].m_csNameVar, credSet.m_name));

					HashMap baseTypeColMap = getBaseTypeColToSetColMapping(m_credentialSource[iCnt], credSet);

					String[] credentialColumns;

					// Entries follow the order of m_baseCredentialTypeCols. A base column with no
					// mapped set column gives a null entry.
					credentialColumns = new String[m_credentialSource[iCnt].m_baseCredentialTypeCols.length];

					for (int jCnt = 0; jCnt < m_credentialSource[iCnt].m_baseCredentialTypeCols.length; jCnt++)
						credentialColumns[jCnt] = (String)baseTypeColMap.get(m_credentialSource[iCnt].m_baseCredentialTypeCols[jCnt]);

					/*
					 * If credentialColParam is null then it indicates that the
					 * credentialType does not have any table column names.
					 * This credential to be skipped when creating credential parameters
					 */
					if (m_credentialSource[iCnt].m_credColumnParam != null)
					    params.add(new Parameter(m_credentialSource[iCnt].m_credColumnParam, credentialColumns));
					
					// Override the final target type of this list.
					if (m_credentialSource[iCnt].m_bTargetTypeVar)
               {
                  params.add(new Parameter(m_credentialSource[iCnt].m_csTargetTypeVar,m_targetType));
               }
				}
			}
		}
		
		// Both an empty and an absent result are reported as null, never as an empty array.
		if (params.size() == 0)
			return null;
		
		Parameter[] returnParams = new Parameter[params.size()];
		return (Parameter[])params.toArray(returnParams);
	}

	/**
	 * Returns the mapping of base column names to set column names
	 */
	private HashMap getBaseTypeColToSetColMapping(CredentialSource credentialSource, CredentialSet credentialSet)
	{
		HashMap baseTypeColMap = new HashMap();

		// If two set columns map to the same base column, the later one wins.
		for (int jCnt = 0; jCnt < credentialSet.m_credentialSetColumn.length; jCnt++)
		{
			for (int kCnt = 0; kCnt < credentialSource.m_actualCredentialType.m_credentialTypeColumn.length; kCnt++)
			{
				if (credentialSet.m_credentialSetColumn[jCnt].m_typeColumnName.equals(credentialSource.m_actualCredentialType.m_credentialTypeColumn[kCnt].m_name))
				{
					baseTypeColMap.put(credentialSource.m_actualCredentialType.m_credentialTypeColumn[kCnt].m_baseColumnName, credentialSet.m_credentialSetColumn[jCnt].m_name);
					break;
				}
			}
		}
		return baseTypeColMap;
	}

	/**
	 * Returns the list of credential records with the overriden credentials, if it exists.
	 * @return array of credential records
	 */
	public JobCredRecord []getOverridenCredentials()
	{
		List overrideCreds = getOverridenCredentialList();
		
		if (overrideCreds == null)
			return null;

		JobCredRecord []returnArr = new JobCredRecord[overrideCreds.size()];
		return (JobCredRecord[]) overrideCreds.toArray(returnArr);
	}

	/**
    * Returns the list of credential records with the overriden credentials, if it exists.
    * @return list of credentials
    */
	public List getOverridenCredentialList()
	{
		CredentialSet credSet;
		CredentialType credType;

		// There are no credentials stored away
		if (m_credentialSource == null)
			return null;

		List credList = new ArrayList();
	
		// If we use the preferred credentials, this bean does not play 
		// a positive role in overriding them. Call the getCredentialParameters()
		// method
		if (m_preferredFlag != OVERRIDE_PREF_CREDS)
			return null;

		// Run through all the credential sources
		for (int iCnt = 0; iCnt < m_credentialSource.length; iCnt++)
		{
			credSet = getMostSuitableCredentialSet(m_credentialSource[iCnt]);
			credType = m_credentialSource[iCnt].m_actualCredentialType;
			if (credSet != null)
			{
				String[] setColumnNames;
				List rowRecords = new ArrayList();

				setColumnNames = m_credentialSource[iCnt].m_baseCredentialTypeCols;

				/**
				 * Go through all the columns of preferred credential set. 
				 * From those columns find out those for which values have been entered 
				 * in the credential type and skip the rest to insert null value for those 
				 * columns which are not there in the credential set. This is to avoid reading 
				 * the old credential values if set columns are more than type columns
				 */
				for (int jCnt = 0; jCnt < credSet.m_credentialSetColumn.length; jCnt++)
				{
					for (int kCnt = 0; kCnt < credType.m_credentialTypeColumn.length; kCnt++)
					{
						// Set columns with no matching type column are left out rather than
						// written as null.
						if (credType.m_credentialTypeColumn[kCnt].m_name.equals(credSet.m_credentialSetColumn[jCnt].m_typeColumnName))
						{
							rowRecords.add(new CredSetColumn(credSet.m_credentialSetColumn[jCnt].m_name, credType.m_credentialTypeColumn[kCnt].m_value));
							break;
						}
					}
				}
				// Only the set name, target type, owner and column values are filled. The other
				// fields are passed as null.
				CredSet cSet = new CredSet(credSet.m_name, null,
										   credSet.m_targetType, null, m_jobOwner,
										   rowRecords);
				/**
				 * Set the PDP values to the credential set being returned if it is of host credentials type
				 */
				try
				{
					// Only the HostCreds base type carries PDP values. A failure is logged and the
					// set is still returned, just without PDP values.
					if (m_credentialSource[iCnt].m_baseCredentialType.m_name.equals("HostCreds"))
						cSet.setPdpValues(m_credentialSource[iCnt].getPdpValues());
				}
				catch (CredException e)
				{
					s_log.error("caught exception while setting pdpValues to credSet " + e.getMessage());
				}
				credList.add(cSet);
			}
		}

		// Callers get null rather than an empty list when no source produced a set.
		if (credList.size() == 0)
			return null;
		return credList;
	}

	/**
	 * get the most suitable credential set among multiple sets of a credential type
	 * @param cs credential source to search
	 * @return the most suitable set, or null if an overridden value is invalid
	 */
	private CredentialSet getMostSuitableCredentialSet(CredentialSource cs)
	{
		// If the actual credential type have only one credentialset.Return the default Set.
		// Also get the suitable credential set for the credential type
		if (!cs.m_bNameVar && cs.m_credentialSet.length == 1)
		{
			return cs.m_credentialSet[0];
		}

		// find all the credential sets that match the criteria
		// a given credential sets can at most match all criteria but take the first set nevertheless
		HashSet validSets = new LinkedHashSet();
		
		// For all the credential values, find the set where all the credential names, values match
		// Else find the base type value that matches the credential value.
		for (int iCnt = 0; iCnt < cs.m_actualCredentialType.m_credentialTypeColumn.length; iCnt++)
		{			
			// will not matter if there are no allowable values
			if (cs.m_actualCredentialType.m_credentialTypeColumn[iCnt].m_allowableValues.length > 0 )
			{
				CredentialTypeColumn credTypeCol = cs.m_actualCredentialType.m_credentialTypeColumn[iCnt];
				String credColName = credTypeCol.m_name;
				String credColValue = credTypeCol.m_value;
				boolean found = false;
				CredentialSet credSet = null;
				
				// For each credential type column, go through all the credential set columns to find the matching name and value.
				// If they do not match, even if the base type has the same value, this does not matter.

				for (int jCnt = 0; jCnt < cs.m_credentialSet.length; jCnt++)
				{
					for (int kCnt = 0; kCnt < cs.m_credentialSet[jCnt].m_credentialSetColumn.length; kCnt++)
					{
						CredentialSetColumn credSetCol = cs.m_credentialSet[jCnt].m_credentialSetColumn[kCnt];
						// Only the first column of a set that refers to this type column is
						// checked, because of the break that follows the value loop.
						if (credSetCol.m_allowableValues.length > 0 && credSetCol.m_typeColumnName.equals(credColName))
						{
							for (int lCnt = 0; lCnt < credSetCol.m_allowableValues.length; lCnt++)
							{
								if (credSetCol.m_allowableValues[lCnt].m_value.equals(credColValue))
								{
									found = true;
									credSet = cs.m_credentialSet[jCnt];
									break;
								}
							}
							break;
						}
					}
					// Once a match is found, found stays true for the rest of this loop.
					if (found)	
						validSets.add(credSet);
				}

				// If some credential set matched the credential value, then just break from the
				// loop trying to find match of that value else go for base type value
				if (!found)
				{
					for (int jCnt = 0; jCnt < credTypeCol.m_allowableValues.length; jCnt++)
					{
						if (credTypeCol.m_allowableValues[jCnt].m_value.equals(credColValue))
						{
							found = true;
							break;
						}
					}

					// If the base type column value does not have a match, then the overrided 
					// value is invalid
					if (!found)
						return null;
				}
			}
		}
		
		// The set keeps insertion order. When several sets match, the
		// one returned is the first one added.
		if (validSets.size() > 0)
		{
			CredentialSet [] validSetArr = new CredentialSet[validSets.size()];
			return ((CredentialSet[])validSets.toArray(validSetArr))[0];
		}
		else if (cs.m_credentialSet.length >= 1)
		{
			return cs.m_credentialSet[0];
		}

		return null;
	}

	/**
	 *  
	 * @return - list of all preferred credential sets
	 */
	public TaskPrefCredSet getPreferredCredentialsSets(Target targets[])
	{
		TaskPrefCredSet taskPrefCredSet = null;
		
		List prefCredSetList = new ArrayList();
		for (int iCnt = 0; iCnt < m_credentialSource.length; iCnt++)
		{
			// Use only those credential sources that are for the current targetType
			// or whose target type is a variable
			if (!m_credentialSource[iCnt].m_bTargetTypeVar)
			{
				if (!m_credentialSource[iCnt].m_actualCredentialType.m_targetType.equals(m_targetType))
				   continue;
			}

			String prefSetName = m_credentialSource[iCnt].m_prefSetName;
			CredentialSet prefSet = m_credentialSource[iCnt].getCredSet(prefSetName);
			if (prefSet != null)
			{
				// The entry is recorded under m_targetType, even for a source whose own type is a
				// variable.
				prefCredSetList.add(new PrefCredSet(prefSetName, m_targetType,
												   targets, "",
												   prefSet.m_nls_id,
												   prefSet.m_displayName));
			}
		}
		
		// This always returns a wrapper. If no source qualifies, it holds an empty array.
		PrefCredSet[] prefCredSetArr = new PrefCredSet[prefCredSetList.size()];
		taskPrefCredSet = new TaskPrefCredSet((PrefCredSet[])prefCredSetList.toArray(prefCredSetArr));
   
		return taskPrefCredSet;
	}	
	
	public static JobPrefCredSet validatePreferredCredentials(Connection conn, String userName, JobPrefCredSet jobCredSet) throws SQLException
	{
		JobPrefCredSet invalidSets = null;
		OracleCallableStatement credsStatement = null;
		
		try
		{
		  String s_jobCredSQL = "BEGIN MGMT_JOB_UI.get_preferred_creds_not_set(?,?); END;";
     		credsStatement =  (OracleCallableStatement)conn.prepareCall(s_jobCredSQL);
	        // Parameter 1 is both IN and OUT. The sets sent in are replaced by the ones still
	        // lacking preferred credentials.
	        jobCredSet.bindArray(conn, credsStatement, 1);
	        credsStatement.setString(2, userName);
	        credsStatement.registerOutParameter(1, java.sql.Types.ARRAY, "MGMT_JOB_TASK_CRED_SET_ARRAY");
   
	        credsStatement.execute();
   
	        ARRAY credsArray = credsStatement.getARRAY(1);
			// A null out array is returned as null, not as an empty set.
			if (credsArray != null) {
	        	invalidSets = JobPrefCredSet.fromARRAY(credsArray);
			}
		}
		finally
		{
			// The statement is closed even when binding or execution throws.
			JDBCUtil.close(credsStatement);
		}

		return invalidSets;
	}
	
	/**
	 * A function to set the override credentials, in case this has been set by the user.
	 * @param credSetName name of the credential set
	 * @param credSetCol name of credential column level
	 * @param credSetColValue value of credential column
	 * @param pdpValues array of all pdp values entered
	 * @param updatePdp whether to update the pdp values or not
	 */	
	public void setOverridenCredentials(String credSetName, String credSetCol, String credSetColValue, 
										CredRowRecord[] pdpValues, boolean updatePdp)	 			
	{
		// Run through all the credential sources
		for (int iCnt = 0; iCnt < m_credentialSource.length; iCnt++)
		{
			// Every source whose preferred set has this name is updated, not just the first.
			if (m_credentialSource[iCnt].m_prefSetName.equals(credSetName))
			{
				String actualColName = null;
				
				// Find the type column name of the given set column
				for (int jCnt = 0; jCnt < m_credentialSource[iCnt].m_credentialSet.length; jCnt++)
				{
					if (m_credentialSource[iCnt].m_credentialSet[jCnt].m_name.equals(credSetName))
					{
						CredentialSet credSet = m_credentialSource[iCnt].m_credentialSet[jCnt];
						
						for (int kCnt = 0; kCnt < credSet.m_credentialSetColumn.length; kCnt++)
						{
							if (credSetCol.equals(credSet.m_credentialSetColumn[kCnt].m_name))
							{
								// If no set column has this name, actualColName stays null. No
								// type column then matches, so no value changes, though PDP values
								// may still be set.
								actualColName = credSet.m_credentialSetColumn[kCnt].m_typeColumnName;
								break;
							}
						}
						// The required set has been found, break from the set loop
						break;
					}
				}
				
				//Set the PDP values
				if (updatePdp)
				    m_credentialSource[iCnt].setPdpValues(pdpValues);
				
				CredentialType credType = m_credentialSource[iCnt].m_actualCredentialType;
				for (int jCnt = 0; jCnt  < credType.m_credentialTypeColumn.length; jCnt++)
				{
					if (credType.m_credentialTypeColumn[jCnt].m_name.equals(actualColName))
					{
						// The value is stored on the type column, which is shared by every set of
						// this source. It is read back when the override records are built.
						credType.m_credentialTypeColumn[jCnt].m_value = credSetColValue;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Checks whether all credential values are entered properly when credentials are overridden
	 * @return whether only valid credential values are entered or not 
	 */
	public boolean doOverrideCredsValidation()
	{
		boolean validated = true;
		// The check runs only in override mode. Otherwise the result is always true.
		if (m_preferredFlag == OVERRIDE_PREF_CREDS)
		{
			if (m_credentialSource != null)
			{
				// Run through all the credential sources
				for (int iCnt = 0; iCnt < m_credentialSource.length; iCnt++)
				{

					CredentialType credType = m_credentialSource[iCnt].m_actualCredentialType;

					for (int jCnt = 0; jCnt  < credType.m_credentialTypeColumn.length; jCnt++)
					{
						String value = credType.m_credentialTypeColumn[jCnt].m_value;
						// Any null or empty column fails the check, and the loop still visits
						// every column.
						if (value == null || value.equals(""))
						{
							validated = false;
						}
					}
				}
			}
		}
		return validated;
	}
	
	/**
	 * Set the preferred credential set to the first set of each source,
	 * clear the PDP values and set the value of all those credential type columns to null.
	 */
	public static void  cleanupCredentialSource(CredentialSource []credSource)
	{
		if (credSource == null)
			return;
		
		// Run through all the credential sources
		for (int iCnt = 0; iCnt < credSource.length; iCnt++)
		{
			CredentialSet[] credentialSet = credSource[iCnt].m_credentialSet;
			
			//Set preferred credential name to the first named credential in the set.
			if (credentialSet != null && credentialSet.length > 0)
			{
				// With no sets, the preferred name is left unchanged.
				credSource[iCnt].m_prefSetName = credentialSet[0].m_name;
			}
			CredentialType credType = credSource[iCnt].m_actualCredentialType;
			//Set the PDP Values in the credential source to null.
			credSource[iCnt].setPdpValues(null);
			
			// Set all the credentialType columns to null
			for (int jCnt = 0; jCnt  < credType.m_credentialTypeColumn.length; jCnt++)
			{
				// The confirmation value is cleared together with the value.
				credType.m_credentialTypeColumn[jCnt].m_value = null;
				credType.m_credentialTypeColumn[jCnt].m_confirm_value = null;
			}
		}
	}
	
	public void setCredentialSourceList(CredentialSource []credentialSource)
	{
		m_credentialSource = credentialSource;

	}

	public CredentialSource [] getCredentialSourceList()
	{
		return m_credentialSource;
	}

	public void setPreferredFlag(int preferredFlag)
	{
		m_preferredFlag = preferredFlag;
	}

	public int getPreferredFlag()
	{
		return m_preferredFlag;
	}

	public void setTargetType(String targetType)
	{
		m_targetType = targetType;
	}

	public String getTargetType()
	{
		return m_targetType;
	}

	public void setJobOwner(String jobOwner)
	{	
		m_jobOwner = jobOwner;
	}

	public String getJobOwner()
	{
		return m_jobOwner;
	}

	public void setFlagsBean(FlagsBean flagsBean)
	{
		m_flagsBean = flagsBean;
	}
	
	public FlagsBean getFlagsBean()
	{
		return m_flagsBean;
	}

}//CLASS
