/*
 * Loads targets described in an uploaded XML document into the repository through PL/SQL calls.
 * directLoad builds a loader, parseTargets turns the stream into TargetInstance objects, and
 * directLoadTargets opens one connection with auto-commit off. For each target it asks
 * em_target.get_factory_type for the type's code and routes the target to addGroup, addSystem or
 * addTarget. Those methods bind scalar values plus Oracle object arrays, built by bindMembers and
 * bindTargetCredentials, onto callable statements that are prepared on first use and reused for
 * later targets. All targets share one transaction, committed once after the loop or rolled back
 * on the first failure, which is rethrown.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Its only instance state is the servlet context; directLoad makes a new instance per load, and
 * the connection and statements are locals of directLoadTargets, so nothing from one load carries
 * into the next.
 */
public  class TargetDirectLoader
{
	private static final Category s_log = Category.getInstance("emdrep.TargetDirectLoader");

	private static final int DEFAULT_FACTORY_TYPE = 0;
	private static final int GROUP_FACTORY_TYPE = 1;
	private static final int SYSTEM_FACTORY_TYPE = 2;

	/**
	 * Parameters are bound by position, so addTarget's indexes 1 to 8 must follow this order:
	 * upsert flag, name, type, property array, display name, meta version, credential array,
	 * member array.
	 */
	private static final 
	    String ADD_TARGET_SQL = 
		"begin " + 
		"emd_loader.add_target(" +
		" p_upsert=>?," + 
		" p_target_name=>?,"+
		"p_target_type=>?," +
		"p_properties=>?," +
		"p_target_display_name=>?," + 
		"p_type_meta_ver=>?, " +  
		"p_target_credentials=>?, " + 
		"p_member_targets=>? " +
		");" +
		" end;";

     private static final 
	 String MODIFY_MEMBERSHIP_SQL = "begin emd_loader.modify_membership( p_parent_target_name => ?, p_parent_target_type => ?, p_targets_to_add => ?); end;";

    /**
     * The result is the OUT parameter at position 1 and the target type the IN parameter at
     * position 2; getFactoryType registers and reads them in that order.
     */
    private static final String GET_FACTORY_TYPE_SQL =
	    " begin " +
	    "? :=  em_target.get_factory_type(p_target_type=> ? ); " +
	    "end;";

	/**
	 * The system and group calls share one placeholder layout (upsert flag, name, type, member
	 * array, time zone region), which is why addSystem and addGroup bind identical positions.
	 */
	private static final 
	String ADD_SYSTEM_SQL =
	"begin " +
	    "em_system.upsert_system(" + 	      
   	    "p_upsert => ?, " +
            " p_system_name=> ?, " +
	    " p_system_type=> ?, " +
	    " p_members=> ?, " +
	    " p_timezone_region=> ?" +
	    "); " +
	"end;";

	private static final String ADD_GROUP_SQL =   
	    "begin "+
	    "em_group.upsert_group(" +
	    "p_upsert => ?, " +
	    "p_group_name=> ?, " +
	    " p_group_type=> ?, " +
	    " p_member_targets=> ?, " +
	    " p_timezone_region=> ?" +
	    "); " +
	    "end;";

	private ServletContext m_svltContext;

	TargetDirectLoader(ServletContext svltContext)
	{
		m_svltContext = svltContext;
	}

