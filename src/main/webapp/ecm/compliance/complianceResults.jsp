<%-- ecm/compliance/complianceResults (/console/ecm/compliance/complianceResults; ComplianceResultsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf); each result's row its details (the policy group browser) as a link by the
     result's name and its delete's confirmation by the bundle's Delete. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.compliance.ComplianceResultsJspBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("ComplianceResultsList", request.getAttribute("complianceResultsJspBean"), true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_STANDARDNAME", "LBL_VERSION", "LBL_KEYWORDS", "LBL_SCORE", "LBL_TARGETCOUNT", "LBL_TARGETTYPE", "LBL_DESCRIPTION"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="assocSortAsc,assocSortIdx,complianceResultsJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"doCancel,doDelete,doSearch,doViewResultDetails\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"csid,pageName,\" + tables %>"/>
  <jsp:param name="labels" value="<%= ComplianceResultsJspBean.S_COLIDX_STANDARDDEST + \":\" + ComplianceResultsJspBean.S_COLIDX_STANDARDNAME + \",\" + ComplianceResultsJspBean.S_COLIDX_DELETEDEST + \":oracle.sysman.eml.ecm.compliance.ComplianceMsg.BTN_DELETE\" %>"/>
</jsp:include>
