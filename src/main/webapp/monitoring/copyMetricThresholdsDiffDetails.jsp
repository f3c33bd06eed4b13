<%-- monitoring/copyMetricThresholdsDiffDetails (/console/monitoring/copyMetricThresholdsDiffDetails; MetricThresholdsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="commonResourceBundle,defaultBean,mntrResourceBundle,pageHeader,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Add,Delete,Refresh,Submit,cancel,doLoad,goto,pendingJobsFromTargetTable,pendingJobsToTargetTable,prev,search,sort"/>
  <jsp:param name="inputs" value="availableTargetsTable:length,copyMode,selectCopyOption,selectedTargetName,selectedTargetsTable:length,singleTargetCopy,source,state,value"/>
</jsp:include>
