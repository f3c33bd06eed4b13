<%-- The recording's success strings (TxnRecordController's recordContinue, once a recording was posted to txnRecord): each
     step whose recording has a success string (sucStringsTable: the step's name, the first of its strings), ticked, its string
     editable; recordContinue posts the rows back with suggestionShown=true (a row ticked keeps its string as typed, one
     unticked or emptied loses it) and returns to the test with the recorded steps, cancelRecording drops the recording. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Success Strings Suggestion") %>
<% List<Object> heads = rows(request.getAttribute("columnHeaderData")), steps = rows(request.getAttribute("sucStringsTable")); %>
<table border="1"><tr><th></th><% for (Object h : heads) { %><th><%= BaseRenderer.escape(String.valueOf(value(h, "text"))) %></th><% } %></tr>
<% for (int i = 0; i < steps.size(); i++) { String name = String.valueOf(value(steps.get(i), "name")); %>
<tr><td><input type="checkbox" form="page" name="sucStringsTable:selected:<%= i %>" value="true" checked></td>
<td><%= BaseRenderer.escape(name) %><input type="hidden" form="page" name="sucStringsTable:name:<%= i %>" value="<%= BaseRenderer.escape(name) %>"></td>
<td><input type="text" form="page" name="sucStringsTable:value:<%= i %>" value="<%= BaseRenderer.escape(String.valueOf(value(steps.get(i), "value"))) %>"></td></tr>
<% } %></table>
<input type="hidden" form="page" name="sucStringsTable:length" value="<%= steps.size() %>"><input type="hidden" form="page" name="suggestionShown" value="true">
<%= form(request, "monitoring/website/txn/txnRecord", carried("txnId"), "recordContinue", "cancelRecording") %>
<%= footer(request) %>
