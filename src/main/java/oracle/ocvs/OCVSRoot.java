package oracle.ocvs;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The object used to represent a CVS root in a CVS command.
 *
 */
public class OCVSRoot
{
    public static final String ACCESS_METHOD_PSERVER = "pserver";
    public static final String ACCESS_METHOD_FORK = "fork"; 
    public static final String ACCESS_METHOD_EXT = "ext";
    public static final String ACCESS_METHOD_SSH2 = "ssh2";
    
    // Note: the reason that the path specified here does not allow for an
    // arbitrary path component is to prevent a conflict with the other 
    // portions of the access spec.
    
    private static final String PATH_RE = "(\\p{Alpha}:.+)|(/.*)";
    
    /**
     * The CVS root specified by the user.
     */
    private final String _rootSpec;
    
    /**
     * The access method.
     */
    private final String _accessMethod;

    /**
     * The username.
     */
    private final String _userName;
    
    /**
     * The host name.
     */
    private final String _hostName;
    
    /**
     * The repository name.
     */
    private final String _repository;

    /**
     * Constructor.
     * 
     * @param rootSpec original root specification
     * @param accessMethod :pserver:, :fork:, :ext:, :ssh2:,...
     * @param userName user name
     * @param hostName host name
     * @param repository repository path
     */
    public OCVSRoot(String rootSpec, String accessMethod,
                    String userName, String hostName, String repository)
    {
        _rootSpec = rootSpec;
        _accessMethod = accessMethod;
        _userName = userName;
        _hostName = hostName;
        _repository = convertToServerRoot(repository);
    }

    /**
     * Method to return the raw unparsed CVS root.
     * 
     * @return the original root specification passed by user
     */
    public String getRootSpec()
    {
        return _rootSpec;
    }
    
    /**
     * Method to return the access method.
     * 
     * @return :pserver:, or :fork:, or :ext:, or :ssh2:, or ...
     */
    public String getAccessMethod()
    {
        return _accessMethod;
    }

    /**
     * Method to return user name.
     * 
     * @return user name
     */
    public String getUserName()
    {
        return _userName;
    }
    
    /**
     * Method to return host name.
     * 
     * @return host name
     */
    public String getHostName()
    {
        return _hostName;
    }
    
    /**
     * Method to return repository name.
     * 
     * @return repository
     */
    public String getRepository()
    {
        return _repository;
    }

    /**
     * Method to ask whether it is pserver access method.
     * 
     * @return true if access method is :pserver:
     */
    public boolean isAccessPServer()
    {
        return _accessMethod.equals(ACCESS_METHOD_PSERVER);
    }

    /**
     * Method to ask whether it is fork access method.
     * 
     * @return true if access method is :fork:
     */
    public boolean isAccessFork()
    {
        return _accessMethod.equals(ACCESS_METHOD_FORK);
    }

    /**
     * Method to ask whether it is ext access method.
     * 
     * @return true if access method is :ext:
     */
    public boolean isAccessExt()
    {
        return _accessMethod.equals(ACCESS_METHOD_EXT);
    }

    /**
     * Method to ask whether it is ssh2 access method.
     * 
     * @return true if access method is :ssh2:
     */
    public boolean isAccessSsh2()
    {
        return _accessMethod.equals(ACCESS_METHOD_SSH2);
    }

