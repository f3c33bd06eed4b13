/*
 * Records the server's list of accepted requests, passed as the response argument, on the session;
 * the no-exec check here always returns false.
 */
package oracle.ocvs;

/**
 * <b>Valid-requests</b> handler
 *
 */
public class OCVSValidRequestsHandler extends OCVSResponseHandler
{
  protected boolean isNoExecDisk(OCVSSession session)
  {
     return false;
  }
  /*
   * @see oracle.ocvs.OCVSResponseHandler#getResponseId()
   */
  public String getResponseId()
  {
    return "Valid-requests";
  }

  /*
   * 
   * @see oracle.ocvs.OCVSResponseHandler#handleResponse(oracle.ocvs.OCVSSession,
   *      java.lang.String)
   */
  public void handleResponse(OCVSSession session, String arg)
      {
    session.setValidRequests(arg);
  }
}
