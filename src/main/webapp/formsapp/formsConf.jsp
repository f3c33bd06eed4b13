<%-- Forms Conf (FormsConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Conf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "formsapp/formsConf", new String[] { "formsConfigCompleted" }) %>
<%= footer(request) %>
