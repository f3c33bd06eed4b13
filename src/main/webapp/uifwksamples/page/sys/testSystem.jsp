<%-- The system test page (uifwksamples/page/sys/testSystem, SystemTestController): the page kept its topology page
     type property (topoPageType); its controller sets no title. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<p id="topoPageType"><%= esc(request.getParameter("topoPageType")) %></p>
</body></html>
