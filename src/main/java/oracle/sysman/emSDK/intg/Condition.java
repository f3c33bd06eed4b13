package oracle.sysman.emSDK.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

/**
 * Decides whether an integrated link or URL generator applies to a page of the given type with
 * the given properties.
 */
public interface Condition
{
  public boolean isSatisified(ServletContext context, ServletRequest request, String pageType, Map properties);
}
