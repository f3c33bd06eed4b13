// Stand-in for the web UI framework's Agent: which browser a request comes from.
package oracle.cabo.share.agent;

public interface Agent
{
  /** 0 unknown, 1 Internet Explorer, 2 Netscape, 3 Mozilla and its kin. */
  public int getAgentApplication();
}
