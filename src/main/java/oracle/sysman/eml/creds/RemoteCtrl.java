package oracle.sysman.eml.creds;

import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RemoteCtrl 
{
    public static String SA_EMD_URL = null;
    public static final int READ_FILE_BUFFERSIZE  = 32768;
    public static final String CLONE_UTIL_10_2_PL = "clone_util_10_2.pl";
    public static final String ORACLE_HOME = "OracleHome";
    public static final String SID         = "SID";

    /* trace logger */
	public static final Category m_log = Category.getInstance("eml.creds");

    /**
       set the url of the Data Mover EMD so that it can be used by
       the RemoteCtrl functions. If it is not set, the RemoteCtrl class
       will try to find the EMD's url through the repository connection.
       @param val - the url of the SA's EMD to use for operations.
    */
    public static void setSAEmdUrl(String val)
    {
        SA_EMD_URL = val;
    }

    /**
       create an EMDClient object for the indicated target.
       The Repository connection is used to get the target's emd url.
       @param repconn - connection to the repository
       @param targetname - name of target
       @param targettype - type of target
       @param bundle - resource bundle
       @return EMDClient object, null if a problem occurs
    */
    public static EMDClient createRemoteEMDClient(Connection repconn, 
                                                  String targetname, 
                                                  String targettype,
                                                  ResourceBundle bundle)
	throws oracle.sysman.eml.creds.CredsException, java.sql.SQLException
    {
        // if the Data Mover SA_EMD_URL is set, use that to create the EMDClient
        if(SA_EMD_URL != null)
        {
            return EMDClient.createRemoteEMDClient(SA_EMD_URL);
        }
        // otherwise need a target name and target type, if not provided, then
        // we can't do a remote operation
        if(targetname == null || targettype == null)
            throw new oracle.sysman.eml.creds.CredsException(bundle.getString("REMOTE_OP_ERROR"));

        // get emd url from mgmt_target
        String url = getEmdURL(repconn, targetname, targettype);
        if(url == null)
		{
			Object[] args = {targetname, targettype};
            String msg = MessageFormat.format(bundle.getString("NO_EMD_ERROR"), args);
			throw(new oracle.sysman.eml.creds.CredsException(msg));
		}

        return EMDClient.createRemoteEMDClient(url);
    }

    /**
       Get the url of the emd from mgmt_targets for the indicated target.
       @param conn The connection to the repository
       @param targetName The name of the target.
       @param targetType The type of the target.
       @return The url of the emd if known, null if the EMD of the indicated target is not known.
    */
    public static String getEmdURL(Connection conn, String targetName, String targetType)
	throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        String sql = "SELECT emd_url FROM MGMT_TARGETS WHERE target_name = ? AND target_type = ? ";
        String emd_url = null;
	    
        try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, targetName); 
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();

			if (rs.next())
			{
				emd_url = rs.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
        
	    return emd_url;
    } 

    /**
       Perform a remote operation via the agent side emd and data mover
       target side classes/tools using the supplied arguments.
       @param repconn Repository connection.
       @param target Target name.
       @param type Target type.
       @param username Target username.
       @param password Target password.
       @param command String containing vector of command strings.
       @param args Arguments for the command specified as an array of strings.
       @param stdin stdin for the commands indicated as a command oriented string which can contain multiple commands.
       @return Result of the command terminated with a '\n',
    */
    public static RemoteOperationResult remoteOp(Connection repconn, 
                                                 String target, 
						                         String type, 
						                         String username, 
						                         String password, 
						                         String command,
						                         String[] args, 
						                         String stdin,
                                                 ResourceBundle bundle) 
	throws CredsException, java.sql.SQLException
	{
        return remoteOp(repconn, target, type, username, 
                        password, command, args, stdin, 
                        bundle, (PDPRuntime)null);
    }
    
    /**
       Perform a remote operation via the agent side emd and data mover
       target side classes/tools using the supplied arguments.
       @param repconn Repository connection.
       @param target Target name.
       @param type Target type.
       @param username Target username.
       @param password Target password.
       @param command String containing vector of command strings.
       @param args Arguments for the command specified as an array of strings.
       @param stdin stdin for the commands indicated as a command oriented string which can contain multiple commands.
       @param PDPRuntime PDPRuntime object for PAAS functionality.
       @return Result of the command terminated with a '\n',
    */
    public static RemoteOperationResult remoteOp(Connection repconn, 
                                                 String target, 
						                         String type, 
						                         String username, 
						                         String password, 
						                         String command,
						                         String[] args, 
						                         String stdin,
                                                 ResourceBundle bundle,
                                                 PDPRuntime pdpRuntime) 
	throws CredsException, java.sql.SQLException
	{ 
        
        EMDClient client = RemoteCtrl.createRemoteEMDClient(repconn, target, type, 
	                                                        bundle);
	    
        if(client == null)
		{
            return null;
		}
        setPDPRuntimeTrusted(pdpRuntime);
        return RemoteCtrl.remoteOp(client, username, password, command, 
                                   args, stdin, pdpRuntime);
    }

    /**
     Verify Oracle Home and Sysid DBA Credentials.
     @param dbc Database Connection
     @param request Http Request Object.
     @param target Oracle Home name which is used as Database Target name.
     @param type Target type, must match <type>ORACLE_DATABASE</type>
     @param creds Array with 2 elements of Host username in creds[0] and Host password in creds[1] 
     @param bundle Resource Bundle.
     @return True if Oracle_Home is valid, false if bad ohome, sysid, or username/password.
     @throws java.sql.SQLException if DB Error occurs.
     @throws CredsException if Peform Op encounters Error that should not occur.
    */
    public static boolean verifyDBACredentials(OracleConnection dbc,
                                               HttpServletRequest request,
                                               String target,
                                               String type,
                                               String[] creds,
                                               String oracleHome,
                                               String oracleSid,
                                               ResourceBundle bundle)
    throws java.sql.SQLException, CredsException
    {
        return verifyDBACredentials(dbc, request, target, type,
                                    creds, oracleHome, oracleSid, 
                                    bundle, (PDPRuntime)null);
    }
    
    /**
     Verify Oracle Home and Sysid DBA Credentials.
     @param dbc Database Connection
     @param request Http Request Object.
     @param target Oracle Home name which is used as Database Target name.
     @param type Target type, must match <type>ORACLE_DATABASE</type>
     @param creds Array with 2 elements of Host username in creds[0] and Host password in creds[1] 
     @param bundle Resource Bundle.
     @param pdpRuntime PDPRuntime object for PAAS functionality
     @return True if Oracle_Home is valid, false if bad ohome, sysid, or username/password.
     @throws java.sql.SQLException if DB Error occurs.
     @throws CredsException if Peform Op encounters Error that should not occur.
    */
    public static boolean verifyDBACredentials(OracleConnection dbc,
                                               HttpServletRequest request,
                                               String target,
                                               String type,
                                               String[] creds,
                                               String oracleHome,
                                               String oracleSid,
                                               ResourceBundle bundle,
                                               PDPRuntime pdpRuntime)
    throws java.sql.SQLException, CredsException
    {
        return verifyDBACredentials(dbc, request, target, type, 
                                    creds,oracleHome,oracleSid,
                                    bundle, pdpRuntime, (String) null);
    }

    public static boolean verifyDBACredentials(OracleConnection dbc, 
                                               HttpServletRequest request,
    										   String target, 
    										   String type, 
    										   String[] creds, 
                                               String oracleHome,
    										   String oracleSid, 
    										   ResourceBundle bundle,
                                               PDPRuntime pdpRuntime,
                                               String omsPerlPath)
    throws java.sql.SQLException, CredsException
    {
        setPDPRuntimeTrusted(pdpRuntime);
        ArrayList params = new ArrayList();
        Hashtable oDbCredsTable = new Hashtable();

        try
        {
            if ( request != null && omsPerlPath == null)
            {
                params = isOSAuthenticated(dbc, target, type, creds[0], creds[1],oracleHome,oracleSid, "","",
                                           bundle,request,pdpRuntime);
            }
            else
            {
                params = isOSAuthenticated(dbc, target, type, creds[0], creds[1],oracleHome,oracleSid, "","",
                                           bundle,request,pdpRuntime,omsPerlPath);
            }
        }
        catch(java.io.IOException e)
        {
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Unable to open " + CLONE_UTIL_10_2_PL + ": " + e.toString());
            }
            // ignore exception, DBA credential verification is skipped
            return true;
        }

        String exitVal  = (String) params.get(0);
        String severity = (String) params.get(1);
        String errMsg   = (String) params.get(2);

        if(errMsg.length() != 0)
        {
            return false;
        }

        String dbaMember = "NOK";
        // Check if user has dba privilege; If Yes then credentials are verified.
        if(params.size() >= 4)
        {
            dbaMember = (String) params.get(3);
        }

        if(dbaMember == null || dbaMember.equals("NOK"))
        {
            return false;
        }
        
        return true;
    }

	/**
     Verify Oracle Home and Sysid DBA Credentials.
     @param dbc Database Connection
     @param request Http Request Object.
     @param target Oracle Home name which is used as Database Target name.
     @param type Target type, must match <type>ORACLE_DATABASE</type>
     @param creds Array with 2 elements of Host username in creds[0] and Host password in creds[1] 
     @param bundle Resource Bundle.
     @return True if Oracle_Home is valid, false if bad ohome, sysid, or username/password.
     @throws java.sql.SQLException if DB Error occurs.
     @throws CredsException if Peform Op encounters Error that should not occur.
    */
    public static boolean verifyDBACredentials(OracleConnection dbc, 
                                               HttpServletRequest request,
    										   String target, 
    										   String type, 
    										   String[] creds, 
    										   ResourceBundle bundle)
    throws java.sql.SQLException, CredsException
	{
        return verifyDBACredentials(dbc, request,target, type, 
                                    creds,bundle, (PDPRuntime)null);
    }
    
    /**
     Verify Oracle Home and Sysid DBA Credentials.
     @param dbc Database Connection
     @param request Http Request Object.
     @param target Oracle Home name which is used as Database Target name.
     @param type Target type, must match <type>ORACLE_DATABASE</type>
     @param creds Array with 2 elements of Host username in creds[0] and Host password in creds[1] 
     @param bundle Resource Bundle.
     @param pdpRuntime PDPRuntime object for PAAS functionality.
     @return True if Oracle_Home is valid, false if bad ohome, sysid, or username/password.
     @throws java.sql.SQLException if DB Error occurs.
     @throws CredsException if Peform Op encounters Error that should not occur.
    */
    public static boolean verifyDBACredentials(OracleConnection dbc, 
                                               HttpServletRequest request,
    										   String target, 
    										   String type, 
    										   String[] creds, 
    										   ResourceBundle bundle,
                                               PDPRuntime pdpRuntime)
    throws java.sql.SQLException, CredsException
	{
        return verifyDBACredentials(dbc, request, target, type, 
                                    creds, bundle,pdpRuntime, (String) null);
    }
    
    /**
     Verify Oracle Home and Sysid DBA Credentials.
     @param dbc Database Connection
     @param request Http Request Object.
     @param target Oracle Home name which is used as Database Target name.
     @param type Target type, must match <type>ORACLE_DATABASE</type>
     @param creds Array with 2 elements of Host username in creds[0] and Host password in creds[1] 
     @param bundle Resource Bundle.
     @param pdpRuntime PDPRuntime object for PAAS functionality.
     @param omsPerlPath Path to the perl files
     @return True if Oracle_Home is valid, false if bad ohome, sysid, or username/password.
     @throws java.sql.SQLException if DB Error occurs.
     @throws CredsException if Peform Op encounters Error that should not occur.
    */
    public static boolean verifyDBACredentials(OracleConnection dbc, 
                                               HttpServletRequest request,
    										   String target, 
    										   String type, 
    										   String[] creds, 
    										   ResourceBundle bundle,
                                               PDPRuntime pdpRuntime,
                                               String omsPerlPath)
    throws java.sql.SQLException, CredsException
	{
        String oracleHome = null;
        String oracleSid  = null;
        String emdUrl     = null;
        
        if(dbc == null)
        {
            return false;
        }
        setPDPRuntimeTrusted(pdpRuntime);
        String sql = "SELECT property_name, property_value " +
                     "  FROM mgmt_targets t, mgmt_target_properties p " +
                     " WHERE t.target_name = ? " +
                     "   AND t.target_type = ? " +
                     "   AND p.property_type = 'INSTANCE' " + 
                     "   AND p.target_guid = t.target_guid";
	
        ResultSet rs = null;
	    PreparedStatement stmt = null;
        
		String propName  = null;
		String propValue = null;

        try
        {
            stmt = dbc.prepareStatement(sql);
            stmt.setString(1, target);
            stmt.setString(2, type);
            rs = stmt.executeQuery();

            // pick out the Oracle home and SID properties
            while (rs.next())
            {
    			propName  = rs.getString(1);
    			propValue = rs.getString(2);
    			
    			if (ORACLE_HOME.equals(propName))
    			{
    			    oracleHome = propValue;
    			    continue;
    			}
    			
    			if (SID.equals(propName))
    			{
    			    oracleSid = propValue;
    			}
            }
        }
        finally
		{
			JDBCUtil.close(stmt, rs);
		}

        if ( request != null && omsPerlPath == null)
        {
            return verifyDBACredentials(dbc, request, target, type, creds, 
                                        oracleHome, oracleSid, bundle,pdpRuntime);
        }
        else
        {
            return verifyDBACredentials(dbc, request, target, type, creds, 
                    oracleHome, oracleSid, bundle,pdpRuntime,omsPerlPath);
        }
		
    }

    /**
     Verify Host Credentials.
     @param dbc Database Connection
     @param request Http Request Object.
     @param target Host name
     @param type Target type, must match <type>HOST</type>
     @param creds Array with 2 elements of Host username in creds[0] and Host password in creds[1] 
     @throws java.sql.SQLException if DB Error occurs.
     @throws CredsException if Peform Op encounters Error that should not occur.
    */
    public static void verifyHostCredentials(OracleConnection dbc, 
                                 HttpServletRequest request,
    							 String target,
                                 String type, 
                                 String[] creds,
                                 ResourceBundle bundle)
    throws java.sql.SQLException, CredsException
    {
        verifyHostCredentials(dbc, request, target, type, creds, bundle, null);
    }   

    /**
     Verify Host Credentials.
     @param dbc Database Connection
     @param request Http Request Object.
     @param target Host name
     @param type Target type, must match <type>HOST</type>
     @param creds Array with 2 elements of Host username in creds[0] and Host password in creds[1] 
     @param pdpRuntime PDPRuntime object for PAAS functionality.
     @throws java.sql.SQLException if DB Error occurs.
     @throws CredsException if Peform Op encounters Error that should not occur.
    */
    public static void verifyHostCredentials(OracleConnection dbc, 
                                 HttpServletRequest request,
    							 String target,
                                 String type, 
                                 String[] creds,
                                 ResourceBundle bundle,
                                 PDPRuntime pdpRuntime)
    throws java.sql.SQLException, CredsException
    {       
    	// perform op using perl
    	// this is just a little test program, so we don't need much
        setPDPRuntimeTrusted(pdpRuntime);
    	String command = "%perlbin%/perl";
        String[] args = {"-", creds[0]};
        String stdin = "exit(0);\n";
        RemoteOperationResult result = RemoteCtrl.remoteOp(dbc, target, type, creds[0], creds[1],
    														command, args, stdin, bundle, pdpRuntime);
    
    	if (result == null)
    	{
    		throw(new oracle.sysman.eml.creds.CredsException(bundle.getString("REMOTE_OP_ERROR")));
    	}
    	
    	int exitval = result.getExitVal();
    	
    	if (exitval != 0)
    	{
            String errmsg = result.getOutput();
    		if (errmsg.startsWith("Error from external process: ") && 
                (errmsg.endsWith(" 6") || errmsg.endsWith(" 7")))
    		{
    		    throw(new oracle.sysman.eml.creds.CredsException(bundle.getString("BAD_HOST_CREDENTIALS_ERROR")));
    		}
    		
    		throw(new oracle.sysman.eml.creds.CredsException(result.getOutput()));
    	}
    }

	/** 
     Verify oracle home credentials.
     @param dbc Database Connection
     @param request Http Request Object.
     @param target Host name
     @param type Target type, must match <type>HOST</type>
     @param ohome Oracle Home
     @param creds Array with 2 elements of Host username in creds[0] and Host password in creds[1] 
     @return True if credentials are ok and target has good oracle home.
     @throws java.sql.SQLException if DB Error occurs.
     @throws CredsException if Peform Op encounters Error that should not occur including invalid host credentials.
    */
    public static boolean verifyOHCredentials(OracleConnection dbc, 
    										  HttpServletRequest request,
    										  String target,
                   					          String type, 
                   					          String ohome,
                   					          String[] creds,
                   					          ResourceBundle bundle)
    throws java.sql.SQLException, CredsException
	{
        return verifyOHCredentials(dbc, request, target, type, ohome, creds, 
                            bundle, (PDPRuntime)null);
    }

	/** 
     Verify oracle home credentials.
     @param dbc Database Connection
     @param request Http Request Object.
     @param target Host name
     @param type Target type, must match <type>HOST</type>
     @param ohome Oracle Home
     @param creds Array with 2 elements of Host username in creds[0] and Host password in creds[1] 
     @param bundle Resource Bundle.
     @param pdpRuntime PDPRuntime object for PAAS functionality.
     @return True if credentials are ok and target has good oracle home.
     @throws java.sql.SQLException if DB Error occurs.
     @throws CredsException if Peform Op encounters Error that should not occur including invalid host credentials.
    */
    public static boolean verifyOHCredentials(OracleConnection dbc, 
    										  HttpServletRequest request,
    										  String target,
                   					          String type, 
                   					          String ohome,
                   					          String[] creds,
                   					          ResourceBundle bundle,
                                              PDPRuntime pdpRuntime)
    throws java.sql.SQLException, CredsException
	{	
    	// perform op using perl
    	// this is just a little test program, so we don't need much
        setPDPRuntimeTrusted(pdpRuntime);
    	String command = "%perlbin%/perl";
        String[] args = {"-", ohome};
    	String stdin = 
    		"require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n" +
    		"$dba = dirPermission($ARGV[0]);\n" +
    		"print $dba;\n" +
    		"exit(0);\n";
    		
        RemoteOperationResult result = 
            RemoteCtrl.remoteOp(dbc,target,type,creds[0],creds[1],command,args,stdin,
                                bundle,pdpRuntime);
    
    	if (result == null)
    	{
    		throw(new oracle.sysman.eml.creds.CredsException(bundle.getString("REMOTE_OP_ERROR")));
    	}
    	
    	int exitval = result.getExitVal();
    	
    	if (exitval != 0)
    	{
            String errmsg = result.getOutput();
    		if (errmsg.startsWith("Error from external process: ") && 
                (errmsg.endsWith(" 6") || errmsg.endsWith(" 7")))
    		{
    		    throw(new oracle.sysman.eml.creds.CredsException(bundle.getString("BAD_HOST_CREDENTIALS_ERROR")));
    		}
    		
    		throw(new oracle.sysman.eml.creds.CredsException(result.getOutput()));
    	}
    	
        if(result.getOutput().equals("OK"))
        {
            return true;
        }
        
        return false;
    }

    /*
     * Verify that the SYS username/pwd are valid for the target.
     */
    public static ArrayList isOSAuthenticated(Connection repConn, 
											  String targetName, 
			    		  				      String targetType,
                   				              String username, 
                   				              String password,
                   				              String oracleHome, 
                   				              String oracleSid, 
                   				              String sourceDBUsername, 
                   				              String sourceDBPassword,	
											  ResourceBundle bundle,
                                              HttpServletRequest request)
	throws java.sql.SQLException, CredsException, java.io.IOException {
        return isOSAuthenticated(repConn,targetName,targetType,username,password,
                oracleHome,oracleSid,sourceDBUsername,sourceDBPassword,bundle,request,
                (PDPRuntime) null);
	}
	
	/*
     * Verify that the SYS username/pwd are valid for the target.
     */
    public static ArrayList isOSAuthenticated(Connection repConn, 
											  String targetName, 
			    		  				      String targetType,
                   				              String username, 
                   				              String password,
                   				              String oracleHome, 
                   				              String oracleSid, 
                   				              String sourceDBUsername, 
                   				              String sourceDBPassword,
											  ResourceBundle bundle,
                                              HttpServletRequest request,
                                              PDPRuntime pdpRuntime)
	throws java.sql.SQLException, CredsException, java.io.IOException {
        return isOSAuthenticated(repConn,targetName,targetType,username,password,
                oracleHome,oracleSid,sourceDBUsername,sourceDBPassword,bundle,request,
                pdpRuntime,(String) null);
    }
    
	/*
     * Verify that the SYS username/pwd are valid for the target.
     */
    public static ArrayList isOSAuthenticated(Connection repConn, 
											  String targetName, 
			    		  				      String targetType,
                   				              String username, 
                   				              String password,
                   				              String oracleHome, 
                   				              String oracleSid, 
                   				              String sourceDBUsername, 
                   				              String sourceDBPassword,
											  ResourceBundle bundle,
                                              HttpServletRequest request,
                                              PDPRuntime pdpRuntime,
                                              String omsPerlPath)
	throws java.sql.SQLException, CredsException, java.io.IOException {
        setPDPRuntimeTrusted(pdpRuntime);
        String clone_util_10_2 = "";
        if (request != null && omsPerlPath == null) {
            clone_util_10_2 = RemoteCtrl.getOMSPerlPath(request.getSession().getServletContext(),null) 
                           + System.getProperty("file.separator") + CLONE_UTIL_10_2_PL;
        } else if (omsPerlPath != null) {
            clone_util_10_2 = omsPerlPath + System.getProperty("file.separator") + CLONE_UTIL_10_2_PL;
        }
		String clone_util_10_2_pl = RemoteCtrl.getFileContent(clone_util_10_2);
		
        String script = clone_util_10_2_pl +
            "my $oracleHome = $ARGV[0];\n"+
            "my $oracleSid = $ARGV[1];\n"+
            "my $sourceDBUserName = \"" + escapePerlString(sourceDBUsername) + "\";\n"+
            "my $sourceDBPassword = \"" + escapePerlString(sourceDBPassword) + "\";\n"+
            "my $retVal = testLocalConnection($oracleHome, $oracleSid, $sourceDBUserName, $sourceDBPassword);\n"+
            "print \"$retVal\";\n"+
            "exit 0;\n";
            
        String[] arguments = { oracleHome, oracleSid };
        String outputDelimeter = null;
        return RemoteCtrl.runPerlScript(repConn,targetName, targetType, username, password,
                                        script, arguments, outputDelimeter, bundle);
	}

    /*
     * escape a value for use inside a perl double quoted string
     */
    private static String escapePerlString(String value)
    {
        if (value == null)
        {
            return null;
        }
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '\\' || c == '"' || c == '$' || c == '@')
            {
                escaped.append('\\');
            }
            escaped.append(c);
        }
        return escaped.toString();
    }
    
    public static String getFileContent(String fileName) throws IOException
    {
        StringBuffer buffer = new StringBuffer();
        FileReader fileReader = new FileReader(fileName);
        char array [] = new char[READ_FILE_BUFFERSIZE];
        int len = 0;
        int total = 0;
        try
        {
            while((len = fileReader.read(array,0,READ_FILE_BUFFERSIZE)) >= 0)
            {
                buffer.append(array, 0, len);
                total = total + len;
            }
        }
        finally
        {
            fileReader.close();
        }
        buffer.setLength(total);
        return buffer.toString()+"\n";
    }
    
	/*
     * get the full directory for oms perl files
     */		   
    public static String getOMSPerlPath(ServletContext context, String[] comps)
    {
        String sep   = System.getProperty("file.separator");
        String path = sep + "WEB-INF" + sep + "perl";
        
        // append components to the perl path
        if(comps != null && comps.length > 0)
        {
            for(int i=0; i < comps.length; i++)
            {
                path = path + sep + comps[i];
            }
        }
        
        return context.getRealPath(path);
    }
    
    /*
     * Verify that the perl script runs OK and gets the return values.
     */
    public static ArrayList runPerlScript(Connection repConn, 
											  String targetName, 
			    		  				      String targetType,
                   				              String username, 
                   				              String password,
                   				              String script, 
                   				              String[] arguments,
                                              String outputDelimeter,
											  ResourceBundle bundle)
	throws java.sql.SQLException, CredsException
	{
        return runPerlScript(repConn,targetName,targetType, username, password,
                             script,arguments,outputDelimeter,bundle,
                              (PDPRuntime) null);
    }
    /*
     * Verify that the perl script runs OK and gets the return values.
     */
    public static ArrayList runPerlScript(Connection repConn, 
											  String targetName, 
			    		  				      String targetType,
                   				              String username, 
                   				              String password,
                   				              String script, 
                   				              String[] arguments,
                                              String outputDelimeter,
											  ResourceBundle bundle,
                                              PDPRuntime pdpRuntime)
	throws java.sql.SQLException, CredsException
	{
        ArrayList params = new ArrayList();
		
    	EMDClient            client = null;
    	RemoteOperationResult result = null; 
    	String command = null;
        String[] args = null; 
        String errMsg = null;
        String severity = null;
        int exitVal = -1;
        ArrayList retVals = null;
        
        setPDPRuntimeTrusted(pdpRuntime);
        String stdin   = script;
        command = "%perlbin%/perl";
        
        // all arguments are after the '-'
        if(arguments != null && arguments.length > 0)
        {
            // + 1 to add the space for the '-'
        	args = new String[ arguments.length + 1];
        	 // start of arguments is after the '-'
            int i = 0 + 1;
        	args[0] = "-";
        	
        	for(int j=0;j<arguments.length;j++)
        	{
        	    args[i] = arguments[j];
        	    i++;  // move to next element of args
        	}
        }
        else
        {
            // need to have args array even if there aren't any, since
            // function cannot have args = null, must give it at least
            // an empty string
            args = new String[]{""};
        }
        
        //now performing the operation 
        result = RemoteCtrl.remoteOp(repConn,targetName,targetType,username,
                                     password, command, args, stdin, bundle, 
                                     pdpRuntime);
        
        if (result == null)
        {
			throw(new oracle.sysman.eml.creds.CredsException(bundle.getString("REMOTE_OP_ERROR")));	
        }
         
        exitVal = result.getExitVal(); //get the exit value
           
        // if exit value isn't 0 then something wrong, could be agent creds issue
    	if (result.getExitVal() != 0)
        {
            String error = result.getOutput();
            if (error != null)
            {
				if(error.indexOf("Invalid username") > 0)
				{
            	    m_log.error("Operation failed: " + error);
					throw(new oracle.sysman.eml.creds.CredsException(error));
				}
                else if (error.indexOf("NMO not setuid-root") > 0)
                {
                    //handle NMO not setuid root here
            	    m_log.error("Operation failed : " + error + " Please consult your system administrator." +
                                " On a Unix install, a process is called nmo which lives in $ORACLE_HOME/bin" +
                                " directory of the Agent install. The nmo must be setuid root before it can be used successfully.");
            	    throw(new oracle.sysman.eml.creds.CredsException(""));
                }
                else
                {
        		    m_log.error("Operation failed : " + error);
                    throw(new oracle.sysman.eml.creds.CredsException(error));
        	    }
            }
            else
            {
                throw(new oracle.sysman.eml.creds.CredsException(bundle.getString("BAD_HOST_CREDENTIALS_ERROR")));
            }
        }
        
        //
        // get values returned from perl running on agent and add to output params
        //
        retVals = new ArrayList();
        if(outputDelimeter != null)
        {
            retVals = RemoteCtrl.getTokens(result.getOutput(), outputDelimeter);
        }
        else
        {
            retVals.add(result.getOutput());
        }
		
		// exit code, severity, and error message are the first 3 values
        params.add(new Integer(exitVal).toString());
        params.add(severity == null ? "" : severity);
        params.add(errMsg   == null ? "" : errMsg);  
		
        for(int i=0; i < retVals.size(); i++)
        {
			params.add(retVals.get(i));
		}
        	
        return params;
	}

    /**
     * Tokenize the input string (tStr) and return an ArrayList of the 
     * tokens. A delimiter at the start of the remaining string yields an
     * empty String token.
     * The delimiter can be any string, for example at string, a single character.
     * If an empty string is passed  in for the delimiter, an ArrayList 
     * with the input string as its single node will be returned (effectively 
     * no tokens are found).
     * 
     * @param tStr Input string
     * @param tDelimiter Token delimiter
     * @return An ArrayList of Strings containing all the tokens found in tStr
     */
    public static ArrayList getTokens(String tStr, String tDelimiter)
    {
        ArrayList tokens = new ArrayList();
        String token     = null;
        int foundIdx     = 0;
        int startIdx     = 0;
        int delLen       = 0;
        
        if (tStr == null || tStr.length() == 0)
        {
            return tokens;
        }
        
        if (tDelimiter == null)
        {
            tDelimiter = " ";
        }
        
        try
        {
            delLen = tDelimiter.length();
            foundIdx = delLen > 0 ? tStr.indexOf(tDelimiter) : -1;
            while (foundIdx != -1)
            {
                if (foundIdx == 0)
                {
                    token = "";
                }
                else
                {
                    token = tStr.substring(0, foundIdx).trim();
                }
                
                tokens.add(token);
                startIdx = foundIdx + delLen;
                if(startIdx < tStr.length())
                {
                    tStr = tStr.substring(startIdx, tStr.length());
                }
                else
                {
                    tStr = "";
                }
                foundIdx = tStr.indexOf(tDelimiter);
            }
            
            // check for case where you have a remaining value which is not at
            // end of string
            if(tStr.length() > 0)
            {
                tokens.add(tStr.trim());
            }
        }
        catch(NullPointerException e)
        {
        }
        
        return tokens;
    }

    

    /**
       Perform a remote operation via the agent side emd and data mover
       target side classes/tools using the supplied arguments.
       @param client The emd client from which to do the remote operation.
       @param username Target username.
       @param password Target password.
       @param command String containing vector of command strings.
       @param args Arguments for the command specified as an array of strings.
       @param stdin stdin for the commands indicated as a command oriented string which can contain multiple commands.
       @return Result of the command terminated with a '\n'.
    */
   
    public static RemoteOperationResult remoteOp(EMDClient client, 
												 String username, 
												 String password, 
												 String command,
												 String[] args, 
												 String stdin) 
    {
        return remoteOp(client, username, password, command, 
                        args, stdin, null);
    }

    /**
       Perform a remote operation via the agent side emd and data mover
       target side classes/tools using the supplied arguments.
       @param client The emd client from which to do the remote operation.
       @param username Target username.
       @param password Target password.
       @param command String containing vector of command strings.
       @param args Arguments for the command specified as an array of strings.
       @param stdin stdin for the commands indicated as a command oriented string which can contain multiple commands.
       @param pdpRuntime PDPRuntime object for PAAS functionality.
       @return Result of the command terminated with a '\n'.
    */
    public static RemoteOperationResult remoteOp(EMDClient client, 
												 String username, 
												 String password, 
												 String command,
												 String[] args, 
												 String stdin,
                                                 PDPRuntime pdpRuntime) 
    {
        RemoteOperationResult result = null; 
        String errMsg = null;
        int    exitVal = -1;
        setPDPRuntimeTrusted(pdpRuntime);
        try {
            result = client.remoteOperation(username, password, command, args, stdin, pdpRuntime);
            if (result.getExitVal() > 0) {
                result.setExitVal(exitVal);
            }
        }
        catch(CommException e)
        {
            errMsg = e.getMessage();
            result = new RemoteOperationResult(errMsg, exitVal);
        }
    	catch(RemoteOperationException e)
    	{
            errMsg = (e.getErrMsg()).trim();
            result = new RemoteOperationResult(errMsg, exitVal);
      	}
        catch(Exception e)
	    {
            errMsg = e.getMessage();
            if (errMsg == null)
            {
                errMsg = "ERR_CONNUNKNOWN";
                exitVal = -1;
            }

            result = new RemoteOperationResult(errMsg, exitVal);
        }

        return result;
    }

	/**
     Perform a remote operation via the emd data mover
     target side classes/tools using the supplied arguments and input data.
     Input using an input stream.
     @param repconn Repository connection.
     @param target Target name.
     @param type Target type.
     @param username Target username.
     @param password Target password.
     @param command String containing vector of command strings.
     @param args Arguments for the command specified as an array of strings.
     @param fileStream An InputStream that provides the data to download to the agent.
     @return Stream of the remote operation if successful. Throws exception with an error message if not successful.
    */
    public static RemoteOperationInputStream remoteOpStream(Connection repconn, 
                                                            String target, 
                                                            String type, 
                                                            String username, 
                                                            String password, 
                                                            String command,
                                                            String[] args, 
                                                            InputStream fileStream,
                                                            ResourceBundle bundle)
    throws CredsException, java.sql.SQLException
    {
        return remoteOpStream(repconn, target,type,username, password, command, 
                                args,fileStream, bundle, (PDPRuntime)null);
    }
    
    /**
     Perform a remote operation via the emd data mover
     target side classes/tools using the supplied arguments and input data.
     Input using an input stream.
     @param repconn Repository connection.
     @param target Target name.
     @param type Target type.
     @param username Target username.
     @param password Target password.
     @param command String containing vector of command strings.
     @param args Arguments for the command specified as an array of strings.
     @param fileStream An InputStream that provides the data to download to the agent.
     @param pdpRuntime PDPRuntime object for PAAS functionality.
     @return Stream of the remote operation if successful. Throws exception with an error message if not successful.
    */
    public static RemoteOperationInputStream remoteOpStream(Connection repconn, 
                                                            String target, 
                                                            String type, 
                                                            String username, 
                                                            String password, 
                                                            String command,
                                                            String[] args, 
                                                            InputStream fileStream,
                                                            ResourceBundle bundle,
                                                            PDPRuntime pdpRuntime)
    throws CredsException, java.sql.SQLException
    {
        // get the emd client, need it for remoteOperationinputStream call
        setPDPRuntimeTrusted(pdpRuntime);
        EMDClient client = RemoteCtrl.createRemoteEMDClient(repconn, target, type, 
	                                                        bundle);
        if(client == null)
		{
            return null;
		}
       // perform the operation via the remote emd
        RemoteOperationInputStream result = null; 
        String errMsg = null;
        int    exitVal = -1;
        try
        {
            // get the available bytes if we have input stream
            ByteArrayInputStream ip = null;
            long available = -1;
            if(fileStream != null)
            {
                available = fileStream.available();
            }
            result = client.remoteOperation(username, password, command, args, 
                                            fileStream, true, 0, 
                                            false, -1l, true, 
                                            true, available, pdpRuntime);
        }
        catch(CommException e)
        {
            throw(new oracle.sysman.eml.creds.CredsException(e.getMessage()));
        }
    	catch(RemoteOperationException e)
    	{
            throw(new oracle.sysman.eml.creds.CredsException(e.getMessage()));
       	}
        catch(Exception e)
	    {
            throw(new oracle.sysman.eml.creds.CredsException(e.getMessage()));
        }

        return result;
    }
    
    /* private helper method to set PDPRuntime object
     * as trusted and set some mandatory properties.
     */
    private static void setPDPRuntimeTrusted(PDPRuntime pdpRuntime)
    {
        if(pdpRuntime == null)
            return;
            
        try {
            pdpRuntime.addPDPProperty(new NVProperty("PLUGIN", "core"));
            pdpRuntime.addPDPProperty(new NVProperty("FUNCTIONALITY", "jobsystem"));
            pdpRuntime.addPDPProperty(new NVProperty("JOBTYPE", "jobtype"));
            pdpRuntime.addPDPProperty(new NVProperty("JOBNAME", "jobname"));
            pdpRuntime.setTrusted(true);
        }catch(PDPException pdpe)
        {
            if(m_log.isDebugEnabled())
            {
                m_log.debug("PDPException while setting PDPRuntime trusted: " + pdpe.getMessage());
            }
        }
    }    
}
