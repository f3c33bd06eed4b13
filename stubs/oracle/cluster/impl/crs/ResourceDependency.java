// Stand-in for the cluster API's ResourceDependency: one dependency in the clusterware text form
// kind(modifier:...:resource), e.g. hard(intermediate:ora.scan1.vip); entries are joined by spaces.
package oracle.cluster.impl.crs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceDependency {

    public enum DepType {
        HARD_DEP("hard"), PULLUP_DEP("pullup"), WEAK_DEP("weak");
        final String text;
        DepType(String text) { this.text = text; }
    }

    public enum DepModifier {
        INTERMEDIATE_MODIFIER_DEP("intermediate"), TYPE_MODIFIER_DEP("type"), GLOBAL_MODIFIER_DEP("global");
        final String text;
        DepModifier(String text) { this.text = text; }
    }

    private static final Pattern ENTRY = Pattern.compile("(\\w+)\\(([^)]*)\\)");

    private final String resource;
    private final DepType type;
    private final DepModifier[] modifiers;

    ResourceDependency(String resource, DepType type, DepModifier[] modifiers) {
        this.resource = resource;
        this.type = type;
        this.modifiers = modifiers;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(type.text).append('(');
        for (DepModifier m : modifiers)
            sb.append(m.text).append(':');
        return sb.append(resource).append(')').toString();
    }

    public static String toString(ResourceDependency[] deps) {
        StringBuilder sb = new StringBuilder();
        for (ResourceDependency d : deps)
            sb.append(sb.length() > 0 ? " " : "").append(d);
        return sb.toString();
    }

    /** The resources that the attribute's dependencies of the given kind name, modifiers left out. */
    public static String[] getResourceNames(ResourceAttribute attr, DepType type) {
        List<String> names = new ArrayList<String>();
        Matcher m = ENTRY.matcher(attr.getValue() == null ? "" : attr.getValue());
        while (m.find())
            if (m.group(1).equals(type.text)) {
                String target = m.group(2);
                names.add(target.substring(target.lastIndexOf(':') + 1));
            }
        return names.toArray(new String[names.size()]);
    }
}
