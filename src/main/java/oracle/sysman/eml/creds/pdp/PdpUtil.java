package oracle.sysman.eml.creds.pdp;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.PdpMetadata;
import oracle.sysman.emSDK.creds.PdpMetadataParam;
import oracle.sysman.emSDK.creds.PdpMetadataSetting;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PdpUtil {

	public final static Category m_log  = Category.getInstance("PdpUtil");

	// Database type names used when creating PDP settings.

	private static final String MGMT_PDP_ACTUAL_SETTING_ARRAY													= "MGMT_PDP_ACTUAL_SETTING_ARRAY";
	/**
	 * Element type of MGMT_PDP_ACTUAL_SETTING_ARRAY; each struct holds a setting name and its
	 * value, in that order.
	 */
	private static final String MGMT_PDP_ACTUAL_SETTING																= "MGMT_PDP_ACTUAL_SETTING";

	public static final String MGMT_USER_GUID_ARRAY																	= "MGMT_USER_GUID_ARRAY";
	public static final String MGMT_JOB_GUID_ARRAY



	= "MGMT_JOB_GUID_ARRAY";

	/**
	 * Constant values added only for SUDO and POWERBROKER settings, see
	 * getConstantPdpMetadataSettingValues.
	 */
	public static final String PDP_SUDO_PROMPT_FOR_PASSWORD_AUTODETECT												= "MAYBE";
	public static final String PDP_SUDO_PASSWORD_PROMPT_FLAG														= "-p";

	public static final String PDP_POWERBROKER_PROMPT_FOR_PASSWORD_AUTODETECT										= "MAYBE";
	public static final String PDP_POWERBROKER_PASSWORD_PROMPT_FLAG													= "";

	public static final String PDP_SETTING_STATUS																	= "SETTING_STATUS";
	public static final String PDP_SETTING_TYPE																		= "SETTING_TYPE";

	// Database type names for name value pairs.

	private static final String SMP_EMD_NVPAIR																		= "SMP_EMD_NVPAIR";
	private static final String SMP_EMD_NVPAIR_ARRAY																= "SMP_EMD_NVPAIR_ARRAY";

	/**
	 * This method gets the all the PdpSetting names and their pdpmetadataformats
	 *
	 * @param conn
	 * @param inputGuid guid of the setting, or null for all settings
	 * @return list where each element is PdpSetting object
	 */
	public final static List getPdpSettingInfo( Connection conn, String inputGuid )
	{
		Map uniqueEntries = new HashMap();
		List orderedEntries = new ArrayList();

		OracleCallableStatement cstmt = null;
		StringBuffer query = new StringBuffer(2000);
		ResultSet result = null;

		// This query text is built but not executed; the rows come from the cursor of the
		// GET_ALL_SETTINGS_SQL call.
		query.append( " SELECT s.setting_guid, s.setting_name , v.value_name, v.value, s.pdp_type,s.created_by, ");
		query.append( " s.last_modified , s.is_enabled , nvl(ap.apply_pending_count,0) as apply_pending_count ");
		query.append( " FROM   MGMT_PDP_SETTINGS s, MGMT_PDP_SETTING_VALUES v, ");
		query.append( " (SELECT pm.setting_guid, count(od.DESTINATION_TARGET_GUID) as apply_pending_count ");
		query.append( " FROM  MGMT_UPDATE_OPERATIONS_DETAILS od,  ");
		query.append( " MGMT_UPDATE_PDP_DATA_MAP pm ");
		query.append( " WHERE  pm.operation_guid = od.operation_guid ");
		query.append( " AND    od.execution_status !=5  ");
		query.append( " GROUP BY pm.setting_guid) ap ");
		query.append( " WHERE  s.setting_guid = ap.setting_guid(+) ");
		query.append( " AND  s.setting_guid = v.setting_guid(+) ");
		if( inputGuid != null )
		{
			query.append( " AND  s.setting_guid = '"  + inputGuid + "'" );
		}
		try {

			cstmt = (OracleCallableStatement) conn.prepareCall(PdpSql.GET_ALL_SETTINGS_SQL);
			cstmt.clearParameters();

			if( inputGuid == null )
			{
				cstmt.setNull(1,Types.NULL);
			}
			else
			{
				cstmt.setString(1,inputGuid);
			}

			cstmt.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);

			cstmt.execute();

			result = (ResultSet) cstmt.getCursor(2);

            // Columns are read by position, so the cursor must return guid, name, value name,
            // value, type, creator, last modified, enabled flag and pending count in that order.
            while( result.next() ) {

            	 int idx = 1;
                 String guid = result.getString(idx++);
                 String settingName = result.getString(idx++);
                 String valueName = result.getString(idx++);
                 String value = result.getString(idx++);
                 String pdpType = result.getString(idx++);
                 String createdBy = result.getString(idx++);
                 Timestamp lastModDate = result.getTimestamp(idx++);
                 int enabledDisable = result.getInt(idx++);
                 int applyPendingCount    = result.getInt(idx++);

                 PdpSetting setting = null;
                 // The first row for a guid builds the setting from that row's header columns;
                 // header columns on later rows are ignored.
                 if( uniqueEntries.get(guid) == null )
                 {
                	 setting = new PdpSetting(guid,settingName,pdpType,createdBy,lastModDate,enabledDisable,applyPendingCount);
                	 uniqueEntries.put(guid,setting);
                	 orderedEntries.add(guid);
                 }
                 else
                 {
                	 setting = (PdpSetting)uniqueEntries.get(guid);

                 }
                 // Outer-joined rows with no value give a null value name; no entry matches it, so
                 // it changes nothing.
                 setting.setPdpSettingValue(valueName,value);

            }

            // put all the entries from uniquEntries in ordered way in the list
            List orderedListToreturn = new ArrayList();
            // A HashMap has no defined order, so the guid list keeps the cursor order of the
            // result.
            for( int i = 0; i < orderedEntries.size(); i++)
            {
            	String row = (String)orderedEntries.get(i);
            	orderedListToreturn.add(uniqueEntries.get(row));
            }

            return orderedListToreturn;

		} catch (SQLException e) {

			e.printStackTrace();

		   return null;

		} finally {
			JDBCUtil.close(cstmt, result);
		}

	}


	/**
	 * This method will delete the setting of particular guid
	 * @param conn
	 * @param guid
	 * @throws SQLException
	 */
	public static void deleteSetting( Connection conn, String[] guid ) throws SQLException
	{
		if( guid != null )
		{
			OracleCallableStatement cstmt = null;

			try
			{
				  cstmt = (OracleCallableStatement) conn.prepareCall(PdpSql.DELETE_SETTING_SQL);

				  // All guids are deleted in one call, passed as a single database array; a null
				  // array does nothing.
				  JDBCUtil.setArray( conn,cstmt,1,MGMT_USER_GUID_ARRAY,guid);

				  cstmt.execute();

			} finally {
		           JDBCUtil.close(cstmt);
		    }

		}

	}

	/**
	 * This private method will return the ARRAY object corresponding to setting name value pair
	 * of pdpSetting
	 * @param conn
	 * @param setting
	 * @return
	 */

	private static ARRAY createPdpSettingARRAY(Connection conn, PdpSetting setting ) throws SQLException {

		if ( setting == null )
			return null;

		ARRAY ary = null;

		// get the STRUCT object for each setting value
		Vector arrayElements = new Vector();

		List list = setting.getPdpSettingValueList();
		for(int nn  = 0; nn < list.size() ; nn++)
		{
			PdpSettingValue row = (PdpSettingValue)list.get(nn);

			STRUCT struct = JDBCUtil.getStruct(conn,MGMT_PDP_ACTUAL_SETTING,new Object[] {row.getPdpMetadataSetting().getPdpSettingName(),row.getSettingValue()});

			arrayElements.add(struct);
		}


		// get the ARRAY of the structs
		Object[] objs = new Object[arrayElements.size()];
		arrayElements.copyInto(objs);

		ary = JDBCUtil.getArray(conn,MGMT_PDP_ACTUAL_SETTING_ARRAY,objs);

		return ary;
	}

	/**
	 *
	 * This method will create the Pdp setting with the given PdpSetting. The name of this setting
	 * has to be unique
	 * @param conn
	 * @param setting
	 * @throws SQLException
	 */

	public static void createSetting( Connection conn, PdpSetting setting ) throws SQLException,ProcessingAbortException
	{
		if ( setting == null )
			return;

		OracleCallableStatement cstmt = null;

		try

		{
			 cstmt = (OracleCallableStatement) conn.prepareCall(PdpSql.CREATE_SETTING_SQL);

			 cstmt.setString(1,setting.getPdpSettingName());

			 cstmt.setString(2,setting.getPdpType());

			 // create the array from list of PdpSettingValue objects
			 if(setting.getEnabledInt() == PdpSetting.SETTING_ENABLED) {

				 ARRAY ary = createPdpSettingARRAY(conn,setting);

				 cstmt.setARRAY(3,ary);

			 } else {

				 cstmt.setNull(3,oracle.jdbc.OracleTypes.ARRAY,MGMT_PDP_ACTUAL_SETTING_ARRAY);
			 }

			 cstmt.setInt(4,setting.getEnabledInt());

                  cstmt.registerOutParameter(5,Types.VARCHAR);

			 // execute
			 cstmt.execute();

						// The procedure reports a rejection, such as a name clash, through this
						// output; null means success.
						String status = cstmt.getString(5);
                  // if status is not null throw the exception
                  if( status != null)
                  	throw new ProcessingAbortException(null,status);

		} finally {
	           JDBCUtil.close(cstmt);
	    }

	}

	/**
	 * This method will create apply operation for the setting
	 * @param conn
	 * @param setting
	 * @param targetList list of SelectedTarget objects
	 * @throws SQLException
	 */
	public static void submitApplyOperation(Connection conn, PdpSetting setting, List targetList) throws SQLException {
		// Targets are converted before the statement is prepared, so a bad list entry fails before
		// any database work.
		Target[] targets = new Target[targetList.size()];
		for (int i = 0; i< targetList.size();i++) {
			SelectedTarget row = (SelectedTarget)targetList.get(i);
			targets[i] = new Target(row.getTargetName(),row.getTargetType());
		}

		OracleCallableStatement cstmt = null;
		try {

			cstmt = (OracleCallableStatement) conn.prepareCall(PdpSql.SUBMIT_APPLY_OPERATION_SQL);

			ARRAY ary = createPdpSettingARRAY(conn,setting);

			int bindIndex = 1;
			cstmt.setString(bindIndex++, setting.getPdpSettingGuid());
			cstmt.setARRAY(bindIndex++, ary);
			cstmt.setInt(bindIndex++, setting.getEnabledInt());
			cstmt.setString(bindIndex++, setting.getPdpType());
			JDBCUtil.setArray(conn, cstmt, bindIndex++,"MGMT_JOB_TARGET_LIST", JobEngine.getTargetsList(conn,targets));
			cstmt.setInt(bindIndex++, 1);

			cstmt.execute();

        } catch( SQLException sqle ) {
        	sqle.printStackTrace();
        	// Rolls back the whole connection, not just this call, then rethrows so the caller
        	// still sees the failure.
        	conn.rollback();
            throw sqle;
        } finally {
        	JDBCUtil.close( cstmt );
        }
	}
	/**
	 * The blank setting has no guid, name or creator and starts disabled, with its values built
	 * from the type's metadata.
	 */
	public static PdpSetting getBlankPdpSetting( String pdpType)
	{
		return new PdpSetting(null,null,pdpType,null,null,PdpSetting.SETTING_DISABLED,0);
	}

	public static final void debug(Category log,Object message)
	{
		if (log.isDebugEnabled())
			log.debug(message);
	}

	/**
	 * Returns ARRAY of name value pair for EMD_NVPAIR
	 * @param conn
	 * @param values
	 * @return
	 * @throws SQLException
	 */
	public static ARRAY getEmdNVPairARRAY(Connection conn, String[][] values) throws SQLException
	{
		if ( values == null )
			return null;

		ARRAY ary = null;

		Vector arrayElements = new Vector();

		for(int i  = 0; i < values.length ; i++)
		{
			STRUCT struct = JDBCUtil.getStruct(conn,SMP_EMD_NVPAIR,new Object[] {values[i][0],values[i][1]});

			arrayElements.add(struct);
		}

		// get the ARRAY of the structs
		Object[] objs = new Object[arrayElements.size()];
		arrayElements.copyInto(objs);

		ary = JDBCUtil.getArray(conn,SMP_EMD_NVPAIR_ARRAY,objs);

		return ary;


	}

	/**
	 * 		 Creates and returns the properties with a generated key EMPDP_SETTINGNAME_PDPTYPE
	 * and an empty value for every setting of the pdp type
	 */
	public static final Properties createEmptyPropertiesForEmdClient(String pdpType)
	{
		Properties props = new Properties();
		CredentialManager crdm = CredentialManager.getInstance();
		PdpMetadata meta = crdm.getPdpMetadata(pdpType);

		if( meta != null )
		{
			List cols = meta.getPdpMetadataSettings();
			if( cols != null && cols.size() > 0 )
			{
				for( int nn = 0; nn < cols.size() ; nn++ )
				{
					PdpMetadataSetting col = (PdpMetadataSetting)cols.get(nn);
					String key = getConfigPropertyName(pdpType,col.getPdpSettingName());
					debug(m_log," Generated pdpName key %%%" + key + "  for PDP " + pdpType);
					// Values start empty; the constant SUDO or POWERBROKER entries also get empty
					// values here, unlike createPropertiesForEmdClient.
					String value = "";
					props.put(key,value);
				}
			}
			// Also populate the constant String values
			List constantValues = getConstantPdpMetadataSettingValues( pdpType );
			if( constantValues != null )				
				for( int nn = 0; nn < constantValues.size() ; nn++ )
		         {
					PdpSettingValue row= (PdpSettingValue )constantValues.get(nn);

					String key = getConfigPropertyName(pdpType,row.getPdpMetadataSetting().getPdpSettingName());
					debug(m_log," Generated pdpName key %%%" + key + "  for PDP " + pdpType);
					String value = "";
					props.put(key,value);
		        }
		}

		return props;

	}

	/**
	 * 		 Creates and returns the properties with nvPairs for generated key EMPDP_SETTINGNAME_PDPTYPE
	 * and value 
	 */
	public static final Properties createPropertiesForEmdClient(String pdpType, String[][] nvPairs )
	{
		Properties props = new Properties();
		if( nvPairs == null )
			return null;

		for( int i = 0;  i < nvPairs.length; i++)
		{
			String key = getConfigPropertyName(pdpType,nvPairs[i][0]);
			String value = nvPairs[i][1];
			// Null values become empty and others are trimmed, since Properties rejects null
			// values.
			value = value == null ? "" : value.trim();
			props.put(key,value);
		}

		// Also populate the constant String values
		List constantValues = getConstantPdpMetadataSettingValues( pdpType );
		// Constants are added after the given pairs, so they replace any pair whose key is the
		// same.
		if( constantValues != null )
			{
	         for( int nn = 0; nn < constantValues.size() ; nn++ )
	         {
				PdpSettingValue row= (PdpSettingValue )constantValues.get(nn);

				String key = getConfigPropertyName(pdpType,row.getPdpMetadataSetting().getPdpSettingName());
				String value = row.getSettingValue();
				debug(m_log," Generated pdpName key %%%" + key + "  for PDP " + pdpType + " value " + value);
				props.put(key,value);
	         }
			}

		return props;
	}

	/**
	 * Gets the configuration property name
	 * 		=> EMPDP_SETTINGNAME_PDPTYPE
	 * @param pdpName
	 * @param propertyValue
	 */
	public static String getConfigPropertyName( String pdpName, String propertyValue )
	{
		// Example: type SUDO and setting PASSWORD_PROMPT give EMPDP_PASSWORD_PROMPT_SUDO.
		return "EMPDP_" + propertyValue + "_" + pdpName;
	}

	/**
	 * Return the List of constant String values ( PdpSettingValue ) which are needed to run
	 * the SUDO and POWERBROKER pdp types. Returns null for a null or blank pdpType and for
	 * other pdp types.
	 * @param pdpType
	 * @return
	 */
	public static List getConstantPdpMetadataSettingValues( String pdpType )
	{
		// Validate the pdpName, should not be neither null nor Blank.
		if( pdpType == null || pdpType.trim().equals("") )
			return null;

		List constantSettings  = null;

		// SUDO Case, Generate the values and create the List.
		if( "SUDO".equals(pdpType))
		{
			constantSettings = new ArrayList();

	        PdpMetadataSetting setting = new PdpMetadataSetting("PASSWORD_PROMPT", true, null,null,null,null);
	        PdpSettingValue val = new PdpSettingValue(setting,PDP_SUDO_PROMPT_FOR_PASSWORD_AUTODETECT);
			constantSettings.add(val);

	        setting = new PdpMetadataSetting("PASSWORD_PROMPT_FLAG", true, null,null,null,null);
	        val = new PdpSettingValue(setting,PDP_SUDO_PASSWORD_PROMPT_FLAG);
			constantSettings.add(val);
		}
		// PowerBroker Case, Generate the values and create the List.
		else if( "POWERBROKER".equals(pdpType))
		{
			constantSettings = new ArrayList();

	        PdpMetadataSetting setting = new PdpMetadataSetting("PASSWORD_PROMPT", true, null,null,null,null);
	        PdpSettingValue val = new PdpSettingValue(setting,PDP_POWERBROKER_PROMPT_FOR_PASSWORD_AUTODETECT);
			constantSettings.add(val);

	        setting = new PdpMetadataSetting("PASSWORD_PROMPT_FLAG", true, null,null,null,null);
	        val = new PdpSettingValue(setting,PDP_POWERBROKER_PASSWORD_PROMPT_FLAG);
			constantSettings.add(val);

		}

		return constantSettings;
	}

	/**
	 * Checks for all the valid property names for the pdpType corresponding to the pdpSettingName whose
	 * values are passed through the PdpSettingValue. If there is any name which is not valid it will
	 * return the array of the unvalid(enclosed in %% ) fields 
	 * @param setting
	 * @return
	 */
	public static String[] checkForInvalidProperties( PdpSetting setting )
	{
		String[] invalidpropsNames = null;
		List validPropertyNames = new ArrayList();

		Map propertyMap = new HashMap();

		List list = setting.getPdpMetadataParamList();

		// construct the map of valid properties
		// %% on its own is accepted as valid
		propertyMap.put("%%","%%");

		for ( int k = 0; k < list.size(); k++ )
		{
			PdpMetadataParam row = (PdpMetadataParam) list.get( k );
			propertyMap.put(row.getPdpParamName(),row.getPdpParamName());
		}


		// construct the return map
		Map returnMap = new HashMap();

		// loop through all the property values and see if there are any invalid parameters
		String text  = null;
		List valueList = setting.getPdpSettingValueList();
		for ( int k = 0; k < valueList.size(); k++ )
		{
			PdpSettingValue row = (PdpSettingValue) valueList.get( k );
			text = row.getSettingValue();

			// no need to parse anything if they are null
			if(text != null && !"".equals(text.trim())) {
				int openPercentPos;
				for( int pos = 0; pos < text.length();  ) {
					openPercentPos = text.indexOf('%', pos);

					// if no % or second % then break;
					if( openPercentPos == -1)
						break;

					// A % with no closing % makes the rest of the text invalid, and scanning of
					// this value stops there.
					int closePercentPos = text.indexOf( '%' , openPercentPos+1  );
					if( closePercentPos == -1 )
					{
						String prop = text.substring(openPercentPos,text.length());

						// store this part, truncated to 40 characters
						if (prop.length() > 40)
						{
							prop = prop.substring(0, 40);
						}
						returnMap.put(prop,prop);
						break;
					}

			         	/**
			         	 * Check if this property matches with any of the property from list.
			         	 */
						  String prop = text.substring(openPercentPos, closePercentPos+1);

						  boolean isPropValid = false;
						  if ( propertyMap.get(prop) != null)
						  	isPropValid = true;

						  if ( !isPropValid )
						  {
						  	// store this part, truncated to 40 characters
							if (prop.length() > 40)
							{
								prop = prop.substring(0, 40);
							}
					        returnMap.put(prop,prop);
					  }

					  // Scanning resumes after the closing %, so %A%B% checks %A% and then finds
					  // the lone % before the end.
					  pos   = closePercentPos+1;
				}
			}
		}

		// get the array of keys
		if ( returnMap.size() > 0 )
		{
			Set keys = returnMap.keySet();
			Iterator iterator = keys.iterator();

			invalidpropsNames = new String[returnMap.size()];
			int i = 0;
			while( iterator.hasNext())
			{
				invalidpropsNames[i++] = (String)iterator.next();
			}
		}

		return invalidpropsNames;

	}



}
