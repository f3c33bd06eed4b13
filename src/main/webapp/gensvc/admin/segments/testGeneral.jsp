<%-- Page segment: a test's general settings (the gensvc/admin/segments/testGeneral segment handler): its type, and the
     fields its handler reads (type, name, description, collection interval) in the page's form. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean"); %>
<p>Test type: <%= show(bean instanceof Map ? ((Map<?, ?>)bean).get("testDisplayType") : null) %></p>
<%= fields(request, "testType", "testName", "description", "collectionInterval") %>
