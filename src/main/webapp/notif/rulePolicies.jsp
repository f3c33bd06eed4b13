<%-- Notification rule, Policies: the policies whose violations notify (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="rulePolicies"><% writeData(out, request.getAttribute("rulePolicies"), 0); %></div>
<% writeForm(out, request, new String[] { "rulePolicies:length", "rulePolicies:selected:0", "rulePolicies:policy:0" }, "addPolicies", "removePolicies", "editPolicy", "switchTabToGeneral", "switchTabToAvail", "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"); %>
</body></html>
