<%-- Page segment: a service's status, availability and performance, usage and business severities (SvcGeneralSegmentHandler) (the segment's values, written where the page includes it);
     its clients' link (clientDest) only where the code renders it (renderCSALinks: a client uses the service). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% Object _b = request.getAttribute("genSegBean"); String _values = segment(request); %>
<%= _b instanceof oracle.sysman.eml.target.svc.SvcGeneralSegmentViewBean
    && Boolean.TRUE.equals(((oracle.sysman.eml.target.svc.SvcGeneralSegmentViewBean)_b).getRenderCSALinks()) ? _values : _values.replaceAll("<dt>clientDest</dt><dd>.*?</dd>", "") %>
