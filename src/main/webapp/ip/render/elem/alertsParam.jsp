<%-- An alerts element's parameters (AlertsParamController, a page segment of reports/edit/elementParameters, its AlertsParamBean),
     posted with that page's form (editElementParams): the severities shown (a tick box each, named by its value, with
     alertsParam), the rows shown and whether the legend is. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.AlertsParamBean alerts = (oracle.sysman.eml.ip.render.elem.AlertsParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="alertsParam">
<input form="editElementParams" type="hidden" name="alertsParam" value="true">
<% for (Object s : alerts.getSeverities()) { Map sev = (Map) s; %><label><input form="editElementParams" type="checkbox" name="<%= esc(sev.get("value")) %>" value="true"<%= Boolean.TRUE.equals(sev.get("selected")) ? " checked" : "" %>> <%= esc(sev.get("text")) %></label>
<% } %>
<label>Rows shown <input form="editElementParams" type="text" name="<%= alerts.getCtlNumVisibleRows() %>" value="<%= esc(alerts.getNumRowsToShow() == null ? "" : alerts.getNumRowsToShow()) %>"></label>
<label>Legend <input form="editElementParams" type="checkbox" name="<%= alerts.getCtlCBShowLegend() %>" value="true"<%= alerts.getShowLegend() ? " checked" : "" %>></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
