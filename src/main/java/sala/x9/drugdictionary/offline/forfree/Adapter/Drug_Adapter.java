/*
 * Backs a list view of drugs, showing each drug's name in a row and narrowing the rows by a text
 * query. The adapter reads rows from arr, while mOriginalValues keeps the full list. The filter
 * scans mOriginalValues, and publishResults swaps the matches into arr and notifies the view, so
 * getCount, getItem and getView then read the narrowed list.
 */
package sala.x9.drugdictionary.offline.forfree.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

import sala.x9.drugdictionary.offline.forfree.Model.Drug;
import sala.x9.drugdictionary.offline.forfree.R;

public class Drug_Adapter extends BaseAdapter implements Filterable {
    ArrayList<Drug> arr;
    /**
     * Full, unfiltered list. It starts as the same reference as arr, so a new query still sees
     * drugs that an earlier query removed from arr.
     */
    private ArrayList<Drug> mOriginalValues;
    Context context;

    public Drug_Adapter(Context context, ArrayList<Drug> arr) {
        this.arr = arr;
        this.mOriginalValues = arr;
        this.context = context;


    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Object getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_list, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        Drug drug = arr.get(position);
        if (drug != null) {
            holder.tvName.setText(drug.getName());
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Replaces the visible list with the filter's result, so arr no longer refers to
                // the full list unless the query was empty.
                arr = (ArrayList<Drug>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                ArrayList<Drug> results = new ArrayList<>();
                if (mOriginalValues == null)
                    mOriginalValues = new ArrayList<>(arr);
                // A null or empty query restores the whole list rather than matching nothing.
                if (constraint == null || constraint.length() == 0) {
                    oReturn.count = mOriginalValues.size();
                    oReturn.values = mOriginalValues;
                } else {
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        // Case-insensitive substring match: the query "par" and the name
                        // "Paracetamol" become "PAR" and "PARACETAMOL", indexOf returns 0, so the
                        // drug is kept.
                        if (mOriginalValues.get(i).getName().toUpperCase()
                                .indexOf(constraint.toString().toUpperCase()) >= 0) {
                            results.add(mOriginalValues.get(i));
                        }
                    }
                    oReturn.count = results.size();
                    oReturn.values = results;
                }
                return oReturn;
            }
        };

    }

}
