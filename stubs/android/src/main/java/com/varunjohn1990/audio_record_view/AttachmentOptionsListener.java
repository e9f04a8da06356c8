// Stand-in for the unserved JitPack library com.github.varunjohn1990:audio-record-view, written
// from the app's calls: ChatActivity implements it and gets the option chosen in the input bar.
package com.varunjohn1990.audio_record_view;

public interface AttachmentOptionsListener {
    void onClick(AttachmentOption attachmentOption);
}