	/**
	 * Parsing runs before any connection is taken, so a malformed document fails before the
	 * database is touched. The method returns true whenever it completes; every failure is
	 * reported by throwing.
	 */
	boolean directLoadTargets(File fileName,  InputStream inStream, boolean updateOnDup)  throws Exception
	{
		Vector targetList = parseTargets(fileName, inStream);
		Connection conn = null;
		OracleCallableStatement addTargetStatement = null;
		OracleCallableStatement modifyMembershipStatement = null;
		OracleCallableStatement getFactoryTypeStatement = null;
		OracleCallableStatement addSystemStatement = null;
		OracleCallableStatement addGroupStatement = null;
		int factoryType = -1;

		try
		{
            
			// Auto-commit is off on this connection (see getConnection), so every upsert below
			// stays uncommitted until the single commit after the loop.
			conn = getConnection();
			modifyMembershipStatement = createCallableStatement(conn, MODIFY_MEMBERSHIP_SQL);
			getFactoryTypeStatement = createCallableStatement(conn, GET_FACTORY_TYPE_SQL);

			for (Iterator it = targetList.iterator(); it.hasNext();)
			{
				TargetInstance target = (TargetInstance)it.next();

                // This is one database round trip per target; the same statement is reused, with
                // its parameters cleared on each call.
                factoryType = getFactoryType(conn, getFactoryTypeStatement, target.getType());
 		        
				// Only codes 1 (group) and 2 (system) get their own branch; any other value,
				// including 0, goes to the default branch and is loaded with the generic
				// add_target call.
				switch (factoryType)
				{
					
				case GROUP_FACTORY_TYPE:
					
					// Each statement is prepared on the first target of its kind and then reused,
					// so a document with only plain targets never prepares the group or system
					// call.
					if (addGroupStatement == null)
					    addGroupStatement = createCallableStatement(conn, ADD_GROUP_SQL);
					addGroup(conn, addGroupStatement, target, updateOnDup);                         
		            
					if (s_log.isDebugEnabled())
					{
						s_log.debug("Group " + target.getName() +"" +
							    " of type " + target.getType() + "has been added");
					}
					break;
				case SYSTEM_FACTORY_TYPE:
                
					if (addSystemStatement == null)
					    addSystemStatement = createCallableStatement(conn, ADD_SYSTEM_SQL);
					addSystem(conn, addSystemStatement, target, updateOnDup);                         
		            
					if (s_log.isDebugEnabled())
					{
						s_log.debug("System" + target.getName() +"" +
							    " of type " + target.getType() + "has been added");
					}
					break;
				default:

					if (addTargetStatement == null)
					    addTargetStatement = createCallableStatement(conn, ADD_TARGET_SQL);
					addTarget(conn, addTargetStatement, target, updateOnDup);
                    
					if (s_log.isDebugEnabled())
					{
						s_log.debug("Target " + target.getName() +"" +
							    " of type " + target.getType() + "has been added");
					}
					break;

				}
				
				
			}
			// This is reached only if every target's call succeeded; otherwise the catch below
			// asks JDBCUtil to roll the transaction back, so the targets of one document are
			// committed together.
			conn.commit();
		}

		catch (Exception  e)
		{
			// Any Exception is logged, rolled back and rethrown unchanged, so callers see the
			// TargetDirectLoaderException raised by the helper methods rather than a new wrapper.
			s_log.error(e, e);
			JDBCUtil.forceTransactionRollback(conn);
			throw e;
		}
		finally
		{
			// Statements are closed before the connection that created them; statements never
			// prepared in this run are still null here.
			JDBCUtil.close(addTargetStatement);
			JDBCUtil.close(modifyMembershipStatement);
			JDBCUtil.close(getFactoryTypeStatement);
			JDBCUtil.close(addSystemStatement);
			JDBCUtil.close(addGroupStatement);
			JDBCUtil.close(conn);
		}
		return true;
	}

