package oracle.javatools.dialogs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

/**
 * <code>MessageDialogPersistence</code> reads and writes the message dialog preferences from/to a standard
 * properties file.
 */
public class MessageDialogPersistence
{
    /**
     * Returns whether or not the MessageDialog with the given ID should be hidden.
     *
     * @param   messageDialogId the message dialog ID.
     *
     * @return  <code>true</code> if the message dialog with the given ID should be hidden; otherwise,
     *          <code>false</code> if it should be displayed.
     *
     * @throws  NullPointerException if <code>messageDialogId</code> is <code>null</code>.
     */

    public final boolean isHidden(String messageDialogId)
    {
        // String.valueOf turns a missing key into "null", which parses as false, so a dialog that
        // was never recorded is shown. Any stored value other than a case-insensitive "true" also
        // counts as not hidden.
        String setting = String.valueOf(getSettings().get(messageDialogId));
        return Boolean.valueOf(setting);
    }

    /**
     * Registers the value of whether or not the MessageDialog with the given ID should be hidden.
     *
     * @param   messageDialogId the message dialog ID.
     * @param   isHidden <code>true</code> if the message dialog should be hidden; <code>false</code> if the
     *          message dialog should be visible.
     *
     * @throws  NullPointerException if <code>messageDialogId</code> is <code>null</code>.
     */

    public final void setHidden(String messageDialogId, boolean isHidden)
    {
        Map settings = getSettings();

        // If loading failed, settings is the immutable empty map and nothing is recorded.
        if(settings == Collections.EMPTY_MAP)
        {
            return;
        }

        // The hidden flag and the confirmed value are stored under the same key, so setting one
        // overwrites the other.
        settings.put(messageDialogId, String.valueOf(isHidden));
        // Each change writes the whole file at once; write errors are reported through handleError
        // and are not thrown.
        safeSave(settings);
    }

    /**
     * Returns the registered confirmed value of the button clicked in the Message dialog with the given ID. If no
     * value is registered, then <code>null</code> should be returned.
     *
     * @param   messageDialogId the message dialog ID.
     *
     * @return  the registered confirmed value of the button clicked in the Message dialog with the given ID, or
     *          <code>null</code> if no such value was registered.
     *
     * @throws  NullPointerException if <code>messageDialogId</code> is <code>null</code>.
     */

    public final Boolean getConfirmed(String messageDialogId)
    {
        String setting = (String)getSettings().get(messageDialogId);
        // Only a missing key gives null. Any stored value other than "true" gives false.
        return setting != null ? Boolean.valueOf(setting) : null;
    }

    /**
     * Registers the confirmed value of the button clicked for the Message dialog with the given ID. If the given
     * value is <code>null</code> then the registered value should be unregistered.
     *
     * @param   messageDialogId the message dialog ID.
     * @param   isConfirmed the confirmed value of the button clicked for the Message dialog with the given ID, or
     *          <code>null</code> if the registered value should be unregistered.
     *
     * @throws  NullPointerException if <code>messageDialogId</code> is <code>null</code>.
     */

    public final void setConfirmed(String messageDialogId, Boolean isConfirmed)
    {
        Map settings = getSettings();

        // If loading failed, settings is the immutable empty map and nothing is recorded.
        if(settings == Collections.EMPTY_MAP)
        {
            return;
        }

        if(isConfirmed == null)
        {
            settings.remove(messageDialogId);
        }
         else
        {
            String setting = isConfirmed.toString();
            settings.put(messageDialogId, setting);
        }

        safeSave(settings);
    }

    /**
     * Clear all settings.
     */

    final void clearSettings()
    {
        // The file is replaced with empty content even when an earlier load had failed.
        _settings = new Properties();
        safeSave(_settings);
    }

    /**
     * Save the settings safely
     * @param settings The settings
     */

    private void safeSave(Map settings)
    {
        try
        {
            saveSettings(settings);
        }
         catch (IOException ioe)
        {
            handleError(ioe);
        }
    }

    /**
     * Returns the message dialog preferences.
     *
     * @return  the message dialog preferences.
     */

    private Map getSettings()
    {
        if(_settings == null)
        {
            try
            {
                _settings = loadSettings();
            }
             catch (IOException ioe)
            {
                handleError(ioe);
                // After a failed load, this immutable marker stops retries and tells saveSettings
                // to skip writing, so a file that could not be read is never overwritten.
                _settings = Collections.EMPTY_MAP;
            }
        }

        return _settings;
    }

    /**
     * Load the settings.
     * @return the saved settings
     * @throws IOException if there is an error reading the properties file
     */

    protected Map loadSettings()
        throws IOException
    {
        File persistenceFile = new File(getUserDirectory(), PERSISTENCE_FILE);

        // A missing file simply means no preferences have been recorded yet; it is not an error.
        if(persistenceFile.exists() == false)
        {
            return new Properties();
        }

        Properties p = new Properties();
        InputStream fis = new FileInputStream(persistenceFile);
        try
        {
            p.load(fis);
        }
        finally
        {
            fis.close();
        }
        return p;
    }

    /**
     * Save the settings
     * @param settings the settings
     * @throws IOException if there is an error writing to the properties file
     */

    protected void saveSettings(Map settings)
        throws IOException
    {
        // The comparison is by identity: only the marker set after a failed load is skipped, not
        // an ordinary empty map.
        if(settings == Collections.EMPTY_MAP)
        {
            return;
        }

        File persistenceFile = new File(getUserDirectory(), PERSISTENCE_FILE);
        // The file is truncated as soon as it is opened, before any entry is written.
        PrintWriter w = new PrintWriter(new FileWriter(persistenceFile));

        if(settings instanceof Properties == false)
        {
            Properties p = new Properties();

            for(Object entry : settings.entrySet())
            {
                Map.Entry e = (Map.Entry)entry;
                Object keyObject = e.getKey();
                Object valueObject = e.getValue();
                p.setProperty(String.valueOf(keyObject), String.valueOf(valueObject));
            }

            // Properties.list writes a header line and truncates values over 40 characters, so
            // this output is not a faithful store; short values such as "true" and "false" still
            // load back correctly.
            p.list(w);
        }
         else
        {
            ((Properties)settings).list(w);
        }

        w.close();
    }

    /**
     * Returns the user's home directory.
     * @return the user's home directory
     */

    protected File getUserDirectory()
    {
        return new File(System.getProperty("user.home"));
    }

    /**
     * If there is a problem read/writing the preferences file, this method is called to report that problem.
     * @param e The problem.
     */

    protected void handleError(Exception e)
    {
        // A null parent means the dialog has no owner window. The call blocks until the user
        // closes it.
        ExceptionDialog.showExceptionDialog(null, e);
    }

    private Map _settings;

    private static final String PERSISTENCE_FILE = ".oracle_javatools_msgdlg.properties";
}
