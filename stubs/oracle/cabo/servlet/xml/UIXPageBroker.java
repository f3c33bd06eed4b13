// Stand-in for the web UI framework's UIXPageBroker: finds a page's description, either one registered
// under its name or a page definition file read from "/WEB-INF/uix/<page name>.properties" in the web
// application or "uix/<page name>.properties" on the class path. A page definition holds lines
//   title=<text shown as the page's heading>[;<data name>.<key>]  (with a data provider's key: that key's value of its
//                               object in the text's place, when it has one, as a heading bound to the page's data)
//   namespace=<passed to the data providers; optional>
//   event.<event name>=<class>.<static method (BajaContext, Page, PageEvent) returning EventResult>[;<page property>=<value>[,<value>...]]
//                               (with a page property's value, its button is drawn only while the page has that value, or one of those)
//   event.<name>=<class>.<method>;<page property>  (the same, its button drawn only while the page has that property, as
//                               an event that the links carrying it fire)
//   event.<name>=<class>.<method>;<data name>.<key>  (the same, its button drawn only while that key of that data
//                               provider's object has a value: a list with rows, as a table's selection's button)
//   event.<name>=<class>.<method>;<data name>.<key>=<value>  (the same, its button drawn only while that key of that data
//                               provider's object has that value, as a message box's buttons of its type)
//   event.<name>=<class>.<method>;@  (the same, no button: an event that another page sends the browser back with, as a
//                               confirmation's Yes and No; no page has a property of that name)
//   event=<the same, for events not named on a line of their own>
//   event.null=<the same, run for a request without parameters (the page loaded), as an event of no name; optional; no button>
//   data.<name>=<class>.<static method (RenderingContext, String namespace, String name)>
//   data.<name>=<class>.<method>;<data name>.<key>  (the same, run and drawn only while that key of that data provider's
//                               object has a value, as the framework's part rendered only then)
//   input.<name>=text|password  (a field of the page's form, named as the request parameter it sends, holding the
//                               page's property of that name when the page has one, or the form's, below)
//   input.<name>=file[:<event>,...]  (a file field: the page's form then posts as multipart/form-data, each event's button to
//                               the form's URL with the event named in it; with events given, only their buttons post so, the
//                               others' the form as a plain one (formenctype), as a page whose upload is a form of its own)
//   input.<name>=text|password|textarea:<data name>.<key>[.<key>...]  (the same field, or a multi-line text, holding that key's
//                               value of that data provider's object (of the object at the keys before it), which the form's URL
//                               does not carry, as it carries a property.<name> line's value)
//                               (a list met on the way: its rows' values of the next key joined by ";", as the framework's
//                               reorder list posts its items in their order, e.g. <name>:leading:items)
//   input.<name>=password:<data name>.<key>[.<key>...];<mask>  (the same password field holding the mask in place of a value
//                               that key has: a stored secret that the page's handler takes back when the mask is posted)
//   input.<name>=radio:<value>,<value>,...[;<data name>.<key>]  (radio buttons of that field, one for each value, the first
//                               chosen, or the one that key's value of that data provider's object names, else the one a
//                               property.<name> line (below) gives the page: by the value itself or by its place, from 0;
//                               a value written <value>=<data name>.<key> is the one chosen when that key's value is true;
//                               one written <value>:<label> is drawn with that label; a third part, ;<data name>.<key> (after
//                               the second, "." where none is chosen by a key), a table's column header data: then each
//                               column it sorts, by its header, posting its index)
//   input.<name>=checkbox:<value>[=<data name>.<key>]  (a tick box, ticked when the page's property of that name
//                                  (below) has that value, or, given <data name>.<key>, when that key's value is true:
//                                  when ticked, the field posts that value)
//   input.<name>=rows:<data name>,<field>=<key>,...  (a table's rows, the rows of that data provider's list: for each
//                               row its fields <name>:<field>:<row> holding the row's values of those keys, and
//                               <name>:length their number)
//   input.<name>=rows?:<data name>,<field>=<key>,...  (the same, <name>:length drawn only when there are rows, for a
//                               handler that reads no length as none)
//   input.<name>=select:<data name>[.<key>],<field>=<key>,...  (a table's single selection: for each row of that data
//                               provider's list, or of the list (or java.util.List of data objects) at that key of its
//                               object, a radio button <name>:selected of value the row's number (the first chosen) and
//                               the row's fields <name>:<field>:<row> as hidden fields holding its values of those keys;
//                               <name>:length their number. In a table of
//                               either kind, <field>=checkbox:<key> is a tick box of value true, ticked when the row's
//                               value of that key is true, <field>=password:<key> a password field holding that key's
//                               value (a stored one's mask, where the row holds it so), and
//                               <field>=radio:<value>=<key>/<value>=<key>... a radio button for each value, the one
//                               chosen whose key's value in the row is true)
//   input.<name>=choice:<data name>.<key>[,value=<key>][,name=<key>][,selected=<key>][,index=<key>][,empty=<text>][;<data name>.<key>]
//                                          (a choice list of the rows of that key of that data provider's object (a list, or a
//                                          java.util.List of data objects): each row's
//                                          value, shown by its name, after an empty choice shown by that text when empty= is
//                                          given, the row whose selected is true chosen; value, name and
//                                          selected are the rows' keys of those names unless given; with index, the row at the
//                                          place (from 0) that key of the data provider's object gives is the one chosen; with
//                                          ;<data name>.<key>, the row whose value that key's value of that data provider's object is)
//   input.<name>=items:<data name>[.<key>][,value=<key>][,name=<key>][;<data name>[.<key>]]  (a list of many choices,
//                                          as a shuttle's: the rows of that data provider's list, or of the list at that
//                                          key of its object, each row's value shown by its name (keys "value" and "name"
//                                          unless given); with ;<data name>[.<key>], that list's rows come first, chosen,
//                                          and the others after them unless already there; keys given after it,
//                                          ;<data name>[.<key>],value=<key>,name=<key>, are that list's rows' own; an
//                                          empty hidden field of its name after it, so that it posts when none is chosen)
//   input.<name>=ordered:<the same>  (the same list as a choice of its items for each place, from 1, the chosen ones in
//                                          their order and an empty choice in the others, as the framework's reorder list
//                                          posts its items: the order chosen, in one post)
//   input.<name>=hidden:<value>  (a hidden field of that value, as a table's name posted as its navigation's source; a value
//                               <data name>.<key> naming a data provider of the page: that key's value of its object; @:
//                               the request's parameter of that name, a value the page was sent, which its form carries on)
//   input.<name>=submit:<data name>.<key>  (a button, when that key of that data provider's object has a value, that posts
//                                          the page's form there, as the framework's button of another destination, with
//                                          <name>=true; submit:<page name>[?<query>], a page of the servlet, posts it to that page;
//                                          ;@<field> after either: drawn only while the request has a value of that field, one
//                                          carried (hidden:@) from the page that opened this one, as a return to that page)
//   input.<name>=checkboxes:<data name>.<key>[,name=<key>][,value=<key>][,checked=<key>]  (a tick box for each row of the
//                                          list at that key of that data provider's object, named by the row's name, of
//                                          its value, ticked when its checked is true; keys "name", "value" and "checked"
//                                          unless given; a row with no value posts "on" when ticked, as a browser's
//                                          tick box of no value; a row with no name, a place left blank, draws none)
//   input.<name>=texts:<data name>.<key>[,name=<key>][,value=<key>]  (a text field for each row of the list at that key of
//                                          that data provider's object, named by the row's name, holding its value; keys "name"
//                                          and "value" unless given; a row with no name draws none)
//   input.<name>=radio:@<data name>.<key>  (a table's selection: a radio button for each row of that key's list of that
//                                          data provider's object, or of its own list with no key, posting the row's
//                                          index, the first chosen; each labelled with its row's values, as the keys
//                                          lines given for that list's rows draw them)
//   input.<name>=checkbox:@<data name>.<key>  (the same, many rows: a tick box for each row, <name>:<row>, not ticked)
//   property.<name>=<data name>.<key>  (a page property that the page's form posts with, in its URL: that key's value of
//                                      that data provider's object, when it has one)
//   property.<name>=page  (the same, the page's own property of that name, as its handler set it)
//   link.<text>=<page name>[?<query>]  (a link to that page with this page's properties, and the query given)
//   link.<text>=<data name>.<key>[;<data name>.<key>[=<value>]]  (a link to that key's value of that data provider's object, a
//                               destination the code gives, drawn while it has one; marked (strong) while the second key has a
//                               value (or that value), as the framework's navigation link bound to its selected; that key is
//                               not written again with the rest of its object)
//   message.<page property>=<value>;<resource bundle class>.<key>  (a message box, as the framework's drawn while the page
//                               has that property value: that key's text of that bundle, in the request's locale)
//   message.<data name>.<key>=<value>;<resource bundle class>.<key>  (the same, drawn while that key of that data
//                               provider's object has that value)
//   message.<data name>.<key>=<value>;@<data name>.<key>[,<data name>.<key>...]  (the same, its texts those keys' values
//                               of those data providers' objects, the messages the code gives in its data, one box each)
//   message=<resource bundle class>.<key>[,<key>...]  (the same, drawn always: the page's own texts, one box each)
//   table.<source>=<data name>.<key>;<event>,<event>,...  (a table's navigation, as the framework's table draws it from its
//                               data, that key of that data provider's object, while its hasData is true: after the page's form, a
//                               form of its own (id <source>) posting to the page's URL, as the table's links do, source=<source>
//                               (hidden), value (radio buttons: the first row of each block of blockSize rows up to maxValue, the
//                               data's value chosen, and all), size (hidden: blockSize, as the framework's goto carries the
//                               block's size) and a button for each of those events, which the page's form then draws none of)
//   table.<source>=<data name>:<value key>,<blockSize key>,<maxValue key>;<event>,...  (the same, the table's value, blockSize
//                               and maxValue bound to those keys of that data provider's object, as a page binds its table's
//                               attributes: drawn while it has more rows than a block, its blocks alone, no all)
//   table.<source>=<data name>.<key>;<event>,...;<rows key>=<data name>.<key>  (the same, its show and hide those of the
//                               table's details, each row of that key of the table's data disclosed as the same row of that
//                               key's list of that data provider's object has it (its "disclosed"): a form of its own for all
//                               the rows (id <source>:all, value all) and one for each row (id <source>:<row>, value the row,
//                               from 0, its show while hidden, its hide while disclosed), each posting the rows disclosed,
//                               <source>:disclosed:<row>)
//   nav.<field>=<data name>.<key>,<data name>.<key>;<back event>,<next event>  (the framework's navigation bar: the
//                               buttons of those events post <field> in their URL as the step before or after the one that
//                               first key's value gives, as the bar's back and next set it, back from the second step on,
//                               next up to the last, the second key's value; the page's form then draws no other <field>)
//   keys.<name>=<key>,<key>,...  (the keys written of the data provider's object, or of each row of its list (a list of
//                                 maps too), for data objects that do not list their keys)
//   keys.<name>=  (none: the data provider's object is not written, only read by the page's other lines, as links')
//   keys.<name>.<key>=<key>,...  (the same for the value of one of those keys, and so on down)
//   keys.<name>.<key>=href  (that key's value drawn as a link to it, named by the key; a URL from the servlet's path
//                           under the context path)
//   keys.<name>.<key>=href:<key>  (the same, the link named by the object's (a list's row's) value of the key given)
//   keys.<name>.<key>=href:key:<resource bundle class>.<key>  (the same, named by that key's text of that bundle, in the
//                           request's locale, where the code names it so and its data gives no label)
//                           (an array of beans that a keys.<name> line names is read as its rows, by their properties)
//   keys.<name>.<key>=formatted  (that key's value drawn as the framework's formatted text: its links, <a href="...">,
//                           as links, its other tags left out, its character entities read)
//   keys.<name>.<key>=markup  (that key's value written as the markup it holds, as the framework's styled text draws it)
//                           (keys.<name>.<key> lines without a keys.<name> line: the object's own keys written, as without;
//                           a row without that key's value draws none)
//   switch=<page property>  (optional: of the data providers only the one named by that property's value renders)
//   form=<data name>.<key>  (optional: the page's form named by that key's value of that data provider's object, as the
//                           page's own scripts (a search region's Advanced Search link) call it)
// The page renders as plain HTML: its title, what the resource that the servlet's init parameter
// oracle.cabo.servlet.pageHeader names draws (its page template's head), the messages of the event's result, each
// data provider's value (in file order; a provider that fails is reported to the error log and shows nothing) and the
// page's input fields and buttons that fire its named events (a plain submit button when it has fields but no named
// events), all within one form when the page has fields or events, so that the fields the data draws post with them.
package oracle.cabo.servlet.xml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageBroker;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.PageRenderer;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.KeyedDataObject;
import oracle.cabo.ui.data.ListDataObjectList;

