package oracle.sysman.emx;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <code>MPPropertyDeploymentPlanner</code> extends the
 * {@link DefaultDeploymentPlanner} by ensuring that the properties
 * of the {@link ManagementPlugin} being deployed match any properties
 * instances of the destination if the property shares the same name.
 * Additionally, an optional customized value check may be registered
 * for each property per planner instance.
 *
 * @see oracle.sysman.emx.MPPropertyChecker
 */
public class MPPropertyDeploymentPlanner extends DefaultDeploymentPlanner
{
	/** Name -> MPPropertyChecker map */
	private Map m_propName2propChecker = null;
	
	/**
	 * Constructs a new MPPropertyDeploymentPlanner without any optional 
	 * properties checks defined.
	 */
	public MPPropertyDeploymentPlanner()
	{
	}

	/**
	 * Add an {@link MPPropertyChecker} for the named property
	 *
	 * @param propName    The name of the ManagementPlugin property
	 * @param checker     The checker to verify values of this property
	 */
	public void addPropChecker(String propName, MPPropertyChecker checker)
	{
		// The checker map is created on first use; with no checkers, every value is compared with
		// equals.
		if (m_propName2propChecker == null)
			m_propName2propChecker = new HashMap();
		// Adding a checker for a name that already has one replaces the earlier checker.
		m_propName2propChecker.put(propName, checker);
	}   // End of addPropChecker

	/**
	 * Checks the property values of the ManagementPlugin and the DeploymentDestination.  
	 *
	 * @param te  the <code>ManagementPlugin</code> that would be deployed. 
	 * @param dd  the destination specified for deployment.
	 *
	 * @return the deployment plan as a <code>DeploymentPlan</code>
	 *
	 * @throws DeploymentPlanException if the deployment plan cannot be completed for
	 * for this <code>ManagementPlugin</code>.
	 * @throws InvalidDestinationException if the <code>DeploymentDestination</code> is
	 * incompatible with the <code>ManagementPlugin</code>.
	 * @throws InvalidMPEntryException if the <code>MPEntry</code> is
	 * incompatible with the <code>DeploymentDestination</code>.
	 */
	public DeploymentPlan getDeploymentPlan(ManagementPlugin te, DeploymentDestination dd)
		throws DeploymentPlanException, InvalidDestinationException, InvalidMPEntryException
	{
		// Check all the target properties match corresponding
		// destination properties as well...
		Map teProps = te.getProperties();
		Map ddProps = dd.getAttributes();

		for (Iterator iter = teProps.keySet().iterator(); iter.hasNext(); )
		{
			String tePropName = (String) iter.next();
			Object tePropVal = teProps.get(tePropName);
			// Only the plug-in's properties are checked; extra destination attributes are ignored.
			Object ddPropVal = ddProps.get(tePropName);
			// Properties the destination does not define are not checked
			if(ddPropVal == null) {
				continue;
			}
			MPPropertyChecker checker = null;
			
			if (m_propName2propChecker != null)
				checker = (MPPropertyChecker) m_propName2propChecker.get(tePropName);
			
			// A registered checker replaces equals entirely. Without a checker, a null plug-in
			// value with a non-null destination value is a mismatch.
			if ((checker != null && checker.check(tePropVal, ddPropVal) == false) ||
				(checker  == null && (tePropVal == null || tePropVal.equals(ddPropVal) == false)))
			{
				// The arguments are the property name, then the plug-in value, then the
				// destination value; a null plug-in value is reported as "null".
				StatusError sErr =  new StatusError(EmxMsg.class.getName(),
										 "MP_PROPERTY_MISMATCH_ERROR",
										 new String[]{tePropName, String.valueOf(tePropVal),
											 ddPropVal.toString()});
				throw new DeploymentPlanException(sErr);
			}
		}   // End of for
		// The default plan is built only after every property has passed.
		return super.getDeploymentPlan(te, dd);
	}   // End of getDeploymentPlan
}   // End of MPPropertyDeploymentPlanner
