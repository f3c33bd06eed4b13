<%-- Page segment: a web transaction test's request (the gensvc/admin/segments/httpTestProps segment handler): basic (one
     URL) or advanced (steps), the fields its handler reads in the page's form and its transaction event. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean"); %>
<%= radios("HTTPTestOption", bean instanceof Map ? ((Map<?, ?>)bean).get("HTTPTestOption") : null, "HTTPTestOptionBasic", "HTTPTestOptionAdvanced") %>
<%= fields(request, "basicURL") %>
<% Object ev = bean instanceof Map ? ((Map<?, ?>)bean).get("HTTPTestOptionAdvancedEvent") : null;
   if (ev != null) { %><button type="submit" form="page" name="event" value="<%= BaseRenderer.escape(ev.toString()) %>"><%= show(((Map<?, ?>)bean).get("HTTPTestOptionAdvanced")) %></button><% } %>
