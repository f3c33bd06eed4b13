<%-- Blackout reasons (ReasonsPageHandler; /console/admin/rep/blackout/blackoutReasons, from the blackouts page): the reasons a blackout may give and whether one is required; add adds newReason, delete removes reason, ok stores isReasonRequired, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[] { "reasonsDataBean", "reasonsMessage", "reasonsMessageType" }) { %><div id="<%= name %>"><% writeData(out, request.getAttribute(name), 0); %></div><% } %>
<% writeForm(out, request, new String[] { "newReason", "reason", "isReasonRequired" }, "add", "delete", "ok", "cancel"); %>
</body></html>
