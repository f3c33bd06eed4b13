<%-- The client collections search (SearchCSAController, /console/ecm/csa/searchCSACollections?event=doLoad): the search region, the summary, rules and collections found (tabChoice), each collection's row with its links, and its events. --%>
<%@ include file="/ecm/page.jspf" %>
<% show(pageContext, "tabChoice"); show(pageContext, "numCollections"); show(pageContext, "warnings"); search(pageContext);
   beanProps(pageContext, "searchCSASummaryBean"); beanProps(pageContext, "searchCSARulesBean"); beanProps(pageContext, "searchCSAJspBean");
   for (String n : new String[] { "summaryDest", "resultsDest", "complianceDest", "sqlSearchURL" }) link(pageContext, n);
   for (String e : new String[] { "doLoad", "refresh", "deleteConfirm", "deleteExpired", "sqlSearch", "summary", "clientList", "compList", "SCPESI", "SCPEA" }) form(pageContext, e, "tabChoice");
   form(pageContext, "sort", "tabChoice", "source", "value", "state"); form(pageContext, "goto", "tabChoice", "source", "value"); form(pageContext, "show", "source"); form(pageContext, "hide", "source");
   // the collections found (the result table's rows of this block), the client, application and collector each a link
   oracle.sysman.eml.ecm.csa.SearchCSAJspBean _t = (oracle.sysman.eml.ecm.csa.SearchCSAJspBean)request.getAttribute("searchCSAJspBean");
   DataObjectList _rows = (_t != null && _t.getLength() > 0) ? (DataObjectList)_t.selectValue(null, "rowData") : null;
   String[][] _cols = { { "LBL_CLIENT", "DEST_CLIENT" }, { "LBL_APPID", "DEST_APPID" }, { "S_LBL_OVERALLCOMPLIANCE", null },
     { "LBL_IPADDRESS", null }, { "LBL_COLLECTED", null }, { "LBL_OPERATINGSYSTEM", null }, { "LBL_HARDWARE", null },
     { "LBL_LATENCY", null }, { "S_LBL_BANDWIDTH_DISPLAY", null }, { "LBL_PROXYSERVER", null }, { "LBL_CSACOLLECTOR", "DEST_CSACOLLECTOR" } };
   if (_rows != null) { out.write("<table border=\"1\" id=\"collections\"><tr>");
     for (String[] _c : _cols) out.write("<th>" + esc(_c[0]) + "</th>");
     out.write("</tr>");
     for (int _i = 0; _i < _rows.getLength(); _i++)
     { DataObject _row = _rows.getItem(_i);
       out.write("<tr>");
       for (String[] _c : _cols)
       { Object _v = _row.selectValue(null, _c[0]), _url = (_c[1] != null) ? _row.selectValue(null, _c[1]) : null;
         out.write("<td>" + (_url != null ? "<a href=\"" + esc(_url) + "\">" + esc(_v) + "</a>" : esc(_v)) + "</td>"); }
       out.write("</tr>"); }
     out.write("</table>"); }
   show(pageContext, "errors"); %>
</body></html>
