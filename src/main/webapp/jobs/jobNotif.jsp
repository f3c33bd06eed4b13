<%-- A job execution's notifications (jobs/jobNotif?execId=.., JobNotifController): its state changes and the notifications sent for them (jobNotif); showExec and showRun switch to the execution or its run. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   String[] _fields = { "execId", "jobName", "jobTarget" };
   open(pageContext, "page", _fields); fields(pageContext, _fields);
   buttons(pageContext, "showExec", "showRun"); %></form>
</body></html>
