<%-- Txn Group Perf (TxnPerfHandler): the values its controller leaves in the request (but the test's Play, Play With Trace and a
     Siebel test's play, which it plays from its home) and its events; the source its show and hide read
     (the header shown or hidden: TXN or UAGRPS), with its tables' (their segments draw their navigation). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Group Perf") %>
<% request.setAttribute("labels", "refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH"); /* the page's refresh (beside its last update time) by the SDK's text of it */ %>
<%= attributes(request).replaceAll("<dt>(play(WithTrace)?|siebel)Button\\w+</dt><dd>.*?</dd>", "") %>
<% segments(pageContext); %>
<%-- the period of its figures (ChangePeriod, the one shown chosen), for its ChangePeriod event, as the test's performance page draws it --%>
<% oracle.sysman.eml.chronos.data.TxnPerfUIBean _b = (oracle.sysman.eml.chronos.data.TxnPerfUIBean)request.getAttribute("_DATA_SOURCE"); %>
<% if (_b != null) { %><form id="period" method="post" action="<%= link(request, "monitoring/website/txn/txnGroupPerf") %>"><%= hidden(request, "target", "type", "txnId", "txnName", "txnType", "ItemID") %><select name="ChangePeriod">
<%   Object[][] _periods = { { "pCur", _b.UI_STRING_TP_CURRENT, _b.getViewByCurrent() }, { "p1h", _b.UI_STRING_TP_1H, _b.getViewByHour() },
       { "p24h", _b.UI_STRING_TP_24H, _b.getViewByDay() }, { "p7d", _b.UI_STRING_TP_7D, _b.getViewByWeek() }, { "p31d", _b.UI_STRING_TP_31D, _b.getViewByMonth() } };
     for (Object[] _p : _periods) { %><option value="<%= _p[0] %>"<%= Boolean.TRUE.equals(_p[2]) ? " selected" : "" %>><%= BaseRenderer.escape(String.valueOf(_p[1])) %></option><% } %>
</select><button type="submit" name="event" value="ChangePeriod">ChangePeriod</button></form><% } %>
<%= radios("source", request.getAttribute(NAV_VALUES) == null ? "TXN" : null, "TXN", "UAGRPS") %>
<%-- no expand, focus, expand all or collapse all: its handler takes them for its hierarchical grids' sources, which this page draws none of --%>
<%-- the chart's parameters its ChangeChartParams reads, each a list of the page's (its beacons or components, several at once; its
     component or beacon; its metric), those charted chosen; and the pivot its ChangePivot reads (GrpActionVsBcnPivot: by component or
     by beacon), the one shown chosen --%>
<% if (_b != null) { Object[][] _lists = { { _b.getMultSelectionName(), _b.getMultSelectionMsg(), _b.getMultipleSTable(), " multiple" },
       { _b.getSingSelectionName1(), _b.getSingSelectionMsg1(), _b.getSingleSTableOne(), "" }, { _b.getSingSelectionName2(), _b.getSingSelectionMsg2(), _b.getSingleSTableTwo(), "" } };
     for (Object[] _l : _lists) { %><label><%= BaseRenderer.escape(String.valueOf(_l[1])) %> <select form="page" name="<%= BaseRenderer.escape(String.valueOf(_l[0])) %>"<%= _l[3] %>>
<%     for (Object _r : rows(_l[2])) { %><option value="<%= BaseRenderer.escape(String.valueOf(value(_r, "VALUE"))) %>"<%= Boolean.TRUE.equals(value(_r, "SELECTED")) ? " selected" : "" %>><%= BaseRenderer.escape(String.valueOf(value(_r, "TEXT"))) %></option><% } %>
</select></label>
<%   } %><label>GrpActionVsBcnPivot <select form="page" name="GrpActionVsBcnPivot"><option value="<%= _b.COMPONENT_LIST %>"<%= _b.getViewByComponents() ? " selected" : "" %>><%= BaseRenderer.escape(_b.UI_STRING_COMPONENTS) %></option><option value="<%= _b.BEACON_LIST %>"<%= _b.getViewByBeacons() ? " selected" : "" %>><%= BaseRenderer.escape(_b.UI_STRING_BEACONS) %></option></select></label>
<% } %>
<%= events(request, "monitoring/website/txn/txnGroupPerf", new String[] { "ItemID", "RefreshUIBean", "txnId", "txnName", "txnType" }, "ChangeChartParams", "ChangePivot", "hide", "refresh", "show")
      .replaceAll("<input type=\"hidden\" name=\"(Beacons|Components|Metrics|GrpActionVsBcnPivot|source|value|size|state)\" value=\"[^\"]*\">", "") /* drawn above, not carried */ %>
<%= footer(request) %>
