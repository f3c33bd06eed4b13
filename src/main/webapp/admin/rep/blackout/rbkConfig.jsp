<%-- Retroactive blackouts (RBKConfigPageHandler; /console/admin/rep/blackout/rbkConfig, from the blackouts page): whether blackouts may be set for times past (isRbkEnabled, a tick box ticked as stored); ok stores it, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[] { "isRbkEnabled" }) { %><div id="<%= name %>"><% writeData(out, request.getAttribute(name), 0); %></div><% } %>
<% writeForm(out, request, new String[] { tickBox("isRbkEnabled", "true", Boolean.TRUE.equals(request.getAttribute("isRbkEnabled"))) }, "ok", "cancel"); %>
</body></html>
