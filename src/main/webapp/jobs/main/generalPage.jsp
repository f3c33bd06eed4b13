<%-- The general page of a job (GeneralController): its name (Name), description, target type and targets
     (generalViewBean). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext _psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   Object _v = _psc.getAttribute("generalViewBean");
   request.setAttribute("generalViewBean", _v);
   props(pageContext, "generalViewBean", "name", "description", "selectedTargetType", "targetTypeList", "targetsTableData");
   oracle.sysman.eml.jobs.create.GeneralViewBean _g = (oracle.sysman.eml.jobs.create.GeneralViewBean)_v;
   fields(pageContext, "Name=" + (_g == null || _g.getName() == null ? "" : _g.getName()),
          "description=" + (_g == null || _g.getDescription() == null ? "" : _g.getDescription())); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
