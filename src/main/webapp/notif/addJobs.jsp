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
   // the jobs searched by name and owner (held) and type, one of the rule's type's job types or all, % (held): each row's tick
   // box and job, and the states to notify
   List<String> inputs = new ArrayList<String>();
   inputs.add("<label>jobName <input type=\"text\" name=\"jobName\" value=\"" + esc(loaded ? add.getJobName() : "") + "\"></label>");
   inputs.add("<label>jobOwner <input type=\"text\" name=\"jobOwner\" value=\"" + esc(loaded ? add.getJobOwner() : "") + "\"></label>");
   StringBuilder types = new StringBuilder("<label>jobType <select name=\"jobType\">");
   for (Object type : loaded ? add.getJobTypesList() : Collections.emptyList())
     types.append("<option value=\"" + esc(((Map) type).get("availID")) + "\"" + (((Map) type).get("availID").equals(add.getJobType()) ? " selected" : "")
                  + ">" + esc(((Map) type).get("available")) + "</option>");
   inputs.add(types.append("</select></label>").toString());
   inputs.addAll(rows("addJobs", loaded ? add.getAvailJobs() : null, true, false, "job=value"));
   inputs.addAll(flags(loaded ? add : null, "scheduled", "started", "suspended", "succeeded", "problem")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "searchJobs", "doAddJobs", "Cancel"); %>
</body></html>
