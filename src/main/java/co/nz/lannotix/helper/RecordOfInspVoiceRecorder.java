package co.nz.lannotix.helper;

/**
 * Records the record of inspection voice note from the microphone to
 * Construction/RecordOfInspectionAudio.mp3 on external storage, the file the test results
 * screen plays and uploads, as WorkDetailVoiceRecorder does for the work detail note.
 */
public class RecordOfInspVoiceRecorder extends WorkDetailVoiceRecorder {

	public RecordOfInspVoiceRecorder() {
		super("RecordOfInspectionAudio.mp3");
	}
}
