<%-- The log file alerts of a host (LogFileAlertsController, monitoring/host/mgmt/logFileAlerts?target=..&type=host):
     the alerts of the log file chosen (selectLogFile: selectedLogFileName, a list of All and the files alerted, the one shown
     chosen) over the period chosen (doRefresh:
     refreshTime), sorted and paged; the selected rows (logFileAlertsTable:selected:N with their RowKey) are
     cleared or purged (doClear, doPurge then yesPurge/noPurge), or all of them (doClearAll, doPurgeAll). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.mntr.host.mgmt.LogFileAlertsViewBean" %>
<%@ include file="/page/inc/header.jsp" %>
<% LogFileAlertsViewBean lfa = (LogFileAlertsViewBean) request.getAttribute("logFileAlertsViewBean");
   String tgt = "target=" + java.net.URLEncoder.encode(String.valueOf(request.getParameter("target")), "UTF-8")
     + "&type=" + java.net.URLEncoder.encode(String.valueOf(request.getParameter("type")), "UTF-8"); %>
<h2><%= esc(request.getAttribute("header")) %></h2>
<% if ("true".equals(request.getAttribute("messageFlag"))) { %><p id="message"><%= esc(request.getAttribute("message")) %></p><% } %>
<% if (lfa != null) { %>
<p>Collected <%= esc(lfa.getTimeStamp()) %></p>
<form method="post" action="logFileAlerts?<%= esc(tgt) %>">
<label>Log file <select name="selectedLogFileName"><% DataObject names = lfa.getLogFileNames();
   DataObjectList files = (DataObjectList) names.selectValue(rc, "logFileNamesList");
   for (int i = 0; i < files.getLength(); i++) { Object f = files.getItem(i).selectValue(rc, "LogFileName"); %>
<option value="<%= esc(f) %>"<%= String.valueOf(f).equals(String.valueOf(names.selectValue(rc, "selectedIndex"))) ? " selected" : "" %>><%= esc(f) %></option><% } %></select></label>
<button type="submit" name="event" value="selectLogFile">Go</button>
<label>Period <input type="text" name="refreshTime" value="<%= esc(lfa.getSelectedTimeInterval()) %>"></label>
<button type="submit" name="event" value="doRefresh">Refresh</button>
<table border="1" id="logFileAlertsTable"><tr><th></th><th>Alert</th></tr>
<% DataObjectList rows = lfa.getRows();
   for (int i = 0; rows != null && i < rows.getLength(); i++) { %>
<tr><td><input type="checkbox" name="logFileAlertsTable:selected:<%= i %>" value="true">
<input type="hidden" name="logFileAlertsTable:RowKey:<%= i %>" value="<%= esc(rows.getItem(i).selectValue(rc, "RowKey")) %>"></td>
<td><% show(rc, out, rows.getItem(i), 1); %></td></tr>
<% } %></table>
<% for (String e : new String[] { "doClear", "doClearAll", "doPurge", "doPurgeAll", "yesPurge", "noPurge", "showClearedAlerts", "showOpenAlerts" }) { %>
<button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<p><a href="logFileAlerts?<%= esc(tgt) %>&amp;event=sort&amp;value=3&amp;state=descending">Sort by time</a>
 <a href="logFileAlerts?<%= esc(tgt) %>&amp;event=goto&amp;value=<%= lfa.getCurrentValue() + lfa.getBlockSize() %>">Next</a></p>
<% } %>
</body></html>
