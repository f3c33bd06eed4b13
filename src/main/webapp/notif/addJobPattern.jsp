<%-- Notification rule: jobs named by a pattern (NotifController; from the Jobs tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="addJobPattern"><% writeData(out, request.getAttribute("addJobPattern"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleAddJobPattern add = (oracle.sysman.eml.pref.NotifRuleAddJobPattern) request.getAttribute("addJobPattern");
   boolean loaded = add != null && !add.getCacheLost() && "okNode".equals(add.getNodeValue());
   // the jobs' name and type patterns (a pattern is kept for any owner, %), and the states to notify
   List<String> inputs = new ArrayList<String>(Arrays.asList("jobName", "jobType"));
   inputs.addAll(flags(loaded ? add : null, "scheduled", "started", "suspended", "succeeded", "problem")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "doAddJobPattern", "Cancel"); %>
</body></html>
