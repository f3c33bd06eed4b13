<%-- baselines/baselineConfirm (/console/baselines/baselineConfirm?target=..&type=..&bsln=..&event=..; EmBaselineController, view
     /metrics/baselines/baselineConfirm.jsp): the question of the event to confirm and its consequences, and a form posting
     the event's parameters (eventParams) back to the event handler (/console/baseline) with the answer (conf: y or n). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.bsln.ctlr.BaselineConfirmPageView,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList" %>
<%@ include file="/page/inc/header.jsp" %>
<% BaselineConfirmPageView v = (BaselineConfirmPageView) request.getAttribute("baselinePageView");
   if (v != null) {
     DataObjectList reasons = v.getConfirmReasons(), params = v.getEventParams(); %>
<p id="question"><%= esc(v.getConfirmQuestion()) %></p>
<ul><% for (int i = 0; i < reasons.getLength(); i++) { %><li><%= esc(reasons.getItem(i).selectValue(null, "text")) %></li><% } %></ul>
<form method="post" action="<%= esc(request.getContextPath() + "/console/baseline") %>">
<% for (int i = 0; i < params.getLength(); i++) { DataObject p = params.getItem(i); %>
<input type="hidden" name="<%= esc(p.selectValue(null, "paramName")) %>" value="<%= esc(p.selectValue(null, "paramValue")) %>">
<% } %>
<button type="submit" name="conf" value="y">Yes</button>
<button type="submit" name="conf" value="n">No</button>
</form>
<% } %>
</body></html>
