<%-- monitoring/metricThresholdsPastChanges (/console/monitoring/metricThresholdsPastChanges; MetricThresholdsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     its table sorted (value: the column, state) and paged (value: the row to start at, or all), Delete the rows ticked. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="commonResourceBundle,defaultBean,mntrResourceBundle,pageHeader,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Delete,Refresh,doLoad,goto,prev,sort"/>
  <jsp:param name="inputs" value="value=0|1|2|3|4|all,state=ascending:descending|descending:ascending"/>
  <jsp:param name="fields" value="/monitoring/metricThresholdsPastChangesFields.jsp"/>
</jsp:include>
