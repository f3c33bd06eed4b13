<%-- Select Key Values (SelectTargetController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Select Key Values") %>
<%-- the result table's tick boxes and their objects (resultTable:selected:<row>, resultTable:index:<row>) belong to the page's form --%>
<%= attributes(request).replace("<input ", "<input form=\"page\" ") %>
<% segments(pageContext); %>
<%= events(request, "bam/selectKeyValues", new String[] { "searchName0", "searchTargetName" }, "search", "selectValues", "cancelSelect", "goto", "sort") %>
<%= footer(request) %>
