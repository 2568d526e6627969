package co.nz.lannotix.databaseconstants;

/**
 * One row of the local inspectoremails table: a user id and that inspector's email, both
 * Strings, each null until set.
 */
public class InspectorEmailConstant {

	String userId;
	String inspectorEmail;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setInspectorEmail(String inspectorEmail) {
		this.inspectorEmail = inspectorEmail;
	}

}
