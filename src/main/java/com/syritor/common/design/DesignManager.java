/*
 * Process-wide store of DesignData, backed by one JSON file per design in a designs folder under
 * the config directory. The singleton is built on class load, and its constructor locates the
 * folder and then fills an in-memory cache from every *.json file there. Saves and deletes update
 * the cache first and then the file. getDesign falls back to reading the file when the cache
 * misses. Every file path comes from resolveDesignFile, which accepts only IDs whose file stays
 * inside the folder.
 */
package com.syritor.common.design;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DesignManager {
    private static final Logger LOGGER = LogManager.getLogger(DesignManager.class);
    private static final DesignManager INSTANCE = new DesignManager();

    /**
     * Keyed by the ID stored inside each design's JSON, which can differ from the file name.
     */
    private final Map<String, DesignData> cache = new ConcurrentHashMap<>();
    private Path designsDirectory;

    private DesignManager() {
        // The directory must be set before reloadFromDisk, which returns early while it is null.
        initDirectory();
        reloadFromDisk();
    }

    public static DesignManager getInstance() {
        return INSTANCE;
    }

    private void initDirectory() {
        try {
            Path configDir = FMLPaths.CONFIGDIR.get();
            // FMLPaths.CONFIGDIR can throw outside a loaded mod environment; the catch below then
            // uses a path relative to the working directory.
            designsDirectory = configDir.resolve("syritor").resolve("designs");
        } catch (Exception e) {
            // Fall back to a relative config path
            designsDirectory = Path.of("config", "syritor", "designs");
        }

        try {
            if (!Files.exists(designsDirectory)) {
                Files.createDirectories(designsDirectory);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to create designs directory: {}", designsDirectory, e);
        }
    }

    public Path getDesignsDirectory() {
        return designsDirectory;
    }

    public synchronized void reloadFromDisk() {
        // The cache is cleared first, so designs that exist only in memory and were never written
        // are lost on reload.
        cache.clear();
        if (designsDirectory == null || !Files.exists(designsDirectory)) {
            return;
        }

        try (DirectoryStream<Path> stream = Files.newDirectoryStream(designsDirectory, "*.json")) {
            for (Path entry : stream) {
                try {
                    String json = Files.readString(entry, StandardCharsets.UTF_8);
                    DesignData data = DesignData.fromJson(json);
                    // Unparseable files and files without an ID are skipped. If two files share an
                    // ID, the one read later replaces the earlier, in whatever order the directory
                    // stream yields them.
                    if (data != null && data.getId() != null) {
                        cache.put(data.getId(), data);
                    }
                } catch (Exception e) {
                    LOGGER.warn("Failed to load design from file {}: {}", entry.getFileName(), e.getMessage());
                }
            }
        } catch (IOException e) {
            LOGGER.error("Failed to read designs directory", e);
        }

        LOGGER.info("Loaded {} SyriTor designs from disk", cache.size());
    }

    public synchronized boolean saveDesign(DesignData design) {
        if (design == null || design.getId() == null) {
            return false;
        }

        // The cache is updated before the write, so the design stays visible in memory even when
        // this method returns false.
        cache.put(design.getId(), design);

        if (designsDirectory == null) {
            initDirectory();
        }

        // An ID like "../other" resolves to a file outside the folder, gets null here, and nothing
        // is written.
        Path target = resolveDesignFile(design.getId());
        if (target == null) {
            LOGGER.warn("Refusing to write design with invalid ID: {}", design.getId());
            return false;
        }
        try {
            String json = design.toJson();
            Files.writeString(target, json, StandardCharsets.UTF_8);
            LOGGER.info("Saved design '{}' (ID: {}) to {}", design.getName(), design.getId(), target);
            return true;
        } catch (IOException e) {
            LOGGER.error("Failed to write design {}", design.getId(), e);
            return false;
        }
    }

    public synchronized boolean deleteDesign(String id) {
        if (id == null) {
            return false;
        }

        // The entry leaves the cache even when the file cannot be removed. Without a file to
        // delete, the method returns false.
        cache.remove(id);

        if (designsDirectory == null) {
            return false;
        }

        Path target = resolveDesignFile(id);
        if (target == null) {
            return false;
        }
        try {
            return Files.deleteIfExists(target);
        } catch (IOException e) {
            LOGGER.error("Failed to delete design file {}", target, e);
            return false;
        }
    }

    public Optional<DesignData> getDesign(String id) {
        if (id == null) {
            return Optional.empty();
        }
        DesignData data = cache.get(id);
        if (data != null) {
            return Optional.of(data);
        }

        // Try loading from disk if it is not cached
        if (designsDirectory != null) {
            Path target = resolveDesignFile(id);
            if (target != null && Files.exists(target)) {
                try {
                    String json = Files.readString(target, StandardCharsets.UTF_8);
                    data = DesignData.fromJson(json);
                    if (data != null) {
                        // Cached under the ID found in the file, not the requested one. A file
                        // whose stored ID differs is therefore cached under its stored ID, and the
                        // next lookup for the requested ID reads the file again.
                        cache.put(data.getId(), data);
                        return Optional.of(data);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return Optional.empty();
    }

    private Path resolveDesignFile(String id) {
        // Requires designsDirectory to be non-null; every caller checks or initializes it first.
        Path base = designsDirectory.toAbsolutePath().normalize();
        Path target = base.resolve(id + ".json").normalize();
        // After normalizing, the target must sit under the base and not be the base itself. For
        // "abc" this gives base/abc.json. For "../x" it gives a sibling of the base, so null is
        // returned.
        if (!target.startsWith(base) || target.equals(base)) {
            return null;
        }
        return target;
    }

    public List<DesignData> getAllDesigns() {
        List<DesignData> list = new ArrayList<>(cache.values());
        // Sort by newest first
        list.sort((a, b) -> Long.compare(b.getCreatedAt(), a.getCreatedAt()));
        return list;
    }

    public List<DesignData> getDesignsByType(DesignType type) {
        // A null type means no filter; the result uses the same newest-first order.
        if (type == null) {
            return getAllDesigns();
        }
        List<DesignData> list = new ArrayList<>();
        for (DesignData d : cache.values()) {
            if (d.getType() == type) {
                list.add(d);
            }
        }
        list.sort((a, b) -> Long.compare(b.getCreatedAt(), a.getCreatedAt()));
        return list;
    }
}
