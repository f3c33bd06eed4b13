<%-- Security at a glance (EsaController, esa/esa): the security policy violations by severity, target and group over the period chosen (sinceChoice: one of EsaViolSinceData's, the one sinceChoiceIdx names chosen; groupsList, mcbCrit, mcbWarn, mcbInfo); goto and sort page and order the tables. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<div id="EsaViolationBean"><h3>EsaViolationBean</h3><% show(rc, out, request.getAttribute("EsaViolationBean"), 0); %></div>
<div id="EsaSevViolationBean"><h3>EsaSevViolationBean</h3><% show(rc, out, request.getAttribute("EsaSevViolationBean"), 0); %></div>
<div id="EsaTgtViolationBean"><h3>EsaTgtViolationBean</h3><% show(rc, out, request.getAttribute("EsaTgtViolationBean"), 0); %></div>
<div id="EsaTargetGroupBean"><h3>EsaTargetGroupBean</h3><% show(rc, out, request.getAttribute("EsaTargetGroupBean"), 0); %></div>
<div id="EsaViolSinceData"><h3>EsaViolSinceData</h3><% show(rc, out, request.getAttribute("EsaViolSinceData"), 0); %></div>
<div id="groupsList"><h3>groupsList</h3><% show(rc, out, request.getAttribute("groupsList"), 0); %></div>
<div id="sinceChoiceIdx"><h3>sinceChoiceIdx</h3><% show(rc, out, request.getAttribute("sinceChoiceIdx"), 0); %></div>
<div id="mcbCrit"><h3>mcbCrit</h3><% show(rc, out, request.getAttribute("mcbCrit"), 0); %></div>
<div id="mcbWarn"><h3>mcbWarn</h3><% show(rc, out, request.getAttribute("mcbWarn"), 0); %></div>
<div id="mcbInfo"><h3>mcbInfo</h3><% show(rc, out, request.getAttribute("mcbInfo"), 0); %></div>
<div id="cpfDefaultBean"><h3>cpfDefaultBean</h3><% show(rc, out, request.getAttribute("cpfDefaultBean"), 0); %></div>
<form method="post" action="<%= pageUrl(request) %>">
<label>sinceChoice <select name="sinceChoice"><% DataObjectList since = (DataObjectList) request.getAttribute("EsaViolSinceData");
   for (int i = 0; since != null && i < since.getLength(); i++) { %><option value="<%= esc(since.getItem(i).selectValue(rc, "value")) %>"<%= String.valueOf(i).equals(request.getAttribute("sinceChoiceIdx")) ? " selected" : "" %>><%= esc(since.getItem(i).selectValue(rc, "item")) %></option><% } %></select></label>
<label>groupsList <input type="text" name="groupsList" value="<%= esc(request.getParameter("groupsList") == null ? "" : request.getParameter("groupsList")) %>"></label>
<label>mcbCrit <input type="text" name="mcbCrit" value="<%= esc(request.getParameter("mcbCrit") == null ? "" : request.getParameter("mcbCrit")) %>"></label>
<label>mcbWarn <input type="text" name="mcbWarn" value="<%= esc(request.getParameter("mcbWarn") == null ? "" : request.getParameter("mcbWarn")) %>"></label>
<label>mcbInfo <input type="text" name="mcbInfo" value="<%= esc(request.getParameter("mcbInfo") == null ? "" : request.getParameter("mcbInfo")) %>"></label>
<label>source <input type="text" name="source" value="<%= esc(request.getParameter("source") == null ? "" : request.getParameter("source")) %>"></label>
<label>target <input type="text" name="target" value="<%= esc(request.getParameter("target") == null ? "" : request.getParameter("target")) %>"></label>
<label>type <input type="text" name="type" value="<%= esc(request.getParameter("type") == null ? "" : request.getParameter("type")) %>"></label>
<button type="submit" name="event" value="goto">goto</button>
<button type="submit" name="event" value="sort">sort</button>
</form>
</body></html>
