package oracle.sysman.eml.gensvc.test.port.resources;

/**
 * The following interface contains all of the resource bundle
 * IDs for the Port Test bundle.
 */
public interface PortTestResourceID
{
  /** The resource IDs for the port test */

  public String PORT                                = "PORT";
  /**
   * Values must equal the display IDs passed in SeedPort, since those strings are the lookup keys.
   */
  public String PORT_HOSTNAME                       = "PORT_HOSTNAME";
  public String PORT_EXPECTEDOPEN                   = "PORT_EXPECTEDOPEN";
  public String PORT_EXPECTEDCLOSED                 = "PORT_EXPECTEDCLOSED";
  public String PORT_RETRIES                        = "PORT_RETRIES";
  public String PORT_RETRYINTERVAL                  = "PORT_RETRYINTERVAL";
  /**
   * Listed for the bundles although SeedPort uses no property with this ID.
   */
  public String PORT_COLLECTION_INTERVAL            = "PORT_COLLECTION_INTERVAL";
  public String PORT_TIMEOUT                        = "PORT_TIMEOUT";
  /**
   * PORT_YES and PORT_NO are choice labels, not property names.
   */
  public String PORT_USE_SSL                        = "PORT_USE_SSL";
  public String PORT_YES                            = "PORT_YES";
  public String PORT_NO                             = "PORT_NO";


}
