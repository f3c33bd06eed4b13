<%-- The associations segment of the system administration pages (EditAssociationsSegmentHandler): the system's associations found (Go: searchName, searchType), each to choose (AssocTable:selected, its row's names and types); add, remove, goto and sort act on them. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<div id="editAssociationViewBean"><h3>editAssociationViewBean</h3><% show(rc, out, attr(request, "editAssociationViewBean"), 0); %></div>
<div id="selectAssocsMap"><h3>selectAssocsMap</h3><% show(rc, out, attr(request, "selectAssocsMap"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<label>searchName <input type="text" name="searchName" value="<%= esc(request.getParameter("searchName") == null ? "" : request.getParameter("searchName")) %>"></label>
<label>searchType <input type="text" name="searchType" value="<%= esc(request.getParameter("searchType") == null ? "" : request.getParameter("searchType")) %>"></label>
<label>value <input type="text" name="value" value="<%= esc(request.getParameter("value") == null ? "" : request.getParameter("value")) %>"></label>
<label>state <input type="text" name="state" value="<%= esc(request.getParameter("state") == null ? "" : request.getParameter("state")) %>"></label>
<% Object _map = attr(request, "selectAssocsMap");
   oracle.cabo.ui.data.DataObjectList _rows = _map instanceof java.util.Map ? (oracle.cabo.ui.data.DataObjectList) ((java.util.Map) _map).get("list") : null;
   String[] _keys = { "SourceTargetName", "SourceTargetType", "AssociatedTargetName", "AssociatedTargetType" };
   for (int _i = 0; _rows != null && _i < _rows.getLength(); _i++) { %>
<label><input type="radio" name="AssocTable:selected" value="<%= _i %>"> <%= esc(String.valueOf(_rows.getItem(_i).selectValue(null, "SourceTargetName"))) %> : <%= esc(String.valueOf(_rows.getItem(_i).selectValue(null, "AssociatedTargetName"))) %></label>
<%   for (String _k : _keys) { %><input type="hidden" name="AssocTable:<%= _k %>:<%= _i %>" value="<%= esc(String.valueOf(_rows.getItem(_i).selectValue(null, _k))) %>"><% } } %>
<input type="hidden" name="AssocTable:length" value="<%= _rows == null ? 0 : _rows.getLength() %>">
<button type="submit" name="event" value="Go">Go</button>
<button type="submit" name="event" value="add">add</button>
<button type="submit" name="event" value="remove">remove</button>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
</form>
<%@ include file="/page/inc/segmentEnd.jsp" %>
