<%-- A metric's current values from the target's agent (MetricController with MetricData): the metric's
     label, the table of its values (or the message why there are none) and a refresh link. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.MetricData,oracle.cabo.ui.BaseRenderer,oracle.cabo.ui.ServletRenderingContext" %>
<% MetricData m = (MetricData) request.getAttribute("metricData");
   String header = m.getHeader();
   String dest = m.getDestination(); %>
<html><head><title><%= BaseRenderer.escape(String.valueOf(request.getAttribute("_emSDK_PageTitle"))) %></title></head><body>
<h1><%= BaseRenderer.escape(header) %></h1>
<% if ("errNode".equals(m.getNodeValue())) { %>
<p class="<%= BaseRenderer.escape(m.getMessageType()) %>"><%= BaseRenderer.escape(m.getText()) %>: <%= BaseRenderer.escape(m.getErrorMessage()) %></p>
<% } else { %>
<p id="refreshTime"><%= BaseRenderer.escape(String.valueOf(m.getRefreshTime())) %></p>
<% out.flush(); if (m.getMetricTable() != null) m.getMetricTable().render(new ServletRenderingContext(pageContext)); %>
<% } %>
<p><a href="<%= BaseRenderer.escape(dest + (dest.indexOf('?') < 0 ? "?" : "&") + "event=refresh") %>">Refresh</a></p>
</body></html>