    /**
     * Method to construct root spec.
     * 
     * @return string representation of the CVS root
     */
    public String toString()
    {
    	// Rebuild the root from its parsed parts.
    	
    	StringBuffer rootBuffer = new StringBuffer();
    	
    	rootBuffer.append(':');
    	rootBuffer.append(_accessMethod);
    	
    	if (isAccessPServer()) {
    	    // Safe only while every root with method "pserver" is an OCVSPServerRoot; a plain
    	    // OCVSRoot with that method would throw ClassCastException here.
    	    OCVSPServerRoot pserverRoot = (OCVSPServerRoot)this;
    	    if (pserverRoot.getProxy() != null) {
    	        rootBuffer.append("#proxy=");
    	        rootBuffer.append(pserverRoot.getProxy());
    	    }
    	    if (pserverRoot.getProxyPort() != null) {
    	        rootBuffer.append("#proxyport=");
    	        rootBuffer.append(pserverRoot.getProxyPort());
    	    }
    	}
    	if (isAccessSsh2()) {
    	    // Same cast rule as above, for ssh2 roots and OCVSSsh2Root.
    	    OCVSSsh2Root ssh2Root = (OCVSSsh2Root)this;
    	    if (ssh2Root.getKey() != null) {
    	        rootBuffer.append("#key=");
    	        rootBuffer.append(ssh2Root.getKey());
    	    }
    	    if (ssh2Root.getProxy() != null) {
    	        rootBuffer.append("#proxy=");
    	        rootBuffer.append(ssh2Root.getProxy());
    	    }
    	    if (ssh2Root.getProxyPort() != null) {
    	        rootBuffer.append("#proxyport=");
    	        rootBuffer.append(ssh2Root.getProxyPort());
    	    }
    	}
    	
    	// User name and host name are only output for the pserver, ext
    	// and ssh2 access methods.
    	
    	if (isAccessPServer() || isAccessExt() || isAccessSsh2()) {
    	    rootBuffer.append(':');
    	    rootBuffer.append(_userName);
    	    rootBuffer.append('@');
    	    rootBuffer.append(_hostName);
    	}
    	
    	if (isAccessPServer()) {
    	    OCVSPServerRoot pserverRoot = (OCVSPServerRoot)this;
    	    if (pserverRoot.getPort() != null) {
    	        rootBuffer.append(':');    	        
    	        rootBuffer.append(pserverRoot.getPort());
    	    }
    	}
    	
    	rootBuffer.append(':');
    	rootBuffer.append(_repository);
    	
    	return rootBuffer.toString();
    }
    
    private String convertToServerRoot(String repository)
    {
		// An empty repository is kept as it is instead of becoming "/".
		if (repository.equals("")) {
		    return repository;
		}
		
		// Remove all trailing slashes from the repository path.
		
		// The job of the method is to ensure that the root sent to the server
		// is well-formed.  For example, we do not wish to send a CVS root of
		// /root/ to the server when /root could be used.
		
		repository = OCVSPathName.trimServerSeparators(repository);
		// A path made only of separators, like "///", is trimmed to "", which is then turned back
		// into "/".
		if (repository.equals("")) {
		    return Character.toString('/');
		}
    	
		return repository;
    }
    
