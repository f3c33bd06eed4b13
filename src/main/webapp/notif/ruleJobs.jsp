<%-- Notification rule, Jobs: the jobs whose states notify (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleJobs"><% writeData(out, request.getAttribute("ruleJobs"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleJobs jobs = (oracle.sysman.eml.pref.NotifRuleJobs) request.getAttribute("ruleJobs");
   boolean loaded = jobs != null && !jobs.getCacheLost() && "okNode".equals(jobs.getNodeValue());
   // each job's row: its tick box, its radio button for editJob (rowID) and its job; addJobs adds by a pattern or specific jobs,
   // removeJobs and editJob act on the rows, drawn where there are some
   List<String> inputs = rows("ruleJobs", loaded ? jobs.getSelectedJobs() : null, true, true, "job=value");
   List<String> events = new ArrayList<String>(Arrays.asList("addJobs", "removeJobs", "editJob", "switchTabToGeneral", "switchTabToAvail",
                                                             "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"));
   if (inputs.size() == 1) // no rows: their length alone
     events.removeAll(Arrays.asList("removeJobs", "editJob"));
   for (String mode : new String[] { "pattern", "specific" })
     inputs.add("<label><input type=\"radio\" name=\"addJobMode\" value=\"" + mode + "\""
                + ((loaded && jobs.getJobChoiceIndex() == 1 ? "specific" : "pattern").equals(mode) ? " checked" : "") + "> " + mode + "</label>"); %>
<% writeForm(out, request, inputs.toArray(new String[0]), events.toArray(new String[0])); %>
</body></html>
