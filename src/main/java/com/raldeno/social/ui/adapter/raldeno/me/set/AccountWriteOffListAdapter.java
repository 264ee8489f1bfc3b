/*
 * Shows a single-choice list of plain strings, each row with a label and an icon that marks the
 * chosen row. Tapping a row stores its position in selectedPosition, reports it through the
 * onClick listener and rebinds every row, so at most one row shows the selected icon at a time.
 * Rows are created and bound through the _new hooks of BaseRecyclerAdapter, which supplies
 * mContext and listDatas.
 */
package com.raldeno.social.ui.adapter.raldeno.me.set;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AccountWriteOffListAdapter extends BaseRecyclerAdapter {

    public onDel onDel;

    public void setOnDel(AccountWriteOffListAdapter.onDel onDel) {
        this.onDel = onDel;
    }

    public interface onDel {
        void onDel(String accid);
    }

    public onClick onClick;

    public void setOnClick(AccountWriteOffListAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void onClick(int pos);
    }


    /**
     * Position of the chosen row, or -1 while nothing has been tapped, so at first every row shows
     * icon_general.
     */
    int selectedPosition = -1;

    public AccountWriteOffListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_new(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_item_accountwriteoff_list, parent, false);
        AccountWriteOffListAdapter.ViewHolder vh = new AccountWriteOffListAdapter.ViewHolder(view);
        // Because this adapter is passed here, it must be a View.OnClickListener, which it gets
        // from BaseRecyclerAdapter; it then also receives taps on the whole row view.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder_new(RecyclerView.ViewHolder holder, final int position) {
        // Keeps the bind-time position on the row view, so code that reads the tag can tell which
        // item the view shows.
        holder.itemView.setTag(position);
        // Every item must be a String; any other element type fails this cast with a
        // ClassCastException.
        final String bannerBean = (String) listDatas.get(position);


        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(bannerBean);
        if (selectedPosition == position) {
            viewHolder.tv_money.setImageResource(R.drawable.icon_selected);
        } else {
            viewHolder.tv_money.setImageResource(R.drawable.icon_general);
        }
        // setOnClick must be called before the first tap, since the listener is invoked directly.
        // Example: with row 2 selected, tapping row 0 sets selectedPosition to 0, and
        // notifyDataSetChanged redraws row 0 with icon_selected and row 2 with icon_general.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                onClick.onClick(position);
                notifyDataSetChanged();
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ll_item;
        private TextView tv_name;
        private ImageView tv_money;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_money = (ImageView) view.findViewById(R.id.tv_money);
            ll_item = (RelativeLayout) view.findViewById(R.id.ll_item);


        }
    }
}
