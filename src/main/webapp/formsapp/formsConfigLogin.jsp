<%-- Forms Config Login (FormsSectionConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Config Login") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "formsapp/formsConfigLogin", new String[] {  }, "cancelConfirm", "cancelLogin", "confirmConfig", "doLoad", "login") %>
<%= footer(request) %>
