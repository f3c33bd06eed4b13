<%-- The management services and repository tab (SystemHealthController, health/healthServices): the HealthServicesBeanInfo and
     the services (tableData), each its name linked to its details, its status, loader figures and last loader error (linked to
     the errors); a service not up chosen (omsTable:selected, its row) for Delete, asked on the confirmation page
     (Deletedestination), and Refresh (refreshDestination). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<form method="post" action="<%= esc(request.getAttribute("Deletedestination")) %>"><div id="services"><h3>tableData</h3><table border="1">
<% DataObjectList services = (DataObjectList) request.getAttribute("tableData");
   String[] cols = { "status", "load_run_string", "load_backlog", "load_oldestfile" };
   for (int i = 0; services != null && i < services.getLength(); i++) { DataObject s = services.getItem(i); %>
<tr><td><% if (Boolean.FALSE.equals(s.selectValue(rc, "disabled"))) { %><input type="radio" name="omsTable:selected" value="<%= i %>"><% } %></td>
<td><% if (s.selectValue(rc, "servicenamedestination") != null) { %><a href="<%= esc(s.selectValue(rc, "servicenamedestination")) %>"><%= esc(s.selectValue(rc, "servicename")) %></a><% } else { %><%= esc(s.selectValue(rc, "servicename")) %><% } %></td>
<% for (String c : cols) { Object v = s.selectValue(rc, c); %><td><%= v == null ? "" : esc(v) %></td><% } %>
<td><% if (s.selectValue(rc, "loaderrordestination") != null) { %><a href="<%= esc(s.selectValue(rc, "loaderrordestination")) %>"><%= esc(s.selectValue(rc, "loaderror")) %></a><% } else { %><%= esc(s.selectValue(rc, "loaderror") == null ? "" : s.selectValue(rc, "loaderror")) %><% } %></td></tr>
<% } %></table></div>
<% if ("true".equals(request.getAttribute("hasDelete"))) { %><button type="submit">Delete</button><% } %></form>
<a href="<%= esc(request.getAttribute("refreshDestination")) %>">Refresh</a>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>
