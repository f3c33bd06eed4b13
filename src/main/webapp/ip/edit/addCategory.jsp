<%-- A new category of report definitions (IPAddCategoryController for reports/edit/addCategory): doLoad shows it, cancel returns. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="cacheLoss"><h3>cacheLoss</h3><% show(rc, out, request.getAttribute("cacheLoss"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<button type="submit" name="event" value="doLoad">doLoad</button>
<button type="submit" name="event" value="cancel">cancel</button>
</form>
</body></html>
