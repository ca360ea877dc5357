// Stand-in for the maker's permission helper (not served here; its real names are unknown): told that all asked permissions are granted.
package me.dorvilia.easypermission.callback;

public interface b {
    void a();
}
