<%-- Assign notification rules to an administrator (NotifController; from the administrators page's
     assignRules): the rules with the ones the user is subscribed to; subscribeRules / unsubscribeRules
     change the rows ticked (assignRules:selected:<row>, with
     their name|owner), doAssignRules stores, cancelAssignRules returns; sort and goto order and page (value: the row to start at, 1, or all, or the
     column, 0 Name, 1 Owner, 2 Description, 3 Status; state: its order). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="assignRules"><% writeData(out, request.getAttribute("assignRules"), 0); %></div>
<% oracle.sysman.eml.pref.AssignRules assign = (oracle.sysman.eml.pref.AssignRules) request.getAttribute("assignRules");
   boolean loaded = assign != null && !assign.getCacheLost() && "okNode".equals(assign.getNodeValue());
   // each public rule's row: its tick box (ticked as subscribed) and its name|owner; sort and goto's column or row
   List<String> inputs = rows("assignRules", loaded ? assign.getPublicRules() : null, true, false, "value=value");
   inputs.add(radios("value", null, "1", "all", "0", "2", "3"));
   inputs.add(ORDER); %>
<% writeForm(out, request, inputs.toArray(new String[0]), "subscribeRules", "unsubscribeRules", "doAssignRules", "cancelAssignRules", "sort", "goto"); %>
</body></html>
