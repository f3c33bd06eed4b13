<%-- Website Remove Warning (WebappRemoveHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Website Remove Warning") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/admin/websiteRemoveWarning", new String[] {  }, "OK", "cancelRemove", "doRemove", "goto", "remove", "sort") %>
<%= footer(request) %>
