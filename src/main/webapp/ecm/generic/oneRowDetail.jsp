<%-- One row of a compared configuration table in detail (OneRowDetailController, page ecm/generic/oneRowDetail
     ?compGuid=...&rowid=&tableid=&compSegKey=): the row's values on both sides and the comparison's header. --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "detailBean");
   props(pageContext, "compareBean", "pageHeader", "firstTargetDisplayName", "secondTargetDisplayName");
   show(pageContext, "errors");
   form(pageContext, "doLoad", "compGuid", "fConfigGuid", "sConfigGuid", "target", "type", "target1", "type1", "rowid",
        "tableid", "compSegKey"); %>
</body></html>
