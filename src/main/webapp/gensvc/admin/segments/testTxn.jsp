<%-- Page segment: a web transaction's collection (the gensvc/admin/segments/testTxn segment handler): the field its
     handler reads (the collection granularity) in the page's form; the page lists the transaction's steps. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= fields(request, "testMetadata_granularity") %>
