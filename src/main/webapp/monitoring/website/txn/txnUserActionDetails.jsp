<%-- Txn User Action Details (TxnWizardController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn User Action Details") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%-- the steps table's rows to choose from (userActionTableData:selected), the step touched last chosen --%>
<% oracle.sysman.eml.chronos.data.TxnWizTableData _steps = (oracle.sysman.eml.chronos.data.TxnWizTableData)request.getAttribute("txnWizTableData"); %>
<% if (_steps != null) { %><%= selection("userActionTableData", _steps.getTableData(), "name", _steps.getSelectedStepIndex()) %><% } %>
<%-- the name of the step being made or edited (updateStepUIForm reads it back), not the one the request carries --%>
<%= field("stepName", "stepName", _steps == null || _steps.getStep() == null ? null : _steps.getStep().getName()) %>
<%-- the steps table's navigation (source userActionTableData, the row its block starts at; its goto alone) --%>
<% if (_steps != null) { %><%= nav(request, "userActionTableData", null, Collections.nCopies(_steps.getStepTableMax(), ""), _steps.getBlockSize(), _steps.getStepTableValue()) %><% } %>
<%= events(request, "monitoring/website/txn/txnUserActionDetails", new String[] { "stepHashCode", "stepListModeSelector", "txnId", "txnplaybackMode", "userActionGroupTableData:id:", "userActionGroupTableData:useActionGroupName:", "userActionTableData:id:", "userActionTableData:useActionName:" }, "PlayHTTP", "cancel", "cancelDetails", "changeStepListMode", "continue", "continueUserActionDetail", "createUserAction", "createUserActionGroup", "deleteUserActionDetail", "deleteUserActionGroup", "edit", "editUserActionDetail", "editUserActionGroup", "insertAfterUserActionDetail", "insertBeforeUserActionDetail", "moveDownUserActionDetail", "moveUpUserActionDetail", "nextUserActionDetail", "ok", "performTest", "playback", "processRecord", "record", "refresh", "showGroups", "showProps", "showSteps", "txnPlaybackModeChangeEvent", "verifyUserAction") %>
<%= footer(request) %>
