<%-- baselines/baselineThresholds (/console/baselines/baselineThresholds?target=..&type=..&bsln=..; EmBaselineController, view
     /metrics/baselines/baselineThresholds.jsp): a baseline viewed: its name, time period, time grouping and status, its
     metrics (data sources) with their threshold parameters, and the link back to the target's baselines
     (manageBaselinesURI). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.bsln.ctlr.BaselineThresholdsPageView,oracle.sysman.emSDK.page.mtrx.bsln.BaselineView" %>
<%@ include file="/page/inc/header.jsp" %>
<% BaselineThresholdsPageView v = (BaselineThresholdsPageView) request.getAttribute("baselinePageView");
   BaselineView b = v == null ? null : v.getBaselineView();
   if (b != null && b.getBaseline() != null) { %>
<h2><%= esc(java.text.MessageFormat.format(v.getBundle().getString("TITLE_BASELINETHRESHOLDS"), b.getName())) %></h2>
<dl><dt>Name</dt><dd><%= esc(b.getName()) %></dd><dt>Time Period</dt><dd><%= esc(b.getInterval()) %></dd>
<dt>Time Grouping</dt><dd><%= esc(b.getSubdividedBy()) %></dd><dt>Status</dt><dd><%= esc(b.getActiveStatus()) %></dd></dl>
<div id="dataSources"><% show(rc, out, b.getDataSources(), 0); %></div>
<% } %>
<% if (v != null) { %><p><a href="<%= esc(v.getManageBaselinesURI()) %>"><%= esc(v.getBundle().getString("TITLE_MANAGEBASELINING")) %></a></p><% } %>
</body></html>
