<%-- A system dashboard element's parameters (SysDashParamController, a page segment of reports/edit/elementParameters, its
     SysDashParamBean), posted with that page's form (editElementParams): its system or group, chosen in the target selector
     (initializeTargetSelection, of the types that are groups or systems; its return, processSelectedTargets, gives the one
     chosen), as its name and type (targetChoice) and GUID (targetGuid, once one is chosen). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.system.SysDashParamBean sdp = (oracle.sysman.eml.ip.render.elem.system.SysDashParamBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="sysdashParam">
<label>Target <input form="editElementParams" type="text" name="targetChoice" value="<%= esc(sdp.getTargetChoice() == null ? "" : sdp.getTargetChoice()) %>" readonly></label>
<% if (sdp.getTargetGuid() != null) { %><input form="editElementParams" type="hidden" name="targetGuid" value="<%= esc(sdp.getTargetGuid()) %>"><% } %>
<button form="editElementParams" type="submit" name="event" value="initializeTargetSelection">initializeTargetSelection</button>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
