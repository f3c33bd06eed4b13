<%-- ecm/policy/policyAssociations (/console/ecm/policy/policyAssociations; PolicyAssocController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read, its search region and a choice of each association drawn in it (dupProgParam, which the progress page
     returns with, only as the page was asked with it). Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("PolicyAssocList", request.getAttribute("policyAssocJspBean"), true, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_TARGET", "LBL_TYPE", "LBL_POLICYRULE", "LBL_SEVERITY", "LBL_LASTEVAL", "LBL_CATEGORY", "LBL_DESCRIPTION", "LBL_DISABLED"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,assocSortAsc,assocSortIdx,policyAssocJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"SCPEA,SCPEFC,SCPES,SCPESI,doCancel,doConfirmApply,doManageSettings,doSearch,hide,progressSuccess,show\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"category,dupProgParam=@,groupName,pageName,rule,severityType,\" + tables %>"/>
  <jsp:param name="fields" value="/ecm/policy/policyAssociationsFields.jsp"/>
  <jsp:param name="links" value="ecm/policy/policyViewSettings,target/homepage,monitoring/hostOverview"/>
  <jsp:param name="labels" value="ecm/policy/policyViewSettings:LBL_POLICYRULE,target/homepage:LBL_TARGET,monitoring/hostOverview:LBL_TARGET"/>
</jsp:include>
