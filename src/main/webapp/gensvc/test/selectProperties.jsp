<%-- Select Properties (SelectPropertiesHandler): the values its controller leaves in the request and its events (the
     test's id carried on as it came, the page to return to and its event held as the page was given them). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Select Properties") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the rows ticked to add (properties:selected:<row>, ticked as chosen, properties:length), continue or cancel, and the table's navigation --%>
<% Object b = request.getAttribute("bean");
   if (b instanceof Map) { Map<?, ?> values = (Map<?, ?>)b; %>
<%= length("properties", values.get("tableData")) %><%= ticks("properties", values.get("tableData"), "selected", "text") %>
<%= nav(request, "properties", values) %>
<% } %>
<%= properties(request, "returnUrl", "returnEvent") %><%= form(request, "gensvc/test/selectProperties", carried("txnId"), "continue", "cancel") %>
<%= footer(request) %>
