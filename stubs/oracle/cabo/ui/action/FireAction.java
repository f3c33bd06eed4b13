// Stand-in for the web UI framework's FireAction: submits the page's form with an event.
package oracle.cabo.ui.action;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.Parameter;

public class FireAction extends ClientAction
{
  public FireAction(String event)
  {
    this(event, true);
  }

  public FireAction(String event, boolean formSubmitted)
  {
    _event = event;
    _formSubmitted = formSubmitted;
  }

  public void setUnvalidated(boolean unvalidated) { _unvalidated = unvalidated; }
  public void setFormName(String formName) { _formName = formName; }
  public void setParameters(Parameter[] parameters) { _parameters = parameters; }
  public String getEvent() { return _event; }

  /** Sets the form's "event" (and the parameters) and submits it; without a form, goes to ?event=. */
  public String getScript(RenderingContext context, UINode node, Boolean returnValue)
  {
    StringBuilder values = new StringBuilder("event:'" + _event + "'");
    if (_parameters != null)
      for (Parameter p : _parameters)
        values.append(",'").append(p.getKey()).append("':'").append(p.getValue()).append("'");
    String form = (_formName != null) ? "document.forms['" + _formName + "']" : "document.forms[0]";
    String script = _formSubmitted
      ? "var f=" + form + ",v={" + values + "};for(var k in v){var e=f.elements[k];"
        + "if(!e){e=document.createElement('input');e.type='hidden';e.name=k;f.appendChild(e);}e.value=v[k];}f.submit();"
      : "location.search='?event=" + _event + "';";
    return script + (Boolean.FALSE.equals(returnValue) ? "return false;" : "");
  }

  private final String _event;
  private final boolean _formSubmitted;
  /**
   * getScript never reads this flag, so the script is the same either way; the framework's
   * FireAction uses it to skip the form's client-side validation.
   */
  private boolean _unvalidated;
  private String _formName;
  private Parameter[] _parameters;
}
