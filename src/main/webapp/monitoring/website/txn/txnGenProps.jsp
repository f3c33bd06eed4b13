<%-- Txn Gen Props (TxnWizardController): the values its controller leaves in the request (but the test's and its step's drawings of
     their fields, which a browser posts none of outside the form: the play mode, Play and granularity, drawn in the form where the code
     shows them, and the step's properties, Create Step's) and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Txn Gen Props") %>
<%= attributes(request).replaceAll("(?s)<dt>(labeledFieldLayout|testMetadata_granularity|txnplaybackMode|testMetadata)</dt><dd>.*?</dd>", "") %>
<% segments(pageContext); %>
<%-- the steps table's rows to choose from (userActionTableData:selected), the step touched last chosen --%>
<% oracle.sysman.eml.chronos.data.TxnWizTableData _steps = (oracle.sysman.eml.chronos.data.TxnWizTableData)request.getAttribute("txnWizTableData"); %>
<% if (_steps != null) { %><%= selection("userActionTableData", _steps.getTableData(), "name", _steps.getSelectedStepIndex()) %><% } %>
<%-- the steps table's navigation (source userActionTableData, the row its block starts at; its goto alone) --%>
<% if (_steps != null) { %><%= nav(request, "userActionTableData", null, Collections.nCopies(_steps.getStepTableMax(), ""), _steps.getBlockSize(), _steps.getStepTableValue()) %><% } %>
<%-- and the step groups table's (source userActionGroupTableData) --%>
<% if (_steps != null) { %><%= nav(request, "userActionGroupTableData", null, Collections.nCopies(_steps.getStepGroupTableMax(), ""), _steps.getBlockSize(), _steps.getStepGroupTableValue()) %><% } %>
<%-- the step groups' rows to choose from (userActionGroupTableData:selected), the one touched last chosen --%>
<% boolean _groups = _steps != null && _steps.getStepGroupTableMax().intValue() > 0; %>
<% if (_groups) { %><%= selection("userActionGroupTableData", _steps.getStepGroupTableData(), "name", _steps.getSelectedStepgroupIndex()) %><% } %>
<%-- the events its handler takes on this page (TxnWizardController.handleEvent's for txnGenProps, GenSvcTestBaseHandler's), each where
     the code shows it: the test's cancel, Edit, continue, ok and Verify as prepareData shows them; the steps table's create, and its
     insert, edit and delete where it has rows, its moves where it has more than one (the table's flags, TxnWizardController.prepareData);
     the step groups' create, their edit and delete where there are any (none on a test viewed); Record, and Play of the test's steps
     (PlayHTTP, Request Simulation; playback, Browser Simulation), where the test's bean shows them enabled (in Internet Explorer), with
     the choice between them (txnplaybackMode, txnPlaybackModeChangeEvent) where both may be chosen (steps with recorded actions). Not
     Create Step's own (continueUserActionDetail, nextUserActionDetail, cancelDetails), nor those the recorder posts back (processRecord,
     verifyUserAction). --%>
<% Map<?, ?> _txn = _steps == null ? Collections.emptyMap() : (Map<?, ?>)_steps.getTestTxnUIBean().getProperties();
   boolean _rows = _steps != null && _steps.getStepTableMax().intValue() > 0, _play = _steps != null && _steps.getShowVerifyButton() && !_steps.getDisableVerifyButton(),
           _choice = "true".equals(_txn.get("showPlayMode")) && "true".equals(_txn.get("showBrowserMode"));
   String _type = _steps == null ? null : _steps.getTestType();
   Object[][] _shown = { { "cancel", request.getAttribute("showCancel") }, { "Edit", request.getAttribute("showEdit") }, { "continue", request.getAttribute("showContinueButton") },
     { "ok", request.getAttribute("showOKButton") }, { "performTest", request.getAttribute("showVerifyTestButton") },
     { "createUserAction", _steps != null && _steps.getShowCreateStepButton() }, { "insertBeforeUserActionDetail", _rows && _steps.getShowInsertStepButton() },
     { "insertAfterUserActionDetail", _rows && _steps.getShowInsertStepButton() }, { "editUserActionDetail", _rows && _steps.getShowEditStepButton() },
     { "deleteUserActionDetail", _rows && _steps.getShowDeleteStepButton() }, { "moveUpUserActionDetail", _steps != null && _steps.getShowMoveStepButton() },
     { "moveDownUserActionDetail", _steps != null && _steps.getShowMoveStepButton() }, { "createUserActionGroup", _steps != null && _steps.getShowStepgroupLevelButton() && !_steps.getIsTxnViewMode() },
     { "editUserActionGroup", _groups && _steps.getShowStepgroupLevelButton() && !_steps.getIsTxnViewMode() },
     { "deleteUserActionGroup", _groups && _steps.getShowStepgroupLevelButton() && !_steps.getIsTxnViewMode() },
     { "record", Boolean.TRUE.equals(_txn.get("showRecord")) && !Boolean.TRUE.equals(_txn.get("disableRecord")) },
     { "PlayHTTP", _play && (_choice || !"DHTML".equals(_type)) }, { "playback", _play && (_choice || "DHTML".equals(_type)) }, { "txnPlaybackModeChangeEvent", _choice } };
   List<String> _events = new ArrayList<String>(Arrays.asList("changeStepListMode", "refresh", "showGroups", "showProps", "showSteps"));
   for (Object[] _e : _shown)
     if (Boolean.TRUE.equals(_e[1]))
       _events.add((String)_e[0]); %>
<% if (_choice) { ResourceBundle _rb = ResourceBundle.getBundle("oracle.sysman.resources.website.WebsiteResourceBundle", request.getLocale()); %>
<%= radios("txnplaybackMode", _type, "HTTP:" + _rb.getString("TXN_PLAYBACK_MODE_HTTP_REQUESTS"), "DHTML:" + _rb.getString("TXN_PLAYBACK_MODE_DHTML_SCRIPT")) %><% } %>
<%-- the step list's mode for changeStepListMode (stepListModeSelector): TxnWizTableData's modes (no texts), the current one chosen --%>
<% if (_steps != null) { %><label>stepListModeSelector <select form="page" name="stepListModeSelector"><% for (String _m : new String[] { "stepListModeRequests", "stepListModeActions" }) { %><option<%= _m.equals(_steps.getStepListMode()) ? " selected" : "" %>><%= _m %></option><% } %></select></label><% } %>
<%= events(request, "monitoring/website/txn/txnGenProps", new String[] { "txnId" }, _events.toArray(new String[0]))
      .replaceAll("<input type=\"hidden\" name=\"(stepHashCode|stepName|testName|description|collectionInterval|testMetadata_[^\"]*|stepListModeSelector|txnplaybackMode|source|value|userAction(Group)?TableData:selected)\" value=\"[^\"]*\">", "") /* drawn above (a step's testMetadata_ its page keeps) or read on the step's page alone, not carried */ %>
<%= footer(request) %>
