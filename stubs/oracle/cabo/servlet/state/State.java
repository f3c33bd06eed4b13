// Stand-in for the web UI framework's State: values a page keeps between requests.
package oracle.cabo.servlet.state;

public interface State
{
  public boolean isExpired();
}
