<%-- The client collections search (SearchCSAController, /console/ecm/csa/searchCSACollections?event=doLoad): the search region, the summary, rules and collections found (tabChoice), and its events. The search's form (named as its Advanced Search link and Clear button call it) holds the region (with the search's id, SCPNIN, by which the events find their search), the collections found (collections.jspf, each row with its tick box) and the events that read no other fields; the sort, goto, show and hide have forms of their own, each with the search's id and the tab (page). The summary's and the compliance's charts (page=summary, page=comp) are drawn as their slices, each with its count, linked to the clients behind it; the compliance tab's rules (compList) as a table. --%>
<%@ include file="/ecm/csa/collections.jspf" %>
<%@ include file="/metrics/common/tables.jspf" %>
<% show(pageContext, "tabChoice"); show(pageContext, "numCollections"); show(pageContext, "warnings");
   if (request.getAttribute("eml_ecm_sc_uiNode") != null)
   { Object _uri = request.getAttribute("javax.servlet.forward.request_uri");
     out.write("<form method=\"post\" id=\"search\" name=\"" + esc(request.getAttribute("eml_ecm_sc_formName")) + "\" action=\""
               + esc(_uri != null ? _uri : request.getRequestURI()) + "\">");
     show(pageContext, "eml_ecm_sc_uiNode");
     collections(pageContext, (oracle.sysman.eml.ecm.csa.SearchCSAJspBean)request.getAttribute("searchCSAJspBean"), true);
     end(pageContext, "doLoad", "refresh", "deleteConfirm", "deleteExpired", "sqlSearch", "summary", "clientList", "compList", "SCPESI", "SCPEA"); }
   beanProps(pageContext, "searchCSASummaryBean"); beanProps(pageContext, "searchCSARulesBean"); beanProps(pageContext, "searchCSAJspBean");
   for (String _n : new String[] { "compliancePieChart", "ramPieChart", "cpuPieChart", "browserPieChart", "osPieChart" })
   { oracle.sysman.eml.ecm.csa.PieChartBean _chart = (oracle.sysman.eml.ecm.csa.PieChartBean)request.getAttribute(_n);
     if (_chart == null || _chart.getPieChartData() == null) continue;
     // each slice's name and count (the data's two columns), linked where the chart's image map links it
     oracle.sysman.emSDK.chart.ChartDataSource _ds = _chart.getPieChartData();
     _ds.getColumnTable().clear();
     _ds.addColumn(0, "name", oracle.sysman.emSDK.chart.ChartColumn.TYPE_STRING);
     _ds.addColumn(1, "count", oracle.sysman.emSDK.chart.ChartColumn.TYPE_STRING);
     java.util.Vector _slices = _ds.getData();
     oracle.sysman.emSDK.chart.EmChartImageMapItem[][] _map = _chart.getPieChartImageMap();
     out.write("<table border=\"1\" id=\"" + _n + "\"><tr><th>" + esc(_n) + "</th><th></th></tr>");
     for (int _i = 0; _slices != null && _i < _slices.size(); _i++)
     { Object[] _s = ((oracle.sysman.emSDK.chart.ChartDataByKey)_slices.get(_i)).getData();
       String _url = (_map != null && _map.length > 0 && _i < _map[0].length && _map[0][_i] != null) ? _map[0][_i].getDestination() : null;
       out.write("<tr><td>" + (_url != null ? "<a href=\"" + esc(_url) + "\">" + esc(_s[0]) + "</a>" : esc(_s[0])) + "</td><td>" + esc(_s[1]) + "</td></tr>"); }
     out.write("</table>\n"); }
   for (String n : new String[] { "summaryDest", "resultsDest", "complianceDest", "sqlSearchURL" }) link(pageContext, n);
   // the search's id (SCPNIN, by which the events find their search, and searchBeanID, by which the page shows it) and the tab
   // (page); the collections' table on the results tab, the rules' on the compliance tab (clientList, compList: their
   // sort's columns, the rows their blocks start at or all, metrics/common/tables.jspf)
   Object _id = null, _tab = request.getAttribute("tabChoice");
   for (Object _o : new Object[] { request.getAttribute("doLoad_searchBeanID"), request.getAttribute("prefill_SearchBeanID"),
                                   request.getAttribute("expired_searchBeanID"), request.getParameter("searchBeanID") })
     _id = (_id == null) ? _o : _id;
   oracle.sysman.eml.ecm.csa.SearchCSAJspBean _clients = (oracle.sysman.eml.ecm.csa.SearchCSAJspBean)request.getAttribute("searchCSAJspBean");
   oracle.sysman.eml.ecm.csa.SearchCSARulesBean _rules = (oracle.sysman.eml.ecm.csa.SearchCSARulesBean)request.getAttribute("searchCSARulesBean");
   _clients = "results".equals(_tab) && _clients != null && _clients.getLength() > 0 ? _clients : null;
   _rules = "comp".equals(_tab) && _rules != null && _rules.getLength() > 0 ? _rules : null;
   if (_rules != null)
   { // the rules' results: each count a link to the clients behind it, where it has them
     String[] _c = { "LBL_RULE", "LBL_TOTAL", "LBL_CRITICAL", "LBL_WARNING", "LBL_INFO", "LBL_PASSED", "LBL_NA" };
     DataObjectList _r = (DataObjectList)_rules.selectValue(null, "rowData");
     out.write("<table border=\"1\" id=\"compList\"><tr>");
     for (String _k : _c) out.write("<th>" + esc(_k) + "</th>");
     out.write("</tr>");
     for (int _i = 0; _i < _r.getLength(); _i++)
     { out.write("<tr><td>" + esc(_r.getItem(_i).selectValue(null, _c[0])) + "</td>");
       for (int _k = 1; _k < _c.length; _k++)
       { Object _url = _r.getItem(_i).selectValue(null, _c[_k].replace("LBL_", "DEST_")), _v = _r.getItem(_i).selectValue(null, _c[_k]);
         out.write("<td>" + (_url != null && !"".equals(_url) ? "<a href=\"" + esc(_url) + "\">" + esc(_v) + "</a>" : esc(_v)) + "</td>"); }
       out.write("</tr>"); }
     out.write("</table>\n"); }
   String[] _search = { "SCPNIN=" + _id, "searchBeanID=" + _id, "page=" + _tab },
            _tables = tableInputs(table("clientList", _clients, true), table("compList", _rules, true)).split(",");
   if (_tables.length > 1)
   { form(pageContext, "sort", _search[0], _search[1], _search[2], _tables[0], "value=" + (_clients != null ? sortColumns() : "0:LBL_RULE|1:LBL_TOTAL|2:LBL_CRITICAL|3:LBL_WARNING|4:LBL_INFO|5:LBL_PASSED|6:LBL_NA|"));
     form(pageContext, "goto", _search[0], _search[1], _search[2], _tables[0], _tables[1]); }
   // the search region's show and hide (its header, SCPSHHS, or its rows, SCPSRHS)
   form(pageContext, "show", _search[0], _search[1], _search[2], "source=SCPSHHS|SCPSRHS|"); form(pageContext, "hide", _search[0], _search[1], _search[2], "source=SCPSHHS|SCPSRHS|");
   show(pageContext, "errors"); %>
</body></html>
