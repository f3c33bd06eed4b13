<%-- Notification rule: the key values a metric notifies for (NotifController; from the add or update metrics page): search by key parts and target name, select the rows (resultTable:selected:<i> with their index values) or cancel. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="selectKeyValues"><% writeData(out, request.getAttribute("selectKeyValues"), 0); %></div>
<% writeForm(out, request, new String[] { "searchName0", "searchName1", "searchTargetName", "resultTable:length", "resultTable:selected:0", "resultTable:index:0" }, "search", "selectValues", "cancelSelect", "selectWebTest", "cancelWebTest"); %>
</body></html>
