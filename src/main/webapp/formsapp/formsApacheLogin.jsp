<%-- Forms Apache Login (FormsApacheConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Apache Login") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "formsapp/formsApacheLogin", new String[] { "source" }) %>
<%= footer(request) %>
