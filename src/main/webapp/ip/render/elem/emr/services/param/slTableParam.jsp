<%-- A service-level element's time ranges (SLTableParamController, a page segment of reports/edit/elementParameters, its SLTableBean),
     posted with that page's form (editElementParams): the ranges, ";"-separated (timeRanges: 0:0 the last 24 hours, 0:1 7
     days, 0:2 31 days), the ranges shown, each a row (its value timeRangeTable:timePeriodN:0) of which the one chosen
     (timeRangeTable:selected, the row the handler last chose) is deleted (DELETE) or moved up or down (UP, DOWN), a range typed
     (selTimeRange) added (ADD); the handler's message where it refuses one (the last row deleted, a row moved past the end). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean ranges = (oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="slTableParam">
<% for (Object m : request.getAttribute("errorList") == null ? Collections.emptyList() : (List) request.getAttribute("errorList")) { %><p class="error"><%= esc(m) %></p><% } %>
<table border="1" id="timeRangeTable"><tr><th></th><th>Time Range</th></tr>
<% for (int i = 0; ranges.getArrlNumSLTimeRanges() != null && i < ranges.getArrlNumSLTimeRanges().size(); i++) { %>
<tr><td><input form="editElementParams" type="radio" name="timeRangeTable:selected" value="<%= i %>"<%= String.valueOf(i).equals(request.getAttribute("selRowIndex")) ? " checked" : "" %>><input form="editElementParams" type="hidden" name="timeRangeTable:timePeriod<%= i %>:0" value="<%= esc(ranges.getArrlNumSLTimeRanges(i)) %>"></td>
<td><%= esc(ranges.getArrlSLTimeRanges(i)) %></td></tr><% } %></table>
<% for (String[] b : new String[][] { { "DELETE", "Delete" }, { "UP", "Up" }, { "DOWN", "Down" } }) { %><button form="editElementParams" type="submit" name="event" value="<%= b[0] %>"><%= b[1] %></button>
<% } %><label>Time range <input form="editElementParams" type="text" name="selTimeRange" value=""></label>
<button form="editElementParams" type="submit" name="event" value="ADD">Add</button>
<label>Time ranges <input form="editElementParams" type="text" name="timeRanges" value="<%= esc(ranges.getArrlNumSLTimeRanges() == null ? "" : String.join(";", (List<String>) ranges.getArrlNumSLTimeRanges())) %>"></label>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
