<%-- Notification rule: jobs to add (NotifController; from the Jobs tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="addJobs"><% writeData(out, request.getAttribute("addJobs"), 0); %></div>
<% writeForm(out, request, new String[] { "jobName", "jobOwner", "jobType", "addJobs:length", "addJobs:selected:0", "addJobs:job:0", "scheduled", "started", "suspended", "succeeded", "problem" }, "searchJobs", "doAddJobs", "Cancel"); %>
</body></html>