    /**
     * Looks up the highest type_meta_ver recorded in mgmt_metrics for the type. The result selects
     * which credential set definitions apply and is sent as p_type_meta_ver. Because max() without
     * GROUP BY yields one row even when nothing matches, a type with no metric rows gives a row
     * holding null, and that null is returned.
     */
    private String  getTypeMetaVer( Connection conn, String type) throws Exception
    {
	    String sql = "select max(type_meta_ver) from mgmt_metrics where target_type = ?";
	    PreparedStatement statement = null;
	    ResultSet res = null;

	    try
	    {
		    statement = conn.prepareStatement(sql);
		    statement.setString(1, type);
		    res = statement.executeQuery();
		    if (res.next())
		    {
			    String typeMetaVer = res.getString(1);
			    if (s_log.isDebugEnabled())
			    {
				    s_log.debug("Lastest version for type " + type+ " is " +typeMetaVer);
			    }
			    return typeMetaVer;
		    }
		    else
		    {
				throw new TargetDirectLoaderException(TargetDirectLoaderException.FAIL_GET_TYPE_META_VER,
								      "Fail to get type meta ver info for type " + type);
		    }
	    }
	    catch (SQLException e)
	    {
		    s_log.error(e, e);
			throw new TargetDirectLoaderException(TargetDirectLoaderException.FAIL_GET_TYPE_META_VER,
							      "Fail to get type meta ver info for type " + type + ". JDBC error message " +e.getMessage());
	    }
	    finally
	    {
		    JDBCUtil.close(res);
		    JDBCUtil.close(statement);
	    }
    }

    /**
     * Splits credential values out of a target's properties. Each column of a PREFERRED_CRED,
     * TARGET-context credential set defined for this type and meta version is looked for among the
     * properties; a match is removed from props and grouped under its set name. Example: query
     * rows (SetA, USER), (SetA, PWD), (SetB, HOST) with properties USER and HOST give two records:
     * SetA with one row for USER, and SetB with one row for HOST. PWD has no property and is
     * skipped.
     */
    private TargetCredRecord[] getCredentialsFromProperties(Connection conn, String typeMetaVer, TargetInstance target) throws Exception
    {
	    String sql = "SELECT c.set_name, c.set_column_name " +
		    "FROM mgmt_credential_set_columns c, mgmt_credential_sets s " +
		    "WHERE c.target_type = s.target_type " +
		    "  AND c.target_type_meta_ver = s.target_type_meta_ver " +
		    "  AND c.set_name = s.set_name " +
		    "  AND s.set_usage= 'PREFERRED_CRED'  " +
		    "  AND s.set_context_type = 'TARGET' " +
		    "  AND s.target_type = ? AND s.target_type_meta_ver = ? " +
		    "  ORDER BY set_name";

	    String targetName = target.getName();
	    String targetType = target.getType();
	    TargetProperties props =  target.getProperties();
	    PreparedStatement statement = null;
	    ResultSet results = null;

	    // With no properties there is nothing to extract, and the empty array later makes
	    // bindTargetCredentials bind NULL.
	    if (props == null)
	    {
		    return new TargetCredRecord[0];
	    }
	    try
	    {
		    statement = conn.prepareStatement(sql);
		    statement.setString(1, targetType);
		    statement.setString(2, typeMetaVer);

		    results = statement.executeQuery();
		    HashMap credsMap = new HashMap(); //key---credential set name, value---properties
		    while(results.next())
		    {
			    String setName = results.getString(1);
			    String columnName = results.getString(2);
			    if (s_log.isDebugEnabled())
			    {
				    s_log.debug("For type " + targetType + " set name " + setName + " column name " + columnName);
			    }

			    TargetProperty property = props.findProperty(columnName);
			    if (property != null)
			    {
				    // The matched property is removed from props, and its value is stored in the
				    // set's Properties under the property's own name.
				    props.removeProperty(columnName);
				    Properties credRec = (Properties)credsMap.get(setName);
				    if ( credRec == null)
				    {
					    credRec = new Properties();
					    credsMap.put(setName, credRec);
				    }
				    credRec.setProperty(property.getName(), property.getValue());
			    }
		    }

		    // The connected database user is written as the user name of every credential record
		    // built below.
		    String username = conn.getMetaData().getUserName();
		    if (s_log.isDebugEnabled())
		    {
			    s_log.debug("Current db user is " + username);
		    }
                
		    // Records come out in HashMap key order, not in the ORDER BY set_name order of the
		    // query.
		    int size =  credsMap.size();
		    TargetCredRecord[] credsArray = new TargetCredRecord[size];
		    Set setNames = credsMap.keySet();
		    Iterator it = setNames.iterator();
		    int credRecordIndex = 0;
		    while (it.hasNext())
		    {
			    String setName = (String)it.next();
			    Properties credAttrs = (Properties)credsMap.get(setName);
			    CredRowRecord[] rowRecs = new CredRowRecord[credAttrs.size()];
			    Enumeration iter = credAttrs.propertyNames();
			    int index = 0;
			    while (iter.hasMoreElements())
			    {
				    String columnName = (String)iter.nextElement();
				    String value = credAttrs.getProperty(columnName);
				    rowRecs[index++] = new CredRowRecord( columnName, value);
			    }
			    credsArray[credRecordIndex++] = new TargetCredRecord(targetName, targetType, username,setName, rowRecs);
		    }
		    return credsArray;
	    }
	    catch (SQLException e)
	    {
		    s_log.error(e, e);
		    throw new TargetDirectLoaderException(
			    TargetDirectLoaderException.FAIL_GET_CRED_SET_INFO,
			    "Fail to get credential set info for type " + targetType + ". JDBC Error message " + e.getMessage());
	    }
	    finally
	    {
		    JDBCUtil.close(results);
		    JDBCUtil.close(statement);
	    }
    }

