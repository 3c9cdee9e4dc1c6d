// Stand-in for the Bukkit server, not the real one: loads plug-in jars, plays the players' part from lines of input and prints what the plug-ins do.
package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final CommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<Command, JavaPlugin> owners = new HashMap<>();
	private final Map<JavaPlugin, String> plugins = new LinkedHashMap<>();

	public Server(PrintStream out) {
		this.out = out;
		this.console = message -> out.println("[console] " + message);
		Bukkit.setServer(this);
	}

	/** Usage: java -jar server.jar plugin.jar... ; then one line of input per action, until stop. */
	public static void main(String[] args) throws IOException {
		File[] jars = Arrays.stream(args).map(File::new).toArray(File[]::new);
		run(System.in, new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8), null, jars);
	}

	/**
	 * Enables each plug-in (a jar, or a folder of its files) with its data folder in dataFolder, or when that is null in
	 * a folder named after it beside the jar; runs the lines of in until stop or their end; then disables them.
	 */
	public static void run(InputStream in, PrintStream out, File dataFolder, File... plugins) throws IOException {
		Server server = new Server(out);
		for (File plugin : plugins) {
			server.load(plugin, dataFolder);
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null && !line.trim().equals("stop");) {
			if (!line.isBlank()) {
				server.handle(line.trim());
			}
		}
		server.plugins.forEach((plugin, name) -> {
			plugin.onDisable();
			out.println("Disabled " + name);
		});
	}

	/** The in-process start, as the tests use it: runs the lines against one plug-in and returns what is printed. */
	public static String run(File dataFolder, File plugin, String... lines) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		run(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)), new PrintStream(out, true, StandardCharsets.UTF_8),
				dataFolder, plugin);
		return out.toString(StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private void load(File path, File dataFolder) {
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()}, Server.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			String name = (String) description.get("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of());
			declared.forEach((label, properties) -> {
				Command command = new Command(label, properties.get("usage"));
				commands.putIfAbsent(label.toLowerCase(Locale.ROOT), command);
				owners.put(command, plugin);
			});
			plugin.init(this, dataFolder != null ? dataFolder : new File(path.getAbsoluteFile().getParentFile(), name));
			plugin.onEnable();
			plugins.put(plugin, name);
			out.println("Enabled " + name);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Null when no world has that name; a null name is refused, as the real server does. */
	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return worlds.get(name);
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	private void handle(String line) {
		String[] words = line.split("\\s+");
		try {
			if (words[0].startsWith("/")) {
				command(console, words, 0);
				return;
			}
			if (words[0].equals("block")) {
				world(words[1]).setType(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]), Material.valueOf(words[5]));
				return;
			}
			Player player = players.computeIfAbsent(words[0], name -> new Player(name, out, world("world")));
			String action = words.length > 1 ? words[1] : "";
			if (action.startsWith("/")) {
				command(player, words, 1);
				return;
			}
			switch (action) {
				case "at" -> player.setLocation(location(world(words[2]), words, 3, 0, 0));
				case "op" -> player.setOp(true);
				case "perm" -> player.grant(words[2]);
				case "move" -> {
					Location from = player.getLocation();
					Location to = location(from.getWorld(), words, 2, from.getYaw(), from.getPitch());
					pluginManager.callEvent(new PlayerMoveEvent(player, from, to));
					player.setLocation(to);
				}
				case "fall" -> {
					EntityDamageEvent event = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, Double.parseDouble(words[2]));
					pluginManager.callEvent(event);
					out.println(player.getName() + " took " + Player.format(event.getDamage()) + " fall damage");
				}
				case "exp" -> {
					PlayerExpChangeEvent event = new PlayerExpChangeEvent(player, Integer.parseInt(words[2]));
					pluginManager.callEvent(event);
					out.println(player.getName() + " gained " + event.getAmount() + " exp");
				}
				case "hold" -> {
					String[] item = line.split("\\s+", 4);
					player.setItemInHand(new ItemStack(Material.valueOf(item[2]), item.length > 3 ? item[3] : null));
				}
				case "use" -> pluginManager.callEvent(new PlayerInteractEvent(player));
				default -> System.err.println("Unknown line: " + line);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** The point at words[at..at+2], facing the yaw and pitch that follow it, or the given ones when they are left out. */
	private static Location location(World world, String[] words, int at, float yaw, float pitch) {
		boolean facing = words.length > at + 4;
		return new Location(world, Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]),
				facing ? Float.parseFloat(words[at + 3]) : yaw, facing ? Float.parseFloat(words[at + 4]) : pitch);
	}

	/** Runs words[at] (a slash and a command name) with the words after it as arguments, as Bukkit runs a command. */
	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = commands.get(label.toLowerCase(Locale.ROOT));
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			if (!owners.get(command).onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length))) {
				sender.sendMessage(command.getUsage());
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}
}
