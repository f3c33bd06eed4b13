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
<%-- the step groups' rows to choose from (userActionGroupTableData:selected), the one touched last chosen; their edit and delete
     drawn only where there are any, as the steps table's edit, delete and moves --%>
<% boolean _groups = _steps != null && _steps.getStepGroupTableMax().intValue() > 0;
   List<String> _events = new ArrayList<String>(Arrays.asList("PlayHTTP", "cancel", "cancelDetails", "changeStepListMode", "continue", "continueUserActionDetail", "createUserAction", "createUserActionGroup", "deleteUserActionDetail", "deleteUserActionGroup", "edit", "editUserActionDetail", "editUserActionGroup", "insertAfterUserActionDetail", "insertBeforeUserActionDetail", "moveDownUserActionDetail", "moveUpUserActionDetail", "nextUserActionDetail", "ok", "performTest", "playback", "processRecord", "record", "refresh", "showGroups", "showProps", "showSteps", "txnPlaybackModeChangeEvent", "verifyUserAction"));
   if (!_groups)
     _events.removeAll(Arrays.asList("editUserActionGroup", "deleteUserActionGroup"));
   if (_steps == null || _steps.getStepTableMax().intValue() == 0)
     _events.removeAll(Arrays.asList("deleteUserActionDetail", "editUserActionDetail", "moveDownUserActionDetail", "moveUpUserActionDetail")); %>
<% if (_groups) { %><%= selection("userActionGroupTableData", _steps.getStepGroupTableData(), "name", _steps.getSelectedStepgroupIndex()) %><% } %>
<%= events(request, "monitoring/website/txn/txnGenProps", new String[] { "stepHashCode", "stepListModeSelector", "stepName", "txnId", "txnplaybackMode", "userActionGroupTableData:id:", "userActionGroupTableData:useActionGroupName:", "userActionTableData:id:", "userActionTableData:useActionName:" }, _events.toArray(new String[0])) %>
<%= footer(request) %>
