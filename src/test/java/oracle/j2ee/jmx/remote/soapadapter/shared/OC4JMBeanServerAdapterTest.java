/*
 * Starts an Axis SimpleAxisServer on a free loopback port with the deploy.wsdd service
 * description, then calls the MBeanServerAdapter service's getAttribute operation over SOAP
 * against this JVM's platform MBean server. Replies come back as ComplexObjectBean objects, which
 * ObjectBeanUtil turns back into Java values for comparison. A Sample MBean registered for the
 * second half checks that a one-element long array and a char survive the round trip. Both the
 * MBean registration and the server are undone in finally blocks.
 */
package oracle.j2ee.jmx.remote.soapadapter.shared;

import static org.junit.Assert.*;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.management.ObjectName;
import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Test;

public class OC4JMBeanServerAdapterTest {

  @Test
  public void readsAnAttributeOfThisMachinesMBeanServerOverSoap() throws Exception {
    SimpleAxisServer server = new SimpleAxisServer();
    server.setMyConfig(new FileProvider(getClass().getResourceAsStream("/oracle/j2ee/jmx/remote/soapadapter/deploy.wsdd")));
    // Port 0 lets the system pick a free port, with a backlog of 5, bound to loopback only; the
    // chosen port is read back to build the endpoint.
    server.setServerSocket(new ServerSocket(0, 5, InetAddress.getLoopbackAddress()));
    server.start(true);
    try {
      Call call = (Call) new Service().createCall();
      call.setTargetEndpointAddress("http://127.0.0.1:" + server.getServerSocket().getLocalPort()
                                    + "/axis/services/MBeanServerAdapter");
      // Each bean class is mapped to its simple name in the service's namespace with Axis bean
      // serializers, so the reply can be read as a ComplexObjectBean.
      for (Class c : new Class[] { ComplexObjectBean.class, ObjectBean.class, ObjectBeanProperties.class }) {
        call.registerTypeMapping(c, new QName("urn:oracle.j2ee.jmx.remote.soapadapter", c.getSimpleName()),
                                 BeanSerializerFactory.class, BeanDeserializerFactory.class);
      }
      call.setOperationName("getAttribute");
      ComplexObjectBean bean = (ComplexObjectBean) call.invoke(
          new Object[] { "java.lang:type=Runtime", "VmName", "en", "US" });
      assertEquals("VmName", bean.getName());
      // Client and server share this JVM, so the unwrapped value must equal the local Runtime
      // MXBean's VmName.
      assertEquals(ManagementFactory.getRuntimeMXBean().getVmName(),
                   ObjectBeanUtil.getObjectFromComplexObjectBean(bean));

      // an array of one number stays an array, a char keeps its value
      ObjectName sample = new ObjectName("test:type=Sample");
      ManagementFactory.getPlatformMBeanServer().registerMBean(new Sample(), sample);
      try {
        bean = (ComplexObjectBean) call.invoke(new Object[] { sample.toString(), "Ids", "en", "US" });
        // The primitive long[] comes back as a Long[] holding 42 after unwrapping.
        assertArrayEquals(new Long[] { 42L }, (Object[]) ObjectBeanUtil.getObjectFromComplexObjectBean(bean));
        bean = (ComplexObjectBean) call.invoke(new Object[] { sample.toString(), "Separator", "en", "US" });
        assertEquals(':', ObjectBeanUtil.getObjectFromComplexObjectBean(bean));
      } finally {
        ManagementFactory.getPlatformMBeanServer().unregisterMBean(sample);
      }
    } finally {
      server.stop();
    }
  }

  /**
   * Standard MBean naming: Sample's management interface is SampleMBean, and each getter becomes a
   * read-only attribute, such as getIds becoming Ids.
   */
  public interface SampleMBean {
    long[] getIds();
    char getSeparator();
  }

  public static class Sample implements SampleMBean {
    public long[] getIds() { return new long[] { 42 }; }
    public char getSeparator() { return ':'; }
  }

}
