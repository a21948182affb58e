/*
 * Stand-in for the push SDK's alias/tag result callback (no registry serves the push SDK).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
