<%-- Gensvc Create Beacon (GenSvcManageBeaconHandler): the values its controller leaves in the request and its events: the beacon's
     name, agent and proxy settings holding the beacon's values (bean), the agent chosen by the target selector
     (initializeTargetSelection, whose return the handler processes; the web tester's return, webtesterTargetSelection with the
     agent's name and type it posts, is no control of the page) where the page offers the choice, the page's own path and wizard
     mode held, and continue (in a wizard) or ok. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Create Beacon") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object b = request.getAttribute("bean");
   oracle.sysman.eml.gensvc.admin.data.ui.BeaconPageViewBean bean = b instanceof oracle.sysman.eml.gensvc.admin.data.ui.BeaconPageViewBean ? (oracle.sysman.eml.gensvc.admin.data.ui.BeaconPageViewBean)b : null;
   if (bean != null) { %>
<%= field("beaconName", "beaconName", bean.getBeaconName()) %><%= field("agent", "agent", bean.getAgent()) %>
<%= field("proxyHost", "proxyHost", bean.getProxyHost()) %><%= field("proxyPort", "proxyPort", bean.getProxyPort()) %><%= field("dontUseProxyFor", "dontUseProxyFor", bean.getDontUseProxyFor()) %>
<% if (bean.getShowAgentSelector()) { %><%= buttons("initializeTargetSelection") %><% } %>
<% } %>
<%= held(request, "currentPage", "returnUrl", "wizardMode") %><%= form(request, "gensvc/admin/gensvcCreateBeacon", carried("emdUrl", "minBeaconVersion"), "cancel", Boolean.TRUE.equals(request.getAttribute("showContinueButton")) ? "continue" : "ok") %>
<%= footer(request) %>
