<%-- Shared by the tabs of a group's or system's pages (GroupSheetController, target/groups/view/<tab>?target=..&type=..):
     the group's heading, its tabs (each a link to its page), when it was refreshed, the error if any, then the bean of each of the tab's
     page segments (status, alerts, members, charts, ...; the policy and security summaries' links by the bundles' texts, each
     summary row's by its count), the dashboard's link and the related links. --%>
<%@ page import="oracle.sysman.emSDK.page.seg.PageSegmentContext" %>
<%@ include file="/page/inc/header.jsp" %>
<h2 id="group"><%= esc(request.getAttribute("header")) %></h2>
<% if ("errorNode".equals(request.getAttribute("nodeValue"))) { %><p id="error"><%= esc(request.getAttribute("errorMessage")) %></p><% } %>
<p>Refreshed <%= esc(request.getAttribute("refreshTime")) %> <a href="<%= esc(request.getAttribute("refreshDest")) %>">Refresh</a></p>
<ul id="tabs"><% DataObjectList tabs = (DataObjectList) request.getAttribute("faintTabList");
   for (int t = 0; tabs != null && t < tabs.getLength(); t++) { %><li><a href="<%= esc(tabs.getItem(t).selectValue(rc, "destination")) %>"><%= esc(tabs.getItem(t).selectValue(rc, "text")) %></a></li><% } %></ul>
<% request.setAttribute("labels", "TrendOverviewLink:oracle.sysman.eml.ecm.policy.util.PolicyJspMsg.HDR_VIOL_TRENDOVERVIEW," // the segments' links by the bundles' texts,
     + "SecAtGlanceLink:oracle.sysman.resources.eml.esa.EsaMsg.SECURITY_AT_A_GLANCE,ecm/policy/policyViolations:LBL_VIOLATIONCOUNT"); // a summary's row by its count
   List groupSegments = (List) request.getAttribute("oracle.sysman.emSDK.page.seg.pageSegmentContexts");
   for (int g = 0; groupSegments != null && g < groupSegments.size(); g++) {
     PageSegmentContext psc = (PageSegmentContext) groupSegments.get(g); %>
<div id="<%= esc(psc.getPageSegmentType()) %>"><h3><%= esc(psc.getPageSegmentType()) %></h3><% show(rc, out, psc.getPageSegmentBean(), 0); %></div>
<% } %>
<div id="dashboard"><% Object dashboard = (request.getAttribute("sDashMap") instanceof Map) ? ((Map) request.getAttribute("sDashMap")).get("launchDashboard") : null; // its button, by the bundle's text
   if (dashboard != null) { %><a href="<%= esc(dashboard) %>"><%= esc(oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.eml.rsc.target.grps.GroupsMsg.class.getName(), request).getString("GROUP_DASHBOARD")) %></a><% } %></div>
<div id="relatedLinks"><% show(rc, out, request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks"), 0); %></div>
