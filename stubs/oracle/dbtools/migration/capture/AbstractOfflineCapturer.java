// Stand-in for the migration framework's AbstractOfflineCapturer: the offline capture steps a platform fills in.
package oracle.dbtools.migration.capture;

import java.util.Properties;

import oracle.dbtools.migration.capture.offline.OfflineCaptureException;
import oracle.dbtools.migration.capture.offline.OfflineCapturer;

public abstract class AbstractOfflineCapturer implements OfflineCapturer {

    public String captureInitialize(String inputDirectory, Properties props) throws OfflineCaptureException {
        return captureInitializeImpl(inputDirectory, props);
    }

    protected abstract String captureInitializeImpl(String inputDirectory, Properties props)
        throws OfflineCaptureException;

    /** Copies one of the platform's script files into outputDirectory; returns its path. */
    public abstract String writeFile(String outputDirectory, String subDir, String fileName)
        throws OfflineCaptureException;
}
