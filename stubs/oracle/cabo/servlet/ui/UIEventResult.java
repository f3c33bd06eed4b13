// Stand-in for the web UI framework's UIEventResult: an event result that also hands the next page
// data (e.g. a MessageData's messages).
package oracle.cabo.servlet.ui;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.data.DataProvider;

public class UIEventResult extends EventResult
{
  /** A result that keeps the page the event came to. */
  public UIEventResult()
  {
    super(null);
  }

  public UIEventResult(Page page)
  {
    super(page);
  }

  public DataProvider getDataProvider() { return _provider; }
  public void setDataProvider(DataProvider provider) { _provider = provider; }

  private DataProvider _provider;
}