public class UIXPageBroker implements PageBroker
{
  /** The servlet's init parameter naming the web application's resource (a JSP) each page includes after its title. */
  public static final String PAGE_HEADER_PARAM = "oracle.cabo.servlet.pageHeader";

  public void init(ServletConfig config) throws ServletException
  {
    _servletContext = config.getServletContext();
    _header = config.getInitParameter(PAGE_HEADER_PARAM);
  }

  public void registerPageDescription(String name, PageDescription description)
  {
    _registered.put(name, description);
  }

  public PageDescription getPageDescription(BajaContext context, Page page)
  {
    if ("true".equals(page.getProperty(RedirectUtils.REDIRECT_PROPERTY)))
      return _REDIRECT;
    PageDescription description = _registered.get(page.getName());
    if (description == null)
      description = _definitions.get(page.getName());
    if (description == null)
    {
      try
      {
        description = _load(context, page.getName());
      }
      catch (IOException e)
      {
        throw new IllegalStateException("Cannot read the definition of page " + page.getName(), e);
      }
      if (description != null)
        _definitions.put(page.getName(), (PageDefinition)description);
    }
    return description;
  }

  /** The configuration a page renders with; null for the default one. */
  protected String getConfigurationName(BajaContext context, Page page)
  {
    return null;
  }

  private PageDefinition _load(BajaContext context, String name) throws IOException
  {
    ServletContext servletContext = (_servletContext != null) ? _servletContext
      : (ServletContext)context.getService(ServletContext.class, null);
    InputStream in = (servletContext == null) ? null
      : servletContext.getResourceAsStream("/WEB-INF/uix/" + name + ".properties");
    if (in == null)
    {
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      in = ((loader != null) ? loader : UIXPageBroker.class.getClassLoader())
        .getResourceAsStream("uix/" + name + ".properties");
    }
    if (in == null)
      return null;
    PageDefinition definition = new PageDefinition(name);
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
    {
      for (String line; (line = reader.readLine()) != null; )
      {
        line = line.trim();
        int eq = line.indexOf('=');
        if (line.length() == 0 || line.startsWith("#") || eq < 0)
          continue;
        String key = line.substring(0, eq).trim(), value = line.substring(eq + 1).trim();
        if (key.equals("title"))
          definition._title = value;
        else if (key.equals("namespace"))
          definition._namespace = value;
        else if (key.equals("switch"))
          definition._switch = value;
        else if (key.equals("form"))
          definition._form = value;
        else if (key.equals("event") || key.startsWith("event."))
          definition._events.put(key.equals("event") ? null : key.substring(6), value);
        else if (key.startsWith("data."))
          definition._data.put(key.substring(5), value);
        else if (key.startsWith("input."))
          definition._inputs.put(key.substring(6), value);
        else if (key.startsWith("property."))
          definition._properties.put(key.substring(9), value);
        else if (key.startsWith("link."))
          definition._links.put(key.substring(5), value);
        else if (key.equals("message")) // drawn always: no condition
          definition._messages.put("", ";" + value);
        else if (key.startsWith("message."))
          definition._messages.put(key.substring(8), value);
        else if (key.startsWith("table."))
        {
          definition._tables.put(key.substring(6), value);
          definition._tableEvents.addAll(java.util.Arrays.asList(value.split(";")[1].split(",")));
        }
        else if (key.startsWith("nav."))
          definition._navs.put(key.substring(4), value);
        else if (key.startsWith("keys."))
          definition._keys.put(key.substring(5), java.util.Arrays.asList(value.split("\\s*,\\s*")));
      }
    }
    for (String link : definition._links.values()) // a destination a link line draws: not written again in its data
      definition._keys.putIfAbsent(link.split(";")[0], Collections.singletonList("link"));
    return definition;
  }

