<%-- Webapp Find Dbtarget (WebappSqlDBTrgtHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Find Dbtarget") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/webappFindDBTarget", new String[] { "schemaInput", "srchFld" }, "cancel", "doSearch", "goto", "select", "sort") %>
<%= footer(request) %>
