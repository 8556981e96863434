// Stand-in for the game server's plug-in API: only what the plug-in and the stand-in server call.
// Paths address nested maps with dots; YAML is read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

@SuppressWarnings("unchecked")
public class FileConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();
    private String header;

    public class Options {
        public Options header(String text) {
            header = text;
            return this;
        }
    }

    public Options options() { return new Options(); }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = map.get(keys[i]);
            if (!(child instanceof Map)) map.put(keys[i], child = new LinkedHashMap<String, Object>());
            map = (Map<String, Object>) child;
        }
        // A null value is stored here; Bukkit's set removes the key instead.
        map.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    /** The value as text, or null when absent. */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** True only for a stored boolean true. */
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    /** Writes the header as comment lines, then the tree as block YAML, creating missing folders. */
    public void save(File file) throws IOException {
        StringBuilder text = new StringBuilder();
        if (header != null) for (String line : header.split("\n")) text.append("# ").append(line).append('\n');
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        text.append(new Yaml(options).dump(root));
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    /** Replaces what is in memory with the file's content. */
    public void load(File file) throws IOException, InvalidConfigurationException {
        String text = Files.readString(file.toPath());
        Object data;
        try {
            data = new Yaml().load(text);
        } catch (YAMLException e) { throw new InvalidConfigurationException(e.getMessage()); }
        // An empty file loads as null and is rejected here; Bukkit loads it as an empty
        // configuration.
        if (!(data instanceof Map)) throw new InvalidConfigurationException(file + " does not hold a map");
        root = (Map<String, Object>) data;
    }
}