	/**
	 * Binds and executes add_target for a plain target. The meta version and credentials are
	 * fetched first, and getCredentialsFromProperties runs before the property array is built,
	 * removing credential columns from props on the way. Exceptions from those two lookups pass
	 * through unchanged because they sit outside the try.
	 */
	private void addTarget(Connection conn, OracleCallableStatement statement, TargetInstance target, boolean updateOnDup) 
	    throws Exception
	{
		String name =  target.getName();
		String type = target.getType();
		String displayName = target.getDisplayName();
		String typeMetaVer = getTypeMetaVer(conn, type);
		TargetCredRecord[] creds = getCredentialsFromProperties(conn, typeMetaVer, target);
		TargetProperties props =  target.getProperties();
		Vector members = target.getMembers();

		if (s_log.isDebugEnabled())
		{
			s_log.debug("name: " 
				    + name 
				    + " type: " 
				    + type 
				    + " version: " 
				    + typeMetaVer 
				    + " display name: " 
				    + displayName);
		}

		try
		{
			// Values from the previous target are cleared because the same statement serves the
			// whole loop.
			statement.clearParameters();
			ArrayDescriptor propertiesArrayDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_PROPERTY_LIST", conn);
			Vector targetProperties = new Vector();

			if (props != null)
			{
				Enumeration properties = props.elements();
				while (properties.hasMoreElements())
				{
					TargetProperty property = (TargetProperty)properties.nextElement();
					// Each element is an Object[] of (name, level, value) that the driver maps to
					// one element of MGMT_TARGET_PROPERTY_LIST; every property is sent with the
					// literal level INSTANCE.
					Object[] targetPropertyAttrs = new Object[3];
					targetPropertyAttrs[0] = property.getName();
					targetPropertyAttrs[1] = "INSTANCE";
					targetPropertyAttrs[2] = property.getValue();
					targetProperties.add(targetPropertyAttrs);
				}
			}
			
			// With no properties this binds an empty array rather than NULL, unlike the credential
			// and member parameters.
			ARRAY array = new ARRAY(propertiesArrayDesc, conn, targetProperties.toArray());
			// updateOnDup becomes the integer p_upsert flag: 1 for true, 0 for false.
			statement.setInt(1, updateOnDup ? 1 : 0);
			statement.setString(2, name);
			statement.setString(3, type);
			statement.setARRAY(4, array);
			statement.setString(5, displayName);
			statement.setString(6, typeMetaVer);
			bindTargetCredentials(conn, statement, 7, creds);
			bindMembers(conn, statement, 8, members);
			statement.execute();

		}
		catch ( SQLException e)
		{
			s_log.error(e,e);
			int errCode = e.getErrorCode();
			// duplicate target error raised by the repository
			if (errCode == 20500)
			{
				String message =
				    "Duplicate target (" 
				    + name
				    + ", " 
				    + type
				    + ")";
				s_log.error(message);
							
				throw new TargetDirectLoaderException(TargetDirectLoaderException.DUPLICATE_TARGET, message);

			}
			// Any other SQLException, including one from binding credentials or members, becomes
			// OTHER_REPO_ERROR carrying the driver's message.
			throw new TargetDirectLoaderException(TargetDirectLoaderException.OTHER_REPO_ERROR,e.getMessage());
		}

	}

	
	/**
	 * Follows the same flow as addTarget but calls em_system.upsert_system. It sends no
	 * properties, credentials or meta version, only name, type, members and time zone region, and
	 * it reports error 20500 as a duplicate system.
	 */
	private void addSystem(Connection conn, OracleCallableStatement statement, TargetInstance target, boolean updateOnDup) 
	    throws Exception
	{
		String name =  target.getName();
		String type = target.getType();
		String tzRegion = target.getTZRegion();
		Vector members = target.getMembers();


		try
		{
			statement.clearParameters(); 
			statement.setInt(1, updateOnDup ? 1 : 0);
			statement.setString(2, name);
			statement.setString(3, type);
			bindMembers(conn, statement, 4, members);
			statement.setString(5, tzRegion);

			statement.execute();

		}
		catch ( SQLException e)
		{
			s_log.error(e,e);
			int errCode = e.getErrorCode();
			// duplicate target error raised by the repository
			if (errCode == 20500)
			{
				String message =
				    "Duplicate system (" 
				    + name
				    + ", " 
				    + type
				    + ")";
				s_log.error(message);
							
				throw new TargetDirectLoaderException(TargetDirectLoaderException.DUPLICATE_TARGET, message);

			}
			throw new TargetDirectLoaderException(TargetDirectLoaderException.OTHER_REPO_ERROR,e.getMessage());
		}

	}