  // Calls target, a static method named <class>.<method>, with args; the method's own exception is thrown as is.
  private static Object _call(String target, Class<?>[] types, Object[] args) throws Throwable
  {
    int dot = target.lastIndexOf('.');
    Class<?> c = Class.forName(target.substring(0, dot), true, Thread.currentThread().getContextClassLoader());
    Method m = c.getMethod(target.substring(dot + 1), types);
    if (!Modifier.isStatic(m.getModifiers()))
      throw new IllegalStateException(target + " is not static");
    try
    {
      return m.invoke(null, args);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }

  // A page read from its definition file: its event handler, data provider and renderer.
  private class PageDefinition implements PageDescription, EventHandler, PageRenderer, DataProvider
  {
    PageDefinition(String name)
    {
      _title = name;
    }

    public EventHandler getEventHandler(BajaContext context) { return this; }
    public PageRenderer getPageRenderer(BajaContext context) { return this; }

    public Object getProperty(String namespace, Object key)
    {
      return "title".equals(key) ? _title.split(";")[0] : "event.null".equals(key) ? _events.get("null") : null;
    }

    public EventResult handleEvent(BajaContext context, Page page, PageEvent event) throws Throwable
    {
      String name = (event.getName() == null && context.getServletRequest().getParameterMap().isEmpty()) ? "null" : event.getName();
      String target = _events.containsKey(name) ? _events.get(name) : _events.get(null);
      if (target == null)
        return null;
      return (EventResult)_call(target.split(";")[0], new Class<?>[] { BajaContext.class, Page.class, PageEvent.class },
                                new Object[] { context, page, event });
    }

    public DataObject getDataObject(RenderingContext context, String namespace, String name)
    {
      Object value = _value(context, name);
      return (value instanceof DataObject) ? (DataObject)value : null;
    }

    public void renderPage(BajaContext context, Page page) throws IOException, ServletException
    {
      BajaRenderingContext rc = new BajaRenderingContext(context, page);
      rc.setConfiguration(getConfigurationName(context, page));
      EventResult result = EventResult.getEventResult(context);
      if (result instanceof UIEventResult && ((UIEventResult)result).getDataProvider() != null)
        rc.addDataProvider(((UIEventResult)result).getDataProvider());
      rc.addDataProvider(this);
      context.getServletResponse().setContentType("text/html; charset=UTF-8");
      Writer out = rc.getWriter();
      String title = _title.split(";")[0];
      if (_title.contains(";"))
      {
        String path = _title.substring(_title.indexOf(';') + 1);
        Object data = _value(rc, path.substring(0, path.indexOf('.')));
        Object bound = (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, path.substring(path.indexOf('.') + 1)) : null;
        title = (bound != null) ? bound.toString() : title;
      }
      out.write("<html><head><title>" + BaseRenderer.escape(title) + "</title></head><body>\n<h1>"
                + BaseRenderer.escape(title) + "</h1>\n");
      if (_header != null) // the application's page header, as its page template draws it on each page
        context.getServletRequest().getRequestDispatcher(_header).include(context.getServletRequest(), context.getServletResponse());
      DataObject messages = rc.getDataObject(_namespace, "messages");
      if (messages != null)
      {
        out.write("<div class=\"messages\">");
        _write(rc, out, messages, 0);
        out.write("</div>\n");
      }
      for (Map.Entry<String, String> message : _messages.entrySet())
      {
        String when = message.getValue().substring(0, message.getValue().indexOf(';'));
        String text = message.getValue().substring(when.length() + 1);
        if (text.startsWith("@") && _holds(rc, page, message.getKey(), when)) // the texts the code gives in its data
          for (String path : text.substring(1).split(","))
          {
            Object data = _value(rc, path.substring(0, path.indexOf('.')));
            Object value = (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, path.substring(path.indexOf('.') + 1)) : null;
            if (value != null && value.toString().length() > 0)
              out.write("<div class=\"messages\">" + BaseRenderer.escape(value.toString()) + "</div>\n");
          }
        else if (message.getKey().isEmpty() || _holds(rc, page, message.getKey(), when))
          for (String key : text.substring(text.lastIndexOf('.') + 1).split(","))
            out.write("<div class=\"messages\">" + BaseRenderer.escape(java.util.ResourceBundle.getBundle(text.substring(0, text.lastIndexOf('.')),
              context.getServletRequest().getLocale()).getString(key)) + "</div>\n");
      }
      List<String> events = new ArrayList<String>(_events.keySet());
      events.remove(null);
      events.remove("null"); // run on a load without parameters, no button's
      boolean form = !events.isEmpty() || !_inputs.isEmpty();
      Page action = new Page(page.getName(), page.getProperties());
      String upload = null;
      List<String> uploads = null; // the events that post the file, when not all
      if (form)
      {
        action.setState(page.getState());
        // the data first, in file order as they render (a provider may rely on one before it), then the properties and the form's name
        for (String name : _properties.isEmpty() && _form == null ? Collections.<String>emptySet() : _data.keySet())
          if (_switch == null || name.equals(page.getProperty(_switch)))
            _value(rc, name);
        for (Map.Entry<String, String> property : _properties.entrySet())
        {
          int dot = property.getValue().indexOf('.');
          if (dot < 0) // page: the page's own, which the form's page has
            continue;
          Object data = _value(rc, property.getValue().substring(0, dot));
          Object value = (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, property.getValue().substring(dot + 1)) : null;
          if (value != null) // an empty value too: a field cleared is no longer the page's
            action.setProperty(property.getKey(), value.toString());
        }
        // a form with a file field (input.<name>=file) posts as multipart/form-data, each event in its button's URL, where
        // the servlet reads a multipart request's parameters
        for (String input : _inputs.values())
          if (input.matches("file(:.*)?"))
          {
            upload = _fromRoot(context, context.getPageEncoder().encodePageURL(action));
            uploads = input.startsWith("file:") ? java.util.Arrays.asList(input.substring(5).split(",")) : null;
          }
        Object data = (_form != null) ? _value(rc, _form.substring(0, _form.indexOf('.'))) : null;
        Object formName = (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, _form.substring(_form.indexOf('.') + 1)) : null;
        out.write("<form method=\"post\"" + (formName != null ? " name=\"" + BaseRenderer.escape(formName.toString()) + "\"" : "")
                  + (upload != null ? " enctype=\"multipart/form-data\"" : "") + " action=\"" + BaseRenderer.escape(_fromRoot(context, context.getPageEncoder().encodePageURL(action))) + "\">");
      }
      for (String name : _data.keySet())
      {
        if (_switch != null && !name.equals(page.getProperty(_switch)) || Collections.singletonList("").equals(_keys.get(name)))
          continue;
        out.write("<div class=\"data\" id=\"" + BaseRenderer.escape(name) + "\"><h2>" + BaseRenderer.escape(name) + "</h2>");
        if (_keyed(_keys, name))
          _writeKeys(rc, out, _value(rc, name), name, _keys);
        else
          _write(rc, out, _value(rc, name), 0);
        out.write("</div>\n");
      }
      for (Map.Entry<String, String> link : _links.entrySet())
      {
        String[] bound = link.getValue().split(";"); // a data provider's destination, and when it is the current one
        if (bound[0].indexOf('.') > 0 && _data.containsKey(bound[0].substring(0, bound[0].indexOf('.'))))
        {
          Object data = _value(rc, bound[0].substring(0, bound[0].indexOf('.')));
          Object dest = (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, bound[0].substring(bound[0].indexOf('.') + 1)) : null;
          boolean current = bound.length > 1 && (bound[1].contains("=") ? _holds(rc, page, bound[1].split("=")[0], bound[1].split("=")[1]) : _hasRows(rc, bound[1]));
          if (dest != null)
            out.write((current ? "<strong>" : "") + "<a href=\"" + BaseRenderer.escape(_inContext(rc, dest.toString())) + "\">"
                      + BaseRenderer.escape(link.getKey()) + "</a>" + (current ? "</strong>" : "") + "\n");
          continue;
        }
        int query = link.getValue().indexOf('?');
        Page target = new Page((query < 0) ? link.getValue() : link.getValue().substring(0, query), page.getProperties());
        out.write("<a href=\"" + BaseRenderer.escape(_fromRoot(context, context.getPageEncoder().encodePageURL(target))
                  + ((query < 0) ? "" : link.getValue().substring(query))) + "\">" + BaseRenderer.escape(link.getKey()) + "</a>\n");
      }
      if (form)
      {
        for (Map.Entry<String, String> input : _inputs.entrySet())
          if (input.getValue().matches("(radio|checkbox):@.*"))
          {
            // a row selection: each row of the list its radio button or tick box (named for the row), its index the value
            String path = input.getValue().substring(input.getValue().indexOf('@') + 1);
            int dot = path.indexOf('.');
            Object rows = _value(rc, (dot < 0) ? path : path.substring(0, dot));
            if (dot >= 0 && rows instanceof DataObject)
              rows = ((DataObject)rows).selectValue(rc, path.substring(dot + 1));
            boolean radio = input.getValue().startsWith("radio:");
            for (int i = 0; rows instanceof DataObjectList && i < ((DataObjectList)rows).getLength(); i++)
            {
              out.write("<label><input type=\"" + (radio ? "radio" : "checkbox") + "\" name=\"" + BaseRenderer.escape(input.getKey())
                        + (radio ? "" : ":" + i) + "\" value=\"" + i + "\"" + (radio && i == 0 ? " checked" : "") + ">");
              if (_keyed(_keys, path)) // its row's values as the keys given for the table's rows draw them (its links)
                _writeKeys(rc, out, ((DataObjectList)rows).getItem(i), path, _keys);
              else
                _write(rc, out, ((DataObjectList)rows).getItem(i), 2);
              out.write("</label>");
            }
          }
          else if (input.getValue().startsWith("radio:"))
          {
            String[] spec = (input.getValue().substring(6) + ";.").split(";"), values = spec[0].split(",");
            Object data = _value(rc, spec[1].substring(0, spec[1].indexOf('.')));
            String current = (data instanceof DataObject) ? String.valueOf(((DataObject)data).selectValue(rc, spec[1].substring(spec[1].indexOf('.') + 1)))
              : _properties.containsKey(input.getKey()) ? action.getProperty(input.getKey()) : null;
            boolean flagged = false; // chosen by a value's flag: by the value, not by a place
            for (int i = 0; i < values.length; i++)
              if (values[i].indexOf('=') > 0)
              {
                String key = values[i].substring(values[i].indexOf('=') + 1);
                Object on = _value(rc, key.substring(0, key.indexOf('.')));
                values[i] = values[i].substring(0, values[i].indexOf('='));
                if (on instanceof DataObject && "true".equals(String.valueOf(((DataObject)on).selectValue(rc, key.substring(key.indexOf('.') + 1)))))
                {
                  current = values[i];
                  flagged = true;
                }
              }
            String[] labels = values.clone();
            for (int i = 0; i < values.length; i++)
              if (values[i].indexOf(':') > 0)
              {
                labels[i] = values[i].substring(values[i].indexOf(':') + 1);
                values[i] = values[i].substring(0, values[i].indexOf(':'));
              }
            String chosen = values[0];
            for (int i = 0; i < values.length; i++)
              if (values[i].equals(current) || !flagged && String.valueOf(i).equals(current))
                chosen = values[i];
            out.write(BaseRenderer.escape(input.getKey()));
            for (int i = 0; i < values.length; i++)
              out.write(" <label><input type=\"radio\" name=\"" + BaseRenderer.escape(input.getKey()) + "\" value=\""
                        + BaseRenderer.escape(values[i]) + "\"" + (values[i] == chosen ? " checked" : "") + ">"
                        + BaseRenderer.escape(labels[i]) + "</label>");
            Object columns = (spec.length > 3) ? _value(rc, spec[2].substring(0, spec[2].indexOf('.'))) : null; // a sort's columns by their headers
            columns = (columns instanceof DataObject) ? ((DataObject)columns).selectValue(rc, spec[2].substring(spec[2].indexOf('.') + 1)) : null;
            for (int c = 0; columns instanceof DataObjectList && c < ((DataObjectList)columns).getLength(); c++)
              if (!"no".equals(((DataObjectList)columns).getItem(c).selectValue(rc, "sortable")))
                out.write(" <label><input type=\"radio\" name=\"" + BaseRenderer.escape(input.getKey()) + "\" value=\"" + c + "\">"
                          + BaseRenderer.escape(String.valueOf(((DataObjectList)columns).getItem(c).selectValue(rc, "text")).replaceFirst("^(null)?$", String.valueOf(c))) + "</label>");
          }
          else if (input.getValue().startsWith("rows:") || input.getValue().startsWith("select:") || input.getValue().startsWith("rows?:"))
          {
            boolean select = input.getValue().startsWith("select:");
            String[] columns = input.getValue().substring(input.getValue().indexOf(':') + 1).split(",");
            int dot = columns[0].indexOf('.');
            Object rows = _value(rc, dot < 0 ? columns[0] : columns[0].substring(0, dot));
            if (dot >= 0)
              rows = (rows instanceof DataObject) ? ((DataObject)rows).selectValue(rc, columns[0].substring(dot + 1)) : null;
            if (rows instanceof List)
            {
              // a list of data objects, as the framework binds a table to it
              ListDataObjectList list = new ListDataObjectList();
              for (Object row : (List<?>)rows)
                list.addItem((DataObject)row);
              rows = list;
            }
            int length = (rows instanceof DataObjectList) ? ((DataObjectList)rows).getLength() : 0;
            if (length > 0 || !input.getValue().startsWith("rows?:"))
              out.write("<input type=\"hidden\" name=\"" + BaseRenderer.escape(input.getKey()) + ":length\" value=\"" + length + "\">");
            for (int i = 0; i < length; i++)
              for (int c = 1; c < columns.length; c++)
              {
                String field = input.getKey() + ":" + columns[c].substring(0, columns[c].indexOf('=')) + ":" + i;
                String key = columns[c].substring(columns[c].indexOf('=') + 1);
                if (key.startsWith("radio:"))
                {
                  out.write(BaseRenderer.escape(field));
                  for (String option : key.substring(6).split("/"))
                  {
                    String choice = BaseRenderer.escape(option.substring(0, option.indexOf('=')));
                    Object chosen = ((DataObjectList)rows).getItem(i).selectValue(rc, option.substring(option.indexOf('=') + 1));
                    out.write(" <label><input type=\"radio\" name=\"" + BaseRenderer.escape(field) + "\" value=\"" + choice + "\""
                              + ("true".equals(String.valueOf(chosen)) ? " checked" : "") + ">" + choice + "</label>");
                  }
                  continue;
                }
                boolean tick = key.startsWith("checkbox:"), secret = key.startsWith("password:");
                Object value = ((DataObjectList)rows).getItem(i).selectValue(rc, tick || secret ? key.substring(9) : key);
                String text = BaseRenderer.escape(value == null ? "" : value.toString());
                if (select && c == 1)
                  out.write("<label><input type=\"radio\" name=\"" + BaseRenderer.escape(input.getKey()) + ":selected\" value=\"" + i + "\""
                            + (i == 0 ? " checked" : "") + ">" + text + "</label>");
                if (tick)
                  out.write("<label>" + BaseRenderer.escape(field) + " <input type=\"checkbox\" name=\"" + BaseRenderer.escape(field)
                            + "\" value=\"true\"" + ("true".equals(text) ? " checked" : "") + "></label>");
                else
                  out.write((select ? "" : "<label>" + BaseRenderer.escape(field) + " ") + "<input type=\"" + (select ? "hidden" : secret ? "password" : "text")
                            + "\" name=\"" + BaseRenderer.escape(field) + "\" value=\"" + text + "\">" + (select ? "" : "</label>"));
              }
          }
          else if (input.getValue().startsWith("choice:"))
          {
            String[] spec = (input.getValue().substring(7) + ";.").split(";"), source = spec[0].split(",");
            Map<String, String> keys = _keys(source, new java.util.HashMap<String, String>(), "value", "name", "selected");
            Object data = _value(rc, source[0].substring(0, source[0].indexOf('.')));
            Object rows = (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, source[0].substring(source[0].indexOf('.') + 1)) : null;
            if (rows instanceof List)
            {
              // a list of data objects, as the framework binds a choice to it
              ListDataObjectList list = new ListDataObjectList();
              for (Object row : (List<?>)rows)
                list.addItem((DataObject)row);
              rows = list;
            }
            Object current = _value(rc, spec[1].substring(0, spec[1].indexOf('.')));
            current = (current instanceof DataObject) ? ((DataObject)current).selectValue(rc, spec[1].substring(spec[1].indexOf('.') + 1)) : null;
            out.write("<label>" + BaseRenderer.escape(input.getKey()) + " <select name=\"" + BaseRenderer.escape(input.getKey()) + "\">"
                      + (keys.containsKey("empty") ? "<option value=\"\">" + BaseRenderer.escape(keys.get("empty")) + "</option>" : ""));
            for (int i = 0; rows instanceof DataObjectList && i < ((DataObjectList)rows).getLength(); i++)
            {
              DataObject row = ((DataObjectList)rows).getItem(i);
              boolean index = keys.containsKey("index") && String.valueOf(i).equals(String.valueOf(((DataObject)data).selectValue(rc, keys.get("index"))));
              out.write("<option value=\"" + BaseRenderer.escape(String.valueOf(row.selectValue(rc, keys.get("value")))) + "\""
                        + (index || "true".equals(String.valueOf(row.selectValue(rc, keys.get("selected"))))
                           || current != null && current.equals(row.selectValue(rc, keys.get("value"))) ? " selected" : "") + ">"
                        + BaseRenderer.escape(String.valueOf(row.selectValue(rc, keys.get("name")))) + "</option>");
            }
            out.write("</select></label>");
          }
          else if (input.getValue().startsWith("items:") || input.getValue().startsWith("ordered:"))
          {
            boolean ordered = input.getValue().startsWith("ordered:");
            String[] spec = input.getValue().substring(ordered ? 8 : 6).split(";");
            Map<String, String> keys = _keys(spec[0].split(","), new java.util.HashMap<String, String>(), "value", "name");
            Map<String, String> options = new LinkedHashMap<String, String>();
            java.util.Set<String> chosen = new java.util.HashSet<String>();
            for (int s = spec.length - 1; s >= 0; s--)
            {
              String[] list = spec[s].split(",");
              String path = list[0];
              Map<String, String> own = _keys(list, new java.util.HashMap<String, String>(keys));
              int dot = path.indexOf('.');
              Object rows = _value(rc, (dot < 0) ? path : path.substring(0, dot));
              if (dot >= 0)
                rows = (rows instanceof DataObject) ? ((DataObject)rows).selectValue(rc, path.substring(dot + 1)) : null;
              for (int i = 0; rows instanceof DataObjectList && i < ((DataObjectList)rows).getLength(); i++)
              {
                DataObject row = ((DataObjectList)rows).getItem(i);
                String value = String.valueOf(row.selectValue(rc, own.get("value")));
                if (s > 0)
                  chosen.add(value);
                if (!options.containsKey(value))
                  options.put(value, String.valueOf(row.selectValue(rc, own.get("name"))));
              }
            }
            if (ordered) // a choice for each place, the chosen ones' in their order, so that a new order posts in one
            {
              java.util.List<String> places = new java.util.ArrayList<String>(options.keySet());
              places.retainAll(chosen);
              for (int i = 0; i < options.size(); i++)
              {
                out.write("<label>" + BaseRenderer.escape(input.getKey()) + " " + (i + 1) + " <select name=\"" + BaseRenderer.escape(input.getKey())
                          + "\"><option value=\"\"></option>");
                for (Map.Entry<String, String> option : options.entrySet())
                  out.write("<option value=\"" + BaseRenderer.escape(option.getKey()) + "\""
                            + (i < places.size() && places.get(i).equals(option.getKey()) ? " selected" : "") + ">"
                            + BaseRenderer.escape(option.getValue()) + "</option>");
                out.write("</select></label>");
              }
            }
            else
            {
              out.write("<label>" + BaseRenderer.escape(input.getKey()) + " <select multiple name=\"" + BaseRenderer.escape(input.getKey()) + "\">");
              for (Map.Entry<String, String> option : options.entrySet())
                out.write("<option value=\"" + BaseRenderer.escape(option.getKey()) + "\"" + (chosen.contains(option.getKey()) ? " selected" : "")
                          + ">" + BaseRenderer.escape(option.getValue()) + "</option>");
              out.write("</select></label><input type=\"hidden\" name=\"" + BaseRenderer.escape(input.getKey()) + "\" value=\"\">");
            }
          }
          else if (input.getValue().startsWith("checkboxes:") || input.getValue().startsWith("texts:"))
          {
            boolean texts = input.getValue().startsWith("texts:");
            String[] source = input.getValue().substring(input.getValue().indexOf(':') + 1).split(",");
            Map<String, String> keys = _keys(source, new java.util.HashMap<String, String>(), "name", "value", "checked");
            Object data = _value(rc, source[0].substring(0, source[0].indexOf('.')));
            Object rows = (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, source[0].substring(source[0].indexOf('.') + 1)) : null;
            for (int i = 0; rows instanceof DataObjectList && i < ((DataObjectList)rows).getLength(); i++)
            {
              DataObject row = ((DataObjectList)rows).getItem(i);
              Object value = row.selectValue(rc, keys.get("value"));
              if (row.selectValue(rc, keys.get("name")) == null)
                continue;
              String name = BaseRenderer.escape(String.valueOf(row.selectValue(rc, keys.get("name"))));
              if (texts)
                out.write("<label>" + name + " <input type=\"text\" name=\"" + name + "\" value=\""
                          + BaseRenderer.escape(value == null ? "" : String.valueOf(value)) + "\"></label>");
              else
                out.write("<label>" + name + " <input type=\"checkbox\" name=\"" + name + "\""
                          + ((value != null) ? " value=\"" + BaseRenderer.escape(String.valueOf(value)) + "\"" : "")
                          + ("true".equals(String.valueOf(row.selectValue(rc, keys.get("checked")))) ? " checked" : "") + "></label>");
            }
          }
          else if (input.getValue().startsWith("submit:"))
          {
            String path = input.getValue().substring(7).replaceFirst(";@.*", ""), on = input.getValue().replaceFirst("^[^;]*;?@?", "");
            Object data = (path.indexOf('.') < 0) ? null : _value(rc, path.substring(0, path.indexOf('.')));
            Object url = (path.indexOf('.') < 0) ? _fromRoot(context, context.getPageEncoder().encodePageURL(new Page(path)))
              : (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, path.substring(path.indexOf('.') + 1)) : null;
            String carried = on.isEmpty() ? "" : context.getServletRequest().getParameter(on);
            if (url != null && (on.isEmpty() || carried != null && !carried.isEmpty()))
              out.write("<button type=\"submit\" name=\"" + BaseRenderer.escape(input.getKey()) + "\" value=\"true\" formaction=\""
                        + BaseRenderer.escape(url.toString()) + "\">" + BaseRenderer.escape(input.getKey()) + "</button>");
          }
          else if (input.getValue().startsWith("hidden:"))
          {
            String value = input.getValue().substring(7);
            if (value.equals("@"))
              value = (context.getServletRequest().getParameter(input.getKey()) == null) ? "" : context.getServletRequest().getParameter(input.getKey());
            else if (value.indexOf('.') > 0 && _data.containsKey(value.substring(0, value.indexOf('.'))))
            {
              Object data = _value(rc, value.substring(0, value.indexOf('.')));
              data = (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, value.substring(value.indexOf('.') + 1)) : null;
              value = (data == null) ? "" : data.toString();
            }
            out.write("<input type=\"hidden\" name=\"" + BaseRenderer.escape(input.getKey()) + "\" value=\""
                      + BaseRenderer.escape(value) + "\">");
          }
          else if (input.getValue().matches("(text|password|textarea):.+\\..+"))
          {
            String path = input.getValue().substring(input.getValue().indexOf(':') + 1), kind = input.getValue().substring(0, input.getValue().indexOf(':'));
            String mask = (path.indexOf(';') > 0) ? path.substring(path.indexOf(';') + 1) : null;
            path = (mask != null) ? path.substring(0, path.indexOf(';')) : path;
            Object value = _value(rc, path.substring(0, path.indexOf('.')));
            for (String key : path.substring(path.indexOf('.') + 1).split("\\."))
              if (value instanceof DataObjectList && !(value instanceof DataObject))
              {
                StringBuilder items = new StringBuilder();
                for (int i = 0; i < ((DataObjectList)value).getLength(); i++)
                  items.append(i > 0 ? ";" : "").append(((DataObjectList)value).getItem(i).selectValue(rc, key));
                value = items.toString();
              }
              else
                value = (value instanceof DataObject) ? ((DataObject)value).selectValue(rc, key) : null;
            value = (mask != null && value != null && !value.toString().isEmpty()) ? mask : value;
            if (kind.equals("textarea")) // its text after a line break, which a browser drops, so that a first line break is kept
              out.write("<label>" + BaseRenderer.escape(input.getKey()) + " <textarea name=\"" + BaseRenderer.escape(input.getKey()) + "\">\n"
                        + BaseRenderer.escape(value != null ? value.toString() : "") + "</textarea></label>");
            else
              out.write("<label>" + BaseRenderer.escape(input.getKey()) + " <input type=\"" + kind
                        + "\" name=\"" + BaseRenderer.escape(input.getKey()) + "\"" + (value != null ? " value=\"" + BaseRenderer.escape(value.toString()) + "\"" : "")
                        + "></label>");
          }
          else if (input.getValue().startsWith("checkbox:"))
          {
            String value = input.getValue().substring(9), key = (value.indexOf('=') > 0) ? value.substring(value.indexOf('=') + 1) : null;
            Object on = (key == null) ? null : _value(rc, key.substring(0, key.indexOf('.')));
            value = (key == null) ? value : value.substring(0, value.indexOf('='));
            out.write("<label>" + BaseRenderer.escape(input.getKey()) + " <input type=\"checkbox\" name=\"" + BaseRenderer.escape(input.getKey())
                      + "\" value=\"" + BaseRenderer.escape(value) + "\""
                      + (((key == null) ? value.equals(action.getProperty(input.getKey()))
                          : on instanceof DataObject && "true".equals(String.valueOf(((DataObject)on).selectValue(rc, key.substring(key.indexOf('.') + 1)))))
                         ? " checked" : "") + "></label>");
          }
          else
            out.write("<label>" + BaseRenderer.escape(input.getKey()) + " <input type=\"" + BaseRenderer.escape(input.getValue().replaceFirst(":.*", ""))
                      + "\" name=\"" + BaseRenderer.escape(input.getKey()) + "\""
                      + (action.getProperty(input.getKey()) != null ? " value=\"" + BaseRenderer.escape(action.getProperty(input.getKey())) + "\"" : "")
                      + "></label>");
        if (events.isEmpty())
          out.write("<button type=\"submit\">" + BaseRenderer.escape(_title) + "</button>");
        for (String event : events)
        {
          String[] when = _events.get(event).split("[;=]");
          boolean up = upload != null && (uploads == null || uploads.contains(event));
          String go = _navigation(rc, event), to = up ? upload + (upload.contains("?") ? "&" : "?") + "event=" + event : null;
          if (go != null && !go.isEmpty())
          {
            String base = (to != null) ? to : _fromRoot(context, context.getPageEncoder().encodePageURL(action));
            to = base + (base.contains("?") ? "&" : "?") + go;
          }
          if ((when.length < 2 || (when.length == 2 ? (when[1].contains(".") ? _hasRows(rc, when[1]) : page.getProperty(when[1]) != null) : _holds(rc, page, when[1], when[2])))
              && !_tableEvents.contains(event) && !"".equals(go))
            out.write("<button type=\"submit\" name=\"event\" value=\"" + BaseRenderer.escape(event) + "\""
                      + (to != null ? " formaction=\"" + BaseRenderer.escape(to) + "\"" : "")
                      + (upload != null && !up ? " formenctype=\"application/x-www-form-urlencoded\"" : "") + ">"
                      + BaseRenderer.escape(event) + "</button>");
        }
        out.write("</form>\n");
        for (Map.Entry<String, String> table : _tables.entrySet())
        {
          String[] spec = table.getValue().split(";");
          String path = spec[0], source = BaseRenderer.escape(table.getKey());
          boolean bound = path.indexOf(':') > 0;
          String[] keys = bound ? path.substring(path.indexOf(':') + 1).split(",") : new String[] { "value", "blockSize", "maxValue" };
          Object data = _value(rc, path.substring(0, path.indexOf(bound ? ':' : '.')));
          if (!bound)
            data = (data instanceof DataObject) ? ((DataObject)data).selectValue(rc, path.substring(path.indexOf('.') + 1)) : null;
          DataObject nav = (data instanceof DataObject) ? (DataObject)data : null;
          String block = (nav == null) ? "" : String.valueOf(nav.selectValue(rc, keys[1])), max = (nav == null) ? "" : String.valueOf(nav.selectValue(rc, keys[2]));
          if (nav == null || (bound ? !block.matches("[0-9]+") || !max.matches("[0-9]+") || Integer.parseInt(max) <= Integer.parseInt(block)
                                    : !"true".equals(String.valueOf(nav.selectValue(rc, "hasData")))))
            continue;
          String to = BaseRenderer.escape(_fromRoot(context, context.getPageEncoder().encodePageURL(action)));
          List<String> navigation = new ArrayList<String>(java.util.Arrays.asList(spec[1].split(","))), details = new ArrayList<String>();
          for (String detail : new String[] { "show", "hide" })
            if (spec.length > 2 && navigation.remove(detail))
              details.add(detail);
          if (!navigation.isEmpty())
          {
            out.write("<form method=\"post\" id=\"" + source + "\" action=\"" + to + "\"><input type=\"hidden\" name=\"source\" value=\"" + source + "\">" + source + " value");
            for (int start = 1; start <= Integer.parseInt(max); start += Integer.parseInt(block))
              out.write(" <label><input type=\"radio\" name=\"value\" value=\"" + start + "\""
                        + (String.valueOf(start).equals(String.valueOf(nav.selectValue(rc, keys[0]))) ? " checked" : "") + ">" + start + "</label>");
            if (!bound)
              out.write(" <label><input type=\"radio\" name=\"value\" value=\"all\">all</label>");
            out.write("<input type=\"hidden\" name=\"size\" value=\"" + BaseRenderer.escape(block) + "\">");
            for (String event : navigation)
              out.write("<button type=\"submit\" name=\"event\" value=\"" + BaseRenderer.escape(event) + "\">" + BaseRenderer.escape(event) + "</button>");
            out.write("</form>\n");
          }
          if (details.isEmpty())
            continue;
          // the table's details disclosure: show and hide of all its rows (<source>:all), then each row's (<source>:<row>),
          // its show while hidden, its hide while disclosed, each posting the row (from 0) and the rows disclosed
          // (<source>:disclosed:<row>), as the framework's table carries them
          String rowsKey = spec[2].substring(0, spec[2].indexOf('=')), disclosure = spec[2].substring(spec[2].indexOf('=') + 1);
          Object rows = nav.selectValue(rc, rowsKey), states = _value(rc, disclosure.substring(0, disclosure.indexOf('.')));
          states = (states instanceof DataObject) ? ((DataObject)states).selectValue(rc, disclosure.substring(disclosure.indexOf('.') + 1)) : null;
          int length = (rows instanceof DataObjectList) ? ((DataObjectList)rows).getLength() : 0;
          boolean[] disclosed = new boolean[length];
          StringBuilder carried = new StringBuilder();
          for (int i = 0; i < length; i++)
            if (disclosed[i] = states instanceof DataObjectList && i < ((DataObjectList)states).getLength()
                               && "true".equals(String.valueOf(((DataObjectList)states).getItem(i).selectValue(rc, "disclosed"))))
              carried.append("<input type=\"hidden\" name=\"" + source + ":disclosed:" + i + "\" value=\"true\">");
          for (int i = -1; i < length; i++)
          {
            String row = (i < 0) ? "all" : String.valueOf(i);
            out.write("<form method=\"post\" id=\"" + source + ":" + row + "\" action=\"" + to + "\"><input type=\"hidden\" name=\"source\" value=\""
                      + source + "\"><input type=\"hidden\" name=\"value\" value=\"" + row + "\">" + carried + source + " " + row);
            for (String event : details)
              if (i < 0 || event.equals(disclosed[i] ? "hide" : "show"))
                out.write("<button type=\"submit\" name=\"event\" value=\"" + event + "\">" + event + "</button>");
            out.write("</form>\n");
          }
        }
      }
      out.write("</body></html>\n");
      out.flush();
    }

    // A navigation bar's back or next button's field and step (nav.<field>=...), "<field>=<step>"; "" when the bar draws
    // no such button (no step before the first or after the last); null for another event.
    private String _navigation(RenderingContext rc, String event)
    {
      for (Map.Entry<String, String> nav : _navs.entrySet())
      {
        String[] spec = nav.getValue().split(";"), paths = spec[0].split(","), events = spec[1].split(",");
        int step = events[0].equals(event) ? -1 : events[1].equals(event) ? 1 : 0;
        if (step == 0)
          continue;
        int[] values = new int[2];
        for (int i = 0; i < 2; i++)
        {
          Object data = _value(rc, paths[i].substring(0, paths[i].indexOf('.')));
          values[i] = Integer.parseInt(String.valueOf((data instanceof DataObject) ? ((DataObject)data).selectValue(rc, paths[i].substring(paths[i].indexOf('.') + 1)) : null));
        }
        int to = values[0] + step;
        return (to < 1 || to > values[1]) ? "" : nav.getKey() + "=" + to;
      }
      return null;
    }

    // Whether that page property, or that key of a data provider's object (<data name>.<key>), has that value (or one of the
    // values listed, "<value>,<value>"): a message's or an event's button's condition.
    private boolean _holds(RenderingContext context, Page page, String on, String value)
    {
      Object data = on.contains(".") ? _value(context, on.substring(0, on.indexOf('.'))) : null;
      List<String> values = java.util.Arrays.asList(value.split(","));
      return on.contains(".") ? data instanceof DataObject && values.contains(String.valueOf(((DataObject)data).selectValue(context, on.substring(on.indexOf('.') + 1))))
                              : values.contains(page.getProperty(on));
    }

    // Whether that key of that data provider's object ("<data name>.<key>") has a value, a list with rows.
    private boolean _hasRows(RenderingContext context, String path)
    {
      Object data = _value(context, path.substring(0, path.indexOf('.')));
      data = (data instanceof DataObject) ? ((DataObject)data).selectValue(context, path.substring(path.indexOf('.') + 1)) : null;
      return data != null && !(data instanceof DataObjectList && ((DataObjectList)data).getLength() == 0);
    }

    // The value of a data provider of this page, got once per rendering.
    private Object _value(RenderingContext context, String name)
    {
      String target = _data.get(name);
      if (target == null || target.indexOf(';') > 0 && !_hasRows(context, target.substring(target.indexOf(';') + 1)))
        return null;
      if (target.indexOf(';') > 0)
        target = target.substring(0, target.indexOf(';'));
      Object value = context.getProperty(_DATA, name);
      if (value == null)
      {
        try
        {
          value = _call(target, new Class<?>[] { RenderingContext.class, String.class, String.class },
                        new Object[] { context, _namespace, name });
        }
        catch (Error e)
        {
          throw e;
        }
        catch (Throwable t)
        {
          // as the framework does with a failing data binding: reported to the error log, the value left out
          context.getErrorLog().log("Data provider " + target + " failed", t, 1);
          value = null;
        }
        context.setProperty(_DATA, name, (value == null) ? _NULL : value);
      }
      return (value == _NULL) ? null : value;
    }

    String _title;
    String _namespace;
    String _switch;
    String _form;
    final Map<String, String> _events = new LinkedHashMap<String, String>();
    final Map<String, String> _data = new LinkedHashMap<String, String>();
    final Map<String, String> _inputs = new LinkedHashMap<String, String>();
    final Map<String, String> _properties = new LinkedHashMap<String, String>();
    final Map<String, String> _links = new LinkedHashMap<String, String>();
    final Map<String, String> _messages = new LinkedHashMap<String, String>();
    final Map<String, List<String>> _keys = new LinkedHashMap<String, List<String>>();
    final Map<String, String> _tables = new LinkedHashMap<String, String>();
    final java.util.Set<String> _tableEvents = new java.util.HashSet<String>();
    final Map<String, String> _navs = new LinkedHashMap<String, String>();
  }

  // The keys a form's rows are read by: each of those named, by its own name, unless given after the form's data
  // (<name>=<key>, from the second part on), added to those already in keys.
  private static Map<String, String> _keys(String[] parts, Map<String, String> keys, String... names)
  {
    for (String name : names)
      keys.put(name, name);
    for (int c = 1; c < parts.length; c++)
      keys.put(parts[c].substring(0, parts[c].indexOf('=')), parts[c].substring(parts[c].indexOf('=') + 1));
    return keys;
  }

  // Writes the given keys of a data object (a definition list), or of each row of a list (a table).
  private static void _writeKeys(RenderingContext context, Writer out, Object value, String path,
                                 Map<String, List<String>> all) throws IOException
  {
    if (value instanceof java.util.Collection // a list of maps, which the framework reads as its list of data objects
        && ((java.util.Collection<?>)value).stream().allMatch(item -> item instanceof Map || item instanceof DataObject))
    {
      ListDataObjectList list = new ListDataObjectList();
      for (Object item : (java.util.Collection)value)
        list.addItem(item instanceof Map ? new oracle.cabo.ui.data.DictionaryData(new java.util.Hashtable((Map)item)) : (DataObject)item);
      value = list;
    }
    if (value instanceof Object[] && all.containsKey(path)) // an array of beans, read by the keys given as its rows
      value = new oracle.cabo.ui.data.bean.BeanArrayDataObjectList((Object[])value);
    List<String> keys = all.containsKey(path) ? all.get(path) : _ownKeys(context, value);
    if (value instanceof DataObjectList)
    {
      DataObjectList list = (DataObjectList)value;
      out.write("<table border=\"1\"><tr>");
      for (String key : keys)
        out.write("<th>" + BaseRenderer.escape(key) + "</th>");
      out.write("</tr>");
      for (int i = 0; i < list.getLength(); i++)
      {
        if (_writing.get().contains(list.getItem(i))) // the data being written, as _write skips it
          continue;
        out.write("<tr>");
        for (String key : keys)
        {
          out.write("<td>");
          Object cell = (list.getItem(i) == null) ? null : list.getItem(i).selectValue(context, key);
          _writeKey(context, out, list.getItem(i), cell, path + "." + key, all);
          out.write("</td>");
        }
        out.write("</tr>");
      }
      out.write("</table>");
    }
    else if (value instanceof DataObject)
    {
      out.write("<dl>");
      _writing.get().add(value);
      try
      {
        for (String key : keys)
        {
          if (Collections.singletonList("link").equals(all.get(path + "." + key))) // a link line draws it
            continue;
          out.write("<dt>" + BaseRenderer.escape(key) + "</dt><dd>");
          _writeKey(context, out, (DataObject)value, ((DataObject)value).selectValue(context, key), path + "." + key, all);
          out.write("</dd>");
        }
      }
      finally
      {
        _writing.get().remove(value);
      }
      out.write("</dl>");
    }
    else
      _write(context, out, value, 0);
  }

  // Whether keys are given for that path, or for a key below it (the object's own keys then written).
  private static boolean _keyed(Map<String, List<String>> all, String path)
  {
    for (String key : all.keySet())
      if (key.equals(path) || key.startsWith(path + "."))
        return true;
    return false;
  }

  // The keys of a keyed data object, or of a list's rows, in order, as a value is written whole.
  private static List<String> _ownKeys(RenderingContext context, Object value)
  {
    java.util.TreeSet<String> keys = new java.util.TreeSet<String>();
    for (int i = 0; value instanceof DataObjectList && i < ((DataObjectList)value).getLength(); i++)
      if (!_writing.get().contains(((DataObjectList)value).getItem(i)))
        keys.addAll(_ownKeys(context, ((DataObjectList)value).getItem(i)));
    for (Enumeration e = (value instanceof KeyedDataObject) ? ((KeyedDataObject)value).keys(context) : null; e != null && e.hasMoreElements(); )
      keys.add(e.nextElement().toString());
    return new ArrayList<String>(keys);
  }

  // A key's value: by the keys given for it, or whole.
  private static void _writeKey(RenderingContext context, Writer out, Object value, String path,
                                Map<String, List<String>> all) throws IOException
  {
    _writeKey(context, out, null, value, path, all);
  }

  // A key's value of that object (a list's row): by the keys given for it (a link named by the object's value of the key
  // given or a bundle's text, or by the key where that has none), or whole.
  private static void _writeKey(RenderingContext context, Writer out, DataObject object, Object value, String path,
                                Map<String, List<String>> all) throws IOException
  {
    List<String> as = all.get(path);
    String named = (as != null && as.get(0).startsWith("href:")) ? as.get(0).substring(5) : null;
    Object label = (named != null && named.startsWith("key:")) // a bundle's text
      ? java.util.ResourceBundle.getBundle(named.substring(4, named.lastIndexOf('.')), BajaRenderingContext.getBajaContext(context)
          .getServletRequest().getLocale()).getString(named.substring(named.lastIndexOf('.') + 1))
      : (named != null && object != null) ? object.selectValue(context, named) : null;
    if (as != null && as.get(0).startsWith("href") && value != null)
      out.write("<a href=\"" + BaseRenderer.escape(_inContext(context, String.valueOf(value))) + "\">"
                + BaseRenderer.escape((label != null && label.toString().length() > 0) ? label.toString() : path.substring(path.lastIndexOf('.') + 1)) + "</a>");
    else if (Collections.singletonList("markup").equals(all.get(path)) && value != null)
      out.write(String.valueOf(value));
    else if (Collections.singletonList("formatted").equals(all.get(path)) && value != null)
    {
      java.util.regex.Matcher m = Pattern.compile("(?is)<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>|<[^>]*>").matcher(String.valueOf(value));
      int at = 0;
      for (; m.find(); at = m.end())
      {
        out.write(BaseRenderer.escape(_entities(String.valueOf(value).substring(at, m.start()))));
        if (m.group(1) != null)
          out.write("<a href=\"" + BaseRenderer.escape(_entities(m.group(1))) + "\">"
                    + BaseRenderer.escape(_entities(m.group(2).replaceAll("<[^>]*>", ""))) + "</a>");
      }
      out.write(BaseRenderer.escape(_entities(String.valueOf(value).substring(at))));
    }
    else if (_keyed(all, path))
      _writeKeys(context, out, value, path, all);
    else
      _write(context, out, value, 1);
  }

  // The keyed data objects being written: one is not written again inside itself (a page's data whose list of blocks
  // starts with the data itself, as a host's configuration's, is written once).
  private static final ThreadLocal<java.util.Set<Object>> _writing =
    ThreadLocal.withInitial(() -> java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>()));

