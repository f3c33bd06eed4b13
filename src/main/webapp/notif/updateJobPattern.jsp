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
   // the job pattern's name (held) and type, one of the rule's type's job types or all, % (held; kept for any owner, %), and the
   // states to notify
   List<String> inputs = new ArrayList<String>();
   inputs.add("<label>jobName <input type=\"text\" name=\"jobName\" value=\"" + esc(loaded ? update.getJobName() : "") + "\"></label>");
   StringBuilder types = new StringBuilder("<label>jobType <select name=\"jobType\">");
   for (Object type : loaded ? update.getJobTypesList() : Collections.emptyList())
     types.append("<option value=\"" + esc(((Map) type).get("availID")) + "\"" + (((Map) type).get("availID").equals(update.getJobType()) ? " selected" : "")
                  + ">" + esc(((Map) type).get("available")) + "</option>");
   inputs.add(types.append("</select></label>").toString());
   inputs.addAll(flags(loaded ? update : null, "scheduled", "started", "suspended", "succeeded", "problem")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "doUpdateJobPattern", "Cancel"); %>
</body></html>
