<%-- metrics/metricDetailCurrent (/console/metrics/metricDetailCurrent; MetricController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="allMetrics,header,metricData,proxy,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="collapseAll,expand,expandAll,focus"/>
  <jsp:param name="inputs" value="_root,node,root,state"/>
</jsp:include>
