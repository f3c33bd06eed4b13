<%-- Gensvc Show Alerts (ShowAlertsHandler): the values its controller leaves in the request and its events (its return page held, the
     alerts' severity and type carried on). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Show Alerts") %>
<% request.setAttribute("labels", "refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH"); /* the page's refresh (beside its last update time) by the SDK's text of it */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= held(request, "returnUrl") %><%= form(request, "gensvc/test/gensvcShowAlerts", carried("severityType", "alertType"), "ok") %>
<%= footer(request) %>
