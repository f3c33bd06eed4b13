<%-- metrics/target/tests (/console/metrics/target/tests; MonitoringSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read (an error page, the target's settings not read: nodeValue errNode,
     its OK alone: Error). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="tabs.jspf" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="agentUnreachableWarn,metricThresholdsViewBean,saveDataErr,updateExecutionWarn,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value='<%= tabView != null && "errNode".equals(tabView.get("nodeValue")) ? "Error" : "Cancel,OK" + tabEvents %>'/>
  <jsp:param name="inputs" value=""/>
  <jsp:param name="fields" value="/metrics/target/testsFields.jsp"/>
</jsp:include>