		/**
		 * Binds the five group parameters on the shared statement and executes
		 * em_group.upsert_group; 20500 maps to DUPLICATE_TARGET and other SQL errors map to
		 * OTHER_REPO_ERROR, as in addTarget.
		 */
		private void addGroup(Connection conn, OracleCallableStatement statement, TargetInstance target, boolean updateOnDup) 
	    throws Exception
	{
		String name =  target.getName();
		String type = target.getType();
		String tzRegion = target.getTZRegion();
		Vector members = target.getMembers();

		try
		{
			statement.clearParameters(); 
			statement.setInt(1, updateOnDup ? 1 : 0);
			statement.setString(2, name);
			statement.setString(3, type);
			bindMembers(conn, statement, 4, members);
			statement.setString(5, tzRegion);
			statement.execute();
		}
		catch ( SQLException e)
		{
			s_log.error(e,e);
			int errCode = e.getErrorCode();
			// duplicate target error raised by the repository
			if (errCode == 20500)
			{
				String message =
				    "Duplicate group (" 
				    + name
				    + ", " 
				    + type
				    + ")";
				s_log.error(message);
							
				throw new TargetDirectLoaderException(TargetDirectLoaderException.DUPLICATE_TARGET, message);

			}
			throw new TargetDirectLoaderException(TargetDirectLoaderException.OTHER_REPO_ERROR,e.getMessage());
		}

	}

	/**
	 * Calls em_target.get_factory_type for one type and returns its integer result. The OUT
	 * parameter is registered again after clearParameters on every call. Any SQLException becomes
	 * OTHER_REPO_ERROR, which aborts the whole load in directLoadTargets.
	 */
	private int getFactoryType(Connection conn, OracleCallableStatement statement, String targetType)
	    throws Exception
	{
            
		try
		{
			int factoryType = -1;

			statement.clearParameters();
			statement.registerOutParameter(1, Types.INTEGER);
			statement.setString(2, targetType);
			statement.execute();

			factoryType = statement.getInt(1);

			return factoryType;
		}
		catch (SQLException e)
		{
			s_log.error(e, e);
				throw new TargetDirectLoaderException(TargetDirectLoaderException.OTHER_REPO_ERROR,e.getMessage());

		}
	}

