<%-- The configuration SQL query page (SqlQueryControl, /console/ecm/sql): the query run, its result
     rows, and the doSql, goto and sort events. --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.sql.SqlQueryBean" %>
<% props(pageContext, "defaultBean", "sqlPageTitle", "sqlQueryText", "refreshedAt");
   Object _b = request.getAttribute("defaultBean");
   if (_b instanceof SqlQueryBean) { %><div id="sqlQueryResult"><% value(pageContext, ((SqlQueryBean)_b).getSqlQueryResult(), 0); %></div><% }
   form(pageContext, "doSql", "sqlQueryText", "ecmClientBundle");
   form(pageContext, "goto", "value");
   form(pageContext, "sort", "value", "state"); %>
</body></html>
