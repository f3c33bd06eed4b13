package oracle.sysman.eml.ecm.csa.applet;

import java.applet.Applet;

/**
 * The client system analyzer applet, the class that the deployment page's
 * EMBED and OBJECT tags name as their code. The browser's plug-in loads it;
 * the load-test tool (test.testCSA.PostTester) extends it to post collected
 * client data the way the applet does.
 */
public class CSA extends Applet
{
}
