<%-- Apache Config Login (WebappApacheConfigHandler): the values its controller leaves in the request and its own events, login and
     cancelLogin (no table's goto, nor a
     URL's moveUp or moveDown: the page draws neither the sites nor the URLs table, whose goto reads the table as its source and
     whose rows' moves their row). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Apache Config Login") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/apacheConfigLogin", new String[] { "username", "password" }, "login", "cancelLogin") %>
<%= footer(request) %>
