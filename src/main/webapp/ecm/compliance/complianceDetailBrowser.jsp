<%-- ecm/compliance/complianceDetailBrowser (/console/ecm/compliance/complianceDetailBrowser; ComplianceBrowserController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("targetsTestedList", request.getAttribute("complianceSummaryTableData"), true, upTo(7)),
                               table("paramList", request.getAttribute("complianceParametersTableData"), true, upTo(3)),
                               table("contentsList", request.getAttribute("complianceLibraryContentsTableData"), true, upTo(4))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,CSBrowserTreeFramePageUrl,HTMLLanguage,complianceBrowserJspBean,complianceLibraryContentsTableData,complianceParametersTableData,complianceSummaryTableData,defaultBean,managementUIModel,noFrameText,selectedTreeNode,targetselectionURL,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"clearTarget,expand,initTargetSelection,newSession,rightPageRefresh,tabSelection\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"command,csid,isCompliant,node,selectedKey,selection,showEvalSetting,\" + tables + (tables.isEmpty() ? \"\" : \"state=ascending:descending|descending:ascending,\") + \"viewType\" %>"/>
</jsp:include>
