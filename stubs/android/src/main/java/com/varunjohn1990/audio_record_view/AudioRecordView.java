// Stand-in for the unserved JitPack library com.github.varunjohn1990:audio-record-view, written
// from the app's calls (ChatActivity, VoiceRecording): the chat input bar, built in code into the
// container given to initView. A message field, send and record (mic) buttons, attachment and
// camera icons and a row of attachment options. The ids root, layoutAttachment and
// imageViewCamera are the app's own resource ids, because ChatActivity looks them up.
package com.varunjohn1990.audio_record_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarix.awfar.chat.agent.R;

import java.util.List;

public class AudioRecordView {
    public interface RecordingListener {
        void onRecordingStarted();

        /**
         * Nothing in this stub ever calls onRecordingLocked, because the record button has no
         * slide-up gesture to lock a recording. In the library's view, sliding up locks the
         * recording and triggers this callback.
         */
        void onRecordingLocked();

        void onRecordingCompleted();

        void onRecordingCanceled();
    }

    private EditText messageView;
    private TextView slideToCancel;
    private ImageView emojiView, attachmentView, cameraView, sendView, recordView;
    private LinearLayout layoutAttachment;
    private RecordingListener recordingListener;
    private boolean recording;
    private float startX;

    public void initView(ViewGroup container) {
        Context context = container.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setId(R.id.root);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        layoutAttachment = new LinearLayout(context);
        layoutAttachment.setId(R.id.layoutAttachment);
        layoutAttachment.setVisibility(View.GONE);
        column.addView(layoutAttachment, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        emojiView = icon(row, android.R.drawable.ic_menu_edit);
        messageView = new EditText(context);
        messageView.setMaxLines(4);
        row.addView(messageView, new LinearLayout.LayoutParams(0, -2, 1f));
        slideToCancel = new TextView(context);
        slideToCancel.setGravity(Gravity.CENTER);
        slideToCancel.setVisibility(View.GONE);
        row.addView(slideToCancel, new LinearLayout.LayoutParams(0, -2, 1f));
        attachmentView = icon(row, android.R.drawable.ic_input_add);
        cameraView = icon(row, android.R.drawable.ic_menu_camera);
        cameraView.setId(R.id.imageViewCamera);
        sendView = icon(row, android.R.drawable.ic_menu_send);
        sendView.setId(View.generateViewId());
        sendView.setVisibility(View.GONE);
        recordView = icon(row, android.R.drawable.ic_btn_speak_now);
        column.addView(row, new LinearLayout.LayoutParams(-1, -2));
        root.addView(column, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        container.addView(root, new ViewGroup.LayoutParams(-1, -2));

        attachmentView.setOnClickListener(v -> layoutAttachment.setVisibility(
                layoutAttachment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        messageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.toString().trim().isEmpty();
                sendView.setVisibility(empty ? View.GONE : View.VISIBLE);
                recordView.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
        setupRecordButton();
    }

    // Press starts a recording, release completes it, sliding 100dp to the left cancels it.
    @SuppressLint("ClickableViewAccessibility")
    private void setupRecordButton() {
        final float cancelDistance = 100 * recordView.getResources().getDisplayMetrics().density;
        recordView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    recording = true;
                    startX = event.getRawX();
                    showRecording(true);
                    if (recordingListener != null) recordingListener.onRecordingStarted();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (recording && startX - event.getRawX() > cancelDistance) finishRecording(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (recording) finishRecording(event.getActionMasked() == MotionEvent.ACTION_UP);
                    break;
            }
            return true;
        });
    }

    private void finishRecording(boolean completed) {
        recording = false;
        showRecording(false);
        if (recordingListener == null) return;
        if (completed) recordingListener.onRecordingCompleted();
        else recordingListener.onRecordingCanceled();
    }

    private void showRecording(boolean on) {
        messageView.setVisibility(on ? View.GONE : View.VISIBLE);
        slideToCancel.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private ImageView icon(LinearLayout parent, int drawable) {
        ImageView view = new ImageView(parent.getContext());
        view.setImageResource(drawable);
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        int pad = size / 4;
        view.setPadding(pad, pad, pad, pad);
        parent.addView(view, new LinearLayout.LayoutParams(size, size));
        return view;
    }

    public void setAttachmentOptions(List<AttachmentOption> options, AttachmentOptionsListener listener) {
        layoutAttachment.removeAllViews();
        for (AttachmentOption option : options) {
            LinearLayout item = new LinearLayout(layoutAttachment.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            icon(item, option.getResourceImage());
            TextView title = new TextView(item.getContext());
            title.setText(option.getTitle());
            title.setGravity(Gravity.CENTER);
            item.addView(title);
            item.setOnClickListener(v -> {
                hideAttachmentOptionView();
                listener.onClick(option);
            });
            layoutAttachment.addView(item, new LinearLayout.LayoutParams(0, -2, 1f));
        }
    }

    public void hideAttachmentOptionView() {
        layoutAttachment.setVisibility(View.GONE);
    }

    public void showAttachmentIcon(boolean show) {
        attachmentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCameraIcon(boolean show) {
        cameraView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showEmojiIcon(boolean show) {
        emojiView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void changeSlideToCancelText(int textResourceId) {
        slideToCancel.setText(textResourceId);
    }

    public void setRecordingListener(RecordingListener recordingListener) {
        this.recordingListener = recordingListener;
    }

    public EditText getMessageView() {
        return messageView;
    }

    public View getSendView() {
        return sendView;
    }

    public View getCameraView() {
        return cameraView;
    }
}
