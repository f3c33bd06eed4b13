<%-- The confirmation of a job action (jobs/confirmationPage, ConfirmJobController): the question, the job and the pages the answer leads to (yesDest, noDest, as confPageData gives them); a repeating job's two choices, when it offers them (optionEvent: OPTION1_EVENT or OPTION2_EVENT, by their texts, the first chosen); ok and cancel. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% attributes(pageContext);
   DictionaryData _conf = (DictionaryData)request.getAttribute("confPageData");
   ServletRenderingContext _rc = new ServletRenderingContext(pageContext);
   Object _yes = (_conf == null) ? null : _conf.selectValue(_rc, "ALERT_YES_BUTTON_DEST");
   Object _no = (_conf == null) ? null : _conf.selectValue(_rc, "ALERT_NO_BUTTON_DEST");
   String[] _fields = { "yesDest=" + (_yes == null ? "" : _yes), "noDest=" + (_no == null ? "" : _no) };
   open(pageContext, "page", "yesDest", "noDest", "optionEvent"); fields(pageContext, _fields);
   if (_conf != null && Boolean.TRUE.equals(_conf.selectValue(_rc, "SHOW_OPTION_AREA")))
     choice(pageContext, "optionEvent", pairs(String.valueOf(_conf.selectValue(_rc, "OPTION1_EVENT")), String.valueOf(_conf.selectValue(_rc, "OPTION1_TEXT")),
                                              String.valueOf(_conf.selectValue(_rc, "OPTION2_EVENT")), String.valueOf(_conf.selectValue(_rc, "OPTION2_TEXT"))),
            _conf.selectValue(_rc, "OPTION1_EVENT"), false);
   buttons(pageContext, "ok", "cancel"); %></form>
</body></html>
