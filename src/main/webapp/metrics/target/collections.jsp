<%-- metrics/target/collections (/console/metrics/target/collections; MonitoringSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="tabs.jspf" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="agentUnreachableWarn,metricThresholdsViewBean,saveDataErr,updateExecutionWarn,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value='<%= "Cancel,Error,OK" + tabEvents %>'/>
  <jsp:param name="inputs" value=""/>
  <jsp:param name="fields" value="/metrics/target/hasPrivFields.jsp"/>
</jsp:include>
