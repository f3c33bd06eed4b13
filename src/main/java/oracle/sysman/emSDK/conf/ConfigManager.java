package oracle.sysman.emSDK.conf;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.EMService;
import oracle.sysman.emSDK.svc.EMServiceUtil;
import oracle.sysman.emSDK.util.jdk.EmdProperties;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.eml.app.LocalEMDHandshakeHost;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.PropertyConfigurator;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ConfigManager reads the console properties file (emoms.properties or
 * emiasconsole.properties) and makes its values available as properties.
 * The console mode and the config directory may be supplied through JNDI:
 * <UL>
 *   <LI>java:comp/env/oracle.sysman.emSDK.svlt.ConsoleMode
 *   <LI>java:comp/env/oracle/oem/consoleConfigDir
 * </UL>
 *
 * ConfigManager also processes the *intg.xml files in the integration
 * directory and emomsintg.xml or emiasconsoleintg.xml in the config directory.
 */
public class ConfigManager implements EMService
{
    public static String INTEGRATION = "integration";
    public static String TARGET_HOMEPAGE_URL = "targetHomePageURL";
    public static String RELATED_LINK = "relatedLink";
    public static String TARGET_TYPE  = "targetType";
    public static String PAGE_TYPE    = "pageType";
    public static String TEXT         = "text";
    public static String URL          = "url";
    public static String ENCODE_CHARACTER = "encodeCharacter";
    public static String NAME         = "name";
    public static String CLASS        = "class";
    
    // integer constants for the different modes of OMS
    public static final int OMS_STATE_UNSECURE = 0;
    public static final int OMS_STATE_SECURE  = 1;
    public static final int OMS_STATE_SECURE_LOCK = 2;
    public static final String SLB_SECURE_UPLOAD_PORT = "slb_secure_upload_port";
   
    //constants used to get the OMS secure marker 
    public static final String OMS_SECURE_STATUS   = "oms_secure_status";

    private static Object m_syncEmKeyFile = new Object();
    
    /** Get absolute sysman dir with specified ORACLE_HOME dir */
    public static String getSysmanDir(String oh)
    {
        return oh + File.separator + "sysman" + File.separator;
    }

    /** Get absolute sysman dir */
    public static String getSysmanDir() 
    { 
        return getSysmanDir(getStateDir()); 
    }

    /** Get absolute config file dir */
    private static String getConfigDir(String oh) 
    { 
        return getSysmanDir(oh) + "config" + File.separator; 
    }
    /** Get absolute config file dir */
    private static String getConfigDir() throws IllegalStateException
    {
        return getConfigDir(getStateDir());
    }

    /**
     * Get absolute state dir from EMSTATE, or from ORACLE_HOME if EMSTATE is not set.
     * @return absolute state dir
     */
    private static String getStateDir() throws IllegalStateException
    {
        String oh = System.getProperty("EMSTATE", null);
        if ((oh == null) || oh.length()<= 0) {
            oh = System.getProperty("ORACLE_HOME");
        }
        if (oh == null)
        {
            throw new IllegalStateException("Environment vairable ORACLE_HOME is null.");
        }
        return oh;
    }

    /**
     * Helper method to do basic validation of emKey validity.
     *
     * @param emKey emKey to validate
     * @throws  EmKeyException EmKeyException Thrown if emKey value is not as expected
     */
    private static void doBasicEmKeyValidation(String emKey)
        throws EmKeyException
    {
        // Java regular expression to check 64 char length string of allowed chars
        if( emKey == null || !Pattern.matches("[0-9A-F]{64}", emKey) )
            throw new EmKeyException("Em key is null or invalid",
                    6);
    }

    /**
     * Encrypt the em key so it is not readable in any file when stored
     *
     * @param emKey the em key string
     * @return the encrypted em key suitable for storing in a file
     * @throws  EmKeyException EmKeyException Thrown if emKey value is not as expected
     */
    private static String cypherEmKey(String emKey)
        throws EmKeyException
    {
        String encEmKey = null;
        
        doBasicEmKeyValidation(emKey);  // throws exception if not valid
        
        try
        {
            encEmKey = Verifier.cypher(emKey);
        }
        catch (Exception ex)
        {
            throw new EmKeyException("Em key is null or invalid",
                    6);
        }

        return encEmKey;
    }


     /**
     * Decrypt the encrypted em key from something in a file
     *
     * @param encEmKey the encrypted em key string from a file
     * @return the decrypted em key string
     * @throws  EmKeyException Thrown if emKey value is not as expected.
     */
    public static String decypherEmKey(String encEmKey)
        throws EmKeyException
    {
        String emKey = null;
        
        try
        {
            emKey = Verifier.decypher(encEmKey);
        }
         catch (Exception ex)
        {
            throw new EmKeyException("Em key is null or invalid",
                    6);
    
        }

        doBasicEmKeyValidation(emKey);  // throws exception if not valid
        
        return emKey;
    }

