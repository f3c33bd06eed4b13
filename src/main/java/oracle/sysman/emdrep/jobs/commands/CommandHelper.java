/*
 * Static helpers for job commands that read typed values out of a raw command-parameter map and
 * resolve placeholders in command strings against repository tables. Comma-separated parameters
 * become int or String arrays, with backslash escapes for literal commas in the String form. The
 * placeholders %emd_root% and %perlbin% are resolved with queries on the given connection,
 * %job_default_shell% through the host's OS property, and %oms_root% from a JVM system property.
 * Step targets can be published back to the job as out parameters through the CommandManager. Each
 * method that opens a connection or statement releases it in a finally block.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * collection of helper functions
 * 
 */

public class CommandHelper
{
	// logging category
	private static final Category s_log = Category.getInstance("em.jobs");

	public static final String MISSING_CREDENTIALS = "Missing credentials (username or password)";

	/**
	 * Returns the value or null; only when the parameter is absent it stores a message in
	 * output[0], so callers must pass an array of at least one element and check it after a null
	 * return.
	 */
	public static String getStringParam(HashMap commandParameters, String paramName, String[] output)
	{
		String s = null;

		if ((s = (String)commandParameters.get(paramName)) == null)
		{
			output[0] = "Param " + paramName + " not provided";
		}
		return s;
	}
	public static String getStringParam(HashMap commandParameters, String paramName, String defaultValue)
	{
		String pvalue = (String)commandParameters.get(paramName);
		if (pvalue == null)
			return defaultValue;
		return pvalue;
	}

	/**
	 * Any present value other than "true" in any letter case, such as "yes" or "1", yields false
	 * rather than the default.
	 */
	public static boolean getBooleanParam(HashMap commandParameters, String paramName, boolean defaultValue)
	{
		String pvalue = (String)commandParameters.get(paramName);
		if (pvalue == null)
			return defaultValue;
		return pvalue.equalsIgnoreCase("true");
	}

	public static int getIntParam(HashMap commandParameters, String paramName, int defaultValue)
	{
		String pvalue = (String)commandParameters.get(paramName);
		int retval = defaultValue;
		// The emptiness check runs before trimming, so a blank value such as "  " trims to "" and
		// then fails parsing, which also falls back to the default.
		if ((pvalue == null) || (pvalue.length() == 0))
			return defaultValue;

		pvalue = pvalue.trim();

		try
		{
			retval = (new Integer(pvalue)).intValue();
		}
		catch (NumberFormatException e)
		{
			// A non-numeric value is not reported; for example "12a" quietly yields defaultValue.
			retval = defaultValue;
		}

		return retval;
	}

    /**
     * Shared zero-length results for absent parameters; being empty they cannot be altered by
     * callers.
     */
    final static int[] EMPTY_INT_ARRAY = new int[0];
    final static String[] EMPTY_STR_ARRAY = new String[0];

    public static int[] getParamAsIntArray(HashMap commandParameters, String paramName) throws NumberFormatException
    {
        String param = (String) commandParameters.get(paramName);
            
        if (param == null)
                return EMPTY_INT_ARRAY;
                
        // StringTokenizer skips empty tokens and does not trim, so "1,,2" yields {1, 2}, while "1,
        // 2" makes new Integer(" 2") throw NumberFormatException to the caller.
        StringTokenizer stok = new StringTokenizer(param, ",");
        Vector v = new Vector();
        while (stok.hasMoreTokens())
        {
            v.addElement(new Integer(stok.nextToken()));
        }

        int[] ret = new int[v.size()];
        for (int i = 0; i < ret.length; i++)
        {
            ret[i] = ((Integer) v.elementAt(i)).intValue();
        }
        
        return ret; 
    }
    
