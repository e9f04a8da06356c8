// Stand-in for the unserved JitPack library com.github.varunjohn1990:audio-record-view, written
// from the app's calls: Util.getChatDefaultList builds these (id, title, icon) and
// ChatActivity.onClick(AttachmentOption) reads the id of the chosen one.
package com.varunjohn1990.audio_record_view;

public class AttachmentOption {
    private final int id;
    private final String title;
    private final int resourceImage;

    public AttachmentOption(int id, String title, int resourceImage) {
        this.id = id;
        this.title = title;
        this.resourceImage = resourceImage;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResourceImage() {
        return resourceImage;
    }
}