    /**
       * Read em key from file and return unencrypted em key
       *
       * @return the emKey
       * @param emKeyFile the name of file to read em key from
       * @throws  EmKeyException Thrown if emKey value is not as expected,
       * or if file cannot be accessed.  details available in exception
       */
    public static String readEmKeyFromFile(String emKeyFile)
        throws EmKeyException
    {
        BufferedReader br = null;
        String emKey = null;
        
        try
        {
            // Reads and writes of the key file share one lock so a reader never sees a
            // half-written file within this JVM.
            synchronized( m_syncEmKeyFile ) 
            {   
                br = new BufferedReader(new FileReader(emKeyFile));
                // Expects the first line as "KEY=<encrypted>". An empty file or a line without a
                // value after '=' is reported as an invalid key.
                String line = br.readLine();
                String dump[] = (line == null) ? new String[0] : line.split("=");
                if (dump.length < 2)
                    throw new EmKeyException("Em key is null or invalid",
                            6);
                emKey = decypherEmKey(dump[1]);
                // decypherEmKey already validates, so this second check cannot fail on its own.
                doBasicEmKeyValidation(emKey);
            }
        }
        catch (FileNotFoundException fe)
        {
            throw new EmKeyException("Can't find file " + emKeyFile,
                    4);
        }
        catch (IOException ie)
        {
            throw new EmKeyException("Error accessing file " + emKeyFile,
                    4);
        }
     
        finally
        {
            try {
                if ( br != null ) br.close();
            }
            catch (Exception e) {} // ignore
        }

        return emKey;
    }

    /**
       * Encrypt and write em key to file 
       *
       * @param emKey the em key as a 64-character hexadecimal string
       * @param emKeyFile the name of file to write em key to
       * @throws  EmKeyException Thrown if emKey value is not as expected.
       */
    public static void writeEmKeyToFile(String emKeyFile, String emKey)
        throws EmKeyException
    {
        FileOutputStream fos = null;

        // Validated before the file is opened, because opening a FileOutputStream truncates any
        // existing key file.
        doBasicEmKeyValidation(emKey);  // throws exception if not valid
            
        try 
        {
            synchronized( m_syncEmKeyFile ) 
            {   
                fos = new FileOutputStream(emKeyFile);
                String encEmKey = cypherEmKey(emKey);
                String dump = "KEY=" + encEmKey;
                fos.write(dump.getBytes());
            } 
        }
        catch (FileNotFoundException fe)
        {
            throw new EmKeyException("Can't find file " + emKeyFile,
                    4);
        }
        catch (IOException ie)
        {
            throw new EmKeyException("Error accessing file " + emKeyFile,
                    4);
        }
        finally
        {
            try {
                if ( fos != null ) fos.close();
            }
            catch (Exception e) {} // ignore
        }
    }

    /**
     * This method returns the em key stored in the repository
     *
     * @param conn Oracle JDBC connection to the repository
     *
     * @param omsEmKey  String offered as reference input proposed key or null
     * @return the em key on repository in String format
     * @throws  EmKeyException Thrown if emKey value is not as expected.
     * @throws  SQLException Thrown if ERROR is other than -20248 or -20249
     */
    public static String startupEmKey(Connection conn, String omsEmKey)
        throws EmKeyException, SQLException
    {
        String SQL = "BEGIN ? := MGMT_TIME_SYNC.startupSync(?); END;";
        OracleCallableStatement  stmt = null;
        RAW rawEmKey = null;
        String reposEmKey = null;
        
        try
        {
            stmt = (OracleCallableStatement ) conn.prepareCall(SQL);
            stmt.registerOutParameter(1, oracle.jdbc.driver.OracleTypes.RAW);
            if (omsEmKey == null)
            {
                stmt.setNull(2, oracle.jdbc.driver.OracleTypes.RAW);
            } 
            else
            {
                stmt.setString(2, omsEmKey);
            }
            stmt.execute();
            rawEmKey =  stmt.getRAW(1);
            // A NULL result from the procedure would make rawEmKey null and throw an NPE here.
            reposEmKey = rawEmKey.stringValue();
        }
        catch (SQLException se)
        {
            // Error 20248 maps to code 2 and 20249 to code 3; any other SQL error propagates
            // unchanged.
            if (se.getErrorCode() == 20248)
            {
                throw new EmKeyException( "Em key not found in repository",
                                          2 );
            }
            if (se.getErrorCode() == 20249)
            {
                throw new EmKeyException( "Em key does not match with repos verifier",
                                           3);
            }
            else
            {
                throw se;
            }
        } 
        finally
        {
            JDBCUtil.close(stmt);
        }

        return reposEmKey;
    }

    /**
     * Set the em key for use by the given connection 
     *
     * @param conn Oracle JDBC connection to the repository
     * @param emKey the em key as a 64-character hexadecimal string
     * @throws  EmKeyException Thrown if emKey value is not as expected.
     * @throws  SQLException Thrown if ERROR is other than -20249
     */
    public static void setEmKeyInConnection(Connection conn, String emKey)
        throws EmKeyException, SQLException
    {
        if (emKey == null)
        {
            throw new EmKeyException( "Em key is missing",
                                6);
        }
        String SQL = "begin MGMT_TIME_SYNC.setTimeCoff(?); end;";
        
        OracleCallableStatement  stmt = null;
        
        try
        {
            stmt = (OracleCallableStatement ) conn.prepareCall(SQL);
            stmt.setString(1, emKey);
            stmt.execute();
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() == 20249)
            {
                throw new EmKeyException("Em key is invalid",
                        3);
            }
            else
            {
                throw e;
            }
        } 
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Read em key from file retrieved from OMS properties file
     *
     * @return the Em key as a 64-character hexadecimal string
     * @throws  EmKeyException Thrown if emKeyFile value is not as expected, 
     *         including error in generating the default emkey.ora name.
     * @throws  IllegalStateException thrown if OMS home value not set
     */
    public static String readEmKeyFromProp()
        throws EmKeyException
    {
        String emKey = null;
        
        String configDir = getConfigDir();
       
        String configFile = configDir + "emoms.properties";
        
        Properties props = processProperties(configFile);
        
        String emKeyFile = props.getProperty("oracle.sysman.emkeyfile");
        
        // When emoms.properties names no key file, emkey.ora in the config dir is used and that
        // name is written back into emoms.properties as a side effect.
        if (emKeyFile == null)
        {
           // default to emkey.ora in the config dir and record it in emoms.properties
           emKeyFile = configDir + "emkey.ora";
           
           Properties newProps = new Properties();
           newProps.setProperty( "oracle.sysman.emkeyfile", emKeyFile );
           props = processProperties(configDir + "emoms.properties", props, newProps);
        }
        
        emKey = readEmKeyFromFile(emKeyFile);
        return emKey;
    }

