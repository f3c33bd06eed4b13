<%-- A page of the plug-in undeployment (emx/undeployProcessing, UndeployController; a plug-in by type and version, or a group): the
     agents it is deployed to, selectable, and its events: doUndeploy, next, refresh, cancel. --%>
<%@ include file="/emx/inc/page.jspf" %>
<% tables(pageContext, "emx/undeployProcessing");
   buttons(pageContext, "doUndeploy", "next", "refresh", "cancel"); %></form>
</body></html>
