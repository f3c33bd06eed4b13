/*
 * Streams one stored configuration snapshot of a target to the browser as an XML file download, or
 * shows an error page if the export fails. handleRequest reads the target, target type,
 * configuration type and configuration GUID from the page parameters and opens a repository
 * connection. It then sends host targets through the host snapshot classes and all other targets
 * through the generic snapshot classes. Both export paths build the same Content-Disposition
 * header with getFileName, write the snapshot to the response writer, then flush and close it.
 * Because the response is already written, a successful request returns no forward.
 */
package oracle.sysman.eml.ecm.track;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.apache.log4j.Category;

/**
 * Page handler that exports a saved configuration snapshot of a target
 * to a downloadable file.
 */
public class ExportInventoryController extends PageHandler implements Constants
{
  /**
   * Logger for export failures; each entry carries the "ECM: Snapshot Export Error:" prefix.
   */
  private final static Category s_log = Category.getInstance( ExportInventoryController.class.getName() );

  /**
   * Writes the requested snapshot to the response as an attachment. On
   * failure, forwards to the error page.
   */
  @Override
  public PageForward handleRequest(String URL, Map pageParameterMap, Map events, ServletContext application, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
    String errorMessage = null;

    // Any of these four parameters may be missing; they are handed on unchanged, and a missing
    // configuration type makes the host export name the file after the target.
    String target = (String) pageParameterMap.get("target");
    String type = (String) pageParameterMap.get("type");
    String stype = (String) pageParameterMap.get("configType");
    String sguid = (String) pageParameterMap.get("configGuid");



    try
    {
      /* initialize common resources used for request: */
      request.getSession( true );
      // The same connection is used both to look up the snapshot and, on the generic path, while
      // writing it out.
      OracleConnection connection = TrackUtilities.getConnection(application, request);

  
      // Host targets and other targets are stored as different snapshot classes, so each kind
      // needs its own loading and export code.
      if (TrackUtilities.isHostTargetType(type)) {
        exportHostConfigToFile(request, response, connection, target, type, stype, sguid);
      } else {
        exportGenericConfigToFile(request, response, connection, target, type, stype, sguid);
      }
  
      // EARLY EXIT: return.
      return null;
    }
    catch ( Throwable e )
    {
      // Throwable is caught, so any failure, including the not-found exception from the host path,
      // ends here and its message becomes the error page's main text.
      errorMessage = e.getMessage();
      s_log.error("ECM: Snapshot Export Error: " + errorMessage);
  
  
      // Create an array containing 1 element, a string, and use it
      // to put the target name into the substitution text for the
      // error message.
      Object[] args = new Object[1];
      // The target name fills the one placeholder in the localized EXPORT_FAILED_TITLE message.
      args[0] = target;

      ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);

      String msg = rb.getString("EXPORT_FAILED_TITLE");
      String title = EcmUtil.formatMessage(msg, args);

      // The previous page URL, falling back to an empty string, is handed to setErrorMessage along
      // with the title and message.
      String backURL = EcmSessionUtil.prevPageURL( request, "" );
      setErrorMessage(request, title, errorMessage, backURL);
      PageForward pageForward = new PageForward( "/error.jsp", false );
      return pageForward;
    }
  }

  

  /**
   * Looks up the host snapshot's RAW GUID from the given GUID, target, type and configuration
   * type, loads the snapshot and its components, and writes it out as an attachment.
   */
  private void exportHostConfigToFile(HttpServletRequest request, HttpServletResponse response, OracleConnection connection, String target, String type, String stype, String sguid) throws Exception
  {
    RAW rconfigGuid = PersistenceUtil.getRAWSnapshotGuid(connection, sguid, target, type, stype, null);

    // A null GUID means no matching host configuration exists; the localized message is thrown so
    // handleRequest shows it on the error page.
    if (rconfigGuid == null)
    {
      String errorMessage = EcmUtil.getTrkMsgBundle(request).getString("HOSTCONFIG_NOT_FOUND");
      s_log.error("ECM: Snapshot Export Error: host configuration is not found.");
      throw new Exception(errorMessage);
    }


    // The snapshot header is loaded first and its components are filled in afterwards, so both
    // calls are needed before exporting.
    Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository(rconfigGuid, null, connection);
    SnapshotFactory.populateSnapshotComponentsFromRepository(connection, snapshot);
  
    // a configuration asked for by its target alone (no configuration type) is named after the target
    String exportFileName = getFileName(stype != null ? stype : target, snapshot.getTimestamp());
  
    // The content type and Content-Disposition header must be set before the first write to the
    // writer for the browser to treat the body as a download.
    response.setContentType("application/text; charset=UTF-8");
    response.setHeader("Content-Disposition", exportFileName);
  
    // Flushing and then closing the writer sends the whole file before handleRequest returns
    // without a forward.
    snapshot.exportTo(response.getWriter());
    response.flushBuffer();
    response.getWriter().close();
  }
  
  

  /**
   * Returns the complete Content-Disposition value, not only a file name; for example, type
   * "Hardware" with timestamp "10:20 AM" gives "attachment; filename=Hardware-10-20_AM.xml".
   */
  private String getFileName(String snapshotType, String collectedTime)
  {
    // With no stored timestamp, the current time is formatted in the server's default locale and
    // time zone.
    if (collectedTime == null)
      collectedTime  = NLSUtil.getFormattedDateWithTZ(Locale.getDefault(), new Date( ), TimeZone.getDefault().getID(), 0);

    // Colons, spaces and slashes are replaced, in that order, so that the timestamp can be used as
    // part of a file name.
    String colonsReplaced = collectedTime.replace(':', '-');
    String spacesReplaced = colonsReplaced.replace(' ', '_');
    String slashesReplaced = spacesReplaced.replace('/', '-');

    String attachment = "attachment; filename=";
    String filename = snapshotType + '-' + slashesReplaced;
    String exportFileName = attachment + filename + ".xml";

    return exportFileName;
  }
  
  

  /**
   * Generic path: loads the snapshot in a single call by GUID, target name, target type and
   * snapshot type, then exports it the same way as the host path.
   */
  private void exportGenericConfigToFile(HttpServletRequest request, HttpServletResponse response, OracleConnection connection, String targetName, String targetType, String snapshotType, String guid) throws Exception
  {
    oracle.sysman.eml.ecm.snap.Snapshot snapshot = oracle.sysman.eml.ecm.snap.SnapshotFactory.retrieveSnapshot(connection, guid, targetName, targetType, snapshotType);
    String exportFileName = getFileName(snapshotType, snapshot.getTimestamp());

    response.setContentType("application/text; charset=UTF-8");
    response.setHeader("Content-Disposition", exportFileName);

    // Unlike the host snapshot, this snapshot type takes the connection while exporting, so the
    // connection has to stay open until the write finishes.
    snapshot.exportTo((PrintWriter) response.getWriter(), connection);
    response.flushBuffer();
    response.getWriter().close();
  }
  
  

  /**
   * Populate a table to contain the error data required for the 
   * "error.jsp" page.      
   */
  private void setErrorMessage(HttpServletRequest request, String title, String msg, String backURL)
  {
    // The keys "titleText" and "mainText" are the names the error page reads from the "errorTable"
    // request attribute.
    Hashtable errorTable = new Hashtable();
    errorTable.put("titleText", title);
    errorTable.put("mainText", msg);

    request.setAttribute("errorTable", errorTable);
  } //setErrorMessage()


  /**
   * Returns 3 Links (currently, all of them contains no data) to take care
   * of Breadcrumbs
   */
  @Override
  public Link[] getNavigatorPath( PageInfo pageInfo )
  {
    // The same Link object is added three times, so all three breadcrumb entries are one shared
    // instance.
    Vector links = new Vector();
    Link tmpLink = new Link();
    tmpLink.setDestination( "" );
    tmpLink.setName( "" );
    tmpLink.setText( "" );
    links.addElement( tmpLink );
    links.addElement( tmpLink );
    links.addElement( tmpLink );
    Link[] path = new Link[links.size()];
    links.copyInto( path );
    return path;
  } //getNavigatorPath()
}
