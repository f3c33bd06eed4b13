<%-- monitoring/copyMetricThresholdsDiffDetails (/console/monitoring/copyMetricThresholdsDiffDetails; MetricThresholdsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read:
     the copy mode, option, source and destination it was asked with. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="commonResourceBundle,defaultBean,mntrResourceBundle,pageHeader,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="Submit,cancel,doLoad"/>
  <jsp:param name="inputs" value="copyMode=@,selectCopyOption=@,singleTargetCopy=@,sourceTargetName=@,sourceTargetType=@,destinationTargetName=@,destinationTargetType=@"/>
</jsp:include>
