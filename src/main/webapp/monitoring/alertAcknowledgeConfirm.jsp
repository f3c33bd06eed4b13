<%-- The outcome of acknowledging an alert (AlertAcknowledgeDataObject): its heading, message type and texts,
     and the way back to the page the alert was acknowledged on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<h2><%= esc(request.getAttribute("pageHeader")) %></h2>
<p id="message" class="<%= esc(request.getAttribute("messageType")) %>"><%= esc(request.getAttribute("ALERT_ACKNOWLEDGE_DESC1")) %></p>
<% if (Boolean.TRUE.equals(request.getAttribute("SHOW_ALERT_ACKNOWLEDGE_DESC2"))) { %><p><%= esc(request.getAttribute("ALERT_ACKNOWLEDGE_DESC2")) %></p><% } %>
<p><a href="<%= esc(request.getAttribute("returnPageUrl")) %>">OK</a></p>
</body></html>
