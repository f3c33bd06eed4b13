<%-- Select Metric (RcaFaultTestHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Select Metric") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "rca/selectMetric", new String[] { "depTarget", "depType" }) %>
<%= footer(request) %>
