<%-- ecm/policy/policyViolDetails (/console/ecm/policy/policyViolDetails; PolicyViolDetailsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: the page name, policy, rule and home it was asked with, and
     the violations' table with a tick box for each (policyViolDetailsTable:selected:N), and whether exempt ones are shown (Y). Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.ecm.policy.PolicyViolDetailsJspBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% PolicyViolDetailsJspBean details = (PolicyViolDetailsJspBean) request.getAttribute("policyViolDetailsJspBean");
   oracle.sysman.eml.mntr.util.GenDataObjectList violations = details == null ? null : (oracle.sysman.eml.mntr.util.GenDataObjectList) details.getViolationListData();
   // its columns but the last, the comments, which it does not sort
   String tables = tableInputs(table("policyViolDetailsTable", violations, true, java.util.Arrays.copyOf(headers(violations), Math.max(headers(violations).length - 1, 0)))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,choiceAction,editSettingsDest,fwdRqd,location,pageName,policyBundle,policyGuid,policyViolDetailsJspBean,policyViolationsJspBean,rule,showExempted,target,type,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"addComment,comment_added,exemptViolations,exempted,go,navigate,policyViolDetails,removeExemption\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"location=@,pageName=@,policyGuid=@,policyViolDetailsTable,rule=@,showExempted,\" + tables + (tables.isEmpty() ? \"\" : \"state=ascending:descending|descending:ascending,\") + \"violationsShownSetting=N|Y\" %>"/>
  <jsp:param name="fields" value="/ecm/policy/policyViolDetailsFields.jsp"/>
  <jsp:param name="links" value="ecm/policy/policyEditSettings"/>
  <jsp:param name="labels" value="editSettingsDest:oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.LBL_EDITSETTINGS"/>
</jsp:include>
