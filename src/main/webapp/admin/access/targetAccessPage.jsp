<%-- Access to a target (TargetAccessPageHandler forwards here; /console/admin/access/targetAccessPage?target=
     NAME&type=TYPE): the access segment with the administrators and roles and their privilege on it; ct_ok
     stores the changes, ct_cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../rep/data.jspf" %>
<% Object header = request.getAttribute("header"); %>
<html><head><title><%= esc(header) %></title></head><body>
<h1><%= esc(header) %></h1>
<p id="target"><%= esc(request.getAttribute("TARGET_NAME")) %> (<%= esc(request.getAttribute("TARGET_TYPE")) %>)</p>
<% if (request.getAttribute("ERROR_MSG") != null) { %><p id="error"><%= esc(request.getAttribute("ERROR_MSG")) %></p><% } %>
<jsp:include page="/admin/rep/accessPageSegment.jsp"/>
<form method="post" action="<%= pageUrl(request) %>">
<button type="submit" name="event" value="ct_ok">ct_ok</button>
<button type="submit" name="event" value="ct_cancel">ct_cancel</button>
</form>
</body></html>
