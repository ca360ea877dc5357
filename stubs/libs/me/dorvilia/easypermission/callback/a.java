// Stand-in for the maker's permission helper (not served here; its real names are unknown): told which asked permissions were denied.
package me.dorvilia.easypermission.callback;

import java.util.List;

public interface a {
    void a(List<String> deniedPermissions, List<String> otherPermissions);
}
