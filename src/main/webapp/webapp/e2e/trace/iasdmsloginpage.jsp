<%-- Iasdmsloginpage (IASBasicAuthController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Iasdmsloginpage") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/e2e/trace/iasdmsloginpage", new String[] {  }, "cancelLogin", "ok") %>
<%= footer(request) %>
