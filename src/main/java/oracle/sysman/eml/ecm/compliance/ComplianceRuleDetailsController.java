/*
 * Handles the rule-details tab of the compliance browser: each request marks the details tab as
 * selected, then repositions or re-sorts the rule-details table, or with no event rebuilds it from
 * the item, target filter and configuration standard held in the browser bean. Two beans live in
 * the HTTP session, the shared browser bean and this page's table bean, which is also copied into
 * the request. If the browser bean is gone from the session, a page-expired message is set and
 * handleEvent returns before touching the table. handleEvent always returns null.
 */
package oracle.sysman.eml.ecm.compliance;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;

public class ComplianceRuleDetailsController extends PageHandler
{

  public ComplianceRuleDetailsController()
  {
  }

  protected PageForward prepareData(PageInfo pageinfo)
    throws ServletException, IOException
  {
    return super.prepareData(pageinfo);
  }

  protected PageForward handleEvent(PageInfo pageinfo)
    throws ServletException, IOException
  {
    PageForward pageFwd = null;
    HttpServletRequest request = pageinfo.getServletRequest();
    String event = request.getParameter("event");
    String csGuid = request.getParameter("csid");
    // Fetched before the browser-bean check, so even a request with an expired browser bean leaves
    // a table bean in the session.
    ComplianceRuleDetailsTableData crJspBean = getComplianceRuleDetailsTableData(pageinfo);
    ComplianceBrowserJspBean dataBean = getComplianceBrowserJspBean(pageinfo);
    // getComplianceBrowserJspBean has already queued the page-expired message when this is null.
    if(dataBean == null)
      return null;
    String selTargetName = dataBean.getFilterTargetName();
    // Tab name and index are both set on the details-page data of the shared browser bean, which
    // outlives this request in the session.
    dataBean.getDetailsPageData().setSelectedTabName("detailsTab");
    dataBean.getDetailsPageData().setSelectedTab(1);
    if(event != null)
    {
      // Events other than goto and sort fall through without reloading or changing the table.
      if(event.equals("goto"))
        pageFwd = handleGoto(pageinfo);
      else
      if(event.equals("sort"))
        pageFwd = handleSort(pageinfo);
    } else
    {
      // No event means the table is rebuilt from the selection held in the browser bean; errors
      // from initialize are shown as a message box.
      populateRuleDetailsTab(pageinfo, dataBean.getDetailsPageData().getSelectedGuid(), selTargetName, dataBean.getDetailsPageData().getCSGuid());
    }
    // Both beans are stored back so the changes made through them are kept in the session.
    setComplianceRuleDetailsTableData(pageinfo, crJspBean);
    setComplianceBrowserJspBean(request, dataBean);
    return pageFwd;
  }

  private void populateRuleDetailsTab(PageInfo pageInfo, String selectedGuid, String selectedTargetName, String csGuid)
  {
    ComplianceRuleDetailsTableData detailsRuleTable = getComplianceRuleDetailsTableData(pageInfo);
    if(detailsRuleTable != null)
    {
      Hashtable errors = detailsRuleTable.initialize(pageInfo, selectedGuid, selectedTargetName, csGuid);
      if(errors != null && !errors.isEmpty())
        ComplianceJspUtil.setMessageBox(pageInfo.getServletRequest(), errors);
      setComplianceRuleDetailsTableData(pageInfo, detailsRuleTable);
    }
  }

  protected PageForward handleGoto(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    PageForward fwd = null;
    String source = request.getParameter("source");
    if(source == null || source.equals(""))
      return null;
    String value = request.getParameter("value");
    String state = "";
    // A missing value means page 1; the text "all" sets the all flag, while start still goes
    // through handleParseInt with 1 as its second argument.
    if(value == null)
      value = "1";
    boolean all = value.equals("all");
    int start = 1;
    if(value != null && !value.equals(""))
      start = ComplianceJspUtil.handleParseInt(value, start);
    // Only the ruleDetailsList source moves the table's start index; other sources leave the table
    // as it was.
    if(source != null && source.equals("ruleDetailsList"))
    {
      ComplianceRuleDetailsTableData crTableData = getComplianceRuleDetailsTableData(pageinfo);
      crTableData.setStartIndex(start, all);
      setComplianceRuleDetailsTableData(pageinfo, crTableData);
    }
    return null;
  }

