<%-- The slowest URLs element's parameters (E2EParamController, a page segment of reports/edit/elementParameters, its
     E2EParamBean), posted with that page's form (editElementParams): the time the URLs are ordered by (viewType: servlet,
     JSP, EJB, JDBC or total time, or hits) and the hits a URL needs to be listed (minHits). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.webapps.e2e.E2EParamBean e2e = (oracle.sysman.eml.ip.render.elem.webapps.e2e.E2EParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="e2eParam">
<label>View By <select form="editElementParams" name="viewType"><% for (int i = 0; i < e2e.getViewTypesList().getLength(); i++) { DataObject v = e2e.getViewTypesList().getItem(i); %>
<option value="<%= esc(v.selectValue(rc, "valueKey")) %>"<%= String.valueOf(v.selectValue(rc, "valueKey")).equals(e2e.getCurrViewType()) ? " selected" : "" %>><%= esc(v.selectValue(rc, "textKey")) %></option><% } %></select></label>
<label>Minimum hits <input form="editElementParams" type="text" name="minHits" value="<%= esc(e2e.getMinHits()) %>"></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
