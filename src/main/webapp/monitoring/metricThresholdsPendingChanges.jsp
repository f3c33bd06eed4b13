<%-- monitoring/metricThresholdsPendingChanges (/console/monitoring/metricThresholdsPendingChanges; MetricThresholdsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     its two tables (source) sorted (value: the column, state) and paged (value: the row to start at, or all). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="commonResourceBundle,defaultBean,mntrResourceBundle,pageHeader,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Refresh,doLoad,goto,prev,sort"/>
  <jsp:param name="inputs" value="source=pendingJobsFromTargetTable|pendingJobsToTargetTable,value=0|1|2|3|4|5|all,state=ascending:descending|descending:ascending"/>
</jsp:include>
