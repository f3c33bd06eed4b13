<%-- The period of monitoring/customPeriod (its bean customPeriodData, CustomPeriodController): its start and end, each a
     date (in the medium format) with its hour (1 to 12) and AM or PM as the bean holds them; and what the controller
     reads with them: the target's first load and last collection times and its time zone (the period's bounds), the
     period shown before (which Cancel goes back to) and whether the period typed last was refused. --%>
<%@ page import="oracle.sysman.eml.mntr.metrics.CustomPeriodData,oracle.cabo.ui.BaseRenderer" %>
<% CustomPeriodData cp = (CustomPeriodData) request.getAttribute("customPeriodData");
   if (cp != null) {
     String[][] ends = { { "start", cp.getStartDate(), cp.getStartHour(), cp.getStartTime() },
                         { "end", cp.getEndDate(), cp.getEndHour(), cp.getEndTime() } };
     for (String[] e : ends) { %>
<label><%= e[0] %>Date <input type="text" name="<%= e[0] %>Date" value="<%= BaseRenderer.escape(e[1]) %>"></label>
<label><%= e[0] %>Hour <select name="<%= e[0] %>Hour"><% for (int h = 1; h <= 12; h++) { %><option value="<%= h %>"<%= String.valueOf(h).equals(e[2]) ? " selected" : "" %>><%= h %></option><% } %></select></label>
<label><%= e[0] %>Time <select name="<%= e[0] %>Time"><% for (String t : new String[] { "AM", "PM" }) { %><option value="<%= t %>"<%= t.equalsIgnoreCase(e[3]) ? " selected" : "" %>><%= t %></option><% } %></select></label>
<%     String prev = "prev" + Character.toUpperCase(e[0].charAt(0)) + e[0].substring(1); %>
<input type="hidden" name="<%= prev %>Date" value="<%= BaseRenderer.escape(e[1]) %>"><input type="hidden" name="<%= prev %>Hour" value="<%= BaseRenderer.escape(e[2]) %>"><input type="hidden" name="<%= prev %>Time" value="<%= BaseRenderer.escape(e[3]) %>">
<%   } %>
<input type="hidden" name="targetLoadTime" value="<%= cp.getTargetLoadTime() %>">
<input type="hidden" name="lastDataCollectedTime" value="<%= cp.getLastDataCollectedTime() %>">
<input type="hidden" name="targetTimezone" value="<%= BaseRenderer.escape(cp.getTargetTimezone()) %>">
<input type="hidden" name="isDateInvalid" value="<%= request.getAttribute("dateInvalid") == null ? "" : BaseRenderer.escape(String.valueOf(request.getAttribute("dateInvalid"))) %>">
<% } %>
