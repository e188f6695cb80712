// Stand-in for the Paper server.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

/** Reads its plugin.yml through the class loader that loaded the plug-in. */
public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {}
    public void onDisable() {}

    public String getName() { return (String) description.get("name"); }

    /** Null for a name that plugin.yml does not declare. */
    @SuppressWarnings("unchecked")
    public Command getCommand(String name) {
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of());
        // Names are matched exactly and aliases are not looked up here, while Paper lowercases the
        // name and also finds aliases.
        if (!declared.containsKey(name)) return null;
        return commands.computeIfAbsent(name, n -> new Command(declared.get(n).get("usage")));
    }
}
