package co.nz.lannotix.helper;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Records the work detail voice note from the microphone to
 * Construction/WorkDetailAudio.mp3 on external storage, the file the test
 * results screen plays and uploads. Each recording replaces the last. Despite the name the
 * file holds AAC in an MPEG-4 container, since Android cannot encode MP3; players detect the
 * format. RecordOfInspVoiceRecorder records the same way to its own file.
 */
public class WorkDetailVoiceRecorder {

	private final String mFileName;

	private MediaRecorder mRecorder;

	public WorkDetailVoiceRecorder() {
		this("WorkDetailAudio.mp3");
	}

	WorkDetailVoiceRecorder(String fileName) {
		mFileName = fileName;
	}

	/**
	 * Starts recording, first ending any recording still running. A failure to start is only
	 * printed and leaves nothing recording.
	 */
	public void startRecording() {
		stopRecording();
		File folder = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/Construction/");
		folder.mkdirs();
		MediaRecorder recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setOutputFile(new File(folder, mFileName).getAbsolutePath());
			recorder.prepare();
			recorder.start();
			mRecorder = recorder;
		} catch (IOException e) {
			e.printStackTrace();
			recorder.release();
		} catch (RuntimeException e) {
			e.printStackTrace();
			recorder.release();
		}
	}

	/**
	 * Stops and releases the recorder. Does nothing when no recording is running, so Stop can be
	 * pressed before Record.
	 */
	public void stopRecording() {
		if (mRecorder == null) {
			return;
		}
		try {
			mRecorder.stop();
		} catch (RuntimeException e) {
			// stop throws when nothing was captured, for example right after start.
			e.printStackTrace();
		}
		mRecorder.release();
		mRecorder = null;
	}
}
