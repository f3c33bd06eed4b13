<%-- metrics/template/collectionSettings (/console/metrics/template/collectionSettings; CollectionSettingsController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read (an error page, the setting's data not found, its OK alone: Error; Collect where its data shows the collection's Enable or Disable, showIsEnabledButton). Its tables' goto and sort are drawn as
     the tables' controls (metrics/common/tables.jspf). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.target.CollectionSettingsViewBean" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% CollectionSettingsViewBean view = (CollectionSettingsViewBean) request.getAttribute("viewBean");
   String tables = tableInputs(table("metricTable", view == null ? null : view.getMetricTableData(), true, headers(view == null ? null : view.getMetricTableData())),
                               table("policyTable", view == null ? null : view.getPolicyTableData(), true, headers(view == null ? null : view.getPolicyTableData())));
   boolean collect = view != null && view.getData() != null && Boolean.TRUE.equals(view.getData().selectValue(null, "showIsEnabledButton")); %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="SCHEDULE_SEGMENT_UINODE,convertSegmentErr,emptyErr,errors,formatErr,numberErr,source,state,value,viewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="<%= view != null && \"errNode\".equals(view.getNodeValue()) ? \"Error\" : \"Cancel,\" + (collect ? \"Collect,\" : \"\") + \"Continue\" + (tables.isEmpty() ? \"\" : \",goto,sort\") %>"/>
  <jsp:param name="inputs" value="<%= tables + (tables.isEmpty() ? \"\" : \"state=ascending:descending|descending:ascending,\") %>"/>
  <jsp:param name="fields" value="/metrics/target/collectionSettingsFields.jsp"/>
</jsp:include>
