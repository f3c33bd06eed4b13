<%-- Metric and Policy Settings of a target, metric thresholds tab (/console/metrics/target/metricThresholds?target=..
     &type=..; MonitoringSettingsController): the page's view bean (tabs, messages, pending changes), the thresholds
     table of its segment (MetricThresholdsSegmentController: mtViewBean) whose warning and critical fields
     (metricThresholdsTable:warningThreshold:N, :criticalThreshold:N) are posted with the events. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.target.MetricThresholdsSegmentViewBean" %>
<%@ include file="tabs.jspf" %>
<% MetricThresholdsSegmentViewBean mt = (MetricThresholdsSegmentViewBean) request.getAttribute("mtViewBean");
   String open = mt != null && mt.getMTSegmentBeanTableData() != null && mt.getMTSegmentBeanTableData().getLength() > 0
     ? ",goToCollectionSettings,goToAdvancedSettings" : ""; // a row's settings, where there is a metric to open %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="viewBean,mtViewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value='<%= "OK,Cancel" + tabEvents + ",filterMetrics" + open %>'/>
  <jsp:param name="inputs" value=""/>
  <jsp:param name="fields" value="/metrics/target/metricThresholdsFields.jsp"/>
</jsp:include>
