<%-- Notification rule: a job pattern of the rule changed (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="updateJobPattern"><% writeData(out, request.getAttribute("updateJobPattern"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleUpdateJobPattern update = (oracle.sysman.eml.pref.NotifRuleUpdateJobPattern) request.getAttribute("updateJobPattern");
   boolean loaded = update != null && !update.getCacheLost() && "okNode".equals(update.getNodeValue());
   // the job pattern's name and type (held; kept for any owner, %), and the states to notify
   List<String> inputs = new ArrayList<String>(Arrays.asList("rowID"));
   inputs.add("<label>jobName <input type=\"text\" name=\"jobName\" value=\"" + esc(loaded ? update.getJobName() : "") + "\"></label>");
   inputs.add("<label>jobType <input type=\"text\" name=\"jobType\" value=\"" + esc(loaded ? update.getJobType() : "") + "\"></label>");
   inputs.addAll(flags(loaded ? update : null, "scheduled", "started", "suspended", "succeeded", "problem")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "doUpdateJobPattern", "Cancel"); %>
</body></html>
