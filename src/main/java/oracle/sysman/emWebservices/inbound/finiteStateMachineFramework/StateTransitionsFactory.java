package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

import oracle.sysman.emWebservices.inbound.constants.Constants;

import org.apache.log4j.Category;

/**
 * 	This is the abstract factory class for creating StateTransitions instances
 *	used in the finite state machine.  The concrete factory class is looked up
 *	by name from a property, so it is not fixed at compile time.
 */
public abstract class StateTransitionsFactory {

    private static Category category = Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateTransitionsFactory");

    public abstract StateTransitions getStateTransitionsInstance();

    /**
     * Used to generate the StateTransitions factory within the context of the application's implementation
     * of the finite state machine.
     * @param factoryName The name of the property holding the factory class name.
     * @return The appropriate StateTransitionsFactory for creating StateTransitions instances.
     * @exception InstantiationException Thrown during instantiation if the class cannot be found
     * or the class name is null or invalid.
     */
    public static synchronized StateTransitionsFactory newStateTransitionsFactoryFor( String factoryName )
            throws InstantiationException {
        String className = Constants.getProperty(factoryName);

        if (className != null && !className.equalsIgnoreCase("")){
            try {
                Class factoryClass = Class.forName(className);
                return (StateTransitionsFactory)factoryClass.newInstance();
            }
            catch( ClassNotFoundException e ) {
                // Class loading and access failures are logged and rethrown as
                // InstantiationException.
                category.fatal(e.toString(), e);
                throw new InstantiationException( e.toString() );
            }
            catch( IllegalAccessException e ) {
                category.fatal(e.toString(), e);
                throw new InstantiationException( e.toString() );
            }
        }
        else {
            String msg = "Unable to find factory class name for " + factoryName + ". No property set in WebServicesProviderProperties.txt specifying the class name.";
            category.fatal(msg);
            throw new InstantiationException(msg);
        }
    }  
}
