package oracle.sysman.emdrep.config;

/**
 *  This interface should be implemented if your want your code to be 
 *  registered with the EMRep installation in order to be configured
 *  post installation. 
 *  
 *  You are required to register your implementation(s) of this interface 
 *  in the configuration.xml file and place this file in your code base
 *  for it to be registered with the EMRep installation. This would remove
 *  the need to hard code your integration into the EMREP installation and
 *  be an efficient way of registering integration apps with EMRep
 *
 */
public interface EMSchemaConfigurable {
 /**
  * Called reflectively inside a loader built from the integrate entry's classpaths; throwing a
  * NON_FATAL exception lets the remaining integrations still run.
  */
 public void perform(IConfigurationContext i_context) throws ConfigurationException;
}
