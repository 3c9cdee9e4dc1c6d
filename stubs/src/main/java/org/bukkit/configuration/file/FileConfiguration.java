// Stand-in for the Bukkit API, not the real server: a plug-in's settings, kept in a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.util.Vector;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();

	/** Reads the file; a missing or empty file gives no keys. */
	public static FileConfiguration load(File file) {
		FileConfiguration config = new FileConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				Map<?, ?> map = new Yaml().load(reader);
				if (map != null) {
					map.forEach((key, value) -> config.values.put(String.valueOf(key), value));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A Vector is kept as its x, y and z. */
	public void set(String path, Object value) {
		values.put(path, value instanceof Vector vector ? new TreeMap<>(Map.of("x", vector.getX(), "y", vector.getY(), "z", vector.getZ())) : value);
	}

	/** A stored number's int value, fraction dropped; 0 when the key is missing or holds no number. */
	public int getInt(String path) {
		return values.get(path) instanceof Number number ? number.intValue() : 0;
	}

	/** Null when the key is missing. */
	public String getString(String path) {
		return getString(path, null);
	}

	/** The default when the key is missing. */
	public String getString(String path, String def) {
		Object value = values.get(path);
		return value == null ? def : value.toString();
	}

	/** The default when the key holds no vector. */
	public Vector getVector(String path, Vector def) {
		if (values.get(path) instanceof Map<?, ?> map && map.get("x") instanceof Number x && map.get("y") instanceof Number y
				&& map.get("z") instanceof Number z) {
			return new Vector(x.doubleValue(), y.doubleValue(), z.doubleValue());
		}
		return def;
	}
}