    public static String[] getParamAsStringArray(HashMap commandParameters, String paramName)
    {
        // a vector parameter (a job type's paramValues) is already the array
        if (commandParameters.get(paramName) instanceof String[])
            return (String[]) commandParameters.get(paramName);
        String param = (String) commandParameters.get(paramName);
            
        if (param == null)
                return EMPTY_STR_ARRAY;
                
        // parsing the string before looking for comma.
        // Note: this code may look strange, it deals with the use-case 
        // where a user wants to escape comma:  'america\, south america'
        int index = param.indexOf("\\,,");
        int position = 0;
        while (index != -1)
        { 
            param = param.substring(0, index+2) + " ," + param.substring(index+3);
            position = index;
            // Searching again from the old index cannot match the same spot, since the text there
            // now reads "\, " instead of "\,,".
            index = param.indexOf("\\,,", position);
        }
        StringTokenizer stok = new StringTokenizer(param, ",");
        Vector v = new Vector();
        String tempStr = "";
        String token = "";
        // Tokens ending in a backslash are joined with the next token and a literal comma, the
        // entry trimmed as a whole; e.g. "america\, south america" yields the single entry
        // "america, south america", and "a\," the entry "a,".
        while (stok.hasMoreTokens())
        {            
            token = stok.nextToken();
            if (token.endsWith("\\"))
            {
                //escape the comma
                tempStr += token.substring(0,token.length()-1) + ',';
            }else
            {
                tempStr += token;
                v.addElement(tempStr.trim());
                tempStr = "";
            }
        }
        // Flushes a pending escaped entry when the last token ended in a backslash, such as "x,y\"
        // giving "x" and "y,".
        if (tempStr.length() > 0)
            v.addElement(tempStr.trim());

        String[] ret = new String[v.size()];
        v.copyInto(ret);
        
        return ret;
    }
    
    /**
     * Wraps CommandManager.writeOutput so callers need not handle SQLException; the message is
     * dropped if writing fails.
     */
    public static void writeOutput(CommandManager manager, String message)
    {
        try
        {
            manager.writeOutput(message);
        }
        catch (SQLException e)
        {
            // failures writing the output are ignored
        }

    }
    
    /**
     * The i-th step target is paired with the i-th entry of each name array, so a name array
     * shorter than the target list leaves later targets unpublished and extra names are ignored;
     * null entries skip that target for that kind. For example, names {"tn"} and types {null,
     * "tt"} with two targets add tn = first target's name and tt = second target's type.
     * addJobParams is called even when no parameter was collected.
     */
    public static void setTargetOutParameters (CommandManager manager, String[] targetNameParams, String[] targetTypeParams)
    throws SQLException
    {
        Target[] tgts = manager.getStepTargets();
        Vector paramVector = new Vector();
        
        for (int i = 0; i < tgts.length; i++)
        {
            if ((targetNameParams != null) && (i < targetNameParams.length)) 
            {
                String tgtNameParam = targetNameParams[i];
                if (tgtNameParam != null)
                {
                    Parameter p = new Parameter(tgtNameParam, tgts[i].getName());
                    paramVector.addElement(p);
                }
            }
            if ((targetTypeParams != null) && (i < targetTypeParams.length))
            {
                String tgtTypeParam = targetTypeParams[i];
                if (tgtTypeParam != null)
                {
                    Parameter p = new Parameter(tgtTypeParam, tgts[i].getType());
                    paramVector.addElement(p);
                }
            }
        }
        
        Parameter[] params = new Parameter[paramVector.size()];
        paramVector.copyInto(params);
        manager.addJobParams(params);
    }
    
    /**
     * Reads single out-parameter names from the map and wraps each in a one-element array, so only
     * the first step target can be published this way.
     */
    public static void setTargetOutParameters (CommandManager manager, HashMap commandParameters)
    throws SQLException
    {
        String TARGET_NAME_PARAM = "targetNameOutParam";
        String TARGET_TYPE_PARAM = "targetTypeOutParam";

        String[] targetNameParams = null;
        String[] targetTypeParams = null;
        
        String targetNameParam = (String) commandParameters.get(TARGET_NAME_PARAM);
        if (targetNameParam != null)
        {
            targetNameParams = new String[] {targetNameParam};
        }

        String targetTypeParam = (String) commandParameters.get(TARGET_TYPE_PARAM);
        if (targetTypeParam != null)
        {
            targetTypeParams = new String[] {targetTypeParam};
        }
        setTargetOutParameters(manager, targetNameParams, targetTypeParams);
    }
    
    /**
     * Replaces every non-overlapping occurrence from left to right; for example "%emd_root%/bin"
     * with "/oh" becomes "/oh/bin". The loop ends once indexOf returns -1, after appending any
     * text left after the last match.
     */
    private static String replaceString(String s, String pattern, String replacement)
    {
        int startIndex = 0;
        int currIndex = 0;
        StringBuffer retString = new StringBuffer();
        int plen = pattern.length();
        
        while (currIndex >= 0)
        {
            currIndex = s.indexOf(pattern,startIndex);
            if (currIndex >= 0)
            {
                retString.append(s.substring(startIndex,currIndex));
                retString.append(replacement);
                startIndex = currIndex + plen;
            } else
            {
                if (startIndex < s.length())
                {
                    retString.append(s.substring(startIndex));
                }
            }
        }
        return retString.toString();
    }
    

