<%-- ecm/policy/policyErrors (/console/ecm/policy/policyErrors; PolicyEvaluationErrorsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read, its search region drawn in it. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("PolicyEvaluationErrorsList", request.getAttribute("policyEvaluationErrorsJspBean"), true, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_TARGET", "LBL_TYPE", "LBL_POLICYRULE", "LBL_METRIC", "LBL_TIMESTAMP", "LBL_ERRORTYPE", "LBL_MESSAGE"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="policyEvaluationErrorsJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"SCPEA,SCPEFC,SCPES,SCPESI,doSearch\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"groupName,pageName,rule,\" + tables %>"/>
  <jsp:param name="fields" value="/ecm/policy/policyErrorsFields.jsp"/>
</jsp:include>
