package com.urbanairship.channel;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Airship SDK: AirshipChannel, the device channel and its tag set.
 */
public class AirshipChannel {

    private final Set<String> tags = new LinkedHashSet<>();

    public TagEditor editTags() {
        return new TagEditor(this);
    }

    /**
     * A copy of the channel's tags.
     */
    public Set<String> getTags() {
        synchronized (tags) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
    }

    void applyTagEdits(Set<String> added, Set<String> removed) {
        synchronized (tags) {
            tags.removeAll(removed);
            tags.addAll(added);
        }
    }
}
