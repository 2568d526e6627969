package co.nz.lannotix.databaseconstants;

/**
 * One row of the local userdetails table: the logged-in user's id, email, password and
 * inspector flag, all Strings, each null until set.
 */
public class UserDetailsConstant {

	String userId;
	String email;
	String password;
	String isInspector;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setIsInspector(String isInspector) {
		this.isInspector = isInspector;
	}

}
