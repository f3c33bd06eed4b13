<%-- Shared by the views of the multi-target command pages (MultiTargetController): the heading, the error
     messages the controller leaves, rows(), which writes chosen columns of a table of the MultiTargetBean, each row
     with a radio button of that name (the first chosen) posting its row,
     and mtKeep, the fields every page's form posts back so that the controller finds its bean (ctxType, type, target;
     pageName: the view shown; beanExists keeps the bean). --%>
<%@ page import="oracle.sysman.eml.target.MultiTargetBean,oracle.sysman.eml.ecm.util.table.UIXDataSource" %>
<%@ include file="/page/inc/header.jsp" %>
<%!
  static void rows(javax.servlet.jsp.JspWriter out, String id, UIXDataSource table, String[] headers, int[] cols, String select) throws java.io.IOException
  {
    out.write("<table border=\"1\" id=\"" + id + "\"><tr><th></th>");
    for (String h : headers)
      out.write("<th>" + esc(h) + "</th>");
    out.write("</tr>");
    for (int r = 0; table != null && r < table.getRowCount(); r++)
    {
      out.write("<tr><td><input type=\"radio\" name=\"" + select + "\" value=\"" + r + "\"" + (r == 0 ? " checked" : "") + "></td>");
      for (int c : cols)
        out.write("<td>" + esc(table.getDataAt(r, c) == null ? "" : table.getDataAt(r, c)) + "</td>");
      out.write("</tr>");
    }
    out.write("</table>");
  }
%>
<% MultiTargetBean mt = (MultiTargetBean) request.getAttribute("multiTargetBean");
   String mtPage = (String) request.getAttribute("javax.servlet.forward.servlet_path");
   Map mtErrors = (Map) request.getAttribute("errors");
   StringBuilder mtKeep = new StringBuilder();
   for (String k : new String[] { "ctxType", "type", "target" })
     if (request.getParameter(k) != null)
       mtKeep.append("<input type=\"hidden\" name=\"" + k + "\" value=\"" + esc(request.getParameter(k)) + "\">"); %>
<% if (mtErrors != null && !mtErrors.isEmpty()) { %><div id="errors"><% show(rc, out, mtErrors, 0); %></div><% } %>
<% if (mt != null) { %><h2 id="target"><%= esc(mt.getTargetName()) %> (<%= esc(mt.getTargetType()) %>)</h2><% } %>
