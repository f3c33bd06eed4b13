<%-- The SDK test pages' top page (uifwksamples/test, its TopLevelController): its title and a link to each test page. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="title"><%= esc(request.getAttribute("title")) %></h2>
<ul><li><% link(pageContext, request.getContextPath() + "/console/uifwksamples/test/oemtags/chart", "uifwksamples/test/oemtags/chart"); %></li></ul>
</body></html>
