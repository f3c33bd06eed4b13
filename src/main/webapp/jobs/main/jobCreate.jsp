<%-- The job creation pages (jobs/main/general, parameters, credentials, schedule, access, tasks; MainController
     with the segment of each page): one form with the page's segment (its values and fields) and the wizard's
     events: onGeneralSubtab, onParametersSubtab, onCredentialsSubtab, onScheduleSubtab, onAccessSubtab move between
     the pages; submit (a new job), edit (a job changed), saveToLibrary, cancel; initializeTargetSelection and
     processSelectedTargets choose the targets (webtesterTargetSelection takes them as webtesterType and
     webtesterTarget, "$"-separated), removeTargets drops the selected ones (the general page's segment draws the
     target type and OkSelectTargetType). --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% String[] _fields = { "webtesterType", "webtesterTarget" };
   open(pageContext, "createJob", _fields); segments(pageContext);
   fields(pageContext, _fields);
   buttons(pageContext, "onGeneralSubtab", "onParametersSubtab", "onCredentialsSubtab", "onScheduleSubtab", "onAccessSubtab",
           "submit", "edit", "saveToLibrary", "cancel", "initializeTargetSelection", "webtesterTargetSelection", "processSelectedTargets",
           "removeTargets"); %></form>
</body></html>
