package com.priravo.yibaifen.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.ui.home.adapter.DrivingAdapter;

/**
 * A list of picture, name and one line of detail (the rows of DrivingAdapter) for any item type;
 * the Row tells what each item shows.
 */
public class RowAdapter<T> extends BaseRecyclerAdapter<T> {

    public interface Row<T> {
        /** The picture path (under SERVER_URL), the name and the detail line of an item. */
        String[] show(T item);
    }

    private final Row<T> mRow;
    private final DrivingAdapter.ItemClickListener mClick;

    public RowAdapter(Context context, Row<T> row, DrivingAdapter.ItemClickListener click) {
        super(context);
        mRow = row;
        mClick = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrivingAdapter.Holder(parent, (v, position) -> {
            if (mClick != null) {
                mClick.onItemClick(v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String[] shown = mRow.show(getItemData(position));
        ((DrivingAdapter.Holder) holder).show(shown[0], shown[1], shown[2]);
    }
}
