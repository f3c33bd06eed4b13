<%-- The associations segment of the system administration pages (EditAssociationsSegmentHandler): the system's associations found (Go: searchName, in the searchType column: All, Source or Destination, the one searched chosen), each to choose (AssocTable:selected, its row's names and types, the first chosen); add, remove, goto and sort (value: the row to start at, 1, or all, or the column, from 0, state: its order now) act on them. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="editAssociationViewBean"><h3>editAssociationViewBean</h3><% show(rc, out, attr(request, "editAssociationViewBean"), 0); %></div>
<div id="selectAssocsMap"><h3>selectAssocsMap</h3><% show(rc, out, attr(request, "selectAssocsMap"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<% if (request.getParameter("target") != null) { %><label>target <input type="text" name="target" value="<%= esc(request.getParameter("target")) %>"></label><% } %>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>searchName <input type="text" name="searchName" value="<%= esc(request.getParameter("searchName") == null ? "" : request.getParameter("searchName")) %>"></label>
<% Object _map = attr(request, "selectAssocsMap");
   radioField(out, "searchType", _map instanceof java.util.Map ? ((java.util.Map) _map).get("searchType") : null, "All", "Source", "Destination");
   radioField(out, "value", null, "1", "all", "0", "2", "3");
   radioField(out, "state", null, "ascending:descending", "descending:ascending");
   oracle.cabo.ui.data.DataObjectList _rows = _map instanceof java.util.Map ? (oracle.cabo.ui.data.DataObjectList) ((java.util.Map) _map).get("list") : null;
   String[] _keys = { "SourceTargetName", "SourceTargetType", "AssociatedTargetName", "AssociatedTargetType" };
   for (int _i = 0; _rows != null && _i < _rows.getLength(); _i++) { %>
<label><input type="radio" name="AssocTable:selected" value="<%= _i %>"<%= _i == 0 ? " checked" : "" %>> <%= esc(String.valueOf(_rows.getItem(_i).selectValue(null, "SourceTargetName"))) %> : <%= esc(String.valueOf(_rows.getItem(_i).selectValue(null, "AssociatedTargetName"))) %></label>
<%   for (String _k : _keys) { %><input type="hidden" name="AssocTable:<%= _k %>:<%= _i %>" value="<%= esc(String.valueOf(_rows.getItem(_i).selectValue(null, _k))) %>"><% } } %>
<input type="hidden" name="AssocTable:length" value="<%= _rows == null ? 0 : _rows.getLength() %>">
<button type="submit" name="event" value="Go">Go</button>
<button type="submit" name="event" value="add">add</button>
<button type="submit" name="event" value="remove">remove</button>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
