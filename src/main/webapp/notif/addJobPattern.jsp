<%-- Notification rule: jobs named by a pattern (NotifController; from the Jobs tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="addJobPattern"><% writeData(out, request.getAttribute("addJobPattern"), 0); %></div>
<% writeForm(out, request, new String[] { "jobName", "jobOwner", "jobType", "scheduled", "started", "suspended", "succeeded", "problem" }, "doAddJobPattern", "Cancel"); %>
</body></html>
