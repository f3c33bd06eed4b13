<%-- How to add a host (TargetConfigController; /console/admin/rep/emdConfig/addHostInstruction): install an agent on it, which then registers the host and its targets. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[0]) { %><div id="<%= name %>"><% writeData(out, request.getAttribute(name), 0); %></div><% } %>
<% writeForm(out, request, new String[0], "cancel"); %>
</body></html>
