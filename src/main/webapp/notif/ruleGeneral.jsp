<%-- Create / edit notification rule, General (NotifController; from the rules page create or edit): name, description, public, target type and targets; switchTabTo<Tab> moves between the tabs (the rule kept in the session), OK stores the rule, Cancel drops it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleGeneral"><% writeData(out, request.getAttribute("ruleGeneral"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleGeneral general = (oracle.sysman.eml.pref.NotifRuleGeneral) request.getAttribute("ruleGeneral");
   boolean publicRule = general != null && !general.getCacheLost() && general.getPublicRule(); %>
<% writeForm(out, request, new String[] { "notifRuleName", "notifRuleDesc", tickBox("makePublicCheckbox", "true", publicRule), "typeRadioButton", "itemTypeChoice", "targets:length", "targets:selected:0", "targets:value:0" }, "switchType", "removeTargets", "initializeTargetSelection", "switchTabToGeneral", "switchTabToAvail", "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"); %>
</body></html>
