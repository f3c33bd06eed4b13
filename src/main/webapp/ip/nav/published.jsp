<%-- The stored copies of a report (IPPublishedController for reports/previousCopies?reportID=..): each version; goto pages them (value: the row to start at, 1). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="publishedReportsBean"><h3>publishedReportsBean</h3><% show(rc, out, request.getAttribute("publishedReportsBean"), 0); %></div>
<div id="reportID"><h3>reportID</h3><% show(rc, out, request.getAttribute("reportID"), 0); %></div>
<div id="showPackInfo"><h3>showPackInfo</h3><% show(rc, out, request.getAttribute("showPackInfo"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>reportID <input type="text" name="reportID" value="<%= esc(request.getParameter("reportID") == null ? "" : request.getParameter("reportID")) %>"></label>
<label>versionID <input type="text" name="versionID" value="<%= esc(request.getParameter("versionID") == null ? "" : request.getParameter("versionID")) %>"></label>
<% radioField(out, "value", null, "1"); %>
<button type="submit" name="event" value="goto">goto</button>
</form>
</body></html>
