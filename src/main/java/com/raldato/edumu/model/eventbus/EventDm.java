/*
 * Immutable pairing of an int type code with a Dm value; the constants 0 to 4 name the codes, but
 * the constructor accepts any int and any Dm, including null.
 */
package com.raldato.edumu.model.eventbus;

import com.raldato.edumu.model.data.Dm;

public class EventDm {
    public final static int NEW = 0;
    public final static int NOTIFICATION = 1;
    public final static int READ = 2;
    public final static int NEW_LIST = 3;
    public final static int REMOVE_MESSAAGE = 4;

    private int type;
    private Dm dm;

    public EventDm(int type, Dm dm) {
        this.type = type;
        this.dm = dm;
    }

    public int getType() {
        return type;
    }

    public Dm getDm() {
        return dm;
    }
}
