<%-- The general page of a task of a multi-task job (GeneralController): its name, condition (conditionChoice),
     the task it depends on (dependsOnChoice) and targets (generalViewBean). --%>
<%@ include file="/jobs/inc/segment.jspf" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext _psc = (oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext");
   request.setAttribute("generalViewBean", _psc.getAttribute("generalViewBean"));
   props(pageContext, "generalViewBean", "name", "condition", "dependsOn", "dependsOnList", "selectedTargetType", "targetsTableData");
   fields(pageContext, "Name", "conditionChoice", "dependsOnChoice"); %>
<%@ include file="/jobs/inc/segmentEnd.jspf" %>
