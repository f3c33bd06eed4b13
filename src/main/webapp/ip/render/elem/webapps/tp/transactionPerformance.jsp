<%-- A transaction (or test) performance element's parameters (TransactionPerformanceParamController, a page segment of
     reports/edit/elementParameters, its TransactionPerformanceParamBean), posted with that page's form (editElementParams):
     the view chosen (viewType: by beacon or by transaction) and whether only key tests (keyTestType) and key beacons
     (keyBeconType) are shown. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.webapps.tp.TransactionPerformanceParamBean tpp = (oracle.sysman.eml.ip.render.elem.webapps.tp.TransactionPerformanceParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="transactionPerformanceParam">
<label>View By <select form="editElementParams" name="viewType"><% for (int i = 0; i < tpp.getViewTypesList().getLength(); i++) { DataObject v = tpp.getViewTypesList().getItem(i); %>
<option value="<%= esc(v.selectValue(rc, "valueKey")) %>"<%= String.valueOf(v.selectValue(rc, "valueKey")).equals(tpp.getCurrViewType()) ? " selected" : "" %>><%= esc(v.selectValue(rc, "textKey")) %></option><% } %></select></label>
<label><input form="editElementParams" type="checkbox" name="keyTestType" value="Y"<%= tpp.isIsKeyTest() ? " checked" : "" %>> Key tests only</label>
<label><input form="editElementParams" type="checkbox" name="keyBeconType" value="Y"<%= tpp.isIsKeyBeacon() ? " checked" : "" %>> Key beacons only</label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
