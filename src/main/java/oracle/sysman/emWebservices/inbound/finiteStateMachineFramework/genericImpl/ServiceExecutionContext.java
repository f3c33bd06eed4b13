package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl;

import java.util.HashMap;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;

/**
 * Execution context of a web service request: the caller's credentials and
 * the named values the states pass on to each other.
 */
public abstract class ServiceExecutionContext extends ExecutionContext
{
  private HashMap fieldMap = new HashMap();
  private String username;
  private String password;

  protected ServiceExecutionContext() {}

  public void put(String field, Object value)
  {
    fieldMap.put(field, value);
  }

  public Object get(String field)
  {
    return fieldMap.get(field);
  }

  public String getUsername()
  {
    return username;
  }

  public void setUsername(String username)
  {
    this.username = username;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }
}