  protected PageForward handleSort(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    PageForward fwd = null;
    String source = request.getParameter("source");
    if(source == null || source.equals(""))
      return null;
    String value = request.getParameter("value");
    String state = "";
    int columnIndex = 0;
    boolean isAsc = false;
    int sortState = 2;
    if(value != null && !value.equals(""))
    {
      columnIndex = ComplianceJspUtil.handleParseInt(value, columnIndex);
      state = request.getParameter("state");
    }
    // A state of "ascending" yields isAsc false and any other non-blank state yields true; with a
    // blank or absent state, or an empty value (state is then never read), isAsc stays false.
    if(state != null && !state.trim().equals(""))
    {
      isAsc = state == null || !state.equals("ascending");
      if(!isAsc)
        sortState = 3;
    }
    if(source.equals("ruleDetailsList"))
    {
      ComplianceRuleDetailsTableData crdTable = getComplianceRuleDetailsTableData(pageinfo);
      if(value != null)
      {
        // The request's column index passes through the table's offset mapping before sortList, so
        // the clicked column and the sorted data column can differ; with no value no sort happens
        // but the bean is still stored.
        int offsetIdx = crdTable.getNodeTypeColIndexOffset(columnIndex);
        crdTable.sortList(offsetIdx, isAsc);
      }
      setComplianceRuleDetailsTableData(pageinfo, crdTable);
    }
    return null;
  }

  private ComplianceRuleDetailsTableData getComplianceRuleDetailsTableData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // getSession(true) creates a session if needed and a new bean is built on first use, so this
    // never returns null; the bean is stored straight away.
    HttpSession session = request.getSession(true);
    String sessionObj = "complianceRuleDetailsTableData";
    ComplianceRuleDetailsTableData crBean = (ComplianceRuleDetailsTableData)session.getAttribute(sessionObj);
    if(crBean == null)
      crBean = new ComplianceRuleDetailsTableData(request);
    setComplianceRuleDetailsTableData(pageInfo, crBean);
    return crBean;
  }

  private void setComplianceRuleDetailsTableData(PageInfo pageInfo, ComplianceRuleDetailsTableData crJspBean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String sessionObj = "complianceRuleDetailsTableData";
    // Stored in both scopes under one key: the session keeps it across requests and the request
    // attribute makes it available while this request renders.
    session.setAttribute(sessionObj, crJspBean);
    request.setAttribute(sessionObj, crJspBean);
  }

  protected ComplianceBrowserJspBean getComplianceBrowserJspBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    ComplianceBrowserJspBean cbJspBean = null;
    // The client locale picks the ComplianceMsg bundle that supplies the page-expired text.
    Locale locale = NLSUtil.getClientLocale(request, 1);
    ResourceBundle rb = ResourceBundle.getBundle(oracle.sysman.eml.ecm.compliance.ComplianceMsg.class.getName(), locale);
    String sessionObj = "complianceBrowserJspBean";
    cbJspBean = (ComplianceBrowserJspBean)session.getAttribute(sessionObj);
    // An absent bean means the session no longer holds the browser state; an error message box is
    // set and null is returned so the caller stops.
    if(cbJspBean == null)
    {
      String msg = rb.getString("PAGE_EXPIRED");
      ComplianceJspUtil.setMessageBox(request, "error", msg, null);
    }
    return cbJspBean;
  }

  protected void setComplianceBrowserJspBean(HttpServletRequest request, ComplianceBrowserJspBean cbJspBean)
  {
    HttpSession session = request.getSession(true);
    String sessionObj = "complianceBrowserJspBean";
    // Unlike the table bean, this one goes to the session only.
    session.setAttribute(sessionObj, cbJspBean);
  }
}
