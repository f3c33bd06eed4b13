<%-- The failed client collections (FailedCollectionsController, /console/ecm/csa/failedCollections?event=doLoad): the search, the collections found (each row's address a link to the collection, each row with its tick box) and the deleteConfirm, deleteExpired, refresh, sqlSearch (in the search's form), sort, goto, show and hide events (the latter four with the search's id; prefill, with a collection tag or a target, is the links' of other pages to this one). --%>
<%@ include file="/ecm/page.jspf" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% show(pageContext, "warnings");
   // the search's form (named as its Clear button calls it): its region (with the search's id, SCPNIN, by which the events find
   // their search), the collections found (the result table's rows of this block, each row's tick box failedColsTable:selected:row)
   // and the events that read no other fields
   oracle.sysman.eml.ecm.csa.FailedCollectionsBean _t = (oracle.sysman.eml.ecm.csa.FailedCollectionsBean)request.getAttribute("failedCollectionsBean");
   DataObjectList _rows = (_t != null && _t.getLength() > 0) ? (DataObjectList)_t.selectValue(null, "rowData") : null;
   String[] _cols = { "S_LBL_EFF_IP_ADDR", "S_LBL_COLLECTDATE", "S_LBL_CAUSE", "LBL_APPID", "LBL_APPLETURL", "LBL_DESTINATIONURL",
     "S_LBL_REFURL", "DEST_APPLETURL", "S_LBL_JVM", "S_LBL_OSNAME", "S_LBL_OSARCH" };
   if (request.getAttribute("eml_ecm_sc_uiNode") != null)
   { Object _uri = request.getAttribute("javax.servlet.forward.request_uri");
     out.write("<form method=\"post\" id=\"search\" name=\"" + esc(request.getAttribute("eml_ecm_sc_formName")) + "\" action=\""
               + esc(_uri != null ? _uri : request.getRequestURI()) + "\">");
     show(pageContext, "eml_ecm_sc_uiNode"); }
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
   // the table's sort (a column drawn, its order turned) and goto (the rows its blocks start at or all: metrics/common/tables.jspf;
   // its handlers read no source) and the search region's show and hide (its header, SCPSHHS, or its rows, SCPSRHS), each with the
   // search's id (SCPNIN, by which the events find their search, and searchBeanID, by which the page shows it)
   Object _id = null;
   for (Object _o : new Object[] { request.getAttribute("doLoad_searchBeanID"), request.getAttribute("prefill_SearchBeanID"), request.getParameter("searchBeanID") })
     _id = (_id == null) ? _o : _id;
   String[] _search = { "SCPNIN=" + _id, "searchBeanID=" + _id }, _tables = tableInputs(table(null, _rows != null ? _t : null, true)).split(",");
   StringBuilder _sortColumns = new StringBuilder("value=");
   for (int _c = 0; _c < _cols.length; _c++) _sortColumns.append(_c).append(':').append(_cols[_c]).append('|');
   if (_tables.length > 0 && !_tables[0].isEmpty())
   { form(pageContext, "sort", _search[0], _search[1], _sortColumns.toString());
     form(pageContext, "goto", _search[0], _search[1], _tables[0]); }
   form(pageContext, "show", _search[0], _search[1], "source=SCPSHHS|SCPSRHS|"); form(pageContext, "hide", _search[0], _search[1], "source=SCPSHHS|SCPSRHS|");
   show(pageContext, "errors"); %>
</body></html>
