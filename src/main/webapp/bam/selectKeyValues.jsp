<%-- Select Key Values (SelectTargetController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Select Key Values") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "bam/selectKeyValues", new String[] { "searchName0", "searchTargetName", "resultTable:selected", "resultTable:index:0" }, "search", "selectValues", "cancelSelect", "goto", "sort") %>
<%= footer(request) %>
