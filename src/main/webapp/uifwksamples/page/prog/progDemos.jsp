<%-- The progress page samples (uifwksamples/page/prog/progDemos, ProgDemosController): each case leads to the
     progress page, which comes back with one of the progress events (progressSuccess, progressError, progressCancel,
     progressReturn, with the process's ipMsgID; no button of this page's), whose result (the code's own HTML text) is shown here. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<% if ("true".equals(request.getAttribute("showResultString"))) { %><p id="result"><%= request.getAttribute("resultString") %></p><% } %>
<% for (String e : new String[] { "basicSuccess", "basicReturn", "step1Success", "step1Error1", "step1Error2", "step1Cancel",
       "step1Return", "step2Success", "step2Error1", "step2Error2", "step2Cancel", "step2Return", "step3Success",
       "step3Error1", "step3Error2", "step3Cancel", "step3Return" })
     form(pageContext, e); %>
</body></html>
