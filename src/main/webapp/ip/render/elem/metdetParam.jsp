<%-- A metric details element's parameters (MetDetParamController, a page segment of reports/edit/elementParameters, its
     MetDetParamBean), posted with that page's form (editElementParams): the metric (metricChoice, of those of its targets'
     type), the keys chosen of a keyed metric (keyChoice, of those the metric held has values for on its targets) and, for a
     web application, its transaction (txnChoice). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.MetDetParamBean met = (oracle.sysman.eml.ip.render.elem.MetDetParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="metdetParam">
<label>Metric <select form="editElementParams" name="<%= met.getCtlMetricChoice() %>"><% for (Object o : met.getAvailMetrics() == null ? Collections.emptyList() : met.getAvailMetrics()) { Map m = (Map) o; %>
<option value="<%= esc(m.get("val")) %>"<%= String.valueOf(m.get("val")).equals(met.getSelectedMetricValue()) ? " selected" : "" %>><%= esc(m.get("text")) %></option><% } %></select></label>
<% if (!met.getKeyValues().isEmpty()) { %><label>Keys <select form="editElementParams" name="keyChoice" multiple><% for (Object k : met.getKeyValues()) { %>
<option value="<%= esc(k) %>"<%= met.getSelectedKeyValues().contains(k) ? " selected" : "" %>><%= esc(k) %></option><% } %></select></label><% } %>
<% if (met.getTransactionValues() != null && !met.getTransactionValues().isEmpty()) { %><label>Transaction <select form="editElementParams" name="<%= met.getCtlTxnChoice() %>"><% for (Object o : met.getTransactionValues()) { Map m = (Map) o; %>
<option value="<%= esc(m.get("val")) %>"<%= String.valueOf(m.get("val")).equals(met.getSelectedTransactionValue()) ? " selected" : "" %>><%= esc(m.get("text")) %></option><% } %></select></label><% } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
