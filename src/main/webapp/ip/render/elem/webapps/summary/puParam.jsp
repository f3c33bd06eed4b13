<%-- A web application's performance and usage element's parameters (PUParamController, a page segment of
     reports/edit/elementParameters, its PUParamBean), posted with that page's form (editElementParams): the metrics charted
     (PUValue: its performance or its usage metrics). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.webapps.summary.PUParamBean pu = (oracle.sysman.eml.ip.render.elem.webapps.summary.PUParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="puParam">
<label>Metrics <select form="editElementParams" name="PUValue"><% for (Object o : pu.getPUTypeList()) { Map p = (Map) o; %>
<option value="<%= esc(p.get("val")) %>"<%= String.valueOf(p.get("val")).equals(pu.getPUVal()) ? " selected" : "" %>><%= esc(p.get("text")) %></option><% } %></select></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
