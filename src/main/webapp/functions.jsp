<%-- The deployments page (EcmInvController): the inventory table, the critical patch advisories summary, the
     page's sections, and the destinations of the configuration, patching, cloning and client configuration
     pages that the controller left in the request. --%>
<%@ include file="/ecm/page.jspf" %>
<form name="invForm" method="get" action="functions">
<% show(pageContext, "EcmInv"); %>
<button type="submit" name="event" value="typeSelect">typeSelect</button>
</form>
<% show(pageContext, "EcmPatch");
   show(pageContext, "sections");
   if ("true".equals(request.getAttribute("agentPushStatusShowMessage"))) { %>
<p id="agentPushStatus"><%= esc(request.getAttribute("agentPushStatusMessageType")) %>: <%= esc(request.getAttribute("agentPushStatusMessage")) %></p>
<% } %>
<ul id="links">
<% for (String name : new String[] { "SEARCH_CONFIG", "MISSING_CONFIG", "CONFIG_HISTORY", "importSnapshot",
       "launchUpdateInContext", "launchCompareInContext", "launchMultiHostsComparisonWizard", "SAVED_CONFIG_DEST",
       "COMPARE_CONFIG_DEST", "COMPARE_CONFIG_JOB_DEST", "FUNC_PATCHING_APPLY", "FUNC_PATCHING_VIEW",
       "FUNC_PATCHING_PROCS_DEST", "ARU_DLOAD_CS_PATCH_DEST", "LINUX_HOST_PATCHING_DEST", "FUNC_CLONING_HOME",
       "DBCloneLink", "agentPushInstall", "agentPushStatus", "databaseListLink", "csaSearchLink", "csaFailedLink",
       "csaAssocLink", "csaOOBLink", "csaStartedLink" }) { %>
<li><% link(pageContext, name); %></li>
<% } %>
</ul>
</body></html>