    /**
     * Reads the property from the agent target (type 'oracle_emd') that shares the given target's
     * emd_url, not from the target itself; returns the first row's value or null when no row
     * matches.
     */
    public static String getTargetInstanceProperty(
           Connection conn,
           String propertyName,
           String targetName,
           String targetType
       ) throws SQLException
    {
        String SQL =
           "SELECT property_value "+
           " FROM   MGMT_TARGET_PROPERTIES p, MGMT_TARGETS t1, "+
           "        MGMT_TARGETS t2 "+
           " WHERE  t1.target_name=? "+
           " AND    t1.target_type=? "+
           " AND    t1.emd_url=t2.emd_url "+
           " AND    t2.target_type='oracle_emd' " +
           " AND    t2.target_guid=p.target_guid " +
           " AND    p.property_name=?";

       PreparedStatement stmt = null;
        ResultSet rs = null;
        String value = null;

        try
        {
            stmt = conn.prepareStatement(SQL);
            stmt.setString(1,  targetName);
           stmt.setString(2,  targetType);
           stmt.setString(3,  propertyName);

            rs = stmt.executeQuery();
            if(rs.next())
                value = rs.getString(1);

            if( s_log.isInfoEnabled() )
                s_log.info("Returning "+value+" for target instance property "+propertyName);

            return value;
        } finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }
    private static final String JOB_DEFAULT_SHELL = "%job_default_shell%";

