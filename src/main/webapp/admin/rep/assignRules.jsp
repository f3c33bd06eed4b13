<%-- Assign notification rules to an administrator (NotifController; from the administrators page's
     assignRules): the rules with the ones the user is subscribed to; subscribeRules / unsubscribeRules
     change the chosen rows, doAssignRules stores, cancelAssignRules returns; sort and goto order and page. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="assignRules"><% writeData(out, request.getAttribute("assignRules"), 0); %></div>
<% writeForm(out, request, new String[] { "value", "state" }, "subscribeRules", "unsubscribeRules", "doAssignRules", "cancelAssignRules", "sort", "goto"); %>
</body></html>
