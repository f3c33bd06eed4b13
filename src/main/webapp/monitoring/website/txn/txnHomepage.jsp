<%-- Txn Homepage (TxnHomepageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Homepage") %>
<%-- Play With Trace (its values and pbTraceEvent) only where the model shows it: the target licensed for its pack; a Siebel test's play
     (siebelButtonDestination, named as its controller heads its results page, apart from the test's own Play) only where the model
     enables it: a Siebel test's --%>
<% Object _m = request.getAttribute("viewModel"); boolean _trace = _m instanceof oracle.sysman.eml.chronos.controller.TxnHomepageModel
     && Boolean.TRUE.equals(((oracle.sysman.eml.chronos.controller.TxnHomepageModel)_m).getPlayWithTraceButtonVisibility());
   boolean _siebel = _m instanceof oracle.sysman.eml.chronos.controller.TxnHomepageModel
     && "false".equals(((oracle.sysman.eml.chronos.controller.TxnHomepageModel)_m).getDisableSiebelplayback());
   request.setAttribute("labels", "siebelButtonDestination:oracle.sysman.eml.webapp.WebappMsg.SHOW_RESULTS_PAGE_HDR,refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH"); // the page's refresh by the SDK's text
   String _values = _trace ? attributes(request) : attributes(request).replaceAll("<dt>playWithTraceButton\\w+</dt><dd>.*?</dd>", ""); %>
<%= _siebel ? _values : _values.replaceAll("<dt>siebelButtonDestination</dt><dd>.*?</dd>", "") %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/txnHomepage", new String[] { "txnId", "txnName", "txnType" }, ("editMonSettingsEvent editTestEvent pbEvent" + (_trace ? " pbTraceEvent" : "") + " refresh showConfirmation showInfo showWarning viewTestEvent").split(" "))
      .replaceAll("<input type=\"hidden\" name=\"(source|value|size|state)\" value=\"[^\"]*\">", "") /* drawn above, not carried */ %>
<%= footer(request) %>
