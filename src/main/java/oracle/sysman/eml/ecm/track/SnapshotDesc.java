/*
 * Event handlers that capture a host's current configuration. createSnapshot hands the work to a
 * RefreshHostConfigProgressPage backed by a fresh ProcessBean. refreshHostConfig does the refresh
 * right away on its own connection, commits and closes it, and redirects to the given summary
 * page.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.eml.ecm.track.view.RefreshHostConfigProgressPage;
import oracle.sysman.eml.ecm.util.EcmUtil;

/**
 * Event handlers for capturing host configurations.
 */
public class SnapshotDesc extends UIXPageBroker implements Constants
{

  /**
   * Capture a new config.
   */
  public static EventResult createSnapshot(BajaContext  context,
                                           Page         page,
                                           PageEvent    event)
                                           throws SQLException,
                                           RepositoryOperationException
  {
    // A new bean is created for each event. initialize must run before refreshHostConfiguration,
    // which reads the state it sets.
    ProcessBean pb = new ProcessBean();

    RefreshHostConfigProgressPage refreshHostConfigProgressObject = null;

      {
          refreshHostConfigProgressObject = new RefreshHostConfigProgressPage();
          refreshHostConfigProgressObject.initialize(context, page, event, pb);
      }

      return refreshHostConfigProgressObject.refreshHostConfiguration(context, page, event);
  }

  /**
   * Helper method that gets the host config.
   */
  public static EventResult refreshHostConfig(BajaContext   context,
                                              Page          page,
                                              PageEvent     event,
                                              String        target,
                                              String        type,
                                              String        hostSummaryPage,
                                              ResourceBundle rb,
                                              String        returnURL,
                                              Locale        aLocale)
                                              throws CommException,
                                              RepositoryOperationException,
                                              Throwable
  {
    OracleConnection conn = null;
    EventResult result;

      try
      {
          conn = TrackUtilities.getConnection(TrackUtilities.getServletContext(context), null);
          // If the refresh throws, the finally block below still commits and closes the connection
          // before the exception leaves this method.
          SnapshotFactory.refreshHostConfig(target, type, conn);
          SnapshotViewController vc = SnapshotViewController.getInstance();

          result = vc.viewSnapshot(context, hostSummaryPage);
      }
      finally
      {
          // close sits in a nested finally so it runs even when commit throws. A failure of either
          // one returns an error page built from ERROR_CAPTURING and returnURL, and that return
          // discards any exception thrown in the try block.
          try
          {
              if(conn != null)
              {
                  try
                  {
                      conn.commit();
                  }
                  finally
                  {
                      conn.close();
                  }
              }
          }
          catch (Exception e)
          {
              return EcmUtil.displayError(rb.getString("ERROR_CAPTURING"),
                                          returnURL,
                                          e,
                                          aLocale);
          }
      }
      return result;
  }
}
