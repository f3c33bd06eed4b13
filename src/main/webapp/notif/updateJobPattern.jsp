<%-- Notification rule: a job pattern of the rule changed (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="updateJobPattern"><% writeData(out, request.getAttribute("updateJobPattern"), 0); %></div>
<% writeForm(out, request, new String[] { "rowID", "jobName", "jobOwner", "jobType", "scheduled", "started", "suspended", "succeeded", "problem" }, "doUpdateJobPattern", "Cancel"); %>
</body></html>
