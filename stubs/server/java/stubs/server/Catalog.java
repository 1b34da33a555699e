// Stand-in for the app's servers: the read-only lists (festivals, holidays, templates, blessings, horoscope, history...) read from a JSON data file.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The data file given at start (stubs/server/data/catalog.json): one JSON object of named sections. */
class Catalog {

    private final JsonObject sections;

    Catalog(File file) throws IOException {
        if (file == null) {
            sections = new JsonObject();
            return;
        }
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            sections = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** A copy of a list section; empty when the file has none. */
    JsonArray list(String name) {
        JsonElement e = sections.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** A copy of an object section; empty when the file has none. */
    JsonObject object(String name) {
        JsonElement e = sections.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    boolean has(String name) {
        return sections.has(name);
    }
}
