package com.urbanairship.channel;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Airship SDK: TagEditor, which collects tag changes until apply(). Blank tags are
 * ignored; the last change to a tag wins.
 */
public class TagEditor {

    private final AirshipChannel channel;

    private final Set<String> added = new LinkedHashSet<>();

    private final Set<String> removed = new LinkedHashSet<>();

    TagEditor(AirshipChannel channel) {
        this.channel = channel;
    }

    public TagEditor addTag(String tag) {
        if (tag != null && !tag.trim().isEmpty()) {
            String trimmed = tag.trim();
            removed.remove(trimmed);
            added.add(trimmed);
        }
        return this;
    }

    public TagEditor removeTag(String tag) {
        if (tag != null && !tag.trim().isEmpty()) {
            String trimmed = tag.trim();
            added.remove(trimmed);
            removed.add(trimmed);
        }
        return this;
    }

    public void apply() {
        channel.applyTagEdits(added, removed);
        added.clear();
        removed.clear();
    }
}
