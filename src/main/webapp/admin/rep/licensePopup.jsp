<%-- The targets a management pack applies to (LicenseSetupController's showPopup, admin/rep/licensePopup): the LicensePopupData; its pack's target type (hidden, as it came); sort and goto (value: the row to start
     at, 1, or all, or the column; state: its order) order and page them. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="licensePopupData"><h3>licensePopupData</h3><% show(rc, out, request.getAttribute("licensePopupData"), 0); %></div>
<div id="header"><h3>header</h3><% show(rc, out, request.getAttribute("header"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="targetType" value="<%= esc(request.getParameter("targetType") == null ? "" : request.getParameter("targetType")) %>">
<label><input type="radio" name="value" value="1" checked> 1</label><label><input type="radio" name="value" value="all"> all</label><label><input type="radio" name="state" value="descending" checked> ascending</label><label><input type="radio" name="state" value="ascending"> descending</label>
<button type="submit" name="event" value="showPopup">showPopup</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
</body></html>
