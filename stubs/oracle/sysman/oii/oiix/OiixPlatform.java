// Stand-in for the installer's OiixPlatform: the installer's numbers for operating system platforms.
// The installer's platform table is not part of this build: the current platform is 0 (unknown),
// and a platform number is valid when it is positive.
package oracle.sysman.oii.oiix;

public class OiixPlatform {

    public static int getCurrentPlatform() {
        return 0;
    }

    public static void validatePlatform(int platform) {
        if (platform <= 0)
            throw new IllegalArgumentException("Not an installer platform number: " + platform);
    }
}
