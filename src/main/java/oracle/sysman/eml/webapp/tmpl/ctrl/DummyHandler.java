/*
 * Page handler that adds no behaviour of its own: its event handling passes each page event to
 * PageHandler and returns that forward.
 */
package oracle.sysman.eml.webapp.tmpl.ctrl;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

public class DummyHandler extends PageHandler
{
 
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
      ServletException
      {
    return super.handleEvent(pageInfo);
      }
}
