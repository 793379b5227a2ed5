// Stand-in for the host (the game's chat Component), for runs and tests only; not in the mod's jar.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;

public interface Component {
    /** The plain text, appended parts included, translations resolved from the mod's lang file. */
    String getString();

    Set<ChatFormatting> styles();

    List<Component> m_7360_();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    /** Chat-component JSON: {"text"|"translate", the style flags, "extra": [...]} via Gson. */
    class Serializer {
        private static final Gson GSON = new Gson();

        public static String m_130703_(Component component) { return GSON.toJson(toTree(component)); }

        public static MutableComponent m_130701_(String json) {
            return json == null ? null : fromTree(JsonParser.parseString(json));
        }

        private static JsonElement toTree(Component c) {
            MutableComponent m = (MutableComponent) c;
            JsonObject o = new JsonObject();
            if (m.key != null) o.addProperty("translate", m.key); else o.addProperty("text", m.text);
            for (ChatFormatting f : m.styles()) {
                if (f.m_126664_()) o.addProperty(f.m_126666_(), true); else o.addProperty("color", f.m_126666_());
            }
            if (!m.m_7360_().isEmpty()) {
                JsonArray extra = new JsonArray();
                m.m_7360_().forEach(part -> extra.add(toTree(part)));
                o.add("extra", extra);
            }
            return o;
        }

        /**
         * A JSON array throws here at getAsJsonObject; the game reads an array's first element as
         * the component and the rest as its siblings.
         */
        private static MutableComponent fromTree(JsonElement e) {
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            JsonObject o = e.getAsJsonObject();
            MutableComponent m = o.has("translate") ? m_237115_(o.get("translate").getAsString())
                    : m_237113_(o.has("text") ? o.get("text").getAsString() : "");
            for (ChatFormatting f : ChatFormatting.values()) {
                if (f.m_126664_() ? o.has(f.m_126666_()) && o.get(f.m_126666_()).getAsBoolean()
                        : o.has("color") && o.get("color").getAsString().equals(f.m_126666_())) {
                    m.m_130940_(f);
                }
            }
            if (o.has("extra")) o.getAsJsonArray("extra").forEach(part -> m.m_7220_(fromTree(part)));
            return m;
        }
    }
}
