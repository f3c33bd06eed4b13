<%-- ecm/compliance/complianceLibrary (/console/ecm/compliance/complianceLibrary; ComplianceLibraryController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("ComplianceLibraryList", request.getAttribute("complianceLibraryJspBean"), true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_STANDARDNAME", "LBL_VERSION", "LBL_KEYWORDS", "LBL_AUTHOR", "LBL_TARGETTYPE", "LBL_DESCRIPTION"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="assocSortAsc,assocSortIdx,complianceLibraryJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"doCancel,doSearch\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"pageName,\" + tables %>"/>
</jsp:include>
