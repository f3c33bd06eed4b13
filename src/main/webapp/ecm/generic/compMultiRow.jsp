<%-- A table of many rows of two configurations compared (CompMultiPageSegController): the table its bean leaves in
     the request under the segment's ID (each row's result, keys and both sides' values), over its data. --%>
<%@ include file="/ecm/generic/segment.jspf" %>
<% BasePageSegBean _bean = (BasePageSegBean)_psc.getPageSegmentBean();
   Object _node = request.getAttribute(_bean.getSegID());
   publish(request, _psc, _bean, (_node instanceof UINode) ? (UINode)_node : _bean.getDisplayNode(true)); %>
