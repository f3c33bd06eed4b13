<%-- A table of many rows of a configuration (ViewMultiPageSegController): the table its bean leaves in the request
     under the segment's ID, over its data. --%>
<%@ include file="/ecm/generic/segment.jspf" %>
<% BasePageSegBean _bean = (BasePageSegBean)_psc.getPageSegmentBean();
   Object _node = request.getAttribute(_bean.getSegID());
   publish(request, _psc, _bean, (_node instanceof UINode) ? (UINode)_node : _bean.getDisplayNode(false)); %>
