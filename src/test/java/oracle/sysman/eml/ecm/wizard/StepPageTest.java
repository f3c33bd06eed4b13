/*
 * Builds a three-page wizard, disables the middle page, and asks the last page for its train data.
 * It then checks that two train children are listed and that both the navigation maximum and the
 * current value are 2.
 */
package oracle.sysman.eml.ecm.wizard;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.data.DataSet;

import org.junit.Test;

/**
 * A wizard step's train.
 */
public class StepPageTest
{
  @Test
  public void theTrainShowsOnlyTheEnabledSteps()
  {
    Steps steps = new Steps();
    StepPage[] pages = new StepPage[3];
    for (int i = 0; i < pages.length; i++)
    {
      pages[i] = new StepPage();
      pages[i].setName("step" + i);
      steps.addPage(pages[i]);
    }
    pages[1].setEnabled(false);
    // toDataObject takes a request; this proxy answers each of its calls with null.
    ServletRequest request = (ServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { ServletRequest.class }, (p, m, a) -> null);

    Map pageData = (Map) pages[2].toDataObject(request);

    assertEquals(2, ((DataSet) pageData.get("trainChildren")).getLength());
    assertEquals(new Integer(2), ((Map) pageData.get("navData")).get("maxValue"));
    assertEquals(new Integer(2), pageData.get("value"));
  }
}
