<%-- ecm/compliance/scheduleComplianceJob (/console/ecm/compliance/scheduleComplianceJob; ScheduleComplianceController): the values its controller leaves in the request (its
     messages among them) and a form that posts its events back with the parameters they read: those the page was asked with
     (the standard, the page to return to, the job edited) as they were, and its own fields (scheduleComplianceJobFields.jsp). Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% String tables = tableInputs(table(null, request.getAttribute("scheduleTargetsJspBean"), true, messages(request, oracle.sysman.eml.ecm.compliance.ComplianceMsg.class, "LBL_TARGETNAME", "LBL_TARGETTYPE"))); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="errors,msgType,pageName,scheduleComplianceJspBean,scheduleTargetsJspBean,targetselectionURL,title,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= \"cancel,doRemoveTargets,editJob,initTargetSelection,scheduleJob\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= \"csid=@,execId=@,jobId=@,pageName,return=@,sched,select,\" + tables + \"standard=@\" %>"/>
  <jsp:param name="fields" value="/ecm/compliance/scheduleComplianceJobFields.jsp"/>
</jsp:include>
