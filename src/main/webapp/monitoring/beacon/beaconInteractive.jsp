<%-- Beacon Interactive (BeaconController): the values its controller leaves in the request and its events: its OK (the view
     bean's okEvent: toHomepage, back to the beacon's page, for a watched item chosen there, txnId; back, to the item's page
     being made or edited, objId, which returns to the page of the transaction type asked with, ip or url, and is drawn only
     where one was), and its test again: an HTTP ping's, or a ping's and a traceroute's; each carrying what
     the handler was asked with (transactionType, mode, objId, txnId, transactionGuid). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.beacon.data.BeaconInteractive,oracle.sysman.emSDK.svlt.PageInfo" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Beacon Interactive") %>
<%= attributes(request) %>
<% segments(pageContext);
   BeaconInteractive bi = request.getAttribute("defaultBean") instanceof BeaconInteractive ? (BeaconInteractive)request.getAttribute("defaultBean") : null;
   PageInfo info = (PageInfo)request.getAttribute(PageInfo.class.getName());
   List<String> ops = new ArrayList<String>();
   if (bi != null && bi.getOkEvent() != null && ("toHomepage".equals(bi.getOkEvent()) || bi.getTransactionType().matches("ip|url")))
     ops.add(bi.getOkEvent());
   if (bi != null && bi.getEvent() != null)
     ops.addAll("event_http_ping".equals(bi.getPingType()) ? Arrays.asList("event_http_ping") : Arrays.asList("event_ping", "event_traceroute")); %>
<%= form(request, "monitoring/beacon/beaconInteractive", carried(), ops.toArray(new String[0])) %>
<% for (String n : new String[] { "transactionType", "mode", "objId", "txnId", "transactionGuid" }) {
     Object v = info == null || info.getQueryParams() == null ? null : info.getQueryParams().get(n);
     if (v != null) { %><input type="hidden" form="page" name="<%= n %>" value="<%= BaseRenderer.escape(String.valueOf(v)) %>">
<%   }
   } %>
<%= footer(request) %>
