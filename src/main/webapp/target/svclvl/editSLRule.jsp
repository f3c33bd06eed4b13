<%-- The service level page's view editSLRule (the service level controllers dispatch to it): the values they leave in the request,
     and the form that saves the service's rule (op=editSLRule) or cancels. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Level") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<form method="post" action="<%= link(request, "target/svclvl/slrule") %>">
<%= hidden(request, "svcName", "targetType") %>
<% for (String f : new String[] { "days", "starttime", "endtime", "expSL", "avail_incl", "resp_incl", "resp_incl_concats", "bus_incl", "bus_incl_concats" }) { %>
<label><%= f %> <input type="text" name="<%= f %>" value="<%= param(request, f) %>"></label>
<% } %>
<button type="submit" name="op" value="editSLRule">editSLRule</button><button type="submit" name="op" value="Cancel">Cancel</button>
</form>
<%= footer(request) %>
