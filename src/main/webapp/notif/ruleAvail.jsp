<%-- Notification rule, Availability: the target states that notify (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleAvail"><% writeData(out, request.getAttribute("ruleAvail"), 0); %></div>
<% writeForm(out, request, new String[] { "Up", "Down", "UnreachableStart", "UnreachableEnd", "MetricErrorStart", "MetricErrorEnd", "BlackoutStarted", "BlackoutEnded", "rcaChoice", "succeedOnDown", "problemOnDown" }, "clickOnAvailDown", "switchTabToGeneral", "switchTabToAvail", "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"); %>
</body></html>
