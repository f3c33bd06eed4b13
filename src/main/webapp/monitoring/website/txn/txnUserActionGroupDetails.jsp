<%-- Txn User Action Group Details (TxnStepgroupController): the values its controller leaves in the request (but the test's and its
     step's drawings of their fields, which a browser posts none of outside the form: they are drawn on their own pages) and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn User Action Group Details") %>
<%= attributes(request).replaceAll("(?s)<dt>(labeledFieldLayout|testMetadata_granularity|txnplaybackMode|testMetadata)</dt><dd>.*?</dd>", "") %>
<% segments(pageContext); %>
<%-- the group's name and its steps (their names joined by ";", as its handler reads them back), held where the request carries none
     (a group of the test's opened by its Edit) --%>
<% if (request.getAttribute("stepGroup") instanceof oracle.sysman.eml.chronos.data.TransactionData.Stepgroup
       && request.getAttribute("memberUserActionsList") instanceof List)
   {
     request.setAttribute("stepGroupName", ((oracle.sysman.eml.chronos.data.TransactionData.Stepgroup)request.getAttribute("stepGroup")).getName());
     request.setAttribute("tgtSelectedUserActionGroupList:trailing:items", String.join(";", (List<String>)request.getAttribute("memberUserActionsList")));
   } %>
<%-- the form goes back to the page with its properties (stepgroupPageHeaderMode: whether the group is made or edited), once: not
     again as the request's parameters of those names (the test's page carries on those a group made before left it) --%>
<% Map<?, ?> _props = ((oracle.sysman.emSDK.svlt.PageInfo)request.getAttribute(oracle.sysman.emSDK.svlt.PageInfo.class.getName())).getProperties();
   String _form = events(request, oracle.sysman.emSDK.util.jdk.URLUtil.getURL("monitoring/website/txn/txnUserActionGroupDetails", _props), new String[] { "stepGroupId", "stepGroupName", "tgtSelectedUserActionGroupList:trailing:items", "txnId" }, "cancelDetails", "continueUserActionGroupDetail");
   for (Object _k : _props.keySet())
     _form = _form.replace("<input type=\"hidden\" name=\"" + BaseRenderer.escape(String.valueOf(_k)) + "\" value=\"" + param(request, String.valueOf(_k)) + "\">", ""); %>
<%= _form %>
<%= footer(request) %>
