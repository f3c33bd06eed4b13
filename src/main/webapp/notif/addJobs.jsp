<%-- Notification rule: jobs to add (NotifController; from the Jobs tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="addJobs"><% writeData(out, request.getAttribute("addJobs"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleAddJobs add = (oracle.sysman.eml.pref.NotifRuleAddJobs) request.getAttribute("addJobs");
   boolean loaded = add != null && !add.getCacheLost() && "okNode".equals(add.getNodeValue());
   // the jobs searched by name, owner and type: each row's tick box and job, and the states to notify
   List<String> inputs = new ArrayList<String>(Arrays.asList("jobName", "jobOwner", "jobType"));
   inputs.addAll(rows("addJobs", loaded ? add.getAvailJobs() : null, true, false, "job=value"));
   inputs.addAll(flags(loaded ? add : null, "scheduled", "started", "suspended", "succeeded", "problem")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "searchJobs", "doAddJobs", "Cancel"); %>
</body></html>
