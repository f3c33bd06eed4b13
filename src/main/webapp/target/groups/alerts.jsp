<%-- The alerts segment of a group's home page (GroupAlertsHandler): its header, the members' open alerts by kind
     (table data and headers) and the link to the alert history. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<% if (request.getAttribute("groupErrMsg") != null) { %><p id="groupErrMsg"><%= oracle.cabo.ui.BaseRenderer.escape(String.valueOf(request.getAttribute("groupErrMsg"))) %></p><% } %>
<% request.setAttribute("labels", "alertHistoryDest:oracle.sysman.resources.MntrResourceBundle.ALERT_HISTORY"); /* its link by the bundle's text */ %>
<%@ include file="/page/inc/segmentData.jsp" %>
