<%-- Page segment: a test step's properties (the gensvc/admin/segments/stepProps segment handler): the test type's
     properties of a step's level as the bean's drawing of them (testMetadata: each property's field as its handler reads it,
     testMetadata_<property>, a list of its choices or the rows of a property of many values, holding its value) in the page's form. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean"); %>
<%= inForm(show(bean instanceof Map ? ((Map<?, ?>)bean).get("testMetadata") : null)) %>
