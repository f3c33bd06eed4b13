<%-- Select Properties (SelectPropertiesHandler): the values its controller leaves in the request and its events (the
     test's id carried on as it came). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Select Properties") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/test/selectProperties", new String[] { }) %>
<%= footer(request) %>
