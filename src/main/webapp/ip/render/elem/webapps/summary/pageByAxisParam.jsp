<%-- A web application's pages by axis element's parameters (PagesByAxisParamController, a page segment of
     reports/edit/elementParameters, its PagesByAxisParamBean), posted with that page's form (editElementParams): the pages
     listed (PageTypeValue: its most popular or its slowest) and the axis they are listed by (AxisValue: domain, region,
     visitor or web server). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.webapps.eum.PagesByAxisParamBean pa = (oracle.sysman.eml.ip.render.elem.webapps.eum.PagesByAxisParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="pageByAxisParam">
<label>Pages <select form="editElementParams" name="PageTypeValue"><% for (Object o : pa.getPageTypeList()) { Map p = (Map) o; %>
<option value="<%= esc(p.get("val")) %>"<%= String.valueOf(p.get("val")).equals(pa.getPageTypeVal()) ? " selected" : "" %>><%= esc(p.get("text")) %></option><% } %></select></label>
<label>By <select form="editElementParams" name="AxisValue"><% for (Object o : pa.getAxisList()) { Map a = (Map) o; %>
<option value="<%= esc(a.get("val")) %>"<%= String.valueOf(a.get("val")).equals(pa.getAxisVal()) ? " selected" : "" %>><%= esc(a.get("text")) %></option><% } %></select></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
