<%-- The charts segment of the group administration pages (GroupChartsListHandler): the group's charts; addChart adds one, editChart and removeChart act on the row chosen (groupChartsTable:selected, of the rows shown, the first chosen), reorderChart orders them, goto pages them (value: the row to start at, of the table's blocks, or all). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="instructionText"><h3>instructionText</h3><% show(rc, out, attr(request, "instructionText"), 0); %></div>
<div id="chartListNotEmpty"><h3>chartListNotEmpty</h3><% show(rc, out, attr(request, "chartListNotEmpty"), 0); %></div>
<div id="tableColumnHeaders"><h3>tableColumnHeaders</h3><% show(rc, out, attr(request, "tableColumnHeaders"), 0); %></div>
<div id="tableData"><h3>tableData</h3><% show(rc, out, attr(request, "tableData"), 0); %></div>
<div id="chartTableValue"><h3>chartTableValue</h3><% show(rc, out, attr(request, "chartTableValue"), 0); %></div>
<div id="tableNavValue"><h3>tableNavValue</h3><% show(rc, out, attr(request, "tableNavValue"), 0); %></div>
<div id="alterText"><h3>alterText</h3><% show(rc, out, attr(request, "alterText"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% if (request.getParameter("target") != null) { %><label>target <input type="text" name="target" value="<%= esc(request.getParameter("target")) %>"></label><% } %>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>ctxType <input type="text" name="ctxType" value="<%= esc(request.getParameter("ctxType") == null ? "" : request.getParameter("ctxType")) %>"></label>
<% List<String> starts = new ArrayList<String>();
   for (int s = 1; s <= (attr(request, "maxValue") instanceof Number ? ((Number) attr(request, "maxValue")).intValue() : 1); s += 25) starts.add(String.valueOf(s));
   starts.add("all");
   radioField(out, "value", String.valueOf(attr(request, "tableValue")), starts.toArray(new String[0])); %>
<% DataObject _table = (DataObject) attr(request, "tableData");
   DataObjectList _rows = _table == null ? null : (DataObjectList) _table.selectValue(null, "tableDataKey");
   for (int i = 0; _rows != null && i < _rows.getLength(); i++) { %>
<label><input type="radio" name="groupChartsTable:selected" value="<%= i %>"<%= i == 0 ? " checked" : "" %>> <%= esc(_rows.getItem(i).selectValue(null, "metricName")) %></label>
<% } %>
<button type="submit" name="event" value="addChart">addChart</button>
<button type="submit" name="event" value="editChart">editChart</button>
<button type="submit" name="event" value="removeChart">removeChart</button>
<button type="submit" name="event" value="reorderChart">reorderChart</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