	/**
	 * The cast needs the Oracle JDBC driver's statement class. A prepareCall failure is reported
	 * as DB_CONNECTION_FAILURE, but a failed cast is a ClassCastException and is not converted.
	 */
	private OracleCallableStatement createCallableStatement(Connection conn,String sql)
	    throws TargetDirectLoaderException, Exception
	{
		try
		{
			OracleCallableStatement statement = (OracleCallableStatement)conn.prepareCall(sql);
			return statement;
		}
		catch ( SQLException e)
		{
			s_log.error(e,e);
			throw new TargetDirectLoaderException(TargetDirectLoaderException.DB_CONNECTION_FAILURE,
							      e.getMessage());
		}
	}

	
	/**
	 * Fetches the ConnectionService from the servlet context, takes a private connection without
	 * waiting and turns auto-commit off so that directLoadTargets controls the transaction. Any
	 * failure, including a missing service, is reported as DB_CONNECTION_FAILURE.
	 */
	private Connection getConnection()
	    throws TargetDirectLoaderException
	{
		try
		{
			ConnectionService connSvc = (ConnectionService) ServiceUtil.getService(m_svltContext, ConnectionService.class.getName());
			Connection conn = connSvc.getPrivateConnectionNoWait();
			conn.setAutoCommit(false);
			return conn;
		}
		catch (Exception e)
		{
			s_log.error(e, e);
			
			throw new TargetDirectLoaderException(TargetDirectLoaderException.DB_CONNECTION_FAILURE,
							      e.getMessage());

		}
		
	}


	/**
	 * Parse xml file
	 */
	private Vector parseTargets(File fileName,  InputStream inStream) throws TargetDirectLoaderException, Exception
	{
		Vector targetsList = null;
		try
		{
			TargetsHandler tgtsHdlr = new TargetsHandler();
			
		
			InputSource is = new InputSource(inStream);

			XMLReader rdr = XmlUtil.createrXMLReader();

			// do not resolve external entities in the uploaded document
			try
			{
				// External entity expansion is switched off before parsing. A reader that rejects
				// either feature throws SAXException, which is only logged at debug level, and
				// parsing then goes on without that setting.
				rdr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				rdr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException e)
			{
				s_log.debug(e, e);
			}

			rdr.setContentHandler(tgtsHdlr);
			rdr.parse(is);
			targetsList = tgtsHdlr.getTargets();
		}
		catch (SAXParseException e)
		{
			// Only SAXParseException is wrapped as XML_PARSE_ERROR; other SAXExceptions and I/O
			// errors from parse propagate unchanged.
			s_log.error(e, e);
			throw new TargetDirectLoaderException(TargetDirectLoaderException.XML_PARSE_ERROR,
							      "XML parsing error" + e.getMessage());
		}
		if (s_log.isDebugEnabled())
		{
			s_log.debug(XmlPrintWriter.getXmlStr(targetsList.elements()));
		}

		return targetsList;
	}



