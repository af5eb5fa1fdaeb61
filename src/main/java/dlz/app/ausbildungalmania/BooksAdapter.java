/*
 * Supplies a grid of book tiles from three parallel arrays indexed by position: image resource
 * ids, captions and book names. getView inflates or reuses a tile, binds its image and caption,
 * and attaches a click listener. That listener either shows a short toast or starts ReadBook with
 * the book name in the "book_name" extra, which ReadBook turns into a PDF asset name.
 */
package dlz.app.ausbildungalmania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class BooksAdapter extends BaseAdapter {
    private Context mContext;
    public Integer[] mThumbIds;
    public String[] mThumbNames;
    public String[] mBookNames;
    /**
     * The arrays are kept by reference. mThumbNames and mBookNames need at least as many entries
     * as mThumbIds, because getCount uses its length and getView indexes all three by the same
     * position.
     */
    public BooksAdapter(Context c, Integer[] mThumbIds, String[] mThumbNames,String[] mBookNames) {
        mContext = c;
        this.mThumbIds = mThumbIds;
        this.mThumbNames = mThumbNames;
        this.mBookNames =  mBookNames;
    }
    public int getCount() {
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        return mThumbIds[position];
    }

    public long getItemId(int position) {
        return 0;
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderItem viewHolder;
        // Only a null convertView is inflated, and the activity cast requires mContext to be an
        // Activity. Its child views are cached in a holder stored as the view's tag, so reused
        // tiles skip findViewById.
        if (convertView == null) {
            // inflate the GridView item layout
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.book_choose_item, parent, false);
            // initialize the view holder
            viewHolder = new ViewHolderItem();
            viewHolder.textViewItem = convertView.findViewById(R.id.categories_item_text);
            viewHolder.imageViewItem = convertView.findViewById(R.id.categories_item_image);
            convertView.setTag(viewHolder);
        } else {
            // recycle the already inflated view
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        // update the item view
        viewHolder.textViewItem.setText(mThumbNames[position]);
        viewHolder.textViewItem.setTag(position);
        viewHolder.imageViewItem.setImageResource(mThumbIds[position]);
        viewHolder.imageViewItem.setTag(position);

        // A new listener is set on every bind, so a recycled tile opens the book for its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "none" marks a tile with no readable book. For example, with mBookNames = {"a",
                // "none"}, tapping position 1 shows the toast and position 0 starts ReadBook,
                // which loads a.pdf.
                if (mBookNames[position].equals("none")){
                    Toast.makeText(mContext, "قريباً", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(mContext, ReadBook.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("book_name",mBookNames[position]);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });
        return convertView;
    }
    // the view holder pattern: cache the children views for a view
    static class ViewHolderItem {
        TextView textViewItem;
        ImageView imageViewItem;
    }
}
