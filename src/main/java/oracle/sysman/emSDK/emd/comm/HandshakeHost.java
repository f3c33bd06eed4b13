package oracle.sysman.emSDK.emd.comm;

/**
 * The side of this host in the handshake with agents: its version, the agents' versions and the
 * keys that authenticate requests to them.
 */
public interface HandshakeHost
{
  public String getClientVersion();

  /**
   * The agent's version as last learned (or a default).
   */
  public String getServerVersion(String emdUrl);

  public void setServerVersion(String emdUrl, String version);

  /**
   * The key that authenticates requests to the agent, or null.
   */
  public String getServerKey(String emdUrl);

  /**
   * Called when the agent refuses the key: reads the key again and returns it.
   */
  public String resolveKeyMismatch(String emdUrl);

  /**
   * The id of the repository this host serves, or null.
   */
  public String getRepositoryID();
}
