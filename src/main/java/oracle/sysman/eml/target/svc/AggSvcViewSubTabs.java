/*
 * Sub-tab bar for the aggregate service pages, holding Home, Charts and Topology in that order.
 * Each tab URL combines the page path with the current page's properties, so parameters such as
 * target and type carry over between tabs.
 */
package oracle.sysman.eml.target.svc;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

public class AggSvcViewSubTabs extends SubTabs
{

  public AggSvcViewSubTabs(PageInfo pageInfo)
  {
    super(pageInfo);

    HttpServletRequest m_request = pageInfo.getServletRequest();
    ResourceBundle m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(),
        m_request);
    ResourceBundle m_sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(),
        m_request);
    ResourceBundle m_mntrBundle = NLSUtil.getBundle(
        MntrResourceBundle.class.getName(), m_request);

    String destUrl;

    // Home tab
    destUrl = URLUtil.getURL(ServletUtil.getServletContextPath(m_request,
        "target/svc/aggSvcViewHome"), pageInfo.getProperties(), null);
    // The Home label comes from the SDK message bundle. Tab order matters because
    // getSubTabSelectedIndex returns positions within this list.
    addSubTab(m_sdkMsg.getString("12"), // Home
        destUrl);

    // Charts tab
    destUrl = URLUtil.getURL(ServletUtil.getServletContextPath(m_request,
        "target/svc/aggSvcViewCharts"), pageInfo.getProperties(), null);
    addSubTab(m_aggSvcMsg.getString("CHARTS"), // Charts
        destUrl);

    //Topology tab
    destUrl = URLUtil.getURL(ServletUtil.getServletContextPath(m_request,
        "target/svc/aggSvcDepends"), pageInfo.getProperties(), null);
    // Topology points at the aggSvcDepends page, whose name does not contain aggSvcView.
    addSubTab(m_aggSvcMsg.getString("TOPOLOGY"), // Topology
        destUrl);

  }

}
