/*
 * Checks that, with an IntegrationManager that has no search page registered, both
 * SearchPageIntegratorBaseObject.getPageUrl and EcmUIUtil.getSearchPageUrl return an empty string.
 */
package oracle.sysman.eml.ecm.spf;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

import org.junit.Test;

/**
 * The search page's URL as the integrators build it.
 */
public class SearchPageIntegratorBaseObjectTest
{
  @Test
  public void noSearchPageRegisteredGivesNoUrl() throws Exception
  {
    // The manager is initialised with null, and the servlet context returns it for any
    // getAttribute call.
    final IntegrationManager im = new IntegrationManager();
    im.init(null);
    ServletContext context = (ServletContext)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ServletContext.class },
        (proxy, method, args) -> "getAttribute".equals(method.getName()) ? im : null);
    // Every method of this request returns null.
    HttpServletRequest request = (HttpServletRequest)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] { HttpServletRequest.class }, (proxy, method, args) -> null);
    assertEquals("", new SearchPageIntegratorBaseObject().getPageUrl(request, context, "ORACLE_PRODUCTS"));
    // The EcmUIUtil entry point, given a search key, host name and target type, must give the same
    // empty result.
    assertEquals("", EcmUIUtil.getSearchPageUrl(request, context, "OSREGSW", "dbhost1.example.com", "host", null, null));
  }
}
