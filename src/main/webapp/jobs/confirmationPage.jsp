<%-- The confirmation of a job action (jobs/confirmationPage, ConfirmJobController): the question, the job and the pages the answer leads to (yesDest, noDest, as confPageData gives them; optionEvent); ok and cancel. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   DictionaryData _conf = (DictionaryData)request.getAttribute("confPageData");
   ServletRenderingContext _rc = new ServletRenderingContext(pageContext);
   Object _yes = (_conf == null) ? null : _conf.selectValue(_rc, "ALERT_YES_BUTTON_DEST");
   Object _no = (_conf == null) ? null : _conf.selectValue(_rc, "ALERT_NO_BUTTON_DEST");
   String[] _fields = { "yesDest=" + (_yes == null ? "" : _yes), "noDest=" + (_no == null ? "" : _no), "optionEvent" };
   open(pageContext, "page", _fields); fields(pageContext, _fields);
   buttons(pageContext, "ok", "cancel"); %></form>
</body></html>
