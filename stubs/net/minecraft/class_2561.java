// Minecraft stand-in: Text: a translatable reads its value from the assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String text) { return new class_5250(text); }

    static class_5250 method_43469(String key, Object... args) {
        try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + key.split("\\.")[0] + "/lang/en_us.json")) {
            JsonElement value = in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(key);
            // Full String.format runs here, whereas the game's translations fill only %s, numbered
            // %1$s and %% forms.
            return new class_5250(value == null ? key : String.format(value.getAsString(), args));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
