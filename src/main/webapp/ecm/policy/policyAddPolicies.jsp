<%-- ecm/policy/policyAddPolicies (/console/ecm/policy/policyAddPolicies; PolicyAddPoliciesController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read, its search region and policies drawn in it (the page opens with
     doSearch, which its caller's Add sends, and adds the policies chosen on doAddPolicies, which its confirmation's accept sends:
     neither is drawn). Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("policyAddPoliciesList", request.getAttribute("policyAddPoliciesJspBean"), true, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_POLICYRULE", "LBL_SEVERITY", "LBL_CATEGORY", "LBL_DESCRIPTION", "LBL_DISABLED"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,inSetup,policyAddPoliciesJspBean,prefill_SearchBeanID,setupLinks,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"SCPES,cancelConfirm,doConfirmAdd\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= tables %>"/>
  <jsp:param name="fields" value="/ecm/policy/policyAddPoliciesFields.jsp"/>
</jsp:include>
