/*
 * Groups four public TextView references so one object carries them together.
 */
package co.nz.lannotix.holder;

import android.widget.TextView;

public class ViewHolder {
	public TextView mJobId;
	public TextView mCocId;
	public TextView mConstent;
	public TextView mIcp;

}
