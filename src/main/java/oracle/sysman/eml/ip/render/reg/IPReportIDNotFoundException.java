package oracle.sysman.eml.ip.render.reg;

/**
 * Class for an IPReportIDNotFoundException - an exception thrown when a report id not already in the repo is queried
 */
public class IPReportIDNotFoundException extends IPRegistrationException
{
  /**
   * Create an IPReportIDNotFoundException
   *  @param s  message.
   */
  public IPReportIDNotFoundException(String s)
  {
    // The message is passed unchanged to IPRegistrationException.
    super(s);
  }


}
