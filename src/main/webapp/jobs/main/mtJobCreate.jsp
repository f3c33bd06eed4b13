<%-- The multi-task job creation pages (jobs/mt/general, tasks, schedule, access; MultiTaskController with the
     segment of each page): one form "mtCreateJob" with the page's segment (its values and fields) and the
     wizard's events: onGeneralSubtab, onTasksSubtab, onScheduleSubtab, onAccessSubtab move between the pages, each
     drawn where the page's view bean (mainJobViewBean) shows its page;
     submit (a new job), edit (a job changed), saveToLibrary, each where the page's view bean (mainJobViewBean) shows it
     (the handler refuses the others, FlagsBean.isOperationValid), cancel (the general page's segment draws its target type
     and targets mode, OkSelectTargetType and OkSelectTargetsMode). The form posts without the
     message id (ipMsgID) that brought a task back to the page, consumed by then: a task added next returns to the
     page's URL with its own message, which the consumed one's id would come before. --%>
<%@ include file="/jobs/inc/page.jspf" %>
<h2 id="header"><%= esc(request.getAttribute("header")) %></h2>
<% open(pageContext, "mtCreateJob", "ipMsgID"); segments(pageContext);
   oracle.sysman.eml.jobs.create.MultiTaskJobViewBean _view = (oracle.sysman.eml.jobs.create.MultiTaskJobViewBean)request.getAttribute("mainJobViewBean");
   buttons(pageContext);
   if (_view.getShowGeneral())
     button(pageContext, "onGeneralSubtab");
   if (_view.getShowTasks())
     button(pageContext, "onTasksSubtab");
   if (_view.getShowSchedule())
     button(pageContext, "onScheduleSubtab");
   if (_view.getShowAccess())
     button(pageContext, "onAccessSubtab");
   if (_view.getSubmit())
     button(pageContext, "submit");
   if (_view.getEdit())
     button(pageContext, "edit");
   if (_view.getSave())
     button(pageContext, "saveToLibrary");
   button(pageContext, "cancel"); %></form>
</body></html>
