<%-- Txn Gen Props (TxnWizardController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Gen Props") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the steps table's rows to choose from (userActionTableData:selected), the step touched last chosen --%>
<% oracle.sysman.eml.chronos.data.TxnWizTableData _steps = (oracle.sysman.eml.chronos.data.TxnWizTableData)request.getAttribute("txnWizTableData"); %>
<% if (_steps != null) { %><%= selection("userActionTableData", _steps.getTableData(), "name", _steps.getSelectedStepIndex()) %><% } %>
<%-- the steps table's navigation (source userActionTableData, the row its block starts at; its goto alone) --%>
<% if (_steps != null) { %><%= nav(request, "userActionTableData", null, Collections.nCopies(_steps.getStepTableMax(), ""), _steps.getBlockSize(), _steps.getStepTableValue()) %><% } %>
<%-- and the step groups table's (source userActionGroupTableData) --%>
<% if (_steps != null) { %><%= nav(request, "userActionGroupTableData", null, Collections.nCopies(_steps.getStepGroupTableMax(), ""), _steps.getBlockSize(), _steps.getStepGroupTableValue()) %><% } %>
<%= events(request, "monitoring/website/txn/txnGenProps", new String[] { "stepHashCode", "stepListModeSelector", "stepName", "txnId", "txnplaybackMode", "userActionGroupTableData:id:", "userActionGroupTableData:useActionGroupName:", "userActionTableData:id:", "userActionTableData:useActionName:" }, "PlayHTTP", "cancel", "cancelDetails", "changeStepListMode", "continue", "continueUserActionDetail", "createUserAction", "createUserActionGroup", "deleteUserActionDetail", "deleteUserActionGroup", "edit", "editUserActionDetail", "editUserActionGroup", "insertAfterUserActionDetail", "insertBeforeUserActionDetail", "moveDownUserActionDetail", "moveUpUserActionDetail", "nextUserActionDetail", "ok", "performTest", "playback", "processRecord", "record", "refresh", "showGroups", "showProps", "showSteps", "txnPlaybackModeChangeEvent", "verifyUserAction") %>
<%= footer(request) %>
