package oracle.javatools.editor.language.java;

/**
 * Abstract class for registering extended Java coding style options.
 *
 */
public abstract class CodingStyleProvider {
    
  /**
   * Returns a CodingStyleOptions implementation with extended coding style options.
   * @return CodingStyleOptions the extended coding style options
   */  
  public abstract CodingStyleOptions getCodingStyleOptions();

  /**
   * Sets the coding style options provider implementation.
   * Only one CodingStyleProvider can be registered at one time.
   * 
   * @param provider the implementation that provides coding style options.
   */
  protected static void setCodingStyleProvider(CodingStyleProvider provider) {
    // Replaces any earlier registration; the last provider set wins, and passing null clears it.
    INSTANCE = provider;
  }
  
  /**
   * Returns the registered coding style provider.
   * 
   * @return the registered provider, or null if no provider has been registered.
   */
  public static CodingStyleProvider getCodingStyleProvider() {
    // Never falls back to DEFAULT_PROVIDER, so callers must handle null themselves.
    return INSTANCE;
  }
  
  /**
   * Hidden default constructor.
   */
  protected CodingStyleProvider() {
    super();    
  }
  
  /**
   * Static field read and written without synchronization.
   */
  private static CodingStyleProvider INSTANCE;
  
  /**
   * A default CodingStyleProvider that returns default options.
   * The default options indent by 8 columns and enable all indentation
   * and alignment options.
   */
  public static final CodingStyleProvider DEFAULT_PROVIDER = new CodingStyleProvider() {
    @Override
    public CodingStyleOptions getCodingStyleOptions() {
      // Returns a new options object on each call rather than one shared instance.
      return new CodingStyleOptions() {
        public int getIndentSize() {
          return 8;
        }

        public boolean getIndentClassMembers() {
          return true;
        }

        public boolean getIndentControlBlocks() {
          return true;
        }

        public boolean getIndentBlockChildren() {
          return true;
        }

        public boolean getIndentSwitchCases() {
          return true;
        }

        public boolean getWrapAlign() {
          return true;
        }
        
      };
    }
  };


}
