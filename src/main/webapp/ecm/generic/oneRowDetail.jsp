<%-- One row of a compared configuration table in detail (OneRowDetailController, page ecm/generic/oneRowDetail
     ?compGuid=...&rowid=&tableid=&compSegKey=): the row's keys and, for each column, its result and values on both sides, the
     comparison's header, and the compared rows of the row's child tables (the compare node of its page segments). --%>
<%@ include file="/ecm/page.jspf" %><%@ page import="oracle.sysman.eml.ecm.generic.*" %>
<% props(pageContext, "detailBean", "pageHeader", "keyData");
   BasePageSegBean _bean = (BasePageSegBean)request.getAttribute("detailBean");
   BaseTableDataSource _ds = (_bean != null) ? _bean.getTableDataSource() : null;
   if (_ds != null) { %><table border="1" id="detail"><tr><th>Result</th><th>Attribute</th><th>First</th><th>Second</th></tr>
<% for (int _r = 0; _r < _ds.getRowCount(); _r++) { %><tr><% for (int _c = 0; _c < 4; _c++) { %><td><%= esc(_ds.getFormatDataAt(_r, _c)) %></td><% } %></tr>
<% } %></table><% }
   props(pageContext, "compareBean", "pageHeader", "firstTargetDisplayName", "secondTargetDisplayName");
   CompareBean _compare = (CompareBean)request.getAttribute("compareBean");
   if (_compare != null) { %><div id="compareNode"><% value(pageContext, _compare.getCompareNode(), 0); %></div><% }
   show(pageContext, "errors");
   form(pageContext, "doLoad", "compGuid", "fConfigGuid", "sConfigGuid", "target", "type", "target1", "type1", "rowid",
        "tableid", "compSegKey"); %>
</body></html>
