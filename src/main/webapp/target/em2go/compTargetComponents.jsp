<%-- A composite target's components on the mobile pages (target/em2go/compTargetComponents$target=..$type=..,
     HomePageHandlerEm2go): the target (viewModel: name, type, status, host, last update) and the goto event of
     its alerts table (source: the table, value: the first row or "all"). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% props(pageContext, "viewModel", "targetName", "targetType", "targetDisplayName", "statusString", "hostName",
         "lastUpdateTime", "availabilityLinkEm2go");
   form(pageContext, "goto", "source", "value=1"); %>
</body></html>
