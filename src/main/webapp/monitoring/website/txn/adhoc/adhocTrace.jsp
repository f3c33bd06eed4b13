<%-- Adhoc Trace (TxnWizardController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Adhoc Trace") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/website/txn/adhoc/adhocTrace", new String[] { "stepHashCode", "stepName", "txnId", "txnplaybackMode", "userActionGroupTableData:id:", "userActionGroupTableData:useActionGroupName:", "userActionTableData:id:", "userActionTableData:useActionName:" }, "PlayHTTP", "cancel", "cancelDetails", "changeStepListMode", "continue", "continueUserActionDetail", "createUserAction", "createUserActionGroup", "deleteUserActionDetail", "deleteUserActionGroup", "edit", "editUserActionDetail", "editUserActionGroup", "insertAfterUserActionDetail", "insertBeforeUserActionDetail", "moveDownUserActionDetail", "moveUpUserActionDetail", "nextUserActionDetail", "ok", "performTest", "playback", "processRecord", "record", "refresh", "showGroups", "showProps", "showSteps", "txnPlaybackModeChangeEvent", "verifyUserAction") %>
<%= footer(request) %>
