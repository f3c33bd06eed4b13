package oracle.sysman.emSDK.conf;

/**
 * Adds nothing; it exposes the jdk Platform class under this package name.
 */
public class Platform extends oracle.sysman.emSDK.util.jdk.Platform
{

} // end public class Platform
