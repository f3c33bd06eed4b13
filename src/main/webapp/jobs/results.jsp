<%-- A job's results page (jobs/results?execId=.., its controller in eml.jobs.results): the page's header, the execution's or
     run's summary and steps, and the page's events (see jobs/inc/results.jspf). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<%@ include file="/jobs/inc/results.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% results(pageContext, "expand", "expandAll", "collapseAll", "collapsed", "next", "previous", "showSingleExJob", "all", "show", "hide",
           "viewJob", "editJob", "createLike", "confirmStop", "confirmSuspend", "doResume", "confirmRetry", "confirmDelete"); %>
</body></html>
