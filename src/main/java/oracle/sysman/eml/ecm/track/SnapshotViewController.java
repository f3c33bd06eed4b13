/*
 * Redirects to snapshot summary pages and runs the import of snapshot files. The controller is a
 * lazily created singleton whose instance methods turn a snapshot or a full URL into a redirect
 * page. The static import flow runs in order: loadFromFile shows the import page with its title
 * and cancel URL in session data, startImport reads the upload through
 * loadSnapshotFileIntoRepository and chooses where to go by target type, and cancelImport returns
 * to the caller. Import failures become either a field error on the import page or a full error
 * page.
 */
package oracle.sysman.eml.ecm.track;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.CommonSnapshotInterface;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The snapshot view controller handles viewing snapshots and importing
 * snapshot files into the repository.
 */
public class SnapshotViewController implements Constants
{
  private SnapshotViewController()
  {
  }

  public static SnapshotViewController getInstance()
  {
    // The second null check inside the lock stops two threads that both passed the first check
    // from each creating an instance.
    if (s_controller == null)
    {
      synchronized (SnapshotViewController.class)
      {
        if (s_controller == null)
        {
          s_controller = new SnapshotViewController();
        }
      }
    }
    return s_controller;
  }

  /**
   * Display the specified snapshot.
   */
  public EventResult viewSnapshot(BajaContext           context,
                                  Page                  page,
                                  PageEvent             event,
                                  SnapshotInterface     snapshot) throws RepositoryOperationException
  {
    // A null last argument builds the summary URL without a saved-configuration id. startImport,
    // by contrast, passes the id of the imported snapshot.
    String fullPath = SnapshotUrls.getSummaryPageURL(context,
                                                     snapshot.getTargetName(),
                                                     snapshot.getTargetType(),
                                                     null);
            
    return viewSnapshot(context, fullPath);
  }

  /**
   * Display the specified snapshot identified by full path.
   */
  public EventResult viewSnapshot(BajaContext           context,
                                  String                fullPath)
  {
    Page newPage = RedirectUtils.getRedirectPage(fullPath);

    // The help topic is set on the redirect page itself, so it follows the user to the new page.
    OnlineHelp.setHelpTopic(context, newPage);

    return new UIEventResult(newPage);
  }

  /**
   * Start the import process.
   */
  public static EventResult loadFromFile(BajaContext context, Page page, PageEvent event)
  {
    Page  newPage = new Page("ecm/track/impInventory", page.getProperties());
    
    OnlineHelp.setHelpTopic(context, newPage);

    DictionaryData data = new DictionaryData();
    // The key joins a fixed prefix to the current page name, so a page named "x" uses
    // "dataHandlerResultx". The same dictionary then gets its title and cancel URL.
    CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

    // Now set the title for the page
    String msg = EcmUIUtil.getResourceString(context,
                                             TrackResourceBundle.class.getName(),
                                             "IMPORT_SNAPSHOT", null);                   
    data.put("title", EcmUIUtil.getPageTitle(context, msg));

    // Cancel leads back to the page the user came from.
    String returnURL = EcmSessionUtil.getPreviousPage(context,page);
    data.put("cancelURL", returnURL);

    return new UIEventResult(newPage);
  }

  /**
   * Returns an array containing the saved config ID, the display name of
   * the target and the target type.
   */
  public static String[] loadSnapshotFileIntoRepository(BajaContext context)
    throws SAXException, Exception, Throwable
  {
    EcmUtil.getTrkMsgBundle(context.getServletRequest());
    Hashtable eventParams = new Hashtable();
    // Upload handling fills eventParams with the form fields. "importFile" is read from it below.
    InputStream fin = EcmUtil.processFileUploadEvent(context, eventParams);
    try
    {
    
    // A missing or empty stream raises an IOException with a localized message. startImport
    // reports it through its general Exception branch.
    if ((fin == null) || (fin.available() == 0))
    {
      String errorMsg = EcmUIUtil.getResourceString(context,
                                                    TrackResourceBundle.class.getName(),
                                                    "FILE_NOT_FOUND", null);
      throw new IOException(errorMsg);
    }
    String importFileName = (String)eventParams.get("importFile");
    // A missing or blank file name raises a SAXException with an empty message. startImport shows
    // it as an invalid inventory file with the help text.
    if ((importFileName == null) || (importFileName.equals("")))
    {
      throw new SAXException("");
    }
  
     HttpSession session = context.getServletRequest().getSession(true);
     OracleConnection conn = TrackUtilities.getConnection(context);
     ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
          
    // Generic configurations are imported by a separate factory and return before the
    // session-based host path. The array keeps the same order as the host path.
    if(TrackUtilities.isGenericConfig(fin))
    {
      oracle.sysman.eml.ecm.snap.Snapshot snap =
        oracle.sysman.eml.ecm.snap.SnapshotFactory.importSnapshotFrom(fin, conn);
      String target = snap.getDisplayTargetName();
      String sguid = snap.getId();
      String type = snap.getTargetType();
      return new String[] {sguid, target, type};      
    }
      
    // The host import is tied to the database session id of this HTTP session.
    RAW sessionId = TrackUtilities.getSessionId(conn, session);
    RAW sguid = SnapshotFactory.loadSnapshot(context.getServletRequest(), fin,
                                             importFileName, sessionId,conn);
    CommonSnapshotInterface snapshot =
      SnapshotFactory.getSnapshotWithoutComponentsFromRepository(sguid, sessionId, conn);
  
    String target = snapshot.getDisplayTargetName();
    String type = snapshot.getTargetType();
  
    // Order: [0] saved id, [1] target display name, [2] target type. startImport depends on these
    // positions.
    return new String[] {sguid.stringValue(), target, type};
    }
    finally
    {
      // The upload stream is closed on every path, including each throw above. A close failure is
      // ignored.
      if (fin != null)
      {
        try
        {
          fin.close();
        }
        catch (IOException ignored)
        {
        }
      }
    }
  }
  
