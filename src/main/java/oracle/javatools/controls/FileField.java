package oracle.javatools.controls;

import java.io.File;

import javax.swing.UIManager;

import oracle.javatools.controls.completionfield.CompletionTextField;
import oracle.javatools.controls.completionfield.FieldInsightProvider;
import oracle.javatools.controls.completionfield.FileSystemFieldInsightProvider;

/**
 * A Swing text field for entering valid filesystem paths.
 * <p/>
 * The field provides shortcut completion based on existing files and directories.
 * See {@link FileSystemFieldInsightProvider FileSystemFieldInsightProvider } for
 * more info on what form the field completions take.
 * <p/>
 * The field can be validated for only accepting valid existing files or directories.
 * @see FileSystemFieldInsightProvider
 */
public class FileField extends CompletionTextField
{
  private void initialize()
  {
    _validateExistingFile = false;
  }
  
  /**
   * Creates a FileField where file and directory completions are
   * allowed.
   */
  public FileField()
  {
    this (false);
  }
  
  /**
   * Creates a FileField.
   * @param onlyDirectories a flag indicating whether only directories (not
   * files) are allowed as completions
   */
  public FileField(boolean onlyDirectories)
  {
    // The flag is reset before the provider exists, so a new field accepts any text until
    // validation is enabled.
    initialize();
    getPopupHandler().setAlignWithField(true);
    
    // The completion popup takes the text field background from the current look and feel, so
    // completions blend with the field.
    getPopupHandler().setCompletionBackground(UIManager.getColor("TextField.background"));

    // The provider is created once and kept final, so setOnlyDirectories and isOnlyDirectories
    // always act on the provider registered with the popup handler.
    m_provider = new FileSystemFieldInsightProvider();
    m_provider.setOnlyDirectories(onlyDirectories);
    getPopupHandler().registerInsightProvider(m_provider);
  }
  
  /**
   * Sets whether this <code>FileField</code> shall validate the text
   * in its field against existing files and directories. 
   * <p>
   * If this flag is set, the text is only valid if it denotes an existing
   * file, or an existing directory if only directories are allowed.
   * <p>
   * The default value is <code>false</code>, i.e. the text in this field
   * is valid even if it does not denote an existing file or directory.
   * 
   * @param validateExistingFile flag whether this file field shall validate
   * that its text represents an existing file
   */
  public final void setValidateExistingFile( boolean validateExistingFile )
  {
    _validateExistingFile = validateExistingFile;
  }

  /**
   * Returns whether this <code>FileField</code> shall validate the text
   * in its field against existing files and directories.
   * <p>
   * If this flag is set, the text is only valid if it denotes an existing
   * file, or an existing directory if only directories are allowed.
   * <p>
   * The default value is <code>false</code>, i.e. the text in this field
   * is valid even if it does not denote an existing file or directory.
   * 
   * @return flag whether this file field shall validate that its text
   * represents an existing file
   */
  public final boolean isValidateExistingFile()
  {
    return _validateExistingFile;
  }

  /**
   * Sets whether only directories (not files) are valid completions.
   * @param onlyDirectories a flag indicating whether only directories (not
   * files) are allowed
   */
  public void setOnlyDirectories( boolean onlyDirectories )
  {
    m_provider.setOnlyDirectories(onlyDirectories);
  }

  /**
   * Flag indicating whether only directories (not files) are valid completions.
   * @return true if only directories (not files) are valid completions
   */
  public final boolean isOnlyDirectories()
  {
    return m_provider.isOnlyDirectories();
  }

  /**
   * Returns the same provider the popup handler uses, so changes made through it affect
   * completions directly.
   */
  public FieldInsightProvider getInsightProvider()
  {
    return m_provider;
  }
  
  private final FileSystemFieldInsightProvider m_provider;

  protected boolean isTextValid()
  {
    if (!isValidateExistingFile())
      return true;
    // When validation is on, surrounding whitespace is trimmed before the check. With only
    // directories allowed, an existing plain file is invalid; otherwise any existing file or
    // directory passes. An empty or blank field resolves against the working directory, so its
    // result depends on that directory rather than being rejected outright.
    return this.isOnlyDirectories() ? 
      ( new File( getText().trim() ) ).isDirectory() :
      ( new File( getText().trim() ) ).exists();
  }

  private boolean _validateExistingFile;
  
}
