<%-- Notification rule: a job of the rule changed (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="updateJobs"><% writeData(out, request.getAttribute("updateJobs"), 0); %></div>
<% writeForm(out, request, new String[] { "rowID", "updateJobs:length", "updateJobs:job:0", "scheduled", "started", "suspended", "succeeded", "problem" }, "doUpdateJobs", "Cancel"); %>
</body></html>
