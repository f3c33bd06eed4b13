<%-- Targets being deleted (SystemHealthController, health/healthDeletedTargets): the HealthDeletedTargets bean and its table
     (deletedTargetTableData: each target's name, type, agent linked to its page, times), a heading sorting by its column
     (event sort); a row whose deletion is not complete chosen (deletedTargetTable:selected, its row) for Delete, asked on
     the confirmation page (Deletedestination); the table's navigation (source, value: the first row of a block, or all);
     Refresh (refreshDestination). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<% DataObjectList targets = (DataObjectList) request.getAttribute("deletedTargetTableData");
   DataObjectList headers = (DataObjectList) request.getAttribute("deletedTargetTableHeaderData");
   String[] cols = { "targetName", "targetType", "emdUrl", "deleteReqTime", "deleteCompleteTime", "lastUpdateTime" }; %>
<form method="post" action="<%= esc(request.getAttribute("Deletedestination")) %>"><table id="deletedTargets" border="1"><tr><th></th>
<% for (int i = 0; headers != null && i < headers.getLength(); i++) { %><th><a href="?event=sort&amp;value=<%= i %>"><%= esc(headers.getItem(i).selectValue(rc, "text")) %></a></th><% } %></tr>
<% for (int i = 0; targets != null && i < targets.getLength(); i++) { DataObject t = targets.getItem(i); %>
<tr><td><% if (Boolean.FALSE.equals(t.selectValue(rc, "disabled"))) { %><input type="radio" name="deletedTargetTable:selected" value="<%= i %>"><% } %></td>
<% for (String c : cols) { Object v = t.selectValue(rc, c); Object dest = c.equals("emdUrl") ? t.selectValue(rc, "emdUrldestination") : null; %><td><% if (dest != null) { %><a href="<%= esc(dest) %>"><%= esc(v) %></a><% } else { %><%= v == null ? "" : esc(v) %><% } %></td><% } %></tr>
<% } %></table>
<% if ("true".equals(request.getAttribute("hasDelete"))) { %><button type="submit">Delete</button><% } %></form>
<% oracle.sysman.eml.health.data.HealthDeletedTargets bean = (oracle.sysman.eml.health.data.HealthDeletedTargets) request.getAttribute("defaultBean");
   if (bean != null && bean.getdelMaxSize() > bean.getdelBlockSize()) { %>
<form method="post" action="<%= pageUrl(request) %>"><input type="hidden" name="source" value="deletedTargetTable">
<% for (int s = 1; s <= bean.getdelMaxSize(); s += bean.getdelBlockSize()) { %><label><input type="radio" name="value" value="<%= s %>"<%= s == bean.getdelStIndex() ? " checked" : "" %>> <%= s %></label><% } %>
<label><input type="radio" name="value" value="all"> all</label><button type="submit" name="event" value="goto">goto</button></form>
<% } %>
<a href="<%= esc(request.getAttribute("refreshDestination")) %>">Refresh</a>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>
