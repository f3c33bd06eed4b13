<%-- The targets a management pack applies to (LicenseSetupController's showPopup, admin/rep/licensePopup): the LicensePopupData; sort and goto (value, state) order and page them. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="licensePopupData"><h3>licensePopupData</h3><% show(rc, out, request.getAttribute("licensePopupData"), 0); %></div>
<div id="header"><h3>header</h3><% show(rc, out, request.getAttribute("header"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>targetType <input type="text" name="targetType" value="<%= esc(request.getParameter("targetType") == null ? "" : request.getParameter("targetType")) %>"></label>
<label>value <input type="text" name="value" value="<%= esc(request.getParameter("value") == null ? "" : request.getParameter("value")) %>"></label>
<label>state <input type="text" name="state" value="<%= esc(request.getParameter("state") == null ? "" : request.getParameter("state")) %>"></label>
<button type="submit" name="event" value="showPopup">showPopup</button>
<button type="submit" name="event" value="sort">sort</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
</body></html>
