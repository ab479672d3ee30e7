package schoolserver;

import com.google.gson.JsonObject;

/** Test access to the stand-in's state, to change it as the school's admin would (school status, licence, users). */
public class SessionRows {
    public static JsonObject db(SchoolServer s) {
        return s.db;
    }
}
