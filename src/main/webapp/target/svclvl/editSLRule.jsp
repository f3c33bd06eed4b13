<%-- The service level page's view editSLRule (the service level controllers dispatch to it): the values they leave in the request,
     and the form that saves the service's rule (op=editSLRule) or cancels, its fields holding the rule shown (days: a 0 or 1
     for each day of the week; starttime and endtime: HHMM; expSL; avail_incl: 1 to 4, with blackout time 2, unmonitored 3,
     both 4; the response and business metrics included, their labels and keys joined by ":"), else those posted. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Level") %>
<% request.setAttribute("labels", "svcHomePageURL:svcTitle"); /* the service's home by its title beside it (Generic Service: shop) */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<form method="post" action="<%= link(request, "target/svclvl/slrule") %>">
<%= hidden(request, "svcName", "targetType") %>
<% // each field the rule the page shows holds (the bean's), else the one posted
   oracle.sysman.eml.target.svclvl.SLRuleBean rule = (oracle.sysman.eml.target.svclvl.SLRuleBean) request.getAttribute("renderBean");
   Map<String, String> held = new HashMap<String, String>();
   if (rule != null)
   {
     StringBuilder days = new StringBuilder();
     for (int d = 1; d <= 7; d++)
       days.append("true".equals(rule.dayChecked(d)) ? "1" : "0");
     held.put("days", days.toString());
     for (String t : new String[] { "start", "end" })
       held.put(t + "time", String.format("%02d%02d", Integer.parseInt(rule.getSelectedIndex(t + "hour")), Integer.parseInt(rule.getSelectedIndex(t + "min"))));
     held.put("expSL", rule.getExpSL());
     held.put("avail_incl", String.valueOf(1 + ("true".equals(rule.availInclChecked("blackout")) ? 1 : 0) + ("true".equals(rule.availInclChecked("unmonitored")) ? 2 : 0)));
     for (String[] m : new String[][] { { "resp_incl", "resp" }, { "bus_incl", "bus" } })
     {
       DataObjectList chosen = "resp".equals(m[1]) ? rule.getMetricTrailingList() : rule.getBusinessMetricTrailingList();
       StringBuilder labels = new StringBuilder(), concats = new StringBuilder();
       for (int i = 0; chosen != null && i < chosen.getLength(); i++)
       {
         labels.append(i > 0 ? ":" : "").append(chosen.getItem(i).selectValue(null, "metricLabel"));
         concats.append(i > 0 ? ":" : "").append(chosen.getItem(i).selectValue(null, "metricConcats"));
       }
       held.put(m[0], labels.toString());
       held.put(m[0] + "_concats", concats.toString());
     }
   }
   for (String f : new String[] { "days", "starttime", "endtime", "expSL", "avail_incl", "resp_incl", "resp_incl_concats", "bus_incl", "bus_incl_concats" }) {
     String v = request.getParameter(f) != null ? param(request, f) : BaseRenderer.escape(held.get(f) == null ? "" : held.get(f));
     if (f.equals("avail_incl")) { %>avail_incl<% for (String a : new String[] { "1", "2", "3", "4" }) { %> <label><input type="radio" name="avail_incl" value="<%= a %>"<%= a.equals(v) ? " checked" : "" %>><%= a %></label><% } %>
<%   } else { %><label><%= f %> <input type="text" name="<%= f %>" value="<%= v %>"></label>
<%   } } %>
<button type="submit" name="op" value="editSLRule">editSLRule</button><button type="submit" name="op" value="Cancel">Cancel</button>
</form>
<%= footer(request) %>
