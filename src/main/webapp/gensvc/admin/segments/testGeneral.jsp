<%-- Page segment: a test's general settings (the gensvc/admin/segments/testGeneral segment handler): its type, and the
     fields its handler reads (name, description, collection interval) in the page's form; where the test's type may be chosen
     (a new test in a wizard), its type among the target type's test types, the test's chosen, and the event that changes it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean");
   Map<?, ?> values = bean instanceof Map ? (Map<?, ?>)bean : Collections.emptyMap(); %>
<p>Test type: <%= show(values.get("testDisplayType")) %></p>
<% if (Boolean.TRUE.equals(values.get("showTestTypeChoices"))) { %>
<%= choice("testType", values.get("testTypeData"), "value", "text", values.get("testType")) %><%= buttons("testTypeChangedEvent") %>
<% } %>
<%= fields(request, "testName", "description", "collectionInterval") %>
