<%-- The deployments page (EcmInvController): the inventory table, the critical patch advisories summary, the
     page's sections, and the destinations of the configuration, patching, cloning and client configuration
     pages that the controller left in the request, each drawn as a link with its label's text. --%>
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
<% // each destination the controller left, its label the text of its key in the console's messages
   String sdk = "oracle.sysman.emSDK.eml.SDKUIMsg", ecm = "oracle.sysman.eml.ecm.util.EcmResourceBundle",
          track = "oracle.sysman.eml.ecm.resources.TrackResourceBundle", csa = "oracle.sysman.eml.ecm.csa.CSAResourceBundle",
          push = "oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundle";
   for (String[] l : new String[][] { { "SEARCH_CONFIG", sdk, "SEARCH_CONFIG" },
       { "MISSING_CONFIG", "oracle.sysman.resources.eml.ecm.track.MissingConfigMsg", "TITLE_COLLECTION_STATUS" },
       { "CONFIG_HISTORY", sdk, "CONFIG_HISTORY" }, { "importSnapshot", track, "IMPORT_SNAPSHOT_LINK" },
       { "launchUpdateInContext", track, "UPDATE_INVENTORY_CACHE_LINK" }, { "launchCompareInContext", track, "COMPARE_INVENTORIES" },
       { "launchMultiHostsComparisonWizard", track, "PAGEHDR_WIZCOMPAREHOST" }, { "SAVED_CONFIG_DEST", track, "SAVED_CONFIGURATION_LINK" },
       { "COMPARE_CONFIG_DEST", sdk, "COMPARE_CONFIG" }, { "COMPARE_CONFIG_JOB_DEST", "oracle.sysman.eml.ecm.generic.GenericUIMsg", "COMPARE_MULTIPLE" },
       { "FUNC_PATCHING_APPLY", ecm, "FUNC_PATCHING_APPLY" }, { "FUNC_PATCHING_VIEW", ecm, "FUNC_PATCHING_VIEW" },
       { "FUNC_PATCHING_PROCS_DEST", ecm, "FUNC_PATCHING_DEPL_PROCS" }, { "ARU_DLOAD_CS_PATCH_DEST", ecm, "ARU_DLOAD_CS_PATCHES" },
       { "LINUX_HOST_PATCHING_DEST", ecm, "PATCH_LINUX_HOSTS" }, { "FUNC_CLONING_HOME", ecm, "FUNC_CLONING_HOME" },
       { "DBCloneLink", ecm, "FUNC_CLONING_DATABASE" }, { "agentPushInstall", push, "INSTALL_AGENT" },
       { "agentPushStatus", push, "AGENT_INSTALLATION_STATUS" },
       { "databaseListLink", "oracle.sysman.eml.ecm.inv.EcmInvResourceBundle", "DB_COL_HEADER" },
       { "csaSearchLink", csa, "SEARCH_COLLECTIONS" }, { "csaFailedLink", csa, "SEARCH_FAILED_COLLECTIONS" },
       { "csaAssocLink", csa, "MANAGE_ASSOCS" }, { "csaOOBLink", csa, "MANAGE_OOB_APP" }, { "csaStartedLink", csa, "GETTING_STARTED" } })
     if (request.getAttribute(l[0]) != null) { %>
<li><a id="<%= esc(l[0]) %>" href="<%= esc(request.getAttribute(l[0])) %>"><%= esc(oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(l[1], request).getString(l[2])) %></a></li>
<% } %>
</ul>
</body></html>
