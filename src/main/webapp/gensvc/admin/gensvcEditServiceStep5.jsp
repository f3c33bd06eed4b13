<%-- Gensvc Edit Service Step5 (GenSvcEditAggMetricsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Edit Service Step5") %>
<% request.setAttribute("labels", "monitoringSettingsDest:oracle.sysman.emSDK.eml.SDKUIMsg.MONITORING_SETTINGS"); /* the metrics' settings by the SDK's text its instruction names them by */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= held(request, "currentPage", "returnUrl") %><%= form(request, "gensvc/admin/gensvcEditServiceStep5", carried(), "cancel", "ok") %>
<%= footer(request) %>
