<%-- Apache Restart (WebappApacheConfigHandler): the values its controller leaves in the request and its own events, restart and
     cancelRestart (no table's goto, nor a
     URL's moveUp or moveDown: the page draws neither the sites nor the URLs table, whose goto reads the table as its source and
     whose rows' moves their row). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Apache Restart") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/apacheRestart", new String[] {  }, "restart", "cancelRestart") %>
<%= footer(request) %>
