<%-- ecm/policy/policyRuleLibrary (/console/ecm/policy/policyRuleLibrary; PolicyRuleLibraryController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read, its search region and policies drawn in it. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("PolicyRuleLibraryList", request.getAttribute("policyRuleLibraryJspBean"), true, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_POLICYRULE", "LBL_SEVERITY", "LBL_CATEGORY", "LBL_TYPE", "LBL_DESCRIPTION", "LBL_OWNER", "LBL_USEDINTEMPLATES", "LBL_USEDBYTARGETS"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"SCPEA,SCPES,SCPESI,doSearch\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"pageName,\" + tables %>"/>
  <jsp:param name="fields" value="/ecm/policy/policyRuleLibraryFields.jsp"/>
</jsp:include>
