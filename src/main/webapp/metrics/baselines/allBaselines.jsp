<%-- baselines/allBaselines (/console/baselines/allBaselines?target=..&type=..; EmBaselineController, view /metrics/baselines/allBaselines.jsp):
     a target's static baselines (its page view's baselinesView): each by its name, linked to its thresholds page, its time
     period, time grouping and status, and its drop link (the event handler's, /console/baseline); the message of the last
     operation; the link that creates one (defineBaselineURI). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.bsln.ctlr.AllBaselinesPageView,oracle.sysman.emSDK.page.mtrx.bsln.BaselineView,oracle.sysman.emSDK.util.jdk.URLUtil" %>
<%@ include file="/page/inc/header.jsp" %>
<% AllBaselinesPageView v = (AllBaselinesPageView) request.getAttribute("baselinePageView");
   if (v != null) { %>
<h2><%= esc(v.getBundle().getString("TITLE_ALLBASELINES")) %>: <%= esc(v.getTargetName()) %></h2>
<% if (v.getResults().selectValue(null, "message") != null) { %><p id="message"><%= esc(v.getResults().selectValue(null, "message")) %></p><% } %>
<table border="1"><tr><th>Name</th><th>Time Period</th><th>Time Grouping</th><th>Status</th><th>Delete</th></tr>
<% for (BaselineView b : v.getBaselinesView().getBaselineViews()) {
     java.util.HashMap<String, String> p = new java.util.HashMap<String, String>();
     p.put("target", v.getTargetName()); p.put("type", v.getTargetType()); p.put("bsln", b.getName()); p.put("event", "doLoad"); %>
<tr><td><a href="<%= esc(URLUtil.getURL(v.getBaselineThresholdsURI(), p)) %>"><%= esc(b.getName()) %></a></td><td><%= esc(b.getInterval()) %></td>
<td><%= esc(b.getSubdividedBy()) %></td><td><%= esc(b.getActiveStatus()) %></td>
<td><% if (b.getDropURI() != null) { %><a href="<%= esc(b.getDropURI()) %>">Delete</a><% } %></td></tr>
<% } %>
</table>
<p><a href="<%= esc(v.getDefineBaselineURI()) %>"><%= esc(v.getBundle().getString("TITLE_CREATEBASELINE")) %></a></p>
<% } %>
</body></html>
