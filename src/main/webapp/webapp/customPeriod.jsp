<%-- Custom Period (CustomPeriodController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Custom Period") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/customPeriod", new String[] {  }, "cancel", "ok") %>
<%= footer(request) %>
