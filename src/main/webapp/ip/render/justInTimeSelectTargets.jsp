<%-- Choosing the target of a report that asks for one (IPRenderJITController for reports/renderRequest): initializeTargetSelection opens the target selection, processSelectedTargets takes its result, doDeleteTarget and doDeleteTargets remove targets (target, actionToDo); the report's error when it has one (e.g. a report not found); showreport shows the report for the target named
     (availableTargetsLOV: the target chosen, JITSelectionBean's, else the one the request names), or draws the bean's message why not. The form carries the report it shows (the page's parameters: reportID, action, versionID, ..). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="action"><h3>action</h3><% show(rc, out, request.getAttribute("action"), 0); %></div>
<div id="pageParams"><h3>pageParams</h3><% show(rc, out, request.getAttribute("pageParams"), 0); %></div>
<% Object jitContext = request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.JITSelectionBean jit = jitContext instanceof Map
     ? (oracle.sysman.eml.ip.render.JITSelectionBean) ((Map) jitContext).get("pageSegmentBean") : null;
   if (jit != null && jit.getShowError().booleanValue() && jit.getErrorMessage() != null && jit.getErrorMessage().length() > 0) { %><p id="error" class="<%= esc(jit.getMessageType()) %>"><%= esc(jit.getErrorMessage()) %></p>
<% }
   if (jit != null && jit.getTargetMessage() != null) { %><p id="targetMessage" class="<%= esc(jit.getTargetMessageType()) %>"><%= esc(jit.getTargetMessage()) %></p>
<% } %><form method="post" action="<%= pageUrl(request) %>">
<% Map pageParams = (Map) request.getAttribute("pageParams");
   for (Object e : pageParams == null ? Collections.emptySet() : pageParams.entrySet())
     if (((Map.Entry) e).getValue() instanceof String
         && !Arrays.asList("target", "actionToDo", "availableTargetsLOV").contains(((Map.Entry) e).getKey())) { %><input type="hidden" name="<%= esc(((Map.Entry) e).getKey()) %>" value="<%= esc(((Map.Entry) e).getValue()) %>">
<% } %><label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>actionToDo <input type="text" name="actionToDo" value="<%= esc(request.getParameter("actionToDo") == null ? "" : request.getParameter("actionToDo")) %>"></label>
<label>availableTargetsLOV <input type="text" name="availableTargetsLOV" value="<%= esc(jit != null && jit.getSelectedTargetName() != null ? jit.getSelectedTargetName() : request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<button type="submit" name="event" value="showreport">showreport</button>
<button type="submit" name="event" value="initializeTargetSelection">initializeTargetSelection</button>
<button type="submit" name="event" value="doDeleteTarget">doDeleteTarget</button>
<button type="submit" name="event" value="doDeleteTargets">doDeleteTargets</button>
</form>
</body></html>
