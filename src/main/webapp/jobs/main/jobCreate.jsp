<%-- The job creation pages (jobs/main/general, parameters, credentials, schedule, access, tasks; MainController
     with the segment of each page): one form with the page's segment (its values and fields) and the wizard's
     events: onGeneralSubtab, onParametersSubtab, onCredentialsSubtab, onScheduleSubtab, onAccessSubtab move between
     the pages; submit (a new job), edit (a job changed), saveToLibrary, cancel; processSelectedTargets, which the
     target selector posts on its return, takes the targets chosen (the general page's segment draws the target type and
     OkSelectTargetType, the targets' tick boxes, removeTargets and initializeTargetSelection); the web tester's return,
     webtesterTargetSelection with the targets' types and names it posts (webtesterType, webtesterTarget, "$"-separated), is
     no control of the page, and the form's address does not carry them on. The form posts without the message id
     (ipMsgID) that brought the targets chosen back to the page, read by then: the address it posts to is the target
     selector's return address, to which the next choice adds the id of its own message, which the old one would come
     before. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% open(pageContext, "createJob", "webtesterType", "webtesterTarget", "ipMsgID"); segments(pageContext);
   buttons(pageContext, "onGeneralSubtab", "onParametersSubtab", "onCredentialsSubtab", "onScheduleSubtab", "onAccessSubtab",
           "submit", "edit", "saveToLibrary", "cancel"); %></form>
</body></html>
