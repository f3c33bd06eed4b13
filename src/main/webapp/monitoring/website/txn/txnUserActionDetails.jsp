<%-- Txn User Action Details (TxnWizardController): the values its controller leaves in the request (but the test's and its step's
     drawings of their fields, as on the test's page: the step's properties are drawn in the form) and its events (those its handler
     takes on this page: its step's and the test's cancel; not the test page's own, its step groups', recording, playback and tabs). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn User Action Details") %>
<%= attributes(request).replaceAll("(?s)<dt>(labeledFieldLayout|testMetadata_granularity|txnplaybackMode|testMetadata)</dt><dd>.*?</dd>", "") %>
<% segments(pageContext); %>
<%-- the steps table's rows to choose from (userActionTableData:selected), the step touched last chosen --%>
<% oracle.sysman.eml.chronos.data.TxnWizTableData _steps = (oracle.sysman.eml.chronos.data.TxnWizTableData)request.getAttribute("txnWizTableData"); %>
<% if (_steps != null) { %><%= selection("userActionTableData", _steps.getTableData(), "name", _steps.getSelectedStepIndex()) %><% } %>
<%-- the name of the step being made or edited (updateStepUIForm reads it back), not the one the request carries --%>
<%= field("stepName", "stepName", _steps == null || _steps.getStep() == null ? null : _steps.getStep().getName()) %>
<%-- the steps table's navigation (source userActionTableData, the row its block starts at; its goto alone) --%>
<% if (_steps != null) { %><%= nav(request, "userActionTableData", null, Collections.nCopies(_steps.getStepTableMax(), ""), _steps.getBlockSize(), _steps.getStepTableValue()) %><% } %>
<%-- its steps table's edit, delete and moves only where the table has rows, and its Next only where the code enables it (a step being
     made at the test's top); of the test's events its cancel alone: its continue, ok and Verify (performTest) leave the test's page
     (TxnWizardController.validate checks them there), and here they left the step's page without what was typed on it --%>
<% List<String> _events = new ArrayList<String>(Arrays.asList("cancel", "cancelDetails", "continueUserActionDetail", "createUserAction", "deleteUserActionDetail", "editUserActionDetail", "insertAfterUserActionDetail", "insertBeforeUserActionDetail", "moveDownUserActionDetail", "moveUpUserActionDetail", "nextUserActionDetail"));
   if (_steps == null || _steps.getStepTableMax().intValue() == 0)
     _events.removeAll(Arrays.asList("deleteUserActionDetail", "editUserActionDetail", "moveDownUserActionDetail", "moveUpUserActionDetail"));
   if (_steps == null || !"true".equals(_steps.getIsNextUserActionEnabled()))
     _events.remove("nextUserActionDetail"); %>
<%= events(request, "monitoring/website/txn/txnUserActionDetails", new String[] { "stepHashCode", "txnId" }, _events.toArray(new String[0]))
      .replaceAll("<input type=\"hidden\" name=\"(stepName|txnplaybackMode|source|value|testMetadata_[^\"]*)\" value=\"[^\"]*\">", "") /* drawn above (the test's own testMetadata_ and play mode its page keeps and draws), not carried */ %>
<%= footer(request) %>
