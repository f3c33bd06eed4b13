<%-- The columns segment of the group administration pages (GroupColumnsListHandler): the group's member table columns, each
     with its abbreviation (groupColumnsTable:abbr:<row>, by its columnKey), which post with the page's form (groupAdmin),
     whose OK saves them; modifyColumn changes the columns, goto pages them (value: the row to start at, of the table's
     blocks); target only where the request has one (a group being made has none). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="instructionText"><h3>instructionText</h3><% show(rc, out, attr(request, "instructionText"), 0); %></div>
<div id="columnListEmpty"><h3>columnListEmpty</h3><% show(rc, out, attr(request, "columnListEmpty"), 0); %></div>
<div id="tableColumnHeaders"><h3>tableColumnHeaders</h3><% show(rc, out, attr(request, "tableColumnHeaders"), 0); %></div>
<div id="tableData"><h3>tableData</h3><% show(rc, out, attr(request, "tableData"), 0); %></div>
<div id="tableNavValue"><h3>tableNavValue</h3><% show(rc, out, attr(request, "tableNavValue"), 0); %></div>
<div id="startValue"><h3>startValue</h3><% show(rc, out, attr(request, "startValue"), 0); %></div>
<div id="maxValue"><h3>maxValue</h3><% show(rc, out, attr(request, "maxValue"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% if (request.getParameter("target") != null) { %><label>target <input type="text" name="target" value="<%= esc(request.getParameter("target")) %>"></label><% } %>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>ctxType <input type="text" name="ctxType" value="<%= esc(request.getParameter("ctxType") == null ? "" : request.getParameter("ctxType")) %>"></label>
<% List<String> starts = new ArrayList<String>();
   for (int s = 1; s <= (attr(request, "maxValue") instanceof Number ? ((Number) attr(request, "maxValue")).intValue() : 1); s += 25) starts.add(String.valueOf(s));
   radioField(out, "value", attr(request, "startValue"), starts.toArray(new String[0])); %>
<button type="submit" name="event" value="modifyColumn">modifyColumn</button>
<button type="submit" name="event" value="goto">goto</button>
</form>
<% DataObject _table = (DataObject) attr(request, "tableData");
   DataObjectList _rows = _table == null ? null : (DataObjectList) _table.selectValue(null, "tableDataKey"); %>
<input form="groupAdmin" type="hidden" name="groupColumnsTable:length" value="<%= _rows == null ? 0 : _rows.getLength() %>">
<% for (int i = 0; _rows != null && i < _rows.getLength(); i++) { DataObject _row = _rows.getItem(i); %>
<label><%= esc(_row.selectValue(null, "columnName")) %> <input form="groupAdmin" type="hidden" name="groupColumnsTable:columnKey:<%= i %>" value="<%= esc(_row.selectValue(null, "value")) %>"><input form="groupAdmin" type="text" name="groupColumnsTable:abbr:<%= i %>" value="<%= esc(_row.selectValue(null, "columnAbbr")) %>"></label>
<% } %>
<%@ include file="/page/inc/segmentEnd.jsp" %>
