<%-- Forms Recorder Instruct (FormsRecorderInstructionController): the values its controller leaves in the request and its events:
     formsRecordAgain, formsSaveRecording (the recording the recorder posted, formsDataPost, back to the return address), formsCancelRecording. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Forms Recorder Instruct") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "formsapp/formsRecorderInstruct", new String[] {  }, "formsRecordAgain", "formsSaveRecording", "formsCancelRecording") %>
<%= footer(request) %>
