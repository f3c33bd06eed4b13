<%-- Notification rule: a policy of the rule changed (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="updatePolicies"><% writeData(out, request.getAttribute("updatePolicies"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleUpdatePolicies update = (oracle.sysman.eml.pref.NotifRuleUpdatePolicies) request.getAttribute("updatePolicies");
   boolean loaded = update != null && !update.getCacheLost() && "okNode".equals(update.getNodeValue());
   // the policies changed and the states to notify
   List<String> inputs = new ArrayList<String>();
   inputs.addAll(rows("updatePolicies", loaded ? update.getPoliciesToUpdate() : null, false, false, "policy=value"));
   inputs.addAll(flags(loaded ? update : null, "violation", "clear", "succeedOnViolation", "problemOnViolation")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "doUpdatePolicies", "Cancel"); %>
</body></html>
