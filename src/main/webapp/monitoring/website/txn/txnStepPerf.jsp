<%-- Txn Step Perf (TxnPerfHandler): the values its controller leaves in the request (but the test's Play and Play With Trace,
     which it plays from its home) and its events; the source its show and hide read
     (the header shown or hidden: TXN or UAGRPS), with its tables' (their segments draw their navigation). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Step Perf") %>
<%= attributes(request).replaceAll("<dt>play(WithTrace)?Button\\w+</dt><dd>.*?</dd>", "") %>
<% segments(pageContext); %>
<%-- the period of its figures (ChangePeriod, the one shown chosen), for its ChangePeriod event, as the test's performance page draws it --%>
<% oracle.sysman.eml.chronos.data.TxnPerfUIBean _b = (oracle.sysman.eml.chronos.data.TxnPerfUIBean)request.getAttribute("_DATA_SOURCE"); %>
<% if (_b != null) { %><form id="period" method="post" action="<%= link(request, "monitoring/website/txn/txnStepPerf") %>"><%= hidden(request, "target", "type", "txnId", "txnName", "txnType", "ItemID") %><select name="ChangePeriod">
<%   Object[][] _periods = { { "pCur", _b.UI_STRING_TP_CURRENT, _b.getViewByCurrent() }, { "p1h", _b.UI_STRING_TP_1H, _b.getViewByHour() },
       { "p24h", _b.UI_STRING_TP_24H, _b.getViewByDay() }, { "p7d", _b.UI_STRING_TP_7D, _b.getViewByWeek() }, { "p31d", _b.UI_STRING_TP_31D, _b.getViewByMonth() } };
     for (Object[] _p : _periods) { %><option value="<%= _p[0] %>"<%= Boolean.TRUE.equals(_p[2]) ? " selected" : "" %>><%= BaseRenderer.escape(String.valueOf(_p[1])) %></option><% } %>
</select><button type="submit" name="event" value="ChangePeriod">ChangePeriod</button></form><% } %>
<%= radios("source", request.getAttribute(NAV_VALUES) == null ? "TXN" : null, "TXN", "UAGRPS") %>
<%-- no expand, focus, expand all or collapse all: its handler takes them for its hierarchical grids' sources, which this page draws none of --%>
<%= events(request, "monitoring/website/txn/txnStepPerf", new String[] { "GrpActionVsBcnPivot", "ItemID", "RefreshUIBean", "txnId", "txnName", "txnType" }, "ChangeChartParams", "ChangePivot", "Drilldown", "hide", "refresh", "show") %>
<%= footer(request) %>
