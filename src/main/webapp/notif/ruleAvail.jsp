<%-- Notification rule, Availability: the target states that notify (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleAvail"><% writeData(out, request.getAttribute("ruleAvail"), 0); %></div>
<% // a tick box for each state the target type has, posting the state's value
   List<String> inputs = new ArrayList<String>();
   oracle.sysman.eml.pref.NotifRuleAvail avail = (oracle.sysman.eml.pref.NotifRuleAvail) request.getAttribute("ruleAvail");
   for (Object state : (avail == null || avail.getCacheLost()) ? Collections.emptyList() : avail.getAllAvail())
     inputs.add(tickBox((String) ((Map) state).get("name"), ((Map) state).get("value"), Boolean.TRUE.equals(((Map) state).get("checked"))));
   // root cause analysis (yesRCA or noRCA) and the corrective actions' states, as the rule holds them
   for (String rca : new String[] { "noRCA", "yesRCA" })
     inputs.add("<label><input type=\"radio\" name=\"rcaChoice\" value=\"" + rca + "\""
                + (rca.equals(avail == null || avail.getCacheLost() ? "noRCA" : avail.getRcaValue()) ? " checked" : "") + "> " + rca + "</label>");
   inputs.addAll(flags(avail == null || avail.getCacheLost() ? null : avail, "succeedOnDown", "problemOnDown")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "clickOnAvailDown", "switchTabToGeneral", "switchTabToAvail", "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"); %>
</body></html>
