<%-- The error page of the root cause analysis pages (the RCA handlers set it when a request lacks what they need): their message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Root Cause Analysis") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