    /**
     * Looks up the 'OS' property of the host target named by the given target's host_name and
     * throws SQLException when no row exists. As a side effect it rewrites args into shell
     * arguments: args ["ls", "-l"] on a Unix host become ["-c", "ls -l"] and "/bin/sh" is
     * returned. A null or empty args list is left as it is.
     */
    private  static String getDefaultShell(
            Connection conn,
            String targetName,
            String targetType,
            List args
        ) throws SQLException
    {
        String SQL =
			"select property_value"+
			"  from mgmt_targets t, mgmt_target_properties p"+
			"  where t.target_name = (select host_name from mgmt_targets "+
			"\t  \t\t\t\t   where target_name=? and target_type=?)"+
			"  and t.target_guid = p.target_guid"+
			"  and p.property_name = 'OS'";

        PreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
            stmt = conn.prepareStatement(SQL);
			stmt.setString(1,  targetName);
			stmt.setString(2,  targetType);

            rs = stmt.executeQuery();
			String osType = null;
			if(rs.next())
			{				
				osType = rs.getString(1);
			}
			else
				throw new SQLException("No records found for the OS information for target "+targetName);
				
			// The arguments are joined with single spaces so the shell receives the whole command
			// as one string after its flag.
			int sz = (args == null)?0:args.size();
			StringBuffer argsBuf = null;
			String combinedArgs = null;

			if (sz > 0)
			{
				argsBuf = new StringBuffer();
			
				argsBuf.append((String)args.get(0));
				for (int i=1; i<sz; i++) 
				{ 
					argsBuf.append(" "); 
					argsBuf.append((String)args.get(i));
				}

				combinedArgs = argsBuf.toString();
			
				// clear the arguments
				args.clear();
			}

			String shell = null;
			String shellFlag = null;

			// Any OS value starting with "win" in any letter case selects cmd with /c; every other
			// value, including null, selects /bin/sh with -c.
			if (osType != null && osType.toLowerCase().startsWith("win"))
			{
				shell = "cmd";
				shellFlag = "/c";
			}
			else
			{
				shell = "/bin/sh";
				shellFlag = "-c";
			}
			
			if (args != null && combinedArgs != null)
			{
				args.add(shellFlag);
				args.add(combinedArgs);
			}

            return shell;
        } finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }
    
    private static final String EMD_ROOT = "%emd_root%";
    private static final String PERL_BIN = "%perlbin%";
    private static final String OMS_ROOT = "%oms_root%";
    private static final String s_CRLF = "\r\n";
    
    private static String getEmdRoot(Connection conn, String targetName, String targetType) throws SQLException
    {
        return getTargetInstanceProperty(conn, "OracleHome", targetName, targetType);
    }
    
    /**
     * With no PerlBin property the path is derived from the agent home: a leading "/" means a Unix
     * path, so "/oh" gives "/oh/perl/bin", and anything else, such as "C:\oh", gives
     * "C:\oh\perl\bin".
     */
    private static String computePerlBin(Connection conn, String targetName, String targetType, String emdRoot) throws SQLException
    {
        String perlBin = getTargetInstanceProperty(conn, "PerlBin", targetName, targetType);
        if (perlBin == null)
        {
            if (emdRoot.startsWith("/"))
            {
                perlBin = emdRoot + "/perl/bin";
            }else
            {
                perlBin = emdRoot + "\\perl\\bin";
            }
        }
        return perlBin;
    }
    
    private static final String EMD_ROOT_NAME = "emd_root";
    private static final String PERL_BIN_NAME = "perlbin";
    private static final String OMS_ROOT_NAME = "oms_root";
    
    /**
     * Normalizes CRLF to LF first, so the result always uses Unix line ends even when no
     * placeholder is present. Only %emd_root% and %perlbin% are replaced here; %oms_root% is
     * handled by replaceSpecialOmsParams. A connection is taken from the manager only when a
     * placeholder occurs, and it is closed afterwards.
     */
    public static String replaceSpecialParams(CommandManager manager, String s, String targetName, String targetType)
                                throws SQLException
    {
        // first replace the string line terminaters onto the UNIX new line character
        s = s.replaceAll(s_CRLF,"\n");
        
        // check to see if special params are used at all
        if ((s.indexOf(EMD_ROOT) < 0) && (s.indexOf(PERL_BIN) < 0))
            return s;

        Connection c = null;
        
        try
        {
            c = manager.getConnection();

            String emdRoot = getEmdRoot(c, targetName, targetType);
            // The agent home is resolved first because it feeds the fallback Perl path.
            String perlBin = computePerlBin(c, targetName, targetType, emdRoot);
        
            // replace %emd_root%
            s = replaceString(s, EMD_ROOT, emdRoot);
        
            // replace %perlbin%
            s = replaceString(s, PERL_BIN, perlBin);
        
        } finally
        {
            JDBCUtil.close(c);
        }
        return s;
    }

    /**
     * Accepts the placeholder only as the entire command; text merely containing it raises
     * SQLException. On success it returns the shell name, and the args list passed in is rewritten
     * in place by getDefaultShell to hold the shell flag and the joined arguments.
     */
    public static String replaceDefaultShell(CommandManager manager, String s, 
											 String targetName, String targetType,
											 List args)
                                throws SQLException
    {
		// check to see if special params are used at all
        if (s.indexOf(JOB_DEFAULT_SHELL) < 0)
            return s;

		// check that command exactly is '%job_default_shell%', because
		// this special is resolved only at top-level command
		// other uses of this parameters make no sense
		if (!s.equals(JOB_DEFAULT_SHELL)) {
			throw new SQLException("'" + s + "' is an invalid command : not supported.");
		}

        Connection c = null;
        
        try
        {
            c = manager.getConnection();
            String jobDefaultShell = getDefaultShell(c, targetName, targetType, args); 
        
            if (jobDefaultShell != null)
            	s = replaceString(s, JOB_DEFAULT_SHELL, jobDefaultShell);
        
        } finally
        {
            JDBCUtil.close(c);
        }
        return s;
    }
    
    public static String replaceSpecialOmsParams(String s)
	{
		if (s == null)
			return null;

        // check to see if special params are used at all
        if (s.indexOf(OMS_ROOT) < 0)
            return s;
			
		// ORACLE_HOME is read as a JVM system property, not an environment variable, so an unset
		// property gives null, which StringBuffer.append writes out as the text "null".
		String omsRoot = System.getProperty("ORACLE_HOME");
        s = replaceString(s, OMS_ROOT, omsRoot);
		return s;
    }

    
    /**
     * Returns exactly three parameters in fixed order: emd_root, perlbin and oms_root. The
     * oms_root value comes from passing the bare placeholder through replaceSpecialOmsParams,
     * which yields the ORACLE_HOME system property value.
     */
    public static Parameter[] collectSpecialParams(Connection conn, String targetName, String targetType) throws SQLException
    {
        String emdRoot = getEmdRoot(conn, targetName, targetType);
        String perlBin = computePerlBin(conn, targetName, targetType, emdRoot);
        
        Parameter[] params = new Parameter[3];
        
        params[0] = new Parameter(EMD_ROOT_NAME, emdRoot);
        params [1] = new Parameter(PERL_BIN_NAME, perlBin);
		params [2] = new Parameter(OMS_ROOT_NAME, replaceSpecialOmsParams(OMS_ROOT));
        return params;
    }
}
