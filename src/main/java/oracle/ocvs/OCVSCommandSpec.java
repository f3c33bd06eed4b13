package oracle.ocvs;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The description of a command: the regular expression of its names, its class, its options
 * (letters, each followed by '.' when it takes an argument or '<' when the argument is optional)
 * and whether it takes arguments.
 */
public class OCVSCommandSpec {
    private final String _tokenSpec;
    private final Class _commandClass;
    private final String _optionSpec;
    private final boolean _useArguments;

    public OCVSCommandSpec(String tokenSpec, Class commandClass, String optionSpec) {
        this(tokenSpec, commandClass, optionSpec, true);
    }

    public OCVSCommandSpec(String tokenSpec, Class commandClass, String optionSpec, boolean useArguments) {
        _tokenSpec = tokenSpec;
        _commandClass = commandClass;
        _optionSpec = optionSpec;
        _useArguments = useArguments;
    }

    public String getTokenSpec() {
        return _tokenSpec;
    }

    public Class getCommandClass() {
        return _commandClass;
    }

    public String getOptionSpec() {
        return _optionSpec;
    }

    public boolean getUseArguments() {
        return _useArguments;
    }

    /**
     * Puts the scanned options into the option map, in their order. An option that
     * {@link #populateOption} leaves alone is passed to the server as it was given.
     */
    public void populateOptions(Map options, Collection cmdOptions) {
        Iterator itr = cmdOptions.iterator();
        while (itr.hasNext()) {
            OCVSCommandOption cmdOption = (OCVSCommandOption)itr.next();
            Map commandOptions = new LinkedHashMap();
            populateOption(commandOptions, cmdOption);
            if (commandOptions.isEmpty()) {
                commandOptions.put(new OCVSOption("-" + cmdOption.getId(), OCVSOption.TYPE_ARGUMENT), cmdOption.getArgument());
            }
            options.putAll(commandOptions);
        }
    }

    /**
     * Puts the command's own key for an option that means more than its letter.
     */
    protected void populateOption(Map options, OCVSCommandOption cmdOption) {
    }
}
