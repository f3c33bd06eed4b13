<%-- baselines/registerDataSources, Register Baseline Metrics (/console/baselines/registerDataSources?target=..&type=..;
     EmBaselineController, view /metrics/baselines/registerDataSources.jsp; the Metric Baselines page's link): the target's
     registered and unregistered metrics (data sources), each by its label, in a form that posts its event to the event
     handler (/console/baseline) with the target, its type and the metric chosen (mtrx, its GUID): deregister for a
     registered one, register for another; the message of the last operation; the link back (manageBaselinesURI). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.bsln.ctlr.RegisterDataSourcesPageView,oracle.sysman.emSDK.page.mtrx.bsln.DataSourceView" %>
<%@ include file="/page/inc/header.jsp" %>
<% RegisterDataSourcesPageView v = (RegisterDataSourcesPageView) request.getAttribute("baselinePageView");
   if (v != null) { %>
<h2><%= esc(v.getBundle().getString("TITLE_REGISTERDATASOURCES")) %>: <%= esc(v.getTargetName()) %></h2>
<% if (v.getResults().selectValue(null, "message") != null) { %><p id="message"><%= esc(v.getResults().selectValue(null, "message")) %></p><% } %>
<% String[] events = { "deregister", "register" };
   for (String e : events) {
     DataSourceView[] ds = (e.equals("register") ? v.getUnregisteredDataSourcesView() : v.getRegisteredDataSourcesView()).getDataSourceViews(); %>
<form id="<%= e %>" method="post" action="<%= esc(request.getContextPath() + "/console/baseline") %>">
<input type="hidden" name="target" value="<%= esc(v.getTargetName()) %>">
<input type="hidden" name="type" value="<%= esc(v.getTargetType()) %>">
<% for (int i = 0; i < ds.length; i++) { %>
<label><input type="radio" name="mtrx" value="<%= esc(ds[i].getGuid()) %>"<%= i == 0 ? " checked" : "" %>><%= esc(ds[i].getMetricLabel()) %></label><br>
<% } %>
<% if (ds.length > 0) { %><button type="submit" name="event" value="<%= e %>"><%= e %></button><% } %>
</form>
<% } %>
<p><a href="<%= esc(v.getManageBaselinesURI()) %>"><%= esc(v.getBundle().getString("TITLE_MANAGEBASELINING")) %></a></p>
<% } %>
</body></html>
