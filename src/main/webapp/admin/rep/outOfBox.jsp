<%-- Setup, client system analyzer out of the box (OutOfBoxController; /console/admin/rep/outOfBox): its state; activate and deactivate switch it, sort and goto order and page its table. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<% for (String name : new String[] { "outOfBoxBean", "hasPrivs", "statusImage", "buttonText", "buttonValue", "errors", "appLink", "appLinkForOCS", "assocDest", "OOBDest", "adminSideNavBean" }) { %><div id="<%= name %>"><% writeData(out, request.getAttribute(name), 0); %></div><% } %>
<% writeForm(out, request, new String[] { "buttonValue", "value" }, "activate", "deactivate", "sort", "goto"); %>
</body></html>