  // Writes a value: a node rendered, a list as a table (but the rows being written), a keyed data object as a definition
  // list, an array as a list, another value as its text where it has one of its own.
  private static void _write(RenderingContext context, Writer out, Object value, int depth) throws IOException
  {
    if (value instanceof UINode)
      ((UINode)value).render(context);
    else if (value instanceof DataObjectList && depth < 3)
    {
      DataObjectList list = (DataObjectList)value;
      List<Object> keys = new ArrayList<Object>();
      for (int i = 0; i < list.getLength(); i++)
        if (list.getItem(i) instanceof KeyedDataObject && !_writing.get().contains(list.getItem(i)))
          for (Enumeration e = ((KeyedDataObject)list.getItem(i)).keys(context); e.hasMoreElements(); )
          {
            Object key = e.nextElement();
            if (!keys.contains(key))
              keys.add(key);
          }
      Collections.sort(keys, (a, b) -> a.toString().compareTo(b.toString()));
      out.write("<table border=\"1\"><tr>");
      for (Object key : keys)
        out.write("<th>" + BaseRenderer.escape(key.toString()) + "</th>");
      out.write("</tr>");
      for (int i = 0; i < list.getLength(); i++)
      {
        if (_writing.get().contains(list.getItem(i)))
          continue;
        out.write("<tr>");
        DataObject row = list.getItem(i);
        if (keys.isEmpty())
        {
          out.write("<td>");
          _write(context, out, row, depth + 1);
          out.write("</td>");
        }
        for (Object key : keys)
        {
          out.write("<td>");
          _write(context, out, (row == null) ? null : row.selectValue(context, key), depth + 1);
          out.write("</td>");
        }
        out.write("</tr>");
      }
      out.write("</table>");
    }
    else if (value instanceof KeyedDataObject && depth < 3)
    {
      List<Object> keys = Collections.list(((KeyedDataObject)value).keys(context));
      Collections.sort(keys, (a, b) -> a.toString().compareTo(b.toString()));
      out.write("<dl>");
      _writing.get().add(value);
      try
      {
        for (Object key : keys)
        {
          out.write("<dt>" + BaseRenderer.escape(key.toString()) + "</dt><dd>");
          _write(context, out, ((KeyedDataObject)value).selectValue(context, key), depth + 1);
          out.write("</dd>");
        }
      }
      finally
      {
        _writing.get().remove(value);
      }
      out.write("</dl>");
    }
    else if (value instanceof Object[] && depth < 3)
    {
      out.write("<ul>");
      for (Object item : (Object[])value)
      {
        out.write("<li>");
        _write(context, out, item, depth + 1);
        out.write("</li>");
      }
      out.write("</ul>");
    }
    else if (value instanceof DataObject && !(value instanceof KeyedDataObject))
    {
      // a data object that lists no keys, read by key (a table's sort header data, which answers for the column that the
      // event's result sorted by, its value property): the value it holds for that column
      EventResult result = EventResult.getEventResult(BajaRenderingContext.getBajaContext(context));
      Object column = (result == null) ? null : result.getProperty("value");
      Object held = (column == null) ? null : ((DataObject)value).selectValue(context, column);
      if (held != null)
        out.write("<dl><dt>" + BaseRenderer.escape(column.toString()) + "</dt><dd>" + BaseRenderer.escape(held.toString()) + "</dd></dl>");
    }
    else if (value != null && _ownText(context, value))
      out.write(BaseRenderer.escape(value.toString())); // not one whose text would be its class's name and hash (a chart's data source, which no chart draws here; a tree's state), nor hold one (a tree's index of its rows, drawn in its rows)
  }

