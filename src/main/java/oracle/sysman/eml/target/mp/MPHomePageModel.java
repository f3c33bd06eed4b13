package oracle.sysman.eml.target.mp;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.IPRenderController;

/**
 * Home page model for Management Plug-in targets, adding the
 * homepage reports to the generic target home page.
 */
public class MPHomePageModel extends HomePageModel
{
  protected MPHomepageReports    m_reports;

  public MPHomePageModel(PageInfo pageInfo)
  {
    super(pageInfo);
  }
  
  /**
   * The report set must be supplied before any report accessor is called, or those calls throw
   * NullPointerException.
   */
  public MPHomePageModel(PageInfo pageInfo, MPHomepageReports r)
  {
    this(pageInfo);
    m_reports = r;
  }
  
  /**
   * Prepare the data by Page
   * <p>
   * @param pageInfo Page Info
   * @param connection db connection
   * @param pageIndex page Index
   */
  protected void prepareDataByPage(PageInfo pageInfo,
                                   OracleConnection connection, int pageIndex) throws Exception
  {
    // Page 0 loads nothing here; reports are prepared only when a later page or tab is chosen.
    if(pageIndex > 0) {
    //Try to get data for each page or each tab upon selection instead of
    //getting them upfront.
      m_reports.prepareReports(pageInfo);
    }  
  }

  public DataObjectList  getReportList()
  {
    return  m_reports.getReportList();
  }  
    
  public String getSelectedReportTitle()
  {
    return  m_reports.getSelectedReportTitle();
  }

  public void setSelectedReportTitle(String t)
  {
    m_reports.setSelectedReportTitle(t);
  }

  public String getSelectedReportOwner()
  {
    return  m_reports.getSelectedReportOwner();
  }

  public void setSelectedReportOwner(String o)
  {
    m_reports.setSelectedReportOwner(o);
  }  

  public MPHomepageReports getReports()
  {
    return m_reports;
  }
  
  public void setReports(MPHomepageReports r)
  {
    m_reports = r;
  }

  
  public String getLastUpdateTime()
  {
    //use the report's timestamp only when a report is generated
    HttpServletRequest request = getPageInfo().getServletRequest();
    // When no report is generated, the generic page timestamp is shown instead.
    if(!MPHomepageUtil.doGenerateReport(request)){
      return super.getLastUpdateTime();
    }

    return IPRenderController.getPreviewRenderBean(request).getTimestampBean().getTime();    
  }
  
  public String getRefreshLink()
  {
    Map props = getPageInfo().getProperties();
    HttpServletRequest request = getPageInfo().getServletRequest();
    Map map = ContextUtil.getContext(props);

    // The context map is copied, so putting the target, type and event into it leaves the shared
    // context unchanged.
    Map params = new HashMap(map);

    params.put("target", (String)props.get("target"));
    params.put("type", (String)props.get("type"));

    String name = getPageInfo().getFileName();
    // Only on the plug-in reports page does refresh carry the refresh event and the current report
    // title; for example, the file name must be "target/mp/reports".
    if(name.equals(MPHomepageConstants.MP_HOMEPAGE_PREFIX + MPHomepageConstants.MP_REPORTS_PAGE))
    {
      params.put("event", MPHomepageConstants.REFRESH_REPORT_EVENT);
      String reportTitle = request.getParameter("title");
      params.put("title", reportTitle);
    }
    return HomeUtil.getURL(getPageInfo(), getPageInfo().getPath(), getPageInfo().getProperties(), params);
  }


  // to add 'Reports' sub tab
  public SubTabs getSubTabs(PageInfo pageInfo)
  {
    SubTabs subTabs = super.getSubTabs(pageInfo);

    // The Reports sub-tab is appended after the generic tabs, and only when the plug-in says it
    // should be shown.
    if(MPHomepageUtil.showReportsTab(pageInfo)) {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle bundle = NLSUtil.getBundle(MPHomepageMsg.class.getName(), request);
      subTabs.addSubTab(bundle.getString("REPORTS_TAB"), MPHomepageUtil.getReportTabLink(pageInfo));
    }

    return subTabs;
  }
  
  /**
   * Gets the Related Links for this target home page.
   * @param pageInfo
   * @return RelatedLinks
   */
  protected RelatedLinks getRelatedLinks(PageInfo pageInfo)
  {
    RelatedLinks links = super.getRelatedLinks(pageInfo);
    // Plug-in links are appended after the generic related links.
    links.appendLinks(MPHomepageUtil.getRelatedLinks(pageInfo));
    
    return links;
  }

}
