<%-- Txn Avail Data (TxnAvailHandler): the values its controller leaves in the request and its events, with its alerts table's
     navigation (source AVAIL_ALERTS_TABLE, the block to start at, the column to sort on), as its beacons' segment draws its own. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Avail Data") %>
<% request.setAttribute("labels", "refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH"); /* the page's refresh (beside its last update time) by the SDK's text of it */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object _b = request.getAttribute("UI_BEAN"); %>
<% if (_b instanceof oracle.sysman.eml.chronos.data.TxnAvailViewBean) { oracle.sysman.eml.chronos.data.TxnAvailViewBean _v = (oracle.sysman.eml.chronos.data.TxnAvailViewBean)_b;
     ResourceBundle _r = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.MntrResourceBundle.class.getName(), request); /* the period CHANGE_PERIOD reads, by the texts of the bundle its bean reads */ %><%= nav(request, _v.getTable()) %>
<%= radios("pageType", _v.getViewByWeek() ? "byWeek" : _v.getViewByMonth() ? "byMonth" : "byDay", "byDay:" + _r.getString("LAST_DAY"), "byWeek:" + _r.getString("LAST_WEEK"), "byMonth:" + _r.getString("LAST_MONTH")) %><% } %>
<%= events(request, "monitoring/website/txn/txnAvailData", new String[] {  }, "CHANGE_PERIOD", "Refresh")
      .replaceAll("<input type=\"hidden\" name=\"(source|value|size|state|pageType)\" value=\"[^\"]*\">", "") /* drawn above, not carried */ %>
<%= footer(request) %>
