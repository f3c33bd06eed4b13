/*
 * Serves one of three fixed CSA files as a download, chosen by the type query parameter. A type of
 * downloadFilter, downloadApp or downloadJSP picks a constant file name, and downloadFile streams
 * that file from under the ORACLE_HOME system property with an attachment header. A missing or
 * unrecognised type writes nothing. handleRequest returns null on every path.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;

import org.apache.log4j.Category;

/**
 * The CSADownloadController controls downloads of required files by CSA.
 */
public class CSADownloadController extends PageHandler
{

  /**
   * Logs failures to read the file or to write the response.
   */
  private static final Category m_log = Category.getInstance(CSADownloadController.class);

  /**
   * The CSA filter jar download file.
   */
  public static final String FILTER_FILE_NAME = "CSA_filter.jar";

  /**
   * Served when type is downloadJSP.
   */
  public static final String JSP_FILE_NAME = "CSARedirect.jsp";

  /**
   * The ECM CSA standalone application.
   */
  public static final String APP_FILE_NAME = "CSA.ear";

  public static final String CONTENT_TYPE = "application/octet-stream;";

  public static final String CONTENT_DISPOSITION = "Content-Disposition";

  /**
   * Process download request.
   */
  public PageForward handleRequest(String pifQueryStr,
                                   Map pifParameters,
                                   Map cifQueryParameters,
                                   ServletContext context,
                                   HttpServletRequest hsrReq,
                                   HttpServletResponse hsrResp)
    throws IOException, ServletException
  {

    String type = (String)cifQueryParameters.get("type");
    String fileName = "";

    if (type  != null)
    {

      // The file name is always one of the three constants, never text taken from the request.
      if (type.equals("downloadFilter"))
        fileName = FILTER_FILE_NAME;
      else if(type.equals("downloadApp"))
        fileName = APP_FILE_NAME;
      else if (type.equals("downloadJSP"))
        fileName = JSP_FILE_NAME;
      else
        return null;

      downloadFile(hsrReq, hsrResp, fileName);
    }

    return null;
  }

  /**
   * Download file to the client.
   */
  private void downloadFile(HttpServletRequest request,
                            HttpServletResponse response,
                            String fileName)
  {
    // For example, downloadApp gives the header value "attachment; filename=CSA.ear".
    final String attachment = "attachment; filename=";
    String downloadFileName = attachment + fileName;

    // Get file from installed location
    String ohome = System.getProperty("ORACLE_HOME");
    // With ORACLE_HOME=/oh and CSA.ear this is
    // /oh/j2ee/OC4J_EM/applications/em/em/ecm/csa/CSA.ear; if the property is unset, concatenation
    // yields a path starting with "null".
    String filePath = ohome + "/j2ee/OC4J_EM/applications/em/em/ecm/csa/" + fileName;

    File filterFile = new File(filePath);

    FileInputStream filterStream = null;
    try
    {
      // A missing file throws here, before any header is set, so the catch block can still send a
      // 500 status.
      filterStream = new FileInputStream(filterFile);
      byte[] byteArray = new byte[1024];
      response.setContentType(CONTENT_TYPE);
      response.setHeader(CONTENT_DISPOSITION, downloadFileName);

      int bytesRead = -1;
      // read returns -1 at end of file; each pass writes exactly the bytesRead bytes just filled.
      while ((bytesRead = filterStream.read(byteArray)) > -1)
      {
        response.getOutputStream().write(byteArray, 0, bytesRead);
        byteArray = new byte[1024];
      }
      response.flushBuffer();
      response.getOutputStream().close();
      // When an exception skips this line, the finally block closes the stream instead.
      filterStream.close();
    }
    catch (Exception e)
    {
      // Every error is logged; an error status is sent only if the headers have not been sent yet.
      m_log.error(e.getMessage(), e);
      try
      {
        // Once the headers have gone out, an error status can no longer be sent, so only the log
        // records the failure.
        if (!response.isCommitted())
          response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
      catch (IOException ioe)
      {
        m_log.error(ioe.getMessage(), ioe);
      }
    }
    finally
    {
      // The stream is null when opening the file failed.
      if (filterStream != null)
      {
        try
        {
          filterStream.close();
        }
        catch (IOException ioe)
        {
          m_log.error(ioe.getMessage(), ioe);
        }
      }
    }
  }
}
