<%-- Deploying the client system analyzer (DeployCSAController, /console/ecm/csa/deployCSA): the deployment links and instructions, and its events (deploy, addCollector, selectIAS, downloadApp, downloadFilter, downloadJSP; processSelectedTargets, the target selector's return, which the selector posts). --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "info"); for (String n : new String[] { "deployLink", "launch", "url", "targetselectionURL", "deployMoreinfoDest", "addCollectorMoreinfoDest", "obtainAppMoreinfoDest", "redirMoreinfoDest", "appInstrDest2", "appInstrDest3", "appInstrDest4", "appInstrDest5" }) link(pageContext, n);
   for (String e : new String[] { "deploy", "addCollector", "selectIAS", "downloadApp", "downloadFilter", "downloadJSP" }) form(pageContext, e, "agent", "StandaloneConsoleURL", "VersionCategory");
   show(pageContext, "errors"); %>
</body></html>
