package oracle.classloader;

import java.util.StringTokenizer;
import java.util.jar.Attributes;

import oracle.classloader.util.ArrayUtils;
import oracle.classloader.util.PropertyUtils;
import oracle.classloader.util.VersionNumber;

/**
 * Specifies an extension dependency for the enclosing object, such as a Jar
 * file.  The dependency is extension-format specific.
 */
public class ExtensionDependency
     extends ExtensionDeclaration
{
  /**
   * Indicates that the dependency is currently satisfied
   */
  public static final int COMPATIBLE = 0;

  /**
   * Indicates the extension name stored in the dependency doesn't match the
   * one obtained from the candidate jar.
   */
  public static final int MATCHING_EXTENSION_NAME_NOT_FOUND = 1;

  /**
   * Indicates that the dependency has a specification version, but the
   * candidate does not have one.
   */
  public static final int SPECIFICATION_VERSION_REQUIRED = 2;

  /**
   * Indicates that the dependency has an implementation vendor ID, but the
   * candidate does not have one.
   */
  public static final int IMPLEMENTATION_VENDOR_ID_REQUIRED = 3;

  /**
   * Indicates that the dependency has an implementation version, but the
   * candidate does not have one.
   */
  public static final int IMPLEMENTATION_VERSION_REQUIRED = 4;

  /**
   * Indicates that either the specification version in the dependency is
   * invalid, or the specification version in the candidate jar is invalid.
   */
  public static final int INVALID_SPECIFICATION_VERSION = 5;

  /**
   * Indicates that the dependency requires a higher specification version
   * than the candidate provides.
   */
  public static final int SPECIFICATION_UPGRADE_REQUIRED = 6;

  /**
   * Indicates that the implementation vendor ID of the candidate does not
   * match the one required by the dependency.
   */
  public static final int VENDOR_SWITCH_REQUIRED = 7;

  /**
   * Indicates that either the implementation version in the dependency is
   * invalid, or the implementation version in the candidate jar is invalid.
   */
  public static final int INVALID_IMPLEMENTATION_VERSION = 8;

  /**
   * Indicates that the dependency requires a higher implementation version
   * than the candidate provides.
   */
  public static final int IMPLEMENTATION_UPGRADE_REQUIRED = 9;

  /**
   * Internal constructor - sets only the attributes of the extension
   * dependency.
   */
  private ExtensionDependency(SharedCodeSource source,
                               String extensionName,
                               Attributes attrs)
  {
    // Reuses the prefixed-attribute constructor, so dependencies are never entered into the global
    // declaration table.
    super(source, extensionName, attrs);
  }

  /**
   * Retrieves all of the ExtensionDependency objects specified by this
   * manifest file.
   *
   * @param source The source (typically a jar) from which to retrieve
   *                the dependencies.
   * @param attributes The attributes, typically from the manifest in the
   *                    jar.
   *
   * @return The set of extension dependencies, or null if none are declared.
   */
  public static ExtensionDependency [] getDependencies(SharedCodeSource source,
                                                       Attributes attributes)
  {
    ExtensionDependency [] result = null;

    if (attributes != null)
    {
      String list = attributes.getValue(Attributes.Name.EXTENSION_LIST);

      if (list != null)
      {
        int count = 0;

        // Starts with room for eight entries; append grows the array when count reaches its
        // length.
        result = new ExtensionDependency[8];

        // Extension-List is split on whitespace, and each token is the prefix for that
        // dependency's own attributes.
        StringTokenizer st = new StringTokenizer(list);

        while (st.hasMoreTokens())
        {
          String name = st.nextToken();

          ExtensionDependency dep = new ExtensionDependency(source, name, attributes);

          // count++ passes the current slot and then moves past it, so after the loop count equals
          // the number of dependencies read.
          result = (ExtensionDependency [])
                     ArrayUtils.append(ExtensionDependency.class, result, count++, dep);
        }

        // Trimming to count removes unused capacity. A list that is present but holds only
        // whitespace still yields a non-null result, not null.
        result = (ExtensionDependency [])ArrayUtils.trim(result, count);
      }
    }

    return result;
  }

  /**
   * Resolves the dependencies of a particular code source by obtaining a
   * query with each dependency specified.
   *
   * @param source The source whose dependencies are being resolved
   * @param loader The loader that should be used to resolve the
   *                class pointed to by the dependencies
   */
  public static synchronized void resolveAll(SharedCodeSource source,
                                             PolicyClassLoader loader)
  {
    ExtensionDependency [] deps = source.getExtensionDependencies();

    if (deps != null)
    { boolean warnIfDependencyNotSatisfied =
                PropertyUtils.getBooleanProperty("manifest.dependencies.warn.only", false);

      // One query is built per dependency and the result is not kept; any effect comes from the
      // query constructor itself.
      for (int i=0; i<deps.length; i++)
        new ExtensionDependencyQuery(loader, deps[i], !warnIfDependencyNotSatisfied);
    }
  }

  /**
   * Checks whether a candidate extension satisfies this dependency.  The
   * extension names must match, and any specification version,
   * implementation vendor ID and implementation version required by this
   * dependency must be present and valid in the candidate, with versions at
   * least as high as the ones required.
   * @param candidate a candidate extension that we should compare to this
   *                   dependency.
   * @return COMPATIBLE if the candidate satisfies this dependency, otherwise
   *          one of the other status constants of this class describing
   *          the first problem found.
   */
  int getCompatibilityWith(ExtensionDeclaration candidate)
  {
    // Names are compared ignoring case, while vendor IDs below must match exactly.
    if (!getExtensionName().equalsIgnoreCase(candidate.getExtensionName()))
      // they don't have the same extension name.
      return MATCHING_EXTENSION_NAME_NOT_FOUND;

    // The checks run in a fixed order (spec version, vendor ID, impl version), and only the first
    // failure is reported, so reordering them changes which code callers see.
    VersionNumber ourVersion = getSpecificationVersion();

    if (ourVersion != null)
    {
      // An invalid required version is rejected before the candidate is looked at, so no candidate
      // can satisfy it.
      if (!ourVersion.isValid())
        // if our version can't be fixed, then we can't guarantee that
        // this loaded extension will satisfy (nothing is loadable).
        return INVALID_SPECIFICATION_VERSION;

      VersionNumber candidateVersion = candidate.getSpecificationVersion();

      if (candidateVersion == null)
      {
        // the version is undefined, but we have a version defined
        return SPECIFICATION_VERSION_REQUIRED;
      }
      else if (!candidateVersion.isValid())
      {
        // the version in the candidate is busted.
        return INVALID_SPECIFICATION_VERSION;
      }
      else if (ourVersion.compare(candidateVersion) > 0)
      {
        // the version here is greater than the candidate's version
        return SPECIFICATION_UPGRADE_REQUIRED;
      }
    }

    String ourID = getImplementationVendorID();

    if (ourID != null)
    {
      String candidateID = candidate.getImplementationVendorID();

      if (candidateID == null)
        // we need an impl vendor ID, and it doesn't exist in the version
        // that was provided.
        return IMPLEMENTATION_VENDOR_ID_REQUIRED;
      else if (!ourID.equals(candidateID))
        // the two don't match.
        return VENDOR_SWITCH_REQUIRED;
    }

    ourVersion = getImplementationVersion();

    if (ourVersion != null)
    {
      if (!ourVersion.isValid())
        // if our version can't be fixed, then we can't guarantee that
        // this loaded extension will satisfy (nothing is loadable).
        return INVALID_IMPLEMENTATION_VERSION;

      VersionNumber candidateVersion = candidate.getImplementationVersion();

      if (candidateVersion == null)
      {
        // the version is undefined, but we have a version defined
        return IMPLEMENTATION_VERSION_REQUIRED;
      }
      else if (!candidateVersion.isValid())
      {
        // the version in the candidate is busted.
        return INVALID_IMPLEMENTATION_VERSION;
      }
      else if (ourVersion.compare(candidateVersion) > 0)
      {
        // the version here is greater than the candidate's version
        return IMPLEMENTATION_UPGRADE_REQUIRED;
      }
    }

    // if we get here, then all is kosher
    return COMPATIBLE;
  }

}
