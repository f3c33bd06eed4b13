<%-- Analyze Reports Select (EndUserAdvAnalyzeController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Analyze Reports Select") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/analyzeReportsSelect", new String[] { "startAnalyze" }, "goto", "sort", "startAnalyze") %>
<%= footer(request) %>
