// Stand-in for the web UI framework's MutableState: page state whose values can be set.
package oracle.cabo.servlet.state;

public interface MutableState extends State
{
  public Object getValue(String key);
  public void putValue(String key, Object value);
}
