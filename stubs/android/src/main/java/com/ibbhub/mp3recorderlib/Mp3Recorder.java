// Stand-in for the unserved JitPack library of package com.ibbhub.mp3recorderlib,
// written from the app's calls: VoiceRecording calls start(path) and stop(). It records 16 kHz
// mono PCM from the microphone with AudioRecord and at stop() writes it to that path as a WAV
// file as long as the recording lasted; where no microphone gives data, the rest is silence.
package com.ibbhub.mp3recorderlib;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3Recorder {
    private static final int RATE = 16000;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private String path;
    private long startedAt;
    private volatile boolean running;
    private Thread reader;

    public void start(String path) {
        this.path = path;
        startedAt = SystemClock.elapsedRealtime();
        running = true;
        reader = new Thread(this::record, "Mp3Recorder");
        reader.start();
    }

    private int bytesSoFar() {
        return (int) ((SystemClock.elapsedRealtime() - startedAt) * RATE / 1000) * 2;
    }

    private void record() {
        AudioRecord record = null;
        try {
            int size = Math.max(4096, AudioRecord.getMinBufferSize(RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            byte[] buffer = new byte[size];
            while (running) {
                int read = record.read(buffer, 0, buffer.length);
                // Never more than the time elapsed: a source that answers at once can't run ahead.
                if (read > 0 && pcm.size() < bytesSoFar()) pcm.write(buffer, 0, read);
                else Thread.sleep(20);
            }
        } catch (Throwable e) {
            // No microphone to record from: stop() writes silence for the whole length.
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (IllegalStateException ignored) {
                }
                record.release();
            }
        }
    }

    public void stop() throws IOException {
        running = false;
        try {
            reader.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        int length = bytesSoFar();
        byte[] data = pcm.toByteArray();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + length));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1)); // PCM
            out.writeShort(Short.reverseBytes((short) 1)); // mono
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(length));
            out.write(data, 0, Math.min(data.length, length));
            out.write(new byte[Math.max(0, length - data.length)]);
        }
    }
}
