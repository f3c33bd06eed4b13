/*
 * Handles events of the page segment that lists a target's tests. Table events go to the bean's
 * table data. An event of the form editTest_<id> or viewTest_<id> builds a TestUIIntgMessage
 * holding that test's transaction data, beacons, breadcrumbs and type metadata version, then
 * forwards to the monitoring settings page with a return URL whose event is
 * processModifiedTxnData. That event then puts the transaction data from the request into the
 * bean, and every other path ends in the superclass handler.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.test.data.ui.MonitoringTestsBean;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class MonitoringTestsPageSegController extends GenSvcPageSegController
{
  @Override
  protected PageForward handleEvent (PageSegmentContext psc) 
  {
    Object obj = psc.getPageSegmentBean();
    if ( obj instanceof MonitoringTestsBean )
    {
      MonitoringTestsBean bean = (MonitoringTestsBean)obj;
      HttpServletRequest request = psc.getHttpServletRequest();
      String event = request.getParameter ("event");
      if ( event != null )
      {
        String tableId = "tests";
        if ( GenSvcUtil.isTableEvent (request, tableId) )
        {
          GenSvcUtil.handleTableEvent (request, tableId, bean.getTableData());
        }
        else if ( event.startsWith ("editTest") || event.startsWith ("viewTest") )
        {
          // Only exactly two "_"-separated tokens are accepted; for example "editTest_42" gives
          // event "editTest" and txnId "42", while "editTest_4_2" has three tokens and is skipped.
          StringTokenizer token = new StringTokenizer (event, "_");
          int count = token.countTokens();
          if ( count == 2 )
          {
            event = token.nextToken();
            String txnId = token.nextToken();
            if ( txnId != null )
            {
              OracleConnection conn = null;

              try
              {
                ServletContext context = request.getSession().getServletContext();
                conn = ControllerUtil.getConnection(context, request);
                // The return URL leads back to this page with the default parameters and event
                // processModifiedTxnData, so coming back from the settings page reaches the branch
                // below.
                String returnUrl = "metrics/target/tests";                
                Map props = new HashMap(4);
                GenSvcUtil.prepareDefaultProperties (request, props);
                props.put ("event", "processModifiedTxnData");
                returnUrl = URLUtil.getURL (returnUrl, props);
                TestUIIntgMessage message = new TestUIIntgMessage ("gensvcMode", returnUrl);
                message.setTransactionData (bean.getTransactionData (txnId, conn));
                message.setBeaconList (bean.getBeaconList (txnId, conn));
                // ----- breadcrumbs -----
                Vector breadCrumbs = new Vector();
                String linkName = "metrics/target/tests";
                Link link = new Link();
                link.setName (linkName);
                GenSvcUtil.prepareDefaultProperties (request, link);
                // Breadcrumbs hold the target links first and then a Monitoring Settings link back
                // to this page with the default parameters.
                ChronosLinkUtil.addCSMTargetLinks(request.getSession().getServletContext(), request, link, breadCrumbs, true, linkName);
                Map returnProps = new HashMap(3);
                GenSvcUtil.prepareDefaultProperties (request, returnProps);
                GenSvcLinkFactory.addLink(request, breadCrumbs, linkName, SDKUIMsg.class.getName(), "MONITORING_SETTINGS", returnProps);
                message.setBreadCrumbs (breadCrumbs);
                // ----- breadcrumbs -----
                message.setTypeMetaVer (TargetData.readTypeMetaVer (GenSvcUtil.getTargetName (request), GenSvcUtil.getTargetType (request), conn));
                // 2 = edit, 3 = view
                int action = 2;
                if(event.startsWith("viewTest"))
                  action = 3;
                PageForward newPage = TestUIIntgUtil.getTestMonitoringSettingsPage (request, message, action);
                return newPage;
              }
              catch (SQLException ex)
              {
                // A database failure is reported on the request and handling continues to the
                // superclass; the finally block closes the connection on the successful return as
                // well.
                MonitorConfigUtil.handleException (request, ex);
              }
              finally 
              {
                JDBCUtil.close (conn);
              }
            }
          }
        }

        // The edit and view branch has already replaced event with its first token, so this
        // matches only the literal return event; null transaction data leaves the bean unchanged.
        if ("processModifiedTxnData".equals(event))
        {
          TransactionData txnData = TestUIIntgUtil.getTransactionDataFromRequest(request);
          if (null != txnData)
          {
            bean.setTransactionData(txnData);
          }
        }
      }
    }
    // Reached by every path except a successful edit or view forward.
    return super.handleEvent (psc);
  }
}
