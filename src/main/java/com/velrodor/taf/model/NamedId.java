/*
 * Holds an int id and a name, both fixed at construction.
 */
package com.velrodor.taf.model;

final class NamedId {

    public final int id;
    public final String name;

    public NamedId(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
