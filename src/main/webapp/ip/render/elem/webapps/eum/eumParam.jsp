<%-- A web application's page performance element's parameters (EUMParamController, a page segment of
     reports/edit/elementParameters, its EUMParamBean), posted with that page's form (editElementParams): what is listed
     (EUMValue: its slowest pages, its watched pages, its most popular pages, its slowest visitor regions or its most active
     regions). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.webapps.eum.EUMParamBean eum = (oracle.sysman.eml.ip.render.elem.webapps.eum.EUMParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="eumParam">
<label>Show <select form="editElementParams" name="EUMValue"><% for (Object o : eum.getEUMTypeList()) { Map e = (Map) o; %>
<option value="<%= esc(e.get("val")) %>"<%= String.valueOf(e.get("val")).equals(eum.getEUMVal()) ? " selected" : "" %>><%= esc(e.get("text")) %></option><% } %></select></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
