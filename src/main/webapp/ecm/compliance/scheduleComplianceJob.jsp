<%-- ecm/compliance/scheduleComplianceJob (/console/ecm/compliance/scheduleComplianceJob; ScheduleComplianceController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="pageName,scheduleComplianceJspBean,scheduleTargetsJspBean,targetselectionURL,title,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="cancel,doRemoveTargets,editJob,goto,initTargetSelection,processSelectedTargets,scheduleJob,sort"/>
  <jsp:param name="inputs" value="csid,description,execId,jobId,jobName,pageName,return,sched,select,source,standard,targetsList:length,targetsList:selected,value"/>
</jsp:include>
