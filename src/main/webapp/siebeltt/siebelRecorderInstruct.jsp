<%-- Transaction recorder instructions (SiebelRecorderInstructionController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Transaction Recorder Instructions") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "siebeltt/siebelRecorderInstruct", new String[] { "rec_txn" }, "doLoad", "siebelCancelRecording", "siebelSaveRecording", "siebelVerifyRecording") %>
<%= footer(request) %>
