package oracle.ocvs;

/*
 * This class is used to retrieve the list of requests allowed by
 * the Cvs server
 *
 *
 */
public class OCVSValidRequests extends OCVSRequest
{
  public OCVSValidRequests()
  {
    super("valid-requests");
  }
}
