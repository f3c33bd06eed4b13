<%-- The failed client collections (FailedCollectionsController, /console/ecm/csa/failedCollections?event=doLoad): the search, the collections found (each row's address a link to the collection, each row with its tick box) and the deleteConfirm, deleteExpired, refresh, sqlSearch (in the search's form), sort, goto, show and hide events (prefill, with a collection tag or a target, is the links' of other pages to this one). --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "warnings");
   // the search's form: its region (with the search's id, SCPNIN, by which the events find their search), the collections found
   // (the result table's rows of this block, each row's tick box failedColsTable:selected:row) and the events that read no other fields
   oracle.sysman.eml.ecm.csa.FailedCollectionsBean _t = (oracle.sysman.eml.ecm.csa.FailedCollectionsBean)request.getAttribute("failedCollectionsBean");
   DataObjectList _rows = (_t != null && _t.getLength() > 0) ? (DataObjectList)_t.selectValue(null, "rowData") : null;
   String[] _cols = { "S_LBL_EFF_IP_ADDR", "S_LBL_COLLECTDATE", "S_LBL_CAUSE", "LBL_APPID", "LBL_APPLETURL", "LBL_DESTINATIONURL",
     "S_LBL_REFURL", "DEST_APPLETURL", "S_LBL_JVM", "S_LBL_OSNAME", "S_LBL_OSARCH" };
   if (request.getAttribute("eml_ecm_sc_uiNode") != null) { begin(pageContext, "search"); show(pageContext, "eml_ecm_sc_uiNode"); }
   if (_rows != null) { out.write("<table border=\"1\" id=\"collections\"><tr><th></th>");
     for (String _c : _cols) out.write("<th>" + esc(_c) + "</th>");
     out.write("</tr>");
     for (int _i = 0; _i < _rows.getLength(); _i++)
     { DataObject _row = _rows.getItem(_i);
       out.write("<tr><td><input type=\"checkbox\" name=\"failedColsTable:selected:" + _i + "\" value=\"" + _i + "\"></td><td><a href=\"" + esc(_row.selectValue(null, "S_DEST_FAILED")) + "\">" + esc(_row.selectValue(null, _cols[0])) + "</a></td>");
       for (int _c = 1; _c < _cols.length; _c++) out.write("<td>" + esc(_row.selectValue(null, _cols[_c])) + "</td>");
       out.write("</tr>"); }
     out.write("</table>"); }
   if (request.getAttribute("eml_ecm_sc_uiNode") != null) end(pageContext, "doLoad", "deleteConfirm", "deleteExpired", "refresh", "sqlSearch");
   beanProps(pageContext, "failedCollectionsBean");
   form(pageContext, "sort", "source", "value", "state"); form(pageContext, "goto", "source", "value"); form(pageContext, "show", "source"); form(pageContext, "hide", "source");
   show(pageContext, "errors"); %>
</body></html>
