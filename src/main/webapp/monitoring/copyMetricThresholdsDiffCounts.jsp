<%-- monitoring/copyMetricThresholdsDiffCounts (/console/monitoring/copyMetricThresholdsDiffCounts; MetricThresholdsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the copy mode and option it was asked with, the destinations sorted (value: the column, state) and paged (value). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="commonResourceBundle,defaultBean,mntrResourceBundle,pageHeader,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Submit,cancel,doLoad,goto,prev,sort"/>
  <jsp:param name="inputs" value="copyMode=@,selectCopyOption=@,value=0|1,state=ascending:descending|descending:ascending"/>
</jsp:include>