  // Whether a value has a text of its own: not Object's, its class's name and hash, nor a map's, list's or dictionary
  // data's (whose text is its values') holding such a value.
  private static boolean _ownText(RenderingContext context, Object value)
  {
    if (value instanceof Map)
      return _ownText(context, ((Map)value).keySet()) && _ownText(context, ((Map)value).values());
    if (value instanceof java.util.Collection)
      for (Object item : (java.util.Collection)value)
        if (item != null && !_ownText(context, item))
          return false;
    for (Enumeration e = (value instanceof oracle.cabo.ui.data.DictionaryData) ? ((KeyedDataObject)value).keys(context) : null; e != null && e.hasMoreElements(); )
    {
      Object item = ((KeyedDataObject)value).selectValue(context, e.nextElement());
      if (item != null && !_ownText(context, item))
        return false;
    }
    return !value.toString().equals(value.getClass().getName() + "@" + Integer.toHexString(value.hashCode()));
  }

  // A text's character entities read.
  private static String _entities(String text)
  {
    return text.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&#39;", "'").replace("&amp;", "&");
  }

  // A link's URL given from the servlet's path (the code's servletPath + "/page"): the application's, under its context path.
  private static String _inContext(RenderingContext context, String url)
  {
    javax.servlet.http.HttpServletRequest request = BajaRenderingContext.getBajaContext(context).getServletRequest();
    return url.startsWith(request.getServletPath() + "/") ? request.getContextPath() + url : url;
  }

  // A URL relative to the servlet (as the page encoder gives it) as a path from the server's root.
  private static String _fromRoot(BajaContext context, String url)
  {
    if (url.startsWith("/") || Pattern.compile("[A-Za-z][A-Za-z0-9+.-]*:").matcher(url).lookingAt())
      return url;
    return context.getServletRequest().getContextPath() + context.getServletRequest().getServletPath() + "/" + url;
  }

  private static final PageDescription _REDIRECT = new PageDescription()
  {
    public EventHandler getEventHandler(BajaContext context) { return null; }
    public Object getProperty(String namespace, Object key) { return null; }

    public PageRenderer getPageRenderer(BajaContext context)
    {
      return new PageRenderer()
      {
        public void renderPage(BajaContext context, Page page) throws IOException
        {
          context.getServletResponse().sendRedirect(_fromRoot(context, page.getName()));
        }
      };
    }
  };

  private ServletContext _servletContext;
  private String _header;
  private final Map<String, PageDescription> _registered = new ConcurrentHashMap<String, PageDescription>();
  private final Map<String, PageDefinition> _definitions = new ConcurrentHashMap<String, PageDefinition>();
  private static final String _DATA = "oracle.cabo.servlet.xml.data";
  private static final Object _NULL = new Object();
}
