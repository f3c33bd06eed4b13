<%-- A service's availability history and that of its key components (SvcCompAvailHandler): period, key component choice, sort and paging, showing and hiding rows. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Availability") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/view/svcCompAvail", new String[] { "CHANGE_PERIOD", "source", "value" }, "CHANGE_PERIOD", "CHANGE_KEY_COMP", "sort", "goto", "show", "hide") %>
<%= footer(request) %>
