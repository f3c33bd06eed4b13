<%-- The service tests of a monitoring template (the tests segment of the template wizard and of the apply wizard,
     a WebappTemplateData): its variables, tests and beacons, each a row with the fields its segment's controller
     reads back (variableTable:<name>:N, transactionTable:<monitoring, availability, included, overwrite>_<id>:N,
     beaconTable:<availability, included>_<id>:N; the template wizard's rows are its included tests and beacons,
     the apply wizard's all of them, with the page name its controller reads them by); the review segment's rows
     without fields; the template wizard's buttons that open its add dialogs (add=transactionTable, ...). --%>
<%@ page import="java.util.*,oracle.sysman.emSDK.page.seg.PageSegmentContext,oracle.sysman.eml.webapp.tmpl.data.*,oracle.cabo.ui.BaseRenderer" %>
<%! private static String box(String name, Object on, boolean edit) {
      return edit ? "<input type=\"checkbox\" name=\"" + BaseRenderer.escape(name) + "\"" + (Boolean.TRUE.equals(on) ? " checked" : "") + ">"
                  : (Boolean.TRUE.equals(on) ? "Yes" : "No");
    } %>
<% List<?> contexts = (List<?>) request.getAttribute("oracle.sysman.emSDK.page.seg.pageSegmentContexts");
   for (Object c : contexts == null ? Collections.emptyList() : contexts) {
     PageSegmentContext psc = (PageSegmentContext) c;
     if (!(psc.getPageSegmentBean() instanceof WebappTemplateData))
       continue;
     WebappTemplateData d = (WebappTemplateData) psc.getPageSegmentBean();
     String type = String.valueOf(psc.getPageSegmentType());
     boolean apply = type.contains("apply"), edit = !type.contains("review") && !"view".equals(d.getUiMode());
     List<?> vars = d.getVariableTable();
     List<?> txns = apply ? d.getApplyTransactionTable() : d.getTransactionTable();
     List<?> bcns = apply ? d.getApplyBeaconTable() : d.getBeaconTable(); %>
<% if (apply && edit) { %><input type="hidden" name="pageName" value="applyWebappTemplate">
<% } else if (edit) { %><button type="submit" name="add" value="transactionTable">Add Tests</button>
<button type="submit" name="add" value="beaconTable">Add Beacons</button>
<button type="submit" name="add" value="variableTable">Add Variable</button>
<% } %>
<table border="1" id="variableTable"><tr><th>Variable</th><th>Value</th></tr>
<% for (int i = 0; i < vars.size(); i++) { Map<?, ?> r = (Map<?, ?>) vars.get(i); %>
<tr><td><%= BaseRenderer.escape(String.valueOf(r.get("variableName"))) %></td><td><% if (edit) { %><input type="text" name="variableTable:<%= BaseRenderer.escape(String.valueOf(r.get("variableFormName"))) %>:<%= i %>" value="<%= BaseRenderer.escape(String.valueOf(r.get("variableViewValue"))) %>"><% } else { %><%= BaseRenderer.escape(String.valueOf(r.get("variableViewValue"))) %><% } %></td></tr>
<% } %>
</table>
<table border="1" id="transactionTable"><tr><th>Test</th><th>Monitored</th><th>Key Test</th><% if (apply) { %><th>Include</th><th>Overwrite</th><% } %></tr>
<% for (int i = 0; i < txns.size(); i++) { Map<?, ?> r = (Map<?, ?>) txns.get(i); String t = "transactionTable:"; %>
<tr><td><%= BaseRenderer.escape(String.valueOf(r.get("txnName"))) %></td>
<td><%= box(t + r.get("txnMonitoringName") + ":" + i, r.get("txnMonitoringState"), edit) %></td>
<td><%= box(t + r.get("txnAvailabilityName") + ":" + i, r.get("txnAvailabilityState"), edit) %></td>
<% if (apply) { %><td><%= box(t + r.get("txnIncludedName") + ":" + i, r.get("txnIncludedState"), edit) %></td>
<td><%= box(t + r.get("txnOverwriteName") + ":" + i, r.get("txnOverwriteState"), edit) %></td><% } %></tr>
<% } %>
</table>
<table border="1" id="beaconTable"><tr><th>Beacon</th><th>Key Beacon</th><% if (apply) { %><th>Include</th><% } %></tr>
<% for (int i = 0; i < bcns.size(); i++) { Map<?, ?> r = (Map<?, ?>) bcns.get(i); String b = "beaconTable:"; %>
<tr><td><%= BaseRenderer.escape(String.valueOf(r.get("bcnName"))) %></td>
<td><%= box(b + r.get("bcnAvailabilityName") + ":" + i, r.get("bcnAvailabilityState"), edit) %></td>
<% if (apply) { %><td><%= box(b + r.get("bcnIncludedName") + ":" + i, r.get("bcnIncludedState"), edit) %></td><% } %></tr>
<% } %>
</table>
<% } %>
