<%-- The job creation pages (jobs/main/general, parameters, credentials, schedule, access, tasks; MainController
     with the segment of each page): one form with the page's segment (its values and fields) and the wizard's
     events: onGeneralSubtab, onParametersSubtab, onCredentialsSubtab, onScheduleSubtab, onAccessSubtab move between
     the pages, each drawn where the page's view bean (mainJobViewBean) shows its page (a job of a type without the
     default create pages has no Parameters page on its Edit and View); submit (a new job), edit (a job changed),
     saveToLibrary, each where the view bean shows it (the handler refuses the others, FlagsBean.isOperationValid),
     cancel; processSelectedTargets, which the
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
   oracle.sysman.eml.jobs.create.MainJobViewBean _view = (oracle.sysman.eml.jobs.create.MainJobViewBean)request.getAttribute("mainJobViewBean");
   buttons(pageContext);
   if (_view.getShowGeneral())
     button(pageContext, "onGeneralSubtab");
   if (_view.getShowParameter())
     button(pageContext, "onParametersSubtab");
   if (_view.getShowCredential())
     button(pageContext, "onCredentialsSubtab");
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
