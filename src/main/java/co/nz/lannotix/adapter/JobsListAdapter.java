package co.nz.lannotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.holder.ViewHolder;
import co.nz.lannotix.util.JobsListItems;

import java.util.ArrayList;

/**
 * Binds each JobsListItems entry to one row inflated from jobs_list_item. The list is stored by
 * reference, not copied, so changes the caller makes to it are seen the next time the list view
 * asks for rows.
 */
public class JobsListAdapter extends BaseAdapter {

	Context ctx;
	LayoutInflater lInflater;
	ArrayList<JobsListItems> jobItems;
	/**
	 * The holder and pos fields are shared by every call to getView and are overwritten each time,
	 * so after a call they describe only the last row bound.
	 */
	ViewHolder holder;
	int pos;

	/**
	 * <p>
	 * Constructor to initialize the view or an instance of JobListAdapter
	 * object. It takes two parameters:
	 * <ul>
	 * <li>Context ctx</li>
	 * <li>ArrayList(JobListItems) jobItems</li>
	 * </ul>
	 * <p>
	 * <li>ctx : This passed context is used to fetch and to assign the context
	 * to gloabl context variable i.e, ctx.</li>
	 * <li>jobItems : An instance of ArrayList class is passed along with the
	 * constructor of the class is initialized. This variable carries the data
	 * to be displayed on the list.</li>
	 * </p>
	 * 
	 * @param context
	 * @param jobItems
	 */
	public JobsListAdapter(Context context, ArrayList<JobsListItems> jobItems) {

		/**
		 * The global context variable is assigned with the context recieved as
		 * parameter. The global context variable is used by factory method to
		 * inflate the layout view of the list.
		 */
		ctx = context;

		/**
		 * The list of jobs to be displayed is assigned to global variable
		 * jobItems.
		 */
		this.jobItems = jobItems;

		/**
		 * This line of code uses the global context variable to use the factory
		 * method context.getSystemService (which is a utility method of Context
		 * to return a handle to the LayoutInflater service). It uses
		 * Context.LAYOUT_INFLATER_SERVICE field which is in turn used by the
		 * method to get a component that can instantiate diffrent views of the
		 * layout.
		 */
		lInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Overridden method to find the number of views required to be
	 * inflated.
	 * 
	 * @return jobItems.size() returns the numb of views required
	 */
	@Override
	public int getCount() {
		// The list given to the constructor must not be null. Its size is the number of rows the
		// list view will request, and a size of 0 gives an empty list.
		return jobItems.size();
	}

	/**
	 * Overriden method to return the object stored at a specific position of
	 * jobItems list
	 * 
	 * @return An object of JobListItems class
	 */
	@Override
	public JobsListItems getItem(int position) {
		// Position must lie from 0 to getCount() - 1. ArrayList.get throws
		// IndexOutOfBoundsException outside that range.
		return jobItems.get(position);
	}

	/**
	 * Overriden method to return the position of the object/view
	 * 
	 * @return Position of the view/object
	 */
	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes if the list is reordered or an
		// earlier item is removed.
		return position;
	}

	/**
	 * <p>
	 * This overriden method is used to set the customer name, customer address
	 * and job id text views of the XMl displayed over the list view.
	 * <ul>
	 * <li><b>int</b> position: As an (INT). It represents an integer containing
	 * the position of the displayed view</li>
	 * <li><b>View</b> convertView: As a (View). It represents a view to be
	 * converted, reusable if not null.</li>
	 * <li><b>ViewHOlder</b> holder: As an instance of {@code Class ViewHolder}.
	 * It represents the View and Layout of the view.</li>
	 * </ul>
	 * On executing the method below mentioned tasks are performed:
	 * <ul>
	 * <li>The position parameter is assigned to the pos field.</li>
	 * <li>checks if the convert view is null.</li>
	 * <li>If convert view is null, it
	 * <ul>
	 * <li>Instanciates view of an instance of ViewHolder.</li>
	 * <li>Assigns to convertView local variable the view of the specific
	 * layout(jobs_list_item.xml)</li>
	 * <li>Initiates the diffrent layout of the view of a type TextView.</li></ul>
	 * </li>
	 * <li>else the convert view is retrieved in holder.</li>
	 * <li>The view holder, assigns the values to diffrent views.</li>
	 * </ul>
	 * </p>
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view keeps its ViewHolder as its tag, so the lookups by id happen once per
		// inflated row. Inflating with attachToRoot false leaves the list view to add the row
		// itself.
		pos = position;

		/**
		 * If condition to check if the View displayed on screen is null (means
		 * not set).
		 */
		if (convertView == null) {

			/**
			 * If the display view is not set, the view holder will be themed on
			 * basis of jobs_list_item.
			 * 
			 * @line Instantiate holder with a new ViewHolder
			 */
			holder = new ViewHolder();

			/**
			 * The local variable convertView is assigned with the same view as
			 * factory method infalte.
			 */
			convertView = lInflater.inflate(R.layout.jobs_list_item, parent,
					false);

			/**
			 * The view holder gets the handle of jobs_list_item.xml TextView
			 * with id job_id assigned to JobId
			 */
			holder.mJobId = (TextView) convertView.findViewById(R.id.job_id);

			/**
			 * The view holder gets the handle of jobs_list_item.xml TextView
			 * with id coc_id assigned to cocId
			 */
			holder.mCocId = (TextView) convertView.findViewById(R.id.coc_id);

			/**
			 * The view holder gets the handle of jobs_list_item.xml TextView
			 * with id constent_textView assigned to mConstent
			 */
			holder.mConstent = (TextView) convertView
					.findViewById(R.id.constent_textView);

			/**
			 * Stores the View in holder as a view tag.
			 */
			convertView.setTag(holder);
		}

		/**
		 * If the display view is not null and is already set and instanciate to
		 * holder object.
		 */
		else {

			/**
			 * Assign convertView's view holder to holder object.
			 */
			holder = (ViewHolder) convertView.getTag();
		}

		/**
		 * Shows the customer name in the TextView with id job_id.
		 */
		holder.mJobId.setText(jobItems.get(position).getmCustomerName());

		/**
		 * Shows the customer address in the TextView with id coc_id.
		 */
		holder.mCocId.setText(jobItems.get(position).getmCustomerAddress());

		/**
		 * Shows the job id in the TextView with id constent_textView.
		 */
		holder.mConstent.setText(jobItems.get(position).getmJobId());
		// Every text is set on every call, so a reused view never shows values left over from the
		// row it held before.
		return convertView;
	}

	// Returns the job item at the given position
	JobsListItems getJobItems(int position) {
		// Package-private shortcut that gives the same result as getItem(position).
		return getItem(position);
	}
}
