<%-- Urltransaction (TransactionDefinitionController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Urltransaction") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% // the item being made or edited (its fields as the controller left them in its bean: on an edit, the stored ones; its
   // thresholds as the handler reads them, the rows of its thresholds table, URLThresholdsTable:<name>:<row>)
   // (drawn as the bean holds them, not as posted: its Revert's values, the stored ones or none, and those an error kept)
   final Set<String> held = new HashSet<String>();
   if (request.getAttribute("defaultBean") instanceof oracle.sysman.eml.beacon.data.TransactionDefinition)
   {
     oracle.sysman.eml.beacon.data.TransactionDefinition d = (oracle.sysman.eml.beacon.data.TransactionDefinition)request.getAttribute("defaultBean");
     String[][] fields = { { "mode", d.getMode() }, { "transactionGuid", d.getTransactionGUID() }, { "transactionName", d.getTransactionName() },
                           { "url", d.getURL() }, { "interval", d.getInterval() },
                           { "URLThresholdsTable:averageResponseTimeWarningThreshold:0", d.getAverageResponseTimeWarningThreshold() },
                           { "URLThresholdsTable:averageResponseTimeCriticalThreshold:0", d.getAverageResponseTimeCriticalThreshold() },
                           { "URLThresholdsTable:maximumResponseTimeWarningThreshold:1", d.getMaximumResponseTimeWarningThreshold() },
                           { "URLThresholdsTable:maximumResponseTimeCriticalThreshold:1", d.getMaximumResponseTimeCriticalThreshold() } };
     for (String[] f : fields)
       if (f[1] != null)
       {
         request.setAttribute(f[0], f[1]);
         held.add(f[0]);
       }
   } %>
<% // its own events: the item's Apply and Revert, as made or edited (its mode), and its test, run before it is stored
   String own = ("edit".equals(request.getParameter("mode") != null ? request.getParameter("mode") : request.getAttribute("mode")) ? "Edit" : "Create") + "URL"; %>
<%= events(new HttpServletRequestWrapper(request) { public String getParameter(String n) { return held.contains(n) ? null : super.getParameter(n); } },
          "monitoring/beacon/URLtransaction", new String[] { "mode", "transactionGuid", "transactionName", "url", "interval", "timeout",
                                                                        "URLThresholdsTable:averageResponseTimeWarningThreshold:0", "URLThresholdsTable:averageResponseTimeCriticalThreshold:0",
                                                                        "URLThresholdsTable:maximumResponseTimeWarningThreshold:1", "URLThresholdsTable:maximumResponseTimeCriticalThreshold:1", "objId" }, "apply" + own, "revert" + own, "event_http_ping") %>
<%= footer(request) %>
