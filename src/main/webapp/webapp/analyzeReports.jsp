<%-- Analyze Reports (EndUserAnalyzeController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Analyze Reports") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/analyzeReports", new String[] { "startAnalyze" }, "analyzeAgain", "goBack", "goto", "search", "sort") %>
<%= footer(request) %>
