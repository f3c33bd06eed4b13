<%-- The targets a management pack applies to (LicenseSetupController's showPopup, admin/rep/licensePopup): the LicensePopupData; its pack's target type (hidden, as it came).
     No sort or goto: the controller's (handleSortGoto) order and page the setup's table (LicenseSetupData's cache), not this one. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="licensePopupData"><h3>licensePopupData</h3><% show(rc, out, request.getAttribute("licensePopupData"), 0); %></div>
<div id="header"><h3>header</h3><% show(rc, out, request.getAttribute("header"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<input type="hidden" name="targetType" value="<%= esc(request.getParameter("targetType") == null ? "" : request.getParameter("targetType")) %>">
<button type="submit" name="event" value="showPopup">showPopup</button>
</form>
</body></html>
