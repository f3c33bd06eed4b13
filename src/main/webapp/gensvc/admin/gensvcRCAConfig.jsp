<%-- Gensvc Rcaconfig (RCAConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Rcaconfig") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/admin/gensvcRCAConfig", new String[] { "currentPage", "performRCAOption", "returnUrl" }, "cancel", "confirmationNo", "confirmationYes", "disable", "enable", "ok") %>
<%= footer(request) %>
