/*
 * Command-line probe that prints the OCM state parent directory for an agent home or, failing
 * that, a target home, and encodes why each lookup failed in the process exit status. main checks
 * the agent home first and stops at the first home that yields a directory. Agent failure codes
 * use the low three bits and target codes are shifted left by three, so both results fit in one
 * exit value. A usage error exits with 1.
 */
package oracle.sysman.eml.swb.framework.emagentAccess;

import java.io.FileNotFoundException;

import oracle.sysman.ccr.ocmSDK.websvc.InvalidOCMStateException;
import oracle.sysman.ccr.ocmSDK.websvc.OCMConfig;
import oracle.sysman.ccr.ocmSDK.websvc.OCMNotConfiguredException;
import oracle.sysman.ccr.ocmSDK.websvc.PathNotADirectoryException;
import oracle.sysman.ccr.ocmSDK.websvc.UnexpectedOCMConfigException;

public class OCMAccess {
  private static void printHelp() {
    System.out.println("Usage: OCMAccess agent-oracle-home target-oracle-home");
  }

  /**
   * Failure codes 2 to 6 each fit in three bits, which lets main keep the agent result in bits 0-2
   * and the target result in bits 3-5.
   */
  public static final int OCM_NOT_CONFIGURED = 2;
  public static final int INVALID_OCM_STATE = 3;
  public static final int FILE_NOT_FOUND = 4;
  public static final int PATH_EXCEPTION = 5;
  public static final int OTHER_EXCEPTION = 6;

  public static void main(String[] args) {
    if (args == null || args.length != 2) {
      printHelp();
      System.exit(1);
    }

    int returnValue = 0;
    String agentHome = args[0];
    String targetHome = args[1];

    try {
      OCMConfig ocmConfig = OCMConfig.getInstance(agentHome, null);
      String configHome = ocmConfig.getOCMStateParentDir();
      if (configHome != null) {
        System.out.println(configHome);
        // Exit 0 means the agent home answered, and the target home is never consulted.
        System.exit(0);
      }
      // A lookup that returns no directory without throwing counts as OTHER_EXCEPTION.
      returnValue |= OTHER_EXCEPTION;
    } catch (OCMNotConfiguredException e) {
      returnValue |= OCM_NOT_CONFIGURED;
    } catch (InvalidOCMStateException e) {
      returnValue |= INVALID_OCM_STATE;
    } catch (UnexpectedOCMConfigException e) {
      e.printStackTrace();
      returnValue |= OTHER_EXCEPTION;
    } catch (PathNotADirectoryException e) {
      returnValue |= PATH_EXCEPTION;
    } catch (FileNotFoundException e) {
      returnValue |= FILE_NOT_FOUND;
    }

    // Target home results are reported in the bits above the agent home results
    try {
      OCMConfig ocmConfig = OCMConfig.getInstance(targetHome, null);
      String configHome = ocmConfig.getOCMStateParentDir();
      if (configHome != null) {
        System.out.println(configHome);
        // This runs only after the agent lookup failed, so the status keeps the agent code even
        // though a directory was printed, e.g. 2 when the agent home is not configured.
        System.exit(returnValue);
      }
      returnValue |= OTHER_EXCEPTION << 3;
    } catch (OCMNotConfiguredException e) {
      returnValue |= OCM_NOT_CONFIGURED << 3;
    } catch (InvalidOCMStateException e) {
      returnValue |= INVALID_OCM_STATE << 3;
    } catch (UnexpectedOCMConfigException e) {
      e.printStackTrace();
      returnValue |= OTHER_EXCEPTION << 3;
    } catch (PathNotADirectoryException e) {
      returnValue |= PATH_EXCEPTION << 3;
    } catch (FileNotFoundException e) {
      returnValue |= FILE_NOT_FOUND << 3;
    }

    // Both lookups failed here; for example, agent not configured (2) and target file missing (4
    // << 3 = 32) exit with 34.
    System.exit(returnValue);
  }
}
