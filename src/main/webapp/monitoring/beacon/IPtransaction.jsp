<%-- Iptransaction (TransactionDefinitionController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Iptransaction") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% // the item being made or edited (its fields as the controller left them in its bean: on an edit, the stored ones)
   if (request.getAttribute("defaultBean") instanceof oracle.sysman.eml.beacon.data.TransactionDefinition)
   {
     oracle.sysman.eml.beacon.data.TransactionDefinition d = (oracle.sysman.eml.beacon.data.TransactionDefinition)request.getAttribute("defaultBean");
     String[][] fields = { { "mode", d.getMode() }, { "transactionGuid", d.getTransactionGUID() }, { "transactionName", d.getTransactionName() },
                           { "ipAddress", d.getIPAddress() }, { "interval", d.getInterval() }, { "timeout", d.getTimeout() },
                           { "numberOfPackets", d.getNumberOfPackets() }, { "maximumTimeToLive", d.getMaximumTimeToLive() } };
     for (String[] f : fields)
       if (f[1] != null)
         request.setAttribute(f[0], f[1]);
   } %>
<%= events(request, "monitoring/beacon/IPtransaction", new String[] { "mode", "transactionGuid", "transactionName", "ipAddress", "interval", "timeout", "numberOfPackets", "maximumTimeToLive", "objId" }, "applyCreateIP", "applyCreateURL", "applyEditIP", "applyEditURL", "back", "deleteConfirmation", "deleteIP", "deleteURL", "editIP", "editURL", "event_http_ping", "event_inter_http_ping", "event_inter_ping", "event_inter_traceroute", "event_ping", "event_traceroute", "revertCreateIP", "revertCreateURL", "revertEditIP", "revertEditURL") %>
<%= footer(request) %>
