<%-- Forms Apache Config (FormsApacheConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Apache Config") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "formsapp/formsApacheConfig", new String[] { "source" }) %>
<%= footer(request) %>
