<%-- The general page of a job (GeneralController): its name (Name), description, target type and targets
     (generalViewBean), each target a tick box (targetPickerTable:selected:<row>) for removeTargets, and
     initializeTargetSelection to add others, where the page lets them change; a multi-task job's targets mode (targetsModeChoice: the same targets for all its tasks,
     sameTargets, or each task's own, differentTargets; OkSelectTargetsMode) and the target type (targetTypeChoice,
     of the page's target types; OkSelectTargetType), each a list with the job's chosen, fixed where the page does not
     let them change. --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext _psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   Object _v = _psc.getAttribute("generalViewBean");
   request.setAttribute("generalViewBean", _v);
   props(pageContext, "generalViewBean", "name", "description", "selectedTargetType", "targetTypeList", "targetsTableData");
   oracle.sysman.eml.jobs.create.GeneralViewBean _g = (oracle.sysman.eml.jobs.create.GeneralViewBean)_v;
   fields(pageContext, "Name=" + (_g == null || _g.getName() == null ? "" : _g.getName()),
          "description=" + (_g == null || _g.getDescription() == null ? "" : _g.getDescription()));
   ResourceBundle _rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
   if (_g != null && Boolean.TRUE.equals(_g.getShowTargetsMode())) {
     choice(pageContext, "targetsModeChoice", pairs("sameTargets", _g.getSingleTargetsModeOptionText(),
            "differentTargets", _rb.getString("DIFFERENT_TARGETS_FOR_TASKS")), _g.getSelectedTargetsMode(), !"true".equals(_g.getShowTargetsModeDropdown()));
     if ("true".equals(_g.getShowTargetsModeDropdown()))
       button(pageContext, "OkSelectTargetsMode");
   } %>
<%@ include file="/jobs/inc/targets.jspf" %>
<% if (_g != null && Boolean.TRUE.equals(_g.getShowTargetType())) {
     choice(pageContext, "targetTypeChoice", _g.getTargetTypeList(), _g.getSelectedTargetType(), !"true".equals(_g.getShowTargetTypeDropdown()));
     if ("true".equals(_g.getShowTargetTypeDropdown()))
       button(pageContext, "OkSelectTargetType");
   } %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
