<%-- The page segment samples' page (uifwksamples/page/seg, UiFwkSamplePageHandler): a link to each including page. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<ul id="samples">
<% for (String p : new String[] { "simpleIncludingPage", "interactiveIncludingPage", "multiInstanceIncludingPage", "scheduleIncludingPage" }) { %>
<li><% link(pageContext, request.getContextPath() + "/console/uifwksamples/page/seg/" + p, p); %></li>
<% } %>
</ul>
</body></html>
