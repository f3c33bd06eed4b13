<%-- baselines/supplyBaselineParameters, Configure Adaptive Thresholds (/console/baselines/supplyBaselineParameters?target=..&type=..
     &bsln=..&mtrx=..; EmBaselineController, view /metrics/baselines/supplyBaselineParameters.jsp; a baseline's Set Thresholds):
     the metrics chosen (mtrx) and the threshold parameters that setThresholds, posted to the event handler (/console/baseline)
     with the target, its type and the baseline's name, reads: the method (mthd: significance levels of the statistics,
     SIGLVL, with the warning and critical levels and occurrences wlvl, clvl, olvl; or percentages of their maximum,
     PCTMAX, with wpct, cpct, opct) and what becomes of the thresholds without data (idta: UNSET cleared, PRESERVE kept), each
     as the page holds it; the message and errors of parameters refused. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.bsln.ctlr.SupplyBaselineParametersPageView,oracle.sysman.emSDK.page.mtrx.bsln.BaselineView,oracle.sysman.emSDK.page.mtrx.bsln.DataSourceView" %>
<%@ include file="/page/inc/header.jsp" %>
<% SupplyBaselineParametersPageView v = (SupplyBaselineParametersPageView) request.getAttribute("baselinePageView");
   BaselineView b = v == null ? null : v.getBaselineView();
   if (b != null && b.getBaseline() != null) {
     oracle.cabo.ui.data.MessageData r = v.getResults(); %>
<h2><%= esc(java.text.MessageFormat.format(v.getBundle().getString("TITLE_SUPPLYPARAMETERS"), b.getName())) %></h2>
<% if (r.selectValue(null, "message") != null) { %><p id="message"><%= esc(r.selectValue(null, "message")) %></p>
<% show(rc, out, r.selectValue(null, "messageList"), 0); } %>
<ul><% for (DataSourceView d : b.getDataSources().getDataSourceViews()) if (d != null) { %><li><%= esc(d.getMetricLabel()) %></li><% } %></ul>
<form method="post" action="<%= esc(request.getContextPath() + "/console/baseline") %>">
<% for (String p : new String[] { "target", "type", "bsln", "mtrx" }) { %><input type="hidden" name="<%= p %>" value="<%= esc(r.selectValue(null, p)) %>">
<% } %>
<label><input type="radio" name="mthd" value="SIGLVL"<%= v.isSiglvlChosen() ? " checked" : "" %>><%= esc(v.getChooseSiglvlText()) %></label>
<% for (String p : new String[] { "wlvl", "clvl", "olvl" }) { %><label><%= p %> <input type="text" name="<%= p %>" value="<%= esc(r.selectValue(null, p)) %>"></label>
<% } %>
<label><input type="radio" name="mthd" value="PCTMAX"<%= v.isPctmaxChosen() ? " checked" : "" %>><%= esc(v.getChoosePctmaxText()) %></label>
<% for (String p : new String[] { "wpct", "cpct", "opct" }) { %><label><%= p %> <input type="text" name="<%= p %>" value="<%= esc(r.selectValue(null, p)) %>"></label>
<% } %>
<label><input type="radio" name="idta" value="UNSET"<%= v.isClearThresholdsSelected() ? " checked" : "" %>>UNSET</label>
<label><input type="radio" name="idta" value="PRESERVE"<%= v.isLeaveThresholdsSelected() ? " checked" : "" %>>PRESERVE</label>
<button type="submit" name="event" value="setThresholds">setThresholds</button>
</form>
<% } %>
</body></html>
