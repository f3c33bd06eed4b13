// Stand-in for the IDE's RegisteredByExtension: marks a class as registered by the named
// extension's manifest.
package oracle.ide.extension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisteredByExtension {
    String value();
}
