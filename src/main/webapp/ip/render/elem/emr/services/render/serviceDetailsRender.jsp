<%-- A service's details (ServiceDetailsRenderController, its ServiceDetailsBean; the report Service_Details, linked from the
     services' status table with the service, rootList): the service, the system it runs on with its status, and the system's
     components with theirs, or its message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext sdPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceDetailsBean sd = (oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceDetailsBean) sdPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext sdCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(sdPsc);
%>
<%! private static String status(Object s) { return s == null ? "Unknown" : "1".equals(String.valueOf(s)) ? "Up" : "0".equals(String.valueOf(s)) ? "Down" : "Unknown"; } %>
<div class="element" id="<%= esc(sdCtx.getElementID()) %>">
<% if (sd.getShowError().booleanValue()) { %><p class="<%= esc(sd.getMessageType()) %>"><%= esc(sd.getErrorMessage()) %></p>
<% } else { java.util.ArrayList sys = sd.getSystemDetails(); %><dl>
<dt>Service</dt><dd><%= esc(sd.getServiceName()) %></dd>
<% if (sys == null) { %><dt>System</dt><dd>None</dd></dl>
<% } else { %><dt>System</dt><dd><%= esc(String.valueOf(sys.get(0))) %></dd>
<dt>Type</dt><dd><%= esc(String.valueOf(sys.get(1))) %></dd>
<dt>Status</dt><dd><%= status(sys.get(2)) %></dd>
</dl>
<table><tr><th>Component</th><th>Status</th></tr>
<% java.util.Map comps = sys.get(3) == null ? new java.util.HashMap() : new java.util.TreeMap((java.util.Map) sys.get(3));
   for (Object c : comps.entrySet()) { java.util.Map.Entry ce = (java.util.Map.Entry) c; %>
<tr><td><%= esc(String.valueOf(ce.getKey())) %></td><td><%= status(ce.getValue()) %></td></tr>
<% } %></table>
<% } } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
