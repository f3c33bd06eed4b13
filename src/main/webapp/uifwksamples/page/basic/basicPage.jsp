<%-- The basic page sample (uifwksamples/page/basic, BasicPageController): the targets of the repository in a table
     whose column headers fire the sort event (value: the column, state: the order asked for), its pages the goto
     event (value: the first row, or "all") and the refresh event that reads the targets again. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% Map table = (Map)request.getAttribute("basicTable");
   String self = request.getContextPath() + "/console/uifwksamples/page/basic"; %>
<h2><%= esc(request.getAttribute("pageHeader")) %></h2>
<table border="1" id="basicTable"><tr>
<% for (Object h : (List)table.get("columnHeaderData")) { Map col = (Map)h;
     String state = "descending".equals(col.get("sortable")) ? "descending" : "ascending"; %>
<th><a href="<%= esc(self + "?event=sort&value=" + col.get("value") + "&state=" + state) %>"><%= esc(col.get("text")) %></a></th>
<% } %></tr>
<% for (Map row : (Map[])table.get("tableData")) { %>
<tr><td><%= esc(row.get("targetType")) %></td><td><%= esc(row.get("targetName")) %></td></tr>
<% } %>
</table>
<% Map nav = (Map)table.get("navData"); %>
<p id="nav">rows from <%= esc(nav.get("value")) %> of <%= esc(nav.get("maxValue")) %>
<% link(pageContext, self + "?event=goto&value=1", "first"); link(pageContext, self + "?event=goto&value=all", "all"); %></p>
<p><% link(pageContext, self + "?event=refresh", "refresh"); %></p>
</body></html>
