<%-- The job creation pages (jobs/main/general, parameters, credentials, schedule, access, tasks; MainController
     with the segment of each page): one form with the page's segment (its values and fields) and the wizard's
     events: onGeneralSubtab, onParametersSubtab, onCredentialsSubtab, onScheduleSubtab, onAccessSubtab move between
     the pages; submit (a new job), edit (a job changed), saveToLibrary, cancel; processSelectedTargets, which the
     target selector posts on its return, takes the targets chosen (webtesterTargetSelection takes them as webtesterType and webtesterTarget, "$"-separated; the
     general page's segment draws the target type and OkSelectTargetType, the targets' tick boxes, removeTargets and
     initializeTargetSelection). The form posts without the message id (ipMsgID) that brought the targets chosen back to
     the page, read by then: the address it posts to is the target selector's return address, to which the next choice
     adds the id of its own message, which the old one would come before. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% String[] _fields = { "webtesterType", "webtesterTarget" };
   open(pageContext, "createJob", "webtesterType", "webtesterTarget", "ipMsgID"); segments(pageContext);
   fields(pageContext, _fields);
   buttons(pageContext, "onGeneralSubtab", "onParametersSubtab", "onCredentialsSubtab", "onScheduleSubtab", "onAccessSubtab",
           "submit", "edit", "saveToLibrary", "cancel", "webtesterTargetSelection"); %></form>
</body></html>
