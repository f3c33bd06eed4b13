<%-- The general page of a task of a multi-task job (GeneralController): its name (Name), the condition it runs on
     (conditionChoice: always, or on the success or failure of the task it depends on; changeCondition lists the
     tasks it may depend on), the task it depends on (dependsOnChoice, of those), its target type (targetTypeChoice, of
     the task's target types, where it has them; OkSelectTargetType) and targets (generalViewBean), each target a tick
     box (targetPickerTable:selected:<row>) for removeTargets, and initializeTargetSelection to add others, where the page
     lets them change; each list with the task's chosen, fixed where the page does not let it change. --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext _psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   request.setAttribute("generalViewBean", _psc.getAttribute("generalViewBean"));
   props(pageContext, "generalViewBean", "name", "condition", "dependsOn", "dependsOnList", "selectedTargetType", "targetsTableData");
   oracle.sysman.eml.jobs.create.GeneralViewBean _g = (oracle.sysman.eml.jobs.create.GeneralViewBean)_psc.getAttribute("generalViewBean");
   fields(pageContext, "Name=" + (_g.getName() == null ? "" : _g.getName()));
   ResourceBundle _rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(oracle.sysman.resources.eml.jobs.JobsResource.class.getName(), request);
   if (Boolean.TRUE.equals(_g.getShowConditionDepends())) {
     choice(pageContext, "conditionChoice", pairs("always", _rb.getString("ALWAYS"), "success", _rb.getString("ON_SUCCESS"),
            "failure", _rb.getString("ON_FAILURE")), _g.getCondition(), Boolean.TRUE.equals(_g.getConditionDisabled()));
     if (!Boolean.TRUE.equals(_g.getConditionDisabled()))
       button(pageContext, "changeCondition");
     choice(pageContext, "dependsOnChoice", _g.getDependsOnList(), _g.getDependsOn(), Boolean.TRUE.equals(_g.getDependsOnDisabled()));
   } %>
<%@ include file="/jobs/inc/targets.jspf" %>
<% if (Boolean.TRUE.equals(_g.getShowTargetType()) && _g.getTargetTypeList() != null) {
     choice(pageContext, "targetTypeChoice", _g.getTargetTypeList(), _g.getSelectedTargetType(), !"true".equals(_g.getShowTargetTypeDropdown()));
     if ("true".equals(_g.getShowTargetTypeDropdown()))
       button(pageContext, "OkSelectTargetType");
   } %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
