<%-- Txn User Action Group Details (TxnStepgroupController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn User Action Group Details") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/txnUserActionGroupDetails", new String[] { "stepGroupId", "stepGroupName", "tgtSelectedUserActionGroupList:trailing:items", "txnId" }, "cancelDetails", "continueUserActionGroupDetail") %>
<%= footer(request) %>
