<%-- Notification rule, Jobs: the jobs whose states notify (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleJobs"><% writeData(out, request.getAttribute("ruleJobs"), 0); %></div>
<% writeForm(out, request, new String[] { "ruleJobs:length", "ruleJobs:selected:0", "ruleJobs:job:0", "addJobMode" }, "addJobs", "removeJobs", "editJob", "switchTabToGeneral", "switchTabToAvail", "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"); %>
</body></html>
