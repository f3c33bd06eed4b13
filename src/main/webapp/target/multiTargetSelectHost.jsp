<%-- Choose the host a file is loaded from (MultiTargetController, view target/multiTargetSelectHost): the hosts
     found by the search (lovFilter: searchText); lovSelect takes the selected row (multiTargetHostsTable:selected), return.
     In the window Load OS Script's Select host opens, the host taken goes back by lovUpdate, which posts that page's form. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/target/inc/multiTarget.jsp" %>
<% if (mt != null) { %>
<h3><%= esc(mt.getSelectHostTitle()) %></h3>
<form method="post" action="multiTargetSelectHost"><%= mtKeep %>
<input type="hidden" name="pageName" value="target/multiTargetSelectHost"><input type="hidden" name="beanExists" value="true">
<label>Search <input type="text" name="searchText" value="<%= esc(mt.getSelectHostSearchCriteria() == null ? "" : mt.getSelectHostSearchCriteria()) %>"></label>
<input type="hidden" name="multiTargetHostsTable:length" value="<%= mt.getMultiTargetHostsTable() == null ? 0 : mt.getMultiTargetHostsTable().getRowCount() %>">
<% rows(out, "multiTargetHostsTable", mt.getMultiTargetHostsTable(), new String[] { "Host" }, new int[] { 0 }, "multiTargetHostsTable:selected"); %>
<% for (String e : new String[] { "lovFilter", "lovSelect", "return" }) { %>
<button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<% if ("lovSelect".equals(request.getParameter("event"))) { %><script>opener.submitForm('multiTargetLoadFromFile', false, { event: 'lovUpdate' }); close();</script><% } %>
<% } %>
</body></html>
