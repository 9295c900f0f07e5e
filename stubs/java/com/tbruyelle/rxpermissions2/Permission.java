/*
 * Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2), not the real library, which no
 * registry serves: the answer for one permission name. Only the members the app reads.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
