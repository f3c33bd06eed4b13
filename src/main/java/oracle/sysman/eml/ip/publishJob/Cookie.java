package oracle.sysman.eml.ip.publishJob;

/**
 * A cookie the OMS set for the publishing browser: its name and value, and
 * the host, path and security of the page that set it.
 */
public class Cookie
{
  private String name;
  private String value;
  private String domain;
  private String path;
  private boolean secure;

  public Cookie(String name, String value, String domain, String path, boolean secure)
  {
    this.name = name;
    this.value = value;
    this.domain = domain;
    this.path = path;
    this.secure = secure;
  }

  public String getName()
  {
    return name;
  }

  public String getValue()
  {
    return value;
  }

  public String getDomain()
  {
    return domain;
  }

  public String getPath()
  {
    return path;
  }

  public boolean getSecure()
  {
    return secure;
  }

  /**
   * The cookie as a Cookie request header writes it: name=value.
   */
  public String toExternalForm()
  {
    return name + "=" + value;
  }
}
