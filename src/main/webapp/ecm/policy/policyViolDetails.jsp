<%-- ecm/policy/policyViolDetails (/console/ecm/policy/policyViolDetails; PolicyViolDetailsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read: the page name, policy, rule and home it was asked with, and
     the violations' table with a tick box for each (policyViolDetailsTable:selected:N), and whether exempt ones are shown (Y). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,choiceAction,editSettingsDest,fwdRqd,location,pageName,policyBundle,policyGuid,policyViolDetailsJspBean,policyViolationsJspBean,rule,showExempted,target,type,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="addComment,comment_added,exemptViolations,exempted,go,goto,navigate,policyViolDetails,removeExemption,sort"/>
  <jsp:param name="inputs" value="location=@,pageName=@,policyGuid=@,policyViolDetailsTable,rule=@,showExempted,source,state,value,violationsShownSetting=N|Y"/>
  <jsp:param name="fields" value="/ecm/policy/policyViolDetailsFields.jsp"/>
  <jsp:param name="links" value="ecm/policy/policyEditSettings"/>
</jsp:include>
