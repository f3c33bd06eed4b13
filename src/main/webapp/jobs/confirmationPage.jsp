<%-- The confirmation of a job action (jobs/confirmationPage, ConfirmJobController): the question, the job and the pages the answer leads to (yesDest, noDest; optionEvent); ok and cancel. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   open(pageContext, "page"); fields(pageContext, "yesDest", "noDest", "optionEvent");
   buttons(pageContext, "ok", "cancel"); %></form>
</body></html>
