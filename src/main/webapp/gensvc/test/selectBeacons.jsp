<%-- Select Beacons (SelectBeaconsHandler): the values its controller leaves in the request and its events (the
     test's id carried on as it came, the page to return to and its event held as the page was given them). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Select Beacons") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the rows ticked to add (beacons:selected:<row>, ticked as chosen, beacons:length), continue or cancel, and the table's navigation --%>
<% Object b = request.getAttribute("bean");
   if (b instanceof Map) { Map<?, ?> values = (Map<?, ?>)b; %>
<%= length("beacons", values.get("tableData")) %><%= ticks("beacons", values.get("tableData"), "selected", "text") %>
<%= nav(request, "beacons", values) %>
<% } %>
<%= properties(request, "returnUrl", "returnEvent") %><%= form(request, "gensvc/test/selectBeacons", carried("txnId"), "continue", "cancel") %>
<%= footer(request) %>
