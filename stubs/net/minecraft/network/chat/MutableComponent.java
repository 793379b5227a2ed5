// Stand-in for the host (the game's MutableComponent), for runs and tests only; not in the mod's jar.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static Map<String, String> language;

    final String text;
    final String key;
    private final Set<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /**
     * Formats pile up in a set, so two colours are both kept and only the later in enum order
     * survives serialising; the game's style holds one colour, which the last one applied
     * replaces.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        styles.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        Collections.addAll(styles, formats);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override public Set<ChatFormatting> styles() { return styles; }
    @Override public List<Component> m_7360_() { return siblings; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(key != null ? translate(key) : text);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    /** The English names the mod ships in assets/syritor/lang/en_us.json; unknown keys stay as they are. */
    private static synchronized String translate(String key) {
        if (language == null) {
            language = new HashMap<>();
            try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/syritor/lang/en_us.json")) {
                if (in != null) {
                    language.putAll(new Gson().<Map<String, String>>fromJson(
                            new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
                }
            } catch (Exception ignored) {
            }
        }
        return language.getOrDefault(key, key);
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && Component.Serializer.m_130703_(m).equals(Component.Serializer.m_130703_(this));
    }
    @Override public int hashCode() { return Component.Serializer.m_130703_(this).hashCode(); }
    @Override public String toString() { return getString(); }
}
