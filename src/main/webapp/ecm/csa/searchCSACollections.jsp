<%-- The client collections search (SearchCSAController, /console/ecm/csa/searchCSACollections?event=doLoad): the search region, the summary, rules and collections found (tabChoice), and its events. The search's form holds the region (with the search's id, SCPNIN, by which the events find their search), the collections found (collections.jspf, each row with its tick box) and the events that read no other fields; the sort, goto, show and hide have forms of their own. The summary's and the compliance's charts (page=summary, page=comp) are drawn as their slices, each with its count, linked to the clients behind it. --%>
<%@ include file="/ecm/csa/collections.jspf" %>
<% show(pageContext, "tabChoice"); show(pageContext, "numCollections"); show(pageContext, "warnings");
   if (request.getAttribute("eml_ecm_sc_uiNode") != null)
   { begin(pageContext, "search"); show(pageContext, "eml_ecm_sc_uiNode");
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
   form(pageContext, "sort", "tabChoice", "source", "value", "state"); form(pageContext, "goto", "tabChoice", "source", "value"); form(pageContext, "show", "source"); form(pageContext, "hide", "source");
   show(pageContext, "errors"); %>
</body></html>
