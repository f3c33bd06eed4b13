<%-- Where a configuration SQL query's results go (SqlQueryControl, /console/ecm/sql/sqlQueryResultDestination): the query run, its error (the database's message), its result
     rows, and the doSql, goto (the row to start at or all) and sort (a column and the order) events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.sql.SqlQueryBean" %>
<% props(pageContext, "defaultBean", "sqlPageTitle", "sqlQueryText", "refreshedAt");
   show(pageContext, "errors");
   Object _b = request.getAttribute("defaultBean");
   if (_b instanceof SqlQueryBean) { %><div id="sqlQueryResult"><% value(pageContext, ((SqlQueryBean)_b).getSqlQueryResult(), 0); %></div><% }
   form(pageContext, "doSql", "sqlQueryText", "ecmClientBundle");
   paging(pageContext, null);
   sorting(pageContext, null, (_b instanceof SqlQueryBean) ? ((SqlQueryBean)_b).getSqlQueryResult() : null, true); %>
</body></html>
