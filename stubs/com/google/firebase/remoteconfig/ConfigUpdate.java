package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for Firebase Remote Config: ConfigUpdate, the keys whose fetched values differ from the
 * active ones.
 */
public class ConfigUpdate {

    private final Set<String> updatedKeys;

    ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = Collections.unmodifiableSet(updatedKeys);
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
