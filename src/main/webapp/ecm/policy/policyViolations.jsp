<%-- ecm/policy/policyViolations (/console/ecm/policy/policyViolations; PolicyViolationsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read, and the policy pages' tabs. Each row's links are named as its table names
     them: its details by the bundle's Details, its rule's settings by the rule, its target's home by the target. Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8"  %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table("policyViolationsList", request.getAttribute("policyViolationsJspBean"), true, messages(request, oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.class, "LBL_SEVERITY", "LBL_VIOLATIONCOUNT", "LBL_POLICYRULE", "LBL_TARGET", "LBL_TYPE", "LBL_RECENTVIOLATION", "LBL_CATEGORY", "LBL_COMPLIANCESCORE", "LBL_NONCOMPLIANTSINCE"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,policyViolationsJspBean,prefill_SearchBeanID,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"SCPEA,SCPEFC,SCPES,SCPESI,doSearch,hide,policyViewRule,progressSuccess,show\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"category,dupProgParam=@,groupName,pageName,rule,severityType,showPackMsg=@,\" + tables + \"viol_timeperiod\" %>"/>
  <jsp:param name="fields" value="/ecm/policy/policyViolationsFields.jsp"/>
  <jsp:param name="links" value="ecm/policy/policyViolDetails,ecm/policy/policyViewSettings,target/homepage,monitoring/hostOverview"/>
  <jsp:param name="labels" value="ecm/policy/policyViolDetails:oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.LBL_DETAILS,ecm/policy/policyViewSettings:LBL_POLICYRULE,target/homepage:LBL_TARGET,monitoring/hostOverview:LBL_TARGET"/>
</jsp:include>
