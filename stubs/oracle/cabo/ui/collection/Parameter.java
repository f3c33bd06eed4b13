// Stand-in for the web UI framework's Parameter: a key and value an action sends with its event.
package oracle.cabo.ui.collection;

public class Parameter
{
  public String getKey() { return _key; }
  public void setKey(String key) { _key = key; }
  public String getValue() { return _value; }
  public void setValue(String value) { _value = value; }

  private String _key;
  private String _value;
}