    	/**
    	 * Boolean.valueOf(String) is true only for "true" in any letter case, so null or any other
    	 * text, such as "yes", means existing targets are not updated.
    	 */
    	public static boolean  directLoad(ServletContext svltContext, String updateOnDup,  File fileName, InputStream inStream) throws TargetDirectLoaderException, Exception
	{
		TargetDirectLoader loader = new TargetDirectLoader(svltContext);
		return loader.directLoadTargets( fileName, inStream, Boolean.valueOf(updateOnDup));
	}
    
    
    	// Setup the bind vars for:
	// p_credentials IN MGMT_TARGET_CRED_ARRAY
	// If creds is null or empty, then just bind in NULL.  Otherwise proceed.
	private static  void bindTargetCredentials(
			    Connection conn,
			    OracleCallableStatement statement,
			    int pos,
			    TargetCredRecord[] creds) throws Exception
	{
		// These are names of the repository's SQL object types, and the attribute order of each
		// Object[] below must match the order declared in those types.
		String TARGET_CRED_ARRAY = "MGMT_TARGET_CRED_ARRAY";
		String TARGET_CRED_REC   = "MGMT_TARGET_CRED_RECORD";
		String CRED_REC          = "MGMT_CRED_RECORD";
		String CRED_ROW_REC      = "MGMT_CRED_ROW_RECORD";
		String CRED_ROW_ARRAY    = "MGMT_CRED_ROW_ARRAY";
		if ( (creds == null) || (creds.length == 0))
		{
			statement.setNull(pos, Types.ARRAY, TARGET_CRED_ARRAY);
		}
		else
		{
			// Each credential becomes TARGET_CRED_REC(target name, target type, CRED_REC(user
			// name, set name, CRED_ROW_ARRAY of CRED_ROW_REC(column, value), empty string)). For
			// example, one record with two rows builds two row structs, one row array, one cred
			// struct and one outer struct.
			Object[] targetCredObjects = new Object[creds.length];
			for (int i=0; i<creds.length; i++)  {
				// First, setup p_credentials.m_credentials.m_values
				CredRowRecord[] rowRecs = creds[i].m_values;
				Object[] rowRecsElements = new Object[rowRecs.length];
				for (int j=0; j<rowRecs.length; j++) {
					{
						Object[] elements = new Object[2];
						elements[0] = rowRecs[j].m_credentialSetColumn;
						elements[1] = rowRecs[j].m_credentialValue;
						rowRecsElements[j] = JDBCUtil.getStruct(conn, CRED_ROW_REC, elements);
					}
				}
				ARRAY rowRecsArray = JDBCUtil.getArray(conn, CRED_ROW_ARRAY, rowRecsElements);

				// Now setup p_credentials.m_credentials
				{
					Object[] credElements = new Object[4];
					credElements[0] = creds[i].m_userName;
					credElements[1] = creds[i].m_setName;
					credElements[2] = rowRecsArray;
					credElements[3] = "";
					STRUCT credRecordStruct = JDBCUtil.getStruct(conn, CRED_REC, credElements);

					// Now setup p_credentials
					Object[] targetCredElements = new Object[3];
					targetCredElements[0] = creds[i].m_targetName;
					targetCredElements[1] = creds[i].m_targetType;
					targetCredElements[2] = credRecordStruct;
					targetCredObjects[i] = JDBCUtil.getStruct(conn, TARGET_CRED_REC, targetCredElements);
				}
			}
			JDBCUtil.setArray(conn, statement, pos, TARGET_CRED_ARRAY, targetCredObjects);
		}
	}


	// members is a Vector of Member objects
	private static void bindMembers(
			    Connection conn,
			    OracleCallableStatement statement,
			    int pos,
			    Vector members) throws Exception
	{
		// if the vector is empty pass a null instead
		if ( (members== null) || (members.size() == 0))
		{
			statement.setNull(pos, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
		}
		else
		{
			try
			{
				// Each member becomes a two-element (name, type) Object[] mapped to one element of
				// SMP_EMD_NVPAIR_ARRAY, in the Vector's order.
				ArrayDescriptor membersArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
				Iterator it = members.iterator();
				Vector memberObjectsVector = new Vector();
				while (it.hasNext())
				{
					Member member = (Member)it.next();
					Object[] memberAttrs = new Object[2];
					memberAttrs[0] = member.getName();
					memberAttrs[1] = member.getType();
					memberObjectsVector.add(memberAttrs);
				}
				ARRAY array = new ARRAY(membersArrayDesc, conn, memberObjectsVector.toArray());
				statement.setARRAY(pos, array);
			}
			catch ( SQLException e)
			{
			      // Only failures while building the array are wrapped here. The setNull call
			      // above is outside this try, so its SQLException reaches the caller's own catch,
			      // which maps it.
			      s_log.error(e,e);

			      throw new TargetDirectLoaderException(TargetDirectLoaderException.OTHER_REPO_ERROR,e.getMessage());
			}
		}
	}
}
