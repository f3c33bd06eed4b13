package oracle.j2ee.jmx.remote.soapadapter.shared;

import static org.junit.Assert.*;

import java.lang.management.ManagementFactory;

import org.junit.Test;

public class OC4JMBeanServerAdapterTest {

  @Test
  public void readsAnAttributeOfThisMachinesMBeanServer() throws Exception {
    MBeanServerAdapter adapter = new OC4JMBeanServerAdapter();
    ComplexObjectBean bean = adapter.getAttribute("java.lang:type=Runtime", "VmName", "en", "US");
    assertEquals("VmName", bean.getName());
    assertEquals(ManagementFactory.getRuntimeMXBean().getVmName(),
                 ObjectBeanUtil.getObjectFromComplexObjectBean(bean));
    Object registered = ObjectBeanUtil.getObjectFromComplexObjectBean(
        adapter.isRegistered("java.lang:type=Runtime", null, null));
    assertEquals(Boolean.TRUE, registered);
  }

}
