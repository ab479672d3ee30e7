package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Test access to the stand-in's tables: adds the odd rows an error path needs and reads rows back. */
public class StudyRows {
    /** Adds a row given as JSON ({URL} = the server's url). */
    public static void add(SchoolServer s, String table, String json) {
        synchronized (s) {
            s.tab(table).add(JsonParser.parseString(json.replace("{URL}", s.url())));
        }
    }

    /** The live table: what is added to it is served. */
    public static JsonArray table(SchoolServer s, String name) {
        synchronized (s) {
            return s.tab(name);
        }
    }

    public static JsonObject find(SchoolServer s, String table, String key, Object value) {
        synchronized (s) {
            return s.find(table, key, value);
        }
    }
}
