/*
 * Sets defaults that hold a bound target type of host, then customized parameters that hold only a
 * header, and checks that the element still reports host as its bound target type.
 */
package oracle.sysman.eml.ip.render.reg;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

/**
 * A report element's default and customized parameters.
 */
public class IPElementTest
{
  @Test
  public void customizedParametersWithoutABoundTargetTypeKeepTheDefaultOne()
  {
    IPElement elem = new IPElement();
    HashMap defaults = new HashMap();
    defaults.put("oracle.sysman.eml.ip.render.elem.boundTargetType", "host");
    elem.setDefParameters(defaults);
    HashMap custom = new HashMap();
    custom.put("oracle.sysman.eml.ip.render.elem.headerParam", "My hosts");
    elem.setParameters(custom);
    assertEquals("host", elem.getBoundTargetType());
  }
}
