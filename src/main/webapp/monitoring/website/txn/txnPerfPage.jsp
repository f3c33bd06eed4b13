<%-- Txn Perf Page (TxnPerfHandler): the values its controller leaves in the request (but the test's Play, Play With Trace and a
     Siebel test's play, which it plays from its home) and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Perf Page") %>
<% request.setAttribute("labels", "refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH"); /* the page's refresh (beside its last update time) by the SDK's text of it */ %>
<%= attributes(request).replaceAll("<dt>(play(WithTrace)?|siebel)Button\\w+</dt><dd>.*?</dd>", "") %>
<% segments(pageContext); %>
<%-- the period of its figures (ChangePeriod, the one shown chosen), for its ChangePeriod event --%>
<% oracle.sysman.eml.chronos.data.TxnPerfUIBean _b = (oracle.sysman.eml.chronos.data.TxnPerfUIBean)request.getAttribute("_DATA_SOURCE"); %>
<% if (_b != null) { %><form id="period" method="post" action="<%= link(request, "monitoring/website/txn/txnPerfPage") %>"><%= hidden(request, "target", "type", "txnId", "txnName", "txnType") %><select name="ChangePeriod">
<%   Object[][] _periods = { { "pCur", _b.UI_STRING_TP_CURRENT, _b.getViewByCurrent() }, { "p1h", _b.UI_STRING_TP_1H, _b.getViewByHour() },
       { "p24h", _b.UI_STRING_TP_24H, _b.getViewByDay() }, { "p7d", _b.UI_STRING_TP_7D, _b.getViewByWeek() }, { "p31d", _b.UI_STRING_TP_31D, _b.getViewByMonth() } };
     for (Object[] _p : _periods) { %><option value="<%= _p[0] %>"<%= Boolean.TRUE.equals(_p[2]) ? " selected" : "" %>><%= BaseRenderer.escape(String.valueOf(_p[1])) %></option><% } %>
</select><button type="submit" name="event" value="ChangePeriod">ChangePeriod</button></form><% } %>
<%= events(request, "monitoring/website/txn/txnPerfPage", new String[] { "txnId", "txnName", "txnType" }, "refresh")
      .replaceAll("<input type=\"hidden\" name=\"(source|value|size|state)\" value=\"[^\"]*\">", "") /* drawn above, not carried */ %>
<%= footer(request) %>
