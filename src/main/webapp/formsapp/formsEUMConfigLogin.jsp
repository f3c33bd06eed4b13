<%-- Forms Eumconfig Login (FormsEUMConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Eumconfig Login") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "formsapp/formsEUMConfigLogin", new String[] { "source" }) %>
<%= footer(request) %>
