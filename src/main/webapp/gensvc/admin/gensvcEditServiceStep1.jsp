<%-- Gensvc Edit Service Step1 (GenSvcEditSystemHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Edit Service Step1") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= held(request, "currentPage", "returnUrl") %><%= form(request, "gensvc/admin/gensvcEditServiceStep1", carried(), "cancel", "ok") %>
<%= footer(request) %>
