<%-- A service-level element's time ranges (SLTableParamController, a page segment of reports/edit/elementParameters, its SLTableBean),
     posted with that page's form (editElementParams): the ranges, ";"-separated (timeRanges: 0:0 the last 24 hours, 0:1 7
     days, 0:2 31 days), the ranges shown. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean ranges = (oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="slTableParam">
<ul id="timeRanges"><% for (Object r : ranges.getArrlSLTimeRanges() == null ? Collections.emptyList() : ranges.getArrlSLTimeRanges()) { %><li><%= esc(r) %></li><% } %></ul>
<label>Time ranges <input form="editElementParams" type="text" name="timeRanges" value="<%= esc(ranges.getArrlNumSLTimeRanges() == null ? "" : String.join(";", (List<String>) ranges.getArrlNumSLTimeRanges())) %>"></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
