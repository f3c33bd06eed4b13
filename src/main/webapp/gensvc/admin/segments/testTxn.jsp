<%-- Page segment: a web transaction's collection (the gensvc/admin/segments/testTxn segment handler): the field its
     handler reads (the collection granularity, testMetadata_granularity: the bean's list of its choices, the transaction's chosen) in
     the page's form; the page lists the transaction's steps. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% Object bean = ((oracle.sysman.emSDK.page.seg.PageSegmentContext)request.getAttribute("pageSegmentContext")).getAttribute("bean"); %>
<%= inForm(show(bean instanceof Map ? ((Map<?, ?>)bean).get("testMetadata_granularity") : null)) %>
