<%-- Define Fault Tests (RcaFaultTestHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Define Fault Tests") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "rca/defineFaultTests", new String[] { "depTarget", "depType" }) %>
<%= footer(request) %>
