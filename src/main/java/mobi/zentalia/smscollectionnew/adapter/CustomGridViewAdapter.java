/*
 * Feeds a grid of categories, each shown as a round icon with a caption, and opens a list screen
 * for the tapped category. indexList is what the grid shows, while filterList keeps the list given
 * to the constructor, so every search starts from the full set rather than from earlier results.
 * The filter matches the search text against each item's tag without regard to case.
 * publishResults then swaps indexList and redraws. The table names and extra caption given to the
 * constructor are passed on unchanged to the next screen.
 */
package mobi.zentalia.smscollectionnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import mobi.zentalia.smscollectionnew.ListViewActivity;
import mobi.zentalia.smscollectionnew.R;
import mobi.zentalia.smscollectionnew.database.DatabaseHelper;
import mobi.zentalia.smscollectionnew.database.PrefManager;
import mobi.zentalia.smscollectionnew.model.SmsModel;

public class CustomGridViewAdapter extends BaseAdapter implements Filterable {

    private Context mContext;
    private ArrayList<SmsModel>indexList;
    private ArrayList<SmsModel>filterList;
    CustomFilter filter;
    private String  tblName, extraInfo, tblIndex;
    DatabaseHelper db;
    PrefManager prefManager;

    public CustomGridViewAdapter(Context mContext, ArrayList<SmsModel> indexList, String tblName, String extraInfo, String tblIndex) {
        this.mContext = mContext;
        this.indexList = indexList;
        // Both fields start as the same list; publishResults later points indexList at a new list
        // while filterList keeps this one as the source for each search.
        this.filterList = indexList;
        this.tblName = tblName;
        this.extraInfo = extraInfo ;
        this.tblIndex = tblIndex;
        db = new DatabaseHelper(mContext);
        prefManager = new PrefManager(mContext);
    }

    public int getCount() {
        return indexList.size();
    }

    public Object getItem(int position) {
        return indexList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            // Inflating with a null parent means the item layout's root layout parameters are not
            // applied.
            grid = inflater.inflate(R.layout.gird_view_single_item, null);
        } else {
            grid = convertView;
        }
        CircleImageView circleImageView = grid.findViewById(R.id.ciViewIcon);
        TextView textView = grid.findViewById(R.id.textViewTitleText);
        // The caption is the item's type, a line break, then the same extraInfo text for every
        // cell.
        textView.setText(indexList.get(position).getType()+"\n"+extraInfo);
        // The icon is looked up by name among raw resources; getIdentifier returns 0 when no
        // resource has that name.
        int icon = mContext.getResources().getIdentifier(indexList.get(position).getImgLocation(), "raw", mContext.getPackageName());
        circleImageView.setImageResource(icon);
        // The listener is set on every bind so a recycled cell does not keep the click target of
        // the position it showed before.
        grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferData(mContext,position);
            }
        });

        return grid;
    }
    /**
     * id is a position in the currently shown list, so after a search it indexes the filtered
     * results, not the starting list.
     */
    public void transferData(Context context,int id) {
        Intent intent = new Intent(context, ListViewActivity.class);
        intent.putExtra("TabelName", tblName);
        intent.putExtra("Type", indexList.get(id).getType());
        intent.putExtra("Extra", extraInfo);
        intent.putExtra("IndexTabel", tblIndex);
        context.startActivity(intent);
    }

    /**for search**/
    @Override
    public Filter getFilter() {

        // One filter is created lazily and reused for all later searches.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // Both sides are upper-cased, so "lov" becomes "LOV" and matches a tag such as "Love
            // SMS".
            if(constraint != null && constraint.length() > 0) {
                constraint = constraint.toString().toUpperCase();
                ArrayList<SmsModel> smsIndexList = new ArrayList<>();
                SmsModel smsModel;

                for (int i = 0; i < filterList.size(); i++) {
                    if ((filterList.get(i).getSmsTag().toUpperCase()).contains(constraint)) {
                        // Each match is rebuilt as a new model from its id, type, image location
                        // and tag; no other field is passed to it.
                        smsModel = new SmsModel(filterList.get(i).getId(), filterList.get(i).getType(), filterList.get(i).getImgLocation(), filterList.get(i).getSmsTag());
                        smsIndexList.add(smsModel);
                    }
                }
                results.count = smsIndexList.size();
                results.values = smsIndexList;
            }else {
                // Null or empty text restores the whole starting list.
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering on a worker thread and this method on the UI thread, so
            // the shown list is only replaced here.
            indexList = (ArrayList<SmsModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
