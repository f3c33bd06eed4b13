<%-- Notification rule: a job of the rule changed (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="updateJobs"><% writeData(out, request.getAttribute("updateJobs"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleUpdateJobs update = (oracle.sysman.eml.pref.NotifRuleUpdateJobs) request.getAttribute("updateJobs");
   boolean loaded = update != null && !update.getCacheLost() && "okNode".equals(update.getNodeValue());
   // the jobs changed and the states to notify
   List<String> inputs = new ArrayList<String>();
   inputs.addAll(rows("updateJobs", loaded ? update.getJobsToUpdate() : null, false, false, "job=value"));
   inputs.addAll(flags(loaded ? update : null, "scheduled", "started", "suspended", "succeeded", "problem")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "doUpdateJobs", "Cancel"); %>
</body></html>
