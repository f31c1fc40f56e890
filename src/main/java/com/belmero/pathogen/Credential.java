package com.belmero.pathogen;

/**
 * A Password object.
 *
 * This is stored in the RMS.
 */
public final class Credential {

    public String name;
    public String password;

    public Credential(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
