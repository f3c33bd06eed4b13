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
   // the jobs' name pattern (held) and type, one of the rule's type's job types or all, % (a pattern is kept for any owner, %),
   // and the states to notify
   List<String> inputs = new ArrayList<String>();
   inputs.add("<label>jobName <input type=\"text\" name=\"jobName\" value=\"" + esc(loaded ? add.getJobName() : "") + "\"></label>");
   StringBuilder types = new StringBuilder("<label>jobType <select name=\"jobType\">");
   for (Object type : loaded ? add.getJobTypesList() : Collections.emptyList())
     types.append("<option value=\"" + esc(((Map) type).get("availID")) + "\"" + (((Map) type).get("availID").equals(add.getJobType()) ? " selected" : "")
                  + ">" + esc(((Map) type).get("available")) + "</option>");
   inputs.add(types.append("</select></label>").toString());
   inputs.addAll(flags(loaded ? add : null, "scheduled", "started", "suspended", "succeeded", "problem")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "doAddJobPattern", "Cancel"); %>
</body></html>
