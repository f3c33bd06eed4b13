// Stand-in for the web UI framework's StateManager: makes page states and finds them again by id.
package oracle.cabo.servlet.state;

public interface StateManager
{
  public State getNewState();
  /** The state made earlier whose toString() is id, or null. */
  public State getState(String id);
}
