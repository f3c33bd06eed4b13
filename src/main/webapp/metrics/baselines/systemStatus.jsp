<%-- baselines/systemStatus, Metric Baselines (/console/baselines/systemStatus?target=..&type=..; EmBaselineController, view
     /metrics/baselines/systemStatus.jsp; the link of a target's thresholds page): the target's active baseline, its static
     baselines and how many days of data it has; the link to its static baselines (baselines/allBaselines, as its page view
     builds a page's address), to the registration of its metrics (registerDataSourcesURI) and to the active baseline's
     thresholds; a form posting the baseline made active (bltp: X none, S the static one chosen, bsln) to the event handler
     (/console/baseline, event activate, confirmed on baselines/baselineConfirm). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.bsln.ctlr.SystemStatusPageView,oracle.sysman.emSDK.page.mtrx.bsln.BaselineView" %>
<%@ include file="/page/inc/header.jsp" %>
<% SystemStatusPageView v = (SystemStatusPageView) request.getAttribute("baselinePageView");
   if (v != null) {
     java.util.HashMap<String, String> p = new java.util.HashMap<String, String>();
     p.put("target", v.getTargetName()); p.put("type", v.getTargetType()); %>
<h2><%= esc(v.getBundle().getString("TITLE_MANAGEBASELINING")) %>: <%= esc(v.getTargetName()) %></h2>
<% if (v.getResults().selectValue(null, "message") != null) { %><p id="message"><%= esc(v.getResults().selectValue(null, "message")) %></p><% } %>
<dl><dt>Active Baseline</dt><dd><%= esc(v.getActiveBaseline() == null ? "" : v.getActiveBaseline().getName()) %></dd>
<dt>Static Baselines</dt><dd><% for (BaselineView b : v.getStaticBaselines().getBaselineViews()) { %><%= esc(b.getName()) %> <% } %></dd>
<dt>Accumulation</dt><dd><%= esc(v.getAccumulation()) %></dd></dl>
<% String bltp = (String) v.getResults().selectValue(null, "bltp"), bsln = (String) v.getResults().selectValue(null, "bsln"); %>
<form method="post" action="<%= esc(request.getContextPath() + "/console/baseline") %>">
<input type="hidden" name="target" value="<%= esc(v.getTargetName()) %>">
<input type="hidden" name="type" value="<%= esc(v.getTargetType()) %>">
<label><input type="radio" name="bltp" value="X"<%= "X".equals(bltp) ? " checked" : "" %>><%= esc(v.getBundle().getString("CHOICE_NOTCONFIGURED")) %></label>
<label><input type="radio" name="bltp" value="S"<%= "S".equals(bltp) ? " checked" : "" %>>Static Baseline</label>
<select name="bsln"><% for (BaselineView b : v.getStaticBaselines().getBaselineViews()) { %><option value="<%= esc(b.getName()) %>"<%= b.getName().equals(bsln) ? " selected" : "" %>><%= esc(b.getName()) %></option><% } %></select>
<button type="submit" name="event" value="activate">activate</button>
</form>
<p><a href="<%= esc(v.getURL("baselines/allBaselines", p)) %>"><%= esc(v.getBundle().getString("TITLE_ALLBASELINES")) %></a></p>
<% if (v.getRegisterDataSourcesURI() != null) { %><p><a href="<%= esc(v.getRegisterDataSourcesURI()) %>"><%= esc(v.getBundle().getString("TITLE_REGISTERDATASOURCES")) %></a></p><% } %>
<% if (v.getBaselineThresholdsURI().length() > 0) { %><p><a href="<%= esc(v.getBaselineThresholdsURI()) %>"><%= esc(v.getBundle().getString("TITLE_VIEWPARAMETERS")) %></a></p><% } %>
<% } %>
</body></html>