    /**
     * Remove the em key from the repository
     *
     * @param conn Oracle JDBC connection to the repository
     *
     * @throws  EmKeyException Thrown if emKey value is not as expected
     * @throws  SQLException Thrown if ERROR is other than was not as expected 
     * 
     */
    public static void removeEmKeyFromRepos(Connection conn)
        throws EmKeyException, SQLException
    {
        String SQL;
        SQL = "begin MGMT_TIME_SYNC.lockTimeCoff; end;";
        
        OracleCallableStatement  stmt = null;
        
        try
        {
            stmt = (OracleCallableStatement ) conn.prepareCall(SQL);
            stmt.execute();
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Read em key from the file named in emoms.properties and copy it to the repository.
     *
     * @param conn Oracle JDBC connection to the repository
     * @throws  EmKeyException Thrown if emKey value is not as expected.
     * @throws  SQLException Thrown if ERROR is other than -20249
     */
    public static void copyEmKeyToReposFromFiles(Connection conn)
        throws EmKeyException, SQLException
    {
        String emKey = readEmKeyFromProp();
        
        String SQL = "begin MGMT_TIME_SYNC.unlockTimeCoff(?); end;";
        
        OracleCallableStatement  stmt = null;
        
        try
        {
            stmt = (OracleCallableStatement ) conn.prepareCall(SQL);
            stmt.setString(1, emKey);
            stmt.execute();
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() == 20249)
            {
                throw new EmKeyException("Em key is invalid",
                        3);
            }
            else
            {
                throw e;
            }
        } 
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    private String getEmKeyFileInProp()
    {
        // Re-reads emoms.properties into the live properties on every call, so file changes are
        // picked up but keys set only at runtime with equal names are overwritten.
        properties = processProperties(configDir + "emoms.properties", properties);
        
        String emKeyFile = properties.getProperty("oracle.sysman.emkeyfile");
        
        if (emKeyFile == null)
        {
            // default to emkey.ora in the config dir and record it in emoms.properties
            emKeyFile = configDir + "emkey.ora";
            
            Properties newProps = new Properties();
            newProps.setProperty( "oracle.sysman.emkeyfile", emKeyFile );
            properties = processProperties(configDir + "emoms.properties", properties, newProps);
        }
        return emKeyFile;
    }
    
    /**
     * Read em key from file as determined from emoms properties file
     *
     * @return the Em key as a 64-character hexadecimal string
     * @throws  EmKeyException Thrown if emKeyFile value is not as expected, 
     *         including error in generating the default emkey.ora name.
     * @throws  IllegalStateException thrown if OMS home value not set
     */
    public String readEmKey()
        throws EmKeyException
    {
        String emKey = null;
        
        String emKeyFile = getEmKeyFileInProp();
        
        
        emKey = readEmKeyFromFile(emKeyFile);
        return emKey;
    }

    /**
       * Encrypt and write em key to the file specified in emoms properties 
       *
       * @param emKey the em key as a 64-character hexadecimal string
       *
       * @throws  EmKeyException Thrown if emKey value is not as expected.
       */
    public void writeEmKey(String emKey)
        throws EmKeyException
    {
        String emKeyFile = getEmKeyFileInProp();
 
        writeEmKeyToFile(emKeyFile, emKey);
    }

    /**
     * Tells us if em key in file is readable and accepted by the repository.
     *
     * @param conn Oracle JDBC connection to the repository
     *
     * @return int status 0 means file gave matching key, otherwise the EmKeyException error code
     * @throws  SQLException Thrown if ERROR is non recoverable
     */
    public static int statusEmKeyInFile(Connection conn)
        throws SQLException
    {
        // Returns 0 when the file key was read and accepted by setEmKeyInConnection, otherwise the
        // EmKeyException code (for example 4 for file access, 6 for a malformed key, 3 for a
        // rejected key).
        String emKeyInFile = null;
        int emKeyStatusInFile = 0;
        
        try
        {
            emKeyInFile = readEmKeyFromProp();
            ConfigManager.setEmKeyInConnection( conn, emKeyInFile );
        }
        catch (EmKeyException ee)
        {
            emKeyStatusInFile = ee.getErrorCode();
        }
        
        return emKeyStatusInFile;
    }

    /**
     * Tells us if em key in data store is readable or not.
     *
     * @param conn Oracle JDBC connection to the repository
     *
     * @return int status 1 means the repository returned the key, otherwise the EmKeyException error code
     * @throws  SQLException Thrown if ERROR is non recoverable
     */
    public static int statusEmKeyInRepos(Connection conn)
        throws SQLException
    {
        // Returns 1 when the repository returned a key, or the EmKeyException code such as 2 (not
        // found) or 3 (mismatch); because 1 means success here, callers must not compare against
        // 0.
        String emKeyInRepos = null;
        int emKeyStatusInRepos = 1;
        
        try
        {
            emKeyInRepos = ConfigManager.startupEmKey(conn, null);
        }
        catch (EmKeyException ee)
        {    
            emKeyStatusInRepos = ee.getErrorCode();
        }
        
        return emKeyStatusInRepos;
    }
    
    private Properties properties;
    private Map<String, List<Properties>> types;
    private String configDir = null;
    private String intgConfDir = null;
    
    public static String HTTP_CONFIG_FILE = "httpd_em.conf";
    public static int NON_SECURE_MODE = -1;

    private int m_isOMSSecured = 0;
    private int m_isOMSSecureLocked = 0;

    public void init() throws Exception 
    {
        throw new UnsupportedOperationException( "ConfigManager does not support init()" );
    }
    
    /**
     * Order matters: JNDI values first, then system properties, then the properties file itself,
     * because each later source is consulted only while the mode or config dir is still null.
     */
    public void init(String intgConfDirIn) throws Exception 
    {
        this.intgConfDir = intgConfDirIn;
        String mode = null;
        
        try
        {
            Context initCtx = new InitialContext();
            Object result = initCtx.lookup("java:comp/env/oracle.sysman.emSDK.svlt.ConsoleMode");
            if (result instanceof String)
                mode = (String)result;

            result = initCtx.lookup("java:comp/env/oracle/oem/consoleConfigDir");
            if (result instanceof String)
                configDir = (String)result;
        }
        catch (NamingException e) 
        {
            // ignore; will try with Sys property
        }

        // if mode is null, try the system property
        String propFile = null;
        
        if (mode == null)
            mode = System.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");

        // if config dir is not set through JNDI then derive it from EMSTATE or ORACLE_HOME
        if ( (configDir == null) && !"JMXMode".equalsIgnoreCase(mode))
        {
            configDir = getConfigDir();
        }

        // proceed according to what mode we're in
        if ( "JMXMode".equalsIgnoreCase(mode) ) 
        {
            // in JMX mode no property files are read
            setProperty("oracle.sysman.emSDK.svlt.ConsoleMode", "JMXMode");
        }
        else 
        {
            // for non-JMX mode, process emoms.properties
            if ( "singleNode".equalsIgnoreCase(mode) )
                propFile = "emiasconsole.properties";
            else
                propFile = "emoms.properties";
            
            this.properties = processProperties(configDir+propFile);
            
            // get the mode from props if it's not already set
            if (mode == null)
                mode = properties.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
            
            // in singleNode mode, also process emd.properties
            if ( "singleNode".equalsIgnoreCase(mode) ) 
            {
                propFile = "emd.properties";
                // Loaded separately and merged into the same Properties object, so keys in
                // emd.properties override equal keys from the console properties file.
                properties.putAll(processProperties (configDir + propFile));
                String emdUrl = getProperty ("EMD_URL");
                
                // Get ORACLE_HOME and console version, and set them to EMDClient for using "wallet"
                String emdWalletDir = getProperty("emdWalletDest");
                String oracleHome = System.getProperty("ORACLE_HOME");
                String consoleVer = VersionUtil.getVersion("oracle.sysman.eml.app");
                
                // reinitialize EMDClient
                EMDClient.setEmdConnParams (emdUrl, oracleHome, consoleVer);
                
                // register a local handshake host that uses the agent wallet directory
                if ( oracleHome != null && consoleVer != null )
                {
                    EMDClient.setHandshakeHost( new LocalEMDHandshakeHost (oracleHome, emdWalletDir, consoleVer ));
                }
            }
            else if ("standalone".equalsIgnoreCase(mode))
            {
                propFile = "emd.properties";
                properties = processEMDProperties (configDir + propFile, this.properties);
            }
        }
        
        String configFile = null;
        
        if ( "singleNode".equalsIgnoreCase(mode) )
            configFile = "emiasconsoleintg.xml";
        else
            configFile = "emomsintg.xml";

        File dirFile = null;
        
        String[] fileNames = null;
        //process all intg xml files in the third party folder
        if(intgConfDir != null)
        {
            dirFile = new File(intgConfDir);
        }
        if(dirFile != null)
        {
            if(dirFile.exists())
            {
                if(dirFile.isDirectory()){
                    fileNames = dirFile.list();
                    // dirFile.list() could return null on an I/O error even for an existing
                    // directory; files are taken in the order the file system returns them.
                    for(int i=0; i<fileNames.length;i++){
                        if(fileNames[i].endsWith("intg.xml")){
                            processIntgXML(intgConfDir, fileNames[i]);
                        }
                    }
                }
            }
        }
        
        // process emomsintg.xml or emiasconsoleintg.xml
        if(configDir != null){
        processIntgXML(configDir, configFile);
        }
        
        //get the secure status of this OMS
        if(configDir != null){
        getOMSSecureStatus(mode, configDir);
        }
    }

    /**
     * Writes the new password as plaintext with the encrypted flag FALSE; processProperties then
     * encrypts it with a fresh seed and rewrites the file.
     */
    private static void setEmConsolePwdFile(String repPropFile, String newPwd) 
    {
        Properties props = new Properties();
        props.setProperty("oracle.sysman.eml.mntr.emdRepPwd", newPwd);
        props.setProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", "FALSE");
        props = processProperties(repPropFile, null, props);
    }
    
    public static void setEmConsolePwd(String oh, String newPwd) 
    {
        String configFile = getConfigDir(oh) + "emoms.properties";
        setEmConsolePwdFile(configFile, newPwd);
    }

    public void getOMSSecureStatus(String mode, String confDir) 
    {
        Integer[] secStatus = {0,0};
        String confFile = null;
        int secPort = -1;
        
        try
        {
            // In singleNode and standalone modes any configured HTTPS console port marks the OMS
            // both secured and locked; other modes read the Apache config instead.
            if ("singleNode".equalsIgnoreCase(mode) || "standalone".equalsIgnoreCase(mode))           
            {
            	secPort = (getIntProperty("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort", -1));
                System.out.println("securePort = " + secPort);                
                if (secPort != -1)
                {
                    m_isOMSSecured = 1;
                    m_isOMSSecureLocked = 1;
                }
            }
            else
            {
                confFile = confDir+this.HTTP_CONFIG_FILE;
                secStatus = _getOMSSecureStatus(confFile);
                m_isOMSSecured = secStatus[0].intValue();
                m_isOMSSecureLocked = secStatus[1].intValue();             	
            }
            System.out.println("isOMSSecure = " + m_isOMSSecured + " isOMSSecureLocked = " + m_isOMSSecureLocked);
        }  	
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Scans httpd_em.conf line by line. Secure means an "<IfDefine SSL>" line was seen anywhere;
     * locked means a "Deny from all" line inside "<Location /em/upload>" but outside the SSL
     * block. Returns {secure, locked} as 0 or 1. A null file name gives {0,0}.
     */
    private static Integer[] _getOMSSecureStatus(String confFile)
        throws IOException
    {
        String sslStart = "<IfDefine SSL>";
        String sslEnd = "</IfDefine>";
        String VHStart = "<VirtualHost";
        String VHEnd = "</VirtualHost>";
        String LocStart = "<Location /em/upload>";
        String LocEnd = "</Location>";
        String DenyStr = "Deny from ";
        String DenyNoneStr = "Deny from none";
        String DenyAllStr = "Deny from all";
        
        BufferedReader  bir  = null;
        String line = null;
        
        int isSecure = 0;
        int isSecureLock = 0;
        int inSSL = 0;
        int inVH = 0;
        int inLoc = 0;
        int denyLine = 0;
        
        Integer[] secStatus = {new Integer(0), new Integer(0)};
        
        if ( confFile != null )
        {
            try
            {
                bir = new BufferedReader( new FileReader(confFile) );
                while ((line = bir.readLine() ) != null)
                {
                    denyLine = 0;
                    line = line.trim();
                    // Lines are trimmed first, so indented directives and comments are still
                    // matched by startsWith.
                    if ((line.length() == 0) || line.startsWith("#"))
                        continue;

                    if (line.startsWith(sslStart))
                    {
                        inSSL = 1;
                        isSecure = 1;
                        continue;
                    }					
                    if (line.startsWith(sslEnd))
                    {
                        inSSL = 0;  
                        continue;
                    }
				
                    if (line.startsWith(VHStart))
                    {
                        inVH = 1;  
                        continue;
                    }					
                    if (line.startsWith(VHEnd))
                    {
                        inVH = 0;  
                        continue;
                    }
				
                    if (line.startsWith(LocStart))
                    {
                        inLoc = 1;
                        continue;
                    }					
                    if (line.startsWith(LocEnd))
                    {
                        inLoc = 0;  
                        continue;
                    }
                    
                    if (line.startsWith(DenyStr) )
                    {
                        denyLine = 1;
						
                        if ((inSSL == 0) && (inLoc == 1) && line.startsWith(DenyAllStr))
                        {
                            isSecureLock = 1;
                        }
                    }
                }

                bir.close();
                bir = null;
            }
            catch ( FileNotFoundException fnfe )
            {
                IOException thrown = new IOException( "FileNotFoundException caught : " + fnfe.toString() );
                throw thrown;
            }
            catch( IOException ioe )
            {                					
                throw ioe;
            }
            finally
            {
                try
                {
                    if ( bir!= null )
                    {
                        bir.close();
                    }
                }
                catch ( Exception e) {} // ignore
            }
        }
		
        // Locked is only reported together with secure, so getOMSState never sees a lock without
        // SSL.
        if(isSecure == 0)
        {
            isSecureLock = 0;
        }
        
        secStatus[0] = new Integer(isSecure);
        secStatus[1] = new Integer(isSecureLock);
		
        return secStatus;
    }
    
    public boolean isOMSSecured()
    {
        return (m_isOMSSecured > 0);
    }

    public boolean isOMSSecureLocked()
    {
        return (m_isOMSSecureLocked > 0);
    }

    /**
     * The lock state takes precedence: secured and locked gives 2, secured only gives 1, otherwise
     * 0.
     */
    public int getOMSState()
    {
        int state = OMS_STATE_UNSECURE;
        
        if(m_isOMSSecureLocked > 0)
        {
            state = OMS_STATE_SECURE_LOCK;
        }
        else if(m_isOMSSecured > 0)
        {
            state = OMS_STATE_SECURE;
        }
        
        return state;
    }

    // Return OMS secure upload port; the SLB port takes precedence over the console HTTPS port.
    // If the return value is -1, then it is non secured upload mode. 
    public int getSecureOMSPort()
    {
       int ret = NON_SECURE_MODE;
       int secUploadPort = getIntProperty( "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort", NON_SECURE_MODE );
       int slbPort = getIntProperty( "oracle.sysman.emSDK.svlt.ConsoleSLBUploadHTTPSPort", NON_SECURE_MODE );
        
       if ( slbPort != NON_SECURE_MODE )
       {
         ret = slbPort;
       }
       else if ( secUploadPort != NON_SECURE_MODE )
       {
	 ret = secUploadPort;
       }
  
       return ret;
    }
    
    private void processIntgXML(String configDir, String configFile)
    {
        ReaderFactory rdrFactory = ReaderFactory.instance();
        XMLReader rdr = null;

        File tmpFile = new File(configDir,configFile);
        if (!tmpFile.exists())
            return;
        FileReader fr = null;
        
        try
        {
            rdr = rdrFactory.getReader();
            rdr.setContentHandler( new ConfigXMLReader() );
            fr = new FileReader(tmpFile);
            InputSource is = new InputSource (fr);
            rdr.parse(is);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        } 
        finally
        {
            if (rdr != null)
            {
                rdrFactory.returnReader( rdr );
            }
            try {
                if ( fr != null ) fr.close();
            }
            catch (Exception e) {} // ignore.
        }
    }

    /**
     * Reads only EMD_URL from emd.properties into prop; other keys in that file are not copied.
     * Throws IllegalStateException when the file is missing, unreadable or has no EMD_URL.
     */
    public static Properties processEMDProperties(String propFile, Properties prop) 
    {
        if (prop == null)
            prop = new Properties();

        BufferedInputStream bis = null;
        FileInputStream fis = null;

        try
        {
            fis = new FileInputStream(propFile);
            bis = new BufferedInputStream(fis);

            Properties newProp = new EmdProperties();
            newProp.load(bis);

            // Only EMD_URL is taken from emd.properties and added to the provided props.
            String url = newProp.getProperty("EMD_URL");

            if (url == null)
                throw new IllegalStateException("Property EMD_URL not found in " + propFile);

            prop.setProperty("EMD_URL", url);
        }
        catch (FileNotFoundException fe)
        {
            throw new IllegalStateException("Can't find file " + propFile);
        }
        catch (IOException ie)
        {
            throw new IllegalStateException("Error reading file " + propFile);
        }
        finally
        {
            try {
                if ( bis != null ) bis.close();
                if ( fis != null ) fis.close();
            }
            catch (Exception e) {} // ignore.
        }

        return prop;
    }

    public static Properties processProperties(String propFile) 
    {
        return processProperties(propFile, null, null);
    }

    public static Properties processProperties(String propFile, Properties prop) 
    {
        return processProperties(propFile, prop, null);
    }

    /**
     * Loads propFile into prop (a new Properties when null), overlays newProps so they win over
     * values from the file, then encrypts sensitive values and may rewrite the file. A missing or
     * unreadable file becomes an IllegalStateException.
     */
    public static Properties processProperties(String propFile, Properties prop, Properties newProps)
    {
        if (prop == null)
            prop = new Properties();

        BufferedInputStream bis = null;
        FileInputStream fis = null;

        try
        {
            fis = new FileInputStream(propFile);
            bis = new BufferedInputStream(fis);

            prop.load(bis);
            if (newProps != null)
            {
                // Must come before processSensitiveProperties so an overlaid plaintext password is
                // the one that gets encrypted and written.
                prop.putAll(newProps);
            }
            
            processSensitiveProperties(propFile, prop);

        }
        catch (FileNotFoundException fe)
        {
            throw new IllegalStateException("Can't find file " + propFile);
        }
        catch (IOException ie)
        {
            throw new IllegalStateException("Error reading file " + propFile);
        }
        finally
        {
            try {
                if ( bis != null ) bis.close();
                if ( fis != null ) fis.close();
            }
            catch (Exception e) {} // ignore.
        }

        return prop;
    }

    /**
     * Encrypts plaintext credentials in the loaded properties and rewrites the file, then leaves
     * the in-memory copy holding plaintext values. Returns without change when there is no
     * repository user/password pair and no proxyUser. Synchronized so two loads of the same file
     * do not interleave their rewrites.
     */
    private static synchronized void processSensitiveProperties(String repPropFile, Properties repProp) 
    {
        String username = repProp.getProperty("oracle.sysman.eml.mntr.emdRepUser");
        String password = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwd");
        String encpassword = null;

        String proxyUser = repProp.getProperty("proxyUser");
        String encproxyUser = null;
        String proxyPwd = repProp.getProperty("proxyPwd");
        String encproxyPwd = null;
	String emKeyFile = repProp.getProperty( "oracle.sysman.emkeyfile" );
        boolean proxyPropsSpecified = false;
        if (username == null || password == null) {
            if (proxyUser == null) {
                return;
            }
        }

            Crypt crypt = new Crypt();
            String encryptSeed = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwdSeed");

            String emRepPwdEncrypted = repProp.getProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", "FALSE");
            String proxyPropsEncrypted = repProp.getProperty("proxyPropsEncrypted", "FALSE");

            if (proxyUser != null && proxyPwd != null) {
                proxyPropsSpecified = true;
            }

            // A new random seed is drawn only when neither the repository password nor the proxy
            // values are encrypted yet; otherwise the stored seed must be kept or existing
            // ciphertext could no longer be decrypted.
            if ("FALSE".equalsIgnoreCase(emRepPwdEncrypted) && "FALSE".equalsIgnoreCase(proxyPropsEncrypted)) {
                Random rndm = new SecureRandom();
                // Math.abs keeps the seed text free of a minus sign for most values;
                // Long.MIN_VALUE stays negative because its absolute value overflows.
                encryptSeed = Long.toString(Math.abs(rndm.nextLong()));
                repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwdSeed", encryptSeed);
            }
            
            if (password != null && "FALSE".equalsIgnoreCase(emRepPwdEncrypted)) 
            {
                encpassword = crypt.encrypt(password, encryptSeed);
                repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", "TRUE");
            } 
           else if (password != null) 
           {
                // Decrypt password;
                if (encryptSeed == null) {
                    // With no stored seed, the upper-cased user name serves as the seed, so a file
                    // encrypted that way decrypts only while the user name is unchanged.
                    encryptSeed = username.toUpperCase();
                }
                encpassword = password;
                password = crypt.decrypt(encpassword, encryptSeed);
           }

            if ("FALSE".equalsIgnoreCase(proxyPropsEncrypted)) 
            {
                if (proxyUser != null && proxyPwd != null) 
                {
                    encproxyUser = crypt.encrypt(proxyUser, encryptSeed);
                    encproxyPwd = crypt.encrypt(proxyPwd, encryptSeed);
                    repProp.setProperty("proxyPropsEncrypted", "TRUE");
                }

            } else {
                if (proxyUser != null && proxyPwd != null) {
                    encproxyUser = proxyUser;
                    proxyUser = crypt.decrypt(proxyUser, encryptSeed);
                    encproxyPwd = proxyPwd;
                    proxyPwd = crypt.decrypt(proxyPwd, encryptSeed);
                }

            }

            // Automatically update the file in cases
            if ( emKeyFile != null || 
                 "FALSE".equalsIgnoreCase(emRepPwdEncrypted) ||
                 ( "FALSE".equalsIgnoreCase(proxyPropsEncrypted) && proxyPropsSpecified ) ) {

                // The encrypted values are put back only for the store call; the plaintext ones
                // are restored right after, so callers of getProperty see decrypted values while
                // the file holds ciphertext.
                if (password != null)
                    repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwd", encpassword);

                if (proxyPropsSpecified) {
                    repProp.setProperty("proxyUser", encproxyUser);
                    repProp.setProperty("proxyPwd", encproxyPwd);
                }

                FileOutputStream fos = null;

                try 
                {
                    fos = new FileOutputStream(repPropFile);
                    repProp.store(fos, null);
                } catch (FileNotFoundException fe) {
                    throw new IllegalStateException("Can't find file " + repPropFile);
                } catch (IOException ie) {
                    throw new IllegalStateException("Error reading file " + repPropFile);
                } finally {
                    try {
                        if (fos != null) fos.close();
                    } catch (Exception e) {
                    } // ignore.
                }
            }
            // Runs on every path past the early return, so the returned properties always carry
            // the decrypted password (when present) and proxy values.
            if (password != null)
                repProp.setProperty("oracle.sysman.eml.mntr.emdRepPwd", password);
            if (proxyPropsSpecified) {
                repProp.setProperty("proxyUser", proxyUser);
                repProp.setProperty("proxyPwd", proxyPwd);
            }
            return;
    }

    // implementation of EMService interface
    public void destroy()
    {
        if (properties != null)
        {
            properties = null;
        }

        if (types != null)
        {
            types = null;
        }
    }

    public String getConfigDirectory() {
        return this.configDir;
    }

    public String getIntgDirectory() {
        return this.intgConfDir;
    }

    //
    // property access methods
    //
    public String getProperty(String name)
    {
        // Values are trimmed, so trailing spaces in the file never reach callers; a null property
        // set gives null.
        String value = properties == null ? null : properties.getProperty(name);
        if (value != null)
        {
            // Trim the space at the beginning and end of the value.
            value = value.trim();
        }

        return value; 
    }

    public String getProperty(String name, String defaultValue)
    {
        String val = getProperty(name);
        return val == null ? defaultValue : val; 
    }

    public int getIntProperty(String name, int defaultValue)
    {
        String val = getProperty(name);
        if (val == null)
            return defaultValue;

        int retVal;

        try
        {
            retVal = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
            retVal = defaultValue;
        }

        return retVal;
    }
    
    public Boolean getBooleanProperty(String name, Boolean defaultValue) {
    	  String val = getProperty(name);
          if ( val == null ) return defaultValue;

          try
          {
	  	// Boolean.valueOf does not throw, so any text other than "true" in any case yields false
	  	// rather than the default.
	  	Boolean b = Boolean.valueOf(val);
        	return b;
          }
        	catch (Exception e)
         	 {
           	 return defaultValue;
         	}
    }

    /**
     * Clamps the parsed value into [min, max]; a null bound is not applied. Example: value 500
     * with max 100 gives 100. The default is clamped too.
     */
    public int getIntProperty(String name, int defaultValue, Integer min, Integer max)
    {
        int val = getIntProperty(name, defaultValue);

        if (min != null && val < min.intValue())
            val = min.intValue();

        if (max != null && val > max.intValue())
            val = max.intValue();

        return val;
    }
    
    /**
     * Overrides or sets a configuration property at runtime.
     */
    public void setProperty(String name, String value)
    {
        if (properties == null)
        {
            properties = new Properties();
        }

        properties.setProperty(name, value);
    }

    public Enumeration getPropertyNames()
    {
        return properties == null ? null : properties.propertyNames();
    }

    //
    // XML access methods
    //
    public String[] getConfigTypes() 
    {
        if (types == null) return null;

        Object [] keys = types.keySet().toArray();
        String [] types = new String[keys.length];
        System.arraycopy(keys, 0, types, 0, keys.length);
        return types;
    }

    /**
     * Throws NullPointerException when no intg.xml file has been parsed, since types is then still
     * null.
     */
    public Properties[] getConfigOfType(String type)
    {
        List<Properties> list = types.get(type);
        if (list == null) return null;

        Object [] objects = list.toArray();
        Properties[] props = new Properties[objects.length];
        System.arraycopy(objects, 0, props, 0, objects.length);
        return props;
    }

    /**
     * Deprecated; use {@link #getInstance()}.
     *
     * @return an instance of the ConfigManager
     */
    @Deprecated
    public static ConfigManager getInstance(ServletContext context) {
        return getInstance();
    }
    
    /**
     * This method provides access to the ConfigManager instance registered
     * as an EM service.
     *
     * @return an instance of the ConfigManager
     */
    public static ConfigManager getInstance(){
        ConfigManager cm = (ConfigManager)EMServiceUtil.getEMService(ConfigManager.class.getName());
        return cm;
    }

    //
    // ConfigXMLReader - used to parse the intg.xml files
    //
    private class ConfigXMLReader extends DefaultHandler
    {
        @Override
        public void startDocument() {}

        @Override
        public void endDocument() {}

        @Override
        public void startElement(
            String uri,
            String name,
            String qName,
            Attributes atts)
        {
            // Each element, including the root, adds one Properties of its attributes under its
            // local name; text content is ignored.
            if (types == null) types = new HashMap<String, List<Properties>>();

            List<Properties> elements = types.get(name);
            if (elements == null)
            {
                elements = new ArrayList<Properties>();
                types.put(name, elements);
            }

            Properties prop = new Properties();
            elements.add(prop);

            int length = atts.getLength();
            for (int i = 0; i < length; i++) {
                // Uses the local attribute name, so prefixed attributes from different namespaces
                // with the same local name overwrite each other.
                prop.setProperty(atts.getLocalName(i), atts.getValue(i));
            }
        }

        @Override
        public void endElement(
            String uri,
            String name,
            String qName) {}
    }
    
    private static void initLogging() {
        Properties prop = new Properties();
        prop.put("log4j.appender.STDOUT", "org.apache.log4j.ConsoleAppender");
        prop.put("log4j.appender.STDOUT.layout", "org.apache.log4j.PatternLayout");
        prop.put("log4j.appender.STDOUT.layout.ConversionPattern", "[%t] %-5p %c %x - %m%n");

        String debug = null;
        
        debug = (String)System.getProperties().get("debug");
        if (debug != null && debug.equalsIgnoreCase("true"))
            prop.put("log4j.rootCategory", "DEBUG, STDOUT");
        else
            prop.put("log4j.rootCategory", "WARN, STDOUT");

        PropertyConfigurator.configure(prop);
    }

    public static void printUsage() 
    {
        System.out.println( "Usage" );
        System.out.println( "java ConfigManager -setPasswd");
        System.out.println( "                   -encryptPasswd");
        System.exit(2);
    }

    public static void main(String[] args) 
    {
        // printUsage exits the JVM, so args[0] below is always one of the two accepted flags.
        if ( ((args.length) < 1) || 
             (!args[0].equals("-setPasswd") && !args[0].equals("-encryptPasswd")) )
        {
            ConfigManager.printUsage();
        }
        initLogging();
        String configFile = null;
        try { configFile = getConfigDir() + "emoms.properties";}
        catch (IllegalStateException ex)
        {
            System.err.println("ORACLE_HOME or EMSTATE must be set.");
            System.exit(1);
        }
        if( args[0].equals("-setPasswd") )
        {
            byte[] bytes = new byte[256];
            int pwdSz = 0;
            try
            {
                System.out.print("Enter new password: ");
                // Reads at most 256 bytes in one call; longer input is cut, and the bytes are
                // decoded with the platform charset.
                pwdSz = System.in.read(bytes);
            }
            catch (IOException ex) { System.err.println(ex); }
            // read returns -1 at end of input
            String newPwd = new String(bytes, 0, Math.max(pwdSz, 0)).trim();
            if (newPwd.length() < 1)
            {
                System.err.println("Password may not be empty.");
                System.exit(1);
            }
            setEmConsolePwdFile(configFile, newPwd);
        }
        else { processProperties(configFile); }
    }
}
