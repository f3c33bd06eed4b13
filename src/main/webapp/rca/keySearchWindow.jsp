<%-- Key Search Window (RcaFaultTestHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Key Search Window") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "rca/keySearchWindow", new String[] { "depTarget", "depType" }) %>
<%= footer(request) %>
