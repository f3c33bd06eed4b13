package oracle.sysman.eml.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import oracle.sysman.emSDK.emd.comm.HandshakeHost;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/*
 * Implementation of the HandshakeHost interface used to complete the
 * handshake for communication with the Local EMD.
 */

public class LocalEMDHandshakeHost
	implements HandshakeHost 
{

    private String m_emdRoot = null;
    private String m_emdWalletDir = null;
    private String m_clientVer = null;
    private String m_agentVer = null;

    private String m_agentKey = null;

    private static final Category m_log = Category.getInstance("eml");

    private static final String KEY_DIR_PROP = "emdWalletDest";
    private static final String CONN_PROPS_FILENAME = "repoconn.ora";
    private static final String AGENT_KEY_PROP = "commKey";

    /**
     * Constructor
     *
     * @param emdRoot the root directory of the agent
     */ 
    public LocalEMDHandshakeHost(String emdRoot, String clientVer)
    {
        // The wallet directory comes from the emdWalletDest system property; if it is unset,
        // readAgentKey returns null.
        this(emdRoot, System.getProperty(KEY_DIR_PROP), clientVer);
    }
        

    public LocalEMDHandshakeHost(String emdRoot,
                            	String emdWalletDir,
				String clientVer)
    {
        m_emdRoot = emdRoot;
        m_emdWalletDir = emdWalletDir;
        m_clientVer = clientVer;
        // The server version starts out equal to the client version until setServerVersion
        // replaces it.
        m_agentVer = clientVer;
    }

    // Implementation methods
	
    /**
     * Get the client version
     *
     * @return the version of the client
     */
    public String getClientVersion() 
    { 
	return m_clientVer;
    }
    
    /**
     * Get the server version
     *
     * @return The version of the server 
     */
    public String getServerVersion(String emdUrl)
    {
	return m_agentVer;
    }
    
   /**
    * Set the servers real version
    */
    public void setServerVersion(String emdUrl, String version)
    {
	m_agentVer = version;
    }

    
   /**
    * Read the key that is set on the server - no version checking here
    */
    public String getServerKey(String emdUrl)
    {
	// The key is read once and cached; only resolveKeyMismatch reads it again.
	if (m_agentKey == null)
	    m_agentKey = readAgentKey();
        return m_agentKey;
    }


    /**
     * Resolve key mismatch by reading the agent key again.
     * 
     * @return the agent key, or null if it could not be read
     */
    public String resolveKeyMismatch(String emdUrl)
    {
        // Rereading replaces the cached key, even with null if it can no longer be read.
        m_agentKey = readAgentKey();
	return m_agentKey;
    }


    /**
     * Return the SGUID of the repository
     * @return  always null here
     */
    public String getRepositoryID()
    {
       return null;
    }


    /**
    * Read the key for this agent
    */
    private String readAgentKey()
    {
        // Returns null when the wallet directory, repoconn.ora or the commKey property is missing,
        // or when reading or decoding fails.
        String agentKey = null;
        String keyFile = null;
        File walletDirFile = null;
        File connPropsFile = null;

        // means we are probably not installed yet
        if (m_emdWalletDir == null)
            return null;

        walletDirFile = new File(m_emdWalletDir);
        if (!walletDirFile.exists())
            return null;

        connPropsFile = new File(walletDirFile, CONN_PROPS_FILENAME);
        if (!connPropsFile.exists())
            return null;
   
        try (FileInputStream fis = new FileInputStream(connPropsFile))
          {
            Properties props = new Properties();
            props.load(fis);
            String encAgentKey = (String)props.get(AGENT_KEY_PROP);
           
            if (encAgentKey != null)
            {
                byte[] encBytes = StringUtil.asciiStringToByteArray(encAgentKey);
                agentKey = Verifier.decypherBytes(encBytes);
            }
            
            
        } catch (IOException ioe) {                                                                
            m_log.error("Unable to decypher agent key" + ioe.toString());
        } catch (Exception ex) {
            m_log.error("Unable to decypher agent key" + ex.toString());
        }

        return agentKey;
    }
   
}
