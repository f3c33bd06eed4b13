<%-- The most significant impacts' parameters (MSIParamController, a page segment of reports/edit/elementParameters, its
     MSIParamBean), posted with that page's form (editElementParams): the view chosen (viewType), by impact count or duration. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.rca.MSIParamBean msi = (oracle.sysman.eml.ip.render.elem.rca.MSIParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="msiParam">
<label>Most Significant Impacts Type <select form="editElementParams" name="viewType"><% for (int i = 0; i < msi.getViewTypesList().getLength(); i++) { DataObject v = msi.getViewTypesList().getItem(i); %>
<option value="<%= esc(v.selectValue(rc, "valueKey")) %>"<%= String.valueOf(v.selectValue(rc, "valueKey")).equals(msi.getCurrViewType()) ? " selected" : "" %>><%= esc(v.selectValue(rc, "textKey")) %></option><% } %></select></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
