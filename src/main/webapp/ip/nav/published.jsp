<%-- The stored copies of a report (IPPublishedController for reports/previousCopies?reportID=..): each version; goto pages them. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="publishedReportsBean"><h3>publishedReportsBean</h3><% show(rc, out, request.getAttribute("publishedReportsBean"), 0); %></div>
<div id="reportID"><h3>reportID</h3><% show(rc, out, request.getAttribute("reportID"), 0); %></div>
<div id="showPackInfo"><h3>showPackInfo</h3><% show(rc, out, request.getAttribute("showPackInfo"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>reportID <input type="text" name="reportID" value="<%= esc(request.getParameter("reportID") == null ? "" : request.getParameter("reportID")) %>"></label>
<label>versionID <input type="text" name="versionID" value="<%= esc(request.getParameter("versionID") == null ? "" : request.getParameter("versionID")) %>"></label>
<label>value <input type="text" name="value" value="<%= esc(request.getParameter("value") == null ? "" : request.getParameter("value")) %>"></label>
<button type="submit" name="event" value="goto">goto</button>
</form>
</body></html>