    /**
     * Method to parse CVS root.
     * 
     * @param rootSpec CVS root specification
     * @return a specific OCVSRoot subclass object based on the real access 
     * method found in <code>rootSpec</code>
     * @exception ParseException if rootSpec is not well-formed
     */
    public static final OCVSRoot parseRootSpec(String rootSpec) 
        throws ParseException
    {
        /**
         * The general regular expression below splits the CVS root into
         * three groups:
         * 
         * 1 - the access method
         * 2 - the optional access fields, each of the form #name=value
         *     (values may be quoted with ')
         * 3 - the remainder, which is parsed by the method specific to
         *     the access method
         */

        // If the general form does not match, check whether there is
        // nothing more than a path. A local path has one of the
        // following formats:
        //
        //  <drive>:<remainder of path>
        //  /<rest of path>
        //
        // In the case of the drive: format, there is a chance for 
        // confusion with a portion of the configuration that uses a
        // ':' to separate a drive letter from the path. This has been
        // avoided by allowing only a single letter in the drive 
        // indicator.
        
        Pattern pattern = 
            Pattern.compile(":([^:#/]+)((?:#[^:/]+=(?:'[^']*'|[^:/]*))*)((?::|/??).*)");

        // The groups are the access method, the #name=value fields, and the rest, which is handed
        // to the method-specific parser.
        Matcher matcher = pattern.matcher(rootSpec);
        if (!matcher.matches()) {
            
            // At this point need to take a closer look at the format of 
            // the text to see if the CVS root contained in the string 
            // could possibly be just a local path.
            
            pattern = Pattern.compile(PATH_RE);

            matcher = pattern.matcher(rootSpec);
            
            // throwBadRootException always throws, so only a bare path such as "/repo" or
            // "c:/repo" reaches the fork parse below.
            if (!matcher.matches()) {
                // If this is not of the other two forms then there
                // is something wrong with the parsing of the root 
                // string the user has passed.
                
                throwBadRootException(rootSpec);
            }
            
            // Initialize to a string that makes the fork access local
            // path format look like:
            //
            // :fork:c:/repository or :fork:/path/to/repository
            
            return parseForkRootSpec(
                new RootInfo(":fork:" + rootSpec, ":" + rootSpec));
        }

        String accessMethod = matcher.group(1);        
        String accessFields = matcher.group(2);
        RootInfo rootInfo = new RootInfo(rootSpec, matcher.group(3));
        // Stays null when there are no fields; extractAccessVariable treats null as "nothing set".
        String accessFieldArray[] = null;
        if ((accessFields != null) && !accessFields.equals("")) {
            
            // The access fields string starts with a '#' so just need to 
            // split the string in pieces on the keys and values.
            
            accessFields = accessFields.substring(1);
            
            // Break up the string on any '#' or '=' characters so that the
            // names and values can be gotten out. 
            
            accessFieldArray = accessFields.split("[#=]");
            
            // Now attempt to apply some rules to the value entries that were
            // quoted.
            
            pattern = Pattern.compile("^'([^']+)'$");
            for (int i = 0; i < accessFieldArray.length; ++i) {
                matcher = pattern.matcher(accessFieldArray[i]);
                if (matcher.matches()) {
                    accessFieldArray[i] = matcher.group(1);
                }
            }
        }
        
        // This is a helper to assist the methods for working with the 
        // specific access methods.
        
        rootInfo.setAccessFieldArray(accessFieldArray);
        
        if (accessMethod.equals(ACCESS_METHOD_FORK)) {
            return parseForkRootSpec(rootInfo);
        }
        if (accessMethod.equals(ACCESS_METHOD_PSERVER)) {
            return parsePServerRootSpec(rootInfo);
        }
        if (accessMethod.equals(ACCESS_METHOD_EXT)) {
            return parseExtRootSpec(rootInfo);
        }
        if (accessMethod.equals(ACCESS_METHOD_SSH2)) {
            return parseSsh2RootSpec(rootInfo);
        }
        
        // Unknown methods fail with error offset 0, as a ParseException needs an offset.
        throw new ParseException(
            MessageFormat.format(
                "the :{0}: access method is not supported", 
                    new Object[] {accessMethod}), 0);
    }
    
    private static final OCVSRoot parseForkRootSpec(RootInfo rootInfo) 
        throws ParseException
    {       
        // Note: an access method that is 'fork' should not have a
        // user name or a host name given in the root.
        
        Pattern pattern = Pattern.compile("(:|/??)(" + PATH_RE + ")");
        Matcher matcher = pattern.matcher(rootInfo.getRootRemainder());
        if (!matcher.matches()) {
            throwBadRootException(rootInfo.getRootSpec());
        }
        
        return new OCVSRoot(rootInfo.getRootSpec(), 
            ACCESS_METHOD_FORK, 
            null, null, 
            matcher.group(2));
    }
    
