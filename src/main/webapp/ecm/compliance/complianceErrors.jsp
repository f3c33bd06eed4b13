<%-- ecm/compliance/complianceErrors (/console/ecm/compliance/complianceErrors; ComplianceEvaluationErrorsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf); each error's row its policy group's details and its target's home as links
     by their names; the policy group pages' tabs (complianceTabs.jsp). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.compliance.ComplianceEvaluationErrorsJspBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("ComplianceEvaluationErrorsList", request.getAttribute("complianceEvaluationErrorsJspBean"), true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_STANDARDNAME", "LBL_RULE", "LBL_TARGETNAME", "LBL_TARGETTYPE", "LBL_TIMESTAMP", "LBL_ERRORTYPE", "LBL_MESSAGE"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="assocSortAsc,assocSortIdx,complianceEvaluationErrorsJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"doSearch\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"groupName,\" + tables %>"/>
  <jsp:param name="labels" value="<%= ComplianceEvaluationErrorsJspBean.S_COLIDX_CONFIG_STDDEST + \":\" + ComplianceEvaluationErrorsJspBean.S_COLIDX_CONFIG_STD + \",\" + ComplianceEvaluationErrorsJspBean.S_COLIDX_TARGETDEST + \":\" + ComplianceEvaluationErrorsJspBean.S_COLIDX_TARGET %>"/>
  <jsp:param name="fields" value="/ecm/compliance/complianceTabs.jsp"/>
</jsp:include>
