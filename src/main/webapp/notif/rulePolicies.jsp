<%-- Notification rule, Policies: the policies whose violations notify (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="rulePolicies"><% writeData(out, request.getAttribute("rulePolicies"), 0); %></div>
<% oracle.sysman.eml.pref.NotifRulePolicies policies = (oracle.sysman.eml.pref.NotifRulePolicies) request.getAttribute("rulePolicies");
   boolean loaded = policies != null && !policies.getCacheLost() && "okNode".equals(policies.getNodeValue());
   // each policy's row: its tick box, its radio button for editPolicy (rowID) and its policy; removePolicies and editPolicy
   // act on the rows, drawn where there are some
   List<String> inputs = rows("rulePolicies", loaded ? policies.getSelectedPolicies() : null, true, true, "policy=value");
   List<String> events = new ArrayList<String>(Arrays.asList("addPolicies", "removePolicies", "editPolicy", "switchTabToGeneral", "switchTabToAvail",
                                                             "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"));
   if (inputs.size() == 1) // no rows: their length alone
     events.removeAll(Arrays.asList("removePolicies", "editPolicy")); %>
<% writeForm(out, request, inputs.toArray(new String[0]), events.toArray(new String[0])); %>
</body></html>
