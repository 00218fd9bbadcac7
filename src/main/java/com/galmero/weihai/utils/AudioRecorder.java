/*
 * Records microphone audio into a new AMR-NB 3GP file in the app's external music directory, named
 * from the current time in milliseconds. The path and name are kept so callers can upload or
 * delete the file after stopRecording. Only one MediaRecorder is held at a time.
 */
package com.galmero.weihai.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;

public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private MediaRecorder recorder;
    private String filePath;
    private String fileName;
    private Context context;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    // 启动录音
    public void startRecording() {
        // getExternalFilesDir returns null when external storage is unavailable; then nothing is
        // recorded, and filePath and fileName keep their earlier values.
        File file = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (file != null) {
            fileName = "ai_ask_" + System.currentTimeMillis() + ".3gp"; // 设置音频文件名
            File audioFile = new File(file, fileName);
            filePath = audioFile.getAbsolutePath();

            if (recorder != null) {
                recorder.release();
            }
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);

            try {
                recorder.prepare();
                recorder.start();
            } catch (Exception e) {
                e.printStackTrace();
                // Releasing and nulling on failure means a later stopRecording does nothing.
                recorder.release();
                recorder = null;
            }
        }
    }

    // 停止录音
    public void stopRecording() {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    // 删除录音文件
    public void deleteAudioFile() {
        File audioFile = new File(filePath);
        if (audioFile.exists()) {
            audioFile.delete(); // 删除文件
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
