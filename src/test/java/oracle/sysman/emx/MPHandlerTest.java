/*
 * Calls the private static MPHandler.reorderHandlers through reflection and checks that a
 * one-element handler array comes back unchanged, both for a deploy and for an undeploy.
 */
package oracle.sysman.emx;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;

import org.junit.Test;

public class MPHandlerTest
{
    @Test
    public void aRepositoryDeployOfOneEcmHandlerOrUndeployOfOnePolicyHandlerKeepsIt() throws Exception
    {
        Method reorder = MPHandler.class.getDeclaredMethod("reorderHandlers", Object[].class, DeploymentDestination.class, boolean.class);
        reorder.setAccessible(true);
        Object ecm = new OmsSQLFileHandler("ECM_DEPLOY", 1), policy = new OmsSQLFileHandler("POLICY_UNDEPLOY", 2);
        Object[] deploy = { ecm }, undeploy = { policy };
        // The deploy array is passed with true and the undeploy array with false, each with an
        // OmsDestination built from nulls.
        reorder.invoke(null, deploy, new OmsDestination(null, null), true);
        reorder.invoke(null, undeploy, new OmsDestination(null, null), false);
        assertSame(ecm, deploy[0]);
        assertSame(policy, undeploy[0]);
    }
}
