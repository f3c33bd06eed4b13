<%-- ecm/compliance/complianceLibrary (/console/ecm/compliance/complianceLibrary; ComplianceLibraryController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf); each policy group's row its details (the policy group browser) as a link by its name
     and its scheduled evaluations by their count; the policy group pages' tabs (complianceTabs.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.compliance.ComplianceLibraryJspBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("ComplianceLibraryList", request.getAttribute("complianceLibraryJspBean"), true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_STANDARDNAME", "LBL_VERSION", "LBL_KEYWORDS", "LBL_AUTHOR", "LBL_TARGETTYPE", "LBL_DESCRIPTION"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="assocSortAsc,assocSortIdx,complianceLibraryJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"doSearch\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= tables %>"/>
  <jsp:param name="labels" value="<%= ComplianceLibraryJspBean.S_COLIDX_STANDARDDEST + \":\" + ComplianceLibraryJspBean.S_COLIDX_STANDARDNAME + \",\" + ComplianceLibraryJspBean.S_COLIDX_SCHEDDEST + \":\" + ComplianceLibraryJspBean.S_COLIDX_JOBCOUNT %>"/>
  <jsp:param name="fields" value="/ecm/compliance/complianceTabs.jsp"/>
</jsp:include>
