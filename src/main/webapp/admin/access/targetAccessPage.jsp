<%-- Access to a target (TargetAccessPageHandler forwards here; /console/admin/access/targetAccessPage?target=
     NAME&type=TYPE): the access segment with the administrators and roles and their privilege on it; ct_ok
     stores the changes (the rows' privileges chosen: its buttons post with the segment's form), ct_cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../rep/data.jspf" %>
<% Object header = request.getAttribute("header"); %>
<html><head><title><%= esc(header) %></title></head><body>
<h1><%= esc(header) %></h1>
<p id="target"><%= esc(request.getAttribute("TARGET_NAME")) %> (<%= esc(request.getAttribute("TARGET_TYPE")) %>)</p>
<% if (request.getAttribute("ERROR_MSG") != null) { %><p id="error"><%= esc(request.getAttribute("ERROR_MSG")) %></p><% } %>
<jsp:include page="/admin/rep/accessPageSegment.jsp"/>
<button form="accessSegment" type="submit" name="event" value="ct_ok">ct_ok</button>
<button form="accessSegment" type="submit" name="event" value="ct_cancel">ct_cancel</button>
</body></html>
