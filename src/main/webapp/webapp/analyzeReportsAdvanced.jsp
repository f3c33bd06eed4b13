<%-- Analyze Reports Advanced (EndUserAdvAnalyzeController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Analyze Reports Advanced") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/analyzeReportsAdvanced", new String[] { "startAnalyze" }, "goto", "sort", "startAnalyze") %>
<%= footer(request) %>