  /**
   * Cancel the import process.
   */
  public static EventResult cancelImport(BajaContext context, Page page, PageEvent event)
  {
    // The page's returnUrl property, when set, decides where cancel goes. Otherwise the user
    // returns to the functions page.
    String returnURL = page.getProperty("returnUrl");
    if(returnURL != null)
    {
      return EcmUtil.returnToCaller(context, page, event, returnURL);
    }
    else
    {
      return EcmUtil.returnToFunctions(context, page);
    }
  }
  
  /**
   * Imports the uploaded snapshot file and goes to the resulting page,
   * or shows an error message if the import fails.
   */
  public static EventResult startImport(BajaContext context,
                                        Page        page,
                                        PageEvent   event)
  {
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
    
    
    try
    {
      String[] fileNameAndGUIDArray = loadSnapshotFileIntoRepository(context);

      String targetType = fileNameAndGUIDArray[2];
     
      // A host type redirects to the summary of the imported id. Any other type returns to
      // returnUrl, or to the saved-configuration list when there is none.
      if (TrackUtilities.isHostTargetType(targetType))
      {
        Page summaryPage = RedirectUtils.getRedirectPage
          (SnapshotUrls.getSummaryPageURL(context,
                                         fileNameAndGUIDArray[1],
                                         fileNameAndGUIDArray[2],
                                         fileNameAndGUIDArray[0]));

        return new UIEventResult(summaryPage);
      }
      String returnURL = page.getProperty("returnUrl");
      if(returnURL != null)
      {
        return EcmUtil.returnToCaller(context, page, event, returnURL);
      }
      else
      {
        String url = SnapshotUrls.getSavedConfigPageURL(context.getServletRequest());
        return EcmUtil.returnToCaller(context, page, event, url);
      }
    }
    catch (SAXException e)
    {
      String msg = rb.getString("GENERIC_INVALID_INVENTORY_FILE");
      String msg1 = rb.getString("GENERIC_INVALID_INVENTORY_FILE_HELP") + " " + e.getMessage();
      if( (e instanceof SAXParseException) && (((SAXParseException)e).getLineNumber() != -1))
      {
       int lineNumber = ((SAXParseException)e).getLineNumber();
       String line =  Integer.toString(lineNumber);
       String[] args = {line};
       msg1 = msg1 + EcmUIUtil.getResourceString(context,
                                             TrackResourceBundle.class.getName(),
                                             "SAX_EXCEPTION_LINE_NUMBER",
                                             args);
      }
      return EcmSessionUtil.createErrorMessage(page, "importFile", msg, msg1, null);
    }
    catch(Exception e)
    {
      // Catch order matters: SAXException must come before Exception. This branch attaches the
      // error to the importFile field of the same page, while the Throwable branch below, which
      // catches only non-Exception throwables, shows a full error page that leads back to the
      // previous page.
      return EcmSessionUtil.createErrorMessage(page, "importFile",
                                               rb.getString("INVALID_INVENTORY_FILE"),
                                               e.getMessage(),
                                               null);
    }
    catch (Throwable t)
    {
      return EcmUtil.displayError( rb.getString("ERROR_IMPORTING_FILE"),
                                      EcmSessionUtil.getPreviousPage(context, page),
                                      t,
                                      context.getServletRequest());
    }
  }

  private static SnapshotViewController  s_controller = null;
}
