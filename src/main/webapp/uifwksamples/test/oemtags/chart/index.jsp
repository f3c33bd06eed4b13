<%-- The chart tag test page (uifwksamples/test/oemtags/chart, ChartTestController): its title. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="title"><%= esc(request.getAttribute("title")) %></h2>
</body></html>