    private static final OCVSRoot parsePServerRootSpec(RootInfo rootInfo)
        throws ParseException
    {
        // Groups are user, host, optional ":port", separator and path; the path is group 5 because
        // PATH_RE adds two groups of its own.
        Pattern pattern = Pattern.compile(":(.+)@([^:]+)(:\\d+)?(:|/??)(" +
            PATH_RE + ")");
        Matcher matcher = pattern.matcher(rootInfo.getRootRemainder());
        if (!matcher.matches()) {
            throwBadRootException(rootInfo.getRootSpec());
        }
        
        String port = null;
        String proxy = 
            extractAccessVariable("proxy", rootInfo.getAccessFieldArray());
        String proxyPort =
            extractAccessVariable("proxyport", rootInfo.getAccessFieldArray());

        // Note, the mechanics packaged with the regular expression above
        // extracts the group with the ':' separator with the port. So we need
        // to remove the ':' before we assume that the port is correct.
        
        if (matcher.group(3) != null) {
            // Turns ":2401" into "2401".
            port = matcher.group(3).replace(':', ' ').trim();        	
        }
        
        return new OCVSPServerRoot(rootInfo.getRootSpec(), matcher.group(1),
            matcher.group(2), port, matcher.group(5), proxy, proxyPort);
    }

    private static final OCVSRoot parseExtRootSpec(RootInfo rootInfo)
        throws ParseException
    {
        Pattern pattern = 
            Pattern.compile(":(.+)@([^:]+)(:|/??)(" + PATH_RE + ")");
        
        Matcher matcher = pattern.matcher(rootInfo.getRootRemainder());
        if (!matcher.matches()) {
            throwBadRootException(rootInfo.getRootSpec());
        }
        
        // Unlike pserver, no port group exists here, so the path is group 4.
        return new OCVSRoot(rootInfo.getRootSpec(),ACCESS_METHOD_EXT,
            matcher.group(1), matcher.group(2), matcher.group(4));
    }

    private static final OCVSRoot parseSsh2RootSpec(RootInfo rootInfo)
        throws ParseException
    {
        Pattern pattern = 
            Pattern.compile(":(.+)@([^:]+)(:|/??)(" + PATH_RE + ")");

        Matcher matcher = pattern.matcher(rootInfo.getRootRemainder());
        if (!matcher.matches()) {
            throwBadRootException(rootInfo.getRootSpec());
        }
        
        String key = extractAccessVariable("key", rootInfo.getAccessFieldArray());
        String proxy = extractAccessVariable("proxy", rootInfo.getAccessFieldArray());
        String proxyPort = extractAccessVariable("proxyport", rootInfo.getAccessFieldArray());
        return new OCVSSsh2Root(rootInfo.getRootSpec(), matcher.group(1),
            matcher.group(2), matcher.group(4), key, proxy, proxyPort);
    }
    
    private static final String extractAccessVariable(String id, String [] accessFieldArray)
    {
        // If the array is null then there is nothing to search through.
        if (accessFieldArray == null) {
            return null;
        }
        
        for (int i = 0; i < accessFieldArray.length; ++i) {
            final String key = accessFieldArray[i]; 
            // Only the name is lower-cased, so "Proxy" matches "proxy" but the value keeps its
            // case. A name in the last slot with no value after it gives null.
            if (key.toLowerCase().equals(id)) {
                ++i;
                if (i < accessFieldArray.length) {
                    return accessFieldArray[i];
                }
                break;
            }
        }
        return null;
    }
    
    /**
     * Declared void but always throws; callers rely on this to stop parsing.
     */
    private static final void throwBadRootException(String rootSpec) throws ParseException
    {
        throw new ParseException(
            MessageFormat.format( "bad CVSroot: {0}", new Object[] {rootSpec}), 0);
    }
    
    /**
     * Carries the full root text for error messages, the unparsed remainder and the access fields
     * between the general and the method-specific parsers.
     */
    private static class RootInfo
    {
        private final String _rootSpec;
        private final String _rootRemainder;
        private String _accessFieldArray[];
        
        RootInfo(final String rootSpec, final String rootRemainder)
        {
            _rootSpec = rootSpec;
            _rootRemainder = rootRemainder;
        }
        
        public String getRootSpec()
        {
            return _rootSpec;
        }
        
        public String getRootRemainder()
        {
            return _rootRemainder;
        }
        
        public void setAccessFieldArray(final String [] accessFieldArray)
        {
            _accessFieldArray = accessFieldArray;
        }
        
        public String [] getAccessFieldArray()
        {
            return _accessFieldArray;
        }
    }
}
