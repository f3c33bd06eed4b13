<%-- Txn User Action Group Details (TxnStepgroupController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn User Action Group Details") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the form goes back to the page with its properties (stepgroupPageHeaderMode: whether the group is made or edited) --%>
<%= events(request, oracle.sysman.emSDK.util.jdk.URLUtil.getURL("monitoring/website/txn/txnUserActionGroupDetails", ((oracle.sysman.emSDK.svlt.PageInfo)request.getAttribute(oracle.sysman.emSDK.svlt.PageInfo.class.getName())).getProperties()), new String[] { "stepGroupId", "stepGroupName", "tgtSelectedUserActionGroupList:trailing:items", "txnId" }, "cancelDetails", "continueUserActionGroupDetail") %>
<%= footer(request) %>
