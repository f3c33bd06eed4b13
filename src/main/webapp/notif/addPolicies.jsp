<%-- Notification rule: policies to add (NotifController; from the Policies tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="addPolicies"><% writeData(out, request.getAttribute("addPolicies"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRuleAddPolicies add = (oracle.sysman.eml.pref.NotifRuleAddPolicies) request.getAttribute("addPolicies");
   boolean loaded = add != null && !add.getCacheLost() && "okNode".equals(add.getNodeValue());
   // the policies to add: each row's tick box and policy, and the states to notify
   List<String> inputs = new ArrayList<String>(Arrays.asList("searchName"));
   inputs.addAll(rows("addPolicies", loaded ? add.getAvailPolicies() : null, true, false, "policy=value"));
   inputs.addAll(flags(loaded ? add : null, "violation", "clear", "succeedOnViolation", "problemOnViolation")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "search", "doAddPolicies", "Cancel"); %>
</body></html>
