package oracle.sysman.emx.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emx.EmxMsg;
import oracle.sysman.emx.ExportMPOperation;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.NoSuchMPException;

import org.apache.log4j.Category;

/**
 * Serves the export of selected plugins and plugin groups as a single jar download; on failure it
 * sends the user back to the page that made the selection.
 */
public class ExportController extends PageHandler
{
  private static final org.apache.log4j.Category m_log =
      org.apache.log4j.Category.getInstance(ExportController.class);

  private static final String CONTENT_TYPE = "application/octet-stream";

  private static final String CONTENT_DISPOSITION = "Content-Disposition";

  private static final String ATTACHMENT_LINE =
      "attachment; filename=management_plugin_archive.jar";

  /**
   * The constructor.
   */
  public ExportController()
  {
  }

  /**
   * This function gets the selected plugins and does the actual exports. 
   * Export operations outputs directly into the response stream. 
   * If an error occurs, the error message is passed back to the 
   * previous page being displayed. 
   */
  public PageForward handleRequest(String path, Map properties, Map queryParams,
      ServletContext context,
      HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
  {
    HttpSession session = request.getSession(true);
    ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);
    String errorMessage = null;
    SelectedPluginsData exportData =
        SelectedPluginsData.getSelectedData(context, session);
    SelectedGroupsData groupExportData =
        SelectedGroupsData.getSelectedData(context, session);

    //check that something has been selected

    Set keys;
    if (exportData == null)
      keys = new HashSet();
    else
      keys = exportData.getKeys();

    Set groupNames;
    if (groupExportData == null)
      groupNames = new HashSet();
    else
      groupNames = groupExportData.getGroups();

    // The page to return to is the one that stored the selection, the plugins' first; with none
    // stored it is the home page.
    String pageName = "home";
    Map parameters = null;
    if (exportData != null)
    {
      pageName = exportData.getPageName();
      parameters = exportData.getParameters();
    }
    else if (groupExportData != null)
    {
      pageName = groupExportData.getPageName();
      parameters = groupExportData.getParameters();
    }
      
    // An empty selection is reported before any connection is taken, so no headers have been
    // written yet and redirecting back still works.
    if ((keys.size() == 0) && (groupNames.size() == 0))
    {
      errorMessage = bundle.getString("EXPORT_NO_SELECTION");
      return MPUtil.returnToPage(context, session, pageName, parameters, errorMessage);
    }

    // Get the connection.
    String serviceName = oracle.sysman.emSDK.svc.conn.ConnectionService.class
        .getName();
    oracle.sysman.emSDK.svc.conn.ConnectionService connSrv =
        (oracle.sysman.emSDK.svc.conn.ConnectionService) 
              oracle.sysman.emSDK.svc.ServiceUtil
                .getService(context, serviceName);
    Connection repConn = null;

    OutputStream out = null;

    try
    {
      // Do the export operation. Start by getting the connection.
      repConn = connSrv.getConnection(request);

      // Output response headers.
      String attachementLine = ATTACHMENT_LINE;
      // Headers must be set before getOutputStream is used, since output written first may commit
      // the response and later headers would be dropped.
      response.setContentType(CONTENT_TYPE);
      response.setHeader(CONTENT_DISPOSITION, attachementLine);

      // From here the export writes straight to the client, so a failure part way leaves a partial
      // jar already sent.
      out = response.getOutputStream();

      // Do the actual export
      ExportMPOperation exportOper = new ExportMPOperation(out);
      exportOper.execute(keys, groupNames, repConn);
    }
    catch(IOException e)
    {
      m_log.error(e, e);
      errorMessage = MPUtil.getNLSErrorMessage(request, e, 
                         EmxMsg.class.getName(), "IO_ERROR");
    }
    catch (SQLException e)
    {
      m_log.error(e, e);
      errorMessage = MPUtil.getNLSErrorMessage(request, e, 
                         EmxMsg.class.getName(), "INTERNAL_ERROR");
    }
    catch (NoSuchMPException e)
    {
      // Missing plugin errors carry the key, so the name and version are passed as message
      // arguments rather than logged.
      ManagementPluginKey mpKey = e.getMPKey();
      errorMessage = MPUtil.getNLSErrorMessage(request, e, 
                EmxMsg.class.getName(), "NO_SUCH_MP_ERROR", 
                new String[] {mpKey.getName(), mpKey.getVersion()});
    }
    catch (Throwable e)
    {
      m_log.error(e, e);
      m_log.debug("EMX Tool Center Export Error: " + MPUtil.printStackTrace(e));
      // The generic bundle message is used for anything unexpected, so raw exception text is not
      // shown to the user.
      errorMessage = bundle.getString("EXPORT_ERROR_MESSAGE");
    }
    finally
    {
      //need to flush and close the response output
      try
      {
        // Flush and close run even after an error; the first error message wins, so later stream
        // errors only set one if none was recorded.
        response.flushBuffer();
      }
      catch (IOException e)
      {
        m_log.error(e, e);
        if (errorMessage == null)
          errorMessage = MPUtil.getNLSErrorMessage(request, e, 
                                 EmxMsg.class.getName(), "IO_ERROR");
      }

      try
      {
        // We need to close the output stream, since we write to it.
        if (out != null)
          out.close();
      }
      catch (IOException e)
      {
        m_log.error(e, e);
        if (errorMessage == null)
          errorMessage = MPUtil.getNLSErrorMessage(request, e, 
                                   EmxMsg.class.getName(), "IO_ERROR");
      }
    }

    if (errorMessage != null)
    {
      // Once the response has been flushed it is usually committed, so this return may not be able
      // to show the page.
      return MPUtil.returnToPage(context, session, pageName, parameters, errorMessage);
    }

    // A null forward means the response body is the download itself.
    return null;
  }

}
