<%-- A web application's alerts element's parameters (AlertParamController, a page segment of reports/edit/elementParameters,
     its AlertParamBean), posted with that page's form (editElementParams): the kind of alerts shown (AlertValue). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.webapps.summary.AlertParamBean ap = (oracle.sysman.eml.ip.render.elem.webapps.summary.AlertParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="alertParam">
<label>Alerts <select form="editElementParams" name="AlertValue"><% for (Object o : ap.getAlertTypeList()) { Map a = (Map) o; %>
<option value="<%= esc(a.get("val")) %>"<%= String.valueOf(a.get("val")).equals(ap.getAlertVal()) ? " selected" : "" %>><%= esc(a.get("text")) %></option><% } %></select></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
