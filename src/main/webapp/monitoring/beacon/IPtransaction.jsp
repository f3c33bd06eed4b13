<%-- Iptransaction (TransactionDefinitionController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Iptransaction") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% // the item being made or edited (its fields as the controller left them in its bean: on an edit, the stored ones; its
   // thresholds as the handler reads them, the rows of its thresholds table, IPThresholdsTable:<name>:<row>)
   // (drawn as the bean holds them, not as posted: its Revert's values, the stored ones or none, and those an error kept)
   final Set<String> held = new HashSet<String>();
   if (request.getAttribute("defaultBean") instanceof oracle.sysman.eml.beacon.data.TransactionDefinition)
   {
     oracle.sysman.eml.beacon.data.TransactionDefinition d = (oracle.sysman.eml.beacon.data.TransactionDefinition)request.getAttribute("defaultBean");
     String[][] fields = { { "mode", d.getMode() }, { "transactionGuid", d.getTransactionGUID() }, { "transactionName", d.getTransactionName() },
                           { "ipAddress", d.getIPAddress() }, { "interval", d.getInterval() }, { "timeout", d.getTimeout() },
                           { "numberOfPackets", d.getNumberOfPackets() }, { "maximumTimeToLive", d.getMaximumTimeToLive() },
                           { "IPThresholdsTable:responseWarningThreshold:0", d.getResponseTimeWarningThreshold() },
                           { "IPThresholdsTable:responseCriticalThreshold:0", d.getResponseTimeCriticalThreshold() },
                           { "IPThresholdsTable:packetsWarningThreshold:1", d.getPacketLossWarningThreshold() },
                           { "IPThresholdsTable:packetsCriticalThreshold:1", d.getPacketLossCriticalThreshold() },
                           { "IPThresholdsTable:hopsWarningThreshold:2", d.getNumberOfHopsWarningThreshold() },
                           { "IPThresholdsTable:hopsCriticalThreshold:2", d.getNumberOfHopsCriticalThreshold() } };
     for (String[] f : fields)
       if (f[1] != null)
       {
         request.setAttribute(f[0], f[1]);
         held.add(f[0]);
       }
%><%= tick("IPThresholdsTable:numberOfHops:2", "on", d.getNumberOfHopsSelection()) %><%
   } %>
<% // its own events: the item's Apply and Revert, as made or edited (its mode), and its tests, run before it is stored
   String own = ("edit".equals(request.getParameter("mode") != null ? request.getParameter("mode") : request.getAttribute("mode")) ? "Edit" : "Create") + "IP"; %>
<%= events(new HttpServletRequestWrapper(request) { public String getParameter(String n) { return held.contains(n) ? null : super.getParameter(n); } },
          "monitoring/beacon/IPtransaction", new String[] { "mode", "transactionGuid", "transactionName", "ipAddress", "interval", "timeout", "numberOfPackets", "maximumTimeToLive",
                                                                       "IPThresholdsTable:responseWarningThreshold:0", "IPThresholdsTable:responseCriticalThreshold:0", "IPThresholdsTable:packetsWarningThreshold:1",
                                                                       "IPThresholdsTable:packetsCriticalThreshold:1", "IPThresholdsTable:hopsWarningThreshold:2", "IPThresholdsTable:hopsCriticalThreshold:2", "objId" }, "apply" + own, "revert" + own, "event_ping", "event_traceroute") %>
<%= footer(request) %>
