<%-- metrics/template/metricThresholds (/console/metrics/template/metricThresholds; TemplatesWizardController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read; its Add (Add Metrics) and Remove where the view bean shows Add (showAddButton:
     not on a template viewed or copied). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.target.MetricThresholdsSegmentViewBean" %>
<%@ include file="tabs.jspf" %>
<% MetricThresholdsSegmentViewBean mt = (MetricThresholdsSegmentViewBean) request.getAttribute("mtViewBean");
   String open = mt != null && mt.getMTSegmentBeanTableData() != null && mt.getMTSegmentBeanTableData().getLength() > 0
     ? ",goToCollectionSettings,goToAdvancedSettings" : ""; // a row's settings, where there is a metric to open
   java.util.Map view = (java.util.Map) request.getAttribute("viewBean");
   String add = view != null && Boolean.TRUE.equals(view.get("showAddButton")) ? "Add," : ""; %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="mtViewBean,collScheduleConflictErr,defaultBean,emptyNameError,nodeValue,saveDataErr,setupLinks,showTargetErrorMessage,targetErrorMessage,templateViewBean,testsViewBean,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value='<%= add + "Submit,cancel" + tabEvents + ",filterMetrics" + (add.isEmpty() ? "" : ",Remove") + open %>'/>
  <jsp:param name="inputs" value="SCPNIN=@,mode,templateName=@,templateTargetType"/>
  <jsp:param name="fields" value="/metrics/target/metricThresholdsFields.jsp"/>
</jsp:include>
